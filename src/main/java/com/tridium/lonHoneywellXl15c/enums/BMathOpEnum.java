/*
 * Frozen enumeration for a math operation choice limited to unconfigured, minimum, maximum and
 * average at ordinals 0 to 3, defaulting to unconfigured.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Math operation selection enum.
 *
 */
public final class BMathOpEnum 
  extends BFrozenEnum
{


  public static final int UNCONFIGURED  = 0;
  public static final int MIN           = 1;
  public static final int MAX           = 2;
  /**
   * These four ordinals carry the same meanings as the first four of BMathOperEnum, which
   * continues the list through ordinal 9.
   */
  public static final int AVG           = 3;

  public static final BMathOpEnum unconfigured  = new BMathOpEnum(UNCONFIGURED);
  public static final BMathOpEnum min           = new BMathOpEnum(MIN);
  public static final BMathOpEnum max           = new BMathOpEnum(MAX);
  public static final BMathOpEnum avg           = new BMathOpEnum(AVG);

  public static final Type TYPE = Sys.loadType(BMathOpEnum.class);
  public final static BEnum DEFAULT = unconfigured;

  public final Type getType() { return TYPE; } 

  public static final BMathOpEnum make(int ord) 
  { 
    // Only ordinals 0 to 3 have a member in the range held by unconfigured; for example make(3)
    // yields avg.
    return (BMathOpEnum)unconfigured.getRange().get(ord, false);
  }

  public static final BMathOpEnum make(String tag) 
  { 
    return (BMathOpEnum)unconfigured.getRange().get(tag); 
  }

  private BMathOpEnum(int ordinal) { super(ordinal); }
}
