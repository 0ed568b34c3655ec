/*
 * Wizard pane that edits the cool and heat PID settings of a fan coil unit: proportional band,
 * reset time, derivative time and boost temperature, each with a unit label. makeStaticReferences
 * binds the fields to named widgets and must run before any other method, because every other
 * method dereferences those fields. reset reads each setting's value, precision, limits and unit
 * from the static helper in BFCUContainer, converted according to its iUnitConversion flag. save
 * writes the edited texts back through the same helper. load enables or disables the setting
 * fields from three drop-down selections, and unload runs each field's range check.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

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

public class BFCUPidPane extends BPaneBase {
	
	/**
	 * Type handle for the Baja type system; getType returns it so the framework can identify
	 * instances of this pane.
	 */
	public static final Type TYPE = Sys.loadType(BFCUPidPane.class);

	public Type getType() { return TYPE; }
	

	/**
	 * Each setting has two fields: the Ex wrapper found by name on the layout widget, and the
	 * editing control taken from its ctrl field. After binding, only the inner controls are read
	 * or written.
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
	 * Unit labels, filled by reset from the helper's unit for the same setting, so they follow the
	 * unit conversion flag rather than a fixed unit.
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
	 * Drop-downs read only by load and the Enable methods. Their selected ordinals decide which
	 * cool and heat fields are switched on or off, and nothing in this pane writes them.
	 */
	private BEnumDropDownEx eddeOutputMode1;
	private BEnumDropDownEx eddeOutputMode2;
	private BEnumDropDownEx eddeRelay4;
	
	private BEnumDropDown eddOutputMode1; 	
	private BEnumDropDown eddOutputMode2; 	
	private BEnumDropDown eddRelay4;
	

	
	
	/**
	 * Looks up each wrapper by its layout name and keeps both the wrapper and its inner control.
	 * The names must match the layout exactly. If a child of another class sits under a name, the
	 * cast throws ClassCastException. Each pair is independent, so the order of the lookups does
	 * not matter.
	 */
	public void makeStaticReferences(BWidget w) 
	{
		
		ftfeProportionalBandCool = (BFTextFieldEx) w.get("ftfe_ProportionalBandCool");	
		ftfProportionalBandCool = (BFloatTextField) ftfeProportionalBandCool.ctrl;
		
		ftfeProportionalBandHeat = (BFTextFieldEx) w.get("ftfe_ProportionalBandHeat");	
		ftfProportionalBandHeat = (BFloatTextField) ftfeProportionalBandHeat.ctrl;
		
		itfeResetTimeCool = (BITextFieldEx) w.get("itfe_ResetTimeCool");
		itfResetTimeCool = (BIntegerTextField) itfeResetTimeCool.ctrl;
		
		itfeResetTimeHeat = (BITextFieldEx) w.get("itfe_ResetTimeHeat");
		itfResetTimeHeat = (BIntegerTextField) itfeResetTimeHeat.ctrl;
		
		itfeDerivativeTimeCool = (BITextFieldEx) w.get("itfe_DerivativeTimeCool");
		itfDerivativeTimeCool = (BIntegerTextField) itfeDerivativeTimeCool.ctrl;
		
		itfeDerivativeTimeHeat = (BITextFieldEx) w.get("itfe_DerivativeTimeHeat");
		itfDerivativeTimeHeat = (BIntegerTextField) itfeDerivativeTimeHeat.ctrl;
		
		ftfeBoostTempCool = (BFTextFieldEx) w.get("ftfe_BoostTempCool");	
		ftfBoostTempCool = (BFloatTextField) ftfeBoostTempCool.ctrl;
		
		ftfeBoostTempHeat = (BFTextFieldEx) w.get("ftfe_BoostTempHeat");	
		ftfBoostTempHeat = (BFloatTextField) ftfeBoostTempHeat.ctrl;
		
		lbeProportionalBandCoolUnit = (BLabelEx) w.get("lbe_ProportionalBandCoolUnit");	
		lbProportionalBandCoolUnit = (BLabel) lbeProportionalBandCoolUnit.ctrl;
		
		lbeProportionalBandHeatUnit = (BLabelEx) w.get("lbe_ProportionalBandHeatUnit");	
		lbProportionalBandHeatUnit = (BLabel) lbeProportionalBandHeatUnit.ctrl;
		
		lbeBoostTempUnitCool = (BLabelEx) w.get("lbe_BoostTempUnitCool");	
		lbBoostTempUnitCool = (BLabel) lbeBoostTempUnitCool.ctrl;
		
		lbeBoostTempUnitHeat = (BLabelEx) w.get("lbe_BoostTempUnitHeat");	
		lbBoostTempUnitHeat = (BLabel) lbeBoostTempUnitHeat.ctrl;
		
		lbeResetTimeUnitCool = (BLabelEx) w.get("lbe_ResetTimeUnitCool");	
		lbResetTimeUnitCool = (BLabel) lbeResetTimeUnitCool.ctrl;
		
		lbeResetTimeUnitHeat = (BLabelEx) w.get("lbe_ResetTimeUnitHeat");	
		lbResetTimeUnitHeat = (BLabel) lbeResetTimeUnitHeat.ctrl;
		
		lbeDerivativeTimeUnitCool = (BLabelEx) w.get("lbe_DerivativeTimeUnitCool");	
		lbDerivativeTimeUnitCool = (BLabel) lbeDerivativeTimeUnitCool.ctrl;
		
		lbeDerivativeTimeUnitHeat = (BLabelEx) w.get("lbe_DerivativeTimeUnitHeat");	
		lbDerivativeTimeUnitHeat = (BLabel) lbeDerivativeTimeUnitHeat.ctrl;
		
		eddeOutputMode1 = (BEnumDropDownEx) w.get("edde_OutputMode1");	
		eddOutputMode1 = (BEnumDropDown) eddeOutputMode1.ctrl;
		
		eddeOutputMode2 = (BEnumDropDownEx) w.get("edde_OutputMode2");	
		eddOutputMode2 = (BEnumDropDown) eddeOutputMode2.ctrl;
		
		eddeRelay4 = (BEnumDropDownEx) w.get("edde_Relay4");	
		eddRelay4 = (BEnumDropDown) eddeRelay4.ctrl;
		
	}
	

	/**
	 * Fills every field from the device data in the shared helper, following the same steps for
	 * each of the eight settings: set the text, set the decimal precision (float fields only), set
	 * the lower and upper limits with a lexicon label for messages, then set the unit label. If a
	 * value or limit string is not numeric, Float.parseFloat throws NumberFormatException, which
	 * ends the reset and leaves the later fields as they were.
	 */
	public void reset() throws Exception
	{
		System.out.println("Reset Pid called.....");
	
		// Selects ncGains on the shared helper before the lookups by name below. save does the
		// same, so both methods address the same set of named settings.
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncGains);
		
		// Float fields take the value text exactly as the helper returns it, unlike the integer
		// fields below. The precision passed to setPrecisionCheck comes from the same helper,
		// keyed by the same setting name.
		ftfProportionalBandCool.setText(BFCUContainer.nvUtilLnmlObj.getValue("siPidCoolXp",BFCUContainer.iUnitConversion));
		ftfProportionalBandCool.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siPidCoolXp"));
		float PidPrpBndCoolMin = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolXp",BFCUContainer.iUnitConversion));
		float PidPrpBndCoolMax= Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolXp",BFCUContainer.iUnitConversion));
		ftfProportionalBandCool.setLimitCheck(PidPrpBndCoolMin,PidPrpBndCoolMax, getTextFromLexicon("Cool Proportional Band"));
		lbProportionalBandCoolUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidCoolXp", BFCUContainer.iUnitConversion).toString());

		
		ftfProportionalBandHeat.setText(BFCUContainer.nvUtilLnmlObj.getValue("siPidHeatXp",BFCUContainer.iUnitConversion));
		ftfProportionalBandHeat.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siPidHeatXp"));
		float PidPrpBndHeatMin = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatXp",BFCUContainer.iUnitConversion));
		float PidPrpBndHeatMax= Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatXp",BFCUContainer.iUnitConversion));
		ftfProportionalBandHeat.setLimitCheck(PidPrpBndHeatMin,PidPrpBndHeatMax, getTextFromLexicon("Heat Proportional Band"));
		lbProportionalBandHeatUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidHeatXp", BFCUContainer.iUnitConversion).toString());
		
		
		// Integer fields receive the parsed value cast to int, which truncates toward zero: "12.7"
		// shows as 12 and "-3.9" as -3. The limits below are truncated the same way, so an upper
		// limit of 25.5 becomes 25 and 25.5 would then fall outside the check.
		int PidCoolTnvalue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siPidCoolTn",BFCUContainer.iUnitConversion));
		itfResetTimeCool.setText(String.valueOf(PidCoolTnvalue));
		int PidCoolTnMin = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTn",BFCUContainer.iUnitConversion));
		int PidCoolTnMax= (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTn",BFCUContainer.iUnitConversion));
		itfResetTimeCool.setLimitCheck(PidCoolTnMin,PidCoolTnMax,getTextFromLexicon("Cool Reset Time"));
		lbResetTimeUnitCool.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidCoolTn", BFCUContainer.iUnitConversion).toString());
		
		int PidHeatTnvalue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siPidHeatTn",BFCUContainer.iUnitConversion));
		itfResetTimeHeat.setText(String.valueOf(PidHeatTnvalue));
		
		int PidHeatTnMin =  (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTn",BFCUContainer.iUnitConversion));
		int PidHeatTnMax=  (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTn",BFCUContainer.iUnitConversion));
		itfResetTimeHeat.setLimitCheck(PidHeatTnMin,PidHeatTnMax,getTextFromLexicon("Heat Reset Time"));
		lbResetTimeUnitHeat.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidHeatTn", BFCUContainer.iUnitConversion).toString());
		
		
		int PidCoolTvvalue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siPidCoolTv",BFCUContainer.iUnitConversion));
		itfDerivativeTimeCool.setText(String.valueOf(PidCoolTvvalue));
		int PidCoolTvMin = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidCoolTv",BFCUContainer.iUnitConversion));
		int PidCoolTvMax= (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidCoolTv",BFCUContainer.iUnitConversion));
		itfDerivativeTimeCool.setLimitCheck(PidCoolTvMin,PidCoolTvMax,getTextFromLexicon("Cool Derivative Time"));
		lbDerivativeTimeUnitCool.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidCoolTv", BFCUContainer.iUnitConversion).toString());

		int PidHeatTvvalue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siPidHeatTv",BFCUContainer.iUnitConversion));
		itfDerivativeTimeHeat.setText(String.valueOf(PidHeatTvvalue));
		
		int PidHeatTvMin =  (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siPidHeatTv",BFCUContainer.iUnitConversion));
		int PidHeatTvMax= (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siPidHeatTv",BFCUContainer.iUnitConversion));
		itfDerivativeTimeHeat.setLimitCheck(PidHeatTvMin,PidHeatTvMax,getTextFromLexicon("Heat Derivative Time"));
		lbDerivativeTimeUnitHeat.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siPidHeatTv", BFCUContainer.iUnitConversion).toString());


		ftfBoostTempCool.setText(BFCUContainer.nvUtilLnmlObj.getValue("siBoostCool",BFCUContainer.iUnitConversion));
		ftfBoostTempCool.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siBoostCool"));
		// These limits are kept as floats because the field accepts decimals. An upper limit of
		// 25.5 stays 25.5, so 25.5 falls inside the check.
		float PidCoolTempMin = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siBoostCool",BFCUContainer.iUnitConversion));
		float PidCoolTempMax= Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siBoostCool",BFCUContainer.iUnitConversion));
		ftfBoostTempCool.setLimitCheck(PidCoolTempMin,PidCoolTempMax,getTextFromLexicon("Cool Boost Temp"));
		lbBoostTempUnitCool.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siBoostCool", BFCUContainer.iUnitConversion).toString());

		ftfBoostTempHeat.setText(BFCUContainer.nvUtilLnmlObj.getValue("siBoostHeat",BFCUContainer.iUnitConversion));
		ftfBoostTempHeat.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siBoostHeat"));
		float PidHeatTempMin = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("siBoostHeat",BFCUContainer.iUnitConversion));
		float PidHeatTempMax=  Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("siBoostHeat",BFCUContainer.iUnitConversion));
		ftfBoostTempHeat.setLimitCheck(PidHeatTempMin,PidHeatTempMax, getTextFromLexicon("Heat Boost Temp"));
		lbBoostTempUnitHeat.setText(BFCUContainer.nvUtilLnmlObj.getUnit("siBoostHeat", BFCUContainer.iUnitConversion).toString());
		
	}
	/**
	 * Writes all eight field texts back through setInNative, using the same unit conversion flag
	 * that reset used, taking the cool then the heat value for each setting. No range check runs
	 * here; unload is where validateRange runs. An empty or non-numeric text throws
	 * NumberFormatException, and the settings after the failing one are not written.
	 */
	public void save() throws Exception 
	{
		
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncGains);
		
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidCoolXp",Float.parseFloat(ftfProportionalBandCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidHeatXp",Float.parseFloat(ftfProportionalBandHeat.getText()),BFCUContainer.iUnitConversion);
		// Integer fields are parsed with Float.parseFloat too, so the text "30" is written as
		// 30.0f.
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidCoolTn",Float.parseFloat(itfResetTimeCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidHeatTn",Float.parseFloat(itfResetTimeHeat.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidCoolTv",Float.parseFloat(itfDerivativeTimeCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siPidHeatTv",Float.parseFloat(itfDerivativeTimeHeat.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siBoostCool",Float.parseFloat(ftfBoostTempCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("siBoostHeat",Float.parseFloat(ftfBoostTempHeat.getText()),BFCUContainer.iUnitConversion);
		      	
	}
	
	
	/**
	 * The three print lines only log the current ordinals. The Enable calls then run in a fixed
	 * order: output mode 1, output mode 2, relay 4. A later call can override what an earlier one
	 * set. Fields that no matching branch touches keep whatever enabled state they already had.
	 */
	public void load() throws StepContainerException
	{
		
		System.out.println("out mode1 =   "+ eddOutputMode1.getSelectedOrdinalFromList());
		System.out.println("out mode2 =   "+ eddOutputMode2.getSelectedOrdinalFromList());
		System.out.println("Relay =   "+ eddRelay4.getSelectedOrdinalFromList());
		
		// Worked case: with mode 1 at ordinal 1 and mode 2 at -1, this call enables the heat
		// fields. The next call finds mode 2 outside 0..2, reaches its mode 1 == 1 branch and
		// disables the cool fields. Relay 4 at 0 then enables heat again, so heat ends enabled and
		// cool disabled.
		EnablePidAsPerOutputMode1();
		EnablePidAsPerOutputMode2();
		EnablePidAsPerRelay4();
	}
	
	// Enables or disables the cool/heat PID fields according to the output mode selections
	public void EnablePidAsPerOutputMode1()
		{
				// Branches are tried in order and only the first match runs. Ordinal 0 enables the
				// cool group, 1 the heat group and 2 both; none of these three disables anything.
				// Only when mode 1 is outside 0..2 does mode 2 matter: 0 disables heat, 1 disables
				// cool, and -1 disables both.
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
	
	// Same as EnablePidAsPerOutputMode1 with the roles of the two output modes swapped
	public void EnablePidAsPerOutputMode2()
	{
		// With mode 2 at 1, only the heat fields are enabled and mode 1 is never read. With mode 2
		// at 5 and mode 1 at 0, none of the first three branches match, so the mode 1 test
		// disables the four heat fields.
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
	 * Only ordinal 0 has an effect, enabling the four heat fields. Any other relay 4 ordinal
	 * leaves every field as the earlier calls in load left it. Because load calls this last,
	 * ordinal 0 keeps the heat fields enabled even if a mode test disabled them.
	 */
	public void EnablePidAsPerRelay4()
	{
		if (eddRelay4.getSelectedOrdinalFromList() == 0)
		{
			ftfProportionalBandHeat.setEnabled(true);
			itfResetTimeHeat.setEnabled(true);
			itfDerivativeTimeHeat.setEnabled(true);
			ftfBoostTempHeat.setEnabled(true);
		}
	}

	/**
	 * Runs validateRange on all eight controls, in the same order save writes them. If a check
	 * throws, the checks after it do not run. The drop-downs and unit labels are not checked.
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
	 * Looks up display text by key in this pane's lexicon. reset passes the result to
	 * setLimitCheck as the field name shown in limit messages.
	 */
	private final  String getTextFromLexicon(String name) {
		return (getLexicon().getText(name));
        }

}
