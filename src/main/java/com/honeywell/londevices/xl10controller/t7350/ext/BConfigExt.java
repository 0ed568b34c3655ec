package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * T7350 Configuration Type
 */
public class BConfigExt
    extends BAbstractExt
{
 ////////////////////////////////////////////////////////////////
// Property Declarations
////////////////////////////////////////////////////////////////

  /**
   * @see #getRvalveHeat
   * @see #setRvalveHeat
   */
  public static final Property rvalveHeat = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:7|precision=i:0|max=f:1.0|len=i:1|type=s:ub"));

  /**
   * T7350 Get rvalveHeat value
   *  
   * @return Property rvalveHeat
   */
  public BLonFloat getRvalveHeat() { return (BLonFloat)get(rvalveHeat); }
  
  /**
   * T7350 Set rvalveHeat value
   *  
   * @param v Data type to be set
   */
  public void setRvalveHeat(BLonFloat v) { set(rvalveHeat, v, null); }
  
  /**
   * @see #getHeatPump
   * @see #setHeatPump
   */
  public static final Property heatPump = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:6|precision=i:0|max=f:1.0|len=i:1|type=s:ub"));

  /**
   * T7350 Get heatPump value
   *  
   * @return Property heatPump
   */
  public BLonFloat getHeatPump() { return (BLonFloat)get(heatPump); }
  
  /**
   * T7350 Set heatPump value
   *  
   * @param v Data type to be set
   */
  public void setHeatPump(BLonFloat v) { set(heatPump, v, null); }
  
  /**
   * @see #getClock24
   * @see #setClock24
   */
  public static final Property clock24 = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1.0|len=i:1|type=s:ub"));

  /**
   * T7350 Get clock24 value
   *  
   * @return Property clock24
   */
  public BLonFloat getClock24() { return (BLonFloat)get(clock24); }
  
  /**
   * T7350 Set clock24 value
   *  
   * @param v Data type to be set
   */
  public void setClock24(BLonFloat v) { set(clock24, v, null); }
  
  /**
   * @see #getDisplayC
   * @see #setDisplayC
   */
  public static final Property displayC = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:1.0|len=i:1|type=s:ub"));

  /**
   * T7350 Get displayC value
   *  
   * @return Property displayC
   */
  public BLonFloat getDisplayC() { return (BLonFloat)get(displayC); }
  
  /**
   * T7350 Set displayC value
   *  
   * @param v Data type to be set
   */
  public void setDisplayC(BLonFloat v) { set(displayC, v, null); }
  
  /**
   * @see #getKeyPadLockout
   * @see #setKeyPadLockout
   */
  public static final Property keyPadLockout = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:2|precision=i:0|max=f:2.0|len=i:2|type=s:ub"));

  /**
   * T7350 Get keyPadLockout value
   *  
   * @return Property keyPadLockout
   */
  public BLonFloat getKeyPadLockout() { return (BLonFloat)get(keyPadLockout); }
  
  /**
   * T7350 Set keyPadLockout value
   *  
   * @param v Data type to be set
   */
  public void setKeyPadLockout(BLonFloat v) { set(keyPadLockout, v, null); }
  
  /**
   * @see #getSpaceSensor
   * @see #setSpaceSensor
   */
  public static final Property spaceSensor = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:2.0|len=i:2|type=s:ub"));

  /**
   * T7350 Get spaceSensor value
   *  
   * @return Property spaceSensor
   */
  public BLonFloat getSpaceSensor() { return (BLonFloat)get(spaceSensor); }
  
  /**
   * T7350 Set spaceSensor value
   *  
   * @param v Data type to be set
   */
  public void setSpaceSensor(BLonFloat v) { set(spaceSensor, v, null); }
  
  /**
   * @see #getAntAuthHeatAndCool
   * @see #setAntAuthHeatAndCool
   */
  public static final Property antAuthHeatAndCool = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:7|precision=i:0|max=f:1.0|byt=i:1|len=i:1|type=s:ub"));

  /**
   * T7350 Get antAuthHeatAndCool value
   *  
   * @return Property antAuthHeatAndCool
   */
  public BLonFloat getAntAuthHeatAndCool() { return (BLonFloat)get(antAuthHeatAndCool); }
  
  /**
   * T7350 Set antAuthHeatAndCool value
   *  
   * @param v Data type to be set
   */
  public void setAntAuthHeatAndCool(BLonFloat v) { set(antAuthHeatAndCool, v, null); }
  
  /**
   * @see #getRemoteSetPoint
   * @see #setRemoteSetPoint
   */
  public static final Property remoteSetPoint = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:6|precision=i:0|max=f:1.0|byt=i:1|len=i:1|type=s:ub"));

  /**
   * T7350 Get remoteSetPoint value
   *  
   * @return Property remoteSetPoint
   */
  public BLonFloat getRemoteSetPoint() { return (BLonFloat)get(remoteSetPoint); }
  
  /**
   * T7350 Set remoteSetPoint value
   *  
   * @param v Data type to be set
   */
  public void setRemoteSetPoint(BLonFloat v) { set(remoteSetPoint, v, null); }
  
  /**
   * @see #getCoolDrctnRvrsd
   * @see #setCoolDrctnRvrsd
   */
  public static final Property coolDrctnRvrsd = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1.0|byt=i:1|len=i:1|type=s:ub"));

  /**
   * T7350 Get coolDrctnRvrsd value
   *  
   * @return Property coolDrctnRvrsd
   */
  public BLonFloat getCoolDrctnRvrsd() { return (BLonFloat)get(coolDrctnRvrsd); }
  
  /**
   * T7350 Set coolDrctnRvrsd value
   *  
   * @param v Data type to be set
   */
  public void setCoolDrctnRvrsd(BLonFloat v) { set(coolDrctnRvrsd, v, null); }
  
  /**
   * @see #getHeatDrctnRvrsd
   * @see #setHeatDrctnRvrsd
   */
  public static final Property heatDrctnRvrsd = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:1.0|byt=i:1|len=i:1|type=s:ub"));

  /**
   * T7350 Get heatDrctnRvrsd value
   *  
   * @return Property heatDrctnRvrsd
   */
  public BLonFloat getHeatDrctnRvrsd() { return (BLonFloat)get(heatDrctnRvrsd); }
  
  /**
   * T7350 Set heatDrctnRvrsd value
   *  
   * @param v Data type to be set
   */
  public void setHeatDrctnRvrsd(BLonFloat v) { set(heatDrctnRvrsd, v, null); }
  
  /**
   * @see #getDLCBump
   * @see #setDLCBump
   */
  public static final Property dLCBump = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:10.0|byt=i:1|len=i:4|type=s:ub"));

  /**
   * T7350 Get dLCBump value
   *  
   * @return Property dLCBump
   */
  public BLonFloat getDLCBump() { return (BLonFloat)get(dLCBump); }
  
  /**
   * T7350 Set dLCBump value
   *  
   * @param v Data type to be set
   */
  public void setDLCBump(BLonFloat v) { set(dLCBump, v, null); }
  
  /**
   * @see #getSeqStartDelay
   * @see #setSeqStartDelay
   */
  public static final Property SeqStartDelay = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:150.0|resolution=f:10.0|byt=i:2|len=i:4|type=s:ub"));

  /**
   * T7350 Get SeqStartDelay value
   *  
   * @return Property SeqStartDelay
   */
  public BLonFloat getSeqStartDelay() { return (BLonFloat)get(SeqStartDelay); }
  
  /**
   * T7350 Set SeqStartDelay value
   *  
   * @param v Data type to be set
   */
  public void setSeqStartDelay(BLonFloat v) { set(SeqStartDelay, v, null); }
  
  /**
   * @see #getAnticAuthority
   * @see #setAnticAuthority
   */
  public static final Property anticAuthority = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:2.0|bit=i:0|precision=i:0|max=f:15.0|byt=i:2|len=i:4|type=s:ub"));

  /**
   * T7350 Get anticAuthority value
   *  
   * @return Property anticAuthority
   */
  public BLonFloat getAnticAuthority() { return (BLonFloat)get(anticAuthority); }
  
  /**
   * T7350 Set anticAuthority value
   *  
   * @param v Data type to be set
   */
  public void setAnticAuthority(BLonFloat v) { set(anticAuthority, v, null); }
  
  /**
   * @see #getUnused3
   * @see #setUnused3
   */
  public static final Property unused3 = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:7|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get unused3 value
   *  
   * @return Property unused3
   */
  public BLonFloat getUnused3() { return (BLonFloat)get(unused3); }
  
  /**
   * T7350 Set unused3 value
   *  
   * @param v Data type to be set
   */
  public void setUnused3(BLonFloat v) { set(unused3, v, null); }
  
  /**
   * @see #getDehumidReheat
   * @see #setDehumidReheat
   */
  public static final Property dehumidReheat = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:6|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get dehumidReheat value
   *  
   * @return Property dehumidReheat
   */
  public BLonFloat getDehumidReheat() { return (BLonFloat)get(dehumidReheat); }
  
  /**
   * T7350 Set dehumidReheat value
   *  
   * @param v Data type to be set
   */
  public void setDehumidReheat(BLonFloat v) { set(dehumidReheat, v, null); }
  
  /**
   * @see #getDehumidReset
   * @see #setDehumidReset
   */
  public static final Property dehumidReset = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get dehumidReset value
   *  
   * @return Property dehumidReset
   */
  public BLonFloat getDehumidReset() { return (BLonFloat)get(dehumidReset); }
  
  /**
   * T7350 Set dehumidReset value
   *  
   * @param v Data type to be set
   */
  public void setDehumidReset(BLonFloat v) { set(dehumidReset, v, null); }
  
  /**
   * @see #getDehumidMinON
   * @see #setDehumidMinON
   */
  public static final Property dehumidMinON = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get dehumidMinON value
   *  
   * @return Property dehumidMinON
   */
  public BLonFloat getDehumidMinON() { return (BLonFloat)get(dehumidMinON); }
  
  /**
   * T7350 Set dehumidMinON value
   *  
   * @param v Data type to be set
   */
  public void setDehumidMinON(BLonFloat v) { set(dehumidMinON, v, null); }
  
  /**
   * @see #getEnableDAHiLimit
   * @see #setEnableDAHiLimit
   */
  public static final Property enableDAHiLimit = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:3|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get enableDAHiLimit value
   *  
   * @return Property enableDAHiLimit
   */
  public BLonFloat getEnableDAHiLimit() { return (BLonFloat)get(enableDAHiLimit); }
  
  /**
   * T7350 Set enableDAHiLimit value
   *  
   * @param v Data type to be set
   */
  public void setEnableDAHiLimit(BLonFloat v) { set(enableDAHiLimit, v, null); }
  
  /**
   * @see #getEnableDALoLimit
   * @see #setEnableDALoLimit
   */
  public static final Property enableDALoLimit = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:2|precision=i:0|max=f:1.0|byt=i:3|len=i:1|type=s:ub"));

  /**
   * T7350 Get enableDALoLimit value
   *  
   * @return Property enableDALoLimit
   */
  public BLonFloat getEnableDALoLimit() { return (BLonFloat)get(enableDALoLimit); }
  
  /**
   * T7350 Set enableDALoLimit value
   *  
   * @param v Data type to be set
   */
  public void setEnableDALoLimit(BLonFloat v) { set(enableDALoLimit, v, null); }
  
  /**
   * @see #getHumiditySensor
   * @see #setHumiditySensor
   */
  public static final Property humiditySensor = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:3.0|byt=i:3|len=i:2|type=s:ub"));

  /**
   * T7350 Get humiditySensor value
   *  
   * @return Property humiditySensor
   */
  public BLonFloat getHumiditySensor() { return (BLonFloat)get(humiditySensor); }
  
  /**
   * T7350 Set humiditySensor value
   *  
   * @param v Data type to be set
   */
  public void setHumiditySensor(BLonFloat v) { set(humiditySensor, v, null); }
  
  /**
   * @see #getCoolLockOut
   * @see #setCoolLockOut
   */
  public static final Property coolLockOut = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:7|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get coolLockOut value
   *  
   * @return Property coolLockOut
   */
  public BLonFloat getCoolLockOut() { return (BLonFloat)get(coolLockOut); }
  
  /**
   * T7350 Set coolLockOut value
   *  
   * @param v Data type to be set
   */
  public void setCoolLockOut(BLonFloat v) { set(coolLockOut, v, null); }
  
  /**
   * @see #getHeatLockOut
   * @see #setHeatLockOut
   */
  public static final Property heatLockOut = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:6|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get heatLockOut value
   *  
   * @return Property heatLockOut
   */
  public BLonFloat getHeatLockOut() { return (BLonFloat)get(heatLockOut); }
  
  /**
   * T7350 Set heatLockOut value
   *  
   * @param v Data type to be set
   */
  public void setHeatLockOut(BLonFloat v) { set(heatLockOut, v, null); }
  
  /**
   * @see #getExtendFanCool
   * @see #setExtendFanCool
   */
  public static final Property extendFanCool = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get extendFanCool value
   *  
   * @return Property extendFanCool
   */
  public BLonFloat getExtendFanCool() { return (BLonFloat)get(extendFanCool); }
  
  /**
   * T7350 Set extendFanCool value
   *  
   * @param v Data type to be set
   */
  public void setExtendFanCool(BLonFloat v) { set(extendFanCool, v, null); }
  
  /**
   * @see #getExtendFanHeat
   * @see #setExtendFanHeat
   */
  public static final Property extendFanHeat = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get extendFanHeat value
   *  
   * @return Property extendFanHeat
   */
  public BLonFloat getExtendFanHeat() { return (BLonFloat)get(extendFanHeat); }
  
  /**
   * T7350 Set extendFanHeat value
   *  
   * @param v Data type to be set
   */
  public void setExtendFanHeat(BLonFloat v) { set(extendFanHeat, v, null); }
  
  /**
   * @see #getFanOnHeat
   * @see #setFanOnHeat
   */
  public static final Property fanOnHeat = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:3|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get fanOnHeat value
   *  
   * @return Property fanOnHeat
   */
  public BLonFloat getFanOnHeat() { return (BLonFloat)get(fanOnHeat); }
  
  /**
   * T7350 Set fanOnHeat value
   *  
   * @param v Data type to be set
   */
  public void setFanOnHeat(BLonFloat v) { set(fanOnHeat, v, null); }
  
  /**
   * @see #getDischAirSensor
   * @see #setDischAirSensor
   */
  public static final Property dischAirSensor = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:2|precision=i:0|max=f:1.0|byt=i:4|len=i:1|type=s:ub"));

  /**
   * T7350 Get dischAirSensor value
   *  
   * @return Property dischAirSensor
   */
  public BLonFloat getDischAirSensor() { return (BLonFloat)get(dischAirSensor); }
  
  /**
   * T7350 Set dischAirSensor value
   *  
   * @param v Data type to be set
   */
  public void setDischAirSensor(BLonFloat v) { set(dischAirSensor, v, null); }
  
  /**
   * @see #getODAirSensor
   * @see #setODAirSensor
   */
  public static final Property oDAirSensor = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:2.0|byt=i:4|len=i:2|type=s:ub"));

  /**
   * T7350 Get oDAirSensor value
   *  
   * @return Property oDAirSensor
   */
  public BLonFloat getODAirSensor() { return (BLonFloat)get(oDAirSensor); }
  
  /**
   * T7350 Set oDAirSensor value
   *  
   * @param v Data type to be set
   */
  public void setODAirSensor(BLonFloat v) { set(oDAirSensor, v, null); }
  
  /**
   * @see #getOccSensor
   * @see #setOccSensor
   */
  public static final Property occSensor = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:6|precision=i:0|max=f:2.0|byt=i:5|len=i:2|type=s:ub"));

  /**
   * T7350 Get occSensor value
   *  
   * @return Property occSensor
   */
  public BLonFloat getOccSensor() { return (BLonFloat)get(occSensor); }
  
  /**
   * T7350 Set occSensor value
   *  
   * @param v Data type to be set
   */
  public void setOccSensor(BLonFloat v) { set(occSensor, v, null); }
  
  /**
   * @see #getTempDispOffset
   * @see #setTempDispOffset
   */
  public static final Property tempDispOffset = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:3|precision=i:0|max=f:7.0|byt=i:5|len=i:3|type=s:ub"));

  /**
   * T7350 Get tempDispOffset value
   *  
   * @return Property tempDispOffset
   */
  public BLonFloat getTempDispOffset() { return (BLonFloat)get(tempDispOffset); }
  
  /**
   * T7350 Set tempDispOffset value
   *  
   * @param v Data type to be set
   */
  public void setTempDispOffset(BLonFloat v) { set(tempDispOffset, v, null); }
  
  /**
   * @see #getTempOvrdTime
   * @see #setTempOvrdTime
   */
  public static final Property tempOvrdTime = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:1.0|bit=i:0|precision=i:0|max=f:8.0|byt=i:5|len=i:3|type=s:ub"));

  /**
   * T7350 Get tempOvrdTime value
   *  
   * @return Property tempOvrdTime
   */
  public BLonFloat getTempOvrdTime() { return (BLonFloat)get(tempOvrdTime); }
  
  /**
   * T7350 Set tempOvrdTime value
   *  
   * @param v Data type to be set
   */
  public void setTempOvrdTime(BLonFloat v) { set(tempOvrdTime, v, null); }
  
  /**
   * @see #getUnused1
   * @see #setUnused1
   */
  public static final Property unused1 = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:7.0|byt=i:6|len=i:3|type=s:ub"));

  /**
   * T7350 Get unused1 value
   *  
   * @return Property unused1
   */
  public BLonFloat getUnused1() { return (BLonFloat)get(unused1); }
  
  /**
   * T7350 Set unused1 value
   *  
   * @param v Data type to be set
   */
  public void setUnused1(BLonFloat v) { set(unused1, v, null); }
  
  /**
   * @see #getCoolResponse
   * @see #setCoolResponse
   */
  public static final Property coolResponse = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:4|precision=i:0|max=f:1.0|byt=i:6|len=i:1|type=s:ub"));

  /**
   * T7350 Get coolResponse value
   *  
   * @return Property coolResponse
   */
  public BLonFloat getCoolResponse() { return (BLonFloat)get(coolResponse); }
  
  /**
   * T7350 Set coolResponse value
   *  
   * @param v Data type to be set
   */
  public void setCoolResponse(BLonFloat v) { set(coolResponse, v, null); }
  
  /**
   * @see #getHeatResponse
   * @see #setHeatResponse
   */
  public static final Property heatResponse = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:2|precision=i:0|max=f:3.0|byt=i:6|len=i:2|type=s:ub"));

  /**
   * T7350 Get heatResponse value
   *  
   * @return Property heatResponse
   */
  public BLonFloat getHeatResponse() { return (BLonFloat)get(heatResponse); }
  
  /**
   * T7350 Set heatResponse value
   *  
   * @param v Data type to be set
   */
  public void setHeatResponse(BLonFloat v) { set(heatResponse, v, null); }
  
  /**
   * @see #getAuxOpMode
   * @see #setAuxOpMode
   */
  public static final Property auxOpMode = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:3.0|byt=i:6|len=i:2|type=s:ub"));

  /**
   * T7350 Get auxOpMode value
   *  
   * @return Property auxOpMode
   */
  public BLonFloat getAuxOpMode() { return (BLonFloat)get(auxOpMode); }
  
  /**
   * T7350 Set auxOpMode value
   *  
   * @param v Data type to be set
   */
  public void setAuxOpMode(BLonFloat v) { set(auxOpMode, v, null); }
  
  /**
   * @see #getT7771
   * @see #setT7771
   */
  public static final Property t7771 = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:7|precision=i:0|max=f:1.0|byt=i:7|len=i:1|type=s:ub"));

  /**
   * T7350 Get t7771 value
   *  
   * @return Property t7771
   */
  public BLonFloat getT7771() { return (BLonFloat)get(t7771); }
  
  /**
   * T7350 Set t7771 value
   *  
   * @param v Data type to be set
   */
  public void setT7771(BLonFloat v) { set(t7771, v, null); }
  
  /**
   * @see #getAuxHeatStgs
   * @see #setAuxHeatStgs
   */
  public static final Property auxHeatStgs = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:2.0|byt=i:7|len=i:2|type=s:ub"));

  /**
   * T7350 Get auxHeatStgs value
   *  
   * @return Property auxHeatStgs
   */
  public BLonFloat getAuxHeatStgs() { return (BLonFloat)get(auxHeatStgs); }
  
  /**
   * T7350 Set auxHeatStgs value
   *  
   * @param v Data type to be set
   */
  public void setAuxHeatStgs(BLonFloat v) { set(auxHeatStgs, v, null); }
  
  /**
   * @see #getMaxHeatStgs
   * @see #setMaxHeatStgs
   */
  public static final Property maxHeatStgs = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:3|precision=i:0|max=f:3.0|byt=i:7|len=i:2|type=s:ub"));

  /**
   * T7350 Get maxHeatStgs value
   *  
   * @return Property maxHeatStgs
   */
  public BLonFloat getMaxHeatStgs() { return (BLonFloat)get(maxHeatStgs); }
  
  /**
   * T7350 Set maxHeatStgs value
   *  
   * @param v Data type to be set
   */
  public void setMaxHeatStgs(BLonFloat v) { set(maxHeatStgs, v, null); }
  
  /**
   * @see #getMaxCoolStgs
   * @see #setMaxCoolStgs
   */
  public static final Property maxCoolStgs = newProperty(0, BLonFloat.DEFAULT ,makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:4.0|byt=i:7|len=i:3|type=s:ub"));

  /**
   * T7350 Get maxCoolStgs value
   *  
   * @return Property maxCoolStgs
   */
  public BLonFloat getMaxCoolStgs() { return (BLonFloat)get(maxCoolStgs); }
  
  /**
   * T7350 Set maxCoolStgs value
   *  
   * @param v Data type to be set
   */
  public void setMaxCoolStgs(BLonFloat v) { set(maxCoolStgs, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  static Class bConfigExtClass;

  /**
   * TYPE
   * Constant for returning class definition
   */
  public static final Type TYPE;
  /**
   * Static fields are initialized in textual order, so every property above, and its makeFacets
   * call, is created before TYPE is loaded. A bad facet string aborts the class load here. The
   * facets place each value in the parent's byte array using byt, bit and len. For example,
   * dLCBump has byt=1, bit=0, len=4 and max=10, while SeqStartDelay has byt=2, bit=4, len=4 and
   * max=150 in steps of its resolution, 10, so the four bits hold 0 to 15 tens of seconds.
   * Entries without byt, such as rvalveHeat with bit=7 and len=1, hold the first byte.
   * Each entry uses type ub with precision 0. Where min and max are given, they bound the value.
   * For example, anticAuthority runs from 2 to 15, and a two-bit field such as keyPadLockout stops
   * at 2. When you add or move a property, keep its byt, bit and len from overlapping a neighbour,
   * or toNetBytes and fromNetBytes will mix the fields.
   */
  static
  {
    // Uses this class's own classForName, which has the same behaviour as the one in BAbstractExt.
    // The array descriptor is reduced to BConfigExt itself.
    TYPE = Sys.loadType(bConfigExtClass != null ? bConfigExtClass : (bConfigExtClass = classForName("[Lcom.honeywell.londevices.xl10controller.t7350.ext.BConfigExt;", false)));
  }
  
  /**
   * Type : Return slot class definition
   */
  public Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Convenience Methods
////////////////////////////////////////////////////////////////
 
  /**
   * Load a class by name; for an array type name, returns its component class
   * unless aryType is set.
   */
  static Class classForName(String className, boolean aryType)
  {
    // This static method hides the package-private one in BAbstractExt and behaves the same way.
    // With aryType false, an array name yields its component class.
    try
    {
      Class clazz = Class.forName(className);
      // A non-array name with aryType false returns null here, because getComponentType of a
      // non-array class is null.
      if(!aryType)
        clazz = clazz.getComponentType();
      return(clazz);
    }
    catch(ClassNotFoundException cnfe)
    {
      String s = cnfe.getMessage();
      // Turns ClassNotFoundException into NoClassDefFoundError, so the TYPE initializer fails when
      // the class is missing.
      throw new NoClassDefFoundError(s);
    }
  }
}
