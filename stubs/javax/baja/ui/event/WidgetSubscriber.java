/* Stand-in of the host framework class javax.baja.ui.event.WidgetSubscriber: a subscriber that hands the widget events fired by the widgets it is subscribed to over to one hook per kind (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BValue;
import javax.baja.sys.Subscriber;

/**
 * Widgets fire their events as topics (BWidget.fireWidgetEvent); every topic event whose value
 * is a BWidgetEvent goes to the hook that matches its class and id. Other component events are
 * ignored here; subclasses may override event() and call super for the rest.
 */
public class WidgetSubscriber
    extends Subscriber
{
    public WidgetSubscriber()
    {
    }

    public void event(BComponentEvent event)
    {
        BValue v = event.getValue();
        if (v instanceof BWidgetEvent)
            dispatch((BWidgetEvent)v);
    }

    /**
     * Calls the hook for the event.
     */
    public void dispatch(BWidgetEvent e)
    {
        int id = e.getId();
        if (e instanceof BMouseWheelEvent)
        {
            mouseWheel((BMouseWheelEvent)e);
        }
        else if (e instanceof BMouseEvent)
        {
            BMouseEvent m = (BMouseEvent)e;
            switch (id)
            {
                case BMouseEvent.MOUSE_PRESSED: mousePressed(m); break;
                case BMouseEvent.MOUSE_RELEASED: mouseReleased(m); break;
                case BMouseEvent.MOUSE_ENTERED: mouseEntered(m); break;
                case BMouseEvent.MOUSE_EXITED: mouseExited(m); break;
                case BMouseEvent.MOUSE_MOVED: mouseMoved(m); break;
                case BMouseEvent.MOUSE_DRAGGED: mouseDragged(m); break;
                case BMouseEvent.MOUSE_DRAG_STARTED: mouseDragStarted(m); break;
                case BMouseEvent.MOUSE_PULSED: mousePulsed(m); break;
                default: break;
            }
        }
        else if (e instanceof BKeyEvent)
        {
            BKeyEvent k = (BKeyEvent)e;
            switch (id)
            {
                case BKeyEvent.KEY_PRESSED: keyPressed(k); break;
                case BKeyEvent.KEY_RELEASED: keyReleased(k); break;
                case BKeyEvent.KEY_TYPED: keyTyped(k); break;
                default: break;
            }
        }
        else if (e instanceof BFocusEvent)
        {
            if (id == BFocusEvent.FOCUS_GAINED) focusGained((BFocusEvent)e);
            else if (id == BFocusEvent.FOCUS_LOST) focusLost((BFocusEvent)e);
        }
        else if (e instanceof BWindowEvent)
        {
            // no window hooks are used on subscribers
        }
        else if (id == BWidgetEvent.ACTION_PERFORMED)
        {
            actionPerformed(e);
        }
        else if (id == BWidgetEvent.MODIFIED)
        {
            modified(e);
        }
    }

    public void actionPerformed(BWidgetEvent event) {}
    public void modified(BWidgetEvent event) {}

    public void mousePressed(BMouseEvent event) {}
    public void mouseReleased(BMouseEvent event) {}
    public void mouseEntered(BMouseEvent event) {}
    public void mouseExited(BMouseEvent event) {}
    public void mouseMoved(BMouseEvent event) {}
    public void mouseDragged(BMouseEvent event) {}
    public void mouseDragStarted(BMouseEvent event) {}
    public void mousePulsed(BMouseEvent event) {}
    public void mouseWheel(BMouseWheelEvent event) {}

    public void keyPressed(BKeyEvent event) {}
    public void keyReleased(BKeyEvent event) {}
    public void keyTyped(BKeyEvent event) {}

    public void focusGained(BFocusEvent event) {}
    public void focusLost(BFocusEvent event) {}
}
