/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BNeuronId: the 6-byte unique id of a LON device's neuron (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Six bytes; DEFAULT (all zero) means not yet known. Text form: hex bytes separated by ':'. */
public final class BNeuronId
    extends BSimple
{
    private final byte[] bytes;

    private BNeuronId(byte[] bytes)
    {
        this.bytes = bytes;
    }

    public static final BNeuronId DEFAULT = new BNeuronId(new byte[6]);

    public static final Type TYPE = Sys.loadType(BNeuronId.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** From the given bytes. */
    public static BNeuronId make(byte[] bytes)
    {
        if (bytes.length != 6)
            throw new IllegalArgumentException("A neuron id has 6 bytes, not " + bytes.length);
        return new BNeuronId(bytes.clone());
    }

    /** From the text form ("80:00:0c:..." or "80000c..."). */
    public static BNeuronId make(String s)
    {
        String h = s.trim().replace(":", "").replace(" ", "").replace(".", "");
        if ((h.length() & 1) != 0)
            throw new IllegalArgumentException("Invalid neuron id: " + s);
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return make(b);
    }



    @Override
    public boolean equals(Object o)
    {
        return o instanceof BNeuronId && Arrays.equals(((BNeuronId) o).bytes, bytes);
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
            throw new IOException("Invalid neuron id: " + s);
        }
    }
}
