/* Stand-in of the host framework class javax.baja.ui.event.BMouseEvent: a mouse event at a point of a widget (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BMouseEvent
    extends BWidgetEvent
{
    public static final int MOUSE_PRESSED = 100;
    public static final int MOUSE_RELEASED = 101;
    public static final int MOUSE_ENTERED = 102;
    public static final int MOUSE_EXITED = 103;
    public static final int MOUSE_MOVED = 104;
    public static final int MOUSE_DRAGGED = 105;
    public static final int MOUSE_DRAG_STARTED = 106;
    public static final int MOUSE_PULSED = 107;
    public static final int MOUSE_WHEEL = 108;

    /** Modifier bit: the right button is held down. */
    public static final int BUTTON3_DOWN = 0x04;

    public BMouseEvent()
    {
    }

    public BMouseEvent(int id, BWidget widget, int modifiers, double x, double y, int clickCount, boolean popupTrigger)
    {
        super(id, widget);
        this.modifiers = modifiers;
        this.x = x;
        this.y = y;
        this.clickCount = clickCount;
        this.popupTrigger = popupTrigger;
    }

    public int getModifiers() { return modifiers; }
    /** X in the coordinates of the widget. */
    public double getX() { return x; }
    /** Y in the coordinates of the widget. */
    public double getY() { return y; }
    public boolean isButton3Down() { return (modifiers & BUTTON3_DOWN) != 0; }

    public int getClickCount() { return clickCount; }
    public boolean isPopupTrigger() { return popupTrigger; }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMouseEvent.class);

    private int modifiers;
    private double x;
    private double y;
    private int clickCount;
    private boolean popupTrigger;
}
