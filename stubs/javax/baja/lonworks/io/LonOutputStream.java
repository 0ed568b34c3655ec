/* Stand-in of the host framework class javax.baja.lonworks.io.LonOutputStream: builds the wire bytes of LON data, big-endian, with byte and bit offsets relative to the data structure being written (plain; only the members this module calls). */
package javax.baja.lonworks.io;

import java.util.Arrays;

/**
 * Growable byte buffer for LON data.
 * <p>
 * Sequential writes go to the cursor and move it. A structure (BLonData) starts a new base with
 * {@link #beginData()}; byte offsets given by field facets are relative to that base. Bit fields
 * are OR-ed into their byte (bit offset 0 = least significant bit); a bit field with no byte
 * offset shares the byte of the bit field before it, or takes the byte at the cursor. The cursor
 * always ends after the last byte touched.
 */
public class LonOutputStream
{
    private byte[] buf = new byte[32];
    private int count;
    private int pos;
    private int base;
    private int bitByte = -1;

    public LonOutputStream()
    {
    }

////////////////////////////////////////////////////////////////
// Position
////////////////////////////////////////////////////////////////



    /** Starts a nested structure at the cursor; returns the previous base for endData. */
    public int beginData()
    {
        int old = base;
        base = pos;
        bitByte = -1;
        return old;
    }

    /** Ends a nested structure, restoring the base returned by beginData. */
    public void endData(int oldBase)
    {
        base = oldBase;
        bitByte = -1;
    }

    /** Moves the cursor to the given byte offset of the current structure (-1 keeps it). */
    public void seek(int byteOffset)
    {
        if (byteOffset >= 0)
            pos = base + byteOffset;
        bitByte = -1;
    }


    public byte[] toByteArray()
    {
        return Arrays.copyOf(buf, count);
    }

////////////////////////////////////////////////////////////////
// Writes
////////////////////////////////////////////////////////////////

    private void ensure(int n)
    {
        if (n > buf.length)
            buf = Arrays.copyOf(buf, Math.max(n, buf.length * 2));
        if (n > count)
            count = n;
    }

    private void put(int value)
    {
        ensure(pos + 1);
        buf[pos++] = (byte) value;
        bitByte = -1;
    }

    public void writeUnsigned8(int v)
    {
        put(v);
    }

    public void writeSigned8(int v)
    {
        put(v);
    }

    public void writeUnsigned16(int v)
    {
        put(v >> 8);
        put(v);
    }

    public void writeSigned16(int v)
    {
        writeUnsigned16(v);
    }

    public void writeUnsigned32(long v)
    {
        writeSigned32((int) v);
    }

    public void writeSigned32(int v)
    {
        put(v >> 24);
        put(v >> 16);
        put(v >> 8);
        put(v);
    }

    /** IEEE-754 single precision, 4 bytes. */
    public void writeFloat(float v)
    {
        writeSigned32(Float.floatToIntBits(v));
    }

    /** IEEE-754 double precision, 8 bytes. */
    public void writeDouble(double v)
    {
        long l = Double.doubleToLongBits(v);
        writeSigned32((int) (l >> 32));
        writeSigned32((int) l);
    }

    public void writeBytes(byte[] b)
    {
        for (int i = 0; i < b.length; i++)
            put(b[i]);
    }

    /** Writes exactly len bytes: b truncated or padded with zeros. */
    public void writeBytes(byte[] b, int len)
    {
        for (int i = 0; i < len; i++)
            put(i < b.length ? b[i] : 0);
    }

    /**
     * Writes a bit field of size bits at bitOffset (0 = least significant bit) of the byte at
     * byteOffset of the current structure (byteOffset < 0: the byte of the previous bit field, or
     * the cursor). A field that reaches past bit 7 continues into the following bytes, read as one
     * big-endian word.
     */
    public void writeBit(int byteOffset, int bitOffset, int size, int value)
    {
        int at = byteOffset >= 0 ? base + byteOffset : (bitByte >= 0 ? bitByte : pos);
        int nbytes = Math.max(1, (bitOffset + size + 7) / 8);
        ensure(at + nbytes);
        long word = 0;
        for (int i = 0; i < nbytes; i++)
            word = (word << 8) | (buf[at + i] & 0xff);
        long mask = ((1L << size) - 1) << bitOffset;
        word = (word & ~mask) | (((long) value << bitOffset) & mask);
        for (int i = nbytes - 1; i >= 0; i--)
        {
            buf[at + i] = (byte) word;
            word >>= 8;
        }
        if (at + nbytes > pos)
            pos = at + nbytes;
        bitByte = at;
    }
}
