/*
 * Edits the six math operations of a network input component. The constructor copies the
 * component's math-op data and loads its six operations into parallel value and editor arrays
 * shown in a bordered grid. apply reads the editors back, sets all six operations on the copy,
 * pushes it to the component with updateData and marks the component stale.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BNetworkIn;
import com.tridium.lonHoneywellXl15c.datatypes.BMathOp;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BNetInCfgWidget is the ui for a network in config
 */
public class BNetInCfgWidget extends BConfigWidget
{
  public Type getType() { return TYPE; }
  public static final Type TYPE;
  
  protected String getTitle()
  {
    return "Network In";
  }
  
  /**
   * The first five sets pass the lonNoWrite context and the sixth passes null, so all six values
   * are in place before the copy is pushed below.
   */
  protected void apply()
  {
    readView();

    mathOp.set(BMathOp.operation0, netInOp[0], BLonNetwork.lonNoWrite);
    mathOp.set(BMathOp.operation1, netInOp[1], BLonNetwork.lonNoWrite);
    mathOp.set(BMathOp.operation2, netInOp[2], BLonNetwork.lonNoWrite);
    mathOp.set(BMathOp.operation3, netInOp[3], BLonNetwork.lonNoWrite);
    mathOp.set(BMathOp.operation4, netInOp[4], BLonNetwork.lonNoWrite);
    mathOp.set(BMathOp.operation5, netInOp[5], null);
    
    // The whole edited copy replaces the component's math-op data in one call, after which the
    // component is marked stale.
    netIn.getNciNvMathOp().updateData(mathOp, false);
    netIn.setStale(true);
  }
  
  private final void readView()
  {
    for (int i = 0; i < NUM_OPS; i++)
    {
      // A value is read from each editor into the same index, so the editor and value arrays must
      // stay the same length.
      netInOp[i] = (BLonEnum)getElementValue(netInOpFE[i], netInOp[i]);
    }
  }
  
  private BNetworkIn netIn;
  private BMathOp mathOp;
  private BLonEnum[] netInOp;
  private BWbFieldEditor[] netInOpFE;
  
  /**
   * The arrays are created here rather than at their declarations, so initArrays must run before
   * the constructor fills them.
   */
  private final void initArrays()
  {
    netInOp = new BLonEnum[NUM_OPS];
    netInOpFE = new BWbFieldEditor[NUM_OPS];
  }
  
  public BNetInCfgWidget(BNetworkIn netIn)
  {
    initArrays();
    // Leases the component for Integer.MAX_VALUE milliseconds so it stays subscribed while the
    // widget is in use.
    netIn.lease(Integer.MAX_VALUE);
    this.netIn = netIn;
    // Edits go into this copy and reach the component only in apply.
    mathOp = (BMathOp)this.netIn.getNciNvMathOp().copyData();
    netInOp[0] = mathOp.getOperation0();
    netInOp[1] = mathOp.getOperation1();
    netInOp[2] = mathOp.getOperation2();
    netInOp[3] = mathOp.getOperation3();
    netInOp[4] = mathOp.getOperation4();
    netInOp[5] = mathOp.getOperation5();
    
    BGridPane grid = new BGridPane(2);
    
    netInOpFE[0] = addElement(grid, "ni.netInOp0", netInOp[0]);
    netInOpFE[1] = addElement(grid, "ni.netInOp1", netInOp[1]);
    netInOpFE[2] = addElement(grid, "ni.netInOp2", netInOp[2]);
    netInOpFE[3] = addElement(grid, "ni.netInOp3", netInOp[3]);
    netInOpFE[4] = addElement(grid, "ni.netInOp4", netInOp[4]);
    netInOpFE[5] = addElement(grid, "ni.netInOp5", netInOp[5]);
    
    // The grid sits in a grooved border titled with the localized math-ops label at the bottom of
    // the widget.
    setBottom(new BBorderPane(grid, new BLabel(lex.getText("ni.mathOps")), BBorder.groove));       
  }
  
  private static Class netInCfgWidgetClass;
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

  /**
   * Sizes both arrays and bounds readView. The constructor and apply index 0 through 5 directly,
   * so this must stay 6.
   */
  private static final int NUM_OPS = 6;
  static { Class c = netInCfgWidgetClass; if (c == null) { c = netInCfgWidgetClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.ui.BNetInCfgWidget;", false); } TYPE = Sys.loadType(c); }

}
