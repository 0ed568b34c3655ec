/* Stand-in of the host framework class javax.baja.sys.BDynamicEnum: an ordinal paired with any range (plain; only the members this module calls). */
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
    public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);

    public static final Type TYPE = Sys.loadType(BDynamicEnum.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final int ordinal;
    private final BEnumRange range;

    private BDynamicEnum(int ordinal, BEnumRange range)
    {
        this.ordinal = ordinal;
        this.range = range == null ? BEnumRange.DEFAULT : range;
    }

    public static BDynamicEnum make(int ordinal)
    {
        return new BDynamicEnum(ordinal, BEnumRange.DEFAULT);
    }

    public static BDynamicEnum make(int ordinal, BEnumRange range)
    {
        return new BDynamicEnum(ordinal, range);
    }

    /** Same ordinal and range as the given enum. */
    public static BDynamicEnum make(BEnum e)
    {
        if (e instanceof BDynamicEnum)
            return (BDynamicEnum)e;
        return new BDynamicEnum(e.getOrdinal(), e.getRange());
    }

    @Override
    public int getOrdinal()
    {
        return ordinal;
    }

    @Override
    public BEnumRange getRange()
    {
        return range;
    }

    @Override
    public BObject decodeFromString(String s) throws java.io.IOException
    {
        try
        {
            // Only a bare decimal ordinal is read here, and the result always gets
            // BEnumRange.DEFAULT, so any range the enum had is lost; Niagara's BDynamicEnum keeps
            // its range through its string form.
            return make(Integer.parseInt(s.trim()));
        }
        catch (NumberFormatException e)
        {
            throw new java.io.IOException("Invalid enum: " + s, e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BDynamicEnum && ((BDynamicEnum)o).ordinal == ordinal && ((BDynamicEnum)o).range.equals(range);
    }

    @Override
    public int hashCode()
    {
        return ordinal;
    }
}
