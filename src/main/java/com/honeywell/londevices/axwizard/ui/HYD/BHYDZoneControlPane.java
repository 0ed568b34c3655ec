/*
 * A wizard pane that edits six temperature set points (occupied, unoccupied and standby, each for
 * heat and cool) of the network variable that BHYDContainer keeps in ncSetPnts, through the shared
 * helper BHYDContainer.nvUtilLnmlObj. makeStaticReferences must run first, because it binds every
 * field to its control in the widget tree. reset then fills the fields with values, units and
 * precision and picks the allowed range from BHYDContainer.iUnitConversion. load enables the
 * fields according to the two output-mode drop downs, unload checks the ranges and the ordering of
 * the entered values, and save parses the text and writes it back.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BHYDZoneControlPane extends BPaneBase {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

    public static final Type TYPE;


/*- ------------ END BAJA AUTO GENERATED CODE -------------- -*/
//@formatter:on

    ///////////////////////////////////////////////////////////////
// Ui properties (ftfe, edde, lbe, bpe ...)
///////////////////////////////////////////////////////////////

    private BFTextFieldEx ftfeOccupiedCool;

    /**
     * Each ftf field is the inner ctrl of the matching ftfe wrapper, so it is null until
     * makeStaticReferences has run.
     */
    private BFloatTextField ftfOccupiedCool;

    private BFTextFieldEx ftfeOccupiedHeat;

    private BFloatTextField ftfOccupiedHeat;

    private BFTextFieldEx ftfeUnOccupiedCool;

    private BFloatTextField ftfUnOccupiedCool;

    private BFTextFieldEx ftfeUnOccupiedHeat;

    private BFloatTextField ftfUnOccupiedHeat;

    private BFTextFieldEx ftfeStandbyCool;

    private BFloatTextField ftfStandbyCool;

    private BFTextFieldEx ftfeStandbyHeat;

    private BFloatTextField ftfStandbyHeat;

    private BLabelEx lbeCoolingUnit;

    private BLabel lbCoolingUnit;

    private BLabelEx lbeHeatingUnit;

    private BLabel lbHeatingUnit;

    private BEnumDropDown eddSafety;

    private BEnumDropDownEx eddeSafety;

    private BEnumDropDown eddOutputMode1;

    private BEnumDropDown eddOutputMode2;

    private BEnumDropDownEx eddeOutputMode1;

    private BEnumDropDownEx eddeOutputMode2;


    /**
     * Lower bound for every set point, zero from construction until reset sets it; unload reads
     * it, so reset must run before unload.
     */
    private float fTempSetPtMin;

    private float fTempSetPtMax;

    /*The following borderpane is required to reset the center alignment of labellex.*/
    private BBorderPaneEx bpeTempSetPt;


    ///////////////////////////////////////////////////////////////
// Component Factory
///////////////////////////////////////////////////////////////

    /*+ ----------- BEGIN BAJA AUTO GENERATED CODE -----------+*/
//@formatter:off

    /*Retrieves the static type of this class.*/
    public Type getType() {
        return TYPE;
    }

/*- ----------- END BAJA AUTO GENERATED CODE --------------- -*/
//@formatter:on

    ///////////////////////////////////////////////////////////////
// "Make static referenecs"
///////////////////////////////////////////////////////////////

    /**
     * Provide static references to the Ui components
     * contained in the given widget.
     */
    public void makeStaticReferences(BWidget widget) {

        // Each wrapper is looked up by its name in the given widget, and its ctrl is cast to the
        // concrete control; a name or type that does not match makes the cast or the dereference
        // fail here.
        ftfeOccupiedCool = (BFTextFieldEx) widget.get("ftfe_OccupiedCool");
        ftfOccupiedCool = (BFloatTextField) ftfeOccupiedCool.ctrl;
        ftfeOccupiedHeat = (BFTextFieldEx) widget.get("ftfe_OccupiedHeat");
        ftfOccupiedHeat = (BFloatTextField) ftfeOccupiedHeat.ctrl;
        ftfeUnOccupiedCool = (BFTextFieldEx) widget.get("ftfe_UnOccupiedCool");
        ftfUnOccupiedCool = (BFloatTextField) ftfeUnOccupiedCool.ctrl;
        ftfeUnOccupiedHeat = (BFTextFieldEx) widget.get("ftfe_UnOccupiedHeat");
        ftfUnOccupiedHeat = (BFloatTextField) ftfeUnOccupiedHeat.ctrl;
        ftfeStandbyCool = (BFTextFieldEx) widget.get("ftfe_StandbyCool");
        ftfStandbyCool = (BFloatTextField) ftfeStandbyCool.ctrl;
        ftfeStandbyHeat = (BFTextFieldEx) widget.get("ftfe_StandbyHeat");
        ftfStandbyHeat = (BFloatTextField) ftfeStandbyHeat.ctrl;

        // Only the inner labels are kept for the unit texts that reset fills in.
        lbeCoolingUnit = (BLabelEx) widget.get("lbe_CoolingUnit");
        lbCoolingUnit = (BLabel) lbeCoolingUnit.ctrl;
        lbeHeatingUnit = (BLabelEx) widget.get("lbe_HeatingUnit");
        lbHeatingUnit = (BLabel) lbeHeatingUnit.ctrl;

        eddeSafety = (BEnumDropDownEx) widget.get("edde_Safety");
        eddSafety = (BEnumDropDown) eddeSafety.ctrl;
        eddeOutputMode1 = (BEnumDropDownEx) widget.get("edde_OutputMode1");
        eddOutputMode1 = (BEnumDropDown) eddeOutputMode1.ctrl;
        eddeOutputMode2 = (BEnumDropDownEx) widget.get("edde_OutputMode2");
        eddOutputMode2 = (BEnumDropDown) eddeOutputMode2.ctrl;
        // Kept only so reset can walk its children and re-center their labels.
        bpeTempSetPt = (BBorderPaneEx) widget.get("bpe_TemperatureSetPoints");


    }


    /**
     * Reset the gui. Get the values from the nv and set
     * them in the gui.
     */
    public void reset()
            throws Exception {

        // Runs on every reset and sets every BLabelEx child inside the set point border pane to
        // center alignment, through the BLabel held in its ctrl.
        BWidget[] childWidgets = bpeTempSetPt.getChildWidgets();
        for (int i = 0; i < childWidgets.length; i++) {
            if (childWidgets[i] instanceof BLabelEx) {
                BLabel lbChild = (BLabel) ((BBorderedComponent) childWidgets[i]).ctrl;
                lbChild.setHalign(BHalign.center);
            }
        }

        // Writes a trace line to standard output each time reset runs.
        System.out.println("Reset Zone Control called.....");


        // Both branches below overwrite these, so the zeroing only matters if the code between is
        // changed.
        fTempSetPtMin = 0;
        fTempSetPtMax = 0;

        // A conversion code of 0 or 2 gives the range [50, 95]; any other code, for example 1,
        // gives [10, 35]; unload uses this range as the outer limit for all six fields.
        if ((2 == BHYDContainer.iUnitConversion) || (BHYDContainer.iUnitConversion == 0
        )) {
            fTempSetPtMin = 50;
            fTempSetPtMax = 95;
        } else {
            fTempSetPtMin = (float) 10;
            fTempSetPtMax = (float) 35;
        }


        // The helper object is shared through BHYDContainer, so it is pointed at the set point
        // variable before any read; without this call the reads would use whatever variable was
        // set last.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncSetPnts);

        // The cooling unit label takes its text from occupiedCool and the heating label from
        // occupiedHeat, both in the units chosen by iUnitConversion.
        lbCoolingUnit.setText(BHYDContainer.nvUtilLnmlObj.getUnit("occupiedCool", BHYDContainer.iUnitConversion).toString());
        lbHeatingUnit.setText(BHYDContainer.nvUtilLnmlObj.getUnit("occupiedHeat", BHYDContainer.iUnitConversion).toString());


        // For each field the text is the value in the selected units, and the precision check is
        // set for the same units, so both stay in step when the conversion code changes.
        ftfOccupiedCool.setText(BHYDContainer.nvUtilLnmlObj.getValue("occupiedCool", BHYDContainer.iUnitConversion));
        ftfOccupiedCool.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("occupiedCool", BHYDContainer.iUnitConversion));
        ftfOccupiedHeat.setText(BHYDContainer.nvUtilLnmlObj.getValue("occupiedHeat", BHYDContainer.iUnitConversion));
        ftfOccupiedHeat.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("occupiedHeat", BHYDContainer.iUnitConversion));
        ftfUnOccupiedCool.setText(BHYDContainer.nvUtilLnmlObj.getValue("unoccupiedCool", BHYDContainer.iUnitConversion));
        ftfUnOccupiedCool.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("unoccupiedCool", BHYDContainer.iUnitConversion));
        ftfUnOccupiedHeat.setText(BHYDContainer.nvUtilLnmlObj.getValue("unoccupiedHeat", BHYDContainer.iUnitConversion));
        ftfUnOccupiedHeat.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("unoccupiedHeat", BHYDContainer.iUnitConversion));
        ftfStandbyCool.setText(BHYDContainer.nvUtilLnmlObj.getValue("standbyCool", BHYDContainer.iUnitConversion));
        ftfStandbyCool.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("standbyCool", BHYDContainer.iUnitConversion));
        ftfStandbyHeat.setText(BHYDContainer.nvUtilLnmlObj.getValue("standbyHeat", BHYDContainer.iUnitConversion));
        ftfStandbyHeat.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("standbyHeat", BHYDContainer.iUnitConversion));

    }

    ///////////////////////////////////////////////////////////////
// Save (Write to NV)
///////////////////////////////////////////////////////////////

    /**
     * Write data back to the nv.
     */
    public void save()
            throws Exception {
        // As in reset, the shared helper is pointed at ncSetPnts before writing so the values land
        // in the set point variable.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncSetPnts);

        // Float.parseFloat throws NumberFormatException on empty or non-numeric text, and the
        // exception leaves save; fields written before the failing one stay written. Each value
        // goes to setInNative with the same iUnitConversion that reset used when reading.
        BHYDContainer.nvUtilLnmlObj.setInNative("occupiedCool", Float.parseFloat(ftfOccupiedCool.getText()), BHYDContainer.iUnitConversion);
        BHYDContainer.nvUtilLnmlObj.setInNative("occupiedHeat", Float.parseFloat(ftfOccupiedHeat.getText()), BHYDContainer.iUnitConversion);
        BHYDContainer.nvUtilLnmlObj.setInNative("unoccupiedCool", Float.parseFloat(ftfUnOccupiedCool.getText()), BHYDContainer.iUnitConversion);
        BHYDContainer.nvUtilLnmlObj.setInNative("unoccupiedHeat", Float.parseFloat(ftfUnOccupiedHeat.getText()), BHYDContainer.iUnitConversion);
        BHYDContainer.nvUtilLnmlObj.setInNative("standbyCool", Float.parseFloat(ftfStandbyCool.getText()), BHYDContainer.iUnitConversion);
        BHYDContainer.nvUtilLnmlObj.setInNative("standbyHeat", Float.parseFloat(ftfStandbyHeat.getText()), BHYDContainer.iUnitConversion);


    }


    ///////////////////////////////////////////////////////////////
// Load
///////////////////////////////////////////////////////////////

    /**
     * Enable the set point fields according to the selected output modes.
     */
    public void load()
            throws StepContainerException {


        // Mode 1 runs first and mode 2 second, so for a field that both methods touch, the state
        // set by the mode 2 method is the one that remains.
        EnableTempSetPointsAsPerOutputMode1();

        EnableTempSetPointsAsPerOutputMode2();


    }

    /**
     * An ordinal of 0 enables the cool fields, 1 the heat fields, and 2 all six. Any other ordinal
     * falls through to tests on mode 2: ordinal 0 disables heat, 1 disables cool, -1 disables all,
     * and 3 changes nothing. Fields not named in the chosen branch keep their earlier enabled
     * state.
     */
    public void EnableTempSetPointsAsPerOutputMode1() {
        if (eddOutputMode1.getSelectedOrdinalFromList() == 0) {
            ftfOccupiedCool.setEnabled(true);
            ftfStandbyCool.setEnabled(true);
            ftfUnOccupiedCool.setEnabled(true);
        } else if (1 == eddOutputMode1.getSelectedOrdinalFromList()) {
            ftfOccupiedHeat.setEnabled(true);
            ftfStandbyHeat.setEnabled(true);
            ftfUnOccupiedHeat.setEnabled(true);
        } else if (2 == eddOutputMode1.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(true);
            ftfStandbyCool.setEnabled(true);
            ftfUnOccupiedCool.setEnabled(true);
            ftfOccupiedHeat.setEnabled(true);
            ftfStandbyHeat.setEnabled(true);
            ftfUnOccupiedHeat.setEnabled(true);
        } else if (eddOutputMode2.getSelectedOrdinalFromList() == 0) {
            ftfOccupiedHeat.setEnabled(false);
            ftfStandbyHeat.setEnabled(false);
            ftfUnOccupiedHeat.setEnabled(false);
        } else if (1 == eddOutputMode2.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(false);
            ftfStandbyCool.setEnabled(false);
            ftfUnOccupiedCool.setEnabled(false);
        } else if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(false);
            ftfStandbyCool.setEnabled(false);
            ftfUnOccupiedCool.setEnabled(false);
            ftfOccupiedHeat.setEnabled(false);
            ftfStandbyHeat.setEnabled(false);
            ftfUnOccupiedHeat.setEnabled(false);
        } else if (eddOutputMode2.getSelectedOrdinalFromList() == 3) {
        }
    }

    /**
     * Mirrors the mode 1 method with the two drop downs swapped. Example: mode 1 = 3 and mode 2 =
     * 1; the first method falls through and disables cool, then this one enables heat, so heat
     * ends up enabled and cool disabled.
     */
    public void EnableTempSetPointsAsPerOutputMode2() {
        if (eddOutputMode2.getSelectedOrdinalFromList() == 0) {
            ftfOccupiedCool.setEnabled(true);
            ftfStandbyCool.setEnabled(true);
            ftfUnOccupiedCool.setEnabled(true);
        } else if (1 == eddOutputMode2.getSelectedOrdinalFromList()) {
            ftfOccupiedHeat.setEnabled(true);
            ftfStandbyHeat.setEnabled(true);
            ftfUnOccupiedHeat.setEnabled(true);
        } else if (2 == eddOutputMode2.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(true);
            ftfStandbyCool.setEnabled(true);
            ftfUnOccupiedCool.setEnabled(true);
            ftfOccupiedHeat.setEnabled(true);
            ftfStandbyHeat.setEnabled(true);
            ftfUnOccupiedHeat.setEnabled(true);
        } else if (eddOutputMode1.getSelectedOrdinalFromList() == 0) {
            ftfOccupiedHeat.setEnabled(false);
            ftfStandbyHeat.setEnabled(false);
            ftfUnOccupiedHeat.setEnabled(false);
        } else if (1 == eddOutputMode1.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(false);
            ftfStandbyCool.setEnabled(false);
            ftfUnOccupiedCool.setEnabled(false);
        } else if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
            ftfOccupiedCool.setEnabled(false);
            ftfStandbyCool.setEnabled(false);
            ftfUnOccupiedCool.setEnabled(false);
            ftfOccupiedHeat.setEnabled(false);
            ftfStandbyHeat.setEnabled(false);
            ftfUnOccupiedHeat.setEnabled(false);
        } else if (eddOutputMode1.getSelectedOrdinalFromList() == 3) {
        }
    }

    /**
     * Two passes of limit checks: first each field against the overall range that reset chose,
     * then each field against its neighbours' current values. The limits set here are what
     * validateRange checks against.
     */
    public void unload()
            throws StepContainerException {

        ftfUnOccupiedHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "unoccupiedHeat");
        ftfStandbyHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "standbyHeat");
        ftfOccupiedHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "occupiedHeat");
        ftfOccupiedCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "occupiedCool");
        ftfStandbyCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "standbyCool");
        ftfUnOccupiedCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "unoccupiedCool");

        ftfUnOccupiedHeat.validateRange();
        ftfStandbyHeat.validateRange();
        ftfOccupiedHeat.validateRange();
        ftfOccupiedCool.validateRange();
        ftfStandbyCool.validateRange();
        ftfUnOccupiedCool.validateRange();

        // Each set point is bounded by its neighbours in the order
        // unoccupiedHeat <= standbyHeat <= occupiedHeat <= occupiedCool <= standbyCool <= unoccupiedCool
        float fltfUnOccupiedHeatMax;
        // Despite the names, these hold the current entered values, and each one is used as a
        // lower limit for one neighbour and an upper limit for another.
        float fltfStandbyHeatMax;
        float fltfOccupiedHeatMax;
        float fltfOccupiedCoolMax;
        float fltfStandbyCoolMax;

        // Parsed only after the first pass has checked each field against the overall range.
        fltfUnOccupiedHeatMax = Float.parseFloat(ftfUnOccupiedHeat.getText());
        fltfStandbyHeatMax = Float.parseFloat(ftfStandbyHeat.getText());
        fltfOccupiedHeatMax = Float.parseFloat(ftfOccupiedHeat.getText());
        fltfOccupiedCoolMax = Float.parseFloat(ftfOccupiedCool.getText());
        fltfStandbyCoolMax = Float.parseFloat(ftfStandbyCool.getText());
        float fltfUnOccupiedCoolMin = Float.parseFloat(ftfUnOccupiedCool.getText());

        // The two ends of the chain use the overall bounds. Example with range [50, 95] and values
        // 55, 60, 68, 74, 78, 85 from unoccupiedHeat to unoccupiedCool: standbyHeat gets [55, 68]
        // and passes. If occupiedHeat were 76 instead, it would get [60, 74] and occupiedCool
        // would get [76, 78], so both would fail.
        ftfUnOccupiedHeat.setLimitCheck(fTempSetPtMin, fltfStandbyHeatMax, "unoccupiedHeat");
        ftfStandbyHeat.setLimitCheck(fltfUnOccupiedHeatMax, fltfOccupiedHeatMax, "standbyHeat");
        ftfOccupiedHeat.setLimitCheck(fltfStandbyHeatMax, fltfOccupiedCoolMax, "occupiedHeat");
        ftfOccupiedCool.setLimitCheck(fltfOccupiedHeatMax, fltfStandbyCoolMax, "occupiedCool");
        ftfStandbyCool.setLimitCheck(fltfOccupiedCoolMax, fltfUnOccupiedCoolMin, "standbyCool");
        ftfUnOccupiedCool.setLimitCheck(fltfStandbyCoolMax, fTempSetPtMax, "unoccupiedCool");

        // Validated in the same order as the first pass, from unoccupiedHeat to unoccupiedCool.
        ftfUnOccupiedHeat.validateRange();
        ftfStandbyHeat.validateRange();
        ftfOccupiedHeat.validateRange();
        ftfOccupiedCool.validateRange();
        ftfStandbyCool.validateRange();
        ftfUnOccupiedCool.validateRange();
    }

    ///////////////////////////////////////////////////////////////
// Lexicon (text)
///////////////////////////////////////////////////////////////

    private final String getTextFromLexicon(String key) {
        // Gets the String associated to the key passed in from the
        // lexicon file.
        return getLexicon().getText(key);
    }

    /**
     * Class.forName resolves the name, and when the flag is false the component type is returned
     * instead, so an array type name yields its element class. A ClassNotFoundException is
     * rethrown as NoClassDefFoundError with the same message.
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

    /**
     * Zeroes both limits so they have a defined value before reset runs.
     */
    private final void initTempLimits() {
        fTempSetPtMin = 0;
        fTempSetPtMax = 0;
    }

    /**
     * Cache for the class object that TYPE is built from, filled by the static initializer.
     */
    static Class classRef;

    static {
        Class class1;
        // classRef is still null when the class is first initialized, so this branch runs then.
        // The array-of-this-class name with the flag false resolves to this class itself.
        if ((class1 = classRef) == null) {
            class1 = loadClass("[Lcom.honeywell.londevices.axwizard.ui.HYD.BHYDZoneControlPane;", false);
            classRef = class1;
        }
        // TYPE is registered with Sys from this class and is what getType returns.
        TYPE = Sys.loadType(class1);
    }


    /**
     * A new pane starts with both limits at zero until reset sets the range.
     */
    public BHYDZoneControlPane() {
        initTempLimits();
    }


}
