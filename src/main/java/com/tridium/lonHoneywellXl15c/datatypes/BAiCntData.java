package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Structured data for eight sensor channels and two calibration channels.
 */
public class BAiCntData extends BLonData
{
   //region Property "aiChan1Sensor"

   /**
    * Slot for the <code>aiChan1Sensor</code> property.
    */
   public BLonFloat getAiChan1Sensor() {
      return (BLonFloat) get(aiChan1Sensor);
   }

   public void setAiChan1Sensor(BLonFloat value) {
      set(aiChan1Sensor, value, null);
   }

   /**
    * The slot holds a BLonFloat, but its element type is u16. The element type, not the Java
    * class, sets the encoded range of 0 to 65535 with no fraction. Every channel slot in this
    * class follows the same pattern.
    */
   public static final Property aiChan1Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan1Sensor"

   //region Property "aiChan2Sensor"

   /**
    * Slot for the <code>aiChan2Sensor</code> property.
    */
   public BLonFloat getAiChan2Sensor() {
      return (BLonFloat) get(aiChan2Sensor);
   }

   public void setAiChan2Sensor(BLonFloat value) {
      set(aiChan2Sensor, value, null);
   }

   public static final Property aiChan2Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan2Sensor"

   //region Property "aiChan3Sensor"

   /**
    * Slot for the <code>aiChan3Sensor</code> property.
    */
   public BLonFloat getAiChan3Sensor() {
      return (BLonFloat) get(aiChan3Sensor);
   }

   public void setAiChan3Sensor(BLonFloat value) {
      set(aiChan3Sensor, value, null);
   }

   public static final Property aiChan3Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan3Sensor"

   //region Property "aiChan4Sensor"

   /**
    * Slot for the <code>aiChan4Sensor</code> property.
    */
   public BLonFloat getAiChan4Sensor() {
      return (BLonFloat) get(aiChan4Sensor);
   }

   public void setAiChan4Sensor(BLonFloat value) {
      set(aiChan4Sensor, value, null);
   }

   public static final Property aiChan4Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan4Sensor"

   //region Property "aiChan5Sensor"

   /**
    * Slot for the <code>aiChan5Sensor</code> property.
    */
   public BLonFloat getAiChan5Sensor() {
      return (BLonFloat) get(aiChan5Sensor);
   }

   public void setAiChan5Sensor(BLonFloat value) {
      set(aiChan5Sensor, value, null);
   }

   public static final Property aiChan5Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan5Sensor"

   //region Property "aiChan6Sensor"

   /**
    * Slot for the <code>aiChan6Sensor</code> property.
    */
   public BLonFloat getAiChan6Sensor() {
      return (BLonFloat) get(aiChan6Sensor);
   }

   public void setAiChan6Sensor(BLonFloat value) {
      set(aiChan6Sensor, value, null);
   }

   public static final Property aiChan6Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan6Sensor"

   //region Property "aiChan7Sensor"

   /**
    * Slot for the <code>aiChan7Sensor</code> property.
    */
   public BLonFloat getAiChan7Sensor() {
      return (BLonFloat) get(aiChan7Sensor);
   }

   public void setAiChan7Sensor(BLonFloat value) {
      set(aiChan7Sensor, value, null);
   }

   public static final Property aiChan7Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan7Sensor"

   //region Property "aiChan8Sensor"
   
   /**
    * Slot for the <code>aiChan8Sensor</code> property.
    */
   public BLonFloat getAiChan8Sensor() {
      return (BLonFloat) get(aiChan8Sensor);
   }

   public void setAiChan8Sensor(BLonFloat value) {
      set(aiChan8Sensor, value, null);
   }

   public static final Property aiChan8Sensor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiChan8Sensor"

   //region Property "aiCalibrationChan1"

   /**
    * Slot for the <code>aiCalibrationChan1</code> property.
    */
   public BLonFloat getAiCalibrationChan1() {
      return (BLonFloat) get(aiCalibrationChan1);
   }

   public void setAiCalibrationChan1(BLonFloat value) {
      set(aiCalibrationChan1, value, null);
   }

   /**
    * The calibration channels use the same u16 element as the sensor channels, so a calibration
    * value cannot be negative or fractional once encoded.
    */
   public static final Property aiCalibrationChan1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiCalibrationChan1"

   //region Property "aiCalibrationChan2"

   /**
    * Slot for the <code>aiCalibrationChan2</code> property.
    */
   public BLonFloat getAiCalibrationChan2() {
      return (BLonFloat) get(aiCalibrationChan2);
   }

   public void setAiCalibrationChan2(BLonFloat value) {
      set(aiCalibrationChan2, value, null);
   }

   public static final Property aiCalibrationChan2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

   //endregion "aiCalibrationChan2"

   //region Type

   @Override
   public Type getType() { return TYPE; }
   /**
    * The slots are registered in the order they are declared here, so reordering them changes the
    * structure's field order.
    */
   public static final Type TYPE = Sys.loadType(BAiCntData.class);

   //endregion Type


}
