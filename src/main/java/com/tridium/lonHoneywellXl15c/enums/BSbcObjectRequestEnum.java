/*
 * A fixed Baja enumeration of six object request values whose ordinals are not contiguous (0, 1,
 * 2, 5, 7, 13); both factory methods look values up in the range shared by all the instances.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BSbcObjectRequestEnum defines the valid object request values.
 */
public final class BSbcObjectRequestEnum
  extends BFrozenEnum
{

  private BSbcObjectRequestEnum(int ordinal)  { super(ordinal); }

  /**
   * Ordinals 3, 4, 6 and 8 to 12 have no instance, so they are not part of this enum's range.
   */
  public static final int NORMAL       =  0;
  public static final int DISABLED     =  1;
  public static final int UPDATE_STATUS = 2;
  public static final int REPORT_MASK = 5;
  public static final int ENABLE = 7;
  public static final int MANUAL_CTRL = 13;

  public static final BSbcObjectRequestEnum normal      = new BSbcObjectRequestEnum(NORMAL);
  public static final BSbcObjectRequestEnum disabled    = new BSbcObjectRequestEnum(DISABLED);  
  public static final BSbcObjectRequestEnum updateStatus  = new BSbcObjectRequestEnum(UPDATE_STATUS);
  public static final BSbcObjectRequestEnum reportMask    = new BSbcObjectRequestEnum(REPORT_MASK);
  public static final BSbcObjectRequestEnum enable    = new BSbcObjectRequestEnum(ENABLE);
  public static final BSbcObjectRequestEnum manualCtrl  = new BSbcObjectRequestEnum(MANUAL_CTRL);
  
  /**
   * Resolves an ordinal through the range of the normal instance, with the dynamic flag off, and
   * casts the result to this class; for example, 7 yields enable.
   */
  public static final BSbcObjectRequestEnum make(int ordinal)
  {
    return (BSbcObjectRequestEnum)normal.getRange().get(ordinal, false);
  }

  /**
   * Resolves a tag through the same shared range as the ordinal overload and casts the result.
   */
  public static final BSbcObjectRequestEnum make(String tag)
  {
    return (BSbcObjectRequestEnum)normal.getRange().get(tag);
  }
  
  public final Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BSbcObjectRequestEnum.class);
}
