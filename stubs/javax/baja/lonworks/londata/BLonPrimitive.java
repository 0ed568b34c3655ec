/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonPrimitive: base of the immutable field values of LON data, with their wire encoding (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A primitive is encoded by the qualifiers of its property's facets (see {@link LonFacetsUtil}):
 * <ul>
 * <li>integer types (s8, u8, s16, u16, s32, u32, e8, b8, c8) big-endian, raw = round(value /
 *     resolution) clamped to the type's raw range for numbers; enums write their ordinal and
 *     booleans 1/0 unscaled;</li>
 * <li>f32/f64 as IEEE-754 (no scaling);</li>
 * <li>bit fields (bb, eb, ub, sb) via {@link LonOutputStream#writeBit};</li>
 * <li>st/na by the string and byte array subclasses.</li>
 * </ul>
 * Decoding reads the same layout and makes a new primitive of the same class.
 */
public abstract class BLonPrimitive
    extends BSimple
{
    public static final Type TYPE = Sys.loadType(BLonPrimitive.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    protected BLonPrimitive()
    {
    }

////////////////////////////////////////////////////////////////
// Value
////////////////////////////////////////////////////////////////

    /** The value as a number (enums: ordinal, booleans: 1/0). */
    public abstract double getDataAsDouble();

    /** The value as text (enums: the tag). */
    public String getDataAsString()
    {
        return toString();
    }

    /** A primitive of this class holding the number v (engineering units). */
    public abstract BLonPrimitive makeFromDouble(double v);

    /** Element type used when the property's facets give none. */
    public abstract BLonElementType getDefaultElementType();

    /** True if the raw value is a plain number that resolution scales and the range clamps. */
    protected boolean isScaled()
    {
        return true;
    }

////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

    /** Raw wire integer of this value for the qualifiers. */
    protected long toRaw(BLonElementQualifiers q)
    {
        double v = getDataAsDouble();
        if (!isScaled())
            return (long) v;
        double res = q.getResolution();
        long raw = Math.round(v / (res > 0 ? res : 1));
        BLonElementType t = q.getElemtype();
        double[] r = LonFacetsUtil.rawRange(t, q.getSize());
        if (!Double.isNaN(r[0]))
        {
            if (raw < r[0])
                raw = (long) r[0];
            if (raw > r[1])
                raw = (long) r[1];
        }
        else if (t.getOrdinal() != BLonElementType.F32 && t.getOrdinal() != BLonElementType.F64)
        {
            int bits = t.isBitField() ? q.getSize() : Math.max(1, t.getByteLength()) * 8;
            if (bits < 63)
            {
                if (raw < 0)
                    raw = 0;
                if (raw > (1L << bits) - 1)
                    raw = (1L << bits) - 1;
            }
        }
        return raw;
    }

    /** Value of this class for a raw wire integer. */
    protected BLonPrimitive fromRaw(long raw, BLonElementQualifiers q)
    {
        return makeFromDouble(raw * q.getResolution());
    }

    /** Writes this value as the element the qualifiers describe. */
    public void toOutputStream(LonOutputStream out, BLonElementQualifiers q)
    {
        BLonElementType t = q.getElemtype();
        if (t.isBitField())
        {
            out.writeBit(q.hasOffset() ? q.getByteOffset() : -1, q.getBitOffset(), q.getSize(), (int) toRaw(q));
            return;
        }
        out.seek(q.hasOffset() ? q.getByteOffset() : -1);
        switch (t.getOrdinal())
        {
            case BLonElementType.F32:
                out.writeFloat((float) getDataAsDouble());
                return;
            case BLonElementType.F64:
                out.writeDouble(getDataAsDouble());
                return;
            case BLonElementType.ST:
            case BLonElementType.NA:
            {
                int len = q.getDataByteLength();
                long raw = toRaw(q);
                byte[] b = new byte[Math.max(len, 1)];
                for (int i = b.length - 1; i >= 0; i--, raw >>= 8)
                    b[i] = (byte) raw;
                out.writeBytes(b);
                return;
            }
            default:
                writeInt(out, t.getByteLength(), toRaw(q));
        }
    }

    static void writeInt(LonOutputStream out, int len, long raw)
    {
        switch (len)
        {
            case 2:
                out.writeUnsigned16((int) raw);
                break;
            case 4:
                out.writeSigned32((int) raw);
                break;
            default:
                out.writeUnsigned8((int) raw);
        }
    }

    /**
     * Reads the element the qualifiers describe and returns a new primitive of this class, or null
     * if the element lies past the end of the data (the value is then left as it is).
     */
    public BLonPrimitive fromInputStream(LonInputStream in, BLonElementQualifiers q)
    {
        BLonElementType t = q.getElemtype();
        if (t.isBitField())
        {
            int byt = q.hasOffset() ? q.getByteOffset() : -1;
            int size = q.getSize();
            if (!in.hasBit(byt, q.getBitOffset(), size))
                return null;
            long raw = in.readBit(byt, q.getBitOffset(), size);
            if (t.getOrdinal() == BLonElementType.SB && size > 0 && (raw & (1L << (size - 1))) != 0)
                raw -= (1L << size);
            return fromRaw(raw, q);
        }
        in.seek(q.hasOffset() ? q.getByteOffset() : -1);
        switch (t.getOrdinal())
        {
            case BLonElementType.F32:
                if (!in.has(4))
                    return null;
                return makeFromDouble(in.readFloat());
            case BLonElementType.F64:
                if (!in.has(8))
                    return null;
                return makeFromDouble(in.readDouble());
            case BLonElementType.ST:
            case BLonElementType.NA:
            {
                int len = Math.max(q.getDataByteLength(), 1);
                if (!in.has(len))
                    return null;
                long raw = 0;
                byte[] b = in.readBytes(len);
                for (int i = 0; i < b.length; i++)
                    raw = (raw << 8) | (b[i] & 0xff);
                return fromRaw(raw, q);
            }
            default:
            {
                int len = t.getByteLength();
                if (!in.has(len))
                    return null;
                long raw;
                switch (len)
                {
                    case 2:
                        raw = t.isSigned() ? in.readSigned16() : in.readUnsigned16();
                        break;
                    case 4:
                        raw = t.isSigned() ? in.readSigned32() : (in.readSigned32() & 0xffffffffL);
                        break;
                    default:
                        raw = t.isSigned() ? in.readSigned8() : in.readUnsigned8();
                }
                return fromRaw(raw, q);
            }
        }
    }

////////////////////////////////////////////////////////////////
// Simple
////////////////////////////////////////////////////////////////

    @Override
    public String toString(javax.baja.sys.Context cx)
    {
        return getDataAsString();
    }
}
