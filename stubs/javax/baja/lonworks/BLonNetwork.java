/* Stand-in of the host framework class javax.baja.lonworks.BLonNetwork: the LON network of a station. It holds the local device,
   the network-management settings and the devices (directly or in BLonDeviceFolders); its transport (lonComm) talks to the
   in-memory controllers (plain; only the members this module calls). */
package javax.baja.lonworks;

import java.util.ArrayList;
import java.util.List;

import com.tridium.lonworks.LonComm;
import com.tridium.lonworks.netmgmt.AddressManager;
import com.tridium.lonworks.netmgmt.BLonNetmgmt;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.util.LonLog;
import javax.baja.sys.BComponent;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonNetwork
    extends BComponent
{
    /** The context of a data change that must not be written to the device. */
    public static final Context lonNoWrite = new BasicContext();

    /** The context of a change made by the LON communication itself. */
    public static final Context lonComm = new BasicContext();

    public static final Property localDevice = newProperty(Flags.SUMMARY, new BLocalLonDevice(), null);
    public BLocalLonDevice getLocalDevice() { return (BLocalLonDevice)get(localDevice); }

    public static final Property lonNetmgmt = newProperty(0, new BLonNetmgmt(), null);
    public BLonNetmgmt getLonNetmgmt() { return (BLonNetmgmt)get(lonNetmgmt); }

    public static final Type TYPE = Sys.loadType(BLonNetwork.class);
    public Type getType() { return TYPE; }

    public BLonNetwork()
    {
    }

    /** The station's own node. */
    public BLocalLonDevice getLocalLonDevice()
    {
        return getLocalDevice();
    }

    /** Every device of the network (looking through device folders), the local device left out. */
    public BDevice[] getDevices()
    {
        List<BDevice> list = new ArrayList<BDevice>();
        collect(this, list);
        return list.toArray(new BDevice[list.size()]);
    }

    /** Every LON device of the network (looking through device folders), the local device left out. */
    public BLonDevice[] getLonDevices()
    {
        List<BDevice> list = new ArrayList<BDevice>();
        collect(this, list);
        List<BLonDevice> r = new ArrayList<BLonDevice>();
        for (int i = 0; i < list.size(); i++)
            if (list.get(i) instanceof BLonDevice) r.add((BLonDevice)list.get(i));
        return r.toArray(new BLonDevice[r.size()]);
    }

    private static void collect(BComponent c, List<BDevice> list)
    {
        BComponent[] kids = c.getChildComponents();
        for (int i = 0; i < kids.length; i++)
        {
            if (kids[i] instanceof BLocalLonDevice) continue;
            if (kids[i] instanceof BDevice) list.add((BDevice)kids[i]);
            else if (kids[i] instanceof BLonDeviceFolder) collect(kids[i], list);
        }
    }

    /** The transport to the devices (the in-memory controllers). */
    public LonComm lonComm()
    {
        return comm;
    }

    /** The network's log. */
    public LonLog log()
    {
        return log;
    }

    /** Finds devices by address and gives free addresses. */
    public AddressManager addressManager()
    {
        return addressManager;
    }

    private final LonComm comm = new LonComm(this);
    private final LonLog log = new LonLog("lonworks");
    private final AddressManager addressManager = new AddressManager(this);
}
