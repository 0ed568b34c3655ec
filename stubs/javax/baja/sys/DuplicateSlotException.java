/* Stand-in of the host framework class javax.baja.sys.DuplicateSlotException: thrown when a slot name is already used (plain; only the members this module calls). */
package javax.baja.sys;

public class DuplicateSlotException extends BajaRuntimeException
{
    public DuplicateSlotException(String msg)
    {
        super(msg);
    }
}
