/* Stand-in of the host framework class javax.baja.sys.BIcon: an immutable reference to an icon image (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.naming.BOrd;

public final class BIcon extends BSimple
{
    public static final BIcon DEFAULT = new BIcon(null);

    public static final Type TYPE = Sys.loadType(BIcon.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final BOrd ord;

    private BIcon(BOrd ord)
    {
        this.ord = ord;
    }

    public static BIcon make(BOrd ord)
    {
        return new BIcon(ord);
    }

    /** An icon of the host's standard icon set (module "icons"). */
    public static BIcon std(String path)
    {
        return new BIcon(BOrd.make("module://icons/x16/" + path));
    }

    @Override
    public String encodeToString()
    {
        return ord == null ? "" : ord.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BIcon && String.valueOf(((BIcon)o).ord).equals(String.valueOf(ord));
    }

    @Override
    public int hashCode()
    {
        return String.valueOf(ord).hashCode();
    }

    @Override
    public String toString()
    {
        return encodeToString();
    }
}
