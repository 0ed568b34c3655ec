/* Stand-in of the host framework class javax.baja.gx.BColor: an RGBA colour value (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Colour value compared on all four channels; make(String) reads hex only, after an optional '#':
 * "#80ff0000" gives alpha 128 and red 255, and toString writes it back alpha first.
 */
public final class BColor
    extends BSimple
{
    public static BColor make(int r, int g, int b)
    {
        return new BColor(r, g, b, 255);
    }

    public static BColor make(int r, int g, int b, int a)
    {
        return new BColor(r, g, b, a);
    }

    /**
     * Parses "#rrggbb" or "#aarrggbb".
     */
    public static BColor make(String s)
    {
        String h = s.trim();
        if (h.startsWith("#")) h = h.substring(1);
        long v = Long.parseLong(h, 16);
        if (h.length() <= 6)
            return new BColor((int)(v >> 16) & 0xff, (int)(v >> 8) & 0xff, (int)v & 0xff, 255);
        return new BColor((int)(v >> 16) & 0xff, (int)(v >> 8) & 0xff, (int)v & 0xff, (int)(v >> 24) & 0xff);
    }

    private BColor(int r, int g, int b, int a)
    {
        this.r = r; this.g = g; this.b = b; this.a = a;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BColor)) return false;
        BColor c = (BColor)o;
        return c.r == r && c.g == g && c.b == b && c.a == a;
    }

    public int hashCode() { return (a << 24) | (r << 16) | (g << 8) | b; }

    public String toString()
    {
        return String.format("#%02x%02x%02x%02x", a, r, g, b);
    }

    public static final BColor black = new BColor(0, 0, 0, 255);
    public static final BColor white = new BColor(255, 255, 255, 255);
    public static final BColor gray = new BColor(128, 128, 128, 255);
    public static final BColor yellow = new BColor(255, 255, 0, 255);
    public static final BColor green = new BColor(0, 128, 0, 255);
    public static final BColor DEFAULT = black;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BColor.class);

    private final int r, g, b, a;
}
