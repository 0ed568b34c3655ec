/* Stand-in of the host framework class javax.baja.lonworks.BLonDeviceFolder: a folder of LON devices under the network
   (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonDeviceFolder
    extends BComponent
{
    public static final Type TYPE = Sys.loadType(BLonDeviceFolder.class);
    public Type getType() { return TYPE; }

    public BLonDeviceFolder()
    {
    }
}
