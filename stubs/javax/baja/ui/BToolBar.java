/* Stand-in of the host framework class javax.baja.ui.BToolBar: a bar of buttons for commands, by name (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BToolBar
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BToolBar.class);

    public BToolBar()
    {
    }

    /** Adds a button for the command (a toggle button for a ToggleCommand); a null name makes a unique one. */
    public BAbstractButton add(String name, Command command)
    {
        BAbstractButton b;
        if (command instanceof ToggleCommand) b = new BToggleButton((ToggleCommand)command);
        else b = new BButton(command);
        add(name == null ? "button?" : name, b);
        return b;
    }
}
