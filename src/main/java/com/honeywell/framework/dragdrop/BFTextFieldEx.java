/*
 * Wraps a BFloatTextField as a bordered component's child named "Text1". Each constructor forwards
 * its arguments to the matching field constructor, and resizing keeps the field 4 units below the
 * wrapper's top edge. The static block registers the Type through a cached Class lookup.
 */
package com.honeywell.framework.dragdrop;

import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

public class BFTextFieldEx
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
    // A height of 24 gives the field 20 units of height at y=4, with the full width w.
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
      // Resolving the array form and then taking its component type yields this class; a lookup
      // failure becomes NoClassDefFoundError.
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
  
  public BFTextFieldEx()
  {
    this.ctrl = new BFloatTextField();
    add("Text1", this.ctrl);
  }
  
  public BFTextFieldEx(String text)
  {
    this.ctrl = new BFloatTextField(text);
    add("Text1", this.ctrl);
  }
  
  public BFTextFieldEx(String text, int fieldSize)
  {
    this.ctrl = new BFloatTextField(text, fieldSize);
    add("Text1", this.ctrl);
  }
  
  public BFTextFieldEx(String text, int fieldSize, boolean editable)
  {
    this.ctrl = new BFloatTextField(text, fieldSize, editable);
    add("Text1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BFTextFieldEx.cachedClass == null ? (BFTextFieldEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BFTextFieldEx;", false)) : BFTextFieldEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
