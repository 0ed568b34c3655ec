/*
 * Runs a wizard pane that edits a controller's input settings: the space temperature sensor, three
 * input configurations, the wall module's override, display and setpoint knob types, and the low
 * and high setpoint limits. makeStaticReferences finds the designed widgets by name and wires
 * listeners, reset fills the dropdowns from network variables, save writes the chosen ordinals
 * back, and unload runs validatePage before the pane is left. Every read and write goes through
 * the shared static BCHCContainer.nvUtilLnmlObj, so each group of field names must be preceded by
 * setNV choosing ncConfig or ncWallMod. LoadSetPointLimits and SaveSetPointLimits convert and
 * bound the limits according to the knob type and BCHCContainer.iUnitConversion.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

public class BCHCInputPane extends BPaneBase
{
	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////
	public static final Type TYPE = Sys.loadType(BCHCInputPane.class);

	public Type getType ( ) 
	{ 
		return TYPE; 
	}
	
	// Members
	private BEnumDropDown				eddSpaceTempSensor;
	private BEnumDropDown				eddOverrideButton;
	private BEnumDropDown				eddLedDisplay;
	private BEnumDropDown				eddSetPointKnob;
	/**
	 * Each control is held twice: the Ex wrapper placed on the designed pane, and the inner
	 * control taken from its ctrl field, which the rest of the class reads and writes.
	 */
	private BEnumDropDownEx				eddeSpaceTempSensor;
	private BEnumDropDownEx				eddeOverrideButton;
	private BEnumDropDownEx				eddeLedDisplay;
	private BEnumDropDownEx				eddeSetPointKnob;
	private BFloatTextField				ftfLowLimitSetPoint;
	private BFloatTextField				ftfHighLimitSetPoint;
	private BFTextFieldEx				ftfeLowLimitSetPoint;
	private BFTextFieldEx				ftfeHighLimitSetPoint;
	private BLabel						lbLowLimitSetPointUnit;
	private BLabel						lbHighLimitSetPointUnit;
	private BLabelEx					lbeLowLimitSetPointUnit;
	private BLabelEx					lbeHighLimitSetPointUnit;	
	private BLabel						lbLowLimitSetPoint;
	private BLabel						lbHighLimitSetPoint;
	private BLabelEx					lbeLowLimitSetPoint;
	private BLabelEx					lbeHighLimitSetPoint;	
	private BEnumDropDownEx				eddeInput1;
	private BEnumDropDownEx				eddeInput2;
	private BEnumDropDownEx				eddeInput3;
	private BEnumDropDown				eddInput1;
	private BEnumDropDown				eddInput2;
	private BEnumDropDown				eddInput3;
	
	/**
	 * Set only by startValidations; every listener wired in makeStaticReferences dereferences it,
	 * so startValidations must run before any dropdown selection changes.
	 */
	BCHCContainer parent;
	private static final int NO_KNOB		= 1;
	/**
	 * These are compared with the knob dropdown's selected ordinal, RELATIVE being 0 and
	 * ABSOLUTE_MIDDLE 2. In both limit methods any other ordinal falls to the final else branch
	 * and is handled as having no knob.
	 */
	private static final int RELATIVE		= 0;
	private static final int ABSOLUTE_MIDDLE= 2;
	public static final int NO_SPACE_TEMP   = 0;

	
	//////////////////////////////////////////////////////////////////
	// initializations
	//////////////////////////////////////////////////////////////////
	public void startValidations() 
	{
		// The parent container must be a BCHCContainer, or this cast throws ClassCastException.
		parent = (BCHCContainer)this.getParentContainer();
	}
	
	public void makeStaticReferences(BWidget widgetContentPane)
	{
		// Static Referencing from UIDE
		eddeSpaceTempSensor = (BEnumDropDownEx)widgetContentPane.get("edde_SpaceTempSensor");
		// The lookup names must match the names given on the designed content pane, and each found
		// widget must hold a control of the cast type in ctrl.
		eddSpaceTempSensor = (BEnumDropDown)eddeSpaceTempSensor.ctrl;
		eddeOverrideButton = (BEnumDropDownEx)widgetContentPane.get("edde_OverrideButton");
		eddOverrideButton = (BEnumDropDown)eddeOverrideButton.ctrl;				
		eddeLedDisplay = (BEnumDropDownEx)widgetContentPane.get("edde_LedDisplay");
		eddLedDisplay = (BEnumDropDown)eddeLedDisplay.ctrl;		
		eddeSetPointKnob = (BEnumDropDownEx)widgetContentPane.get("edde_SetPointKnob");
		eddSetPointKnob = (BEnumDropDown)eddeSetPointKnob.ctrl;
		ftfeLowLimitSetPoint = (BFTextFieldEx) widgetContentPane.get("ftfe_LowLimitSetPoint");
		ftfLowLimitSetPoint = (BFloatTextField) ftfeLowLimitSetPoint.ctrl;
		ftfeHighLimitSetPoint = (BFTextFieldEx) widgetContentPane.get("ftfe_HighLimitSetPoint");
		ftfHighLimitSetPoint = (BFloatTextField) ftfeHighLimitSetPoint.ctrl;
		lbeLowLimitSetPoint = (BLabelEx)widgetContentPane.get("lbe_LowLimitSetPoint");
		lbLowLimitSetPoint = (BLabel)lbeLowLimitSetPoint.ctrl;		
		lbeHighLimitSetPoint = (BLabelEx)widgetContentPane.get("lbe_HighLimitSetPoint");
		lbHighLimitSetPoint = (BLabel)lbeHighLimitSetPoint.ctrl;		
		lbeLowLimitSetPointUnit = (BLabelEx)widgetContentPane.get("lbe_LowLimitSetPointUnit");
		lbLowLimitSetPointUnit = (BLabel)lbeLowLimitSetPointUnit.ctrl;		
		lbeHighLimitSetPointUnit = (BLabelEx)widgetContentPane.get("lbe_HighLimitSetPointUnit");
		lbHighLimitSetPointUnit = (BLabel)lbeHighLimitSetPointUnit.ctrl;
		
		eddeInput1 = (BEnumDropDownEx)widgetContentPane.get("edde_Input1");
		eddInput1 = (BEnumDropDown)eddeInput1.ctrl;
		eddeInput2 = (BEnumDropDownEx)widgetContentPane.get("edde_Input2");
		eddInput2 = (BEnumDropDown)eddeInput2.ctrl;
		eddeInput3 = (BEnumDropDownEx)widgetContentPane.get("edde_Input3");
		eddInput3 = (BEnumDropDown)eddeInput3.ctrl;

		// On a selection change this fires a step-modified event from this pane. Its target array
		// holds only the wiring diagram step's id, so that step is told to refresh.
		WidgetSubscriber subscriber1 = 
			new WidgetSubscriber()
				{
					public final void actionPerformed(BWidgetEvent e)
					{
						// Let the wiring diagram know that somethings changed in this pane. 
						parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(new int[]{parent.getStep("CHC_WiringDiagram_Pane").getStepId()}));
				
					}
				}; 
		// Subscribing to the dropdown's list rather than the wrapper means the event fires when
		// the user picks an entry.
		subscriber1.subscribe(eddSpaceTempSensor.getList());

		 
		// A knob change reruns LoadSetPointLimits, which refills, rebounds, relabels or disables
		// both limit fields for the new knob type.
		WidgetSubscriber subscriber11 = 
				 new WidgetSubscriber()
						{
							public final void actionPerformed(BWidgetEvent e)
							{
								 //Change units of SetPoint knob based on the type selected.
								LoadSetPointLimits();		
							}
						}; 
				 subscriber11.subscribe(eddSetPointKnob.getList());
		
		 // The three input dropdowns use the same wiring diagram notification as the sensor
		 // dropdown.
		 WidgetSubscriber subscriber20 = 
			 new WidgetSubscriber()
					{
						public final void actionPerformed(BWidgetEvent e)
						{
							// Let the wiring diagram know that somethings changed in this pane. 
							 parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(new int[]{parent.getStep("CHC_WiringDiagram_Pane").getStepId()}));					
						}
					}; 
				 subscriber20.subscribe(eddInput1.getList());

		 WidgetSubscriber subscriber21 = 
				 new WidgetSubscriber()
						{
							public final void actionPerformed(BWidgetEvent e)
							{
								// Let the wiring diagram know that somethings changed in this pane. 
								 parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(new int[]{parent.getStep("CHC_WiringDiagram_Pane").getStepId()}));					
							}
						}; 
		     subscriber21.subscribe(eddInput2.getList());

		     WidgetSubscriber subscriber22 = 
				 new WidgetSubscriber()
						{
							public final void actionPerformed(BWidgetEvent e)
							{
								// Let the wiring diagram know that somethings changed in this pane. 
								 parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(new int[]{parent.getStep("CHC_WiringDiagram_Pane").getStepId()}));					
							}
						}; 
			 subscriber22.subscribe(eddInput3.getList());
}

	public void reset() throws Exception 
	{
		System.out.println("Entered Input Pane Reset......");
		
		// setNV picks the network variable that the next fillList calls read from. The first four
		// names are read from ncConfig and the last three from ncWallMod, so moving a line across
		// the setNV calls would read the wrong variable.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
		BCHCContainer.nvUtilLnmlObj.fillList("roomTempSensor", BCHCContainer.lx, eddSpaceTempSensor);
		BCHCContainer.nvUtilLnmlObj.fillList("DI1Config", BCHCContainer.lx, eddInput1);
		BCHCContainer.nvUtilLnmlObj.fillList("AI2Config", BCHCContainer.lx, eddInput2);
		BCHCContainer.nvUtilLnmlObj.fillList("AI3Config", BCHCContainer.lx, eddInput3);
		
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);
		BCHCContainer.nvUtilLnmlObj.fillList("overrideType", BCHCContainer.lx, eddOverrideButton);
		BCHCContainer.nvUtilLnmlObj.fillList("displayType", BCHCContainer.lx, eddLedDisplay);
		BCHCContainer.nvUtilLnmlObj.fillList("setPntKnob", BCHCContainer.lx, eddSetPointKnob);	
		
		// Runs last because it reads the knob selection that fillList has just set.
		LoadSetPointLimits();		
		System.out.println("Leaving Input Pane Reset......");
	}

	public void unload() throws StepContainerException {
		// An exception from validation propagates out of unload, so invalid limits stop the pane
		// from unloading.
		validatePage();
	}

	public void validatePage() throws StepContainerException 
	{
		//check if low limit set point is bigger than the high limit set point 
		ftfLowLimitSetPoint.validateRange();
		ftfHighLimitSetPoint.validateRange();
		if (Float.parseFloat(ftfLowLimitSetPoint.getText())>
				Float.parseFloat(ftfHighLimitSetPoint.getText())){
			ftfLowLimitSetPoint.requestFocus();
	 		throw new StepContainerException("Low Limit SetPoint should be less than High Limit SetPoint");
		}
	}

	
	public void save() throws Exception 
	{
		// Mirrors reset: the same names in the same order, each group written under its own setNV.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("roomTempSensor", eddSpaceTempSensor.getSelectedOrdinalFromList());
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("DI1Config", eddInput1.getSelectedOrdinalFromList());
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("AI2Config", eddInput2.getSelectedOrdinalFromList());
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("AI3Config",eddInput3.getSelectedOrdinalFromList());
		
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overrideType",eddOverrideButton.getSelectedOrdinalFromList());
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("displayType",eddLedDisplay.getSelectedOrdinalFromList());
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("setPntKnob", eddSetPointKnob.getSelectedOrdinalFromList());	
			
		// SaveSetPointLimits switches the variable to ncWallMod itself and writes the flag that
		// marks whether the wall module setpoint is used.
		SaveSetPointLimits();
		
	}
	

	public void LoadSetPointLimits()
	{
		String unitSuffix;
		float low,high;
		float temp;
		String textLowLimitSetPoint;
		String textHighLimitSetPoint;
		// Both limits, siLowSetpt and siHighSetpt, are read from the wall module variable.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);
		
		System.out.println("unitconversion = " +BCHCContainer.iUnitConversion);
		System.out.println("English = 2");
		System.out.println("Metric = 1");
		System.out.println("None = 0");
		
		// 2 is English
		if (BCHCContainer.iUnitConversion==2)
		{			
			// A relative knob in English reads the stored value unconverted (argument 0) and
			// scales it by 1.8 to show degrees F. Example: a stored 5 is shown as 9.0, and the ±9
			// bounds match the metric ±5.
			if (eddSetPointKnob.getSelectedOrdinalFromList()==RELATIVE)
			{
				unitSuffix = BNVUtil.sDDFPerHour;
				low=-9.0F;
				high=9.0F;
				temp=(1.8F*Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siLowSetpt",0)));
				textLowLimitSetPoint = String.valueOf(temp);
				ftfLowLimitSetPoint.setText(textLowLimitSetPoint);
				ftfLowLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
				ftfLowLimitSetPoint.setLimitCheck(low, high, lbLowLimitSetPoint.getText());
				// Out-of-range text is replaced by a bound, and the low field always falls back to
				// low, even when it overshoots high. Example: a stored 6 gives 10.8, which is
				// above 9, so the field shows -9.0.
				if (!ftfLowLimitSetPoint.isWithinRange())
					ftfLowLimitSetPoint.setText(String.valueOf(low));
				temp=(1.8F*Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("siHighSetpt",0)));
				textHighLimitSetPoint = String.valueOf(temp);
				ftfHighLimitSetPoint.setText(textHighLimitSetPoint);
				ftfHighLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
				ftfHighLimitSetPoint.setLimitCheck(low, high, lbHighLimitSetPoint.getText());
				if (!ftfHighLimitSetPoint.isWithinRange())
					ftfHighLimitSetPoint.setText(String.valueOf(high));
				lbLowLimitSetPointUnit.setText(unitSuffix);
				lbHighLimitSetPointUnit.setText(unitSuffix);	
				ftfLowLimitSetPoint.setEnabled(true);
				ftfHighLimitSetPoint.setEnabled(true);
			}
			else if (ABSOLUTE_MIDDLE==eddSetPointKnob.getSelectedOrdinalFromList())
			{
				// For an absolute knob, getValue does the unit conversion itself from
				// iUnitConversion. The bounds 53.6 to 86.0 equal the metric 12 to 30 degrees C via
				// F = C × 1.8 + 32, for example 12 × 1.8 + 32 = 53.6.
				unitSuffix = BCHCContainer.sDegF;
				low=53.6F;
				high=86.0F;
				textLowLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siLowSetpt",BCHCContainer.iUnitConversion);
				ftfLowLimitSetPoint.setText(textLowLimitSetPoint);
				ftfLowLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
				ftfLowLimitSetPoint.setLimitCheck(low, high, lbLowLimitSetPoint.getText());				
				if (!ftfLowLimitSetPoint.isWithinRange())
					ftfLowLimitSetPoint.setText(String.valueOf(low));
				textHighLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siHighSetpt",BCHCContainer.iUnitConversion);
				ftfHighLimitSetPoint.setText(textHighLimitSetPoint);
				ftfHighLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
				ftfHighLimitSetPoint.setLimitCheck(low, high, lbHighLimitSetPoint.getText());				
				if (!ftfHighLimitSetPoint.isWithinRange())
					ftfHighLimitSetPoint.setText(String.valueOf(high));
				lbLowLimitSetPointUnit.setText(unitSuffix);
				lbHighLimitSetPointUnit.setText(unitSuffix);		
				ftfLowLimitSetPoint.setEnabled(true);
				ftfHighLimitSetPoint.setEnabled(true);
			}				
			else
			{
				// With no knob both fields show 0 and are disabled, and their bounds are cleared.
				// validatePage still passes because 0 is not greater than 0.
				ftfLowLimitSetPoint.setText("0");
				ftfHighLimitSetPoint.setText("0");
				ftfLowLimitSetPoint.setEnabled(false);
				ftfHighLimitSetPoint.setEnabled(false);
				ftfLowLimitSetPoint.clearLimitCheck();
				ftfHighLimitSetPoint.clearLimitCheck();
				lbLowLimitSetPointUnit.setText("");
				lbHighLimitSetPointUnit.setText("");				
			}			
		}
		else // Metric or None
		{
			// This branch also handles None (code 0), so None shows metric units and bounds.
			System.out.println("Metric/None..");
			if (eddSetPointKnob.getSelectedOrdinalFromList()==RELATIVE)
			{
				// Relative values are shown as stored, unconverted, with bounds of ±5.
				unitSuffix = BNVUtil.sDDCPerHour;
				low= -5.0F ;
				high=  5;
				textLowLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siLowSetpt",0);
				ftfLowLimitSetPoint.setText(textLowLimitSetPoint);
				ftfLowLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
				ftfLowLimitSetPoint.setLimitCheck(low, high, lbLowLimitSetPoint.getText());
				if (!ftfLowLimitSetPoint.isWithinRange())
					ftfLowLimitSetPoint.setText(String.valueOf(low));
				textHighLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siHighSetpt",0);
				ftfHighLimitSetPoint.setText(textHighLimitSetPoint);
				ftfHighLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
				ftfHighLimitSetPoint.setLimitCheck(low, high, lbHighLimitSetPoint.getText());
				if (!ftfHighLimitSetPoint.isWithinRange())
					ftfHighLimitSetPoint.setText(String.valueOf(high));
				lbLowLimitSetPointUnit.setText(unitSuffix);
				lbHighLimitSetPointUnit.setText(unitSuffix);	
				ftfLowLimitSetPoint.setEnabled(true);
				ftfHighLimitSetPoint.setEnabled(true);
			}
			else if (ABSOLUTE_MIDDLE==eddSetPointKnob.getSelectedOrdinalFromList())
			{
				unitSuffix = BCHCContainer.sDegC;
				low=12;
				high=30;
				textLowLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siLowSetpt",BCHCContainer.iUnitConversion);
				ftfLowLimitSetPoint.setText(textLowLimitSetPoint);
				ftfLowLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
				ftfLowLimitSetPoint.setLimitCheck(low, high, lbLowLimitSetPoint.getText());
				if (!ftfLowLimitSetPoint.isWithinRange())
					ftfLowLimitSetPoint.setText(String.valueOf(low));
				textHighLimitSetPoint = BCHCContainer.nvUtilLnmlObj.getValue("siHighSetpt",BCHCContainer.iUnitConversion);
				ftfHighLimitSetPoint.setText(textHighLimitSetPoint);
				ftfHighLimitSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));				
				ftfHighLimitSetPoint.setLimitCheck(low, high, lbHighLimitSetPoint.getText());
				if (!ftfHighLimitSetPoint.isWithinRange())
					ftfHighLimitSetPoint.setText(String.valueOf(high));
				lbLowLimitSetPointUnit.setText(unitSuffix);
				lbHighLimitSetPointUnit.setText(unitSuffix);	
				ftfLowLimitSetPoint.setEnabled(true);
				ftfHighLimitSetPoint.setEnabled(true);
			}				
			else
			{
				// Same no-knob handling as in the English branch: zeroed, disabled and unbounded.
				ftfLowLimitSetPoint.setText("0");
				ftfHighLimitSetPoint.setText("0");
				ftfLowLimitSetPoint.setEnabled(false);
				ftfHighLimitSetPoint.setEnabled(false);				
				lbLowLimitSetPointUnit.setText("");
				lbHighLimitSetPointUnit.setText("");		
				ftfLowLimitSetPoint.clearLimitCheck();
				ftfHighLimitSetPoint.clearLimitCheck();
			}
		}	
	}
	
		
	public void SaveSetPointLimits()
	{
		float temp;
		// setInNative writes into whichever variable setNV chose last, so this must come before
		// any write below.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);


		System.out.println("unitconversion = " +BCHCContainer.iUnitConversion);
		System.out.println("English = 2");
		System.out.println("Metric = 1");
		System.out.println("None = 0");

		// 2 is English
		if (BCHCContainer.iUnitConversion==2)
		{	
			// This reverses the English relative load by dividing by 1.8 before storing
			// unconverted. Example: 9.0 entered is stored as 5.0. Load followed by save returns
			// the stored value, apart from float rounding.
			if (eddSetPointKnob.getSelectedOrdinalFromList()==RELATIVE)
			{
				temp=Float.parseFloat(ftfLowLimitSetPoint.getText());
				temp=temp/1.8F;
				BCHCContainer.nvUtilLnmlObj.setInNative("siLowSetpt", temp,0);
				temp=Float.parseFloat(ftfHighLimitSetPoint.getText());
				temp=temp/1.8F;
				BCHCContainer.nvUtilLnmlObj.setInNative("siHighSetpt", temp,0);
				// In both knob branches useWallModStPt is written as 1.0 alongside the two limits.
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F,0);
			}
			else if (ABSOLUTE_MIDDLE==eddSetPointKnob.getSelectedOrdinalFromList())
			{
				// For an absolute knob, iUnitConversion is passed so that setInNative converts the
				// display units back itself.
				BCHCContainer.nvUtilLnmlObj.setInNative("siLowSetpt",Float.parseFloat(ftfLowLimitSetPoint.getText()),BCHCContainer.iUnitConversion);
				BCHCContainer.nvUtilLnmlObj.setInNative("siHighSetpt",Float.parseFloat(ftfHighLimitSetPoint.getText()),BCHCContainer.iUnitConversion);
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F,0);
			}
			else
			{
				// With no knob only useWallModStPt is written, as 0. The two limits keep whatever
				// values were stored before.
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 0f,0);
				System.out.println("NO_KNOB Selected");
			}							
		}
		else // Metric or None
		{
			System.out.println("Metric/None..");
			if (eddSetPointKnob.getSelectedOrdinalFromList()==RELATIVE)
			{
				// Metric or None relative limits are stored exactly as typed, with no scaling.
				BCHCContainer.nvUtilLnmlObj.setInNative("siLowSetpt",Float.parseFloat(ftfLowLimitSetPoint.getText()),0);
				BCHCContainer.nvUtilLnmlObj.setInNative("siHighSetpt",Float.parseFloat(ftfHighLimitSetPoint.getText()),0);
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F,0);
			}
			else if (ABSOLUTE_MIDDLE==eddSetPointKnob.getSelectedOrdinalFromList())
			{
				BCHCContainer.nvUtilLnmlObj.setInNative("siLowSetpt",Float.parseFloat(ftfLowLimitSetPoint.getText()),BCHCContainer.iUnitConversion);
				BCHCContainer.nvUtilLnmlObj.setInNative("siHighSetpt",Float.parseFloat(ftfHighLimitSetPoint.getText()),BCHCContainer.iUnitConversion);
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F,0);
			}
			else
			{
				BCHCContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 0f,0);
				System.out.println("NO_KNOB Selected");
			}				
		}				
	}	

	/**
	 * Returns the text for a key from this pane's lexicon, as provided by getLexicon.
	 */
	private final String getTextFromLexicon(String key)
	{
		return getLexicon().getText(key);
	}
}
