/* Stand-in of the address manager of the host LON driver: finds a network's device by subnet/node and gives a device without an
   address a free one (plain; only the members this module calls). */
package com.tridium.lonworks.netmgmt;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.datatypes.BSubnetNode;

public class AddressManager
{
    /** Subnet given to devices that get an address from this manager. */
    public static final int DEFAULT_SUBNET = 1;

    public AddressManager(BLonNetwork network)
    {
        this.network = network;
    }

    /** The device of the network at the address, or null. */
    public BLonDevice getDeviceByAddress(BSubnetNode address)
    {
        if (address == null) return null;
        BLonDevice[] devs = network.getLonDevices();
        for (int i = 0; i < devs.length; i++)
        {
            BSubnetNode sn = devs[i].getSubnetNodeAddress();
            if (sn.getSubnetId() == address.getSubnetId() && sn.getNodeId() == address.getNodeId()) return devs[i];
        }
        return null;
    }

    /**
     * Gives the device a free address on subnet 1 when it has none (node 0) or when another device of the network
     * already has its address.
     */
    public synchronized void assignAddress(BLonDevice device)
    {
        BSubnetNode sn = device.getSubnetNodeAddress();
        if (sn.getNodeId() != 0 && sn.getSubnetId() != 0 && !taken(sn.getSubnetId(), sn.getNodeId(), device)) return;
        int subnet = sn.getSubnetId() != 0 ? sn.getSubnetId() : DEFAULT_SUBNET;
        for (int node = 1; node <= 127; node++)
        {
            if (!taken(subnet, node, device))
            {
                BDeviceData dd = device.getDeviceData();
                dd.setSubnetNodeId(BSubnetNode.make(subnet, node));
                return;
            }
        }
    }

    private boolean taken(int subnet, int node, BLonDevice self)
    {
        BLonDevice[] devs = network.getLonDevices();
        for (int i = 0; i < devs.length; i++)
        {
            if (devs[i] == self) continue;
            BSubnetNode sn = devs[i].getSubnetNodeAddress();
            if (sn.getSubnetId() == subnet && sn.getNodeId() == node) return true;
        }
        return false;
    }

    private final BLonNetwork network;
}
