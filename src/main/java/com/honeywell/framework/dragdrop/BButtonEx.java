package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;

/**
 * Wraps a BButton as a single child named "Button1", placed 4 units below the top edge. The
 * layout gives no caption for buttons, so the no-argument constructor names it "Button".
 */
public class BButtonEx extends BBorderedComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BButtonEx.class);

  public void setBounds(double x,double y, double w,double h) 
  { 
      // ctrl's bounds are relative to the wrapper, so x and y never move the button inside it.
      super.setBounds(x,y,w,h);
      // The button gets h - 4 in height, below the border band.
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
   * Assumes ctrl is a BButton, which every constructor here ensures.
   */
  public void setText(String s) { ((BButton) ctrl).setText(s); }

  // Constructors
  public BButtonEx() { ctrl = new BButton("Button"); add("Button1",ctrl); }
  /**
   * text is the caption; the child name stays "Button1".
   */
  public BButtonEx(String text) { ctrl = new BButton(text); add("Button1",ctrl); }
}
