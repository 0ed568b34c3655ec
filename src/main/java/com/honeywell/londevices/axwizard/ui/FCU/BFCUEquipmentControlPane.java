/*
 * Runs a wizard page for the equipment-control settings of two outputs. It binds to widgets in a
 * loaded layout, fills them from settings held in static members of BFCUContainer, and sets which
 * fields are enabled and what the shared runtime label reads, based on the chosen output types and
 * modes. It then validates the page and writes the values back. makeStaticReferences must run
 * before any other method, because they all use the controls it stores; reset fills values before
 * load applies the enable rules. The methods share the current NV chosen on
 * BFCUContainer.nvUtilLnmlObj through setNV, so each group of reads or writes first switches to
 * ncConfig or ncCntrlSettings.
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
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * A wizard pane whose numeric values travel as strings from nvUtilLnmlObj. They are parsed with
 * Float.parseFloat and, for the integer fields, truncated to int before they are shown.
 */
public class BFCUEquipmentControlPane extends BPaneBase
{
	/**
	 * Each setting is held twice: the wrapper found in the layout by name, and the inner control
	 * taken from its ctrl field. All methods after makeStaticReferences read and write only the
	 * inner controls.
	 */
	private BEnumDropDownEx		eddeFanInterLock1;
	private BEnumDropDownEx		eddeFanInterLock2;
	private BEnumDropDownEx		eddeValveDirection1;
	private BEnumDropDownEx		eddeValveDirection2;
	private BEnumDropDown		eddFanInterLock1;
	private BEnumDropDown		eddFanInterLock2;
	private BEnumDropDown		eddValveDirection1;
	private BEnumDropDown		eddValveDirection2;
	
	/**
	 * Output mode and type per output; a mode ordinal of -1 is tested throughout to decide which
	 * fields of that output are enabled.
	 */
	private BEnumDropDownEx		eddeOutputMode1;
	private BEnumDropDownEx		eddeOutputMode2;
	private BEnumDropDownEx		eddeOutputType1;
	private BEnumDropDownEx		eddeOutputType2;
	
	private BEnumDropDown		eddOutputMode1;
	private BEnumDropDown		eddOutputMode2;
	private BEnumDropDown		eddOutputType1;
	private BEnumDropDown		eddOutputType2;
	
	/**
	 * The Relay4 selection switches the reheat fields on or off; the fan selection gates the
	 * interlock dropdowns.
	 */
	private BEnumDropDownEx   	eddeRelay4;
	private BEnumDropDownEx   	eddeFan;
	
	private BEnumDropDown   	eddRelay4;
	private BEnumDropDown   	eddFan;
	
	/**
	 * Minimum stage off time per output, range-checked 0..600 as set in reset.
	 */
	private BITextFieldEx		itfeMinStageOffTime1;
	private BITextFieldEx		itfeMinStageOffTime2;
	private BIntegerTextField	itfMinStageOffTime1;
	private BIntegerTextField	itfMinStageOffTime2;
	
	/**
	 * Valve runtime per output; its allowed range is set by setEquipCtrlOutput1/2 from the output
	 * type, not in reset.
	 */
	private BITextFieldEx		itfeValveRuntime1;
	private BITextFieldEx		itfeValveRuntime2;
	private BIntegerTextField	itfValveRuntime1;
	private BIntegerTextField	itfValveRuntime2;
	
	/**
	 * Zero and full positions, stored to PwmZeroPosn and PwmFullPosn. Their limits are set in
	 * validatePage, where zero is bounded above by full and full below by zero.
	 */
	private BITextFieldEx		itfeZero;
	private BITextFieldEx		itfeFull;
	private BIntegerTextField	itfZero;
	private BIntegerTextField	itfFull;
	
	/**
	 * Reheat values come from ncCntrlSettings, unlike the other numeric fields, which come from
	 * ncConfig.
	 */
	private BFTextFieldEx		ftfeReheatSwitchLevel;
	private BFTextFieldEx		ftfeReheatHysteresis;
	private BFloatTextField		ftfReheatSwitchLevel;
	private BFloatTextField		ftfReheatHysteresis;


	/**
	 * lbValveRuntime is one label shared by both outputs; its text also serves as the field name
	 * in the valve runtime limit checks.
	 */
	private BLabelEx			lbeValveRuntime;
	private BLabelEx			lbeValveRuntimeUnit1;
	private BLabelEx			lbeValveRuntimeUnit2;
	
	private BLabel				lbValveRuntime;
	private BLabel				lbValveRuntimeUnit1;
	private BLabel				lbValveRuntimeUnit2;
	
	/**
	 * Unit labels whose text is the unit string nvUtilLnmlObj reports for the matching value.
	 */
	private BLabelEx			lbeMinStageOffTimeUnit1;
	private BLabelEx			lbeMinStageOffTimeUnit2;
	
	private BLabel				lbMinStageOffTimeUnit1;
	private BLabel				lbMinStageOffTimeUnit2;
	
    /**
     * Registers this class with the Baja type system; getType returns it so the framework can
     * identify instances.
     */
    public static final Type TYPE =
        Sys.loadType(BFCUEquipmentControlPane.class);

    public Type getType()
    {
        return TYPE;
    }
    
	/**
	 * Looks up each wrapper in w by its layout name, casts it, and unwraps its ctrl into the
	 * matching control field. A wrapper of another class fails the cast with ClassCastException.
	 * Every other method depends on the fields set here, so this must run first.
	 */
	public void makeStaticReferences(BWidget w)
	{
		eddeFanInterLock1 	= (BEnumDropDownEx) w.get("edde_FanInterLock1");
		eddFanInterLock1 	= (BEnumDropDown) eddeFanInterLock1.ctrl;
		

		eddeFanInterLock2 	= (BEnumDropDownEx) w.get("edde_FanInterLock2");
		eddFanInterLock2	= (BEnumDropDown) eddeFanInterLock2.ctrl;
		
		eddeValveDirection1 = (BEnumDropDownEx) w.get("edde_ValveDirection1");
		eddValveDirection1  = (BEnumDropDown) eddeValveDirection1.ctrl;
		
		eddeValveDirection2 = (BEnumDropDownEx) w.get("edde_ValveDirection2");
		eddValveDirection2  = (BEnumDropDown) eddeValveDirection2.ctrl;
		
		itfeMinStageOffTime1 = (BITextFieldEx) w.get("itfe_MinStageOffTime1");
		itfMinStageOffTime1	 = (BIntegerTextField) itfeMinStageOffTime1.ctrl;
		itfeMinStageOffTime2 = (BITextFieldEx) w.get("itfe_MinStageOffTime2");
		itfMinStageOffTime2	 = (BIntegerTextField) itfeMinStageOffTime2.ctrl;
		
		itfeValveRuntime1 = (BITextFieldEx) w.get("itfe_ValveRuntime1");
		itfValveRuntime1  = (BIntegerTextField) itfeValveRuntime1.ctrl;
		itfeValveRuntime1 = (BITextFieldEx) w.get("itfe_ValveRuntime2");
		itfValveRuntime2  = (BIntegerTextField) itfeValveRuntime1.ctrl;
		
		lbeValveRuntime = (BLabelEx) w.get("lbe_ValveRuntime");
		lbValveRuntime  = (BLabel) lbeValveRuntime.ctrl;
		
		ftfeReheatSwitchLevel = (BFTextFieldEx) w.get("ftfe_ReheatSwitchLevel");
		ftfReheatSwitchLevel  = (BFloatTextField) ftfeReheatSwitchLevel.ctrl;
		
		ftfeReheatHysteresis = (BFTextFieldEx) w.get("ftfe_ReheatHysteresis");
		ftfReheatHysteresis  = (BFloatTextField) ftfeReheatHysteresis.ctrl;

		itfeZero	    = (BITextFieldEx) w.get("itfe_Zero");
		itfZero			= (BIntegerTextField) itfeZero.ctrl;
		itfeFull	    = (BITextFieldEx) w.get("itfe_Full");
		itfFull			= (BIntegerTextField) itfeFull.ctrl;
		
		
		lbeValveRuntimeUnit1 = (BLabelEx) w.get("lbe_ValveRuntimeUnit1");
		lbValveRuntimeUnit1  = (BLabel) lbeValveRuntimeUnit1.ctrl;
		lbeValveRuntimeUnit2 = (BLabelEx) w.get("lbe_ValveRuntimeUnit2");
		lbValveRuntimeUnit2  = (BLabel) lbeValveRuntimeUnit2.ctrl;
		
		lbeMinStageOffTimeUnit1 = (BLabelEx) w.get("lbe_MinStageOffTimeUnit1");
		lbMinStageOffTimeUnit1  = (BLabel) lbeMinStageOffTimeUnit1.ctrl;
		lbeMinStageOffTimeUnit2 = (BLabelEx) w.get("lbe_MinStageOffTimeUnit2");
		lbMinStageOffTimeUnit2  = (BLabel) lbeMinStageOffTimeUnit2.ctrl;
		
		eddeOutputMode1 			  = (BEnumDropDownEx) w.get("edde_OutputMode1");
		eddOutputMode1 				  = (BEnumDropDown) eddeOutputMode1.ctrl;
		
		eddeOutputMode2 			  = (BEnumDropDownEx) w.get("edde_OutputMode2");
		eddOutputMode2 				  = (BEnumDropDown) eddeOutputMode2.ctrl;
		
		eddeOutputType1 			  = (BEnumDropDownEx) w.get("edde_OutputType1");
		eddOutputType1 				  = (BEnumDropDown) eddeOutputType1.ctrl;
		
		eddeOutputType2 			  = (BEnumDropDownEx) w.get("edde_OutputType2");
		eddOutputType2 				  = (BEnumDropDown) eddeOutputType2.ctrl;
		
		eddeFan	= (BEnumDropDownEx) w.get("edde_Fan");
		eddFan			            = (BEnumDropDown) eddeFan.ctrl;
		
		eddeRelay4	= (BEnumDropDownEx) w.get("edde_Relay4");
		eddRelay4			            = (BEnumDropDown) eddeRelay4.ctrl;
	}
	

	/**
	 * Loads the page from stored settings. It selects ncConfig for the dropdown lists, stage off
	 * times, valve runtimes and zero/full, then selects ncCntrlSettings for the reheat values.
	 * Each value is read in the unit system chosen by BFCUContainer.iUnitConversion, and the units
	 * shown next to fields use the same flag.
	 */
	public void reset() throws Exception
	{	
		// setNV chooses which NV the following fillList, getValue and getUnit calls use, so it
		// must come before them.
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
		
		// Fills each dropdown's entries for the named field using BFCUContainer.lx.
		BFCUContainer.nvUtilLnmlObj.fillList("fanInterlock0",BFCUContainer.lx , eddFanInterLock1);
		BFCUContainer.nvUtilLnmlObj.fillList("fanInterlock1",BFCUContainer.lx , eddFanInterLock2);
		BFCUContainer.nvUtilLnmlObj.fillList("valveReverse0",BFCUContainer.lx , eddValveDirection1);
		BFCUContainer.nvUtilLnmlObj.fillList("valveReverse1",BFCUContainer.lx , eddValveDirection2);

		/*******************************************************************************
		 * Set MinStageOffTime value and limit check.
		 ******************************************************************************/
		int minStageOffTime;
		// The value comes back as a string. It is parsed as a float and cast to int, which
		// truncates toward zero, so "12.9" shows as 12. A non-numeric string throws
		// NumberFormatException out of reset.
		String minstageofftime = BFCUContainer.nvUtilLnmlObj.getValue("minStageOffTime0",BFCUContainer.iUnitConversion);
		minStageOffTime = (int)Float.parseFloat(minstageofftime);
		
		itfMinStageOffTime1.setText(String.valueOf(minStageOffTime));
		// The 0..600 range is fixed here rather than taken from NV limits; the lexicon text names
		// the field in the limit message.
		itfMinStageOffTime1.setLimitCheck(0,600,getTextFromLexicon("MinStageOffTime"));
		lbMinStageOffTimeUnit1.setText(BFCUContainer.nvUtilLnmlObj.getUnit("minStageOffTime0",BFCUContainer.iUnitConversion).toString());
		
		minstageofftime = BFCUContainer.nvUtilLnmlObj.getValue("minStageOffTime1",BFCUContainer.iUnitConversion);
		minStageOffTime = (int)Float.parseFloat(minstageofftime);
		
		itfMinStageOffTime2.setText(String.valueOf(minStageOffTime));
		itfMinStageOffTime2.setLimitCheck(0,600,getTextFromLexicon("MinStageOffTime"));
		lbMinStageOffTimeUnit2.setText(BFCUContainer.nvUtilLnmlObj.getUnit("minStageOffTime1",BFCUContainer.iUnitConversion).toString());
		/******************************************************************************
		 * Initialize the ValveRuntime fields.
		 *****************************************************************************/
		int cycleTime;
		// Valve runtime text is loaded with no range check; setEquipCtrlOutput1/2 add one once the
		// output types are known.
		String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime0",BFCUContainer.iUnitConversion);
		cycleTime = (int)Float.parseFloat(cycletime);
		
		itfValveRuntime1.setText(String.valueOf(cycleTime));
		
		cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime1",BFCUContainer.iUnitConversion);
		cycleTime = (int)Float.parseFloat(cycletime);
		
		itfValveRuntime2.setText(String.valueOf(cycleTime));
		
		
		lbValveRuntimeUnit1.setText(BFCUContainer.nvUtilLnmlObj.getUnit("cycleTime0",BFCUContainer.iUnitConversion).toString());
		lbValveRuntimeUnit2.setText(BFCUContainer.nvUtilLnmlObj.getUnit("cycleTime1",BFCUContainer.iUnitConversion).toString());
		
		
		/*****************************************************************************
		 * Initialize the zero and full position fields.
		 ****************************************************************************/
		int Zero;
		// Zero and full get only their text here; validatePage applies their limits.
		String zeroVal = BFCUContainer.nvUtilLnmlObj.getValue("PwmZeroPosn",BFCUContainer.iUnitConversion);
		Zero = (int)Float.parseFloat(zeroVal);
		itfZero.setText(String.valueOf(Zero));
		
		int Full;
		String fullVal = BFCUContainer.nvUtilLnmlObj.getValue("PwmFullPosn",BFCUContainer.iUnitConversion);
		Full = (int)Float.parseFloat(fullVal);
		itfFull.setText(String.valueOf(Full));
		
		// The reheat settings live in ncCntrlSettings. Without this switch, the lookups below
		// would go to ncConfig.
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);
		
		/*********************************************************************************
		 *  Set Reheat Switch level value and limit check.
		 *********************************************************************************/
		ftfReheatSwitchLevel.setText(BFCUContainer.nvUtilLnmlObj.getValue("reheatSwitchLevel",BFCUContainer.iUnitConversion));
		
		// Unlike the stage off time, these limits come from the NV metadata in converted units and
		// stay as floats. For example, limit strings "0" and "10" give a range of 0.0..10.0.
		float rsllowerlimit = (float)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("reheatSwitchLevel",BFCUContainer.iUnitConversion));
		float rslupperlimit = (float)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("reheatSwitchLevel",BFCUContainer.iUnitConversion));
		
		ftfReheatSwitchLevel.setLimitCheck(rsllowerlimit,rslupperlimit,this.getTextFromLexicon("reheatSwitchLevel"));
		// Adds a decimal precision rule taken from the NV for the same field.
		ftfReheatSwitchLevel.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("reheatSwitchLevel"));
		

		/*********************************************************************************
		 *  Set Reheat Hysteresis Level value and limit check.
		 *********************************************************************************/
		ftfReheatHysteresis.setText(BFCUContainer.nvUtilLnmlObj.getValue("reheatHysteresis",BFCUContainer.iUnitConversion));
		
		float rhllowerlimit = (float)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("reheatHysteresis",BFCUContainer.iUnitConversion));
		float rhlupperlimit = (float)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("reheatHysteresis",BFCUContainer.iUnitConversion));
		
		ftfReheatHysteresis.setLimitCheck(rhllowerlimit,rhlupperlimit,this.getTextFromLexicon("reheatHysteresis"));
		ftfReheatHysteresis.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("reheatHysteresis"));
	}

	/**
	 * Applies the enable and label rules to the loaded values. setEquipCtrlOutput2 runs last, so
	 * its writes to the shared lbValveRuntime, itfZero and itfFull are what remain visible after
	 * load.
	 */
	public void load() throws StepContainerException 
	{
		EnableDisableInterLockCombos();
		
		setReheatOptions();
		
		
		setEquipCtrlOutput1();
				
		setEquipCtrlOutput2();
	}
	
	/**
	 * Interlock dropdown n is enabled only when the fan ordinal is not 0 and output mode n's
	 * ordinal is not -1. With a fan ordinal of 0, both stay disabled whatever the modes are.
	 */
	void EnableDisableInterLockCombos()
	{
		int interLock1Index = eddFan.getSelectedOrdinalFromList();
		boolean flgInterLock1Enabled = false;
		boolean flgInterLock2Enabled = false;
		if(interLock1Index != 0)
		{
			if(-1 != eddOutputMode1.getSelectedOrdinalFromList())
				flgInterLock1Enabled = true;
			if(-1 != eddOutputMode2.getSelectedOrdinalFromList())
				flgInterLock2Enabled = true;
		}
		
		eddFanInterLock1.setEnabled(flgInterLock1Enabled);
		eddFanInterLock2.setEnabled(flgInterLock2Enabled);
	}

	/**
	 * Leaving the page only runs validatePage; any StepContainerException it raises passes to the
	 * caller.
	 */
	public void unload() throws StepContainerException 
	{
	   validatePage();
	}

	/**
	 * Checks fixed or previously set ranges first, then checks zero and full in two passes.
	 * Example: with NV limits 0..100 for both fields, zero 60 and full 40 pass the first pass. The
	 * second pass bounds zero to 0..40, so zero 60 fails that check.
	 */
	public void validatePage() throws StepContainerException
	{
		itfMinStageOffTime1.validateRange();
		itfMinStageOffTime2.validateRange();
		itfValveRuntime1.validateRange();
		itfValveRuntime2.validateRange();
		
		ftfReheatSwitchLevel.validateRange();
		ftfReheatHysteresis.validateRange();

		// The two comments below call the cross-bounded check the "two case" one, and the
		// NV-limits check the plain one.
		int zerolowerlimit,zeroupperlimit,fulllowerlimit,fullupperlimit;
		/*******************************************************************************
		 * Two case zero checklimit	based on full and full checklimit based on zero.
		 ******************************************************************************/
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
		
		int fullValue;
		int zeroValue;
		
		// NV limit strings are parsed as floats and truncated to int, because itfZero and itfFull
		// take integer limits.
		zerolowerlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn",BFCUContainer.iUnitConversion));
		zeroupperlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("PwmZeroPosn",BFCUContainer.iUnitConversion));
			
		itfZero.setLimitCheck(zerolowerlimit,zeroupperlimit,this.getTextFromLexicon("Zero"));
		
		fulllowerlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("PwmFullPosn",BFCUContainer.iUnitConversion));
		fullupperlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn",BFCUContainer.iUnitConversion));

		itfFull.setLimitCheck(fulllowerlimit,fullupperlimit,this.getTextFromLexicon("Full"));
		
		// This pass checks each value against its own NV limits before its text is parsed and used
		// as the other field's bound below.
		itfZero.validateRange();
		itfFull.validateRange();
		
		/*******************************************************************************
		 * Validation and limit check for the zero and full fields.
		 ******************************************************************************/
		zerolowerlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn",BFCUContainer.iUnitConversion));
		// The full field's current text becomes zero's upper bound. For example, full "80" limits
		// zero to [zero lower limit, 80].
		fullValue = (int) Float.parseFloat(itfFull.getText());
		itfZero.setLimitCheck(zerolowerlimit,fullValue,this.getTextFromLexicon("Zero"));
		
		// The zero field's current text becomes full's lower bound, so together the two checks
		// require zero <= full.
		zeroValue = (int) Float.parseFloat(itfZero.getText());
		fullupperlimit = (int) Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn",BFCUContainer.iUnitConversion));
		itfFull.setLimitCheck(zeroValue,fullupperlimit,this.getTextFromLexicon("Full"));
		
		itfZero.validateRange();
		itfFull.validateRange();
		
	}

	/**
	 * Writes the page back. It writes ncConfig values first, then switches to ncCntrlSettings for
	 * the reheat pair; the setNV calls must stay between the groups. Field text is parsed with
	 * Float.parseFloat, so non-numeric text throws NumberFormatException partway through, after
	 * the earlier writes have already been made.
	 */
	public void save() throws Exception
	{
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
		
		
		// Stores the ordinal the dropdown reports, including -1 if it reports that.
		BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("fanInterlock0", eddFanInterLock1.getSelectedOrdinalFromList());
	
		BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("fanInterlock1", eddFanInterLock2.getSelectedOrdinalFromList());
		
		BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse0", eddValveDirection1.getSelectedOrdinalFromList());
		
	   	BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse1", eddValveDirection2.getSelectedOrdinalFromList());
		
		// Each value is passed with the same iUnitConversion flag used when it was read in reset,
		// so the stored value matches the units the user edited.
		BFCUContainer.nvUtilLnmlObj.setInNative("minStageOffTime0",Float.parseFloat(itfMinStageOffTime1.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("minStageOffTime1",Float.parseFloat(itfMinStageOffTime2.getText()),BFCUContainer.iUnitConversion);
		
		BFCUContainer.nvUtilLnmlObj.setInNative("cycleTime0",Float.parseFloat(itfValveRuntime1.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("cycleTime1",Float.parseFloat(itfValveRuntime2.getText()),BFCUContainer.iUnitConversion);		
		
		BFCUContainer.nvUtilLnmlObj.setInNative("PwmZeroPosn",Float.parseFloat(itfZero.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("PwmFullPosn",Float.parseFloat(itfFull.getText()),BFCUContainer.iUnitConversion);

		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);
		
		// The reheat values are written from the field text, even when setReheatOptions has
		// disabled these fields.
		BFCUContainer.nvUtilLnmlObj.setInNative("reheatSwitchLevel",Float.parseFloat(ftfReheatSwitchLevel.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("reheatHysteresis",Float.parseFloat(ftfReheatHysteresis.getText()),BFCUContainer.iUnitConversion);
	}
	
	/**
	 * The reheat fields can be edited only when the Relay4 ordinal is 0. Any other ordinal,
	 * including -1, disables both.
	 */
	public void setReheatOptions()
	{
		int index = eddRelay4.getSelectedOrdinalFromList();
		
		if(index == 0)
		{
			ftfReheatSwitchLevel.setEnabled(true);
			ftfReheatHysteresis.setEnabled(true);
			
		}
		else
		{
			ftfReheatSwitchLevel.setEnabled(false);
			ftfReheatHysteresis.setEnabled(false);
		}
		
	}

	/**
	 * Sets the UI state driven by output 1's type. The outer branch groups type ordinals 0/6, 1-3,
	 * 4 and 5. The inner switch on output 2's type picks the combined text of the shared runtime
	 * label and whether zero/full are enabled. Output 1's mode then enables or disables its own
	 * fields. Finally, valve runtime 1 gets a type-dependent range and is reset to the stored
	 * cycleTime0 if it falls outside. Type ordinals outside 0..6 only show an error dialog.
	 */
	public void setEquipCtrlOutput1() throws StepContainerException
	{			
		// Types 0 and 6 get identical handling here and in every inner switch.
		if(eddOutputType1.getSelectedOrdinalFromList() == 0 || 6 == eddOutputType1.getSelectedOrdinalFromList())
		{
			switch(eddOutputType2.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime/Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime/PWM Period"));
					
					// Zero/full become editable only when output 2 is type 4 and output 2's mode
					// ordinal is not -1.
					if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	 itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	 itfFull.setEnabled(true);
					}
				break;

				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
			}
			
			// The two mode tests are exact opposites, so exactly one of them applies. Here the
			// valve direction and runtime are editable, and the stage off time is not.
			if(-1 != eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(true);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(true);
			}
			
			if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(false);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(false);
				
				// When neither output's mode is set, the label reads NotUsed and zero/full are
				// disabled, overriding the switch above.
				if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			// Types 0, 6, 4 and 5 allow a runtime of 20..600, while types 1-3 allow 0..1200. The
			// label text names the field in the message, so this call must follow the label
			// updates.
			itfValveRuntime1.setLimitCheck(20, 600,lbValveRuntime.getText());
			// An out-of-range value is replaced with the stored cycleTime0. For example, 900
			// entered under type 1 (0..1200) reverts when the type changes to 0 (20..600). The
			// shared NV is left pointing at ncConfig.
			if(!itfValveRuntime1.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime0",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime1.setText(String.valueOf(cycleTime));
			}
			
		}
		
		else if(1 == eddOutputType1.getSelectedOrdinalFromList() || 2 == eddOutputType1.getSelectedOrdinalFromList() || 3 == eddOutputType1.getSelectedOrdinalFromList())
		{			
			// Inner ordinals outside 0..6 match no case and leave the label and zero/full as they
			// were.
			switch(eddOutputType2.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time/Valve Runtime"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time/PWM Period"));
					

					if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	itfFull.setEnabled(true);
					}
				break;
				}

			// For types 1-3, the stage off time is editable and the valve direction is not.
			if(-1 != eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(false);
				itfMinStageOffTime1.setEnabled(true);
				itfValveRuntime1.setEnabled(true);
			}
			
			if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(false);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(false);
				
				if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			// Range for types 1-3, from the stage on time wording of the label.
			itfValveRuntime1.setLimitCheck(0, 1200,lbValveRuntime.getText());
			if(!itfValveRuntime1.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime0",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime1.setText(String.valueOf(cycleTime));
			}
		}
		
		else if(4 == eddOutputType1.getSelectedOrdinalFromList())
		{
			// For type 4, the inner switch sets only the label; the zero/full state is decided by
			// output 1's own mode below.
			switch(eddOutputType2.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period/Valve Runtime"));
				break;
				
				case 1:
				case 2:
				case 3:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period/Min Stage On Time"));
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period"));
				break;
				
				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
				break;
			}
			
			if(-1 != eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(true);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(true);
				// Zero/full are enabled whenever output 1 is type 4 with a mode set, whatever
				// output 2's type is.
				itfZero.setEnabled(true);	itfFull.setEnabled(true);
			}
			
			if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(false);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(false);
				
				if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			itfValveRuntime1.setLimitCheck(20, 600,lbValveRuntime.getText());
			if(!itfValveRuntime1.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime0",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime1.setText(String.valueOf(cycleTime));
			}
			
		}

		else if(5 == eddOutputType1.getSelectedOrdinalFromList())
		{
			// For type 5, the inner switch sets only zero/full, enabling them only when output 2
			// is type 4 with a mode set. The label is then fixed to Min Stage On Time.
			switch(eddOutputType2.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
				case 5:
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	itfFull.setEnabled(true);
					}
				break;
				}
			
			lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
			
			// For type 5, valve runtime 1 stays disabled even with a mode set, yet the range check
			// below still runs on its text.
			if(-1 != eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(true);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(false);
			}
			
			if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
			{
				eddValveDirection1.setEnabled(false);
				itfMinStageOffTime1.setEnabled(false);
				itfValveRuntime1.setEnabled(false);
				
				if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			itfValveRuntime1.setLimitCheck(20, 600,lbValveRuntime.getText());
			if(!itfValveRuntime1.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime0",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime1.setText(String.valueOf(cycleTime));
			}
		}

		else
		{
			// Shown for any type ordinal outside 0..6, including -1, and leaves every field as it
			// was.
			BDialog.message(null, "Error Ordinal Mismatch...");
		}
	}

	/**
	 * Mirrors setEquipCtrlOutput1 with the outputs' roles swapped: the outer branch uses output
	 * 2's type, the inner switch uses output 1's, and the label halves swap order. Because load
	 * calls this last, its label text and zero/full state override those from setEquipCtrlOutput1.
	 */
	public void setEquipCtrlOutput2() throws StepContainerException 
	{
		if(eddOutputType2.getSelectedOrdinalFromList() == 0 || 6 == eddOutputType2.getSelectedOrdinalFromList())
		{
			switch(eddOutputType1.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time/Valve Runtime"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period/Valve Runtime"));
					
					// Zero/full are editable only when output 1 is type 4 and output 1's mode
					// ordinal is not -1.
					if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	itfFull.setEnabled(true);
					}
				break;

				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
			}
			
			// Output 2's own fields follow its own mode. The valve direction and runtime are
			// enabled, and the stage off time is not.
			if(-1 != eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(true);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(true);
			}
			
			if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(false);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(false);
				
				// NotUsed appears only when neither output's mode is set.
				if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			// Same 20..600 range as for output 1, with a fallback to the stored cycleTime1 instead
			// of cycleTime0.
			itfValveRuntime2.setLimitCheck(20, 600,lbValveRuntime.getText());
			if(!itfValveRuntime2.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime1",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime2.setText(String.valueOf(cycleTime));
			}
			
		}
		
		else if(1 == eddOutputType2.getSelectedOrdinalFromList() || 2 == eddOutputType2.getSelectedOrdinalFromList() || 3 == eddOutputType2.getSelectedOrdinalFromList())
		{			
			switch(eddOutputType1.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime/Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period/Min Stage On Time"));
					
					if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	itfFull.setEnabled(true);
					}	
				break;
				}

			if(-1 != eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(false);
				// For types 1-3, output 2's stage off time is editable and its valve direction is
				// not.
				itfMinStageOffTime2.setEnabled(true);
				itfValveRuntime2.setEnabled(true);
			}
			
			if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(false);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(false);
				
				if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			// Wider 0..1200 range for types 1-3, matching output 1's rule.
			itfValveRuntime2.setLimitCheck(0, 1200,lbValveRuntime.getText());
			if(!itfValveRuntime2.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime1",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime2.setText(String.valueOf(cycleTime));
			}
		}
		
		else if(4 == eddOutputType2.getSelectedOrdinalFromList())
		{
			// For type 4, only the label is set here; zero/full follow output 2's mode below.
			switch(eddOutputType1.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					lbValveRuntime.setText(this.getTextFromLexicon("Valve Runtime/PWM Period"));
					
				break;
				
				case 1:
				case 2:
				case 3:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time/PWM Period"));
					
				break;
				
				case 4:
					lbValveRuntime.setText(this.getTextFromLexicon("PWM Period"));
					
					
				break;
				
				case 5:
					lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
					
				break;
			}
			
			if(-1 != eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(true);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(true);
				// Zero/full are enabled whenever output 2 is type 4 with a mode set, whatever
				// output 1's type is.
				itfZero.setEnabled(true);	itfFull.setEnabled(true);
			}
			
			if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(false);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(false);
				
				if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			itfValveRuntime2.setLimitCheck(20, 600,lbValveRuntime.getText());
			if(!itfValveRuntime2.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime1",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime2.setText(String.valueOf(cycleTime));
			}
			
		}

		else if(5 == eddOutputType2.getSelectedOrdinalFromList())
		{
			// Zero/full are enabled only when output 1 is type 4 with a mode set; the label is
			// fixed afterwards.
			switch(eddOutputType1.getSelectedOrdinalFromList())
			{
				case 0:
				case 6:
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 1:
				case 2:
				case 3:
				case 5:
					itfZero.setEnabled(false);	itfFull.setEnabled(false);
				break;
				
				case 4:
					if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
					{
						itfZero.setEnabled(false);	itfFull.setEnabled(false);
					}
					else
					{
						itfZero.setEnabled(true);	itfFull.setEnabled(true);
					}
				break;
				}
			
			lbValveRuntime.setText(this.getTextFromLexicon("Min Stage On Time"));
			
			if(-1 != eddOutputMode2.getSelectedOrdinalFromList())
			{
				// For type 5, valve runtime 2 stays disabled while the valve direction is enabled.
				eddValveDirection2.setEnabled(true);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(false);
			}
			
			if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
			{
				eddValveDirection2.setEnabled(false);
				itfMinStageOffTime2.setEnabled(false);
				itfValveRuntime2.setEnabled(false);
				
				if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
				{
					lbValveRuntime.setText(this.getTextFromLexicon("NotUsed"));
					itfZero.setEnabled(false);	 itfFull.setEnabled(false);
				}
			}
			
			// The range check still runs on the disabled field, so an out-of-range value reverts
			// to cycleTime1.
			itfValveRuntime2.setLimitCheck(20, 600,lbValveRuntime.getText());
			if(!itfValveRuntime2.isWithinRange())
			{
				BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
				int cycleTime;
				String cycletime = BFCUContainer.nvUtilLnmlObj.getValue("cycleTime1",BFCUContainer.iUnitConversion);
				cycleTime = (int)Float.parseFloat(cycletime);
				itfValveRuntime2.setText(String.valueOf(cycleTime));
			}
		}

		else
		{
			// Shown for a type ordinal outside 0..6, including -1; no fields change.
			BDialog.message(null, "Error Ordinal Mismatch...");
		}
		
	}
	
	/**
	 * Resolves a key through this pane's lexicon. The text serves both as label text and as the
	 * field name passed to limit checks.
	 */
	private final String getTextFromLexicon(String key)
	{
		return this.getLexicon().getText(key);
	}
}
