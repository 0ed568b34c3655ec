/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BDomainId: the id of a LON domain (0, 1, 3 or 6 bytes) (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 0, 1, 3 or 6 bytes; DEFAULT is the zero-length domain. Text form: hex bytes separated by ':'. */
public final class BDomainId
    extends BSimple
{
    private final byte[] bytes;

    private BDomainId(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public static final BDomainId DEFAULT = new BDomainId(new byte[0]);

    public static final Type TYPE = Sys.loadType(BDomainId.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** From the given bytes. */
    public static BDomainId make(byte[] bytes)
    {
        int n = bytes.length;
        if (n != 0 && n != 1 && n != 3 && n != 6)
            throw new IllegalArgumentException("A domain id has 0, 1, 3 or 6 bytes, not " + n);
        if (n == 0)
            return DEFAULT;
        return new BDomainId(bytes.clone());
    }

    /** From the text form ("80:00:0c:..." or "80000c..."). */
    public static BDomainId make(String s)
    {
        String h = s.trim().replace(":", "").replace(" ", "").replace(".", "");
        if ((h.length() & 1) != 0)
            throw new IllegalArgumentException("Invalid domain id: " + s);
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return make(b);
    }



    @Override
    public boolean equals(Object o)
    {
        return o instanceof BDomainId && Arrays.equals(((BDomainId) o).bytes, bytes);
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
            return make(s);
        }
        catch (RuntimeException e)
        {
            throw new IOException("Invalid domain id: " + s);
        }
    }
}
