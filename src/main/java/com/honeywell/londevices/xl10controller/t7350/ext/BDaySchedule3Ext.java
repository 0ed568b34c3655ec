/*
 * Stores the four events of a day schedule as twelve BLonFloat properties, three per event
 * (TimeLow, TimeHigh, State), declared from event 4 down to event 1. Every property is a static
 * slot built by newProperty with flags 0, default BLonFloat.DEFAULT and a facet string identical
 * to the one of the same name in BDaySchedule1Ext and BDaySchedule2Ext. A getter reads its slot
 * with get and a cast, and a setter writes it with set and a null context, so the slots hold all
 * the state. TYPE is loaded through Sys.loadType and returned by getType.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDaySchedule3Ext provides the event values of day schedule three
 */
public class BDaySchedule3Ext
  extends BAbstractExt
{
        /**
         * TimeLow is u8 with range 0 to 255. Unlike the other TimeLow strings, which name byt 2, 4
         * and 6, this one names no byt.
         */
        public static final Property event4TimeLow = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|precision=i:0|max=f:255.0|type=s:u8") );
        
        
        /**
         * The cast throws ClassCastException if the slot holds a value that is not a BLonFloat.
         */
        public BLonFloat getEvent4TimeLow()
        {
                return (BLonFloat) get( event4TimeLow );
        }
        
        /**
         * @see #getEvent4TimeLow
         */
        public void setEvent4TimeLow( BLonFloat v )
        {
                set( event4TimeLow, v, null );
        }
        
        /**
         * Byt 1 is shared with event4State; TimeHigh takes bit 5 and len 3 with range 0 to 1280,
         * State takes bit 0 and len 5. The two strings should be changed as a pair.
         */
        public static final Property event4TimeHigh = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:1|len=i:3|type=s:ub") );
        
        
        public BLonFloat getEvent4TimeHigh()
        {
                return (BLonFloat) get( event4TimeHigh );
        }
        
        /**
         * @see #getEvent4TimeHigh
         */
        public void setEvent4TimeHigh( BLonFloat v )
        {
                set( event4TimeHigh, v, null );
        }
        
        /**
         * State is ub with range 0 to 7, at the byt of event4TimeHigh.
         */
        public static final Property event4State = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:1|len=i:5|type=s:ub") );
        
        
        public BLonFloat getEvent4State()
        {
                return (BLonFloat) get( event4State );
        }
        
        /**
         * @see #getEvent4State
         */
        public void setEvent4State( BLonFloat v )
        {
                set( event4State, v, null );
        }
        
        /**
         * Each TimeLow byt is one below the byt of its event's TimeHigh and State: 2 and 3 here, 4
         * and 5 for event 2, 6 and 7 for event 1.
         */
        public static final Property event3TimeLow = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:2|type=s:u8") );
        
        
        public BLonFloat getEvent3TimeLow()
        {
                return (BLonFloat) get( event3TimeLow );
        }
        
        /**
         * @see #getEvent3TimeLow
         */
        public void setEvent3TimeLow( BLonFloat v )
        {
                set( event3TimeLow, v, null );
        }
        
        /**
         * Event 3 TimeHigh at byt 3, otherwise the same facets as event4TimeHigh.
         */
        public static final Property event3TimeHigh = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:3|len=i:3|type=s:ub") );
        
        
        public BLonFloat getEvent3TimeHigh()
        {
                return (BLonFloat) get( event3TimeHigh );
        }
        
        /**
         * @see #getEvent3TimeHigh
         */
        public void setEvent3TimeHigh( BLonFloat v )
        {
                set( event3TimeHigh, v, null );
        }
        
        /**
         * Shares byt 3 with event3TimeHigh, using bit 0 and len 5.
         */
        public static final Property event3State = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:3|len=i:5|type=s:ub") );
        
        
        public BLonFloat getEvent3State()
        {
                return (BLonFloat) get( event3State );
        }
        
        /**
         * @see #getEvent3State
         */
        public void setEvent3State( BLonFloat v )
        {
                set( event3State, v, null );
        }
        
        /**
         * Event 2 TimeLow at byt 4, below the byt 5 shared by event2TimeHigh and event2State.
         */
        public static final Property event2TimeLow = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:4|type=s:u8") );
        
        
        public BLonFloat getEvent2TimeLow()
        {
                return (BLonFloat) get( event2TimeLow );
        }
        
        /**
         * @see #getEvent2TimeLow
         */
        public void setEvent2TimeLow( BLonFloat v )
        {
                set( event2TimeLow, v, null );
        }
        
        /**
         * Byt 5 for event 2; each step from one event to the next adds 2 to byt.
         */
        public static final Property event2TimeHigh = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:5|len=i:3|type=s:ub") );
        
        
        public BLonFloat getEvent2TimeHigh()
        {
                return (BLonFloat) get( event2TimeHigh );
        }
        
        /**
         * @see #getEvent2TimeHigh
         */
        public void setEvent2TimeHigh( BLonFloat v )
        {
                set( event2TimeHigh, v, null );
        }
        
        public static final Property event2State = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:5|len=i:5|type=s:ub") );
        
        
        public BLonFloat getEvent2State()
        {
                return (BLonFloat) get( event2State );
        }
        
        /**
         * @see #getEvent2State
         */
        public void setEvent2State( BLonFloat v )
        {
                set( event2State, v, null );
        }
        
        /**
         * Event 1 TimeLow at byt 6, the largest TimeLow byt here.
         */
        public static final Property event1TimeLow = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|precision=i:0|max=f:255.0|byt=i:6|type=s:u8") );
        
        
        public BLonFloat getEvent1TimeLow()
        {
                return (BLonFloat) get( event1TimeLow );
        }
        
        /**
         * @see #getEvent1TimeLow
         */
        public void setEvent1TimeLow( BLonFloat v )
        {
                set( event1TimeLow, v, null );
        }
        
        public static final Property event1TimeHigh = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:5|precision=i:0|max=f:1280.0|byt=i:7|len=i:3|type=s:ub") );
        
        
        public BLonFloat getEvent1TimeHigh()
        {
                return (BLonFloat) get( event1TimeHigh );
        }
        
        /**
         * @see #getEvent1TimeHigh
         */
        public void setEvent1TimeHigh( BLonFloat v )
        {
                set( event1TimeHigh, v, null );
        }
        
        /**
         * Event 1 State at byt 7, bit 0, len 5, next to event1TimeHigh; it is the last property
         * declared.
         */
        public static final Property event1State = newProperty( 0, BLonFloat.DEFAULT, makeFacets("min=f:0.0|bit=i:0|precision=i:0|max=f:7.0|byt=i:7|len=i:5|type=s:ub") );
        
        
        public BLonFloat getEvent1State()
        {
                return (BLonFloat) get( event1State );
        }
        
        /**
         * @see #getEvent1State
         */
        public void setEvent1State( BLonFloat v )
        {
                set( event1State, v, null );
        }
        
        /**
         * Returns the static TYPE so each instance reports the type Sys.loadType registered for
         * BDaySchedule3Ext.
         */
        public Type getType()
        {
                return TYPE;
        }
        
        /**
         * The type constant for this object.
         */
        public static final Type TYPE = Sys.loadType( BDaySchedule3Ext.class );
        
}
