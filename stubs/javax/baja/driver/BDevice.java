/* Stand-in of the host framework class javax.baja.driver.BDevice: a device under a driver network; a disabled device is not talked to (plain; only the members this module calls). */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDevice extends BComponent
{
    public static final Property enabled = newProperty(0, true, null);
    public boolean getEnabled() { return getBoolean(enabled); }
    public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BDevice.class);
}
