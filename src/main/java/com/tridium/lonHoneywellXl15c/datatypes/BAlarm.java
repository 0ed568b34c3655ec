package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BAlarmTypeEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Structured data holding the destination subnet, the destination node and the type of an alarm.
 */
public class BAlarm
   extends BLonData
{
   //region Property "alarmOutSubnet"

   /**
    * Slot for the <code>alarmOutSubnet</code> property.
    * Subnet address to send alarm to
    */
   public BLonFloat getAlarmOutSubnet() {
      return (BLonFloat) get(alarmOutSubnet);
   }

   public void setAlarmOutSubnet(BLonFloat value) {
      set(alarmOutSubnet, value, null);
   }

   /**
    * Held in a BLonFloat but encoded as an unsigned 8-bit element, so only whole values from 0 to
    * 255 fit. alarmOutNode uses the same encoding.
    */
   public static final Property alarmOutSubnet = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

   //endregion "alarmOutSubnet"

   //region Property "alarmOutNode"

   /**
    * Slot for the <code>alarmOutNode</code> property.
    * Node address to send alarm to
    */
   public BLonFloat getAlarmOutNode() {
      return (BLonFloat) get(alarmOutNode);
   }

   public void setAlarmOutNode(BLonFloat value) {
      set(alarmOutNode, value, null);
   }

   public static final Property alarmOutNode = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));

   //endregion "alarmOutNode"

   //region Property "alarmOutType"

   /**
    * Slot for the <code>alarmOutType</code> property.
    * Type of alarm to send
    */
   public BLonEnum getAlarmOutType() {
      return (BLonEnum) get(alarmOutType);
   }

   public void setAlarmOutType(BLonEnum value) {
      set(alarmOutType, value, null);
   }

   /**
    * Encoded as an 8-bit enumeration whose default entry comes from BAlarmTypeEnum.
    */
   public static final Property alarmOutType = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

   //endregion "alarmOutType"

   //region Type  
   @Override
    public Type getType() { return TYPE; }
   /**
    * Registers the three slots in declaration order, which also fixes the order of subnet, node
    * and type in the structure.
    */
   public static final Type TYPE = Sys.loadType(BAlarm.class);

   //endregion Type  
}
