package com.honeywell.framework.dragdrop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import com.honeywell.framework.StepContainerException;

import javax.baja.space.Mark;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.ui.transfer.TransferContext;
import javax.baja.ui.transfer.TransferEnvelope;

/**
 * Base of every widget a wizard layout can hold: the panes (BPaneBase, BBorderPaneEx) and the
 * bordered control wrappers (BBorderedComponent).
 *
 * The pane life cycle load, unload, save and reset delivers a BPaneEvents (ACTION_LOAD,
 * ACTION_UNLOAD, ACTION_SAVE, ACTION_RESET) to the BAXSubscribers subscribed to the pane's
 * wrappers and nested border panes, walking nested border panes depth first in child order. A
 * subscriber subscribed to several of them is called once per step, with the first of them as the
 * event's widget.
 */
public class BAXComponentBase
    extends BTransferWidget
{
    /**
     * Icon shown for the pane in the wizard's step list.
     */
    public static final Property axIcon = newProperty(0, BIcon.DEFAULT, null);
    public BIcon getAxIcon() { return (BIcon) get(axIcon); }
    public void setAxIcon(BIcon icon) { set(axIcon, icon, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAXComponentBase.class);

    /** Border drawn as for a running wizard. */
    public static final int BORDER_NORMAL = 0;
    /** Border drawn in design mode, marking the widget as movable. */
    public static final int BORDER_DESIGN = 1;
    /** Border drawn for the widget selected in design mode. */
    public static final int BORDER_SELECTED = 2;

    /** One of the BORDER_ constants. */
    int borderMode = BORDER_NORMAL;

    /** BAXSubscribers subscribed to this widget, in subscription order. */
    private final ArrayList axSubscribers = new ArrayList();

    public BAXComponentBase()
    {
    }

    ////////////////////////////////////////////////////////////////
    // Border
    ////////////////////////////////////////////////////////////////

    public void setBorderDesign()
    {
        // Set before repaint so the repaint draws the new border; the other two setters do the
        // same.
        borderMode = BORDER_DESIGN;
        repaint();
    }

    public void setBorderSelected()
    {
        borderMode = BORDER_SELECTED;
        repaint();
    }

    public void setBorderNormal()
    {
        borderMode = BORDER_NORMAL;
        repaint();
    }

    public int getBorderMode()
    {
        return borderMode;
    }

    /**
     * The tree print shows a design or selected border.
     */
    protected void dumpState(StringBuilder sb)
    {
        // BORDER_NORMAL adds nothing to the print.
        if (borderMode == BORDER_DESIGN)
            sb.append(" border=design");
        else if (borderMode == BORDER_SELECTED)
            sb.append(" border=selected");
    }

    ////////////////////////////////////////////////////////////////
    // Subscribers
    ////////////////////////////////////////////////////////////////

    /**
     * Called by BAXSubscriber.subscribe.
     */
    void addAxSubscriber(BAXSubscriber subscriber)
    {
        // A repeated subscribe is ignored, so a control event relayed by a wrapper reaches each
        // subscriber once.
        if (!axSubscribers.contains(subscriber))
            axSubscribers.add(subscriber);
    }

    /**
     * Called by BAXSubscriber.unsubscribe.
     */
    void removeAxSubscriber(BAXSubscriber subscriber)
    {
        // Removing a subscriber that is not listed changes nothing.
        axSubscribers.remove(subscriber);
    }

    /**
     * The BAXSubscribers subscribed to this widget.
     */
    public BAXSubscriber[] getAxSubscribers()
    {
        // A new array each call, so callers may subscribe or unsubscribe while looping over it.
        return (BAXSubscriber[]) axSubscribers.toArray(new BAXSubscriber[axSubscribers.size()]);
    }

    ////////////////////////////////////////////////////////////////
    // Pane life cycle
    ////////////////////////////////////////////////////////////////

    /**
     * The pane is about to be shown.
     */
    public void load() throws StepContainerException
    {
        firePaneEvent(BPaneEvents.ACTION_LOAD);
    }

    /**
     * The pane is being left.
     */
    public void unload() throws StepContainerException
    {
        firePaneEvent(BPaneEvents.ACTION_UNLOAD);
    }

    /**
     * The pane writes its values.
     */
    public void save() throws Exception
    {
        firePaneEvent(BPaneEvents.ACTION_SAVE);
    }

    /**
     * The pane reads its values again.
     */
    public void reset() throws Exception
    {
        firePaneEvent(BPaneEvents.ACTION_RESET);
    }

    /**
     * Checks the values the pane shows; throws when one is out of range. Panes override it and
     * call it when they are left; nothing to check here.
     */
    public void validatePage() throws StepContainerException
    {
    }

    /**
     * Delivers a pane event with the given id to the subscribers of this pane's wrappers and
     * nested border panes. A subscriber that throws is reported and the others still get the
     * event.
     */
    protected void firePaneEvent(int id)
    {
        // LinkedHashMap keeps the order of first discovery, depth first in child order, and holds
        // each subscriber once.
        LinkedHashMap targets = new LinkedHashMap();
        collectPaneSubscribers(this, targets);
        for (Iterator it = targets.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) it.next();
            BAXSubscriber subscriber = (BAXSubscriber) entry.getKey();
            // A new event per subscriber, whose widget is the first wrapper or border pane it was
            // found on.
            BPaneEvents event = new BPaneEvents(id, (BWidget) entry.getValue());
            try
            {
                // Any id other than the four actions delivers nothing.
                switch (id)
                {
                    case BPaneEvents.ACTION_SAVE: subscriber.save(event); break;
                    case BPaneEvents.ACTION_LOAD: subscriber.load(event); break;
                    case BPaneEvents.ACTION_UNLOAD: subscriber.unload(event); break;
                    case BPaneEvents.ACTION_RESET: subscriber.reset(event); break;
                    default: break;
                }
            }
            catch (RuntimeException e)
            {
                // Only runtime exceptions are caught, so the remaining subscribers still get the
                // event; an Error stops the loop.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each subscriber to the first wrapper or border pane it was found on, walking the
     * children of the parent in order and descending into nested border panes.
     */
    private static void collectPaneSubscribers(BWidget parent, Map targets)
    {
        // Only children are visited, so subscribers of the widget this starts from are not called.
        BWidget[] kids = parent.getChildWidgets();
        for (int i = 0; i < kids.length; i++)
        {
            BWidget kid = kids[i];
            // Other children are skipped along with everything inside them.
            if (!(kid instanceof BBorderedComponent) && !(kid instanceof BBorderPaneEx))
                continue;
            BAXSubscriber[] subscribers = ((BAXComponentBase) kid).getAxSubscribers();
            for (int j = 0; j < subscribers.length; j++)
            {
                // A subscriber seen again later keeps its first widget.
                if (!targets.containsKey(subscribers[j]))
                    targets.put(subscribers[j], kid);
            }
            // The border pane's own subscribers are taken before those of its children.
            if (kid instanceof BBorderPaneEx)
                collectPaneSubscribers(kid, targets);
        }
    }

    ////////////////////////////////////////////////////////////////
    // Drag and drop
    ////////////////////////////////////////////////////////////////

    /**
     * The widget itself is what a drag carries.
     */
    public TransferEnvelope getTransferData() throws Exception
    {
        return TransferEnvelope.make(new Mark(this));
    }

    /**
     * A control accepts no drop; panes override this.
     */
    public CommandArtifact insertTransferData(TransferContext tc) throws Exception
    {
        return null;
    }

    /**
     * Moving a widget is done by the pane it is dropped on, so nothing is removed here.
     */
    public CommandArtifact removeTransferData(TransferContext tc) throws Exception
    {
        return null;
    }
}
