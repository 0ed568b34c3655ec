/*
 * Enumerates digital input point types as a Niagara frozen enum with two values, unconfigured and
 * sensorOccupancy. Its factory methods resolve either value by ordinal or by tag.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDiTypeEnum is a enum based on types of DI points
 *
 */
public final class BDiTypeEnum
  extends BFrozenEnum
{           

  public final static int UNCONFIGURED = 0;
  /**
   * The occupancy sensor takes ordinal 2 and no value has ordinal 1, so make(2) yields
   * sensorOccupancy and make(1) matches no declared instance.
   */
  public final static int SENSOR_OCCUPANCY = 2;
  
  
  public static final BDiTypeEnum unconfigured = new BDiTypeEnum(UNCONFIGURED);
  public static final BDiTypeEnum sensorOccupancy = new BDiTypeEnum(SENSOR_OCCUPANCY);
  
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiTypeEnum.class);

  public static final BEnum DEFAULT = unconfigured;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  private BDiTypeEnum(int o) { super(o); }   
  public static final BDiTypeEnum make(int o) { return (BDiTypeEnum) unconfigured.getRange().get(o, false); }                                                      
  public static final BDiTypeEnum make(String tag) { return (BDiTypeEnum) unconfigured.getRange().get(tag);} 

}
