/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonInteger: an integer field of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.io.IOException;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonInteger
    extends BLonPrimitive
{
    private final int value;

    private BLonInteger(int value)
    {
        this.value = value;
    }

    public static BLonInteger make(int value)
    {
        if (value == 0)
            return DEFAULT;
        return new BLonInteger(value);
    }

    public static final BLonInteger DEFAULT = new BLonInteger(0);

    public static final Type TYPE = Sys.loadType(BLonInteger.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public int getInt()
    {
        return value;
    }

    @Override
    public double getDataAsDouble()
    {
        return value;
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        return make((int) Math.round(v));
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.s32;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLonInteger && ((BLonInteger) o).value == value;
    }

    @Override
    public int hashCode()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }

    @Override
    public String encodeToString()
    {
        return Integer.toString(value);
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return make(Integer.parseInt(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid integer: " + s);
        }
    }
}
