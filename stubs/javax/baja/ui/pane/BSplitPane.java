/* Stand-in of the host framework class javax.baja.ui.pane.BSplitPane: a pane split in two widgets by a divider (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BOrientation;

/**
 * The two sides are the child widgets "widget1" and "widget2"; the divider position is a
 * percentage of the width (or height).
 */
public class BSplitPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSplitPane.class);

    public BSplitPane()
    {
        this(BOrientation.horizontal, 50);
    }

    public BSplitPane(BOrientation orientation, double dividerPosition)
    {
        this.orientation = orientation;
        this.dividerPosition = dividerPosition;
    }

    public void setWidget1(BWidget w) { setChildWidget("widget1", w); }

    public void setWidget2(BWidget w) { setChildWidget("widget2", w); }

    public void setDividerPosition(double p) { this.dividerPosition = p; }

    public void setDividerWidth(double w) { this.dividerWidth = w; }

    public void setMoveableDivider(boolean b) { this.moveableDivider = b; }

    private final BOrientation orientation;
    private double dividerPosition;
    private double dividerWidth = 4;
    private boolean moveableDivider = true;
}
