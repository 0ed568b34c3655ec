/* Stand-in of the host framework class javax.baja.lonworks.BNetworkVariable: a network variable of a LON device; its value is
   read from and written to the device's in-memory controller by NV index (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.lonworks.datatypes.BNvConfigData;
import javax.baja.lonworks.datatypes.BNvProps;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkVariable
    extends BLonComponent
    implements BINetworkVariable
{
    public static final Property nvProps = newProperty(Flags.HIDDEN, new BNvProps(), null);
    public BNvProps getNvProps() { return (BNvProps)get(nvProps); }
    public void setNvProps(BNvProps v) { set(nvProps, v, null); }

    public static final Property nvConfigData = newProperty(Flags.HIDDEN, new BNvConfigData(), null);
    public BNvConfigData getNvConfigData() { return (BNvConfigData)get(nvConfigData); }
    public void setNvConfigData(BNvConfigData v) { set(nvConfigData, v, null); }

    public static final Type TYPE = Sys.loadType(BNetworkVariable.class);
    public Type getType() { return TYPE; }

    /** Flag bit of the constructors: the NV is polled. */
    public static final int POLLED = 1;

    public BNetworkVariable()
    {
    }

    /**
     * An NV of a standard type: the fields of the standard type (XUtil.getStandard()) are added as slots of this
     * component.
     */
    public BNetworkVariable(int nvIndex, int snvtType, int objectIndex, int memberIndex, int flags, BLonNvDirection direction)
    {
        init(nvIndex, snvtType, objectIndex, memberIndex, flags, direction);
        LonStandardTypes.addFields(this, snvtType);
    }

    /** An NV whose value is the given datatype, held as the child "data". */
    public BNetworkVariable(int nvIndex, BLonData data, int objectIndex, int memberIndex, int flags, BLonNvDirection direction)
    {
        init(nvIndex, 0, objectIndex, memberIndex, flags, direction);
        if (data != null) add("data", data);
    }

    private void init(int nvIndex, int snvtType, int objectIndex, int memberIndex, int flags, BLonNvDirection direction)
    {
        BNvProps p = getNvProps();
        p.setNvIndex(nvIndex);
        p.setSnvtType(snvtType);
        p.setObjectIndex(objectIndex);
        p.setMemberIndex(memberIndex);
        p.setPolled((flags & POLLED) != 0);
        getNvConfigData().setDirection(direction);
    }

    public int getNvIndex() { return getNvProps().getNvIndex(); }
    public void setNvIndex(int index) { getNvProps().setNvIndex(index); }
    public int getSnvtType() { return getNvProps().getSnvtType(); }
    public BLonNvDirection getDirection() { return getNvConfigData().getDirection(); }
    public boolean isOutput() { return getNvConfigData().isOutput(); }

    public boolean isNetworkVariable() { return true; }

    /** Reads the NV's bytes from the controller and decodes them into the data. */
    public void doForceRead()
    {
        forceReadNv(getNvIndex());
    }

    /** Encodes the data and writes it to the controller. */
    public void doForceWrite()
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new BajaRuntimeException("Cannot write " + getName() + ": no device");
        d.checkState();
        try
        {
            d.controller().writeNv(getNvIndex(), getData().toNetBytes());
        }
        catch (LonException e)
        {
            throw new BajaRuntimeException("Cannot write " + d.getName() + ':' + getName() + ": " + e.getMessage(), e);
        }
    }

    /** A data change is written to the controller when the device is ready for it. */
    protected void writeChange(Context cx)
    {
        BLonDevice d = getLonDevice();
        if (d == null || !d.isReadyForNvUpdates()) return;
        try
        {
            doForceWrite();
        }
        catch (RuntimeException e)
        {
            BLonNetwork net = d.getLonNetwork();
            if (net != null) net.log().warning("Unable to write " + d.getName() + ':' + getName(), e);
        }
    }
}
