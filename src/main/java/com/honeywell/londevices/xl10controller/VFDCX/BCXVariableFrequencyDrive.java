package com.honeywell.londevices.xl10controller.VFDCX;

import com.honeywell.londevices.axwizard.ui.VFDCX.BCXVFDConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellDevice;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BCXVariableFrequencyDrive is the container for the AX Wizard for the
 * CX series variable frequency drive.
 */
public class BCXVariableFrequencyDrive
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
    BOrd.make("local:|module://lonhoneywellAXWizards/Cx203Opt.lnml"), null);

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
  public static final Type TYPE = Sys.loadType(BCXVariableFrequencyDrive.class);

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
    // The inherited agent list is filtered here rather than built anew, so every other agent stays
    // available whether or not the wizard is licensed.
    AgentList list = super.getAgents(cx);
    if ( !isHoneywellWizardLicensed().getBoolean() )
    {
      BTypeSpec bTypeSpec = BCXVFDConfigView.TYPE.getTypeSpec();
      // Agents are keyed by "module:type", so the config view's spec is rebuilt in that form to
      // match the entry to drop.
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

    // The alias offset is fixed per device class; this drive uses 30, and changing it shifts every
    // alias this device resolves.
    getDeviceData().getAliasTable().setAliasOffset(30);
  }

}
