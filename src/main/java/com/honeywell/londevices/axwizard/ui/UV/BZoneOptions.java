/*
 * Builds and drives a wizard page for six heating and cooling setpoints (occupied, standby and
 * unoccupied), a wall-module setpoint choice, a setpoint knob type and the knob's low and high
 * limits on the device object passed to the constructor. reset copies current values from the
 * device's nciSetpoints, Config, IoSelect and Aux2SetPt points into the widgets, converting each
 * through the owning view's unitConversion, and saveIt writes them back. validatePage enforces
 * fixed bounds and a heating-to-cooling ordering, and unload runs it, so bad input blocks leaving
 * the page. The knob type combo picks relative or absolute unit handling for the limits, and both
 * ConfigureSetPointsUnitAndLimit and SaveSetPointsUnitAndLimit read its selection, so it must be
 * set before either runs.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BFont;
import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BNetworkConfig;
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
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnit;

/**
 * Wizard page whose widgets are built once in the constructor and then filled by reset, checked by
 * validatePage and stored by saveIt; every device access goes through a BNVUtil wrapped around one
 * named point of uvDeviceObj.
 */
public class BZoneOptions
  extends BPane
{

  //Type
  public Type getType()
  {
    return TYPE;
  }

  public void saveIt()
  {
    try {
      // The six setpoint fields are written with parent.unitConversion, so their text is taken in
      // display units and BNVUtil maps it to the device's native form; an empty or non-numeric
      // field throws NumberFormatException here and lands in the catch below.
      BNetworkConfig nciSetpoints = (BNetworkConfig)uvDeviceObj.get("nciSetpoints");
      BNVUtil nciSetpointsNVUtil = new BNVUtil(nciSetpoints, null);

      nciSetpointsNVUtil.setInNative("occupiedCool",  Float.parseFloat(tfCoolingOccupiedSetPt.getText()),
                                     parent.unitConversion);
      nciSetpointsNVUtil.setInNative("standbyCool",  Float.parseFloat(tfCoolingStandbySetPt.getText()),
                                     parent.unitConversion);
      nciSetpointsNVUtil.setInNative("unoccupiedCool",  Float.parseFloat(tfCoolingUnoccupiedSetPt.getText()),
                                     parent.unitConversion);
      nciSetpointsNVUtil.setInNative("occupiedHeat",  Float.parseFloat(tfHeatingOccupiedSetPt.getText()),
                                     parent.unitConversion);
      nciSetpointsNVUtil.setInNative("standbyHeat",  Float.parseFloat(tfHeatingStandbySetPt.getText()),
                                     parent.unitConversion);
      nciSetpointsNVUtil.setInNative("unoccupiedHeat",  Float.parseFloat(tfHeatingUnoccupiedSetPt.getText()),
                                     parent.unitConversion);

      // The knob limits are written only when the wall-module combo is at index 1; at any other
      // index the stored LowStPt and HighStPt on Aux2SetPt are left as they are.
      if (1 == cbUseWallModSetpt.getSelectedIndex())
        SaveSetPointsUnitAndLimit();

      BConfigParameter nciConfig = (BConfigParameter)
                                                   uvDeviceObj.get("Config");
      BNVUtil nciConfigNVUtil = new BNVUtil(nciConfig, null);
      // The combo list was filled in ordinal order in the constructor, so index i maps to
      // getOrdinals()[i]; the value is written with conversion 0 because an enum ordinal has no
      // unit. If the list holds three entries and index 2 is chosen, the third ordinal of the
      // range is written.
      nciConfigNVUtil.setInNative("UseWallModStPt",
                                  BEnumRange.make(
                                  Sys.loadType(BWallModSetPointEnum.class)).
                                  getOrdinals()[cbUseWallModSetpt.
                                  getSelectedIndex()], 0);

      BConfigParameter ioSelect = (BConfigParameter)
                                              uvDeviceObj.get("IoSelect");
      BNVUtil ioSelectNVUtil = new BNVUtil(ioSelect, null);
      // Written after SaveSetPointsUnitAndLimit, which read this same combo to pick relative or
      // absolute units, so the device's knob type and the stored limits come from one selection.
      ioSelectNVUtil.setInNative("SetPntKnob",
                                 BEnumRange.make(
                                 Sys.loadType(BSetPointKnobTypeEnum.class)).
                                 getOrdinals()[cbSetPointKnobType.
                                 getSelectedIndex()], 0);

      System.out.println("ioselect knobpt=  " +
                         cbSetPointKnobType.getSelectedIndex());
    }
    catch (Exception e) {
      // Writes made before the failing step are not undone, so a parse failure on, say, the
      // standby heating field leaves the three cooling setpoints and occupied heating already
      // written to the device.
      e.printStackTrace();
      BDialog.message(null, getTextFromLexicon("UVZoneOptions.SaveErr"));
    }
  }

  //Validate Page
  public boolean validatePage() throws StepContainerException
  {

    // For range validation
    tfMaxLimitSetPt.validateRange();
    // The limits are range-checked first because the parse calls next would otherwise work on text
    // that setLimitCheck in ConfigureSetPointsUnitAndLimit has not bounded.
    tfMinLimitSetPt.validateRange();
    float maxSetPointLimit = Float.parseFloat(tfMaxLimitSetPt.getText());
    float minSetPointLimit = Float.parseFloat(tfMinLimitSetPt.getText());
    //Check for the MaxSetPointLimit and MinSetPointLimit values.
    if (minSetPointLimit > maxSetPointLimit) {
      // Equal limits pass; only a minimum strictly above the maximum is rejected, with the
      // lexicon's error text as the exception message.
      throw new StepContainerException(getTextFromLexicon(
              "UVZoneOptions.MinMaxSetPointEror"));
    }

    // First pass: all six setpoints get the same outer bounds that reset derived from
    // occupiedHeat, so each value is checked on its own before any of them is used as a limit for
    // another.
    tfHeatingUnoccupiedSetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                           getTextFromLexicon(
                                                   "UVZoneOptions.HeatingUnoccupiedSetPt"));
    tfHeatingStandbySetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                        getTextFromLexicon(
                                                "UVZoneOptions.HeatingStandbySetPt"));
    tfHeatingOccupiedSetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                         getTextFromLexicon(
                                                 "UVZoneOptions.HeatingOccupiedSetPt"));

    tfCoolingOccupiedSetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                         getTextFromLexicon(
                                                 "UVZoneOptions.CoolingOccupiedSetPt"));
    tfCoolingStandbySetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                        getTextFromLexicon(
                                                "UVZoneOptions.CoolingStandbySetPt"));
    tfCoolingUnoccupiedSetPt.setLimitCheck(fSetPtMinValue, fSetPtMaxValue,
                                           getTextFromLexicon(
                                                   "UVZoneOptions.CoolingUnoccupiedSetPt"));

    // This pass must run before the parses below, since those parsed values become the limits for
    // the second pass.
    tfHeatingUnoccupiedSetPt.validateRange();
    tfHeatingStandbySetPt.validateRange();
    tfHeatingOccupiedSetPt.validateRange();
    tfCoolingOccupiedSetPt.validateRange();
    tfCoolingStandbySetPt.validateRange();
    tfCoolingUnoccupiedSetPt.validateRange();

    float heatingOccSetPoint = Float.parseFloat(tfHeatingOccupiedSetPt.
            getText());
    float coolingOccSetPoint = Float.parseFloat(tfCoolingOccupiedSetPt.getText());
    float heatingUnoccSetPoint = Float.parseFloat(tfHeatingUnoccupiedSetPt.
            getText());
    float coolingUnoccSetPoint = Float.parseFloat(tfCoolingUnoccupiedSetPt.getText());
    float heatingSetbySetPoint = Float.parseFloat(tfHeatingStandbySetPt.getText());
    float coolingSetbySetPoint = Float.parseFloat(tfCoolingStandbySetPt.getText());


    // Second pass builds a chain in which each setpoint is bounded by its neighbours: heating
    // unoccupied, heating standby, heating occupied, cooling occupied, cooling standby, cooling
    // unoccupied, from fSetPtMinValue up to fSetPtMaxValue. For example, heating occupied 72 with
    // cooling occupied 70 gives heating occupied the range [heating standby, 70], so its check
    // below is the first to fail.
    tfHeatingUnoccupiedSetPt.setLimitCheck(fSetPtMinValue, heatingSetbySetPoint,
                                           getTextFromLexicon(
                                              "UVZoneOptions.HeatingUnoccupiedSetPt"));
    tfHeatingStandbySetPt.setLimitCheck(heatingUnoccSetPoint, heatingOccSetPoint,
                                        getTextFromLexicon(
                                           "UVZoneOptions.HeatingStandbySetPt"));
    // The upper bound of heating occupied is the cooling occupied value, and cooling occupied
    // takes heating occupied as its lower bound, which links the heating and cooling halves of the
    // chain.
    tfHeatingOccupiedSetPt.setLimitCheck(heatingSetbySetPoint, coolingOccSetPoint,
                                         getTextFromLexicon(
                                           "UVZoneOptions.HeatingOccupiedSetPt"));

    tfCoolingOccupiedSetPt.setLimitCheck(heatingOccSetPoint, coolingSetbySetPoint,
                                         getTextFromLexicon(
                                           "UVZoneOptions.CoolingOccupiedSetPt"));
    tfCoolingStandbySetPt.setLimitCheck(coolingOccSetPoint, coolingUnoccSetPoint,
                                        getTextFromLexicon(
                                           "UVZoneOptions.CoolingStandbySetPt"));
    tfCoolingUnoccupiedSetPt.setLimitCheck(coolingSetbySetPoint, fSetPtMaxValue,
                                           getTextFromLexicon(
                                           "UVZoneOptions.CoolingUnoccupiedSetPt"));

    // Ranges are checked in the same heating-then-cooling order as above, so the first field out
    // of order is the one reported. Input problems are signalled only by StepContainerException;
    // the returned value is always false.
    tfHeatingUnoccupiedSetPt.validateRange();
    tfHeatingStandbySetPt.validateRange();
    tfHeatingOccupiedSetPt.validateRange();
    tfCoolingOccupiedSetPt.validateRange();
    tfCoolingStandbySetPt.validateRange();
    tfCoolingUnoccupiedSetPt.validateRange();
    return false;
  }

  /**
   * Sets the allowed range, the unit labels and the text of the two limit fields. With true, used
   * by reset, the fields show the values stored on the device; with false, used when the knob type
   * changes, they are set to the fixed range bounds.
   */
  public void ConfigureSetPointsUnitAndLimit(boolean setPtKnobTypeChanged)
  {
    BConfigParameter auxSetPt2Config =
            (BConfigParameter)uvDeviceObj.get("Aux2SetPt");
    BNVUtil auxSetPt2NVUtil = new BNVUtil(auxSetPt2Config, null);

    // Conversion 0 yields the native unit of each limit and parent.unitConversion yields the
    // display unit; every value below is converted from the first to the second.
    BUnit natUnitLowSetPt = auxSetPt2NVUtil.getUnit("LowStPt", 0);
    BUnit natUnitHighSetPt = auxSetPt2NVUtil.getUnit("HighStPt", 0);
    BUnit disUnitLowSetPt = auxSetPt2NVUtil.getUnit("LowStPt",
            parent.unitConversion);
    BUnit disUnitHighSetPt = auxSetPt2NVUtil.getUnit("HighStPt",
            parent.unitConversion);
    // Each branch below assigns all four values: value1 and value2 become the allowed minimum and
    // maximum, value3 and value4 the text placed in the fields.
    String value1 = "";
    String value2 = "";
    String value3 = "";
    String value4 = "";

    //If  knob Type is either relative or Absolute
    if (RELATIVE_INDEX == cbSetPointKnobType.getSelectedIndex()) {
      //convert to relative value
      BUnit natUnitLowSetPtRel, natUnitHighSetPtRel, disUnitLowSetPtRel,
              disUnitHighSetPtRel;
      // Both the native and display units are passed through convertToRelUnit so the conversion
      // below stays within the relative-unit pair.
      natUnitLowSetPtRel = auxSetPt2NVUtil.convertToRelUnit(natUnitLowSetPt);
      natUnitHighSetPtRel = auxSetPt2NVUtil.convertToRelUnit(natUnitHighSetPt);
      disUnitLowSetPtRel = auxSetPt2NVUtil.convertToRelUnit(disUnitLowSetPt);
      disUnitHighSetPtRel = auxSetPt2NVUtil.convertToRelUnit(disUnitHighSetPt);

      // The fixed native bounds -9 and 9 are converted to display units and formatted with the
      // precision of each point, giving the text later parsed as the range for both limit fields.
      value1 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
              (float)natUnitLowSetPtRel.convertTo(disUnitLowSetPtRel, -9.0),
              parent.unitConversion);
      value2 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
              (float)natUnitHighSetPtRel.convertTo(disUnitHighSetPtRel, 9.0),
              parent.unitConversion);
      // Use the default limits.
      if(!setPtKnobTypeChanged)
      {
        // Same conversion as value1 and value2, so both fields start at the edges of the allowed
        // range.
        value3 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
              (float)natUnitLowSetPtRel.convertTo(disUnitLowSetPtRel, -9.0),
              parent.unitConversion);
        value4 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
              (float)natUnitHighSetPtRel.convertTo(disUnitHighSetPtRel, 9.0),
              parent.unitConversion);
      }
      else
      {
        // Get the user defined values.
        value3 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
              (float)natUnitLowSetPtRel.convertTo(disUnitLowSetPtRel,
              Float.parseFloat(auxSetPt2NVUtil.getValue("LowStPt", 0))),
              parent.unitConversion);
        value4 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
              (float)natUnitHighSetPtRel.convertTo(disUnitHighSetPtRel,
              Float.parseFloat(auxSetPt2NVUtil.getValue("HighStPt", 0))),
              parent.unitConversion);
      }
      // The unit labels show the relative-form display unit so the shown text matches the
      // converted numbers.
      lbMinLimitSetPtUnit.setText(disUnitLowSetPtRel.toString());
      lbMaxLimitSetPtUnit.setText(disUnitHighSetPtRel.toString());

    }
    else {
      //convert to Absolute value
      BUnit natUnitLowSetPtAbs, natUnitHighSetPtAbs, disUnitLowSetPtAbs,
              disUnitHighSetPtAbs;
      // Same steps as the relative branch but through convertToAbsUnit, with fixed native bounds
      // 55 and 85.
      natUnitLowSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(natUnitLowSetPt);
      natUnitHighSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(natUnitHighSetPt);
      disUnitLowSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(disUnitLowSetPt);
      disUnitHighSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(disUnitHighSetPt);

      value1 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
              (float)natUnitLowSetPtAbs.convertTo(disUnitLowSetPtAbs, 55.0),
              parent.unitConversion);
      value2 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
              (float)natUnitHighSetPtAbs.convertTo(disUnitHighSetPtAbs, 85.0),
              parent.unitConversion);

      if(!setPtKnobTypeChanged)
      {
        value3 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
              (float)natUnitLowSetPtAbs.convertTo(disUnitLowSetPtAbs, 55.0),
              parent.unitConversion);
        value4 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
              (float)natUnitHighSetPtAbs.convertTo(disUnitHighSetPtAbs, 85.0),
              parent.unitConversion);
      }
      else
      {
        // Mirrors the relative branch: the stored native values are parsed and converted, with no
        // clamping to the 55 to 85 range before display.
        value3 = auxSetPt2NVUtil.getFormattedValue("LowStPt",
            (float)natUnitLowSetPtAbs.convertTo(disUnitLowSetPtAbs,
            Float.parseFloat(auxSetPt2NVUtil.getValue("LowStPt", 0))),
            parent.unitConversion);
        value4 = auxSetPt2NVUtil.getFormattedValue("HighStPt",
            (float)natUnitHighSetPtAbs.convertTo(disUnitHighSetPtAbs,
            Float.parseFloat(auxSetPt2NVUtil.getValue("HighStPt", 0))),
            parent.unitConversion);
      }
      lbMinLimitSetPtUnit.setText(disUnitLowSetPtAbs.toString());
      lbMaxLimitSetPtUnit.setText(disUnitHighSetPtAbs.toString());
    }
    //Set range check
    tfMinLimitSetPt.setLimitCheck(Float.parseFloat(value1),
                                  Float.parseFloat(value2),
                                  getTextFromLexicon(
            "UVZoneOptions.MinLimitSetPt"));
    tfMaxLimitSetPt.setLimitCheck(Float.parseFloat(value1),
                                  Float.parseFloat(value2),
                                  getTextFromLexicon(
            "UVZoneOptions.MaxLimitSetPt"));

    // Set after setLimitCheck, so the text is judged against the range just built.
    tfMinLimitSetPt.setText(value3);
    tfMaxLimitSetPt.setText(value4);
  }

  /**
   * Reverse of ConfigureSetPointsUnitAndLimit: parses the two limit fields, converts display to
   * native units in the unit form chosen by the knob type combo, and writes them with conversion 0
   * so no second conversion is applied.
   */
  public void SaveSetPointsUnitAndLimit()
  {
    BConfigParameter auxSetPt2Config =
            (BConfigParameter)uvDeviceObj.get("Aux2SetPt");
    BNVUtil auxSetPt2NVUtil = new BNVUtil(auxSetPt2Config, null);

    BUnit natUnitLowSetPt = auxSetPt2NVUtil.getUnit("LowStPt", 0);
    BUnit natUnitHighSetPt = auxSetPt2NVUtil.getUnit("HighStPt", 0);
    BUnit disUnitLowSetPt = auxSetPt2NVUtil.getUnit("LowStPt",
            parent.unitConversion);
    BUnit disUnitHighSetPt = auxSetPt2NVUtil.getUnit("HighStPt",
            parent.unitConversion);

    // Console trace only; these lines change no state.
    System.out.println("natUnitLowSetPt,natUnitHighSetPt == " + natUnitLowSetPt
                       + natUnitHighSetPt);
    System.out.println("disUnitLowSetPt,disUnitHighSetPt == " + disUnitLowSetPt
                       + disUnitHighSetPt);

    if (RELATIVE_INDEX == cbSetPointKnobType.getSelectedIndex()) {
      //convert to relative value
      BUnit natUnitLowSetPtRel, natUnitHighSetPtRel, disUnitLowSetPtRel,
              disUnitHighSetPtRel;
      natUnitLowSetPtRel = auxSetPt2NVUtil.convertToRelUnit(natUnitLowSetPt);
      natUnitHighSetPtRel = auxSetPt2NVUtil.convertToRelUnit(natUnitHighSetPt);
      disUnitLowSetPtRel = auxSetPt2NVUtil.convertToRelUnit(disUnitLowSetPt);
      disUnitHighSetPtRel = auxSetPt2NVUtil.convertToRelUnit(disUnitHighSetPt);

      System.out.println("natUnitLowSetPtRel,natUnitHighSetPtRel == " +
                         natUnitLowSetPtRel + natUnitHighSetPtRel);
      System.out.println("disUnitLowSetPtRel,disUnitHighSetPtRel == " +
                         disUnitLowSetPtRel + disUnitHighSetPtRel);

      // The display-to-native conversion uses the same relative unit pair built by
      // ConfigureSetPointsUnitAndLimit, so a value shown and then saved unchanged returns to the
      // native figure it came from, apart from formatting precision.
      auxSetPt2NVUtil.setInNative("LowStPt",
                                  (float)disUnitLowSetPtRel.convertTo(
              natUnitLowSetPtRel, Float.parseFloat(tfMinLimitSetPt.getText())), 0);
      auxSetPt2NVUtil.setInNative("HighStPt",
                                  (float)disUnitHighSetPtRel.convertTo(
              natUnitHighSetPtRel, Float.parseFloat(tfMaxLimitSetPt.getText())), 0);

      // The trace repeats the conversion and parse instead of reusing the written value, so an
      // unparsable field throws at the earlier setInNative before this point is reached.
      System.out.println("LowStPt == " +
                         disUnitLowSetPtRel.convertTo(
              natUnitLowSetPtRel, Float.parseFloat(tfMinLimitSetPt.getText())));
      System.out.println("HighStPt  == " +
                         disUnitHighSetPtRel.convertTo(
              natUnitHighSetPtRel, Float.parseFloat(tfMaxLimitSetPt.getText())));

    }
    else {
      //convert to Absolute value
      BUnit natUnitLowSetPtAbs, natUnitHighSetPtAbs, disUnitLowSetPtAbs,
              disUnitHighSetPtAbs;
      // Absolute form of the same write; it also runs for any combo index other than
      // RELATIVE_INDEX.
      natUnitLowSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(natUnitLowSetPt);
      natUnitHighSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(natUnitHighSetPt);
      disUnitLowSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(disUnitLowSetPt);
      disUnitHighSetPtAbs = auxSetPt2NVUtil.convertToAbsUnit(disUnitHighSetPt);

      System.out.println("natUnitLowSetPtAbs,natUnitHighSetPtAbs == " +
                         natUnitLowSetPtAbs + natUnitHighSetPtAbs);
      System.out.println("disUnitLowSetPtAbs,disUnitHighSetPtAbs == " +
                         disUnitLowSetPtAbs + disUnitHighSetPtAbs);

      auxSetPt2NVUtil.setInNative("LowStPt",
                                  (float)disUnitLowSetPtAbs.convertTo(
              natUnitLowSetPtAbs, Float.parseFloat(tfMinLimitSetPt.getText())), 0);
      auxSetPt2NVUtil.setInNative("HighStPt",
                                  (float)disUnitHighSetPtAbs.convertTo(
              natUnitHighSetPtAbs, Float.parseFloat(tfMaxLimitSetPt.getText())), 0);

      System.out.println("LowStPt == " +
                         disUnitLowSetPtAbs.convertTo(
              natUnitLowSetPtAbs, Float.parseFloat(tfMinLimitSetPt.getText())));
      System.out.println("HighStPt  == " +
                         disUnitHighSetPtAbs.convertTo(
              natUnitHighSetPtAbs, Float.parseFloat(tfMaxLimitSetPt.getText())));

    }
  }

  //Reset
  public void reset()
  {
    // Order matters here: the knob type combo is set first because ConfigureSetPointsUnitAndLimit
    // reads it to pick relative or absolute units.
    try {
      BConfigParameter ioSelectConfig = (BConfigParameter)uvDeviceObj.get(
              "IoSelect");
      BNVUtil iosetUtil = new BNVUtil(ioSelectConfig, null);
      // The stored value is read with conversion 0 as a raw ordinal string; a non-integer string
      // throws and ends the reset at the catch below.
      String valStr = iosetUtil.getValue("SetPntKnob", 0);
      BSetPointKnobTypeEnum bspkte = BSetPointKnobTypeEnum.make(Integer.
              parseInt(valStr));
      // Finds the combo index whose ordinal matches the stored one, relying on the list having
      // been filled in getOrdinals() order; if none matches, the previous selection stays.
      int[] ordions = bspkte.getRange().getOrdinals();
      for (int i = 0; i < ordions.length; i++) {
        if (ordions[i] == bspkte.getOrdinal())
          cbSetPointKnobType.setSelectedIndex(i);
      }

      // add range check
      BConfigParameter natRangeConfig =
              (BConfigParameter)uvDeviceObj.get("Aux2SetPt");
      BNVUtil natNVUtil = new BNVUtil(natRangeConfig, null);

      // Precision checks come from the display-converted points so the limit fields accept the
      // same number of decimals that getFormattedValue produces.
      tfMinLimitSetPt.setPrecisionCheck(natNVUtil.getPrecision("LowStPt",
              parent.unitConversion));
      tfMaxLimitSetPt.setPrecisionCheck(natNVUtil.getPrecision("HighStPt",
              parent.unitConversion));

      // Passing true loads the stored limits into the fields rather than the default range edges.
      ConfigureSetPointsUnitAndLimit(true);

      // add range check
      BNetworkConfig nciSetPtConfig = (BNetworkConfig)uvDeviceObj.get(
              "nciSetpoints");
      BNVUtil nciSetPtNVUtil = new BNVUtil(nciSetPtConfig, null);

      // Outer bounds for all six setpoints come from converting native 10 and 35 through the
      // occupiedHeat point, so they are in the same display unit as the setpoint fields;
      // validatePage's first pass uses them.
      fSetPtMinValue =
              Float.parseFloat(nciSetPtNVUtil.convertValue("occupiedHeat", 10.0f,
              parent.unitConversion));
      fSetPtMaxValue =
              Float.parseFloat(nciSetPtNVUtil.convertValue("occupiedHeat", 35.0f,
              parent.unitConversion));

      // Each setpoint gets its text, decimal precision and unit label from the same point with the
      // same conversion, so label and value always agree.
      tfHeatingOccupiedSetPt.setText(nciSetPtNVUtil.getValue("occupiedHeat",
              parent.unitConversion));
      tfHeatingOccupiedSetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "occupiedHeat", parent.unitConversion));
      lbHeatingOccupiedSetPtUnit.setText(nciSetPtNVUtil.getUnit("occupiedHeat",
              parent.unitConversion).toString());
      tfCoolingOccupiedSetPt.setText(nciSetPtNVUtil.getValue("occupiedCool",
              parent.unitConversion));
      tfCoolingOccupiedSetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "occupiedCool", parent.unitConversion));
      lbCoolingOccupiedSetPtUnit.setText(nciSetPtNVUtil.getUnit("occupiedCool",
              parent.unitConversion).toString());
      tfHeatingUnoccupiedSetPt.setText(nciSetPtNVUtil.getValue("unoccupiedHeat",
              parent.unitConversion));
      tfHeatingUnoccupiedSetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "unoccupiedHeat", parent.unitConversion));
      lbHeatingUnoccupiedSetPtUnit.setText(nciSetPtNVUtil.getUnit(
              "unoccupiedHeat", parent.unitConversion).toString());
      tfCoolingUnoccupiedSetPt.setText(nciSetPtNVUtil.getValue("unoccupiedCool",
              parent.unitConversion));
      tfCoolingUnoccupiedSetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "unoccupiedCool", parent.unitConversion));
      lbCoolingUnoccupiedSetPtUnit.setText(nciSetPtNVUtil.getUnit(
              "unoccupiedCool", parent.unitConversion).toString());
      tfHeatingStandbySetPt.setText(nciSetPtNVUtil.getValue("standbyHeat",
              parent.unitConversion));
      tfHeatingStandbySetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "standbyHeat", parent.unitConversion));
      lbHeatingStandbySetPtUnit.setText(nciSetPtNVUtil.getUnit("standbyHeat",
              parent.unitConversion).toString());
      tfCoolingStandbySetPt.setText(nciSetPtNVUtil.getValue("standbyCool",
              parent.unitConversion));
      tfCoolingStandbySetPt.setPrecisionCheck(nciSetPtNVUtil.getPrecision(
              "standbyCool", parent.unitConversion));
      lbCoolingStandbySetPtUnit.setText(nciSetPtNVUtil.getUnit("standbyCool",
              parent.unitConversion).toString());

      BConfigParameter nciConfig = (BConfigParameter)uvDeviceObj.get("Config");
      BNVUtil nciNVUtil = new BNVUtil(nciConfig, null);

      // Wall-module choice is restored the same way as the knob type, by matching the stored
      // ordinal to a combo index.
      valStr = nciNVUtil.getValue("UseWallModStPt", 0);
      BWallModSetPointEnum bwmspe = BWallModSetPointEnum.make(Integer.parseInt(
              valStr));

      ordions = bwmspe.getRange().getOrdinals();
      for (int i = 0; i < ordions.length; i++) {
        if (ordions[i] == bwmspe.getOrdinal())
          cbUseWallModSetpt.setSelectedIndex(i);
      }
    }
    catch (Exception e) {

      // Steps that finished before the failure keep their effect, so the page can be left partly
      // filled.
      e.printStackTrace();
      BDialog.message(null, getTextFromLexicon("UVZoneOptions.ResetErr"));
    }
  }

  //Load
  public void load()
  {
    //Initialization code that will be executed when the user enters this page
    System.out.println(" selected index ==" +
                       cbUseWallModSetpt.getSelectedIndex());

    // Index 0 of the wall-module combo disables both limit fields; any other index enables them.
    // The same rule runs in the combo's listener, so this keeps the page consistent when it is
    // entered after a reset.
    if (cbUseWallModSetpt.getSelectedIndex() == 0) {
      tfMinLimitSetPt.setEnabled(false);
      tfMaxLimitSetPt.setEnabled(false);
    }
    else {
      tfMinLimitSetPt.setEnabled(true);
      tfMaxLimitSetPt.setEnabled(true);
    }
  }

  //Unload
  public void unload() throws StepContainerException
  {
    //Cleanup code that will be executed when the dialog leaves this page
    validatePage();
  }

  //Methods to load nls resource
  private final String getTextFromLexicon(String key)
  {
    // The argument is a lexicon key; the constructor also passes plain text such as "Zone Options"
    // and "Deg. F" as keys.
    return getLexicon().getText(key);
  }

  public BWidget getDisplayWidget()
  {
    // Returns middlePane, set at the end of the constructor; it stays null if construction failed
    // before that point.
    return displayWidget;
  }

  //loadClass
  static Class loadClass(String s, boolean b)
  {
    try {
      // Class.forName with an array type name returns the array class; with b false the method
      // returns its component type, so the static initializer gets BZoneOptions itself. A missing
      // class becomes NoClassDefFoundError.
      Class c = Class.forName(s);
      return b ? c : c.getComponentType();
    }
    catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  private void initFields()
  {
    // Zeroes the setpoint bounds before the constructor runs; they keep these values until reset
    // computes them from the device.
    fSetPtMinValue = 0.0f;
    fSetPtMaxValue = 0.0f;

  }

  //Constructor
  public BZoneOptions(BExcel10UnitVent uVDevObj, BUVConfigView psnt_view)
  {
    initFields();

    try {

      // Stored first because the listeners, reset and saveIt all read these fields.
      uvDeviceObj = uVDevObj;
      parent = psnt_view;

      /*****************************************************************************
       *  Constructing Titile Pane.
       *****************************************************************************/
      lbTitle = new BLabel(getTextFromLexicon("Zone Options"),
                           BFont.make("20pt Times New Roman"),
                           BHalign.left);
      BWidget[] wdgts = { lbTitle };
      // A one-column grid holding only the title label.
      titlePane = new BGridPane(1, wdgts);
      titlePane.setHalign(BHalign.left);

      /*****************************************************************************
       * Constructing Comonents.
       *****************************************************************************/
      lbHeatingOccupiedSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.HeatingOccupiedSetPt"));
      lbCoolingOccupiedSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.CoolingOccupiedSetPt"));
      lbHeatingStandbySetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.HeatingStandbySetPt"));
      lbCoolingStandbySetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.CoolingStandbySetPt"));
      lbHeatingUnoccupiedSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.HeatingUnoccupiedSetPt"));
      lbCoolingUnoccupiedSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.CoolingUnoccupiedSetPt"));
      lbUseWallModSetpt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.UseWallModSetpt"));
      lbSetPointKnobType = new BLabel(getTextFromLexicon(
              "UVZoneOptions.SetPointKnobType"));
      lbMinLimitSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.MinLimitSetPt"));
      lbMaxLimitSetPt = new BLabel(getTextFromLexicon(
              "UVZoneOptions.MaxLimitSetPt"));
      // These labels start with the lexicon text for the key "Deg. F" and are replaced with the
      // device's units by reset and ConfigureSetPointsUnitAndLimit.
      lbHeatingOccupiedSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbCoolingOccupiedSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbHeatingStandbySetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbCoolingStandbySetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbHeatingUnoccupiedSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbCoolingUnoccupiedSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbMinLimitSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));
      lbMaxLimitSetPtUnit = new BLabel(getTextFromLexicon("Deg. F"));

      // Each field starts empty with 14 columns; reset fills the text, and the range and precision
      // checks are set later.
      tfHeatingOccupiedSetPt = new BFloatTextField("", 14);
      tfCoolingOccupiedSetPt = new BFloatTextField("", 14);
      tfHeatingStandbySetPt = new BFloatTextField("", 14);
      tfCoolingStandbySetPt = new BFloatTextField("", 14);
      tfHeatingUnoccupiedSetPt = new BFloatTextField("", 14);
      tfCoolingUnoccupiedSetPt = new BFloatTextField("", 14);
      tfMinLimitSetPt = new BFloatTextField("", 14);
      tfMaxLimitSetPt = new BFloatTextField("", 14);

      cbUseWallModSetpt = new BListDropDown();
      lWallModSetptList = cbUseWallModSetpt.getList();
      // Entries are added in the order of getOrdinals(), which is what lets saveIt and reset
      // convert between a combo index and an enum ordinal.
      BEnumRange bmspe = BEnumRange.make(Sys.loadType(BWallModSetPointEnum.
              class));
      int[] ordions = bmspe.getOrdinals();
      for (int i = 0; i < ordions.length; i++)
        lWallModSetptList.addItem(bmspe.getDisplayTag(ordions[i], null));

      (new WidgetSubscriber()
      {
        //Action
        public final void actionPerformed(BWidgetEvent bwidgetevent)
        {
          // Console trace of the new selection.
          System.out.println(" selected index ==" +
                             cbUseWallModSetpt.getSelectedIndex());
          // Same enable rule as load, applied at once when the user changes the wall-module
          // choice.
          if (cbUseWallModSetpt.getSelectedIndex() == 0) {
            tfMinLimitSetPt.setEnabled(false);
            tfMaxLimitSetPt.setEnabled(false);
          }
          else {
            tfMinLimitSetPt.setEnabled(true);
            tfMaxLimitSetPt.setEnabled(true);
          }

          // Tells the owning view that step 1 was modified, sending an index array holding 1;
          // getSteps() must have at least two entries or this throws.
          int sIndex[] = new int[1];
          sIndex[0] = 1;
          parent.getSteps()[1].fireStepModified(new
                  BStepModifiedEvent(sIndex));
        }

      }).subscribe(cbUseWallModSetpt.getList());

      cbSetPointKnobType = new BListDropDown();
      BList bl = cbSetPointKnobType.getList();
      BEnumRange br = BEnumRange.make(Sys.loadType(BSetPointKnobTypeEnum.
              class));
      ordions = br.getOrdinals();
      for (int i = 0; i < ordions.length; i++)
        bl.addItem(br.getDisplayTag(ordions[i], null));

      (new WidgetSubscriber()
      {
        public final void actionPerformed(BWidgetEvent bwidgetevent)
        {
          // False resets the limit fields to the edges of the new range, because stored values may
          // belong to the other unit form.
          ConfigureSetPointsUnitAndLimit(false);
        }
      }).subscribe(bl);
      /*****************************************************************************
       * Constructing Pane1.
       *****************************************************************************/
      colPane1 = new BGridPane(1);
      // Column of captions, added in the same order as the editors in colPane2 so each caption
      // lines up with its widget.
      colPane1.setRowGap(25);
      colPane1.add("lbCoolingOccupiedSetPt", lbCoolingOccupiedSetPt);
      colPane1.add("lbCoolingStandbySetPt", lbCoolingStandbySetPt);
      colPane1.add("lbCoolingUnoccupiedSetPt", lbCoolingUnoccupiedSetPt);
      colPane1.add("lbHeatingOccupiedSetPt", lbHeatingOccupiedSetPt);
      colPane1.add("lbHeatingStandbySetPt", lbHeatingStandbySetPt);
      colPane1.add("lbHeatingUnoccupiedSetPt", lbHeatingUnoccupiedSetPt);
      colPane1.add("lbUseWallModSetpt", lbUseWallModSetpt);
      colPane1.add("lbSetPointKnobType", lbSetPointKnobType);
      colPane1.add("lbMinLimitSetPt", lbMinLimitSetPt);
      colPane1.add("lbMaxLimitSetPt", lbMaxLimitSetPt);

      /*****************************************************************************
       * Constructing Pane2.
       *****************************************************************************/
      fpCoolingOccupiedSetPt = new BFlowPane();
      // Each flow pane pairs a value field with its unit label so the unit follows the number.
      fpCoolingOccupiedSetPt.add("tfCoolingOccupiedSetPt",
                                 tfCoolingOccupiedSetPt);
      fpCoolingOccupiedSetPt.add("lbCoolingOccupiedSetPtUnit",
                                 lbCoolingOccupiedSetPtUnit);

      fpCoolingStandbySetPt = new BFlowPane();
      fpCoolingStandbySetPt.add("tfCoolingStandbySetPt",
                                tfCoolingStandbySetPt);
      fpCoolingStandbySetPt.add("lbCoolingStandbySetPtUnit",
                                lbCoolingStandbySetPtUnit);

      fpCoolingUnoccupiedSetPt = new BFlowPane();
      fpCoolingUnoccupiedSetPt.add("tfCoolingUnoccupiedSetPt",
                                   tfCoolingUnoccupiedSetPt);
      fpCoolingUnoccupiedSetPt.add("lbCoolingUnoccupiedSetPtUnit",
                                   lbCoolingUnoccupiedSetPtUnit);

      fpHeatingOccupiedSetPt = new BFlowPane();
      fpHeatingOccupiedSetPt.add("tfHeatingOccupiedSetPt",
                                 tfHeatingOccupiedSetPt);
      fpHeatingOccupiedSetPt.add("lbHeatingOccupiedSetPtUnit",
                                 lbHeatingOccupiedSetPtUnit);

      fpHeatingStandbySetPt = new BFlowPane();
      fpHeatingStandbySetPt.add("tfHeatingStandbySetPt",
                                tfHeatingStandbySetPt);
      fpHeatingStandbySetPt.add("lbHeatingStandbySetPtUnit",
                                lbHeatingStandbySetPtUnit);

      fpHeatingUnoccupiedSetPt = new BFlowPane();
      fpHeatingUnoccupiedSetPt.add("tfHeatingUnoccupiedSetPt",
                                   tfHeatingUnoccupiedSetPt);
      fpHeatingUnoccupiedSetPt.add("lbHeatingUnoccupiedSetPtUnit",
                                   lbHeatingUnoccupiedSetPtUnit);

      fpMinLimitSetPt = new BFlowPane();
      fpMinLimitSetPt.add("tfMinLimitSetPt", tfMinLimitSetPt);
      fpMinLimitSetPt.add("lbMinLimitSetPtUnit", lbMinLimitSetPtUnit);

      fpMaxLimitSetPt = new BFlowPane();
      fpMaxLimitSetPt.add("tfMaxLimitSetPt", tfMaxLimitSetPt);
      fpMaxLimitSetPt.add("lbMaxLimitSetPtUnit", lbMaxLimitSetPtUnit);

      colPane2 = new BGridPane(1);
      colPane2.setRowGap(20);
      colPane2.add("fpCoolingOccupiedSetPt", fpCoolingOccupiedSetPt);
      colPane2.add("fpCoolingStandbySetPt", fpCoolingStandbySetPt);
      colPane2.add("fpCoolingUnoccupiedSetPt", fpCoolingUnoccupiedSetPt);
      colPane2.add("fpHeatingOccupiedSetPt", fpHeatingOccupiedSetPt);
      colPane2.add("fpHeatingStandbySetPt", fpHeatingStandbySetPt);
      colPane2.add("fpHeatingUnoccupiedSetPt", fpHeatingUnoccupiedSetPt);
      // The dropdowns sit in fixed 103 by 20 canvas panes, so their width does not follow the grid
      // column.
      BCanvasPane cp1 = new BCanvasPane();
      cp1.setViewSize(BSize.make(103, 20));
      cp1.add(null, cbUseWallModSetpt);
      BCanvasPane cp2 = new BCanvasPane();
      cp2.setViewSize(BSize.make(103, 20));
      cp2.add(null, cbSetPointKnobType);
      colPane2.add("cpUseWallModSetpt", cp1);
      colPane2.add("cpSetPointKnobType", cp2);
      colPane2.add("fpMinLimitSetPt", fpMinLimitSetPt);
      colPane2.add("fpMaxLimitSetPt", fpMaxLimitSetPt);

      /*****************************************************************************
       * Constructing Middle Pane.
       *****************************************************************************/
      middlePane = new BGridPane(2);
      middlePane.setHalign(BHalign.left);
      middlePane.setValign(BValign.top);
      middlePane.setRowGap(30);
      middlePane.setColumnGap(30);
      middlePane.add("colPane1", colPane1);
      middlePane.add("colPane2", colPane2);

      displayWidget = middlePane;
    }
    catch (Exception e) {
      // On failure the error dialog is shown and the object is kept, with widgets created before
      // the failure assigned and the rest left null.
      e.printStackTrace();
      BDialog.message(null,
                      getTextFromLexicon("UVZoneOptions.ConstructionErr"));
    }
  }

  /**
   * Baja type of this class, set by the static initializer and returned by getType.
   */
  public static final Type TYPE;
  private BLabel lbTitle;
  private BLabel lbHeatingOccupiedSetPt;
  private BLabel lbCoolingOccupiedSetPt;
  private BLabel lbHeatingStandbySetPt;
  private BLabel lbCoolingStandbySetPt;
  private BLabel lbHeatingUnoccupiedSetPt;
  private BLabel lbCoolingUnoccupiedSetPt;
  private BLabel lbUseWallModSetpt;
  private BLabel lbSetPointKnobType;
  private BLabel lbMinLimitSetPt;
  private BLabel lbMaxLimitSetPt;

  private BLabel lbHeatingOccupiedSetPtUnit;
  private BLabel lbCoolingOccupiedSetPtUnit;
  private BLabel lbHeatingStandbySetPtUnit;
  private BLabel lbCoolingStandbySetPtUnit;
  private BLabel lbHeatingUnoccupiedSetPtUnit;
  private BLabel lbCoolingUnoccupiedSetPtUnit;
  /**
   * Public so code outside this class can read or change the limit unit labels.
   */
  public         BLabel lbMinLimitSetPtUnit;
  public         BLabel lbMaxLimitSetPtUnit;

  private BFloatTextField tfHeatingOccupiedSetPt;
  private BFloatTextField tfCoolingOccupiedSetPt;
  private BFloatTextField tfHeatingStandbySetPt;
  private BFloatTextField tfCoolingStandbySetPt;
  private BFloatTextField tfHeatingUnoccupiedSetPt;
  private BFloatTextField tfCoolingUnoccupiedSetPt;
  /**
   * Package-visible limit fields, enabled only while the wall-module combo is not at index 0.
   */
  BFloatTextField tfMinLimitSetPt;
  BFloatTextField tfMaxLimitSetPt;

  public BEdgePane mainPane;
  private BGridPane middlePane;
  private BGridPane colPane1;
  private BGridPane colPane2;
  private BGridPane titlePane;

  private BFlowPane fpHeatingOccupiedSetPt;
  private BFlowPane fpCoolingOccupiedSetPt;
  private BFlowPane fpHeatingStandbySetPt;
  private BFlowPane fpCoolingStandbySetPt;
  private BFlowPane fpHeatingUnoccupiedSetPt;
  private BFlowPane fpCoolingUnoccupiedSetPt;
  private BFlowPane fpMinLimitSetPt;
  private BFlowPane fpMaxLimitSetPt;

  /**
   * Public combos: wall-module choice, whose index 0 disables the limit fields, and knob type,
   * whose RELATIVE_INDEX selects relative units.
   */
  public BListDropDown cbUseWallModSetpt;
  public BListDropDown cbSetPointKnobType;

  private BList lWallModSetptList;

  /**
   * Device whose named points are read and written; set once in the constructor.
   */
  private BExcel10UnitVent uvDeviceObj;
  /**
   * Owning view supplying unitConversion and the wizard steps notified on a wall-module change.
   */
  private BUVConfigView parent;

  BWidget displayWidget;

  /**
   * Outer bounds in display units for every setpoint field; zero until reset sets them.
   */
  float fSetPtMinValue;
  float fSetPtMaxValue;

  /**
   * Combo index handled as the relative knob type; every other index is treated as absolute.
   */
  private static int RELATIVE_INDEX = 0;

  static Class zoneOptionsClass;

  static
  {
    // Loads TYPE once when the class is initialised, caching the class object in zoneOptionsClass.
    TYPE = Sys.loadType(zoneOptionsClass == null ?
                        (zoneOptionsClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.UV.BZoneOptions;",
            false)) : zoneOptionsClass);
  }
}
