/*
 * Describes a program identity as a LON structure: a string field whose facets carry a size of 4,
 * followed by four numeric fields. The numeric fields use BLonFloat in Java but are declared as u8
 * elements, so each is one unsigned byte in the structure. Each field maps to a Niagara property
 * through a getter and setter, and the class holds no other state.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPgmId is a structured LON type used for identification information for a program.
 *
 */
public class BPgmId extends BLonData
{

  public BLonString getRevProgramId()                     { return (BLonString)get(revProgramId); }
  public void setRevProgramId(BLonString programId)       { set(revProgramId, programId, null); }
  /**
   * The st facets carry a size of 4, which fixes this field's width in the structure.
   */
  public static final Property revProgramId = newProperty(0,
                                                            BLonString.DEFAULT,
                                                            LonFacetsUtil.makeFacets(BLonElementType.st, 4, null));

  public BLonFloat getRevMajorVersion()                       { return (BLonFloat)get(revMajorVersion); }
  public void setRevMajorVersion(BLonFloat major)             { set(revMajorVersion, major, null); }
  /**
   * The value is held as a float but declared u8, so only whole numbers from 0 to 255 match the
   * element. A value such as 2.5 or 300 has no exact one-byte form.
   */
  public static final Property revMajorVersion = newProperty(0,
                                                               BLonFloat.DEFAULT,
                                                               LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonFloat getRevMinorVersion()                     { return (BLonFloat)get(revMinorVersion); }
  public void setRevMinorVersion(BLonFloat minor)           { set(revMinorVersion, minor, null); }
  public static final Property revMinorVersion = newProperty(0,
                                                               BLonFloat.DEFAULT,
                                                               LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonFloat getRevBugVersion()               { return (BLonFloat)get(revBugVersion); }
  public void setRevBugVersion(BLonFloat bug)       { set(revBugVersion, bug, null); }
  /**
   * Uses the same float-as-u8 layout as the major and minor fields.
   */
  public static final Property revBugVersion = newProperty(0,
                                                             BLonFloat.DEFAULT,
                                                             LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  public BLonFloat getRevNodeTypeNo()               { return (BLonFloat)get(revNodeTypeNo); }
  public void setRevNodeTypeNo(BLonFloat nodeType)  { set(revNodeTypeNo, nodeType, null); }
  /**
   * The last field, declared after the three version fields. Declaration order is the field order
   * in the structure.
   */
  public static final Property revNodeTypeNo = newProperty(0,
                                                             BLonFloat.DEFAULT,
                                                             LonFacetsUtil.makeFacets(BLonElementType.u8, null));

  /**
   * The no-argument constructor lets the type system create instances, with every field at its
   * default.
   */
  public BPgmId()
  {
  }

  public Type getType() { return TYPE; }
  /**
   * Registers the class with the Niagara type system; getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BPgmId.class);

}
