/* Stand-in of the host framework class javax.baja.sys.BIMixIn: marks a component that is mixed into a parent of another type (plain; only the members this module calls). */
package javax.baja.sys;

public interface BIMixIn extends BInterface
{
    Type TYPE = Sys.loadType(BIMixIn.class);
}
