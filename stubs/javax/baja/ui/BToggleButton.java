/* Stand-in of the host framework class javax.baja.ui.BToggleButton: a button with a selected state; the base of check boxes and radio buttons (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * With a ToggleCommand bound (setCommand), the selected state is the command's, so the buttons of
 * a ToggleCommandGroup select one another out. A click toggles the state (a radio button only
 * selects).
 */
public class BToggleButton
    extends BAbstractButton
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BToggleButton.class);

    public BToggleButton()
    {
    }

    public BToggleButton(String text)
    {
        super(text);
    }

    public BToggleButton(String text, boolean selected)
    {
        super(text);
        this.selected = selected;
    }

    public BToggleButton(ToggleCommand command)
    {
        setCommand(command);
    }

    public boolean isSelected()
    {
        Command c = getCommand();
        if (c instanceof ToggleCommand) return ((ToggleCommand)c).isSelected();
        return selected;
    }

    /** Sets the state as the program does: no event. */
    public void setSelected(boolean selected)
    {
        Command c = getCommand();
        if (c instanceof ToggleCommand) ((ToggleCommand)c).setSelected(selected);
        else this.selected = selected;
    }

    /** Alias of isSelected. */
    public boolean getSelected() { return isSelected(); }

    public BBrush getBackground() { return background; }
    public void setBackground(BBrush background) { this.background = background; }

    public void setCommand(Command command, boolean useLabel, boolean useIcon)
    {
        if (command instanceof ToggleCommand && this.selected && !((ToggleCommand)command).isSelected())
            ((ToggleCommand)command).setSelected(true);
        super.setCommand(command, useLabel, useIcon);
    }

    /** A toggle command toggles itself when invoked; without one the button toggles. */
    void clicked()
    {
        if (getCommand() instanceof ToggleCommand) return;
        setSelected(!isSelected());
    }

    protected void dumpState(StringBuilder sb)
    {
        super.dumpState(sb);
        sb.append(" selected=").append(isSelected());
    }

    private boolean selected;
    private BBrush background;
}
