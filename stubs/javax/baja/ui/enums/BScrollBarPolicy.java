/* Stand-in of the host framework class javax.baja.ui.enums.BScrollBarPolicy: when a scroll pane shows its bars (only the policy used) (plain; only the members this module calls). */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScrollBarPolicy
    extends BFrozenEnum
{
    public static final int ASNEEDED = 0;

    public static final BScrollBarPolicy asNeeded = new BScrollBarPolicy(ASNEEDED);

    private BScrollBarPolicy(int ordinal)
    {
        super(ordinal);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BScrollBarPolicy.class);
}
