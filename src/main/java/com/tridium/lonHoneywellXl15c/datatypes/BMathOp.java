/*
 * Defines a LON structure of six one-byte enumerated operation slots, each read and written
 * through its own getter and setter pair over a Niagara property. Every slot starts at
 * BLonEnum.make(BMathOpEnum.DEFAULT) and is typed e8, so each occupies one enumerated element. The
 * class holds no state beyond these properties, and the framework takes the structure's layout
 * from the property declarations.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BMathOpEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMathOp is a structured LON type holding a sequence of math operations.
 *
 */
public class BMathOp extends BLonData
{

  public BLonEnum getOperation0()                 { return (BLonEnum)get(operation0); }
  /**
   * The null context passes no extra context with the change, so the set behaves as a plain
   * property write.
   */
  public void setOperation0(BLonEnum op)          { set(operation0, op, null); }
  /**
   * A flags value of 0 with an e8 facet; operation1 to operation5 repeat this pattern exactly. The
   * declaration order of the six properties sets the order of fields in the structure, so
   * reordering them changes the encoding.
   */
  public static final Property operation0 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOperation1()                 { return (BLonEnum)get(operation1); }
  public void setOperation1(BLonEnum op)          { set(operation1, op, null); }
  public static final Property operation1 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOperation2()                 { return (BLonEnum)get(operation2); }
  public void setOperation2(BLonEnum op)          { set(operation2, op, null); }
  public static final Property operation2 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOperation3()                 { return (BLonEnum)get(operation3); }
  public void setOperation3(BLonEnum op)          { set(operation3, op, null); }
  public static final Property operation3 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOperation4()                 { return (BLonEnum)get(operation4); }
  public void setOperation4(BLonEnum op)          { set(operation4, op, null); }
  public static final Property operation4 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonEnum getOperation5()                 { return (BLonEnum)get(operation5); }
  public void setOperation5(BLonEnum op)          { set(operation5, op, null); }
  public static final Property operation5 = newProperty(0,
                                                         BLonEnum.make(BMathOpEnum.DEFAULT),
                                                         LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * The no-argument constructor lets the type system create instances; each slot then holds its
   * declared default.
   */
  public BMathOp()
  {
  }

  public Type getType() { return TYPE; }
  /**
   * Loading the type registers this class with the Niagara type system when the class initialises.
   * getType returns it so framework code can find the property layout.
   */
  public static final Type TYPE = Sys.loadType(BMathOp.class);

}
