/* Stand-in of the host framework class javax.baja.ui.BWidgetShell: the base of top-level windows (frames, dialogs): a title and one content widget; opening prints the window (plain; only the members this module calls). */
package javax.baja.ui;

import java.io.PrintStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWindowEvent;

public abstract class BWidgetShell
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWidgetShell.class);

    protected BWidgetShell()
    {
    }

    protected BWidgetShell(String title)
    {
        this.title = title;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public BWidget getContent() { return getChildWidget("content"); }
    public void setContent(BWidget content) { setChildWidget("content", content); }

    /**
     * Opens the window: prints its title and widget tree to standard output (the stand-in's
     * screen) and returns at once.
     */
    public void open()
    {
        open = true;
        lastOpened = this;
        PrintStream out = System.out;
        out.println("[" + kind() + " open] " + title);
        dumpTree(this, out);
    }

    /** Opens the window at the given bounds. */
    public void open(double x, double y, double width, double height)
    {
        setBounds(x, y, width, height);
        open();
    }

    /** Closes the window; closing a closed window does nothing. */
    public void close()
    {
        if (!open) return;
        open = false;
        // This only marks the window closed and prints a line, unlike the host, which takes the
        // window off the screen.
        System.out.println("[" + kind() + " closed] " + title);
    }

    public boolean isOpen() { return open; }

    /** The window opened last (the example host acts on it), or null. */
    public static BWidgetShell getLastOpened() { return lastOpened; }

    private static BWidgetShell lastOpened;

    /** What the user does with the close box: runs windowClosing, which closes by default. */
    public void doCloseWindow()
    {
        windowClosing(new BWindowEvent(BWindowEvent.WINDOW_CLOSING, this));
    }

    /** The user asks to close the window; by default it closes. */
    public void windowClosing(BWindowEvent event)
    {
        close();
    }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" title=").append(quote(title));
        if (open) sb.append(" open");
    }

    String kind() { return "window"; }

    private String title;
    private boolean open;
}
