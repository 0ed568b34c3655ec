/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BProgramId: the 8-byte program id of a LON device application (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Eight bytes. Text form: hex bytes separated by ':'. */
public final class BProgramId
    extends BLonIdBytes
{
    private BProgramId(byte[] bytes)
    {
        super(bytes);
    }

    public static final BProgramId DEFAULT = new BProgramId(new byte[8]);

    public static final Type TYPE = Sys.loadType(BProgramId.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** From the given bytes. */
    public static BProgramId make(byte[] bytes)
    {
        if (bytes.length != 8)
            throw new IllegalArgumentException("A program id has 8 bytes, not " + bytes.length);
        return new BProgramId(bytes.clone());
    }

    /** From the text form ("80:00:0c:..." or "80000c..."). */
    public static BProgramId make(String s)
    {
        return make(parse(s, "program id"));
    }

    BLonIdBytes decode(String s)
    {
        return make(s);
    }
}
