/*
 * A fixed Baja enumeration of four sync kinds, including an invalid value at ordinal -1. Both
 * factory methods resolve values through the range of syncClosed, and DEFAULT exposes syncClosed
 * as a plain BEnum.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BSyncKindEnum defines the sync kinds.
 */
public final class BSyncKindEnum
  extends BFrozenEnum
{

  private BSyncKindEnum(int ordinal)  { super(ordinal); }

  public static final int SYNC_CLOSED      =  0;
  public static final int SYNC_OPEN        =  1;
  public static final int SYNC_NONE        =  2;
  /**
   * This is the only negative ordinal, which sets it apart from the three real kinds, numbered 0
   * to 2.
   */
  public static final int INVALID        = -1;

  public static final BSyncKindEnum syncClosed      = new BSyncKindEnum(SYNC_CLOSED);
  public static final BSyncKindEnum syncOpen    = new BSyncKindEnum(SYNC_OPEN);  
  public static final BSyncKindEnum syncNone  = new BSyncKindEnum(SYNC_NONE);
  public static final BSyncKindEnum invalid  = new BSyncKindEnum(INVALID);  
  
  /**
   * Looks up an ordinal with the dynamic flag off and casts the result; for example, 1 yields
   * syncOpen and -1 yields invalid.
   */
  public static final BSyncKindEnum make(int ordinal)
  {
    return (BSyncKindEnum)syncClosed.getRange().get(ordinal, false);
  }

  public static final BSyncKindEnum make(String tag)
  {
    return (BSyncKindEnum)syncClosed.getRange().get(tag);
  }
  
  public final Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BSyncKindEnum.class);
  public static final BEnum DEFAULT = syncClosed;
}
