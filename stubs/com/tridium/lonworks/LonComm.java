/* Stand-in of the transport of the host LON driver: it carries requests to the devices of one network, here the in-memory
   controllers (javax.baja.lonworks.LonController) found by subnet/node (plain; only the members this module calls). */
package com.tridium.lonworks;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.datatypes.BSubnetNode;

public class LonComm
{
    public LonComm(BLonNetwork network)
    {
        this.network = network;
    }

    public BLonNetwork getNetwork()
    {
        return network;
    }

    /** The controller at the address; throws LonException when nothing answers there. */
    public LonController controller(BSubnetNode address)
        throws LonException
    {
        if (address == null) throw new LonException("no address");
        LonController c = LonController.get(address.getSubnetId(), address.getNodeId());
        if (c == null || !c.isOnline())
            throw new LonException("no response from " + address.getSubnetId() + "/" + address.getNodeId());
        return c;
    }

    private final BLonNetwork network;
}
