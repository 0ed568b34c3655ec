/*
 * Binds a pane of PID gain and boost settings to the shared BHYDContainer value utility, moving
 * each setting between a netconfig object and its text field. makeStaticReferences must run first,
 * because it looks up each wrapper widget in the template and caches both the wrapper and its
 * inner control for the lifecycle methods. reset points the utility at BHYDContainer.ncGains and
 * fills each field with its value, precision, limits and unit. save points the utility at the same
 * object and writes the field texts back in native units. load enables or disables the cool and
 * heat field groups from the two output-mode drop-downs, and unload re-checks each field's range.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

/**
 * Its only state is the widget references cached by makeStaticReferences. The values shown are
 * read from and written to the static BHYDContainer.nvUtilLnmlObj, so its target is set with setNV
 * again at the start of each reset and save.
 */
public class BHYDPidPane extends BPaneBase
{

  /**
   * Assigned once in the static block from the class resolved through loadClass; getType returns
   * it for every instance.
   */
  public static final Type TYPE;

  public Type getType() { return TYPE; }

  public BHYDPidPane()
  {
  }

  public void makeStaticReferences(BWidget template)
  {
    // Declared as BBorderedComponent so one variable can hold each wrapper type in turn; these
    // assignments compile only because every wrapper class used here is a BBorderedComponent.
    BBorderedComponent tmp_ftfe;

    // Beginning Generation of Static References.

    tmp_ftfe = (BFTextFieldEx)template.get("ftfe_ProportionalBandCool");
    // Each lookup follows the same three steps: fetch the named child from the template, keep the
    // wrapper, then cast its ctrl to the concrete control used by the other methods. A child of an
    // unexpected type under a name fails here with ClassCastException.
    ftfeProportionalBandCool = (BFTextFieldEx)tmp_ftfe;
    ftfProportionalBandCool = (BFloatTextField)ftfeProportionalBandCool.ctrl;

    tmp_ftfe = (BFTextFieldEx)template.get("ftfe_ProportionalBandHeat");
    ftfeProportionalBandHeat = (BFTextFieldEx)tmp_ftfe;
    ftfProportionalBandHeat = (BFloatTextField)ftfeProportionalBandHeat.ctrl;

    // Reset and derivative times use integer wrappers with BIntegerTextField controls, unlike the
    // float band and boost fields.
    tmp_ftfe = (BITextFieldEx)template.get("itfe_ResetTimeCool");
    itfeResetTimeCool = (BITextFieldEx)tmp_ftfe;
    itfResetTimeCool = (BIntegerTextField)itfeResetTimeCool.ctrl;

    tmp_ftfe = (BITextFieldEx)template.get("itfe_ResetTimeHeat");
    itfeResetTimeHeat = (BITextFieldEx)tmp_ftfe;
    itfResetTimeHeat = (BIntegerTextField)itfeResetTimeHeat.ctrl;

    tmp_ftfe = (BITextFieldEx)template.get("itfe_DerivativeTimeCool");
    itfeDerivativeTimeCool = (BITextFieldEx)tmp_ftfe;
    itfDerivativeTimeCool = (BIntegerTextField)itfeDerivativeTimeCool.ctrl;

    tmp_ftfe = (BITextFieldEx)template.get("itfe_DerivativeTimeHeat");
    itfeDerivativeTimeHeat = (BITextFieldEx)tmp_ftfe;
    itfDerivativeTimeHeat = (BIntegerTextField)itfeDerivativeTimeHeat.ctrl;

    tmp_ftfe = (BFTextFieldEx)template.get("ftfe_BoostTempCool");
    ftfeBoostTempCool = (BFTextFieldEx)tmp_ftfe;
    ftfBoostTempCool = (BFloatTextField)ftfeBoostTempCool.ctrl;

    tmp_ftfe = (BFTextFieldEx)template.get("ftfe_BoostTempHeat");
    ftfeBoostTempHeat = (BFTextFieldEx)tmp_ftfe;
    ftfBoostTempHeat = (BFloatTextField)ftfeBoostTempHeat.ctrl;

    // Unit labels are cached so reset can write, next to the band and boost fields, the unit that
    // matches the current unit conversion.
    tmp_ftfe = (BLabelEx)template.get("lbe_ProportionalBandCoolUnit");
    lbeProportionalBandCoolUnit = (BLabelEx)tmp_ftfe;
    lbProportionalBandCoolUnit = (BLabel)lbeProportionalBandCoolUnit.ctrl;

    tmp_ftfe = (BLabelEx)template.get("lbe_ProportionalBandHeatUnit");
    lbeProportionalBandHeatUnit = (BLabelEx)tmp_ftfe;
    lbProportionalBandHeatUnit = (BLabel)lbeProportionalBandHeatUnit.ctrl;

    tmp_ftfe = (BLabelEx)template.get("lbe_BoostTempUnitCool");
    lbeBoostTempUnitCool = (BLabelEx)tmp_ftfe;
    lbBoostTempUnitCool = (BLabel)lbeBoostTempUnitCool.ctrl;

    tmp_ftfe = (BLabelEx)template.get("lbe_BoostTempUnitHeat");
    lbeBoostTempUnitHeat = (BLabelEx)tmp_ftfe;
    lbBoostTempUnitHeat = (BLabel)lbeBoostTempUnitHeat.ctrl;

    // Both output-mode drop-downs are cached here; the two enable methods read the selected
    // ordinal from their inner BEnumDropDown controls.
    tmp_ftfe = (BEnumDropDownEx)template.get("edde_OutputMode1");
    eddeOutputMode1 = (BEnumDropDownEx)tmp_ftfe;
    eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;

    tmp_ftfe = (BEnumDropDownEx)template.get("edde_OutputMode2");
    eddeOutputMode2 = (BEnumDropDownEx)tmp_ftfe;
    eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;

    bpePid = (BBorderPaneEx)template.get("bpe_Pid");

    // Finished Generation of Static References.
  }

  /**
   * Refills every field from the gains object. For each setting it sets the text, the decimal
   * precision for float fields, the allowed range with a lexicon label, and the unit label. All of
   * these use BHYDContainer.iUnitConversion, so value, limits and unit agree.
   */
  public void reset() throws Exception
  {
    //Keeping Text Alignemnt to center on all components at Hydro UI
    BWidget[] hydList = bpePid.getChildWidgets();
    // Only direct children of the border pane are visited. Each label wrapper's inner BLabel is
    // centered, and other widgets are left as they are.
    for (int i = 0; i < hydList.length; i++)
    {
      if (hydList[i] instanceof BLabelEx)
      {
        BLabel label = (BLabel)((BBorderedComponent)hydList[i]).ctrl;
        label.setHalign(BHalign.center);
      }
    }
    System.out.println("Reset Pid called.....");
    // Must come before every getValue, getPrecision and limit call below, because those read from
    // whatever object setNV last selected on the shared utility.
    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncGains);

    //PidCoolXp
    ftfProportionalBandCool.setText(BHYDContainer.nvUtilLnmlObj.getValue("siPidCoolXp", BHYDContainer.iUnitConversion));
    ftfProportionalBandCool.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siPidCoolXp", BHYDContainer.iUnitConversion));
    // Limits arrive as strings and are parsed to float; text that is not a number throws
    // NumberFormatException out of reset and leaves the later fields unfilled.
    float lowerLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolXp", BHYDContainer.iUnitConversion));
    float upperLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolXp", BHYDContainer.iUnitConversion));
    ftfProportionalBandCool.setLimitCheck(lowerLimitvalue, upperLimitvalue, getTextFromLexicon("Cool Proportional Band"));
    // getUnit is turned into text with toString, so the label shows the unit for the same
    // conversion used for the value and limits.
    lbProportionalBandCoolUnit.setText(BHYDContainer.nvUtilLnmlObj.getUnit("siPidCoolXp", BHYDContainer.iUnitConversion).toString());

    //PidHeatXp
    ftfProportionalBandHeat.setText(BHYDContainer.nvUtilLnmlObj.getValue("siPidHeatXp", BHYDContainer.iUnitConversion));
    ftfProportionalBandHeat.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siPidHeatXp", BHYDContainer.iUnitConversion));
    lowerLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatXp", BHYDContainer.iUnitConversion));
    upperLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatXp", BHYDContainer.iUnitConversion));
    ftfProportionalBandHeat.setLimitCheck(lowerLimitvalue, upperLimitvalue, getTextFromLexicon("Heat Proportional Band"));
    lbProportionalBandHeatUnit.setText(BHYDContainer.nvUtilLnmlObj.getUnit("siPidHeatXp", BHYDContainer.iUnitConversion).toString());

    //PidCoolTn Float to int conversion  
    int PidCoolTnValue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("siPidCoolTn", BHYDContainer.iUnitConversion));
    // The value was parsed as a float and then cast to int, which drops the fraction toward zero:
    // a stored 12.7 shows as 12, and -0.5 shows as 0.
    itfResetTimeCool.setText(String.valueOf(PidCoolTnValue));
    // Limits get the same float-then-int truncation, so a range of 0.5 to 3600.9 becomes 0 to
    // 3600.
    int iLowerLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTn", BHYDContainer.iUnitConversion));
    int iUpperLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTn", BHYDContainer.iUnitConversion));
    itfResetTimeCool.setLimitCheck(iLowerLimitvalue, iUpperLimitvalue, getTextFromLexicon("Cool Reset Time"));

    //PidHeatTn  
    int PidHeatTnValue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("siPidHeatTn", BHYDContainer.iUnitConversion));
    itfResetTimeHeat.setText(String.valueOf(PidHeatTnValue));
    iLowerLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTn", BHYDContainer.iUnitConversion));
    iUpperLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTn", BHYDContainer.iUnitConversion));
    itfResetTimeHeat.setLimitCheck(iLowerLimitvalue, iUpperLimitvalue, getTextFromLexicon("Heat Reset Time"));

    //PidCoolTv  
    int PidCoolTvValue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("siPidCoolTv", BHYDContainer.iUnitConversion));
    itfDerivativeTimeCool.setText(String.valueOf(PidCoolTvValue));
    iLowerLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTv", BHYDContainer.iUnitConversion));
    iUpperLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTv", BHYDContainer.iUnitConversion));
    itfDerivativeTimeCool.setLimitCheck(iLowerLimitvalue, iUpperLimitvalue, getTextFromLexicon("Cool Derivative Time"));

    //PidHeatTv  
    int PidHeatTvValue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("siPidHeatTv", BHYDContainer.iUnitConversion));
    itfDerivativeTimeHeat.setText(String.valueOf(PidHeatTvValue));
    iLowerLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTv", BHYDContainer.iUnitConversion));
    iUpperLimitvalue = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTv", BHYDContainer.iUnitConversion));
    itfDerivativeTimeHeat.setLimitCheck(iLowerLimitvalue, iUpperLimitvalue, getTextFromLexicon("Heat Derivative Time"));

    //BoostCool
    ftfBoostTempCool.setText(BHYDContainer.nvUtilLnmlObj.getValue("siBoostCool", BHYDContainer.iUnitConversion));
    ftfBoostTempCool.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siBoostCool", BHYDContainer.iUnitConversion));
    // The boost field holds a float, and so do its limits: an upper limit of 99.9 reaches
    // setLimitCheck as 99.9.
    float fLowerLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siBoostCool", BHYDContainer.iUnitConversion));
    float fUpperLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siBoostCool", BHYDContainer.iUnitConversion));
    ftfBoostTempCool.setLimitCheck(fLowerLimitvalue, fUpperLimitvalue, getTextFromLexicon("Cool Boost Time"));
    lbBoostTempUnitCool.setText(BHYDContainer.nvUtilLnmlObj.getUnit("siBoostCool", BHYDContainer.iUnitConversion).toString());

    //BoostHeat
    ftfBoostTempHeat.setText(BHYDContainer.nvUtilLnmlObj.getValue("siBoostHeat", BHYDContainer.iUnitConversion));
    ftfBoostTempHeat.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siBoostHeat", BHYDContainer.iUnitConversion));
    fLowerLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("siBoostHeat", BHYDContainer.iUnitConversion));
    fUpperLimitvalue = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("siBoostHeat", BHYDContainer.iUnitConversion));
    ftfBoostTempHeat.setLimitCheck(fLowerLimitvalue, fUpperLimitvalue, getTextFromLexicon("Heat Boost Time"));
    lbBoostTempUnitHeat.setText(BHYDContainer.nvUtilLnmlObj.getUnit("siBoostHeat", BHYDContainer.iUnitConversion).toString());
  }

  /**
   * Writes the eight field texts back through setInNative, converting from the display units
   * selected by iUnitConversion. save itself performs no range check. If one text does not parse,
   * NumberFormatException stops the method, and the settings before it have already been passed to
   * setInNative.
   */
  public void save() throws Exception
  {
    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncGains);// Set the target netconfig object

    BHYDContainer.nvUtilLnmlObj.setInNative("siPidCoolXp", Float.parseFloat(ftfProportionalBandCool.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siPidHeatXp", Float.parseFloat(ftfProportionalBandHeat.getText()), BHYDContainer.iUnitConversion);
    // Reset and derivative times come from integer fields but are parsed with Float.parseFloat, so
    // "30" is sent as 30.0f.
    BHYDContainer.nvUtilLnmlObj.setInNative("siPidCoolTn", Float.parseFloat(itfResetTimeCool.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siPidHeatTn", Float.parseFloat(itfResetTimeHeat.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siPidCoolTv", Float.parseFloat(itfDerivativeTimeCool.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siPidHeatTv", Float.parseFloat(itfDerivativeTimeHeat.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siBoostCool", Float.parseFloat(ftfBoostTempCool.getText()), BHYDContainer.iUnitConversion);
    BHYDContainer.nvUtilLnmlObj.setInNative("siBoostHeat", Float.parseFloat(ftfBoostTempHeat.getText()), BHYDContainer.iUnitConversion);

  }

  /**
   * Applies mode 1 first and mode 2 second, so the second call can disable fields that the first
   * enabled. Example: with mode 1 at ordinal 0, the cool fields are enabled. With mode 2 at
   * ordinal 3, the second call falls through to its mode-1 check, finds 0 and disables the heat
   * fields. The result is cool on and heat off.
   */
  public void load() throws StepContainerException
  {
    EnablePidAsPerOutputMode1();
    EnablePidAsPerOutputMode2();
  }

  /**
   * The first drop-down's ordinal decides: 0 enables the cool group, 1 the heat group, 2 both. The
   * enabling branches never disable anything, so fields outside the chosen group keep their
   * previous state.
   */
  public void EnablePidAsPerOutputMode1()
  {
     if (eddOutputMode1.getSelectedOrdinalFromList() == 0)
     {
       ftfProportionalBandCool.setEnabled(true);
       itfResetTimeCool.setEnabled(true);
       itfDerivativeTimeCool.setEnabled(true);
       ftfBoostTempCool.setEnabled(true);
     }
     else if (1 == eddOutputMode1.getSelectedOrdinalFromList())
     {
       ftfProportionalBandHeat.setEnabled(true);
       itfResetTimeHeat.setEnabled(true);
       itfDerivativeTimeHeat.setEnabled(true);
       ftfBoostTempHeat.setEnabled(true);
     }
     else if (2 == eddOutputMode1.getSelectedOrdinalFromList())
     {
       ftfProportionalBandCool.setEnabled(true);
       itfResetTimeCool.setEnabled(true);
       itfDerivativeTimeCool.setEnabled(true);
       ftfBoostTempCool.setEnabled(true);
       ftfProportionalBandHeat.setEnabled(true);
       itfResetTimeHeat.setEnabled(true);
       itfDerivativeTimeHeat.setEnabled(true);
       ftfBoostTempHeat.setEnabled(true);
     }
     else if (eddOutputMode2.getSelectedOrdinalFromList() == 0)
     {
       // Reached only when the first drop-down is outside 0 to 2. From here on, the second
       // drop-down decides which fields to disable: 0 disables heat, 1 disables cool.
       ftfProportionalBandHeat.setEnabled(false);
       itfResetTimeHeat.setEnabled(false);
       itfDerivativeTimeHeat.setEnabled(false);
       ftfBoostTempHeat.setEnabled(false);
     }
     else if (1 == eddOutputMode2.getSelectedOrdinalFromList())
     {
       ftfProportionalBandCool.setEnabled(false);
       itfResetTimeCool.setEnabled(false);
       itfDerivativeTimeCool.setEnabled(false);
       ftfBoostTempCool.setEnabled(false);
     }
     else if (-1 == eddOutputMode2.getSelectedOrdinalFromList())
     {
       // An ordinal of -1 on the second drop-down disables both groups.
       ftfProportionalBandCool.setEnabled(false);
       itfResetTimeCool.setEnabled(false);
       itfDerivativeTimeCool.setEnabled(false);
       ftfBoostTempCool.setEnabled(false);
       ftfProportionalBandHeat.setEnabled(false);
       itfResetTimeHeat.setEnabled(false);
       itfDerivativeTimeHeat.setEnabled(false);
       ftfBoostTempHeat.setEnabled(false);
     } 
     else
     {
       eddOutputMode2.getSelectedOrdinalFromList();
     }
  }

  /**
   * Same logic as EnablePidAsPerOutputMode1 with the two drop-downs swapped. The second drop-down
   * picks the group to enable, and the first is consulted only when the second is outside 0 to 2.
   */
  public void EnablePidAsPerOutputMode2()
  {
     if (eddOutputMode2.getSelectedOrdinalFromList() == 0)
     {
       ftfProportionalBandCool.setEnabled(true);
       itfResetTimeCool.setEnabled(true);
       itfDerivativeTimeCool.setEnabled(true);
       ftfBoostTempCool.setEnabled(true);
     }
     else if (1 == eddOutputMode2.getSelectedOrdinalFromList())
     {
       ftfProportionalBandHeat.setEnabled(true);
       itfResetTimeHeat.setEnabled(true);
       itfDerivativeTimeHeat.setEnabled(true);
       ftfBoostTempHeat.setEnabled(true);
     }
     else if (2 == eddOutputMode2.getSelectedOrdinalFromList())
     {
       ftfProportionalBandCool.setEnabled(true);
       itfResetTimeCool.setEnabled(true);
       itfDerivativeTimeCool.setEnabled(true);
       ftfBoostTempCool.setEnabled(true);
       ftfProportionalBandHeat.setEnabled(true);
       itfResetTimeHeat.setEnabled(true);
       itfDerivativeTimeHeat.setEnabled(true);
       ftfBoostTempHeat.setEnabled(true);
     }
     else if (eddOutputMode1.getSelectedOrdinalFromList() == 0)
     {
       ftfProportionalBandHeat.setEnabled(false);
       itfResetTimeHeat.setEnabled(false);
       itfDerivativeTimeHeat.setEnabled(false);
       ftfBoostTempHeat.setEnabled(false);
     }
     else if (1 == eddOutputMode1.getSelectedOrdinalFromList())
     {
       ftfProportionalBandCool.setEnabled(false);
       itfResetTimeCool.setEnabled(false);
       itfDerivativeTimeCool.setEnabled(false);
       ftfBoostTempCool.setEnabled(false);
     }
     else if (-1 == eddOutputMode1.getSelectedOrdinalFromList())
     {
       ftfProportionalBandCool.setEnabled(false);
       itfResetTimeCool.setEnabled(false);
       itfDerivativeTimeCool.setEnabled(false);
       ftfBoostTempCool.setEnabled(false);
       ftfProportionalBandHeat.setEnabled(false);
       itfResetTimeHeat.setEnabled(false);
       itfDerivativeTimeHeat.setEnabled(false);
       ftfBoostTempHeat.setEnabled(false);
     } 
     else
     {
       eddOutputMode1.getSelectedOrdinalFromList();
     }
  }

  /**
   * Checks the band fields first, then the reset times, derivative times and boost temperatures.
   * The ranges checked are the ones most recently set by reset through setLimitCheck.
   */
  public void unload() throws StepContainerException
  {
    //firing an action event from non text field will not activate the range validator
    //of preceding field, so need to validate the range of preceding field manulaly.
    ftfProportionalBandCool.validateRange();
    ftfProportionalBandHeat.validateRange();
    itfResetTimeCool.validateRange();
    itfResetTimeHeat.validateRange();
    itfDerivativeTimeCool.validateRange();
    itfDerivativeTimeHeat.validateRange();
    ftfBoostTempCool.validateRange();
    ftfBoostTempHeat.validateRange();

  }

  // Beginning Declaration of Widget Fields.
  private BFTextFieldEx ftfeProportionalBandCool;
  /**
   * The wrapper fields (ftfe, itfe, lbe, edde) are the template widgets; the matching ftf, itf, lb
   * and edd fields hold their ctrl controls. Both are filled together in makeStaticReferences and
   * stay null until it runs.
   */
  private BFTextFieldEx ftfeProportionalBandHeat;
  /**
   * The inner controls, rather than the wrappers, are what reset, save, load and unload call.
   */
  private BFloatTextField ftfProportionalBandCool;
  private BFloatTextField ftfProportionalBandHeat;

  private BITextFieldEx itfeResetTimeHeat;
  private BITextFieldEx itfeResetTimeCool;
  private BIntegerTextField itfResetTimeHeat;
  private BIntegerTextField itfResetTimeCool;

  private BITextFieldEx itfeDerivativeTimeCool;
  private BITextFieldEx itfeDerivativeTimeHeat;
  private BIntegerTextField itfDerivativeTimeCool;
  private BIntegerTextField itfDerivativeTimeHeat;

  private BFTextFieldEx ftfeBoostTempCool;
  private BFTextFieldEx ftfeBoostTempHeat;
  private BFloatTextField ftfBoostTempCool;
  private BFloatTextField ftfBoostTempHeat;
  private BLabelEx lbeProportionalBandCoolUnit;
  private BLabelEx lbeProportionalBandHeatUnit;
  private BLabel lbProportionalBandCoolUnit;
  private BLabel lbProportionalBandHeatUnit;
  private BLabelEx lbeBoostTempUnitCool;
  private BLabelEx lbeBoostTempUnitHeat;
  private BLabel lbBoostTempUnitCool;
  private BLabel lbBoostTempUnitHeat;
  /**
   * Read by both enable methods, where ordinals 0, 1, 2 and -1 select the branches.
   */
  private BEnumDropDown eddOutputMode1;
  private BEnumDropDown eddOutputMode2;
  private BEnumDropDownEx eddeOutputMode1;
  private BEnumDropDownEx eddeOutputMode2;

  /**
   * Parent of the labels that reset centers; it is cached directly, with no inner control.
   */
  private BBorderPaneEx bpePid;

  // Finished Declaration of Widget Fields.

  private final String getTextFromLexicon(String strText)
  {
    // Looks strText up as a key in this pane's lexicon. reset passes phrases such as "Cool Reset
    // Time" and hands the returned text to setLimitCheck as the field's label.
    return getLexicon().getText(strText);
  }

  /**
   * Holds the resolved class for this pane; set in the static block.
   */
  static Class typeClass;

  static
  {
    // The name is the array-class form of this class; with array false, loadClass returns its
    // component type, BHYDPidPane itself. typeClass has no initializer, so it is null when this
    // block runs and the class is always loaded here.
    if (typeClass == null) typeClass = BHYDPidPane.loadClass("[Lcom.honeywell.londevices.axwizard.ui.HYD.BHYDPidPane;", false);
    // Registers the class with the framework's type system; the resulting Type is shared by all
    // instances.
    TYPE = Sys.loadType(typeClass);
  }

  /**
   * Resolves className with Class.forName. When array is false, the result is replaced by its
   * component type, so callers pass an array name like the one above to obtain the element class.
   */
  static Class loadClass(String className, boolean array)
  {
    try
    {
      Class c = Class.forName(className);
      if (!array) c = c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError, an Error, so it escapes the static
      // block and initialization of this class fails.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
