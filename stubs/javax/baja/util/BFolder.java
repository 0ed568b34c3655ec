/* Stand-in of the host framework class javax.baja.util.BFolder: a plain component that groups other components (plain; only the members this module calls). */
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFolder extends BComponent
{
    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BFolder.class);
}
