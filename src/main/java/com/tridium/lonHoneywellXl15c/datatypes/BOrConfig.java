/*
 * Holds an OR block's configuration as a LON structure. Six inputs each pair a 16-bit index with a
 * one-byte boolean, followed by two 16-bit time fields in seconds and an 8-bit output index. Each
 * field is a Niagara property with a typed getter and setter, and its facets give the element type
 * on the wire. clearIndexes resets only the seven index fields to BLonInteger.DEFAULT; the boolean
 * flags and the two time fields keep their values.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * BOrConfig is a structured LON type used for OR block configuration.
 *
 */
public class BOrConfig extends BLonData implements BIIndexes
{

  public BLonInteger getD1Index()               { return (BLonInteger)get(d1Index); }
  public void setD1Index(BLonInteger index)     { set(d1Index, index, null); }
  /**
   * The first input index is a u16 element, so it holds 0 to 65535, and it starts at
   * BLonInteger.DEFAULT.
   */
  public static final Property d1Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD1Neg()                 { return (BLonBoolean)get(d1Neg); }
  public void setD1Neg(BLonBoolean neg)         { set(d1Neg, neg, null); }
  /**
   * A boolean stored as a b8 element, one byte, paired with d1Index. clearIndexes does not touch
   * it.
   */
  public static final Property d1Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  /**
   * Inputs 2 to 6 repeat the index and flag pair of input 1. Declaration order sets field order in
   * the structure, so each index must stay directly before its flag.
   */
  public BLonInteger getD2Index()               { return (BLonInteger)get(d2Index); }
  public void setD2Index(BLonInteger index)     { set(d2Index, index, null); }
  public static final Property d2Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD2Neg()                 { return (BLonBoolean)get(d2Neg); }
  public void setD2Neg(BLonBoolean neg)         { set(d2Neg, neg, null); }
  public static final Property d2Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  public BLonInteger getD3Index()               { return (BLonInteger)get(d3Index); }
  public void setD3Index(BLonInteger index)     { set(d3Index, index, null); }
  public static final Property d3Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD3Neg()                 { return (BLonBoolean)get(d3Neg); }
  public void setD3Neg(BLonBoolean neg)         { set(d3Neg, neg, null); }
  public static final Property d3Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  public BLonInteger getD4Index()               { return (BLonInteger)get(d4Index); }
  public void setD4Index(BLonInteger index)     { set(d4Index, index, null); }
  public static final Property d4Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD4Neg()                 { return (BLonBoolean)get(d4Neg); }
  public void setD4Neg(BLonBoolean neg)         { set(d4Neg, neg, null); }
  public static final Property d4Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  public BLonInteger getD5Index()               { return (BLonInteger)get(d5Index); }
  public void setD5Index(BLonInteger index)     { set(d5Index, index, null); }
  public static final Property d5Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD5Neg()                 { return (BLonBoolean)get(d5Neg); }
  public void setD5Neg(BLonBoolean neg)         { set(d5Neg, neg, null); }
  public static final Property d5Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  public BLonInteger getD6Index()               { return (BLonInteger)get(d6Index); }
  public void setD6Index(BLonInteger index)     { set(d6Index, index, null); }
  public static final Property d6Index = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonBoolean getD6Neg()                 { return (BLonBoolean)get(d6Neg); }
  public void setD6Neg(BLonBoolean neg)         { set(d6Neg, neg, null); }
  public static final Property d6Neg = newProperty(0,
                                                     BLonBoolean.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.b8, null));

  public BLonInteger getOnDelayTime()                   { return (BLonInteger)get(onDelayTime); }
  public void setOnDelayTime(BLonInteger time)          { set(onDelayTime, time, null); }
  /**
   * Unlike the plain integer fields, these facets add the numbers 0, 65530 and 10 and the unit
   * second to the u16 element. Tools therefore show and bound this value as a time in seconds
   * rather than a bare count.
   */
  public static final Property onDelayTime = newProperty(0,
                                                           BLonInteger.DEFAULT,
                                                           LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0F, 65530.0F, 10.0F, UnitDatabase.getUnit("second")));

  public BLonInteger getOffDelayTime()                    { return (BLonInteger)get(offDelayTime); }
  public void setOffDelayTime(BLonInteger time)           { set(offDelayTime, time, null); }
  /**
   * Uses the same facets as onDelayTime. If the range or unit of one changes, keep the other in
   * step.
   */
  public static final Property offDelayTime = newProperty(0,
                                                            BLonInteger.DEFAULT,
                                                            LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0F, 65530.0F, 10.0F, UnitDatabase.getUnit("second")));

  public BLonInteger getDoIndex()               { return (BLonInteger)get(doIndex); }
  public void setDoIndex(BLonInteger index)     { set(doIndex, index, null); }
  /**
   * The output index is only a u8 element, 0 to 255, which is narrower than the u16 input indexes.
   * A value such as 300 fits an input index but not this field.
   */
  public static final Property doIndex = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /**
   * The no-argument constructor lets the type system create instances; every field starts at its
   * declared default.
   */
  public BOrConfig()
  {
  }

  /**
   * Resets the indexes with one set call per field, making seven separate property writes. For
   * example, after setting d3Index to 12 and d3Neg to true, a call leaves d3Index at the default
   * while d3Neg stays true.
   */
  public void clearIndexes()
  {
    setD1Index(BLonInteger.DEFAULT);
    setD2Index(BLonInteger.DEFAULT);
    setD3Index(BLonInteger.DEFAULT);
    setD4Index(BLonInteger.DEFAULT);
    setD5Index(BLonInteger.DEFAULT);
    setD6Index(BLonInteger.DEFAULT);

    // The output index is cleared along with the inputs, so a caller that wants to keep it must
    // save it before calling.
    setDoIndex(BLonInteger.DEFAULT);
  }

  public Type getType() { return TYPE; }
  /**
   * Registers the class with the Niagara type system; getType returns this shared instance.
   */
  public static final Type TYPE = Sys.loadType(BOrConfig.class);

}
