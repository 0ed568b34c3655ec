/*
 * A setup pane for a constant-volume air handler's zone options. It loads six occupied, standby
 * and unoccupied heat and cool temperature setpoints, a wall-module-setpoint choice and a min/max
 * limit-setpoint pair from device network variables into text fields, unit labels and a drop-down.
 * It checks them and writes them back. Every read or write goes through the shared
 * BCvahuContainer.objNVUtil, which is first pointed at a network variable with setNV; the field
 * names that follow refer to that variable. The limit pair's bounds and units depend on the
 * setpoint knob type chosen in the sibling miscellaneous-parameter pane and on
 * BCvahuContainer.iUnitConversion. A subscriber on the wall-module drop-down enables or disables
 * the related controls and notifies dependent steps.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BCvahuZoneOptionPane extends BPaneBase
{

/**
 * Creates the wall-module subscriber here so it already exists when startValidations subscribes
 * it.
 */
public BCvahuZoneOptionPane()
{
    initSubscriber();
}






/**
 * Looks up each child widget by its layout name and keeps both the wrapper and its inner control;
 * a missing name or wrong widget type fails here with a cast error.
 */
public void makeStaticReferences(BWidget bwidget)
{
    super.makeStaticReferences(bwidget);

    ftfeCoolOccSetpoint = (BFTextFieldEx)bwidget.get("ftfe_cool_occ_setpoint");
    // The wrapper's ctrl field holds the editable control, and all later reads, writes and checks
    // use that inner control.
    ftfCoolOccSetpoint  = (BFloatTextField )ftfeCoolOccSetpoint.ctrl;

    ftfeCoolStandbySetpoint = (BFTextFieldEx)bwidget.get("ftfe_cool_standby_setpoint");
    ftfCoolStandbySetpoint  = (BFloatTextField )ftfeCoolStandbySetpoint.ctrl;

    ftfeCoolUnOccSetpoint = (BFTextFieldEx)bwidget.get("ftfe_cool_unocc_setpoint");
    ftfCoolUnOccSetpoint  = (BFloatTextField )ftfeCoolUnOccSetpoint.ctrl;

    ftfeHeatOccSetpoint = (BFTextFieldEx)bwidget.get("ftfe_heat_occ_setpoint");
    ftfHeatOccSetpoint  = (BFloatTextField )ftfeHeatOccSetpoint.ctrl;

    ftfeHeatStandbySetpoint = (BFTextFieldEx)bwidget.get("ftfe_heat_standby_setpoint");
    ftfHeatStandbySetpoint  = (BFloatTextField )ftfeHeatStandbySetpoint.ctrl;

    ftfeHeatUnOccSetpoint = (BFTextFieldEx)bwidget.get("ftfe_heat_unocc_setpoint");
    ftfHeatUnOccSetpoint  = (BFloatTextField )ftfeHeatUnOccSetpoint.ctrl;

    ftfeMinLimitSetpoint = (BFTextFieldEx)bwidget.get("ftfe_min_limit_setpoint");
    ftfMinLimitSetpoint  = (BFloatTextField )ftfeMinLimitSetpoint.ctrl;

    ftfeMaxLimitSetpoint = (BFTextFieldEx)bwidget.get("ftfe_max_limit_setpoint");
    ftfMaxLimitSetpoint  = (BFloatTextField )ftfeMaxLimitSetpoint.ctrl;


    lbeMinLimitSetpointUnit = (BLabelEx)bwidget.get("lbe_min_limit_setpoint_unit");
    lbMinLimitSetpointUnit = (BLabel)lbeMinLimitSetpointUnit.ctrl;

    lbeMaxLimitSetpointUnit = (BLabelEx)bwidget.get("lbe_max_limit_setpoint_unit");
    lbMaxLimitSetpointUnit = (BLabel)lbeMaxLimitSetpointUnit.ctrl;


    lbeCoolOccSetpointUnit = (BLabelEx)bwidget.get("lbe_cool_occ_setpoint_unit");
    lbCoolOccSetpointUnit = (BLabel)lbeCoolOccSetpointUnit.ctrl;

    lbeCoolStandbySetpointUnit = (BLabelEx)bwidget.get("lbe_cool_standby_setpoint_unit");
    lbCoolStandbySetpointUnit = (BLabel)lbeCoolStandbySetpointUnit.ctrl;

    lbeCoolUnOccSetpointUnit = (BLabelEx)bwidget.get("lbe_cool_unocc_setpoint_unit");
    lbCoolUnOccSetpointUnit = (BLabel)lbeCoolUnOccSetpointUnit.ctrl;

    lbeHeatOccSetpointUnit = (BLabelEx)bwidget.get("lbe_heat_occ_setpoint_unit");
    lbHeatOccSetpointUnit = (BLabel)lbeHeatOccSetpointUnit.ctrl;

    lbeHeatStandbySetpointUnit = (BLabelEx)bwidget.get("lbe_heat_standby_setpoint_unit");
    lbHeatStandbySetpointUnit = (BLabel)lbeHeatStandbySetpointUnit.ctrl;

    lbeHeatUnOccSetpointUnit = (BLabelEx)bwidget.get("lbe_heat_unocc_setpoint_unit");
    lbHeatUnOccSetpointUnit = (BLabel)lbeHeatUnOccSetpointUnit.ctrl;


    lddeUseWallMod = (BListDropDownEx)bwidget.get("ldde_use_wall_mod");
    lddUseWallMod = (BListDropDown)lddeUseWallMod.ctrl;

    // Sibling panes are looked up from the same root widget; only the miscellaneous-parameter pane
    // is used later, through its setpoint knob type drop-down.
    objCvahuInputPane = (BCvahuInputPane)bwidget.get("cvahu_input_pane");

    objCvahuOutputPane = (BCvahuOutputPane)bwidget.get("cvahu_output_pane");

    objCvahuCWPane  = (BCvahuCWPane)bwidget.get("cvahu_wiring_assignment_pane");

    objCvahuMiscParameterPane  = (BCvahuMiscParameterPane)bwidget.get("cvahu_miscellaneous_parameter_pane");
    
 }




public void startValidations()
{
    super.startValidations();
    // Cached here because the subscriber reads parent when it fires step-modified events, so
    // events with a non-null argument must come after this call.
    parent = (BCvahuContainer)getParentContainer();

    // Attaches the subscriber to the list inside the drop-down, so changing the wall-module
    // selection runs BUseWallModSubscriber.actionPerformed.
    objUseWallModSubscriber.subscribe(lddUseWallMod.getList());

}



/**
 * Fills each of the six temperature fields with its value, precision rule and unit text, all taken
 * in the current unit system. The limit fields get only their precision here; their text comes
 * from setDefaultLimitSetPointsValues.
 */
public void reset() throws Exception
{
    super.reset();
    // Points the shared utility at nciTempSetPts; the next eighteen calls read its occupied,
    // standby and unoccupied heat and cool fields.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciTempSetPts"));
    ftfCoolOccSetpoint.setText(BCvahuContainer.objNVUtil.getValue("occupiedCool",BCvahuContainer.iUnitConversion));
    ftfCoolOccSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("occupiedCool",BCvahuContainer.iUnitConversion));
    lbCoolOccSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("occupiedCool",BCvahuContainer.iUnitConversion).toString());

    ftfCoolStandbySetpoint.setText(BCvahuContainer.objNVUtil.getValue("standbyCool",BCvahuContainer.iUnitConversion));
    ftfCoolStandbySetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("standbyCool",BCvahuContainer.iUnitConversion));
    lbCoolStandbySetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("standbyCool",BCvahuContainer.iUnitConversion).toString());

    ftfCoolUnOccSetpoint.setText(BCvahuContainer.objNVUtil.getValue("unoccupiedCool",BCvahuContainer.iUnitConversion));
    ftfCoolUnOccSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("unoccupiedCool",BCvahuContainer.iUnitConversion));
    lbCoolUnOccSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("unoccupiedCool",BCvahuContainer.iUnitConversion).toString());

    ftfHeatOccSetpoint.setText(BCvahuContainer.objNVUtil.getValue("occupiedHeat",BCvahuContainer.iUnitConversion));
    ftfHeatOccSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("occupiedHeat",BCvahuContainer.iUnitConversion));
    lbHeatOccSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("occupiedHeat",BCvahuContainer.iUnitConversion).toString());

    ftfHeatStandbySetpoint.setText(BCvahuContainer.objNVUtil.getValue("standbyHeat",BCvahuContainer.iUnitConversion));
    ftfHeatStandbySetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("standbyHeat",BCvahuContainer.iUnitConversion));
    lbHeatStandbySetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("standbyHeat",BCvahuContainer.iUnitConversion).toString());

    ftfHeatUnOccSetpoint.setText(BCvahuContainer.objNVUtil.getValue("unoccupiedHeat",BCvahuContainer.iUnitConversion));
    ftfHeatUnOccSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("unoccupiedHeat",BCvahuContainer.iUnitConversion));
    lbHeatUnOccSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("unoccupiedHeat",BCvahuContainer.iUnitConversion).toString());

    // Switches to nciAux2SetPt so the precision lookups read LowStPt and HighStPt from that
    // variable.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));

    ftfMinLimitSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("LowStPt",BCvahuContainer.iUnitConversion));
    ftfMaxLimitSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("HighStPt",BCvahuContainer.iUnitConversion));
    // Switches to nciConfig, whose UseWallModStPt field supplies the choices and selection for the
    // wall-module drop-down.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciConfig"));
    BCvahuContainer.objNVUtil.fillList("UseWallModStPt",BCvahuContainer.lx,lddUseWallMod);
}

/**
 * Copies the bounds chosen by setLimitSetPointsUnitAndLimit into the limit fields, so that method
 * must run first or the fields get null text.
 */
public void setDefaultLimitSetPointsValues()
{
      ftfMinLimitSetpoint.setText(sLLLimitSetPt);
      ftfMaxLimitSetpoint.setText(sULLimitSetPt);
}

/**
 * Picks the limit bounds and unit labels. Knob index 1 gets a symmetric offset range in
 * degree-difference units. Any other index reads absolute units from nciAux2SetPt and gets an
 * absolute temperature range.
 */
public void setLimitSetPointsUnitAndLimit()
{
   
    if (objCvahuMiscParameterPane.lddSetpointKnobType.getSelectedIndex() == 1 )
    {
        // Unit codes 0 and 2 take the Fahrenheit-style numbers and every other code the
        // Celsius-style ones. For example, code 1 with knob index 1 gives -5..5 with the sDDC
        // label.
        if (BCvahuContainer.iUnitConversion != 0 && BCvahuContainer.iUnitConversion != 2)
        {
           sLLLimitSetPt = "-5";
           sULLimitSetPt = "5";
           lbMinLimitSetpointUnit.setText(BCvahuContainer.sDDC);
           lbMaxLimitSetpointUnit.setText(BCvahuContainer.sDDC);
        }
        else
        {
           sLLLimitSetPt = "-9";
           sULLimitSetPt = "9";
           lbMinLimitSetpointUnit.setText(BCvahuContainer.sDDF);
           lbMaxLimitSetpointUnit.setText(BCvahuContainer.sDDF);
        }
    }
    else
    {
        // Only this branch reads units from the device variable; the offset branch uses fixed
        // degree-difference labels from the container.
        BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
        lbMinLimitSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("LowStPt",BCvahuContainer.iUnitConversion).toString());
        lbMaxLimitSetpointUnit.setText(BCvahuContainer.objNVUtil.getUnit("HighStPt",BCvahuContainer.iUnitConversion).toString());
        if (BCvahuContainer.iUnitConversion != 0 && BCvahuContainer.iUnitConversion != 2)
        {
           // Celsius-style absolute range 10 to 32.2, against 50 to 90 for codes 0 and 2.
           sLLLimitSetPt = "10";
           sULLimitSetPt = "32.2";
        }
        else
        {
           sLLLimitSetPt = "50";
           sULLimitSetPt = "90";
        }
    }
}

/**
 * Enforces the ordering heat unoccupied, heat standby, heat occupied, cool occupied, cool standby,
 * cool unoccupied. Each field is bounded by its neighbours' current values, and the two ends are
 * bounded by the device's lower and upper limits. For example, heat 60/65/68 with cool 74/76/80
 * keeps every field inside its bounds.
 */
public void validate() throws StepContainerException
{




    // Any field whose text cannot be parsed throws NumberFormatException before any check runs.
    float fCoolOccSetpoint = Float.parseFloat(ftfCoolOccSetpoint.getText());
    float fCoolStandbySetpoint = Float.parseFloat(ftfCoolStandbySetpoint.getText());
    float fCoolUnOccSetpoint = Float.parseFloat(ftfCoolUnOccSetpoint.getText());
    float fHeatOccSetpoint = Float.parseFloat(ftfHeatOccSetpoint.getText());
    float fHeatStandbySetpoint = Float.parseFloat(ftfHeatStandbySetpoint.getText());
    float fHeatUnOccSetpoint = Float.parseFloat(ftfHeatUnOccSetpoint.getText());

    float fMinLimitSetpoint = Float.parseFloat(ftfMinLimitSetpoint.getText());
    float fMaxLimitSetpoint = Float.parseFloat(ftfMaxLimitSetpoint.getText());

    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciTempSetPts"));
    // All bounds are set first and checked afterwards, so each field is compared with the values
    // its neighbours held at entry.
    ftfCoolOccSetpoint.setLimitCheck(fHeatOccSetpoint,fCoolStandbySetpoint,"CoolOccSetpoint");
    ftfCoolStandbySetpoint.setLimitCheck(fCoolOccSetpoint,fCoolUnOccSetpoint,"CoolStandbySetpoint");
    // The outer bounds come from nciTempSetPts, which is why setNV points there just above.
    ftfCoolUnOccSetpoint.setLimitCheck(fCoolStandbySetpoint,Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("unoccupiedCool",BCvahuContainer.iUnitConversion)),"CoolUnOccSetpoint");
    ftfHeatOccSetpoint.setLimitCheck(fHeatStandbySetpoint,fCoolOccSetpoint,"HeatOccSetpoint");
    ftfHeatStandbySetpoint.setLimitCheck(fHeatUnOccSetpoint,fHeatOccSetpoint,"HeatStandbySetpoint");
    ftfHeatUnOccSetpoint.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("unoccupiedHeat",BCvahuContainer.iUnitConversion)),fHeatStandbySetpoint,"HeatUnOccSetpoint");

    ftfHeatUnOccSetpoint.validateRange();
    ftfHeatStandbySetpoint.validateRange();
    ftfHeatOccSetpoint.validateRange();
    ftfCoolOccSetpoint.validateRange();
    ftfCoolStandbySetpoint.validateRange();
    ftfCoolUnOccSetpoint.validateRange();

   // Index 0 is the only selection that checks the limit pair, which is then bounded below by
   // sLLLimitSetPt and above by sULLimitSetPt, each limit inside the other. Index 1 is the
   // selection under which the subscriber disables these fields.
   if (lddUseWallMod.getList().getSelectedIndex() == 0)
   {
     BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
     ftfMinLimitSetpoint.setLimitCheck(Float.parseFloat(sLLLimitSetPt),fMaxLimitSetpoint,"MinLimitSetpoint");
     ftfMaxLimitSetpoint.setLimitCheck(fMinLimitSetpoint,Float.parseFloat(sULLimitSetPt),"MaxLimitSetpoint");
     ftfMinLimitSetpoint.validateRange();
     ftfMaxLimitSetpoint.validateRange();
   }
}

/**
 * Runs a coarse range check on every field, then the ordering checks in validate. The first range
 * check a field fails stops the rest.
 */
public void unload() throws StepContainerException
{
   super.unload();

   System.out.println("Unload is being called...");

   // Check every setpoint against the full range before the ordering checks in validate()
   float fUpperLimit = (BCvahuContainer.iUnitConversion == BCvahuContainer.METRIC_UNIT) ? (float) 35.0:(float) 95.0;
   // With METRIC_UNIT every temperature setpoint must lie in 10 to 35; otherwise it must lie in 50
   // to 95.
   float fLowerLimit = (BCvahuContainer.iUnitConversion == BCvahuContainer.METRIC_UNIT) ? (float) 10.0:(float) 50.0;

   BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciTempSetPts"));
   ftfCoolOccSetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"CoolOccSetpoint");
   ftfCoolStandbySetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"CoolStandbySetpoint");
   ftfCoolUnOccSetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"CoolUnOccSetpoint");
   ftfHeatOccSetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"HeatOccSetpoint");
   ftfHeatStandbySetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"HeatStandbySetpoint");
   ftfHeatUnOccSetpoint.setLimitCheck(fLowerLimit,fUpperLimit,"HeatUnOccSetpoint");

   BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
   // Float.parseFloat needs both bound strings to have been set by setLimitSetPointsUnitAndLimit.
   // Both limits share the whole range here, and their order is left to validate.
   ftfMinLimitSetpoint.setLimitCheck(Float.parseFloat(sLLLimitSetPt),Float.parseFloat(sULLimitSetPt),"MinLimitSetpoint");
   ftfMaxLimitSetpoint.setLimitCheck(Float.parseFloat(sLLLimitSetPt),Float.parseFloat(sULLimitSetPt),"MaxLimitSetpoint");

   ftfHeatUnOccSetpoint.validateRange();
   ftfHeatStandbySetpoint.validateRange();
   ftfHeatOccSetpoint.validateRange();
   ftfCoolOccSetpoint.validateRange();
   ftfCoolStandbySetpoint.validateRange();
   ftfCoolUnOccSetpoint.validateRange();
   ftfMinLimitSetpoint.validateRange();
   ftfMaxLimitSetpoint.validateRange();

   // Runs even when the wall-module selection would skip the limit checks in validate, because the
   // coarse limit checks above have already run unconditionally.
   validate();
}


/**
 * Writes each field back through setInNative with the current unit code, in the same variable
 * order used by reset.
 */
public void save() throws Exception
{
    super.save();
    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciTempSetPts"));

    BCvahuContainer.objNVUtil.setInNative("occupiedCool",Float.parseFloat(ftfCoolOccSetpoint.getText()),BCvahuContainer.iUnitConversion);
  
    BCvahuContainer.objNVUtil.setInNative("standbyCool",Float.parseFloat(ftfCoolStandbySetpoint.getText()),BCvahuContainer.iUnitConversion);

    BCvahuContainer.objNVUtil.setInNative("unoccupiedCool",Float.parseFloat(ftfCoolUnOccSetpoint.getText()),BCvahuContainer.iUnitConversion);

    BCvahuContainer.objNVUtil.setInNative("occupiedHeat",Float.parseFloat(ftfHeatOccSetpoint.getText()),BCvahuContainer.iUnitConversion);

    BCvahuContainer.objNVUtil.setInNative("standbyHeat",Float.parseFloat(ftfHeatStandbySetpoint.getText()),BCvahuContainer.iUnitConversion);

    BCvahuContainer.objNVUtil.setInNative("unoccupiedHeat",Float.parseFloat(ftfHeatUnOccSetpoint.getText()),BCvahuContainer.iUnitConversion);

    // Stores the wall-module selection as the enumeration value of UseWallModStPt in nciConfig.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciConfig"));
    BCvahuContainer.objNVUtil.setSeletedEnum("UseWallModStPt",lddUseWallMod);

    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
    // Knob index 0 stores absolute limits with normal unit conversion. Any other index stores
    // offsets with unit code 0 after the manual scaling below.
    if(objCvahuMiscParameterPane.lddSetpointKnobType.getSelectedIndex() == 0)
    {
        BCvahuContainer.objNVUtil.setInNative("LowStPt",Float.parseFloat(ftfMinLimitSetpoint.getText()),BCvahuContainer.iUnitConversion);

        BCvahuContainer.objNVUtil.setInNative("HighStPt",Float.parseFloat(ftfMaxLimitSetpoint.getText()),BCvahuContainer.iUnitConversion);
    }
    else
    {
          float fMinLimitSetPt = Float.parseFloat(ftfMinLimitSetpoint.getText());
          float fMaxLimitSetPt = Float.parseFloat(ftfMaxLimitSetpoint.getText());

          // Offset limits are temperature differences: scale without the 32 degree shift
          if (BCvahuContainer.iUnitConversion == 1)
          {
              // A Celsius offset of 5 becomes 9, so the -5..5 range of the offset branch maps onto
              // the -9..9 range used for codes 0 and 2.
              fMinLimitSetPt = (fMinLimitSetPt * 9 / 5);
              fMaxLimitSetPt = (fMaxLimitSetPt * 9 / 5);
          }

          // Code 0 is passed because the values were already scaled above, which keeps setInNative
          // from converting them a second time.
          BCvahuContainer.objNVUtil.setInNative("LowStPt",fMinLimitSetPt,0);
          BCvahuContainer.objNVUtil.setInNative("HighStPt",fMaxLimitSetPt,0);
    }

}


/**
 * Called only from the constructor.
 */
private final void initSubscriber()
{
    objUseWallModSubscriber = new BUseWallModSubscriber();
}

/**
 * Reacts to the wall-module drop-down by updating the enabled state of the knob type list and the
 * limit fields, then reporting the change.
 */
class BUseWallModSubscriber extends BAXSubscriber
{
    public void actionPerformed(BWidgetEvent e)
    {
    // Index 1 disables the knob type and both limit fields; any other index enables them.
    if ( lddUseWallMod.getList().getSelectedIndex() == 1)
       {
            objCvahuMiscParameterPane.lddSetpointKnobType.setEnabled(false);
            ftfMinLimitSetpoint.setEnabled(false);
            ftfMaxLimitSetpoint.setEnabled(false);
       }
    else
    {
          objCvahuMiscParameterPane.lddSetpointKnobType.setEnabled(true);
          ftfMinLimitSetpoint.setEnabled(true);
          ftfMaxLimitSetpoint.setEnabled(true);
    }
    
    // A null event updates only the enabled states and sends no notification, so direct calls with
    // null do not touch parent.
    if (e != null)
     {
          int []    iStepID = new int [3];
          // Lists the step ids of the miscellaneous-parameter, wiring-diagram and input steps as
          // affected, and fires the event from this pane's own step.
          iStepID[0] = parent.getStep("cvahu_miscellaneous_parameter_pane").getStepId();
          iStepID[1] = parent.getStep("cvahu_wiring_diagram_pane").getStepId();
          iStepID[2] = parent.getStep("cvahu_input_pane").getStepId();
          parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(iStepID));
    }
    }
}


/**
 * Loads a class by name. With flag false it returns the component type, so the array name given
 * for TYPE yields this pane's own class; a missing class becomes NoClassDefFoundError.
 */
static Class classForName(String s, boolean flag)
{
    try
    {
        Class class1 = Class.forName(s);
        if(!flag)
            class1 = class1.getComponentType();
        return class1;
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
        String s1 = classnotfoundexception.getMessage();
        throw new NoClassDefFoundError(s1);
    }
}



  /**
   * Each setpoint has a wrapper widget and its inner float field; the inner field holds the text,
   * the precision and the limit checks.
   */
  BFTextFieldEx ftfeCoolOccSetpoint;
   BFloatTextField ftfCoolOccSetpoint;
  BFTextFieldEx ftfeCoolStandbySetpoint;
   BFloatTextField ftfCoolStandbySetpoint;
  BFTextFieldEx ftfeCoolUnOccSetpoint;
   BFloatTextField ftfCoolUnOccSetpoint;
  BFTextFieldEx ftfeHeatOccSetpoint;
   BFloatTextField ftfHeatOccSetpoint;
  BFTextFieldEx ftfeHeatStandbySetpoint;
   BFloatTextField ftfHeatStandbySetpoint;
  BFTextFieldEx ftfeHeatUnOccSetpoint;
   BFloatTextField ftfHeatUnOccSetpoint;

  BFTextFieldEx ftfeMinLimitSetpoint;
   BFloatTextField ftfMinLimitSetpoint;
  BFTextFieldEx ftfeMaxLimitSetpoint;
   BFloatTextField ftfMaxLimitSetpoint;

   /**
    * Created in the constructor and attached to lddUseWallMod's list in startValidations.
    */
   BUseWallModSubscriber objUseWallModSubscriber;
   BListDropDownEx lddeUseWallMod;
   BListDropDown lddUseWallMod;


  BLabelEx lbeCoolOccSetpointUnit;
   BLabel lbCoolOccSetpointUnit;
  BLabelEx lbeCoolStandbySetpointUnit;
   BLabel lbCoolStandbySetpointUnit;
  BLabelEx lbeCoolUnOccSetpointUnit;
   BLabel lbCoolUnOccSetpointUnit;
  BLabelEx lbeHeatOccSetpointUnit;
   BLabel lbHeatOccSetpointUnit;
  BLabelEx lbeHeatStandbySetpointUnit;
   BLabel lbHeatStandbySetpointUnit;
  BLabelEx lbeHeatUnOccSetpointUnit;
   BLabel lbHeatUnOccSetpointUnit;

  BLabelEx lbeMinLimitSetpointUnit;
   BLabel lbMinLimitSetpointUnit;
  BLabelEx lbeMaxLimitSetpointUnit;
   BLabel lbMaxLimitSetpointUnit;

   /**
    * Bounds for the limit pair as text, set only by setLimitSetPointsUnitAndLimit and parsed by
    * validate, unload and setDefaultLimitSetPointsValues.
    */
   String sLLLimitSetPt;
   String sULLimitSetPt;

   BCvahuInputPane objCvahuInputPane;
   BCvahuOutputPane objCvahuOutputPane;
   BCvahuCWPane objCvahuCWPane;
   BCvahuMiscParameterPane objCvahuMiscParameterPane;

   /**
    * Set in startValidations; used to look up steps and fire step-modified events.
    */
   BCvahuContainer parent;

   /**
    * Caches the class resolved for TYPE so classForName runs only when it is still null.
    */
   static Class cvahuZoneOptionPaneClass;
    public static final Type TYPE = Sys.loadType(cvahuZoneOptionPaneClass != null ? cvahuZoneOptionPaneClass : (cvahuZoneOptionPaneClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.cvahu.BCvahuZoneOptionPane;", false)));
    public Type getType()
    {
        return TYPE;
    }

}
