/* Stand-in of the host framework class javax.baja.sys.BString: immutable string value (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BString extends BSimple implements BIDataValue
{
    public static final BString DEFAULT = new BString("");

    public static final Type TYPE = Sys.loadType(BString.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final String value;

    private BString(String value)
    {
        this.value = value;
    }

    public static BString make(String value)
    {
        if (value == null)
            throw new NullPointerException("null string");
        return value.isEmpty() && DEFAULT != null ? DEFAULT : new BString(value);
    }

    public String getString()
    {
        return value;
    }

    @Override
    public String encodeToString()
    {
        return value;
    }

    @Override
    public BObject decodeFromString(String s)
    {
        return make(s);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BString && ((BString)o).value.equals(value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        return value;
    }
}
