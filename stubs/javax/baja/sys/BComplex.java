/* Stand-in of the host framework class javax.baja.sys.BComplex: a value made of slots (properties, actions, topics) (plain; only the members this module calls). */
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.baja.naming.BOrd;

public abstract class BComplex extends BValue
{
    // ---------------------------------------------------------------- slot factories

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /** The class whose static initializer is making a frozen slot. */
    private static Class<?> declaringClass()
    {
        return WALKER.walk((Function<Stream<StackWalker.StackFrame>, Class<?>>)s -> s
            .map(StackWalker.StackFrame::getDeclaringClass)
            .filter(c -> c != BComplex.class)
            .findFirst().orElse(null));
    }

    public static Property newProperty(int flags, BValue def, BFacets facets)
    {
        return new Property(null, flags, def, facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, BValue def)
    {
        return new Property(null, flags, def, null, declaringClass(), false);
    }

    public static Property newProperty(int flags, boolean def, BFacets facets)
    {
        return new Property(null, flags, BBoolean.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, boolean def)
    {
        return new Property(null, flags, BBoolean.make(def), null, declaringClass(), false);
    }

    public static Property newProperty(int flags, int def, BFacets facets)
    {
        return new Property(null, flags, BInteger.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, int def)
    {
        return new Property(null, flags, BInteger.make(def), null, declaringClass(), false);
    }

    public static Property newProperty(int flags, long def, BFacets facets)
    {
        return new Property(null, flags, BLong.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, float def, BFacets facets)
    {
        return new Property(null, flags, BFloat.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, float def)
    {
        return new Property(null, flags, BFloat.make(def), null, declaringClass(), false);
    }

    public static Property newProperty(int flags, double def, BFacets facets)
    {
        return new Property(null, flags, BDouble.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, double def)
    {
        return new Property(null, flags, BDouble.make(def), null, declaringClass(), false);
    }

    public static Property newProperty(int flags, String def, BFacets facets)
    {
        return new Property(null, flags, BString.make(def), facets, declaringClass(), false);
    }

    public static Property newProperty(int flags, String def)
    {
        return new Property(null, flags, BString.make(def), null, declaringClass(), false);
    }

    public static Action newAction(int flags, BFacets facets)
    {
        return new Action(null, flags, null, facets, declaringClass(), false);
    }

    public static Action newAction(int flags, BValue parameterDefault, BFacets facets)
    {
        return new Action(null, flags, parameterDefault, facets, declaringClass(), false);
    }

    public static Topic newTopic(int flags, BFacets facets)
    {
        return new Topic(null, flags, facets, declaringClass(), false);
    }

    // ---------------------------------------------------------------- per instance slot table

    /** One slot of this instance: the slot, its value (properties), its flags and facets. */
    static final class Entry
    {
        Slot slot;
        BValue value;
        int flags;
        BFacets facets;

        Entry(Slot slot, BValue value, int flags, BFacets facets)
        {
            this.slot = slot;
            this.value = value;
            this.flags = flags;
            this.facets = facets;
        }
    }

    BComplex parent;
    Property propInParent;
    private ArrayList<Entry> entries;
    private HashMap<String, Entry> byName;

    final synchronized List<Entry> entries()
    {
        if (entries == null)
        {
            ArrayList<Entry> list = new ArrayList<>();
            HashMap<String, Entry> map = new HashMap<>();
            entries = list;
            byName = map;
            for (Slot s : getType().slots())
            {
                BValue v = null;
                if (s instanceof Property)
                {
                    v = ((Property)s).defaultValue;
                    if (v instanceof BComplex)
                    {
                        BComplex c = (BComplex)((BComplex)v).newCopy();
                        c.parent = this;
                        c.propInParent = (Property)s;
                        v = c;
                    }
                }
                Entry e = new Entry(s, v, s.defaultFlags, s.facets);
                list.add(e);
                map.put(s.getName(), e);
            }
        }
        return entries;
    }

    final Entry entry(Slot s)
    {
        if (s == null)
            return null;
        entries();
        Entry e = byName.get(s.getName());
        // a subclass may override an inherited frozen slot with a same-named one
        if (e != null && (e.slot == s || (s.isFrozen() && e.slot.isFrozen())))
            return e;
        return null;
    }

    final Entry entry(String name)
    {
        entries();
        return byName.get(name);
    }

    final Entry entryOrThrow(Slot s)
    {
        Entry e = entry(s);
        if (e == null)
            throw new NoSuchSlotException(s == null ? "null" : s.getName());
        return e;
    }

    final void addEntry(Entry e, int index)
    {
        entries();
        if (index < 0 || index > entries.size())
            entries.add(e);
        else
            entries.add(index, e);
        byName.put(e.slot.getName(), e);
    }

    final void removeEntry(Entry e)
    {
        entries();
        entries.remove(e);
        byName.remove(e.slot.getName());
    }

    final void renameEntry(Entry e, String newName)
    {
        byName.remove(e.slot.getName());
        e.slot.name = newName;
        byName.put(newName, e);
    }

    final void reorderEntries(List<Entry> order)
    {
        entries.clear();
        entries.addAll(order);
    }

    /** Makes sure the slots of this instance exist. */
    public void loadSlots()
    {
        entries();
    }

    // ---------------------------------------------------------------- tree

    @Override
    public boolean isComplex()
    {
        return true;
    }

    public BComplex getParent()
    {
        return parent;
    }

    public Property getPropertyInParent()
    {
        return propInParent;
    }

    public String getName()
    {
        return propInParent == null ? null : propInParent.getName();
    }

    /** Slot path from the root of the tree, e.g. "slot:/Drivers/LonNetwork/dev". */
    public BOrd getSlotPath()
    {
        return BOrd.make(slotPathString());
    }

    final String slotPathString()
    {
        StringBuilder sb = new StringBuilder();
        for (BComplex c = this; c != null && c.getParent() != null; c = c.getParent())
            sb.insert(0, "/" + c.getName());
        return "slot:" + (sb.length() == 0 ? "/" : sb.toString());
    }

    public String getDisplayName(Context cx)
    {
        if (parent != null && propInParent != null)
            return parent.getDisplayName(propInParent, cx);
        return getType().getDisplayName(cx);
    }

    public String getDisplayName(Slot slot, Context cx)
    {
        // In this stub the display name is only the raw slot name; the framework's BComplex
        // consults display-name data and lexicons before it falls back to the name.
        return slot == null ? null : slot.getName();
    }

    // ---------------------------------------------------------------- slot lookup

    public Slot getSlot(String name)
    {
        Entry e = entry(name);
        return e == null ? null : e.slot;
    }

    public Property getProperty(String name)
    {
        Entry e = entry(name);
        return e != null && e.slot instanceof Property ? (Property)e.slot : null;
    }

    public SlotCursor getSlots()
    {
        return new SlotCursor(this, Slot.class);
    }

    public SlotCursor getProperties()
    {
        return new SlotCursor(this, Property.class);
    }

    public Action[] getActionsArray()
    {
        List<Action> out = new ArrayList<>();
        for (Entry e : new ArrayList<>(entries()))
            if (e.slot instanceof Action)
                out.add((Action)e.slot);
        return out.toArray(new Action[0]);
    }

    public int getFlags(Slot slot)
    {
        return entryOrThrow(slot).flags;
    }

    public BFacets getSlotFacets(Slot slot)
    {
        Entry e = entryOrThrow(slot);
        return e.facets == null ? BFacets.NULL : e.facets;
    }

    // ---------------------------------------------------------------- get

    public BValue get(Property prop)
    {
        return entryOrThrow(prop).value;
    }

    /** The value of the named property, or null when there is no such property. */
    public BValue get(String name)
    {
        Entry e = entry(name);
        return e != null && e.slot instanceof Property ? e.value : null;
    }

    public boolean getBoolean(Property prop)
    {
        return ((BBoolean)get(prop)).getBoolean();
    }

    public int getInt(Property prop)
    {
        return ((BInteger)get(prop)).getInt();
    }

    public long getLong(Property prop)
    {
        return ((BLong)get(prop)).getLong();
    }

    public float getFloat(Property prop)
    {
        return ((BFloat)get(prop)).getFloat();
    }

    public double getDouble(Property prop)
    {
        return ((BDouble)get(prop)).getDouble();
    }

    public String getString(Property prop)
    {
        return ((BString)get(prop)).getString();
    }

    public BEnum getEnum(Property prop)
    {
        return (BEnum)get(prop);
    }

    // ---------------------------------------------------------------- set

    public void set(Property prop, BValue value)
    {
        set(prop, value, null);
    }

    public void set(Property prop, BValue value, Context cx)
    {
        Entry e = entryOrThrow(prop);
        doSet(e, value, cx);
    }

    public void set(String name, BValue value)
    {
        set(name, value, null);
    }

    public void set(String name, BValue value, Context cx)
    {
        Entry e = entry(name);
        if (e == null || !(e.slot instanceof Property))
            throw new NoSuchSlotException(name);
        doSet(e, value, cx);
    }

    void doSet(Entry e, BValue value, Context cx)
    {
        if (value == null)
            throw new NullPointerException("null value for " + e.slot.getName());
        BValue old = e.value;
        if (old == value)
            return;
        if (value instanceof BComplex)
        {
            BComplex c = (BComplex)value;
            if (c.parent != null)
                throw new IllegalStateException("value is already parented: " + c.getName());
        }
        if (old instanceof BComplex)
        {
            BComplex oc = (BComplex)old;
            if (oc instanceof BComponent)
                ((BComponent)oc).leaveTree(cx);
            oc.parent = null;
            oc.propInParent = null;
        }
        e.value = value;
        if (value instanceof BComplex)
        {
            BComplex c = (BComplex)value;
            c.parent = this;
            c.propInParent = (Property)e.slot;
            if (c instanceof BComponent)
                ((BComponent)c).enterTree(cx);
        }
        propertyChanged((Property)e.slot, cx);
    }

    /** A property of this complex changed: the nearest component above hears it. */
    void propertyChanged(Property prop, Context cx)
    {
        BComplex c = this;
        Property p = prop;
        while (c != null && !(c instanceof BComponent))
        {
            p = c.propInParent;
            c = c.parent;
        }
        if (c != null && p != null)
            ((BComponent)c).componentChanged(p, cx);
    }

    public void setBoolean(Property prop, boolean v)
    {
        set(prop, BBoolean.make(v), null);
    }

    public void setBoolean(Property prop, boolean v, Context cx)
    {
        set(prop, BBoolean.make(v), cx);
    }

    public void setInt(Property prop, int v)
    {
        set(prop, BInteger.make(v), null);
    }

    public void setInt(Property prop, int v, Context cx)
    {
        set(prop, BInteger.make(v), cx);
    }

    public void setFloat(Property prop, float v)
    {
        set(prop, BFloat.make(v), null);
    }

    public void setFloat(Property prop, float v, Context cx)
    {
        set(prop, BFloat.make(v), cx);
    }

    public void setDouble(Property prop, double v)
    {
        set(prop, BDouble.make(v), null);
    }

    public void setDouble(Property prop, double v, Context cx)
    {
        set(prop, BDouble.make(v), cx);
    }

    public void setString(Property prop, String v)
    {
        set(prop, BString.make(v), null);
    }

    public void setString(Property prop, String v, Context cx)
    {
        set(prop, BString.make(v), cx);
    }

    // ---------------------------------------------------------------- copy

    /** Deep copy: a new instance with copies of all property values (dynamic ones too) and the same flags and facets. */
    @Override
    public BValue newCopy()
    {
        BComplex copy;
        try
        {
            Constructor<?> c = getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = (BComplex)c.newInstance();
        }
        catch (Exception ex)
        {
            throw new BajaRuntimeException("Cannot copy " + getType(), ex);
        }
        copyInto(copy);
        return copy;
    }

    void copyInto(BComplex copy)
    {
        for (Entry e : new ArrayList<>(entries()))
        {
            if (e.slot.isFrozen())
            {
                Entry ce = copy.entry(e.slot);
                if (ce == null)
                    continue;
                ce.flags = e.flags;
                ce.facets = e.facets;
                if (!(e.slot instanceof Property))
                    continue;
                BValue v = (e.flags & Flags.DEFAULT_ON_CLONE) != 0 ? ((Property)e.slot).defaultValue : e.value;
                copy.copyValue(ce, v);
            }
            else if (e.slot instanceof Property && copy instanceof BComponent)
            {
                Property p = (Property)e.slot;
                Entry ce = new Entry(new Property(p.getName(), p.defaultFlags, p.defaultValue, p.facets, null, true), null, e.flags, e.facets);
                copy.addEntry(ce, -1);
                copy.copyValue(ce, e.value);
            }
        }
    }

    private void copyValue(Entry ce, BValue v)
    {
        if (ce.value instanceof BComplex)
        {
            ((BComplex)ce.value).parent = null;
            ((BComplex)ce.value).propInParent = null;
        }
        if (v instanceof BComplex)
        {
            BComplex c = (BComplex)((BComplex)v).newCopy();
            c.parent = this;
            c.propInParent = (Property)ce.slot;
            ce.value = c;
        }
        else
            ce.value = v;
    }

    @Override
    public String toString(Context cx)
    {
        return getType().getTypeName();
    }
}
