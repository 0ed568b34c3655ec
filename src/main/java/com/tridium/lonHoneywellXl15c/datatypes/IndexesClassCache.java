/*
 * Holds the class cache and array-descriptor loader for the BIIndexes interface, whose TYPE
 * initializer fills bIIndexesClass on first use.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

final class IndexesClassCache
{
  static Class bIIndexesClass;
  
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
