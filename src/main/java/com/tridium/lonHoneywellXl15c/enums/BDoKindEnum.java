/*
 * Enumerates the kinds of digital output point as a Niagara frozen enum, pairing each int ordinal
 * constant with one shared instance. The make overloads look values up by ordinal or by tag in the
 * range of the unconfigured instance.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDoKindEnum is a enum based on kinds of DO points
 *
 */
public final class BDoKindEnum
  extends BFrozenEnum
{           

  public final static int UNCONFIGURED = 0;
  public final static int DIGITAL = 1;
  public final static int PULSE_WIDTH_MODULATED = 2;
  /**
   * Ordinals 0 through 6 are contiguous; the four FLOAT_ constants take 3 to 6, one open and one
   * close for each of 1 and 2.
   */
  public final static int FLOAT_1OPEN = 3;
  public final static int FLOAT_1CLOSE = 4;
  public final static int FLOAT_2OPEN = 5;
  public final static int FLOAT_2CLOSE = 6;

  public static final BDoKindEnum unconfigured = new BDoKindEnum(UNCONFIGURED);
  public static final BDoKindEnum digital = new BDoKindEnum(DIGITAL);
  public static final BDoKindEnum pulseWidthModulated = new BDoKindEnum(PULSE_WIDTH_MODULATED);
  public static final BDoKindEnum float1Open = new BDoKindEnum(FLOAT_1OPEN);
  public static final BDoKindEnum float1Close = new BDoKindEnum(FLOAT_1CLOSE);
  public static final BDoKindEnum float2Open = new BDoKindEnum(FLOAT_2OPEN);
  public static final BDoKindEnum float2Close = new BDoKindEnum(FLOAT_2CLOSE);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDoKindEnum.class);

  public static final BEnum DEFAULT = unconfigured;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  private BDoKindEnum(int o) { super(o); }   
  /**
   * For example, make(4) resolves to float1Close, the instance built from FLOAT_1CLOSE.
   */
  public static final BDoKindEnum make(int o) { return (BDoKindEnum) unconfigured.getRange().get(o, false); }                                                      
  public static final BDoKindEnum make(String tag) { return (BDoKindEnum) unconfigured.getRange().get(tag);} 

}
