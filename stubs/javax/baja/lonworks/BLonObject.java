/* Stand-in of the host framework class javax.baja.lonworks.BLonObject: a functional object inside a LON device (a group of NVs,
   NCIs and configuration parameters with an object id); it can be uploaded and downloaded on its own (plain; only the members this
   module calls). */
package javax.baja.lonworks;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonObject
    extends BComponent
    implements BILonLoadable
{
    /** The object's id in the device; -1 while unassigned. */
    public static final Property objectId = newProperty(Flags.READONLY, -1, null);
    public int getObjectId() { return getInt(objectId); }
    public void setObjectId(int v) { setInt(objectId, v, null); }

    public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
    public BStatus getStatus() { return (BStatus)get(status); }
    public void setStatus(BStatus v) { set(status, v, null); }

    public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
    public String getFaultCause() { return getString(faultCause); }
    public void setFaultCause(String v) { setString(faultCause, v, null); }

    /** Reads the object's NVs, NCIs and configuration parameters from the controller. */
    public static final Action upload = newAction(0, null);
    public void upload() { invoke(upload, null, null); }

    /** Writes the object's input NVs, NCIs and configuration parameters to the controller. */
    public static final Action download = newAction(0, null);
    public void download() { invoke(download, null, null); }

    public static final Type TYPE = Sys.loadType(BLonObject.class);
    public Type getType() { return TYPE; }

    public BLonObject()
    {
    }

    public BComponent asComponent()
    {
        return this;
    }

    /** The device above this object, or null. */
    public BLonDevice getLonDevice()
    {
        BComplex p = getParent();
        while (p != null)
        {
            if (p instanceof BLonDevice) return (BLonDevice)p;
            p = p.getParent();
        }
        return null;
    }

    /** The network above this object, or null. */
    public BLonNetwork getLonNetwork()
    {
        BLonDevice d = getLonDevice();
        return d == null ? null : d.getLonNetwork();
    }

    /** Throws when the object or its device cannot be talked to. */
    public void checkState()
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new javax.baja.sys.LocalizableRuntimeException("lonworks", "check.down");
        d.checkState();
    }

    /** True while this object's own upload or download runs. */
    boolean transferring;

    public void doUpload()
    {
        checkState();
        checkUpload();
        beginUpload();
        transferring = true;
        try
        {
            transfer(true);
        }
        finally
        {
            transferring = false;
            endUpload();
        }
    }

    public void doDownload()
    {
        checkState();
        checkDownload();
        beginDownload();
        transferring = true;
        try
        {
            transfer(false);
        }
        finally
        {
            transferring = false;
            endDownload();
        }
    }

    private void transfer(boolean read)
    {
        SlotCursor cur = getProperties();
        while (cur.next())
        {
            BObject v = cur.get();
            if (!(v instanceof BLonComponent)) continue;
            BLonComponent lc = (BLonComponent)v;
            if (!lc.isNetworkVariable() && !lc.isNetworkConfig() && !lc.isConfigParameter()) continue;
            if (!read && lc instanceof BNetworkVariable && ((BNetworkVariable)lc).isOutput()) continue;
            if (read) lc.doForceRead();
            else lc.doForceWrite();
        }
    }

    public void checkUpload() {}
    public void checkDownload() {}
    public void beginUpload() {}
    public void endUpload() {}
    public void beginDownload() {}
    public void endDownload() {}
}
