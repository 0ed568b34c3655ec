/*
 * Frozen enumeration of the full set of math operations, from unconfigured at ordinal 0 through
 * enthalpy at ordinal 9, with unconfigured as default. The ordinals run without gaps, and the
 * first four match those of BMathOpEnum, so a value in 0 to 3 names the same operation under
 * either type.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Math operation selection
 *
 */
public final class BMathOperEnum
  extends BFrozenEnum
{


  public static final int UNCONFIGURED  = 0;
  public static final int MINIMUM       = 1;
  public static final int MAXIMUM       = 2;
  public static final int AVERAGE       = 3;
  /**
   * Ordinals 4 to 9 add square root and the arithmetic and enthalpy operations that BMathOpEnum
   * lacks.
   */
  public static final int SQUARE_ROOT   = 4;
  public static final int ADD           = 5;
  public static final int SUBTRACT      = 6;
  public static final int MULTIPLY      = 7;
  public static final int DIVIDE        = 8;
  public static final int ENTHALPY      = 9;

  /**
   * Each instance passes its named constant, so the ordinal of every member equals the int
   * constant of the same name.
   */
  public static final BMathOperEnum unconfigured = new BMathOperEnum(UNCONFIGURED);
  public static final BMathOperEnum minimum      = new BMathOperEnum(MINIMUM);       
  public static final BMathOperEnum maximum      = new BMathOperEnum(MAXIMUM);       
  public static final BMathOperEnum average      = new BMathOperEnum(AVERAGE);       
  public static final BMathOperEnum squareRoot   = new BMathOperEnum(SQUARE_ROOT);   
  public static final BMathOperEnum add          = new BMathOperEnum(ADD);           
  public static final BMathOperEnum subtract     = new BMathOperEnum(SUBTRACT);      
  public static final BMathOperEnum multiply     = new BMathOperEnum(MULTIPLY);      
  public static final BMathOperEnum divide       = new BMathOperEnum(DIVIDE);        
  public static final BMathOperEnum enthalpy     = new BMathOperEnum(ENTHALPY);      

  public static final Type TYPE = Sys.loadType(BMathOperEnum.class);
  public static final BEnum DEFAULT = unconfigured;

  public final Type getType() { return TYPE; }

  public static final BMathOperEnum make(int ord)
  {
    // Resolves through the range of unconfigured; for instance make(8) returns divide.
    return (BMathOperEnum)unconfigured.getRange().get(ord, false);
  }

  public static final BMathOperEnum make(String tag)
  {
    return (BMathOperEnum)unconfigured.getRange().get(tag);
  }

  private BMathOperEnum(int ordinal)
  {
    super(ordinal);
  }

}
