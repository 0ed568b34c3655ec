/* Stand-in of the host framework class javax.baja.workbench.view.BWbComponentView: a workbench view of one component; loading a value runs doLoadValue, saving runs doSaveValue (plain; only the members this module calls). */
package javax.baja.workbench.view;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.workbench.CannotSaveException;

/**
 * The workbench (or the example host) shows a view by loadValue(component); the view builds its
 * widgets in doLoadValue and puts them in with setContent. A view that has unsaved changes calls
 * setModified; saveValue runs doSaveValue and clears the flag.
 */
public class BWbComponentView
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWbComponentView.class);

    public BWbComponentView()
    {
    }

////////////////////////////////////////////////////////////////
// Value
////////////////////////////////////////////////////////////////

    public final void loadValue(BObject value)
        throws Exception
    {
        loadValue(value, null);
    }

    /**
     * Makes value the current value and runs doLoadValue. The modified flag is cleared first, so
     * a view may mark itself modified while loading.
     */
    public final void loadValue(BObject value, Context cx)
        throws Exception
    {
        this.value = value;
        this.modified = false;
        doLoadValue(value, cx);
    }

    public final BObject saveValue()
        throws CannotSaveException, Exception
    {
        return saveValue(null);
    }

    /**
     * Runs doSaveValue on the current value; its result becomes the current value and the
     * modified flag is cleared.
     */
    public final BObject saveValue(Context cx)
        throws CannotSaveException, Exception
    {
        BObject saved = doSaveValue(value, cx);
        if (saved != null)
            value = saved;
        modified = false;
        return value;
    }

    /** Builds the view for the value; subclasses override. */
    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
    }

    /** Writes the view's changes to the value and returns it; subclasses override. */
    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        return value;
    }

    /** The value last loaded or saved, or null. */
    public BObject getCurrentValue()
    {
        return value;
    }

////////////////////////////////////////////////////////////////
// Component events
////////////////////////////////////////////////////////////////

    /**
     * Keeps the components subscribed (and leased) while the view is open, so that their values
     * stay current. The view handles no component events itself, so mask (the kinds of events
     * of interest) changes nothing here. Null entries are skipped.
     */
    public void registerForComponentEvents(BComponent[] components, int mask)
    {
        if (components == null)
            return;
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] == null)
                continue;
            components[i].lease();
            // The framework view passes the events picked by mask to handleComponentEvent; this
            // stub only subscribes and leases, so that callback is never reached.
            registered.subscribe(components[i]);
        }
    }

    /** Ends the subscriptions made by registerForComponentEvents. */
    public void unregisterForComponentEvents()
    {
        registered.unsubscribeAll();
    }

////////////////////////////////////////////////////////////////
// Modified
////////////////////////////////////////////////////////////////

    public boolean isModified()
    {
        return modified;
    }

    /** Marks the view as having changes to save. */
    public void setModified()
    {
        modified = true;
    }

////////////////////////////////////////////////////////////////
// Content and tool bar
////////////////////////////////////////////////////////////////

    public BWidget getContent()
    {
        return getChildWidget("content");
    }

    /** Makes w the widget the view shows (child "content"). */
    public void setContent(BWidget w)
    {
        setChildWidget("content", w);
        relayout();
    }

    /** The commands the view adds to the workbench tool bar; none by default. */
    public BToolBar getViewToolBar()
    {
        return null;
    }

    protected void dumpState(StringBuilder sb)
    {
        if (modified)
            sb.append("modified");
    }

    private BObject value;
    private boolean modified;
    /** Subscriber of the components registered for events; the events themselves are not used. */
    private final Subscriber registered = new Subscriber();
}
