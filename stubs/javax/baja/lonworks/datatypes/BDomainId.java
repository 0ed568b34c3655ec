/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BDomainId: the id of a LON domain (0, 1, 3 or 6 bytes) (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 0, 1, 3 or 6 bytes; DEFAULT is the zero-length domain. Text form: hex bytes separated by ':'. */
public final class BDomainId
    extends BLonIdBytes
{
    private BDomainId(byte[] bytes)
    {
        super(bytes);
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
        return make(parse(s, "domain id"));
    }

    BLonIdBytes decode(String s)
    {
        return make(s);
    }
}
