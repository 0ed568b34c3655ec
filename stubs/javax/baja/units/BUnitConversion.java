/* Stand-in of the host framework class javax.baja.units.BUnitConversion: how values are shown, in their own unit (none), in metric or in English units (plain; only the members this module calls). */
package javax.baja.units;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnitConversion extends BFrozenEnum
{
    public static final int NONE = 0;
    public static final int METRIC = 1;
    public static final int ENGLISH = 2;

    public static final BUnitConversion none = new BUnitConversion(NONE);
    public static final BUnitConversion metric = new BUnitConversion(METRIC);
    public static final BUnitConversion english = new BUnitConversion(ENGLISH);

    private BUnitConversion(int ordinal)
    {
        super(ordinal);
    }

    /** The conversion of the ordinal; IllegalArgumentException for an unknown one. */
    public static BUnitConversion make(int ordinal)
    {
        switch (ordinal)
        {
            case NONE: return none;
            case METRIC: return metric;
            case ENGLISH: return english;
            default: throw new IllegalArgumentException("Unknown unit conversion " + ordinal);
        }
    }

    /** The unit a value in the given unit is shown in under this conversion. */
    public BUnit getDesiredUnit(BUnit unit)
    {
        if (unit == null)
            return null;
        switch (getOrdinal())
        {
            case METRIC: return UnitDatabase.metricOf(unit);
            case ENGLISH: return UnitDatabase.englishOf(unit);
            default: return unit;
        }
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BUnitConversion.class);
}
