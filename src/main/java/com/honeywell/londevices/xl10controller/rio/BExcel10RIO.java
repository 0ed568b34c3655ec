package com.honeywell.londevices.xl10controller.rio;

import com.honeywell.londevices.axwizard.ui.rio.BRioConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BExcel10RIO is the LonWorks device object for the
 * Honeywell Excel 10 RIO controller.
 * 
 * @see com.honeywell.londevices.xl10controller.BHoneywellInUseDevice
 */
public class BExcel10RIO extends BHoneywellInUseDevice
{
  /*-
  class BExcel10RIO
  {
    properties
    {
      xmlFile : BOrd
        default {[  BOrd.make("local:|module://lonhoneywellAXWizards/Rio.lnml")   ]}
    }
  }
  -*/
    
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "xmlFile"

  /**
   * Slot for the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.rio.BExcel10RIO#getXmlFile
   * @see com.honeywell.londevices.xl10controller.rio.BExcel10RIO#setXmlFile
   */
  public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/Rio.lnml"), null);

  /**
   * Get the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.rio.BExcel10RIO#xmlFile
   */
  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }

  /**
   * Set the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.rio.BExcel10RIO#xmlFile
   */
  public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

  //endregion Property "xmlFile"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BExcel10RIO.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  public final AgentList getAgents(javax.baja.sys.Context cx)
  {
  	// The wizard config view is offered only when the Honeywell wizard license check passes;
  	// otherwise its agent id is dropped from the list.
  	AgentList agents = super.getAgents(cx);
    if (!isHoneywellWizardLicensed().getBoolean())
    {
      BTypeSpec type=BRioConfigView.TYPE.getTypeSpec();
      // Agent ids take the form module:typeName, so the entry is built from the view's type spec
      // to match what the list holds.
      agents.remove(type.getModuleName()+':'+type.getTypeName());
    }
    return agents;
  }

  /**
   * Immediately after our children come up,
   * set the default ALIAS offset
   */
  public void descendantsStarted()throws Exception
  {
    // The base class starts first, so the alias table exists by the time the offset is written
    // over it.
    super.descendantsStarted();
    //the ALIAS offset is 48 (0x30)
   getDeviceData().getAliasTable().setAliasOffset(48);    
  }
}
