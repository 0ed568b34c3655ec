/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BNvProps: the identity of a network variable in its device (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNvProps
    extends BStruct
{
    public static final Property nvIndex = newProperty(0, -1, null);
    public int getNvIndex() { return getInt(nvIndex); }
    public void setNvIndex(int v) { setInt(nvIndex, v, null); }
    /** Standard type index, 0 for a non-standard type. */
    public static final Property snvtType = newProperty(0, 0, null);
    public int getSnvtType() { return getInt(snvtType); }
    public void setSnvtType(int v) { setInt(snvtType, v, null); }
    public static final Property objectIndex = newProperty(0, 0, null);
    public int getObjectIndex() { return getInt(objectIndex); }
    public void setObjectIndex(int v) { setInt(objectIndex, v, null); }
    public static final Property memberIndex = newProperty(0, 0, null);
    public int getMemberIndex() { return getInt(memberIndex); }
    public void setMemberIndex(int v) { setInt(memberIndex, v, null); }
    /** True if the value is polled rather than sent by the device. */
    public static final Property polled = newProperty(0, false, null);
    public boolean getPolled() { return getBoolean(polled); }
    public void setPolled(boolean v) { setBoolean(polled, v, null); }

    public static final Type TYPE = Sys.loadType(BNvProps.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BNvProps()
    {
    }
}
