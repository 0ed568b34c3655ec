/* Stand-in of the host framework class javax.baja.ui.BFrame: a top-level frame window (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFrame
    extends BWidgetShell
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFrame.class);

    public BFrame()
    {
    }

    public BFrame(String title)
    {
        super(title);
    }

    String kind() { return "frame"; }
}
