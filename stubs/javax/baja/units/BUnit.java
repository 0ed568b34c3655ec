/* Stand-in of the host framework class javax.baja.units.BUnit: a unit of measure with its SI dimension and the linear map to SI (si = value * scale + offset) (plain; only the members this module calls). */
package javax.baja.units;

import java.io.IOException;

import javax.baja.data.BIDataValue;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnit extends BSimple implements BIDataValue
{
    /** The null unit: no symbol, dimensionless. */
    public static final BUnit DEFAULT = new BUnit("null", "", BDimension.DEFAULT, 1.0, 0.0);

    private final String name;
    private final String symbol;
    private final BDimension dimension;
    private final double scale;
    private final double offset;

    BUnit(String name, String symbol, BDimension dimension, double scale, double offset)
    {
        this.name = name;
        this.symbol = symbol;
        this.dimension = dimension;
        this.scale = scale;
        this.offset = offset;
    }

    /** The unit of that name in the unit database; IllegalArgumentException when there is none. */
    public static BUnit getUnit(String name)
    {
        return UnitDatabase.getUnit(name);
    }

    /** A unit with scale 1 and offset 0 in the dimension; it is not added to the unit database. */
    public static BUnit make(String name, String symbol, BDimension dimension)
    {
        return new BUnit(name, symbol, dimension, 1.0, 0.0);
    }

    public String getUnitName()
    {
        return name;
    }

    public String getSymbol()
    {
        return symbol;
    }

    /**
     * The value, given in this unit, expressed in the target unit. Both must have the same
     * dimension, otherwise IllegalArgumentException.
     */
    public double convertTo(BUnit to, double value)
    {
        if (to == this)
            return value;
        if (!dimension.equals(to.dimension))
            throw new IllegalArgumentException("Cannot convert " + name + " to " + to.name);
        return (value * scale + offset - to.offset) / to.scale;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BUnit))
            return false;
        BUnit u = (BUnit)o;
        return name.equals(u.name) && symbol.equals(u.symbol) && dimension.equals(u.dimension)
            && scale == u.scale && offset == u.offset;
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    /** The unit name; decodeFromString looks it up again. */
    @Override
    public String encodeToString() throws IOException
    {
        return name;
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        if (s.equals("null"))
            return DEFAULT;
        try
        {
            return getUnit(s);
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException(e.getMessage());
        }
    }

    /** The symbol, the form in which a unit is shown. */
    @Override
    public String toString()
    {
        return symbol;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BUnit.class);
}
