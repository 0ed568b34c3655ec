/*
 * Holds a LON structure of three 16-bit indexes, one 8-bit index and an 8-bit spare field. Each is
 * exposed as a Niagara property with a typed getter and setter. clearIndexes returns the four
 * index fields to BLonInteger.DEFAULT and leaves spare unchanged.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BSSConfig is a structured LON type used for SsConfig definition.
 *
 */
public class BSSConfig extends BLonData implements BIIndexes
{

  public BLonInteger getBypassIndex()                 { return (BLonInteger)get(bypassIndex); }
  public void setBypassIndex(BLonInteger index)       { set(bypassIndex, index, null); }
  /**
   * A u16 element, 0 to 65535; occSensorIndex and offIndex below share this width.
   */
  public static final Property bypassIndex = newProperty(0,
                                                           BLonInteger.DEFAULT,
                                                           LonFacetsUtil.makeFacets(BLonElementType.u16, null));


  public BLonInteger getOccSensorIndex()                    { return (BLonInteger)get(occSensorIndex); }
  public void setOccSensorIndex(BLonInteger index)          { set(occSensorIndex, index, null); }
  public static final Property occSensorIndex = newProperty(0,
                                                              BLonInteger.DEFAULT,
                                                              LonFacetsUtil.makeFacets(BLonElementType.u16, null));


  public BLonInteger getOffIndex()                { return (BLonInteger)get(offIndex); }
  public void setOffIndex(BLonInteger index)      { set(offIndex, index, null); }
  public static final Property offIndex = newProperty(0,
                                                        BLonInteger.DEFAULT,
                                                        LonFacetsUtil.makeFacets(BLonElementType.u16, null));


  public BLonInteger getCmdIndex()                { return (BLonInteger)get(cmdIndex); }
  public void setCmdIndex(BLonInteger index)      { set(cmdIndex, index, null); }
  /**
   * cmdIndex is a u8 element, 0 to 255, unlike the three u16 indexes above it.
   */
  public static final Property cmdIndex = newProperty(0,
                                                        BLonInteger.DEFAULT,
                                                        LonFacetsUtil.makeFacets(BLonElementType.u8, null));


  public BLonInteger getSpare()             { return (BLonInteger)get(spare); }
  public void setSpare(BLonInteger value)   { set(spare, value, null); }
  /**
   * Declared last, so it follows cmdIndex in the structure. clearIndexes does not reset it.
   */
  public static final Property spare = newProperty(0,
                                                     BLonInteger.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BSSConfig()
  {
  }

  /**
   * Makes four set calls, one per index. For example, with bypassIndex at 300 and spare at 5, a
   * call leaves bypassIndex at the default while spare stays at 5.
   */
  public void clearIndexes()
  {
    setBypassIndex(BLonInteger.DEFAULT);
    setOccSensorIndex(BLonInteger.DEFAULT);
    setOffIndex(BLonInteger.DEFAULT);
    setCmdIndex(BLonInteger.DEFAULT);
  }

  public Type getType() { return TYPE; }
  /**
   * Registers the class with the Niagara type system; getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BSSConfig.class);

}
