/* Stand-in of the host framework class javax.baja.gx.BImage: an image value kept as the ord it is loaded from; nothing is decoded (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BImage
    extends BSimple
{
    public static BImage make(BOrd ord)
    {
        if (ord == null) return NULL;
        return new BImage(ord.toString());
    }

    /** An image of the icon; a null icon gives the null image. */
    public static BImage make(BIcon icon)
    {
        if (icon == null) return NULL;
        return new BImage(icon.toString());
    }

    private BImage(String source)
    {
        this.source = source;
    }

    /** The ord text this image comes from, or null for the null image. */
    public String getSource() { return source; }

    public boolean isNull() { return source == null; }

    public boolean equals(Object o)
    {
        if (!(o instanceof BImage)) return false;
        String s = ((BImage)o).source;
        return s == null ? source == null : s.equals(source);
    }

    public int hashCode() { return source == null ? 0 : source.hashCode(); }

    public String toString() { return source == null ? "null" : source; }

    public static final BImage NULL = new BImage(null);
    public static final BImage DEFAULT = NULL;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BImage.class);

    private final String source;
}
