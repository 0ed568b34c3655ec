/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonEnum: an enumerated field of LON data, holding an enum value and its range (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Encoded as its ordinal (e8: one byte, eb: a bit field). On decode, a raw value outside the
 * range whose two's complement is in the range (e.g. 0xFF for a -1 null value) takes that
 * ordinal; any other unknown ordinal keeps the range as a dynamic enum.
 */
public final class BLonEnum
    extends BLonPrimitive
{
    private final BEnum value;

    private BLonEnum(BEnum value)
    {
        this.value = value;
    }

    public static BLonEnum make(BEnum value)
    {
        return new BLonEnum(value);
    }

    public static final BLonEnum DEFAULT = new BLonEnum(BDynamicEnum.DEFAULT);

    public static final Type TYPE = Sys.loadType(BLonEnum.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BEnum getEnum()
    {
        return value;
    }




    /** The value of the same range with the given ordinal. */
    public BLonEnum makeFromOrdinal(int ordinal)
    {
        BEnumRange range = value.getRange();
        if (range.isOrdinal(ordinal))
            return make(range.get(ordinal, false));
        return make(BDynamicEnum.make(ordinal, range));
    }

    private boolean inRange(int ordinal)
    {
        return value.getRange().isOrdinal(ordinal);
    }

    @Override
    public double getDataAsDouble()
    {
        return value.getOrdinal();
    }

    @Override
    public String getDataAsString()
    {
        return value.getTag();
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        return makeFromOrdinal((int) Math.round(v));
    }

    @Override
    protected boolean isScaled()
    {
        return false;
    }

    @Override
    protected BLonPrimitive fromRaw(long raw, BLonElementQualifiers q)
    {
        int ordinal = (int) raw;
        if (!inRange(ordinal) && raw >= 0)
        {
            int bits = q.getElemtype().isBitField() ? q.getSize() : 8 * Math.max(1, q.getDataByteLength());
            long signed = raw - (1L << bits);
            if (bits < 32 && raw >= (1L << (bits - 1)) && inRange((int) signed))
                ordinal = (int) signed;
        }
        return makeFromOrdinal(ordinal);
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.e8;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BLonEnum))
            return false;
        BLonEnum e = (BLonEnum) o;
        return e.value.getOrdinal() == value.getOrdinal() && e.value.getRange().equals(value.getRange());
    }

    @Override
    public int hashCode()
    {
        return value.getOrdinal();
    }

    @Override
    public String toString()
    {
        return value.getTag();
    }

    @Override
    public String encodeToString()
    {
        return value.getTag();
    }

    @Override
    public BObject decodeFromString(String s)
    {
        return make(value.getRange().get(s.trim()));
    }
}
