/*
 * Holds one set point as LonWorks data: a single value slot of type BLonFloat, encoded as a 32-bit
 * float (f32), with the static block registering the class so getType can return its Baja type.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Set point data type.  Has a value property of type BLonFloat.
 *
 */

public class BSetPnt
	extends BLonData
{	
    ////////////////////////////////////////////////////////////////
    // value
    ////////////////////////////////////////////////////////////////
    
/**
 * Slot for the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BSetPnt#getValue
 * @see com.tridium.lonHoneywellXl15c.datatypes.BSetPnt#setValue
 */
  public static final Property value = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

/**
 * Get the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BSetPnt#value
 */
 
  public BLonFloat getValue() { return (BLonFloat)get(value); }

/**
 * Set the <code>value</code> property.
 * @see com.tridium.lonHoneywellXl15c.datatypes.BSetPnt#value
 */
 
  public void setValue(BLonFloat v) { set(value, v, null); } 
	
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    public static final Type TYPE;
    
    /**
     * With isRead false the class is resolved from its array name and its element type is
     * returned, so the array name of BSetPnt yields BSetPnt itself.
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
   * On first run typeClass is null, so the class is resolved and cached before Sys.loadType builds
   * TYPE.
   */
  static
  {
    Class cls = BSetPnt.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BSetPnt;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
  }
  
  /**
   * Has no initializer, so the value the static block above stores is not reset afterwards.
   */
  static Class typeClass;
}
