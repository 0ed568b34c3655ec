/* Stand-in of the host framework class javax.baja.sys.Topic: a slot that fires events to subscribers (plain; only the members this module calls). */
package javax.baja.sys;

public class Topic extends Slot
{
    Topic(String name, int flags, BFacets facets, Class<?> declaringClass, boolean dynamic)
    {
        super(name, flags, facets, declaringClass, dynamic);
    }

    @Override
    public boolean isTopic()
    {
        return true;
    }
}
