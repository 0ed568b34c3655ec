/* Stand-in of the host framework class javax.baja.ui.pane.BScrollPane: a pane that scrolls one content widget (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BScrollBarPolicy;

public class BScrollPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BScrollPane.class);

    public BScrollPane()
    {
    }

    public BWidget getContent() { return getChildWidget("content"); }
    public void setContent(BWidget content) { setChildWidget("content", content); }

    /** Sets the policy of both bars. */
    public void setBorderPolicy(BScrollBarPolicy p)
    {
        this.hpolicy = p;
        this.vpolicy = p;
    }

    public void setViewportBackground(BBrush b) { this.viewportBackground = b; }

    private BScrollBarPolicy hpolicy = BScrollBarPolicy.asNeeded;
    private BScrollBarPolicy vpolicy = BScrollBarPolicy.asNeeded;
    private BBrush viewportBackground = BBrush.NULL;
}
