/* Stand-in of the host framework class javax.baja.util.BNameMap: an immutable map from slot names to display formats (plain; only the members this module calls). */
package javax.baja.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BNameMap extends BSimple
{
    private final Map<String, BFormat> map;

    private BNameMap(Map<String, BFormat> map)
    {
        this.map = map;
    }

    /** A name map with the entries of the map; keys are names, values BFormat (or text made into one). */
    public static BNameMap make(Map map)
    {
        LinkedHashMap<String, BFormat> m = new LinkedHashMap<>();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry e = (Map.Entry)it.next();
            Object v = e.getValue();
            m.put(String.valueOf(e.getKey()), v instanceof BFormat ? (BFormat)v : BFormat.make(String.valueOf(v)));
        }
        return new BNameMap(Collections.unmodifiableMap(m));
    }

    /** The names that have an entry. */
    public String[] list()
    {
        return map.keySet().toArray(new String[0]);
    }

    /** The format for the name, or null. */
    public BFormat get(String name)
    {
        return map.get(name);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BNameMap && map.equals(((BNameMap)o).map);
    }

    @Override
    public int hashCode()
    {
        return map.hashCode();
    }

    @Override
    public String toString()
    {
        return map.toString();
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BNameMap.class);
}
