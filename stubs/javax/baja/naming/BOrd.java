/* Stand-in of the host framework class javax.baja.naming.BOrd: an object resolution descriptor, a chain of "scheme:body" queries separated by '|' (plain; only the members this module calls). */
package javax.baja.naming;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.file.BIFile;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.sys.Station;

public final class BOrd extends BSimple
{
    public static final BOrd NULL = new BOrd("null");

    private final String ord;

    private BOrd(String ord)
    {
        this.ord = ord;
    }

    public static BOrd make(String ord)
    {
        if (ord == null)
            return NULL;
        ord = ord.trim();
        return ord.equals("null") ? NULL : new BOrd(ord);
    }

    public boolean isNull()
    {
        return this == NULL || ord.equals("null");
    }

    // ---------------------------------------------------------------- resolution

    /** Resolves the ord with no base; the object it names. */
    public BObject get()
    {
        return resolve(null).get();
    }

    /** Resolves the ord against the base object; the object it names. */
    public BObject get(BObject base)
    {
        return resolve(base).get();
    }

    public OrdTarget resolve()
    {
        return resolve(null);
    }

    /**
     * Runs the queries left to right, each against the result of the one before (the first
     * against the base):
     * <ul>
     * <li>{@code local:} the local host; no object of its own.</li>
     * <li>{@code module://<module>/<path>} the file of the module as a BIFile; the files of this
     *     project's module are the classpath resources ({@code <path>}), other modules have none.</li>
     * <li>{@code station:} the root of the component tree.</li>
     * <li>{@code slot:/a/b} a slot path from the root, {@code slot:a/b} one from the current component.</li>
     * <li>{@code h:<handle>} the mounted component with that handle.</li>
     * <li>{@code bql:select <columns> from <module>:<Type>} a table of the components of that type
     *     at and below the current component.</li>
     * </ul>
     * Throws UnresolvedException when a query names nothing.
     */
    public OrdTarget resolve(BObject base)
    {
        if (isNull())
            throw new UnresolvedException("null ord");
        BObject cur = base;
        Walk walk = null;
        for (String q : split(ord))
        {
            int colon = q.indexOf(':');
            if (colon < 0)
                throw new UnresolvedException("Invalid ord query \"" + q + "\" in " + ord);
            String scheme = q.substring(0, colon).trim();
            String body = q.substring(colon + 1).trim();
            walk = null;
            // This stub handles only these schemes. The real BOrd resolves every scheme that its
            // installed modules register.
            switch (scheme)
            {
                case "local":
                    break;
                case "module":
                    cur = resolveModule(body);
                    break;
                case "station":
                    cur = root(cur);
                    break;
                case "slot":
                    walk = new Walk();
                    cur = resolveSlot(cur, body, walk);
                    break;
                case "h":
                    cur = resolveHandle(body);
                    break;
                case "bql":
                    cur = resolveBql(cur, body);
                    break;
                default:
                    throw new UnresolvedException("Unknown ord scheme \"" + scheme + "\" in " + ord);
            }
        }
        if (cur == null)
            throw new UnresolvedException(ord);
        return target(cur, walk);
    }

    private static List<String> split(String s)
    {
        List<String> out = new ArrayList<>();
        for (String q : s.split("\\|"))
            if (!q.trim().isEmpty())
                out.add(q.trim());
        return out;
    }

    /** What a slot query passed: the last component and the properties walked below it. */
    private static final class Walk
    {
        BComponent comp;
        final List<Property> path = new ArrayList<>();
    }

    private static OrdTarget target(BObject obj, Walk walk)
    {
        if (obj instanceof BComponent)
            return new OrdTarget(obj, (BComponent)obj, new Property[0]);
        if (walk != null && walk.comp != null)
            return new OrdTarget(obj, walk.comp, walk.path.toArray(new Property[0]));
        List<Property> path = new ArrayList<>();
        BComplex c = obj instanceof BComplex ? (BComplex)obj : null;
        while (c != null && !(c instanceof BComponent))
        {
            Property p = c.getPropertyInParent();
            if (p == null)
                break;
            path.add(0, p);
            c = c.getParent();
        }
        if (!(c instanceof BComponent))
            return new OrdTarget(obj, null, new Property[0]);
        return new OrdTarget(obj, (BComponent)c, path.toArray(new Property[0]));
    }

    // ---------------------------------------------------------------- module files

    /**
     * The module whose files are on the classpath: this project's own module. The stand-in
     * holds no files of any other module.
     */
    private static final String CLASSPATH_MODULE = "lonhoneywellAXWizards";

    private BObject resolveModule(String body)
    {
        String s = body;
        while (s.startsWith("/"))
            s = s.substring(1);
        int slash = s.indexOf('/');
        if (slash < 0)
            throw new UnresolvedException("No file path in " + ord);
        String module = s.substring(0, slash);
        String path = s.substring(slash + 1);
        // Here only this project's module has files. The real module scheme reaches the files of
        // any installed module.
        if (!module.equals(CLASSPATH_MODULE))
            throw new UnresolvedException("Module not found: " + module + " (" + ord + ")");
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null)
            cl = BOrd.class.getClassLoader();
        URL url = cl == null ? ClassLoader.getSystemResource(path) : cl.getResource(path);
        if (url == null)
            throw new UnresolvedException("No such module file: " + ord);
        return new ModuleFile(path, url);
    }

    /** A file of a module: a resource on the classpath. */
    private static final class ModuleFile extends BObject implements BIFile
    {
        private final String path;
        private final URL url;

        ModuleFile(String path, URL url)
        {
            this.path = path;
            this.url = url;
        }

        @Override
        public InputStream getInputStream()
            throws IOException
        {
            return url.openStream();
        }

        @Override
        public String toString()
        {
            return path;
        }
    }

    // ---------------------------------------------------------------- component space

    /** The top of the tree the object is in, or the station root when there is no object. */
    private static BObject root(BObject cur)
    {
        if (cur instanceof BComplex)
        {
            BComplex c = (BComplex)cur;
            while (c.getParent() != null)
                c = c.getParent();
            return c;
        }
        BObject r = Station.getRoot();
        if (r == null)
            throw new UnresolvedException("No station");
        return r;
    }

    private BObject resolveSlot(BObject cur, String body, Walk walk)
    {
        String path = body;
        if (path.startsWith("/") || cur == null)
            cur = root(cur);
        startWalk(cur, walk);
        for (String name : path.split("/"))
        {
            if (name.isEmpty() || name.equals("."))
                continue;
            if (!(cur instanceof BComplex))
                throw new UnresolvedException(ord);
            BComplex c = (BComplex)cur;
            if (name.equals(".."))
            {
                cur = c.getParent();
                if (cur == null)
                    throw new UnresolvedException(ord);
                startWalk(cur, walk);
                continue;
            }
            Property p = c.getProperty(unescape(name));
            if (p == null)
                throw new UnresolvedException(ord);
            cur = c.get(p);
            if (cur instanceof BComponent)
            {
                walk.comp = (BComponent)cur;
                walk.path.clear();
            }
            else
            {
                walk.path.add(p);
            }
        }
        return cur;
    }

    /** Sets the walk to start at the object: its component and the properties from there to it. */
    private static void startWalk(BObject start, Walk walk)
    {
        OrdTarget t = target(start, null);
        walk.comp = t.getComponent();
        walk.path.clear();
        for (Property p : t.getPropertyPathInComponent())
            walk.path.add(p);
    }

    /** Undoes the "$xx" hex escapes of slot path names. */
    private static String unescape(String s)
    {
        if (s.indexOf('$') < 0)
            return s;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (ch == '$' && i + 2 < s.length())
            {
                try
                {
                    sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                }
                catch (NumberFormatException e)
                {
                    // not an escape; keep the '$'
                }
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    private BObject resolveHandle(String handle)
    {
        BObject found = Station.lookup(handle);
        if (found == null)
            throw new UnresolvedException(ord);
        return found;
    }

    // ---------------------------------------------------------------- bql

    private static final Pattern SELECT = Pattern.compile("\\s*select\\s+(.+?)\\s+from\\s+(\\S+)\\s*", Pattern.CASE_INSENSITIVE);

    private BObject resolveBql(BObject cur, String body)
    {
        // This stub understands only "select ... from ..." with no where clause. Real BQL can also
        // filter the rows.
        Matcher m = SELECT.matcher(body);
        if (!m.matches())
            throw new UnresolvedException("Unsupported BQL query: " + body);
        if (!(cur instanceof BComponent))
            throw new UnresolvedException("BQL query needs a component: " + ord);
        String[] cols = m.group(1).split(",");
        for (int i = 0; i < cols.length; i++)
            cols[i] = cols[i].trim();
        String typeSpec = m.group(2);
        List<BComponent> rows = new ArrayList<>();
        collect((BComponent)cur, typeSpec, rows);
        return new BqlTable(cols, rows);
    }

    private static void collect(BComponent c, String typeSpec, List<BComponent> out)
    {
        if (isType(c, typeSpec))
            out.add(c);
        for (BComponent k : c.getChildComponents())
            collect(k, typeSpec, out);
    }

    private static boolean isType(BComponent c, String typeSpec)
    {
        for (Type t = c.getType(); t != null; t = t.getSuperType())
            if (t.getTypeSpec().toString().equals(typeSpec))
                return true;
        return false;
    }

    /** Result of a BQL select: one row per component, one column per selected name. */
    private static final class BqlTable extends BObject implements BITable, ColumnList
    {
        private final BqlColumn[] columns;
        private final List<BComponent> rows;

        BqlTable(String[] names, List<BComponent> rows)
        {
            columns = new BqlColumn[names.length];
            for (int i = 0; i < names.length; i++)
                columns[i] = new BqlColumn(names[i]);
            this.rows = rows;
        }

        @Override
        public ColumnList getColumns()
        {
            return this;
        }

        @Override
        public Column get(int index)
        {
            return columns[index];
        }

        @Override
        public int size()
        {
            return rows.size();
        }

        @Override
        public Object get(int row, Column column)
        {
            BComponent c = rows.get(row);
            String name = column.getName();
            if (name.equals("navOrd"))
                return c.getNavOrd();
            return c.get(name);
        }
    }

    private static final class BqlColumn implements Column
    {
        private final String name;

        BqlColumn(String name)
        {
            this.name = name;
        }

        @Override
        public String getName()
        {
            return name;
        }
    }

    // ---------------------------------------------------------------- value

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BOrd && ord.equals(((BOrd)o).ord);
    }

    @Override
    public int hashCode()
    {
        return ord.hashCode();
    }

    @Override
    public String encodeToString() throws IOException
    {
        return ord;
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        return make(s);
    }

    @Override
    public String toString()
    {
        return ord;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BOrd.class);
}
