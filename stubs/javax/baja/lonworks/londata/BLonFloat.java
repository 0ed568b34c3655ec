/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonFloat: a numeric field of LON data held as a float (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.io.IOException;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonFloat
    extends BLonPrimitive
{
    private final float value;

    private BLonFloat(float value)
    {
        this.value = value;
    }

    public static BLonFloat make(float value)
    {
        if (value == 0 && Float.floatToIntBits(value) == 0)
            return DEFAULT;
        return new BLonFloat(value);
    }

    public static final BLonFloat DEFAULT = new BLonFloat(0f);

    public static final Type TYPE = Sys.loadType(BLonFloat.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public float getFloat()
    {
        return value;
    }


    public int getInt()
    {
        return (int) value;
    }

    @Override
    public double getDataAsDouble()
    {
        return value;
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        return make((float) v);
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.f32;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLonFloat && Float.compare(((BLonFloat) o).value, value) == 0;
    }

    @Override
    public int hashCode()
    {
        return Float.hashCode(value);
    }

    @Override
    public String toString()
    {
        return Float.toString(value);
    }

    @Override
    public String encodeToString()
    {
        return Float.toString(value);
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return make(Float.parseFloat(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid float: " + s);
        }
    }
}
