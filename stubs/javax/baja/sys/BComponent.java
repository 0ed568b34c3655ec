/* Stand-in of the host framework class javax.baja.sys.BComponent: a complex with dynamic slots, a life cycle in a running station, actions, topics, links and knobs (plain; only the members this module calls). */
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;

import com.tridium.sys.Station;

public class BComponent extends BComplex
{
    public static final Type TYPE = Sys.loadType(BComponent.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    // ---------------------------------------------------------------- state

    private boolean mounted;
    private boolean running;
    private String handle;
    private final List<Knob> knobs = new ArrayList<>();
    final List<Subscriber> subscribers = new ArrayList<>();

    @Override
    public boolean isComponent()
    {
        return true;
    }

    public boolean isMounted()
    {
        return mounted;
    }

    public boolean isRunning()
    {
        return running;
    }

    /** The handle this component got when it was mounted; null while unmounted. */
    public Object getHandle()
    {
        return handle;
    }

    public BOrd getHandleOrd()
    {
        return handle == null ? null : BOrd.make("h:" + handle);
    }

    /**
     * The space this component is mounted in; null while unmounted. The stand-in has one space,
     * the running station, represented by its root component.
     */
    public Object getComponentSpace()
    {
        return mounted ? Station.getRoot() : null;
    }

    public BOrd getNavOrd()
    {
        return BOrd.make("station:|" + slotPathString());
    }

    public Property[] getDynamicPropertiesArray()
    {
        List<Property> out = new ArrayList<>();
        for (Entry e : new ArrayList<>(entries()))
            if (e.slot.isDynamic() && e.slot instanceof Property)
                out.add((Property)e.slot);
        return out.toArray(new Property[0]);
    }

    public BComponent[] getChildComponents()
    {
        List<BComponent> out = new ArrayList<>();
        for (Entry e : new ArrayList<>(entries()))
            if (e.value instanceof BComponent)
                out.add((BComponent)e.value);
        return out.toArray(new BComponent[0]);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getChildren(Class<T> cls)
    {
        List<T> out = new ArrayList<>();
        for (Entry e : new ArrayList<>(entries()))
            if (e.slot instanceof Property && cls.isInstance(e.value))
                out.add((T)e.value);
        return out.toArray((T[])java.lang.reflect.Array.newInstance(cls, out.size()));
    }

    /** Loads the subtree below; in the stand-in everything is always loaded. */
    public void lease()
    {
        loadSlots();
    }

    public void lease(int depth)
    {
        loadSlots();
    }

    public void lease(int depth, long leaseTime)
    {
        loadSlots();
    }

    public String getDisplayNameInParent(Context cx)
    {
        // In this stub this gives only the slot name this component has in its parent; the
        // framework uses the parent's display-name data as well.
        return getName();
    }

    public boolean isParentLegal(BComponent parent)
    {
        return true;
    }

    // ---------------------------------------------------------------- callbacks (overridden by subclasses)

    public void started() throws Exception
    {
    }

    public void stopped() throws Exception
    {
    }

    public void descendantsStarted() throws Exception
    {
    }

    public void stationStarted() throws Exception
    {
    }

    public void changed(Property property, Context cx)
    {
    }

    public void added(Property property, Context cx)
    {
    }

    public void removed(Property property, BValue oldValue, Context cx)
    {
    }

    public void renamed(Property property, String oldName, Context cx)
    {
    }

    public void knobAdded(Knob knob, Context cx)
    {
    }

    public void knobRemoved(Knob knob, Context cx)
    {
    }

    public BValue getActionParameterDefault(Action action)
    {
        return action.getParameterDefault();
    }

    // ---------------------------------------------------------------- dynamic slots

    public Property add(String name, BValue value)
    {
        return add(name, value, 0, null, null);
    }

    public Property add(String name, BValue value, int flags)
    {
        return add(name, value, flags, null, null);
    }

    public Property add(String name, BValue value, int flags, BFacets facets)
    {
        return add(name, value, flags, facets, null);
    }

    public Property add(String name, BValue value, int flags, Context cx)
    {
        return add(name, value, flags, null, cx);
    }

    public Property add(String name, BValue value, Context cx)
    {
        return add(name, value, 0, null, cx);
    }

    /**
     * Adds a dynamic property. A name ending in '?' is made unique by appending a number;
     * a null name is built from the value's type name. A name already used throws
     * DuplicateSlotException.
     */
    public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
    {
        if (value == null)
            throw new NullPointerException("null value");
        if (name == null)
        {
            String tn = value.getType().getTypeName();
            name = Character.toLowerCase(tn.charAt(0)) + tn.substring(1) + "?";
        }
        // This stub does not check whether the name is a legal slot name; the framework's add
        // rejects illegal names with IllegalNameException.
        if (name.endsWith("?"))
        {
            String base = name.substring(0, name.length() - 1);
            name = base;
            for (int i = 1; entry(name) != null; i++)
                name = base + i;
        }
        else if (entry(name) != null)
            throw new DuplicateSlotException(name);
        if (value instanceof BComplex && ((BComplex)value).parent != null)
            throw new IllegalStateException("value is already parented: " + ((BComplex)value).getName());
        if (value instanceof BComponent && !((BComponent)value).isParentLegal(this))
            throw new BajaRuntimeException("Illegal parent " + getType() + " for " + value.getType());
        Property prop = new Property(name, flags, value, facets, null, true);
        Entry e = new Entry(prop, value, flags, facets == null ? BFacets.NULL : facets);
        addEntry(e, -1);
        if (value instanceof BComplex)
        {
            BComplex c = (BComplex)value;
            c.parent = this;
            c.propInParent = prop;
            if (c instanceof BComponent)
                ((BComponent)c).enterTree(cx);
        }
        if (value instanceof BLink)
            ((BLink)value).onAddedToTarget(cx);
        if (mounted)
            added(prop, cx);
        fireEvent(BComponentEvent.PROPERTY_ADDED, prop, value, cx);
        return prop;
    }

    public void remove(String name)
    {
        remove(name, null);
    }

    public void remove(String name, Context cx)
    {
        Entry e = entry(name);
        if (e == null || !(e.slot instanceof Property))
            throw new NoSuchSlotException(name);
        remove((Property)e.slot, cx);
    }

    public void remove(Property prop)
    {
        remove(prop, null);
    }

    /** Removes a dynamic property; removing a frozen one throws. */
    public void remove(Property prop, Context cx)
    {
        Entry e = entryOrThrow(prop);
        if (e.slot.isFrozen())
            throw new BajaRuntimeException("Cannot remove frozen slot " + prop.getName());
        BValue old = e.value;
        if (old instanceof BLink)
            ((BLink)old).onRemovedFromTarget(cx);
        if (old instanceof BComponent)
            ((BComponent)old).leaveTree(cx);
        removeEntry(e);
        if (old instanceof BComplex)
        {
            ((BComplex)old).parent = null;
            ((BComplex)old).propInParent = null;
        }
        if (mounted)
            removed((Property)e.slot, old, cx);
        fireEvent(BComponentEvent.PROPERTY_REMOVED, (Property)e.slot, old, cx);
    }

    public void rename(Property prop, String newName)
    {
        rename(prop, newName, null);
    }

    public void rename(Property prop, String newName, Context cx)
    {
        Entry e = entryOrThrow(prop);
        if (e.slot.isFrozen())
            throw new BajaRuntimeException("Cannot rename frozen slot " + prop.getName());
        String oldName = e.slot.getName();
        if (oldName.equals(newName))
            return;
        if (entry(newName) != null)
            throw new DuplicateSlotException(newName);
        renameEntry(e, newName);
        if (mounted)
            renamed((Property)e.slot, oldName, cx);
        fireEvent(BComponentEvent.PROPERTY_RENAMED, (Property)e.slot, e.value, cx);
    }

    /** New order of the dynamic properties; frozen slots keep their places in front. */
    public void reorder(Property[] dynamicProperties)
    {
        reorder(dynamicProperties, null);
    }

    public void reorder(Property[] dynamicProperties, Context cx)
    {
        List<Entry> all = entries();
        List<Entry> order = new ArrayList<>();
        for (Entry e : all)
            if (e.slot.isFrozen())
                order.add(e);
        for (Property p : dynamicProperties)
        {
            Entry e = entryOrThrow(p);
            if (!e.slot.isFrozen() && !order.contains(e))
                order.add(e);
        }
        for (Entry e : all)
            if (!order.contains(e))
                order.add(e);
        reorderEntries(order);
        fireEvent(BComponentEvent.PROPERTY_REORDERED, null, null, cx);
    }

    public void reorderToTop(Property prop)
    {
        reorderToTop(prop, null);
    }

    public void reorderToTop(Property prop, Context cx)
    {
        List<Property> dyn = dynamicProperties();
        Entry e = entryOrThrow(prop);
        dyn.remove((Property)e.slot);
        dyn.add(0, (Property)e.slot);
        reorder(dyn.toArray(new Property[0]), cx);
    }

    private List<Property> dynamicProperties()
    {
        List<Property> dyn = new ArrayList<>();
        for (Entry x : entries())
            if (!x.slot.isFrozen() && x.slot instanceof Property)
                dyn.add((Property)x.slot);
        return dyn;
    }

    public void setFlags(Slot slot, int flags)
    {
        setFlags(slot, flags, null);
    }

    /**
     * This stub only stores the new flags; the framework also calls the flagsChanged callback and
     * fires a FLAGS_CHANGED component event.
     */
    public void setFlags(Slot slot, int flags, Context cx)
    {
        Entry e = entryOrThrow(slot);
        if (e.flags == flags)
            return;
        e.flags = flags;
    }

    public void setFacets(Slot slot, BFacets facets)
    {
        setFacets(slot, facets, null);
    }

    /** Facets of a dynamic slot; a frozen slot's facets cannot be changed. */
    public void setFacets(Slot slot, BFacets facets, Context cx)
    {
        Entry e = entryOrThrow(slot);
        if (e.slot.isFrozen())
            throw new BajaRuntimeException("Cannot set facets of frozen slot " + slot.getName());
        e.facets = facets == null ? BFacets.NULL : facets;
        e.slot.facets = e.facets;
    }

    // ---------------------------------------------------------------- changes, actions, topics

    /** A property of this component (or of a struct below it) changed. */
    void componentChanged(Property prop, Context cx)
    {
        if (mounted)
            changed(prop, cx);
        fireEvent(BComponentEvent.PROPERTY_CHANGED, prop, get(prop), cx);
        for (Knob k : knobsFor(prop))
            if (k.link.isActive())
                k.link.propagate(get(prop));
    }

    public BValue invoke(Action action, BValue arg)
    {
        return invoke(action, arg, null);
    }

    /**
     * Runs the public method do&lt;ActionName&gt; of this class by reflection. The method may take
     * the argument, the argument and a Context, only a Context, or nothing.
     */
    public BValue invoke(Action action, BValue arg, Context cx)
    {
        Entry e = entryOrThrow(action);
        String n = e.slot.getName();
        String mname = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
        Method m = findDoMethod(getClass(), mname);
        if (m == null)
            throw new BajaRuntimeException("No method " + mname + " on " + getType());
        Object[] args;
        Class<?>[] pt = m.getParameterTypes();
        if (pt.length == 0)
            args = new Object[0];
        else if (pt.length == 1 && Context.class.isAssignableFrom(pt[0]) && !BObject.class.isAssignableFrom(pt[0]))
            args = new Object[] { cx };
        else if (pt.length == 1)
            args = new Object[] { arg };
        else
            args = new Object[] { arg, cx };
        Object ret;
        try
        {
            m.setAccessible(true);
            ret = m.invoke(this, args);
        }
        catch (InvocationTargetException ex)
        {
            Throwable t = ex.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            if (t instanceof Error)
                throw (Error)t;
            throw new BajaRuntimeException(t.toString(), t);
        }
        catch (IllegalAccessException ex)
        {
            throw new BajaRuntimeException(ex.toString(), ex);
        }
        for (Knob k : knobsFor(e.slot))
            if (k.link.isActive())
                k.link.propagate(arg);
        return ret instanceof BValue ? (BValue)ret : null;
    }

    private static Method findDoMethod(Class<?> cls, String name)
    {
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
        {
            Method best = null;
            for (Method m : c.getDeclaredMethods())
            {
                if (!m.getName().equals(name) || m.isBridge())
                    continue;
                if (best == null || m.getParameterCount() > best.getParameterCount())
                    best = m;
            }
            if (best != null)
                return best;
        }
        return null;
    }

    public void fire(Topic topic, BValue event)
    {
        fire(topic, event, null);
    }

    /** Fires a topic: subscribers get a TOPIC_FIRED event, links from the topic propagate the event. */
    public void fire(Topic topic, BValue event, Context cx)
    {
        Entry e = entryOrThrow(topic);
        fireEvent(BComponentEvent.TOPIC_FIRED, e.slot, event, cx);
        for (Knob k : knobsFor(e.slot))
            if (k.link.isActive())
                k.link.propagate(event);
    }

    void fireEvent(int id, Slot slot, BValue value, Context cx)
    {
        List<Subscriber> subs;
        synchronized (subscribers)
        {
            if (subscribers.isEmpty())
                return;
            subs = new ArrayList<>(subscribers);
        }
        BComponentEvent ev = new BComponentEvent(id, this, slot, value, cx);
        for (Subscriber s : subs)
            s.event(ev);
    }

    // ---------------------------------------------------------------- links and knobs

    /** Links whose target is this component (dynamic BLink properties). */
    public BLink[] getLinks()
    {
        return getChildren(BLink.class);
    }

    public BLink[] getLinks(Slot targetSlot)
    {
        List<BLink> out = new ArrayList<>();
        for (BLink l : getLinks())
            if (targetSlot.getName().equals(l.getTargetSlotName()))
                out.add(l);
        return out.toArray(new BLink[0]);
    }

    /** Knobs: the active links that have this component as their source. */
    public Knob[] getKnobs()
    {
        synchronized (knobs)
        {
            return knobs.toArray(new Knob[0]);
        }
    }

    public Knob[] getKnobs(Slot sourceSlot)
    {
        return knobsFor(sourceSlot).toArray(new Knob[0]);
    }

    private List<Knob> knobsFor(Slot slot)
    {
        List<Knob> out = new ArrayList<>();
        synchronized (knobs)
        {
            if (knobs.isEmpty())
                return out;
            for (Knob k : knobs)
                if (slot.getName().equals(k.getSourceSlotName()))
                    out.add(k);
        }
        return out;
    }

    void addKnob(Knob k, Context cx)
    {
        synchronized (knobs)
        {
            knobs.add(k);
        }
        knobAdded(k, cx);
    }

    void removeKnob(Knob k, Context cx)
    {
        boolean had;
        synchronized (knobs)
        {
            had = knobs.remove(k);
        }
        if (had)
            knobRemoved(k, cx);
    }

    /** Makes the link object for a link from source to this component; subclasses may return their own BLink. */
    public BLink makeLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx)
    {
        BOrd ord = source.getHandleOrd();
        if (ord == null)
            ord = BOrd.make("");
        return new BLink(ord, sourceSlot.getName(), targetSlot.getName(), true);
    }

    /** Default rule: properties feed properties or actions, topics and actions feed actions. */
    protected LinkCheck doCheckLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx)
    {
        if (source == this && sourceSlot == targetSlot)
            return LinkCheck.makeInvalid("cannot link a slot to itself");
        if (targetSlot.isTopic())
            return LinkCheck.makeInvalid("target cannot be a topic");
        if (targetSlot.isProperty() && !sourceSlot.isProperty())
            return LinkCheck.makeInvalid("only a property can feed a property");
        if (targetSlot.isProperty() && (getFlags(targetSlot) & Flags.READONLY) != 0)
            return LinkCheck.makeInvalid("target is readonly");
        return LinkCheck.makeValid();
    }

    /** Links the source slot of a component to a slot of this one; the link is added as a dynamic property with the given name. */
    public BLink linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
    {
        BLink link = makeLink(source, sourceSlot, targetSlot, null);
        link.directSource = source;
        add(name == null ? null : name, link, Flags.HIDDEN, null, null);
        return link;
    }

    public BLink linkTo(BComponent source, Slot sourceSlot, Slot targetSlot)
    {
        return linkTo("link?", source, sourceSlot, targetSlot);
    }

    // ---------------------------------------------------------------- life cycle

    /** Called when this component got a parent: mounts and starts it when the parent is mounted and running. */
    void enterTree(Context cx)
    {
        BComponent pc = parentComponent();
        if (pc == null || !pc.mounted)
            return;
        mountTree();
        if (pc.running)
            startTree();
    }

    /** Called before this component leaves its parent: stops and unmounts it. */
    void leaveTree(Context cx)
    {
        if (running)
            stopTree();
        if (mounted)
            unmountTree();
    }

    BComponent parentComponent()
    {
        BComplex p = parent;
        while (p != null && !(p instanceof BComponent))
            p = p.parent;
        return (BComponent)p;
    }

    /** Mounts this subtree: handles are given, links whose source is known are activated. */
    public final void mountTree()
    {
        if (!mounted)
        {
            mounted = true;
            handle = Station.register(this);
        }
        for (BComponent c : getChildComponents())
            c.mountTree();
    }

    final void unmountTree()
    {
        for (BComponent c : getChildComponents())
            c.unmountTree();
        for (BLink l : getLinks())
            l.deactivate();
        if (mounted)
        {
            mounted = false;
            Station.unregister(handle);
            handle = null;
        }
    }

    /** started() on this component, then its children, then descendantsStarted(). */
    public final void startTree()
    {
        if (running)
            return;
        running = true;
        try
        {
            started();
        }
        catch (Exception ex)
        {
            Station.log(this, "started", ex);
        }
        for (BLink l : getLinks())
            l.activate();
        for (BComponent c : getChildComponents())
            c.startTree();
        try
        {
            descendantsStarted();
        }
        catch (Exception ex)
        {
            Station.log(this, "descendantsStarted", ex);
        }
    }

    /** stopped() on the children, then on this component. */
    public final void stopTree()
    {
        if (!running)
            return;
        for (BComponent c : getChildComponents())
            c.stopTree();
        running = false;
        try
        {
            stopped();
        }
        catch (Exception ex)
        {
            Station.log(this, "stopped", ex);
        }
    }
}
