/* Stand-in of the host framework class javax.baja.util.ByteArrayUtil: big-endian reads and writes in byte arrays (plain; only the members this module calls). */
package javax.baja.util;

public final class ByteArrayUtil
{
    private ByteArrayUtil()
    {
    }

    /** Signed 16-bit big-endian value at offset. */
    public static short readShort(byte[] buf, int offset)
    {
        return (short)(((buf[offset] & 0xFF) << 8) | (buf[offset + 1] & 0xFF));
    }

    /** 32-bit big-endian value at offset. */
    public static int readInt(byte[] buf, int offset)
    {
        return ((buf[offset] & 0xFF) << 24) | ((buf[offset + 1] & 0xFF) << 16)
            | ((buf[offset + 2] & 0xFF) << 8) | (buf[offset + 3] & 0xFF);
    }

    /** Writes the low 16 bits of v big-endian at offset; returns the offset after them. */
    public static int writeShort(byte[] buf, int offset, int v)
    {
        buf[offset] = (byte)(v >>> 8);
        buf[offset + 1] = (byte)v;
        return offset + 2;
    }

    /** Two lower-case hex digits per byte, no separators. */
    public static String toHexString(byte[] buf)
    {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf)
        {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
