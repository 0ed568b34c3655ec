/*
 * A pane that edits PID gains (proportional band, reset time, derivative time and boost
 * temperature, each for cool and heat) against the shared BCHCContainer.nvUtilLnmlObj.
 * makeStaticReferences must run first, because every other method uses the widget fields it fills
 * from the layout. reset points the utility at BCHCContainer.ncGains with setNV, then fills each
 * field with its value, precision, limits and unit, and save writes the field texts back after the
 * same setNV call. load enables or disables the cool and heat groups from the two output-mode
 * dropdowns, and unload range-checks every field against the limits that reset set.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.StepContainerException;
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

/**
 * Each gain appears as a pair: a wrapper from the layout (the ...e field) and the inner control
 * taken from its ctrl member, which is the one that is read, written, enabled and validated.
 */
public class BCHCPidPane extends BPaneBase
{
  // Types
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCHCPidPane.class);

  /**
   * @return TYPE instance
   */
  public Type getType() { return TYPE; }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public void makeStaticReferences(BWidget ui)
  {
    // Each widget is found by its string name in the layout, so the name must match the layout
    // exactly, and each cast must match the widget's real class or a ClassCastException is thrown
    // here.
    ftfeProportionalBandCool = (BFTextFieldEx)ui.get("ftfe_ProportionalBandCool");
    ftfProportionalBandCool = (BFloatTextField)ftfeProportionalBandCool.ctrl;
    ftfeProportionalBandHeat = (BFTextFieldEx)ui.get("ftfe_ProportionalBandHeat");
    ftfProportionalBandHeat = (BFloatTextField)ftfeProportionalBandHeat.ctrl;
    itfeResetTimeCool = (BITextFieldEx)ui.get("itfe_ResetTimeCool");
    itfResetTimeCool = (BIntegerTextField)itfeResetTimeCool.ctrl;
    itfeResetTimeHeat = (BITextFieldEx)ui.get("itfe_ResetTimeHeat");
    itfResetTimeHeat = (BIntegerTextField)itfeResetTimeHeat.ctrl;
    itfeDerivativeTimeCool = (BITextFieldEx)ui.get("itfe_DerivativeTimeCool");
    itfDerivativeTimeCool = (BIntegerTextField)itfeDerivativeTimeCool.ctrl;
    itfeDerivativeTimeHeat = (BITextFieldEx)ui.get("itfe_DerivativeTimeHeat");
    itfDerivativeTimeHeat = (BIntegerTextField)itfeDerivativeTimeHeat.ctrl;
    ftfeBoostTempCool = (BFTextFieldEx)ui.get("ftfe_BoostTempCool");
    ftfBoostTempCool = (BFloatTextField)ftfeBoostTempCool.ctrl;
    ftfeBoostTempHeat = (BFTextFieldEx)ui.get("ftfe_BoostTempHeat");
    ftfBoostTempHeat = (BFloatTextField)ftfeBoostTempHeat.ctrl;

    // Unit labels sit next to their fields; reset fills them with the unit text for the same
    // iUnitConversion that the values use.
    lbeProportionalBandCoolUnit = (BLabelEx)ui.get("lbe_ProportionalBandCoolUnit");
    lbProportionalBandCoolUnit = (BLabel)lbeProportionalBandCoolUnit.ctrl;

    lbeProportionalBandHeatUnit = (BLabelEx)ui.get("lbe_ProportionalBandHeatUnit");
    lbProportionalBandHeatUnit = (BLabel)lbeProportionalBandHeatUnit.ctrl;
    
    lbeBoostTempUnitCool = (BLabelEx)ui.get("lbe_BoostTempUnitCool");
    lbBoostTempUnitCool = (BLabel)lbeBoostTempUnitCool.ctrl;
    lbeBoostTempUnitHeat = (BLabelEx)ui.get("lbe_BoostTempUnitHeat");
    lbBoostTempUnitHeat = (BLabel)lbeBoostTempUnitHeat.ctrl;
    
    lbeResetTimeUnitCool = (BLabelEx)ui.get("lbe_ResetTimeUnitCool");
    lbResetTimeUnitCool = (BLabel)lbeResetTimeUnitCool.ctrl;    
    lbeResetTimeUnitHeat = (BLabelEx)ui.get("lbe_ResetTimeUnitHeat");
    lbResetTimeUnitHeat = (BLabel)lbeResetTimeUnitHeat.ctrl;
    
    lbeDerivativeTimeUnitCool = (BLabelEx)ui.get("lbe_DerivativeTimeUnitCool");
    lbDerivativeTimeUnitCool = (BLabel)lbeDerivativeTimeUnitCool.ctrl;
    lbeDerivativeTimeUnitHeat = (BLabelEx)ui.get("lbe_DerivativeTimeUnitHeat");
    lbDerivativeTimeUnitHeat = (BLabel)lbeDerivativeTimeUnitHeat.ctrl;
    
    // The two output-mode dropdowns are only read, by EnablePidAsPerOutputMode1 and
    // EnablePidAsPerOutputMode2, and never changed here.
    eddeOutputMode1 = (BEnumDropDownEx)ui.get("edde_OutputMode1");
    eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;
    eddeOutputMode2 = (BEnumDropDownEx)ui.get("edde_OutputMode2");
    eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;    
    
  }

  /**
   * Fills every field from the gains NV in the unit system chosen by
   * BCHCContainer.iUnitConversion, along with its precision, its range check and its unit label.
   */
  public void reset() throws Exception
  {
	System.out.println("Reset Pid called.....");
    //Set current values of PID coeffecient in UI
    BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncGains);
    // The setNV call above must come first: getValue, getPrecision, getLowerLimit, getUpperLimit
    // and getUnit all take only a name and read from whatever NV the shared utility currently
    // points at.
    ftfProportionalBandCool.setText(BCHCContainer.nvUtilLnmlObj.getValue("siPidCoolXp",BCHCContainer.iUnitConversion));
    
	// The float fields get a precision check from the NV data, so typed input is held to the
	// number of decimals that the data allows.
	ftfProportionalBandCool.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siPidCoolXp"));

    // Limits come back as strings, and Float.parseFloat turns them into numbers; a string that
    // can't be parsed throws NumberFormatException out of reset, and the fields after this point
    // stay unfilled.
    float low = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolXp",BCHCContainer.iUnitConversion));
	float high = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolXp",BCHCContainer.iUnitConversion));
	// The third argument is a display name looked up in the lexicon, passed to the field with its
	// limits.
	ftfProportionalBandCool.setLimitCheck(low,high,getTextFromLexicon("Cool Proportional Band"));
    
    // The unit follows the same iUnitConversion as the value and limits, so the label matches the
    // numbers shown beside it.
    lbProportionalBandCoolUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidCoolXp",BCHCContainer.iUnitConversion).toString());

    ftfProportionalBandHeat.setText(BCHCContainer.nvUtilLnmlObj.getValue("siPidHeatXp",BCHCContainer.iUnitConversion));
	ftfProportionalBandHeat.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siPidHeatXp"));

    low = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatXp",BCHCContainer.iUnitConversion));
	high = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatXp",BCHCContainer.iUnitConversion));
	ftfProportionalBandHeat.setLimitCheck(low,high,getTextFromLexicon("Heat Proportional Band"));
    
    lbProportionalBandHeatUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidHeatXp",BCHCContainer.iUnitConversion).toString());
    
    // The reset and derivative times use integer fields, so each value and limit is parsed as a
    // float and then cast to int.
    String time=null;
    // The cast truncates toward zero: "12.7" shows as 12 and "-3.9" as -3, so any fraction in the
    // stored value is lost on display.
    int longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siPidCoolTn",BCHCContainer.iUnitConversion));
    time = String.valueOf(longtime);
    itfResetTimeCool.setText(time);

    // The variable longtime is reused here for the lower limit, and both limits are truncated too:
    // a range of "0.5".."9.9" becomes 0..9.
    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTn",BCHCContainer.iUnitConversion));
	int highTime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTn",BCHCContainer.iUnitConversion));
	itfResetTimeCool.setLimitCheck(longtime,highTime,getTextFromLexicon("Cool Reset Time"));
    
    lbResetTimeUnitCool.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidCoolTn",BCHCContainer.iUnitConversion).toString());

    // The heat reset time repeats the cool steps with the siPidHeatTn names.
    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siPidHeatTn",BCHCContainer.iUnitConversion));
    time = String.valueOf(longtime);
    itfResetTimeHeat.setText(time);

    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTn",BCHCContainer.iUnitConversion));
	highTime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTn",BCHCContainer.iUnitConversion));
	itfResetTimeHeat.setLimitCheck(longtime,highTime,getTextFromLexicon("Heat Reset Time"));
    
    lbResetTimeUnitHeat.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidHeatTn",BCHCContainer.iUnitConversion).toString());

    // The derivative times repeat the same steps for siPidCoolTv and siPidHeatTv.
    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siPidCoolTv",BCHCContainer.iUnitConversion));
    time = String.valueOf(longtime);
    itfDerivativeTimeCool.setText(time);
    
    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTv",BCHCContainer.iUnitConversion));
	highTime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTv",BCHCContainer.iUnitConversion));
	itfDerivativeTimeCool.setLimitCheck(longtime,highTime,getTextFromLexicon("Cool Derivative Time"));

    lbDerivativeTimeUnitCool.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidCoolTv",BCHCContainer.iUnitConversion).toString());

    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siPidHeatTv",BCHCContainer.iUnitConversion));
    time = String.valueOf(longtime);
    itfDerivativeTimeHeat.setText(time);
    
    longtime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTv",BCHCContainer.iUnitConversion));
	highTime = (int)Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTv",BCHCContainer.iUnitConversion));
	itfDerivativeTimeHeat.setLimitCheck(longtime,highTime,getTextFromLexicon("Heat Derivative Time"));

    lbDerivativeTimeUnitHeat.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siPidHeatTv",BCHCContainer.iUnitConversion).toString());
    
    // The boost temperatures go back to float fields, with a precision check like the proportional
    // bands.
    ftfBoostTempCool.setText(BCHCContainer.nvUtilLnmlObj.getValue("siBoostCool",BCHCContainer.iUnitConversion));
    ftfBoostTempCool.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siBoostCool"));

    // The boost limits stay floats, as the field accepts decimals: a range of 0.5..9.5 is checked
    // as it is.
    float boostLow = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siBoostCool",BCHCContainer.iUnitConversion));
	float boostHigh = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siBoostCool",BCHCContainer.iUnitConversion));
	ftfBoostTempCool.setLimitCheck(boostLow,boostHigh,getTextFromLexicon("Cool Boost Temp"));
    
    lbBoostTempUnitCool.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siBoostCool",BCHCContainer.iUnitConversion).toString());

    // The heat boost repeats the cool boost steps with siBoostHeat.
    ftfBoostTempHeat.setText(BCHCContainer.nvUtilLnmlObj.getValue("siBoostHeat",BCHCContainer.iUnitConversion));
    ftfBoostTempHeat.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siBoostHeat"));

    boostLow = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("siBoostHeat",BCHCContainer.iUnitConversion));
	boostHigh = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("siBoostHeat",BCHCContainer.iUnitConversion));
	ftfBoostTempHeat.setLimitCheck(boostLow,boostHigh,getTextFromLexicon("Heat Boost Temp"));
    
    lbBoostTempUnitHeat.setText(BCHCContainer.nvUtilLnmlObj.getUnit("siBoostHeat",BCHCContainer.iUnitConversion).toString());
  }

  /**
   * Writes each field's text back into the gains NV by name, passing iUnitConversion so each value
   * is taken in the same unit system that reset used to display it.
   */
  public void save() throws Exception
  {
	 //Set UI PID values in nv.
	BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncGains);
    // Each write is separate: if a text doesn't parse (an empty field, say), NumberFormatException
    // stops save partway, and the writes before it have already happened.
    BCHCContainer.nvUtilLnmlObj.setInNative("siPidCoolXp",Float.parseFloat(ftfProportionalBandCool.getText()),BCHCContainer.iUnitConversion);
    BCHCContainer.nvUtilLnmlObj.setInNative("siPidHeatXp",Float.parseFloat(ftfProportionalBandHeat.getText()),BCHCContainer.iUnitConversion);
    
    // The integer fields are read back through Float.parseFloat, so setInNative receives a float
    // for these as well.
    BCHCContainer.nvUtilLnmlObj.setInNative("siPidCoolTn",Float.parseFloat(itfResetTimeCool.getText()),BCHCContainer.iUnitConversion);
    BCHCContainer.nvUtilLnmlObj.setInNative("siPidHeatTn",Float.parseFloat(itfResetTimeHeat.getText()),BCHCContainer.iUnitConversion);

    BCHCContainer.nvUtilLnmlObj.setInNative("siPidCoolTv",Float.parseFloat(itfDerivativeTimeCool.getText()),BCHCContainer.iUnitConversion);
    BCHCContainer.nvUtilLnmlObj.setInNative("siPidHeatTv",Float.parseFloat(itfDerivativeTimeHeat.getText()),BCHCContainer.iUnitConversion);
    
    BCHCContainer.nvUtilLnmlObj.setInNative("siBoostCool",Float.parseFloat(ftfBoostTempCool.getText()),BCHCContainer.iUnitConversion);
    BCHCContainer.nvUtilLnmlObj.setInNative("siBoostHeat",Float.parseFloat(ftfBoostTempHeat.getText()),BCHCContainer.iUnitConversion);
  }

  /**
   * Sets which fields are enabled on entry; the mode-2 pass runs after mode 1, so where both touch
   * the same field, the mode-2 result is the one that stays.
   */
  public void load() throws StepContainerException
  {    
	 //Enable the PID fields according to the selected output modes.
	 EnablePidAsPerOutputMode1();
	 EnablePidAsPerOutputMode2();
  }
  
  /**
   * Decides by output mode 1 first: ordinal 0 enables the cool group, 1 the heat group and 2 both.
   * For any other value it falls back to mode 2: 0 disables heat, 1 disables cool and -1 disables
   * both. For example, mode 1 = -1 with mode 2 = 1 disables only the cool group.
   */
  public void EnablePidAsPerOutputMode1()
  {
	  // The first three branches only enable fields and never disable the other group, so with
	  // mode 1 = 0 the heat fields keep whatever state they already had.
	  if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
		{
		    ftfProportionalBandCool.setEnabled(true);
			itfResetTimeCool.setEnabled(true);
		    itfDerivativeTimeCool.setEnabled(true);
			ftfBoostTempCool.setEnabled(true);
		}
	    else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandHeat.setEnabled(true);
			itfResetTimeHeat.setEnabled(true);
			itfDerivativeTimeHeat.setEnabled(true);
		    ftfBoostTempHeat.setEnabled(true);
		}
	    else if(2 == eddOutputMode1.getSelectedOrdinalFromList())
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
	    else if(0 == eddOutputMode2.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandHeat.setEnabled(false);
			itfResetTimeHeat.setEnabled(false);
			itfDerivativeTimeHeat.setEnabled(false);
		    ftfBoostTempHeat.setEnabled(false);
		}
	    else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandCool.setEnabled(false);
			itfResetTimeCool.setEnabled(false);
		    itfDerivativeTimeCool.setEnabled(false);
			ftfBoostTempCool.setEnabled(false);
		}
	    else if( -1 == eddOutputMode2.getSelectedOrdinalFromList())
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
	    	eddOutputMode2.getSelectedOrdinalFromList();
	    }
  }
  
  /**
   * Mirrors the mode-1 method with the dropdowns swapped. Trace for load with mode 1 = 0 and mode
   * 2 = -1: the first pass enables cool; this pass skips to the mode-1 fallback, where mode 1 = 0
   * disables heat; the result is cool enabled and heat disabled.
   */
  public void EnablePidAsPerOutputMode2()
  {
	  // Ordinals 0, 1 and 2 stand for the same groups here as in the mode-1 method, so a change to
	  // that mapping must be made in both methods.
	  if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
		{
		    ftfProportionalBandCool.setEnabled(true);
			itfResetTimeCool.setEnabled(true);
		    itfDerivativeTimeCool.setEnabled(true);
			ftfBoostTempCool.setEnabled(true);
		}
	    else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandHeat.setEnabled(true);
			itfResetTimeHeat.setEnabled(true);
			itfDerivativeTimeHeat.setEnabled(true);
		    ftfBoostTempHeat.setEnabled(true);
		}
	    else if(2 == eddOutputMode2.getSelectedOrdinalFromList())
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
	    else if(0 == eddOutputMode1.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandHeat.setEnabled(false);
			itfResetTimeHeat.setEnabled(false);
			itfDerivativeTimeHeat.setEnabled(false);
		    ftfBoostTempHeat.setEnabled(false);
		}
	    else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
		    ftfProportionalBandCool.setEnabled(false);
			itfResetTimeCool.setEnabled(false);
		    itfDerivativeTimeCool.setEnabled(false);
			ftfBoostTempCool.setEnabled(false);
		}
	    else if( -1 == eddOutputMode1.getSelectedOrdinalFromList())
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
   * Calls validateRange on each field in a fixed order against the limits that reset set, so reset
   * must have run on this pane before unload can give meaningful checks.
   */
  public void unload() throws StepContainerException
  {
	  ftfProportionalBandCool.validateRange();
	  ftfProportionalBandHeat.validateRange();
	  itfResetTimeCool.validateRange();
	  itfResetTimeHeat.validateRange();
	  itfDerivativeTimeCool.validateRange();
	  itfDerivativeTimeHeat.validateRange();
	  ftfBoostTempCool.validateRange();
	  ftfBoostTempHeat.validateRange();
  }

  
  /**
   * Resolves a display name through the pane's lexicon, so the names passed to setLimitCheck
   * appear as localized text.
   */
  private final String getTextFromLexicon(String key)
  {
	  return getLexicon().getText(key);
  }
  
  /**
   * The fields are set only by makeStaticReferences and are null until it runs.
   */
  private BFTextFieldEx ftfeProportionalBandCool;
  private BFTextFieldEx ftfeProportionalBandHeat;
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
  
  /**
   * Label pairs follow the same wrapper-and-ctrl pattern as the text fields.
   */
  private BLabelEx lbeProportionalBandCoolUnit;
  private BLabelEx lbeProportionalBandHeatUnit;
  private BLabel lbProportionalBandCoolUnit;
  private BLabel lbProportionalBandHeatUnit;
  private BLabelEx lbeResetTimeUnitCool;
  private BLabelEx lbeResetTimeUnitHeat;
  private BLabel lbResetTimeUnitCool;
  private BLabel lbResetTimeUnitHeat;
  private BLabelEx lbeDerivativeTimeUnitCool;
  private BLabelEx lbeDerivativeTimeUnitHeat;
  private BLabel lbDerivativeTimeUnitCool;
  private BLabel lbDerivativeTimeUnitHeat;
  private BLabelEx lbeBoostTempUnitCool;
  private BLabelEx lbeBoostTempUnitHeat;
  private BLabel lbBoostTempUnitCool;
  private BLabel lbBoostTempUnitHeat;
  
  /**
   * The dropdowns are read as ordinals through getSelectedOrdinalFromList, with -1 handled as its
   * own case by the enable methods.
   */
  private BEnumDropDown eddOutputMode1;
  private BEnumDropDown eddOutputMode2;
  private BEnumDropDownEx eddeOutputMode1;
  private BEnumDropDownEx eddeOutputMode2;
  
}
