/* Stand-in of the host framework class javax.baja.ui.shape.BPolygon: a polygon shape widget: geometry, fill and stroke as values; nothing is drawn (plain; only the members this module calls). */
package javax.baja.ui.shape;

import javax.baja.gx.BBrush;
import javax.baja.gx.BPolygonGeom;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BPolygon
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPolygon.class);

    public BPolygon()
    {
    }

    public BPolygonGeom getGeom() { return geom; }
    public void setGeom(BPolygonGeom geom) { this.geom = geom; }

    public BBrush getFill() { return fill; }
    public void setFill(BBrush fill) { this.fill = fill; }

    public BBrush getStroke() { return stroke; }
    public void setStroke(BBrush stroke) { this.stroke = stroke; }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" points=").append(geom.size());
    }

    private BPolygonGeom geom = BPolygonGeom.DEFAULT;
    private BBrush fill = BBrush.NULL;
    private BBrush stroke = BBrush.NULL;
}
