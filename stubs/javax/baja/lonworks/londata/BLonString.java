/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonString: a text field of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.nio.charset.StandardCharsets;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Encoded as 8-bit characters: st/na/c8 with a length ("len") take exactly that many bytes,
 * padded with zeros; with no length the text is followed by a zero byte. Decoding stops at the
 * first zero byte.
 */
public final class BLonString
    extends BLonPrimitive
{
    private final String value;

    private BLonString(String value)
    {
        this.value = value;
    }

    public static BLonString make(String value)
    {
        if (value == null || value.isEmpty())
            return DEFAULT;
        return new BLonString(value);
    }

    public static final BLonString DEFAULT = new BLonString("");

    public static final Type TYPE = Sys.loadType(BLonString.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public String getString()
    {
        return value;
    }

    @Override
    public double getDataAsDouble()
    {
        try
        {
            return Double.parseDouble(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    @Override
    public String getDataAsString()
    {
        return value;
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        return make(v == Math.rint(v) ? Long.toString((long) v) : Double.toString(v));
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.st;
    }

    private static boolean isText(BLonElementType t)
    {
        int o = t.getOrdinal();
        return o == BLonElementType.ST || o == BLonElementType.NA || o == BLonElementType.C8;
    }

    @Override
    public void toOutputStream(LonOutputStream out, BLonElementQualifiers q)
    {
        if (!isText(q.getElemtype()))
        {
            super.toOutputStream(out, q);
            return;
        }
        out.seek(q.hasOffset() ? q.getByteOffset() : -1);
        byte[] b = value.getBytes(StandardCharsets.ISO_8859_1);
        int len = q.getElemtype().getOrdinal() == BLonElementType.C8 ? 1 : q.getDataByteLength();
        if (len > 0)
            out.writeBytes(b, len);
        else
        {
            out.writeBytes(b);
            out.writeUnsigned8(0);
        }
    }

    @Override
    public BLonPrimitive fromInputStream(LonInputStream in, BLonElementQualifiers q)
    {
        if (!isText(q.getElemtype()))
            return super.fromInputStream(in, q);
        in.seek(q.hasOffset() ? q.getByteOffset() : -1);
        int len = q.getElemtype().getOrdinal() == BLonElementType.C8 ? 1 : q.getDataByteLength();
        byte[] b;
        if (len > 0)
        {
            if (!in.has(len))
                return null;
            b = in.readBytes(len);
        }
        else
        {
            if (!in.has(1))
                return null;
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            while (in.has(1))
            {
                int c = in.readUnsigned8();
                if (c == 0)
                    break;
                buf.write(c);
            }
            b = buf.toByteArray();
        }
        int n = 0;
        while (n < b.length && b[n] != 0)
            n++;
        return make(new String(b, 0, n, StandardCharsets.ISO_8859_1));
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLonString && ((BLonString) o).value.equals(value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        return value;
    }

    @Override
    public String encodeToString()
    {
        return value;
    }

    @Override
    public BObject decodeFromString(String s)
    {
        return make(s);
    }
}
