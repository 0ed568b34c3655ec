package com.honeywell.londevices.xl10controller.CHC;

import com.honeywell.londevices.axwizard.ui.CHC.BCHCConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Excel 10 CHC1 device.
 * 
 */


public class BExcel10CHC1
  extends BHoneywellInUseDevice
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //-------------------------------------------------------------------------
  // Property "xmlFile"
  //-------------------------------------------------------------------------
  
  /**
   * Slot for the <code>xmlFile</code> property.
   * @see com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1#getXmlFile
   * @see com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1#setXmlFile
   */
  public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/Xl10Chc1.lnml"), null);
  
 /**
  * Get the <code>xmlFile</code> property.
  
  * @see com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1#xmlFile
  */
  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }
  
  /**
   * Set the <code>xmlFile</code> property.
  
   */
  public void setXmlFile(BOrd v) { set(xmlFile,v,null); }

  //-------------------------------------------------------------------------
  // Type
  //-------------------------------------------------------------------------

  static Class cachedClass;
  static { Class c = cachedClass; if (c == null) {c = loadClass("[Lcom.honeywell.londevices.xl10controller.CHC.BExcel10CHC1;", false); cachedClass = c;}; TYPE = Sys.loadType(c); }
  public static final Type TYPE;

  public Type getType() { return TYPE; }
  
/*+ ------------ END BAJA AUTO GENERATED CODE ------------ +*/
  
    public final AgentList getAgents(Context context)
    {
        AgentList agents = super.getAgents(context);
        // The CHC config view is removed from the agents unless the wizard license is present.
        if (!(isHoneywellWizardLicensed().getBoolean()))
        {
            BTypeSpec ts = BCHCConfigView.TYPE.getTypeSpec();
            // Agents are removed by their "module:TypeName" id, built from the view's type spec.
            agents.remove(ts.getModuleName() + ':' + ts.getTypeName());
        }
        return agents;
    }

    //this device keeps the in-use value in element0 of nviInUse
    public int getInUseNumber()
    {
        // This device keeps the in-use value in the element0 field of nviInUse, not in inUse.
        BNetworkVariable d = (BNetworkVariable)get("nviInUse");
        d.pollNv();
        return (int)((BLonPrimitive)(Object)d.get("element0")).getDataAsDouble();
    }

    /**
     * Writes element0 so that it stays paired with getInUseNumber; the inherited begin/end hooks
     * call this override.
     */
    public void setInUseNumber(int data)
    {
        ((BNetworkVariable)get("nviInUse")).setLonInt("element0", data, null);
    }
   
  public void descendantsStarted() throws Exception
  {
    super.descendantsStarted();   
    // Runs after the inherited start, so this alias offset replaces whatever value was set before.
    getDeviceData().getAliasTable().setAliasOffset(0x38);
  }  

    // Loads a class by name; for an array name the element type is returned unless keepArray is set
    static Class loadClass(String name, boolean keepArray)
    {
        try
        {
            Class c = Class.forName(name);
            if (!keepArray)
                c = c.getComponentType();
            return c;
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
