/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BAliasTable: the alias table of a LON device (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAliasTable
    extends BStruct
{
    /** Index of the first alias entry in the device's network variable table. */
    public static final Property aliasOffset = newProperty(0, 0, null);
    public int getAliasOffset() { return getInt(aliasOffset); }
    public void setAliasOffset(int v) { setInt(aliasOffset, v, null); }
    /** Number of alias entries. */
    public static final Property aliasCount = newProperty(0, 0, null);
    public int getAliasCount() { return getInt(aliasCount); }
    public void setAliasCount(int v) { setInt(aliasCount, v, null); }

    public static final Type TYPE = Sys.loadType(BAliasTable.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BAliasTable()
    {
    }
}
