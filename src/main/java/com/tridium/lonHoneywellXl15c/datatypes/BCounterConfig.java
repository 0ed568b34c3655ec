/*
 * Describes counter configuration as a LonWorks structure. It holds an unsigned 16-bit count of
 * counter objects followed by two nested BPollRecord structures. The nested records are declared
 * with null facets, so their layout comes from BPollRecord itself.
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
 * com.tridium.lonHoneywellXl15c.datatypes.BCounterConfig
 *
 */
public class BCounterConfig extends BLonData
{
  public static final Property numOfCounterObjects = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
  
  public BLonFloat getNumOfCounterObjects() { return (BLonFloat)get(numOfCounterObjects); }
  
  public void setNumOfCounterObjects(BLonFloat v) { set(numOfCounterObjects, v, null); }
  
  /**
   * Each record property is declared with its own BPollRecord instance as the default, and the
   * getter casts back to that type.
   */
  public static final Property record0 = newProperty(0, new BPollRecord(), null);
  
  public BPollRecord getRecord0() { return (BPollRecord)get(record0); }
  
  public void setRecord0(BPollRecord v) { set(record0, v, null); }
  
  public static final Property record1 = newProperty(0, new BPollRecord(), null);
  
  public BPollRecord getRecord1() { return (BPollRecord)get(record1); }
  
  public void setRecord1(BPollRecord v) { set(record1, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BCounterConfig.class);
  
  @Override
  public Type getType() { return TYPE; }
  
}
