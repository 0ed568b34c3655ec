/*
 * Holds ten holiday entries as Baja properties, each made of a duration, a day and a month.
 * Durations are BLonFloat values whose facets type them as unsigned 8-bit and limit them to whole
 * numbers 0–99. Day and month are BLonEnum values typed e8, with defaults built by makeDefaultEnum
 * from the names UDayT and UMonthT. Every getter casts the stored slot back to its declared class,
 * and every setter writes through set with a null context. Unlike the event fields of the day
 * schedule, no facet here names a byte or bit offset.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Java runs static initializers in textual order, so newProperty is called entry by entry in the
 * order written: 2, 1, 4, 3, up to 10, 9. Within each entry the order is duration, day, then
 * month.
 */
public class BHolScheduleExt
  extends BAbstractExt
{
  
  /**
   * The cast holds as long as this slot only ever receives BLonFloat values, as the default and
   * the setter below supply.
   */
  public BLonFloat getHoliday2Duration() { return (BLonFloat)get(holiday2Duration); }
  public void setHoliday2Duration(BLonFloat value) { set(holiday2Duration, value, null); }
  /**
   * Precision 0 makes durations whole numbers. The cap of 99 sits well inside the 0–255 that a u8
   * can carry.
   */
  public static final Property holiday2Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  /**
   * The cast to BLonEnum matches the default from makeDefaultEnum and the value type this setter
   * accepts.
   */
  public BLonEnum getHoliday2Day() { return (BLonEnum)get(holiday2Day); }
  public void setHoliday2Day(BLonEnum value) { set(holiday2Day, value, null); }
  /**
   * Only a type facet is given, with no min or max, so the valid values are whatever the UDayT
   * enum built by makeDefaultEnum contains.
   */
  public static final Property holiday2Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday2Month() { return (BLonEnum)get(holiday2Month); }
  public void setHoliday2Month(BLonEnum value) { set(holiday2Month, value, null); }
  /**
   * Built the same way as the day field, but from the UMonthT name, and again typed as an 8-bit
   * enum.
   */
  public static final Property holiday2Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday1Duration() { return (BLonFloat)get(holiday1Duration); }
  public void setHoliday1Duration(BLonFloat value) { set(holiday1Duration, value, null); }
  /**
   * Entry 1 is declared after entry 2 but has the identical duration, day and month shape.
   */
  public static final Property holiday1Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday1Day() { return (BLonEnum)get(holiday1Day); }
  public void setHoliday1Day(BLonEnum value) { set(holiday1Day, value, null); }
  /**
   * Each day property gets its own default from a separate makeDefaultEnum call rather than a
   * shared constant.
   */
  public static final Property holiday1Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday1Month() { return (BLonEnum)get(holiday1Month); }
  public void setHoliday1Month(BLonEnum value) { set(holiday1Month, value, null); }
  public static final Property holiday1Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday4Duration() { return (BLonFloat)get(holiday4Duration); }
  public void setHoliday4Duration(BLonFloat value) { set(holiday4Duration, value, null); }
  /**
   * Entries 4 and 3 repeat the swapped pairing used by entries 2 and 1.
   */
  public static final Property holiday4Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday4Day() { return (BLonEnum)get(holiday4Day); }
  public void setHoliday4Day(BLonEnum value) { set(holiday4Day, value, null); }
  public static final Property holiday4Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday4Month() { return (BLonEnum)get(holiday4Month); }
  public void setHoliday4Month(BLonEnum value) { set(holiday4Month, value, null); }
  public static final Property holiday4Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday3Duration() { return (BLonFloat)get(holiday3Duration); }
  public void setHoliday3Duration(BLonFloat value) { set(holiday3Duration, value, null); }
  /**
   * Same 0–99 whole-number limit as every other duration in this class.
   */
  public static final Property holiday3Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday3Day() { return (BLonEnum)get(holiday3Day); }
  public void setHoliday3Day(BLonEnum value) { set(holiday3Day, value, null); }
  public static final Property holiday3Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday3Month() { return (BLonEnum)get(holiday3Month); }
  public void setHoliday3Month(BLonEnum value) { set(holiday3Month, value, null); }
  public static final Property holiday3Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday6Duration() { return (BLonFloat)get(holiday6Duration); }
  public void setHoliday6Duration(BLonFloat value) { set(holiday6Duration, value, null); }
  /**
   * Entry 6 is declared before entry 5, keeping the pair-swapped pattern.
   */
  public static final Property holiday6Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday6Day() { return (BLonEnum)get(holiday6Day); }
  public void setHoliday6Day(BLonEnum value) { set(holiday6Day, value, null); }
  public static final Property holiday6Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday6Month() { return (BLonEnum)get(holiday6Month); }
  public void setHoliday6Month(BLonEnum value) { set(holiday6Month, value, null); }
  public static final Property holiday6Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday5Duration() { return (BLonFloat)get(holiday5Duration); }
  public void setHoliday5Duration(BLonFloat value) { set(holiday5Duration, value, null); }
  /**
   * A duration of 0 is inside the declared range; nothing here treats it specially.
   */
  public static final Property holiday5Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday5Day() { return (BLonEnum)get(holiday5Day); }
  public void setHoliday5Day(BLonEnum value) { set(holiday5Day, value, null); }
  public static final Property holiday5Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday5Month() { return (BLonEnum)get(holiday5Month); }
  public void setHoliday5Month(BLonEnum value) { set(holiday5Month, value, null); }
  public static final Property holiday5Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday8Duration() { return (BLonFloat)get(holiday8Duration); }
  public void setHoliday8Duration(BLonFloat value) { set(holiday8Duration, value, null); }
  /**
   * Entries 8 and 7 follow the same pattern; a change to one entry's facets is not carried over to
   * the others.
   */
  public static final Property holiday8Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday8Day() { return (BLonEnum)get(holiday8Day); }
  public void setHoliday8Day(BLonEnum value) { set(holiday8Day, value, null); }
  public static final Property holiday8Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday8Month() { return (BLonEnum)get(holiday8Month); }
  public void setHoliday8Month(BLonEnum value) { set(holiday8Month, value, null); }
  public static final Property holiday8Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday7Duration() { return (BLonFloat)get(holiday7Duration); }
  public void setHoliday7Duration(BLonFloat value) { set(holiday7Duration, value, null); }
  /**
   * Identical facet string to the other durations; keep them in step if the duration range
   * changes.
   */
  public static final Property holiday7Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday7Day() { return (BLonEnum)get(holiday7Day); }
  public void setHoliday7Day(BLonEnum value) { set(holiday7Day, value, null); }
  public static final Property holiday7Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday7Month() { return (BLonEnum)get(holiday7Month); }
  public void setHoliday7Month(BLonEnum value) { set(holiday7Month, value, null); }
  public static final Property holiday7Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday10Duration() { return (BLonFloat)get(holiday10Duration); }
  public void setHoliday10Duration(BLonFloat value) { set(holiday10Duration, value, null); }
  /**
   * Entry 10 is declared before entry 9, so the two-digit entry comes first in this last pair.
   */
  public static final Property holiday10Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday10Day() { return (BLonEnum)get(holiday10Day); }
  public void setHoliday10Day(BLonEnum value) { set(holiday10Day, value, null); }
  /**
   * Typed e8 like every day and month field here.
   */
  public static final Property holiday10Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday10Month() { return (BLonEnum)get(holiday10Month); }
  public void setHoliday10Month(BLonEnum value) { set(holiday10Month, value, null); }
  public static final Property holiday10Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
  public BLonFloat getHoliday9Duration() { return (BLonFloat)get(holiday9Duration); }
  public void setHoliday9Duration(BLonFloat value) { set(holiday9Duration, value, null); }
  /**
   * Entry 9 closes the table, giving ten duration properties, ten day properties and ten month
   * properties in all.
   */
  public static final Property holiday9Duration = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:99.0|type=s:u8"));
  
  public BLonEnum getHoliday9Day() { return (BLonEnum)get(holiday9Day); }
  public void setHoliday9Day(BLonEnum value) { set(holiday9Day, value, null); }
  public static final Property holiday9Day = newProperty(0, makeDefaultEnum("UDayT")
    , makeFacets("type=s:e8"));
  
  public BLonEnum getHoliday9Month() { return (BLonEnum)get(holiday9Month); }
  public void setHoliday9Month(BLonEnum value) { set(holiday9Month, value, null); }
  /**
   * The last property declared, so it is the last newProperty call in the class's static
   * initialization.
   */
  public static final Property holiday9Month = newProperty(0, makeDefaultEnum("UMonthT")
    , makeFacets("type=s:e8"));
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////  

  public Type getType() { return TYPE; }
  /**
   * Registered once at class load. getType returns this same instance, so the framework treats the
   * component as BHolScheduleExt and not as its base class.
   */
  public static final Type TYPE = Sys.loadType(BHolScheduleExt.class);

}
