/*
 * Frozen enumeration of occupancy states: occupied, unoccupied, bypass and standby at ordinals 0
 * to 3, plus a null state at ordinal -1 that serves as the default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Occupancy enum.
 *
 */
public final class BOccupEnum 
  extends BFrozenEnum
{

  public static final int OC_OCCUPIED    =  0;
  public static final int OC_UNOCCUPIED  =  1;
  public static final int OC_BYPASS      =  2;
  public static final int OC_STANDBY     =  3;
  /**
   * The null state uses the negative ordinal -1, outside the 0 to 3 run, which keeps the four real
   * states contiguous from zero.
   */
  public static final int OC_NUL         = -1;

  public static final BOccupEnum ocOccupied   = new BOccupEnum(OC_OCCUPIED);
  public static final BOccupEnum ocUnoccupied = new BOccupEnum(OC_UNOCCUPIED);
  public static final BOccupEnum ocBypass     = new BOccupEnum(OC_BYPASS);
  public static final BOccupEnum ocStandby    = new BOccupEnum(OC_STANDBY);
  public static final BOccupEnum ocNul        = new BOccupEnum(OC_NUL);

  public static final Type TYPE = Sys.loadType(BOccupEnum.class);
  /**
   * The default is ocNul, not the ordinal 0 member, so an unset value is the -1 state rather than
   * occupied.
   */
  public final static BEnum DEFAULT = ocNul;

  public final Type getType() { return TYPE; } 

  public static final BOccupEnum make(int ord) 
  { 
    return (BOccupEnum)ocOccupied.getRange().get(ord, false);
  }

  public static final BOccupEnum make(String tag) 
  { 
    return (BOccupEnum)ocOccupied.getRange().get(tag); 
  }

  private BOccupEnum(int ordinal) { super(ordinal); }

}
