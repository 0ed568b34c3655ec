package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BAiKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BAiTypeEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Structured data holding the input kind and sensor type, plus a two-point analog-to-digital table
 * given as low and high input/output pairs.
 */
public class BAiConfig
   extends BLonData
{
   //region Property "aiKind"

   /**
    * Slot for the <code>aiKind</code> property.
    * Analog Input Type to use
    */
   public BLonEnum getAiKind() {
      return (BLonEnum) get(aiKind);
   }

   public void setAiKind(BLonEnum value) {
      set(aiKind, value, null);
   }

   /**
    * The enumeration is packed as a bit field rather than a whole byte. Going by the makeFacets
    * arguments, it starts at bit offset 0 and is 3 bits wide, so it can hold values 0 to 7.
    */
   public static final Property aiKind = newProperty(0, BLonEnum.make(BAiKindEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 0, 3, null));

   //endregion "aiKind"

   //region Property "aiType"

   /**
    * Slot for the <code>aiType</code> property.
    * Sensor type to use
    */
   public BLonEnum getAiType() {
      return (BLonEnum) get(aiType);
   }

   public void setAiType(BLonEnum value) {
      set(aiType, value, null);
   }

   /**
    * Packed into the same byte as aiKind, starting at bit offset 3 with a width of 3 bits.
    * Together the two fields occupy 6 bits, and changing either offset or width can make them
    * overlap.
    */
   public static final Property aiType = newProperty(0, BLonEnum.make(BAiTypeEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 3, 3, null));

   //endregion "aiType"

   //region Property "atodInputLow"

   /**
    * Slot for the <code>atodInputLow</code> property.
    * Low input of analog|to|digital table
    */
   public BLonFloat getAtodInputLow() {
      return (BLonFloat) get(atodInputLow);
   }

   public void setAtodInputLow(BLonFloat value) {
      set(atodInputLow, value, null);
   }

   /**
    * The low and high pairs are 32-bit floats with no range facets, so nothing here checks that
    * the low input is below the high input. If the two inputs are equal, the table defines no
    * slope.
    */
   public static final Property atodInputLow = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "atodInputLow"

   //region Property "atodOutputLow"

   /**
    * Slot for the <code>atodOutputLow</code> property.
    * Low output of analog|to|digital table
    */
   public BLonFloat getAtodOutputLow() {
      return (BLonFloat) get(atodOutputLow);
   }

   public void setAtodOutputLow(BLonFloat value) {
      set(atodOutputLow, value, null);
   }

   public static final Property atodOutputLow = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "atodOutputLow"

   //region Property "atodInputHigh"

   /**
    * Slot for the <code>atodInputHigh</code> property.
    * High input of analog|to|digital table
    */
   public BLonFloat getAtodInputHigh() {
      return (BLonFloat) get(atodInputHigh);
   }

   public void setAtodInputHigh(BLonFloat value) {
      set(atodInputHigh, value, null);
   }

   public static final Property atodInputHigh = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "atodInputHigh"

   //region Property "atodOutputHigh"

   /**
    * Slot for the <code>atodOutputHigh</code> property.
    * High output of analog|to|digital table
    */
   public BLonFloat getAtodOutputHigh() {
      return (BLonFloat) get(atodOutputHigh);
   }

   public void setAtodOutputHigh(BLonFloat value) {
      set(atodOutputHigh, value, null);
   }

   public static final Property atodOutputHigh = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "atodOutputHigh"

   //region Type
   @Override
    public Type getType() { return TYPE; }
   /**
    * The slots are registered in declaration order, so the two packed enums must stay ahead of the
    * table floats.
    */
   public static final Type TYPE = Sys.loadType(BAiConfig.class);

   //endregion Type

}
