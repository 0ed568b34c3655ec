/* Stand-in of the host framework class javax.baja.util.Array: a growable list whose trim() gives an array of the element class (plain; only the members this module calls). */
package javax.baja.util;

import java.util.ArrayList;

public class Array
{
    private final Class<?> cls;
    private final ArrayList<Object> list = new ArrayList<>();

    public Array(Class cls)
    {
        this.cls = cls;
    }

    public void add(Object o)
    {
        list.add(o);
    }

    /** Removes the first element equal to o; true if one was removed. */
    public boolean remove(Object o)
    {
        return list.remove(o);
    }

    public boolean contains(Object o)
    {
        return list.contains(o);
    }

    public int size()
    {
        return list.size();
    }

    /** The elements as an array whose component type is the element class. */
    public Object[] trim()
    {
        Object[] a = (Object[])java.lang.reflect.Array.newInstance(cls, list.size());
        return list.toArray(a);
    }
}
