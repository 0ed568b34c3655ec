/* Stand-in of the host framework class javax.baja.ui.UndoManager: the undo history of a widget; only held by reference here (plain; only the members this module calls). */
package javax.baja.ui;

public class UndoManager
{
    public UndoManager()
    {
    }
}
