/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BModifyFlags: when a configuration value may be changed (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Flag bits: none (DEFAULT) = may be changed at any time; MFG_ONLY = by the manufacturer only;
 * MUST_RESET = the device must be reset after a change; CONSTANT = read-only (kept in the
 * read-only configuration file).
 */
public final class BModifyFlags
    extends BSimple
{
    public static final int MFG_ONLY = 0x01;
    public static final int MUST_RESET = 0x02;
    public static final int CONSTANT = 0x04;

    public static final BModifyFlags DEFAULT = new BModifyFlags(0);
    public static final BModifyFlags mfgOnly = new BModifyFlags(MFG_ONLY);
    public static final BModifyFlags mustReset = new BModifyFlags(MUST_RESET);
    public static final BModifyFlags constant = new BModifyFlags(CONSTANT);

    public static final Type TYPE = Sys.loadType(BModifyFlags.class);

    private final int bits;

    private BModifyFlags(int bits)
    {
        this.bits = bits;
    }

    public static BModifyFlags make(int bits)
    {
        switch (bits)
        {
            case 0: return DEFAULT;
            case MFG_ONLY: return mfgOnly;
            case MUST_RESET: return mustReset;
            case CONSTANT: return constant;
            default: return new BModifyFlags(bits);
        }
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }


    public boolean isMfgOnly()
    {
        return (bits & MFG_ONLY) != 0;
    }

    public boolean isMustReset()
    {
        return (bits & MUST_RESET) != 0;
    }

    public boolean isConst()
    {
        return (bits & CONSTANT) != 0;
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof BModifyFlags && ((BModifyFlags) o).bits == bits;
    }

    @Override
    public int hashCode()
    {
        return bits;
    }

    @Override
    public String toString()
    {
        if (bits == 0)
            return "default";
        StringBuilder s = new StringBuilder();
        if (isMfgOnly()) s.append("mfgOnly ");
        if (isMustReset()) s.append("mustReset ");
        if (isConst()) s.append("const ");
        return s.toString().trim();
    }

    @Override
    public String encodeToString()
    {
        return Integer.toString(bits);
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return make(Integer.parseInt(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid modify flags: " + s);
        }
    }
}
