/* Stand-in of the host framework class javax.baja.ui.pane.BEdgePane: a pane with top, bottom, left, right and center widgets (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * The parts are the child widgets "top", "bottom", "left", "right" and "center".
 */
public class BEdgePane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BEdgePane.class);

    public BEdgePane()
    {
    }

    public BEdgePane(BWidget top, BWidget bottom, BWidget left, BWidget right, BWidget center)
    {
        setTop(top);
        setBottom(bottom);
        setLeft(left);
        setRight(right);
        setCenter(center);
    }

    public BWidget getTop() { return getChildWidget("top"); }
    public void setTop(BWidget w) { setChildWidget("top", w); }

    public BWidget getBottom() { return getChildWidget("bottom"); }
    public void setBottom(BWidget w) { setChildWidget("bottom", w); }

    public BWidget getLeft() { return getChildWidget("left"); }
    public void setLeft(BWidget w) { setChildWidget("left", w); }

    public BWidget getRight() { return getChildWidget("right"); }
    public void setRight(BWidget w) { setChildWidget("right", w); }

    public void setCenter(BWidget w) { setChildWidget("center", w); }
}
