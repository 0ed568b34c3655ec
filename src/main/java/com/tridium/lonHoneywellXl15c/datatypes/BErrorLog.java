package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BErrorLog holds the entries of the error log.
 */
public class BErrorLog extends BLonData {

  //////////////////////////////////////////////////////////////////
  // error0 0
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error0 0</code> property.
   * @see #getError0
   * @see #setError0
   */
  public static final Property error0 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error0 0</code> property.
   * @see #error0
   */
  public BLonFloat getError0() { return (BLonFloat)get(error0); }

  /** Set the <code>error0 0</code> property.
   * @see #error0
   */
  public void setError0(BLonFloat v) { set(error0, v, null); }

  //////////////////////////////////////////////////////////////////
  // error1 1
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error1 1</code> property.
   * @see #getError1
   * @see #setError1
   */
  public static final Property error1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error1 1</code> property.
   * @see #error1
   */
  public BLonFloat getError1() { return (BLonFloat)get(error1); }

  /** Set the <code>error1 1</code> property.
   * @see #error1
   */
  public void setError1(BLonFloat v) { set(error1, v, null); }

  //////////////////////////////////////////////////////////////////
  // error2 2
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error2 2</code> property.
   * @see #getError2
   * @see #setError2
   */
  public static final Property error2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error2 2</code> property.
   * @see #error2
   */
  public BLonFloat getError2() { return (BLonFloat)get(error2); }

  /** Set the <code>error2 2</code> property.
   * @see #error2
   */
  public void setError2(BLonFloat v) { set(error2, v, null); }

  //////////////////////////////////////////////////////////////////
  // error3 3
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error3 3</code> property.
   * @see #getError3
   * @see #setError3
   */
  public static final Property error3 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error3 3</code> property.
   * @see #error3
   */
  public BLonFloat getError3() { return (BLonFloat)get(error3); }

  /** Set the <code>error3 3</code> property.
   * @see #error3
   */
  public void setError3(BLonFloat v) { set(error3, v, null); }

  //////////////////////////////////////////////////////////////////
  // error4 4
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error4 4</code> property.
   * @see #getError4
   * @see #setError4
   */
  public static final Property error4 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error4 4</code> property.
   * @see #error4
   */
  public BLonFloat getError4() { return (BLonFloat)get(error4); }

  /** Set the <code>error4 4</code> property.
   * @see #error4
   */
  public void setError4(BLonFloat v) { set(error4, v, null); }

  //////////////////////////////////////////////////////////////////
  // error5 5
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error5 5</code> property.
   * @see #getError5
   * @see #setError5
   */
  public static final Property error5 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error5 5</code> property.
   * @see #error5
   */
  public BLonFloat getError5() { return (BLonFloat)get(error5); }

  /** Set the <code>error5 5</code> property.
   * @see #error5
   */
  public void setError5(BLonFloat v) { set(error5, v, null); }

  //////////////////////////////////////////////////////////////////
  // error6 6
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error6 6</code> property.
   * @see #getError6
   * @see #setError6
   */
  public static final Property error6 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error6 6</code> property.
   * @see #error6
   */
  public BLonFloat getError6() { return (BLonFloat)get(error6); }

  /** Set the <code>error6 6</code> property.
   * @see #error6
   */
  public void setError6(BLonFloat v) { set(error6, v, null); }

  //////////////////////////////////////////////////////////////////
  // error7 7
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error7 7</code> property.
   * @see #getError7
   * @see #setError7
   */
  public static final Property error7 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error7 7</code> property.
   * @see #error7
   */
  public BLonFloat getError7() { return (BLonFloat)get(error7); }

  /** Set the <code>error7 7</code> property.
   * @see #error7
   */
  public void setError7(BLonFloat v) { set(error7, v, null); }

  //////////////////////////////////////////////////////////////////
  // error8 8
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error8 8</code> property.
   * @see #getError8
   * @see #setError8
   */
  public static final Property error8 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error8 8</code> property.
   * @see #error8
   */
  public BLonFloat getError8() { return (BLonFloat)get(error8); }

  /** Set the <code>error8 8</code> property.
   * @see #error8
   */
  public void setError8(BLonFloat v) { set(error8, v, null); }

  //////////////////////////////////////////////////////////////////
  // error9 9
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error9 9</code> property.
   * @see #getError9
   * @see #setError9
   */
  public static final Property error9 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error9 9</code> property.
   * @see #error9
   */
  public BLonFloat getError9() { return (BLonFloat)get(error9); }

  /** Set the <code>error9 9</code> property.
   * @see #error9
   */
  public void setError9(BLonFloat v) { set(error9, v, null); }

  //////////////////////////////////////////////////////////////////
  // error10 10
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error10 10</code> property.
   * @see #getError10
   * @see #setError10
   */
  public static final Property error10 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error10 10</code> property.
   * @see #error10
   */
  public BLonFloat getError10() { return (BLonFloat)get(error10); }

  /** Set the <code>error10 10</code> property.
   * @see #error10
   */
  public void setError10(BLonFloat v) { set(error10, v, null); }

  //////////////////////////////////////////////////////////////////
  // error11 11
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error11 11</code> property.
   * @see #getError11
   * @see #setError11
   */
  public static final Property error11 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error11 11</code> property.
   * @see #error11
   */
  public BLonFloat getError11() { return (BLonFloat)get(error11); }

  /** Set the <code>error11 11</code> property.
   * @see #error11
   */
  public void setError11(BLonFloat v) { set(error11, v, null); }

  //////////////////////////////////////////////////////////////////
  // error12 12
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error12 12</code> property.
   * @see #getError12
   * @see #setError12
   */
  public static final Property error12 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error12 12</code> property.
   * @see #error12
   */
  public BLonFloat getError12() { return (BLonFloat)get(error12); }

  /** Set the <code>error12 12</code> property.
   * @see #error12
   */
  public void setError12(BLonFloat v) { set(error12, v, null); }

  //////////////////////////////////////////////////////////////////
  // error13 13
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error13 13</code> property.
   * @see #getError13
   * @see #setError13
   */
  public static final Property error13 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error13 13</code> property.
   * @see #error13
   */
  public BLonFloat getError13() { return (BLonFloat)get(error13); }

  /** Set the <code>error13 13</code> property.
   * @see #error13
   */
  public void setError13(BLonFloat v) { set(error13, v, null); }

  //////////////////////////////////////////////////////////////////
  // error14 14
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error14 14</code> property.
   * @see #getError14
   * @see #setError14
   */
  public static final Property error14 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error14 14</code> property.
   * @see #error14
   */
  public BLonFloat getError14() { return (BLonFloat)get(error14); }

  /** Set the <code>error14 14</code> property.
   * @see #error14
   */
  public void setError14(BLonFloat v) { set(error14, v, null); }

  //////////////////////////////////////////////////////////////////
  // error15 15
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error15 15</code> property.
   * @see #getError15
   * @see #setError15
   */
  public static final Property error15 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error15 15</code> property.
   * @see #error15
   */
  public BLonFloat getError15() { return (BLonFloat)get(error15); }

  /** Set the <code>error15 15</code> property.
   * @see #error15
   */
  public void setError15(BLonFloat v) { set(error15, v, null); }

  //////////////////////////////////////////////////////////////////
  // error16 16
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error16 16</code> property.
   * @see #getError16
   * @see #setError16
   */
  public static final Property error16 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error16 16</code> property.
   * @see #error16
   */
  public BLonFloat getError16() { return (BLonFloat)get(error16); }

  /** Set the <code>error16 16</code> property.
   * @see #error16
   */
  public void setError16(BLonFloat v) { set(error16, v, null); }

  //////////////////////////////////////////////////////////////////
  // error17 17
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error17 17</code> property.
   * @see #getError17
   * @see #setError17
   */
  public static final Property error17 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error17 17</code> property.
   * @see #error17
   */
  public BLonFloat getError17() { return (BLonFloat)get(error17); }

  /** Set the <code>error17 17</code> property.
   * @see #error17
   */
  public void setError17(BLonFloat v) { set(error17, v, null); }

  //////////////////////////////////////////////////////////////////
  // error18 18
  //////////////////////////////////////////////////////////////////

  /** Slot for the <code>error18 18</code> property.
   * @see #getError18
   * @see #setError18
   */
  public static final Property error18 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /** Get the <code>error18 18</code> property.
   * @see #error18
   */
  public BLonFloat getError18() { return (BLonFloat)get(error18); }

  /** Set the <code>error18 18</code> property.
   * @see #error18
   */
  public void setError18(BLonFloat v) { set(error18, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Static fields initialize in the order they are written, so all nineteen error properties
   * already exist when Sys.loadType runs on this line; keep TYPE after the last property
   * declaration. The fields are declared as error0 through error18, matching the numbers 0 to 18
   * in the section headers, and new entries belong after error18 so that existing positions do not
   * shift. Every entry is created the same way: flags 0, default BLonFloat.DEFAULT, and facets
   * from LonFacetsUtil.makeFacets with element type u8. The value is held as a BLonFloat, but u8
   * is an unsigned 8-bit element, so each entry covers 0 to 255. The whole log is nineteen
   * single-byte elements, 19 bytes in all. A value written through a setter must fit that range.
   * The setters pass null as the context to set, the same as every other setter here.
   */
  public static final Type TYPE = Sys.loadType(BErrorLog.class);
}
