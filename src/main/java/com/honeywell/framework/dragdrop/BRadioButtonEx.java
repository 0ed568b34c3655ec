/*
 * Wraps a BRadioButton in a bordered container under the child name "RadioButton1" and resizes the
 * button whenever the container's bounds or size change. Each constructor forwards its arguments
 * to the matching BRadioButton constructor.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;

public class BRadioButtonEx extends BBorderedComponent
{
  public static final Type TYPE = Sys.loadType(BRadioButtonEx.class);

  public Type getType() { return TYPE; }

  /**
   * The button sits 4 units below the top with its height reduced by 4; a 120x30 container gives a
   * button at (0,4) sized 120x26.
   */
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

  // Constructors
  public BRadioButtonEx(String label)  { ctrl = new BRadioButton(label);  add("RadioButton1",ctrl); }
  public BRadioButtonEx(String label, boolean selected)  { ctrl = new BRadioButton(label, selected);  add("RadioButton1",ctrl); }
  public BRadioButtonEx(ToggleCommand toggleCommand, boolean selected, boolean includeLabel) { ctrl = new BRadioButton(toggleCommand, selected, includeLabel); add("RadioButton1",ctrl); }
  public BRadioButtonEx(ToggleCommand toggleCommand) { ctrl = new BRadioButton(toggleCommand); add("RadioButton1", ctrl); }
  /**
   * A button built with a toggle group joins that group, so the group can coordinate selection
   * among its buttons.
   */
  public BRadioButtonEx(ToggleCommandGroup group, String label) { ctrl = new BRadioButton(group, label); add("RadioButton1",ctrl); }
  public BRadioButtonEx(ToggleCommandGroup group, String label, boolean selected) { ctrl = new BRadioButton(group, label, selected); add("RadioButton1",ctrl); }
  
  public BRadioButtonEx()  { ctrl = new BRadioButton();  add("RadioButton1",ctrl); }  
}
