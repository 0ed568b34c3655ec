/*
 * Holds the packed LON data for four schedule events as Baja properties. Each event has a time-low
 * byte, plus a time-high field and a state field that share the byte after it. Each getter casts
 * the stored slot back to BLonFloat, and each setter writes through set with a null context. The
 * facets attached at declaration give each field's range, LON type and, where present, its byte
 * and bit placement. Events are declared from 4 down to 1, so event 4's fields come first and
 * event 1 ends at byte 7.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDaySchedule7Ext
  extends BAbstractExt
{
  // Facets give each field's range and its byte/bit position in the LON data.

  public BLonFloat getEvent4TimeLow() { return (BLonFloat)get(event4TimeLow); }
  /**
   * Writes with a null context, so set receives no caller context; the facets below are not
   * applied here.
   */
  public void setEvent4TimeLow(BLonFloat value) { set(event4TimeLow, value, null); }
  /**
   * Unsigned 8-bit whole value limited to 0–255. Unlike the other three low-byte fields, it has no
   * byt entry.
   */
  public static final Property event4TimeLow = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:255.0|type=s:u8"));
  
  public BLonFloat getEvent4TimeHigh() { return (BLonFloat)get(event4TimeHigh); }
  public void setEvent4TimeHigh(BLonFloat value) { set(event4TimeHigh, value, null); }
  /**
   * Occupies 3 bits starting at bit 5 of byte 1. Together with event4State's 5 bits from bit 0,
   * this fills all 8 bits of that byte. Precision 0 keeps it a whole number, and its declared
   * range is 0–1280.
   */
  public static final Property event4TimeHigh = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:1|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent4State() { return (BLonFloat)get(event4State); }
  public void setEvent4State(BLonFloat value) { set(event4State, value, null); }
  /**
   * A 5-bit field at bit 0 of byte 1, which could hold 0–31, but its facets cap it at 7.
   */
  public static final Property event4State = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:1|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent3TimeLow() { return (BLonFloat)get(event3TimeLow); }
  public void setEvent3TimeLow(BLonFloat value) { set(event3TimeLow, value, null); }
  /**
   * Event 3 uses event 4's layout moved two bytes on: low byte 2, then high and state packed into
   * byte 3.
   */
  public static final Property event3TimeLow = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:2|type=s:u8"));
  
  public BLonFloat getEvent3TimeHigh() { return (BLonFloat)get(event3TimeHigh); }
  public void setEvent3TimeHigh(BLonFloat value) { set(event3TimeHigh, value, null); }
  /**
   * Bit 5, length 3 in byte 3, the same pattern as event4TimeHigh in byte 1.
   */
  public static final Property event3TimeHigh = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:3|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent3State() { return (BLonFloat)get(event3State); }
  public void setEvent3State(BLonFloat value) { set(event3State, value, null); }
  public static final Property event3State = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:3|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent2TimeLow() { return (BLonFloat)get(event2TimeLow); }
  public void setEvent2TimeLow(BLonFloat value) { set(event2TimeLow, value, null); }
  /**
   * Event 2 starts at byte 4, two bytes after event 3.
   */
  public static final Property event2TimeLow = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:4|type=s:u8"));
  
  public BLonFloat getEvent2TimeHigh() { return (BLonFloat)get(event2TimeHigh); }
  public void setEvent2TimeHigh(BLonFloat value) { set(event2TimeHigh, value, null); }
  /**
   * Shares byte 5 with event2State in the same 3-plus-5 bit split.
   */
  public static final Property event2TimeHigh = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:5|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent2State() { return (BLonFloat)get(event2State); }
  public void setEvent2State(BLonFloat value) { set(event2State, value, null); }
  public static final Property event2State = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:5|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent1TimeLow() { return (BLonFloat)get(event1TimeLow); }
  public void setEvent1TimeLow(BLonFloat value) { set(event1TimeLow, value, null); }
  /**
   * Event 1 is the last pair: low byte 6, with high and state in byte 7.
   */
  public static final Property event1TimeLow = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:6|type=s:u8"));
  
  public BLonFloat getEvent1TimeHigh() { return (BLonFloat)get(event1TimeHigh); }
  public void setEvent1TimeHigh(BLonFloat value) { set(event1TimeHigh, value, null); }
  public static final Property event1TimeHigh = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:7|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent1State() { return (BLonFloat)get(event1State); }
  public void setEvent1State(BLonFloat value) { set(event1State, value, null); }
  public static final Property event1State = newProperty(0, BLonFloat.DEFAULT
    , makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:7|len=i:5|type=s:ub"));
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////  

  public Type getType() { return TYPE; }
  /**
   * Loaded once when the class initializes. getType returns this instance, so the framework sees
   * this subclass rather than BAbstractExt.
   */
  public static final Type TYPE = Sys.loadType(BDaySchedule7Ext.class);

}
