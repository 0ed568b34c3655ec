/*
 * Frozen enumeration naming the direction of an internal function, input at ordinal 0 and output
 * at ordinal 1; unlike several sibling enums it declares no DEFAULT.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Specifies the internal input or output function.
 *
 */
public final class BLinkDirection
    extends BFrozenEnum
{


  public static final int INPUT = 0;
  public static final int OUTPUT = 1;

  public static final BLinkDirection input = new BLinkDirection(INPUT);
  public static final BLinkDirection output = new BLinkDirection(OUTPUT);

  public static final Type TYPE = Sys.loadType(BLinkDirection.class);

  public final Type getType() { return TYPE; }

  public static final BLinkDirection make(int ord)
  {
    return (BLinkDirection)input.getRange().get(ord, false);
  }

  public static final BLinkDirection make(String tag)
  {
    return (BLinkDirection)input.getRange().get(tag);
  }

  /**
   * Private, so input and output are the only instances of this type.
   */
  private BLinkDirection(int ordinal)
  {
    super(ordinal);
  }

}
