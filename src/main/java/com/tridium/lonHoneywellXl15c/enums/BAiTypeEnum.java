/*
 * Names what an analog input measures (other, outdoor air temperature, outdoor air humidity or
 * discharge air temperature) as a frozen Baja enum keyed by the ordinals 0 to 3.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAiTypeEnum
  extends BFrozenEnum

{
  /**
   * Each int constant is the ordinal of the instance with the matching name below.
   */
  public static final int OTHER = 0;
  public static final int OUTDOOR_AIR_TEMP = 1;
  public static final int OUTDOOR_AIR_HUMIDITY = 2;
  public static final int DISCHARGE_AIR_TEMP = 3;

  public static final BAiTypeEnum other = new BAiTypeEnum(OTHER);
  public static final BAiTypeEnum outdoorAirTemp = new BAiTypeEnum(OUTDOOR_AIR_TEMP);
  public static final BAiTypeEnum outdoorAirHumidity = new BAiTypeEnum(OUTDOOR_AIR_HUMIDITY);
  public static final BAiTypeEnum dischargeAirTemp = new BAiTypeEnum(DISCHARGE_AIR_TEMP);

  public final Type getType() { return TYPE; }
  public static final Type TYPE;

  /**
   * Finds the instance with that ordinal in the range, e.g. make(3) gives dischargeAirTemp.
   */
  public static final BAiTypeEnum make(int ordinal)
  {
    return (BAiTypeEnum)other.getRange().get(ordinal,false);
  }

  /**
   * Same lookup by tag instead of ordinal.
   */
  public static final BAiTypeEnum make(String tag)
  {
    return (BAiTypeEnum)other.getRange().get(tag);
  }

  public static final BEnum DEFAULT;

  static Class loadClass(String name, boolean isRead)
  {
    try
    {
      Class cls = Class.forName(name);
      return isRead ? cls : cls.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * After TYPE is loaded, DEFAULT is set to other, ordinal 0.
   */
  static
  {
    Class cls = BAiTypeEnum.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.enums.BAiTypeEnum;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
    DEFAULT = other;
  }
  
  static Class typeClass;
  
  /**
   * Private, so only the four constants above exist.
   */
  private BAiTypeEnum(int ordinal) { super(ordinal); }
}
