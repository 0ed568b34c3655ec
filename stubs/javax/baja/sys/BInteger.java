/* Stand-in of the host framework class javax.baja.sys.BInteger: immutable int value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BInteger extends BNumber implements BIDataValue
{
    public static final BInteger DEFAULT = new BInteger((int)0);

    public static final Type TYPE = Sys.loadType(BInteger.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final int value;

    private BInteger(int value)
    {
        this.value = value;
    }

    public static BInteger make(int value)
    {
        return value == 0 && DEFAULT != null && true ? DEFAULT : new BInteger(value);
    }

    public int getInt()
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
            return make(Integer.parseInt(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new java.io.IOException("Invalid int: " + s, e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BInteger && Integer.compare(((BInteger)o).value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        return Integer.hashCode(value);
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
