/*
 * Lists the kinds an analog input can be configured as, from unconfigured through resistive,
 * voltage, 20K NTC resistive and two digital forms, as a frozen Baja enum whose int constants give
 * each instance's ordinal.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAiKindEnum
  extends BFrozenEnum
{
  /**
   * Ordinals run 0 to 5 without gaps, and each one backs exactly one instance below.
   */
  public static final int UNCONFIGURED                  = 0;
  public static final int RESISTIVE                     = 1;
  public static final int VOLTAGE                       = 2;
  public static final int RESISTIVE_20K_NTC             = 3;
  public static final int DIGITAL_ACTIVE_SHORT          = 4;
  public static final int DIGITAL_ACTIVE_OPEN           = 5;

  public static final BAiKindEnum unconfigured  = new BAiKindEnum(UNCONFIGURED);
  public static final BAiKindEnum resistive     = new BAiKindEnum(RESISTIVE);
  public static final BAiKindEnum voltage       = new BAiKindEnum(VOLTAGE);
  public static final BAiKindEnum resistive20kNtc = new BAiKindEnum(RESISTIVE_20K_NTC);
  public static final BAiKindEnum digitalActiveShort = new BAiKindEnum(DIGITAL_ACTIVE_SHORT);
  public static final BAiKindEnum digitalActiveOpen = new BAiKindEnum(DIGITAL_ACTIVE_OPEN);

  public final Type getType() { return TYPE; }
  public static final Type TYPE;

  /**
   * Looks the ordinal up in the enum range of the listed instances, so make(2) returns voltage.
   */
  public static final BAiKindEnum make(int ordinal)
  {
    return (BAiKindEnum)unconfigured.getRange().get(ordinal,false);
  }

  /**
   * Looks the instance up by its tag in the same range.
   */
  public static final BAiKindEnum make(String tag)
  {
    return (BAiKindEnum)unconfigured.getRange().get(tag);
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
   * Resolves and caches the class, loads TYPE, then sets DEFAULT to unconfigured (ordinal 0).
   */
  static
  {
    Class cls = BAiKindEnum.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.enums.BAiKindEnum;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
    DEFAULT = unconfigured;
  }
  
  static Class typeClass;
  
  /**
   * Private, so the six constants above are the only instances.
   */
  private BAiKindEnum(int ordinal) { super(ordinal); }
}
