/*
 * Wraps a single unsigned 16-bit field as a LonWorks structured value, exposed as a BLonFloat slot
 * through a typed getter and setter. Its static block loads the Baja Type the same way the other
 * datatypes here do.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHwInUse extends BLonData
{
  public BLonFloat getInUse() { return (BLonFloat)get(inUse); }
  public void setInUse( BLonFloat v ) { set( inUse, v, null ); }
  /**
   * The u16 facets give an unsigned 16-bit wire value, 0 to 65535, held as BLonFloat.
   */
  public static final Property inUse = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u16, null ) );
  
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static
  {
    // The cache field is still null on first initialization, so the branch always runs then and
    // resolves BHwInUse from its array descriptor.
    Class cls = BHwInUse.bHwInUseClass;
    if( cls == null )
    {
      cls = loadClass( "[Lcom.tridium.lonHoneywellXl15c.datatypes.BHwInUse;", false );
      bHwInUseClass = cls;
    }
    TYPE = Sys.loadType( cls );
  }
  
  static Class bHwInUseClass;
  
  static Class loadClass( String s, boolean array )
  {
    try 
    { 
      Class c = Class.forName( s );
      if( array == false )
        c = c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException e)   { throw new NoClassDefFoundError( e.getMessage() ); }
  }  
}
