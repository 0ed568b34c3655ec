/* Stand-in of the host framework class javax.baja.lonworks.londata.LonFacetsUtil: makes and reads the facets that describe the wire form of one element of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.util.ArrayList;
import java.util.List;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.units.BUnit;

/**
 * Facet keys of a LON element (values in brackets):
 * <ul>
 * <li>{@link #TYPE} "type" [BString]: the BLonElementType tag, e.g. "u8", "ub", "f32";</li>
 * <li>{@link #BYTE_OFFSET} "byt" [BInteger]: byte offset in the enclosing data (absent: the
 *     element follows the one before it; a bit field with none shares the previous bit field's
 *     byte, or starts at the cursor);</li>
 * <li>{@link #BIT_OFFSET} "bit" [BInteger]: bit offset of a bit field, 0 = least significant bit;</li>
 * <li>{@link #LENGTH} "len" [BInteger]: width in bits of a bit field, length in bytes of st/na;</li>
 * <li>{@link #MIN}/{@link #MAX} "min"/"max" [BFloat]: engineering range;</li>
 * <li>{@link #RESOLUTION} "resolution" [BFloat]: engineering value = raw * resolution (absent: 1);</li>
 * <li>{@link #PRECISION} "precision" [BInteger]: decimal places; {@link #UNITS} "units" [BUnit].</li>
 * </ul>
 */
public final class LonFacetsUtil
{
    public static final String TYPE = "type";
    public static final String BYTE_OFFSET = "byt";
    public static final String BIT_OFFSET = "bit";
    public static final String LENGTH = "len";
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String RESOLUTION = "resolution";
    public static final String PRECISION = "precision";
    public static final String UNITS = "units";

    private LonFacetsUtil()
    {
    }

////////////////////////////////////////////////////////////////
// Make
////////////////////////////////////////////////////////////////

    /** A whole-byte element with the raw range of its type (integers) and units. */
    public static BFacets makeFacets(BLonElementType type, BUnit units)
    {
        double[] r = rawRange(type, 0);
        return make(type, -1, -1, -1, r[0], r[1], 1, r == NO_RANGE ? -1 : 0, units);
    }

    /**
     * An element at a byte offset; for a bit field also its bit offset and width in bits (other
     * types ignore bitOffset and size).
     */
    public static BFacets makeFacets(BLonElementType type, int byteOffset, int bitOffset, int size, BUnit units)
    {
        if (!type.isBitField())
        {
            double[] r = rawRange(type, 0);
            return make(type, byteOffset, -1, -1, r[0], r[1], 1, r == NO_RANGE ? -1 : 0, units);
        }
        double[] r = rawRange(type, size);
        return make(type, byteOffset, bitOffset, size, r[0], r[1], 1, r == NO_RANGE ? -1 : 0, units);
    }

    /** A scaled element: engineering range min..max, engineering value = raw * resolution. */
    public static BFacets makeFacets(BLonElementType type, float min, float max, float resolution, BUnit units)
    {
        return make(type, -1, -1, -1, min, max, resolution, precisionOf(resolution), units);
    }

    /** A string (st) or raw (na) element of length bytes. */
    public static BFacets makeFacets(BLonElementType type, int length, BUnit units)
    {
        double[] r = rawRange(type, 0);
        return make(type, -1, -1, length, r[0], r[1], 1, r == NO_RANGE ? -1 : 0, units);
    }

    /** A whole-byte element with a resolution (0 or less: none). */
    public static BFacets makeFacets(BLonElementType type, float resolution, BUnit units)
    {
        double res = resolution > 0 ? resolution : 1;
        double[] r = rawRange(type, 0);
        if (r == NO_RANGE)
            return make(type, -1, -1, -1, Double.NaN, Double.NaN, res, -1, units);
        return make(type, -1, -1, -1, r[0] * res, r[1] * res, res, precisionOf(res), units);
    }

    /**
     * All keys at once; pass -1 (offsets, length, precision), NaN (min, max), 1 (resolution) or
     * null (units) for the ones that do not apply. For use by readers of interface files, so that
     * their facets match those made here.
     */
    public static BFacets make(BLonElementType type, int byteOffset, int bitOffset, int length,
                               double min, double max, double resolution, int precision, BUnit units)
    {
        List<String> keys = new ArrayList<>();
        List<BObject> values = new ArrayList<>();
        keys.add(TYPE);
        values.add(BString.make(type.getTag()));
        if (byteOffset >= 0)
        {
            keys.add(BYTE_OFFSET);
            values.add(BInteger.make(byteOffset));
        }
        if (bitOffset >= 0)
        {
            keys.add(BIT_OFFSET);
            values.add(BInteger.make(bitOffset));
        }
        if (length >= 0)
        {
            keys.add(LENGTH);
            values.add(BInteger.make(length));
        }
        if (!Double.isNaN(min))
        {
            keys.add(MIN);
            values.add(BFloat.make((float) min));
        }
        if (!Double.isNaN(max))
        {
            keys.add(MAX);
            values.add(BFloat.make((float) max));
        }
        if (resolution > 0 && resolution != 1)
        {
            keys.add(RESOLUTION);
            values.add(BFloat.make((float) resolution));
        }
        if (precision >= 0)
        {
            keys.add(PRECISION);
            values.add(BInteger.make(precision));
        }
        if (units != null)
        {
            keys.add(UNITS);
            values.add(units);
        }
        return BFacets.make(keys.toArray(new String[0]), values.toArray(new BObject[0]));
    }

////////////////////////////////////////////////////////////////
// Read
////////////////////////////////////////////////////////////////

    /** The qualifiers the facets describe; no "type" facet gives element type na. */
    public static BLonElementQualifiers getQualifiers(BFacets facets)
    {
        if (facets == null)
            return BLonElementQualifiers.DEFAULT;
        BLonElementType type = BLonElementType.na;
        BObject t = facets.get(TYPE);
        if (t != null)
        {
            String tag = t instanceof BString ? ((BString) t).getString() : t.toString();
            if (t instanceof BLonElementType)
                type = (BLonElementType) t;
            else
            {
                try
                {
                    type = BLonElementType.make(tag);
                }
                catch (RuntimeException e)
                {
                    type = BLonElementType.na;
                }
            }
        }
        int byteOffset = (int) number(facets.get(BYTE_OFFSET), -1);
        int bitOffset = (int) number(facets.get(BIT_OFFSET), 0);
        int length = (int) number(facets.get(LENGTH), -1);
        double res = number(facets.get(RESOLUTION), 1);
        if (!(res > 0))
            res = 1;
        return new BLonElementQualifiers(type, byteOffset, bitOffset, length, res);
    }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

    private static final double[] NO_RANGE = { Double.NaN, Double.NaN };

    /** Raw range of an integer type (bit fields: of size bits); NO_RANGE for the others. */
    static double[] rawRange(BLonElementType type, int size)
    {
        switch (type.getOrdinal())
        {
            case BLonElementType.S8:  return new double[] { -128, 127 };
            case BLonElementType.U8:  return new double[] { 0, 255 };
            case BLonElementType.S16: return new double[] { -32768, 32767 };
            case BLonElementType.U16: return new double[] { 0, 65535 };
            case BLonElementType.S32: return new double[] { Integer.MIN_VALUE, Integer.MAX_VALUE };
            case BLonElementType.U32: return new double[] { 0, 4294967295.0 };
            case BLonElementType.UB:  return new double[] { 0, (1L << size) - 1 };
            case BLonElementType.SB:  return new double[] { -(1L << (size - 1)), (1L << (size - 1)) - 1 };
            default: return NO_RANGE;
        }
    }

    /** Decimal places a resolution needs: 1 -> 0, 0.1 -> 1, 0.25 -> 2, 10 -> 0. */
    static int precisionOf(double resolution)
    {
        if (!(resolution > 0))
            return 0;
        for (int p = 0; p < 7; p++)
        {
            double scaled = resolution * Math.pow(10, p);
            if (Math.abs(scaled - Math.rint(scaled)) < 1e-6 * Math.max(1, scaled))
                return p;
        }
        return 7;
    }

    /** Numeric value of a facet, def when absent or not a number. */
    static double number(BObject o, double def)
    {
        if (o == null)
            return def;
        if (o instanceof BInteger)
            return ((BInteger) o).getInt();
        if (o instanceof BFloat)
            return ((BFloat) o).getFloat();
        if (o instanceof BDouble)
            return ((BDouble) o).getDouble();
        if (o instanceof BLong)
            return ((BLong) o).getLong();
        try
        {
            return Double.parseDouble(o.toString());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }
}
