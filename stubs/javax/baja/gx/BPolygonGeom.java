/* Stand-in of the host framework class javax.baja.gx.BPolygonGeom: polygon geometry as arrays of x and y (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPolygonGeom
    extends BSimple
{
    /** The arrays are copied; both must have the same length. */
    public static BPolygonGeom make(double[] x, double[] y)
    {
        if (x.length != y.length) throw new IllegalArgumentException("x and y differ in length");
        return new BPolygonGeom(x.clone(), y.clone());
    }

    private BPolygonGeom(double[] x, double[] y)
    {
        this.x = x;
        this.y = y;
    }

    public int size() { return x.length; }
    public double getX(int i) { return x[i]; }
    public double getY(int i) { return y[i]; }

    public boolean equals(Object o)
    {
        return o instanceof BPolygonGeom && o.toString().equals(toString());
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < x.length; i++)
        {
            if (i > 0) sb.append(' ');
            sb.append(x[i]).append(',').append(y[i]);
        }
        return sb.toString();
    }

    public static final BPolygonGeom DEFAULT = new BPolygonGeom(new double[0], new double[0]);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPolygonGeom.class);

    private final double[] x;
    private final double[] y;
}
