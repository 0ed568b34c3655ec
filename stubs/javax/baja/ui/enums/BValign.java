/* Stand-in of the host framework class javax.baja.ui.enums.BValign: vertical alignment (plain; only the members this module calls). */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BValign
    extends BFrozenEnum
{
    public static final int TOP = 0;
    public static final int CENTER = 1;
    public static final int BOTTOM = 2;

    public static final BValign top = new BValign(TOP);
    public static final BValign center = new BValign(CENTER);
    public static final BValign bottom = new BValign(BOTTOM);

    private BValign(int ordinal)
    {
        super(ordinal);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValign.class);
}
