/* Stand-in of the host framework class javax.baja.ui.pane.BFlowPane: a pane that lays its children one after another, wrapping (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;

public class BFlowPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFlowPane.class);

    public BFlowPane()
    {
    }

    public void setAlign(BHalign align) { this.align = align; }

    private BHalign align = BHalign.left;
}
