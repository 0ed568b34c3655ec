/*
 * Frozen Niagara enum for where a VAV device stands in the download cycle: assigned (0),
 * configured (1) and downloaded (2). The int constants mirror the ordinals for use in comparisons.
 * Both make methods resolve through the enum range of the assigned instance, one by ordinal and
 * one by tag.
 */
package com.honeywell.londevices.xl10controller.VAV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEnumVavDownloadState
    extends BFrozenEnum
{
  public static final BEnumVavDownloadState assigned = new BEnumVavDownloadState(0);
  public static final BEnumVavDownloadState configured = new BEnumVavDownloadState(1);
  public static final BEnumVavDownloadState downloaded = new BEnumVavDownloadState(2);
  
  private BEnumVavDownloadState(final int ordinal)
  {
    super(ordinal);
  }
  
  /**
   * These must stay equal to the ordinals passed to the constructors above, since callers compare
   * getOrdinal() against them.
   */
  public static final int ASSIGNED = 0;
  public static final int CONFIGURED = 1;
  public static final int DOWNLOADED = 2;
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  public final Type getType()
  {
    return TYPE;
  }
  public static final Type TYPE = Sys.loadType(BEnumVavDownloadState.class);

  public static final BEnumVavDownloadState make(int ordinal)
  {
    return (BEnumVavDownloadState)assigned.getRange().get(ordinal, false);  
  }
  
  public static final BEnumVavDownloadState make(String tag)
  {
    return (BEnumVavDownloadState)assigned.getRange().get(tag);
  }
  
}
