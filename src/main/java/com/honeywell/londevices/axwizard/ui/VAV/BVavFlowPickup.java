/*
 * Edits a ten-point flow pickup table of differential pressure, velocity and volume, where volume
 * is always velocity times the duct area from objVavCtrlParam. reset reads the stored points from
 * the device, sets unit-dependent limits and fills the fields in display units. load enables
 * fields by sensor type and pressure dependence. unload validates the fields and copies them into
 * the arrays, and save converts them back to stored units and writes them to the device. The inner
 * subscriber classes react to drop-down changes, and they share the pane's ten-element arrays and
 * field references through their flowPickup field.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

/**
 * Every array field is allocated with ten slots by initFields in the constructor. That must happen
 * before makeStaticReferences fills the slots by index.
 */
public class BVavFlowPickup
  extends BPaneBase
{

  public static final Type TYPE;
  private static Lexicon lex;
  /**
   * Only the sensor-type, edit-column and alt-column subscribers are created, all in
   * startValidations.
   */
  BFlowSensorTypeSbr objFlowSensorTypeSbr;
  BEditColSbr objEditColSbr;
  BUpdateAltColSbr objUpdateAltColSbr;
  BTurnDebugOnSbr objTurnDebugSbr;
  BCalcVoltSbr objCalcVoltSbr;
  BBorderPaneEx grp_lbl_fp_differential;
  BBorderPaneEx grp_lbl_fp_velocity;
  BBorderPaneEx grp_lbl_fp_volume;
  /**
   * Parallel arrays indexed by point, where slot i is table point i+1. The tfX_ arrays hold the
   * wrapper widgets, and the tf_ arrays further down hold each wrapper's inner BFloatTextField
   * control.
   */
  BLabelEx lbl_fp_pt[];
  BFTextFieldEx tfX_diff_pressure[];
  BFTextFieldEx tfX_Velocity[];
  BFTextFieldEx tfX_Volume[];
  BLabelEx lblDiffPressureUnit[];
  BLabelEx lblVelocityUnit[];
  BLabelEx lblVolumeUnit[];
  BLabelEx lblEditColStr;
  BEnumDropDownEx enXFlowSensorType;
  BEnumDropDownEx enXEditColumn;
  BEnumDropDownEx enXUpdateAltColumn;
  BEnumDropDownEx enXDebugOn;
  BEnumDropDownEx enXTurnVoltageOn;
  /**
   * Ordinal of the flow sensor type list, read from the device in ReadDataFromDatabase and from
   * the drop-down in unload and WriteDataToDatabase. Only ordinal 0 leaves the table editable in
   * load and in BFlowSensorTypeSbr.
   */
  int nFlowSensorType;
  BLabelEx lblDmprSpeedUnit;
  BLabelEx lblReheatSpeedUnit;
  BLabelEx lblPwmPeriodUnit;
  BLabelEx lblPwmZeroUnit;
  BLabelEx lblPwmFullUnit;
  /**
   * These hold values in display units, which are kPa and m/s when BVavContainer.nUnitConversion
   * is 1. The fTmp arrays hold the stored-unit copies that convertToNative builds for writing.
   */
  float fDiffPressure[];
  float fVelocity[];
  float fVolume[];
  float fTmpDiffPressure[];
  float fTmpVelocity[];
  BFloatTextField tf_diff_pressure[];
  BFloatTextField tf_velocity[];
  BFloatTextField tf_volume[];
  float fDuctArea;
  BVavCtrlParam objVavCtrlParam;
  BVavConfig objVavConfig;
  String strFPTError;
  String strDiffPressError;
  String strVelocityError;
  String strVolumeError;
  String strFPTFooter;
  /**
   * Message prefixes used by ValidateFlowPickupValues; each is followed by the one-based point
   * number and the allowed range.
   */
  String strMsg1;
  String strMsg2;
  String strMsg3;
  /**
   * Set by setDefaultValues. The voltage-named pair bounds the differential pressure entries, and
   * the velocity pair bounds the velocity entries.
   */
  float fMinVoltLimit;
  float fMaxVoltLimit;
  float fMinVelocityLimit;
  float fMaxVelocityLimit;
  static Class ownClass;

  static 
  {
    Class cls;
    if (ownClass == null)
    {
      // With flag false, classForName returns the component type of the named array class, which
      // is this class itself, and Sys.loadType registers it as TYPE.
      cls = ownClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavFlowPickup;", false);
    } else
    {
      cls = ownClass;
    }
    TYPE = Sys.loadType(cls);
  }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Binds fields to child widgets by name. It must run before reset, because ReadDataFromDatabase
   * and convertToDisplay use objVavCtrlParam and the field arrays it fills here.
   */
  public void makeStaticReferences(BWidget bwidget)
  {
    super.makeStaticReferences(bwidget);
    System.out.println("In the makestatic references of BVavFlowPickup");
    System.out.println("makeStaticReferences ");
    getGroupReferences(bwidget);
    getTextFieldReferences(bwidget);
    getLabelReferences(bwidget);
    getUnitLabelReferences(bwidget);
    objVavConfig = (BVavConfig)bwidget.get("vav_config");
    objVavCtrlParam = (BVavCtrlParam)bwidget.get("vav_controlparam");
  }

  /**
   * The first loop enables pressure fields and enables velocity fields only for sensor type 0,
   * with volume fields always disabled. The second loop then overrides the inner controls: all
   * three columns are enabled only when g_nPressDependent is not 1 and the sensor type is 0.
   */
  public void load()
    throws StepContainerException
  {
    super.load();
    boolean flag = true;
    ((BEnumDropDown)enXEditColumn.ctrl).setSelectedOrdinalOfList(0);
    for (int i = 0; i < 10; i++)
    {
      tfX_diff_pressure[i].setEnabled(true);
      tf_diff_pressure[i].setEnabled(true);
      if (nFlowSensorType > 0)
      {
        tfX_Velocity[i].setEnabled(false);
        tf_velocity[i].setEnabled(false);
      } else
      {
        tfX_Velocity[i].setEnabled(true);
        tf_velocity[i].setEnabled(true);
      }
      tfX_Volume[i].setEnabled(false);
      tf_volume[i].setEnabled(false);
    }

    // Pressure dependence also disables the sensor-type drop-down below, while a nonzero sensor
    // type only disables the column and alt-column drop-downs.
    if (objVavConfig.g_nPressDependent == 1)
      flag = false;
    boolean flag1 = true;
    if (nFlowSensorType != 0)
      flag1 = false;
    for (int j = 0; j < 10; j++)
    {
      tf_diff_pressure[j].setEnabled(flag && flag1);
      tf_velocity[j].setEnabled(flag && flag1);
      tf_volume[j].setEnabled(flag && flag1);
    }

    ((BEnumDropDown)enXUpdateAltColumn.ctrl).setEnabled(flag && flag1);
    ((BEnumDropDown)enXFlowSensorType.ctrl).setEnabled(flag);
    ((BEnumDropDown)enXEditColumn.ctrl).setEnabled(flag && flag1);
    // Volume is rebuilt from the current velocity and rounded through format and parse, so the
    // array holds exactly the shown text. For example, area 0.5 and velocity 1234.5 give 617.25,
    // shown as 617.2500.
    DecimalFormat decimalformat = getFormatter(4);
    for (int k = 0; k < 10; k++)
    {
      fVolume[k] = objVavCtrlParam.fDuctArea * fVelocity[k];
      String s = decimalformat.format(fVolume[k]);
      fVolume[k] = Float.parseFloat(s);
      System.out.println((new StringBuffer()).append("Volume").append(k + 1).append(fVolume[k]).append("Velocity").append(fVelocity[k]).append("Area").append(objVavCtrlParam.fDuctArea).toString());
      tfX_Volume[k].setText(s);
    }

  }

  /**
   * Builds the pattern "#0", followed by a point and i zeros when i is positive; for example, 4
   * gives "#0.0000". US symbols keep the decimal separator as '.', so Float.parseFloat can read
   * the output back.
   */
  public DecimalFormat getFormatter(int i)
  {
    Object obj = null;
    StringBuffer stringbuffer = new StringBuffer(16);
    stringbuffer.append("#0");
    if (i > 0)
    {
      stringbuffer.append('.');
      for (int j = 0; j < i; j++)
        stringbuffer.append('0');

    }
    return new DecimalFormat(stringbuffer.toString(), new DecimalFormatSymbols(Locale.US));
  }

  /**
   * Re-reads the display-unit text into the arrays, then converts to stored units before writing.
   * Non-numeric text makes Float.parseFloat throw NumberFormatException, which leaves save before
   * anything is written.
   */
  public void save()
    throws Exception
  {
    super.save();
    System.out.println("In save method of Flow pickup screen...");
    for (int i = 0; i < 10; i++)
    {
      fDiffPressure[i] = Float.parseFloat(tf_diff_pressure[i].getText());
      fVelocity[i] = Float.parseFloat(tf_velocity[i].getText());
    }

    convertToNative();
    WriteDataToDatabase();
  }

  public void unload()
    throws StepContainerException
  {
    super.unload();
    try
    {
      // Validation runs before the arrays are touched, so a rejected table leaves the previous
      // array values in place.
      ValidateFlowPickupValues();
    }
    catch (Exception exception)
    {
      ((BEnumDropDown)enXUpdateAltColumn.ctrl).setSelectedOrdinalOfList(0);
      // The alt-column selection has already been put back to its first entry, and the message is
      // rethrown as StepContainerException for the step container.
      throw new StepContainerException(exception.getMessage());
    }
    for (int i = 0; i < 10; i++)
    {
      fDiffPressure[i] = Float.parseFloat(tf_diff_pressure[i].getText());
      fVelocity[i] = Float.parseFloat(tf_velocity[i].getText());
    }

    // The ordinal is cached here so a later load enables fields for the sensor type chosen on this
    // screen.
    nFlowSensorType = ((BEnumDropDown)enXFlowSensorType.ctrl).getSelectedOrdinalFromList();
  }

  /**
   * Writes properties fDiffPressVal1..10 and fVelocityVal1..10 from the fTmp arrays, so
   * convertToNative must have run first, as save does. Volume is not stored because it is rebuilt
   * from velocity and area.
   */
  private final void WriteDataToDatabase()
  {
    System.out.println("In writedatatodb of flow pickup table");
    for (int i = 0; i < 10; i++)
    {
      String s = (new StringBuffer()).append("fDiffPressVal").append(i + 1).toString();
      device.set(s, BFloat.make(fTmpDiffPressure[i]));
      String s1 = (new StringBuffer()).append("fVelocityVal").append(i + 1).toString();
      device.set(s1, BFloat.make(fTmpVelocity[i]));
    }

    nFlowSensorType = ((BEnumDropDown)enXFlowSensorType.ctrl).getSelectedOrdinalFromList();
    device.set("nFlowSensorType", BInteger.make(nFlowSensorType));
  }

  private final void getGroupReferences(BWidget bwidget)
  {
    grp_lbl_fp_differential = (BBorderPaneEx)bwidget.get("grp_lbl_fp_differential");
    grp_lbl_fp_velocity = (BBorderPaneEx)bwidget.get("grp_lbl_fp_velocity");
    grp_lbl_fp_volume = (BBorderPaneEx)bwidget.get("grp_lbl_fp_volume");
  }

  /**
   * Point labels are named lbl_fp_pt1 to lbl_fp_pt10.
   */
  private final void getLabelReferences(BWidget bwidget)
  {
    for (int i = 0; i < 10; i++)
    {
      String s = (new StringBuffer()).append("lbl_fp_pt").append(i + 1).toString();
      lbl_fp_pt[i] = (BLabelEx)bwidget.get(s);
    }

    lblEditColStr = (BLabelEx)bwidget.get("lbl_fp_editcolumn");
  }

  /**
   * Widget names carry a one-based point suffix, as in tf_diff_pt1 to tf_diff_pt10. Each inner
   * control is cast to BFloatTextField, so a wrapper with another control type fails with
   * ClassCastException.
   */
  private final void getTextFieldReferences(BWidget bwidget)
  {
    for (int i = 0; i < 10; i++)
    {
      String s = (new StringBuffer()).append("tf_diff_pt").append(i + 1).toString();
      tfX_diff_pressure[i] = (BFTextFieldEx)bwidget.get(s);
      tf_diff_pressure[i] = (BFloatTextField)tfX_diff_pressure[i].ctrl;
    }

    for (int j = 0; j < 10; j++)
    {
      String s1 = (new StringBuffer()).append("tf_velocity_pt").append(j + 1).toString();
      tfX_Velocity[j] = (BFTextFieldEx)bwidget.get(s1);
      tf_velocity[j] = (BFloatTextField)tfX_Velocity[j].ctrl;
    }

    for (int k = 0; k < 10; k++)
    {
      String s2 = (new StringBuffer()).append("tf_volume_pt").append(k + 1).toString();
      tfX_Volume[k] = (BFTextFieldEx)bwidget.get(s2);
      tf_volume[k] = (BFloatTextField)tfX_Volume[k].ctrl;
    }

    enXFlowSensorType = (BEnumDropDownEx)bwidget.get("lst_fp_flowsensortype");
    enXEditColumn = (BEnumDropDownEx)bwidget.get("lst_fp_editcolumn");
    enXUpdateAltColumn = (BEnumDropDownEx)bwidget.get("lst_fp_updatealtcolumn");
    enXDebugOn = (BEnumDropDownEx)bwidget.get("lst_fp_turndebugon");
    enXTurnVoltageOn = (BEnumDropDownEx)bwidget.get("lst_fp_calcvoltage");
  }

  /**
   * Unit labels follow the pattern lbl_<column>_pt<n>_unit, for example lbl_velocity_pt3_unit.
   */
  private final void getUnitLabelReferences(BWidget bwidget)
  {
    for (int i = 0; i < 10; i++)
    {
      String s1 = (new StringBuffer()).append("lbl_diff_pt").append(i + 1).append("_unit").toString();
      lblDiffPressureUnit[i] = (BLabelEx)bwidget.get(s1);
      String s6 = (new StringBuffer()).append("lbl_velocity_pt").append(i + 1).append("_unit").toString();
      lblVelocityUnit[i] = (BLabelEx)bwidget.get(s6);
      String s12 = (new StringBuffer()).append("lbl_volume_pt").append(i + 1).append("_unit").toString();
      lblVolumeUnit[i] = (BLabelEx)bwidget.get(s12);
    }

  }

  /**
   * Order matters here. The device values must be loaded before the sensor ordinal is selected and
   * before convertToDisplay scales them, and setDefaultValues picks limits for the same unit mode
   * that convertToDisplay uses.
   */
  public void reset()
    throws Exception
  {
    ReadDataFromDatabase();
    ((BEnumDropDown)enXFlowSensorType.ctrl).setSelectedOrdinalOfList(nFlowSensorType);
    enXDebugOn.setVisible(false);
    enXTurnVoltageOn.setVisible(false);
    enXEditColumn.setVisible(false);
    lblEditColStr.setVisible(false);
    setDefaultValues();
    convertToDisplay();
    super.reset();
  }

  /**
   * Both active handlers are subscribed to the wrapper drop-down and to its inner list.
   */
  public void startValidations()
  {
    objFlowSensorTypeSbr = new BFlowSensorTypeSbr();
    objEditColSbr = new BEditColSbr();
    objUpdateAltColSbr = new BUpdateAltColSbr();
    objFlowSensorTypeSbr.subscribe(enXFlowSensorType);
    objFlowSensorTypeSbr.subscribe(((BEnumDropDown)enXFlowSensorType.ctrl).getList());
    objUpdateAltColSbr = new BUpdateAltColSbr();
    objUpdateAltColSbr.subscribe(enXUpdateAltColumn);
    objUpdateAltColSbr.subscribe(((BEnumDropDown)enXUpdateAltColumn.ctrl).getList());
  }

  /**
   * The metric limits equal the imperial ones scaled by the factors in convertToDisplay: 2.0 ×
   * 0.2491 = 0.4982 kPa and 3500 × 0.00508 = 17.78 m/s.
   */
  public void setDefaultValues()
  {
    if (BVavContainer.nUnitConversion == 1)
    {
      fMinVoltLimit = 0.0F;
      fMaxVoltLimit = 0.4982F;
      fMinVelocityLimit = 0.0F;
      fMaxVelocityLimit = 17.78F;
    } else
    {
      fMinVoltLimit = 0.0F;
      fMaxVoltLimit = 2.0F;
      fMinVelocityLimit = 0.0F;
      fMaxVelocityLimit = 3500F;
    }
  }

  /**
   * The duct area NV is passed to g_NVUtil before the loop uses objVavCtrlParam.fDuctArea. Each
   * volume is velocity times area; for example, 800 and 0.25 give 200.
   */
  public void ReadDataFromDatabase()
  {
    nFlowSensorType = ((BInteger)device.get("nFlowSensorType")).getInt();
    BVavContainer.g_NVUtil.setNV(objVavCtrlParam.bCPDuctArea);
    for (int i = 0; i < 10; i++)
    {
      String s = (new StringBuffer()).append("fDiffPressVal").append(i + 1).toString();
      fDiffPressure[i] = ((BFloat)device.get(s)).getFloat();
      String s1 = (new StringBuffer()).append("fVelocityVal").append(i + 1).toString();
      fVelocity[i] = ((BFloat)device.get(s1)).getFloat();
      fVolume[i] = fVelocity[i] * objVavCtrlParam.fDuctArea;
    }

  }

  /**
   * Expects the arrays in stored units, because in metric mode it scales them in place, so
   * applying it twice would scale twice. Afterwards each value is rounded, written back to its
   * array and shown with its unit label.
   */
  public void convertToDisplay()
  {
    // Four decimals are used for velocity and volume; pressure uses the five-decimal formatter.
    int i = 4;
    String s = "in.wc";
    String s1 = "ft/min";
    String s2 = "cfm";
    DecimalFormat decimalformat = getFormatter(5);
    if (BVavContainer.nUnitConversion == 1)
    {
      s = "kPa";
      s1 = "m/s";
      s2 = "cu.m/s";
      // stored values are in in.wc and ft/min; scale to kPa and m/s
      for (int k = 0; k < 10; k++)
      {
        System.out.println((new StringBuffer()).append("Diff Pressure in BFlowTypeSbr is ").append(k).append(fDiffPressure[k]).toString());
        String s9 = decimalformat.format(fDiffPressure[k]);
        fDiffPressure[k] = Float.parseFloat(s9);
        // Pressure is first rounded to five decimals and then scaled, so 1.0 in.wc becomes 0.2491
        // kPa and 1000 ft/min becomes 5.08 m/s.
        fDiffPressure[k] = fDiffPressure[k] * 0.2491F;
        fVelocity[k] = fVelocity[k] * 0.00508F;
      }

    }
    for (int j = 0; j < 10; j++)
      fVolume[j] = objVavCtrlParam.fDuctArea * fVelocity[j];

    DecimalFormat decimalformat1 = getFormatter(i);
    DecimalFormat decimalformat2 = getFormatter(i);
    for (int l = 0; l < 10; l++)
    {
      tf_diff_pressure[l].setPrecisionCheck(5);
      String s3 = decimalformat.format(fDiffPressure[l]);
      fDiffPressure[l] = Float.parseFloat(s3);
      tfX_diff_pressure[l].setText(s3);
      lblDiffPressureUnit[l].setText(s);
      String s4 = decimalformat1.format(fVelocity[l]);
      tf_velocity[l].setPrecisionCheck(5);
      fVelocity[l] = Float.parseFloat(s4);
      tfX_Velocity[l].setText(s4);
      lblVelocityUnit[l].setText(s1);
      tf_volume[l].setPrecisionCheck(5);
      String s5 = decimalformat2.format(fVolume[l]);
      fVolume[l] = Float.parseFloat(s5);
      tfX_Volume[l].setText(s5);
      lblVolumeUnit[l].setText(s2);
    }

  }

  /**
   * The inverse of the scaling in convertToDisplay: 0.2491 kPa gives 1.0 and 5.08 m/s gives 1000.
   * In imperial mode the values are copied unchanged.
   */
  private final void convertToNative()
  {
    if (BVavContainer.nUnitConversion == 1)
    {
      for (int i = 0; i < 10; i++)
      {
        fTmpDiffPressure[i] = fDiffPressure[i] / 0.2491F;
        fTmpVelocity[i] = fVelocity[i] / 0.00508F;
      }

    } else
    {
      for (int j = 0; j < 10; j++)
      {
        fTmpDiffPressure[j] = fDiffPressure[j];
        fTmpVelocity[j] = fVelocity[j];
      }

    }
  }

  /**
   * Reads all three columns from the fields into local arrays, so a failure leaves the member
   * arrays untouched. Each column is scanned in turn, and the first bad point stops its scan,
   * focuses that field and throws before the next column is checked.
   */
  void ValidateFlowPickupValues()
    throws Exception
  {
    int i = 0;
    boolean flag = false;
    StringBuffer stringbuffer = new StringBuffer(255);
    float af[] = new float[10];
    float af1[] = new float[10];
    float af2[] = new float[10];
    DecimalFormat decimalformat = getFormatter(5);
    DecimalFormat decimalformat1 = getFormatter(4);
    DecimalFormat decimalformat2 = getFormatter(4);
    for (i = 0; i < 10; i++)
    {
      af[i] = Float.parseFloat(tf_diff_pressure[i].getText());
      af1[i] = Float.parseFloat(tf_velocity[i].getText());
      af2[i] = Float.parseFloat(tf_volume[i].getText());
    }

    // Each pressure must lie within the limits and must not be lower than the point before it. For
    // example, 0.1, 0.3, 0.2 fails at i = 2 with "pt 3 between 0.30000 and 2.0".
    for (i = 0; i < 10; i++)
      if (af[i] < fMinVoltLimit || af[i] > fMaxVoltLimit)
      {
        stringbuffer.append((new StringBuffer()).append(strMsg1).append(i + 1).append(" between ").append(fMinVoltLimit).append(" and ").append(fMaxVoltLimit).append('\n').toString());
        flag = true;
        tf_diff_pressure[i].requestFocus();
        break;
      }
      else if (i == 0)
      {
        // Point 1 is compared with point 2, which is safe because only index 0 reaches this
        // branch.
        if (af[i] > af[i + 1])
        {
          stringbuffer.append((new StringBuffer()).append(strMsg1).append(i + 1).append(" between ").append(fMinVoltLimit).append(" and ").append(decimalformat.format(af[i + 1])).append('\n').toString());
          flag = true;
          tf_diff_pressure[i].requestFocus();
          break;
        }
      } else
      if (i == 9)
      {
        if (af[i] < af[i - 1] || af[i] > fMaxVoltLimit)
        {
          stringbuffer.append((new StringBuffer()).append(strMsg1).append(i + 1).append(" between ").append(decimalformat.format(af[i - 1])).append(" and ").append(fMaxVoltLimit).append('\n').toString());
          flag = true;
          tf_diff_pressure[i].requestFocus();
          break;
        }
      } else
      if (af[i] < af[i - 1])
      {
        System.out.println((new StringBuffer()).append("fDiffPressure values out of orderi = ").append(i).append("fTmpDiffPressure[i] = ").append(af[i]).append("fTmpDiffPressure[i-1] = ").append(af[i - 1]).toString());
        stringbuffer.append((new StringBuffer()).append(strMsg1).append(i + 1).append(" between ").append(decimalformat.format(af[i - 1])).append(" and ").append(fMaxVoltLimit).append('\n').toString());
        flag = true;
        tf_diff_pressure[i].requestFocus();
        break;
      }

    if (flag)
      throw new Exception(stringbuffer.toString());
    // Velocity follows the same rules as pressure, using its own limits and four-decimal
    // formatting in the message.
    for (i = 0; i < 10; i++)
      if (af1[i] < fMinVelocityLimit || af1[i] > fMaxVelocityLimit)
      {
        stringbuffer.append((new StringBuffer()).append(strMsg2).append(i + 1).append(" between ").append(fMinVelocityLimit).append(" and ").append(fMaxVelocityLimit).append('\n').toString());
        flag = true;
        tf_velocity[i].requestFocus();
        break;
      }
      else if (i == 0)
      {
        if (af1[i] > af1[i + 1])
        {
          stringbuffer.append((new StringBuffer()).append(strMsg2).append(i + 1).append(" between ").append(fMinVelocityLimit).append(" and ").append(decimalformat1.format(af1[i + 1])).append('\n').toString());
          flag = true;
          tf_velocity[i].requestFocus();
          break;
        }
      } else
      if (i == 9)
      {
        if (af1[i] < af1[i - 1])
        {
          stringbuffer.append((new StringBuffer()).append(strMsg2).append(i + 1).append(" between ").append(decimalformat1.format(af1[i - 1])).append(" and ").append(fMaxVelocityLimit).append('\n').toString());
          flag = true;
          tf_velocity[i].requestFocus();
          break;
        }
      } else
      if (af1[i] < af1[i - 1])
      {
        stringbuffer.append((new StringBuffer()).append(strMsg2).append(i + 1).append(" between ").append(decimalformat1.format(af1[i - 1])).append(" and ").append(fMaxVelocityLimit).append('\n').toString());
        flag = true;
        tf_velocity[i].requestFocus();
        break;
      }

    if (flag)
      throw new Exception(stringbuffer.toString());
    // Volume has no fixed upper limit: point 1 must be at least 0 and at most point 2, middle
    // points must lie between their neighbours, and point 10 must be at least point 9.
    for (i = 0; i < 10; i++)
      if (i == 0)
      {
        if (af2[i] < 0.0D || af2[i] > af2[i + 1])
        {
          stringbuffer.append((new StringBuffer()).append(strMsg3).append(i + 1).append(" between 0.0 and ").append(decimalformat2.format(af2[i + 1])).append('\n').toString());
          flag = true;
          tf_volume[i].requestFocus();
          break;
        }
      } else
      if (i == 9)
      {
        if (af2[i] < af2[i - 1])
        {
          stringbuffer.append((new StringBuffer()).append(strMsg3).append(i + 1).append("greater than").append(decimalformat2.format(af2[i - 1])).append('\n').toString());
          flag = true;
          tf_volume[i].requestFocus();
          break;
        }
      } else
      if (af2[i] < af2[i - 1] || af2[i] > af2[i + 1])
      {
        stringbuffer.append((new StringBuffer()).append(strMsg3).append(i + 1).append(" between ").append(decimalformat2.format(af2[i - 1])).append(" and ").append(decimalformat2.format(af2[i + 1])).append('\n').toString());
        flag = true;
        tf_volume[i].requestFocus();
        break;
      }

    System.out.println(stringbuffer.toString());
    if (flag)
      throw new Exception(stringbuffer.toString());
    else
      return;
  }

  void CalculateVoltageValues()
  {
    BEnumDropDown benumdropdown = (BEnumDropDown)enXTurnVoltageOn.ctrl;
    int i = benumdropdown.getSelectedIndex();
    ((BEnumDropDown)enXDebugOn.ctrl).getSelectedIndex();
    try
    {
      if (i == 1)
        return;
      return;
    }
    catch (Exception exception)
    {
      BDialog.message(null, exception.getMessage());
      benumdropdown.setSelectedOrdinalOfList(0);
    }
  }

  /**
   * A ClassNotFoundException becomes NoClassDefFoundError, so a bad name fails the static
   * initializer of the class.
   */
  static Class classForName(String s, boolean flag)
  {
    Class class1;
    try
    {
      class1 = Class.forName(s);
      if (!flag)
        class1 = class1.getComponentType();
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      String s1 = classnotfoundexception.getMessage();
      throw new NoClassDefFoundError(s1);
    }
    return class1;
  }

  /**
   * Allocates every per-point array with ten slots; the rest of the code loops over exactly ten
   * points.
   */
  private final void initFields()
  {
    lbl_fp_pt = new BLabelEx[10];
    tfX_diff_pressure = new BFTextFieldEx[10];
    tfX_Velocity = new BFTextFieldEx[10];
    tfX_Volume = new BFTextFieldEx[10];
    lblDiffPressureUnit = new BLabelEx[10];
    lblVelocityUnit = new BLabelEx[10];
    lblVolumeUnit = new BLabelEx[10];
    fDiffPressure = new float[10];
    fVelocity = new float[10];
    fVolume = new float[10];
    fTmpDiffPressure = new float[10];
    fTmpVelocity = new float[10];
    tf_diff_pressure = new BFloatTextField[10];
    tf_velocity = new BFloatTextField[10];
    tf_volume = new BFloatTextField[10];
    fDuctArea = 0.0F;
    strFPTError = new String("Flow Pickup Table Error: Pt ");
    strDiffPressError = new String(" Differential Pressure\n");
    strVelocityError = new String(" Velocity\n");
    strVolumeError = new String(" Volume\n");
    strFPTFooter = new String("Table entries should contain increasing values");
    strMsg1 = new String("Differential Pressure - Enter a value for pt ");
    strMsg2 = new String("Velocity - Enter a value for pt ");
    strMsg3 = new String("Volume - Enter a value for pt ");
  }

  public BVavFlowPickup()
  {
    initFields();
    System.out.println("BVavFlowPickup constructor");
    // lex is static, so each newly built pane replaces the lexicon held by the last one.
    lex = getLexicon();
  }

  class BCalcVoltSbr extends BAXSubscriber
  {

    final BVavFlowPickup flowPickup;

    public void reset(BPaneEvents bpaneevents)
    {
      // Fills the voltage drop-down from lexicon key vav_fp_calcvolt and selects entry 0.
      BVavContainer.g_AXUtil.fillList("vav_fp_calcvolt", BVavContainer.lex, (BListDropDown)flowPickup.enXTurnVoltageOn.ctrl, 0);
    }

    public void actionPerformed(BWidgetEvent bwidgetevent)
    {
      flowPickup.CalculateVoltageValues();
    }

    BCalcVoltSbr()
    {
      flowPickup = BVavFlowPickup.this;
    }
  }


  class BTurnDebugOnSbr extends BAXSubscriber
  {

    final BVavFlowPickup flowPickup;

    public void reset(BPaneEvents bpaneevents)
    {
      // Fills the debug drop-down from lexicon key vav_fp_debug and selects entry 0; this
      // subscriber takes no action on selection.
      BVavContainer.g_AXUtil.fillList("vav_fp_debug", BVavContainer.lex, (BListDropDown)flowPickup.enXDebugOn.ctrl, 0);
    }

    public void actionPerformed(BWidgetEvent bwidgetevent)
    {
    }

    BTurnDebugOnSbr()
    {
      flowPickup = BVavFlowPickup.this;
    }
  }


  class BFlowSensorTypeSbr extends BAXSubscriber
  {

    final BVavFlowPickup flowPickup;

    public void reset(BPaneEvents bpaneevents)
    {
      // Unlike the other lists, this one starts on the cached nFlowSensorType ordinal instead of
      // 0.
      BVavContainer.g_AXUtil.fillList("vav_fp_sensor_type", BVavContainer.lex, (BListDropDown)flowPickup.enXFlowSensorType.ctrl, flowPickup.nFlowSensorType);
    }

    /**
     * A nonzero ordinal replaces both arrays with a predefined table and converts it to display
     * units. Ordinal 0 keeps the current arrays. Only ordinal 0 re-enables the table and resets
     * the edit-column and alt-column selections to their first entries.
     */
    public void actionPerformed(BWidgetEvent bwidgetevent)
    {
      BEnumDropDown benumdropdown = (BEnumDropDown)flowPickup.enXFlowSensorType.ctrl;
      int i = benumdropdown.getSelectedOrdinalFromList();
      boolean flag = true;
      if (i != 0)
        flag = false;
      String s = benumdropdown.getSelectedItem().toString();
      // For a selected item whose text is S, the property keys are S_diff and S_velocity.
      String s1 = (new StringBuffer()).append(s).append("_diff").toString();
      String s2 = (new StringBuffer()).append(s).append("_velocity").toString();
      // a predefined sensor type loads its own pickup table
      if (i != 0)
        BVavContainer.g_AXUtil.getPropertyValues(s1, s2, flowPickup.fDiffPressure, flowPickup.fVelocity);
      if (i != 0)
        flowPickup.convertToDisplay();
      DecimalFormat decimalformat = flowPickup.getFormatter(5);
      DecimalFormat decimalformat1 = flowPickup.getFormatter(4);
      DecimalFormat decimalformat2 = flowPickup.getFormatter(4);
      for (int j = 0; j < 10; j++)
      {
        ((BFloatTextField)flowPickup.tfX_diff_pressure[j].ctrl).setText(decimalformat.format(flowPickup.fDiffPressure[j]));
        ((BFloatTextField)flowPickup.tfX_Velocity[j].ctrl).setText(decimalformat1.format(flowPickup.fVelocity[j]));
        ((BFloatTextField)flowPickup.tfX_Volume[j].ctrl).setText(decimalformat2.format(flowPickup.fVolume[j]));
        System.out.println((new StringBuffer()).append("Enabling the velocity combo").append(flag).toString());
        flowPickup.tf_diff_pressure[j].setEnabled(flag);
        flowPickup.tfX_Velocity[j].setEnabled(flag);
        flowPickup.tf_velocity[j].setEnabled(flag);
        flowPickup.tf_volume[j].setEnabled(flag);
      }

      ((BEnumDropDown)flowPickup.enXEditColumn.ctrl).setEnabled(flag);
      ((BEnumDropDown)flowPickup.enXUpdateAltColumn.ctrl).setEnabled(flag);
      if (i == 0)
      {
        ((BEnumDropDown)flowPickup.enXEditColumn.ctrl).setSelectedOrdinalOfList(i);
        ((BEnumDropDown)flowPickup.enXUpdateAltColumn.ctrl).setSelectedOrdinalOfList(i);
      }
    }

    BFlowSensorTypeSbr()
    {
      flowPickup = BVavFlowPickup.this;
    }
  }


  class BUpdateAltColSbr extends BAXSubscriber
  {

    final BVavFlowPickup flowPickup;

    public void reset(BPaneEvents bpaneevents)
    {
      BVavContainer.g_AXUtil.fillList("vav_fp_altcolumn", BVavContainer.lex, (BListDropDown)flowPickup.enXUpdateAltColumn.ctrl, 0);
    }

    /**
     * Index 0 disables the voltage drop-down. Index 1 recalculates volume from the field
     * velocities and the duct area after validation passes, with each volume rounded to four
     * decimals.
     */
    public void actionPerformed(BWidgetEvent bwidgetevent)
    {
      BEnumDropDown benumdropdown = (BEnumDropDown)flowPickup.enXUpdateAltColumn.ctrl;
      int i = 0;
      // With flag false, the volume-from-velocity branch below is the one taken.
      boolean flag = false;
      i = benumdropdown.getSelectedIndex();
      ((BEnumDropDown)flowPickup.enXEditColumn.ctrl).getSelectedIndex();
      System.out.println((new StringBuffer()).append("In the actionperformed of BUpdateAltColSbr").toString());
      if (i == 0)
        ((BEnumDropDown)flowPickup.enXTurnVoltageOn.ctrl).setEnabled(false);
      try
      {
        flowPickup.ValidateFlowPickupValues();
        if (i == 1)
        {
          if (!flag)
          {
            for (int l = 0; l < 10; l++)
            {
              flowPickup.fDiffPressure[l] = Float.parseFloat(flowPickup.tf_diff_pressure[l].getText());
              flowPickup.fVelocity[l] = Float.parseFloat(flowPickup.tf_velocity[l].getText());
              flowPickup.fVolume[l] = flowPickup.fVelocity[l] * flowPickup.objVavCtrlParam.fDuctArea;
              String s3 = flowPickup.getFormatter(4).format(flowPickup.fVolume[l]);
              flowPickup.fVolume[l] = Float.parseFloat(s3);
            }

          } else
          {
            for (int i1 = 0; i1 < 10; i1++)
            {
              flowPickup.fDiffPressure[i1] = Float.parseFloat(flowPickup.tf_diff_pressure[i1].getText());
              flowPickup.fVolume[i1] = Float.parseFloat(flowPickup.tf_volume[i1].getText());
              flowPickup.fVelocity[i1] = flowPickup.fVolume[i1] / flowPickup.objVavCtrlParam.fDuctArea;
              String s4 = flowPickup.getFormatter(4).format(flowPickup.fVolume[i1]);
              flowPickup.fVolume[i1] = Float.parseFloat(s4);
            }

          }
        }
      }
      catch (Exception exception)
      {
        // On failure the arrays keep their earlier values, and the loop below writes them back
        // into the fields, replacing the entered text.
        BDialog.message(null, exception.getMessage());
        benumdropdown.setSelectedOrdinalOfList(0);
      }
      DecimalFormat decimalformat = flowPickup.getFormatter(5);
      DecimalFormat decimalformat1 = flowPickup.getFormatter(4);
      DecimalFormat decimalformat2 = flowPickup.getFormatter(4);
      // Rounds pressure to five decimals and velocity and volume to four, and stores the parsed
      // values so the arrays match the shown text.
      for (int j1 = 0; j1 < 10; j1++)
      {
        String s = decimalformat.format(flowPickup.fDiffPressure[j1]);
        flowPickup.fDiffPressure[j1] = Float.parseFloat(s);
        flowPickup.tfX_diff_pressure[j1].setText(s);
        String s1 = decimalformat1.format(flowPickup.fVelocity[j1]);
        flowPickup.fVelocity[j1] = Float.parseFloat(s1);
        flowPickup.tfX_Velocity[j1].setText(s1);
        String s2 = decimalformat2.format(flowPickup.fVolume[j1]);
        flowPickup.fVolume[j1] = Float.parseFloat(s2);
        flowPickup.tfX_Volume[j1].setText(s2);
      }

      // The list is returned to its first entry after every action, whatever was chosen.
      benumdropdown.setSelectedOrdinalOfList(0);
    }

    BUpdateAltColSbr()
    {
      flowPickup = BVavFlowPickup.this;
    }
  }


  class BEditColSbr extends BAXSubscriber
  {

    final BVavFlowPickup flowPickup;

    public void reset(BPaneEvents bpaneevents)
    {
      BVavContainer.g_AXUtil.fillList("vav_fp_editcolumn", BVavContainer.lex, (BListDropDown)flowPickup.enXEditColumn.ctrl, 0);
      // Applies the enabling rules at once for the default selection, index 0, passing no event.
      actionPerformed(null);
    }

    public void actionPerformed(BWidgetEvent bwidgetevent)
    {
      // Index 0 makes velocity editable and volume read-only; any other index reverses this and
      // also enables the volume wrapper widgets.
      int i = ((BEnumDropDown)flowPickup.enXEditColumn.ctrl).getSelectedIndex();
      System.out.println((new StringBuffer()).append("In the actionperformed of BEditColSbr").append(i).toString());
      if (i == 0)
      {
        for (int j = 0; j < 10; j++)
        {
          flowPickup.tf_volume[j].setEnabled(false);
          flowPickup.tf_velocity[j].setEnabled(true);
        }

      } else
      {
        for (int k = 0; k < 10; k++)
        {
          flowPickup.tf_velocity[k].setEnabled(false);
          flowPickup.tf_volume[k].setEnabled(true);
          flowPickup.tfX_Volume[k].setEnabled(true);
        }

      }
    }

    BEditColSbr()
    {
      flowPickup = BVavFlowPickup.this;
    }
  }

}
