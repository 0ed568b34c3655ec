/*
 * Wraps a BIntegerTextField as a bordered component's child named "Text1", forwarding constructor
 * arguments to the matching field constructor. setBounds and setSize keep the field full width and
 * 4 units down from the wrapper's top. The static block registers the Type from a cached Class
 * lookup.
 */
package com.honeywell.framework.dragdrop;

import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

public class BITextFieldEx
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
    // For h=30 the field gets height 26 at y=4, so the wrapper must be taller than 4 for the field
    // to have any height.
    this.ctrl.setBounds(0, 4, w, h - 4);
    repaint();
  }
  
  public void setSize(double w, double h)
  {
    super.setSize(w, h);
    this.ctrl.setBounds(0, 4, w, h - 4);
    repaint();
  }
  
  public void setText(String letter)
  {
    ((BTextField)this.ctrl).setText(letter);
  }
  
  static Class cachedClass = null;
  
  static Class loadClass(String sig, boolean isArray)
  {
    try
    {
      // Taking the component type of the resolved array class yields BITextFieldEx itself.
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
  
  public BITextFieldEx()
  {
    this.ctrl = new BIntegerTextField();
    add("Text1", this.ctrl);
  }
  
  public BITextFieldEx(String text)
  {
    this.ctrl = new BIntegerTextField(text);
    add("Text1", this.ctrl);
  }
  
  public BITextFieldEx(String text, int fieldSize)
  {
    this.ctrl = new BIntegerTextField(text, fieldSize);
    add("Text1", this.ctrl);
  }
  
  public BITextFieldEx(String text, int fieldSize, boolean editable)
  {
    this.ctrl = new BIntegerTextField(text, fieldSize, editable);
    add("Text1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BITextFieldEx.cachedClass == null ? (BITextFieldEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BITextFieldEx;", false)) : BITextFieldEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
