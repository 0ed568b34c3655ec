/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonOccupancyEnum: standard occupancy enumeration (ordinals as on the wire; occNull is the -1 null value) (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonOccupancyEnum
    extends BFrozenEnum
{
    public static final int OCC_OCCUPIED = 0;
    public static final int OCC_UNOCCUPIED = 1;
    public static final int OCC_BYPASS = 2;
    public static final int OCC_STANDBY = 3;
    public static final int OCC_NULL = -1;

    public static final BLonOccupancyEnum occOccupied = new BLonOccupancyEnum(OCC_OCCUPIED);
    public static final BLonOccupancyEnum occUnoccupied = new BLonOccupancyEnum(OCC_UNOCCUPIED);
    public static final BLonOccupancyEnum occBypass = new BLonOccupancyEnum(OCC_BYPASS);
    public static final BLonOccupancyEnum occStandby = new BLonOccupancyEnum(OCC_STANDBY);
    public static final BLonOccupancyEnum occNull = new BLonOccupancyEnum(OCC_NULL);

    public static final BLonOccupancyEnum DEFAULT = occOccupied;

    public static final Type TYPE = Sys.loadType(BLonOccupancyEnum.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonOccupancyEnum make(int ordinal)
    {
        return (BLonOccupancyEnum) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonOccupancyEnum make(String tag)
    {
        return (BLonOccupancyEnum) DEFAULT.getRange().get(tag);
    }

    private BLonOccupancyEnum(int ordinal)
    {
        super(ordinal);
    }
}
