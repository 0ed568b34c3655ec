/* Stand-in of the host framework class javax.baja.sys.BEnum: an ordinal with a tag taken from a range (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public abstract class BEnum extends BSimple implements BIDataValue
{
    public abstract int getOrdinal();

    public abstract BEnumRange getRange();

    public String getTag()
    {
        return getRange().getTag(getOrdinal());
    }

    public String getDisplayTag(Context cx)
    {
        return getRange().getDisplayTag(getOrdinal(), cx);
    }

    @Override
    public String encodeToString()
    {
        return getTag();
    }

    @Override
    public String toString(Context cx)
    {
        return getDisplayTag(cx);
    }

    @Override
    public String toString()
    {
        return getTag();
    }
}
