/* Stand-in of the host framework class javax.baja.sys.BRelTime: an immutable duration in milliseconds (plain; only the members this module calls). */
package javax.baja.sys;

public final class BRelTime extends BSimple
{
    public static final BRelTime DEFAULT = new BRelTime(0);

    public static final Type TYPE = Sys.loadType(BRelTime.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final long millis;

    private BRelTime(long millis)
    {
        this.millis = millis;
    }

    public static BRelTime makeSeconds(int seconds)
    {
        return new BRelTime(seconds * 1000L);
    }

    public static BRelTime makeMinutes(int minutes)
    {
        return new BRelTime(minutes * 60000L);
    }

    public long getMillis()
    {
        return millis;
    }

    @Override
    public String encodeToString()
    {
        return String.valueOf(millis);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BRelTime && ((BRelTime)o).millis == millis;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(millis);
    }

    @Override
    public String toString()
    {
        return millis + "ms";
    }
}
