/* Stand-in of the host framework class javax.baja.ui.BListDropDown: a drop-down that shows the selected item of its BList (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;

/**
 * The selection of the drop-down is the selection of its list (getList()), its popup, held as
 * the child widget "list": each selectionModified of the list, whether the program or the user
 * changed it, is fired again as valueModified (MODIFIED) of the drop-down. doSelect does what the
 * user does: picks an item in the popup list (the list fires its events), then the drop-down fires
 * actionPerformed.
 */
public class BListDropDown
    extends BWidget
{
    /** Fired when the user picks another value or the program changes the selection. */
    public static final Topic valueModified = newTopic(0, null);
    /** Fired when the user picks a value. */
    public static final Topic actionPerformed = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BListDropDown.class);

    public BListDropDown()
    {
        add("list", list);
        new WidgetSubscriber()
        {
            public void modified(BWidgetEvent event)
            {
                fireWidgetEvent(valueModified, new BWidgetEvent(BWidgetEvent.MODIFIED, BListDropDown.this));
            }
        }.subscribe(list);
    }

    public BList getList() { return list; }

    public int getSelectedIndex() { return list.getSelectedIndex(); }
    public void setSelectedIndex(int index) { list.setSelectedIndex(index); }

    public Object getSelectedItem() { return list.getSelectedItem(); }
    public void setSelectedItem(Object item) { list.setSelectedItem(item); }

    public boolean isEditable() { return false; }

    /**
     * What the user does: opens the drop-down and picks the item at index. Nothing happens when
     * the drop-down is disabled.
     */
    public void doSelect(int index)
    {
        if (!isEnabled()) return;
        list.doSelect(index);
        fireWidgetEvent(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }

    protected void dumpState(StringBuilder sb)
    {
        int sel = list.getSelectedIndex();
        sb.append(" selected=").append(sel < 0 ? "none" : sel + ":" + quote(list.getModel().getItemText(sel)));
    }

    private final BList list = new BList();
}
