/*
 * Describes the configuration of one analog output as a Niagara BLonData structure with three
 * elements. The first is an 8-bit enumeration of output kind. The other two are 32-bit floats in
 * milliamperes. Each element is a static Property whose facets carry its wire element type and
 * unit, and typed getters and setters read and write it.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BAoKindEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * com.tridium.lonHoneywellXl15c.datatypes.BAoConfig
 *
 */
public class BAoConfig extends BLonData
{
  /**
   * Output kind is encoded as an 8-bit enumeration over BAoKindEnum and starts at that enum's
   * default. The extra numeric facet arguments are passed through as given.
   */
  public static final Property aoKind = newProperty(0, BLonEnum.make(BAoKindEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, 0, 0, 3, null));
  
  public BLonEnum getAoKind() { return (BLonEnum)get(aoKind); }
  
  public void setAoKind(BLonEnum v) { set(aoKind, v, null); }
  
  public static final Property milliAmpAtZero = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getMilliAmpAtZero() { return (BLonFloat)get(milliAmpAtZero); }
  
  public void setMilliAmpAtZero(BLonFloat v) { set(milliAmpAtZero, v, null); }
  
  public static final Property milliAmpAtHundred = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, UnitDatabase.getUnit("milliampere")));
  
  public BLonFloat getMilliAmpAtHundred() { return (BLonFloat)get(milliAmpAtHundred); }
  
  public void setMilliAmpAtHundred(BLonFloat v) { set(milliAmpAtHundred, v, null); }
  
  // Type
  public static final Type TYPE = Sys.loadType(BAoConfig.class);
  
  @Override
  public Type getType() { return TYPE; }
  
}
