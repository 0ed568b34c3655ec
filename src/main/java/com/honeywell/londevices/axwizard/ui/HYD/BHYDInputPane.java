package com.honeywell.londevices.axwizard.ui.HYD;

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
import javax.baja.units.BUnit;

/**
 * This wizard pane edits the hydronic controller's input configuration: the space temperature
 * sensor, DI1, override, display and set-point knob selections, plus the set-point knob limits.
 * Values move between the widgets and nciHydConfig or nciWallMod through the shared
 * BHYDContainer.nvUtilLnmlObj. It is the step "Hyd_Input_Pane"; BHYDOutputPane resets its knob
 * and reloads its limits when the model changes.
 */
public class BHYDInputPane extends BPaneBase
{
    public static final Type TYPE = Sys.loadType(BHYDInputPane.class);

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Ordinals of the set-point knob list: 0 relative, 1 no knob, 2 absolute middle.
     */
    private static final int NO_KNOB = 1;
    private static final int RELATIVE = 0;
    private static final int ABSOLUTE_MIDDLE = 2;
    public static final int NO_SPACE_TEMP = 0;
    // BHYDContainer has no degree unit strings, so they are made here as the CHC and FCU
    // containers make theirs.
    private static final String sDegF = BUnit.getUnit("fahrenheit").toString();
    private static final String sDegC = BUnit.getUnit("celsius").toString();

    private BEnumDropDown eddSpaceTempSensor;
    private BEnumDropDown eddOverrideButton;
    private BEnumDropDown eddLedDisplay;
    // Package visible: BHYDOutputPane sets the knob back to ordinal 0 on a model change.
    BEnumDropDown eddSetPointKnob;
    private BEnumDropDown eddInput1;
    private BEnumDropDownEx eddeSpaceTempSensor;
    private BEnumDropDownEx eddeOverrideButton;
    private BEnumDropDownEx eddeLedDisplay;
    private BEnumDropDownEx eddeSetPointKnob;
    private BEnumDropDownEx eddeInput1;
    private BFloatTextField ftfLowLimitSetPoint;
    private BFloatTextField ftfHighLimitSetPoint;
    private BFTextFieldEx ftfeLowLimitSetPoint;
    private BFTextFieldEx ftfeHighLimitSetPoint;
    private BLabel lbLowLimitSetPointUnit;
    private BLabel lbHighLimitSetPointUnit;
    private BLabelEx lbeLowLimitSetPointUnit;
    private BLabelEx lbeHighLimitSetPointUnit;
    /**
     * Null until startValidations runs.
     */
    BHYDContainer parent;

    public void startValidations()
    {
        // parent is only set here, and every listener below dereferences it.
        parent = (BHYDContainer)getParentContainer();
    }

    /**
     * Every named widget must exist with the expected wrapper type, or this throws on its line.
     */
    public void makeStaticReferences(BWidget widget)
    {
        // Each "Ex" wrapper is looked up by its widget name, and its ctrl is the real control.
        eddeSpaceTempSensor = (BEnumDropDownEx)widget.get("edde_SpaceTempSensor");
        eddSpaceTempSensor = (BEnumDropDown)eddeSpaceTempSensor.ctrl;
        eddeInput1 = (BEnumDropDownEx)widget.get("edde_Input1");
        eddInput1 = (BEnumDropDown)eddeInput1.ctrl;
        eddeOverrideButton = (BEnumDropDownEx)widget.get("edde_OverrideButton");
        eddOverrideButton = (BEnumDropDown)eddeOverrideButton.ctrl;
        eddeLedDisplay = (BEnumDropDownEx)widget.get("edde_LedDisplay");
        eddLedDisplay = (BEnumDropDown)eddeLedDisplay.ctrl;
        eddeSetPointKnob = (BEnumDropDownEx)widget.get("edde_SetPointKnob");
        eddSetPointKnob = (BEnumDropDown)eddeSetPointKnob.ctrl;
        ftfeLowLimitSetPoint = (BFTextFieldEx)widget.get("ftfe_LowLimitSetPoint");
        ftfLowLimitSetPoint = (BFloatTextField)ftfeLowLimitSetPoint.ctrl;
        ftfeHighLimitSetPoint = (BFTextFieldEx)widget.get("ftfe_HighLimitSetPoint");
        ftfHighLimitSetPoint = (BFloatTextField)ftfeHighLimitSetPoint.ctrl;
        lbeLowLimitSetPointUnit = (BLabelEx)widget.get("lbe_LowLimitSetPointUnit");
        lbLowLimitSetPointUnit = (BLabel)lbeLowLimitSetPointUnit.ctrl;
        lbeHighLimitSetPointUnit = (BLabelEx)widget.get("lbe_HighLimitSetPointUnit");
        lbHighLimitSetPointUnit = (BLabel)lbeHighLimitSetPointUnit.ctrl;

        // The wiring diagram shows pin 9 from the space temperature sensor and pin 4 from DI1, so
        // a change to either marks this step modified with the wiring diagram as dependent.
        (new WidgetSubscriber() {
            // Listens on the drop-down's list, so the list's own action events trigger it.
            public final void actionPerformed(BWidgetEvent e)
            {
                fireWiringDiagramModified();
            }
        }).subscribe(eddSpaceTempSensor.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent e)
            {
                fireWiringDiagramModified();
            }
        }).subscribe(eddInput1.getList());
        (new WidgetSubscriber() {
            public final void actionPerformed(BWidgetEvent e)
            {
                // The knob type changes the units and range of the limit fields.
                LoadSetPointLimits(true);
            }
        }).subscribe(eddSetPointKnob.getList());
    }

    private void fireWiringDiagramModified()
    {
        // Both steps are looked up by name on every change; the wiring step's id is the one passed
        // as dependent.
        parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(new int[]{parent.getStep("Hyd_WiringDiagram_pane").getStepId()}));
    }

    public void reset() throws Exception
    {
        // setNV selects which network variable the following fillList calls read from, so each
        // group of fields must follow its own setNV.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        BHYDContainer.nvUtilLnmlObj.fillList("roomTempSensor", BHYDContainer.lx, eddSpaceTempSensor);
        BHYDContainer.nvUtilLnmlObj.fillList("DI1Config", BHYDContainer.lx, eddInput1);
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);
        BHYDContainer.nvUtilLnmlObj.fillList("overrideType", BHYDContainer.lx, eddOverrideButton);
        BHYDContainer.nvUtilLnmlObj.fillList("displayType", BHYDContainer.lx, eddLedDisplay);
        BHYDContainer.nvUtilLnmlObj.fillList("setPntKnob", BHYDContainer.lx, eddSetPointKnob);
        // The limits depend on the knob selection, so they load only after that list is filled.
        LoadSetPointLimits(true);
    }

    /**
     * Leaving the pane runs the same checks as explicit validation.
     */
    public void unload() throws StepContainerException
    {
        // Only validates: leaving the pane saves nothing, and a failed check throws out of unload.
        validatePage();
    }

    /**
     * The range of each field is checked first, then their order. Low equal to high is accepted.
     */
    public void validatePage() throws StepContainerException
    {
        // When a range check throws, the order test is not reached.
        ftfLowLimitSetPoint.validateRange();
        ftfHighLimitSetPoint.validateRange();
        // Compared as numbers: 12.5 and 12.5 pass, while 13 and 12 fail with focus on the low
        // field.
        if (Float.parseFloat(ftfLowLimitSetPoint.getText()) > Float.parseFloat(ftfHighLimitSetPoint.getText()))
        {
            ftfLowLimitSetPoint.requestFocus();
            throw new StepContainerException("Low Limit SetPoint should be less than High Limit SetPoint");
        }
    }

    public void save() throws Exception
    {
        // The setNV grouping mirrors reset, so each ordinal goes back to the NV it was read from.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("roomTempSensor", eddSpaceTempSensor.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("DI1Config", eddInput1.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overrideType", eddOverrideButton.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("displayType", eddLedDisplay.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("setPntKnob", eddSetPointKnob.getSelectedOrdinalFromList());
        // SaveSetPointLimits selects ncWallMod itself, so it does not rely on the setNV above.
        SaveSetPointLimits();
    }

    /**
     * Sets the low and high set-point limit fields for the selected knob type and unit system:
     * unit, range, precision and enabled state. When bReadNV is true the values are read from
     * nciWallMod; when false the texts on screen are kept and only checked against the new range.
     * Either way a value out of range is replaced by the range bound.
     * Relative knob (0): -9..9 in English (native value x 1.8), -5..5 in metric.
     * Absolute middle knob (2): 53.6..86 degF or 12..30 degC through the unit conversion.
     * Any other knob (NO_KNOB): both fields show 0, disabled, with no range check.
     */
    public void LoadSetPointLimits(boolean bReadNV)
    {
        // Selected first, since readLimit reads from the NV the caller has selected.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);
        // Only conversion 2 counts as English; every other value takes the metric bounds.
        boolean bEnglish = (BHYDContainer.iUnitConversion == 2);
        // Any ordinal other than 0 and 2, not only NO_KNOB, takes the disabled path.
        int knob = eddSetPointKnob.getSelectedOrdinalFromList();
        float low;
        float high;
        String unitSuffix;
        if (knob == RELATIVE)
        {
            // The English bounds are the metric ones times 1.8: 5 x 1.8 = 9.
            low = bEnglish ? -9.0F : -5.0F;
            high = bEnglish ? 9.0F : 5.0F;
            unitSuffix = bEnglish ? BNVUtil.sDDFPerHour : BNVUtil.sDDCPerHour;
        }
        else if (knob == ABSOLUTE_MIDDLE)
        {
            // The same range in both systems: 12 x 1.8 + 32 = 53.6, 30 x 1.8 + 32 = 86.
            low = bEnglish ? 53.6F : 12.0F;
            high = bEnglish ? 86.0F : 30.0F;
            unitSuffix = bEnglish ? sDegF : sDegC;
        }
        else
        {
            // Low equals high and the range checks are cleared, so validatePage passes.
            ftfLowLimitSetPoint.setText("0");
            ftfHighLimitSetPoint.setText("0");
            ftfLowLimitSetPoint.setEnabled(false);
            ftfHighLimitSetPoint.setEnabled(false);
            ftfLowLimitSetPoint.clearLimitCheck();
            ftfHighLimitSetPoint.clearLimitCheck();
            lbLowLimitSetPointUnit.setText("");
            lbHighLimitSetPointUnit.setText("");
            return;
        }
        if (bReadNV)
        {
            // Both texts are replaced before either is checked against the range below.
            ftfLowLimitSetPoint.setText(readLimit("siLowSetpt", knob));
            ftfHighLimitSetPoint.setText(readLimit("siHighSetpt", knob));
        }
        // The precision and limit checks must be set before isWithinRange is asked.
        ftfLowLimitSetPoint.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siLowSetpt"));
        ftfLowLimitSetPoint.setLimitCheck(low, high, getTextFromLexicon("LowLimitSetPoint"));
        // A value out of range snaps to the bound: -12 with the English relative knob becomes
        // "-9.0".
        if (!ftfLowLimitSetPoint.isWithinRange())
            ftfLowLimitSetPoint.setText(String.valueOf(low));
        ftfHighLimitSetPoint.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("siHighSetpt"));
        ftfHighLimitSetPoint.setLimitCheck(low, high, getTextFromLexicon("HighLimitSetPoint"));
        // Likewise, 95 with the English absolute knob becomes "86.0".
        if (!ftfHighLimitSetPoint.isWithinRange())
            ftfHighLimitSetPoint.setText(String.valueOf(high));
        lbLowLimitSetPointUnit.setText(unitSuffix);
        lbHighLimitSetPointUnit.setText(unitSuffix);
        // Enabled again here because the other knob path disables both fields.
        ftfLowLimitSetPoint.setEnabled(true);
        ftfHighLimitSetPoint.setEnabled(true);
    }

    /**
     * Reads one limit from nciWallMod (selected by the caller) for display. The relative offset is
     * stored as a Celsius delta, so it is read with conversion 0 and, in English, scaled by 1.8
     * without the 32 offset. Absolute set points use the normal unit conversion.
     */
    private String readLimit(String nvField, int knob)
    {
        if (knob == ABSOLUTE_MIDDLE)
            return BHYDContainer.nvUtilLnmlObj.getValue(nvField, BHYDContainer.iUnitConversion);
        // A stored relative offset of 2.5 shows as 4.5 in English.
        if (BHYDContainer.iUnitConversion == 2)
            return String.valueOf(1.8F * Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue(nvField, 0)));
        // Metric shows the stored delta as it is.
        return BHYDContainer.nvUtilLnmlObj.getValue(nvField, 0);
    }

    /**
     * Writes the limit fields back to nciWallMod, undoing the display conversion of
     * LoadSetPointLimits. useWallModStPt is 1 when a knob type is chosen and 0 for NO_KNOB; with no
     * knob the stored limits are left untouched.
     */
    public void SaveSetPointLimits()
    {
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);
        int knob = eddSetPointKnob.getSelectedOrdinalFromList();
        if (knob == RELATIVE || knob == ABSOLUTE_MIDDLE)
        {
            // A text that is not a number throws NumberFormatException out of save.
            writeLimit("siLowSetpt", Float.parseFloat(ftfLowLimitSetPoint.getText()), knob);
            writeLimit("siHighSetpt", Float.parseFloat(ftfHighLimitSetPoint.getText()), knob);
            // Conversion 0 writes the flag as a plain 1 or 0.
            BHYDContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 1.0F, 0);
        }
        else
        {
            BHYDContainer.nvUtilLnmlObj.setInNative("useWallModStPt", 0.0F, 0);
        }
    }

    private void writeLimit(String nvField, float value, int knob)
    {
        // Mirrors readLimit: an English relative 4.5 is stored as 4.5 / 1.8 = 2.5.
        if (knob == ABSOLUTE_MIDDLE)
            BHYDContainer.nvUtilLnmlObj.setInNative(nvField, value, BHYDContainer.iUnitConversion);
        else if (BHYDContainer.iUnitConversion == 2)
            BHYDContainer.nvUtilLnmlObj.setInNative(nvField, value / 1.8F, 0);
        else
            BHYDContainer.nvUtilLnmlObj.setInNative(nvField, value, 0);
    }

    private final String getTextFromLexicon(String key)
    {
        return getLexicon().getText(key);
    }
}
