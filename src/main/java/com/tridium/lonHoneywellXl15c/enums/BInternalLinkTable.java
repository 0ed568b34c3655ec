/*
 * Frozen enumeration choosing between the internal link input table and output table; callers use
 * the two shared instances directly or look one up with make by ordinal or tag.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Selects the internal link input or output table.
 *
 */
public final class BInternalLinkTable
  extends BFrozenEnum
{

  public static final int IN_TABLE   = 0;
  public static final int OUT_TABLE  = 1;

  /**
   * The literal ordinals here match IN_TABLE and OUT_TABLE, so those int constants must be kept
   * equal to them.
   */
  public static final BInternalLinkTable inTable  = new BInternalLinkTable(0);
  public static final BInternalLinkTable outTable = new BInternalLinkTable(1);

  public static final Type TYPE = Sys.loadType(BInternalLinkTable.class);

  public final Type getType() { return TYPE; } 

  public static final BInternalLinkTable make(int ord) 
  { 
    return (BInternalLinkTable)inTable.getRange().get(ord, false);
  }

  public static final BInternalLinkTable make(String tag) 
  { 
    return (BInternalLinkTable)inTable.getRange().get(tag); 
  }

  private BInternalLinkTable(int ordinal) { super(ordinal); }
}
