/*
 * Holds one analog-input value, aiVal, as a Baja LonWorks data structure with a single 32-bit
 * float element.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAiCalOffset
   extends BLonData
{
   //region Property "aiVal"

   /**
    * Slot for the <code>aiVal</code> property.
    */
   public BLonFloat getAiVal() {
      // The cast holds as long as aiVal is created with a BLonFloat default.
      return (BLonFloat) get(aiVal);
   }

   public void setAiVal(BLonFloat value) {
      set(aiVal, value, null);
   }

   /**
    * The f32 element type in the facets sets how aiVal is encoded as LonWorks data.
    */
   public static final Property aiVal = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "aiVal"

   //region Type

   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BAiCalOffset.class);

   //endregion Type

}
