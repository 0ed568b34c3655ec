/*
 * Builds one wizard page that edits a DLC setpoint bump, override type and priority, bypass time,
 * and the minimum and maximum discharge-air setpoints. Each value lives in a BConfigParameter of
 * uvDeviceObj (Aux1SetPt, BypassTime or Config) and is read and written through BNVUtil, using the
 * parent view's unitConversion. The constructor lays out labels and inputs, reset fills them from
 * the device, load sets which inputs are enabled, unload runs validatePage, and saveIt writes the
 * values back. Drop-down indices map to enum ordinals through getOrdinals, which relies on the
 * constructor having added items in that same order.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

public class BMiscParam extends BPane {
    private BLabel lbTitle;
    private BLabel lbDLCSetPtBump;
    private BLabel lbOverrideType;
    private BLabel lbOverridePriority;
    private BLabel lbByPassTime;

    private BLabel lbMinDaTempSetPt;
    private BLabel lbMaxDaTempSetPt;

    private BLabel lbDLCSetPtBumpUnit;
    private BLabel lbByPassTimeUnit;

    private BLabel lbMinDaTempSetPtUnit;
    private BLabel lbMaxDaTempSetPtUnit;


    private BFloatTextField tfDLCSetPtBump;
    private BFloatTextField tfByPassTime;
    private BFloatTextField tfMinDaTempSetPt;
    private BFloatTextField tfMaxDaTempSetPt;


    /**
     * Items are the display tags of BOverrideTypeEnum in getOrdinals order, so a selected index
     * becomes an ordinal by indexing that same array.
     */
    public BListDropDown cbOverrideType;
    /**
     * Uses the same index-to-ordinal scheme for BOverridePriorityEnum and is enabled only while
     * the override type index is not 0.
     */
    BListDropDown cbOverridePriority;

    public BEdgePane mainPane;

    private BGridPane middlePane;
    private BGridPane colPane1;
    private BGridPane colPane2;

    private BGridPane titlePane;

    private BGridPane gpDLCSetPtBump;
    private BGridPane gpByPassTime;
    private BGridPane gpMaxDaTempSetPt;
    private BGridPane gpMinDaTempSetPt;

    /**
     * Device whose config parameters Aux1SetPt, BypassTime and Config hold every value this page
     * reads and writes.
     */
    private BExcel10UnitVent uvDeviceObj;
    /**
     * Owning view. It supplies unitConversion for the numeric BNVUtil calls, the step array used
     * when the override type changes, and the input pane whose RI selections gate the
     * discharge-air fields in load.
     */
    private BUVConfigView parent;
    /**
     * Root of the page layout returned by getDisplayWidget; it stays null if the constructor fails
     * before wrapping middlePane.
     */
    BWidget displayWidget;


    public Type getType() {
        return TYPE;
    }

    /**
     * Parses each text field and writes it into its NV field in native units, while enum fields
     * pass a conversion argument of 0. An empty or non-numeric field throws NumberFormatException,
     * and a selected index of -1 throws ArrayIndexOutOfBoundsException. Both land in the catch,
     * and this method does not undo writes it made before the failure.
     */
    public void saveIt() {
        try {
            // All three temperature setpoints share the Aux1SetPt parameter, so one BNVUtil serves
            // them.
            BConfigParameter cpAux1SetPt = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
            BNVUtil util = new BNVUtil(cpAux1SetPt, null);
            // Put the value from text field of DLCBumpTemp in to the NV
            util.setInNative("DlcBumpTemp", Float.parseFloat(tfDLCSetPtBump.getText()), parent.unitConversion);

            // Put the value from text field of LowLimitDischAirTemp in to the NV
            util.setInNative("LowLimitDischAirTemp", Float.valueOf(tfMinDaTempSetPt.getText()).floatValue(), parent.unitConversion);

            // Put the value from text field of MaxDisAirTempHeat in to the NV
            util.setInNative("MaxDisAirTempHeat", Float.valueOf(tfMaxDaTempSetPt.getText()).floatValue(), parent.unitConversion);

            // Put the value from text field of bypassTime in to the NV
            BConfigParameter cpByPassTime = (BConfigParameter) uvDeviceObj.get("BypassTime");
            BNVUtil bypasstimeUtil = new BNVUtil(cpByPassTime, null);
            bypasstimeUtil.setInNative("bypassTime", Float.valueOf(tfByPassTime.getText()).floatValue(), parent.unitConversion);

            // Put the value from combo box selection for OverrideType in to the NV
            BConfigParameter cpConfig = (BConfigParameter) uvDeviceObj.get("Config");
            BNVUtil util1 = new BNVUtil(cpConfig, null);
            int selectedIndex = cbOverrideType.getSelectedIndex();
            // Example: with ordinals {0, 3, 5} and index 1 selected, val becomes ordinal[1] = 3.
            // The mapping holds only because the constructor filled the list in this same order.
            int ordinal[] = BEnumRange.make(BOverrideTypeEnum.TYPE).getOrdinals();
            int val = ordinal[selectedIndex];
            util1.setInNative("OverrideType", val, 0);

            // OverridePriority is only written when an override type other than the first is selected
            if (cbOverrideType.getSelectedIndex() != 0) {
                // Put the value from combo box selection for OverridePriority in to the NV
                selectedIndex = cbOverridePriority.getSelectedIndex();
                ordinal = BEnumRange.make(BOverridePriorityEnum.TYPE).getOrdinals();
                val = ordinal[selectedIndex];
                util1.setInNative("OverridePriority", val, 0);
            }
        } catch (Exception ex) {
            // The error is shown in a dialog, not rethrown, so the caller of saveIt cannot tell
            // that the save failed.
            ex.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVMiscParam.SaveErr"));
        }
    }

    /**
     * Joins four parts with spaces: the lexicon text for field, the lexicon text for the phrase,
     * min, the lexicon text for "and", then max. Example: "UVMiscParam.ByPassTime" with "0" and
     * "60" gives that field's text, the phrase text, 0, the "and" text, then 60. min and max are
     * inserted as given, not looked up.
     */
    String ConstructErrorMsg(String field, String min, String max) {
        return (getTextFromLexicon(field) + ' ' + getTextFromLexicon("should lie between") + ' ' + min + ' ' + getTextFromLexicon("and") + ' ' + max);
    }


    /**
     * Checks the four numeric fields against limits read from their NVs, inclusive at both ends,
     * in the order DLC bump, minimum discharge air, maximum discharge air, bypass time. Each
     * failure overwrites ermsg and moves focus, so the thrown message and the focused field belong
     * to the last failing check. Returns false when all pass; unparseable text throws
     * NumberFormatException, which is not caught here.
     */
    public boolean validatePage() throws StepContainerException {
        String ermsg = "Success";
        boolean errFound = false;

        // Get the allowed range
        BConfigParameter cpAux1SetPt = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
        BNVUtil aux1Util = new BNVUtil(cpAux1SetPt, null);
        String min = aux1Util.getLowerLimit("DlcBumpTemp", parent.unitConversion);
        String max = aux1Util.getUpperLimit("DlcBumpTemp", parent.unitConversion);

        // Check if the value is within the range of DLC
        float val = Float.valueOf(tfDLCSetPtBump.getText()).floatValue();

        // Example: limits "0" and "10" with text "10.5" fail because 10.5 > 10, while exactly 10
        // passes.
        if (val < Float.valueOf(min).floatValue() || val > Float.valueOf(max).floatValue()) {
            ermsg = ConstructErrorMsg("UVMiscParam.DLCSetPtBump", min, max);
            errFound = true;
            tfDLCSetPtBump.requestFocus();
        }

        // Get the allowed range
        min = aux1Util.getLowerLimit("LowLimitDischAirTemp", parent.unitConversion);
        max = aux1Util.getUpperLimit("LowLimitDischAirTemp", parent.unitConversion);

        // Check if the value is within the range for LowLimitDischAirTemp
        val = Float.valueOf(tfMinDaTempSetPt.getText()).floatValue();

        if (val < Float.valueOf(min).floatValue() || val > Float.valueOf(max).floatValue()) {
            ermsg = ConstructErrorMsg("UVMiscParam.MinDaTempSetPt", min, max);
            errFound = true;
            tfMinDaTempSetPt.requestFocus();
        }

        // Get the allowed range
        min = aux1Util.getLowerLimit("MaxDisAirTempHeat", parent.unitConversion);
        max = aux1Util.getUpperLimit("MaxDisAirTempHeat", parent.unitConversion);

        // Check if the value is within the range for MaxDisAirTempHeat
        val = Float.valueOf(tfMaxDaTempSetPt.getText()).floatValue();

        if (val < Float.valueOf(min).floatValue() || val > Float.valueOf(max).floatValue()) {
            ermsg = ConstructErrorMsg("UVMiscParam.MaxDaTempSetPt", min, max);
            errFound = true;
            tfMaxDaTempSetPt.requestFocus();
        }
        // Get the allowed range
        BConfigParameter cpByPassTime = (BConfigParameter) uvDeviceObj.get("BypassTime");
        BNVUtil bypasstimeUtil = new BNVUtil(cpByPassTime, null);

        min = bypasstimeUtil.getLowerLimit("bypassTime", parent.unitConversion);
        max = bypasstimeUtil.getUpperLimit("bypassTime", parent.unitConversion);

        // Check if the value is within the range for bypasstime
        val = Float.valueOf(tfByPassTime.getText()).floatValue();

        if (val < Float.valueOf(min).floatValue() || val > Float.valueOf(max).floatValue()) {
            ermsg = ConstructErrorMsg("UVMiscParam.ByPassTime", min, max);
            errFound = true;
            tfByPassTime.requestFocus();
        }


        if (errFound) {
            throw new StepContainerException(ermsg);
        } else {
            return false;
        }
    }


    /**
     * Loads the current NV values, unit labels and precisions into the fields. It then selects, in
     * each drop-down, the index whose ordinal equals the stored one; if no ordinal matches, the
     * previous selection is kept. Any failure skips the remaining fields and shows the reset error
     * dialog.
     */
    public void reset() {
        try {
            BConfigParameter cpAux1SetPt = (BConfigParameter) uvDeviceObj.get("Aux1SetPt");
            BNVUtil nvUtil = new BNVUtil(cpAux1SetPt, null);

            // Populate value for DLCBumpTemp
            String min = nvUtil.getLowerLimit("DlcBumpTemp", parent.unitConversion);
            String max = nvUtil.getUpperLimit("DlcBumpTemp", parent.unitConversion);
            String unit = nvUtil.getUnit("DlcBumpTemp", parent.unitConversion).toString();
            String defaultValue = nvUtil.getValue("DlcBumpTemp", parent.unitConversion);
            int precision = nvUtil.getPrecision("DlcBumpTemp", parent.unitConversion);
            lbDLCSetPtBumpUnit.setText(unit);
            tfDLCSetPtBump.setText(defaultValue);
            tfDLCSetPtBump.setPrecisionCheck(precision);

            // Populate value for LowLimitDischAirTemp
            min = nvUtil.getLowerLimit("LowLimitDischAirTemp", parent.unitConversion);
            max = nvUtil.getUpperLimit("LowLimitDischAirTemp", parent.unitConversion);
            tfMinDaTempSetPt.setText(nvUtil.getValue("LowLimitDischAirTemp", parent.unitConversion));
            lbMinDaTempSetPtUnit.setText(nvUtil.getUnit("LowLimitDischAirTemp", parent.unitConversion).toString());
            precision = nvUtil.getPrecision("LowLimitDischAirTemp", parent.unitConversion);
            tfMinDaTempSetPt.setPrecisionCheck(precision);

            // Populate value for MaxDisAirTempHeat
            min = nvUtil.getLowerLimit("MaxDisAirTempHeat", parent.unitConversion);
            max = nvUtil.getUpperLimit("MaxDisAirTempHeat", parent.unitConversion);
            tfMaxDaTempSetPt.setText(nvUtil.getValue("MaxDisAirTempHeat", parent.unitConversion));
            lbMaxDaTempSetPtUnit.setText(nvUtil.getUnit("MaxDisAirTempHeat", parent.unitConversion).toString());
            precision = nvUtil.getPrecision("MaxDisAirTempHeat", parent.unitConversion);
            tfMaxDaTempSetPt.setPrecisionCheck(precision);

            // Populate value for bypassTime
            BConfigParameter cpByPassTime = (BConfigParameter) uvDeviceObj.get("BypassTime");
            BNVUtil bypasstimeUtil = new BNVUtil(cpByPassTime, null);

            tfByPassTime.setText(bypasstimeUtil.getValue("bypassTime", parent.unitConversion));
            lbByPassTimeUnit.setText(bypasstimeUtil.getUnit("bypassTime", parent.unitConversion).toString());
            precision = bypasstimeUtil.getPrecision("bypassTime", parent.unitConversion);
            tfByPassTime.setPrecisionCheck(precision);

            BConfigParameter cpConfig = (BConfigParameter) uvDeviceObj.get("Config");
            BNVUtil util = new BNVUtil(cpConfig, null);
            // Enum NVs are read with conversion 0 and parsed as an integer ordinal; a non-integer
            // string throws NumberFormatException, caught below.
            String strVal = util.getValue("OverrideType", 0);
            BOverrideTypeEnum state = BOverrideTypeEnum.make(Integer.parseInt(strVal));
            int ordi[] = state.getRange().getOrdinals();
            // Turns the stored ordinal back into a list index, the inverse of the lookup in
            // saveIt.
            for (int i = 0; i < ordi.length; i++) {
                if (ordi[i] == state.getOrdinal()) {
                    cbOverrideType.setSelectedIndex(i);
                }
            }

            BOverridePriorityEnum pstate = BOverridePriorityEnum.make(Integer.parseInt(util.getValue("OverridePriority", 0)));
            ordi = pstate.getRange().getOrdinals();
            for (int i = 0; i < ordi.length; i++) {
                if (ordi[i] == pstate.getOrdinal()) {
                    cbOverridePriority.setSelectedIndex(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVMiscParam.ResetErr"));
        }

    }

    /**
     * Only sets enabled states. It reads the current selections of this page's override drop-down
     * and of the parent's input pane, so the result reflects them at the moment load is called.
     */
    public void load() {
        if (cbOverrideType.getSelectedIndex() == 0)
            cbOverridePriority.setEnabled(false);
        else
            cbOverridePriority.setEnabled(true);

        if (2 == parent.uvInputPaneObj.lddRI1.getSelectedIndex() ||			// Discharge air limits apply only when RI1 or RI2 has selection 2 or 6
                2 == parent.uvInputPaneObj.lddRI2.getSelectedIndex() ||
                6 == parent.uvInputPaneObj.lddRI1.getSelectedIndex() ||
                6 == parent.uvInputPaneObj.lddRI2.getSelectedIndex()) {
            tfMaxDaTempSetPt.setEnabled(true);
            tfMinDaTempSetPt.setEnabled(true);
        } else {
            tfMaxDaTempSetPt.setEnabled(false);
            tfMinDaTempSetPt.setEnabled(false);
        }
    }

    /**
     * Leaving the page runs validation: a StepContainerException propagates to the caller, and
     * valid values let unload return normally.
     */
    public void unload() throws StepContainerException {
        validatePage();
    }

    /**
     * Looks up keys in this widget's lexicon, including the unit keys and phrase keys used by the
     * labels and ConstructErrorMsg.
     */
    private final String getTextFromLexicon(String key) {
        return getLexicon().getText(key);
    }


    public BWidget getDisplayWidget() {
        return displayWidget;
    }

    // Constructor
    public BMiscParam(BExcel10UnitVent uvobj, BUVConfigView f) {
        try {
            uvDeviceObj = uvobj;
            parent = f;

            lbDLCSetPtBump = new BLabel(getTextFromLexicon("UVMiscParam.DLCSetPtBump"));
            lbOverrideType = new BLabel(getTextFromLexicon("UVMiscParam.OverrideType"));
            lbOverridePriority = new BLabel(getTextFromLexicon("UVMiscParam.OverridePriority"));
            lbByPassTime = new BLabel(getTextFromLexicon("UVMiscParam.ByPassTime"));
            lbMaxDaTempSetPt = new BLabel(getTextFromLexicon("UVMiscParam.MaxDaTempSetPt"));
            lbMinDaTempSetPt = new BLabel(getTextFromLexicon("UVMiscParam.MinDaTempSetPt"));

            // Initial unit texts; reset overwrites each one with the unit its NV reports.
            lbDLCSetPtBumpUnit = new BLabel(getTextFromLexicon("Deg.F"));
            lbByPassTimeUnit = new BLabel(getTextFromLexicon("min"));
            lbMinDaTempSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
            lbMaxDaTempSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));


            tfDLCSetPtBump = new BFloatTextField("", 14);
            tfByPassTime = new BFloatTextField("", 14);
            tfMinDaTempSetPt = new BFloatTextField("", 14);
            tfMaxDaTempSetPt = new BFloatTextField("", 14);


            cbOverrideType = new BListDropDown();
            BList list = cbOverrideType.getList();
            // Items are added in getOrdinals order; saveIt and reset depend on this to map between
            // indices and ordinals.
            int ordinal[] = BEnumRange.make(BOverrideTypeEnum.TYPE).getOrdinals();
            BEnumRange range = BEnumRange.make(BOverrideTypeEnum.TYPE);
            for (int i = 0; i < ordinal.length; i++) {
                list.addItem(range.getDisplayTag(ordinal[i], null));
            }

            cbOverridePriority = new BListDropDown();
            BList listp = cbOverridePriority.getList();
            ordinal = BEnumRange.make(BOverridePriorityEnum.TYPE).getOrdinals();
            range = BEnumRange.make(BOverridePriorityEnum.TYPE);
            for (int i = 0; i < ordinal.length; i++) {
                listp.addItem(range.getDisplayTag(ordinal[i], null));
            }

            // Enable the priority drop down only for override types other than the first, and mark step 1 as modified
            new WidgetSubscriber() {
                public final void actionPerformed(BWidgetEvent event) {

                    // Prints the new index to standard output on every selection action.
                    System.out.println(" selected index ==" + cbOverrideType.getSelectedIndex());
                    if (cbOverrideType.getSelectedIndex() == 0)
                        cbOverridePriority.setEnabled(false);
                    else
                        cbOverridePriority.setEnabled(true);

                    int selectedSteps[] = {1};
                    // The event names step 1 and is fired on the parent's step at index 1, so any
                    // override-type change marks that step as modified.
                    parent.getSteps()[1].fireStepModified(new BStepModifiedEvent(selectedSteps));
                }
            }.subscribe(cbOverrideType.getList());

            // Labels go in one column and their inputs in a second, added in the same six-setting
            // order, so the nth entry of each column belongs to the same setting.
            colPane1 = new BGridPane(1);
            colPane1.setRowGap(25);
            colPane1.add("lbDLCSetPtBump", lbDLCSetPtBump);
            colPane1.add("lbOverrideType", lbOverrideType);
            colPane1.add("lbOverridePriority", lbOverridePriority);
            colPane1.add("lbByPassTime", lbByPassTime);
            colPane1.add("lbMinDaTempSetPt", lbMinDaTempSetPt);
            colPane1.add("lbMaxDaTempSetPt", lbMaxDaTempSetPt);

            gpDLCSetPtBump = new BGridPane(2);
            gpDLCSetPtBump.add("tfDLCSetPtBump", tfDLCSetPtBump);
            gpDLCSetPtBump.add("lbDLCSetPtBumpUnit", lbDLCSetPtBumpUnit);

            gpByPassTime = new BGridPane(2);
            gpByPassTime.add("tfByPassTime", tfByPassTime);
            gpByPassTime.add("lbByPassTimeUnit", lbByPassTimeUnit);

            gpMinDaTempSetPt = new BGridPane(2);
            gpMinDaTempSetPt.add("tfMinDaTempSetPt", tfMinDaTempSetPt);
            gpMinDaTempSetPt.add("lbMinDaTempSetPtUnit", lbMinDaTempSetPtUnit);

            gpMaxDaTempSetPt = new BGridPane(2);
            gpMaxDaTempSetPt.add("tfMaxDaTempSetPt", tfMaxDaTempSetPt);
            gpMaxDaTempSetPt.add("lbMaxDaTempSetPtUnit", lbMaxDaTempSetPtUnit);

            // Each drop-down sits in a canvas pane with a fixed 103 by 20 view size instead of
            // going directly into the grid.
            BCanvasPane cpOverrideType = new BCanvasPane();
            BSize bsize = BSize.make(103, 20);
            cpOverrideType.setViewSize(bsize);
            cpOverrideType.add("cbOverrideType", cbOverrideType);

            BCanvasPane cpOverridePriority = new BCanvasPane();
            BSize bsizePriority = BSize.make(103, 20);
            cpOverridePriority.setViewSize(bsizePriority);
            cpOverridePriority.add("cbOverridePriority", cbOverridePriority);

            colPane2 = new BGridPane(1);
            colPane2.setRowGap(20);
            colPane2.add("gpDLCSetPtBump", gpDLCSetPtBump);
            colPane2.add("cpOverrideType", cpOverrideType);
            colPane2.add("cpOverridePriority", cpOverridePriority);
            colPane2.add("gpByPassTime", gpByPassTime);
            colPane2.add("gpMinDaTempSetPt", gpMinDaTempSetPt);
            colPane2.add("gpMaxDaTempSetPt", gpMaxDaTempSetPt);

            middlePane = new BGridPane();
            middlePane.setHalign(BHalign.left);
            middlePane.setValign(BValign.top);
            middlePane.setRowGap(30);
            middlePane.setColumnGap(30);
            middlePane.add("colPane1", colPane1);
            middlePane.add("colPane2", colPane2);

            // Wraps the two-column grid in a border pane; the host gets this widget from
            // getDisplayWidget.
            displayWidget = new BBorderPane(middlePane, 20, 30, 20, 30);
        } catch (Exception ex) {
            ex.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVMiscParam.ConstructionErr"));
        }
    }

    static Class bMiscParamClass;
    /**
     * Resolves the BMiscParam class once through classForName, which loads the array descriptor
     * and takes its component type, then registers it as TYPE.
     */
    public static final Type TYPE = Sys.loadType(bMiscParamClass != null ? bMiscParamClass : (bMiscParamClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BMiscParam;", false)));

    static Class classForName(String className, boolean isArray) {
        try {
            Class c = Class.forName(className);
            if (!isArray) c = c.getComponentType();
            return c;
        } catch (ClassNotFoundException e) {
            String msg = e.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }
}
