/* Stand-in of the host framework class javax.baja.ui.BTextField: a one-line text editor with a caret; typed keys edit the text (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BWidgetEvent;

/**
 * setText sets the text as the program does (no event; the caret goes to the end). keyTyped
 * inserts the typed character at the caret ('\b' deletes the one before it) and fires
 * textModified (MODIFIED); '\n' fires actionPerformed instead. doType does what the user does.
 */
public class BTextField
    extends BWidget
{
    /** Fired when the user changes the text. */
    public static final Topic textModified = newTopic(0, null);
    /** Fired when the user presses Enter. */
    public static final Topic actionPerformed = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTextField.class);

    public BTextField()
    {
        this("", 20, true);
    }

    public BTextField(String text)
    {
        this(text, 20, true);
    }

    public BTextField(String text, int columns)
    {
        this(text, columns, true);
    }

    public BTextField(String text, int columns, boolean editable)
    {
        this.text = text == null ? "" : text;
        this.caret = this.text.length();
        this.columns = columns;
        this.editable = editable;
    }

    public String getText() { return text; }

    public void setText(String text)
    {
        this.text = text == null ? "" : text;
        this.caret = this.text.length();
    }

    public int getColumns() { return columns; }

    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }

    private int getCaretPosition() { return Math.min(caret, text.length()); }

    public boolean isFocusTraversable() { return true; }

    /** Deletes the character before the caret (what Backspace does). */
    public void backspace()
    {
        int c = getCaretPosition();
        if (c == 0) return;
        text = text.substring(0, c - 1) + text.substring(c);
        caret = c - 1;
    }

    public void keyTyped(BKeyEvent e)
    {
        if (!editable) return;
        char ch = e.getKeyChar();
        if (ch == '\n' || ch == '\r')
        {
            fireWidgetEvent(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
            return;
        }
        if (ch == '\b') backspace();
        else
        {
            int c = getCaretPosition();
            text = text.substring(0, c) + ch + text.substring(c);
            caret = c + 1;
        }
        fireWidgetEvent(textModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this));
    }

    /** Copy, cut and paste only mark the state here; there is no clipboard. */
    public boolean isPasteEnabled() { return pasteEnabled; }
    public void setPasteEnabled(boolean enabled) { this.pasteEnabled = enabled; }

    /** There is no clipboard: nothing is pasted. */
    public CommandArtifact doPaste()
        throws Exception
    {
        return null;
    }

    /**
     * What the user does: clicks into the field, selects all, types text key by key (each key
     * goes through keyTyped, so a subclass's checks run as they do for a user), then leaves the
     * field (focusLost). Nothing happens when the field is disabled or not editable.
     */
    public void doType(String newText)
    {
        if (!isEnabled() || !editable) return;
        requestFocus();
        if (text.length() > 0)
        {
            text = "";
            caret = 0;
            fireWidgetEvent(textModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this));
        }
        for (int i = 0; i < newText.length(); i++)
        {
            char ch = newText.charAt(i);
            handleEvent(new BKeyEvent(BKeyEvent.KEY_TYPED, this, 0, ch));
        }
        handleEvent(new BFocusEvent(BFocusEvent.FOCUS_LOST, this));
    }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" text=").append(quote(getText()));
        if (!editable) sb.append(" readonly");
    }

    private String text;
    private int caret;
    private int columns;
    private boolean editable;
    private boolean pasteEnabled = true;
}
