/* Stand-in of the host framework class javax.baja.gx.BSize: a width and height (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Width and height value; equality compares both doubles exactly, and DEFAULT is zero by zero.
 */
public final class BSize
    extends BSimple
{
    public static BSize make(double width, double height)
    {
        return new BSize(width, height);
    }

    private BSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public double getWidth() { return width; }
    public double getHeight() { return height; }

    public boolean equals(Object o)
    {
        if (!(o instanceof BSize)) return false;
        return ((BSize)o).width == width && ((BSize)o).height == height;
    }

    public int hashCode() { return Double.hashCode(width) * 31 + Double.hashCode(height); }

    public String toString() { return width + "," + height; }

    public static final BSize DEFAULT = new BSize(0, 0);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSize.class);

    public final double width;
    public final double height;
}
