/* Stand-in of the host framework class javax.baja.sys.BInterface: base of the object-model interfaces (plain; only the members this module calls). */
package javax.baja.sys;

public interface BInterface
{
    Type getType();
}
