package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BFactoryTestEnum;
import com.tridium.lonHoneywellXl15c.enums.BOnOffEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFactoryTestIn holds the factory test command together with the
 * analog input and digital output values.
 */
public class BFactoryTestIn extends BLonData {

  //////////////////////////////////////////////////////////////////
  // testCmd 0
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>testCmd 0</code> property.
   * @see #getTestCmd
   * @see #setTestCmd
   */
  public static final Property testCmd = newProperty(0, BLonEnum.make(BFactoryTestEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /** Get the <code>testCmd 0</code> property.
   * @see #testCmd
   */
  public BLonEnum getTestCmd() { return (BLonEnum)get(testCmd); }

  /** Set the <code>testCmd 0</code> property.
   * @see #testCmd
   */
  public void setTestCmd(BLonEnum v) { set(testCmd, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn0 1
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn0 1</code> property.
   * @see #getAoIn0
   * @see #setAoIn0
   */
  public static final Property aoIn0 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn0 1</code> property.
   * @see #aoIn0
   */
  public BLonFloat getAoIn0() { return (BLonFloat)get(aoIn0); }

  /** Set the <code>aoIn0 1</code> property.
   * @see #aoIn0
   */
  public void setAoIn0(BLonFloat v) { set(aoIn0, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn1 2
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn1 2</code> property.
   * @see #getAoIn1
   * @see #setAoIn1
   */
  public static final Property aoIn1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn1 2</code> property.
   * @see #aoIn1
   */
  public BLonFloat getAoIn1() { return (BLonFloat)get(aoIn1); }

  /** Set the <code>aoIn1 2</code> property.
   * @see #aoIn1
   */
  public void setAoIn1(BLonFloat v) { set(aoIn1, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn2 3
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn2 3</code> property.
   * @see #getAoIn2
   * @see #setAoIn2
   */
  public static final Property aoIn2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn2 3</code> property.
   * @see #aoIn2
   */
  public BLonFloat getAoIn2() { return (BLonFloat)get(aoIn2); }

  /** Set the <code>aoIn2 3</code> property.
   * @see #aoIn2
   */
  public void setAoIn2(BLonFloat v) { set(aoIn2, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn3 4
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn3 4</code> property.
   * @see #getAoIn3
   * @see #setAoIn3
   */
  public static final Property aoIn3 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn3 4</code> property.
   * @see #aoIn3
   */
  public BLonFloat getAoIn3() { return (BLonFloat)get(aoIn3); }

  /** Set the <code>aoIn3 4</code> property.
   * @see #aoIn3
   */
  public void setAoIn3(BLonFloat v) { set(aoIn3, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn4 5
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn4 5</code> property.
   * @see #getAoIn4
   * @see #setAoIn4
   */
  public static final Property aoIn4 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn4 5</code> property.
   * @see #aoIn4
   */
  public BLonFloat getAoIn4() { return (BLonFloat)get(aoIn4); }

  /** Set the <code>aoIn4 5</code> property.
   * @see #aoIn4
   */
  public void setAoIn4(BLonFloat v) { set(aoIn4, v, null); }

  //////////////////////////////////////////////////////////////////
  // aoIn5 6
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>aoIn5 6</code> property.
   * @see #getAoIn5
   * @see #setAoIn5
   */
  public static final Property aoIn5 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>aoIn5 6</code> property.
   * @see #aoIn5
   */
  public BLonFloat getAoIn5() { return (BLonFloat)get(aoIn5); }

  /** Set the <code>aoIn5 6</code> property.
   * @see #aoIn5
   */
  public void setAoIn5(BLonFloat v) { set(aoIn5, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut0 7
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut0 7</code> property.
   * @see #getDoOut0
   * @see #setDoOut0
   */
  public static final Property doOut0 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 0, 1, null));

  /** Get the <code>doOut0 7</code> property.
   * @see #doOut0
   */
  public BLonEnum getDoOut0() { return (BLonEnum)get(doOut0); }

  /** Set the <code>doOut0 7</code> property.
   * @see #doOut0
   */
  public void setDoOut0(BLonEnum v) { set(doOut0, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut1 8
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut1 8</code> property.
   * @see #getDoOut1
   * @see #setDoOut1
   */
  public static final Property doOut1 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 1, 1, null));

  /** Get the <code>doOut1 8</code> property.
   * @see #doOut1
   */
  public BLonEnum getDoOut1() { return (BLonEnum)get(doOut1); }

  /** Set the <code>doOut1 8</code> property.
   * @see #doOut1
   */
  public void setDoOut1(BLonEnum v) { set(doOut1, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut2 9
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut2 9</code> property.
   * @see #getDoOut2
   * @see #setDoOut2
   */
  public static final Property doOut2 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 2, 1, null));

  /** Get the <code>doOut2 9</code> property.
   * @see #doOut2
   */
  public BLonEnum getDoOut2() { return (BLonEnum)get(doOut2); }

  /** Set the <code>doOut2 9</code> property.
   * @see #doOut2
   */
  public void setDoOut2(BLonEnum v) { set(doOut2, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut3 10
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut3 10</code> property.
   * @see #getDoOut3
   * @see #setDoOut3
   */
  public static final Property doOut3 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 3, 1, null));

  /** Get the <code>doOut3 10</code> property.
   * @see #doOut3
   */
  public BLonEnum getDoOut3() { return (BLonEnum)get(doOut3); }

  /** Set the <code>doOut3 10</code> property.
   * @see #doOut3
   */
  public void setDoOut3(BLonEnum v) { set(doOut3, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut4 11
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut4 11</code> property.
   * @see #getDoOut4
   * @see #setDoOut4
   */
  public static final Property doOut4 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 4, 1, null));

  /** Get the <code>doOut4 11</code> property.
   * @see #doOut4
   */
  public BLonEnum getDoOut4() { return (BLonEnum)get(doOut4); }

  /** Set the <code>doOut4 11</code> property.
   * @see #doOut4
   */
  public void setDoOut4(BLonEnum v) { set(doOut4, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut5 12
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut5 12</code> property.
   * @see #getDoOut5
   * @see #setDoOut5
   */
  public static final Property doOut5 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 5, 1, null));

  /** Get the <code>doOut5 12</code> property.
   * @see #doOut5
   */
  public BLonEnum getDoOut5() { return (BLonEnum)get(doOut5); }

  /** Set the <code>doOut5 12</code> property.
   * @see #doOut5
   */
  public void setDoOut5(BLonEnum v) { set(doOut5, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut6 13
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut6 13</code> property.
   * @see #getDoOut6
   * @see #setDoOut6
   */
  public static final Property doOut6 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 6, 1, null));

  /** Get the <code>doOut6 13</code> property.
   * @see #doOut6
   */
  public BLonEnum getDoOut6() { return (BLonEnum)get(doOut6); }

  /** Set the <code>doOut6 13</code> property.
   * @see #doOut6
   */
  public void setDoOut6(BLonEnum v) { set(doOut6, v, null); }

  //////////////////////////////////////////////////////////////////
  // doOut7 14
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>doOut7 14</code> property.
   * @see #getDoOut7
   * @see #setDoOut7
   */
  public static final Property doOut7 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 7, 1, null));

  /** Get the <code>doOut7 14</code> property.
   * @see #doOut7
   */
  public BLonEnum getDoOut7() { return (BLonEnum)get(doOut7); }

  /** Set the <code>doOut7 14</code> property.
   * @see #doOut7
   */
  public void setDoOut7(BLonEnum v) { set(doOut7, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Static fields initialize in the order they are written, so testCmd, aoIn0 to aoIn5 and doOut0
   * to doOut7 all exist before Sys.loadType runs; keep TYPE last. The elements are laid out as
   * follows. testCmd is one e8 element, starting from BFactoryTestEnum.DEFAULT. aoIn0 to aoIn5 are
   * six u8 elements, each 0 to 255, though they are held as BLonFloat. Together those take 1 + 6 =
   * 7 single-byte elements. The first makeFacets argument after eb is 7 for every doOut entry,
   * which matches the position right after them. That argument is followed by a value equal to the
   * output's own index, 0 to 7, and then 1. This fits each doOut occupying one bit of a single
   * shared field. Changing the declaration order, adding an element before doOut0, or giving two
   * outputs the same index would no longer keep these numbers in step. Each doOut starts from
   * BOnOffEnum.DEFAULT.
   */
  public static final Type TYPE = Sys.loadType(BFactoryTestIn.class);
}
