/* Stand-in of the host framework class javax.baja.ui.shape.BRect: a rectangle shape widget: geometry and fill as values; nothing is drawn (plain; only the members this module calls). */
package javax.baja.ui.shape;

import javax.baja.gx.BBrush;
import javax.baja.gx.BRectGeom;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BRect
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRect.class);

    public BRect()
    {
    }

    public BRectGeom getGeom() { return geom; }
    public void setGeom(BRectGeom geom) { this.geom = geom; }

    public BBrush getFill() { return fill; }
    public void setFill(BBrush fill) { this.fill = fill; }

    public BBrush getStroke() { return stroke; }
    public void setStroke(BBrush stroke) { this.stroke = stroke; }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" geom=").append(geom).append(" fill=").append(fill);
    }

    private BRectGeom geom = BRectGeom.DEFAULT;
    private BBrush fill = BBrush.NULL;
    private BBrush stroke = BBrush.NULL;
}
