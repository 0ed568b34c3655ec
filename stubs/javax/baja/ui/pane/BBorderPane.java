/* Stand-in of the host framework class javax.baja.ui.pane.BBorderPane: a pane around one content widget, with a border, padding and margin, and an optional label (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * The content is the child widget "content", the label (a group box title) the child "label".
 */
public class BBorderPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBorderPane.class);

    public BBorderPane()
    {
    }

    public BBorderPane(BWidget content)
    {
        setContent(content);
    }

    public BBorderPane(BWidget content, BInsets padding)
    {
        setContent(content);
        this.padding = padding;
    }

    public BBorderPane(BWidget content, double top, double right, double bottom, double left)
    {
        this(content, BInsets.make(top, right, bottom, left));
    }

    public BBorderPane(BWidget content, BBorder border)
    {
        setContent(content);
        this.border = border;
    }

    /** A group box: the title is shown as the pane's label. */
    public BBorderPane(BWidget content, String title)
    {
        setContent(content);
        setLabel(new BLabel(title));
    }

    public BBorderPane(BWidget content, BBorder border, BInsets padding)
    {
        setContent(content);
        this.border = border;
        this.padding = padding;
    }

    public BBorderPane(BWidget content, BLabel label)
    {
        setContent(content);
        setLabel(label);
    }

    public BBorderPane(BWidget content, BLabel label, BBorder border)
    {
        setContent(content);
        setLabel(label);
        this.border = border;
    }

    public BWidget getContent() { return getChildWidget("content"); }
    public void setContent(BWidget content) { setChildWidget("content", content); }

    public BLabel getLabel()
    {
        BWidget w = getChildWidget("label");
        return (w instanceof BLabel) ? (BLabel)w : null;
    }

    public void setLabel(BLabel label) { setChildWidget("label", label); }

    public BBorder getBorder() { return border; }
    public void setBorder(BBorder border) { this.border = border; }

    public void setPadding(BInsets padding) { this.padding = padding; }

    public void setMargin(BInsets margin) { this.margin = margin; }

    /** The brush the pane is filled with. */
    public BBrush getFill() { return fill; }
    public void setFill(BBrush fill) { this.fill = fill; }

    private BBorder border = BBorder.none;
    private BInsets padding = BInsets.NULL;
    private BInsets margin = BInsets.NULL;
    private BBrush fill = BBrush.NULL;
}
