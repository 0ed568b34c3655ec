/* Stand-in of the host framework class javax.baja.ui.BBorder: a border style and width as a value; nothing is drawn (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBorder
    extends BSimple
{
    /** A solid border of the given width. */
    public static BBorder make(int width)
    {
        return new BBorder("solid", width);
    }

    private BBorder(String style, int width)
    {
        this.style = style;
        this.width = width;
    }

    public int getWidth() { return width; }
    public boolean isNull() { return width == 0; }

    public boolean equals(Object o)
    {
        if (!(o instanceof BBorder)) return false;
        return ((BBorder)o).style.equals(style) && ((BBorder)o).width == width;
    }

    public int hashCode() { return style.hashCode() * 31 + width; }

    public String toString() { return style + " " + width; }

    public static final BBorder NULL = new BBorder("none", 0);
    public static final BBorder none = NULL;
    public static final BBorder solid = new BBorder("solid", 1);
    public static final BBorder groove = new BBorder("groove", 2);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBorder.class);

    private final String style;
    private final int width;
}
