/*
 * Binds the heating and cooling stage controls of a device-setup pane to two LonWorks
 * configuration variables on the device, nciConfig and nciAux1SetPt. makeStaticReferences finds
 * each named wrapper widget in the pane's tree and keeps both the wrapper and its inner control.
 * startValidations then resolves the parent container and centers the unit labels, and reset loads
 * the units, values, dropdown lists, limits and precision from the device. unload range-checks
 * every numeric field, and save writes all values back. All device access goes through the shared
 * static BCvahuContainer.objNVUtil, and each group of calls is preceded by setNV, which chooses
 * the variable the group addresses.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

/**
 * Step pane whose fields come in pairs: each field ending in "e" (lddeX, itfeX, ftfeX, lbeX) is
 * the bordered wrapper found by name, and its partner without the "e" is the control held in that
 * wrapper's ctrl field.
 */
public class BCvahuHcStagesPane
  extends BPaneBase
{
  /**
   * Returns the Niagara type registered for this class by the static initializer near the end of
   * the class.
   */
  public Type getType()
  {
    return TYPE;
  }
  /**
   * Heating group: the minimum on/off dropdown, the integer fields for cycles per hour and fan
   * run-on time, the five float fields for outdoor-air lockout and recovery ramps, and one unit
   * label for each float field and for the fan run-on time.
   */
  BListDropDownEx lddeHeatMinOnOff;
  BListDropDown lddHeatMinOnOff;
  BITextFieldEx itfeHeatCyclePerHour;
  BITextFieldEx itfeHeatFanRunOnTime;
  BIntegerTextField itfHeatCyclePerHour;
  BIntegerTextField itfHeatFanRunOnTime;
  BFTextFieldEx ftfeHeatOatLockout;
  BFTextFieldEx ftfeHeatMinRecRamp;
  BFTextFieldEx ftfeHeatMinRecRampOaTemp;
  BFTextFieldEx ftfeHeatMaxRecRamp;
  BFTextFieldEx ftfeHeatMaxRecRampOaTemp;
  BFloatTextField ftfHeatOatLockout;
  BFloatTextField ftfHeatMinRecRamp;
  BFloatTextField ftfHeatMinRecRampOaTemp;
  BFloatTextField ftfHeatMaxRecRamp;
  BFloatTextField ftfHeatMaxRecRampOaTemp;
  BLabelEx lbeHeatOatLockoutUnit;
  BLabelEx lbeHeatMinRecRampUnit;
  BLabelEx lbeHeatMinRecRampOaTempUnit;
  BLabelEx lbeHeatMaxRecRampUnit;
  BLabelEx lbeHeatMaxRecRampOaTempUnit;
  BLabelEx lbeHeatFanRunOnTimeUnit;
  BLabel lbHeatOatLockoutUnit;
  BLabel lbHeatMinRecRampUnit;
  BLabel lbHeatMinRecRampOaTempUnit;
  BLabel lbHeatMaxRecRampUnit;
  BLabel lbHeatMaxRecRampOaTempUnit;
  BLabel lbHeatFanRunOnTimeUnit;
  /**
   * Cooling group, matching the heating group field for field; reset, unload and save always
   * handle the heat and cool versions of a setting side by side.
   */
  BListDropDownEx lddeCoolMinOnOff;
  BListDropDown lddCoolMinOnOff;
  BITextFieldEx itfeCoolCyclePerHour;
  BITextFieldEx itfeCoolFanRunOnTime;
  BIntegerTextField itfCoolCyclePerHour;
  BIntegerTextField itfCoolFanRunOnTime;
  BFTextFieldEx ftfeCoolOatLockout;
  BFTextFieldEx ftfeCoolMinRecRamp;
  BFTextFieldEx ftfeCoolMinRecRampOaTemp;
  BFTextFieldEx ftfeCoolMaxRecRamp;
  BFTextFieldEx ftfeCoolMaxRecRampOaTemp;
  BFloatTextField ftfCoolOatLockout;
  BFloatTextField ftfCoolMinRecRamp;
  BFloatTextField ftfCoolMinRecRampOaTemp;
  BFloatTextField ftfCoolMaxRecRamp;
  BFloatTextField ftfCoolMaxRecRampOaTemp;
  BLabelEx lbeCoolOatLockoutUnit;
  BLabelEx lbeCoolMinRecRampUnit;
  BLabelEx lbeCoolMinRecRampOaTempUnit;
  BLabelEx lbeCoolMaxRecRampUnit;
  BLabelEx lbeCoolMaxRecRampOaTempUnit;
  BLabelEx lbeCoolFanRunOnTimeUnit;
  BLabel lbCoolOatLockoutUnit;
  BLabel lbCoolMinRecRampUnit;
  BLabel lbCoolMinRecRampOaTempUnit;
  BLabel lbCoolMaxRecRampUnit;
  BLabel lbCoolMaxRecRampOaTempUnit;
  BLabel lbCoolFanRunOnTimeUnit;

  /**
   * Must run before startValidations, reset, unload or save, because those methods use the fields
   * set here without checking for null. If a name is missing from the widget tree, get returns
   * null and the next .ctrl read throws NullPointerException. A widget of another type fails the
   * cast with ClassCastException.
   */
  public void makeStaticReferences(BWidget widget)
  {
    // The base pane sets up its own references before this pane adds its fields.
    super.makeStaticReferences(widget);

    this.lddeHeatMinOnOff = ((BListDropDownEx)widget.get("ldde_heat_min_on_off"));
    // The wrapper is assigned first because its ctrl field is what gives the inner dropdown; every
    // later wrapper/control pair follows the same order.
    this.lddHeatMinOnOff = ((BListDropDown)this.lddeHeatMinOnOff.ctrl);

    this.itfeHeatCyclePerHour = ((BITextFieldEx)widget.get("itfe_heat_cycle_per_hour"));
    this.itfHeatCyclePerHour = ((BIntegerTextField)this.itfeHeatCyclePerHour.ctrl);

    this.ftfeHeatOatLockout = ((BFTextFieldEx)widget.get("ftfe_heat_oat_lockout"));
    this.ftfeHeatMinRecRamp = ((BFTextFieldEx)widget.get("ftfe_heat_min_rec_ramp"));
    this.ftfeHeatMinRecRampOaTemp = ((BFTextFieldEx)widget.get("ftfe_heat_min_rec_oa_temp"));
    this.ftfeHeatMaxRecRamp = ((BFTextFieldEx)widget.get("ftfe_heat_max_rec_ramp"));
    this.ftfeHeatMaxRecRampOaTemp = ((BFTextFieldEx)widget.get("ftfe_heat_max_rec_ramp_oa_temp"));
    this.itfeHeatFanRunOnTime = ((BITextFieldEx)widget.get("itfe_heat_fan_run_on_time"));

    // The inner float and integer fields are the ones reset fills, unload validates and save
    // reads; the wrappers are kept only to reach them.
    this.ftfHeatOatLockout = ((BFloatTextField)this.ftfeHeatOatLockout.ctrl);
    this.ftfHeatMinRecRamp = ((BFloatTextField)this.ftfeHeatMinRecRamp.ctrl);
    this.ftfHeatMinRecRampOaTemp = ((BFloatTextField)this.ftfeHeatMinRecRampOaTemp.ctrl);
    this.ftfHeatMaxRecRamp = ((BFloatTextField)this.ftfeHeatMaxRecRamp.ctrl);
    this.ftfHeatMaxRecRampOaTemp = ((BFloatTextField)this.ftfeHeatMaxRecRampOaTemp.ctrl);
    this.itfHeatFanRunOnTime = ((BIntegerTextField)this.itfeHeatFanRunOnTime.ctrl);

    this.lddeCoolMinOnOff = ((BListDropDownEx)widget.get("ldde_cool_min_on_off"));
    this.lddCoolMinOnOff = ((BListDropDown)this.lddeCoolMinOnOff.ctrl);

    this.itfeCoolCyclePerHour = ((BITextFieldEx)widget.get("itfe_cool_cycle_per_hour"));
    this.itfCoolCyclePerHour = ((BIntegerTextField)this.itfeCoolCyclePerHour.ctrl);

    this.ftfeCoolOatLockout = ((BFTextFieldEx)widget.get("ftfe_cool_oat_lockout"));
    this.ftfeCoolMinRecRamp = ((BFTextFieldEx)widget.get("ftfe_cool_min_rec_ramp"));
    this.ftfeCoolMinRecRampOaTemp = ((BFTextFieldEx)widget.get("ftfe_cool_min_rec_oa_temp"));
    this.ftfeCoolMaxRecRamp = ((BFTextFieldEx)widget.get("ftfe_cool_max_rec_ramp"));
    this.ftfeCoolMaxRecRampOaTemp = ((BFTextFieldEx)widget.get("ftfe_cool_max_rec_ramp_oa_temp"));
    this.itfeCoolFanRunOnTime = ((BITextFieldEx)widget.get("itfe_cool_fan_run_on_time"));

    this.ftfCoolOatLockout = ((BFloatTextField)this.ftfeCoolOatLockout.ctrl);
    this.ftfCoolMinRecRamp = ((BFloatTextField)this.ftfeCoolMinRecRamp.ctrl);
    this.ftfCoolMinRecRampOaTemp = ((BFloatTextField)this.ftfeCoolMinRecRampOaTemp.ctrl);
    this.ftfCoolMaxRecRamp = ((BFloatTextField)this.ftfeCoolMaxRecRamp.ctrl);
    this.ftfCoolMaxRecRampOaTemp = ((BFloatTextField)this.ftfeCoolMaxRecRampOaTemp.ctrl);
    this.itfCoolFanRunOnTime = ((BIntegerTextField)this.itfeCoolFanRunOnTime.ctrl);

    this.lbeHeatOatLockoutUnit = ((BLabelEx)widget.get("lbe_heat_oat_lockout_unit"));
    this.lbeHeatMinRecRampUnit = ((BLabelEx)widget.get("lbe_heat_min_rec_ramp_unit"));
    this.lbeHeatMinRecRampOaTempUnit = ((BLabelEx)widget.get("lbe_heat_min_rec_oa_temp_unit"));
    this.lbeHeatMaxRecRampUnit = ((BLabelEx)widget.get("lbe_heat_max_rec_ramp_unit"));
    this.lbeHeatMaxRecRampOaTempUnit = ((BLabelEx)widget.get("lbe_heat_max_rec_ramp_oa_temp_unit"));
    this.lbeHeatFanRunOnTimeUnit = ((BLabelEx)widget.get("lbe_heat_fan_run_on_time_unit"));

    // The unit labels whose text reset sets from getUnit; the wrappers above are not used again
    // after this.
    this.lbHeatOatLockoutUnit = ((BLabel)this.lbeHeatOatLockoutUnit.ctrl);
    this.lbHeatMinRecRampUnit = ((BLabel)this.lbeHeatMinRecRampUnit.ctrl);
    this.lbHeatMinRecRampOaTempUnit = ((BLabel)this.lbeHeatMinRecRampOaTempUnit.ctrl);
    this.lbHeatMaxRecRampUnit = ((BLabel)this.lbeHeatMaxRecRampUnit.ctrl);
    this.lbHeatMaxRecRampOaTempUnit = ((BLabel)this.lbeHeatMaxRecRampOaTempUnit.ctrl);
    this.lbHeatFanRunOnTimeUnit = ((BLabel)this.lbeHeatFanRunOnTimeUnit.ctrl);

    this.lbeCoolOatLockoutUnit = ((BLabelEx)widget.get("lbe_cool_oat_lockout_unit"));
    this.lbeCoolMinRecRampUnit = ((BLabelEx)widget.get("lbe_cool_min_rec_ramp_unit"));
    this.lbeCoolMinRecRampOaTempUnit = ((BLabelEx)widget.get("lbe_cool_min_rec_oa_temp_unit"));
    this.lbeCoolMaxRecRampUnit = ((BLabelEx)widget.get("lbe_cool_max_rec_ramp_unit"));
    this.lbeCoolMaxRecRampOaTempUnit = ((BLabelEx)widget.get("lbe_cool_max_rec_ramp_oa_temp_unit"));
    this.lbeCoolFanRunOnTimeUnit = ((BLabelEx)widget.get("lbe_cool_fan_run_on_time_unit"));

    this.lbCoolOatLockoutUnit = ((BLabel)this.lbeCoolOatLockoutUnit.ctrl);
    this.lbCoolMinRecRampUnit = ((BLabel)this.lbeCoolMinRecRampUnit.ctrl);
    this.lbCoolMinRecRampOaTempUnit = ((BLabel)this.lbeCoolMinRecRampOaTempUnit.ctrl);
    this.lbCoolMaxRecRampUnit = ((BLabel)this.lbeCoolMaxRecRampUnit.ctrl);
    this.lbCoolMaxRecRampOaTempUnit = ((BLabel)this.lbeCoolMaxRecRampOaTempUnit.ctrl);
    this.lbCoolFanRunOnTimeUnit = ((BLabel)this.lbeCoolFanRunOnTimeUnit.ctrl);

    // The properties pane whose child widgets startValidations walks to center the unit labels.
    this.bpeProps = ((BBorderPaneEx)widget.get("bpe_properties"));

    // Sibling panes from the same widget tree, cast to their concrete classes; a different type
    // under one of these names throws ClassCastException.
    this.objCvahuInputPane = ((BCvahuInputPane)widget.get("cvahu_input_pane"));
    this.objCvahuOutputPane = ((BCvahuOutputPane)widget.get("cvahu_output_pane"));
    this.objCvahuCWPane = ((BCvahuCWPane)widget.get("cvahu_wiring_assignment_pane"));
  }

  public void startValidations()
  {
    super.startValidations();
    // The parent container is cast to BCvahuContainer, so this pane works only inside that
    // container; any other container type throws ClassCastException here.
    this.parent = ((BCvahuContainer)getParentContainer());

    // Center all unit labels inside the properties pane
    BWidget[] childWidgets = this.bpeProps.getChildWidgets();
    // Only direct children of bpeProps that are BLabelEx are changed; each is cast to
    // BBorderedComponent to reach its inner BLabel, so a unit label nested deeper is not centered.
    for (int i = 0; i < childWidgets.length; i++)
      if ((childWidgets[i] instanceof BLabelEx))
        ((BLabel)((BBorderedComponent)childWidgets[i]).ctrl).setHalign(BHalign.center);
  }

  /**
   * The order is: unit labels, dropdown lists and cycle counts, setpoint values, fan run-on times,
   * then limits and precision. Every value and limit lookup that uses
   * BCvahuContainer.iUnitConversion gets numbers in the same unit system the labels show. Counts
   * and times pass 0 instead.
   */
  public void reset()
    throws Exception
  {
    super.reset();

    // Unit labels are read from nciAux1SetPt, which holds the setpoint fields they describe.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciAux1SetPt"));
    // getUnit returns an object whose toString gives the label text; each call uses the field name
    // and the shared conversion setting.
    this.lbHeatOatLockoutUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdHtLockOutTemp", BCvahuContainer.iUnitConversion).toString());
    this.lbCoolOatLockoutUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdClLockOutTemp", BCvahuContainer.iUnitConversion).toString());
    this.lbHeatMinRecRampUnit.setText(BCvahuContainer.objNVUtil.getUnit("MinHtRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbCoolMinRecRampUnit.setText(BCvahuContainer.objNVUtil.getUnit("MinClRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbHeatMinRecRampOaTempUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbCoolMinRecRampOaTempUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdTempMaxClRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbHeatMaxRecRampUnit.setText(BCvahuContainer.objNVUtil.getUnit("MaxHtRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbCoolMaxRecRampUnit.setText(BCvahuContainer.objNVUtil.getUnit("MaxClRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbHeatMaxRecRampOaTempUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion).toString());
    this.lbCoolMaxRecRampOaTempUnit.setText(BCvahuContainer.objNVUtil.getUnit("OdTempMaxClRamp", BCvahuContainer.iUnitConversion).toString());

    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    // Both dropdowns are filled from enum fields of nciConfig, using the lexicon
    // BCvahuContainer.lx, so setNV must select nciConfig first.
    BCvahuContainer.objNVUtil.fillList("DisableHeatMinTime", BCvahuContainer.lx, this.lddHeatMinOnOff);
    BCvahuContainer.objNVUtil.fillList("DisableCoolMinTime", BCvahuContainer.lx, this.lddCoolMinOnOff);
    // getValue returns text, which goes straight into the integer field; conversion 0 is passed
    // for counts.
    this.itfHeatCyclePerHour.setText(BCvahuContainer.objNVUtil.getValue("HeatCph", 0));
    this.itfCoolCyclePerHour.setText(BCvahuContainer.objNVUtil.getValue("CoolCph", 0));

    // Reselects nciAux1SetPt because the group before switched to nciConfig; without this call,
    // the setpoint field names below would be looked up in the wrong variable.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciAux1SetPt"));
    this.ftfHeatOatLockout.setText(BCvahuContainer.objNVUtil.getValue("OdHtLockOutTemp", BCvahuContainer.iUnitConversion));
    this.ftfCoolOatLockout.setText(BCvahuContainer.objNVUtil.getValue("OdClLockOutTemp", BCvahuContainer.iUnitConversion));
    this.ftfHeatMinRecRamp.setText(BCvahuContainer.objNVUtil.getValue("MinHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMinRecRamp.setText(BCvahuContainer.objNVUtil.getValue("MinClRamp", BCvahuContainer.iUnitConversion));
    this.ftfHeatMinRecRampOaTemp.setText(BCvahuContainer.objNVUtil.getValue("OdTempMinHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMinRecRampOaTemp.setText(BCvahuContainer.objNVUtil.getValue("OdTempMinClRamp", BCvahuContainer.iUnitConversion));
    this.ftfHeatMaxRecRamp.setText(BCvahuContainer.objNVUtil.getValue("MaxHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMaxRecRamp.setText(BCvahuContainer.objNVUtil.getValue("MaxClRamp", BCvahuContainer.iUnitConversion));
    this.ftfHeatMaxRecRampOaTemp.setText(BCvahuContainer.objNVUtil.getValue("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMaxRecRampOaTemp.setText(BCvahuContainer.objNVUtil.getValue("OdTempMaxClRamp", BCvahuContainer.iUnitConversion));

    // Fan run-on times live in nciConfig, so the target variable is switched again before reading
    // them.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    this.itfHeatFanRunOnTime.setText(BCvahuContainer.objNVUtil.getValue("FanRunonHeat", 0));
    this.itfCoolFanRunOnTime.setText(BCvahuContainer.objNVUtil.getValue("FanRunonCool", 0));

    // Cycle-count limits are read from nciConfig, the variable the cycle-count values came from.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    // Limits come back as strings and are parsed with Integer.parseInt; a string that is not a
    // whole number throws NumberFormatException, which leaves reset, since it declares Exception.
    // The third argument is the field's display name.
    this.itfHeatCyclePerHour.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("HeatCph", 0)), Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("HeatCph", 0)), "Heat Cycle/Hour");
    this.itfCoolCyclePerHour.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("CoolCph", 0)), Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("CoolCph", 0)), "Cool Cycle/Hour");

    // The float limits and precision come from nciAux1SetPt with the same conversion used for the
    // values, so the range a user sees matches the units on the labels.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciAux1SetPt"));
    // setLimitCheck sets the range that validateRange checks in unload; setPrecisionCheck uses
    // getPrecision for the same field. For example, both OdHtLockOutTemp calls here read the same
    // field and conversion that filled ftfHeatOatLockout above.
    this.ftfHeatOatLockout.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdHtLockOutTemp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdHtLockOutTemp", BCvahuContainer.iUnitConversion)), "Heat OATLockout");
    this.ftfCoolOatLockout.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdClLockOutTemp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdClLockOutTemp", BCvahuContainer.iUnitConversion)), "Cool OATLockout");
    this.ftfHeatOatLockout.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdHtLockOutTemp", BCvahuContainer.iUnitConversion));
    this.ftfCoolOatLockout.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdClLockOutTemp", BCvahuContainer.iUnitConversion));

    this.ftfHeatMinRecRamp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("MinHtRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("MinHtRamp", BCvahuContainer.iUnitConversion)), "Heat MinRecRamp");
    this.ftfCoolMinRecRamp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("MinClRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("MinClRamp", BCvahuContainer.iUnitConversion)), "Cool MinRecRamp");
    this.ftfHeatMinRecRamp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("MinHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMinRecRamp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("MinClRamp", BCvahuContainer.iUnitConversion));

    this.ftfHeatMinRecRampOaTemp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdTempMinHtRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdTempMinHtRamp", BCvahuContainer.iUnitConversion)), "Heat OaTempatMinRecRamp");
    this.ftfCoolMinRecRampOaTemp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdTempMinClRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdTempMinClRamp", BCvahuContainer.iUnitConversion)), "Cool OaTempatMinRecRamp");
    this.ftfHeatMinRecRampOaTemp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdTempMinHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMinRecRampOaTemp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdTempMinClRamp", BCvahuContainer.iUnitConversion));

    this.ftfHeatMaxRecRamp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("MaxHtRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("MaxHtRamp", BCvahuContainer.iUnitConversion)), "Heat MaxRecRamp");
    this.ftfCoolMaxRecRamp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("MaxClRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("MaxClRamp", BCvahuContainer.iUnitConversion)), "Cool MaxRecRamp");
    this.ftfHeatMaxRecRamp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("MaxHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMaxRecRamp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("MaxClRamp", BCvahuContainer.iUnitConversion));

    this.ftfHeatMaxRecRampOaTemp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion)), "Heat OaTempatMaxRecRamp");
    this.ftfCoolMaxRecRampOaTemp.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("OdTempMaxClRamp", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("OdTempMaxClRamp", BCvahuContainer.iUnitConversion)), "Cool OaTempatMaxRecRamp");
    this.ftfHeatMaxRecRampOaTemp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdTempMaxHtRamp", BCvahuContainer.iUnitConversion));
    this.ftfCoolMaxRecRampOaTemp.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("OdTempMaxClRamp", BCvahuContainer.iUnitConversion));

    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    // The fan run-on limits come from nciConfig, matching where the fan run-on values were read
    // from, and are parsed as integers with conversion 0.
    this.itfHeatFanRunOnTime.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("FanRunonHeat", 0)), Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("FanRunonHeat", 0)), "Heat FanRunOnTime");
    this.itfCoolFanRunOnTime.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("FanRunonCool", 0)), Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("FanRunonCool", 0)), "Cool FanRunOnTime");
  }

  /**
   * Runs when the step is left; base-class checks come first, then validateRange on each numeric
   * field, using the limits set by reset. The dropdowns are not range-checked.
   */
  public void unload()
    throws StepContainerException
  {
    super.unload();
    this.itfHeatCyclePerHour.validateRange();
    this.itfCoolCyclePerHour.validateRange();

    // The float fields are checked in heat/cool pairs, in the same order they are given limits in
    // reset.
    this.ftfHeatOatLockout.validateRange();
    this.ftfCoolOatLockout.validateRange();
    this.ftfHeatMinRecRamp.validateRange();
    this.ftfCoolMinRecRamp.validateRange();
    this.ftfHeatMinRecRampOaTemp.validateRange();
    this.ftfCoolMinRecRampOaTemp.validateRange();
    this.ftfHeatMaxRecRamp.validateRange();
    this.ftfCoolMaxRecRamp.validateRange();
    this.ftfHeatMaxRecRampOaTemp.validateRange();
    this.ftfCoolMaxRecRampOaTemp.validateRange();

    this.itfHeatFanRunOnTime.validateRange();
    this.itfCoolFanRunOnTime.validateRange();
  }

  /**
   * Writes the pane back to the device with the same groups and setNV switches reset uses.
   * setInNative receives the parsed number and its conversion setting. For example, heat-cycles
   * text "3" is parsed to 3 and stored in HeatCph with conversion 0.
   */
  public void save()
    throws Exception
  {
    super.save();

    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    // Selected dropdown entries are written to the enum fields that fillList filled from in reset.
    BCvahuContainer.objNVUtil.setSeletedEnum("DisableHeatMinTime", this.lddHeatMinOnOff);
    BCvahuContainer.objNVUtil.setSeletedEnum("DisableCoolMinTime", this.lddCoolMinOnOff);
    // Text that does not parse throws NumberFormatException and ends save; writes made earlier in
    // this method stay in place.
    BCvahuContainer.objNVUtil.setInNative("HeatCph", Integer.parseInt(this.itfHeatCyclePerHour.getText()), 0);
    BCvahuContainer.objNVUtil.setInNative("CoolCph", Integer.parseInt(this.itfCoolCyclePerHour.getText()), 0);

    // Switches to nciAux1SetPt before the setpoint writes; without this, these field names would
    // be written to nciConfig.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciAux1SetPt"));
    // Float.parseFloat reads the text in the display units, and setInNative uses
    // BCvahuContainer.iUnitConversion with it, the same setting reset used to read these fields.
    BCvahuContainer.objNVUtil.setInNative("OdHtLockOutTemp", Float.parseFloat(this.ftfHeatOatLockout.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("OdClLockOutTemp", Float.parseFloat(this.ftfCoolOatLockout.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("MinHtRamp", Float.parseFloat(this.ftfHeatMinRecRamp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("MinClRamp", Float.parseFloat(this.ftfCoolMinRecRamp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("OdTempMinHtRamp", Float.parseFloat(this.ftfHeatMinRecRampOaTemp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("OdTempMinClRamp", Float.parseFloat(this.ftfCoolMinRecRampOaTemp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("MaxHtRamp", Float.parseFloat(this.ftfHeatMaxRecRamp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("MaxClRamp", Float.parseFloat(this.ftfCoolMaxRecRamp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("OdTempMaxHtRamp", Float.parseFloat(this.ftfHeatMaxRecRampOaTemp.getText()), BCvahuContainer.iUnitConversion);
    BCvahuContainer.objNVUtil.setInNative("OdTempMaxClRamp", Float.parseFloat(this.ftfCoolMaxRecRampOaTemp.getText()), BCvahuContainer.iUnitConversion);

    // Switches back to nciConfig, where FanRunonHeat and FanRunonCool are stored.
    BCvahuContainer.objNVUtil.setNV((BLonComponent)this.device.get("nciConfig"));
    BCvahuContainer.objNVUtil.setInNative("FanRunonHeat", Integer.parseInt(this.itfHeatFanRunOnTime.getText()), 0);
    BCvahuContainer.objNVUtil.setInNative("FanRunonCool", Integer.parseInt(this.itfCoolFanRunOnTime.getText()), 0);
  }

  /**
   * Set once by the static initializer and returned by getType.
   */
  public static final Type TYPE;
  BBorderPaneEx bpeProps;
  BCvahuInputPane objCvahuInputPane;
  BCvahuOutputPane objCvahuOutputPane;
  BCvahuCWPane objCvahuCWPane;
  /**
   * Set by startValidations; it stays null until that method has run.
   */
  BCvahuContainer parent;

  // Resolves this class through its array descriptor and registers the Niagara type
  static
  {
    // Looks up the class only when cachedClass is still empty, and stores the result for later
    // use.
    Class cls = BCvahuHcStagesPane.cachedClass;
    if (cls == null)
      cls = cachedClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.cvahu.BCvahuHcStagesPane;", false);
    // Registers this class with the Niagara type system; the result is stored in TYPE.
    TYPE = Sys.loadType(cls);
  }

  /**
   * Holds the class found by the static initializer.
   */
  static Class cachedClass;

  // Loads a class by name; unless arrayType is set, the component type of the named array class is returned
  static Class classForName(String className, boolean arrayType)
  {
    // With arrayType false, the array class named by the descriptor is loaded and its element type
    // is returned. For example, "[L…BCvahuHcStagesPane;" gives BCvahuHcStagesPane itself.
    try { Class cls = Class.forName(className);
      return arrayType ? cls : cls.getComponentType(); } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes NoClassDefFoundError, an Error, so it can leave
      // the static initializer and the class fails to load.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
