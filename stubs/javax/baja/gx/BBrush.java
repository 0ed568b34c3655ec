/* Stand-in of the host framework class javax.baja.gx.BBrush: a paint value, here a solid colour or none (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBrush
    extends BSimple
{
    public static BBrush makeSolid(BColor color)
    {
        return new BBrush(color);
    }

    private BBrush(BColor color)
    {
        this.color = color;
    }

    public boolean isNull() { return color == null; }

    public boolean equals(Object o)
    {
        if (!(o instanceof BBrush)) return false;
        BColor c = ((BBrush)o).color;
        return c == null ? color == null : c.equals(color);
    }

    public int hashCode() { return color == null ? 0 : color.hashCode(); }

    public String toString() { return color == null ? "null" : color.toString(); }

    public static final BBrush NULL = new BBrush(null);
    public static final BBrush DEFAULT = NULL;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBrush.class);

    private final BColor color;
}
