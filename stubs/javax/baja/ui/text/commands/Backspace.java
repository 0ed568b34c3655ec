/* Stand-in of the host framework class javax.baja.ui.text.commands.Backspace: the editor command that deletes the character before the caret (plain; only the members this module calls). */
package javax.baja.ui.text.commands;

import javax.baja.ui.BTextField;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class Backspace
    extends Command
{
    public Backspace(BTextField field)
    {
        super(field, "Backspace");
        this.field = field;
    }

    public CommandArtifact doInvoke()
    {
        field.backspace();
        return null;
    }

    private final BTextField field;
}
