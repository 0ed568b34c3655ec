/* Stand-in of the host framework class javax.baja.util.IntHashMap: a map keyed by int (plain; only the members this module calls). */
package javax.baja.util;

import java.util.HashMap;

public class IntHashMap
{
    private final HashMap<Integer, Object> map = new HashMap<>();

    /** Stores the value under the key; returns the value it replaced, or null. */
    public Object put(int key, Object value)
    {
        return map.put(key, value);
    }

    public Object get(int key)
    {
        return map.get(key);
    }

    public int size()
    {
        return map.size();
    }

    /** Copies the values into the array (a new one of the same component type if it is too small). */
    public Object[] toArray(Object[] a)
    {
        return map.values().toArray(a);
    }
}
