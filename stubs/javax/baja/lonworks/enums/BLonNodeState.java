/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonNodeState: state a LON node reports (the neuron's state code) (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonNodeState
    extends BFrozenEnum
{
    public static final int UNKNOWN = 0;
    public static final int UNCONFIGURED = 2;
    public static final int APPLICATIONLESS = 3;
    public static final int CONFIG_ONLINE = 4;
    public static final int HARD_OFFLINE = 6;
    public static final int CONFIG_OFFLINE = 12;

    public static final BLonNodeState unknown = new BLonNodeState(UNKNOWN);
    public static final BLonNodeState unconfigured = new BLonNodeState(UNCONFIGURED);
    public static final BLonNodeState applicationless = new BLonNodeState(APPLICATIONLESS);
    public static final BLonNodeState configOnline = new BLonNodeState(CONFIG_ONLINE);
    public static final BLonNodeState hardOffline = new BLonNodeState(HARD_OFFLINE);
    public static final BLonNodeState configOffline = new BLonNodeState(CONFIG_OFFLINE);

    public static final BLonNodeState DEFAULT = unknown;

    public static final Type TYPE = Sys.loadType(BLonNodeState.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonNodeState make(int ordinal)
    {
        return (BLonNodeState) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonNodeState make(String tag)
    {
        return (BLonNodeState) DEFAULT.getRange().get(tag);
    }

    private BLonNodeState(int ordinal)
    {
        super(ordinal);
    }
}
