/* Stand-in of the host framework class javax.baja.lonworks.io.LonInputStream: reads the wire bytes of LON data, big-endian, with byte and bit offsets relative to the data structure being read (plain; only the members this module calls). */
package javax.baja.lonworks.io;

/**
 * Reader over LON wire bytes; the mirror of {@link LonOutputStream} (same base, cursor and bit
 * field rules). Bytes past the end of the data read as zero; {@link #has(int)} tells whether a
 * field lies inside the data.
 */
public class LonInputStream
{
    private final byte[] buf;
    private int pos;
    private int base;
    private int bitByte = -1;

    public LonInputStream(byte[] bytes)
    {
        this.buf = bytes == null ? new byte[0] : bytes;
    }

////////////////////////////////////////////////////////////////
// Position
////////////////////////////////////////////////////////////////



    public int beginData()
    {
        int old = base;
        base = pos;
        bitByte = -1;
        return old;
    }

    public void endData(int oldBase)
    {
        base = oldBase;
        bitByte = -1;
    }

    public void seek(int byteOffset)
    {
        if (byteOffset >= 0)
            pos = base + byteOffset;
        bitByte = -1;
    }


    /** Bytes left after the cursor. */
    public int available()
    {
        return Math.max(0, buf.length - pos);
    }

    /** True if n bytes from the cursor lie inside the data. */
    public boolean has(int n)
    {
        return pos + n <= buf.length;
    }

    /** True if the bit field at byteOffset (see readBit) lies inside the data. */
    public boolean hasBit(int byteOffset, int bitOffset, int size)
    {
        int at = byteOffset >= 0 ? base + byteOffset : (bitByte >= 0 ? bitByte : pos);
        return at + Math.max(1, (bitOffset + size + 7) / 8) <= buf.length;
    }

////////////////////////////////////////////////////////////////
// Reads
////////////////////////////////////////////////////////////////

    private int get()
    {
        int b = pos < buf.length ? (buf[pos] & 0xff) : 0;
        pos++;
        bitByte = -1;
        return b;
    }


    public int readUnsigned8()
    {
        return get();
    }

    public int readSigned8()
    {
        return (byte) get();
    }

    public int readUnsigned16()
    {
        int hi = get();
        return (hi << 8) | get();
    }

    public int readSigned16()
    {
        return (short) readUnsigned16();
    }

    public int readSigned32()
    {
        int v = 0;
        for (int i = 0; i < 4; i++)
            v = (v << 8) | get();
        return v;
    }

    public long readUnsigned32()
    {
        return readSigned32() & 0xffffffffL;
    }

    public float readFloat()
    {
        return Float.intBitsToFloat(readSigned32());
    }

    public double readDouble()
    {
        long hi = readSigned32() & 0xffffffffL;
        long lo = readSigned32() & 0xffffffffL;
        return Double.longBitsToDouble((hi << 32) | lo);
    }

    public byte[] readBytes(int len)
    {
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++)
            b[i] = (byte) get();
        return b;
    }

    /** All bytes from the cursor to the end. */
    public byte[] readRemaining()
    {
        return readBytes(available());
    }

    /**
     * Reads an unsigned bit field of size bits at bitOffset (0 = least significant bit) of the byte
     * at byteOffset of the current structure (byteOffset < 0: the byte of the previous bit field,
     * or the cursor). The cursor moves past the field's byte if it was before it.
     */
    public int readBit(int byteOffset, int bitOffset, int size)
    {
        int at = byteOffset >= 0 ? base + byteOffset : (bitByte >= 0 ? bitByte : pos);
        int nbytes = Math.max(1, (bitOffset + size + 7) / 8);
        long word = 0;
        for (int i = 0; i < nbytes; i++)
            word = (word << 8) | (at + i < buf.length ? (buf[at + i] & 0xff) : 0);
        if (at + nbytes > pos)
            pos = at + nbytes;
        bitByte = at;
        return (int) ((word >> bitOffset) & ((1L << size) - 1));
    }
}
