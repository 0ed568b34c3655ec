/* Stand-in of the host framework class javax.baja.sys.Subscriber: receives the events of the components it subscribes to (plain; only the members this module calls). */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public class Subscriber
{
    private final List<BComponent> subscribed = new ArrayList<>();

    public void subscribe(BComponent c)
    {
        synchronized (c.subscribers)
        {
            if (!c.subscribers.contains(this))
                c.subscribers.add(this);
        }
        synchronized (subscribed)
        {
            if (!subscribed.contains(c))
                subscribed.add(c);
        }
    }

    public void subscribe(BComponent[] cs)
    {
        for (BComponent c : cs)
            subscribe(c);
    }

    public void unsubscribe(BComponent c)
    {
        synchronized (c.subscribers)
        {
            c.subscribers.remove(this);
        }
        synchronized (subscribed)
        {
            subscribed.remove(c);
        }
    }

    public void unsubscribeAll()
    {
        List<BComponent> all;
        synchronized (subscribed)
        {
            all = new ArrayList<>(subscribed);
        }
        for (BComponent c : all)
            unsubscribe(c);
    }

    public BComponent[] getComponents()
    {
        synchronized (subscribed)
        {
            return subscribed.toArray(new BComponent[0]);
        }
    }

    /** Called for each event of a subscribed component; subclasses override. */
    public void event(BComponentEvent event)
    {
    }
}
