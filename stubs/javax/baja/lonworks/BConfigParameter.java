/* Stand-in of the host framework class javax.baja.lonworks.BConfigParameter: a configuration parameter held in the device's
   configuration file at an offset and length; read from and written to the in-memory controller's file, a change written at once
   between the device's beginConfigWrite and endConfigWrite (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.lonworks.datatypes.BConfigProps;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.util.LonFile;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BConfigParameter
    extends BLonComponent
{
    public static final Property configProps = newProperty(Flags.HIDDEN, new BConfigProps(), null);
    public BConfigProps getConfigProps() { return (BConfigProps)get(configProps); }
    public void setConfigProps(BConfigProps v) { set(configProps, v, null); }

    public static final Type TYPE = Sys.loadType(BConfigParameter.class);
    public Type getType() { return TYPE; }

    public BConfigParameter()
    {
    }

    /** A parameter whose value is the given datatype, held as the child "data". */
    public BConfigParameter(BLonData data, int fileOffset, int length, BModifyFlags modify, BLonConfigScope scope, String select)
    {
        BConfigProps p = getConfigProps();
        p.setOffset(fileOffset);
        p.setLength(length);
        if (modify != null) p.setModifyFlag(modify);
        if (scope != null) p.setScope(scope);
        p.setSelect(select == null ? "" : select);
        if (data != null) add("data", data);
    }

    public boolean isConfigParameter() { return true; }
    public boolean isForeignPersistent() { return true; }

    /** The controller file that holds this parameter: 2 (read-only) for a constant one, otherwise 1. */
    public int getFileIndex()
    {
        return getConfigProps().getModifyFlag().isConst() ? LonFile.READ_ONLY_CONFIG_FILE : LonFile.READ_WRITE_CONFIG_FILE;
    }

    /** Reads offset/length from the controller's config file and decodes it into the data. */
    public void doForceRead()
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new BajaRuntimeException("Cannot read " + getName() + ": no device");
        d.checkState();
        BConfigProps p = getConfigProps();
        try
        {
            byte[] bytes = d.controller().readFile(getFileIndex(), p.getOffset(), p.getLength());
            loadFromNetBytes(bytes);
            getData().readOk();
        }
        catch (LonException e)
        {
            getData().readFail(e.getMessage());
            throw new BajaRuntimeException("Cannot read " + d.getName() + ':' + getName() + ": " + e.getMessage(), e);
        }
    }

    /**
     * Encodes the data and writes it into the controller's config file; outside a device or object download the write is framed by the
     * device's beginConfigWrite and endConfigWrite.
     */
    public void doForceWrite()
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new BajaRuntimeException("Cannot write " + getName() + ": no device");
        d.checkState();
        BConfigProps p = getConfigProps();
        byte[] bytes = fit(getData().toNetBytes(), p.getLength());
        boolean framed = !d.isDownLoadInProgress() && !inObjectTransfer();
        if (framed) d.beginConfigWrite();
        try
        {
            d.controller().writeFile(getFileIndex(), p.getOffset(), bytes);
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

    /** The encoded bytes cut or zero-padded to the parameter's length (a length of 0 keeps them as they are). */
    static byte[] fit(byte[] bytes, int length)
    {
        if (length <= 0 || bytes.length == length) return bytes;
        byte[] r = new byte[length];
        System.arraycopy(bytes, 0, r, 0, Math.min(length, bytes.length));
        return r;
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
