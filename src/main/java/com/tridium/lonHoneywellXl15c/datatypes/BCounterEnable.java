/*
 * Wraps a single 8-bit boolean element as a LonWorks structure, with display text drawn from the
 * two string constants.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * com.tridium.lonHoneywellXl15c.datatypes.BCounterEnable
 */
public class BCounterEnable
  extends BLonData
{
  /**
   * Texts used by the boolean facets: ACTIVE is shown for true and INACTIVE for false.
   */
  public static final String ACTIVE           = "Enable";
  public static final String INACTIVE         = "Disable";
  
  public static final  Property                   enable              = newProperty(0, BLonBoolean.DEFAULT,
    BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.b8, null), BFacets.makeBoolean(ACTIVE, INACTIVE)));
  
  public BLonBoolean getEnable() { return (BLonBoolean)get(enable); }
  
  public void setEnable(BLonBoolean v) { set(enable, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BCounterEnable.class);
  /**
   * Returns the Type registered by Sys.loadType for this class.
   */
  public Type getType() { return TYPE; }
  
}
