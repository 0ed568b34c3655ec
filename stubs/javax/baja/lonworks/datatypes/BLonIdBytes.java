/* Stand-in of the host framework's LON ids held as bytes (the common part of BNeuronId, BProgramId and BDomainId): equality by bytes and the text form, hex bytes separated by ':' (plain). */
package javax.baja.lonworks.datatypes;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

abstract class BLonIdBytes
    extends BSimple
{
    protected final byte[] bytes;

    protected BLonIdBytes(byte[] bytes)
    {
        this.bytes = bytes;
    }

    /** The bytes of the text form ("80:00:0c:..." or "80000c..."). */
    static byte[] parse(String s, String what)
    {
        String h = s.trim().replace(":", "").replace(" ", "").replace(".", "");
        if ((h.length() & 1) != 0)
            throw new IllegalArgumentException("Invalid " + what + ": " + s);
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** From the text form: the subclass's make(String). */
    abstract BLonIdBytes decode(String s);

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && Arrays.equals(((BLonIdBytes) o).bytes, bytes);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++)
        {
            if (i > 0)
                s.append(':');
            s.append(String.format("%02x", bytes[i] & 0xff));
        }
        return s.toString();
    }

    @Override
    public String encodeToString()
    {
        return toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return decode(s);
        }
        catch (RuntimeException e)
        {
            throw new IOException("Invalid " + getType().getTypeName() + ": " + s);
        }
    }
}
