/* Stand-in of the host framework class javax.baja.sys.BModule: the module a type belongs to (plain; only the members this module calls). */
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

import javax.baja.util.Lexicon;
import javax.baja.util.Version;

public class BModule extends BObject
{
    private static final Map<String, BModule> modules = new HashMap<>();
    public static final Type TYPE = Sys.loadType(BModule.class);

    private final String name;
    private Lexicon lexicon;

    private BModule(String name)
    {
        this.name = name;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static synchronized BModule make(String name)
    {
        return modules.computeIfAbsent(name, BModule::new);
    }

    /** Module of a class: the project's own packages form one module; stand-in packages map to their host modules. */
    static BModule forClass(Class<?> cls)
    {
        while (cls.isArray())
            cls = cls.getComponentType();
        String m = com.tridium.sys.ModuleRegistry.moduleNameOf(cls.getName());
        return make(m);
    }

    public String getModuleName()
    {
        return name;
    }

    public synchronized Lexicon getLexicon()
    {
        if (lexicon == null)
            lexicon = Lexicon.make(name);
        return lexicon;
    }

    /**
     * Vendor version of the module: system property {@code baja.module.<name>.version},
     * otherwise the version the stand-in models ("4.0.0").
     */
    public Version getVendorVersion()
    {
        // This stub takes the value from a system property or a fixed fallback; the host reports
        // the installed module's own version.
        return new Version(System.getProperty("baja.module." + name + ".version", "4.0.0"));
    }

    @Override
    public String toString()
    {
        return name;
    }
}
