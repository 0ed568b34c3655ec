/* Stand-in of the host framework class javax.baja.status.BStatusValue: a value together with its status (plain; only the members this module calls). */
package javax.baja.status;

import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusValue extends BStruct
{
    public static final Property status = newProperty(0, BStatus.ok, null);
    public BStatus getStatus() { return (BStatus)get(status); }

    /**
     * Plain field, not a property slot as in the framework, so newCopy copies it by hand.
     */
    private BValue value;

    public BStatusValue()
    {
    }

    /** A status value with status ok holding the value (a copy of it); a status value is copied as it is. */
    public static BStatusValue make(BObject value)
    {
        if (value instanceof BStatusValue)
            return (BStatusValue)((BStatusValue)value).newCopy();
        BStatusValue sv = new BStatusValue();
        sv.value = value == null ? null : ((BValue)value).newCopy();
        return sv;
    }

    /** The value held; null when there is none. */
    public BValue getValueValue()
    {
        return value;
    }

    @Override
    public BValue newCopy()
    {
        BStatusValue copy = (BStatusValue)super.newCopy();
        copy.value = value == null ? null : value.newCopy();
        return copy;
    }

    @Override
    public String toString()
    {
        return value + " " + getStatus();
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BStatusValue.class);
}
