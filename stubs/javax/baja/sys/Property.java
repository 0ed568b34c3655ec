/* Stand-in of the host framework class javax.baja.sys.Property: a slot that stores a value (plain; only the members this module calls). */
package javax.baja.sys;

public class Property extends Slot
{
    final BValue defaultValue;

    Property(String name, int flags, BValue def, BFacets facets, Class<?> declaringClass, boolean dynamic)
    {
        super(name, flags, facets, declaringClass, dynamic);
        this.defaultValue = def;
    }

    public BValue getDefaultValue()
    {
        return defaultValue;
    }

    /** Type of the default value. */
    public Type getType()
    {
        return defaultValue == null ? null : defaultValue.getType();
    }

    @Override
    public boolean isProperty()
    {
        return true;
    }
}
