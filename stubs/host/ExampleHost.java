/* Example host (stand-in of the host program's part): starts a station with a LON network, its local
   device and the network extension, and adds this module's devices to it. Not part of the module. */
package host;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

import com.honeywell.lon.network.BHonLonNetExt;
import com.tridium.sys.Station;

public final class ExampleHost
{
    /** The device types that can be added, by type name. */
    public static final String[] DEVICE_CLASSES =
    {
        "com.honeywell.londevices.xl10controller.VAV.BExcel10VAV",
        "com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU",
        "com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent",
        "com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2",
        "com.honeywell.londevices.xl10controller.HYD.BExcel10HYD",
        "com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1",
        "com.honeywell.londevices.xl10controller.rio.BExcel10RIO",
        "com.honeywell.londevices.xl10controller.t7350.BT7350",
        "com.honeywell.londevices.xl10controller.VFDCX.BCXVariableFrequencyDrive",
        "com.honeywell.londevices.xl10controller.VFDNX.BNXVariableFrequencyConverter",
        "com.tridium.lonHoneywellXl15c.BXl15c",
    };

    private final BComponent root = new BComponent();
    private final BLonNetwork network = new BLonNetwork();

    /** Starts a station whose root holds "LonNetwork", with the network extension added to it. */
    public ExampleHost()
    {
        if (Station.isStarted())
            Station.stop();
        LonController.clear();
        root.add("LonNetwork", network);
        network.add("netExt", new BHonLonNetExt());
        Station.start(root);
    }

    public BComponent getRoot() { return root; }

    public BLonNetwork getNetwork() { return network; }

    /** Adds a device of the named type (e.g. "BExcel10VAV") at subnet/node, which imports its .lnml and starts. */
    public BLonDevice addDevice(String typeName, String name, int subnet, int node)
        throws Exception
    {
        BLonDevice device = (BLonDevice)deviceClass(typeName).getDeclaredConstructor().newInstance();
        device.getDeviceData().setSubnetNodeId(BSubnetNode.make(subnet, node));
        network.add(name, device);
        return device;
    }

    /** The controller that stands in for the device's real one. */
    public static LonController controllerOf(BLonDevice device)
    {
        BSubnetNode sn = device.getDeviceData().getSubnetNodeId();
        return LonController.get(sn.getSubnetId(), sn.getNodeId());
    }

    public static Class<?> deviceClass(String typeName)
        throws ClassNotFoundException
    {
        for (String c : DEVICE_CLASSES)
            if (c.endsWith("." + typeName))
                return Class.forName(c);
        throw new ClassNotFoundException("no device type " + typeName);
    }

    /** Stops the station. */
    public void stop()
    {
        Station.stop();
    }
}
