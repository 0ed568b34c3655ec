/* Stand-in of the host framework class javax.baja.space.Mark: the objects picked for a copy or a drag (plain; only the members this module calls). */
package javax.baja.space;

import javax.baja.sys.BObject;

public class Mark
{
    private final BObject[] values;

    /**
     * This stub holds one value. The real Mark can also hold several.
     */
    public Mark(BObject value)
    {
        values = new BObject[] { value };
    }

    public BObject getValue(int index)
    {
        return values[index];
    }
}
