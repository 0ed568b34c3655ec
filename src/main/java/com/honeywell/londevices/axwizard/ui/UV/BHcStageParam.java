/*
 * Builds a panel of heating and cooling stage settings for a unit-vent device and moves those
 * settings between its widgets and two config parameters of the device, "Config" and "Aux1SetPt".
 * The constructor lays out three grid columns (heating inputs, row captions, cooling inputs) and
 * fills the two min on/off dropdowns with the display tags of two enum ranges, in ordinal order.
 * reset copies stored values, precisions and unit labels into the widgets. validatePage gives each
 * text field limits read from the same slots and runs its range check, and saveIt parses the
 * widgets and writes them back. Every conversion goes through BNVUtil with the parent view's
 * unitConversion, so displayed, checked and saved numbers share one unit system.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnit;

public class BHcStageParam extends BPane
{
  //region 000000 Type
  public static final Type TYPE;
  static
  {
    // The Class is looked up once and cached in hcStageParamClass; the array-descriptor name is
    // turned back into the element class by loadClassType with false.
    TYPE = Sys.loadType(BHcStageParam.hcStageParamClass != null ? BHcStageParam.hcStageParamClass : (BHcStageParam.hcStageParamClass = loadClassType("[Lcom.honeywell.londevices.axwizard.ui.UV.BHcStageParam;", false)));
  }

  public Type getType ( ) { return TYPE; }

//endregion 000000 Type

  //region 000010 UV Control Panel local variables

  private javax.baja.ui.BLabel lbHeating;
  /**
   * Captions and unit labels; the unit labels start with lexicon defaults and are overwritten by
   * reset with the units BNVUtil reports for each slot.
   */
  private javax.baja.ui.BLabel lbCooling;
  private javax.baja.ui.BLabel lbMinOnOff;
  private javax.baja.ui.BLabel lbCyclesPerHour;
  private javax.baja.ui.BLabel lbLockout;
  private javax.baja.ui.BLabel lbRamp;
  private javax.baja.ui.BLabel lbFanRunOnTime;
  private javax.baja.ui.BLabel lbLockoutUnit1;
  private javax.baja.ui.BLabel lbRampUnit1;
  private javax.baja.ui.BLabel lbFanRunOnTimeUnit1;
  private javax.baja.ui.BLabel lbLockoutUnit2;
  private javax.baja.ui.BLabel lbRampUnit2;
  private javax.baja.ui.BLabel lbFanRunOnTimeUnit2;
  private javax.baja.ui.BLabel lbDummyLabel;

  /**
   * Numeric inputs; reset fills them and sets their precision, validatePage sets their limits, and
   * saveIt parses their text with Float.parseFloat.
   */
  private com.honeywell.londevices.utilities.BFloatTextField tfHeatingCyclesPerHour;
  private com.honeywell.londevices.utilities.BFloatTextField tfCoolingCyclesPerHour;
  private com.honeywell.londevices.utilities.BFloatTextField tfHeatingLockout;
  private com.honeywell.londevices.utilities.BFloatTextField tfCoolingLockout;
  private com.honeywell.londevices.utilities.BFloatTextField tfHeatingRamp;
  private com.honeywell.londevices.utilities.BFloatTextField tfCoolingRamp;
  private com.honeywell.londevices.utilities.BFloatTextField tfHeatingFanRunOnTime;
  private com.honeywell.londevices.utilities.BFloatTextField tfCoolingFanRunOnTime;

  public javax.baja.ui.pane.BEdgePane mainPane;

  /**
   * middlePane is the widget handed out by getDisplayWidget; col1Pane, col2Pane and col3Pane are
   * its three columns.
   */
  private javax.baja.ui.pane.BGridPane middlePane;
  private javax.baja.ui.pane.BGridPane col1Pane;
  private javax.baja.ui.pane.BGridPane col2Pane;
  private javax.baja.ui.pane.BGridPane col3Pane;
  private javax.baja.ui.pane.BGridPane col4Pane;
  private javax.baja.ui.pane.BGridPane col5Pane;
  private javax.baja.ui.pane.BGridPane col6Pane;

  private javax.baja.ui.pane.BFlowPane flowPaneCycPerHour;
  private javax.baja.ui.pane.BFlowPane flowPaneHeatingLockout;
  private javax.baja.ui.pane.BFlowPane flowPaneHeatingRamp;
  private javax.baja.ui.pane.BFlowPane flowPaneHeatingFanRunTime;
  private javax.baja.ui.pane.BFlowPane flowPaneCycPerHour2;
  private javax.baja.ui.pane.BFlowPane flowPaneCoolingLockout;
  private javax.baja.ui.pane.BFlowPane flowPaneCoolingRamp;
  private javax.baja.ui.pane.BFlowPane flowPaneCoolingFanRunTime;

  /**
   * The dropdown index kk always stands for ordinals[kk] of the matching enum range, because the
   * constructor adds items in that order; saveIt and reset both rely on this mapping.
   */
  private javax.baja.ui.BListDropDown cbHeatingOnOff;
  private javax.baja.ui.BListDropDown cbCoolingOnOff;
  private javax.baja.ui.list.BList lHeatingOnOffList;
  private javax.baja.ui.list.BList lCoolingOnOffList;

  /**
   * Device whose "Config" and "Aux1SetPt" slots are read by reset and validatePage and written by
   * saveIt.
   */
  private com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent uvDeviceObj;

  private BHeatMinOnOffEnum eHeatMinEnum;
  private BCoolMinOnOffEnum eCoolMinEnum;

  /**
   * Supplies unitConversion, the unit argument passed to every BNVUtil call for the numeric
   * fields.
   */
  private BUVConfigView parent;

  //endregion 000010 UV Control Panel local variables

  //region 000020 saveIt

  public void saveIt ()
  {
    try
    {
      // "Config" holds the min-time enums, the cycles per hour and the fan run-on times; the
      // lockouts and ramps live in "Aux1SetPt" further down.
      BConfigParameter cfg = (BConfigParameter) uvDeviceObj.get("Config");

      BNVUtil configUtil = new BNVUtil(cfg, null);

      // save dropdown selection as the HeatMin enumeration ordinal:
      int nIndex = cbHeatingOnOff.getSelectedIndex();

      // The dropdown index is mapped back to an enum ordinal through the same range the
      // constructor used. For example, with ordinals {0, 1} and index 1, ordinal 1 is stored. An
      // index outside the array throws and ends in the catch block.
      int ordinals[] = javax.baja.sys.BEnumRange.make( Sys.loadType(heatMinOnOffEnumClass != null ? heatMinOnOffEnumClass : (heatMinOnOffEnumClass = loadClassType("[Lcom.honeywell.londevices.axwizard.ui.UV.BHeatMinOnOffEnum;", false))) ).getOrdinals();
      // The enum fields are written with 0 as the unit argument rather than parent.unitConversion,
      // the same 0 reset passes when it reads them.
      configUtil.setInNative("DisableHeatMinTime", ordinals[nIndex], 0);

      // save dropdown selection as the CoolMin enumeration ordinal:
      int index = cbCoolingOnOff.getSelectedIndex();

      ordinals = javax.baja.sys.BEnumRange.make( Sys.loadType(coolMinOnOffEnumClass != null ? coolMinOnOffEnumClass : (coolMinOnOffEnumClass = loadClassType("[Lcom.honeywell.londevices.axwizard.ui.UV.BCoolMinOnOffEnum;", false))) ).getOrdinals();

      configUtil.setInNative("DisableCoolMinTime", ordinals[index], 0);

      // save cycles per hour and fan run-on times to the Config parameter:
      configUtil.setInNative("HeatCph", Float.parseFloat(tfHeatingCyclesPerHour.getText()), parent.unitConversion);

      // Writes happen one after another, so if a later field's text fails to parse, the values
      // written before it stay written and only the error dialog is shown.
      configUtil.setInNative("CoolCph", Float.parseFloat(tfCoolingCyclesPerHour.getText()), parent.unitConversion);

      configUtil.setInNative("FanRunonHeat", Float.parseFloat(tfHeatingFanRunOnTime.getText()), parent.unitConversion);

      configUtil.setInNative("FanRunonCool", Float.parseFloat(tfCoolingFanRunOnTime.getText()), parent.unitConversion);

      // save lockout and ramp values to the Aux1SetPt parameter:
      BConfigParameter lockOut = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
      // A second BNVUtil is needed because these four values belong to the "Aux1SetPt" parameter,
      // not to "Config".
      BNVUtil lockOutUtil = new BNVUtil(lockOut, null);
      lockOutUtil.setInNative("OdHtLockOutTemp", Float.parseFloat(tfHeatingLockout.getText()), parent.unitConversion);

      lockOutUtil.setInNative("OdClLockOutTemp", Float.parseFloat(tfCoolingLockout.getText()), parent.unitConversion);

      lockOutUtil.setInNative("HtRamp", Float.parseFloat(tfHeatingRamp.getText()), parent.unitConversion);

      lockOutUtil.setInNative("ClRamp", Float.parseFloat(tfCoolingRamp.getText()), parent.unitConversion);

    }//try
    catch (Exception ex)
    {
      // Any failure, whether a bad number, a missing slot or a bad index, is reported in a single
      // lexicon message and not rethrown, so callers can't tell whether the save succeeded.
      ex.printStackTrace();
      BDialog.message(null, this.getTextFromLexicon("UVHcStageParam.UVHcStageParam.SaveErr"));
    }
  }

  //endregion 000020 saveIt

  //region 000030 ConstructErrorMsg

  String ConstructErrorMsg(String errorElement, float lowerLimit, float upperLimit)
  {
    // Builds "<element text> should lie between <low> and <high>", with each piece looked up in
    // the lexicon. Limits are appended as floats, so limits 1 and 6 print as "1.0" and "6.0".
    StringBuffer sbErrorMessage = new StringBuffer(100);

    sbErrorMessage.append(getTextFromLexicon(errorElement));
    sbErrorMessage.append(' ');
    sbErrorMessage.append(getTextFromLexicon("should lie between"));
    sbErrorMessage.append(' ');
    sbErrorMessage.append(lowerLimit);
    sbErrorMessage.append(' ');
    sbErrorMessage.append(getTextFromLexicon("and"));
    sbErrorMessage.append(' ');
    sbErrorMessage.append(upperLimit);

    return sbErrorMessage.toString();
  }

  //endregion 000030 ConstructErrorMsg

  //region 000040 validatePage

  public boolean validatePage() throws StepContainerException
  {
    float limitFloat;

    // Limits are read with the same unitConversion used to display the values, so the range check
    // runs in the units shown on screen.
    BConfigParameter cfg = (BConfigParameter) uvDeviceObj.get("Config");
    BNVUtil configUtil = new BNVUtil(cfg, null);

    limitFloat = Float.parseFloat(configUtil.getLowerLimit("HeatCph", parent.unitConversion));
    float limitMax = Float.parseFloat(configUtil.getUpperLimit("HeatCph", parent.unitConversion));

    // The limit strings are parsed with Float.parseFloat, so a limit text that is not a number
    // throws NumberFormatException out of this method.
    tfHeatingCyclesPerHour.setLimitCheck(limitFloat, limitMax,  getTextFromLexicon("UVHcStageParam.HeatCyclesPerHourErr"));

    // The cycles-per-hour fields get limits but no unit label, unlike the lockout, ramp and fan
    // run-on rows.
    tfHeatingCyclesPerHour.validateRange();

    // validate CoolingCyclesPerHour Text Field
    limitFloat = Float.parseFloat(configUtil.getLowerLimit("CoolCph", parent.unitConversion));
    limitMax = Float.parseFloat(configUtil.getUpperLimit("CoolCph", parent.unitConversion));

    tfCoolingCyclesPerHour.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.CoolCyclesPerHourErr"));
    tfCoolingCyclesPerHour.validateRange();

    // validate HeatingFanRunOnTime Text Field
    limitFloat = Float.parseFloat(configUtil.getLowerLimit("FanRunonHeat", parent.unitConversion));
    limitMax = Float.parseFloat(configUtil.getUpperLimit("FanRunonHeat", parent.unitConversion));
    tfHeatingFanRunOnTime.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.HeatFanRunOnTimeErr"));

    tfHeatingFanRunOnTime.validateRange();

    // validate CoolingFanRunOnTime Text Field
    cfg.getSlotFacets(cfg.getSlot("FanRunonCool"));
    limitFloat = Float.parseFloat(configUtil.getLowerLimit("FanRunonCool", parent.unitConversion));
    limitMax = Float.parseFloat(configUtil.getUpperLimit("FanRunonCool", parent.unitConversion));
    tfCoolingFanRunOnTime.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.CoolFanRunOnTimeErr"));
    tfCoolingFanRunOnTime.validateRange();

    //validating heating lockout
    cfg = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
    configUtil = new BNVUtil(cfg, null);
    limitFloat = Float.parseFloat(configUtil.getLowerLimit("OdHtLockOutTemp", parent.unitConversion).toString());
    limitMax = Float.parseFloat(configUtil.getUpperLimit("OdHtLockOutTemp", parent.unitConversion).toString());
    tfHeatingLockout.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.HeatLockoutErr"));
    tfHeatingLockout.validateRange();

     //validating cooling lockout
     limitFloat = Float.parseFloat(configUtil.getLowerLimit("OdClLockOutTemp", parent.unitConversion).toString());
     limitMax = Float.parseFloat(configUtil.getUpperLimit("OdClLockOutTemp", parent.unitConversion).toString());

     tfCoolingLockout.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.CoolLockoutErr"));
     tfCoolingLockout.validateRange();

     //validating heating ramp
     limitFloat = Float.parseFloat(configUtil.getLowerLimit("HtRamp", parent.unitConversion).toString());
     limitMax = Float.parseFloat(configUtil.getUpperLimit("HtRamp", parent.unitConversion).toString());
     tfHeatingRamp.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.HeatRampErr"));
     tfHeatingRamp.validateRange();

     //validating cooling ramp
     limitFloat = Float.parseFloat(configUtil.getLowerLimit("ClRamp", parent.unitConversion).toString());
     limitMax = Float.parseFloat(configUtil.getUpperLimit("ClRamp", parent.unitConversion).toString());
     tfCoolingRamp.setLimitCheck(limitFloat, limitMax, getTextFromLexicon("UVHcStageParam.CoolRampErr"));
     tfCoolingRamp.validateRange();

      // Every check has run by this point; the result is the constant false, and the outcome of
      // each check is left to the text fields themselves.
      return false;
  }

  //endregion 000040 validatePage

  //region 000120 reset
  public void reset()
  {
    try
    {

      // Fills every widget from the device's stored values; the dropdowns come first, then the
      // four "Config" numbers, then the four "Aux1SetPt" numbers.
      BConfigParameter cfg = (BConfigParameter) uvDeviceObj.get("Config");
      BNVUtil configUtil = new BNVUtil(cfg, null);

      // collect the minOnOff property values
      BHeatMinOnOffEnum hcHeatMinEnum = BHeatMinOnOffEnum.make(Integer.parseInt(configUtil.getValue("DisableHeatMinTime", 0)));
      int nHeatMinOnOffList [] = hcHeatMinEnum.getRange().getOrdinals();
      // Finds the dropdown position whose range ordinal equals the stored one. For example,
      // ordinals {0, 1} and stored 1 select index 1. If nothing matches, the previous selection is
      // left unchanged.
      for (int kk = 0; kk < nHeatMinOnOffList.length; kk++)
      {
        if (nHeatMinOnOffList [kk] == hcHeatMinEnum.getOrdinal()) cbHeatingOnOff.setSelectedIndex(kk);
      }

      // collect the coolMinOnOff property values
      BCoolMinOnOffEnum hcCoolMinEnum = BCoolMinOnOffEnum.make(Integer.parseInt(configUtil.getValue("DisableCoolMinTime", 0)));

      int nCoolMinOnOffList [] = hcCoolMinEnum.getRange().getOrdinals();
      for (int kk = 0; kk < nCoolMinOnOffList.length; kk++)
      {
        if (nCoolMinOnOffList [kk] == hcCoolMinEnum.getOrdinal()) cbCoolingOnOff.setSelectedIndex(kk);
      }



      // collect the Heating CyclesPerHour property value
      configUtil.getLowerLimit("HeatCph", parent.unitConversion);
      configUtil.getUpperLimit("HeatCph", parent.unitConversion);
      // Text comes back already converted with unitConversion, and setPrecisionCheck receives that
      // slot's precision for the same conversion.
      tfHeatingCyclesPerHour.setText(configUtil.getValue("HeatCph", parent.unitConversion));
      tfHeatingCyclesPerHour.setPrecisionCheck(configUtil.getPrecision("HeatCph", parent.unitConversion));

      // collect the Cooling CyclesPerHour property value
      configUtil.getLowerLimit("CoolCph", parent.unitConversion);
      configUtil.getUpperLimit("CoolCph", parent.unitConversion);
      tfCoolingCyclesPerHour.setText(configUtil.getValue("CoolCph", parent.unitConversion));
      tfCoolingCyclesPerHour.setPrecisionCheck(configUtil.getPrecision("CoolCph", parent.unitConversion));

      // collect the Heating FanRunOnTime property value
      configUtil.getLowerLimit("FanRunonHeat", parent.unitConversion);
      configUtil.getUpperLimit("FanRunonHeat", parent.unitConversion);
      tfHeatingFanRunOnTime.setText(configUtil.getValue("FanRunonHeat", parent.unitConversion));
      // The unit label is replaced by whatever unit BNVUtil reports, so the "sec" set in the
      // constructor only shows if reset never runs.
      lbFanRunOnTimeUnit1.setText(configUtil.getUnit("FanRunonHeat", parent.unitConversion).toString());
      tfHeatingFanRunOnTime.setPrecisionCheck(configUtil.getPrecision("FanRunonHeat", parent.unitConversion));

      // collect the Cooling FanRunOnTime property value
      configUtil.getLowerLimit("FanRunonCool", parent.unitConversion);
      configUtil.getUpperLimit("FanRunonCool", parent.unitConversion);
      tfCoolingFanRunOnTime.setText(configUtil.getValue("FanRunonCool", parent.unitConversion));
      lbFanRunOnTimeUnit2.setText(configUtil.getUnit("FanRunonCool", parent.unitConversion).toString());
      tfCoolingFanRunOnTime.setPrecisionCheck(configUtil.getPrecision("FanRunonCool", parent.unitConversion));

      // collect the heatingLockout property value
      cfg = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
      configUtil = new BNVUtil(cfg, null);

      configUtil.getLowerLimit("OdHtLockOutTemp", parent.unitConversion);
      Float.parseFloat(configUtil.getUpperLimit("OdHtLockOutTemp", parent.unitConversion).toString());
      tfHeatingLockout.setText(configUtil.getValue("OdHtLockOutTemp", parent.unitConversion));
      lbLockoutUnit1.setText(configUtil.getUnit("OdHtLockOutTemp", parent.unitConversion).toString());
      tfHeatingLockout.setPrecisionCheck(configUtil.getPrecision("OdHtLockOutTemp", parent.unitConversion));

      // collect the cooling lockout property value
      configUtil.getLowerLimit("OdClLockOutTemp", parent.unitConversion);
      configUtil.getUpperLimit("OdClLockOutTemp", parent.unitConversion);
      tfCoolingLockout.setText(configUtil.getValue("OdClLockOutTemp", parent.unitConversion));
      lbLockoutUnit2.setText(configUtil.getUnit("OdClLockOutTemp", parent.unitConversion).toString());
      tfCoolingLockout.setPrecisionCheck(configUtil.getPrecision("OdClLockOutTemp", parent.unitConversion));


      // collect the heating ramp property value
      configUtil.getLowerLimit("HtRamp", parent.unitConversion);
      configUtil.getUpperLimit("HtRamp", parent.unitConversion);
      tfHeatingRamp.setText(configUtil.getValue("HtRamp", parent.unitConversion));
      // Picks the ramp label text from the converted unit: the kelvin and fahrenheit per-hour
      // units get their own BNVUtil strings, and any other unit falls through to the
      // Celsius-per-hour string.
      if (BUnit.getUnit("degrees kelvin per hour") == (configUtil.getUnit("HtRamp", parent.unitConversion)))
        lbRampUnit1.setText(BNVUtil.sDDKPerHour);
      else if (BUnit.getUnit("degrees fahrenheit per hour") == (configUtil.getUnit("HtRamp", parent.unitConversion)))
        lbRampUnit1.setText(BNVUtil.sDDFPerHour);
      else
        lbRampUnit1.setText(BNVUtil.sDDCPerHour);
      tfHeatingRamp.setPrecisionCheck(configUtil.getPrecision("HtRamp", parent.unitConversion));

      // collect the cooling ramp property value
      configUtil.getLowerLimit("ClRamp", parent.unitConversion);
      configUtil.getUpperLimit("ClRamp", parent.unitConversion);
      tfCoolingRamp.setText(configUtil.getValue("ClRamp", parent.unitConversion));
      // Same unit choice as the heating ramp, made separately because each ramp's unit is read
      // from its own slot.
      if (BUnit.getUnit("degrees kelvin per hour") == (configUtil.getUnit("ClRamp", parent.unitConversion)))
        lbRampUnit2.setText(BNVUtil.sDDKPerHour);
      else if (BUnit.getUnit("degrees fahrenheit per hour") == (configUtil.getUnit("ClRamp", parent.unitConversion)))
        lbRampUnit2.setText(BNVUtil.sDDFPerHour);
      else
        lbRampUnit2.setText(BNVUtil.sDDCPerHour);
      tfCoolingRamp.setPrecisionCheck(configUtil.getPrecision("ClRamp", parent.unitConversion));
    }
    catch (Exception ex)
    {
      // A failure part-way leaves the widgets filled before it with fresh values and the rest with
      // old ones; the user only sees the reset error message.
      ex.printStackTrace();
      BDialog.message(null, this.getTextFromLexicon("UVHcStageParam.ResetErr"));
    }

  }

  //endregion 000130 reset

  //region 000140 load

  public void load() { }
  //endregion 000150 load

  //region 000160 unload

  public void unload() throws StepContainerException
  {
    // Runs every limit check on leaving the page and ignores its boolean result; a
    // StepContainerException thrown during validation propagates to the caller.
    validatePage();
  }

  //endregion 000160 unload

  //region 000170 getTextFromLexicon

  private final String getTextFromLexicon(String key)
  {
    // Resolves a key through the lexicon returned by getLexicon(). The constructor passes display
    // text such as "Deg. F" as the key, so the lexicon has to contain those strings as keys.
    return(getLexicon().getText(key));
  }

  //endregion 000170 getTextFromLexicon

  //region 000180 getDisplayWidget

  public BWidget getDisplayWidget()
  {
    // Returns middlePane once construction has finished; if the constructor failed before its last
    // step, this stays null.
    return(displayWidget);
  }

  //endregion 000180 getDisplayWidget

  //region 000190 Local Class Variables
  BWidget displayWidget;

  /**
   * Lazily filled caches of the classes handed to Sys.loadType; each is set on first use by
   * loadClassType and reused afterwards.
   */
  static Class hcStageParamClass;
  static Class heatMinOnOffEnumClass;
  static Class coolMinOnOffEnumClass;
  //endregion 000190 Local Class Variables

  //region 000200 New

  // Loads the named class; when b is false the name is an array type and its component class is returned
  static Class loadClassType (String str, boolean b)
  {
    Class instanceClass;
    ClassNotFoundException e;

    try
    {
      // Class.forName with a "[L...;" descriptor returns an array class, so getComponentType is
      // needed to get the element class when b is false.
      instanceClass = Class.forName(str);
      if (! b) instanceClass = instanceClass.getComponentType();
    }
    catch (ClassNotFoundException eInner)
    {
      // A missing class is rethrown as NoClassDefFoundError with the same message, so callers
      // don't have to handle a checked exception.
      e = eInner;
      String s = e.getMessage();
      throw new NoClassDefFoundError(s);
    }

    return(instanceClass);
  }

  public BHcStageParam(BExcel10UnitVent uvDeviceObj, BUVConfigView parent)
  {
    try
    {
    //display components should be initialized in the constructor

    this.uvDeviceObj = uvDeviceObj;
    this.parent = parent;
    // intialize labels
    lbLockoutUnit1 = new BLabel(getTextFromLexicon("Deg. F"));
    lbRampUnit1 = new BLabel(getTextFromLexicon("Deg F/Hr"));
    lbFanRunOnTimeUnit1 = new BLabel(getTextFromLexicon("sec"));
    lbHeating = new BLabel(getTextFromLexicon("----Heating----"));

    // intialize HeatingOnOff components
    cbHeatingOnOff = new BListDropDown();
    lHeatingOnOffList = cbHeatingOnOff.getList();

    // Dropdown items are added in ordinal order, which makes each list index line up with the
    // ordinal array that saveIt and reset index into.
    javax.baja.sys.BEnumRange enumRange = javax.baja.sys.BEnumRange.make( Sys.loadType(heatMinOnOffEnumClass != null ? heatMinOnOffEnumClass :
        (heatMinOnOffEnumClass = loadClassType("[Lcom.honeywell.londevices.axwizard.ui.UV.BHeatMinOnOffEnum;", false))));
    int ordinals[] = enumRange.getOrdinals();

    for (int kk = 0; kk < ordinals.length; kk++)
    {
      lHeatingOnOffList.addItem(enumRange.getDisplayTag(ordinals[kk], null));
    }

    // All eight numeric fields start empty with a width argument of 13; they get values only when
    // reset runs.
    tfHeatingCyclesPerHour = new BFloatTextField("", 13);
    tfHeatingLockout = new BFloatTextField("", 13);
    tfHeatingRamp = new BFloatTextField("", 13);
    tfHeatingFanRunOnTime = new BFloatTextField("", 13);

    lbDummyLabel = new BLabel("");

    lbMinOnOff = new BLabel(getTextFromLexicon("----Min.On/Off----"));
    lbCyclesPerHour = new BLabel(getTextFromLexicon("----Cycles/Hour----"));
    lbLockout = new BLabel(getTextFromLexicon("----OaTemp LockOut----"));
    lbRamp = new BLabel(getTextFromLexicon("----Ramp----"));
    lbFanRunOnTime = new BLabel(getTextFromLexicon("----FanRunOnTime----"));

    lbCooling = new BLabel(getTextFromLexicon("----Cooling----"));

    cbCoolingOnOff = new BListDropDown();
    lCoolingOnOffList = cbCoolingOnOff.getList();

    enumRange = javax.baja.sys.BEnumRange.make( Sys.loadType(coolMinOnOffEnumClass != null ? coolMinOnOffEnumClass :
        (coolMinOnOffEnumClass = loadClassType("[Lcom.honeywell.londevices.axwizard.ui.UV.BCoolMinOnOffEnum;", false))));
    ordinals = enumRange.getOrdinals();

    for (int kk = 0; kk < ordinals.length; kk++)
    {
      lCoolingOnOffList.addItem(enumRange.getDisplayTag(ordinals[kk], null));
    }

    tfCoolingCyclesPerHour = new BFloatTextField("", 13);
    tfCoolingLockout = new BFloatTextField("", 13);
    tfCoolingRamp = new BFloatTextField("", 13);
    tfCoolingFanRunOnTime = new BFloatTextField("", 13);

    lbLockoutUnit2 = new BLabel(getTextFromLexicon("Deg. F"));
    lbRampUnit2 = new BLabel(getTextFromLexicon("Deg F/Hr"));
    lbFanRunOnTimeUnit2 = new BLabel(getTextFromLexicon("sec"));

    // add components to flowpanes
    flowPaneCycPerHour = new BFlowPane();
    flowPaneCycPerHour.add("tfHeatingCyclesPerHour", tfHeatingCyclesPerHour);

    flowPaneHeatingLockout = new BFlowPane();
    flowPaneHeatingLockout.add("tfHeatingLockout", tfHeatingLockout);
    flowPaneHeatingLockout.add("lbLockoutUnit1", lbLockoutUnit1);

    flowPaneHeatingRamp = new BFlowPane();
    flowPaneHeatingRamp.add("tfHeatingRamp", tfHeatingRamp);
    flowPaneHeatingRamp.add("lbRampUnit1", lbRampUnit1);

    flowPaneHeatingFanRunTime = new BFlowPane();
    flowPaneHeatingFanRunTime.add("tfHeatingFanRunOnTime", tfHeatingFanRunOnTime);
    flowPaneHeatingFanRunTime.add("lbFanRunOnTimeUnit1", lbFanRunOnTimeUnit1);

    // The dropdown sits in a 100 by 20 canvas so its cell keeps a fixed size in the column grid.
    BCanvasPane canvaspane = new BCanvasPane();
    canvaspane.setViewSize(BSize.make(100, 20));
    canvaspane.add(null, cbHeatingOnOff);

    // add components to gridpane1
    col1Pane = new BGridPane(1);
    col1Pane.setRowGap(20);
    col1Pane.add("lbHeating", lbHeating);
    col1Pane.add("cpHeatingOnOff", canvaspane);
    col1Pane.add("flowPaneCycPerHour", flowPaneCycPerHour);
    col1Pane.add("flowPaneHeatingLockout", flowPaneHeatingLockout);
    col1Pane.add("flowPaneHeatingRamp", flowPaneHeatingRamp);
    col1Pane.add("flowPaneHeatingFanRunTime", flowPaneHeatingFanRunTime);

    col2Pane = new BGridPane(1);
    col2Pane.setRowGap(25);
    // The empty label fills the first row of the caption column so the captions start level with
    // the dropdown row and not with the Heating and Cooling headings.
    col2Pane.add("lbDummyLabel", lbDummyLabel);
    col2Pane.add("lbMinOnOff", lbMinOnOff);
    col2Pane.add("lbCyclesPerHour", lbCyclesPerHour);
    col2Pane.add("lbLockout", lbLockout);
    col2Pane.add("lbRamp", lbRamp);
    col2Pane.add("lbFanRunOnTime", lbFanRunOnTime);

    flowPaneCycPerHour2 = new BFlowPane();
    flowPaneCycPerHour2.add("tfCoolingCyclesPerHour", tfCoolingCyclesPerHour);

    flowPaneCoolingLockout = new BFlowPane();
    flowPaneCoolingLockout.add("tfCoolingLockout", tfCoolingLockout);
    flowPaneCoolingLockout.add("lbLockoutUnit2", lbLockoutUnit2);

    flowPaneCoolingRamp = new BFlowPane();
    flowPaneCoolingRamp.add("tfCoolingRamp", tfCoolingRamp);
    flowPaneCoolingRamp.add("lbRampUnit2", lbRampUnit2);

    flowPaneCoolingFanRunTime = new BFlowPane();
    flowPaneCoolingFanRunTime.add("tfCoolingFanRunOnTime", tfCoolingFanRunOnTime);
    flowPaneCoolingFanRunTime.add("lbFanRunOnTimeUnit2", lbFanRunOnTimeUnit2);

    BCanvasPane canvaspane1 = new BCanvasPane();
    canvaspane1.setViewSize(BSize.make(100, 20));
    canvaspane1.add(null, cbCoolingOnOff);

    col3Pane = new BGridPane(1);
    col3Pane.setRowGap(20);
    col3Pane.add("lbCooling", lbCooling);
    col3Pane.add("cpCoolingOnOff", canvaspane1);
    col3Pane.add("flowPaneCycPerHour2", flowPaneCycPerHour2);
    col3Pane.add("flowPaneCoolingLockout", flowPaneCoolingLockout);
    col3Pane.add("flowPaneCoolingRamp", flowPaneCoolingRamp);
    col3Pane.add("flowPaneCoolingFanRunTime", flowPaneCoolingFanRunTime);

    // add columns of GridPane1 to the middlePane
    middlePane = new BGridPane(3);
    middlePane.setHalign(BHalign.left);
    middlePane.setValign(BValign.top);
    middlePane.setColumnGap(20);
    middlePane.add("col1Pane", col1Pane);
    middlePane.add("col2Pane", col2Pane);
    middlePane.add("col3Pane", col3Pane);


    // Assigned only after the whole layout is built; any exception above skips this line and
    // leaves displayWidget null.
    displayWidget = middlePane;

    }//try
    catch (Exception exception)
    {
      // Construction errors are reported in a dialog and swallowed, so the object still exists
      // with whatever fields had been set before the failure.
      exception.printStackTrace();
      BDialog.message(null, this.getTextFromLexicon("UVHcStageParam.ConstructionErr"));
    }
  }

  //endregion 000200 New

}//class HcStageParam
