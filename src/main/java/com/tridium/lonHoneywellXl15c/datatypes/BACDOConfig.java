package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BCompareOpEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * Structured LonWorks data whose slots are the two input indexes, the compare option, the deadband
 * and the ON and OFF delay times. It implements BIIndexes, so shared code can reset its input
 * indexes through clearIndexes.
 */
public class BACDOConfig extends BLonData
   implements BIIndexes
{

   //region Property "a1Index"

   /**
    * Slot for the <code>a1Index</code> property.
    * Index to Analog Input 1
    */
   public BLonInteger getA1Index() {
      return (BLonInteger) get(a1Index);
   }

   public void setA1Index(BLonInteger value) {
      set(a1Index, value, null);
   }

   /**
    * Carried as an unsigned 16-bit element with no unit, so the index must lie within 0 to 65535.
    */
   public static final Property a1Index = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "a1Index"

   //region Property "a2Index"

   /**
    * Slot for the <code>a2Index</code> property.
    * Index to Analog Input 2
    */
   public BLonInteger getA2Index() {
      return (BLonInteger) get(a2Index);
   }

   public void setA2Index(BLonInteger value) {
      set(a2Index, value, null);
   }

   public static final Property a2Index = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "a2Index"

   //region Property "compareOpt"

   /**
    * Slot for the <code>compareOpt</code> property.
    * Compare Option
    */
   public BLonEnum getCompareOpt() {
      return (BLonEnum) get(compareOpt);
   }

   public void setCompareOpt(BLonEnum value) {
      set(compareOpt, value, null);
   }

   /**
    * Carried as an 8-bit enumeration element. The default entry is taken from BCompareOpEnum, so a
    * changed default there changes the value a new instance starts with.
    */
   public static final Property compareOpt = newProperty(0, BLonEnum.make(BCompareOpEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

   //endregion "compareOpt"

   //region Property "deadband"

   /**
    * Slot for the <code>deadband</code> property.
    * Deadband
    */
   public BLonFloat getDeadband() {
      return (BLonFloat) get(deadband);
   }

   public void setDeadband(BLonFloat value) {
      set(deadband, value, null);
   }

   /**
    * A 32-bit float with no unit attached, so its meaning depends on the units of the inputs being
    * compared.
    */
   public static final Property deadband = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));

   //endregion "deadband"

   //region Property "onDelayTime"

   /**
    * Slot for the <code>onDelayTime</code> property.
    * ON delay time in seconds.
    */
   public BLonInteger getOnDelayTime() {
      return (BLonInteger) get(onDelayTime);
   }

   public void setOnDelayTime(BLonInteger value) {
      set(onDelayTime, value, null);
   }

   /**
    * An unsigned 16-bit element whose facets limit it to 0 through 65530 seconds in steps of 10,
    * for example 30 seconds. The maximum sits just below the 65535 that the element could hold.
    */
   public static final Property onDelayTime = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65530.0f, 10.0f, UnitDatabase.getUnit("second")));

   //endregion "onDelayTime"

   //region Property "offDelayTime"

   /**
    * Slot for the <code>offDelayTime</code> property.
    * OFF delay time in seconds.
    */
   public BLonInteger getOffDelayTime() {
      return (BLonInteger) get(offDelayTime);
   }

   public void setOffDelayTime(BLonInteger value) {
      set(offDelayTime, value, null);
   }

   /**
    * Uses the same facets as onDelayTime, so the two delays keep the same range and resolution. A
    * change to one range should be copied to the other.
    */
   public static final Property offDelayTime = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65530.0f, 10.0f, UnitDatabase.getUnit("second")));

   //endregion "offDelayTime"

   //region Type

   @Override
   public Type getType() { return TYPE; }
   /**
    * Registers this class with the type system. Every slot above must be declared before this
    * line, because the type is built when the class initialises.
    */
   public static final Type TYPE = Sys.loadType(BACDOConfig.class);

   //endregion Type


   public void clearIndexes()
   {
      setA1Index(BLonInteger.DEFAULT);
      setA2Index(BLonInteger.DEFAULT);
   }

}
