/*
 * Builds a tabbed editor for the configuration of one BFlex control loop and writes the edited
 * values back to it. The constructor takes data copies of the loop's parameter, configuration and
 * set-point records. Nine make methods then cache values from those copies in fields and create a
 * field editor for each value. readView is the one place where editors are read back into the
 * fields: update calls it to react to edits, and apply calls it before pushing every field into
 * the copies and the copies into the BFlex. Each value field is paired with an editor field, and
 * three units fields steer the facets of many editors.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BFlex;
import com.tridium.lonHoneywellXl15c.datatypes.BFlexSetPoints;
import com.tridium.lonHoneywellXl15c.datatypes.BFtConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BFtParam;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BFlexCfgWidget is the top level widget for an XL15C Flex control loop.
 */
public class BFlexCfgWidget
    extends BConfigWidget
{

////////////////////////////////////////////////////////////////
//  Type
////////////////////////////////////////////////////////////////

  /**
   * Return the type for this instance of BFlexCfgWidget.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFlexCfgWidget.class);

  protected String getTitle() { return " Control Loop"; }

////////////////////////////////////////////////////////////////
//  Update/Apply
////////////////////////////////////////////////////////////////

  /**
   * Re-read the editors and refresh the layout.
   */
  protected void update()
  {
    // Keeps the loop type from before the re-read so a change can be detected; readView replaces
    // algoType, so it must be captured first.
    BLonEnum old = algoType;
    readView(updateContext);
    // setEditable rebuilds the loop-gain editors and resets the read-only flags, so it runs only
    // when the loop type really changed, not on every edit.
    if (!old.equals(algoType))
    {
      setEditable();
    }

    // Runs after readView so the editors that depend on eu, resetEu and recovEu get facets for
    // units the user may just have picked.
    setEngUnitLabels();

    // Needed because setEditable may have replaced the contents of loopGain.
    relayout();
  }

  private final BWidget makeGeneral()
  {
    // Loop type comes from the configuration record and override priority from the parameter
    // record; apply writes each back to the same record.
    algoType = ftConfig.getLoopType();
    override = ftParam.getOverridePriority();

    BGridPane pane = new BGridPane(2);

    algoTypeFE = addElement(pane, "flex.algorithmType", algoType);

    overrideFE = addElement(pane, "flex.overridePriority", override, getBooleanFacets(ftParam, BFtParam.overridePriority));

    return addBorder(pane, lex.getText("flex.generalHdr"));
  }

  private final BWidget makeSetpoint()
  {
    // eu is set here and read by the reset, recovery, main and alarms tabs, so makeSetpoint must
    // run before them, as the constructor's tab order ensures.
    eu = flex.getEngineeringUnits();
    // Set points pass through displayValue with eu here and through nativeValue with eu in apply;
    // any new unit-dependent field must keep the same pairing in both directions.
    occupied = displayValue(setPoints.getOccupied(), eu);
    standby = displayValue(setPoints.getStandby(), eu);
    unoccupied = displayValue(setPoints.getUnoccupied(), eu);
    bypassTime = ftParam.getBypassTime();
    disUnocc = ftParam.getFlexOffUnocc();

    BGridPane pane = new BGridPane(2);

    euFE = addEngineeringUnits(pane, eu);

    occupiedFE = addElement(pane, "flex.occupied", occupied, getFacets(eu));

    standbyFE = addElement(pane, "flex.standby", standby, getFacets(eu));

    unoccupiedFE = addElement(pane, "flex.unOccupied", unoccupied, getFacets(eu));

    // Bypass time does not depend on the chosen units. It uses fixed minutes facets with 0 and
    // 1080 passed as limits, and it is stored without displayValue or nativeValue.
    bypassTimeFE = addElement(pane, "flex.bypassTime", bypassTime, getFacets(BEngUnitsEnum.minutes, 0, 1080, 0));

    disUnoccFE = addElement(pane, "flex.disableUnOc", disUnocc, getBooleanFacets(ftParam, BFtParam.flexOffUnocc));

    return addBorder(pane, lex.getText("flex.setpointHdr"));
  }

  private final BWidget makeReset()
  {
    resetEu = flex.getResetEngineeringUnits();
    // The sensor thresholds follow resetEu, but the maximum reset amount uses the loop's eu with
    // the extra true flag. That is the same form used for throttling range, ramps, bump and alarm
    // deltas.
    zeroReset = displayValue(ftParam.getResetZeroSensorValue(), resetEu);
    maxReset = displayValue(ftParam.getResetMaxSensorValue(), resetEu);
    maxAmount = displayValue(ftParam.getResetMaxAmount(), eu, true);


    BGridPane pane = new BGridPane(2);

    resetEuFE = addEngineeringUnits(pane, resetEu);

    zeroResetFE = addElement(pane, "flex.zeroReset", zeroReset, getFacets(resetEu));

    maxResetFE = addElement(pane, "flex.maxResetSensor", maxReset, getFacets(resetEu));

    maxAmountFE = addElement(pane, "flex.maxReset", maxAmount, getFacets(eu, true));

    return addBorder(pane, lex.getText("flex.resetHdr"));
  }

  private final BWidget makeRecovery()
  {
    // The recovery sensor limits follow recovEu, while the three ramp rates follow eu with the
    // true flag; setEngUnitLabels and apply repeat exactly these pairings.
    recovEu = flex.getRecovEngineeringUnits();
    minSensor = displayValue(ftParam.getRecovMinSensorValue(), recovEu);
    maxSensor = displayValue(ftParam.getRecovMaxSensorValue(), recovEu);
    minRamp = displayValue(ftParam.getRecovMinRampRate(), eu, true);
    maxRamp = displayValue(ftParam.getRecovMaxRampRate(), eu, true);
    setBack = displayValue(ftParam.getRecovSetbckRampRate(), eu, true);
    step = ftParam.getRecovStep();

    BGridPane pane = new BGridPane(2);

    recovEuFE = addEngineeringUnits(pane, recovEu);

    minSensorFE = addElement(pane, "flex.minRecSens", minSensor, getFacets(recovEu));

    maxSensorFE = addElement(pane, "flex.maxRecSens", maxSensor, getFacets(recovEu));

    minRampFE = addElement(pane, "flex.minRecRmp", minRamp, getFacets(eu, true));

    maxRampFE = addElement(pane, "flex.maxRecRmp", maxRamp, getFacets(eu, true));

    setBackFE = addElement(pane, "flex.intelSetback", setBack, getFacets(eu, true));

    stepFE = addElement(pane, "flex.recovStep", step, getBooleanFacets(ftParam, BFtParam.recovStep));

    return addBorder(pane, lex.getText("flex.recoveryHdr"));
  }

  private final BWidget makeMain()
  {
    action = ftConfig.getDirectReverse();
    bias = ftConfig.getZeroFifty();
    limit = ftParam.getAiLimitMode();
    // Only thrng and dlcBump go through displayValue; the gains, startup, deadband and delay
    // values are kept as the record holds them.
    thrng = displayValue(ftParam.getThrng(), eu, true);
    igain = ftParam.getIgain();
    dgain = ftParam.getDgain();
    dlcBump = displayValue(ftParam.getDlcBumpValue(), eu, true);
    startRamp = ftParam.getStartupRampTime();
    startOutput = ftParam.getStartupOutputValue();
    deadband = ftParam.getDeadband();
    dbDelay = ftParam.getDbdelay();

    //
    //  Top of Pane
    //

    BGridPane pane = new BGridPane(1);

    // This two-column grid holds control action, bias and analog limit; the one-column outer pane
    // stacks it above the four bordered sections that follow.
    BGridPane subPane0 = new BGridPane(2);
    actionFE = addElement(subPane0,
                          "flex.controlAction",
                          action,
                          getBooleanFacets(ftConfig, BFtConfig.directReverse));

    biasFE = addElement(subPane0,
                        "flex.bias",
                        bias,
                        getBooleanFacets(ftConfig, BFtConfig.zeroFifty));
    limitFE = addElement(subPane0, "flex.analogLimit", limit);

    pane.add(null, subPane0);

    //
    //  Loop Gain
    //

    loopGain = new BGridPane(4);

    // Two empty labels pad the four-column loop-gain grid after the throttling range, and
    // setEditable repeats this same layout when it rebuilds the grid.
    thrngFE = addElement(loopGain, "flex.throtRange", thrng, getFacets(eu, true));
    loopGain.add(null, new BLabel());
    loopGain.add(null, new BLabel());

    // For the sigma loop type, setEditable replaces these two editors with ones using PERCENT
    // facets.
    igainFE = addElement(loopGain, "flex.intgrTime", igain, SECONDS);

    dgainFE = addElement(loopGain, "flex.derivTime", dgain, SECONDS);

    pane.add(null, new BBorderPane(loopGain, new BLabel(lex.getText("flex.loopGainHdr")), BBorder.groove));

    //
    //  Demand Limit Control
    //

    BGridPane subPane2 = new BGridPane(4);
    dlcBumpFE = addElement(subPane2, "flex.setpointBump", dlcBump, getFacets(eu, true));
    pane.add(null, new BBorderPane(subPane2, new BLabel(lex.getText("flex.demandLimitHdr")), BBorder.groove));

    //
    //  Startup
    //

    BGridPane subPane3 = new BGridPane(4);
    // Startup ramp time and deadband delay use seconds facets with 0 and 65530 as limits; startup
    // output and deadband use percent facets with 0 and 100.
    startRampFE = addElement(subPane3, "flex.rampTime", startRamp, getFacets(BEngUnitsEnum.seconds, 0, 65530, 0));

    startOutputFE = addElement(subPane3, "flex.startValue", startOutput, getFacets(BEngUnitsEnum.percent, 0, 100, 0));
    pane.add(null, new BBorderPane(subPane3, new BLabel(lex.getText("flex.startupHdr")), BBorder.groove));

    //
    //  Deadband
    //

    BGridPane subPane4 = new BGridPane(4);
    deadbandFE = addElement(subPane4, "flex.percentTrotRng", deadband, getFacets(BEngUnitsEnum.percent, 0, 100, 0));
    dbDelayFE = addElement(subPane4, "flex.delayTime", dbDelay, getFacets(BEngUnitsEnum.seconds, 0, 65530, 0));
    pane.add(null, new BBorderPane(subPane4, new BLabel(lex.getText("flex.deadBandHdr")), BBorder.groove));

    return addBorder(pane, lex.getText("flex.mainHdr"));
  }

  private final BWidget makeAux()
  {
    auxDo = ftParam.getAuxDOContInter();
    minOnAux = ftParam.getAuxMinOnTime();
    minOffAux = ftParam.getAuxMinOffTime();

    BGridPane pane = new BGridPane(2);
    auxDoFE = addElement(pane, "flex.auxDO", auxDo, getBooleanFacets(ftParam, BFtParam.auxDOContInter));

    // The aux minimum times take their facets from the parameter record's own slot facets instead
    // of from getFacets.
    minOnAuxFE = addElement(pane, "flex.onTime", minOnAux, ftParam.getSlotFacets(BFtParam.auxMinOnTime));

    minOffAuxFE = addElement(pane, "flex.offTime", minOffAux, ftParam.getSlotFacets(BFtParam.auxMinOffTime));

    return addBorder(pane, lex.getText("flex.auxHdr"));
  }

  private final BWidget makeAlarms()
  {
    preDelay = ftParam.getSetpntPredelay();
    postDelay = ftParam.getSetpntPostdelay();
    deltaHi = displayValue(ftParam.getSetpntDeltaHi(), eu, true);
    deltaLow = displayValue(ftParam.getSetpntDeltaLo(), eu, true);

    BGridPane pane = new BGridPane(2);
    // Alarm delays use seconds facets with 0 and 65460 as limits, a lower upper bound than the
    // startup and deadband times.
    preDelayFE = addElement(pane, "flex.alarmPreDelay", preDelay, getFacets(BEngUnitsEnum.seconds, 0, 65460, 0));
    postDelayFE = addElement(pane, "flex.alarmPostDelay", postDelay, getFacets(BEngUnitsEnum.seconds, 0, 65460, 0));
    deltaHiFE = addElement(pane, "flex.alarmDeltaAbove", deltaHi, getFacets(eu, true));
    deltaLowFE = addElement(pane, "flex.alarmDeltaBelow", deltaLow, getFacets(eu, true));

    return addBorder(pane, lex.getText("flex.alarmsHdr"));
  }

  private final BWidget makeSequencer()
  {
    // Indices pair as 0–1 for N1 (X1, X2), 2–3 for N2 and 4–5 for N3. apply writes them back in
    // the same order, so this mapping must stay aligned in both places.
    seqx[0] = ftParam.getSeqX1N1();
    seqx[1] = ftParam.getSeqX2N1();
    seqx[2] = ftParam.getSeqX1N2();
    seqx[3] = ftParam.getSeqX2N2();
    seqx[4] = ftParam.getSeqX1N3();
    seqx[5] = ftParam.getSeqX2N3();

    seqy[0] = ftParam.getSeqY1N1();
    seqy[1] = ftParam.getSeqY2N1();
    seqy[2] = ftParam.getSeqY1N2();
    seqy[3] = ftParam.getSeqY2N2();
    seqy[4] = ftParam.getSeqY1N3();
    seqy[5] = ftParam.getSeqY2N3();

    // Three columns hold a row label, the X editor and the Y editor; the first row is an empty
    // corner cell followed by the two column headers.
    BGridPane pane = new BGridPane(3);
    pane.add(null, new BLabel());
    pane.add(null, new BLabel(lex.getText("flex.xPercent")));
    pane.add(null, new BLabel(lex.getText("flex.yPercent")));

    // The index picks a seqx/seqy pair, so this row edits N1's X1/Y1 and the next row edits N1's
    // X2/Y2.
    addSequence(pane, "flex.seq1HeatStart", 0, getFacets(BEngUnitsEnum.percent, 0, 100, 2));
    addSequence(pane, "flex.seq1HeatEnd", 1, getFacets(BEngUnitsEnum.percent, 0, 100, 2));
    addSequence(pane, "flex.seq2EconStart", 2, getFacets(BEngUnitsEnum.percent, 0, 100, 2));
    addSequence(pane, "flex.seq2EconEnd", 3, getFacets(BEngUnitsEnum.percent, 0, 100, 2));
    addSequence(pane, "flex.seq3CoolStart", 4, getFacets(BEngUnitsEnum.percent, 0, 100, 2));
    addSequence(pane, "flex.Seq3CoolEnd", 5, getFacets(BEngUnitsEnum.percent, 0, 100, 2));

    return addBorder(pane, lex.getText("flex.sequencerHdr"));
  }

  private final void addSequence(BGridPane pane,
                                 String id,
                                 int index,
                                 Context context)
  {
    // Editors are made with makeFor and loaded directly instead of through addElement, so each row
    // has one shared label and two editors: three cells, matching the grid's three columns.
    // initArrays must already have allocated both arrays.
    seqxFE[index] = BWbFieldEditor.makeFor(seqx[index]);
    seqyFE[index] = BWbFieldEditor.makeFor(seqy[index]);
    seqxFE[index].loadValue(seqx[index], context);
    seqyFE[index].loadValue(seqy[index], context);

    pane.add(null, new BLabel(lex.getText(id)));
    pane.add(null, seqxFE[index]);
    pane.add(null, seqyFE[index]);
  }

  private final BWidget makeStaging()
  {
    // Slot n of each array holds the parameter record's value with suffix n, for n from 0 to 3,
    // giving one set per staging tab.
    leadLag[0] = ftParam.getLeadLag0();
    leadLag[1] = ftParam.getLeadLag1();
    leadLag[2] = ftParam.getLeadLag2();
    leadLag[3] = ftParam.getLeadLag3();

    minOffTime[0] = ftParam.getMinOffTime0();
    minOffTime[1] = ftParam.getMinOffTime1();
    minOffTime[2] = ftParam.getMinOffTime2();
    minOffTime[3] = ftParam.getMinOffTime3();

    minOnTime[0] = ftParam.getMinOnTime0();
    minOnTime[1] = ftParam.getMinOnTime1();
    minOnTime[2] = ftParam.getMinOnTime2();
    minOnTime[3] = ftParam.getMinOnTime3();

    minISOnTime[0] = ftParam.getMinISOnTime0();
    minISOnTime[1] = ftParam.getMinISOnTime1();
    minISOnTime[2] = ftParam.getMinISOnTime2();
    minISOnTime[3] = ftParam.getMinISOnTime3();

    minISOffTime[0] = ftParam.getMinISOffTime0();
    minISOffTime[1] = ftParam.getMinISOffTime1();
    minISOffTime[2] = ftParam.getMinISOffTime2();
    minISOffTime[3] = ftParam.getMinISOffTime3();

    // A nested left-aligned tabbed pane, returned without addBorder because makeStagingTab gives
    // each inner tab its own border.
    BTabbedPane pane = new BTabbedPane(BAlign.left);

    makeStagingTab(pane, "flex.stagingTab1", 0);
    makeStagingTab(pane, "flex.stagingTab2", 1);
    makeStagingTab(pane, "flex.stagingTab3", 2);
    makeStagingTab(pane, "flex.stagingTab4", 3);

    return pane;
  }

  private final void makeStagingTab(BTabbedPane pane,
                                    String id,
                                    int index)
  {
    // The same localized text serves as both the tab title and the border caption.
    String label = lex.getText(id);

    BGridPane subPane = new BGridPane(2);
    leadLagFE[index] = addElement(subPane, "flex.leadLagSelect", leadLag[index]);

    // All four stage times use minutes facets with 0 and 254 as limits and 1 as the last argument,
    // where most other getFacets calls here pass 0.
    minOffTimeFE[index] = addElement(subPane, "flex.minOffTime", minOffTime[index], getFacets(BEngUnitsEnum.minutes, 0, 254, 1));

    minOnTimeFE[index] = addElement(subPane, "flex.minOnTime", minOnTime[index], getFacets(BEngUnitsEnum.minutes, 0, 254, 1));

    minISOnTimeFE[index] = addElement(subPane, "flex.intstageOnTime", minISOnTime[index], getFacets(BEngUnitsEnum.minutes, 0, 254, 1));

    minISOffTimeFE[index] = addElement(subPane, "flex.intstageOffTime", minISOffTime[index], getFacets(BEngUnitsEnum.minutes, 0, 254, 1));

    pane.addPane(label, addBorder(subPane, label));
  }

  private final BWidget addBorder(BWidget widget, String label)
  {
    // Wraps the content in a grooved, captioned border, then places it alone in a one-column grid,
    // which is the widget the tab receives.
    BBorderPane borderPane = new BBorderPane(widget, new BLabel(label), BBorder.groove);

    BGridPane temp = new BGridPane(1);
    temp.add(null, borderPane);
    temp.setStretchRow(2);
    return temp;
  }

  private final void setEngUnitLabels()
  {
    // Reloads only the editors whose facets depend on eu, resetEu or recovEu, using the values
    // readView just stored. A new unit-dependent field must be added here as well as to readView
    // and apply.
    occupiedFE.loadValue(occupied, getFacets(eu));
    standbyFE.loadValue(standby, getFacets(eu));
    unoccupiedFE.loadValue(unoccupied, getFacets(eu));
    zeroResetFE.loadValue(zeroReset, getFacets(resetEu));
    maxResetFE.loadValue(maxReset, getFacets(resetEu));
    maxAmountFE.loadValue(maxAmount, getFacets(eu, true));
    minSensorFE.loadValue(minSensor, getFacets(recovEu));
    maxSensorFE.loadValue(maxSensor, getFacets(recovEu));
    minRampFE.loadValue(minRamp, getFacets(eu, true));
    maxRampFE.loadValue(maxRamp, getFacets(eu, true));
    setBackFE.loadValue(setBack, getFacets(eu, true));
    thrngFE.loadValue(thrng, getFacets(eu, true));
    dlcBumpFE.loadValue(dlcBump, getFacets(eu, true));
    deltaHiFE.loadValue(deltaHi, getFacets(eu, true));
    deltaLowFE.loadValue(deltaLow, getFacets(eu, true));
  }


  protected void apply()
  {
    // Reads the editors with applyContext first so every field below holds the user's latest
    // input.
    readView(applyContext);

    ftConfig.setLoopType(algoType);
    ftParam.setOverridePriority(override);
    // Unit-dependent values pass through nativeValue with the same unit and flag arguments that
    // displayValue used when the tab was built.
    setPoints.setOccupied(nativeValue(occupied, eu));
    setPoints.setStandby(nativeValue(standby, eu));
    setPoints.setUnoccupied(nativeValue(unoccupied, eu));
    ftParam.setBypassTime(bypassTime);
    ftParam.setFlexOffUnocc(disUnocc);
    ftParam.setResetZeroSensorValue(nativeValue(zeroReset, resetEu));
    ftParam.setResetMaxSensorValue(nativeValue(maxReset, resetEu));
    ftParam.setResetMaxAmount(nativeValue(maxAmount, eu, true));
    ftParam.setRecovMinSensorValue(nativeValue(minSensor, recovEu));
    ftParam.setRecovMaxSensorValue(nativeValue(maxSensor, recovEu));
    ftParam.setRecovMinRampRate(nativeValue(minRamp, eu, true));
    ftParam.setRecovMaxRampRate(nativeValue(maxRamp, eu, true));
    ftParam.setRecovSetbckRampRate(nativeValue(setBack, eu, true));
    ftParam.setRecovStep(step);
    ftConfig.setDirectReverse(action);
    ftConfig.setZeroFifty(bias);
    ftParam.setAiLimitMode(limit);
    ftParam.setThrng(nativeValue(thrng, eu, true));
    ftParam.setIgain(igain);
    ftParam.setDgain(dgain);
    ftParam.setDlcBumpValue(nativeValue(dlcBump, eu, true));
    ftParam.setStartupRampTime(startRamp);
    ftParam.setStartupOutputValue(startOutput);
    ftParam.setDeadband(deadband);
    ftParam.setDbdelay(dbDelay);
    ftParam.setAuxDOContInter(auxDo);
    ftParam.setAuxMinOnTime(minOnAux);
    ftParam.setAuxMinOffTime(minOffAux);
    ftParam.setSetpntPredelay(preDelay);
    ftParam.setSetpntPostdelay(postDelay);
    ftParam.setSetpntDeltaHi(nativeValue(deltaHi, eu, true));
    ftParam.setSetpntDeltaLo(nativeValue(deltaLow, eu, true));

    // Same index mapping as makeSequencer: 0–1 for N1, 2–3 for N2, 4–5 for N3.
    ftParam.setSeqX1N1(seqx[0]);
    ftParam.setSeqX2N1(seqx[1]);
    ftParam.setSeqX1N2(seqx[2]);
    ftParam.setSeqX2N2(seqx[3]);
    ftParam.setSeqX1N3(seqx[4]);
    ftParam.setSeqX2N3(seqx[5]);

    ftParam.setSeqY1N1(seqy[0]);
    ftParam.setSeqY2N1(seqy[1]);
    ftParam.setSeqY1N2(seqy[2]);
    ftParam.setSeqY2N2(seqy[3]);
    ftParam.setSeqY1N3(seqy[4]);
    ftParam.setSeqY2N3(seqy[5]);

    ftParam.setLeadLag0(leadLag[0]);
    ftParam.setLeadLag1(leadLag[1]);
    ftParam.setLeadLag2(leadLag[2]);
    ftParam.setLeadLag3(leadLag[3]);

    ftParam.setMinOnTime0(minOnTime[0]);
    ftParam.setMinOnTime1(minOnTime[1]);
    ftParam.setMinOnTime2(minOnTime[2]);
    ftParam.setMinOnTime3(minOnTime[3]);

    ftParam.setMinOffTime0(minOffTime[0]);
    ftParam.setMinOffTime1(minOffTime[1]);
    ftParam.setMinOffTime2(minOffTime[2]);
    ftParam.setMinOffTime3(minOffTime[3]);

    ftParam.setMinISOnTime0(minISOnTime[0]);
    ftParam.setMinISOnTime1(minISOnTime[1]);
    ftParam.setMinISOnTime2(minISOnTime[2]);
    ftParam.setMinISOnTime3(minISOnTime[3]);

    ftParam.setMinISOffTime0(minISOffTime[0]);
    ftParam.setMinISOffTime1(minISOffTime[1]);
    ftParam.setMinISOffTime2(minISOffTime[2]);
    ftParam.setMinISOffTime3(minISOffTime[3]);

    // Only after every field is set on the working records is each one handed to its live record
    // through updateData, with false as the second argument; the BFlex is then marked stale.
    flex.getFtParam().updateData(ftParam, false);
    flex.getFtConfig().updateData(ftConfig, false);
    flex.getNciFlexSetPts().updateData(setPoints, false);
    flex.setStale(true);

    // The three unit choices are stored on the BFlex last, so the next widget built from it reads
    // them back through getEngineeringUnits and its reset and recovery counterparts.
    flex.setEngineeringUnits(eu);
    flex.setResetEngineeringUnits(resetEu);
    flex.setRecovEngineeringUnits(recovEu);
  }

  private final void readView(Context context)
  {
    // Units are read before everything else because setEngUnitLabels and apply rely on the updated
    // eu, resetEu and recovEu. Each call passes the editor, the current value and the context, and
    // its result replaces the field.
    eu = getEngUnits(euFE, eu, context);
    resetEu = getEngUnits(resetEuFE, resetEu, context);
    recovEu = getEngUnits(recovEuFE, recovEu, context);
    // getElementValue returns a general value, so each result is cast to the field's type; the
    // cast must match the type of value the editor was loaded with.
    algoType = (BLonEnum)getElementValue(algoTypeFE, algoType, context);
    override = (BLonBoolean)getElementValue(overrideFE, override, context);

    occupied = (BLonFloat)getElementValue(occupiedFE, occupied, context);
    standby = (BLonFloat)getElementValue(standbyFE, standby, context);
    unoccupied = (BLonFloat)getElementValue(unoccupiedFE, unoccupied, context);
    bypassTime = (BLonFloat)getElementValue(bypassTimeFE, bypassTime, context);
    disUnocc = (BLonBoolean)getElementValue(disUnoccFE, disUnocc, context);

    zeroReset = (BLonFloat)getElementValue(zeroResetFE, zeroReset, context);
    maxReset = (BLonFloat)getElementValue(maxResetFE, maxReset, context);
    maxAmount = (BLonFloat)getElementValue(maxAmountFE, maxAmount, context);

    minRamp = (BLonFloat)getElementValue(minRampFE, minRamp, context);
    maxRamp = (BLonFloat)getElementValue(maxRampFE, maxRamp, context);
    minSensor = (BLonFloat)getElementValue(minSensorFE, minSensor, context);
    maxSensor = (BLonFloat)getElementValue(maxSensorFE, maxSensor, context);
    setBack = (BLonFloat)getElementValue(setBackFE, setBack, context);
    step = (BLonBoolean)getElementValue(stepFE, step, context);

    action = (BLonBoolean)getElementValue(actionFE, action, context);
    bias = (BLonBoolean)getElementValue(biasFE, bias, context);
    limit = (BLonEnum)getElementValue(limitFE, limit, context);
    thrng = (BLonFloat)getElementValue(thrngFE, thrng, context);
    igain = (BLonFloat)getElementValue(igainFE, igain, context);
    dgain = (BLonFloat)getElementValue(dgainFE, dgain, context);
    dlcBump = (BLonFloat)getElementValue(dlcBumpFE, dlcBump, context);
    startRamp = (BLonFloat)getElementValue(startRampFE, startRamp, context);
    startOutput = (BLonFloat)getElementValue(startOutputFE, startOutput, context);
    deadband = (BLonFloat)getElementValue(deadbandFE, deadband, context);
    dbDelay = (BLonFloat)getElementValue(dbDelayFE, dbDelay, context);

    auxDo = (BLonBoolean)getElementValue(auxDoFE, auxDo, context);
    minOnAux = (BLonFloat)getElementValue(minOnAuxFE, minOnAux, context);
    minOffAux = (BLonFloat)getElementValue(minOffAuxFE, minOffAux, context);

    preDelay = (BLonFloat)getElementValue(preDelayFE, preDelay, context);
    postDelay = (BLonFloat)getElementValue(postDelayFE, postDelay, context);
    deltaHi = (BLonFloat)getElementValue(deltaHiFE, deltaHi, context);
    deltaLow = (BLonFloat)getElementValue(deltaLowFE, deltaLow, context);

    // The bounds 6 and 4 match the array sizes in initArrays and the number of sequencer rows and
    // staging tabs.
    for (int i = 0; i < 6; i++)
    {
      seqx[i] = (BLonFloat)getElementValue(seqxFE[i], seqx[i], context);
    }

    for (int i = 0; i < 6; i++)
    {
      seqy[i] = (BLonFloat)getElementValue(seqyFE[i], seqy[i], context);
    }

    for (int i = 0; i < 4; i++)
    {
      leadLag[i] = (BLonEnum)getElementValue(leadLagFE[i], leadLag[i], context);
    }

    for (int i = 0; i < 4; i++)
    {
      minOffTime[i] = (BLonFloat)getElementValue(minOffTimeFE[i], minOffTime[i], context);
    }

    for (int i = 0; i < 4; i++)
    {
      minOnTime[i] = (BLonFloat)getElementValue(minOnTimeFE[i], minOnTime[i], context);
    }

    for (int i = 0; i < 4; i++)
    {
      minISOnTime[i] = (BLonFloat)getElementValue(minISOnTimeFE[i], minISOnTime[i], context);
    }

    for (int i = 0; i < 4; i++)
    {
      minISOffTime[i] = (BLonFloat)getElementValue(minISOffTimeFE[i], minISOffTime[i], context);
    }
  }

  private final void setEditable()
  {
    // Only ordinals 1 and 2 rebuild loopGain; any other ordinal leaves it as built, and the flags
    // below then make every listed editor read-only.
    boolean pifEnable = false;
    boolean sigEnable = false;
    // loop type ordinal: 1 = PIF, 2 = sigma feed
    switch(algoType.getEnum().getOrdinal())
    {
      case 1 :
        pifEnable = true;
        // The whole loop-gain grid is cleared and refilled because its labels and facets differ by
        // loop type. The new editors replace the fields, so the read-only flags below apply to
        // them.
        loopGain.removeAll();
        thrngFE = addElement(loopGain, "flex.throtRange", thrng);
        loopGain.add(null, new BLabel());
        loopGain.add(null, new BLabel());
        igainFE = addElement(loopGain, "flex.intgrTime", igain, SECONDS);
        dgainFE = addElement(loopGain, "flex.derivTime", dgain, SECONDS);
        break;
      case 2 :
        sigEnable = true;
        loopGain.removeAll();
        // For sigma, the same three values appear as throttle drive, max drive and deadband, with
        // PERCENT facets on the last two.
        thrngFE = addElement(loopGain, "flex.throtDrive", thrng);
        loopGain.add(null, new BLabel());
        loopGain.add(null, new BLabel());
        igainFE = addElement(loopGain, "flex.maxDrive", igain, PERCENT);
        dgainFE = addElement(loopGain, "flex.deadBand", dgain, PERCENT);
        break;
      default :
        break;
    }

    boolean editable = false;

    // Example: for ordinal 0, both flags stay false and all eleven editors below become read-only;
    // for ordinal 2, eight become writable and three stay read-only.
    if (pifEnable || sigEnable)
    {
      editable = true;
    }

    thrngFE.setReadonly(!editable);
    igainFE.setReadonly(!editable);
    dgainFE.setReadonly(!editable);
    dlcBumpFE.setReadonly(!editable);
    actionFE.setReadonly(!editable);
    // Bias, deadband and deadband delay follow pifEnable alone, so they are writable only for
    // ordinal 1.
    biasFE.setReadonly(!pifEnable);
    limitFE.setReadonly(!editable);
    startRampFE.setReadonly(!editable);
    startOutputFE.setReadonly(!editable);
    deadbandFE.setReadonly(!pifEnable);
    dbDelayFE.setReadonly(!pifEnable);
  }

  public double getMyPreferredWidth() { return 500; }

////////////////////////////////////////////////////////////////
//  Instance Fields
////////////////////////////////////////////////////////////////

  private final void initArrays()
  {
    // Must run before any make method, since makeSequencer and makeStaging store into these arrays
    // by index.
    seqx = new BLonFloat[6];
    seqy = new BLonFloat[6];
    leadLag = new BLonEnum[4];
    minOffTime = new BLonFloat[4];
    minOnTime = new BLonFloat[4];
    minISOnTime = new BLonFloat[4];
    minISOffTime = new BLonFloat[4];

    seqxFE = new BWbFieldEditor[6];
    seqyFE = new BWbFieldEditor[6];
    leadLagFE = new BWbFieldEditor[4];
    minOffTimeFE = new BWbFieldEditor[4];
    minOnTimeFE = new BWbFieldEditor[4];
    minISOnTimeFE = new BWbFieldEditor[4];
    minISOffTimeFE = new BWbFieldEditor[4];
  }

  /**
   * The loop being edited. The constructor leases it and reads its records, and apply writes the
   * records and units back to it.
   */
  private BFlex flex;

  /**
   * Working records returned by copyData; the make methods read them, and apply writes into them
   * before passing them to updateData.
   */
  private BFtParam ftParam;
  private BFtConfig ftConfig;
  private BFlexSetPoints setPoints;

  // general tab
  private BLonEnum algoType;
  private BLonBoolean override;

  // setpoint tab
  private BLonFloat occupied;
  private BLonFloat standby;
  private BLonFloat unoccupied;
  private BLonFloat bypassTime;
  private BLonBoolean disUnocc;

  // reset tab
  private BLonFloat zeroReset;
  private BLonFloat maxReset;
  private BLonFloat maxAmount;

  // recovery tab
  private BLonFloat minRamp;
  private BLonFloat maxRamp;
  private BLonFloat minSensor;
  private BLonFloat maxSensor;
  private BLonFloat setBack;
  private BLonBoolean step;

  // main tab
  private BLonBoolean action;
  private BLonBoolean bias;
  private BLonEnum limit;
  private BLonFloat thrng;
  private BLonFloat igain;
  private BLonFloat dgain;
  private BLonFloat dlcBump;
  private BLonFloat startRamp;
  private BLonFloat startOutput;
  private BLonFloat deadband;
  private BLonFloat dbDelay;

  // aux tab
  private BLonBoolean auxDo;
  private BLonFloat minOnAux;
  private BLonFloat minOffAux;

  // alarms tab
  private BLonFloat preDelay;
  private BLonFloat postDelay;
  private BLonFloat deltaHi;
  private BLonFloat deltaLow;

  //sequencers tab
  private BLonFloat[] seqx;
  private BLonFloat[] seqy;

  //staging tab
  private BLonEnum[] leadLag;
  private BLonFloat[] minOffTime;
  private BLonFloat[] minOnTime;
  private BLonFloat[] minISOnTime;
  private BLonFloat[] minISOffTime;


  // general tab
  private BWbFieldEditor algoTypeFE;
  private BWbFieldEditor overrideFE;

  // setpoint tab
  private BWbFieldEditor occupiedFE;
  private BWbFieldEditor standbyFE;
  private BWbFieldEditor unoccupiedFE;
  private BWbFieldEditor bypassTimeFE;
  private BWbFieldEditor disUnoccFE;

  // reset tab
  private BWbFieldEditor zeroResetFE;
  private BWbFieldEditor maxResetFE;
  private BWbFieldEditor maxAmountFE;

  // recovery tab
  private BWbFieldEditor minSensorFE;
  private BWbFieldEditor maxSensorFE;
  private BWbFieldEditor minRampFE;
  private BWbFieldEditor maxRampFE;
  private BWbFieldEditor setBackFE;
  private BWbFieldEditor stepFE;

  // main tab
  private BWbFieldEditor actionFE;
  private BWbFieldEditor biasFE;
  private BWbFieldEditor limitFE;
  private BWbFieldEditor thrngFE;
  private BWbFieldEditor igainFE;
  private BWbFieldEditor dgainFE;
  private BWbFieldEditor dlcBumpFE;
  private BWbFieldEditor startRampFE;
  private BWbFieldEditor startOutputFE;
  private BWbFieldEditor deadbandFE;
  private BWbFieldEditor dbDelayFE;

  // aux tab
  private BWbFieldEditor auxDoFE;
  private BWbFieldEditor minOnAuxFE;
  private BWbFieldEditor minOffAuxFE;

  // alarms tab
  private BWbFieldEditor preDelayFE;
  private BWbFieldEditor postDelayFE;
  private BWbFieldEditor deltaHiFE;
  private BWbFieldEditor deltaLowFE;

  //sequencers tab
  private BWbFieldEditor[] seqxFE;
  private BWbFieldEditor[] seqyFE;

  //staging tab
  private BWbFieldEditor[] leadLagFE;
  private BWbFieldEditor[] minOffTimeFE;
  private BWbFieldEditor[] minOnTimeFE;
  private BWbFieldEditor[] minISOnTimeFE;
  private BWbFieldEditor[] minISOffTimeFE;

  /**
   * Kept as a field so setEditable can clear and refill the loop-gain section after construction.
   */
  private BGridPane loopGain;
  /**
   * Units for the set points and for every value handled with the true flag; read from the BFlex
   * in makeSetpoint and stored back in apply.
   */
  private BEngUnitsEnum eu;
  private BWbFieldEditor euFE;
  /**
   * Units for the two reset sensor values only.
   */
  private BEngUnitsEnum resetEu;
  private BWbFieldEditor resetEuFE;
  /**
   * Units for the two recovery sensor values only.
   */
  private BEngUnitsEnum recovEu;
  private BWbFieldEditor recovEuFE;


  public BFlexCfgWidget(BFlex flex)
  {
    // Must come first because makeSequencer and makeStaging store into these arrays.
    initArrays();
    // Leases the BFlex with the largest int value before any of its records are read.
    flex.lease(Integer.MAX_VALUE);
    this.flex = flex;

    // The widget edits the objects copyData returns, and apply passes them back through
    // updateData.
    ftParam = (BFtParam)this.flex.getFtParam().copyData();
    ftConfig = (BFtConfig)this.flex.getFtConfig().copyData();
    setPoints = (BFlexSetPoints)this.flex.getNciFlexSetPts().copyData();

    BTabbedPane master = new BTabbedPane(BAlign.left);

    // Tab order matters beyond layout: makeSetpoint sets eu, which makeReset, makeRecovery,
    // makeMain and makeAlarms read.
    master.addPane(lex.getText("flex.generalTab"), makeGeneral());
    master.addPane(lex.getText("flex.setpointTab"), makeSetpoint());
    master.addPane(lex.getText("flex.resetTab"), makeReset());
    master.addPane(lex.getText("flex.recoveryTab"), makeRecovery());
    master.addPane(lex.getText("flex.mainTab"), makeMain());
    master.addPane(lex.getText("flex.auxTab"), makeAux());
    master.addPane(lex.getText("flex.alarmsTab"), makeAlarms());
    master.addPane(lex.getText("flex.sequencerTab"), makeSequencer());
    master.addPane(lex.getText("flex.stagingTab"), makeStaging());

    setTop(master);

    // Runs once after all tabs exist, since it needs loopGain and the main-tab editors; after
    // that, update calls it only when the loop type changes.
    setEditable();

    // Only the loop-type editor and the three unit editors are linked to configChanged; these are
    // the inputs that reshape other editors through setEditable and setEngUnitLabels.
    linkTo("lkik", algoTypeFE, BWbFieldEditor.pluginModified, configChanged);
    linkTo("lkeu", euFE, BWbFieldEditor.pluginModified, configChanged);
    linkTo("lkeuRes", resetEuFE, BWbFieldEditor.pluginModified, configChanged);
    linkTo("lkeuRec", recovEuFE, BWbFieldEditor.pluginModified, configChanged);
  }
}
