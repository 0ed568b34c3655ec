/* Stand-in of the host framework class javax.baja.sys.BComponentEvent: an event a component sends to its subscribers (plain; only the members this module calls). */
package javax.baja.sys;

public class BComponentEvent extends BObject
{
    public static final int PROPERTY_CHANGED = 0;
    public static final int PROPERTY_ADDED = 1;
    public static final int PROPERTY_REMOVED = 2;
    public static final int PROPERTY_RENAMED = 3;
    public static final int PROPERTY_REORDERED = 4;
    public static final int TOPIC_FIRED = 5;

    public static final Type TYPE = Sys.loadType(BComponentEvent.class);

    private final int id;
    private final BComponent source;
    private final Slot slot;
    private final BValue value;
    private final Context cx;

    public BComponentEvent(int id, BComponent source, Slot slot, BValue value, Context cx)
    {
        this.id = id;
        this.source = source;
        this.slot = slot;
        this.value = value;
        this.cx = cx;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public int getId()
    {
        return id;
    }

    public BComponent getSourceComponent()
    {
        return source;
    }

    public Slot getSlot()
    {
        return slot;
    }

    /** The new value (changed, added), the old value (removed) or the event (topic fired). */
    public BValue getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return "BComponentEvent[" + id + " " + (slot == null ? null : slot.getName()) + "]";
    }
}
