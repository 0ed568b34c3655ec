/* Stand-in of the host framework class javax.baja.ui.event.BWidgetEvent: an event raised by a widget, with an id and the widget it comes from (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * Widgets fire these as the value of their topics; WidgetSubscriber hands them to the hook that
 * matches the event's class and id (ACTION_PERFORMED to actionPerformed, MODIFIED to modified).
 */
public class BWidgetEvent
    extends BStruct
{
    /** A button was invoked, a list item picked or a text committed. */
    public static final int ACTION_PERFORMED = 1;
    /** The value shown by the widget (text, selection, drop-down value, field editor) changed. */
    public static final int MODIFIED = 2;

    public BWidgetEvent()
    {
    }

    public BWidgetEvent(int id, BWidget widget)
    {
        this.id = id;
        this.widget = widget;
    }

    public int getId() { return id; }

    /** The widget that raised the event. */
    public BWidget getWidget() { return widget; }

    public String toString()
    {
        return getClass().getSimpleName() + "(id=" + id + ", widget=" + (widget == null ? "null" : widget.getName()) + ")";
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWidgetEvent.class);

    private int id;
    private BWidget widget;
}
