/* Stand-in of the host framework class javax.baja.util.BBitSet: an immutable set of bits (plain; only the members this module calls). */
package javax.baja.util;

import java.io.IOException;
import java.util.BitSet;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBitSet extends BSimple
{
    public static final BBitSet EMPTY = new BBitSet(new BitSet());

    private final BitSet bits;

    private BBitSet(BitSet bits)
    {
        this.bits = bits;
    }

    /** A copy of base with the bit at index set or cleared. */
    public static BBitSet make(BBitSet base, int index, boolean value)
    {
        BitSet b = (BitSet)base.bits.clone();
        b.set(index, value);
        return new BBitSet(b);
    }

    public boolean getBit(int index)
    {
        return index >= 0 && bits.get(index);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BBitSet && bits.equals(((BBitSet)o).bits);
    }

    @Override
    public int hashCode()
    {
        return bits.hashCode();
    }

    /** Comma-separated indices of the set bits. */
    @Override
    public String encodeToString() throws IOException
    {
        return toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        BitSet b = new BitSet();
        try
        {
            for (String t : s.split(","))
                if (!t.trim().isEmpty())
                    b.set(Integer.parseInt(t.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid bit set: " + s);
        }
        return new BBitSet(b);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1))
        {
            if (sb.length() > 0)
                sb.append(',');
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BBitSet.class);
}
