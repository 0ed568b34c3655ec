package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BLeadLagEnum;
import com.tridium.lonHoneywellXl15c.enums.BLimitSelectEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * Structured LonWorks data value whose properties are created through newProperty in declaration
 * order. Moving, inserting or removing a property may change how the value lines up with the
 * device's encoding. Each property's facets carry its element type and range. The u8 fields are
 * limited to 0 to 254 in steps of 1, the u16 fields to the stated maximum, and f32 fields carry no
 * range. The three bb booleans share the same first two facet arguments and differ only in the
 * third (0x00, 0x01, 0x02), so each must keep its own third value.
 */
public class BFtParam
  extends BLonData
{
  ////////////////////////////////////////////////////////////////
  // auxDOContInter
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>auxDOContInter</code> property.
   * Continuous=0, Intermittent=1
   * @see #getAuxDOContInter
   * @see #setAuxDOContInter
   */
  public static final Property auxDOContInter =
    newProperty(0, BLonBoolean.DEFAULT,
      BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 0x00, 0x01, null),
                   BFacets.makeBoolean("Intermittent", "Continuous")));

  /**
   * Get the <code>auxDOContInter</code> property.
   * Continuous=0, Intermittent=1
   * @see #auxDOContInter
   */
  public BLonBoolean getAuxDOContInter() { return (BLonBoolean)get(auxDOContInter); }

  /**
   * Set the <code>auxDOContInter</code> property.
   * Continuous=0, Intermittent=1
   * @see #auxDOContInter
   */
  public void setAuxDOContInter(BLonBoolean v) { set(auxDOContInter, (BLonBoolean)v, null); }

  ////////////////////////////////////////////////////////////////
  // overridePriority
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>overridePriority</code> property.
   * NetworkWins=0, LastOneInWins=1
   * @see #getOverridePriority
   * @see #setOverridePriority
   */
  public static final Property overridePriority =
    newProperty(0, BLonBoolean.DEFAULT,
      BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 0x01, 0x01, null),
                   BFacets.makeBoolean("LastOneInWins", "NetworkWins")));

  /**
   * Get the <code>overridePriority</code> property.
   * NetworkWins=0, LastOneInWins=1
   * @see #overridePriority
   */
  public BLonBoolean getOverridePriority() { return (BLonBoolean)get(overridePriority); }

  /**
   * Set the <code>overridePriority</code> property.
   * NetworkWins=0, LastOneInWins=1
   * @see #overridePriority
   */
  public void setOverridePriority(BLonBoolean v) { set(overridePriority, (BLonBoolean)v, null); }

  ////////////////////////////////////////////////////////////////
  // flexOffUnocc
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>flexOffUnocc</code> property.
   * OnDuringUnoccupied=0, OnDuringOccupied=1
   * @see #getFlexOffUnocc
   * @see #setFlexOffUnocc
   */
  public static final Property flexOffUnocc =
    newProperty(0, BLonBoolean.DEFAULT,
      BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 0x02, 0x01, null),
                   BFacets.makeBoolean("OnDuringOccupied", "OnDuringUnoccupied")));

  /**
   * Get the <code>flexOffUnocc</code> property.
   * OnDuringUnoccupied=0, OnDuringOccupied=1
   * @see #flexOffUnocc
   */
  public BLonBoolean getFlexOffUnocc() { return (BLonBoolean)get(flexOffUnocc); }

  /**
   * Set the <code>flexOffUnocc</code> property.
   * OnDuringUnoccupied=0, OnDuringOccupied=1
   * @see #flexOffUnocc
   */
  public void setFlexOffUnocc(BLonBoolean v) { set(flexOffUnocc, (BLonBoolean)v, null); }

  ////////////////////////////////////////////////////////////////
  // aiLimitMode
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>aiLimitMode</code> property.
   * @see #getAiLimitMode
   * @see #setAiLimitMode
   */
  public static final Property aiLimitMode =
    newProperty(0, BLonEnum.make(BLimitSelectEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Get the <code>aiLimitMode</code> property.
   * @see #aiLimitMode
   */
  public BLonEnum getAiLimitMode() { return (BLonEnum)get(aiLimitMode); }

  /**
   * Set the <code>aiLimitMode</code> property.
   * @see #aiLimitMode
   */
  public void setAiLimitMode(BLonEnum v) { set(aiLimitMode, (BLonEnum)v, null); }

  ////////////////////////////////////////////////////////////////
  // leadLag0
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>leadLag0</code> property.
   * @see #getLeadLag0
   * @see #setLeadLag0
   */
  public static final Property leadLag0 =
    newProperty(0, BLonEnum.make(BLeadLagEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Get the <code>leadLag0</code> property.
   * @see #leadLag0
   */
  public BLonEnum getLeadLag0() { return (BLonEnum)get(leadLag0); }

  /**
   * Set the <code>leadLag0</code> property.
   * @see #leadLag0
   */
  public void setLeadLag0(BLonEnum v) { set(leadLag0, (BLonEnum)v, null); }

  ////////////////////////////////////////////////////////////////
  // leadLag1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>leadLag1</code> property.
   * @see #getLeadLag1
   * @see #setLeadLag1
   */
  public static final Property leadLag1 =
    newProperty(0, BLonEnum.make(BLeadLagEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Get the <code>leadLag1</code> property.
   * @see #leadLag1
   */
  public BLonEnum getLeadLag1() { return (BLonEnum)get(leadLag1); }

  /**
   * Set the <code>leadLag1</code> property.
   * @see #leadLag1
   */
  public void setLeadLag1(BLonEnum v) { set(leadLag1, (BLonEnum)v, null); }

  ////////////////////////////////////////////////////////////////
  // leadLag2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>leadLag2</code> property.
   * @see #getLeadLag2
   * @see #setLeadLag2
   */
  public static final Property leadLag2 =
    newProperty(0, BLonEnum.make(BLeadLagEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Get the <code>leadLag2</code> property.
   * @see #leadLag2
   */
  public BLonEnum getLeadLag2() { return (BLonEnum)get(leadLag2); }

  /**
   * Set the <code>leadLag2</code> property.
   * @see #leadLag2
   */
  public void setLeadLag2(BLonEnum v) { set(leadLag2, (BLonEnum)v, null); }

  ////////////////////////////////////////////////////////////////
  // leadLag3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>leadLag3</code> property.
   * @see #getLeadLag3
   * @see #setLeadLag3
   */
  public static final Property leadLag3 =
    newProperty(0, BLonEnum.make(BLeadLagEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Get the <code>leadLag3</code> property.
   * @see #leadLag3
   */
  public BLonEnum getLeadLag3() { return (BLonEnum)get(leadLag3); }

  /**
   * Set the <code>leadLag3</code> property.
   * @see #leadLag3
   */
  public void setLeadLag3(BLonEnum v) { set(leadLag3, (BLonEnum)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOnTime0
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOnTime0</code> property.
   * @see #getMinOnTime0
   * @see #setMinOnTime0
   */
  public static final Property minOnTime0 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOnTime0</code> property.
   * @see #minOnTime0
   */
  public BLonFloat getMinOnTime0() { return (BLonFloat)get(minOnTime0); }

  /**
   * Set the <code>minOnTime0</code> property.
   * @see #minOnTime0
   */
  public void setMinOnTime0(BLonFloat v) { set(minOnTime0, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOnTime1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOnTime1</code> property.
   * @see #getMinOnTime1
   * @see #setMinOnTime1
   */
  public static final Property minOnTime1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOnTime1</code> property.
   * @see #minOnTime1
   */
  public BLonFloat getMinOnTime1() { return (BLonFloat)get(minOnTime1); }

  /**
   * Set the <code>minOnTime1</code> property.
   * @see #minOnTime1
   */
  public void setMinOnTime1(BLonFloat v) { set(minOnTime1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOnTime2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOnTime2</code> property.
   * @see #getMinOnTime2
   * @see #setMinOnTime2
   */
  public static final Property minOnTime2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOnTime2</code> property.
   * @see #minOnTime2
   */
  public BLonFloat getMinOnTime2() { return (BLonFloat)get(minOnTime2); }

  /**
   * Set the <code>minOnTime2</code> property.
   * @see #minOnTime2
   */
  public void setMinOnTime2(BLonFloat v) { set(minOnTime2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOnTime3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOnTime3</code> property.
   * @see #getMinOnTime3
   * @see #setMinOnTime3
   */
  public static final Property minOnTime3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOnTime3</code> property.
   * @see #minOnTime3
   */
  public BLonFloat getMinOnTime3() { return (BLonFloat)get(minOnTime3); }

  /**
   * Set the <code>minOnTime3</code> property.
   * @see #minOnTime3
   */
  public void setMinOnTime3(BLonFloat v) { set(minOnTime3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOffTime0
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOffTime0</code> property.
   * @see #getMinOffTime0
   * @see #setMinOffTime0
   */
  public static final Property minOffTime0 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOffTime0</code> property.
   * @see #minOffTime0
   */
  public BLonFloat getMinOffTime0() { return (BLonFloat)get(minOffTime0); }

  /**
   * Set the <code>minOffTime0</code> property.
   * @see #minOffTime0
   */
  public void setMinOffTime0(BLonFloat v) { set(minOffTime0, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOffTime1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOffTime1</code> property.
   * @see #getMinOffTime1
   * @see #setMinOffTime1
   */
  public static final Property minOffTime1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOffTime1</code> property.
   * @see #minOffTime1
   */
  public BLonFloat getMinOffTime1() { return (BLonFloat)get(minOffTime1); }

  /**
   * Set the <code>minOffTime1</code> property.
   * @see #minOffTime1
   */
  public void setMinOffTime1(BLonFloat v) { set(minOffTime1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOffTime2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOffTime2</code> property.
   * @see #getMinOffTime2
   * @see #setMinOffTime2
   */
  public static final Property minOffTime2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOffTime2</code> property.
   * @see #minOffTime2
   */
  public BLonFloat getMinOffTime2() { return (BLonFloat)get(minOffTime2); }

  /**
   * Set the <code>minOffTime2</code> property.
   * @see #minOffTime2
   */
  public void setMinOffTime2(BLonFloat v) { set(minOffTime2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minOffTime3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minOffTime3</code> property.
   * @see #getMinOffTime3
   * @see #setMinOffTime3
   */
  public static final Property minOffTime3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minOffTime3</code> property.
   * @see #minOffTime3
   */
  public BLonFloat getMinOffTime3() { return (BLonFloat)get(minOffTime3); }

  /**
   * Set the <code>minOffTime3</code> property.
   * @see #minOffTime3
   */
  public void setMinOffTime3(BLonFloat v) { set(minOffTime3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOnTime0
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOnTime0</code> property.
   * @see #getMinISOnTime0
   * @see #setMinISOnTime0
   */
  public static final Property minISOnTime0 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOnTime0</code> property.
   * @see #minISOnTime0
   */
  public BLonFloat getMinISOnTime0() { return (BLonFloat)get(minISOnTime0); }

  /**
   * Set the <code>minISOnTime0</code> property.
   * @see #minISOnTime0
   */
  public void setMinISOnTime0(BLonFloat v) { set(minISOnTime0, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOnTime1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOnTime1</code> property.
   * @see #getMinISOnTime1
   * @see #setMinISOnTime1
   */
  public static final Property minISOnTime1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOnTime1</code> property.
   * @see #minISOnTime1
   */
  public BLonFloat getMinISOnTime1() { return (BLonFloat)get(minISOnTime1); }

  /**
   * Set the <code>minISOnTime1</code> property.
   * @see #minISOnTime1
   */
  public void setMinISOnTime1(BLonFloat v) { set(minISOnTime1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOnTime2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOnTime2</code> property.
   * @see #getMinISOnTime2
   * @see #setMinISOnTime2
   */
  public static final Property minISOnTime2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOnTime2</code> property.
   * @see #minISOnTime2
   */
  public BLonFloat getMinISOnTime2() { return (BLonFloat)get(minISOnTime2); }

  /**
   * Set the <code>minISOnTime2</code> property.
   * @see #minISOnTime2
   */
  public void setMinISOnTime2(BLonFloat v) { set(minISOnTime2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOnTime3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOnTime3</code> property.
   * @see #getMinISOnTime3
   * @see #setMinISOnTime3
   */
  public static final Property minISOnTime3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOnTime3</code> property.
   * @see #minISOnTime3
   */
  public BLonFloat getMinISOnTime3() { return (BLonFloat)get(minISOnTime3); }

  /**
   * Set the <code>minISOnTime3</code> property.
   * @see #minISOnTime3
   */
  public void setMinISOnTime3(BLonFloat v) { set(minISOnTime3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOffTime0
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOffTime0</code> property.
   * @see #getMinISOffTime0
   * @see #setMinISOffTime0
   */
  public static final Property minISOffTime0 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOffTime0</code> property.
   * @see #minISOffTime0
   */
  public BLonFloat getMinISOffTime0() { return (BLonFloat)get(minISOffTime0); }

  /**
   * Set the <code>minISOffTime0</code> property.
   * @see #minISOffTime0
   */
  public void setMinISOffTime0(BLonFloat v) { set(minISOffTime0, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOffTime1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOffTime1</code> property.
   * @see #getMinISOffTime1
   * @see #setMinISOffTime1
   */
  public static final Property minISOffTime1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOffTime1</code> property.
   * @see #minISOffTime1
   */
  public BLonFloat getMinISOffTime1() { return (BLonFloat)get(minISOffTime1); }

  /**
   * Set the <code>minISOffTime1</code> property.
   * @see #minISOffTime1
   */
  public void setMinISOffTime1(BLonFloat v) { set(minISOffTime1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOffTime2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOffTime2</code> property.
   * @see #getMinISOffTime2
   * @see #setMinISOffTime2
   */
  public static final Property minISOffTime2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOffTime2</code> property.
   * @see #minISOffTime2
   */
  public BLonFloat getMinISOffTime2() { return (BLonFloat)get(minISOffTime2); }

  /**
   * Set the <code>minISOffTime2</code> property.
   * @see #minISOffTime2
   */
  public void setMinISOffTime2(BLonFloat v) { set(minISOffTime2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // minISOffTime3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>minISOffTime3</code> property.
   * @see #getMinISOffTime3
   * @see #setMinISOffTime3
   */
  public static final Property minISOffTime3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, null));

  /**
   * Get the <code>minISOffTime3</code> property.
   * @see #minISOffTime3
   */
  public BLonFloat getMinISOffTime3() { return (BLonFloat)get(minISOffTime3); }

  /**
   * Set the <code>minISOffTime3</code> property.
   * @see #minISOffTime3
   */
  public void setMinISOffTime3(BLonFloat v) { set(minISOffTime3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // auxMinOnTime
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>auxMinOnTime</code> property.
   * @see #getAuxMinOnTime
   * @see #setAuxMinOnTime
   */
  public static final Property auxMinOnTime =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, UnitDatabase.getUnit("minute")));

  /**
   * Get the <code>auxMinOnTime</code> property.
   * @see #auxMinOnTime
   */
  public BLonFloat getAuxMinOnTime() { return (BLonFloat)get(auxMinOnTime); }

  /**
   * Set the <code>auxMinOnTime</code> property.
   * @see #auxMinOnTime
   */
  public void setAuxMinOnTime(BLonFloat v) { set(auxMinOnTime, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // auxMinOffTime
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>auxMinOffTime</code> property.
   * @see #getAuxMinOffTime
   * @see #setAuxMinOffTime
   */
  public static final Property auxMinOffTime =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 254.0f, 1.0f, UnitDatabase.getUnit("minute")));

  /**
   * Get the <code>auxMinOffTime</code> property.
   * @see #auxMinOffTime
   */
  public BLonFloat getAuxMinOffTime() { return (BLonFloat)get(auxMinOffTime); }

  /**
   * Set the <code>auxMinOffTime</code> property.
   * @see #auxMinOffTime
   */
  public void setAuxMinOffTime(BLonFloat v) { set(auxMinOffTime, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // bypassTime
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>bypassTime</code> property.
   * @see #getBypassTime
   * @see #setBypassTime
   */
  public static final Property bypassTime =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 1080.0f, 1.0f, UnitDatabase.getUnit("minute")));

  /**
   * Get the <code>bypassTime</code> property.
   * @see #bypassTime
   */
  public BLonFloat getBypassTime() { return (BLonFloat)get(bypassTime); }

  /**
   * Set the <code>bypassTime</code> property.
   * @see #bypassTime
   */
  public void setBypassTime(BLonFloat v) { set(bypassTime, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // dlcBumpValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>dlcBumpValue</code> property.
   * @see #getDlcBumpValue
   * @see #setDlcBumpValue
   */
  public static final Property dlcBumpValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>dlcBumpValue</code> property.
   * @see #dlcBumpValue
   */
  public BLonFloat getDlcBumpValue() { return (BLonFloat)get(dlcBumpValue); }

  /**
   * Set the <code>dlcBumpValue</code> property.
   * @see #dlcBumpValue
   */
  public void setDlcBumpValue(BLonFloat v) { set(dlcBumpValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // setpntDeltaHi
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>setpntDeltaHi</code> property.
   * @see #getSetpntDeltaHi
   * @see #setSetpntDeltaHi
   */
  public static final Property setpntDeltaHi =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>setpntDeltaHi</code> property.
   * @see #setpntDeltaHi
   */
  public BLonFloat getSetpntDeltaHi() { return (BLonFloat)get(setpntDeltaHi); }

  /**
   * Set the <code>setpntDeltaHi</code> property.
   * @see #setpntDeltaHi
   */
  public void setSetpntDeltaHi(BLonFloat v) { set(setpntDeltaHi, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // setpntDeltaLo
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>setpntDeltaLo</code> property.
   * @see #getSetpntDeltaLo
   * @see #setSetpntDeltaLo
   */
  public static final Property setpntDeltaLo =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>setpntDeltaLo</code> property.
   * @see #setpntDeltaLo
   */
  public BLonFloat getSetpntDeltaLo() { return (BLonFloat)get(setpntDeltaLo); }

  /**
   * Set the <code>setpntDeltaLo</code> property.
   * @see #setpntDeltaLo
   */
  public void setSetpntDeltaLo(BLonFloat v) { set(setpntDeltaLo, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // setpntPredelay
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>setpntPredelay</code> property.
   * @see #getSetpntPredelay
   * @see #setSetpntPredelay
   */
  public static final Property setpntPredelay =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65460.0f, 1.0f, null));

  /**
   * Get the <code>setpntPredelay</code> property.
   * @see #setpntPredelay
   */
  public BLonFloat getSetpntPredelay() { return (BLonFloat)get(setpntPredelay); }

  /**
   * Set the <code>setpntPredelay</code> property.
   * @see #setpntPredelay
   */
  public void setSetpntPredelay(BLonFloat v) { set(setpntPredelay, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // setpntPostdelay
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>setpntPostdelay</code> property.
   * @see #getSetpntPostdelay
   * @see #setSetpntPostdelay
   */
  public static final Property setpntPostdelay =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65460.0f, 1.0f, null));

  /**
   * Get the <code>setpntPostdelay</code> property.
   * @see #setpntPostdelay
   */
  public BLonFloat getSetpntPostdelay() { return (BLonFloat)get(setpntPostdelay); }

  /**
   * Set the <code>setpntPostdelay</code> property.
   * @see #setpntPostdelay
   */
  public void setSetpntPostdelay(BLonFloat v) { set(setpntPostdelay, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovMaxRampRate
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovMaxRampRate</code> property.
   * @see #getRecovMaxRampRate
   * @see #setRecovMaxRampRate
   */
  public static final Property recovMaxRampRate =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>recovMaxRampRate</code> property.
   * @see #recovMaxRampRate
   */
  public BLonFloat getRecovMaxRampRate() { return (BLonFloat)get(recovMaxRampRate); }

  /**
   * Set the <code>recovMaxRampRate</code> property.
   * @see #recovMaxRampRate
   */
  public void setRecovMaxRampRate(BLonFloat v) { set(recovMaxRampRate, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovMinRampRate
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovMinRampRate</code> property.
   * @see #getRecovMinRampRate
   * @see #setRecovMinRampRate
   */
  public static final Property recovMinRampRate =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>recovMinRampRate</code> property.
   * @see #recovMinRampRate
   */
  public BLonFloat getRecovMinRampRate() { return (BLonFloat)get(recovMinRampRate); }

  /**
   * Set the <code>recovMinRampRate</code> property.
   * @see #recovMinRampRate
   */
  public void setRecovMinRampRate(BLonFloat v) { set(recovMinRampRate, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovMaxSensorValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovMaxSensorValue</code> property.
   * @see #getRecovMaxSensorValue
   * @see #setRecovMaxSensorValue
   */
  public static final Property recovMaxSensorValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>recovMaxSensorValue</code> property.
   * @see #recovMaxSensorValue
   */
  public BLonFloat getRecovMaxSensorValue() { return (BLonFloat)get(recovMaxSensorValue); }

  /**
   * Set the <code>recovMaxSensorValue</code> property.
   * @see #recovMaxSensorValue
   */
  public void setRecovMaxSensorValue(BLonFloat v) { set(recovMaxSensorValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovMinSensorValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovMinSensorValue</code> property.
   * @see #getRecovMinSensorValue
   * @see #setRecovMinSensorValue
   */
  public static final Property recovMinSensorValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>recovMinSensorValue</code> property.
   * @see #recovMinSensorValue
   */
  public BLonFloat getRecovMinSensorValue() { return (BLonFloat)get(recovMinSensorValue); }

  /**
   * Set the <code>recovMinSensorValue</code> property.
   * @see #recovMinSensorValue
   */
  public void setRecovMinSensorValue(BLonFloat v) { set(recovMinSensorValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovSetbckRampRate
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovSetbckRampRate</code> property.
   * @see #getRecovSetbckRampRate
   * @see #setRecovSetbckRampRate
   */
  public static final Property recovSetbckRampRate =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>recovSetbckRampRate</code> property.
   * @see #recovSetbckRampRate
   */
  public BLonFloat getRecovSetbckRampRate() { return (BLonFloat)get(recovSetbckRampRate); }

  /**
   * Set the <code>recovSetbckRampRate</code> property.
   * @see #recovSetbckRampRate
   */
  public void setRecovSetbckRampRate(BLonFloat v) { set(recovSetbckRampRate, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // recovStep
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>recovStep</code> property.
   * Ramp=0, Step=1
   * @see #getRecovStep
   * @see #setRecovStep
   */
  public static final Property recovStep =
    newProperty(0, BLonBoolean.DEFAULT,
      BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.b8, null),
                   BFacets.makeBoolean("Step", "Ramp")));

  /**
   * Get the <code>recovStep</code> property.
   * Ramp=0, Step=1
   * @see #recovStep
   */
  public BLonBoolean getRecovStep() { return (BLonBoolean)get(recovStep); }

  /**
   * Set the <code>recovStep</code> property.
   * Ramp=0, Step=1
   * @see #recovStep
   */
  public void setRecovStep(BLonBoolean v) { set(recovStep, (BLonBoolean)v, null); }

  ////////////////////////////////////////////////////////////////
  // resetMaxSensorValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>resetMaxSensorValue</code> property.
   * @see #getResetMaxSensorValue
   * @see #setResetMaxSensorValue
   */
  public static final Property resetMaxSensorValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>resetMaxSensorValue</code> property.
   * @see #resetMaxSensorValue
   */
  public BLonFloat getResetMaxSensorValue() { return (BLonFloat)get(resetMaxSensorValue); }

  /**
   * Set the <code>resetMaxSensorValue</code> property.
   * @see #resetMaxSensorValue
   */
  public void setResetMaxSensorValue(BLonFloat v) { set(resetMaxSensorValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // resetZeroSensorValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>resetZeroSensorValue</code> property.
   * @see #getResetZeroSensorValue
   * @see #setResetZeroSensorValue
   */
  public static final Property resetZeroSensorValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>resetZeroSensorValue</code> property.
   * @see #resetZeroSensorValue
   */
  public BLonFloat getResetZeroSensorValue() { return (BLonFloat)get(resetZeroSensorValue); }

  /**
   * Set the <code>resetZeroSensorValue</code> property.
   * @see #resetZeroSensorValue
   */
  public void setResetZeroSensorValue(BLonFloat v) { set(resetZeroSensorValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // resetMaxAmount
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>resetMaxAmount</code> property.
   * @see #getResetMaxAmount
   * @see #setResetMaxAmount
   */
  public static final Property resetMaxAmount =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>resetMaxAmount</code> property.
   * @see #resetMaxAmount
   */
  public BLonFloat getResetMaxAmount() { return (BLonFloat)get(resetMaxAmount); }

  /**
   * Set the <code>resetMaxAmount</code> property.
   * @see #resetMaxAmount
   */
  public void setResetMaxAmount(BLonFloat v) { set(resetMaxAmount, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // startupRampTime
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>startupRampTime</code> property.
   * @see #getStartupRampTime
   * @see #setStartupRampTime
   */
  public static final Property startupRampTime =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65530.0f, 1.0f, null));

  /**
   * Get the <code>startupRampTime</code> property.
   * @see #startupRampTime
   */
  public BLonFloat getStartupRampTime() { return (BLonFloat)get(startupRampTime); }

  /**
   * Set the <code>startupRampTime</code> property.
   * @see #startupRampTime
   */
  public void setStartupRampTime(BLonFloat v) { set(startupRampTime, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // startupOutputValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>startupOutputValue</code> property.
   * @see #getStartupOutputValue
   * @see #setStartupOutputValue
   */
  public static final Property startupOutputValue =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0f, 1.0f, null));

  /**
   * Get the <code>startupOutputValue</code> property.
   * @see #startupOutputValue
   */
  public BLonFloat getStartupOutputValue() { return (BLonFloat)get(startupOutputValue); }

  /**
   * Set the <code>startupOutputValue</code> property.
   * @see #startupOutputValue
   */
  public void setStartupOutputValue(BLonFloat v) { set(startupOutputValue, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // thrng
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>thrng</code> property.
   * @see #getThrng
   * @see #setThrng
   */
  public static final Property thrng =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>thrng</code> property.
   * @see #thrng
   */
  public BLonFloat getThrng() { return (BLonFloat)get(thrng); }

  /**
   * Set the <code>thrng</code> property.
   * @see #thrng
   */
  public void setThrng(BLonFloat v) { set(thrng, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // igain
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>igain</code> property.
   * @see #getIgain
   * @see #setIgain
   */
  public static final Property igain =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>igain</code> property.
   * @see #igain
   */
  public BLonFloat getIgain() { return (BLonFloat)get(igain); }

  /**
   * Set the <code>igain</code> property.
   * @see #igain
   */
  public void setIgain(BLonFloat v) { set(igain, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // dgain
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>dgain</code> property.
   * @see #getDgain
   * @see #setDgain
   */
  public static final Property dgain =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>dgain</code> property.
   * @see #dgain
   */
  public BLonFloat getDgain() { return (BLonFloat)get(dgain); }

  /**
   * Set the <code>dgain</code> property.
   * @see #dgain
   */
  public void setDgain(BLonFloat v) { set(dgain, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // deadband
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>deadband</code> property.
   * @see #getDeadband
   * @see #setDeadband
   */
  public static final Property deadband =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0f, 1.0f, null));

  /**
   * Get the <code>deadband</code> property.
   * @see #deadband
   */
  public BLonFloat getDeadband() { return (BLonFloat)get(deadband); }

  /**
   * Set the <code>deadband</code> property.
   * @see #deadband
   */
  public void setDeadband(BLonFloat v) { set(deadband, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // dbdelay
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>dbdelay</code> property.
   * @see #getDbdelay
   * @see #setDbdelay
   */
  public static final Property dbdelay =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65530.0f, 1.0f, null));

  /**
   * Get the <code>dbdelay</code> property.
   * @see #dbdelay
   */
  public BLonFloat getDbdelay() { return (BLonFloat)get(dbdelay); }

  /**
   * Set the <code>dbdelay</code> property.
   * @see #dbdelay
   */
  public void setDbdelay(BLonFloat v) { set(dbdelay, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX1N1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX1N1</code> property.
   * @see #getSeqX1N1
   * @see #setSeqX1N1
   */
  public static final Property seqX1N1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX1N1</code> property.
   * @see #seqX1N1
   */
  public BLonFloat getSeqX1N1() { return (BLonFloat)get(seqX1N1); }

  /**
   * Set the <code>seqX1N1</code> property.
   * @see #seqX1N1
   */
  public void setSeqX1N1(BLonFloat v) { set(seqX1N1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX1N2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX1N2</code> property.
   * @see #getSeqX1N2
   * @see #setSeqX1N2
   */
  public static final Property seqX1N2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX1N2</code> property.
   * @see #seqX1N2
   */
  public BLonFloat getSeqX1N2() { return (BLonFloat)get(seqX1N2); }

  /**
   * Set the <code>seqX1N2</code> property.
   * @see #seqX1N2
   */
  public void setSeqX1N2(BLonFloat v) { set(seqX1N2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX1N3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX1N3</code> property.
   * @see #getSeqX1N3
   * @see #setSeqX1N3
   */
  public static final Property seqX1N3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX1N3</code> property.
   * @see #seqX1N3
   */
  public BLonFloat getSeqX1N3() { return (BLonFloat)get(seqX1N3); }

  /**
   * Set the <code>seqX1N3</code> property.
   * @see #seqX1N3
   */
  public void setSeqX1N3(BLonFloat v) { set(seqX1N3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX2N1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX2N1</code> property.
   * @see #getSeqX2N1
   * @see #setSeqX2N1
   */
  public static final Property seqX2N1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX2N1</code> property.
   * @see #seqX2N1
   */
  public BLonFloat getSeqX2N1() { return (BLonFloat)get(seqX2N1); }

  /**
   * Set the <code>seqX2N1</code> property.
   * @see #seqX2N1
   */
  public void setSeqX2N1(BLonFloat v) { set(seqX2N1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX2N2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX2N2</code> property.
   * @see #getSeqX2N2
   * @see #setSeqX2N2
   */
  public static final Property seqX2N2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX2N2</code> property.
   * @see #seqX2N2
   */
  public BLonFloat getSeqX2N2() { return (BLonFloat)get(seqX2N2); }

  /**
   * Set the <code>seqX2N2</code> property.
   * @see #seqX2N2
   */
  public void setSeqX2N2(BLonFloat v) { set(seqX2N2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqX2N3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqX2N3</code> property.
   * @see #getSeqX2N3
   * @see #setSeqX2N3
   */
  public static final Property seqX2N3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqX2N3</code> property.
   * @see #seqX2N3
   */
  public BLonFloat getSeqX2N3() { return (BLonFloat)get(seqX2N3); }

  /**
   * Set the <code>seqX2N3</code> property.
   * @see #seqX2N3
   */
  public void setSeqX2N3(BLonFloat v) { set(seqX2N3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY1N1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY1N1</code> property.
   * @see #getSeqY1N1
   * @see #setSeqY1N1
   */
  public static final Property seqY1N1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY1N1</code> property.
   * @see #seqY1N1
   */
  public BLonFloat getSeqY1N1() { return (BLonFloat)get(seqY1N1); }

  /**
   * Set the <code>seqY1N1</code> property.
   * @see #seqY1N1
   */
  public void setSeqY1N1(BLonFloat v) { set(seqY1N1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY1N2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY1N2</code> property.
   * @see #getSeqY1N2
   * @see #setSeqY1N2
   */
  public static final Property seqY1N2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY1N2</code> property.
   * @see #seqY1N2
   */
  public BLonFloat getSeqY1N2() { return (BLonFloat)get(seqY1N2); }

  /**
   * Set the <code>seqY1N2</code> property.
   * @see #seqY1N2
   */
  public void setSeqY1N2(BLonFloat v) { set(seqY1N2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY1N3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY1N3</code> property.
   * @see #getSeqY1N3
   * @see #setSeqY1N3
   */
  public static final Property seqY1N3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY1N3</code> property.
   * @see #seqY1N3
   */
  public BLonFloat getSeqY1N3() { return (BLonFloat)get(seqY1N3); }

  /**
   * Set the <code>seqY1N3</code> property.
   * @see #seqY1N3
   */
  public void setSeqY1N3(BLonFloat v) { set(seqY1N3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY2N1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY2N1</code> property.
   * @see #getSeqY2N1
   * @see #setSeqY2N1
   */
  public static final Property seqY2N1 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY2N1</code> property.
   * @see #seqY2N1
   */
  public BLonFloat getSeqY2N1() { return (BLonFloat)get(seqY2N1); }

  /**
   * Set the <code>seqY2N1</code> property.
   * @see #seqY2N1
   */
  public void setSeqY2N1(BLonFloat v) { set(seqY2N1, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY2N2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY2N2</code> property.
   * @see #getSeqY2N2
   * @see #setSeqY2N2
   */
  public static final Property seqY2N2 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY2N2</code> property.
   * @see #seqY2N2
   */
  public BLonFloat getSeqY2N2() { return (BLonFloat)get(seqY2N2); }

  /**
   * Set the <code>seqY2N2</code> property.
   * @see #seqY2N2
   */
  public void setSeqY2N2(BLonFloat v) { set(seqY2N2, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // seqY2N3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>seqY2N3</code> property.
   * @see #getSeqY2N3
   * @see #setSeqY2N3
   */
  public static final Property seqY2N3 =
    newProperty(0, BLonFloat.DEFAULT,
      LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Get the <code>seqY2N3</code> property.
   * @see #seqY2N3
   */
  public BLonFloat getSeqY2N3() { return (BLonFloat)get(seqY2N3); }

  /**
   * Set the <code>seqY2N3</code> property.
   * @see #seqY2N3
   */
  public void setSeqY2N3(BLonFloat v) { set(seqY2N3, (BLonFloat)v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * Assigned exactly once in the static block below. getType returns it, so it must be set before
   * any instance is asked for its type.
   */
  public static final Type TYPE;
  /**
   * Holds the class resolved by the static block. It is static and package-visible, so it is
   * shared by every use of this class in the same class loader.
   */
  static Class cachedClass;

  /**
   * Resolves this class by name and registers it with the type system. If loading fails, the
   * NoClassDefFoundError thrown by loadClass stops class initialisation, and later uses of
   * BFtParam fail as well.
   */
  static
  {
    // Reads the cached class first, so the name lookup only happens when nothing has been stored
    // yet.
    Class reflectClass=cachedClass;
    // On a fresh class initialisation the field is still null, so this branch normally runs once.
    if (reflectClass == null)
    {
      // Declared separately from its value, and assigned on the next line.
      String name;
      // This is the JVM descriptor of a one-dimensional array of BFtParam, not the plain class
      // name. Class.forName accepts this array form, and loadClass then unwraps the component
      // type. Renaming or moving the class requires updating this text to match, because nothing
      // checks it at compile time.
      name = "[Lcom.tridium.lonHoneywellXl15c.datatypes.BFtParam;";

      // Passing false tells loadClass to return the component type, which is BFtParam itself,
      // rather than the array class.
      reflectClass = loadClass(name,false);
      // Stores the result so that a repeated pass through this block can skip the lookup.
      cachedClass = reflectClass;
    }
    // Sys.loadType is given BFtParam's own Class object. The resulting Type is what getType
    // reports for every instance.
    TYPE = Sys.loadType(reflectClass);
  }


  /**
   * Loads the named class; when isArray is false, the component
   * type of the loaded array class is returned instead.
   */
  static Class loadClass(String className, boolean isArray)
  {
    // Only ClassNotFoundException is caught here. Other failures from Class.forName, such as
    // linkage or initialisation errors, propagate unchanged.
    try
    {
      // Uses the caller's class loader and initialises the named class. For an array descriptor,
      // this loads the component class as needed.
      Class cls = Class.forName(className);
      // When isArray is false, the name is expected to be an array descriptor.
      if (!isArray){
        // getComponentType returns null if the loaded class is not an array. In that case, a plain
        // class name passed with isArray false would return null, and Sys.loadType would then be
        // handed null.
        cls = cls.getComponentType();
      }
      // This is either the loaded class itself (when isArray is true) or its component type.
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      // The message of the exception carries the name that could not be found.
      String msg = e.getMessage();
      // The checked exception is converted into an Error so that loadClass can be called from a
      // static initialiser without a throws clause. The original exception is not attached as the
      // cause; only its message is kept.
      throw new NoClassDefFoundError(msg);
    }
  }
}
