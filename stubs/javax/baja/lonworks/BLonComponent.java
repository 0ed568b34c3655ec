/* Stand-in of the host framework class javax.baja.lonworks.BLonComponent: the base of LON data held in a device (network variables,
   configuration inputs, configuration parameters); it reads and writes its value through the device's in-memory controller
   (plain; only the members this module calls). */
package javax.baja.lonworks;

import java.util.ArrayList;
import java.util.List;

import javax.baja.control.BControlPoint;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonComponent
    extends BLonData
{
    /** Reads the value from the controller. */
    public static final Action forceRead = newAction(Flags.HIDDEN, null);
    public void forceRead() { invoke(forceRead, null, null); }

    /** Writes the value to the controller. */
    public static final Action forceWrite = newAction(Flags.HIDDEN, null);
    public void forceWrite() { invoke(forceWrite, null, null); }

    public static final Type TYPE = Sys.loadType(BLonComponent.class);
    public Type getType() { return TYPE; }

    public BLonComponent()
    {
    }

////////////////////////////////////////////////////////////////
// Data
////////////////////////////////////////////////////////////////

    /**
     * The data of this component: the child named "data" when there is one (a datatype given to the constructor),
     * otherwise this component itself (fields added directly as slots).
     */
    public BLonData getData()
    {
        Property p = getProperty("data");
        if (p != null)
        {
            BValue v = get(p);
            if (v instanceof BLonData) return (BLonData)v;
        }
        return this;
    }

    /** A detached copy of the data. */
    public BLonData copyData()
    {
        return (BLonData)getData().newCopy();
    }

    /**
     * Copies the field values of d (primitives, and nested data field by field) into the data. With write false they
     * are only stored locally (lonNoWrite); with write true they are stored and then written to the controller.
     */
    public void updateData(BLonData d, boolean write)
    {
        if (d == null) return;
        BLonData target = getData();
        suppressWrite++;
        try
        {
            copyValues(d, target);
        }
        finally
        {
            suppressWrite--;
        }
        if (write) doForceWrite();
    }

    private static void copyValues(BComplex from, BComplex to)
    {
        SlotCursor c = from.getProperties();
        while (c.next())
        {
            Property p = c.property();
            Property tp = to.getProperty(p.getName());
            if (tp == null) continue;
            BValue v = from.get(p);
            BValue old = to.get(tp);
            if (v instanceof BLonData && old instanceof BLonData && v.getClass() == old.getClass())
                copyValues((BComplex)v, (BComplex)old);
            else if (v instanceof BLonPrimitive && !v.equals(old))
                to.set(tp, v.newCopy(), BLonNetwork.lonNoWrite);
        }
    }

    /**
     * Sets an integer field (found anywhere in the data by name), converted to the field's own element type.
     */
    public void setLonInt(String name, int value, Context cx)
    {
        BLonData d = getData();
        if (d != this && d.getProperty(name) != null)
        {
            d.setLonInt(name, value, cx);
            return;
        }
        super.setLonInt(name, value, cx);
    }

////////////////////////////////////////////////////////////////
// Kinds
////////////////////////////////////////////////////////////////

    public boolean isNetworkVariable() { return false; }
    public boolean isNetworkConfig() { return false; }
    public boolean isConfigParameter() { return false; }

    /** True when the value lives in the controller (it is read back on upload). */
    public boolean isForeignPersistent() { return false; }

////////////////////////////////////////////////////////////////
// Device access
////////////////////////////////////////////////////////////////

    /** The device above this component, or null. */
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

    /** The network above this component, or null. */
    public BLonNetwork getLonNetwork()
    {
        BLonDevice d = getLonDevice();
        return d == null ? null : d.getLonNetwork();
    }

    /** Reads NV index's bytes from the device's controller and decodes them into the data. */
    void forceReadNv(int nvIndex)
    {
        BLonDevice d = getLonDevice();
        if (d == null) throw new BajaRuntimeException("Cannot read " + getName() + ": no device");
        d.checkState();
        try
        {
            // the controller holds every NV of its program: one created since the device started is seeded now
            if (!d.controller().hasNv(nvIndex)) d.controller().seed(d);
            byte[] bytes = d.controller().readNv(nvIndex);
            loadFromNetBytes(bytes);
            getData().readOk();
        }
        catch (LonException e)
        {
            getData().readFail(e.getMessage());
            throw new BajaRuntimeException("Cannot read " + d.getName() + ':' + getName() + ": " + e.getMessage(), e);
        }
    }

    /** True while a LON object above this component runs its own upload or download. */
    boolean inObjectTransfer()
    {
        for (BComplex p = getParent(); p != null; p = p.getParent())
            if (p instanceof BLonObject && ((BLonObject)p).transferring) return true;
        return false;
    }

    /**
     * Reads the value from the controller when the device is ready for NV updates; otherwise the local value is kept.
     * Failures are logged and the local value is kept.
     */
    public void pollNv()
    {
        BLonDevice d = getLonDevice();
        if (d == null || !d.isReadyForNvUpdates()) return;
        try
        {
            doForceRead();
        }
        catch (RuntimeException e)
        {
            BLonNetwork net = d.getLonNetwork();
            if (net != null) net.log().warning("Unable to poll " + d.getName() + ':' + getName(), e);
        }
    }

    public void doForceRead()
    {
    }

    public void doForceWrite()
    {
    }

    /** Decodes controller bytes into the data without writing them back. */
    protected void loadFromNetBytes(byte[] bytes)
    {
        suppressWrite++;
        try
        {
            getData().fromNetBytes(bytes);
        }
        finally
        {
            suppressWrite--;
        }
    }

////////////////////////////////////////////////////////////////
// Change handling
////////////////////////////////////////////////////////////////

    public void changed(Property p, Context cx)
    {
        super.changed(p, cx);
        dataChanged(p, cx);
    }

    /**
     * Called when this component's data changed (its own fields, or those of its data children, reported by them). A
     * change made with a context other than lonNoWrite, on a running component of a device that is not uploading or
     * downloading, is written to the controller. The change is not passed further up.
     */
    public void dataChanged(Property p, Context cx)
    {
        if (cx == BLonNetwork.lonNoWrite) return;
        if (suppressWrite > 0) return;
        if (!isRunning()) return;
        BLonDevice d = getLonDevice();
        if (d == null || d.isUpLoadInProgress() || d.isDownLoadInProgress()) return;
        if (p != null)
        {
            BValue v = get(p);
            if (!(v instanceof BLonPrimitive) && !(v instanceof BLonData)) return;
        }
        writeChange(cx);
    }

    /** The write made for a data change; the base writes nothing. */
    protected void writeChange(Context cx)
    {
    }

    /** True while values are being loaded from the controller or copied without writing. */
    protected boolean isWriteSuppressed()
    {
        return suppressWrite > 0;
    }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

    public final void started()
        throws Exception
    {
        super.started();
        lonComponentStarted();
    }

    public final void stopped()
        throws Exception
    {
        super.stopped();
        lonComponentStopped();
    }

    public void lonComponentStarted()
    {
    }

    public void lonComponentStopped()
    {
    }

    protected void lonComponentSubscribed()
    {
    }

    protected void lonComponentUnsubscribed()
    {
    }

////////////////////////////////////////////////////////////////
// Proxies
////////////////////////////////////////////////////////////////

    /**
     * The control points of the device whose LON proxy extension targets this component. With all false, only
     * writable points are returned.
     */
    public BControlPoint[] getProxies(boolean all)
    {
        List<BControlPoint> list = new ArrayList<BControlPoint>();
        BLonDevice d = getLonDevice();
        if (d != null) collectProxies(d, list, all);
        return list.toArray(new BControlPoint[list.size()]);
    }

    private void collectProxies(BComponent c, List<BControlPoint> list, boolean all)
    {
        BComponent[] kids = c.getChildComponents();
        for (int i = 0; i < kids.length; i++)
        {
            BComponent k = kids[i];
            if (k instanceof BControlPoint)
            {
                Object ext = ((BControlPoint)k).getProxyExt();
                if (ext instanceof BLonProxyExt)
                {
                    BLonProxyExt lp = (BLonProxyExt)ext;
                    if (lp.getLonComponent() == this && (all || lp.isWritable()))
                        list.add((BControlPoint)k);
                }
            }
            else if (!(k instanceof BLonComponent))
            {
                collectProxies(k, list, all);
            }
        }
    }

    private int suppressWrite;
}
