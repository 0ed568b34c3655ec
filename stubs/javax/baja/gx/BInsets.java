/* Stand-in of the host framework class javax.baja.gx.BInsets: top, right, bottom and left margins (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Margins kept as four doubles in top, right, bottom, left order; equality compares all four, and
 * NULL and DEFAULT are all zero.
 */
public final class BInsets
    extends BSimple
{
    public static BInsets make(double all)
    {
        return new BInsets(all, all, all, all);
    }

    public static BInsets make(double top, double right, double bottom, double left)
    {
        return new BInsets(top, right, bottom, left);
    }

    private BInsets(double top, double right, double bottom, double left)
    {
        this.top = top; this.right = right; this.bottom = bottom; this.left = left;
    }

    public double getTop() { return top; }
    public double getRight() { return right; }
    public double getBottom() { return bottom; }
    public double getLeft() { return left; }

    public boolean equals(Object o)
    {
        if (!(o instanceof BInsets)) return false;
        BInsets i = (BInsets)o;
        return i.top == top && i.right == right && i.bottom == bottom && i.left == left;
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString() { return top + " " + right + " " + bottom + " " + left; }

    public static final BInsets NULL = new BInsets(0, 0, 0, 0);
    public static final BInsets DEFAULT = NULL;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BInsets.class);

    public final double top;
    public final double right;
    public final double bottom;
    public final double left;
}
