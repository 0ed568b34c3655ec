/* Stand-in of the host framework class javax.baja.ui.BSeparator: a separator line in a menu, tool bar or pane (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BOrientation;

public class BSeparator
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSeparator.class);

    public BSeparator()
    {
        this(BOrientation.horizontal);
    }

    public BSeparator(BOrientation orientation)
    {
        this.orientation = orientation;
    }

    public BOrientation getOrientation() { return orientation; }

    private final BOrientation orientation;
}
