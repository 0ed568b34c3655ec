/*
 * Enumerates the alarm codes as a frozen Baja enum: each int constant is the ordinal of the
 * instance with the matching name, make turns an ordinal or tag back into that instance, and the
 * static block loads the type and picks noAlarm as DEFAULT.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAlarmTypeEnum is FrozenEnum containing the different type of alarms.
 *
 */
public final class BAlarmTypeEnum
  extends BFrozenEnum
{
  /**
   * Ordinal 0 means no alarm and is also the default.
   */
  public static final int NO_ALARM                  = 0;
  /**
   * Set point loop alarms use ordinals 1 to 10, so loop n maps to ordinal n.
   */
  public static final int SET_POINT_LOOP_1ALARM     = 1;
  public static final int SET_POINT_LOOP_2ALARM     = 2;
  public static final int SET_POINT_LOOP_3ALARM     = 3;
  public static final int SET_POINT_LOOP_4ALARM     = 4;
  public static final int SET_POINT_LOOP_5ALARM     = 5;
  public static final int SET_POINT_LOOP_6ALARM     = 6;
  public static final int SET_POINT_LOOP_7ALARM     = 7;
  public static final int SET_POINT_LOOP_8ALARM     = 8;
  public static final int SET_POINT_LOOP_9ALARM     = 9;
  public static final int SET_POINT_LOOP_10ALARM    = 10;
  /**
   * The remaining alarm codes continue from 11 to 16 with no gaps.
   */
  public static final int INPUT_NV_ALARM            = 11;
  public static final int SENSOR_ALARM              = 12;
  public static final int FLASH_CHECKSUM_ALARM      = 13;
  public static final int INPUT_REM_POLL_ALARM      = 14;
  public static final int FILE_ALARM                = 15;
  public static final int RAM_CHECKSUM_ALARM        = 16;

  /**
   * Each instance takes its ordinal from the constant above; a new alarm needs both a constant
   * with an unused ordinal and an instance.
   */
  public static final BAlarmTypeEnum noAlarm                 = new BAlarmTypeEnum(NO_ALARM);
  public static final BAlarmTypeEnum setPointLoop1Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_1ALARM);
  public static final BAlarmTypeEnum setPointLoop2Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_2ALARM);
  public static final BAlarmTypeEnum setPointLoop3Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_3ALARM);
  public static final BAlarmTypeEnum setPointLoop4Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_4ALARM);
  public static final BAlarmTypeEnum setPointLoop5Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_5ALARM);
  public static final BAlarmTypeEnum setPointLoop6Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_6ALARM);
  public static final BAlarmTypeEnum setPointLoop7Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_7ALARM);
  public static final BAlarmTypeEnum setPointLoop8Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_8ALARM);
  public static final BAlarmTypeEnum setPointLoop9Alarm      = new BAlarmTypeEnum(SET_POINT_LOOP_9ALARM);
  public static final BAlarmTypeEnum setPointLoop10Alarm     = new BAlarmTypeEnum(SET_POINT_LOOP_10ALARM);
  public static final BAlarmTypeEnum inputNvAlarm            = new BAlarmTypeEnum(INPUT_NV_ALARM);
  public static final BAlarmTypeEnum sensorAlarm             = new BAlarmTypeEnum(SENSOR_ALARM);
  public static final BAlarmTypeEnum flashChecksumAlarm      = new BAlarmTypeEnum(FLASH_CHECKSUM_ALARM);
  public static final BAlarmTypeEnum inputRemPollAlarm       = new BAlarmTypeEnum(INPUT_REM_POLL_ALARM);
  public static final BAlarmTypeEnum fileAlarm               = new BAlarmTypeEnum(FILE_ALARM);
  public static final BAlarmTypeEnum ramChecksumAlarm        = new BAlarmTypeEnum(RAM_CHECKSUM_ALARM);

  public final Type getType() { return TYPE; }
  public static final Type TYPE;

  /**
   * Looks up the instance by ordinal in the range built from these constants, e.g. make(12) gives
   * sensorAlarm and make(1) gives setPointLoop1Alarm.
   */
  public static final BAlarmTypeEnum make(int ordinal)
  {
    return (BAlarmTypeEnum)noAlarm.getRange().get(ordinal,false);
  }

  /**
   * Looks up the instance by tag in the same range.
   */
  public static final BAlarmTypeEnum make(String tag)
  {
    return (BAlarmTypeEnum)noAlarm.getRange().get(tag);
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
   * Caches the class resolved from its array name, loads TYPE from it, and sets DEFAULT to
   * noAlarm.
   */
  static
  {
    Class cls = BAlarmTypeEnum.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.enums.BAlarmTypeEnum;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
    DEFAULT = noAlarm;
  }
  
  /**
   * Left without an initializer so the class cached by the static block is not overwritten
   * afterwards.
   */
  static Class typeClass;
  
  /**
   * Private, so the seventeen constants above are the only instances.
   */
  private BAlarmTypeEnum(int ordinal) { super(ordinal); }
}
