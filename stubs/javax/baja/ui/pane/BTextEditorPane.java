/* Stand-in of the host framework class javax.baja.ui.pane.BTextEditorPane: a multi-line text editor in a scroll pane (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

/**
 * The editor is kept as a text field (the child "editor"); the pane's text is the editor's text.
 */
public class BTextEditorPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTextEditorPane.class);

    public BTextEditorPane()
    {
        this(10, 40);
    }

    public BTextEditorPane(int rows, int columns)
    {
        this.rows = rows;
        editor = new BTextField("", columns, true);
        add("editor", editor);
    }

    public BTextField getEditor() { return editor; }

    public String getText() { return editor.getText(); }
    public void setText(String text) { editor.setText(text); }

    private final int rows;
    private final BTextField editor;
}
