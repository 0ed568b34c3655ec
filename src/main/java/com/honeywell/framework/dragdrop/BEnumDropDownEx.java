/*
 * Wraps a BEnumDropDown as the only child of a bordered component, under the name "Button1". Its
 * setBounds and setSize keep that child the full width of the wrapper but start it 4 units down.
 * The static block resolves this class once and registers its Type.
 */
package com.honeywell.framework.dragdrop;

import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEnumDropDownEx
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
    // The child is placed 4 units down and made 4 shorter, so h=30 gives a 26-high child at y=4;
    // setSize below uses the same rule.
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
      // The array signature resolves to the array class, and with isArray false getComponentType
      // gives the element class, which is BEnumDropDownEx itself.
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
  
  public BEnumDropDownEx()
  {
    this.ctrl = new BEnumDropDown();
    add("Button1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BEnumDropDownEx.cachedClass == null ? (BEnumDropDownEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BEnumDropDownEx;", false)) : BEnumDropDownEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
