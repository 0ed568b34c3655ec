/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BConfigProps: where a configuration parameter lives in the device's configuration file and how it may be changed (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BConfigProps
    extends BStruct
{
    /** Byte offset in the configuration file. */
    public static final Property offset = newProperty(0, 0, null);
    public int getOffset() { return getInt(offset); }
    public void setOffset(int v) { setInt(offset, v, null); }
    /** Length in bytes. */
    public static final Property length = newProperty(0, 0, null);
    public int getLength() { return getInt(length); }
    public void setLength(int v) { setInt(length, v, null); }
    public static final Property modifyFlag = newProperty(0, BModifyFlags.DEFAULT, null);
    public BModifyFlags getModifyFlag() { return (BModifyFlags) get(modifyFlag); }
    public void setModifyFlag(BModifyFlags v) { set(modifyFlag, v, null); }
    public static final Property scope = newProperty(0, BLonConfigScope.node, null);
    public BLonConfigScope getScope() { return (BLonConfigScope) get(scope); }
    public void setScope(BLonConfigScope v) { set(scope, v, null); }
    /** Selector of the object or network variable the parameter applies to. */
    public static final Property select = newProperty(0, "", null);
    public String getSelect() { return getString(select); }
    public void setSelect(String v) { setString(select, v, null); }

    public static final Type TYPE = Sys.loadType(BConfigProps.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BConfigProps()
    {
    }
}
