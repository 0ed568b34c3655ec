/*
 * Wraps a BListDropDown as a bordered component's only child, named "Button1", and keeps it full
 * width, starting 4 units below the wrapper's top edge, on every resize. The static block looks up
 * this class once and registers its Type.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;

public class BListDropDownEx
  extends BBorderedComponent
{
  public static final Type TYPE;
  
  public Type getType()
  {
    return TYPE;
  }
  
  public void setBounds(double x, double y, double w, double h)
  {
    super.setBounds(x, y, w, h);
    // A height of 20 leaves the drop-down 16 units high at y=4.
    this.ctrl.setBounds(0, 4, w, h - 4);
    repaint();
  }
  
  public void setSize(double w, double h)
  {
    super.setSize(w, h);
    this.ctrl.setBounds(0, 4, w, h - 4);
    repaint();
  }
  
  static Class cachedClass = null;
  
  static Class loadClass(String sig, boolean isArray)
  {
    try
    {
      // Resolving the array signature and taking its component type gives BListDropDownEx itself.
      Class c = Class.forName(sig);
      if (!isArray) {
        c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  public BListDropDownEx()
  {
    this.ctrl = new BListDropDown();
    add("Button1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BListDropDownEx.cachedClass == null ? (BListDropDownEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BListDropDownEx;", false)) : BListDropDownEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
