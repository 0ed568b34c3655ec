/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonBoolean: a boolean field of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Encoded as 1/0 (a whole byte for b8, one bit field for bb); any non-zero raw value is true. */
public final class BLonBoolean
    extends BLonPrimitive
{
    private final boolean value;

    private BLonBoolean(boolean value)
    {
        this.value = value;
    }

    public static final BLonBoolean TRUE = new BLonBoolean(true);
    public static final BLonBoolean FALSE = new BLonBoolean(false);
    public static final BLonBoolean DEFAULT = FALSE;

    public static BLonBoolean make(boolean value)
    {
        return value ? TRUE : FALSE;
    }

    public static final Type TYPE = Sys.loadType(BLonBoolean.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public boolean getBoolean()
    {
        return value;
    }

    @Override
    public double getDataAsDouble()
    {
        return value ? 1 : 0;
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        return make(v != 0);
    }

    @Override
    protected boolean isScaled()
    {
        return false;
    }

    @Override
    protected BLonPrimitive fromRaw(long raw, BLonElementQualifiers q)
    {
        return make(raw != 0);
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.b8;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLonBoolean && ((BLonBoolean) o).value == value;
    }

    @Override
    public int hashCode()
    {
        return value ? 1 : 0;
    }

    @Override
    public String toString()
    {
        return Boolean.toString(value);
    }

    @Override
    public String encodeToString()
    {
        return Boolean.toString(value);
    }

    @Override
    public BObject decodeFromString(String s)
    {
        return make(Boolean.parseBoolean(s.trim()));
    }
}
