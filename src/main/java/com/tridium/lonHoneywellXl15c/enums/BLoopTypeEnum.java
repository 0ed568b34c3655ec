/*
 * Frozen enumeration of control loop types: unconfigured at ordinal 0, PID at 1 and nonlinear at
 * 2, defaulting to unconfigured.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Loop type enum.
 *
 */
public final class BLoopTypeEnum
  extends BFrozenEnum
{


  public static final int UNCONFIGURED  = 0;
  public static final int PID           = 1;
  public static final int NONLINEAR     = 2;

  public static final BLoopTypeEnum unconfigured  = new BLoopTypeEnum(UNCONFIGURED);
  public static final BLoopTypeEnum pid           = new BLoopTypeEnum(PID);
  public static final BLoopTypeEnum nonlinear     = new BLoopTypeEnum(NONLINEAR);

  public static final Type TYPE = Sys.loadType(BLoopTypeEnum.class);
  /**
   * The default is the ordinal 0 member, the same instance make(0) returns.
   */
  public final static BEnum DEFAULT = unconfigured;

  public final Type getType() { return TYPE; } 

  public static final BLoopTypeEnum make(int ord) 
  { 
    // Ordinals resolve through the range of the unconfigured instance; make(1) gives pid and
    // make(2) gives nonlinear.
    return (BLoopTypeEnum)unconfigured.getRange().get(ord, false);
  }

  public static final BLoopTypeEnum make(String tag) 
  { 
    return (BLoopTypeEnum)unconfigured.getRange().get(tag); 
  }

  private BLoopTypeEnum(int ordinal) { super(ordinal); }
}
