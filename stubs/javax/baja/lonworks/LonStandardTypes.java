/* Part of the stand-in of the host LON driver (javax.baja.lonworks): adds the fields of a standard LON type (XUtil.getStandard())
   to a network variable or configuration input declared by type number. */
package javax.baja.lonworks;

import com.tridium.lonworks.xml.XLonInterfaceFile;
import com.tridium.lonworks.xml.XTypeDef;
import com.tridium.lonworks.xml.XUtil;

import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;

final class LonStandardTypes
{
    private LonStandardTypes()
    {
    }

    /** Adds the fields of standard type snvtType to c; an unknown type adds none. */
    static void addFields(BLonComponent c, int snvtType)
    {
        XLonInterfaceFile std = XUtil.getStandard();
        XTypeDef t = std.getType(snvtType);
        if (t != null) t.addFieldsTo(c, std);
    }

    /** Sets the first numeric fields of c, in declaration order, to the given values (no write). */
    static void initFields(BLonComponent c, float[] init)
    {
        SlotCursor cur = c.getProperties();
        int i = 0;
        while (cur.next() && i < init.length)
        {
            Property p = cur.property();
            BObject v = cur.get();
            if (!(v instanceof BLonPrimitive)) continue;
            c.setLonFloat(p.getName(), init[i++], BLonNetwork.lonNoWrite);
        }
    }
}
