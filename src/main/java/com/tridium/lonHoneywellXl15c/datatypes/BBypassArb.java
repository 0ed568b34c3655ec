/*
 * Models a LonWorks structure of nine elements. They are an override priority flag, five 8-bit
 * enumerations that share BOccupEnum, two unsigned timers of different widths and a signed state
 * byte. Each element is exposed as a Niagara property with a typed getter and setter, and its
 * facets fix the encoded width.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOccupEnum;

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

/**
 * com.tridium.lonHoneywellXl15c.datatypes.BBypassArb
 *
 */
public class BBypassArb extends BLonData
{
  /**
   * This boolean is encoded in 8 bits. The added boolean facets make true display as "last" and
   * false as "net".
   */
  public static final Property overridePriority = newProperty(0, BLonBoolean.DEFAULT, BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.b8, null),
    BFacets.makeBoolean("last", "net")));
  
  public BLonBoolean getOverridePriority() { return (BLonBoolean)get(overridePriority); }
  
  public void setOverridePriority(BLonBoolean v) { set(overridePriority, v, null); }
  
  /**
   * This enumeration and the four below all use BOccupEnum, so they accept the same set of values
   * and start at the same default.
   */
  public static final Property wallModOverride = newProperty(0, BLonEnum.make(BOccupEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
  
  public BLonEnum getWallModOverride() { return (BLonEnum)get(wallModOverride); }
  
  public void setWallModOverride(BLonEnum v) { set(wallModOverride, v, null); }
  
  /**
   * Encoded as an unsigned 16-bit integer, so the held value must fall between 0 and 65535 to
   * encode.
   */
  public static final Property bypassTimer = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getBypassTimer() { return (BLonFloat)get(bypassTimer); }
  
  public void setBypassTimer(BLonFloat v) { set(bypassTimer, v, null); }
  
  /**
   * Narrower than bypassTimer: it is unsigned 8-bit, so only values from 0 to 255 fit.
   */
  public static final Property occTimer = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
  
  public BLonFloat getOccTimer() { return (BLonFloat)get(occTimer); }
  
  public void setOccTimer(BLonFloat v) { set(occTimer, v, null); }
  
  public static final Property scheduleX = newProperty(0, BLonEnum.make(BOccupEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
  
  public BLonEnum getScheduleX() { return (BLonEnum)get(scheduleX); }
  
  public void setScheduleX(BLonEnum v) { set(scheduleX, v, null); }
  
  public static final Property occSensor = newProperty(0, BLonEnum.make(BOccupEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
  
  public BLonEnum getOccSensor() { return (BLonEnum)get(occSensor); }
  
  public void setOccSensor(BLonEnum v) { set(occSensor, v, null); }
  
  public static final Property manOverride = newProperty(0, BLonEnum.make(BOccupEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
  
  public BLonEnum getManOverride() { return (BLonEnum)get(manOverride); }
  
  public void setManOverride(BLonEnum v) { set(manOverride, v, null); }
  
  public static final Property effOccState = newProperty(0, BLonEnum.make(BOccupEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
  
  public BLonEnum getEffOccState() { return (BLonEnum)get(effOccState); }
  
  public void setEffOccState(BLonEnum v) { set(effOccState, v, null); }
  
  /**
   * The only signed element in this structure, an 8-bit value with a range of -128 to 127.
   */
  public static final Property bypassState = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.s8, null));
  
  public BLonFloat getBypassState() { return (BLonFloat)get(bypassState); }
  
  public void setBypassState(BLonFloat v) { set(bypassState, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BBypassArb.class);
  
  /**
   * Returns the Type registered for this class by Sys.loadType.
   */
  @Override
  public Type getType() { return TYPE; }
  
}
