/* Stand-in of the host framework class javax.baja.sys.BajaRuntimeException: base unchecked exception of the framework (plain; only the members this module calls). */
package javax.baja.sys;

public class BajaRuntimeException extends RuntimeException
{
    public BajaRuntimeException()
    {
        super();
    }

    public BajaRuntimeException(String msg)
    {
        super(msg);
    }

    public BajaRuntimeException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public BajaRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
