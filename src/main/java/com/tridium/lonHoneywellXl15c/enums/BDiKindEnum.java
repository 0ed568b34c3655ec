/*
 * Enumerates the kinds of digital input point as a Niagara frozen enum, with each int ordinal
 * constant backed by one shared instance. Both make overloads resolve through the range of the
 * unconfigured instance, by ordinal or by tag, so callers get these declared instances back.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDiKindEnum is a enum based on kinds of di points
 *
 */
public final class BDiKindEnum
    extends BFrozenEnum
{           

  /**
   * The ordinals are not contiguous: 1 and 3 are not defined, so only 0, 2, 4, 5, 6 and 7 name
   * values.
   */
  public final static int UNCONFIGURED = 0;
  public final static int DIGITAL_MAINTAINED = 2;
  public final static int DIGITAL_MOMENTARY = 4;
  public final static int COUNTER_SLOW = 5;
  public final static int COUNTER_FAST = 6;
  public final static int PULSEMETER = 7;
  
  public static final BDiKindEnum unconfigured = new BDiKindEnum(UNCONFIGURED);
  public static final BDiKindEnum digitalMaintained = new BDiKindEnum(DIGITAL_MAINTAINED);
  public static final BDiKindEnum digitalMomentary = new BDiKindEnum(DIGITAL_MOMENTARY);
  public static final BDiKindEnum counterSlow = new BDiKindEnum(COUNTER_SLOW);
  public static final BDiKindEnum counterFast = new BDiKindEnum(COUNTER_FAST);
  public static final BDiKindEnum pulsemeter = new BDiKindEnum(PULSEMETER);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiKindEnum.class);

  public static final BEnum DEFAULT = unconfigured;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  private BDiKindEnum(int o) { super(o); }   
  /**
   * Resolves an ordinal across those gaps; for example, make(5) yields counterSlow, while make(3)
   * matches no declared instance.
   */
  public static final BDiKindEnum make(int o) { return (BDiKindEnum) unconfigured.getRange().get(o, false); }                                                      
  public static final BDiKindEnum make(String tag) { return (BDiKindEnum) unconfigured.getRange().get(tag);} 

}
