/* Stand-in of the host framework class javax.baja.sys.BFrozenEnum: an enum whose values are the static instances of its class (plain; only the members this module calls). */
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum
{
    private final int ordinal;

    protected BFrozenEnum(int ordinal)
    {
        this.ordinal = ordinal;
    }

    @Override
    public int getOrdinal()
    {
        return ordinal;
    }

    /** Range of the class: its public static instances, tag = field name, in declaration order. */
    @Override
    public BEnumRange getRange()
    {
        return BEnumRange.make(getType());
    }

    @Override
    public BObject decodeFromString(String s) throws java.io.IOException
    {
        try
        {
            return getRange().get(s);
        }
        catch (InvalidEnumException e)
        {
            throw new java.io.IOException("Invalid tag " + s + " for " + getType(), e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((BFrozenEnum)o).ordinal == ordinal;
    }

    @Override
    public int hashCode()
    {
        return getClass().hashCode() * 31 + ordinal;
    }
}
