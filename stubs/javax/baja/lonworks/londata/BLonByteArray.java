/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonByteArray: a raw byte field of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Written as its bytes: with a length (the "len" facet, or the byte length of the element type)
 * exactly that many, truncated or padded with zeros; with none, all of them. Read with a length:
 * that many bytes; with none: all bytes left in the data.
 */
public final class BLonByteArray
    extends BLonPrimitive
{
    private final byte[] bytes;

    private BLonByteArray(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public static BLonByteArray make(byte[] bytes)
    {
        if (bytes == null || bytes.length == 0)
            return DEFAULT;
        return new BLonByteArray(bytes.clone());
    }

    public static final BLonByteArray DEFAULT = new BLonByteArray(new byte[0]);

    public static final Type TYPE = Sys.loadType(BLonByteArray.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** A copy of the bytes. */
    public byte[] getBytes()
    {
        return bytes.clone();
    }


    @Override
    public double getDataAsDouble()
    {
        long v = 0;
        for (int i = 0; i < bytes.length && i < 8; i++)
            v = (v << 8) | (bytes[i] & 0xff);
        return v;
    }

    @Override
    public String getDataAsString()
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++)
        {
            if (i > 0)
                s.append(' ');
            s.append(String.format("%02X", bytes[i] & 0xff));
        }
        return s.toString();
    }

    @Override
    public BLonPrimitive makeFromDouble(double v)
    {
        long l = (long) v;
        byte[] b = new byte[Math.max(bytes.length, 1)];
        for (int i = b.length - 1; i >= 0; i--, l >>= 8)
            b[i] = (byte) l;
        return make(b);
    }

    @Override
    public BLonElementType getDefaultElementType()
    {
        return BLonElementType.na;
    }

    private static int lengthOf(BLonElementQualifiers q)
    {
        if (q.getElemtype().isBitField())
            return 0;
        return q.getDataByteLength();
    }

    @Override
    public void toOutputStream(LonOutputStream out, BLonElementQualifiers q)
    {
        out.seek(q.hasOffset() ? q.getByteOffset() : -1);
        int len = lengthOf(q);
        if (len > 0)
            out.writeBytes(bytes, len);
        else
            out.writeBytes(bytes);
    }

    @Override
    public BLonPrimitive fromInputStream(LonInputStream in, BLonElementQualifiers q)
    {
        in.seek(q.hasOffset() ? q.getByteOffset() : -1);
        int len = lengthOf(q);
        if (len > 0)
        {
            if (!in.has(len))
                return null;
            return make(in.readBytes(len));
        }
        return make(in.readRemaining());
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BLonByteArray && Arrays.equals(((BLonByteArray) o).bytes, bytes);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString()
    {
        return getDataAsString();
    }

    @Override
    public String encodeToString()
    {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes)
            s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        s = s.trim().replace(" ", "");
        if ((s.length() & 1) != 0)
            throw new IOException("Invalid byte array: " + s);
        byte[] b = new byte[s.length() / 2];
        try
        {
            for (int i = 0; i < b.length; i++)
                b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid byte array: " + s);
        }
        return make(b);
    }
}
