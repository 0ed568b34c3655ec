/* Stand-in of the host framework class javax.baja.ui.BButton: a push button (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BButton
    extends BAbstractButton
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BButton.class);

    public BButton()
    {
    }

    public BButton(String text)
    {
        super(text);
    }

    public BButton(Command command)
    {
        setCommand(command);
    }

    public BButton(Command command, boolean useLabel, boolean useIcon)
    {
        setCommand(command, useLabel, useIcon);
    }
}
