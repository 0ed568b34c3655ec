/* Stand-in of the host framework class javax.baja.lonworks.BLocalLonDevice: the station's own node on the LON network
   (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLocalLonDevice
    extends BLonDevice
{
    public static final Type TYPE = Sys.loadType(BLocalLonDevice.class);
    public Type getType() { return TYPE; }

    public BLocalLonDevice()
    {
    }

    /**
     * Starts the local node again with its current device data (after a domain change). The stand-in counts the
     * restarts.
     */
    public void forceStart()
    {
        starts++;
    }

    public int getForceStartCount()
    {
        return starts;
    }

    private int starts;
}
