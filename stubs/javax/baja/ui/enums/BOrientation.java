/* Stand-in of the host framework class javax.baja.ui.enums.BOrientation: horizontal or vertical (plain; only the members this module calls). */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOrientation
    extends BFrozenEnum
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final BOrientation horizontal = new BOrientation(HORIZONTAL);
    public static final BOrientation vertical = new BOrientation(VERTICAL);

    private BOrientation(int ordinal)
    {
        super(ordinal);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BOrientation.class);
}
