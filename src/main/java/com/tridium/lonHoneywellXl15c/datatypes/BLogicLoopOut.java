/*
 * Carries two commands as one BLonData value: orGateCmd, an off/on enum, and dcAoCmd, a float.
 * They use the same encodings as orGateStatus and dcAoStatus in BLLStatus, an e8 element and an
 * f32 element.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLogicLoopOut
  extends BLonData
{

  public BLonEnum getOrGateCmd()
  {
    return (BLonEnum)get(orGateCmd);
  }

  public void setOrGateCmd(BLonEnum v)
  {
    set(orGateCmd, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // orGateCmd - orGateCmd property
  ////////////////////////////////////////////////////////////////

  public final static Property orGateCmd = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonFloat getDcAoCmd()
  {
    return (BLonFloat)get(dcAoCmd);
  }

  public void setDcAoCmd(BLonFloat v)
  {
    set(dcAoCmd, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // dcAoCmd - dcAoCmd property
  ////////////////////////////////////////////////////////////////

  public final static Property dcAoCmd = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

  /**
   * Returns TYPE for the framework's type lookup.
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
  public static final Type TYPE = Sys.loadType(BLogicLoopOut.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
