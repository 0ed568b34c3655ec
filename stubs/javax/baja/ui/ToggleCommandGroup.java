/* Stand-in of the host framework class javax.baja.ui.ToggleCommandGroup: toggle commands of which only one is selected, as radio buttons (plain; only the members this module calls). */
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class ToggleCommandGroup
{
    public ToggleCommandGroup()
    {
    }

    public void add(ToggleCommand command)
    {
        if (commands.contains(command)) return;
        commands.add(command);
        command.setGroup(this);
        if (command.isSelected()) selected(command);
    }

    public void remove(ToggleCommand command)
    {
        if (commands.remove(command)) command.setGroup(null);
    }

    /** The selected command, or null. */
    public ToggleCommand getSelected()
    {
        for (ToggleCommand c : commands)
            if (c.isSelected()) return c;
        return null;
    }

    /** Called when c becomes selected: the others are deselected. */
    void selected(ToggleCommand c)
    {
        if (busy) return;
        busy = true;
        try
        {
            for (ToggleCommand o : new ArrayList<>(commands))
                if (o != c && o.isSelected()) o.setSelected(false);
        }
        finally
        {
            busy = false;
        }
    }

    private final List<ToggleCommand> commands = new ArrayList<>();
    private boolean busy;
}
