/* Stand-in of the host framework class javax.baja.ui.Command: an action the user invokes from a button, menu item or tool bar; label and enabled state (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.util.Lexicon;

/**
 * invoke() runs doInvoke when the command is enabled; an exception it throws is printed as an
 * error dialog.
 *
 * A command made from a lexicon and a key base takes its label from the lexicon entry
 * "keyBase.label" (the key base itself when there is no entry).
 */
public class Command
{
    public Command(BWidget owner, String label)
    {
        this.owner = owner;
        this.label = label;
    }

    public Command(BWidget owner, Lexicon lexicon, String keyBase)
    {
        this.owner = owner;
        String l = null;
        if (lexicon != null) l = lexicon.get(keyBase + ".label");
        this.label = (l != null) ? l : keyBase;
    }

    /** A command labelled from the lexicon of the named module. */
    public Command(BWidget owner, String module, String keyBase)
    {
        this(owner, module == null ? null : Lexicon.make(module), keyBase);
    }

    public BWidget getOwner() { return owner; }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** Runs the command as the user would (no source widget). */
    public CommandArtifact invoke()
    {
        return invoke(new CommandEvent(this, null));
    }

    /** Runs doInvoke(event) when enabled; an exception is shown as an error dialog and null returned. */
    public CommandArtifact invoke(CommandEvent event)
    {
        if (!isEnabled()) return null;
        try
        {
            return doInvoke(event);
        }
        catch (Exception e)
        {
            BDialog.error(owner, getLabel(), e.toString(), e);
            return null;
        }
    }

    /** Hook; by default runs doInvoke(). */
    public CommandArtifact doInvoke(CommandEvent event)
        throws Exception
    {
        return doInvoke();
    }

    /** Hook that does the work; by default nothing. */
    public CommandArtifact doInvoke()
        throws Exception
    {
        return null;
    }

    public String toString() { return getClass().getSimpleName() + "(" + label + ")"; }

    private final BWidget owner;
    private String label;
    private boolean enabled = true;
}
