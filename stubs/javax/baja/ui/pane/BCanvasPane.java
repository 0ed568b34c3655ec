/* Stand-in of the host framework class javax.baja.ui.pane.BCanvasPane: a pane whose children sit at the bounds given to them, in a view of a set size (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScaleMode;
import javax.baja.ui.enums.BValign;

public class BCanvasPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BCanvasPane.class);

    public BCanvasPane()
    {
    }

    public BSize getViewSize() { return viewSize; }
    public void setViewSize(BSize size) { this.viewSize = size; }

    public BBrush getBackground() { return background; }
    public void setBackground(BBrush background) { this.background = background; }

    public BHalign getHalign() { return halign; }
    public void setHalign(BHalign halign) { this.halign = halign; }

    public BValign getValign() { return valign; }
    public void setValign(BValign valign) { this.valign = valign; }

    public BScaleMode getScale() { return scale; }
    public void setScale(BScaleMode scale) { this.scale = scale; }

    private BBrush background = BBrush.NULL;
    private BSize viewSize = BSize.make(0, 0);
    private BHalign halign = BHalign.left;
    private BValign valign = BValign.top;
    private BScaleMode scale = BScaleMode.none;
}
