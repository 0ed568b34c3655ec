/* Stand-in of the host framework class javax.baja.util.BTypeSpec: "module:TypeName" naming of a type (plain; only the members this module calls). */
package javax.baja.util;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTypeSpec extends BSimple
{
    private final String moduleName;
    private final String typeName;

    private BTypeSpec(String moduleName, String typeName)
    {
        this.moduleName = moduleName;
        this.typeName = typeName;
    }

    public static BTypeSpec make(String moduleName, String typeName)
    {
        return new BTypeSpec(moduleName, typeName);
    }

    /** Parses "module:TypeName". */
    private static BTypeSpec parse(String spec)
    {
        int colon = spec.indexOf(':');
        if (colon < 0)
            throw new IllegalArgumentException("Invalid type spec: " + spec);
        return new BTypeSpec(spec.substring(0, colon), spec.substring(colon + 1));
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public String getTypeName()
    {
        return typeName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BTypeSpec))
            return false;
        BTypeSpec t = (BTypeSpec)o;
        return moduleName.equals(t.moduleName) && typeName.equals(t.typeName);
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String encodeToString() throws IOException
    {
        return toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        try
        {
            return parse(s);
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public String toString()
    {
        return moduleName + ':' + typeName;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTypeSpec.class);
}
