/* Stand-in of the host framework class javax.baja.lonworks.proxy.BLonProxyExt: the extension that ties a control point to one
   field (targetName) of a LON component of the device (nvName, its slot name in the device); readOk stores the value read
   (plain; only the members this module calls). */
package javax.baja.lonworks.proxy;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonProxyExt
    extends BComponent
{
    /** Slot name (in the device) of the NV, NCI or configuration parameter. */
    public static final Property nvName = newProperty(0, "", null);
    public String getNvName() { return getString(nvName); }
    public void setNvName(String v) { setString(nvName, v, null); }

    /** Name of the field of that component. */
    public static final Property targetName = newProperty(0, "", null);
    public String getTargetName() { return getString(targetName); }
    public void setTargetName(String v) { setString(targetName, v, null); }

    /** True when the point writes the field. */
    public static final Property writable = newProperty(0, true, null);
    public boolean getWritable() { return getBoolean(writable); }
    public void setWritable(boolean v) { setBoolean(writable, v, null); }

    public static final Type TYPE = Sys.loadType(BLonProxyExt.class);
    public Type getType() { return TYPE; }

    public BLonProxyExt()
    {
    }

    public boolean isWritable()
    {
        return getWritable();
    }

    /** The LON component the point is tied to, or null. */
    public BLonComponent getLonComponent()
    {
        BLonDevice d = null;
        BComplex p = getParent();
        while (p != null && d == null)
        {
            if (p instanceof BLonDevice) d = (BLonDevice)p;
            p = p.getParent();
        }
        if (d == null || getNvName().length() == 0) return null;
        BValue v = d.get(getNvName());
        return v instanceof BLonComponent ? (BLonComponent)v : null;
    }

    /** Stores a value read from the device. */
    public void readOk(BStatusValue value)
    {
        // This stub only stores the value and counts the call. The real readOk also updates the
        // parent point's value and status.
        lastRead = value;
        readCount++;
    }

    /** The last value given to readOk, or null. */
    public BStatusValue getLastRead()
    {
        return lastRead;
    }

    public int getReadCount()
    {
        return readCount;
    }

    private BStatusValue lastRead;
    private int readCount;
}
