/* Stand-in of the host framework class javax.baja.sys.BFloat: immutable float value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BFloat extends BNumber implements BIDataValue
{
    public static final BFloat DEFAULT = new BFloat((float)0);

    /** String form: "+inf", "-inf", "nan" or the number. */
    static String encode(float v)
    {
        if (Float.isNaN(v))
            return "nan";
        if (v == Float.POSITIVE_INFINITY)
            return "+inf";
        if (v == Float.NEGATIVE_INFINITY)
            return "-inf";
        return String.valueOf(v);
    }

    static float decode(String s)
    {
        switch (s)
        {
            case "nan": return Float.NaN;
            case "+inf": return Float.POSITIVE_INFINITY;
            case "-inf": return Float.NEGATIVE_INFINITY;
            default: return Float.parseFloat(s);
        }
    }

    public static final Type TYPE = Sys.loadType(BFloat.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final float value;

    private BFloat(float value)
    {
        this.value = value;
    }

    public static BFloat make(float value)
    {
        return value == 0 && DEFAULT != null && 1/value > 0 ? DEFAULT : new BFloat(value);
    }

    public float getFloat()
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
            throw new java.io.IOException("Invalid float: " + s, e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BFloat && Float.compare(((BFloat)o).value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        return Float.hashCode(value);
    }

    @Override
    public String toString()
    {
        return encode(value);
    }
}
