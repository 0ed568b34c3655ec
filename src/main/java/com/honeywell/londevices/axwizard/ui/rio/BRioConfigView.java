/*
 * Builds the RIO configuration wizard view for a device component. When a value is loaded,
 * doLoadValue first adds fixed string slots to the component: eight digital outputs, six remote
 * analog inputs and four remote digital inputs. It then builds a BRioContainer from the
 * RioLayout.xml layout, with that component as its data, and wraps it in a tabbed wizard frame
 * that becomes the view's content. The frame is cleared in the constructor and created anew on
 * each load.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRioConfigView extends BAXView
{

  public BRioConfigView()
  {
    super(false);
    // The frame is built only in doLoadValue, once a value is available, so until then wizardFrame
    // is null.
    clearFrame();
  }

  public Type getType()
  {
    return TYPE;
  }
  protected void doLoadValue(BObject obj, Context obj1) throws Exception
  {
    boolean bDesignMode= false;
    super.doLoadValue(obj, obj1);
    // Each add creates a string slot. If one throws, for example because the slot already exists
    // from an earlier load, the remaining adds are skipped and only a message is printed.
    try
    {
      ((BComponent)obj).add("DO1", BString.make("DigitalOutput1"));
      ((BComponent)obj).add("DO2", BString.make("DigitalOutput2"));
      ((BComponent)obj).add("DO3", BString.make("DigitalOutput3"));
      ((BComponent)obj).add("DO4", BString.make("DigitalOutput4"));
      ((BComponent)obj).add("DO5", BString.make("DigitalOutput5"));
      ((BComponent)obj).add("DO6", BString.make("DigitalOutput6"));
      ((BComponent)obj).add("DO7", BString.make("DigitalOutput7"));
      ((BComponent)obj).add("DO8", BString.make("DigitalOutput8"));

      ((BComponent)obj).add("AI1", BString.make("Remote Analog1"));
      ((BComponent)obj).add("AI2", BString.make("Remote Analog2"));
      ((BComponent)obj).add("AI3", BString.make("Remote Analog3"));
      ((BComponent)obj).add("AI4", BString.make("Remote Analog4"));
      ((BComponent)obj).add("AI5", BString.make("Remote Analog5"));
      ((BComponent)obj).add("AI6", BString.make("Remote Analog6"));
      ((BComponent)obj).add("DI1", BString.make("Remote Digital1"));
      ((BComponent)obj).add("DI2", BString.make("Remote Digital2"));
      ((BComponent)obj).add("DI3", BString.make("Remote Digital3"));
      ((BComponent)obj).add("DI4", BString.make("Remote Digital4"));
    }
    catch(Exception exception)
    {
      System.out.println("BRioConfigView::doLoadValue() - " + exception);
    }
    if(((BString)((BComponent)obj).get("design_mode")).getString().compareToIgnoreCase("yes") == 0)
      bDesignMode= true;
    // BRioContainer casts this object to BDynamicDevice and stores it in a static field shared by
    // every pane, so obj must be a dynamic LON device.
    demoContainer= new BRioContainer(false,
                                     "local:|module://lonhoneywellAXWizards/com/honeywell/" +
                                     "londevices/axwizard/ui/rio/RioLayout.xml", obj
                                       , BAXUtil.getLexicon(this.getClass()));
    wizardFrame= new BTabbedWizardFrame("RIO Configuration Wizard", demoContainer);
    setContainer(demoContainer);
    setContent(wizardFrame);
  }

  BTabbedWizardFrame wizardFrame;
  BRioContainer demoContainer;
  public static final Type TYPE;
  static Class ownClass;

  /**
   * ownClass starts null, so the class is always resolved here through loadClass and registered
   * with Sys.loadType.
   */
  static
  {
    if(ownClass == null)
      ownClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.rio.BRioConfigView;", false);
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

  private final void clearFrame() 
  {
  	wizardFrame= null;
  }

}
