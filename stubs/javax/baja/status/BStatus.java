/* Stand-in of the host framework class javax.baja.status.BStatus: the status bits of a value (fault, stale, ...) (plain; only the members this module calls). */
package javax.baja.status;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Keeps status as an int of bits with named fault and stale bits, reusing the shared ok and fault
 * instances for those exact values; unlike the framework class, which also names bits such as
 * down, disabled and overridden, this stub names only those two.
 */
public final class BStatus extends BSimple
{
    private static final int FAULT = 0x02;
    private static final int STALE = 0x08;

    public static final BStatus ok = new BStatus(0);
    public static final BStatus fault = new BStatus(FAULT);

    private final int bits;

    private BStatus(int bits)
    {
        this.bits = bits;
    }

    private static BStatus make(int bits)
    {
        switch (bits)
        {
            case 0: return ok;
            case FAULT: return fault;
            default: return new BStatus(bits);
        }
    }

    /** The status with the stale bit set or cleared and its other bits kept. */
    public static BStatus makeStale(BStatus status, boolean isStale)
    {
        int b = status == null ? 0 : status.bits;
        return make(isStale ? b | STALE : b & ~STALE);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BStatus && ((BStatus)o).bits == bits;
    }

    @Override
    public int hashCode()
    {
        return bits;
    }

    @Override
    public String encodeToString() throws IOException
    {
        return Integer.toHexString(bits);
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return make(Integer.parseInt(s.trim(), 16));
        }
        catch (NumberFormatException e)
        {
            throw new IOException("Invalid status: " + s);
        }
    }

    @Override
    public String toString()
    {
        if (bits == 0)
            return "{ok}";
        StringBuilder sb = new StringBuilder("{");
        if ((bits & FAULT) != 0)
            sb.append("fault");
        if ((bits & STALE) != 0)
            sb.append(sb.length() > 1 ? ",stale" : "stale");
        int rest = bits & ~(FAULT | STALE);
        if (rest != 0)
            sb.append(sb.length() > 1 ? "," : "").append("0x").append(Integer.toHexString(rest));
        return sb.append('}').toString();
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BStatus.class);
}
