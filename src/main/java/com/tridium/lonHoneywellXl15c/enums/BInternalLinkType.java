/*
 * Frozen enumeration of the two internal link data types, analog at ordinal 0 and digital at
 * ordinal 1, reachable as static instances or through make.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Specifies internal link data types.
 *
 */
public final class BInternalLinkType
    extends BFrozenEnum
{

  public static final int ANALOG   = 0;
  public static final int DIGITAL  = 1;

  public static final BInternalLinkType analog  = new BInternalLinkType(ANALOG);
  public static final BInternalLinkType digital = new BInternalLinkType(DIGITAL);

  public static final Type TYPE = Sys.loadType(BInternalLinkType.class);

  public final Type getType() { return TYPE; }

  /**
   * Resolves an ordinal through the range of the analog instance, which holds both members, so
   * make(1) returns digital.
   */
  public static final BInternalLinkType make(int ord)
  {
    return (BInternalLinkType)analog.getRange().get(ord, false);
  }

  public static final BInternalLinkType make(String tag)
  {
    return (BInternalLinkType)analog.getRange().get(tag);
  }

  private BInternalLinkType(int ordinal)
  {
    super(ordinal);
  }

}
