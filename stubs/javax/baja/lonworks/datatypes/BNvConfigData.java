/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BNvConfigData: the network variable configuration table entry of a network variable (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNvConfigData
    extends BStruct
{
    public static final Property priority = newProperty(0, false, null);
    public boolean getPriority() { return getBoolean(priority); }
    public void setPriority(boolean v) { setBoolean(priority, v, null); }
    public static final Property direction = newProperty(0, BLonNvDirection.input, null);
    public BLonNvDirection getDirection() { return (BLonNvDirection) get(direction); }
    public void setDirection(BLonNvDirection v) { set(direction, v, null); }
    /** 14-bit selector; 0x3000..0x3FFF means unbound. */
    public static final Property selector = newProperty(0, 0x3FFF, null);
    public int getSelector() { return getInt(selector); }
    public void setSelector(int v) { setInt(selector, v, null); }
    public static final Property turnaround = newProperty(0, false, null);
    public boolean getTurnaround() { return getBoolean(turnaround); }
    public void setTurnaround(boolean v) { setBoolean(turnaround, v, null); }
    /** Service type: 0 acknowledged, 1 unacknowledged-repeated, 2 unacknowledged. */
    public static final Property service = newProperty(0, 0, null);
    public int getService() { return getInt(service); }
    public void setService(int v) { setInt(service, v, null); }
    public static final Property authenticated = newProperty(0, false, null);
    public boolean getAuthenticated() { return getBoolean(authenticated); }
    public void setAuthenticated(boolean v) { setBoolean(authenticated, v, null); }
    /** Address table index, 15 = none. */
    public static final Property addressIndex = newProperty(0, 15, null);
    public int getAddressIndex() { return getInt(addressIndex); }
    public void setAddressIndex(int v) { setInt(addressIndex, v, null); }

    public static final Type TYPE = Sys.loadType(BNvConfigData.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BNvConfigData()
    {
    }

    /** Lowest selector of an unbound network variable; an unbound one has 0x3FFF - its index. */
    public static final int UNBOUND_SELECTOR_MIN = 0x3000;
    public static final int UNBOUND_SELECTOR_MAX = 0x3FFF;

    public boolean isOutput()
    {
        return getDirection() == BLonNvDirection.output;
    }

    /** True if the selector is a bound one (below 0x3000). */
    public boolean isBoundNv()
    {
        return getSelector() < UNBOUND_SELECTOR_MIN;
    }

    /** Unbinds the network variable of index nvIndex: selector 0x3FFF - index, no address entry. */
    public void setUnbound(int nvIndex)
    {
        setSelector(UNBOUND_SELECTOR_MAX - nvIndex);
        setAddressIndex(15);
    }

    /** Copies every field of other into this. */
    public void copyFrom(BNvConfigData other)
    {
        setPriority(other.getPriority());
        setDirection(other.getDirection());
        setSelector(other.getSelector());
        setTurnaround(other.getTurnaround());
        setService(other.getService());
        setAuthenticated(other.getAuthenticated());
        setAddressIndex(other.getAddressIndex());
    }
}
