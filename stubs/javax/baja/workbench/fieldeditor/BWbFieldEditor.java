/* Stand-in of the host framework class javax.baja.workbench.fieldeditor.BWbFieldEditor: a widget that edits one value; makeFor picks a plain editor by the value's type (plain; only the members this module calls). */
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.workbench.CannotSaveException;

import com.tridium.workbench.fieldeditors.BBooleanFE;
import com.tridium.workbench.fieldeditors.BEnumFE;
import com.tridium.workbench.fieldeditors.BTextFE;
import com.tridium.workbench.fieldeditors.BTimeFE;

/**
 * loadValue shows a value (facets such as min, max, precision, trueText come with the context);
 * saveValue turns what the editor shows back into a value of the same type. A change made by the
 * user marks the editor modified and fires pluginModified (with a BWidgetEvent MODIFIED), so a
 * link from pluginModified reaches the owner.
 */
public abstract class BWbFieldEditor
    extends BWidget
{
    /** Fired when the user changes the value shown, or setModified is called. */
    public static final Topic pluginModified = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);

    protected BWbFieldEditor()
    {
    }

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

    public static BWbFieldEditor makeFor(BObject value)
    {
        return makeFor(value, null);
    }

    /**
     * A plain editor for the value's type: time of day, boolean (BBoolean or a value whose text
     * form is true/false), enum, or a text field for every other value.
     */
    public static BWbFieldEditor makeFor(BObject value, Context cx)
    {
        if (value instanceof BTime)
            return new BTimeFE();
        if (BEnumFE.canEdit(value))
            return new BEnumFE();
        if (BBooleanFE.canEdit(value))
            return new BBooleanFE();
        return new BTextFE();
    }

////////////////////////////////////////////////////////////////
// Load and save
////////////////////////////////////////////////////////////////

    public void loadValue(BObject value)
    {
        loadValue(value, null);
    }

    /**
     * Shows value; clears the modified flag. Nothing is fired.
     */
    public void loadValue(BObject value, Context cx)
    {
        this.value = value;
        this.context = cx;
        loading = true;
        try
        {
            doLoadValue(value, cx);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            loading = false;
        }
        modified = false;
    }

    /**
     * The value the editor shows, built anew.
     */
    public BObject saveValue()
        throws CannotSaveException, Exception
    {
        return saveValue(null, null);
    }

    /**
     * With a value given and nothing modified since the last load, returns that value unchanged;
     * otherwise returns the value the editor shows (CannotSaveException when the text cannot be
     * read or is out of the min/max range) and clears the modified flag.
     */
    public BObject saveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        if (value != null && !modified)
            return value;
        BObject saved = doSaveValue(value, cx);
        this.value = saved;
        modified = false;
        return saved;
    }

    /** Shows the value; subclasses override. */
    protected abstract void doLoadValue(BObject value, Context cx)
        throws Exception;

    /** Builds the value shown; subclasses override. */
    protected abstract BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception;

    /** The value last loaded or saved. */
    public BObject getCurrentValue()
    {
        return value;
    }

    /** The facets the value was loaded with (never null). */
    protected BFacets getFacets()
    {
        if (context == null)
            return BFacets.NULL;
        BFacets f = context.getFacets();
        return f == null ? BFacets.NULL : f;
    }

////////////////////////////////////////////////////////////////
// State
////////////////////////////////////////////////////////////////

    public boolean isReadonly()
    {
        return readonly;
    }

    public void setReadonly(boolean readonly)
    {
        this.readonly = readonly;
        doSetReadonly(readonly);
    }

    /** Makes the inner controls read-only or editable; subclasses override. */
    protected void doSetReadonly(boolean readonly)
    {
    }

    public boolean isModified()
    {
        return modified;
    }

    /**
     * Marks the editor modified and fires pluginModified. Changes made while a value is being
     * loaded are not modifications.
     */
    public void setModified()
    {
        if (loading)
            return;
        modified = true;
        fire(pluginModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this), null);
    }

    private BObject value;
    private Context context;
    private boolean readonly;
    private boolean modified;
    private boolean loading;
}
