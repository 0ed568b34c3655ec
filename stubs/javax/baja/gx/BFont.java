/* Stand-in of the host framework class javax.baja.gx.BFont: a font value kept as its text form, e.g. "bold 12pt sans-serif" (plain; only the members this module calls). */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Font value whose equality and hash go by its text form; make takes bold, italic and "<n>pt"
 * words only before the name starts, so "bold 10pt Arial bold" keeps "Arial bold" as the name,
 * with size 12 by default.
 */
public final class BFont
    extends BSimple
{
    /**
     * Parses "[bold] [italic] &lt;size&gt;pt &lt;name&gt;".
     */
    public static BFont make(String s)
    {
        boolean bold = false, italic = false;
        double size = 12;
        StringBuilder name = new StringBuilder();
        String[] parts = s.trim().split("\\s+");
        for (int i = 0; i < parts.length; i++)
        {
            String p = parts[i];
            if (name.length() == 0 && p.equalsIgnoreCase("bold")) bold = true;
            else if (name.length() == 0 && p.equalsIgnoreCase("italic")) italic = true;
            else if (name.length() == 0 && p.endsWith("pt") && p.length() > 2 && Character.isDigit(p.charAt(0)))
                size = Double.parseDouble(p.substring(0, p.length() - 2));
            else
            {
                if (name.length() > 0) name.append(' ');
                name.append(p);
            }
        }
        return new BFont(name.toString(), size, bold, italic);
    }

    private BFont(String name, double size, boolean bold, boolean italic)
    {
        this.name = name; this.size = size; this.bold = bold; this.italic = italic;
    }

    public String getName() { return name; }
    public double getSize() { return size; }
    public boolean isNull() { return name == null; }

    public boolean equals(Object o)
    {
        return o instanceof BFont && toString().equals(o.toString());
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString()
    {
        if (name == null) return "null";
        StringBuilder sb = new StringBuilder();
        if (bold) sb.append("bold ");
        if (italic) sb.append("italic ");
        double s = size;
        sb.append(s == Math.floor(s) ? String.valueOf((long)s) : String.valueOf(s)).append("pt ").append(name);
        return sb.toString();
    }

    public static final BFont NULL = new BFont(null, 0, false, false);
    public static final BFont DEFAULT = NULL;

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFont.class);

    private final String name;
    private final double size;
    private final boolean bold;
    private final boolean italic;
}
