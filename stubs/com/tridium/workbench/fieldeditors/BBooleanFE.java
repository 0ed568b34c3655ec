/* Stand-in of a host framework field editor (com.tridium.workbench.fieldeditors): edits a boolean as a drop-down of the falseText/trueText facets (plain; made by BWbFieldEditor.makeFor). */
package com.tridium.workbench.fieldeditors;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Items 0 and 1 of the drop-down "dropDown" are the false and true texts (facets falseText and
 * trueText, else "false" and "true"). Saving gives a value of the loaded type.
 */
public class BBooleanFE
    extends BWbFieldEditor
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBooleanFE.class);

    /** True for the boolean types this editor edits. */
    public static boolean canEdit(BObject value)
    {
        return value instanceof BBoolean || value instanceof BLonBoolean;
    }

    public BBooleanFE()
    {
        dropDown = new BListDropDown();
        add("dropDown", dropDown);
        new Watch().subscribe(dropDown);
    }

    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
        BFacets f = getFacets();
        dropDown.getList().removeAllItems();
        dropDown.getList().addItem(f.gets(BFacets.FALSE_TEXT, "false"));
        dropDown.getList().addItem(f.gets(BFacets.TRUE_TEXT, "true"));
        dropDown.setSelectedIndex(booleanOf(value) ? 1 : 0);
    }

    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        boolean b = dropDown.getSelectedIndex() == 1;
        BObject loaded = getCurrentValue() != null ? getCurrentValue() : value;
        if (loaded instanceof BLonBoolean)
            return BLonBoolean.make(b);
        return BBoolean.make(b);
    }

    protected void doSetReadonly(boolean readonly)
    {
        dropDown.setEnabled(!readonly);
    }

    private static boolean booleanOf(BObject value)
    {
        if (value instanceof BBoolean)
            return ((BBoolean)value).getBoolean();
        if (value instanceof BLonBoolean)
            return ((BLonBoolean)value).getBoolean();
        return false;
    }

    protected void dumpState(StringBuilder sb)
    {
        if (isModified())
            sb.append("modified");
    }

    /** A new selection marks the editor modified. */
    class Watch
        extends WidgetSubscriber
    {
        public void modified(BWidgetEvent event)
        {
            setModified();
        }
    }

    private final BListDropDown dropDown;
}
