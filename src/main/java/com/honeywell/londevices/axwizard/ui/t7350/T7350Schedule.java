/*
 * Holds one T7350 day schedule of four events, alternating occupied (indexes 0 and 2) and
 * unoccupied (indexes 1 and 3), and converts it to and from an 8-byte device block. setEvent is
 * the single entry point for changes. It checks the index and that the state ordinal belongs to
 * that event's type, then sets the time before the state so that an Unconfigured state clears the
 * time. Both byte conversions walk the events in reverse, so event 3 occupies the first two bytes;
 * getStateColor maps a state ordinal to its drawing colour.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.gx.BColor;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BTime;

/**
 * this class represents a T7350 schedule
 */
public class T7350Schedule
{
    /*------------------------------------------------------------------------
     * public fields
     *------------------------------------------------------------------------
     */

    public final static BColor UNCONFIGUREDCOLOR = BColor.gray;
    public final static BColor STANDBYCOLOR = BColor.yellow;
    public final static BColor OCCUPIEDCOLOR = BColor.green;
    public final static BColor UNOCCUPIEDCOLOR = BColor.white;

    /**
     * A shared instance whose four events are all unconfigured, as the default constructor leaves
     * them.
     */
    public static final T7350Schedule UNCONFIGUREDSCHEDULE = new T7350Schedule();

    /**
     * Two bytes per event: the low eight bits of the start time in minutes, then a byte holding
     * the three high minute bits and a five-bit state.
     */
    public static final int EVENTLENGTH = 2;

    private static final int OCCEVENTMODULO = 2;

    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */
    private T7350Event[] event;

    /*------------------------------------------------------------------------
     * public methods
     *------------------------------------------------------------------------
     */

    public static BColor getStateColor(int state)
    {
        // Ordinal 7 is also the state getSchedule writes for an event with no start time; any
        // ordinal not listed returns null.
        switch (state) {
        case 0:
            return OCCUPIEDCOLOR;
        case 1:
            return UNOCCUPIEDCOLOR;
        case 3:
            return STANDBYCOLOR;
        case 7:
            return UNCONFIGUREDCOLOR;
        }
        return null;
    }

    public void setSchedule(BLonByteArray data)
    {
        byte[] schedule = data.getBytes();
        // Requires EVENTLENGTH bytes for each of the four events, 8 in total.
        if (schedule.length != (EVENTLENGTH * event.length)) {
            throw new IllegalArgumentException("this cannot be a valid T7350 "+
                                               "schedule");
        }
        T7350ByteArray scheduleBytes = new T7350ByteArray(schedule);
        int eventByte = 0;
        int scheduleIndex = 0;
        byte nibble = 0;
        int state = 0;
        // The walk runs in reverse: bytes 0 and 1 fill event 3, and bytes 6 and 7 fill event 0.
        // The minute count is the high bits times 256 plus the low byte, so high bits of 1 and a
        // low byte of 194 give 450 minutes, a start time of 07:30.
        for (int i = event.length - 1; i >= 0; i--) {
            eventByte = scheduleBytes.getUnsignedByte(scheduleIndex);
            nibble = (byte)scheduleBytes.getBits(scheduleIndex + 1, 5, 3);
            state = scheduleBytes.getBits(scheduleIndex + 1, 0, 5);
            setEvent(i,
                     BTime.make(BRelTime.makeMinutes((nibble * 256) + eventByte)),
                     state);
            scheduleIndex += EVENTLENGTH;
        }

    }


    public void setEvent(int index, BTime startTime, int state)
    {
        // An index outside 0..3 throws before anything changes.
        if ((index < 0) || (index >= event.length)) {
            throw new IllegalArgumentException("a schedule has only four "+
                                               "events");
        }

        BFrozenEnum enumState = null;
        // Even indexes take occupied states and odd ones unoccupied states, matching the event
        // objects the constructor placed there; a state outside the matching range throws.
        if (isOccEventIndex(index)) {
            if (!(BT7350OccEventStates.T7350Occupied.getRange().isOrdinal(state))) {
                throw new IllegalArgumentException("State not of the "+
                                               "respective event");
            }
            enumState = BT7350OccEventStates.make(state);
        }
        else {
            if (!(BT7350UnoccEventStates.T7350Unconfigured.getRange().isOrdinal(state))) {
                throw new IllegalArgumentException("State not of the "+
                                               "respective event");
            }
            enumState = BT7350UnoccEventStates.make(state);
        }

        // The time is set before the state so that an Unconfigured state clears the time just
        // assigned instead of being followed by it.
        event[index].setStartTime(startTime);
        event[index].setState(enumState);
    }

    public void setSchedule(T7350Schedule schedule)
    {
        BTime startTime = null;
        for (int i = 0; i < event.length; i++) {
            // Copies each event from the other schedule; a null start time stays null, otherwise a
            // new BTime is built from its hour, minute, second and millisecond.
            startTime = schedule.getEvent(i).getStartTime();
            if (startTime != null) {
                startTime = BTime.make(startTime.getHour(),
                                       startTime.getMinute(),
                                       startTime.getSecond(),
                                       startTime.getMillisecond());
            }
            // Going through setEvent revalidates the source's states against this schedule's event
            // types.
            setEvent(i,
                     startTime,
                     schedule.getEvent(i).getState().getOrdinal());
        }
    }

    public BLonByteArray getSchedule()
    {
        T7350ByteArray schedule = new T7350ByteArray(EVENTLENGTH * event.length);
        int index = 0;
        int state = 0;
        int mins = 0;
        byte nibble = 0;
        byte eventByte = 0;
        T7350Event occEvent = null;
        for (int i = this.event.length - 1; i >= 0; i--, index += EVENTLENGTH) {
            eventByte = 0;
            nibble = 0;
            // Defaults for an event with no start time: time bits 0 and state 7.
            state = 7;
            occEvent = getEvent(i);
            if (occEvent.getStartTime() != null) {
                // Seconds and milliseconds are dropped. 07:30 gives 450 minutes, split into high
                // bits 1 and a low byte of 194; the last minute of the day, 1439, needs high bits
                // 5, which still fit the three-bit field.
                mins = (occEvent.getStartTime().getHour() * 60) +
                                occEvent.getStartTime().getMinute();
                nibble = (byte)(mins / 256);
                eventByte = (byte)(mins % 256);
                state = occEvent.getState().getOrdinal();
            }
            schedule.setByte(index, eventByte);
            schedule.setBits(index + 1, 5, 3, nibble);
            schedule.setBits(index + 1, 0, 5, (byte)state);
        }

        return BLonByteArray.make(schedule.getArray());
    }

    public T7350Event getEvent(int index)
    {
        if ((index < 0) || (index >= event.length)) {
            throw new IllegalArgumentException("index should be within 0-3");
        }
        return event[index];
    }

    public T7350OccEvent getEvent1()
    {
        return (T7350OccEvent)getEvent(0);
    }

    public void setEvent1(BTime startTime, int occState)
    {
        setEvent(0, startTime, occState);
    }

    public T7350UnoccEvent getEvent2()
    {
        return (T7350UnoccEvent)getEvent(1);
    }

    public void setEvent2(BTime startTime, int unoccState)
    {
        setEvent(1, startTime, unoccState);
    }

    public T7350OccEvent getEvent3()
    {
        return (T7350OccEvent)getEvent(2);
    }

    public void setEvent3(BTime startTime, int occState)
    {
        setEvent(2, startTime, occState);
    }

    public T7350UnoccEvent getEvent4()
    {
        return (T7350UnoccEvent)getEvent(3);
    }

    public void setEvent4(BTime startTime, int unoccState)
    {
        setEvent(3, startTime, unoccState);
    }

    public String toString()
    {
        String schedule = "";
        for (int i = 0; i < 4; i++) {
            schedule = new StringBuffer().append(schedule)
                            .append("Event")
                            .append(i).append(": State-")
                            .append(getEvent(i).getState())
                            .append(" :Time-")
                            .append(getEvent(i).getStartTime())
                            .append('\t')
                            .toString();
        }
        return schedule;
    }
    /*------------------------------------------------------------------------
     * private methods
     *------------------------------------------------------------------------
     */
    private final boolean isOccEventIndex(int index)
    {
        // Even indexes hold occupied events.
        if (index % OCCEVENTMODULO == 0) {
            return true;
        }
        return false;
    }

    /*------------------------------------------------------------------------
     * initialize
     *------------------------------------------------------------------------
     */
    private final void initialize()
    {
        // Always four events; the length check in setSchedule and the index checks in setEvent and
        // getEvent use this array's length.
        event = new T7350Event[4];
    }

    /*-------------------------------------------------------------------------
     * constructors
     *-------------------------------------------------------------------------
     */
    public T7350Schedule()
    {
        initialize();
        for (int i = 0; i < event.length; i++) {
            // Each slot gets the event type matching its parity, which the casts in getEvent1
            // through getEvent4 rely on.
            if (isOccEventIndex(i)) {
                event[i] = new T7350OccEvent();
            }
            else {
                event[i] = new T7350UnoccEvent();
            }
        }
    }
}
