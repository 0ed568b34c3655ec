package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Struct with a single field, so its whole wire form is one byte.
 */
public class BDlcShed
    extends BLonData
{

//region Property "destDlcShed"

  /**
   * Slot for the {@code destDlcShed} property.
   * 
   * @see #getDestDlcShed
   * @see #setDestDlcShed
   */
  public static final Property destDlcShed = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8,null));
  
  /**
   * Get the {@code destDlcShed} property.
   * 
   * @see #destDlcShed
   */
  public BLonFloat getDestDlcShed() 
  { 
    // The value is held as a BLonFloat but encoded as an unsigned 8-bit element. Only whole values
    // from 0 to 255 fit on the wire.
    return (BLonFloat) get(destDlcShed);
  }
  
  /**
   * Set the {@code destDlcShed} property.
   * 
   * @see #destDlcShed
   */
  public void setDestDlcShed(BLonFloat v)
  {
    set(destDlcShed, v, null); 
  }
    
//endregion

//region Type

  /**
   * @return the <code>Type</code> for this object.
   */
  public Type getType() { return TYPE; }
  /**
   * The Type is loaded once when the class initializes.
   */
  public static final Type TYPE;

  static 
  {
    TYPE = Sys.loadType(BDlcShed.class);
  }

//endregion Type
  
}
