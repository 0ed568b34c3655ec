/* Stand-in of the host framework class javax.baja.ui.pane.BLabelPane: a labelled pane around one content widget (a tab of a BTabbedPane) (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * The label is the child widget "label", the content the child "content".
 */
public class BLabelPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BLabelPane.class);

    public BLabelPane()
    {
    }

    public BLabelPane(BLabel label, BWidget content)
    {
        setLabel(label);
        setContent(content);
    }

    public BLabel getLabel()
    {
        BWidget w = getChildWidget("label");
        return (w instanceof BLabel) ? (BLabel)w : null;
    }

    public void setLabel(BLabel label) { setChildWidget("label", label); }

    public BWidget getContent() { return getChildWidget("content"); }
    public void setContent(BWidget content) { setChildWidget("content", content); }
}
