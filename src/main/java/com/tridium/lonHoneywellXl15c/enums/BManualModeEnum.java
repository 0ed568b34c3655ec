/*
 * Frozen enumeration of manual mode settings with enable at ordinal 0, disable at 1 and manual at
 * 2; enable is the default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Manual mode enum.
 *
 */
public final class BManualModeEnum 
  extends BFrozenEnum
{

  public static final int ENABLE  = 0;
  public static final int DISABLE = 1;
  /**
   * The range holds three values rather than an on/off pair, so ordinal 2 maps to manual.
   */
  public static final int MANUAL  = 2;

  public static final BManualModeEnum enable  = new BManualModeEnum(ENABLE);
  public static final BManualModeEnum disable = new BManualModeEnum(DISABLE);
  public static final BManualModeEnum manual  = new BManualModeEnum(MANUAL);

  public static final Type TYPE = Sys.loadType(BManualModeEnum.class);
  public final static BEnum DEFAULT = enable;

  public final Type getType() { return TYPE; } 

  public static final BManualModeEnum make(int ord) 
  { 
    // make(0) returns enable, the same instance DEFAULT holds.
    return (BManualModeEnum)enable.getRange().get(ord, false);
  }

  public static final BManualModeEnum make(String tag) 
  { 
    return (BManualModeEnum)enable.getRange().get(tag); 
  }

  private BManualModeEnum(int ordinal) { super(ordinal); }
}
