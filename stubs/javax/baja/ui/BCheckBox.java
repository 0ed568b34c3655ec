/* Stand-in of the host framework class javax.baja.ui.BCheckBox: a check box (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCheckBox
    extends BToggleButton
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BCheckBox.class);

    public BCheckBox()
    {
    }

    public BCheckBox(String text)
    {
        super(text);
    }

    public BCheckBox(ToggleCommand command)
    {
        super(command);
    }
}
