/* Stand-in of the host framework class javax.baja.ui.enums.BScaleMode: how a canvas pane scales its view (only the mode used) (plain; only the members this module calls). */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScaleMode
    extends BFrozenEnum
{
    public static final int NONE = 0;

    public static final BScaleMode none = new BScaleMode(NONE);

    private BScaleMode(int ordinal)
    {
        super(ordinal);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BScaleMode.class);
}
