/*
 * Frozen Niagara enum of VAV hardware models whose ordinals are the raw model codes the device
 * reports, 1 and 3, rather than a dense 0-based sequence. A code read from the device can
 * therefore be passed straight to make(int). Both make methods look values up in the enum range
 * through the w7751HSmart instance.
 */
package com.honeywell.londevices.xl10controller.VAV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEnumVavModelType
    extends BFrozenEnum
{
  // Model codes as reported by the device
  public static final int W_7751HSMART = 1;
  public static final int W_7751B_D_F_STANDARD = 3;

  public static final BEnumVavModelType w7751HSmart = new BEnumVavModelType( W_7751HSMART );
  public static final BEnumVavModelType w7751B_D_F_Standard = new BEnumVavModelType( W_7751B_D_F_STANDARD );
  
  private BEnumVavModelType(final int ordinal)
  {
    super(ordinal);
  }
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  public final Type getType()
  {
    return TYPE;
  }
  public static final Type TYPE = Sys.loadType(BEnumVavModelType.class);
  
  public static final BEnumVavModelType make(int ordinal)
  {
    return (BEnumVavModelType)w7751HSmart.getRange().get(ordinal, false);
  }
  
  public static final BEnumVavModelType make(String tag)
  {
    return (BEnumVavModelType)w7751HSmart.getRange().get(tag);
  }
  
}
