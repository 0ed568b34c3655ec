/* Stand-in of the host framework class javax.baja.ui.BDialog: a dialog window, and the static message, error, warning, confirm, open and prompt dialogs; they print their title and message to standard output and return at once (plain; only the members this module calls). */
package javax.baja.ui;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Nobody clicks here, so each static dialog returns at once: with the answer queued beforehand by
 * queueAnswer (first in, first out), else with the default answer — the first button of the set
 * (OK, or YES for YES|NO) and, for prompt, the default text. A queued Integer answers a button
 * dialog (open, confirm), a queued String or null answers a prompt (null = cancelled).
 *
 * Instances are windows: open() prints the title and widget tree and returns at once (the dialog
 * stays open until close()).
 */
public class BDialog
    extends BWidgetShell
{
    public static final int OK = 0x01;
    public static final int CANCEL = 0x02;
    public static final int YES = 0x04;
    public static final int NO = 0x08;
    public static final int YES_NO = YES | NO;

    public static final BImage INFO_ICON = BImage.make(javax.baja.naming.BOrd.make("module://icons/x32/info.png"));
    public static final BImage QUESTION_ICON = BImage.make(javax.baja.naming.BOrd.make("module://icons/x32/question.png"));
    public static final BImage ERROR_ICON = BImage.make(javax.baja.naming.BOrd.make("module://icons/x32/error.png"));

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDialog.class);

////////////////////////////////////////////////////////////////
// Instances
////////////////////////////////////////////////////////////////

    public BDialog()
    {
    }

    public BDialog(BWidget owner, String title, boolean modal)
    {
        super(title);
        this.owner = owner;
        this.modal = modal;
    }

    public BWidget getOwner() { return owner; }
    public void setModal(boolean modal) { this.modal = modal; }

    /** Places the dialog over the middle of its owner (or at 0,0 without one). */
    public void setBoundsCenteredOnOwner()
    {
        double w = getWidth() > 0 ? getWidth() : getPreferredWidth();
        double h = getHeight() > 0 ? getHeight() : getPreferredHeight();
        double x = 0, y = 0;
        if (owner != null)
        {
            x = owner.getX() + (owner.getWidth() - w) / 2;
            y = owner.getY() + (owner.getHeight() - h) / 2;
        }
        setBounds(x, y, w, h);
    }

    /** Sizes the dialog to its preferred size. */
    public void setScreenSizeToPreferredSize()
    {
        setSize(getPreferredWidth(), getPreferredHeight());
    }

    String kind() { return "dialog"; }

    /**
     * Opens the dialog. A modal one returns only when the user is done with it: when the answer queued next is a
     * java.util.function.Consumer, it is taken and acts on the open dialog (as the user would) before open returns.
     */
    @SuppressWarnings("unchecked")
    public void open()
    {
        super.open();
        if (!modal) return;
        Object a;
        synchronized (answers)
        {
            if (!(answers.peekFirst() instanceof java.util.function.Consumer)) return;
            a = answers.removeFirst();
        }
        ((java.util.function.Consumer<BDialog>)a).accept(this);
    }

////////////////////////////////////////////////////////////////
// Answers
////////////////////////////////////////////////////////////////

    /**
     * Queues the answer of the next static dialog: an Integer (OK, YES, NO, CANCEL...) for open
     * and confirm, a String or null for prompt, a Consumer of the dialog for a modal dialog
     * opened with open(). message, error and warning take no answer.
     */
    public static void queueAnswer(Object answer)
    {
        synchronized (answers)
        {
            answers.addLast(answer == null ? NO_TEXT : answer);
        }
    }

    /** Drops the answers queued and not used. */
    public static void clearAnswers()
    {
        synchronized (answers)
        {
            answers.clear();
        }
    }

    private static Object nextAnswer(Object def)
    {
        synchronized (answers)
        {
            if (answers.isEmpty()) return def;
            Object a = answers.removeFirst();
            return a == NO_TEXT ? null : a;
        }
    }

    private static int buttonAnswer(int buttons)
    {
        int def = (buttons & OK) != 0 ? OK : (buttons & YES) != 0 ? YES : (buttons & NO) != 0 ? NO : CANCEL;
        Object a = nextAnswer(Integer.valueOf(def));
        if (!(a instanceof Integer))
            throw new IllegalStateException("queued dialog answer " + a + " is not a button");
        return ((Integer)a).intValue();
    }

    private static void print(String kind, String title, Object content)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(kind).append(']');
        if (title != null) sb.append(' ').append(title).append(':');
        if (content instanceof BWidget)
        {
            System.out.println(sb);
            dumpTree((BWidget)content, System.out);
        }
        else
        {
            sb.append(' ').append(content);
            System.out.println(sb);
        }
    }

    private static String buttonName(int b)
    {
        switch (b)
        {
            case OK: return "OK";
            case CANCEL: return "CANCEL";
            case YES: return "YES";
            case NO: return "NO";
            default: return String.valueOf(b);
        }
    }

////////////////////////////////////////////////////////////////
// Static dialogs
////////////////////////////////////////////////////////////////

    /** Shows content with the given buttons; returns the button chosen. */
    public static int open(BWidget owner, String title, Object content, int buttons, BImage icon)
    {
        // The owner and icon arguments are ignored here; the real BDialog shows the icon beside
        // the content over its owner window.
        print("dialog", title, content);
        int answer = buttonAnswer(buttons);
        System.out.println("[dialog answer] " + buttonName(answer));
        return answer;
    }

    public static int open(BWidget owner, String title, Object content, int buttons)
    {
        return open(owner, title, content, buttons, null);
    }

    public static void message(BWidget owner, Object content)
    {
        message(owner, null, content);
    }

    public static void message(BWidget owner, String title, Object content)
    {
        print("message", title, content);
    }

    public static void error(BWidget owner, Object content)
    {
        error(owner, null, content, null);
    }

    public static void error(BWidget owner, String title, Object content)
    {
        error(owner, title, content, null);
    }

    /** Prints the message and, when given, the exception's stack trace. */
    public static void error(BWidget owner, String title, Object content, Throwable cause)
    {
        print("error", title, content);
        if (cause != null) cause.printStackTrace(System.out);
    }

    public static void warning(BWidget owner, Object content)
    {
        warning(owner, null, content);
    }

    public static void warning(BWidget owner, String title, Object content)
    {
        print("warning", title, content);
    }

    /** A YES/NO question; returns YES or NO. */
    public static int confirm(BWidget owner, Object content)
    {
        return confirm(owner, null, content);
    }

    public static int confirm(BWidget owner, String title, Object content)
    {
        return open(owner, title, content, YES_NO, QUESTION_ICON);
    }

    /** Asks for a text; returns it, or null when cancelled. */
    public static String prompt(BWidget owner, String title, String defaultText, int columns)
    {
        // The columns argument is ignored here; the real prompt uses it to size its text field.
        print("prompt", title, defaultText);
        Object a = nextAnswer(defaultText);
        if (a != null && !(a instanceof String))
            throw new IllegalStateException("queued dialog answer " + a + " is not a text");
        System.out.println("[prompt answer] " + a);
        return (String)a;
    }

    private static final Deque<Object> answers = new ArrayDeque<>();
    private static final Object NO_TEXT = new Object();

    private BWidget owner;
    private boolean modal = true;
}
