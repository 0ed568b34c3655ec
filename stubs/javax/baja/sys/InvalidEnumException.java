/* Stand-in of the host framework class javax.baja.sys.InvalidEnumException: thrown when an ordinal or tag is not in an enum range (plain; only the members this module calls). */
package javax.baja.sys;

public class InvalidEnumException extends BajaRuntimeException
{
    public InvalidEnumException(String msg)
    {
        super(msg);
    }

    public InvalidEnumException(int ordinal)
    {
        super(String.valueOf(ordinal));
    }
}
