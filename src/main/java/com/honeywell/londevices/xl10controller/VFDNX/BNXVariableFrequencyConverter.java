package com.honeywell.londevices.xl10controller.VFDNX;

import com.honeywell.londevices.axwizard.ui.VFDNX.BNXVFDConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellDevice;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BNXVariableFrequencyConverter is the container for the AX Wizard for the
 * NX series variable frequency converter.
 */
public class BNXVariableFrequencyConverter
  extends BHoneywellDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "xmlFile"

  /**
   * Slot for the <code>xmlFile</code> property.
   * @see #getXmlFile
   * @see #setXmlFile
   */
  public static final Property xmlFile = newProperty(0,
    BOrd.make("local:|module://lonhoneywellAXWizards/Nxoptc4.lnml"), null);

  /**
   * Get the <code>xmlFile</code> property.
   * @see #xmlFile
   */
  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }

  /**
   * Set the <code>xmlFile</code> property.
   * @see #xmlFile
   */
  public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNXVariableFrequencyConverter.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Get a list of agents for this component. Without a wizard licence
   * the config view is removed.
   *
   * @param cx the calling context
   */
  public final AgentList getAgents(Context cx)
  {
    // The inherited agent list is filtered rather than replaced, so only the wizard config view
    // depends on the licence.
    AgentList list = super.getAgents(cx);
    if ( !isHoneywellWizardLicensed().getBoolean() )
    {
      BTypeSpec bTypeSpec = BNXVFDConfigView.TYPE.getTypeSpec();
      // Agent entries are keyed by "module:type", so the view's spec is joined with a colon to
      // match the one to remove.
      list.remove(bTypeSpec.getModuleName() + ':' + bTypeSpec.getTypeName());
    }
    return list;
  }

  /**
   * Once the descendants have started, set the offset of the aliasTable.
   *
   * @throws Exception
   */
  public void descendantsStarted()
    throws Exception
  {
    super.descendantsStarted();

    // Each device class sets its own alias offset after its children start; this converter uses
    // 57.
    getDeviceData().getAliasTable().setAliasOffset(57);
  }

}
