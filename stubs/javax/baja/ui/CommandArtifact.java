/* Stand-in of the host framework class javax.baja.ui.CommandArtifact: what a command leaves for undo and redo (plain; only the members this module calls). */
package javax.baja.ui;

public interface CommandArtifact
{
    void undo() throws Exception;

    void redo() throws Exception;
}
