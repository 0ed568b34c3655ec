/* Stand-in of the host framework class javax.baja.sys.BBoolean: immutable boolean value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BBoolean extends BSimple implements BIDataValue
{
    public static final BBoolean TRUE = new BBoolean(true);
    public static final BBoolean FALSE = new BBoolean(false);
    public static final BBoolean DEFAULT = FALSE;

    public static final Type TYPE = Sys.loadType(BBoolean.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final boolean value;

    private BBoolean(boolean value)
    {
        this.value = value;
    }

    public static BBoolean make(boolean value)
    {
        return value ? TRUE : FALSE;
    }

    public boolean getBoolean()
    {
        return value;
    }

    @Override
    public String encodeToString()
    {
        return String.valueOf(value);
    }

    @Override
    public BObject decodeFromString(String s) throws java.io.IOException
    {
        if ("true".equals(s))
            return TRUE;
        if ("false".equals(s))
            return FALSE;
        throw new java.io.IOException("Invalid boolean: " + s);
    }

    /** Text for this value from trueText/falseText facets of the context, else "true"/"false". */
    @Override
    public String toString(Context cx)
    {
        if (cx != null && cx.getFacets() != null)
        {
            String t = cx.getFacets().gets(value ? BFacets.TRUE_TEXT : BFacets.FALSE_TEXT, null);
            if (t != null)
                return t;
        }
        return toString();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BBoolean && ((BBoolean)o).value == value;
    }

    @Override
    public int hashCode()
    {
        return value ? 1 : 0;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
