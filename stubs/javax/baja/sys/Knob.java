/* Stand-in of the host framework class javax.baja.sys.Knob: the source end of an active link, kept on the source component (plain; only the members this module calls). */
package javax.baja.sys;

public final class Knob
{
    final BLink link;

    Knob(BLink link)
    {
        this.link = link;
    }

    public BLink getLink()
    {
        return link;
    }

    public BComponent getSourceComponent()
    {
        return link.getSourceComponent();
    }

    public Slot getSourceSlot()
    {
        return link.getSourceSlot();
    }

    public String getSourceSlotName()
    {
        return link.getSourceSlotName();
    }

    public BComponent getTargetComponent()
    {
        return link.getTargetComponent();
    }

    public Slot getTargetSlot()
    {
        return link.getTargetSlot();
    }

    public String getTargetSlotName()
    {
        return link.getTargetSlotName();
    }
}
