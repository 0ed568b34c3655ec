/* Stand-in of the host framework class javax.baja.sys.Clock: time source and timers that invoke component actions (plain; only the members this module calls). */
package javax.baja.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Clock
{
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r ->
    {
        Thread t = new Thread(r, "Clock");
        t.setDaemon(true);
        return t;
    });

    private Clock()
    {
    }

    /** Milliseconds of a monotonic clock. */
    public static long ticks()
    {
        return System.nanoTime() / 1000000L;
    }

    /** Invokes the action on the component every period until the ticket is cancelled. */
    public static Ticket schedulePeriodically(BComponent comp, BRelTime period, Action action, BValue arg)
    {
        long p = Math.max(1, period.getMillis());
        Ticket t = new Ticket();
        t.future = timer.scheduleAtFixedRate(() -> t.fire(comp, action, arg), p, p, TimeUnit.MILLISECONDS);
        return t;
    }

    /** A scheduled timer; expired once cancelled. */
    public static final class Ticket
    {
        volatile ScheduledFuture<?> future;
        volatile boolean expired;

        void fire(BComponent comp, Action action, BValue arg)
        {
            if (expired)
                return;
            try
            {
                comp.invoke(action, arg, null);
            }
            catch (RuntimeException e)
            {
                com.tridium.sys.Station.log(comp, action.getName(), e);
            }
        }

        public void cancel()
        {
            expired = true;
            ScheduledFuture<?> f = future;
            if (f != null)
                f.cancel(false);
        }

        public boolean isExpired()
        {
            return expired;
        }
    }
}
