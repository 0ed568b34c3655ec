/*
 * Builds the editing panel for one digital output's configuration. The constructor leases the
 * output, takes a copy of its config data, loads fields and editors from that copy and lays them
 * out in three groups: kind and units at the top, digital and float settings on the left, and
 * pulse-width settings on the right. update() reads the editors back into the fields and resets
 * the dependent fields to defaults when the kind changes. apply() reads the editors, validates,
 * writes the fields into the copy and pushes the copy into the live config. Which editors can be
 * changed always follows the ordinal of the current kind.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BDigitalOut;
import com.tridium.lonHoneywellXl15c.datatypes.BDoConfig;
import com.tridium.lonHoneywellXl15c.enums.BDoKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.BUnit;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BDoCfgWidget
    extends BConfigWidget
{
  public static final Type TYPE;

  /**
   * Resolves this class by loading its array class by name and taking the component type, caches
   * it in ownClass, then registers the Type with Sys.loadType.
   */
  static 
  {
    Class c = BDoCfgWidget.ownClass;
    if(c == null)
    {
      c = loadClass("[Lcom.tridium.lonHoneywellXl15c.ui.BDoCfgWidget;", false);
      ownClass = c;
    }

    TYPE = Sys.loadType(c);
  }

  public Type getType()
  {
    return TYPE;
  }

  @Override
  protected String getTitle() { return "Digital Output"; }

  public static BUnit SECOND = BUnit.getUnit("second");


  private BDigitalOut dout;
  /**
   * Working copy of the output's config; edits land here and reach the live config only through
   * updateData in apply.
   */
  private BDoConfig doCfg;
  private BEngUnitsEnum eu;
  private BLonEnum doKind;
  private BLonBoolean doState;
  private BLonBoolean doType;
  private BLonFloat pwPeriod;
  private BLonFloat pwAtZero;
  private BLonFloat pwAtHundred;
  private BLonFloat motorSpeed;
  private BLonEnum syncOnReset;
  private BEngUnitsEnumFE euFE;
  private BWbFieldEditor doKindFE, doStateFE, pwPeriodFE, pwAtZeroFE, pwAtHundredFE, motorSpeedFE, syncOnResetFE;

  /**
   * Asks the output for the kind enum offered in the kind editor, given the current kind.
   */
  private final BLonEnum getAllowedTypes(BLonEnum current)
  {
    return dout.getAllowedTypes(current);
  }


  /**
   * Reports problems only through showValidationError and returns nothing, so callers get no
   * status back from it.
   */
  private final void validate()
  {
    int kind = doKind.getEnum().getOrdinal();
    // Kinds 4 and 6 require some other output on the device whose stored kind is the preceding
    // ordinal, 3 or 5.
    if((kind == 4 || kind == 6) && !validateFloatClose(kind))
      showValidationError(doKindFE, "Please configure corresponding Float_Open before configuring Float_Close");

    if(doKind.getEnum().getOrdinal() != 2)
      return;

    float p = pwPeriod.getFloat();
    float h = pwAtHundred.getFloat();
    float z = pwAtZero.getFloat();

    // With period 10, 0% at 2 and 100% at 12, p < h holds, so the period editor shows the message
    // listing both values.
    if(p < h || p < z)
    {
      StringBuffer sb = new StringBuffer("Period should be greater than following fields ");
      sb.append("\n1. 0% i.e ").append(z);
      sb.append(" \n2. 100% i.e ").append(h);
      showValidationError(pwPeriodFE, sb.toString());
    }
    // With 0% at 5 and 100% at 3, the message goes on the 0% editor; this check is independent of
    // the period check above.
    if(h < z)
    {
      StringBuffer sb = new StringBuffer("0% i.e ").append(z).append(" should be smaller than ").append("100% i.e ").append(h);
      showValidationError(pwAtZeroFE, sb.toString());
    }
  }

  private final boolean validateFloatClose(int kind)
  { // true if another digital output is configured with the preceding kind (kind - 1)
    boolean valid = false;
    // Checks the stored configs of all Lon objects on the same device, not values still being
    // edited in other panels.
    BLonObject[] lonObjs = dout.getLonDevice().getLonObjects();

    for(int i = 0; i < lonObjs.length; i++)
    {
      if(!(lonObjs[i] instanceof BDigitalOut))
        continue;
      else
      {
        BDigitalOut dOut = (BDigitalOut)lonObjs[i];
        // Comparing references keeps this widget's own output from satisfying its own requirement.
        if(((BDoConfig)dOut.getDoConfig().copyData()).getDoKind().getEnum().getOrdinal() == kind - 1)
          if(dout != dOut)
            valid = true;
      }
    }

    return valid;
  }


  @Override
  protected void apply()
  {
    // readView runs first so that validation and the writes below use what is currently in the
    // editors.
    readView(applyContext);
    validate();

    dout.setEngineeringUnits(eu);

    // Each slot is set on the working copy, passing lonNoWrite as the context for every slot
    // except syncOnReset, which gets null.
    doCfg.set(BDoConfig.doKind, doKind, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.doState, doState, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.pwPeriod, pwPeriod, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.pwAtZero, pwAtZero, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.pwAtHundred, pwAtHundred, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.motorSpeed, motorSpeed, BLonNetwork.lonNoWrite);
    doCfg.set(BDoConfig.syncOnReset, syncOnReset, null);

    // Only here does the live config change; the output is then marked stale.
    dout.getDoConfig().updateData(doCfg, false);
    dout.setStale(true);
  }

  @Override
  protected void update()
  {
    // Saves the previous kind before readView replaces it; equals compares values, so re-reading
    // the same kind doesn't force a reset. Changing from ordinal 1 to 2 gives force = true.
    BLonEnum lastKind = doKind;
    readView(updateContext);
    refresh(!lastKind.equals(doKind));
    relayout();
  }

  /**
   * Replaces each field with the value read from its editor under the given context; the kind is
   * also passed through getEnumType with BDoKindEnum.DEFAULT.
   */
  private final void readView(Context cx)
  {
    eu = (BEngUnitsEnum)getElementValue(euFE, eu, cx);
    doKind = getEnumType(BDoKindEnum.DEFAULT, (BLonEnum)getElementValue(doKindFE, doKind, cx));
    doState = (BLonBoolean)getElementValue(doStateFE, doState, cx);
    pwPeriod = (BLonFloat)getElementValue(pwPeriodFE, pwPeriod, cx);
    pwAtZero = (BLonFloat)getElementValue(pwAtZeroFE, pwAtZero, cx);
    pwAtHundred = (BLonFloat)getElementValue(pwAtHundredFE, pwAtHundred, cx);
    motorSpeed = (BLonFloat)getElementValue(motorSpeedFE, motorSpeed, cx);
    syncOnReset = (BLonEnum)getElementValue(syncOnResetFE, syncOnReset, cx);
  }

  /**
   * When forced, fields go back to fixed defaults and their editors are reloaded to match. Motor
   * speed becomes 90 s in the range 10–1000. Period and 100% become 6553.5 and 0% becomes 0.1, all
   * in 0.1–6553.5, which passes both pulse-width checks in validate. Units become noUnits.
   */
  private final void refresh(boolean force)
  {
    if(force)
    {
      doState = BLonBoolean.FALSE;
      doStateFE.loadValue(doState);
      doType = BLonBoolean.FALSE;

      motorSpeed = BLonFloat.make(90.0F);
      motorSpeedFE.loadValue(motorSpeed, getFacets(BEngUnitsEnum.seconds, 10, 1000, 1));

      pwPeriod = BLonFloat.make(6553.5F);
      pwPeriodFE.loadValue(pwPeriod, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));

      pwAtZero = BLonFloat.make(0.1F);
      pwAtZeroFE.loadValue(pwAtZero, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));

      pwAtHundred = BLonFloat.make(6553.5F);
      pwAtHundredFE.loadValue(pwAtHundred, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));

      eu = BEngUnitsEnum.noUnits;
      euFE.loadValue(eu);
    }

    // Order matters: setReadOnly must run after setEditable so that its locks for kinds 4 and 6
    // are not undone.
    setEditable();
    setReadOnly();
  }

  /**
   * Ordinal 1 enables only the state. Ordinal 2 enables the state and the three pulse-width
   * fields. Ordinals 3 to 6 enable motor speed and sync on reset. Any other ordinal, such as 0,
   * leaves all of these read-only. The kind editor always stays editable.
   */
  private final void setEditable()
  {
    boolean digitalEnable = false;
    boolean floatEnable = false;
    boolean pwmEnable = false;
    boolean kindEnable = true;

    switch(doKind.getEnum().getOrdinal())
    {
      case 1:
        digitalEnable = true;
        break;
      case 2:
        digitalEnable = true;
        pwmEnable = true;
        break;
      case 3:
      case 4:
        floatEnable = true;
        break;
      case 5:
      case 6:
        floatEnable = true;
        break;
    }

    doStateFE.setReadonly(!digitalEnable);
    motorSpeedFE.setReadonly(!floatEnable);
    syncOnResetFE.setReadonly(!floatEnable);
    pwPeriodFE.setReadonly(!pwmEnable);
    pwAtZeroFE.setReadonly(!pwmEnable);
    pwAtHundredFE.setReadonly(!pwmEnable);
    doKindFE.setReadonly(!kindEnable);
  }

  /**
   * For kinds 4 and 6 this locks the float fields again, after setEditable has opened them.
   */
  private final void setReadOnly()
  {
    switch(doKind.getEnum().getOrdinal())
    {
      case 4:
      case 6:
        motorSpeedFE.setReadonly(true);
        syncOnResetFE.setReadonly(true);
        break;
    }
  }


  /**
   * The output is leased for Integer.MAX_VALUE and its config is copied, so editing never touches
   * the live config before apply.
   */
  public BDoCfgWidget(BDigitalOut dOut)
  {
    dout = dOut;
    dout.lease(Integer.MAX_VALUE);
    doCfg = (BDoConfig)dout.getDoConfig().copyData();

    eu = dout.getEngineeringUnits();
    doKind = doCfg.getDoKind();

    doState = doCfg.getDoState();
    pwPeriod = doCfg.getPwPeriod();
    pwAtZero = doCfg.getPwAtZero();
    pwAtHundred = doCfg.getPwAtHundred();
    motorSpeed = doCfg.getMotorSpeed();
    syncOnReset = doCfg.getSyncOnReset();

    BGridPane dOutKindGridPane = new BGridPane(2);
    doKindFE = addElement(dOutKindGridPane, "outputKind", getAllowedTypes(doKind));
    // The units editor is built with the DIGITAL filter of BEngUnitsEnumFE.
    euFE = addEngineeringUnits(dOutKindGridPane, eu, BEngUnitsEnumFE.DIGITAL);

    BGridPane digitalGridPane = new BGridPane(2);
    doStateFE = addElement(digitalGridPane,
        "dout.state", doState, getBooleanFacets(doCfg, BDoConfig.doState));

    BBorderPane digitalBorder = new BBorderPane(
        digitalGridPane, new BLabel(lex.getText("dout.output")), BBorder.groove);

    BGridPane floatGridPane = new BGridPane(2);
    motorSpeedFE = addElement(floatGridPane,
        "dout.motorSpeed", motorSpeed, getFacets(BEngUnitsEnum.seconds, 10, 1000, 1));


    BEdgePane onResetEdgePane = new BEdgePane();
    // This editor is made directly with makeFor and placed under its own label, not added through
    // addElement, so it gets no facets.
    syncOnResetFE = BWbFieldEditor.makeFor(syncOnReset);
    syncOnResetFE.loadValue(syncOnReset);

    onResetEdgePane.setTop(new BLabel(lex.getText("dout.syncOnReset")));
    onResetEdgePane.setBottom(syncOnResetFE);

    BEdgePane floatEdgePane = new BEdgePane();

    floatEdgePane.setTop(floatGridPane);
    floatEdgePane.setBottom(new BBorderPane(onResetEdgePane, BBorder.none, BConfigWidget.ELEMENT_INSETS));

    BBorderPane floatBorder = new BBorderPane(floatEdgePane,
        new BLabel(lex.getText("dout.floatSettings")), BBorder.groove);

    BEdgePane leftEdgePane = new BEdgePane();
    leftEdgePane.setTop(digitalBorder);
    leftEdgePane.setBottom(floatBorder);

    BGridPane pwmGridPane = new BGridPane(2);
    pwPeriodFE = addElement(pwmGridPane,
        "dout.pwPeriod", pwPeriod, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));
    pwAtZeroFE = addElement(pwmGridPane,
        "dout.pwAtZero", pwAtZero, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));
    pwAtHundredFE = addElement(pwmGridPane,
        "dout.pwAtHundred", pwAtHundred, getFacets(BEngUnitsEnum.seconds, 0.1, 6553.5, 1));
    pwmGridPane.setRowGap(15.0);
    BBorderPane pwmBorder = new BBorderPane(
        pwmGridPane,
        new BLabel(lex.getText("dout.pwmSettings")),
        BBorder.groove);

    // The kind and units grid sits on top, the digital and float settings on the left, and the
    // pulse-width settings on the right.
    setTop(dOutKindGridPane);
    setLeft(leftEdgePane);
    setRight(pwmBorder);

    // Passing false applies the editability rules without overwriting the values loaded from the
    // config.
    refresh(false);

    // Links the kind editor's pluginModified event to configChanged.
    linkTo("lkik", doKindFE, BWbFieldEditor.pluginModified, configChanged);
    setReadOnly();
  }

  static Class ownClass;

  /**
   * Looks the name up with Class.forName and, when arrayType is false, returns the component type
   * of that array class; a missing class becomes a NoClassDefFoundError carrying the same message.
   */
  static Class loadClass(String name, boolean arrayType)
  {
    try
    {
      Class c = Class.forName(name);
      if(!arrayType)
        c = c.getComponentType();
      return c;
    }
    catch(ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

}
