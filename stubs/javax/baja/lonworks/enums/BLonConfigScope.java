/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonConfigScope: scope of a configuration property: the node, a functional block (object) or a network variable (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonConfigScope
    extends BFrozenEnum
{
    public static final int NODE = 0;
    public static final int OBJECT = 1;
    public static final int NV = 2;

    public static final BLonConfigScope node = new BLonConfigScope(NODE);
    public static final BLonConfigScope object = new BLonConfigScope(OBJECT);
    public static final BLonConfigScope nv = new BLonConfigScope(NV);

    public static final BLonConfigScope DEFAULT = node;

    public static final Type TYPE = Sys.loadType(BLonConfigScope.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonConfigScope make(int ordinal)
    {
        return (BLonConfigScope) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonConfigScope make(String tag)
    {
        return (BLonConfigScope) DEFAULT.getRange().get(tag);
    }

    private BLonConfigScope(int ordinal)
    {
        super(ordinal);
    }
}
