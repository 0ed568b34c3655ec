/*
 * Wraps one string field as a LonWorks structured value, exposed as a BLonString slot through a
 * typed getter and setter. Its static block loads the Baja Type through the same array-descriptor
 * lookup as the sibling datatypes.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHwName extends BLonData
{
  public BLonString getHwName() { return (BLonString)get(hwName); }
  public void setHwName( BLonString v ) { set( hwName, v, null ); }
  /**
   * The st facets declare a string element with a length argument of 18, and the default is
   * BLonString.DEFAULT.
   */
  public static final Property hwName = 
    newProperty( 0, BLonString.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.st, 18, null ) );
  
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static
  {
    Class cls = BHwName.bHwNameClass;
    if( cls == null )
    {
      // Passing false makes loadClass strip the array level from the BHwName[] descriptor and
      // return BHwName.
      cls = loadClass( "[Lcom.tridium.lonHoneywellXl15c.datatypes.BHwName;", false );
      bHwNameClass = cls;
    }
    TYPE = Sys.loadType( cls );
  }
  
  static Class bHwNameClass;
  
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
