/* Stand-in of the host framework class javax.baja.ui.ToggleCommand: a command with a selected state; in a ToggleCommandGroup only one is selected (plain; only the members this module calls). */
package javax.baja.ui;


/**
 * Invoking it toggles the state, or selects it when it is in a group. setSelected(true) on a
 * member of a group deselects the others of the group (through their setSelected(false)).
 */
public class ToggleCommand
    extends Command
{
    public ToggleCommand(BWidget owner, String label)
    {
        super(owner, label);
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
        if (selected && group != null) group.selected(this);
    }

    void setGroup(ToggleCommandGroup group) { this.group = group; }

    public CommandArtifact doInvoke()
        throws Exception
    {
        if (group != null) setSelected(true);
        else setSelected(!isSelected());
        return null;
    }

    private boolean selected;
    private ToggleCommandGroup group;
}
