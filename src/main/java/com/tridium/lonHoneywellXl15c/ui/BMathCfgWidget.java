/*
 * Edits the single operation setting of a math function component. The constructor reads the
 * operation from the object returned by getMathConfig().getData() and shows it in one field
 * editor. apply reads that editor back and sets the value on the same config object.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BMathFunction;
import com.tridium.lonHoneywellXl15c.datatypes.BMathConfig;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BMathCfgWidget is the UI for a math function
 */
public class BMathCfgWidget extends BConfigWidget
{
  public Type getType() { return TYPE; }
  public static final Type TYPE;
  
  protected String getTitle()
  {
    return "Math Function";
  }
  
  /**
   * Only the operation is written, and it goes directly onto mathCfg; nothing else is pushed or
   * marked stale here.
   */
  protected void apply()
  {
    readView();
    
    mathCfg.setOperation(op);
  }
  
  private final void readView()
  {
    op = (BLonEnum)getElementValue(opFE, op);
  }
  
  private BMathFunction math;
  private BMathConfig mathCfg;
  private BLonEnum op;
  private BWbFieldEditor opFE;
  
  public BMathCfgWidget(BMathFunction math)
  {
    // Leases the math component for Integer.MAX_VALUE milliseconds so it stays subscribed while
    // the widget is in use.
    math.lease(Integer.MAX_VALUE);
    this.math = math;
    // mathCfg is the object returned by getData, not a copy, so apply changes it directly.
    mathCfg = (BMathConfig)this.math.getMathConfig().getData();
    op = mathCfg.getOperation();
    
    BGridPane grid = new BGridPane(2);
    
    opFE = addElement(grid, "math.operation", op);
    
    // ELEMENT_INSETS pads the single-row grid inside the top area.
    setTop(new BBorderPane(grid, ELEMENT_INSETS));  
  }
  
  private static Class mathCfgWidgetClass;
  /**
   * Resolves the widget class from its array descriptor via getComponentType and turns a missing
   * class into NoClassDefFoundError.
   */
  static Class loadClass(String name, boolean array)
  {
    try
    {
      Class c = Class.forName(name);
      return array ? c : c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  static { Class c = mathCfgWidgetClass; if (c == null) { c = mathCfgWidgetClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.ui.BMathCfgWidget;", false); } TYPE = Sys.loadType(c); }

}
