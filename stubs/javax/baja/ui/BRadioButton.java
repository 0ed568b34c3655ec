/* Stand-in of the host framework class javax.baja.ui.BRadioButton: a radio button; buttons made on one ToggleCommandGroup select one another out (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A click selects the button (it never deselects it). Made with a group, the button gets a
 * ToggleCommand of that group.
 */
public class BRadioButton
    extends BToggleButton
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRadioButton.class);

    public BRadioButton()
    {
    }

    public BRadioButton(String text)
    {
        super(text);
    }

    public BRadioButton(String text, boolean selected)
    {
        super(text, selected);
    }

    public BRadioButton(ToggleCommand command)
    {
        this(command, command.isSelected(), true);
    }

    public BRadioButton(ToggleCommand command, boolean selected, boolean includeLabel)
    {
        setCommand(command, includeLabel, false);
        if (selected) command.setSelected(true);
    }

    public BRadioButton(ToggleCommandGroup group, String text)
    {
        this(group, text, false);
    }

    public BRadioButton(ToggleCommandGroup group, String text, boolean selected)
    {
        super(text);
        ToggleCommand c = new ToggleCommand(this, text);
        group.add(c);
        setCommand(c, true, false);
        if (selected) c.setSelected(true);
    }

    void clicked()
    {
        if (getCommand() instanceof ToggleCommand) return;
        setSelected(true);
    }
}
