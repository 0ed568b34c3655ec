/* Stand-in of the host framework class javax.baja.gx.BTransform: an affine transform (scale and translate) applied to points (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTransform
    extends BSimple
{
    public static BTransform make(double sx, double sy, double dx, double dy)
    {
        return new BTransform(sx, sy, dx, dy);
    }

    private BTransform(double sx, double sy, double dx, double dy)
    {
        this.sx = sx; this.sy = sy; this.dx = dx; this.dy = dy;
    }

    /** The transform that undoes this one. */
    public BTransform getInverse()
    {
        return new BTransform(1 / sx, 1 / sy, -dx / sx, -dy / sy);
    }

    /**
     * Maps p; the result goes into result (which may be p itself) or a new Point when it is null.
     */
    public Point transform(Point p, Point result)
    {
        if (result == null) result = new Point();
        double x = p.x * sx + dx;
        double y = p.y * sy + dy;
        result.x = x;
        result.y = y;
        return result;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BTransform)) return false;
        BTransform t = (BTransform)o;
        return t.sx == sx && t.sy == sy && t.dx == dx && t.dy == dy;
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString() { return "scale(" + sx + "," + sy + ") translate(" + dx + "," + dy + ")"; }

    public static final BTransform DEFAULT = new BTransform(1, 1, 0, 0);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTransform.class);

    private final double sx, sy, dx, dy;
}
