/*
 * Holds one holiday as a day enum, a month enum and a duration in days, and converts between
 * arrays of such holidays and a 30-byte block of ten 3-byte slots. setHoliday is the one
 * validation point: the narrower setters and getHolidays all route through it. Every stored
 * holiday therefore either has its day, month and duration in range, or is cleared to the
 * unconfigured state. getHolidays and getHolidaySchedule read and write the same slot layout, and
 * getConfiguredHolidays filters the decoded array down to the entries whose day and month are set.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import java.util.ArrayList;

import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

/*
 * This class represents a T7350 holiday in the form (day, month, duration).
 * Day and month are fixed values of datatypes day_t and month_t. duration is
 * an unsigned byte with a range of (1,99).
 */
public class T7350Holiday
{
    /*------------------------------------------------------------------------
     * public fields
     *------------------------------------------------------------------------
     */
    public final static BEnumRange DAYRANGE = BT7350Container.getEnumRange("u_day_t");
    /**
     * Day and month values are ordinals within these two ranges; setHoliday treats ordinal 0 of
     * either as "not set" and never looks it up.
     */
    public final static BEnumRange MONTHRANGE = BT7350Container.getEnumRange("u_month_t");

    public final static byte INVALIDMONTH = 0;
    public final static byte INVALIDDAY = 0;

    public final static byte INVALIDDURATION = 0;

    /**
     * Ten slots of ONEHOLIDAYLENGTH bytes each, so getHolidays always decodes exactly ten
     * holidays.
     */
    private static final int HOLIDAYDATALENGTH = 30;

    // T7350 Holiday Data structure
    private static final int DURATIONOFFSET = 0;    //byte
    /**
     * Within a slot the duration comes first, then the day, then the month. Slot n starts at byte
     * 3*n, so the third holiday (n = 2) has its duration at byte 6, its day at byte 7 and its
     * month at byte 8.
     */
    private static final int DAYOFFSET = 1;         //byte
    private static final int MONTHOFFSET = 2;       //byte
    private static final int ONEHOLIDAYLENGTH = 3;

    /**
     * Inclusive bounds, checked only for holidays whose day and month are both non-zero.
     */
    private static final int LOWESTDURATION = 1;
    private static final int HIGHESTDURATION = 99;
    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */
    private BEnum day;
    /**
     * setHoliday and initialize set or clear day and month together, so they are either both null
     * or both non-null.
     */
    private BEnum month;
    private int duration;

    /*------------------------------------------------------------------------
     * public methods
     *------------------------------------------------------------------------
     */

    public synchronized void setDay(int day)
    {
        // Reuses the current month and duration so the whole holiday is revalidated; the month
        // must already be set, because its ordinal is read here.
        setHoliday(day, month.getOrdinal(), duration);
    }

    public synchronized void setMonth(int month)
    {
        setHoliday(day.getOrdinal(), month, duration);
    }

    public synchronized void setDuration(int duration)
    {
        setHoliday(day.getOrdinal(), month.getOrdinal(), duration);
    }

    public synchronized void setHoliday(int day, int month, int duration)
    {
        // A zero day or month clears all three fields and ignores the duration entirely, so
        // setHoliday(0, 3, 500) succeeds and leaves an unconfigured holiday.
        if ((day == INVALIDDAY) || (month == INVALIDMONTH)) {
            this.day = null;
            this.month = null;
            this.duration = INVALIDDURATION;
            return ;
        }

        // Otherwise both ordinals must exist in their ranges and the duration must lie within
        // 1..99. Any failure throws IllegalArgumentException before a field is assigned, so the
        // previous holiday stays intact; setHoliday(5, 3, 0), for example, throws the duration
        // error.
        if (DAYRANGE.isOrdinal(day) && MONTHRANGE.isOrdinal(month)) {
            if ((duration <= HIGHESTDURATION) &&
                (duration >= LOWESTDURATION)) {
                this.day = DAYRANGE.get(day);
                this.month = MONTHRANGE.get(month);
                this.duration = duration;
            }
            else {
                throw new IllegalArgumentException("Duration should be with " +
                                                   "in range [" + LOWESTDURATION + ", " +
                                                   HIGHESTDURATION + "]");
            }
        }
        else {
            throw new IllegalArgumentException("Invalid day and/or month for " +
                                               "T7350");
        }
    }

    public BEnum getDay()
    {
        return day;
    }

    public BEnum getMonth()
    {
        return month;
    }

    public int getDuration()
    {
        return duration;
    }

    public boolean isConfigured()
    {
        // Checks only day and month; the duration of a configured holiday is always 1..99 because
        // setHoliday assigns all three together.
        if (day == null || month == null) {
            return false;
        }

        return true;
    }

    public String toString()
    {
        // The month text comes before the day text, each looked up from its enum display tag,
        // giving "<month> <day> for <n> day(s)".
        if (!isConfigured()) {
            return "Invalid holiday";
        }
        String duration = "";
        return new StringBuffer().append(BT7350Container.getTextFromLexicon(month.getDisplayTag(null), ""))
                .append(' ')
                .append(BT7350Container.getTextFromLexicon(day.getDisplayTag(null), ""))
                .append(" for ")
                .append(this.duration)
                .append(" day(s)").toString();
    }

    /**
     * the right way to check date equality
     * @param obj object to compare
     * @return true if equal
     */
    public final boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }

        // Object.equals compares identity, so the same instance returns true at once.
        if (super.equals(obj)) {
            return true;
        }

        if (!(obj instanceof T7350Holiday)) {
            return false;
        }

        T7350Holiday holiday = (T7350Holiday)obj;

        // Two holidays are equal only if day, month and duration all match, with null equal to
        // null; the same date with a different duration counts as a different holiday.
        if ((day == null ? holiday.getDay() == null : day.equals(holiday.getDay())) &&
            (month == null ? holiday.getMonth() == null : month.equals(holiday.getMonth())) &&
            duration == holiday.getDuration()) {
            return true;
        }

        return false;
    }

    public static T7350Holiday[] getHolidays(BLonByteArray data)
    {
        byte[] bytes = data.getBytes();
        // The block must be exactly 30 bytes; any other length throws.
        if (bytes.length != HOLIDAYDATALENGTH) {
            throw new IllegalArgumentException("Holiday data has " +
                                               HOLIDAYDATALENGTH + " bytes");
        }
        T7350ByteArray holidays = new T7350ByteArray(bytes);
        T7350Holiday[] list = new T7350Holiday[10];
        int index = 0;
        for (int i = 0; i < list.length; i++) {
            list[i] = new T7350Holiday();
            // Each slot goes through setHoliday. A slot with day or month 0 yields an unconfigured
            // holiday, while a slot with both set but a duration of 0 or above 99 makes the whole
            // decode throw.
            list[i].setHoliday(holidays.getByte(index + DAYOFFSET),
                               holidays.getByte(index + MONTHOFFSET),
                               holidays.getUnsignedByte(index + DURATIONOFFSET));
            index += ONEHOLIDAYLENGTH;
        }
        return list;
    }

    /*
     * this method strips off all empty holidays
     * thus leaving just the configured ones
     */
    public static T7350Holiday[] getConfiguredHolidays(BLonByteArray data)
    {
        // Returns null, not an empty array, when every slot is unconfigured.
        T7350Holiday[] holidays = getHolidays(data);
        ArrayList list = new ArrayList();
        for (int i = 0; i < holidays.length; i++) {
            if (holidays[i].isConfigured()) {
                list.add(holidays[i]);
            }
        }
        list.trimToSize();
        if (list.size() == 0) {
            return null;
        }

        T7350Holiday[] configuredHolidays = new T7350Holiday[list.size()];
        list.toArray(configuredHolidays);
        return configuredHolidays;
    }

    public static BLonByteArray getHolidaySchedule(T7350Holiday[] holidays)
    {
        T7350ByteArray holidaysBytes = new T7350ByteArray(HOLIDAYDATALENGTH);
        // reset bytes
        for (int i = 0; i < holidaysBytes.getArray().length; i += ONEHOLIDAYLENGTH) {
            holidaysBytes.setByte(i + DAYOFFSET, (byte)0);
            holidaysBytes.setByte(i + MONTHOFFSET, (byte)0);
            holidaysBytes.setByte(i + DURATIONOFFSET, (byte)0);
        }
        // A null array yields the all-zero block.
        if (holidays == null) {
            return BLonByteArray.make(holidaysBytes.getArray());
        }
        for (int index = 0, i = 0;
             i < holidays.length;
             i++, index += ONEHOLIDAYLENGTH) {
            // Holidays fill consecutive slots in array order. Each must be configured, since its
            // day and month ordinals are read, and each ordinal and the duration are narrowed to a
            // single byte.
            holidaysBytes.setByte(index + DAYOFFSET, (byte)holidays[i].getDay().getOrdinal());
            holidaysBytes.setByte(index + MONTHOFFSET, (byte)holidays[i].getMonth().getOrdinal());
            holidaysBytes.setByte(index + DURATIONOFFSET, (byte)holidays[i].getDuration());
         }
        return BLonByteArray.make(holidaysBytes.getArray());
    }
    /*------------------------------------------------------------------------
     * private methods
     *------------------------------------------------------------------------
     */
    private final void initialize()
    {
        // Starts unconfigured, the same state setHoliday produces for a zero day or month.
        day = null;
        month = null;
        duration = INVALIDDURATION;
    }

    /*------------------------------------------------------------------------
     * constructors
     *------------------------------------------------------------------------
     */
    public T7350Holiday()
    {
        initialize();
    }
}
