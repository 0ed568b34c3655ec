/* Stand-in of the host framework's station runtime (com.tridium.sys): mounts a component tree, starts and stops it, gives handles and resolves handle and slot ords (plain; only what this module's callers need). */
package com.tridium.sys;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public final class Station
{
    private static final Map<String, BComponent> handles = new HashMap<>();
    private static int nextHandle = 1;
    private static BComponent root;
    private static boolean started;
    private static boolean steady;

    private Station()
    {
    }

    /**
     * Starts a station on the given root: the tree is mounted, started() runs on each component
     * (parent before children) with descendantsStarted() after its subtree, then the station
     * counts as started and stationStarted() runs on every component.
     */
    public static void start(BComponent stationRoot)
    {
        synchronized (Station.class)
        {
            if (root != null)
                throw new IllegalStateException("station already running");
            root = stationRoot;
        }
        stationRoot.mountTree();
        stationRoot.startTree();
        started = true;
        callStationStarted(stationRoot);
        steady = true;
    }

    /** Stops the running station: stopped() on every component, then the tree is unmounted. */
    public static void stop()
    {
        BComponent r;
        synchronized (Station.class)
        {
            r = root;
            root = null;
        }
        started = false;
        steady = false;
        if (r != null)
        {
            r.stopTree();
            unmount(r);
        }
    }

    private static void unmount(BComponent c)
    {
        // removing all mounted handles below the root
        synchronized (handles)
        {
            handles.values().removeIf(x -> isUnder(x, c));
        }
    }

    private static boolean isUnder(BComponent x, BComponent top)
    {
        for (BComplex p = x; p != null; p = p.getParent())
            if (p == top)
                return true;
        return false;
    }

    public static boolean isStarted()
    {
        return started;
    }

    public static boolean isSteady()
    {
        return steady;
    }

    public static BComponent getRoot()
    {
        return root;
    }

    /** stationStarted() on the component and every component below it. */
    static void callStationStarted(BComponent c)
    {
        try
        {
            c.stationStarted();
        }
        catch (Exception e)
        {
            log(c, "stationStarted", e);
        }
        for (BComponent k : c.getChildComponents())
            callStationStarted(k);
    }

    /** Gives a handle to a mounted component. */
    public static String register(BComponent c)
    {
        synchronized (handles)
        {
            String h = Integer.toHexString(nextHandle++);
            handles.put(h, c);
            return h;
        }
    }

    public static void unregister(String handle)
    {
        if (handle == null)
            return;
        synchronized (handles)
        {
            handles.remove(handle);
        }
    }

    public static BComponent lookup(String handle)
    {
        synchronized (handles)
        {
            return handles.get(handle);
        }
    }

    /** Resolves "h:&lt;handle&gt;", "slot:/a/b" or "station:|slot:/a/b" to a mounted component; null if not found. */
    public static BComponent resolveComponent(String ord)
    {
        if (ord == null)
            return null;
        String s = ord.trim();
        if (s.startsWith("station:|"))
            s = s.substring("station:|".length());
        if (s.startsWith("local:|"))
            s = s.substring("local:|".length());
        if (s.startsWith("h:"))
            return lookup(s.substring(2));
        if (s.startsWith("slot:"))
        {
            BComponent r = root;
            if (r == null)
                return null;
            BComplex c = r;
            for (String part : s.substring(5).split("/"))
            {
                if (part.isEmpty())
                    continue;
                BValue v = c.get(part);
                if (!(v instanceof BComplex))
                    return null;
                c = (BComplex)v;
            }
            return c instanceof BComponent ? (BComponent)c : null;
        }
        return null;
    }

    /** Reports an exception thrown by a callback; the host logs these and goes on. */
    public static void log(Object source, String what, Throwable t)
    {
        System.err.println("Exception in " + what + " of " + source + ": " + t);
        t.printStackTrace();
    }
}
