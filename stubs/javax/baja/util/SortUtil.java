/* Stand-in of the host framework class javax.baja.util.SortUtil: in-place sorting of object arrays (plain; only the members this module calls). */
package javax.baja.util;

import java.util.Arrays;
import java.util.Comparator;

import javax.baja.sys.BEnum;

public final class SortUtil
{
    private SortUtil()
    {
    }

    /**
     * Sorts the array in place: enums by ordinal, Comparable values by their natural order,
     * anything else by its string form.
     */
    public static void sort(Object[] a)
    {
        Arrays.sort(a, ORDER);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final Comparator<Object> ORDER = (x, y) -> {
        if (x instanceof BEnum && y instanceof BEnum)
            return Integer.compare(((BEnum)x).getOrdinal(), ((BEnum)y).getOrdinal());
        if (x instanceof Comparable && y != null && x.getClass().isInstance(y))
            return ((Comparable)x).compareTo(y);
        return String.valueOf(x).compareTo(String.valueOf(y));
    };
}
