/* Stand-in of the host framework class javax.baja.ui.pane.BPane: the base of layout panes; children keep the bounds set on them, nothing is laid out or drawn (plain; only the members this module calls). */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BPane
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPane.class);

    public BPane()
    {
    }
}
