/*
 * Groups thirteen fields into one LON structure, each a Niagara property with a typed getter and
 * setter. Six are u8 elements, three are u16, two are ub elements with extra integer facet
 * arguments, and two are e8 enumerations defaulting to BDataTypeEnum.DEFAULT and
 * BEngUnitsEnum.DEFAULT. The class only stores these values and does not act on them. Declaration
 * order is the field order in the structure, so new fields belong at the end unless the layout
 * itself changes.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BDataTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPollRecord is a structured LON type used for Poll Record.
 *
 */
public class BPollRecord extends BLonData
{

  public BLonInteger getSubnet()                { return (BLonInteger)get(subnet); }
  public void setSubnet(BLonInteger value)      { set(subnet, value, null); }
  public static final Property subnet = newProperty(0,
                                                      BLonInteger.DEFAULT,
                                                      LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonInteger getDomain()                { return (BLonInteger)get(domain); }
  public void setDomain(BLonInteger value)      { set(domain, value, null); }
  /**
   * A ub element whose facets take the integers 1, 7 and 1 rather than only a type. The node field
   * below uses 1, 0 and 7 instead. These numbers are part of the layout, so copy them exactly when
   * editing either field.
   */
  public static final Property domain = newProperty(0,
                                                      BLonInteger.DEFAULT,
                                                      LonFacetsUtil.makeFacets(BLonElementType.ub, 1, 7, 1, null));

  public BLonInteger getNode()                  { return (BLonInteger)get(node); }
  public void setNode(BLonInteger value)        { set(node, value, null); }
  /**
   * Uses the same ub element type as domain but with its arguments in a different order. Keep the
   * two fields adjacent and in this order.
   */
  public static final Property node = newProperty(0,
                                                    BLonInteger.DEFAULT,
                                                    LonFacetsUtil.makeFacets(BLonElementType.ub, 1, 0, 7, null));

  public BLonInteger getObjectId()                  { return (BLonInteger)get(objectId); }
  public void setObjectId(BLonInteger value)        { set(objectId, value, null); }
  /**
   * objectId, attributeId and nvIndex are u16 elements, so each ranges from 0 to 65535 and starts
   * at BLonInteger.DEFAULT.
   */
  public static final Property objectId = newProperty(0,
                                                        BLonInteger.DEFAULT,
                                                        LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAttributeId()                   { return (BLonInteger)get(attributeId); }
  public void setAttributeId(BLonInteger value)         { set(attributeId, value, null); }
  public static final Property attributeId = newProperty(0,
                                                           BLonInteger.DEFAULT,
                                                           LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getNvIndex()               { return (BLonInteger)get(nvIndex); }
  public void setNvIndex(BLonInteger value)     { set(nvIndex, value, null); }
  public static final Property nvIndex = newProperty(0,
                                                       BLonInteger.DEFAULT,
                                                       LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getByteOffset()              { return (BLonInteger)get(byteOffset); }
  public void setByteOffset(BLonInteger offset)   { set(byteOffset, offset, null); }
  /**
   * Only the u8 width limits byteOffset and bitOffset, to 0 to 255 each; this class applies no
   * further check on them.
   */
  public static final Property byteOffset = newProperty(0,
                                                          BLonInteger.DEFAULT,
                                                          LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonInteger getBitOffset()           { return (BLonInteger)get(bitOffset); }
  public void setBitOffset(BLonInteger offset){ set(bitOffset, offset, null); }
  public static final Property bitOffset = newProperty(0,
                                                         BLonInteger.DEFAULT,
                                                         LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonEnum getDataType()                  { return (BLonEnum)get(dataType); }
  public void setDataType(BLonEnum value)        { set(dataType, value, null); }
  /**
   * An enumerated e8 field defaulting to BDataTypeEnum.DEFAULT. setDataType accepts any BLonEnum,
   * and nothing here checks that the value comes from BDataTypeEnum.
   */
  public static final Property dataType = newProperty(0,
                                                        BLonEnum.make(BDataTypeEnum.DEFAULT),
                                                        LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonInteger getLength()                { return (BLonInteger)get(length); }
  public void setLength(BLonInteger value)      { set(length, value, null); }
  /**
   * length, scale and snvtType are each a single u8 element, holding 0 to 255.
   */
  public static final Property length = newProperty(0,
                                                      BLonInteger.DEFAULT,
                                                      LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonInteger getScale()                 { return (BLonInteger)get(scale); }
  public void setScale(BLonInteger value)       { set(scale, value, null); }
  public static final Property scale = newProperty(0,
                                                     BLonInteger.DEFAULT,
                                                     LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonInteger getSnvtType()                { return (BLonInteger)get(snvtType); }
  public void setSnvtType(BLonInteger value)      { set(snvtType, value, null); }
  public static final Property snvtType = newProperty(0,
                                                        BLonInteger.DEFAULT,
                                                        LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonEnum getEngUnit()                  { return (BLonEnum)get(engUnit); }
  public void setEngUnit(BLonEnum value)        { set(engUnit, value, null); }
  /**
   * Follows the same e8 pattern as dataType but defaults to BEngUnitsEnum.DEFAULT.
   */
  public static final Property engUnit = newProperty(0,
                                                       BLonEnum.make(BEngUnitsEnum.DEFAULT),
                                                       LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  /**
   * The no-argument constructor lets the type system create instances with all fields at their
   * defaults.
   */
  public BPollRecord()
  {
  }

  public Type getType() { return TYPE; }
  /**
   * Registers the class with the Niagara type system; getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BPollRecord.class);

}
