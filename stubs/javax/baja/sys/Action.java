/* Stand-in of the host framework class javax.baja.sys.Action: a slot that runs the owner's doX method (plain; only the members this module calls). */
package javax.baja.sys;

public class Action extends Slot
{
    final BValue parameterDefault;
    Action(String name, int flags, BValue parameterDefault, BFacets facets, Class<?> declaringClass, boolean dynamic)
    {
        super(name, flags, facets, declaringClass, dynamic);
        this.parameterDefault = parameterDefault;
    }

    public BValue getParameterDefault()
    {
        return parameterDefault;
    }

    @Override
    public boolean isAction()
    {
        return true;
    }
}
