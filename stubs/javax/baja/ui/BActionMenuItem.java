/* Stand-in of the host framework class javax.baja.ui.BActionMenuItem: a menu entry for a command (the type of the items made by BMenu.add(name, Command)) (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BActionMenuItem
    extends BMenuItem
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BActionMenuItem.class);

    public BActionMenuItem()
    {
    }

    public BActionMenuItem(Command command)
    {
        super(command);
    }
}
