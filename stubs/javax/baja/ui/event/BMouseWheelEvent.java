/* Stand-in of the host framework class javax.baja.ui.event.BMouseWheelEvent: a mouse wheel turn (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMouseWheelEvent
    extends BMouseEvent
{
    public BMouseWheelEvent()
    {
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMouseWheelEvent.class);

}
