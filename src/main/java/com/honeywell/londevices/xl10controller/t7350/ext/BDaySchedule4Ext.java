/*
 * Declares a component extension that holds four schedule events, numbered 4 down to 1, in twelve
 * property slots: a low time part, a high time part and a state for each event. Every slot stores
 * a BLonFloat that starts as BLonFloat.DEFAULT, and its facets give a range plus layout entries
 * for byt, bit, len and type. Each getter reads its slot and casts the value, and each setter
 * writes through the component's set call.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Inherits newProperty, makeFacets, get and set through BAbstractExt, and the static Property
 * fields below are the slots these accessors address.
 */
public class BDaySchedule4Ext extends BAbstractExt {

  /**
   * Range is 0 to 255 with precision 0 and type u8. This is the only slot in the class whose
   * facets have no byt entry; event3TimeLow, event2TimeLow and event1TimeLow use byt 2, 4 and 6.
   */
  public static final Property event4TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|type=s:u8"));
  
  
  
  
  
  
  /**
   * The value is cast on read, so a value of any other type placed in this slot would raise
   * ClassCastException here.
   */
  public BLonFloat getEvent4TimeLow() { return (BLonFloat)get(event4TimeLow); }
  /**
   * A null Context is passed to set, so the write carries no caller context.
   */
  public void setEvent4TimeLow(BLonFloat v) { set(event4TimeLow, v, null); }

  /**
   * Shares byt 1 with event4State but uses bit 5 and len 3, where that slot uses bit 0 and len 5.
   * Its max is 1280, against 255 for the low part.
   */
  public static final Property event4TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:1|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent4TimeHigh() { return (BLonFloat)get(event4TimeHigh); }
  public void setEvent4TimeHigh(BLonFloat v) { set(event4TimeHigh, v, null); }

  /**
   * Range is 0 to 7 with precision 0. Each later event keeps the same pairing of high time and
   * state on one byt: 3, 5 and 7 for events 3, 2 and 1.
   */
  public static final Property event4State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:1|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent4State() { return (BLonFloat)get(event4State); }
  public void setEvent4State(BLonFloat v) { set(event4State, v, null); }

  public static final Property event3TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:2|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent3TimeLow() { return (BLonFloat)get(event3TimeLow); }
  public void setEvent3TimeLow(BLonFloat v) { set(event3TimeLow, v, null); }

  public static final Property event3TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:3|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent3TimeHigh() { return (BLonFloat)get(event3TimeHigh); }
  public void setEvent3TimeHigh(BLonFloat v) { set(event3TimeHigh, v, null); }

  public static final Property event3State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:3|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent3State() { return (BLonFloat)get(event3State); }
  public void setEvent3State(BLonFloat v) { set(event3State, v, null); }

  public static final Property event2TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:4|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent2TimeLow() { return (BLonFloat)get(event2TimeLow); }
  public void setEvent2TimeLow(BLonFloat v) { set(event2TimeLow, v, null); }

  public static final Property event2TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:5|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent2TimeHigh() { return (BLonFloat)get(event2TimeHigh); }
  public void setEvent2TimeHigh(BLonFloat v) { set(event2TimeHigh, v, null); }

  public static final Property event2State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:5|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent2State() { return (BLonFloat)get(event2State); }
  public void setEvent2State(BLonFloat v) { set(event2State, v, null); }

  public static final Property event1TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:6|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent1TimeLow() { return (BLonFloat)get(event1TimeLow); }
  public void setEvent1TimeLow(BLonFloat v) { set(event1TimeLow, v, null); }

  public static final Property event1TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:7|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent1TimeHigh() { return (BLonFloat)get(event1TimeHigh); }
  public void setEvent1TimeHigh(BLonFloat v) { set(event1TimeHigh, v, null); }

  public static final Property event1State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:7|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent1State() { return (BLonFloat)get(event1State); }
  public void setEvent1State(BLonFloat v) { set(event1State, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Loaded once by Sys.loadType for this class, and getType returns it for every instance.
   */
  public static final Type TYPE = Sys.loadType(BDaySchedule4Ext.class);

}
