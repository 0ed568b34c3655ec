/*
 * Builds a tabbed editor for a logic loop component's configuration. It has three AC/DO tabs,
 * three AND tabs, one OR tab and one DC/AO tab, all filled from a working copy of the loop config.
 * The constructor copies each setting into a value array and creates a matching field editor or
 * checkbox at the same index. readView pulls edited values back into those arrays, and update
 * refreshes the deadband editors after a unit change. apply writes the arrays into the copy, then
 * pushes the copy and the three engineering units back to the component.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BLogic;
import com.tridium.lonHoneywellXl15c.datatypes.BACDOConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BAndConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BDCAOConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BLLConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BOrConfig;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BLogicCfgWidget is the UI for a logic loop config
 */
public class BLogicCfgWidget extends BConfigWidget
{
  public Type getType() { return TYPE; }
  /**
   * Assigned once in the static initializer at the end of the class, from the class loaded by
   * loadClass.
   */
  public static final Type TYPE;
  
  protected String getTitle()
  {
    return "Logic Loop";
  }
  
  ///////////////////////////////////////////////////////////////
  // Construction
  ///////////////////////////////////////////////////////////////
  private final BEngUnitsEnum[] eu = new BEngUnitsEnum[3];
  /**
   * Value arrays hold the current value of each field. The eight delay slots are shared by index:
   * 0 to 2 for AC/DO, 3 to 5 for AND, 6 for OR and 7 for DC/AO. The nine AND negations are grouped
   * three per AND block.
   */
  private final BLonEnum[] compareOpt = new BLonEnum[3];
  private final BLonFloat[] deadband = new BLonFloat[3];
  private final BLonInteger[] onDelay = new BLonInteger[8];
  private final BLonInteger[] offDelay = new BLonInteger[8];
  private final BLonBoolean[] andNot = new BLonBoolean[9];
  private final BLonBoolean[] orNot = new BLonBoolean[6];
  
  /**
   * Each editor array parallels its value array index for index, and readView copies each editor
   * back into the same index.
   */
  private final BWbFieldEditor[] euFE = new BWbFieldEditor[3];
  private final BWbFieldEditor[] compareOptFE = new BWbFieldEditor[3];
  private final BWbFieldEditor[] deadbandFE = new BWbFieldEditor[3];
  private final BWbFieldEditor[] onDelayFE = new BWbFieldEditor[8];
  private final BWbFieldEditor[] offDelayFE = new BWbFieldEditor[8];
  private final BCheckBox[] andNotCB = new BCheckBox[9];
  private final BCheckBox[] orNotCB = new BCheckBox[6];

  public BLogicCfgWidget(BLogic logic)
  {
    // Leases the component for Integer.MAX_VALUE milliseconds so its values stay subscribed while
    // this widget is in use.
    logic.lease(Integer.MAX_VALUE);
    this.logic = logic;
    // Edits go into this copy and reach the component only when apply calls updateData.
    llCfg = (BLLConfig)logic.getLlConfig().copyData();

    BTabbedPane tabs = new BTabbedPane(BAlign.left);
    
    // The units must be filled before the tabs are built, because makeAcDoTab uses eu[i] to
    // convert the deadband and pick its facets.
    eu[0] = logic.getEngineeringUnits1();
    eu[1] = logic.getEngineeringUnits2();
    eu[2] = logic.getEngineeringUnits3();
    
    // The second argument is the delay slot. For example, the first AND tab uses slot 3 and the
    // DC/AO tab uses slot 7.
    tabs.addPane(lex.getText("logic.acdoTab") + '1', makeAcDoTab(0, 0, llCfg.getAcDoIo0()));
    tabs.addPane(lex.getText("logic.acdoTab") + '2', makeAcDoTab(1, 1, llCfg.getAcDoIo1()));
    tabs.addPane(lex.getText("logic.acdoTab") + '3', makeAcDoTab(2, 2, llCfg.getAcDoIo2()));
    tabs.addPane(lex.getText("logic.andTab") + '1',  makeAndTab(0, 3, llCfg.getAndIo0()));
    tabs.addPane(lex.getText("logic.andTab") + '2',  makeAndTab(1, 4, llCfg.getAndIo1()));
    tabs.addPane(lex.getText("logic.andTab") + '3',  makeAndTab(2, 5, llCfg.getAndIo2()));
    tabs.addPane(lex.getText("logic.orTab"),         makeOrTab(6, llCfg.getOrIo()));
    tabs.addPane(lex.getText("logic.dcAoTab"),       makeDcAoTab(7, llCfg.getDcAoIo()));
    
    setTop(tabs);
    
    // The unit editors exist only after makeAcDoTab has run, so these links must follow tab
    // construction; a unit edit then fires configChanged.
    for (int i = 0; i < 3; i++)
    {
      linkTo("lkeu"+i, euFE[i], BWbFieldEditor.pluginModified, configChanged);
    }
  }
  
  /**
   * i picks the comparison, deadband and unit slot, and l picks the delay slot; every call here
   * passes the same number for both.
   */
  private final BWidget makeAcDoTab(int i, int l, BACDOConfig cfg)
  {
    compareOpt[i] = cfg.getCompareOpt();
    // The deadband is shown after conversion by displayValue in the block's current unit; apply
    // reverses this with nativeValue.
    deadband[i] = displayValue(cfg.getDeadband(), eu[i]);
    onDelay[l] = cfg.getOnDelayTime();
    offDelay[l] = cfg.getOffDelayTime();
    
    BGridPane grid = new BGridPane(2);
    compareOptFE[i] = addElement(grid, "logic.compareOpt", compareOpt[i]);
    euFE[i] = addEngineeringUnits(grid, eu[i]);
    deadbandFE[i] = addElement(grid, "logic.deadband", deadband[i], getFacets(eu[i]));
    addDelays(grid, l);
    
    return addBorder(grid, lex.getText("logic.acdoTab") + (i+1));
  }
  
  private final BWidget makeAndTab(int i, int l, BAndConfig cfg)
  {
    // j is the block's first negation index. For example, the third AND block (i = 2) uses andNot
    // 6, 7 and 8.
    int j = i * 3;
    andNot[j + 0] = cfg.getD1Neg();
    andNot[j + 1] = cfg.getD2Neg();
    andNot[j + 2] = cfg.getD3Neg();
    onDelay[l] = cfg.getOnDelayTime();
    offDelay[l] = cfg.getOffDelayTime();
    
    BGridPane grid = new BGridPane(2);
    andNotCB[j + 0] = addBoxElement(grid, "logic.andNot1", andNot[j + 0]);
    andNotCB[j + 1] = addBoxElement(grid, "logic.andNot2", andNot[j + 1]);
    andNotCB[j + 2] = addBoxElement(grid, "logic.andNot3", andNot[j + 2]);
    addDelays(grid, l);
    
    return addBorder(grid, lex.getText("logic.andTab") + (i+1));
  }
  
  private final BWidget makeOrTab(int l, BOrConfig cfg)
  {
    // The OR block owns all six orNot entries, so no offset is needed.
    orNot[0] = cfg.getD1Neg();
    orNot[1] = cfg.getD2Neg();
    orNot[2] = cfg.getD3Neg();
    orNot[3] = cfg.getD4Neg();
    orNot[4] = cfg.getD5Neg();
    orNot[5] = cfg.getD6Neg();
    onDelay[l] = cfg.getOnDelayTime();
    offDelay[l] = cfg.getOffDelayTime();
    
    BGridPane grid = new BGridPane(2);
    orNotCB[0] = addBoxElement(grid, "logic.orNot1", orNot[0]);
    orNotCB[1] = addBoxElement(grid, "logic.orNot2", orNot[1]);
    orNotCB[2] = addBoxElement(grid, "logic.orNot3", orNot[2]);
    orNotCB[3] = addBoxElement(grid, "logic.orNot4", orNot[3]);
    orNotCB[4] = addBoxElement(grid, "logic.orNot5", orNot[4]);
    orNotCB[5] = addBoxElement(grid, "logic.orNot6", orNot[5]);
    addDelays(grid, l);
    
    return addBorder(grid, lex.getText("logic.orTab"));
  }
  
  private final BWidget makeDcAoTab(int l, BDCAOConfig cfg)
  {
    onDelay[l] = cfg.getOnDelayTime();
    offDelay[l] = cfg.getOffDelayTime();
    
    BGridPane grid = new BGridPane(2);
    addDelays(grid, l);
    
    return addBorder(grid, lex.getText("logic.dcAoTab"));
  }
  
  /**
   * Both delay editors use seconds facets bounded from 0 to 65530.
   */
  private final void addDelays(BGridPane grid, int l)
  {
    onDelayFE[l] = addElement(grid, "logic.onDelay", onDelay[l], getFacets(BEngUnitsEnum.seconds, 0, 65530, 0));
    offDelayFE[l] = addElement(grid, "logic.offDelay", offDelay[l], getFacets(BEngUnitsEnum.seconds, 0, 65530, 0));
  }
  
  /**
   * Wraps the grid in a grooved border titled with the localized "config" text plus the tab title,
   * inside a one-column grid.
   */
  private final BWidget addBorder(BWidget w, String title)
  {
    BLabel tl = new BLabel(lex.getText("logic.config") + ' ' + title);
    BBorderPane bpane = new BBorderPane(w, tl, BBorder.groove);
    
    BGridPane pane = new BGridPane(1);
    pane.add(null, bpane);
    pane.setStretchRow(2);
    
    return pane;
  }
  
  ///////////////////////////////////////////////////////////////
  // Framework Overrides
  ///////////////////////////////////////////////////////////////
  
  protected void update()
  {
    // The view is read first so that any unit just picked is in eu before the deadband editors are
    // reloaded with that unit's facets.
    readView(updateContext);
    setEngUnitLabels();
    
    relayout();
  }

  /**
   * The deadband number is reloaded without conversion; only its facets follow the new unit.
   */
  private final void setEngUnitLabels()
  {
    for (int i = 0; i < 3; i++)
    {
      deadbandFE[i].loadValue(deadband[i], getFacets(eu[i]));
    }
  }

  protected void apply()
  {
    // The view is read first, then all eight blocks are written into the copy, and only then is
    // the copy pushed to the component.
    readView(applyContext);
    
    applyAcDo(llCfg.getAcDoIo0(), 0, 0);
    applyAcDo(llCfg.getAcDoIo1(), 1, 1);
    applyAcDo(llCfg.getAcDoIo2(), 2, 2);
    applyAnd(llCfg.getAndIo0(), 0, 3);
    applyAnd(llCfg.getAndIo1(), 1, 4);
    applyAnd(llCfg.getAndIo2(), 2, 5);
    applyOr(llCfg.getOrIo(), 6);
    applyDcAo(llCfg.getDcAoIo(), 7);
    
    // The whole edited copy replaces the component's config data in one call, after which the
    // component is marked stale and given the three edited units.
    logic.getLlConfig().updateData(llCfg, false);
    logic.setStale(true);
    logic.setEngineeringUnits1(eu[0]);
    logic.setEngineeringUnits2(eu[1]);
    logic.setEngineeringUnits3(eu[2]);
  }
  
  private final void applyAcDo(BACDOConfig cfg, int i, int l)
  {
    cfg.setCompareOpt(compareOpt[i]);
    // nativeValue converts the displayed deadband back from the block's unit before it is stored.
    cfg.setDeadband(nativeValue(deadband[i], eu[i]));
    cfg.setOnDelayTime(onDelay[i]);
    cfg.setOffDelayTime(offDelay[i]);
  }
  
  private final void applyAnd(BAndConfig cfg, int i, int l)
  {
    // Uses the same three-per-block offset as makeAndTab, so negation indices stay aligned with
    // their checkboxes.
    int j = i * 3;
    cfg.setD1Neg(andNot[j + 0]);
    cfg.setD2Neg(andNot[j + 1]);
    cfg.setD3Neg(andNot[j + 2]);
    cfg.setOnDelayTime(onDelay[l]);
    cfg.setOffDelayTime(offDelay[l]);
  }
  
  private final void applyOr(BOrConfig cfg, int l)
  {
    cfg.setD1Neg(orNot[0]);
    cfg.setD2Neg(orNot[1]);
    cfg.setD3Neg(orNot[2]);
    cfg.setD4Neg(orNot[3]);
    cfg.setD5Neg(orNot[4]);
    cfg.setD6Neg(orNot[5]);
    cfg.setOnDelayTime(onDelay[l]);
    cfg.setOffDelayTime(offDelay[l]);
  }
  
  private final void applyDcAo(BDCAOConfig cfg, int l)
  {
    cfg.setOnDelayTime(onDelay[l]);
    cfg.setOffDelayTime(offDelay[l]);
  }
  
  /**
   * Units are read before deadbands. Checkbox states are turned into new BLonBoolean values, while
   * the other editors go through getElementValue with the given context.
   */
  private final void readView(Context context)
  {
    for (int i = 0; i < 3; i++)
    {
      eu[i] = getEngUnits(euFE[i], eu[i]);
    }
    for (int i = 0; i < 3; i++)
    {
      compareOpt[i] = (BLonEnum)getElementValue(compareOptFE[i], compareOpt[i], context);
      deadband[i] = (BLonFloat)getElementValue(deadbandFE[i], deadband[i], context);
    }
    for (int i = 0; i < 9; i++)
    {
      andNot[i] = BLonBoolean.make(andNotCB[i].isSelected());
    }
    for (int i = 0; i < 6; i++)
    {
      orNot[i] = BLonBoolean.make(orNotCB[i].isSelected());
    }
    for (int i = 0; i < 8; i++)
    {
      onDelay[i] = (BLonInteger)getElementValue(onDelayFE[i], onDelay[i], context);
      offDelay[i] = (BLonInteger)getElementValue(offDelayFE[i], offDelay[i], context);
    }
  }
  
  /**
   * The widget asks for a fixed preferred width of 500.
   */
  protected double getMyPreferredWidth()
  {
    return 500;
  }
  
  private BLogic logic;
  private BLLConfig llCfg;
  private static Class logicCfgWidgetClass;
  /**
   * Class.forName on the array descriptor followed by getComponentType yields the widget class
   * itself when array is false. A missing class is rethrown as NoClassDefFoundError.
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
  static { Class c = logicCfgWidgetClass; if (c == null) { c = logicCfgWidgetClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.ui.BLogicCfgWidget;", false); } TYPE = Sys.loadType(c); }

}
