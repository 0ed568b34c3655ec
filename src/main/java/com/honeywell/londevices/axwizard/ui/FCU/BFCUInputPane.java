/*
 * Lets the user pick the FCU's input options (space temperature sensor, input 1, fan speed switch,
 * override button, display and set point knob) and set low and high set point limits. Values move
 * to and from the shared network-variable helper held statically by BFCUContainer. reset fills
 * each drop-down from the config or wall module variable and then loads the limits, and save
 * writes the selected ordinals back and then the limits. makeStaticReferences caches the inner
 * controls and hooks each drop-down so a change marks this step modified for the wiring diagram
 * pane; startValidations must run first, because those listeners use the parent it stores. The
 * limit fields change range, scaling, unit label and enablement with the knob ordinal and the unit
 * setting.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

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

/**
 * Holds two references for each control: the "...Ex" wrapper widget found by name in the pane
 * layout, and the control inside it. After makeStaticReferences only the inner controls are read
 * or written.
 */
public class BFCUInputPane extends BPaneBase {
    /**
     * The knob ordinals tested in LoadSetPointLimits and SaveSetPointLimits are the literals 0 and
     * 2, matching RELATIVE and ABSOLUTE_MIDDLE. Any other ordinal, including 1, takes the branch
     * that disables the limit fields.
     */
    private static final int NO_KNOB = 1;
    private static final int RELATIVE = 0;
    private static final int ABSOLUTE_MIDDLE = 2;
    public static final int NO_SPACE_TEMP = 0;
    private BEnumDropDown eddSpaceTempSensor;
    private BEnumDropDown eddOverrideButton;
    private BEnumDropDown eddLedDisplay;
    private BEnumDropDown eddSetPointKnob;
    private BEnumDropDown eddFanSpeedSwitch;
    private BEnumDropDownEx eddeSpaceTempSensor;
    private BEnumDropDownEx eddeOverrideButton;
    private BEnumDropDownEx eddeLedDisplay;
    private BEnumDropDownEx eddeSetPointKnob;
    private BEnumDropDownEx eddeFanSpeedSwitch;
    private BFloatTextField ftfLowLimitSetPoint;
    private BFloatTextField ftfHighLimitSetPoint;
    private BFTextFieldEx ftfeLowLimitSetPoint;
    private BFTextFieldEx ftfeHighLimitSetPoint;
    private BLabel lbLowLimitSetPointUnit;
    private BLabel lbHighLimitSetPointUnit;
    private BLabelEx lbeLowLimitSetPointUnit;
    private BLabelEx lbeHighLimitSetPointUnit;
    private BEnumDropDownEx eddeInput1;
    private BEnumDropDown eddInput1;
    /**
     * Null until startValidations sets it. Every drop-down listener reads it to look up steps, so
     * a list action before that call hits a null reference.
     */
    BFCUContainer parent;
    /**
     * Filled once by the static initializer and returned by getType.
     */
    public static final Type TYPE;

    public BFCUInputPane() {
    }

    public Type getType() {
        return TYPE;
    }

    /**
     * Casts the parent container to BFCUContainer, so this pane only works inside that container
     * type; any other container gives a ClassCastException here.
     */
    public void startValidations() {
        this.parent = (BFCUContainer)this.getParentContainer();
    }

    /**
     * Each wrapper's ctrl field holds the real control. The casts assume the layout put these
     * widget classes under exactly these names, and each pair is cached before any listener is
     * subscribed to it.
     */
    public void makeStaticReferences(BWidget paneWidget) {
        this.eddeSpaceTempSensor = (BEnumDropDownEx)paneWidget.get("edde_SpaceTempSensor");
        this.eddSpaceTempSensor = (BEnumDropDown)this.eddeSpaceTempSensor.ctrl;
        this.eddeOverrideButton = (BEnumDropDownEx)paneWidget.get("edde_OverrideButton");
        this.eddOverrideButton = (BEnumDropDown)this.eddeOverrideButton.ctrl;
        this.eddeLedDisplay = (BEnumDropDownEx)paneWidget.get("edde_LedDisplay");
        this.eddLedDisplay = (BEnumDropDown)this.eddeLedDisplay.ctrl;
        this.eddeFanSpeedSwitch = (BEnumDropDownEx)paneWidget.get("edde_FanSpeedSwitch");
        this.eddFanSpeedSwitch = (BEnumDropDown)this.eddeFanSpeedSwitch.ctrl;
        this.eddeSetPointKnob = (BEnumDropDownEx)paneWidget.get("edde_SetPointKnob");
        this.eddSetPointKnob = (BEnumDropDown)this.eddeSetPointKnob.ctrl;
        this.ftfeLowLimitSetPoint = (BFTextFieldEx)paneWidget.get("ftfe_LowLimitSetPoint");
        this.ftfLowLimitSetPoint = (BFloatTextField)this.ftfeLowLimitSetPoint.ctrl;
        this.ftfeHighLimitSetPoint = (BFTextFieldEx)paneWidget.get("ftfe_HighLimitSetPoint");
        this.ftfHighLimitSetPoint = (BFloatTextField)this.ftfeHighLimitSetPoint.ctrl;
        this.lbeLowLimitSetPointUnit = (BLabelEx)paneWidget.get("lbe_LowLimitSetPointUnit");
        this.lbLowLimitSetPointUnit = (BLabel)this.lbeLowLimitSetPointUnit.ctrl;
        this.lbeHighLimitSetPointUnit = (BLabelEx)paneWidget.get("lbe_HighLimitSetPointUnit");
        this.lbHighLimitSetPointUnit = (BLabel)this.lbeHighLimitSetPointUnit.ctrl;
        this.eddeInput1 = (BEnumDropDownEx)paneWidget.get("edde_Input1");
        this.eddInput1 = (BEnumDropDown)this.eddeInput1.ctrl;
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent ev) {
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddSpaceTempSensor.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent ev) {
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddLedDisplay.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent ev) {
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddOverrideButton.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent ev) {
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddFanSpeedSwitch.getList());
        (new WidgetSubscriber() {
            // The knob listener reloads the limits before firing the event, so range, units and
            // enablement already match the new knob choice when the modification goes out.
            public final void actionPerformed(BWidgetEvent ev) {
                BFCUInputPane.this.LoadSetPointLimits();
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddSetPointKnob.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent ev) {
                int[] nFCUWDPane = new int[]{BFCUInputPane.this.parent.getStep("FCU_WiringDiagram_Pane").getStepId()};
                BFCUInputPane.this.parent.getStep(BFCUInputPane.this.getPaneName()).fireStepModified(new BStepModifiedEvent(nFCUWDPane));
            }
        }).subscribe(this.eddInput1.getList());
    }

    /**
     * Order matters: setNV chooses the variable that the following fillList calls read. The three
     * config lists must be filled before switching to the wall module variable, and
     * LoadSetPointLimits runs last because it reads the knob selection that was just filled.
     */
    public void reset() throws Exception {
        System.out.println("Entered Input Pane Reset......");
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        BFCUContainer.nvUtilLnmlObj.fillList("roomTempSensor", BFCUContainer.lx, this.eddSpaceTempSensor);
        BFCUContainer.nvUtilLnmlObj.fillList("DI1Config", BFCUContainer.lx, this.eddInput1);
        BFCUContainer.nvUtilLnmlObj.fillList("fanSpeedSwitch", BFCUContainer.lx, this.eddFanSpeedSwitch);
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);
        BFCUContainer.nvUtilLnmlObj.fillList("overrideType", BFCUContainer.lx, this.eddOverrideButton);
        BFCUContainer.nvUtilLnmlObj.fillList("displayType", BFCUContainer.lx, this.eddLedDisplay);
        BFCUContainer.nvUtilLnmlObj.fillList("setPntKnob", BFCUContainer.lx, this.eddSetPointKnob);
        this.LoadSetPointLimits();
        System.out.println("Leaving Input Pane Reset......");
    }

    /**
     * Runs the same checks as validatePage, so a StepContainerException from them propagates out
     * of unload.
     */
    public void unload() throws StepContainerException {
        this.validatePage();
    }

    /**
     * Range checks run first, then the order check; equal limits pass. Example: low 20 and high 18
     * moves focus to the low field and throws. With the knob disabled, both fields hold "0", so 0
     * > 0 is false and the check passes. Text that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    public void validatePage() throws StepContainerException {
        this.ftfLowLimitSetPoint.validateRange();
        this.ftfHighLimitSetPoint.validateRange();
        if (Float.parseFloat(this.ftfLowLimitSetPoint.getText()) > Float.parseFloat(this.ftfHighLimitSetPoint.getText())) {
            this.ftfLowLimitSetPoint.requestFocus();
            throw new StepContainerException("Low Limit SetPoint should be less than High Limit SetPoint");
        }
    }

    /**
     * Mirrors reset's order. The config ordinals are written while the config variable is
     * selected, then the wall module ordinals, and the limits go last through SaveSetPointLimits.
     */
    public void save() throws Exception {
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("roomTempSensor", this.eddSpaceTempSensor.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("DI1Config", this.eddInput1.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("fanSpeedSwitch", this.eddFanSpeedSwitch.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overrideType", this.eddOverrideButton.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("displayType", this.eddLedDisplay.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("setPntKnob", this.eddSetPointKnob.getSelectedOrdinalFromList());
        this.SaveSetPointLimits();
    }

    /**
     * Chooses one of six branches: unit setting 2 (printed as English) or any other value, crossed
     * with knob ordinal 0, 2 or anything else. Each enabled branch sets text, precision and range,
     * then replaces an out-of-range value: the low field with its minimum, the high field with its
     * maximum.
     */
    public void LoadSetPointLimits() {
        // The limits are read from the wall module variable, so it is selected here. The knob
        // listener calls this method directly, without reset having selected it first.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);
        System.out.println("unitconversion = " + BFCUContainer.iUnitConversion);
        System.out.println("English = 2");
        System.out.println("Metric = 1");
        System.out.println("None = 0");
        if (BFCUContainer.iUnitConversion == 2) {
            float foutputValue;
            // Knob ordinal 0 reads the stored value with conversion code 0 and multiplies it by
            // 1.8 for display. Example: stored 5 shows as 9.0. Stored 6 gives about 10.8, which is
            // outside -9 to 9, so the low field is reset to -9.0.
            if (this.eddSetPointKnob.getSelectedOrdinalFromList() == 0) {
                foutputValue = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siLowSetpt", 0)) * 1.8F;
                this.ftfLowLimitSetPoint.setText(String.valueOf(foutputValue));
                this.ftfLowLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
                float fLowMin = -9.0F;
                float fLowMax = 9.0F;
                this.ftfLowLimitSetPoint.setLimitCheck(fLowMin, fLowMax, this.getTextFromLexicon("LowLimitSetPoint"));
                if (!this.ftfLowLimitSetPoint.isWithinRange()) {
                    this.ftfLowLimitSetPoint.setText(String.valueOf(fLowMin));
                }

                foutputValue = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("siHighSetpt", 0)) * 1.8F;
                this.ftfHighLimitSetPoint.setText(String.valueOf(foutputValue));
                this.ftfHighLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
                float fHighMin = -9.0F;
                float fHighMax = 9.0F;
                this.ftfHighLimitSetPoint.setLimitCheck(fHighMin, fHighMax, this.getTextFromLexicon("HighLimitSetPoint"));
                if (!this.ftfHighLimitSetPoint.isWithinRange()) {
                    this.ftfHighLimitSetPoint.setText(String.valueOf(fHighMax));
                }

                this.lbLowLimitSetPointUnit.setText(BNVUtil.sDDFPerHour);
                this.lbHighLimitSetPointUnit.setText(BNVUtil.sDDFPerHour);
                this.ftfLowLimitSetPoint.setEnabled(true);
                this.ftfHighLimitSetPoint.setEnabled(true);
            } else if (2 == this.eddSetPointKnob.getSelectedOrdinalFromList()) {
                this.ftfLowLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siLowSetpt", BFCUContainer.iUnitConversion));
                this.ftfLowLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
                float fLowMin = 53.6F;
                float fLowMax = 86.0F;
                this.ftfLowLimitSetPoint.setLimitCheck(fLowMin, fLowMax, this.getTextFromLexicon("LowLimitSetPoint"));
                if (!this.ftfLowLimitSetPoint.isWithinRange()) {
                    this.ftfLowLimitSetPoint.setText(String.valueOf(fLowMin));
                }

                this.ftfHighLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siHighSetpt", BFCUContainer.iUnitConversion));
                this.ftfHighLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
                float fHighMin = 53.6F;
                float fHighMax = 86.0F;
                this.ftfHighLimitSetPoint.setLimitCheck(fHighMin, fHighMax, this.getTextFromLexicon("HighLimitSetPoint"));
                if (!this.ftfHighLimitSetPoint.isWithinRange()) {
                    this.ftfHighLimitSetPoint.setText(String.valueOf(fHighMax));
                }

                this.lbLowLimitSetPointUnit.setText(BFCUContainer.sDegF);
                this.lbHighLimitSetPointUnit.setText(BFCUContainer.sDegF);
                this.ftfLowLimitSetPoint.setEnabled(true);
                this.ftfHighLimitSetPoint.setEnabled(true);
            } else {
                this.ftfLowLimitSetPoint.setText("0");
                this.ftfHighLimitSetPoint.setText("0");
                this.ftfLowLimitSetPoint.setEnabled(false);
                this.ftfHighLimitSetPoint.setEnabled(false);
                this.ftfLowLimitSetPoint.clearLimitCheck();
                this.ftfHighLimitSetPoint.clearLimitCheck();
                this.lbLowLimitSetPointUnit.setText("");
                this.lbHighLimitSetPointUnit.setText("");
            }
        } else {
            // Every unit setting other than 2 lands here, including the one printed as None.
            System.out.println("Metric/None..");
            // In this branch the relative knob reads values unscaled with code 0, limited to -5
            // through 5 and labelled per hour in C.
            if (this.eddSetPointKnob.getSelectedOrdinalFromList() == 0) {
                this.ftfLowLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siLowSetpt", 0));
                this.ftfLowLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
                float fLowMin = -5.0F;
                float fLowMax = 5.0F;
                this.ftfLowLimitSetPoint.setLimitCheck(fLowMin, fLowMax, this.getTextFromLexicon("LowLimitSetPoint"));
                if (!this.ftfLowLimitSetPoint.isWithinRange()) {
                    this.ftfLowLimitSetPoint.setText(String.valueOf(fLowMin));
                }

                this.ftfHighLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siHighSetpt", 0));
                this.ftfHighLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
                float fHighMin = -5.0F;
                float fHighMax = 5.0F;
                this.ftfHighLimitSetPoint.setLimitCheck(fHighMin, fHighMax, this.getTextFromLexicon("HighLimitSetPoint"));
                if (!this.ftfHighLimitSetPoint.isWithinRange()) {
                    this.ftfHighLimitSetPoint.setText(String.valueOf(fHighMax));
                }

                this.lbLowLimitSetPointUnit.setText(BNVUtil.sDDCPerHour);
                this.lbHighLimitSetPointUnit.setText(BNVUtil.sDDCPerHour);
                this.ftfLowLimitSetPoint.setEnabled(true);
                this.ftfHighLimitSetPoint.setEnabled(true);
            } else if (2 == this.eddSetPointKnob.getSelectedOrdinalFromList()) {
                // The absolute knob reads with the current unit code, limited to 12 through 30 and
                // labelled in degrees C.
                this.ftfLowLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siLowSetpt", BFCUContainer.iUnitConversion));
                this.ftfLowLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
                float fLowMin = 12.0F;
                float fLowMax = 30.0F;
                this.ftfLowLimitSetPoint.setLimitCheck(fLowMin, fLowMax, this.getTextFromLexicon("LowLimitSetPoint"));
                if (!this.ftfLowLimitSetPoint.isWithinRange()) {
                    this.ftfLowLimitSetPoint.setText(String.valueOf(fLowMin));
                }

                this.ftfHighLimitSetPoint.setText(BFCUContainer.nvUtilLnmlObj.getValue("siHighSetpt", BFCUContainer.iUnitConversion));
                this.ftfHighLimitSetPoint.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
                float fHighMin = 12.0F;
                float fHighMax = 30.0F;
                this.ftfHighLimitSetPoint.setLimitCheck(fHighMin, fHighMax, this.getTextFromLexicon("HighLimitSetPoint"));
                if (!this.ftfHighLimitSetPoint.isWithinRange()) {
                    this.ftfHighLimitSetPoint.setText(String.valueOf(fHighMax));
                }

                this.lbLowLimitSetPointUnit.setText(BFCUContainer.sDegC);
                this.lbHighLimitSetPointUnit.setText(BFCUContainer.sDegC);
                this.ftfLowLimitSetPoint.setEnabled(true);
                this.ftfHighLimitSetPoint.setEnabled(true);
            } else {
                this.ftfLowLimitSetPoint.setText("0");
                this.ftfHighLimitSetPoint.setText("0");
                this.ftfLowLimitSetPoint.setEnabled(false);
                this.ftfHighLimitSetPoint.setEnabled(false);
                this.lbLowLimitSetPointUnit.setText("");
                this.lbHighLimitSetPointUnit.setText("");
                this.ftfLowLimitSetPoint.clearLimitCheck();
                this.ftfHighLimitSetPoint.clearLimitCheck();
            }
        }

    }

    /**
     * Reverses LoadSetPointLimits for the same six cases. Knob ordinals 0 and 2 write both limits
     * and useWallModStPt = 1. Any other ordinal writes only useWallModStPt = 0 and leaves
     * siLowSetpt and siHighSetpt unchanged.
     */
    public void SaveSetPointLimits() {
        // Selects the wall module variable first, because save has just written config ordinals
        // and the limits belong to the other variable.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);
        System.out.println("unitconversion = " + BFCUContainer.iUnitConversion);
        System.out.println("English = 2");
        System.out.println("Metric = 1");
        System.out.println("None = 0");
        if (BFCUContainer.iUnitConversion == 2) {
            float foutputValue;
            // Undoes the display scaling before storing with code 0. Example: a field value of 9.0
            // is stored as 5.0.
            if (this.eddSetPointKnob.getSelectedOrdinalFromList() == 0) {
                foutputValue = Float.parseFloat(this.ftfLowLimitSetPoint.getText()) / 1.8F;
                BFCUContainer.nvUtilLnmlObj.setInNative("siLowSetpt", foutputValue, 0);
                foutputValue = Float.parseFloat(this.ftfHighLimitSetPoint.getText()) / 1.8F;
                BFCUContainer.nvUtilLnmlObj.setInNative("siHighSetpt", foutputValue, 0);
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F, 0);
            } else if (2 == this.eddSetPointKnob.getSelectedOrdinalFromList()) {
                // The absolute knob passes the current unit code, the same code LoadSetPointLimits
                // used when reading these values.
                BFCUContainer.nvUtilLnmlObj.setInNative("siLowSetpt", Float.parseFloat(this.ftfLowLimitSetPoint.getText()), BFCUContainer.iUnitConversion);
                BFCUContainer.nvUtilLnmlObj.setInNative("siHighSetpt", Float.parseFloat(this.ftfHighLimitSetPoint.getText()), BFCUContainer.iUnitConversion);
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F, 0);
            } else {
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 0.0F, 0);
                System.out.println("NO_KNOB Selected");
            }
        } else {
            System.out.println("Metric/None..");
            // Outside the English setting, the relative knob stores the field values unscaled with
            // code 0, matching how they were read.
            if (this.eddSetPointKnob.getSelectedOrdinalFromList() == 0) {
                BFCUContainer.nvUtilLnmlObj.setInNative("siLowSetpt", Float.parseFloat(this.ftfLowLimitSetPoint.getText()), 0);
                BFCUContainer.nvUtilLnmlObj.setInNative("siHighSetpt", Float.parseFloat(this.ftfHighLimitSetPoint.getText()), 0);
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F, 0);
            } else if (2 == this.eddSetPointKnob.getSelectedOrdinalFromList()) {
                // The absolute knob again uses the current unit code on both limits.
                BFCUContainer.nvUtilLnmlObj.setInNative("siLowSetpt", Float.parseFloat(this.ftfLowLimitSetPoint.getText()), BFCUContainer.iUnitConversion);
                BFCUContainer.nvUtilLnmlObj.setInNative("siHighSetpt", Float.parseFloat(this.ftfHighLimitSetPoint.getText()), BFCUContainer.iUnitConversion);
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F, 0);
            } else {
                // Only the flag is written here, so stored limits survive a switch to no knob and
                // reappear if a knob is chosen again.
                BFCUContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 0.0F, 0);
                System.out.println("NO_KNOB Selected");
            }
        }

    }

    /**
     * Supplies the field names passed to setLimitCheck, looked up by key in this pane's lexicon.
     */
    private final String getTextFromLexicon(String key) {
        return this.getLexicon().getText(key);
    }

    /**
     * Resolves a class by name. With flag false, the name is treated as an array type and its
     * element class is returned. For the static initializer's one-element array name, that yields
     * BFCUInputPane itself. A missing class is rethrown as NoClassDefFoundError carrying the
     * original message.
     */
    static Class loadClass(String s, boolean flag) {
        try {
            Class class1 = Class.forName(s);
            if (!flag) {
                class1 = class1.getComponentType();
            }

            return class1;
        } catch (ClassNotFoundException classnotfoundexception) {
            String s1 = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s1);
        }
    }

    static {
        // Obtains the framework Type for this class through Sys.loadType once, when the class is
        // initialised.
        TYPE = Sys.loadType(loadClass("[Lcom.honeywell.londevices.axwizard.ui.FCU.BFCUInputPane;", false));
    }
}
