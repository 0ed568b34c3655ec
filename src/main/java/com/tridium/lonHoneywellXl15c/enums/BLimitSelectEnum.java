/*
 * Frozen enumeration selecting whether a limit applies and which one: none at ordinal 0, low at 1,
 * high at 2, with noLimit as default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Limit select enum.
 *
 */
public final class BLimitSelectEnum 
  extends BFrozenEnum
{

  public static final int NO_LIMIT  = 0;
  public static final int LOW_LIMIT = 1;
  public static final int HIGH_LIMIT= 2;

  public static final BLimitSelectEnum noLimit   = new BLimitSelectEnum(NO_LIMIT);
  public static final BLimitSelectEnum lowLimit  = new BLimitSelectEnum(LOW_LIMIT);
  public static final BLimitSelectEnum highLimit = new BLimitSelectEnum(HIGH_LIMIT);

  public static final Type TYPE = Sys.loadType(BLimitSelectEnum.class);
  public final static BEnum DEFAULT = noLimit;

  public final Type getType() { return TYPE; } 

  public static final BLimitSelectEnum make(int ord) 
  { 
    // Looks up the member by ordinal in the range held by noLimit; for example make(2) yields
    // highLimit.
    return (BLimitSelectEnum)noLimit.getRange().get(ord, false);
  }

  public static final BLimitSelectEnum make(String tag) 
  { 
    // The tag form resolves through the same range, so both make overloads hand back the same
    // shared instances.
    return (BLimitSelectEnum)noLimit.getRange().get(tag); 
  }

  private BLimitSelectEnum(int ordinal) { super(ordinal); }
}
