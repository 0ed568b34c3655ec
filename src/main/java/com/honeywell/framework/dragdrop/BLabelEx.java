/*
 * Wraps a BLabel as a bordered component's child named "Label1", with text "Label" unless a text
 * is given. The label starts at 10 by 10, and later setBounds or setSize calls re-place it 4 units
 * below the top edge at full width. The static block registers the Type.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;

public class BLabelEx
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
    // w=80, h=24 places the label at (0, 4, 80, 20).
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
    ((BLabel)this.ctrl).setText(letter);
  }
  
  static Class cachedClass = null;
  
  static Class loadClass(String sig, boolean isArray)
  {
    try
    {
      // The component type of the resolved array class is this class.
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
  
  public BLabelEx()
  {
    this.ctrl = new BLabel("Label");
    // These starting bounds hold only until setBounds or setSize on the wrapper re-places the
    // label.
    this.ctrl.setBounds(0.0D, 0.0D, 10.0D, 10.0D);
    add("Label1", this.ctrl);
  }
  
  public BLabelEx(String text)
  {
    this.ctrl = new BLabel(text);
    this.ctrl.setBounds(0.0D, 0.0D, 10.0D, 10.0D);
    add("Label1", this.ctrl);
  }
  
  static
  {
    Class c = 
    
      BLabelEx.cachedClass == null ? (BLabelEx.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BLabelEx;", false)) : BLabelEx.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
