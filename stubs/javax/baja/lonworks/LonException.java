/* Stand-in of the host framework class javax.baja.lonworks.LonException: a failed LON transaction (plain; only the members this module calls). */
package javax.baja.lonworks;

public class LonException
    extends Exception
{
    public LonException()
    {
        super();
    }

    public LonException(String msg)
    {
        super(msg);
    }

    public LonException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
