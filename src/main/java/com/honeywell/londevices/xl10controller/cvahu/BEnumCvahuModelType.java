package com.honeywell.londevices.xl10controller.cvahu;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumCvahuModelType is an enum class for Controller model type.
 */
public final class BEnumCvahuModelType extends BFrozenEnum
{

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// 7750A
////////////////////////////////////////////////////////////////
  
  /**
   * BEnumCvahuModelType 7750A
   */
  public static final int W_7750A = 0;

////////////////////////////////////////////////////////////////
// 7750B
////////////////////////////////////////////////////////////////
  
  /**
   * BEnumCvahuModelType 7750B
   */
  public static final int W_7750B = 1;
  
////////////////////////////////////////////////////////////////
// 7750C
////////////////////////////////////////////////////////////////
  
  /**
   * BEnumCvahuModelType 7750C
   */
  public static final int W_7750C = 2; 

////////////////////////////////////////////////////////////////
// 7750B Enhanced
////////////////////////////////////////////////////////////////
  
  /**
   * BEnumCvahuModelType 7750B Enhanced
   */
  public static final int W_7750BENHANCED = 3;

  
  /**
   * These singletons must be built in ordinal order 0 to 3, since the frozen range is derived from
   * the declared constants.
   */
  public static final BEnumCvahuModelType w7750A   = new BEnumCvahuModelType(W_7750A);
  public static final BEnumCvahuModelType w7750B   = new BEnumCvahuModelType(W_7750B);
  public static final BEnumCvahuModelType w7750C   = new BEnumCvahuModelType(W_7750C);
  public static final BEnumCvahuModelType w7750BEnhanced  = 
    new BEnumCvahuModelType(W_7750BENHANCED);
  
  /**
   * Factory method from ordinal value.
   */
  public static final BEnumCvahuModelType make(int ordinal)
  {
    // Passing false makes an unknown ordinal fail here instead of yielding a placeholder value.
    return (BEnumCvahuModelType)w7750A.getRange().get(ordinal, false);
  }
  
  /**
   * Factory method from String tag.
   */
  public static final BEnumCvahuModelType make(String tag)
  {
    // Tags come from the field names, so "w7750C" resolves while "7750C" does not.
    return (BEnumCvahuModelType)w7750A.getRange().get(tag);
  }
  
  /**
   * Private constructor for singletons.
   */
  private BEnumCvahuModelType(int ordinal) { super(ordinal); }
  
//////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumCvahuModelType.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
}
