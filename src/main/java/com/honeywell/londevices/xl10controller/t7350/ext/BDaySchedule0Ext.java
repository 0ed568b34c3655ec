/*
 * Lays out four schedule events as separate properties, each event split into a time-low field, a
 * time-high field and a state field. The facets give each field a byte index (byt), a starting bit
 * (bit) and a bit length (len). The time-high and state fields of one event share a byte index:
 * time-high starts at bit 5 for 3 bits and state at bit 0 for 5 bits, so together they cover 8
 * bits. The fields run from event 4 down to event 1, and each getter and setter reads or writes
 * only its own property.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDaySchedule0Ext extends BAbstractExt
{

// * Event 4 Time Low Property of type BLonFloat *
public static final Property event4TimeLow = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|precision=i:0|max=f:255.0|type=s:u8"));

/**
 * event4TimeLow is typed u8 with a range of 0 to 255 and, unlike the other time-low fields,
 * carries no byt entry.
 */
public BLonFloat getEvent4TimeLow()   {return(BLonFloat)get(event4TimeLow); }

public void setEvent4TimeLow(BLonFloat blf)   {set(event4TimeLow,blf,null); }

//* Event 4 Time High Property of type BLonFloat *
	public static final Property event4TimeHigh = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:1|len=i:3|type=s:ub"));

	/**
	 * event4TimeHigh sits at byt 1, bit 5, len 3, with a declared range of 0 to 1280.
	 */
	public BLonFloat getEvent4TimeHigh()   {return(BLonFloat)get(event4TimeHigh); }

	public void setEvent4TimeHigh(BLonFloat blf)   {set(event4TimeHigh,blf,null); }

// * Event 4 State Property of type BLonFloat *
public static final Property event4State = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:1|len=i:5|type=s:ub"));



/**
 * event4State shares byt 1 with event4TimeHigh, taking bit 0 with len 5 and a range of 0 to 7. A
 * change to either field's bit or len must keep the 3 + 5 split, so the two fields do not overlap
 * within that byte.
 */
public BLonFloat getEvent4State()   {return(BLonFloat)get(event4State); }

public void setEvent4State(BLonFloat blf)   {set(event4State,blf,null); }

//* Event 3 Time Low Property of type BLonFloat *
public static final Property event3TimeLow = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:2|type=s:u8"));

/**
 * From event 3 on, the time-low fields carry explicit byt values: 2, 4 and 6 for events 3, 2 and
 * 1. Each is followed by that event's shared time-high and state byte at 3, 5 and 7.
 */
public BLonFloat getEvent3TimeLow()   {return(BLonFloat)get(event3TimeLow); }

  public void setEvent3TimeLow(BLonFloat blf)   {set(event3TimeLow,blf,null); }

//* Event 3 Time High Property of type BLonFloat *
public static final Property event3TimeHigh = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:3|len=i:3|type=s:ub"));

public BLonFloat getEvent3TimeHigh()   {return(BLonFloat)get(event3TimeHigh); }

public void setEvent3TimeHigh(BLonFloat blf)   {set(event3TimeHigh,blf,null); }

//* Event 3 State Property of type BLonFloat *
public static final Property event3State = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:3|len=i:5|type=s:ub"));

public BLonFloat getEvent3State()   {return(BLonFloat)get(event3State); }

public void setEvent3State(BLonFloat blf)   {set(event3State,blf,null); }

//* Event 2 Time Low Property of type BLonFloat *
public static final Property event2TimeLow = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:4|type=s:u8"));

public BLonFloat getEvent2TimeLow()   {return(BLonFloat)get(event2TimeLow); }

public void setEvent2TimeLow(BLonFloat blf)   {set(event2TimeLow,blf,null); }

//* Event 2 TimeHigh Property of type BLonFloat *
public static final Property event2TimeHigh = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:5|len=i:3|type=s:ub"));

public BLonFloat getEvent2TimeHigh()   {return(BLonFloat)get(event2TimeHigh); }

public void setEvent2TimeHigh(BLonFloat blf)   {set(event2TimeHigh,blf,null); }

//* Event 2 State Property of type BLonFloat *
public static final Property event2State = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:5|len=i:5|type=s:ub"));

public BLonFloat getEvent2State()   {return(BLonFloat)get(event2State); }

public void setEvent2State(BLonFloat blf)   {set(event2State,blf,null); }

//* Event 1 Time Low Property of type BLonFloat *
public static final Property event1TimeLow = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:6|type=s:u8"));

public BLonFloat getEvent1TimeLow()   {return(BLonFloat)get(event1TimeLow); }

public void setEvent1TimeLow(BLonFloat blf)   {set(event1TimeLow,blf,null); }

//* Event 1 TimeHigh Property of type BLonFloat *
public static final Property event1TimeHigh = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:7|len=i:3|type=s:ub"));

public BLonFloat getEvent1TimeHigh()   {return(BLonFloat)get(event1TimeHigh); }

public void setEvent1TimeHigh(BLonFloat blf)   {set(event1TimeHigh,blf,null); }

// * Event 1 State Property of type BLonFloat *
public static final Property event1State = newProperty(0, BLonFloat.DEFAULT,
	makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:7|len=i:5|type=s:ub"));

/**
 * event1State at byt 7 uses the highest byte index of any field here.
 */
public BLonFloat getEvent1State()   {return(BLonFloat)get(event1State); }

public void setEvent1State(BLonFloat blf)   {set(event1State,blf,null); }

// -------
// Type
// -------

@Override
public Type getType() { return TYPE; }
/**
 * TYPE is loaded by Sys.loadType and returned by getType. The getters cast the stored value to
 * BLonFloat, and the setters pass a null context to set.
 */
public static final Type TYPE = Sys.loadType(BDaySchedule0Ext.class);

}
