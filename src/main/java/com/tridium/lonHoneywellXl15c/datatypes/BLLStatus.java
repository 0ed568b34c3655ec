/*
 * Holds three status values as one BLonData: manModeStatus as a BManualModeEnum, orGateStatus as a
 * BOffOnEnum and dcAoStatus as a float. Each value has a typed getter and setter. Each also
 * carries Lon facets that fix the element type used to encode it.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BManualModeEnum;
import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLLStatus
  extends BLonData
{

  public BLonEnum getManModeStatus()
  {
    return (BLonEnum)get(manModeStatus);
  }

  public void setManModeStatus(BLonEnum v)
  {
    set(manModeStatus, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // manModeStatus - manModeStatus property
  ////////////////////////////////////////////////////////////////

  public final static Property manModeStatus = newProperty(0, BLonEnum.make(BManualModeEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOrGateStatus()
  {
    return (BLonEnum)get(orGateStatus);
  }

  public void setOrGateStatus(BLonEnum v)
  {
    set(orGateStatus, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // orGateStatus - orGateStatus property
  ////////////////////////////////////////////////////////////////

  public final static Property orGateStatus = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * Returns the BLonFloat wrapper rather than a primitive, so the number is read through that
   * wrapper.
   */
  public BLonFloat getDcAoStatus()
  {
    return (BLonFloat)get(dcAoStatus);
  }

  public void setDcAoStatus(BLonFloat v)
  {
    set(dcAoStatus, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // dcAoStatus - dcAoStatus property
  ////////////////////////////////////////////////////////////////

  public final static Property dcAoStatus = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Returns TYPE so the framework treats instances as this registered type.
   */
  public Type getType()
  {
    return TYPE;
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// Type
////////////////////////////////////////////////////////////////
/**
 * The Type singleton manages the Type associated with the BLonData.
 */
  public static final Type TYPE = Sys.loadType(BLLStatus.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
