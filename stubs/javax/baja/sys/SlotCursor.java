/* Stand-in of the host framework class javax.baja.sys.SlotCursor: walks the slots of a complex in order (plain; only the members this module calls). */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public class SlotCursor
{
    private final BComplex owner;
    private final List<BComplex.Entry> entries;
    private int pos = -1;

    SlotCursor(BComplex owner, Class<? extends Slot> kind)
    {
        this.owner = owner;
        this.entries = new ArrayList<>();
        for (BComplex.Entry e : owner.entries())
            if (kind.isInstance(e.slot))
                entries.add(e);
    }

    /** Moves to the next slot; false at the end. */
    public boolean next()
    {
        if (pos < entries.size())
            pos++;
        return pos < entries.size();
    }

    /** Moves to the next property whose value is an instance of the class. */
    public boolean next(Class<?> cls)
    {
        while (next())
            if (cls.isInstance(entries.get(pos).value))
                return true;
        return false;
    }

    /** Moves to the next property whose value is a component. */
    public boolean nextComponent()
    {
        return next(BComponent.class);
    }

    /** Moves to the next property (any value). */
    public boolean nextObject()
    {
        while (next())
            if (entries.get(pos).slot instanceof Property)
                return true;
        return false;
    }

    private BComplex.Entry current()
    {
        if (pos < 0 || pos >= entries.size())
            throw new IllegalStateException("cursor not on a slot");
        return entries.get(pos);
    }

    public Slot slot()
    {
        return current().slot;
    }

    public Property property()
    {
        return (Property)current().slot;
    }

    /** Value of the current property. */
    public BObject get()
    {
        return current().value;
    }

    public int getFlags()
    {
        return current().flags;
    }

    public BComplex getOwner()
    {
        return owner;
    }
}
