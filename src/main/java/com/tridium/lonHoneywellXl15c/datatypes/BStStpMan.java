/*
 * Carries a manual start/stop flag as LonWorks data: one value slot of type BLonBoolean, encoded
 * as b8 and shown through the boolean facets as On for true and Off for false, while the static
 * block registers the class so getType can return its Baja type.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Manual start/stop value, shown as On/Off.
 *
 */

public class BStStpMan
	extends BLonData
{
 ////////////////////////////////////////////////////////////////
  // value
  ////////////////////////////////////////////////////////////////

/**
 * Slot for the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BStStpMan#getValue
 * @see com.tridium.lonHoneywellXl15c.datatypes.BStStpMan#setValue
 */
  public static final Property value = newProperty(0, BLonBoolean.DEFAULT,  BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.b8, null), BFacets.makeBoolean("On", "Off")));

/**
 * Get the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BStStpMan#value
 */
  public BLonBoolean getValue() { return (BLonBoolean)get(value); }

/**
 * Set the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BStStpMan#value
 */
  public void setValue(BLonBoolean v) { set(value, v, null); }
  
////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE;
  
  /**
   * Resolves the array class named by name and, when isRead is false, returns its element type; a
   * ClassNotFoundException becomes NoClassDefFoundError, which fails class initialization.
   */
  static Class loadClass(String name, boolean isRead)
  {
    try
    {
      Class cls = Class.forName(name);
      return isRead ? cls : cls.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * typeClass is null on first run, so the class is resolved from its array name, cached, and
   * passed to Sys.loadType to set TYPE.
   */
  static
  {
    Class cls = BStStpMan.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BStStpMan;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
  }
  
  static Class typeClass;
}
