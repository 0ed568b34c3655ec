/* Stand-in of the host framework class javax.baja.sys.BFacets: an immutable map of named values that describe a slot (plain; only the members this module calls). */
package javax.baja.sys;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.data.BIDataValue;

public final class BFacets extends BSimple implements Context
{
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String PRECISION = "precision";
    public static final String UNITS = "units";
    public static final String RANGE = "range";
    public static final String TRUE_TEXT = "trueText";
    public static final String FALSE_TEXT = "falseText";
    public static final String MULTI_LINE = "multiLine";
    public static final String FIELD_WIDTH = "fieldWidth";

    public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
    public static final BFacets DEFAULT = NULL;

    public static final Type TYPE = Sys.loadType(BFacets.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private final LinkedHashMap<String, BObject> map;

    private BFacets(LinkedHashMap<String, BObject> map)
    {
        this.map = map;
    }

    private static BFacets of(LinkedHashMap<String, BObject> m)
    {
        return m.isEmpty() ? NULL : new BFacets(m);
    }

    public static BFacets make(String key, BObject value)
    {
        LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
        if (value != null)
            m.put(key, value);
        return of(m);
    }

    public static BFacets make(String key, boolean value)
    {
        return make(key, BBoolean.make(value));
    }

    public static BFacets make(String k1, BObject v1, String k2, BObject v2)
    {
        return make(new String[] { k1, k2 }, new BObject[] { v1, v2 });
    }

    public static BFacets make(String k1, BObject v1, String k2, BObject v2, String k3, BObject v3)
    {
        return make(new String[] { k1, k2, k3 }, new BObject[] { v1, v2, v3 });
    }

    public static BFacets make(String[] keys, BObject[] values)
    {
        LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++)
            if (values[i] != null)
                m.put(keys[i], values[i]);
        return of(m);
    }

    /** Union of two facet sets; keys of b win. */
    public static BFacets make(BFacets a, BFacets b)
    {
        if (a == null || a.isNull())
            return b == null ? NULL : b;
        if (b == null || b.isNull())
            return a;
        LinkedHashMap<String, BObject> m = new LinkedHashMap<>(a.map);
        m.putAll(b.map);
        return of(m);
    }

    /** A copy of base with one key set (a null value removes the key). */
    public static BFacets make(BFacets base, String key, BObject value)
    {
        LinkedHashMap<String, BObject> m = new LinkedHashMap<>(base == null ? NULL.map : base.map);
        if (value == null)
            m.remove(key);
        else
            m.put(key, value);
        return of(m);
    }

    /** Parses the string form "key=t:value|key=t:value" (t: s string, b boolean, i int, l long, f float, d double). */
    public static BFacets make(String encoded) throws IOException
    {
        return decode(encoded);
    }

    public static BFacets makeBoolean(String trueText, String falseText)
    {
        return make(TRUE_TEXT, BString.make(trueText), FALSE_TEXT, BString.make(falseText));
    }

    public static BFacets makeBoolean(BString trueText, BString falseText)
    {
        return make(TRUE_TEXT, trueText, FALSE_TEXT, falseText);
    }

    public static BFacets make(String[] keys, BIDataValue[] values)
    {
        BObject[] v = new BObject[values.length];
        for (int i = 0; i < v.length; i++)
            v[i] = (BObject)values[i];
        return make(keys, v);
    }

    public boolean isNull()
    {
        return map.isEmpty();
    }

    public String[] list()
    {
        return map.keySet().toArray(new String[0]);
    }

    public BObject get(String key)
    {
        return map.get(key);
    }

    /** Value of a key, or def when the key is missing. */
    public BObject get(String key, BObject def)
    {
        BObject v = map.get(key);
        return v == null ? def : v;
    }

    @Override
    public BObject getFacet(String key)
    {
        return map.get(key);
    }

    /** A facets object is a Context that carries itself. */
    @Override
    public BFacets getFacets()
    {
        return this;
    }

    public String gets(String key, String def)
    {
        BObject v = map.get(key);
        return v == null ? def : text(v);
    }

    public int geti(String key, int def)
    {
        BObject v = map.get(key);
        if (v instanceof BNumber)
            return (int)((BNumber)v).getDouble();
        if (v instanceof BEnum)
            return ((BEnum)v).getOrdinal();
        return def;
    }

    public float getf(String key, float def)
    {
        BObject v = map.get(key);
        return v instanceof BNumber ? (float)((BNumber)v).getDouble() : def;
    }

    public double getd(String key, double def)
    {
        BObject v = map.get(key);
        return v instanceof BNumber ? ((BNumber)v).getDouble() : def;
    }

    public boolean getb(String key, boolean def)
    {
        BObject v = map.get(key);
        return v instanceof BBoolean ? ((BBoolean)v).getBoolean() : def;
    }

    private static String text(BObject v)
    {
        if (v instanceof BString)
            return ((BString)v).getString();
        return v.toString();
    }

    // ---------------------------------------------------------------- string form

    @Override
    public String encodeToString()
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, BObject> e : map.entrySet())
        {
            if (sb.length() > 0)
                sb.append('|');
            BObject v = e.getValue();
            String code;
            String s;
            // Any value type not listed here, such as a BEnumRange given under the range key, is
            // written with the s code and is read back by decode as a BString, so it comes back as
            // a different type; Niagara's BFacets writes such values in their own string forms and
            // reads them back as the same types.
            if (v instanceof BString) { code = "s"; s = ((BString)v).getString(); }
            else if (v instanceof BBoolean) { code = "b"; s = String.valueOf(((BBoolean)v).getBoolean()); }
            else if (v instanceof BInteger) { code = "i"; s = String.valueOf(((BInteger)v).getInt()); }
            else if (v instanceof BLong) { code = "l"; s = String.valueOf(((BLong)v).getLong()); }
            else if (v instanceof BFloat) { code = "f"; s = BFloat.encode(((BFloat)v).getFloat()); }
            else if (v instanceof BDouble) { code = "d"; s = BDouble.encode(((BDouble)v).getDouble()); }
            else { code = "s"; s = v.toString(); }
            sb.append(e.getKey()).append('=').append(code).append(':').append(s);
        }
        return sb.toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        return decode(s);
    }

    private static BFacets decode(String s) throws IOException
    {
        if (s == null)
            throw new IOException("null facets string");
        LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
        if (s.trim().isEmpty())
            return NULL;
        for (String part : s.split("\\|"))
        {
            int eq = part.indexOf('=');
            int colon = eq < 0 ? -1 : part.indexOf(':', eq);
            if (eq <= 0 || colon < 0)
                throw new IOException("Invalid facets: " + s);
            String key = part.substring(0, eq).trim();
            String code = part.substring(eq + 1, colon).trim();
            String val = part.substring(colon + 1);
            BObject v;
            try
            {
                switch (code)
                {
                    case "s": v = BString.make(val); break;
                    case "b": v = BBoolean.make("true".equals(val)); break;
                    case "i": v = BInteger.make(Integer.parseInt(val.trim())); break;
                    case "l": v = BLong.make(Long.parseLong(val.trim())); break;
                    case "f": v = BFloat.make(BFloat.decode(val.trim())); break;
                    case "d": v = BDouble.make(BDouble.decode(val.trim())); break;
                    default: throw new IOException("Unknown facet type '" + code + "' in " + s);
                }
            }
            catch (NumberFormatException e)
            {
                throw new IOException("Invalid facets: " + s, e);
            }
            m.put(key, v);
        }
        return of(m);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BFacets && ((BFacets)o).map.equals(map);
    }

    @Override
    public int hashCode()
    {
        return map.hashCode();
    }

    @Override
    public String toString()
    {
        return "{" + encodeToString() + "}";
    }
}
