package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;

/**
 * Wraps a BCheckBox as a single child named "CheckBox1", placed 4 units below the top edge.
 * Clicks on the box reach the wrapper's subscribers (see BBorderedComponent).
 */
public class BCheckBoxEx extends BBorderedComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCheckBoxEx.class);

  public void setBounds(double x,double y, double w,double h) 
  { 
      // ctrl sits at 0,4 inside the wrapper whatever x and y are.
      super.setBounds(x,y,w,h);
      // The box gets h - 4 in height, below the border band.
      ctrl.setBounds(0,4,w,h-4);
      repaint();
  }
  public void setSize(double w,double h) 
  { 
      super.setSize(w,h);
      // Keeps the box placed as in setBounds when only the size changes.
      ctrl.setBounds(0,4,w,h-4);
      repaint();
  }

  // Constructors
  public BCheckBoxEx() { ctrl = new BCheckBox(); add("CheckBox1",ctrl); }
}
