/*
 * Frozen enumeration of lead lag modes: disabled, first on first off, and equal run time at
 * ordinals 0 to 2, with disabled as the default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Lead lag enum.
 *
 */
public final class BLeadLagEnum 
  extends BFrozenEnum
{

  public static final int DISABLED            = 0;
  public static final int FIRST_ON_FIRST_OFF  = 1;
  public static final int EQUAL_RUN_TIME      = 2;

  public static final BLeadLagEnum disabled          = new BLeadLagEnum(DISABLED);
  public static final BLeadLagEnum firstOnFirstOff   = new BLeadLagEnum(FIRST_ON_FIRST_OFF);
  public static final BLeadLagEnum equalRunTime      = new BLeadLagEnum(EQUAL_RUN_TIME);

  public static final Type TYPE = Sys.loadType(BLeadLagEnum.class);
  /**
   * DEFAULT is typed as the general BEnum, so callers that need it as a BLeadLagEnum must cast it
   * or go through make.
   */
  public static final BEnum DEFAULT = disabled;

  public final Type getType() { return TYPE; } 

  public static final BLeadLagEnum make(int ord) 
  { 
    return (BLeadLagEnum)disabled.getRange().get(ord, false);
  }

  public static final BLeadLagEnum make(String tag) 
  { 
    return (BLeadLagEnum)disabled.getRange().get(tag); 
  }

  /**
   * Private constructor on a final class, so the three static instances are the only members of
   * this type.
   */
  private BLeadLagEnum(int ordinal) { super(ordinal); }
}
