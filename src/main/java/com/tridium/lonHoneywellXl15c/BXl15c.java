/*
 * Models one LonWorks controller in the station: static Property slots declare its network
 * variables, config properties and wizard settings, and overrides of the inherited upload,
 * download and config-write hooks guard those transfers. A transfer check first runs the license
 * routine, then (for downloads) validates floating output pairs, then the inherited check, and
 * last doCheck. doCheck refuses to go on while the nviInUse marker is nonzero and otherwise sets
 * it; the matching end hook sets it back to 0. A bit set in lof records which Lon object ids are
 * registered, and static tables give each object type index its class, maximum count and first id.
 */
package com.tridium.lonHoneywellXl15c;

import com.honeywell.londevices.xl10controller.BHoneywellDevice;
import com.tridium.lonHoneywellXl15c.datatypes.BAiCntData;
import com.tridium.lonHoneywellXl15c.datatypes.BAlarm;
import com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog;
import com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS;
import com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus;
import com.tridium.lonHoneywellXl15c.datatypes.BAoFactoryCal;
import com.tridium.lonHoneywellXl15c.datatypes.BCalCntData;
import com.tridium.lonHoneywellXl15c.datatypes.BCounterConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BCounterEnable;
import com.tridium.lonHoneywellXl15c.datatypes.BDiSensorImage;
import com.tridium.lonHoneywellXl15c.datatypes.BDoConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BErrorLog;
import com.tridium.lonHoneywellXl15c.datatypes.BFactoryTestIn;
import com.tridium.lonHoneywellXl15c.datatypes.BFactoryTestOut;
import com.tridium.lonHoneywellXl15c.datatypes.BHwAppVersion;
import com.tridium.lonHoneywellXl15c.datatypes.BHwInUse;
import com.tridium.lonHoneywellXl15c.datatypes.BHwName;
import com.tridium.lonHoneywellXl15c.datatypes.BPgmId;
import com.tridium.lonHoneywellXl15c.enums.BDoKindEnum;

import javax.baja.license.FeatureNotLicensedException;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.datatypes.BProgramId;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.lonworks.enums.BLonObjectRequestEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
 * Honeywell XL15C LonWorks device.
 */
public class BXl15c extends BHoneywellDevice
{
////////////////////////////////////////////////////////////////
// Constant definitions
////////////////////////////////////////////////////////////////

  /**
   * Program ID of this device.
   */
  public static final BProgramId Xl15cPid =
    BProgramId.make(
      new byte[] { (byte)0x80, 0x00, 0x0c, 0x52, 0x00, 0x03, 0x04, 0x1e });

  /**
   * Default device data is built from the Xl15cPid constant declared above, so every new instance
   * starts with that program ID.
   */
  public static final Property deviceData = newProperty(8, new BDeviceData(Xl15cPid, true, true, true, 0, 15, 0, true), null);

////////////////////////////////////////////////////////////////
// Wizard properties
////////////////////////////////////////////////////////////////
  /**
   * Slot:{@code  XML file}
   * File used by wizard to configure logical model.
   */
  public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/Empty.lnml"), null);

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /**
   * Slot: {@code  Mode}
   * Object request mode, defaults to <b><code>rqNormal</code></b>.
   */
  public static final Property mode = newProperty(4, BLonObjectRequestEnum.rqNormal, null);

  /**
   * Most inputs (nviRequest, nviInUse, nviFactoryTest, the counter enables and presets,
   * nviCascadeIn, nviDelayedResp) are declared with flag value 1024, while the inputs nviFilePos
   * and nviFileReq are declared with 0.
   */
  public static final Property nviRequest = newProperty(1024, new BNetworkVariable(0, 92, 0, 1, 0, BLonNvDirection.input), null);

  /**
   * Outputs of a built-in numeric type pass that int (here 93) as the second argument;
   * device-specific outputs further down pass a data instance such as new BAlarm() in its place.
   */
  public static final Property nvoStatus = newProperty(0, new BNetworkVariable(1, 93, 0, 2, 0, BLonNvDirection.output), null);

  /**
   * The three timing configs share type code 107 at object scope; this one has the string "0" and
   * no default array, while the two below have "1-50" and a one-element float default.
   */
  public static final Property nciNodeSendT = newProperty(0, new BNetworkConfig(2, 107, 49, BModifyFlags.DEFAULT, BLonConfigScope.object, "0"), null);

  /**
   * Defaults to 300.0, against 55.0 for nciFPCSendT below.
   */
  public static final Property nciFPCRcvT = newProperty(0, new BNetworkConfig(3, 107, 48, BModifyFlags.DEFAULT, BLonConfigScope.object, "1-50", new float[] { 300.0f }), null);

  public static final Property nciFPCSendT = newProperty(0, new BNetworkConfig(4, 107, 49, BModifyFlags.DEFAULT, BLonConfigScope.object, "1-50", new float[] { 55.0f }), null);

  /**
   * Slot:{@code  nroPgmVer}
   * Program Version.
   */
  public static final Property nroPgmVer = newProperty(1, new BNetworkVariable(5, new BPgmId(), 0, 9, 1, BLonNvDirection.output), null);

  public static final Property nciDeviceName = newProperty(0, new BNetworkConfig(6, new BHwName(), 0, BModifyFlags.DEFAULT, BLonConfigScope.object, "0"), null);

  public static final Property nciApplVer = newProperty(0, new BNetworkConfig(7, new BHwAppVersion(), 0, BModifyFlags.DEFAULT, BLonConfigScope.object, "0"), null);

  /**
   * Slot:{@code  nviInUse}
   * In-use marker; nonzero while a tool is working on the device.
   */
  public static final Property nviInUse = newProperty(1024, new BNetworkVariable(8, new BHwInUse(), 0, 10, 0, BLonNvDirection.input), null);

  public static final Property nvoAlarm = newProperty(0, new BNetworkVariable(9, new BAlarm(), 0, 11, 0, BLonNvDirection.output), null);

  public static final Property nvoAlarmStatus = newProperty(0, new BNetworkVariable(10, new BAlarmStatus(), 0, 12, 1, BLonNvDirection.output), null);

  public static final Property nvoAlarmLog = newProperty(0, new BNetworkVariable(11, new BAlarmLog(), 0, 13, 1, BLonNvDirection.output), null);

  public static final Property nvoErrorLog = newProperty(0, new BNetworkVariable(12, new BErrorLog(), 0, 14, 1, BLonNvDirection.output), null);

  public static final Property nvoFileStatus = newProperty(0, new BNetworkVariable(13, 74, 0, 6, 0, BLonNvDirection.output), null);

  public static final Property nviFilePos = newProperty(0, new BNetworkVariable(14, 90, 0, 7, 0, BLonNvDirection.input), null);

  public static final Property nviFileReq = newProperty(0, new BNetworkVariable(15, 73, 0, 5, 0, BLonNvDirection.input), null);

  /**
   * The raw and filtered counts share BAiCntData, so both outputs carry the same structure.
   */
  public static final Property nvoAICnt = newProperty(0, new BNetworkVariable(16, new BAiCntData(), 0, 15, 1, BLonNvDirection.output), null);

  public static final Property nvoAIFilteredCnt = newProperty(0, new BNetworkVariable(17, new BAiCntData(), 0, 16, 1, BLonNvDirection.output), null);

  public static final Property nvoDISensor = newProperty(0, new BNetworkVariable(34, new BDiSensorImage(), 0, 25, 1, BLonNvDirection.output), null);

  /**
   * The only config declared with BModifyFlags.mfgOnly; every other config in this class uses
   * BModifyFlags.DEFAULT.
   */
  public static final Property nciAOFactoryCal = newProperty(0, new BNetworkConfig(35, new BAoFactoryCal(), 0, BModifyFlags.mfgOnly, BLonConfigScope.object, "0"), null);

  public static final Property nviFactoryTest = newProperty(1024, new BNetworkVariable(36, new BFactoryTestIn(), 0, 26, 0, BLonNvDirection.input), null);

  public static final Property nvoFactoryTest = newProperty(0, new BNetworkVariable(37, new BFactoryTestOut(), 0, 27, 1, BLonNvDirection.output), null);

  public static final Property nvoCalCnt = newProperty(0, new BNetworkVariable(38, new BCalCntData(), 0, 28, 0, BLonNvDirection.output), null);

  public static final Property nvoAlarmNotifyS = newProperty(0, new BNetworkVariable(39, new BAlarmNotifyS(), 0, 29, 0, BLonNvDirection.output), null);

  public static final Property nvoOdTemp = newProperty(0, new BNetworkVariable(41, 105, 0, 30, 0, BLonNvDirection.output), null);

  public static final Property nvoOdHum = newProperty(0, new BNetworkVariable(43, 81, 0, 31, 0, BLonNvDirection.output), null);

  /**
   * Enables and presets come in 1/2 pairs matching nvoCounter1 and nvoCounter2; the presets and
   * counters share numeric type code 8.
   */
  public static final Property nviCounterEnable1 = newProperty(1024, new BNetworkVariable(180, new BCounterEnable(), 0, 70, 0, BLonNvDirection.input), null);

  public static final Property nviCounterEnable2 = newProperty(1024, new BNetworkVariable(181, new BCounterEnable(), 0, 71, 0, BLonNvDirection.input), null);

  public static final Property nviCounterPreset1 = newProperty(1024, new BNetworkVariable(182, 8, 0, 72, 0, BLonNvDirection.input), null);

  public static final Property nviCounterPreset2 = newProperty(1024, new BNetworkVariable(183, 8, 0, 73, 0, BLonNvDirection.input), null);

  public static final Property nvoCounter1 = newProperty(0, new BNetworkVariable(184, 8, 0, 74, 1, BLonNvDirection.output), null);

  public static final Property nvoCounter2 = newProperty(0, new BNetworkVariable(185, 8, 0, 75, 1, BLonNvDirection.output), null);

  /**
   * The cascade input and output share type code 28.
   */
  public static final Property nviCascadeIn = newProperty(1024, new BNetworkVariable(289, 28, 0, 79, 0, BLonNvDirection.input), null);

  public static final Property nvoCascadeOut = newProperty(0, new BNetworkVariable(290, 28, 0, 80, 0, BLonNvDirection.output), null);

  public static final Property nvoSensorOcc1 = newProperty(0, new BNetworkVariable(309, 109, 0, 81, 0, BLonNvDirection.output), null);

  public static final Property nvoSensorOcc2 = newProperty(0, new BNetworkVariable(310, 109, 0, 82, 0, BLonNvDirection.output), null);

  public static final Property nviDelayedResp = newProperty(1024, new BNetworkVariable(353, 107, 0, 107, 0, BLonNvDirection.input), null);

  /**
   * Shares type code 105 with nvoOdTemp.
   */
  public static final Property nvoDATemp = newProperty(0, new BNetworkVariable(364, 105, 0, 117, 0, BLonNvDirection.output), null);

  /**
   * counterConfig and objectName are BConfigParameter rather than BNetworkConfig; counterConfig is
   * the only node-scoped item, as every other config here uses BLonConfigScope.object.
   */
  public static final Property counterConfig = newProperty(0, new BConfigParameter(new BCounterConfig(), 6624, 32, BModifyFlags.DEFAULT, BLonConfigScope.node, ""), null);

  /**
   * Reuses BHwName, the same data type as nciDeviceName.
   */
  public static final Property objectName = newProperty(0, new BConfigParameter(new BHwName(), 6816, 18, BModifyFlags.DEFAULT, BLonConfigScope.object, "0"), null);

////////////////////////////////////////////////////////////////
// Property accessors
////////////////////////////////////////////////////////////////

  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }
  /**
   * Like every accessor below, the setter passes a null context, and each getter casts get(...) to
   * the slot's declared class, so a value of another class in that slot makes the getter throw
   * ClassCastException.
   */
  public void setXmlFile(BOrd ord) { set(xmlFile, ord, null); }

  public BEnum getMode() { return (BEnum)get(mode); }
  public void setMode(BEnum be) { set(mode, be, null); }

  public BNetworkVariable getNviRequest() { return (BNetworkVariable)get(nviRequest); }
  public void setNviRequest(BNetworkVariable variable) { set(nviRequest, variable, null); }

  public BNetworkVariable getNvoStatus() { return (BNetworkVariable)get(nvoStatus); }
  public void setNvoStatus(BNetworkVariable variable) { set(nvoStatus, variable, null); }

  public BNetworkConfig getNciNodeSendT() { return (BNetworkConfig)get(nciNodeSendT); }
  public void setNciNodeSendT(BNetworkConfig config) { set(nciNodeSendT, config, null); }

  public BNetworkConfig getNciFPCRcvT() { return (BNetworkConfig)get(nciFPCRcvT); }
  public void setNciFPCRcvT(BNetworkConfig config) { set(nciFPCRcvT, config, null); }

  public BNetworkConfig getNciFPCSendT() { return (BNetworkConfig)get(nciFPCSendT); }
  public void setNciFPCSendT(BNetworkConfig config) { set(nciFPCSendT, config, null); }

  public BNetworkVariable getNroPgmVer() { return (BNetworkVariable)get(nroPgmVer); }
  public void setNroPgmVer(BNetworkVariable variable) { set(nroPgmVer, variable, null); }

  public BNetworkConfig getNciDeviceName() { return (BNetworkConfig)get(nciDeviceName); }
  public void setNciDeviceName(BNetworkConfig config) { set(nciDeviceName, config, null); }

  public BNetworkConfig getNciApplVer() { return (BNetworkConfig)get(nciApplVer); }
  public void setNciApplVer(BNetworkConfig config) { set(nciApplVer, config, null); }

  public BNetworkVariable getNviInUse() { return (BNetworkVariable)get(nviInUse); }
  public void setNviInUse(BNetworkVariable variable) { set(nviInUse, variable, null); }

  public BNetworkVariable getNvoAlarm() { return (BNetworkVariable)get(nvoAlarm); }
  public void setNvoAlarm(BNetworkVariable variable) { set(nvoAlarm, variable, null); }

  public BNetworkVariable getNvoAlarmStatus() { return (BNetworkVariable)get(nvoAlarmStatus); }
  public void setNvoAlarmStatus(BNetworkVariable variable) { set(nvoAlarmStatus, variable, null); }

  public BNetworkVariable getNvoAlarmLog() { return (BNetworkVariable)get(nvoAlarmLog); }
  public void setNvoAlarmLog(BNetworkVariable variable) { set(nvoAlarmLog, variable, null); }

  public BNetworkVariable getNvoErrorLog() { return (BNetworkVariable)get(nvoErrorLog); }
  public void setNvoErrorLog(BNetworkVariable variable) { set(nvoErrorLog, variable, null); }

  public BNetworkVariable getNvoFileStatus() { return (BNetworkVariable)get(nvoFileStatus); }
  public void setNvoFileStatus(BNetworkVariable variable) { set(nvoFileStatus, variable, null); }

  public BNetworkVariable getNviFilePos() { return (BNetworkVariable)get(nviFilePos); }
  public void setNviFilePos(BNetworkVariable variable) { set(nviFilePos, variable, null); }

  public BNetworkVariable getNviFileReq() { return (BNetworkVariable)get(nviFileReq); }
  public void setNviFileReq(BNetworkVariable variable) { set(nviFileReq, variable, null); }

  public BNetworkVariable getNvoAICnt() { return (BNetworkVariable)get(nvoAICnt); }
  public void setNvoAICnt(BNetworkVariable variable) { set(nvoAICnt, variable, null); }

  public BNetworkVariable getNvoAIFilteredCnt() { return (BNetworkVariable)get(nvoAIFilteredCnt); }
  public void setNvoAIFilteredCnt(BNetworkVariable variable) { set(nvoAIFilteredCnt, variable, null); }

  public BNetworkVariable getNvoDISensor() { return (BNetworkVariable)get(nvoDISensor); }
  public void setNvoDISensor(BNetworkVariable variable) { set(nvoDISensor, variable, null); }

  public BNetworkConfig getNciAOFactoryCal() { return (BNetworkConfig)get(nciAOFactoryCal); }
  public void setNciAOFactoryCal(BNetworkConfig config) { set(nciAOFactoryCal, config, null); }

  public BNetworkVariable getNviFactoryTest() { return (BNetworkVariable)get(nviFactoryTest); }
  public void setNviFactoryTest(BNetworkVariable variable) { set(nviFactoryTest, variable, null); }

  public BNetworkVariable getNvoFactoryTest() { return (BNetworkVariable)get(nvoFactoryTest); }
  public void setNvoFactoryTest(BNetworkVariable variable) { set(nvoFactoryTest, variable, null); }

  public BNetworkVariable getNvoCalCnt() { return (BNetworkVariable)get(nvoCalCnt); }
  public void setNvoCalCnt(BNetworkVariable variable) { set(nvoCalCnt, variable, null); }

  public BNetworkVariable getNvoAlarmNotifyS() { return (BNetworkVariable)get(nvoAlarmNotifyS); }
  public void setNvoAlarmNotifyS(BNetworkVariable variable) { set(nvoAlarmNotifyS, variable, null); }

  public BNetworkVariable getNvoOdTemp() { return (BNetworkVariable)get(nvoOdTemp); }
  public void setNvoOdTemp(BNetworkVariable variable) { set(nvoOdTemp, variable, null); }

  public BNetworkVariable getNvoOdHum() { return (BNetworkVariable)get(nvoOdHum); }
  public void setNvoOdHum(BNetworkVariable variable) { set(nvoOdHum, variable, null); }

  public BNetworkVariable getNviCounterEnable1() { return (BNetworkVariable)get(nviCounterEnable1); }
  public void setNviCounterEnable1(BNetworkVariable variable) { set(nviCounterEnable1, variable, null); }

  public BNetworkVariable getNviCounterEnable2() { return (BNetworkVariable)get(nviCounterEnable2); }
  public void setNviCounterEnable2(BNetworkVariable variable) { set(nviCounterEnable2, variable, null); }

  public BNetworkVariable getNviCounterPreset1() { return (BNetworkVariable)get(nviCounterPreset1); }
  public void setNviCounterPreset1(BNetworkVariable variable) { set(nviCounterPreset1, variable, null); }

  public BNetworkVariable getNviCounterPreset2() { return (BNetworkVariable)get(nviCounterPreset2); }
  public void setNviCounterPreset2(BNetworkVariable variable) { set(nviCounterPreset2, variable, null); }

  public BNetworkVariable getNvoCounter1() { return (BNetworkVariable)get(nvoCounter1); }
  public void setNvoCounter1(BNetworkVariable variable) { set(nvoCounter1, variable, null); }

  public BNetworkVariable getNvoCounter2() { return (BNetworkVariable)get(nvoCounter2); }
  public void setNvoCounter2(BNetworkVariable variable) { set(nvoCounter2, variable, null); }

  public BNetworkVariable getNviCascadeIn() { return (BNetworkVariable)get(nviCascadeIn); }
  public void setNviCascadeIn(BNetworkVariable variable) { set(nviCascadeIn, variable, null); }

  public BNetworkVariable getNvoCascadeOut() { return (BNetworkVariable)get(nvoCascadeOut); }
  public void setNvoCascadeOut(BNetworkVariable variable) { set(nvoCascadeOut, variable, null); }

  public BNetworkVariable getNvoSensorOcc1() { return (BNetworkVariable)get(nvoSensorOcc1); }
  public void setNvoSensorOcc1(BNetworkVariable variable) { set(nvoSensorOcc1, variable, null); }

  public BNetworkVariable getNvoSensorOcc2() { return (BNetworkVariable)get(nvoSensorOcc2); }
  public void setNvoSensorOcc2(BNetworkVariable variable) { set(nvoSensorOcc2, variable, null); }

  public BNetworkVariable getNviDelayedResp() { return (BNetworkVariable)get(nviDelayedResp); }
  public void setNviDelayedResp(BNetworkVariable variable) { set(nviDelayedResp, variable, null); }

  public BNetworkVariable getNvoDATemp() { return (BNetworkVariable)get(nvoDATemp); }
  public void setNvoDATemp(BNetworkVariable variable) { set(nvoDATemp, variable, null); }

  public BConfigParameter getCounterConfig() { return (BConfigParameter)get(counterConfig); }
  public void setCounterConfig(BConfigParameter parameter) { set(counterConfig, parameter, null); }

  public BConfigParameter getObjectName() { return (BConfigParameter)get(objectName); }
  public void setObjectName(BConfigParameter parameter) { set(objectName, parameter, null); }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  public static final Action learn = newAction(0, null);

  /**
   * Invoking the action dispatches, by the framework's action naming convention, to doLearn below.
   */
  public void learn() { invoke(learn, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BXl15c.class);

  public Type getType() { return TYPE; }

  /**
   * Ensure both Open &amp; Close tags on floating actuators are provided,
   * and copy the open output's motor speed and sync setting to the close output.
   */
  private final void checkFloatingDoPairs()
  {
    // One holder per end of each floating pair; a later match in the scan overwrites an earlier
    // one, so with duplicate kinds only the last matching output is used.
    BDigitalOut float1Open  = null;
    BDigitalOut float1Close = null;
    BDigitalOut float2Open  = null;
    BDigitalOut float2Close = null;

    // Every registered Lon object is scanned, but only BDigitalOut instances are read, and each
    // one's DoConfig data must be a BDoConfig or the cast throws.
    BLonObject[] objs = getLonObjects();
    for (int i=0; i<objs.length; ++i)
    {
      BLonObject obj = objs[i];
      if ( obj instanceof BDigitalOut )
      {
        BDigitalOut dor = (BDigitalOut)obj;
        BDoConfig dc = (BDoConfig)dor.getDoConfig().getData();
        // An output has one kind, so it fills at most one holder; outputs of any other kind are
        // ignored.
        if (dc.getDoKind().getEnum().equals(BDoKindEnum.float1Open)) float1Open = dor;
        if (dc.getDoKind().getEnum().equals(BDoKindEnum.float1Close)) float1Close = dor;
        if (dc.getDoKind().getEnum().equals(BDoKindEnum.float2Open)) float2Open = dor;
        if (dc.getDoKind().getEnum().equals(BDoKindEnum.float2Close)) float2Close = dor;
      }
    }
    // All four pair checks run before any copying, so one incomplete pair aborts with nothing
    // copied. The key is close.err when only Open exists and open.err when only Close exists, and
    // the argument names the pair.
    if (float1Open!=null && float1Close==null)
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName() , "xl15c.float.pair.close.err", new Object[] {"float1"});
    if (float1Open==null && float1Close!=null)
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName() , "xl15c.float.pair.open.err", new Object[] {"float1"});
    if (float2Open!=null && float2Close==null)
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName() , "xl15c.float.pair.close.err", new Object[] {"float2"});
    if (float2Open==null && float2Close!=null)
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName() , "xl15c.float.pair.open.err", new Object[] {"float2"});

    // With both ends present, the close output's motorSpeed and syncOnReset are overwritten from
    // the open output under the lonNoWrite context, so edits made to those two fields on the close
    // output are replaced.
    if (float1Open!=null && float1Close!=null)
    {
      BDoConfig open =  (BDoConfig)float1Open.getDoConfig().getData();
      BDoConfig close =  (BDoConfig)float1Close.getDoConfig().getData();
      close.set(BDoConfig.motorSpeed, open.getMotorSpeed(), BLonNetwork.lonNoWrite);
      close.set(BDoConfig.syncOnReset, open.getSyncOnReset(), BLonNetwork.lonNoWrite);
    }

    // Same copy for the second pair; a device with neither pair configured passes through
    // unchanged.
    if (float2Open!=null && float2Close!=null)
    {
      BDoConfig open =  (BDoConfig)float2Open.getDoConfig().getData();
      BDoConfig close =  (BDoConfig)float2Close.getDoConfig().getData();
      close.set(BDoConfig.motorSpeed, open.getMotorSpeed(), BLonNetwork.lonNoWrite);
      close.set(BDoConfig.syncOnReset, open.getSyncOnReset(), BLonNetwork.lonNoWrite);
    }
  }


  /**
   * Clears the license settings; throws if the workbench license type is empty.
   */
  private final void checkForActionBinding()
  {
    // equalsIgnoreCase("") is true only for the empty string, so this branch runs exactly when the
    // workbench license type is empty.
    if ( getWorkbenchLicenseType().equalsIgnoreCase("") )
    {
      setWorkbenchLicenseType("");
      setStationLicenseType("");
      setProductFeature(false);
      throw new FeatureNotLicensedException("Action Binding");
    }
    // Both branches clear the same three settings, so after any call both license types are empty
    // and the product feature is false; the branches differ only in whether
    // FeatureNotLicensedException is thrown.
    setWorkbenchLicenseType("");
    setStationLicenseType("");
    setProductFeature(false);
  }

  /**
   * Lon object types by object type index; index 5 (spare) has no type.
   */
  public Type[] getObjectTypes()
  {
    // Indices follow the SBC_OBJECT_* constants, so ot[i] is the class for object type i and pairs
    // with maxCounts[i]; the array has OBJECT_TYPE_COUNT (18) entries.
    Type ot[] = new Type[OBJECT_TYPE_COUNT];
    ot[0]  = BFlex.TYPE;
    ot[1]  = BStartStop.TYPE;
    ot[2]  = BLogic.TYPE;
    ot[3]  = BAnalogIn.TYPE;
    ot[4]  = BAnalogOut.TYPE;
    ot[6]  = BMathFunction.TYPE;
    ot[7]  = BRemoteAi.TYPE;
    ot[8]  = BPollPoint.TYPE;
    ot[9]  = BSetPoint.TYPE;
    ot[10] = BNetworkIn.TYPE;
    ot[11] = BDigitalIn.TYPE;
    ot[12] = BDigitalOut.TYPE;
    ot[13] = BRemoteDi.TYPE;
    ot[14] = BRemoteCmd.TYPE;
    ot[15] = BDigFreeCmd.TYPE;
    ot[16] = BNetworkOut.TYPE;
    ot[17] = BFloatingAo.TYPE;
    return ot;
  }

  // Lon object flags mark which object ids are in use.
  public BBitSet getLonObjectFlags() { return lof; }
  /**
   * Uses objectId directly as a bit position in lof.
   */
  public boolean isObjectIdInUse( int objectId ) { return lof.getBit(objectId); }
  public void registerLonObject( BLonObject lo )
  {
    // The value make returns is assigned back to lof rather than changing lof through a setter, so
    // the field must be reassigned on every change.
    lof = lof.make(lof, lo.getObjectId(), true );
    // refreshNvList runs after each flag change, on registration and on removal alike.
    refreshNvList();
  }
  /**
   * Clearing an id that was never set still rebuilds the flags and refreshes the NV list.
   */
  public void unregisterLonObject( BLonObject lo )
  {
    lof = lof.make(lof, lo.getObjectId(), false );
    refreshNvList();
  }

  /**
   * Submit a learn job for this device after checking its state
   * and marking it in use.
   */
  public void doLearn()
  {
    // checkState runs before doCheck, so a failing state check throws without touching the in-use
    // marker; doCheck then throws if the marker is already nonzero, and the job is created only
    // after both pass.
    checkState();
    doCheck();
    // The job gets this device's Lon network and the device itself, and is submitted with a null
    // context.
    new BXl15cLearnJob(getLonNetwork(), this).submit(null);
  }

  @Override
  public void checkUpload()
  {
    // Any exception from the license routine, FeatureNotLicensedException included, is printed and
    // replaced by a LocalizableRuntimeException, so super.checkUpload and doCheck are skipped and
    // the in-use marker is left as it was.
    try
    {
      checkForActionBinding();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new LocalizableRuntimeException(this.getType().getModule().getModuleName(), "Action binding not allowed");
    }
    // The inherited check runs before doCheck, so if it throws the device is not marked in use.
    super.checkUpload();
    doCheck();
  }

  @Override
  public void checkDownload()
  {
    try
    {
      // Same license guard as checkUpload; the floating pair check then runs before
      // super.checkDownload, so an incomplete pair stops the download before the inherited check
      // or doCheck runs.
      checkForActionBinding();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new LocalizableRuntimeException(this.getType().getModule().getModuleName(), "Action binding not allowed");
    }
    checkFloatingDoPairs();
    super.checkDownload();
    // doCheck is last, so the in-use marker is set only after every other check has passed.
    doCheck();
  }

  @Override
  public void endUpload()
  {
    super.endUpload();
    // Clearing the marker here releases the device that doCheck claimed in checkUpload.
    setInUseNumber(0);
  }

  @Override
  public void endDownload()
  {
    super.endDownload();
    // Releases the marker claimed in checkDownload.
    setInUseNumber(0);
  }

  @Override
  public void beginConfigWrite()
  {
    super.beginConfigWrite();
    // Config writes skip the license routine; the marker is claimed after the inherited begin step
    // and released in endConfigWrite.
    doCheck();
  }

  @Override
  public void endConfigWrite()
  {
    super.endConfigWrite();
    setInUseNumber(0);
  }

  /**
   * Throws if the device is already in use, otherwise marks it in use.
   */
  private final void doCheck()
  {
    // Any nonzero value counts as in use, not just IN_USE_NUMBER; on a nonzero value this throws
    // before writing anything.
    if (getInUseNumber()!=0) throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), "xl15c.inuse");
    // Claiming stores IN_USE_NUMBER, and the end hooks store 0 to release.
    setInUseNumber(IN_USE_NUMBER);
  }

  /**
   * The int is stored as a BLonFloat; both values used here, 10804 and 0, are exactly
   * representable as floats.
   */
  private final void setInUseNumber(int i) { ((BHwInUse)getNviInUse().getData()).setInUse(BLonFloat.make(i)); }
  private final int getInUseNumber()
  {
    BNetworkVariable nv = getNviInUse();
    // The forced read comes before getData, so the in-use test runs on the data after that read.
    nv.doForceRead();
    return ((BHwInUse)nv.getData()).getInUse().getInt();
  }

  /**
   * Value written by doCheck to claim the device; the check itself only tests for nonzero.
   */
  private static final int IN_USE_NUMBER            = 10804;

  // Lon object types
  public static final int SBC_OBJECT_FLEX           = 0;
  public static final int SBC_OBJECT_START_STOP     = 1;
  public static final int SBC_OBJECT_LOGIC          = 2;
  public static final int SBC_OBJECT_AI             = 3;
  public static final int SBC_OBJECT_AO             = 4;
  public static final int SBC_OBJECT_SPARE          = 5;
  public static final int SBC_OBJECT_MATH           = 6;
  public static final int SBC_OBJECT_REMOTE_AI      = 7;
  public static final int SBC_OBJECT_POLL_POINT     = 8;
  public static final int SBC_OBJECT_SET_POINT      = 9;
  public static final int SBC_OBJECT_NETWORK_IN     = 10;
  public static final int SBC_OBJECT_DIGITAL_IN     = 11;
  public static final int SBC_OBJECT_DIGITAL_OUT    = 12;
  public static final int SBC_OBJECT_REMOTE_DI      = 13;
  public static final int SBC_OBJECT_REMOTE_CMD     = 14;
  public static final int SBC_OBJECT_DIG_FREE_CMD   = 15;
  public static final int SBC_OBJECT_NETWORK_OUT    = 16;
  public static final int SBC_OBJECT_FLOATING_AO    = 17;
  /**
   * Equals maxCounts.length and sizes the getObjectTypes array, so adding a type means extending
   * both tables and this count together.
   */
  public static final int OBJECT_TYPE_COUNT         = 18;

  // Maximum number of each object.
  public static final int FLEX_COUNT         = 10;
  public static final int START_STOP_COUNT   = 8;
  public static final int LOGIC_COUNT        = 32;
  public static final int AI_COUNT           = 8;
  public static final int AO_COUNT           = 6;
  /**
   * Reserves 2 ids for type 5 even though getObjectTypes gives it no class, so every later block
   * is shifted by 2.
   */
  public static final int SPARE_COUNT        = 2;
  public static final int MATH_COUNT         = 30;
  public static final int REMOTE_AI_COUNT    = 3;
  public static final int POLL_POINT_COUNT   = 20;
  public static final int SET_POINT_COUNT    = 40;
  public static final int NETWORK_IN_COUNT   = 1;
  public static final int DIGITAL_IN_COUNT   = 8;
  public static final int DIGITAL_OUT_COUNT  = 8;
  public static final int REMOTE_DI_COUNT    = 12;
  public static final int REMOTE_CMD_COUNT   = 24;
  public static final int DIG_FREE_CMD_COUNT = 24;
  public static final int NETWORK_OUT_COUNT  = 1;
  public static final int FLOATING_AO_COUNT  = 2;

  /**
   * Indexed by object type; getFirstObjectIdForType sums these into contiguous id blocks, so
   * changing any count moves the first id of every later type.
   */
  public static int maxCounts[] =
  {
    FLEX_COUNT,         // 0
    START_STOP_COUNT,   // 1
    LOGIC_COUNT,        // 2
    AI_COUNT,           // 3
    AO_COUNT,           // 4
    SPARE_COUNT,        // 5
    MATH_COUNT,         // 6
    REMOTE_AI_COUNT,    // 7
    POLL_POINT_COUNT,   // 8
    SET_POINT_COUNT,    // 9
    NETWORK_IN_COUNT,   // 10
    DIGITAL_IN_COUNT,   // 11
    DIGITAL_OUT_COUNT,  // 12
    REMOTE_DI_COUNT,    // 13
    REMOTE_CMD_COUNT,   // 14
    DIG_FREE_CMD_COUNT, // 15
    NETWORK_OUT_COUNT,  // 16
    FLOATING_AO_COUNT   // 17
  };

  // Object ids start at 1 and are allocated in blocks by object type.
  public static int   getFirstObjectIdForType( int objectType )
  {
    // Only types above 18 return -1. Type 18 passes, sums every block (239 ids) and returns 240,
    // one past the last id, and a negative type skips the loop and returns 1.
    if ( objectType>maxCounts.length ) return -1;
    int count = 1;
    // Example: type 3 (AI) gives 1 + 10 + 8 + 32 = 51, so AI ids run from 51 to 58; type 12
    // (digital out) gives 1 + 168 = 169, so those ids run from 169 to 176.
    for (int i=0; i<objectType; ++i) count += maxCounts[i];
    return count;
  }
  public static int   getMaxCountForType( int objectType )
  {
    // Uses >=, so 18 returns -1; a negative type is not checked, and the array index throws
    // ArrayIndexOutOfBoundsException.
    if ( objectType>=maxCounts.length ) return -1;
    return maxCounts[objectType];
  }

  /**
   * Registered object ids as bits; set empty by the constructor and afterwards only reassigned by
   * registerLonObject and unregisterLonObject.
   */
  private BBitSet lof;
  private void clearLonObjectFlags() { lof = BBitSet.EMPTY; }
  /**
   * Flags start empty, so every id starts unset until registerLonObject sets it.
   */
  public BXl15c() { clearLonObjectFlags(); }

  public void descendantsStarted() throws Exception
  {
    // The inherited start-up runs first, then the device data's alias table gets offset 365; this
    // repeats each time descendants start.
    super.descendantsStarted();
    getDeviceData().getAliasTable().setAliasOffset(365);
  }
}
