/* Stand-in of the host framework class javax.baja.sys.BLong: immutable long value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BLong extends BNumber implements BIDataValue
{
    public static final BLong DEFAULT = new BLong((long)0);

    public static final Type TYPE = Sys.loadType(BLong.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final long value;

    private BLong(long value)
    {
        this.value = value;
    }

    public static BLong make(long value)
    {
        return value == 0 && DEFAULT != null && true ? DEFAULT : new BLong(value);
    }

    public long getLong()
    {
        return value;
    }

    @Override
    public double getDouble()
    {
        return value;
    }

    @Override
    public String encodeToString()
    {
        return String.valueOf(value);
    }

    @Override
    public BObject decodeFromString(String s) throws java.io.IOException
    {
        try
        {
            return make(Long.parseLong(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new java.io.IOException("Invalid long: " + s, e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLong && Long.compare(((BLong)o).value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(value);
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
