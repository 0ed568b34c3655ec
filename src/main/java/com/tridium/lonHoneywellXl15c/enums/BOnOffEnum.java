/*
 * Frozen enumeration with on at ordinal 0 and off at ordinal 1, defaulting to off.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * On off enum.
 *
 */
public final class BOnOffEnum 
  extends BFrozenEnum
{


  public static final int ON = 0;
  public static final int OFF = 1;

  public static final BOnOffEnum on = new BOnOffEnum(ON);
  public static final BOnOffEnum off = new BOnOffEnum(OFF);

  public static final Type TYPE = Sys.loadType(BOnOffEnum.class);
  /**
   * The default is off at ordinal 1, not the ordinal 0 member, so make(0) returns on while DEFAULT
   * holds off.
   */
  public final static BEnum DEFAULT = off;

  public final Type getType() { return TYPE; } 

  public static final BOnOffEnum make(int ord) 
  { 
    return (BOnOffEnum)on.getRange().get(ord, false);
  }

  public static final BOnOffEnum make(String tag) 
  { 
    return (BOnOffEnum)on.getRange().get(tag); 
  }

  private BOnOffEnum(int ordinal) { super(ordinal); }

}
