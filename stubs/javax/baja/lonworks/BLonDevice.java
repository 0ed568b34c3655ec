/* Stand-in of the host framework class javax.baja.lonworks.BLonDevice: a LON device under a BLonNetwork. It holds the device data
   (address, node state, domain, alias table), runs upload and download against its in-memory controller (LonController) and gives
   the hooks the module overrides (plain; only the members this module calls). */
package javax.baja.lonworks;

import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.util.LonFile;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonDevice
    extends BDevice
    implements BILonLoadable
{
    /** Address, node state, domain, neuron id and alias table of the device. */
    public static final Property deviceData = newProperty(0, new BDeviceData(), null);
    public BDeviceData getDeviceData() { return (BDeviceData)get(deviceData); }
    public void setDeviceData(BDeviceData v) { set(deviceData, v, null); }

    /** Reads every NV, NCI and configuration parameter from the controller. */
    public static final Action upload = newAction(0, null);
    public void upload() { invoke(upload, null, null); }

    /** Writes every input NV, NCI and configuration parameter to the controller. */
    public static final Action download = newAction(0, null);
    public void download() { invoke(download, null, null); }

    public static final Type TYPE = Sys.loadType(BLonDevice.class);
    public Type getType() { return TYPE; }

    public BLonDevice()
    {
    }

    public BComponent asComponent()
    {
        return this;
    }

////////////////////////////////////////////////////////////////
// Network and address
////////////////////////////////////////////////////////////////

    /** The network above this device, or null. */
    public BLonNetwork getLonNetwork()
    {
        BComplex p = getParent();
        while (p != null)
        {
            if (p instanceof BLonNetwork) return (BLonNetwork)p;
            p = p.getParent();
        }
        return null;
    }

    public BLonNetwork lonNetwork()
    {
        return getLonNetwork();
    }

    /** The device's subnet/node address. */
    public BSubnetNode getSubnetNodeAddress()
    {
        return getDeviceData().getSubnetNodeId();
    }

    /** The working domain index (0 or 1). */
    public int getWorkingDomain()
    {
        return getDeviceData().getWorkingDomain();
    }

    /** The in-memory controller at this device's address (made when there is none). */
    public LonController controller()
    {
        BSubnetNode sn = getSubnetNodeAddress();
        return LonController.make(sn.getSubnetId(), sn.getNodeId());
    }

    /** An opened copy of one of the device's files: 1 the writable config file, 2 the read-only one. */
    public LonFile getLonFileOpen(int fileIndex)
    {
        return controller().openFile(fileIndex);
    }

////////////////////////////////////////////////////////////////
// State
////////////////////////////////////////////////////////////////

    /**
     * Throws when the device cannot be talked to: lonworks:check.disabled when disabled, lonworks:check.down when its
     * controller does not answer.
     */
    public void checkState()
    {
        if (!getEnabled()) throw new LocalizableRuntimeException("lonworks", "check.disabled");
        BSubnetNode sn = getSubnetNodeAddress();
        LonController c = LonController.get(sn.getSubnetId(), sn.getNodeId());
        if (c == null || !c.isOnline()) throw new LocalizableRuntimeException("lonworks", "check.down");
        pinged(c);
    }

    /** Takes the node state the controller reports into the device data (as a ping of the device does). */
    private void pinged(LonController c)
    {
        BLonNodeState s = c.getNodeState();
        if (s != null && s != getDeviceData().getNodeState()) getDeviceData().setNodeState(s);
    }

    /** True when NV values may be read and written: running, enabled, configured online, controller answering. */
    public boolean isReadyForNvUpdates()
    {
        if (!isRunning() || !getEnabled()) return false;
        if (getDeviceData().getNodeState() != BLonNodeState.configOnline) return false;
        BSubnetNode sn = getSubnetNodeAddress();
        LonController c = LonController.get(sn.getSubnetId(), sn.getNodeId());
        return c != null && c.isOnline();
    }

    /** True when a configuration change may be written at once. */
    public boolean isReadyForConfigWrites()
    {
        return isReadyForNvUpdates();
    }

    public boolean isUpLoadInProgress() { return uploading; }
    public boolean isDownLoadInProgress() { return downloading; }

////////////////////////////////////////////////////////////////
// Upload / download
////////////////////////////////////////////////////////////////

    /** checkState, checkUpload, beginUpload, read every NV, NCI and configuration parameter, endUpload. */
    public void doUpload()
    {
        checkState();
        checkUpload();
        beginUpload();
        try
        {
            transfer(this, true);
        }
        finally
        {
            endUpload();
        }
    }

    /**
     * checkState, checkDownload, beginDownload, write every input NV, NCI and configuration parameter, then set the
     * node configured online (device data and controller), endDownload.
     */
    public void doDownload()
    {
        checkState();
        checkDownload();
        beginDownload();
        try
        {
            transfer(this, false);
            controller().setNodeState(BLonNodeState.configOnline);
            if (getDeviceData().getNodeState() != BLonNodeState.configOnline)
                getDeviceData().setNodeState(BLonNodeState.configOnline);
        }
        finally
        {
            endDownload();
        }
    }

    private void transfer(BComponent c, boolean read)
    {
        SlotCursor cur = c.getProperties();
        List<BObject> kids = new ArrayList<BObject>();
        while (cur.next()) kids.add(cur.get());
        for (int i = 0; i < kids.size(); i++)
        {
            BObject v = kids.get(i);
            if (v instanceof BLonComponent)
            {
                BLonComponent lc = (BLonComponent)v;
                if (!lc.isNetworkVariable() && !lc.isNetworkConfig() && !lc.isConfigParameter()) continue;
                if (!read && lc instanceof BNetworkVariable && ((BNetworkVariable)lc).isOutput()) continue;
                try
                {
                    if (read) lc.doForceRead();
                    else lc.doForceWrite();
                }
                catch (RuntimeException e)
                {
                    BLonNetwork net = getLonNetwork();
                    String what = (read ? "read " : "write ") + getName() + ':' + lc.getName();
                    if (net != null) net.log().warning("Unable to " + what, e);
                    if (!read) throw e;
                }
            }
            else if (v instanceof BILonLoadable && !(v instanceof BLonDevice))
            {
                BILonLoadable l = (BILonLoadable)v;
                if (read) l.beginUpload(); else l.beginDownload();
                try
                {
                    transfer((BComponent)v, read);
                }
                finally
                {
                    if (read) l.endUpload(); else l.endDownload();
                }
            }
        }
    }

    /** Hook run before an upload; throw to refuse it. */
    public void checkUpload()
    {
    }

    /** Hook run before a download; throw to refuse it. */
    public void checkDownload()
    {
    }

    public void beginUpload()
    {
        uploading = true;
    }

    public void endUpload()
    {
        uploading = false;
    }

    public void beginDownload()
    {
        downloading = true;
    }

    public void endDownload()
    {
        downloading = false;
    }

    /** Hook run before a single configuration write made outside a download. */
    public void beginConfigWrite()
    {
    }

    /** Hook run after a single configuration write made outside a download. */
    public void endConfigWrite()
    {
    }

////////////////////////////////////////////////////////////////
// Contents
////////////////////////////////////////////////////////////////

    /** Every LON object of the device, looking through object folders. */
    public BLonObject[] getLonObjects()
    {
        List<BLonObject> list = new ArrayList<BLonObject>();
        collectObjects(this, list);
        return list.toArray(new BLonObject[list.size()]);
    }

    private static void collectObjects(BComponent c, List<BLonObject> list)
    {
        BComponent[] kids = c.getChildComponents();
        for (int i = 0; i < kids.length; i++)
        {
            if (kids[i] instanceof BLonObject)
            {
                list.add((BLonObject)kids[i]);
                collectObjects(kids[i], list);
            }
            else if (kids[i] instanceof BLonObjectFolder)
            {
                collectObjects(kids[i], list);
            }
        }
    }

    /** The NV or NCI with the given index, looking through LON objects and folders; null when there is none. */
    public BINetworkVariable getNetworkVariable(int nvIndex)
    {
        return findNv(this, nvIndex);
    }

    private static BINetworkVariable findNv(BComponent c, int nvIndex)
    {
        BComponent[] kids = c.getChildComponents();
        for (int i = 0; i < kids.length; i++)
        {
            if (kids[i] instanceof BINetworkVariable)
            {
                if (((BINetworkVariable)kids[i]).getNvIndex() == nvIndex) return (BINetworkVariable)kids[i];
            }
            else if (kids[i] instanceof BLonObject || kids[i] instanceof BLonObjectFolder)
            {
                BINetworkVariable nv = findNv(kids[i], nvIndex);
                if (nv != null) return nv;
            }
        }
        return null;
    }

    /**
     * Marks the NV list as changed. The list is computed on each call of getNetworkVariable, so this only counts the
     * changes.
     */
    public void refreshNvList()
    {
        nvListVersion++;
    }

    public int getNvListVersion()
    {
        return nvListVersion;
    }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

    /**
     * Gives the device a free address when it has none, seeds its controller from the device's values and takes the
     * controller's node state. The local device (the station's own node) has no controller.
     */
    public void descendantsStarted()
        throws Exception
    {
        super.descendantsStarted();
        if (this instanceof BLocalLonDevice) return;
        BLonNetwork net = getLonNetwork();
        if (net != null) net.addressManager().assignAddress(this);
        LonController c = controller();
        c.seed(this);
        if (c.isOnline()) pinged(c);
    }

    private volatile boolean uploading;
    private volatile boolean downloading;
    private int nvListVersion;
}
