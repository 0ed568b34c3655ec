package com.honeywell.londevices.xl10controller;

import com.honeywell.londevices.utilities.BAXUtil;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BDynamicDevice;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Honeywell base XL10 DEVICE
 * 
 */


public class BHoneywellDevice
  extends BDynamicDevice
{    
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //-------------------------------------------------------------------------
  // Property "workbenchLicenseType"
  //-------------------------------------------------------------------------
  
  /**
   * Slot for the <code>workbenchLicenseType</code> property.
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#getWorkbenchLicenseType
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#setWorkbenchLicenseType
   
   */
  public static final Property workbenchLicenseType = newProperty(7, new String(""),null);
  
  /**
   * Get the <code>WorkbenchLicenseType</code> property.
   
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#workbenchLicenseType
   */
  public String getWorkbenchLicenseType() { return getString(workbenchLicenseType); }
  
  /**
   * Set the <code>WorkbenchLicenseType</code> property.
  
   */
  public void setWorkbenchLicenseType(String v) { setString(workbenchLicenseType,v,null); }

  //-------------------------------------------------------------------------
  // Property "stationLicenseType"
  //-------------------------------------------------------------------------
  
  /**
   * Slot for the <code>stationLicenseType</code> property.
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#getStationLicenseType
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#setStationLicenseType
   
   */
  public static final Property stationLicenseType = newProperty(7,new String(""),null);
  
  /**
   * Get the <code>stationLicenseType</code> property.
   
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#stationLicenseType
   */
  public String getStationLicenseType() { return getString(stationLicenseType); }
  
  /**
   * Set the <code>stationLicenseType</code> property.
  
   */
  public void setStationLicenseType(String v) { setString(stationLicenseType,v,null); }

  //-------------------------------------------------------------------------
  // Property "productFeature"
  //-------------------------------------------------------------------------
  
  /**
   * Slot for the <code>productFeature</code> property.
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#getProductFeature
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#setProductFeature
   
   */
  public static final Property productFeature = newProperty(7, false,null);
  
  /**
   * Get the <code>productFeature</code> property.
   
   * @see com.honeywell.londevices.xl10controller.BHoneywellDevice#productFeature
   */
  public boolean getProductFeature() { return getBoolean(productFeature); }
  
  /**
   * Set the <code>productFeature</code> property.
  
   */
  public void setProductFeature(boolean v) { setBoolean(productFeature,v,null); }

  //-------------------------------------------------------------------------
  // Action "getStationLicenseInfo"
  //-------------------------------------------------------------------------
  
  public static final Action getStationLicenseInfo = newAction(4,null);
  
  /**
   * Invoke the <code>getStationLicenseInfo</code> action.
   
   */
  public void getStationLicenseInfo() { invoke(getStationLicenseInfo,null,null); }

  //-------------------------------------------------------------------------
  // Type
  //-------------------------------------------------------------------------

  static Class cachedClass;
  static { Class c = cachedClass; if (c == null) {c = loadClass("[Lcom.honeywell.londevices.xl10controller.BHoneywellDevice;", false); cachedClass = c;}; TYPE = Sys.loadType(c); }
  /**
   * Resolved once when the class loads, from the array-class name in the static block above.
   */
  public static final Type TYPE;

  /**
   * Each subclass overrides this with its own TYPE, so getType().getModule() in subclasses
   * resolves that subclass's module.
   */
  public Type getType() { return TYPE; }
  
/*+ ------------ END BAJA AUTO GENERATED CODE ------------ +*/

    private static boolean mixInEnabled = false;

    /**
     * Handler for the getStationLicenseInfo action; the true argument differs from the false
     * passed in getAgents.
     */
    public void doGetStationLicenseInfo()
        throws Exception
    {
        BAXUtil.getBrandAndFeature(this, true);
    }
    
    /**
     * Builds the normal agent list and refreshes brand and feature data each time agents are
     * requested.
     */
    public AgentList getAgents(Context context) {
    	// The list is taken before the license work, so a failure below still returns the
    	// inherited agents.
    	AgentList agents = super.getAgents(context);
    	try {
    	    // Runs before the workbenchLicenseType check below, so that check reads the value as
    	    // refreshed here.
    	    BAXUtil.getBrandAndFeature(this, false);
            if ("Browser".equalsIgnoreCase(getWorkbenchLicenseType())) {
                // Goes through invoke, so it runs the action and reaches doGetStationLicenseInfo
                // rather than calling it directly.
                getStationLicenseInfo();
            }    
         }
         catch (Exception e) {
             // Errors are printed and swallowed so that a license lookup failure never keeps
             // agents from being shown.
             e.printStackTrace();
          }
          return agents;       
    }

	/**
	 * Wrapped in BBoolean for callers that expect a Baja value; subclasses use it to hide licensed
	 * views.
	 */
	public final BBoolean isHoneywellWizardLicensed() {
        return BBoolean.make(BAXUtil.isHoneywellWizardLicensed(this));
    }

    // Loads a class by name; for an array name the element type is returned unless keepArray is set
    static Class loadClass(String name, boolean keepArray)
    {
        try
        {
            // For an array-class name such as "[Lpkg.Cls;", this yields the array class, not the
            // class itself.
            Class c = Class.forName(name);
            // Taking the component type turns the array class into the named class, so TYPE is
            // loaded for the real class.
            if (!keepArray)
                c = c.getComponentType();
            return c;
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error because it is called from a static initializer, where checked
            // exceptions cannot escape.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
