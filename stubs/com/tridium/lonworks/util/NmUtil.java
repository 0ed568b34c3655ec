/* Stand-in of the host framework class com.tridium.lonworks.util.NmUtil: network-management requests to a device by address
   (plain; only the members this module calls). */
package com.tridium.lonworks.util;

import com.tridium.lonworks.LonComm;

import javax.baja.lonworks.LonException;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;

public final class NmUtil
{
    private NmUtil()
    {
    }

    /** The node state the device at the address reports; throws LonException when it does not answer. */
    public static BLonNodeState getDeviceState(LonComm comm, BSubnetNode address, boolean retry)
        throws LonException
    {
        return comm.controller(address).getNodeState();
    }

    /** The net bytes of NV index of the device at the address; throws LonException when it does not answer. */
    public static byte[] fetchNv(LonComm comm, BSubnetNode address, int nvIndex, boolean retry)
        throws LonException
    {
        return comm.controller(address).readNv(nvIndex);
    }

    /** Waits ms milliseconds. */
    public static void wait(int ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
