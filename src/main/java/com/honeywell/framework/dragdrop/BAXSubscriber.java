package com.honeywell.framework.dragdrop;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Widget subscriber of the wizard panes. Besides the widget hooks it has one hook per pane life
 * cycle step (load, unload, save, reset); BAXComponentBase calls them with a BPaneEvents whose id
 * is ACTION_LOAD, ACTION_UNLOAD, ACTION_SAVE or ACTION_RESET. A subscriber subscribed to a bordered
 * wrapper also gets the action events of the wrapper's inner control.
 */
public class BAXSubscriber
    extends WidgetSubscriber
{
    public BAXSubscriber()
    {
    }

    /**
     * Subscribes as any widget subscriber does, and registers with a BAXComponentBase target so
     * that the pane life cycle and the wrapper's control reach this subscriber.
     */
    public void subscribe(BComponent component)
    {
        super.subscribe(component);
        // Any component can be subscribed; only a BAXComponentBase also adds this subscriber to
        // its list.
        if (component instanceof BAXComponentBase)
            ((BAXComponentBase)component).addAxSubscriber(this);
    }

    public void unsubscribe(BComponent component)
    {
        super.unsubscribe(component);
        if (component instanceof BAXComponentBase)
            ((BAXComponentBase)component).removeAxSubscriber(this);
    }

    /**
     * True when this subscriber is subscribed to the widget itself or to a widget inside it. A
     * wrapper does not pass its control's events on to such a subscriber, since it gets them
     * first hand.
     */
    boolean isSubscribedWithin(BWidget widget)
    {
        // A null widget, as for a wrapper without a control, matches nothing, so events are passed
        // on.
        if (widget == null)
            return false;
        BComponent[] targets = getComponents();
        for (int i = 0; i < targets.length; i++)
        {
            Object t = targets[i];
            if (!(t instanceof BWidget))
                continue;
            // Walks from each target up through its parents, so a target inside widget counts as
            // well as widget itself.
            for (BWidget w = (BWidget)t; w != null; w = w.getParentWidget())
            {
                if (w == widget)
                    return true;
            }
        }
        return false;
    }

    /**
     * Gets the events of the widgets it is subscribed to and those a wrapper passes on from its
     * control.
     */
    public void actionPerformed(BWidgetEvent event)
    {
    }

    /** Called when the pane is reset (BPaneEvents.ACTION_RESET). */
    public void reset(BPaneEvents event)
    {
    }

    /** Called when the pane is shown (BPaneEvents.ACTION_LOAD). */
    public void load(BPaneEvents event)
    {
    }

    /** Called when the pane is saved (BPaneEvents.ACTION_SAVE). */
    public void save(BPaneEvents event)
    {
    }

    /** Called when the pane is left (BPaneEvents.ACTION_UNLOAD). */
    public void unload(BPaneEvents event)
    {
    }
}
