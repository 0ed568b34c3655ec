/*
 * Binds the widgets of the FCU miscellaneous configuration pane and moves their values to and from
 * network variable fields through the shared helper BFCUContainer.nvUtilLnmlObj. The helper keeps
 * a current NV, so each group of reads in reset and writes in save first calls setNV: the energy
 * management NV holds the setpoint bump and the two recovery ramps, and the wall module NV holds
 * the bypass time and override priority. makeStaticReferences must run first, because every other
 * method uses the control fields it sets. unload checks each numeric field against the limits set
 * in reset, and load enables the ramp fields from the output mode and Relay4 dropdown selections.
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
import com.honeywell.londevices.utilities.BNVUtil;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * BFCUMiscellaneousPane creates the screen for Miscellaneous configuration parameters for FCU devices
 * and handles load and unload of data from the pane.
 */
public class BFCUMiscellaneousPane extends BPaneBase
{
    //--------------------------------------------------------------------------
    // Static const defination
    //--------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BFCUMiscellaneousPane.class);
    /**
     * Returns the TYPE registered for this class through Sys.loadType.
     */
    public Type getType() { return TYPE; }

    //--------------------------------------------------------------------------
    // Data Members
    //--------------------------------------------------------------------------

    private BITextFieldEx itfeByPassTime;

    /**
     * Each Ex wrapper field has a plain control partner taken from the wrapper's ctrl member; the
     * methods below read and write only these inner controls.
     */
    private BIntegerTextField itfByPassTime;

    private BFTextFieldEx ftfeDlcSetPtBump;

    private BFTextFieldEx ftfeCoolRecRamp;

    private BFTextFieldEx ftfeHeatRecRamp;

    private BFloatTextField ftfDlcSetPtBump;

    private BFloatTextField ftfCoolRecRamp;

    private BFloatTextField ftfHeatRecRamp;

    private BEnumDropDownEx eddeOverridePriority;

    private BEnumDropDown eddOverridePriority;

    private BLabelEx lbeDlcSetPtBumpUnit;

    private BLabelEx lbeCoolRecRampUnit;

    private BLabelEx lbeHeatRecRampUnit;

    private BLabelEx lbeByPassTimeUnit;

    private BLabel lbDlcSetPtBumpUnit;

    private BLabel lbCoolRecRampUnit;

    private BLabel lbHeatRecRampUnit;

    private BLabel lbByPassTimeUnit;

    private BEnumDropDownEx eddeOutputMode1;

    private BEnumDropDownEx eddeOutputMode2;

    private BEnumDropDownEx eddeRelay4;

    private BEnumDropDown eddOutputMode1;

    private BEnumDropDown eddOutputMode2;

    private BEnumDropDown eddRelay4;


    /**
     * Creating static references of various UI components
     */
    @Override
    public void makeStaticReferences(BWidget bWidgetWb)
    {
        // Widgets are found by their names in the pane layout, so these strings must match that
        // layout, and each cast needs the named widget to be of the stated wrapper type.
        this.itfeByPassTime = (BITextFieldEx) bWidgetWb.get("itfe_ByPassTime");
        // The inner control is cast to the concrete field class, whose text and limit methods
        // reset, save and unload depend on.
        this.itfByPassTime = ((BIntegerTextField) this.itfeByPassTime.ctrl);

        this.eddeOverridePriority = ((BEnumDropDownEx) bWidgetWb.get("edde_OverridePriority"));
        this.eddOverridePriority = ((BEnumDropDown) this.eddeOverridePriority.ctrl);

        this.ftfeDlcSetPtBump = (BFTextFieldEx) bWidgetWb.get("ftfe_DlcSetPtBump");
        this.ftfDlcSetPtBump = ((BFloatTextField) this.ftfeDlcSetPtBump.ctrl);

        this.ftfeCoolRecRamp = (BFTextFieldEx) bWidgetWb.get("ftfe_CoolRecRamp");
        this.ftfCoolRecRamp = ((BFloatTextField) this.ftfeCoolRecRamp.ctrl);

        this.ftfeHeatRecRamp = (BFTextFieldEx) bWidgetWb.get("ftfe_HeatRecRamp");
        this.ftfHeatRecRamp = ((BFloatTextField) this.ftfeHeatRecRamp.ctrl);

        this.lbeDlcSetPtBumpUnit = ((BLabelEx) bWidgetWb.get("lbe_DlcSetPtBumpUnit"));
        this.lbDlcSetPtBumpUnit = ((BLabel) this.lbeDlcSetPtBumpUnit.ctrl);

        this.lbeCoolRecRampUnit = ((BLabelEx) bWidgetWb.get("lbe_CoolRecRampUnit"));
        this.lbCoolRecRampUnit = ((BLabel) this.lbeCoolRecRampUnit.ctrl);

        this.lbeHeatRecRampUnit = ((BLabelEx) bWidgetWb.get("lbe_HeatRecRampUnit"));
        this.lbHeatRecRampUnit = ((BLabel) this.lbeHeatRecRampUnit.ctrl);

        this.lbeByPassTimeUnit = ((BLabelEx) bWidgetWb.get("lbe_ByPassTimeUnit"));
        this.lbByPassTimeUnit = ((BLabel) this.lbeByPassTimeUnit.ctrl);

        this.eddeOutputMode1 = (BEnumDropDownEx) bWidgetWb.get("edde_OutputMode1");
        this.eddOutputMode1 = ((BEnumDropDown) this.eddeOutputMode1.ctrl);

        this.eddeOutputMode2 = (BEnumDropDownEx) bWidgetWb.get("edde_OutputMode2");
        this.eddOutputMode2 = ((BEnumDropDown) this.eddeOutputMode2.ctrl);

        this.eddeRelay4 = (BEnumDropDownEx) bWidgetWb.get("edde_Relay4");
        this.eddRelay4 = ((BEnumDropDown) this.eddeRelay4.ctrl);



    }

    //--------------------------------------------------------------------------
    // Actions
    //--------------------------------------------------------------------------
    /**
     * Reset Miscellaneous parameters.
     */
    @Override
    public void reset() throws Exception {

        // Writes to the console on every reset.
        System.out.println("Reset Miscellaneous called.....");

        //  Select the energy management NV
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncEnergyManag);

        //DLC Setpt Bump
        this.ftfDlcSetPtBump.setText(BFCUContainer.nvUtilLnmlObj.getValue("dlcSetptBump",
                                     BFCUContainer.iUnitConversion));

        // Applies the precision reported for dlcSetptBump to the field's precision check.
        this.ftfDlcSetPtBump.setPrecisionCheck(
                BFCUContainer.nvUtilLnmlObj.getPrecision("dlcSetptBump"));

        // Limits come back as text in the unit system chosen by iUnitConversion. Float.parseFloat
        // throws NumberFormatException on non-numeric text, and that exception leaves reset, since
        // reset declares throws Exception.
        float minVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("dlcSetptBump",
                                        BFCUContainer.iUnitConversion));

        float maxVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("dlcSetptBump",
                                        BFCUContainer.iUnitConversion));
        // Passes the label looked up in the lexicon along with the limits.
        this.ftfDlcSetPtBump.setLimitCheck(minVal,maxVal, getTextFromLexicon("DLC SetPoint Bump"));

        // The unit label comes from the NV's own unit for the current conversion setting, so it
        // matches the limits parsed above.
        this.lbDlcSetPtBumpUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("dlcSetptBump",
                                        BFCUContainer.iUnitConversion).toString());

        //Cool RecRamp
        this.ftfCoolRecRamp.setText(BFCUContainer.nvUtilLnmlObj.getValue("optstartCoolGrad",
                                    BFCUContainer.iUnitConversion));

        this.ftfCoolRecRamp.setPrecisionCheck(
                BFCUContainer.nvUtilLnmlObj.getPrecision("optstartCoolGrad"));

        minVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("optstartCoolGrad",
                                  BFCUContainer.iUnitConversion));

        maxVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("optstartCoolGrad",
                                  BFCUContainer.iUnitConversion));
        this.ftfCoolRecRamp.setLimitCheck(minVal,maxVal, getTextFromLexicon("Cool.Rec.Ramp"));

        // An iUnitConversion of exactly 1 selects the BNVUtil.sDDCPerHour label, and any other
        // value selects sDDFPerHour. Unlike the setpoint bump, this label is a fixed constant and
        // is not read through getUnit.
        if(1 == BFCUContainer.iUnitConversion)
        {
            this.lbCoolRecRampUnit.setText(BNVUtil.sDDCPerHour);
        }
        else
        {
            this.lbCoolRecRampUnit.setText(BNVUtil.sDDFPerHour);
        }

        //Heat RecRamp
        this.ftfHeatRecRamp.setText(BFCUContainer.nvUtilLnmlObj.getValue("optstartHeatGrad",
                                    BFCUContainer.iUnitConversion));

        this.ftfHeatRecRamp.setPrecisionCheck(
                BFCUContainer.nvUtilLnmlObj.getPrecision("optstartHeatGrad"));

        minVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("optstartHeatGrad",
                                  BFCUContainer.iUnitConversion));

        maxVal = Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("optstartHeatGrad",
                                  BFCUContainer.iUnitConversion));
        this.ftfHeatRecRamp.setLimitCheck(minVal, maxVal, getTextFromLexicon("Heat.Rec.Ramp"));

        if(1 == BFCUContainer.iUnitConversion)
        {
            this.lbHeatRecRampUnit.setText(BNVUtil.sDDCPerHour);
        }
        else
        {
            this.lbHeatRecRampUnit.setText(BNVUtil.sDDFPerHour);
        }

        //UI ByPass Time
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);

        // The setNV call just before this switched the shared helper to the wall module NV, so
        // uiBypassTime is read there. The text is parsed as a float and then cast to int, which
        // truncates toward zero: "30.7" becomes 30 and "-2.5" becomes -2.
        int bypassTime = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("uiBypassTime",
                                               BFCUContainer.iUnitConversion));
        this.itfByPassTime.setText(String.valueOf(bypassTime));

        // The limits are truncated the same way, so a lower limit of "0.5" becomes 0 and an upper
        // limit of "99.9" becomes 99.
        int minValue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("uiBypassTime",
                                        BFCUContainer.iUnitConversion));
        int maxValue = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("uiBypassTime",
                                        BFCUContainer.iUnitConversion));
        this.itfByPassTime.setLimitCheck(minValue, maxValue, getTextFromLexicon("Bypass Time"));
        // The unit label is set from the wall module NV, which is still the current NV.
        lbByPassTimeUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("uiBypassTime",
                                 BFCUContainer.iUnitConversion).toString());

        // Fills the override priority dropdown from the overridePriority field of the wall module
        // NV, using the container's lexicon.
        BFCUContainer.nvUtilLnmlObj.fillList("overridePriority",BFCUContainer.lx,eddOverridePriority);

    }

    /**
     * Writes back in the same order as reset: the three float fields into the energy management
     * NV, then the bypass time and override priority into the wall module NV. Each value is handed
     * over with iUnitConversion, together with the number parsed from the field text.
     * Float.parseFloat throws on empty or non-numeric text, and save does no range check of its
     * own.
     */
    @Override
    public void save() throws Exception {

        //Update Energy Management NV
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncEnergyManag);

        //DLC Setpt Bump
        BFCUContainer.nvUtilLnmlObj.setInNative("dlcSetptBump",
                                                Float.parseFloat(ftfDlcSetPtBump.getText())
                                                ,BFCUContainer.iUnitConversion);

        //Cool Rec Ramp
        BFCUContainer.nvUtilLnmlObj.setInNative("optstartCoolGrad",
                                                Float.parseFloat(ftfCoolRecRamp.getText())
                                                ,BFCUContainer.iUnitConversion);

        //Heat Rec Ramp
        BFCUContainer.nvUtilLnmlObj.setInNative("optstartHeatGrad",
                                                Float.parseFloat(ftfHeatRecRamp.getText())
                                                ,BFCUContainer.iUnitConversion);

        //UI ByPass Time
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);

        // The integer bypass text is parsed as a float, so "30" is written as 30.0.
        BFCUContainer.nvUtilLnmlObj.setInNative("uiBypassTime",
                                                Float.parseFloat(this.itfByPassTime.getText())
                                                ,BFCUContainer.iUnitConversion);
        //Override priority
         BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overridePriority",
                                                        eddOverridePriority.getSelectedOrdinalFromList());

      
    }

    /**
     * Called to enabled Energy Management Ramps as per Output Mode1
     */
    public void EnableEnergyManageMentRampsAsPerOutputMode1()
    {
          // Output Mode 1 ordinal 0 enables the cool ramp, 1 enables the heat ramp, and 2 enables
          // both. Output Mode 2 is consulted only when Mode 1 is none of these: 0 disables the
          // heat ramp, 1 disables the cool ramp, and -1 disables both. No branch disables a field
          // when Mode 1 is 0 to 2, so the other field keeps its earlier enabled state. For
          // example, Mode 1 = 3 and Mode 2 = 1 disables the cool ramp and leaves the heat ramp as
          // it was.
          if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
          {
              ftfCoolRecRamp.setEnabled(true);
          }
          else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
          {
              ftfHeatRecRamp.setEnabled(true);
          }
          else if(2 == eddOutputMode1.getSelectedOrdinalFromList())
          {
              ftfCoolRecRamp.setEnabled(true);
              ftfHeatRecRamp.setEnabled(true);
          }
          else if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
          {
             ftfHeatRecRamp.setEnabled(false);
          }
          else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
          {
             ftfCoolRecRamp.setEnabled(false);
          }
          else if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
          {
             ftfCoolRecRamp.setEnabled(false);
             ftfHeatRecRamp.setEnabled(false);
          }
          else
          {
              eddOutputMode2.getSelectedOrdinalFromList();
          }
    }


    /**
     * Called to enabled Energy Management Ramps as per Output Mode2
     */
    public void EnableEnergyManageMentRampsAsPerOutputMode2()
    {
        // Same decision as the Output Mode 1 method with the two dropdowns swapped: Mode 2 decides
        // first, and Mode 1 is checked only when Mode 2 is not 0, 1 or 2.
        if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
        {
            ftfCoolRecRamp.setEnabled(true);
        }
        else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
        {
            ftfHeatRecRamp.setEnabled(true);
        }
        else if(2 == eddOutputMode2.getSelectedOrdinalFromList())
        {
            ftfCoolRecRamp.setEnabled(true);
            ftfHeatRecRamp.setEnabled(true);
        }
        else if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
        {
            ftfHeatRecRamp.setEnabled(false);
        }
        else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
        {
            ftfCoolRecRamp.setEnabled(false);
        }
        else if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
        {
           ftfCoolRecRamp.setEnabled(false);
           ftfHeatRecRamp.setEnabled(false);
        }
        else
        {
            eddOutputMode1.getSelectedOrdinalFromList();
        }
    }

    /**
     * Called to enabled Energy Management Ramps as per Relay4
     */
    public void EnableEnergyManageMentRampsAsPerRelay4()
    {
        // Only Relay4 ordinal 0 has an effect, and it enables the heat ramp. Any other selection
        // leaves both ramps unchanged.
        if(eddRelay4.getSelectedOrdinalFromList() == 0)
        {
            ftfHeatRecRamp.setEnabled(true);
        }
    }

    /**
     * Validates the data of the pane on unload
     */
    @Override
    public void unload() throws StepContainerException {

        /*  unload is mainly Used for Validation
         *  Validation  started here
         */
        this.itfByPassTime.validateRange();
        // Each validateRange checks the field against the limits set in reset, so reset must have
        // run before unload. The bypass time is checked first, then the three float fields.
        this.ftfDlcSetPtBump.validateRange();
        this.ftfCoolRecRamp.validateRange();
        this.ftfHeatRecRamp.validateRange();

        //Validation Ended here

    }


    /**
     * Enables the Energy Management Ramps as per the output modes and Relay4
     */
    @Override
    public void load() throws StepContainerException
    {
        // The call order decides the result, because a later call can re-enable a field that an
        // earlier one disabled. For example, with Mode 1 = 3, Mode 2 = 1 and Relay4 = 0, the first
        // call disables the cool ramp and the second and third calls enable the heat ramp, which
        // leaves cool disabled and heat enabled.
        EnableEnergyManageMentRampsAsPerOutputMode1();
        EnableEnergyManageMentRampsAsPerOutputMode2();
        EnableEnergyManageMentRampsAsPerRelay4();
    }


    //--------------------------------------------------------------------------
    // Utility
    //--------------------------------------------------------------------------

    /**
     * @param lexiconKey key to look up in the lexicon
     */
    private final String getTextFromLexicon(final String lexiconKey) {
        // Looks up the key in the lexicon returned by the base pane's getLexicon and returns its
        // text.
        return this.getLexicon().getText(lexiconKey);
    }
}
