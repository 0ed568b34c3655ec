package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Structured data for six analog input values, rioAi0 through rioAi5, each a 32-bit float with no
 * units. The numbering starts at 0, unlike the 1-based indexes in BACDOConfig.
 */
public class BAiData
   extends BLonData
{
   //region Property "rioAi0"

   /**
    * Slot for the <code>rioAi0</code> property.
    * Analog Input 0
    */
   public BLonFloat getRioAi0() {
      return (BLonFloat) get(rioAi0);
   }

   public void setRioAi0(BLonFloat value) {
      set(rioAi0, value, null);
   }

   /**
    * No range or unit facets are set, so any float value is accepted. The other five inputs are
    * declared the same way.
    */
   public static final Property rioAi0 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi0"

   //region Property "rioAi1"

   /**
    * Slot for the <code>rioAi1</code> property.
    * Analog Input 1
    */
   public BLonFloat getRioAi1() {
      return (BLonFloat) get(rioAi1);
   }

   public void setRioAi1(BLonFloat value) {
      set(rioAi1, value, null);
   }

   public static final Property rioAi1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi1"

   //region Property "rioAi2"

   /**
    * Slot for the <code>rioAi2</code> property.
    * Analog Input 2
    */
   public BLonFloat getRioAi2() {
      return (BLonFloat) get(rioAi2);
   }

   public void setRioAi2(BLonFloat value) {
      set(rioAi2, value, null);
   }

   public static final Property rioAi2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi2"

   //region Property "rioAi3"

   /**
    * Slot for the <code>rioAi3</code> property.
    * Analog Input 3
    */
   public BLonFloat getRioAi3() {
      return (BLonFloat) get(rioAi3);
   }

   public void setRioAi3(BLonFloat value) {
      set(rioAi3, value, null);
   }

   public static final Property rioAi3 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi3"

   //region Property "rioAi4"

   /**
    * Slot for the <code>rioAi4</code> property.
    * Analog Input 4
    */
   public BLonFloat getRioAi4() {
      return (BLonFloat) get(rioAi4);
   }

   public void setRioAi4(BLonFloat value) {
      set(rioAi4, value, null);
   }

   public static final Property rioAi4 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi4"

   //region Property "rioAi5"

   /**
    * Slot for the <code>rioAi5</code> property.
    * Analog Input 5
    */
   public BLonFloat getRioAi5() {
      return (BLonFloat) get(rioAi5);
   }

   public void setRioAi5(BLonFloat value) {
      set(rioAi5, value, null);
   }

   public static final Property rioAi5 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "rioAi5"

   //region Type
   @Override
    public Type getType() { return TYPE; }
   /**
    * Registers the six slots in declaration order. Adding or reordering inputs changes the
    * structure's layout.
    */
   public static final Type TYPE = Sys.loadType(BAiData.class);

   //endregion Type  
}
