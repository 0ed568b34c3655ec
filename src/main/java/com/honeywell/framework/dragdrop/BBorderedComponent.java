package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Wrapper that holds one control in the public field ctrl, laid out by the subclass 4 units below
 * its top edge so that a border band stays visible above it (normal, design or selected).
 *
 * The wrapper passes the action events of ctrl on to the BAXSubscribers subscribed to the
 * wrapper, with the control's own event. A subscriber that is also subscribed to ctrl or to a
 * widget inside it is left out, since it gets the event first hand.
 */
public abstract class BBorderedComponent
    extends BAXComponentBase
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBorderedComponent.class);

    /**
     * The wrapped control; set by the subclass constructor.
     */
    public BWidget ctrl;

    /** Listens to ctrl for the wrapper's subscribers. */
    private CtrlRelay relay;
    /** The control the relay is subscribed to. */
    private BWidget relayTarget;

    public BBorderedComponent()
    {
    }

    /**
     * Subscribing a BAXSubscriber to the wrapper starts passing on ctrl's action events. If ctrl
     * was replaced in the meantime, the relay moves to the new control here.
     */
    void addAxSubscriber(BAXSubscriber subscriber)
    {
        super.addAxSubscriber(subscriber);
        // ctrl is a public field and may have been replaced, so it is checked again on every
        // subscribe.
        watchCtrl();
    }

    private void watchCtrl()
    {
        // Also returns when both are null, so a wrapper without a control creates no relay.
        if (ctrl == relayTarget)
            return;
        // One relay per wrapper; it may end up subscribed to several controls over time.
        if (relay == null)
            relay = new CtrlRelay();
        // A former control stays subscribed; its events are no longer passed on (see CtrlRelay).
        relayTarget = ctrl;
        if (relayTarget != null)
            relay.subscribe(relayTarget);
    }

    /**
     * Passes an action event of ctrl on to the wrapper's subscribers.
     */
    void relayAction(BWidgetEvent event)
    {
        watchCtrl();
        BAXSubscriber[] subscribers = getAxSubscribers();
        for (int i = 0; i < subscribers.length; i++)
        {
            // Skips subscribers that get the control's event first hand, so none sees it twice.
            if (subscribers[i].isSubscribedWithin(ctrl))
                continue;
            try
            {
                subscribers[i].actionPerformed(event);
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
    }

    class CtrlRelay
        extends WidgetSubscriber
    {
        public void actionPerformed(BWidgetEvent event)
        {
            // Only events of the current control are passed on.
            if (event != null && event.getWidget() != null && event.getWidget() != ctrl)
                return;
            // An event without a widget is passed on too.
            relayAction(event);
        }
    }
}
