/* Stand-in of the host framework class javax.baja.ui.BWidget: the base of all widgets; here a plain component that holds its bounds, state and child widgets and raises its events; nothing is drawn (plain; only the members this module calls). */
package javax.baja.ui;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.Point;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BMouseWheelEvent;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Child widgets are the component children that are widgets: a widget added with
 * add(name, widget) is a child widget found again with get(name).
 *
 * Input reaches a widget through handleEvent (the example host and tests act as the user through
 * it, or through the few user methods of the widgets: BAbstractButton.doClick, BTextField.doType,
 * BList.doSelect, BListDropDown.doSelect): the widget's own hook runs first (mousePressed,
 * keyTyped, focusLost, ...), then the event is fired to the subscribers of the widget.
 */
public class BWidget
    extends BComponent
{
    /** Fired with every mouse event handled by the widget. */
    public static final Topic mouseEvent = newTopic(0, null);
    /** Fired with every key event handled by the widget. */
    public static final Topic keyEvent = newTopic(0, null);
    /** Fired when the widget gains or loses the focus. */
    public static final Topic focusEvent = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWidget.class);

    public BWidget()
    {
    }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

    /** The parent when it is a widget, else null. */
    public BWidget getParentWidget()
    {
        BComplex p = getParent();
        return (p instanceof BWidget) ? (BWidget)p : null;
    }

    /** The child widgets in slot order. */
    public BWidget[] getChildWidgets()
    {
        List<BWidget> list = new ArrayList<>();
        BComponent[] kids = getChildComponents();
        if (kids != null)
            for (int i = 0; i < kids.length; i++)
                if (kids[i] instanceof BWidget) list.add((BWidget)kids[i]);
        return list.toArray(new BWidget[list.size()]);
    }

    /** The shell (frame or dialog) this widget is in, or null. */
    public BWidgetShell getShell()
    {
        BWidget w = this;
        while (w != null)
        {
            if (w instanceof BWidgetShell) return (BWidgetShell)w;
            w = w.getParentWidget();
        }
        return null;
    }

    /** Removes every child widget. */
    public void removeAll()
    {
        BWidget[] kids = getChildWidgets();
        for (int i = 0; i < kids.length; i++)
        {
            Property p = kids[i].getPropertyInParent();
            if (p != null) remove(p);
        }
    }

    /**
     * Puts w under name, replacing the child of that name; a null w only removes it.
     * The content/top/center... setters of the panes are made with it.
     */
    protected void setChildWidget(String name, BWidget w)
    {
        if (get(name) != null) remove(name);
        if (w == null) return;
        if (w.getParent() != null && w.getParent() instanceof BComponent && w.getPropertyInParent() != null)
            ((BComponent)w.getParent()).remove(w.getPropertyInParent());
        add(name, w);
    }

    /** The child widget under name, or null. */
    protected BWidget getChildWidget(String name)
    {
        BValue v = get(name);
        return (v instanceof BWidget) ? (BWidget)v : null;
    }

////////////////////////////////////////////////////////////////
// Geometry
////////////////////////////////////////////////////////////////

    public double getX() { return x; }
    public double getY() { return y; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }

    public void setBounds(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setLocation(double x, double y)
    {
        setBounds(x, y, getWidth(), getHeight());
    }

    public void setSize(double width, double height)
    {
        setBounds(getX(), getY(), width, height);
    }

    /** True when (x, y), in this widget's coordinates, is inside it. */
    public boolean contains(double x, double y)
    {
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }

    /** The topmost visible child containing the point (in this widget's coordinates), or null. */
    public BWidget childAt(Point pos)
    {
        BWidget[] kids = getChildWidgets();
        for (int i = kids.length - 1; i >= 0; --i)
        {
            BWidget k = kids[i];
            if (k.isVisible() && k.contains(pos.x - k.getX(), pos.y - k.getY())) return k;
        }
        return null;
    }

    /** Maps pt from this widget's coordinates to the child's; pt is changed and returned. */
    public Point translateToChild(BWidget child, Point pt)
    {
        pt.x -= child.getX();
        pt.y -= child.getY();
        return pt;
    }

    /** Maps pt from the child's coordinates to this widget's; pt is changed and returned. */
    public Point translateFromChild(BWidget child, Point pt)
    {
        pt.x += child.getX();
        pt.y += child.getY();
        return pt;
    }

    public double getPreferredWidth() { return prefWidth; }
    public double getPreferredHeight() { return prefHeight; }

    public void setPreferredSize(double width, double height)
    {
        this.prefWidth = width;
        this.prefHeight = height;
    }

    /** Hook that sets the preferred size; by default it keeps the current one. */
    public void computePreferredSize()
    {
    }

    /** Hook that places the children; by default it leaves them where they are. */
    public void doLayout(BWidget[] children)
    {
    }

    /**
     * Marks the layout stale. The host lays out later, on its own thread; nothing is drawn here,
     * so no layout runs.
     */
    public void relayout()
    {
    }

    /** Nothing is drawn. */
    public void repaint()
    {
    }

////////////////////////////////////////////////////////////////
// State
////////////////////////////////////////////////////////////////

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isFocusTraversable() { return false; }

    /**
     * Gives this widget the focus. The previous focus owner gets focusLost when it is in the same
     * window (the same root widget); focus in other windows is left alone.
     */
    public void requestFocus()
    {
        BWidget old = focusOwner;
        if (old == this) return;
        focusOwner = this;
        if (old != null && root(old) == root(this))
            old.handleEvent(new BFocusEvent(BFocusEvent.FOCUS_LOST, old));
        handleEvent(new BFocusEvent(BFocusEvent.FOCUS_GAINED, this));
    }

    private static BWidget root(BWidget w)
    {
        while (w.getParentWidget() != null) w = w.getParentWidget();
        return w;
    }

    /** Sets the cursor shown over the widget and returns the one it had. */
    public MouseCursor setMouseCursor(MouseCursor c)
    {
        // Nothing is drawn in this stub, so the cursor is only stored and returned, unlike the
        // host, where it shows over the widget.
        MouseCursor old = this.mouseCursor;
        this.mouseCursor = c;
        return old;
    }

////////////////////////////////////////////////////////////////
// Input
////////////////////////////////////////////////////////////////

    /**
     * Delivers an input event as the host does: the matching hook of this widget runs, then the
     * event is fired to the widget's subscribers. Mouse and key events are ignored while the
     * widget is disabled.
     */
    public void handleEvent(BWidgetEvent e)
    {
        if (e instanceof BMouseWheelEvent)
        {
            if (!isEnabled()) return;
            mouseWheel((BMouseWheelEvent)e);
            fireMouseEvent((BMouseEvent)e);
        }
        else if (e instanceof BMouseEvent)
        {
            if (!isEnabled()) return;
            BMouseEvent m = (BMouseEvent)e;
            switch (m.getId())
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
            fireMouseEvent(m);
        }
        else if (e instanceof BKeyEvent)
        {
            if (!isEnabled()) return;
            BKeyEvent k = (BKeyEvent)e;
            switch (k.getId())
            {
                case BKeyEvent.KEY_PRESSED: keyPressed(k); break;
                case BKeyEvent.KEY_RELEASED: keyReleased(k); break;
                case BKeyEvent.KEY_TYPED: keyTyped(k); break;
                default: break;
            }
            fireKeyEvent(k);
        }
        else if (e instanceof BFocusEvent)
        {
            BFocusEvent f = (BFocusEvent)e;
            if (f.getId() == BFocusEvent.FOCUS_GAINED)
            {
                focusOwner = this;
                focusGained(f);
            }
            else
            {
                if (focusOwner == this) focusOwner = null;
                focusLost(f);
            }
            fireFocusEvent(f);
        }
    }

    public void fireMouseEvent(BMouseEvent e) { fireWidgetEvent(mouseEvent, e); }
    public void fireKeyEvent(BKeyEvent e) { fireWidgetEvent(keyEvent, e); }
    public void fireFocusEvent(BFocusEvent e) { fireWidgetEvent(focusEvent, e); }

    /** Fires the event on the topic to the subscribers of this widget. */
    protected void fireWidgetEvent(Topic topic, BWidgetEvent e)
    {
        fire(topic, e, null);
    }

    public void mousePressed(BMouseEvent e) {}
    public void mouseReleased(BMouseEvent e) {}
    public void mouseEntered(BMouseEvent e) {}
    public void mouseExited(BMouseEvent e) {}
    public void mouseMoved(BMouseEvent e) {}
    public void mouseDragged(BMouseEvent e) {}
    public void mouseDragStarted(BMouseEvent e) {}
    public void mousePulsed(BMouseEvent e) {}
    public void mouseWheel(BMouseWheelEvent e) {}

    public void keyPressed(BKeyEvent e) {}
    public void keyReleased(BKeyEvent e) {}
    public void keyTyped(BKeyEvent e) {}

    public void focusGained(BFocusEvent e) {}
    public void focusLost(BFocusEvent e) {}

////////////////////////////////////////////////////////////////
// Widget tree print (the "screen" of the stand-in)
////////////////////////////////////////////////////////////////

    /**
     * Prints the widget and its children, one line each, indented by depth:
     * name, type, the state the widget shows (text, selection, items...), and
     * "disabled" / "hidden" flags.
     */
    public static void dumpTree(BWidget w, PrintStream out)
    {
        dump(w, out, 0);
        out.flush();
    }

    /** dumpTree into a string. */
    public static String dumpTree(BWidget w)
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(buf, true, StandardCharsets.UTF_8);
        dumpTree(w, ps);
        return buf.toString(StandardCharsets.UTF_8);
    }

    private static void dump(BWidget w, PrintStream out, int depth)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        String name = w.getName();
        sb.append(name == null ? "(root)" : name).append(" : ");
        Type t = w.getType();
        sb.append(t != null ? t.getTypeName() : w.getClass().getSimpleName());
        int len = sb.length();
        w.dumpState(sb);
        if (sb.length() > len && sb.charAt(len) != ' ') sb.insert(len, ' ');
        if (!w.isEnabled()) sb.append(" disabled");
        if (!w.isVisible()) sb.append(" hidden");
        out.println(sb);
        BWidget[] kids = w.getChildWidgets();
        for (int i = 0; i < kids.length; i++)
            dump(kids[i], out, depth + 1);
    }

    /** Appends what the widget shows to a tree line; e.g. BLabel appends text="...". */
    protected void dumpState(StringBuilder sb)
    {
    }

    /** Quotes a text for the tree print. */
    protected static String quote(String s)
    {
        if (s == null) return "null";
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private double x;
    private double y;
    private double width;
    private double height;
    private double prefWidth;
    private double prefHeight;
    private boolean enabled = true;
    private boolean visible = true;
    private MouseCursor mouseCursor;

    private static BWidget focusOwner;
}
