/*
 * Wraps a BFixedTextField as a bordered component's child named "Text1", passing value size,
 * display size and editability through to it. Resizing keeps the field full width but 4 units
 * below the top edge. setText writes through the BTextField API. The static block caches the Class
 * and registers the Type.
 */
package com.honeywell.framework.dragdrop;

import com.honeywell.londevices.utilities.BFixedTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

public class BFixedTextFieldEx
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
    // w=100, h=20 gives the field bounds (0, 4, 100, 16).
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
      // With isArray false the element class of the resolved array signature is returned; a
      // ClassNotFoundException is rethrown as NoClassDefFoundError.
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
  
  public BFixedTextFieldEx()
  {
    this.ctrl = new BFixedTextField();
    add("Text1", this.ctrl);
  }
  
  public BFixedTextFieldEx(String text, int valueSize)
  {
    this.ctrl = new BFixedTextField(text, valueSize);
    add("Text1", this.ctrl);
  }
  
  public BFixedTextFieldEx(String text, int valueSize, int displaySize)
  {
    this.ctrl = new BFixedTextField(text, valueSize, displaySize);
    add("Text1", this.ctrl);
  }
  
  /**
   * Here editable comes before displaySize, unlike the three-argument form.
   */
  public BFixedTextFieldEx(String text, int valueSize, boolean editable, int displaySize)
  {
    this.ctrl = new BFixedTextField(text, valueSize, editable, displaySize);
    add("Text1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BFixedTextFieldEx.cachedClass == null ? (BFixedTextFieldEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BFixedTextFieldEx;", false)) : BFixedTextFieldEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
