/* Stand-in of the host framework class javax.baja.ui.BMenuItem: a menu entry that invokes its command (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMenuItem
    extends BAbstractButton
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMenuItem.class);

    public BMenuItem()
    {
    }

    public BMenuItem(String text)
    {
        super(text);
    }

    public BMenuItem(Command command)
    {
        setCommand(command);
    }
}
