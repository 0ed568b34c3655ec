/*
 * Frozen enumeration with off at ordinal 0 and on at ordinal 1, defaulting to off.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Off on enum.
 *
 */
public final class BOffOnEnum
  extends BFrozenEnum
{

  /**
   * This order is the reverse of BOnOffEnum, where on is 0; an int of 0 means off here but on
   * there.
   */
  public static final int OFF = 0;
  public static final int ON = 1;

  public static final BOffOnEnum off = new BOffOnEnum(OFF);
  public static final BOffOnEnum on = new BOffOnEnum(ON);

  public static final Type TYPE = Sys.loadType(BOffOnEnum.class);
  public final static BEnum DEFAULT = off;

  public final Type getType() { return TYPE; } 

  public static final BOffOnEnum make(int ord) 
  { 
    return (BOffOnEnum)off.getRange().get(ord, false);
  }

  public static final BOffOnEnum make(String tag) 
  { 
    return (BOffOnEnum)off.getRange().get(tag); 
  }

  private BOffOnEnum(int ordinal) { super(ordinal); }
}
