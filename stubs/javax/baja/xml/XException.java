/* Stand-in of the host framework class javax.baja.xml.XException: malformed XML or a missing or bad attribute (plain; only the members this module calls). */
package javax.baja.xml;

public class XException
    extends RuntimeException
{
    public XException(String message)
    {
        super(message);
    }

    public XException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
