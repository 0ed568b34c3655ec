/*
 * A setup page that edits the settings of two equipment-control outputs in the shared
 * configuration held by BCHCContainer. These settings are valve direction, minimum stage off time,
 * valve runtime (cycleTime), and one PWM zero/full position pair that both outputs share.
 * makeStaticReferences binds the fields to widgets in the pane layout, so it must run before any
 * other method. reset copies stored values into those widgets, and load enables, disables and
 * relabels them from the output type and mode selections. unload runs validatePage, and save
 * writes the widget values back. Every read and write goes through the static
 * BCHCContainer.nvUtilLnmlObj helper after it is pointed at BCHCContainer.ncConfig.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.StepContainerException;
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

public class BCHCEquipmentControlPane
        extends BPaneBase {

    public static final Type TYPE = Sys.loadType(BCHCEquipmentControlPane.class);

    public Type getType() {
        return TYPE;
    }

    /**
     * Each field whose name ends in "e" (edde, itfe, lbe) is a wrapper looked up by name in
     * makeStaticReferences. The matching plain field holds that wrapper's ctrl cast to the
     * concrete control, and every method after makeStaticReferences uses only the plain controls.
     */
    private BEnumDropDownEx eddeValveDirection1;

    private BEnumDropDownEx eddeValveDirection2;

    private BEnumDropDown eddValveDirection1;
    private BEnumDropDown eddValveDirection2;

    /**
     * The output mode and type drop-downs are only read here, by setEquipCtrlOutput1 and
     * setEquipCtrlOutput2. reset never fills them and save never writes them, so their selections
     * come from outside this class.
     */
    private BEnumDropDown eddOutputMode1;
    private BEnumDropDown eddOutputMode2;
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

    private BIntegerTextField itfValveRuntime1;
    private BIntegerTextField itfValveRuntime2;

    /**
     * The zero and full position fields are shared by both outputs, so both setEquipCtrlOutput
     * methods set their enabled state and the later call's setting stands.
     */
    private BITextFieldEx itfeZero;
    private BITextFieldEx itfeFull;

    private BIntegerTextField itfZero;
    private BIntegerTextField itfFull;

    private BLabelEx lbeValveRuntime;
    private BLabelEx lbeValveRuntimeUnit1;
    private BLabelEx lbeValveRuntimeUnit2;

    /**
     * A single runtime label serves both outputs. Both setEquipCtrlOutput methods rewrite it, and
     * its current text also becomes the name used in the runtime fields' limit checks.
     */
    private BLabel lbValveRuntime;
    private BLabel lbValveRuntimeUnit1;
    private BLabel lbValveRuntimeUnit2;

    private BLabelEx lbeMinStageOffTimeUnit1;
    private BLabelEx lbeMinStageOffTimeUnit2;

    private BLabel lbMinStageOffTimeUnit1;
    private BLabel lbMinStageOffTimeUnit2;

    @Override
    public void makeStaticReferences(BWidget paneRoot) {
        // Each lookup name must match a widget name in the pane layout, and each cast must match
        // that widget's control class, or binding fails here before any value is shown.
        eddeValveDirection1 = (BEnumDropDownEx) paneRoot.get("edde_ValveDirection1");
        eddValveDirection1 = (BEnumDropDown) eddeValveDirection1.ctrl;
        
        eddeValveDirection2 = (BEnumDropDownEx) paneRoot.get("edde_ValveDirection2");
        eddValveDirection2 = (BEnumDropDown) eddeValveDirection2.ctrl;
        
        itfeMinStageOffTime1 = (BITextFieldEx) paneRoot.get("itfe_MinStageOffTime1");
        itfMinStageOffTime1 = (BIntegerTextField) itfeMinStageOffTime1.ctrl;
        
        itfeMinStageOffTime2 = (BITextFieldEx) paneRoot.get("itfe_MinStageOffTime2");
        itfMinStageOffTime2 = (BIntegerTextField) itfeMinStageOffTime2.ctrl;
        
        itfeValveRuntime1 = (BITextFieldEx) paneRoot.get("itfe_ValveRuntime1");
        itfValveRuntime1 = (BIntegerTextField) itfeValveRuntime1.ctrl;
        
        itfeValveRuntime2 = (BITextFieldEx) paneRoot.get("itfe_ValveRuntime2");
        itfValveRuntime2 = (BIntegerTextField) itfeValveRuntime2.ctrl;
        
        lbeValveRuntime = (BLabelEx) paneRoot.get("lbe_ValveRuntime");
        lbValveRuntime = (BLabel) lbeValveRuntime.ctrl;
        
        itfeZero = (BITextFieldEx) paneRoot.get("itfe_Zero");
        itfZero = (BIntegerTextField) itfeZero.ctrl;
        
        itfeFull = (BITextFieldEx) paneRoot.get("itfe_Full");
        itfFull = (BIntegerTextField) itfeFull.ctrl;
        
        lbeValveRuntimeUnit1 = (BLabelEx) paneRoot.get("lbe_ValveRuntimeUnit1");
        lbValveRuntimeUnit1 = (BLabel) lbeValveRuntimeUnit1.ctrl;
        
        lbeValveRuntimeUnit2 = (BLabelEx) paneRoot.get("lbe_ValveRuntimeUnit2");
        lbValveRuntimeUnit2 = (BLabel) lbeValveRuntimeUnit2.ctrl;

        lbeMinStageOffTimeUnit1 = (BLabelEx) paneRoot.get("lbe_MinStageOffTimeUnit1");
        lbMinStageOffTimeUnit1 = (BLabel) lbeMinStageOffTimeUnit1.ctrl;
        
        lbeMinStageOffTimeUnit2 = (BLabelEx) paneRoot.get("lbe_MinStageOffTimeUnit2");
        lbMinStageOffTimeUnit2 = (BLabel) lbeMinStageOffTimeUnit2.ctrl;
        
        eddeOutputMode1 = (BEnumDropDownEx) paneRoot.get("edde_OutputMode1");
        eddOutputMode1 = (BEnumDropDown) eddeOutputMode1.ctrl;
        
        eddeOutputMode2 = (BEnumDropDownEx) paneRoot.get("edde_OutputMode2");
        eddOutputMode2 = (BEnumDropDown) eddeOutputMode2.ctrl;
        
        eddeOutputType1 = (BEnumDropDownEx) paneRoot.get("edde_OutputType1");
        eddOutputType1 = (BEnumDropDown) eddeOutputType1.ctrl;
        
        eddeOutputType2 = (BEnumDropDownEx) paneRoot.get("edde_OutputType2");
        eddOutputType2 = (BEnumDropDown) eddeOutputType2.ctrl;
    }

    @Override
    public void reset()
            throws Exception {

        // The helper is a static object shared through BCHCContainer, so it is pointed at ncConfig
        // before every group of reads or writes rather than trusting an earlier call.
        BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
        BCHCContainer.nvUtilLnmlObj.fillList("valveReverse0", BCHCContainer.lx, eddValveDirection1);
        BCHCContainer.nvUtilLnmlObj.fillList("valveReverse1", BCHCContainer.lx, eddValveDirection2);

        // getValue returns text in the units chosen by iUnitConversion. Float.parseFloat then the
        // int cast truncates toward zero, so "45.7" shows as 45, and non-numeric text throws
        // NumberFormatException out of reset.
        int minStageOffTime1 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("minStageOffTime0",
                        BCHCContainer.iUnitConversion));
        itfMinStageOffTime1.setText(String.valueOf(minStageOffTime1));
        // Only the minimum stage off time fields get fixed limits here (0 to 600). The valve
        // runtime limits are set later by the setEquipCtrlOutput methods, and the zero and full
        // limits are set in validatePage.
        itfMinStageOffTime1.setLimitCheck(0, 600, getTextFromLexicon("MinStageOffTime"));
        // The unit text comes from the same field name and conversion flag as the value above, so
        // the label matches the number shown.
        lbMinStageOffTimeUnit1.setText(
                BCHCContainer.nvUtilLnmlObj.getUnit("minStageOffTime0",
                        BCHCContainer.iUnitConversion).toString());
        
        int minStageOffTime2 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("minStageOffTime1",
                        BCHCContainer.iUnitConversion));
        itfMinStageOffTime2.setText(String.valueOf(minStageOffTime2));
        itfMinStageOffTime2.setLimitCheck(0, 600, getTextFromLexicon("MinStageOffTime"));
        lbMinStageOffTimeUnit2.setText(
                BCHCContainer.nvUtilLnmlObj.getUnit("minStageOffTime1",
                        BCHCContainer.iUnitConversion).toString());
        
        // cycleTime0 and cycleTime1 feed the two valve runtime fields, and the same truncating
        // parse applies.
        int valveRuntime1 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime0",
                        BCHCContainer.iUnitConversion));
        itfValveRuntime1.setText(String.valueOf(valveRuntime1));
        
        int valveRuntime2 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime1",
                        BCHCContainer.iUnitConversion));
        itfValveRuntime2.setText(String.valueOf(valveRuntime2));
        
        lbValveRuntimeUnit1.setText(
                BCHCContainer.nvUtilLnmlObj.getUnit("cycleTime0",
                        BCHCContainer.iUnitConversion).toString());
        
        lbValveRuntimeUnit2.setText(
                BCHCContainer.nvUtilLnmlObj.getUnit("cycleTime1",
                        BCHCContainer.iUnitConversion).toString());
        
        // Zero and full positions are loaded without limits. validatePage sets their ranges from
        // the stored limits each time it runs.
        int zeroPosn =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("PwmZeroPosn",
                        BCHCContainer.iUnitConversion));
        itfZero.setText(String.valueOf(zeroPosn));
        
        int fullPosn =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("PwmFullPosn",
                        BCHCContainer.iUnitConversion));
        itfFull.setText(String.valueOf(fullPosn));
    }

    @Override
    public void load()
            throws StepContainerException {
    	// Output 2 is handled second, so where both methods set the shared runtime label or the
    	// zero/full enabled state, output 2's decision is what remains on screen.
    	setEquipCtrlOutput1();
    	setEquipCtrlOutput2();
    }

    @Override
    public void unload()
            throws StepContainerException {

        // Leaving the page runs the same checks as validatePage, so an out-of-range field raises
        // StepContainerException from unload.
        validatePage();
    }

    @Override
    public void validatePage()
            throws StepContainerException {

        // These checks use the limits already on the fields. Minimum stage off time uses 0 to 600
        // from reset, and valve runtime uses the range from the last setEquipCtrlOutput call, so
        // they rely on reset and load having run.
        itfMinStageOffTime1.validateRange();
        itfMinStageOffTime2.validateRange();
        itfValveRuntime1.validateRange();
        itfValveRuntime2.validateRange();

        // Re-point the shared helper before reading the zero/full limits from the stored
        // configuration.
        BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);

        // The stored limits come back as text in display units and are truncated to int, so a
        // lower limit of "0.5" becomes 0.
        int zeroLower =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn",
                        BCHCContainer.iUnitConversion));

        int zeroUpper =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("PwmZeroPosn",
                        BCHCContainer.iUnitConversion));

        // Restoring the stored range here also undoes the narrowed range that an earlier
        // validatePage left on the field.
        itfZero.setLimitCheck(zeroLower, zeroUpper, getTextFromLexicon("Zero"));

        int fullLower =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("PwmFullPosn",
                        BCHCContainer.iUnitConversion));

        int fullUpper =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn",
                        BCHCContainer.iUnitConversion));

        itfFull.setLimitCheck(fullLower, fullUpper, getTextFromLexicon("Full"));

        // First pass: each position is checked against its own stored limits, before the positions
        // are compared with each other.
        itfZero.validateRange();
        itfFull.validateRange();

        // zero position must not exceed full position
        int zeroLower2 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("PwmZeroPosn",
                        BCHCContainer.iUnitConversion));

        // Second pass: zero's upper bound becomes the current full value, and full's lower bound
        // becomes the current zero value. For example, with stored limits 0 to 100, zero 70 and
        // full 40 both pass the first pass, but zero then gets range 0 to 40 and fails at the
        // final check.
        int fullValue = (int) Float.parseFloat(itfFull.getText());

        itfZero.setLimitCheck(zeroLower2, fullValue, getTextFromLexicon("Zero"));

        // The zero text is read after the first pass has accepted it, so its parsed value is
        // within the stored range when it becomes full's new lower bound.
        int zeroValue = (int) Float.parseFloat(itfZero.getText());

        int fullUpper2 =
                (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("PwmFullPosn",
                        BCHCContainer.iUnitConversion));


        itfFull.setLimitCheck(zeroValue, fullUpper2, getTextFromLexicon("Full"));

        // These narrowed ranges stay on the fields after the call; the next validatePage resets
        // them at the steps above.
        itfZero.validateRange();
        itfFull.validateRange();
    }

    @Override
    public void save()
            throws Exception {

        // save does no range checking of its own. Each field is written as its text stands, even
        // if setEquipCtrlOutput disabled it.
        BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);

        // Valve direction is stored as the selected list ordinal, the same list that reset filled
        // from valveReverse0 and valveReverse1.
        BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse0",
                eddValveDirection1.getSelectedOrdinalFromList());

        BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("valveReverse1",
                eddValveDirection2.getSelectedOrdinalFromList());

        // The field text is parsed as a float, so a typed "12.5" is written as 12.5 even though
        // reset shows truncated values. The same conversion flag is passed as for reading, and
        // non-numeric text throws NumberFormatException out of save.
        BCHCContainer.nvUtilLnmlObj.setInNative("minStageOffTime0",
                Float.parseFloat(itfMinStageOffTime1.getText()), BCHCContainer.iUnitConversion);
        
        BCHCContainer.nvUtilLnmlObj.setInNative("minStageOffTime1",
                Float.parseFloat(itfMinStageOffTime2.getText()), BCHCContainer.iUnitConversion);

        BCHCContainer.nvUtilLnmlObj.setInNative("cycleTime0",
        		Float.parseFloat(itfValveRuntime1.getText()), BCHCContainer.iUnitConversion);
        
        BCHCContainer.nvUtilLnmlObj.setInNative("cycleTime1",
        		Float.parseFloat(itfValveRuntime2.getText()), BCHCContainer.iUnitConversion);

        // Zero and full positions are written without comparing them. The zero-below-full rule is
        // enforced only in validatePage.
        BCHCContainer.nvUtilLnmlObj.setInNative("PwmZeroPosn",
                Float.parseFloat(itfZero.getText()),
                BCHCContainer.iUnitConversion);

        BCHCContainer.nvUtilLnmlObj.setInNative("PwmFullPosn",
                Float.parseFloat(itfFull.getText()),
                BCHCContainer.iUnitConversion);
    }
    
    /**
     * The outer branch uses output 1's type ordinal in four groups: 0 or 6, 1 to 3, 4, and 5. Each
     * group picks the runtime label from both outputs' types, enables output 1's own fields from
     * its mode, and fits output 1's runtime into a group-specific range. A type ordinal outside
     * these groups only shows an error dialog.
     */
    public void setEquipCtrlOutput1( ) throws StepContainerException {
    	if (0 == eddOutputType1.getSelectedOrdinalFromList() || 
    			6 == eddOutputType1.getSelectedOrdinalFromList()) {
    		// The label names output 1's role first and output 2's second. An output 2 type
    		// outside 0 to 6 hits the empty default and leaves the label and zero/full state
    		// unchanged.
    		switch(eddOutputType2.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("Valve Runtime"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/Min Stage On Time"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/PWM Period"));
    			// Zero and full are enabled only when output 2's type is 4 and output 2's mode is
    			// not -1. The code treats a mode ordinal of -1 as an unused output.
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// In this group a used output 1 gets its direction and runtime enabled, and its
    		// minimum stage off time is kept disabled.
    		if (-1 != eddOutputMode1.getSelectedOrdinalFromList() ) {
    			// direction
    			eddValveDirection1.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime1.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime1.setEnabled(true);
    	    	
    		} else { // output 1 not used
    			eddValveDirection1.setEnabled(false);
    			itfMinStageOffTime1.setEnabled(false);
    			itfValveRuntime1.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				// When both modes are -1, "NotUsed" replaces whatever label the switch chose,
    				// and zero/full are disabled whatever output 2's type is.
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
        	// The limit check (20 to 600) is labelled with the current runtime label. If the typed
        	// runtime is out of range, the stored cycleTime0 is tried. For example, a typed 5 with
        	// stored 30 becomes 30, and if the stored value is also outside 20 to 600 the field is
        	// set to the lower bound "20". This runs even when the field is disabled.
        	if (!itfValveRuntime1.isWithinRange()) {
        		// Re-point the shared helper before reading the stored runtime as a fallback.
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime0",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime1.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime1.isWithinRange()) {
        			itfValveRuntime1.setText("20");
        		}
        	}
    	} else if (1 == eddOutputType1.getSelectedOrdinalFromList() ||
    			2 == eddOutputType1.getSelectedOrdinalFromList() ||
    			3 == eddOutputType1.getSelectedOrdinalFromList()) {
    		// Types 1 to 3 share one handling. Zero/full stay enabled only for the combination
    		// where output 2's type is 4 and output 2 is in use.
    		switch(eddOutputType2.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/Valve Runtime"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/PWM Period"));
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		
    		// Here the roles swap compared with the 0/6 group: direction is disabled and minimum
    		// stage off time is enabled for a used output 1.
    		if (-1 != eddOutputMode1.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection1.setEnabled(false);
    			// minOffTime
    			itfMinStageOffTime1.setEnabled(true);
    			// cycleTime;
    			itfValveRuntime1.setEnabled(true);
    	    	
    		} else {// output 1 not used
    			eddValveDirection1.setEnabled(false);
    			itfMinStageOffTime1.setEnabled(false);
    			itfValveRuntime1.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime1.setLimitCheck(0, 1200, lbValveRuntime.getText());
        	// This group allows 0 to 1200, so the final fallback is "0" instead of "20". For
        	// example, a typed 1500 with a stored 1300 ends as 0.
        	if (!itfValveRuntime1.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime0",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime1.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime1.isWithinRange()) {
        			itfValveRuntime1.setText("0");
        		}
        	}
    	} else if (4 == eddOutputType1.getSelectedOrdinalFromList()) {
    		// For type 4 the inner switch sets only the label. Zero/full are decided below from
    		// output 1's own mode.
    		switch(eddOutputType2.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("PWM Period/Valve Runtime"));
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("PWM Period/Min Stage On Time"));
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("PWM Period"));
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// A used output 1 of type 4 enables zero and full itself. If output 1 is unused but
    		// output 2 is used, zero/full keep whatever state they already had.
    		if (-1 != eddOutputMode1.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection1.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime1.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime1.setEnabled(true);
    			// zero position
    			itfZero.setEnabled(true);
    			// full position
    			itfFull.setEnabled(true);
    	    	
    		} else { // output 1 not used
    			eddValveDirection1.setEnabled(false);
    			itfMinStageOffTime1.setEnabled(false);
    			itfValveRuntime1.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
        	// The fallback works as in the 0/6 group: the stored cycleTime0 is tried first, then
        	// "20".
        	if (!itfValveRuntime1.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime0",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime1.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime1.isWithinRange()) {
        			itfValveRuntime1.setText("20");
        		}
        	}
    	} else if (5 == eddOutputType1.getSelectedOrdinalFromList()) {
    		// For type 5 the inner switch sets only zero/full, enabling them only when output 2's
    		// type is 4 and output 2 is used. The label is fixed just below.
    		switch(eddOutputType2.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// The label is set to "Min Stage On Time" whatever output 2's type. The only exception
    		// is when both modes are -1, which overrides it with "NotUsed".
    		lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    		// Even a used output 1 of this type keeps its runtime and minimum stage off time
    		// disabled; only direction is enabled.
    		if (-1 != eddOutputMode1.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection1.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime1.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime1.setEnabled(false);
    	    	
    		} else { // output 1 not used
    			eddValveDirection1.setEnabled(false);
    			itfMinStageOffTime1.setEnabled(false);
    			itfValveRuntime1.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime1.setLimitCheck(20, 600, lbValveRuntime.getText());
        	// The range check still runs on the disabled runtime field and can rewrite its text,
        	// which save later stores as cycleTime0.
        	if (!itfValveRuntime1.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime0",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime1.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime1.isWithinRange()) {
        			itfValveRuntime1.setText("20");
        		}
        	}
    	} else {
    		// Any other type ordinal, such as -1 for no selection, shows an ownerless message
    		// dialog and changes no widget state.
    		BDialog.message(null, "Error Ordinal Mismatch...");
    	}
    }
    
    /**
     * Mirrors setEquipCtrlOutput1 with the outputs' roles swapped: it branches on output 2's type
     * and reads output 1's type and mode for the shared label and zero/full. Its labels still name
     * output 1's role first, so output 1 type 1 with output 2 type 0 gives "Min Stage On
     * Time/Valve Runtime" from either method.
     */
    public void setEquipCtrlOutput2( ) throws StepContainerException {
    	if (0 == eddOutputType2.getSelectedOrdinalFromList() || 
    			6 == eddOutputType2.getSelectedOrdinalFromList()) {
    		switch(eddOutputType1.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("Valve Runtime"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/Valve Runtime"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("PWM Period/Valve Runtime"));
    			// Zero and full are enabled only when output 1's type is 4 and output 1's mode is
    			// not -1.
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// A used output 2 in this group gets its direction and runtime enabled, and its
    		// minimum stage off time is kept disabled.
    		if (-1 != eddOutputMode2.getSelectedOrdinalFromList() ) {
    			// direction
    			eddValveDirection2.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime2.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime2.setEnabled(true);
    	    	
    		} else { // output 2 not used
    			eddValveDirection2.setEnabled(false);
    			itfMinStageOffTime2.setEnabled(false);
    			itfValveRuntime2.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime2.setLimitCheck(20, 600, lbValveRuntime.getText());
        	// Out-of-range runtime falls back to the stored cycleTime1, then to "20" if that is
        	// also outside 20 to 600.
        	if (!itfValveRuntime2.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime1",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime2.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime2.isWithinRange()) {
        			itfValveRuntime2.setText("20");
        		}
        	}
    	} else if (1 == eddOutputType2.getSelectedOrdinalFromList() ||
    			2 == eddOutputType2.getSelectedOrdinalFromList() ||
    			3 == eddOutputType2.getSelectedOrdinalFromList()) {
    		switch(eddOutputType1.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/Min Stage On Time"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    	    	itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("PWM Period/Min Stage On Time"));
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// For types 1 to 3 a used output 2 gets its minimum stage off time enabled and its
    		// direction disabled.
    		if (-1 != eddOutputMode2.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection2.setEnabled(false);
    			// minOffTime
    			itfMinStageOffTime2.setEnabled(true);
    			// cycleTime;
    			itfValveRuntime2.setEnabled(true);
    	    	
    		} else {// output 2 not used
    			eddValveDirection2.setEnabled(false);
    			itfMinStageOffTime2.setEnabled(false);
    			itfValveRuntime2.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime2.setLimitCheck(0, 1200, lbValveRuntime.getText());
        	// The 0 to 1200 range applies here, with the stored cycleTime1 tried first and "0" as
        	// the last fallback.
        	if (!itfValveRuntime2.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime1",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime2.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime2.isWithinRange()) {
        			itfValveRuntime2.setText("0");
        		}
        	}
    	} else if (4 == eddOutputType2.getSelectedOrdinalFromList()) {
    		// Only the label depends on output 1's type here. Zero/full are set by output 2's own
    		// mode below.
    		switch(eddOutputType1.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			lbValveRuntime.setText(getTextFromLexicon("Valve Runtime/PWM Period"));
    			break;
    		case 1:
    		case 2:
    		case 3:
    	    	lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time/PWM Period"));
    			break;
    		case 4:
    			lbValveRuntime.setText(getTextFromLexicon("PWM Period"));
    			break;
    		case 5:
    			lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// A used output 2 of type 4 enables zero and full. If output 2 is unused while output
    		// 1 is used, they are left as setEquipCtrlOutput1 set them.
    		if (-1 != eddOutputMode2.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection2.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime2.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime2.setEnabled(true);
    			// zero position
    			itfZero.setEnabled(true);
    			// full position
    			itfFull.setEnabled(true);
    	    	
    		} else { // output 2 not used
    			eddValveDirection2.setEnabled(false);
    			itfMinStageOffTime2.setEnabled(false);
    			itfValveRuntime2.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime2.setLimitCheck(20, 600, lbValveRuntime.getText());
        	// Same fallback as the other 20 to 600 groups, reading cycleTime1.
        	if (!itfValveRuntime2.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime1",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime2.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime2.isWithinRange()) {
        			itfValveRuntime2.setText("20");
        		}
        	}
    	} else if (5 == eddOutputType2.getSelectedOrdinalFromList()) {
    		// For type 5 the inner switch enables zero/full only when output 1's type is 4 and
    		// output 1's mode is not -1.
    		switch(eddOutputType1.getSelectedOrdinalFromList()) {
    		case 0:
    		case 6:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 1:
    		case 2:
    		case 3:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		case 4:
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			} else {
    				itfZero.setEnabled(true);
    		    	itfFull.setEnabled(true);
    			}
    			break;
    		case 5:
    			itfZero.setEnabled(false);
    	    	itfFull.setEnabled(false);
    			break;
    		default:
    			// N/A case!
    		}
    		
    		// The label is fixed to "Min Stage On Time" unless both outputs are unused, and a used
    		// output 2 of this type keeps its runtime disabled.
    		lbValveRuntime.setText(getTextFromLexicon("Min Stage On Time"));
    		if (-1 != eddOutputMode2.getSelectedOrdinalFromList()) {
    			// direction
    			eddValveDirection2.setEnabled(true);
    			// minOffTime
    			itfMinStageOffTime2.setEnabled(false);
    			// cycleTime;
    			itfValveRuntime2.setEnabled(false);
    	    	
    		} else { // output 2 not used
    			eddValveDirection2.setEnabled(false);
    			itfMinStageOffTime2.setEnabled(false);
    			itfValveRuntime2.setEnabled(false);
    			// both outputs not used
    			if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
    				lbValveRuntime.setText(getTextFromLexicon("NotUsed"));
    				itfZero.setEnabled(false);
    		    	itfFull.setEnabled(false);
    			}
    		}
    		
    		// cycle time check
        	itfValveRuntime2.setLimitCheck(20, 600, "cycleTime1");
        	// The disabled runtime field is still range-checked, and its text may be replaced by
        	// the stored cycleTime1 or by "20".
        	if (!itfValveRuntime2.isWithinRange()) {
        		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
            	int cycleTime = (int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getValue("cycleTime1",
                        BCHCContainer.iUnitConversion));
            	itfValveRuntime2.setText(String.valueOf(cycleTime));
        		if (!itfValveRuntime2.isWithinRange()) {
        			itfValveRuntime2.setText("20");
        		}
        	}
    	} else {
    		// Unmatched output 2 type ordinals only show this dialog, so the widgets keep the
    		// state setEquipCtrlOutput1 left.
    		BDialog.message(null, "Error Ordinal Mismatch...");
    	}
    }

    /**
     * Keys are passed exactly as written, including phrases such as "Valve Runtime/PWM Period", so
     * each must exist in the lexicon that BPaneBase's getLexicon returns.
     */
    private final String getTextFromLexicon(String key) {
        return getLexicon().getText(key);
    }
}
