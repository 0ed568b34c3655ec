/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BNeuronId: the 6-byte unique id of a LON device's neuron (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Six bytes; DEFAULT (all zero) means not yet known. Text form: hex bytes separated by ':'. */
public final class BNeuronId
    extends BLonIdBytes
{
    private BNeuronId(byte[] bytes)
    {
        super(bytes);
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
        return make(parse(s, "neuron id"));
    }

    BLonIdBytes decode(String s)
    {
        return make(s);
    }
}
