/*
 * Wraps a BList in a bordered container under the child name "List1" and keeps the list sized to
 * the container on each bounds or size change.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListController;
import javax.baja.ui.list.ListModel;

public class BListEx extends BBorderedComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BListEx.class);

  /**
   * The inner list is placed 4 units below the top and made 4 units shorter, so a 200x120
   * container gives a list at (0,4) sized 200x116.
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
  public BListEx() 
  { 
      ctrl = new BList(); 
      ctrl = new BList(); 
      add("List1", ctrl);
  }
  /**
   * Each constructor passes its arguments straight to the matching BList constructor before adding
   * it.
   */
  public BListEx(ListModel model) 
  { 
      ctrl = new BList(model); 
      add("List1", ctrl);
  }
  public BListEx(ListController controller) 
  { 
      ctrl = new BList(controller); 
      add("List1", ctrl);
  }
  public BListEx(ListModel model, ListController controller) 
  { 
    ctrl = new BList(model, controller); 
    add("List1", ctrl);
  }
}
