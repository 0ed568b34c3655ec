/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BNcProps: the identity of a configuration network variable in its device (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNcProps
    extends BStruct
{
    public static final Property nvIndex = newProperty(0, -1, null);
    public int getNvIndex() { return getInt(nvIndex); }
    public void setNvIndex(int v) { setInt(nvIndex, v, null); }
    /** Standard type index, 0 for a non-standard type. */
    public static final Property snvtType = newProperty(0, 0, null);
    public int getSnvtType() { return getInt(snvtType); }
    public void setSnvtType(int v) { setInt(snvtType, v, null); }
    /** Standard configuration property type index. */
    public static final Property scptIndex = newProperty(0, 0, null);
    public int getScptIndex() { return getInt(scptIndex); }
    public void setScptIndex(int v) { setInt(scptIndex, v, null); }
    public static final Property modifyFlag = newProperty(0, BModifyFlags.DEFAULT, null);
    public BModifyFlags getModifyFlag() { return (BModifyFlags) get(modifyFlag); }
    public void setModifyFlag(BModifyFlags v) { set(modifyFlag, v, null); }
    public static final Property scope = newProperty(0, BLonConfigScope.node, null);
    public BLonConfigScope getScope() { return (BLonConfigScope) get(scope); }
    public void setScope(BLonConfigScope v) { set(scope, v, null); }
    public static final Property select = newProperty(0, "", null);
    public String getSelect() { return getString(select); }
    public void setSelect(String v) { setString(select, v, null); }

    public static final Type TYPE = Sys.loadType(BNcProps.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BNcProps()
    {
    }
}
