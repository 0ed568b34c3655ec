/* Stand-in of the host framework class javax.baja.ui.event.BScrollEvent: a scroll bar moved (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScrollEvent
    extends BWidgetEvent
{
    public BScrollEvent()
    {
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BScrollEvent.class);

}
