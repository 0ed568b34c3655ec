/* Stand-in of the host framework class javax.baja.control.BControlPoint: a point whose proxy extension ties it to a field of a device (plain; only the members this module calls). */
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BControlPoint extends BComponent
{
    /** The proxy extension; a plain component when the point is not tied to a device. */
    public static final Property proxyExt = newProperty(0, new BComponent(), null);
    public BComponent getProxyExt() { return (BComponent)get(proxyExt); }
    public void setProxyExt(BComponent v) { set(proxyExt, v, null); }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BControlPoint.class);
}
