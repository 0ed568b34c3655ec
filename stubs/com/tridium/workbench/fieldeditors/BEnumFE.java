/* Stand-in of a host framework field editor (com.tridium.workbench.fieldeditors): edits an enum as a drop-down of its range; a LON enum is edited as the enum it holds (plain; made by BWbFieldEditor.makeFor). */
package com.tridium.workbench.fieldeditors;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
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
 * The drop-down "dropDown" lists the display tags of the ordinals given by listOrdinals (by
 * default every ordinal of the value's range, in range order). Saving gives the enum of the
 * selected ordinal from the same range.
 */
public class BEnumFE
    extends BWbFieldEditor
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BEnumFE.class);

    /** True for the enum values this editor edits. */
    public static boolean canEdit(BObject value)
    {
        return value instanceof BEnum || value instanceof BLonEnum;
    }

    public BEnumFE()
    {
        dropDown = new BListDropDown();
        add("dropDown", dropDown);
        new Watch().subscribe(dropDown);
    }

    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
        BEnum e = toEnum(value);
        range = e == null ? BEnumRange.DEFAULT : e.getRange();
        int[] ords = listOrdinals(range);
        int current = e == null ? -1 : e.getOrdinal();
        boolean found = false;
        for (int i = 0; i < ords.length; i++)
            if (ords[i] == current) found = true;
        if (!found && e != null)
        {
            // The current value stays choosable even when the list leaves it out.
            int[] more = new int[ords.length + 1];
            System.arraycopy(ords, 0, more, 0, ords.length);
            more[ords.length] = current;
            ords = more;
        }
        ordinals = ords;
        dropDown.getList().removeAllItems();
        int selected = -1;
        for (int i = 0; i < ordinals.length; i++)
        {
            dropDown.getList().addItem(range.getDisplayTag(ordinals[i], cx));
            if (ordinals[i] == current)
                selected = i;
        }
        if (selected >= 0)
            dropDown.setSelectedIndex(selected);
    }

    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        int i = dropDown.getSelectedIndex();
        if (i < 0 || ordinals == null || i >= ordinals.length)
            throw new CannotSaveException("Invalid format: no selection");
        BEnum e = range.get(ordinals[i]);
        return fromEnum(e, getCurrentValue() != null ? getCurrentValue() : value);
    }

    protected void doSetReadonly(boolean readonly)
    {
        dropDown.setEnabled(!readonly);
    }

    /**
     * The ordinals offered, in the order shown.
     */
    protected int[] listOrdinals(BEnumRange range)
    {
        return range.getOrdinals();
    }

    /** The enum a value holds. */
    protected BEnum toEnum(BObject value)
    {
        if (value instanceof BLonEnum)
            return ((BLonEnum)value).getEnum();
        return (value instanceof BEnum) ? (BEnum)value : null;
    }

    /** The value to save for the selected enum, of the same type as the loaded value. */
    protected BObject fromEnum(BEnum e, BObject loaded)
    {
        if (loaded instanceof BLonEnum)
            return BLonEnum.make(e);
        return e;
    }

    /** The drop-down of the editor. */
    public BListDropDown getDropDown()
    {
        return dropDown;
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
    private BEnumRange range = BEnumRange.DEFAULT;
    private int[] ordinals;
}
