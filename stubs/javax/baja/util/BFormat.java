/* Stand-in of the host framework class javax.baja.util.BFormat: a display text pattern (plain; only the members this module calls). */
package javax.baja.util;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFormat extends BSimple
{
    public static final BFormat DEFAULT = new BFormat("");

    private final String format;

    private BFormat(String format)
    {
        this.format = format;
    }

    public static BFormat make(String format)
    {
        return format == null || format.isEmpty() ? DEFAULT : new BFormat(format);
    }

    /** The pattern text. */
    public String getFormat()
    {
        return format;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BFormat && format.equals(((BFormat)o).format);
    }

    @Override
    public int hashCode()
    {
        return format.hashCode();
    }

    @Override
    public String encodeToString() throws IOException
    {
        return format;
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        return make(s);
    }

    @Override
    public String toString()
    {
        return format;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BFormat.class);
}
