/* Stand-in of the host framework class javax.baja.ui.CommandEvent: what invoked a command (the widget the user used) (plain; only the members this module calls). */
package javax.baja.ui;

public class CommandEvent
{
    public CommandEvent(Command command, BWidget source)
    {
        this.command = command;
        this.source = source;
    }

    public Command getCommand() { return command; }

    /** The widget (button, menu item) the command was invoked from, or null. */
    public BWidget getSource() { return source; }

    private final Command command;
    private final BWidget source;
}
