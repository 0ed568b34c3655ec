/* Stand-in of the host framework class javax.baja.lonworks.BNetworkConfig: a network configuration input (NCI) of a LON device;
   read from and written to the device's in-memory controller by NV index, a change written at once (plain; only the members this
   module calls). */
package javax.baja.lonworks;

import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.datatypes.BNcProps;
import javax.baja.lonworks.datatypes.BNvConfigData;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkConfig
    extends BLonComponent
    implements BINetworkVariable
{
    public static final Property ncProps = newProperty(Flags.HIDDEN, new BNcProps(), null);
    public BNcProps getNcProps() { return (BNcProps)get(ncProps); }
    public void setNcProps(BNcProps v) { set(ncProps, v, null); }

    public static final Property nvConfigData = newProperty(Flags.HIDDEN, new BNvConfigData(), null);
    public BNvConfigData getNvConfigData() { return (BNvConfigData)get(nvConfigData); }
    public void setNvConfigData(BNvConfigData v) { set(nvConfigData, v, null); }

    public static final Type TYPE = Sys.loadType(BNetworkConfig.class);
    public Type getType() { return TYPE; }

    public BNetworkConfig()
    {
    }

    /** An NCI of a standard type; its fields are added as slots of this component. */
    public BNetworkConfig(int nvIndex, int snvtType, int scptIndex, BModifyFlags modify, BLonConfigScope scope, String select)
    {
        this(nvIndex, snvtType, scptIndex, modify, scope, select, null);
    }

    /**
     * An NCI of a standard type whose numeric fields start at the given values (in declaration order).
     */
    public BNetworkConfig(int nvIndex, int snvtType, int scptIndex, BModifyFlags modify, BLonConfigScope scope, String select,
                          float[] init)
    {
        init(nvIndex, snvtType, scptIndex, modify, scope, select);
        LonStandardTypes.addFields(this, snvtType);
        if (init != null) LonStandardTypes.initFields(this, init);
    }

    /** An NCI whose value is the given datatype, held as the child "data". */
    public BNetworkConfig(int nvIndex, BLonData data, int scptIndex, BModifyFlags modify, BLonConfigScope scope, String select)
    {
        init(nvIndex, 0, scptIndex, modify, scope, select);
        if (data != null) add("data", data);
    }

    private void init(int nvIndex, int snvtType, int scptIndex, BModifyFlags modify, BLonConfigScope scope, String select)
    {
        BNcProps p = getNcProps();
        p.setNvIndex(nvIndex);
        p.setSnvtType(snvtType);
        p.setScptIndex(scptIndex);
        if (modify != null) p.setModifyFlag(modify);
        if (scope != null) p.setScope(scope);
        p.setSelect(select == null ? "" : select);
        getNvConfigData().setDirection(BLonNvDirection.input);
    }

    public int getNvIndex() { return getNcProps().getNvIndex(); }
    public void setNvIndex(int index) { getNcProps().setNvIndex(index); }
    public int getSnvtType() { return getNcProps().getSnvtType(); }

    public boolean isNetworkConfig() { return true; }
    public boolean isForeignPersistent() { return true; }

    /** Reads the NCI's bytes from the controller and decodes them into the data. */
    public void doForceRead()
    {
        forceReadNv(getNvIndex());
    }

    /**
     * Encodes the data and writes it to the controller; outside a device or object download the write is framed by the device's
     * beginConfigWrite and endConfigWrite.
     */
    public void doForceWrite()
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new BajaRuntimeException("Cannot write " + getName() + ": no device");
        d.checkState();
        boolean framed = !d.isDownLoadInProgress() && !inObjectTransfer();
        if (framed) d.beginConfigWrite();
        try
        {
            d.controller().writeNv(getNvIndex(), getData().toNetBytes());
        }
        catch (LonException e)
        {
            throw new BajaRuntimeException("Cannot write " + d.getName() + ':' + getName() + ": " + e.getMessage(), e);
        }
        finally
        {
            if (framed) d.endConfigWrite();
        }
    }

    /** A data change is written at once. */
    protected void writeChange(Context cx)
    {
        BLonDevice d = getLonDevice();
        if (d == null || !d.isReadyForConfigWrites()) return;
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
