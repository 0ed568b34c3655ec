/* Stand-in of the host framework class javax.baja.ui.event.BWindowEvent: a window (frame or dialog) is opened or closing (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWindowEvent
    extends BWidgetEvent
{
    public static final int WINDOW_OPENED = 500;
    public static final int WINDOW_CLOSING = 501;
    public static final int WINDOW_CLOSED = 502;

    public BWindowEvent()
    {
    }

    public BWindowEvent(int id, BWidget widget)
    {
        super(id, widget);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWindowEvent.class);
}
