/*
 * Holds six factory calibration values, one for each analog output numbered 0 to 5, as a LonWorks
 * structure. Every element starts at the same default of 2276.0. Each is held as a BLonFloat in
 * Niagara but encoded on the wire as an unsigned 16-bit integer tagged with a milliampere unit.
 * The getters and setters only cast and store, with no rounding or range check of their own.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * com.tridium.lonHoneywellXl15c.datatypes.BAoFactoryCal
 *
 */
public class BAoFactoryCal extends BLonData
{
  /**
   * The facet type is u16, so only whole values from 0 to 65535 fit the wire format even though
   * the property holds a float. The other five outputs repeat this same declaration and default.
   */
  public static final Property CalibFactoryAO0 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO0() { return (BLonFloat)get(CalibFactoryAO0); }
  
  public void setCalibFactoryAO0(BLonFloat v) { set(CalibFactoryAO0, v, null); }
  
  public static final Property CalibFactoryAO1 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO1() { return (BLonFloat)get(CalibFactoryAO1); }
  
  public void setCalibFactoryAO1(BLonFloat v) { set(CalibFactoryAO1, v, null); }
  
  public static final Property CalibFactoryAO2 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO2() { return (BLonFloat)get(CalibFactoryAO2); }
  
  public void setCalibFactoryAO2(BLonFloat v) { set(CalibFactoryAO2, v, null); }
  
  public static final Property CalibFactoryAO3 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO3() { return (BLonFloat)get(CalibFactoryAO3); }
  
  public void setCalibFactoryAO3(BLonFloat v) { set(CalibFactoryAO3, v, null); }
  
  public static final Property CalibFactoryAO4 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO4() { return (BLonFloat)get(CalibFactoryAO4); }
  
  public void setCalibFactoryAO4(BLonFloat v) { set(CalibFactoryAO4, v, null); }
  
  public static final Property CalibFactoryAO5 = newProperty(0, BLonFloat.make(2276.0F), LonFacetsUtil.makeFacets(BLonElementType.u16, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getCalibFactoryAO5() { return (BLonFloat)get(CalibFactoryAO5); }
  
  public void setCalibFactoryAO5(BLonFloat v) { set(CalibFactoryAO5, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BAoFactoryCal.class);
  
  /**
   * Returns the Type registered by Sys.loadType, so the framework resolves instances of this
   * structure to this class.
   */
  @Override
  public Type getType() { return TYPE; }
  
}
