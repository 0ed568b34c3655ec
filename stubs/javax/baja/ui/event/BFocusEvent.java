/* Stand-in of the host framework class javax.baja.ui.event.BFocusEvent: a widget gained or lost the keyboard focus (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BFocusEvent
    extends BWidgetEvent
{
    public static final int FOCUS_GAINED = 300;
    public static final int FOCUS_LOST = 301;

    public BFocusEvent()
    {
    }

    public BFocusEvent(int id, BWidget widget)
    {
        super(id, widget);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFocusEvent.class);
}
