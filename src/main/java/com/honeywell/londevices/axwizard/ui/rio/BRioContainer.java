/*
 * Wizard container for the RIO pages, whose state sits in static fields shared with its panes: the
 * device being configured, one BNVUtil helper and the selected display unit. Each constructor
 * overwrites the static device with its data object. reset leases the device's config NVs and
 * picks the display unit before handing on to the base reset.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BNVUtil;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BDynamicDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

public class BRioContainer extends BAXContainer
{

  public BRioContainer(boolean flag, String s, BObject objData,
        				Lexicon lexicon)
  {
    super(flag, s, objData, lexicon);
    device= (BDynamicDevice) objData;
  }

  /**
   * Behaves like the other constructor; the first string is not passed on.
   */
  public BRioContainer(String s, boolean flag, String s1, BObject objData
  					   , Lexicon lexicon) 	
  {
  	super(flag, s1, objData, lexicon);
  	device= (BDynamicDevice) objData;
  }

  public Type getType()
  {
    return TYPE;
  }

  public void makeStaticReferences(BWidget bwidget)
  {
    super.makeStaticReferences(bwidget);
  }

  public void startValidations()
  {
    super.startValidations();
  }

  /**
   * Leases each of the five config NV components of the device at depth 1 and sets the display
   * unit before calling super.reset(), so the shared state is in place for whatever that call
   * triggers. A constructor must already have set device.
   */
  public void reset()
  {

    ((BComponent) device.get("nciDelta")).lease(1, 1L);
  ((BComponent) device.get("nciFloatConfig")).lease(1, 1L);
  ((BComponent) device.get("nciPWMConfig1")).lease(1, 1L);
  ((BComponent) device.get("nciPWMConfig2")).lease(1, 1L);
  ((BComponent) device.get("ncirioIoSelect")).lease(1, 1L);
    nSelectedDisplayUnit= Nre.unitConversion;
    // fall back to display unit 2 when no unit conversion is set
    if(nSelectedDisplayUnit == 0)
      nSelectedDisplayUnit= 2;

    super.reset();
  }

  /**
   * One helper shared by all panes. Each use starts with setNV to point it at the NV it reads or
   * writes, since another pane may have left it on a different one.
   */
  public static BNVUtil objNVUtil= new BNVUtil(null);
  public static BDynamicDevice device;
  public static int nSelectedDisplayUnit;
  public static final Type TYPE;
  static Class ownClass;

  static
  {
    if(ownClass == null)
      ownClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.rio.BRioContainer;", false);
    TYPE = Sys.loadType(ownClass);
  }

  // Loads the named class; with flag false, returns the element type of the named array class.
  static Class loadClass(String s, boolean flag)
  {
    try
    {
      Class obj2;
      if (flag)
        obj2= Class.forName(s);
      else
        obj2= Class.forName(s).getComponentType();

      return obj2;
    }
    catch(ClassNotFoundException classNotFoundException)
    {
      String s1= classNotFoundException.getMessage();
      throw new NoClassDefFoundError(s1);
    }
  }
}
