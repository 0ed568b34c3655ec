/* Stand-in of the host framework class javax.baja.sys.NoSuchSlotException: thrown when a slot name or slot is not found (plain; only the members this module calls). */
package javax.baja.sys;

public class NoSuchSlotException extends BajaRuntimeException
{
    public NoSuchSlotException(String msg)
    {
        super(msg);
    }
}
