/* Stand-in of the host framework class javax.baja.sys.BTime: an immutable time of day (plain; only the members this module calls). */
package javax.baja.sys;

public final class BTime extends BSimple
{
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static final BTime MIDNIGHT = new BTime(0);
    public static final BTime DEFAULT = MIDNIGHT;

    public static final Type TYPE = Sys.loadType(BTime.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final int millisOfDay;

    private BTime(long millisOfDay)
    {
        this.millisOfDay = (int)(((millisOfDay % DAY) + DAY) % DAY);
    }

    public static BTime make(int hour, int minute, int second, int millisecond)
    {
        return new BTime(((hour * 60L + minute) * 60 + second) * 1000 + millisecond);
    }

    public static BTime make(int hour, int minute, int second)
    {
        return make(hour, minute, second, 0);
    }

    /** The time of day that lies the given duration after midnight (wrapping at 24h). */
    public static BTime make(BRelTime offset)
    {
        return new BTime(offset.getMillis());
    }

    public int getHour()
    {
        return millisOfDay / 3600000;
    }

    public int getMinute()
    {
        return millisOfDay / 60000 % 60;
    }

    public int getSecond()
    {
        return millisOfDay / 1000 % 60;
    }

    public int getMillisecond()
    {
        return millisOfDay % 1000;
    }

    public int getTimeOfDayMillis()
    {
        return millisOfDay;
    }

    public int compareTo(Object o)
    {
        return Integer.compare(millisOfDay, ((BTime)o).millisOfDay);
    }

    @Override
    public String encodeToString()
    {
        return String.format("%02d:%02d:%02d.%03d", getHour(), getMinute(), getSecond(), getMillisecond());
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BTime && ((BTime)o).millisOfDay == millisOfDay;
    }

    @Override
    public int hashCode()
    {
        return millisOfDay;
    }

    @Override
    public String toString()
    {
        return encodeToString();
    }
}
