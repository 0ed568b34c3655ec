/* Stand-in of the host framework class javax.baja.sys.Sys: type registry and station-wide services (plain; only the members this module calls). */
package javax.baja.sys;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.license.LicenseManager;

public final class Sys
{
    private static final ConcurrentHashMap<Class<?>, Type> types = new ConcurrentHashMap<>();
    private static final LicenseManager licenseManager = new LicenseManager();

    private Sys()
    {
    }

    /**
     * The Type of a class. Its frozen slots are read lazily from the static
     * Property/Action/Topic fields. An array class stands for its component type.
     */
    public static Type loadType(Class<?> cls)
    {
        while (cls.isArray())
            cls = cls.getComponentType();
        Type t = types.get(cls);
        if (t == null)
        {
            t = new Type(cls);
            Type prev = types.putIfAbsent(cls, t);
            if (prev != null)
                t = prev;
        }
        return t;
    }

    public static BModule getModuleForClass(Class<?> cls)
    {
        return BModule.forClass(cls);
    }

    public static boolean isStationStarted()
    {
        return com.tridium.sys.Station.isStarted();
    }

    public static boolean atSteadyState()
    {
        return com.tridium.sys.Station.isSteady();
    }

    public static LicenseManager getLicenseManager()
    {
        return licenseManager;
    }

    /**
     * The user home folder: system property {@code baja.home} , else {@code <java.io.tmpdir>/baja/user}.
     */
    public static File getUserHome()
    {
        String p = System.getProperty("baja.home");
        File f = p != null && !p.isEmpty() ? new File(p) : new File(System.getProperty("java.io.tmpdir"), "baja/user");
        f.mkdirs();
        return f;
    }
}
