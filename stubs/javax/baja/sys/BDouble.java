/* Stand-in of the host framework class javax.baja.sys.BDouble: immutable double value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BDouble extends BNumber implements BIDataValue
{
    public static final BDouble DEFAULT = new BDouble((double)0);

    /** String form: "+inf", "-inf", "nan" or the number. */
    static String encode(double v)
    {
        if (Double.isNaN(v))
            return "nan";
        if (v == Double.POSITIVE_INFINITY)
            return "+inf";
        if (v == Double.NEGATIVE_INFINITY)
            return "-inf";
        return String.valueOf(v);
    }

    static double decode(String s)
    {
        switch (s)
        {
            case "nan": return Double.NaN;
            case "+inf": return Double.POSITIVE_INFINITY;
            case "-inf": return Double.NEGATIVE_INFINITY;
            default: return Double.parseDouble(s);
        }
    }

    public static final Type TYPE = Sys.loadType(BDouble.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final double value;

    private BDouble(double value)
    {
        this.value = value;
    }

    public static BDouble make(double value)
    {
        return value == 0 && DEFAULT != null && 1/value > 0 ? DEFAULT : new BDouble(value);
    }

    public double getDouble()
    {
        return value;
    }

    @Override
    public String encodeToString()
    {
        return encode(value);
    }

    @Override
    public BObject decodeFromString(String s) throws java.io.IOException
    {
        try
        {
            return make(decode(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new java.io.IOException("Invalid double: " + s, e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BDouble && Double.compare(((BDouble)o).value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(value);
    }

    @Override
    public String toString()
    {
        return encode(value);
    }
}
