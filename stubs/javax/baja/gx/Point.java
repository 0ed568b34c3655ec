/* Stand-in of the host framework class javax.baja.gx.Point: a mutable x, y pair (plain; only the members this module calls). */
package javax.baja.gx;

public class Point
{
    public Point() {}

    public String toString() { return x + "," + y; }

    public double x;
    public double y;
}
