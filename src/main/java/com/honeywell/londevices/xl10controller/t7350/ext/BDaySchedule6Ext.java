/*
 * Stores four schedule events, 4 down to 1, each split into a low time, a high time and a state,
 * for twelve BLonFloat slots in all. The facets on each slot hold its range and precision, plus
 * byt, bit, len and type entries that describe its layout. Getters cast the value read with get,
 * and setters pass the new value to set with a null context.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Gets newProperty, makeFacets, get and set by inheritance through BAbstractExt.
 */
public class BDaySchedule6Ext extends BAbstractExt {

  /**
   * Facets give 0 to 255, precision 0 and type u8. This slot alone carries no byt entry.
   */
  public static final Property event4TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent4TimeLow() { return (BLonFloat)get(event4TimeLow); }
  public void setEvent4TimeLow(BLonFloat v) { set(event4TimeLow, v, null); }

  public static final Property event4TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:1|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent4TimeHigh() { return (BLonFloat)get(event4TimeHigh); }
  public void setEvent4TimeHigh(BLonFloat v) { set(event4TimeHigh, v, null); }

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

  /**
   * Event 2's low part uses byt 4, and its high part and state share byt 5.
   */
  public static final Property event2TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:4|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent2TimeLow() { return (BLonFloat)get(event2TimeLow); }
  public void setEvent2TimeLow(BLonFloat v) { set(event2TimeLow, v, null); }

  public static final Property event2TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:5|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent2TimeHigh() { return (BLonFloat)get(event2TimeHigh); }
  public void setEvent2TimeHigh(BLonFloat v) { set(event2TimeHigh, v, null); }

  /**
   * Shares byt 5 with event2TimeHigh, but takes bit 0 and len 5 where the high part takes bit 5
   * and len 3. The range is 0 to 7.
   */
  public static final Property event2State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:5|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent2State() { return (BLonFloat)get(event2State); }
  public void setEvent2State(BLonFloat v) { set(event2State, v, null); }

  /**
   * Last low part, on byt 6; the low parts step by two, from 2 for event 3 to 6 for event 1.
   */
  public static final Property event1TimeLow = newProperty(0, BLonFloat.DEFAULT, 
  makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:6|type=s:u8"));
  
  
  
  
  
  
  public BLonFloat getEvent1TimeLow() { return (BLonFloat)get(event1TimeLow); }
  public void setEvent1TimeLow(BLonFloat v) { set(event1TimeLow, v, null); }

  public static final Property event1TimeHigh = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:7|len=i:3|type=s:ub"));
  
  public BLonFloat getEvent1TimeHigh() { return (BLonFloat)get(event1TimeHigh); }
  /**
   * The write passes a null Context to set.
   */
  public void setEvent1TimeHigh(BLonFloat v) { set(event1TimeHigh, v, null); }

  /**
   * Shares byt 7 with event1TimeHigh and holds 0 to 7 at precision 0.
   */
  public static final Property event1State = newProperty(0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:7|len=i:5|type=s:ub"));
  
  public BLonFloat getEvent1State() { return (BLonFloat)get(event1State); }
  public void setEvent1State(BLonFloat v) { set(event1State, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Sys.loadType creates this handle for the class, and getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BDaySchedule6Ext.class);

}
