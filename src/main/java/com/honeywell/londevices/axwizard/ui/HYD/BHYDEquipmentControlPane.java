/*
 * Drives a settings page that edits the valve options of two outputs stored in a configuration
 * network variable. makeStaticReferences binds the fields to named child widgets, and it must run
 * before anything else. Next, reset copies the stored values into the widgets. Then load sets the
 * shared label, the enabled states and the runtime limits from the two output-type selections.
 * Finally, unload validates the page and save writes the widget values back. All of these go
 * through the static helper BHYDContainer.nvUtilLnmlObj, which is pointed at
 * BHYDContainer.ncConfig before each use and converts units with BHYDContainer.iUnitConversion.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

/**
 * Both outputs share one runtime label and one pair of Zero and Full fields, so whichever
 * setEquipCtrlOutput method runs last decides their final text and enabled state.
 */
public class BHYDEquipmentControlPane extends BPaneBase {
	/**
	 * Does no setup here, so every widget field stays null until makeStaticReferences runs.
	 */
	public BHYDEquipmentControlPane(){
	}
	
	/**
	 * Returns the single TYPE built in the static initializer, so every instance reports the same
	 * framework type.
	 */
	public Type getType(){
		return TYPE;
	}
	
	/**
	 * Looks up each bordered wrapper by its layout name and keeps both the wrapper and the control
	 * inside it. Any later method that touches a field would throw NullPointerException if this
	 * had not run first.
	 */
	public void makeStaticReferences(BWidget widget){
		eddeValveDirection1=(BEnumDropDownEx) widget.get("edde_ValveDirection1");
		// The wrapper's ctrl holds the real control. If the layout put another control type
		// inside, this cast throws ClassCastException.
		eddValveDirection1=(BEnumDropDown) eddeValveDirection1.ctrl;
		eddeValveDirection2=(BEnumDropDownEx) widget.get("edde_ValveDirection2");
		eddValveDirection2=(BEnumDropDown) eddeValveDirection2.ctrl;
		itfeMinStageOffTime1=(BITextFieldEx) widget.get("itfe_MinStageOffTime1");
		itfMinStageOffTime1=(BIntegerTextField) itfeMinStageOffTime1.ctrl;
		itfeMinStageOffTime2=(BITextFieldEx) widget.get("itfe_MinStageOffTime2");
		itfMinStageOffTime2=(BIntegerTextField) itfeMinStageOffTime2.ctrl;
		itfeValveRuntime1=(BITextFieldEx) widget.get("itfe_ValveRuntime1");
		itfValveRuntime1=(BIntegerTextField) itfeValveRuntime1.ctrl;
		itfeValveRuntime1=(BITextFieldEx) widget.get("itfe_ValveRuntime2");
		itfValveRuntime2=(BIntegerTextField) itfeValveRuntime1.ctrl;
		// The label is kept because setEquipCtrlOutput1 and setEquipCtrlOutput2 rewrite its text,
		// and that text then becomes the name used in the runtime limit checks.
		lbeValveRuntime=(BLabelEx) widget.get("lbe_ValveRuntime");
		lbValveRuntime=(BLabel) lbeValveRuntime.ctrl;
		itfeZero=(BITextFieldEx) widget.get("itfe_Zero");
		itfZero=(BIntegerTextField) itfeZero.ctrl;
		itfeFull=(BITextFieldEx) widget.get("itfe_Full");
		itfFull=(BIntegerTextField) itfeFull.ctrl;
		eddeOutputMode1=(BEnumDropDownEx) widget.get("edde_OutputMode1");
		eddOutputMode1=(BEnumDropDown) eddeOutputMode1.ctrl;
		eddeOutputMode2=(BEnumDropDownEx) widget.get("edde_OutputMode2");
		eddOutputMode2=(BEnumDropDown) eddeOutputMode2.ctrl;
		eddeOutputType1=(BEnumDropDownEx) widget.get("edde_OutputType1");
		eddOutputType1=(BEnumDropDown) eddeOutputType1.ctrl;
		eddeOutputType2=(BEnumDropDownEx) widget.get("edde_OutputType2");
		eddOutputType2=(BEnumDropDown) eddeOutputType2.ctrl;
		// Only the border pane is kept, because reset walks its children instead of holding each
		// label in a field.
		bpeOutputOptions=(BBorderPaneEx) widget.get("bpe_OutputOptions");
		
	}
	
    /**
     * Fills the widgets from the stored configuration. It sets limits only for the two
     * minimum-stage-off-time fields. The runtime limits come from load, and the Zero and Full
     * limits come from validatePage. A value the helper returns that is not numeric makes
     * Float.parseFloat throw NumberFormatException.
     */
    public void reset() throws Exception {
        //Label formatting
        BWidget [] awig = bpeOutputOptions.getChildWidgets();
        // Centers every BLabelEx child of the output options pane. The cast to BBorderedComponent
        // reaches the inner BLabel held in ctrl.
        for (int ii=0; ii<awig.length; ii++) {
            if (awig[ii] instanceof BLabelEx) {
                ((BLabel) ((BBorderedComponent) awig[ii]).ctrl).setHalign(BHalign.center);
            }            
        }

        // Points the shared helper at the configuration variable before any reads, because the
        // helper is static and keeps whichever variable was set last.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);

        //Populate UI Field - Valve Direction 1
        BHYDContainer.nvUtilLnmlObj.fillList("valveReverse0", BHYDContainer.lx, eddValveDirection1);
                
        //Populate UI Field - Valve Direction 2
        BHYDContainer.nvUtilLnmlObj.fillList("valveReverse1",BHYDContainer.lx, eddValveDirection2);
        
        // Each stored value comes back as text, is parsed as a float and is truncated toward zero
        // by the int cast. For example, "45.8" shows as 45 and "-0.5" shows as 0.
        int iTemInt=0;

        //Populate UI Field - Min Stage Off Time 1
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("minStageOffTime0", BHYDContainer.iUnitConversion));
        // The widget gets the truncated whole number, so a fractional stored value is written back
        // without its fraction if the page is saved unchanged.
        itfMinStageOffTime1.setText(String.valueOf(iTemInt));
		
		// Allows 0 to 600 for both off-time fields. The lexicon text is the field name passed to
		// the range check.
		itfMinStageOffTime1.setLimitCheck(0, 600, getTextFromLexicon("MinStageOffTime"));
		
		//Populate UI Field - Min Stage Off Time 2
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("minStageOffTime1", BHYDContainer.iUnitConversion));
        itfMinStageOffTime2.setText(String.valueOf(iTemInt));
		
        itfMinStageOffTime2.setLimitCheck(0, 600, getTextFromLexicon("MinStageOffTime"));

        //Populate UI Field - Valve Runtime 1
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime0", BHYDContainer.iUnitConversion));

        // The runtime fields get no limits here. setEquipCtrlOutput1 and setEquipCtrlOutput2
        // choose either 20 to 600 or 0 to 1200 from the selected output types.
        itfValveRuntime1.setText(String.valueOf(iTemInt));
        
              
        //Populate UI Field - Valve Runtime 2
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime1", BHYDContainer.iUnitConversion));
        
        itfValveRuntime2.setText(String.valueOf(iTemInt));
        
        //Populate UI Field - Zero -- PWM Zero Posn
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("PwmZeroPosn", BHYDContainer.iUnitConversion));
        
        
        // Zero and Full get no limits here, because their ranges depend on each other and are set
        // in validatePage.
        itfZero.setText(String.valueOf(iTemInt));
        
        
        //Populate UI Field - Full -- Pwm Full Posn
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("PwmFullPosn", BHYDContainer.iUnitConversion));        
        itfFull.setText(String.valueOf(iTemInt));
        
    }


	/**
	 * setEquipctrl UI fields on page load 
	 */
	public void load() throws StepContainerException {
		// The order matters because both methods write the shared label and the Zero and Full
		// enabled state, and output 2 runs second, so its choices are the ones left on screen.
		setEquipCtrlOutput1();
		setEquipCtrlOutput2();	
	}


	/**
	 * validation page on page changed
	 */
	public void unload() throws StepContainerException {
		// Leaving the page runs the full validation. If a check throws, the checks after it in
		// validatePage do not run.
		validatePage();
	}
	
	/**
	 * Checks the four time fields against their current limits, then checks Zero and Full in two
	 * passes. The first pass uses each field's own stored limits. The second pass narrows the
	 * limits so that Zero cannot exceed Full.
	 */
	public void validatePage() throws StepContainerException {
		itfMinStageOffTime1.validateRange();
		itfMinStageOffTime2.validateRange();
		itfValveRuntime1.validateRange();
		itfValveRuntime2.validateRange();
			
		int iTemInt = 0;  
		int iTemInt2 = 0;
		   
        // Re-targets the shared helper, because validation can run after other code has pointed it
        // at a different variable.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
		
        // Reads the Zero limits from the variable's metadata, converts them and truncates them to
        // ints before applying them.
        iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn", BHYDContainer.iUnitConversion));
        iTemInt2 = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("PwmZeroPosn", BHYDContainer.iUnitConversion));
        itfZero.setLimitCheck(iTemInt, iTemInt2, getTextFromLexicon("Zero"));
        
		iTemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("PwmFullPosn", BHYDContainer.iUnitConversion));
		iTemInt2 = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn", BHYDContainer.iUnitConversion));
        itfFull.setLimitCheck(iTemInt, iTemInt2, getTextFromLexicon("Full"));         
		
		//Perform a validation check on the EquipCtrl UI page
    	itfZero.validateRange();
    	itfFull.validateRange();
    	
		 
		 //Change the limit for itfZero
    	int iZeroPosnLowwerLimit, iPwmFullPosnUpperLimit;
    	float fZeroTextFieldValue = 0;
    	float fFullTextFieldValue = 0;
    	   
    	// For example, with a Zero lower limit of 0, a Full upper limit of 100, Zero at 30 and
    	// Full at 80, Zero is rechecked against 0 to 80 and Full against 30 to 100.
    	iZeroPosnLowwerLimit =  (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn", BHYDContainer.iUnitConversion));    	
    	fFullTextFieldValue =    Float.parseFloat(itfFull.getText());
		// Full's current text becomes Zero's upper bound, so a Zero above Full fails the second
		// check.
		itfZero.setLimitCheck(iZeroPosnLowwerLimit,(int) fFullTextFieldValue, getTextFromLexicon("Zero"));
		
		//Change the limit for itfFull
		fZeroTextFieldValue =    Float.parseFloat(itfZero.getText());
		iPwmFullPosnUpperLimit =  (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn", BHYDContainer.iUnitConversion));    	
		// Zero's current text becomes Full's lower bound, which repeats the same rule from Full's
		// side.
		itfFull.setLimitCheck((int) fZeroTextFieldValue, iPwmFullPosnUpperLimit, getTextFromLexicon("Full"));
		
		//Perform a validation check on the EquipCtrl UI page
		itfZero.validateRange();
		// The second pass runs after both sets of limits are replaced, so each field is checked
		// against the other's current value.
		itfFull.validateRange();
		
		}

	/**
	 * save data to the network variables
	 */
	public void save() throws Exception {    
    		// Writes every widget value back into the configuration variable through the helper,
    		// converting from display units to native units with the same conversion setting that
    		// reset used.
    		BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
    		
    		// The direction dropdowns store their selected ordinal, not their display text.
    		BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse0",eddValveDirection1.getSelectedOrdinalFromList());            
            BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse1",eddValveDirection2.getSelectedOrdinalFromList());

            // The field text is parsed as a float before it is stored. Empty or non-numeric text
            // throws NumberFormatException here, and the remaining values are then not written.
            BHYDContainer.nvUtilLnmlObj.setInNative("minStageOffTime0", Float.parseFloat(itfMinStageOffTime1.getText()), BHYDContainer.iUnitConversion);            
            BHYDContainer.nvUtilLnmlObj.setInNative("minStageOffTime1", Float.parseFloat(itfMinStageOffTime2.getText()), BHYDContainer.iUnitConversion);
            
            BHYDContainer.nvUtilLnmlObj.setInNative("cycleTime0", Float.parseFloat(itfValveRuntime1.getText()),BHYDContainer.iUnitConversion);
            BHYDContainer.nvUtilLnmlObj.setInNative("cycleTime1", Float.parseFloat(itfValveRuntime2.getText()),BHYDContainer.iUnitConversion);            
            
            // Zero and Full are saved as typed. Their relative order is enforced only by
            // validatePage, not here.
            BHYDContainer.nvUtilLnmlObj.setInNative("PwmZeroPosn", Float.parseFloat(itfZero.getText()),BHYDContainer.iUnitConversion);            
            BHYDContainer.nvUtilLnmlObj.setInNative("PwmFullPosn", Float.parseFloat(itfFull.getText()),BHYDContainer.iUnitConversion);
	}
	
	/**
	 * Update labels, limits and enabled state of the output 1 fields
	 * 
	 */
	public void setEquipCtrlOutput1() throws StepContainerException{

		// Gives names to the output-type ordinals 0 to 6 used by the output-type dropdowns. The
		// switch cases below use the same numbers directly.
		enum eNumOutTypes {
			NotUsed(0),
			VarEdgeTriggerPls(1),	
			EdgeTriggerPulse(2),
			EdgeTrigger3State(3),
			ONOFFPulseWidth(4),
			ONOFF(5),
			VFCTR(6);
			
			public int value;
			
			eNumOutTypes(int num) {
				this.value = num;
			}		
		}	
			
		// Both types are read because the shared label names the roles of both outputs, with
		// output 1's role first. For example, type 0 here and type 2 on output 2 gives "Valve
		// Runtime/Min Stage On Time".
		int iOutputType1 = eddOutputType1.getSelectedOrdinalFromList();
		int iOutputType2 = eddOutputType2.getSelectedOrdinalFromList();

		// ------------------------------------------------------
		// IF Out1=NOTUSED;VFCTR;
		// ------------------------------------------------------
		if( iOutputType1 == 0 || eNumOutTypes.VFCTR.value == iOutputType1) {
           	 // Inside this branch, output 2's type chooses the label and decides whether Zero and
           	 // Full are usable. Those two fields are enabled only when output 2 is type 4 and has
           	 // a mode selected.
           	 switch(iOutputType2) {
		   
				case 0:
				case 6:
		   			lbValveRuntime.setText( getTextFromLexicon("Valve Runtime") );
					
		   			itfZero.setEnabled(false);
		   			itfFull.setEnabled(false);
		   			break;
				case 1:	// 1-VarEdgeTriggerPls
				case 2: // 2-EdgeTriggerPulse
				case 3: // 3-EdgeTrigger3State
					lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/Min Stage On Time"));

					itfZero.setEnabled(false);
					itfFull.setEnabled(false);
					break;
				case 4: // 4-ONOFFPulseWidth
					lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/PWM Period"));

					// A mode ordinal of -1 counts as no mode, so type 4 without a mode keeps Zero
					// and Full disabled.
					if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					} else {
						itfZero.setEnabled(true);
						itfFull.setEnabled(true);
					}
					break;
				case 5: // 5-ONOFF
					lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);
					itfFull.setEnabled(false);
					break;
				}
				// Output 1's own mode decides whether its direction and runtime fields are
				// editable. Its minimum-off-time field stays disabled for this type.
				if ((-1 != eddOutputMode1.getSelectedOrdinalFromList())) {
					eddValveDirection1.setEnabled(true);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(true);
				} else {
					eddValveDirection1.setEnabled(false);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(false);
					// The label changes to the NotUsed text only when neither output has a mode.
					// If output 2 has a mode, the label chosen by the switch stays.
					if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
				// A runtime outside the new range is first replaced with the stored value. If that
				// also fails, the minimum is used. For example, 900 left over from the 0 to 1200
				// range becomes the stored 300, or becomes 20 if the stored value is also out of
				// range.
				if(false == itfValveRuntime1.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime0", BHYDContainer.iUnitConversion));
					itfValveRuntime1.setText(String.valueOf(TemInt));
					
					// The second check runs after the stored value is loaded, because a stored
					// value can itself fall outside 20 to 600.
					if (false == itfValveRuntime1.isWithinRange())
						itfValveRuntime1.setText("20");
				}
									
			} else if (eNumOutTypes.VarEdgeTriggerPls.value == iOutputType1
					|| eNumOutTypes.EdgeTriggerPulse.value == iOutputType1
					|| eNumOutTypes.EdgeTrigger3State.value == iOutputType1
				){

				// For pulse-type outputs, output 1's label part is the minimum on time. The
				// default case leaves the label and Zero and Full unchanged for ordinals outside 0
				// to 6.
				switch(iOutputType2){					
					case 0:
					case 6:
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/Valve Runtime"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 1:
					case 2:
					case 3:
					case 5: // 5-ONOFF
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 4:
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/PWM Period"));
						if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
							itfZero.setEnabled(false);
							itfFull.setEnabled(false);
						} else {
							itfZero.setEnabled(true);
							itfFull.setEnabled(true);
						}
						break;
					default:
						break;
				}
				// Pulse types use the minimum-off-time field and not the valve direction, so here
				// the direction stays disabled even when a mode is selected.
				if ((-1 != eddOutputMode1.getSelectedOrdinalFromList())) {
					eddValveDirection1.setEnabled(false);
					itfMinStageOffTime1.setEnabled(true);
					itfValveRuntime1.setEnabled(true);
				} else {
					eddValveDirection1.setEnabled(false);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(false);
					if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime1.setLimitCheck(0, 1200, lbValveRuntime.getText());
				// This branch allows 0 to 1200, so its fallback minimum is "0" instead of "20".
				if (false == itfValveRuntime1.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime0", BHYDContainer.iUnitConversion));
					itfValveRuntime1.setText(String.valueOf(TemInt));
					
					if (false == itfValveRuntime1.isWithinRange())
						itfValveRuntime1.setText("0");
				}
			} else if (eNumOutTypes.ONOFFPulseWidth.value == iOutputType1) {
				
				// This switch changes only the label. Zero and Full are set by the mode check
				// below, so this branch enables them whenever output 1 has a mode.
				switch(iOutputType2){
					case 0:
					case 6:
						lbValveRuntime.setText(getTextFromLexicon("PWM Period/Valve Runtime"));
						break;
					case 1: // 1-VarEdgeTriggerPls
					case 2: // 2-EdgeTriggerPulse
					case 3: // 3-EdgeTrigger3State
						lbValveRuntime.setText(getTextFromLexicon("PWM Period/Min Stage On Time"));
						break;
					case 4: // 4-ONOFFPulseWidth
						lbValveRuntime.setText(getTextFromLexicon("PWM Period"));
						break;
					case 5: // 5-ONOFF
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
						break;						
				}
				// With output 1 as type 4 and no mode for it, Zero and Full are disabled only if
				// output 2 also lacks a mode. Otherwise they keep their previous state.
				if ((-1 != eddOutputMode1.getSelectedOrdinalFromList())) {
					eddValveDirection1.setEnabled(true);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(true);
					itfZero.setEnabled(true);
					itfFull.setEnabled(true);
				} else {
					eddValveDirection1.setEnabled(false);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(false);
					if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
				if (false == itfValveRuntime1.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime0", BHYDContainer.iUnitConversion));
					
					itfValveRuntime1.setText(String.valueOf(TemInt));
					if (false == itfValveRuntime1.isWithinRange())
						itfValveRuntime1.setText("20");
				}

			} else if (eNumOutTypes.ONOFF.value == iOutputType1) {
				
				// For an on/off output 1, the runtime field stays disabled in both mode cases. Its
				// limit is still applied, and an out-of-range value is still reset.
				switch(iOutputType2){
					case 0:
					case 6:
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 1: // 1-VarEdgeTriggerPls
					case 2: // 2-EdgeTriggerPulse
					case 3: // 3-EdgeTrigger3State
					case 5: // 5-ONOFF
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);							
							break;							
					case 4: // 4-ONOFFPulseWidth
						if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
							itfZero.setEnabled(false);
							itfFull.setEnabled(false);
						} else {
							itfZero.setEnabled(true);
							itfFull.setEnabled(true);
						}			
						break;
				}
				// The label is set after the switch so that it always names the minimum on time,
				// unless the no-mode check below replaces it.
				lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));				
				if ((-1 != eddOutputMode1.getSelectedOrdinalFromList())) {
					eddValveDirection1.setEnabled(true);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(false);
				} else {
					eddValveDirection1.setEnabled(false);
					itfMinStageOffTime1.setEnabled(false);
					itfValveRuntime1.setEnabled(false);
					if ((-1 == eddOutputMode2.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
				if (false == itfValveRuntime1.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime0", BHYDContainer.iUnitConversion));
					
					itfValveRuntime1.setText(String.valueOf(TemInt));
					
					if (false == itfValveRuntime1.isWithinRange())
						itfValveRuntime1.setText("20");
				}
			}else{
				// Any ordinal outside 0 to 6, including -1 from an empty selection, shows a dialog
				// and leaves every widget and limit unchanged.
				BDialog.message(null, "Error Ordinal Mismatch...");
			}
	}

	/**
	 * Update labels, limits and enabled state of the output 2 fields
	 * 
	 */
	public void setEquipCtrlOutput2() throws StepContainerException {
		// Same ordinal names as in setEquipCtrlOutput1, declared again because a local enum is
		// visible only inside its own method.
		enum eNumOutTypes {
			NotUsed(0),
			VarEdgeTriggerPls(1),	
			EdgeTriggerPulse(2),
			EdgeTrigger3State(3),
			ONOFFPulseWidth(4),
			ONOFF(5),
			VFCTR(6);
			
			public int value;
			
			eNumOutTypes(int num) {
				this.value = num;
			}		
		}	
			
		// This method mirrors setEquipCtrlOutput1 with the outputs swapped. Its label text still
		// puts output 1's role first, so case 1 below gives "Min Stage On Time/Valve Runtime".
		int iOutputType2 = eddOutputType2.getSelectedOrdinalFromList();
		int iOutputType1 = eddOutputType1.getSelectedOrdinalFromList();

		// ------------------------------------------------------
		// IF Out2=NOTUSED;VFCTR;
		// ------------------------------------------------------
		if( iOutputType2 == 0 || eNumOutTypes.VFCTR.value == iOutputType2) {
           	 // Here output 1's type and output 1's mode decide the label and the Zero and Full
           	 // enabled state.
           	 switch(iOutputType1) {
		   
				case 0:
				case 6:
					lbValveRuntime.setText( getTextFromLexicon("Valve Runtime") );
					
		   			itfZero.setEnabled(false);
		   			itfFull.setEnabled(false);
		   			break;
				case 1:	// 1-VarEdgeTriggerPls
				case 2: // 2-EdgeTriggerPulse
				case 3: // 3-EdgeTrigger3State
					lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/Valve Runtime"));

					itfZero.setEnabled(false);
					itfFull.setEnabled(false);
					break;
				case 4: // 4-ONOFFPulseWidth
					lbValveRuntime.setText(getTextFromLexicon("PWM Period/Valve Runtime"));

					if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					} else {
						itfZero.setEnabled(true);
						itfFull.setEnabled(true);
					}
					break;
				case 5: // 5-ONOFF
					lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
					itfZero.setEnabled(false);
					itfFull.setEnabled(false);
					break;
				}
				// Output 2's own mode decides whether its direction and runtime fields are
				// editable. When neither output has a mode, the label shows the NotUsed text.
				if ((-1 != eddOutputMode2.getSelectedOrdinalFromList())) {
					eddValveDirection2.setEnabled(true);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(true);
				} else {
					eddValveDirection2.setEnabled(false);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(false);
					if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime2.setLimitCheck(20, 600, lbValveRuntime.getText());
				// The runtime fallback uses the stored output 2 cycle time, and then the minimum
				// of 20.
				if(false == itfValveRuntime2.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);					
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime1", BHYDContainer.iUnitConversion));
					
					itfValveRuntime2.setText(String.valueOf(TemInt));
					
					if (false == itfValveRuntime2.isWithinRange())
						itfValveRuntime2.setText("20");
				}
						
			} else if (eNumOutTypes.VarEdgeTriggerPls.value == iOutputType2
					|| eNumOutTypes.EdgeTriggerPulse.value == iOutputType2
					|| eNumOutTypes.EdgeTrigger3State.value == iOutputType2
				){

				// Pulse types on output 2 label its part as the minimum on time. The default case
				// leaves the label and Zero and Full as they were.
				switch(iOutputType1){					
					case 0:
					case 6:
						lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/Min Stage On Time"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 1:
					case 2:
					case 3:
					case 5: // 5-ONOFF
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 4:
						lbValveRuntime.setText(getTextFromLexicon("PWM Period/Min Stage On Time"));
						if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
							itfZero.setEnabled(false);
							itfFull.setEnabled(false);
						} else {
							itfZero.setEnabled(true);
							itfFull.setEnabled(true);
						}
						break;
					default:
						break;
				}
				if ((-1 != eddOutputMode2.getSelectedOrdinalFromList())) {
					eddValveDirection2.setEnabled(false);
					itfMinStageOffTime2.setEnabled(true);
					itfValveRuntime2.setEnabled(true);
				} else {
					eddValveDirection2.setEnabled(false);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(false);
					if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime2.setLimitCheck(0, 1200, lbValveRuntime.getText());
				// The 0 to 1200 range for pulse types falls back to "0" when both the field and
				// the stored value are out of range.
				if (false == itfValveRuntime2.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);	
					
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime1", BHYDContainer.iUnitConversion));
					itfValveRuntime2.setText(String.valueOf(TemInt));
					if (false == itfValveRuntime2.isWithinRange())
						itfValveRuntime2.setText("0");
				}
			} else if (eNumOutTypes.ONOFFPulseWidth.value == iOutputType2) {
				
				// Only the label changes in this switch. Zero and Full are enabled below whenever
				// output 2 has a mode.
				switch(iOutputType1){
					case 0:
					case 6:
						lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/PWM Period"));
						break;
					case 1: // 1-VarEdgeTriggerPls
					case 2: // 2-EdgeTriggerPulse
					case 3: // 3-EdgeTrigger3State
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/PWM Period"));
						break;
					case 4: // 4-ONOFFPulseWidth
						lbValveRuntime.setText(getTextFromLexicon("PWM Period"));
						break;
					case 5: // 5-ONOFF
						lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
						break;						
				}
				if ((-1 != eddOutputMode2.getSelectedOrdinalFromList())) {
					eddValveDirection2.setEnabled(true);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(true);
					itfZero.setEnabled(true);
					itfFull.setEnabled(true);
				} else {
					eddValveDirection2.setEnabled(false);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(false);
					if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime2.setLimitCheck(20, 600, lbValveRuntime.getText());
				if (false == itfValveRuntime2.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime1", BHYDContainer.iUnitConversion));
					itfValveRuntime2.setText(String.valueOf(TemInt));
					
					if (false == itfValveRuntime2.isWithinRange())
						itfValveRuntime2.setText("20");
				}

			} else if (eNumOutTypes.ONOFF.value == iOutputType2) {
				
				// For an on/off output 2, Zero and Full follow output 1: they are enabled only
				// when output 1 is type 4 with a mode selected.
				switch(iOutputType1){
					case 0:
					case 6:
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
						break;
					case 1: // 1-VarEdgeTriggerPls
					case 2: // 2-EdgeTriggerPulse
					case 3: // 3-EdgeTrigger3State
					case 5: // 5-ONOFF
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);							
							break;							
					case 4: // 4-ONOFFPulseWidth
						if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
							itfZero.setEnabled(false);
							itfFull.setEnabled(false);
						} else {
							itfZero.setEnabled(true);
							itfFull.setEnabled(true);
						}			
						break;
				}
				lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));				
				if ((-1 != eddOutputMode2.getSelectedOrdinalFromList())) {
					eddValveDirection2.setEnabled(true);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(false);
				} else {
					eddValveDirection2.setEnabled(false);
					itfMinStageOffTime2.setEnabled(false);
					itfValveRuntime2.setEnabled(false);
					if ((-1 == eddOutputMode1.getSelectedOrdinalFromList())) {
						lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
						itfZero.setEnabled(false);
						itfFull.setEnabled(false);
					}
				}
				
				// Set the limits for the valve run time; fall back to the stored value, then to the minimum
				itfValveRuntime2.setLimitCheck(20, 600, lbValveRuntime.getText());
				if(false == itfValveRuntime2.isWithinRange())
				{
					BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
					
					int TemInt = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("cycleTime1", BHYDContainer.iUnitConversion));
					itfValveRuntime2.setText(String.valueOf(TemInt));	
					
					if (false == itfValveRuntime2.isWithinRange())
						itfValveRuntime2.setText("20");
				}
			}else{
				// An output 2 ordinal outside 0 to 6 shows a dialog and changes nothing else.
				BDialog.message(null, "Error Ordinal Mismatch...");
			}
	}
	
	/**
	 * Returns the text for the key from this pane's lexicon. The keys are the English phrases used
	 * throughout, so a renamed key changes what is looked up.
	 */
	private final String getTextFromLexicon(String s){
		return getLexicon().getText(s);
	}
	
	
	/**
	 * Resolves a class by its binary name. When isClass is false, the name describes an array, and
	 * the element class is returned instead.
	 */
	static Class classOf(String className, boolean isClass)
	{
		try
		{
			Class cls = Class.forName(className);
			if(!isClass)
			{
				// For the array name "[L...;" used below, this yields the element class, which is
				// this pane's own class.
				cls = cls.getComponentType();
			}
			return cls;
		}
		catch(ClassNotFoundException ex)
		{
			// A missing class becomes a NoClassDefFoundError. Thrown from the static initializer,
			// it stops this class from loading.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	//private variables

	
	private BEnumDropDownEx eddeValveDirection1;
	/**
	 * The Ex fields hold the bordered wrappers found by name. The matching plain fields hold the
	 * controls inside them, and those are what the page logic reads and writes.
	 */
	private BEnumDropDownEx eddeValveDirection2;
	
	private BEnumDropDown eddValveDirection1;
	private BEnumDropDown eddValveDirection2;
	
	/**
	 * The mode dropdowns are only tested for the -1 ordinal, which the code treats as no mode
	 * selected.
	 */
	private BEnumDropDown eddOutputMode1;
	private BEnumDropDown eddOutputMode2;
	
	/**
	 * The output-type ordinals from these dropdowns select the branches in setEquipCtrlOutput1 and
	 * setEquipCtrlOutput2.
	 */
	private BEnumDropDown eddOutputType1;
	private BEnumDropDown eddOutputType2;
	
	private BEnumDropDownEx eddeOutputMode1;
	private BEnumDropDownEx eddeOutputMode2;
	
	private BEnumDropDownEx eddeOutputType1;
	private BEnumDropDownEx eddeOutputType2;
	
	private BITextFieldEx itfeMinStageOffTime1;
	private BITextFieldEx itfeMinStageOffTime2;
	
	private BIntegerTextField itfMinStageOffTime1;
	private BIntegerTextField itfMinStageOffTime2;
	
	private BITextFieldEx itfeValveRuntime1;
	private BITextFieldEx itfeValveRuntime2;
	
	/**
	 * The runtime fields are loaded from and saved to cycleTime0 and cycleTime1. Their limits
	 * change with the output types.
	 */
	private BIntegerTextField itfValveRuntime1;
	private BIntegerTextField itfValveRuntime2;
	
	private BITextFieldEx itfeZero;
	private BITextFieldEx itfeFull;
	
	/**
	 * Zero and Full are shared by both outputs and saved as PwmZeroPosn and PwmFullPosn.
	 */
	private BIntegerTextField itfZero;	
	private BIntegerTextField itfFull;
	
	private BLabelEx lbeValveRuntime;

	/**
	 * The text of this shared label is also passed as the field name in the runtime limit checks.
	 */
	private BLabel lbValveRuntime;
	
	/**
	 * Held only so that reset can center the labels inside it.
	 */
	private BBorderPaneEx bpeOutputOptions;
	
	
	//providing the type implementation
	
	public static final Type TYPE;
	
	static 
	{
		// Registers the framework type for this class once, when the class loads. getType returns
		// this same object.
		TYPE=Sys.loadType(classOf("[Lcom.honeywell.londevices.axwizard.ui.HYD.BHYDEquipmentControlPane;", false));
	}

}
