/* Stand-in of the host framework class javax.baja.sys.BLink: a link from a source slot to a slot of the component that holds it (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.naming.BOrd;

import com.tridium.sys.Station;

public class BLink extends BStruct
{
    public static final Property sourceOrd = newProperty(0, BOrd.make(""), null);
    public static final Property sourceSlotName = newProperty(0, "", null);
    public static final Property targetSlotName = newProperty(0, "", null);
    public static final Property enabled = newProperty(0, true, null);

    public static final Type TYPE = Sys.loadType(BLink.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** Source given directly (links made by linkTo); otherwise the source ord is resolved. */
    BComponent directSource;
    private Knob knob;
    private BComponent activeSource;

    public BLink()
    {
    }

    public BLink(BOrd sourceOrd, String sourceSlotName, String targetSlotName, boolean enabled)
    {
        setSourceOrd(sourceOrd);
        setString(BLink.sourceSlotName, sourceSlotName, null);
        setString(BLink.targetSlotName, targetSlotName, null);
        setBoolean(BLink.enabled, enabled, null);
    }

    public BOrd getSourceOrd()
    {
        return (BOrd)get(sourceOrd);
    }

    public void setSourceOrd(BOrd ord)
    {
        set(sourceOrd, ord, null);
    }

    public String getSourceSlotName()
    {
        return getString(sourceSlotName);
    }

    public String getTargetSlotName()
    {
        return getString(targetSlotName);
    }

    public boolean getEnabled()
    {
        return getBoolean(enabled);
    }

    public boolean isEnabled()
    {
        return getBoolean(enabled);
    }

    public boolean isActive()
    {
        return knob != null;
    }

    /** The component that holds this link. */
    public BComponent getTargetComponent()
    {
        BComplex p = getParent();
        return p instanceof BComponent ? (BComponent)p : null;
    }

    public Slot getTargetSlot()
    {
        BComponent t = getTargetComponent();
        return t == null ? null : t.getSlot(getTargetSlotName());
    }

    public BComponent getSourceComponent()
    {
        if (activeSource != null)
            return activeSource;
        if (directSource != null)
            return directSource;
        BOrd ord = getSourceOrd();
        return ord == null ? null : Station.resolveComponent(ord.toString());
    }

    public Slot getSourceSlot()
    {
        BComponent s = getSourceComponent();
        return s == null ? null : s.getSlot(getSourceSlotName());
    }

    /** Resolves the source and puts a knob on it; a link whose source is not found stays inactive. */
    public void activate()
    {
        if (knob != null || !getEnabled())
            return;
        BComponent src = getSourceComponent();
        if (src == null || getTargetComponent() == null)
            return;
        activeSource = src;
        knob = new Knob(this);
        src.addKnob(knob, null);
    }

    public void deactivate()
    {
        Knob k = knob;
        BComponent src = activeSource;
        knob = null;
        activeSource = null;
        if (k != null && src != null)
            src.removeKnob(k, null);
    }

    /** Carries a source value or event to the target slot: a property is set, an action is invoked. */
    public void propagate(BValue value)
    {
        BComponent t = getTargetComponent();
        Slot ts = getTargetSlot();
        if (t == null || ts == null)
            return;
        if (ts.isProperty())
        {
            if (value != null)
                t.set(ts.asProperty(), value.newCopy(), null);
        }
        else if (ts.isAction())
        {
            t.invoke(ts.asAction(), value, null);
        }
    }

    void onAddedToTarget(Context cx)
    {
        BComponent t = getTargetComponent();
        if (directSource != null || (t != null && t.isRunning()))
            activate();
    }

    void onRemovedFromTarget(Context cx)
    {
        deactivate();
    }
}
