/*
 * Defines a fixed set of data-type values as a Niagara frozen enum, pairing each int ordinal
 * constant with one shared instance. Callers get values either from the static fields or through
 * make, which looks them up by ordinal or by tag in the range of the unconfigured instance, so an
 * ordinal resolves to its declared object rather than a new one.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDataTypeEnum is a enum of data types
 *
 */
public final class BDataTypeEnum
  extends BFrozenEnum
{           

  public final static int UNCONFIGURED = 0;
  public final static int SIGNED = 1;
  public final static int UNSIGNED = 2;
  public final static int FLOAT_ = 3;
  public final static int ASCII = 4;
  public final static int HEX = 5;
  public final static int BIT = 6;
  public final static int AMP_OTHER = 7;
  public final static int OTHER = 8;


  /**
   * There is one instance per ordinal constant above, and the ordinals run 0 through 8 with no
   * gaps.
   */
  public static final BDataTypeEnum unconfigured = new BDataTypeEnum(UNCONFIGURED);
  public static final BDataTypeEnum signed = new BDataTypeEnum(SIGNED);
  public static final BDataTypeEnum unsigned = new BDataTypeEnum(UNSIGNED);
  public static final BDataTypeEnum float_ = new BDataTypeEnum(FLOAT_);
  public static final BDataTypeEnum ascii = new BDataTypeEnum(ASCII);
  public static final BDataTypeEnum hex = new BDataTypeEnum(HEX);
  public static final BDataTypeEnum bit = new BDataTypeEnum(BIT);
  public static final BDataTypeEnum ampOther = new BDataTypeEnum(AMP_OTHER);
  public static final BDataTypeEnum other = new BDataTypeEnum(OTHER);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataTypeEnum.class);

  public static final BEnum DEFAULT = unconfigured;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  private BDataTypeEnum(int o) { super(o); }   
  /**
   * Looks the ordinal up in the shared range; for example, make(3) yields float_, the instance
   * built from FLOAT_.
   */
  public static final BDataTypeEnum make(int o) { return (BDataTypeEnum) unconfigured.getRange().get(o, false); }                                                      
  public static final BDataTypeEnum make(String tag) { return (BDataTypeEnum) unconfigured.getRange().get(tag);} 

}
