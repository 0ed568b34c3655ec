/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonNvDirection: direction of a network variable: input (into the device) or output (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonNvDirection
    extends BFrozenEnum
{
    public static final int INPUT = 0;
    public static final int OUTPUT = 1;

    public static final BLonNvDirection input = new BLonNvDirection(INPUT);
    public static final BLonNvDirection output = new BLonNvDirection(OUTPUT);

    public static final BLonNvDirection DEFAULT = input;

    public static final Type TYPE = Sys.loadType(BLonNvDirection.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonNvDirection make(int ordinal)
    {
        return (BLonNvDirection) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonNvDirection make(String tag)
    {
        return (BLonNvDirection) DEFAULT.getRange().get(tag);
    }

    private BLonNvDirection(int ordinal)
    {
        super(ordinal);
    }
}
