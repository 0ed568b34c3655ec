/*
 * Defines a five-field LonWorks structured value for application version data, each field a
 * BLonFloat slot with u8 or s32 facets, reached through a typed getter and setter. The static
 * block resolves the class from its array descriptor and loads the Baja Type after the Property
 * fields are built, as the sibling datatypes do.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHwAppVersion extends BLonData
{
  /**
   * Encoded as one unsigned byte, u8, but held as BLonFloat, so a wire value from 0 to 255 arrives
   * as a float.
   */
  public BLonFloat getApplType() { return (BLonFloat)get(applType); }
  public void setApplType( BLonFloat v ) { set( applType, v, null ); }
  public static final Property applType = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getApplVerNumber() { return (BLonFloat)get(applVerNumber); }
  public void setApplVerNumber( BLonFloat v ) { set( applVerNumber, v, null ); }
  public static final Property applVerNumber = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getApplTime1Jan70() { return (BLonFloat)get(applTime1Jan70); }
  public void setApplTime1Jan70( BLonFloat v ) { set( applTime1Jan70, v, null ); }
  /**
   * The s32 facets make this a signed 32-bit integer, still held as BLonFloat, and makeFacets
   * receives an extra (float)0 argument beside the element type.
   */
  public static final Property applTime1Jan70 = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.s32, (float)0, null ) );
  
  public BLonFloat getApplVerNotUsed1() { return (BLonFloat)get(applVerNotUsed1); }
  public void setApplVerNotUsed1( BLonFloat v ) { set( applVerNotUsed1, v, null ); }
  /**
   * These two slots use the same plain u8 facets as applType and applVerNumber.
   */
  public static final Property applVerNotUsed1 = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getApplVerNotUsed2() { return (BLonFloat)get(applVerNotUsed2); }
  public void setApplVerNotUsed2( BLonFloat v ) { set( applVerNotUsed2, v, null ); }
  public static final Property applVerNotUsed2 = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static
  {
    Class cls = BHwAppVersion.bHwAppVersionClass;
    if( cls == null )
    {
      // The false flag turns the BHwAppVersion[] descriptor into its component class,
      // BHwAppVersion.
      cls = loadClass( "[Lcom.tridium.lonHoneywellXl15c.datatypes.BHwAppVersion;", false );
      bHwAppVersionClass = cls;
    }
    TYPE = Sys.loadType( cls );
  }
  
  static Class bHwAppVersionClass;
  
  /**
   * With array false, the name must be an array descriptor. A missing class surfaces as
   * NoClassDefFoundError.
   */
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
