/* Stand-in of the host framework class javax.baja.ui.enums.BAlign: a side or alignment (only the value used) (plain; only the members this module calls). */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAlign
    extends BFrozenEnum
{
    public static final int LEFT = 0;

    public static final BAlign left = new BAlign(LEFT);

    private BAlign(int ordinal)
    {
        super(ordinal);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAlign.class);
}
