/* Stand-in of the host framework class javax.baja.workbench.CannotSaveException: raised when a view or field editor cannot turn what the user entered into a value (plain; only the members this module calls). */
package javax.baja.workbench;

public class CannotSaveException
    extends Exception
{
    public CannotSaveException(String message)
    {
        super(message);
    }

    public CannotSaveException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
