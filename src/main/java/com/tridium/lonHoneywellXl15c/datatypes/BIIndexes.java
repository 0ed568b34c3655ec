package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Marker type whose implementors must reset their own index state on clearIndexes.
 */
public interface BIIndexes extends BInterface
{
  public void clearIndexes();
  
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  // the class is cached in IndexesClassCache because an interface cannot hold a mutable static field
  public static final Type TYPE = Sys.loadType(
    IndexesClassCache.bIIndexesClass != null
      ? IndexesClassCache.bIIndexesClass
      : ( IndexesClassCache.bIIndexesClass =
          IndexesClassCache.loadClass( "[Lcom.tridium.lonHoneywellXl15c.datatypes.BIIndexes;", false ) ) );
}
