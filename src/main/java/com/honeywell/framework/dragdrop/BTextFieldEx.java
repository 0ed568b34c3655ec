/*
 * Wraps a BTextField in a bordered container under the child name "Text1" and keeps the field 4
 * units below the top and 4 units shorter than the container.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

public class BTextFieldEx extends BBorderedComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTextFieldEx.class);

  public void setBounds(double x,double y, double w,double h) 
  { 
      super.setBounds(x,y,w,h);
      ctrl.setBounds(0,4,w,h-4);
      repaint();
  }
  public void setSize(double w,double h) 
  { 
      super.setSize(w,h);
      ctrl.setBounds(0,4,w,h-4);
      repaint();
  }
  /**
   * Casts the inner control, so it relies on every constructor having created a BTextField.
   */
  public void setText(String s) { ((BTextField) ctrl).setText(s); }

  // Constructors
  public BTextFieldEx(String s) { ctrl = new BTextField(s); add("Text1",ctrl); }
  public BTextFieldEx() { ctrl = new BTextField(); add("Text1",ctrl);}
  /**
   * All arguments go unchanged to the matching BTextField constructor.
   */
  public BTextFieldEx(String text, int columns, boolean blocking)
  {
      ctrl = new BTextField(text, columns, blocking); 
      add("Text1",ctrl);
  }
  public BTextFieldEx(String s, int i) { ctrl = new BTextField(s,i); add("Text1",ctrl); }
}
