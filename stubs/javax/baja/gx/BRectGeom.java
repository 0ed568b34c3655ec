/* Stand-in of the host framework class javax.baja.gx.BRectGeom: rectangle geometry x, y, width, height (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Rectangle value whose equality and hash go by its "x,y,width,height" text; DEFAULT is all zero.
 */
public final class BRectGeom
    extends BSimple
{
    public static BRectGeom make(double x, double y, double width, double height)
    {
        return new BRectGeom(x, y, width, height);
    }

    private BRectGeom(double x, double y, double width, double height)
    {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }

    public boolean equals(Object o)
    {
        return o instanceof BRectGeom && o.toString().equals(toString());
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString() { return x + "," + y + "," + width + "," + height; }

    public static final BRectGeom DEFAULT = new BRectGeom(0, 0, 0, 0);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRectGeom.class);

    private final double x, y, width, height;
}
