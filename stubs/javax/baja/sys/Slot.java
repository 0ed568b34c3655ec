/* Stand-in of the host framework class javax.baja.sys.Slot: a named member of a complex (property, action or topic) (plain; only the members this module calls). */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Slot
{
    String name;
    final int defaultFlags;
    BFacets facets;                  // of a dynamic slot: follows BComponent.setFacets
    final Class<?> declaringClass;   // class whose static initializer made a frozen slot; null if dynamic
    final boolean dynamic;

    Slot(String name, int flags, BFacets facets, Class<?> declaringClass, boolean dynamic)
    {
        this.name = name;
        this.defaultFlags = flags;
        this.facets = facets == null ? BFacets.NULL : facets;
        this.declaringClass = declaringClass;
        this.dynamic = dynamic;
    }

    public String getName()
    {
        if (name == null && declaringClass != null)
            resolveName();
        return name;
    }

    /** Frozen slots take the name of the static field that holds them. */
    private void resolveName()
    {
        for (Class<?> c = declaringClass; c != null && name == null; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType()))
                    continue;
                try
                {
                    f.setAccessible(true);
                    if (f.get(null) == this)
                    {
                        name = f.getName();
                        return;
                    }
                }
                catch (Exception e)
                {
                    // not readable: skip
                }
            }
        }
    }

    public String getDisplayName(Context cx)
    {
        return getName();
    }

    public int getFlags()
    {
        return defaultFlags;
    }

    public BFacets getFacets()
    {
        return facets;
    }

    public boolean isFrozen()
    {
        return !dynamic;
    }

    public boolean isDynamic()
    {
        return dynamic;
    }

    public boolean isProperty() { return false; }
    public boolean isAction() { return false; }
    public boolean isTopic() { return false; }

    public Property asProperty() { return (Property)this; }
    public Action asAction() { return (Action)this; }
    @Override
    public String toString()
    {
        return getName();
    }
}
