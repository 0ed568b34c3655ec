/* Stand-in of the host framework class javax.baja.ui.list.BList: a list of items with a single selection, shown from a ListModel (plain; only the members this module calls). */
package javax.baja.ui.list;

import java.util.Arrays;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

/**
 * The item methods work on the model, which must be a DefaultListModel for adds and removes.
 * setSelectedIndex/Item set the selection as the program does: selectionModified (MODIFIED) is
 * fired only when the selection changes, actionPerformed never; doSelect does what the user does:
 * selects and fires selectionModified (MODIFIED) then actionPerformed.
 */
public class BList
    extends BWidget
{
    /** Fired when the user or the program changes the selection. */
    public static final Topic selectionModified = newTopic(0, null);
    /** Fired when the user picks an item. */
    public static final Topic actionPerformed = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BList.class);

    public BList()
    {
        this(null, null);
    }

    public BList(ListModel model)
    {
        this(model, null);
    }

    public BList(ListController controller)
    {
        this(null, controller);
    }

    public BList(ListModel model, ListController controller)
    {
        setModel(model == null ? new DefaultListModel() : model);
        this.controller = controller == null ? new ListController() : controller;
    }

////////////////////////////////////////////////////////////////
// Model and controller
////////////////////////////////////////////////////////////////

    public ListModel getModel() { return model; }

    public void setModel(ListModel model)
    {
        if (this.model != null) this.model.setList(null);
        this.model = model;
        model.setList(this);
        selection.deselectAll();
    }

    private DefaultListModel items()
    {
        if (model instanceof DefaultListModel) return (DefaultListModel)model;
        throw new UnsupportedOperationException("the list model " + model.getClass().getName() + " holds no items to change");
    }

////////////////////////////////////////////////////////////////
// Items
////////////////////////////////////////////////////////////////

    public int getItemCount() { return model.getItemCount(); }

    public Object getItem(int index) { return model.getItem(index); }

    public Object[] getItems()
    {
        Object[] a = new Object[model.getItemCount()];
        for (int i = 0; i < a.length; i++) a[i] = model.getItem(i);
        return a;
    }

    public void addItem(Object item) { items().addItem(item); }

    public void insertItem(int index, Object item) { items().insertItem(index, item); }

    public void removeItem(int index) { items().removeItem(index); }

    public void removeItem(Object item) { items().removeItem(item); }

    public void removeAllItems() { items().removeAllItems(); }

    /** Index of the first item equal to item, or -1. */
    public int indexOfItem(Object item)
    {
        for (int i = 0; i < model.getItemCount(); i++)
        {
            Object o = model.getItem(i);
            if (o == null ? item == null : o.equals(item)) return i;
        }
        return -1;
    }

    void itemInserted(int index)
    {
        selection.inserted(index);
    }

    void itemRemoved(int index)
    {
        selection.removed(index);
    }

    /** Emptying the list keeps the selected indexes, so a refill selects the same places; one past the end is dropped when read. */
    void itemsCleared()
    {
    }

    /** Removes the selected items (the model must be a DefaultListModel). */
    public void removeSelectedItems()
    {
        int[] sel = selection.getSelected();
        for (int i = sel.length - 1; i >= 0; i--) items().removeItem(sel[i]);
    }

////////////////////////////////////////////////////////////////
// Selection
////////////////////////////////////////////////////////////////

    public ListSelection getSelection()
    {
        selection.trim();
        return selection;
    }

    public boolean isMultipleSelection() { return multipleSelection; }

    public void setMultipleSelection(boolean b)
    {
        multipleSelection = b;
        if (!b)
        {
            int f = selection.first();
            selection.deselectAll();
            if (f >= 0) selection.select(f);
        }
    }

    /** The (first) selected index, or -1. */
    public int getSelectedIndex()
    {
        return getSelection().first();
    }

    /**
     * Selects only the item at index (-1 or an index out of range clears the selection); fires
     * selectionModified when the selection changes.
     */
    public void setSelectedIndex(int index)
    {
        int[] before = getSelection().getSelected();
        selectOnly(index);
        if (!Arrays.equals(before, selection.getSelected()))
            fireWidgetEvent(selectionModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this));
    }

    private void selectOnly(int index)
    {
        selection.deselectAll();
        selection.select(index);
    }

    /** The (first) selected item, or null. */
    public Object getSelectedItem()
    {
        int i = getSelectedIndex();
        return i < 0 ? null : model.getItem(i);
    }

    /** Selects only the first item equal to item; one not in the list clears the selection. */
    public void setSelectedItem(Object item)
    {
        setSelectedIndex(indexOfItem(item));
    }

    /**
     * What the user does: clicks the item at index (a multiple-selection list adds it to the
     * selection, as with the control key). Nothing happens when the list is disabled; else the
     * selection changes and selectionModified (MODIFIED), then actionPerformed, are fired.
     */
    public void doSelect(int index)
    {
        if (!isEnabled()) return;
        if (index < 0 || index >= model.getItemCount())
            throw new IndexOutOfBoundsException("no item " + index + " in a list of " + model.getItemCount());
        if (multipleSelection) selection.select(index);
        else selectOnly(index);
        fireWidgetEvent(selectionModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this));
        fireWidgetEvent(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }

    protected void dumpState(StringBuilder sb)
    {
        int[] sel = getSelection().getSelected();
        sb.append(" selected=");
        if (sel.length == 0) sb.append("none");
        for (int i = 0; i < sel.length; i++)
        {
            if (i > 0) sb.append(',');
            sb.append(sel[i]).append(':').append(quote(model.getItemText(sel[i])));
        }
        sb.append(" items=[");
        int n = getItemCount();
        for (int i = 0; i < n; i++)
        {
            if (i > 0) sb.append(", ");
            sb.append(quote(model.getItemText(i)));
        }
        sb.append(']');
    }

    private ListModel model;
    private ListController controller;
    private final ListSelection selection = new ListSelection(this);
    private boolean multipleSelection;
}
