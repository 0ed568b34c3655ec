/*
 * Groups twelve calibration counts, numbered 0 to 11, into one LonWorks structure. Every element
 * is held as a BLonFloat starting at the default value and carries no unit. Each is encoded as an
 * unsigned 16-bit integer, so a count must fit 0 to 65535. Each element has its own Property
 * constant, a getter that casts the stored value and a setter that stores it.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * com.tridium.lonHoneywellXl15c.datatypes.BCalCntData
 *
 */
public class BCalCntData extends BLonData
{
  /**
   * No unit facet is given, unlike the milliampere values of BAoFactoryCal, so each count appears
   * as a bare number.
   */
  public static final Property CalCount0 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  /**
   * get returns the generic slot value. The cast to BLonFloat holds because the default and the
   * setter both use that type.
   */
  public BLonFloat getCalCount0() { return (BLonFloat)get(CalCount0); }
  
  /**
   * Passing null as the context writes the value without any Context, the same as every other
   * setter in these structures.
   */
  public void setCalCount0(BLonFloat v) { set(CalCount0, v, null); }
  
  public static final Property CalCount1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount1() { return (BLonFloat)get(CalCount1); }
  
  public void setCalCount1(BLonFloat v) { set(CalCount1, v, null); }
  
  public static final Property CalCount2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount2() { return (BLonFloat)get(CalCount2); }
  
  public void setCalCount2(BLonFloat v) { set(CalCount2, v, null); }
  
  public static final Property CalCount3 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount3() { return (BLonFloat)get(CalCount3); }
  
  public void setCalCount3(BLonFloat v) { set(CalCount3, v, null); }
  
  public static final Property CalCount4 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount4() { return (BLonFloat)get(CalCount4); }
  
  public void setCalCount4(BLonFloat v) { set(CalCount4, v, null); }
  
  public static final Property CalCount5 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount5() { return (BLonFloat)get(CalCount5); }
  
  public void setCalCount5(BLonFloat v) { set(CalCount5, v, null); }
  
  public static final Property CalCount6 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount6() { return (BLonFloat)get(CalCount6); }
  
  public void setCalCount6(BLonFloat v) { set(CalCount6, v, null); }
  
  public static final Property CalCount7 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount7() { return (BLonFloat)get(CalCount7); }
  
  public void setCalCount7(BLonFloat v) { set(CalCount7, v, null); }
  
  public static final Property CalCount8 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount8() { return (BLonFloat)get(CalCount8); }
  
  public void setCalCount8(BLonFloat v) { set(CalCount8, v, null); }
  
  public static final Property CalCount9 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount9() { return (BLonFloat)get(CalCount9); }
  
  public void setCalCount9(BLonFloat v) { set(CalCount9, v, null); }
  
  public static final Property CalCount10 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount10() { return (BLonFloat)get(CalCount10); }
  
  public void setCalCount10(BLonFloat v) { set(CalCount10, v, null); }
  
  /**
   * Last of the twelve counts. The structure uses no array, so its size is fixed by these separate
   * declarations.
   */
  public static final Property CalCount11 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getCalCount11() { return (BLonFloat)get(CalCount11); }
  
  public void setCalCount11(BLonFloat v) { set(CalCount11, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BCalCntData.class);
  
  /**
   * Returns the Type registered for this class, which the framework uses to recognise this
   * structure.
   */
  @Override
  public Type getType() { return TYPE; }
  
}
