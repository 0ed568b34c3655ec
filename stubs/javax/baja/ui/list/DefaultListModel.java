/* Stand-in of the host framework class javax.baja.ui.list.DefaultListModel: a list model that holds its items (and their images) in order (plain; only the members this module calls). */
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BImage;

/**
 * Every add goes through addItem(BImage, Object), so a subclass that overrides it sees all adds.
 */
public class DefaultListModel
    extends ListModel
{
    public DefaultListModel()
    {
    }

    public int getItemCount() { return items.size(); }

    public Object getItem(int index) { return items.get(index); }

    public BImage getItemImage(int index) { return images.get(index); }

    public void addItem(Object item)
    {
        addItem(null, item);
    }

    public void addItem(BImage image, Object item)
    {
        items.add(item);
        images.add(image);
        changed();
    }

    public void insertItem(int index, Object item)
    {
        items.add(index, item);
        images.add(index, null);
        BList l = getList();
        if (l != null) l.itemInserted(index);
        changed();
    }

    public void removeItem(int index)
    {
        items.remove(index);
        images.remove(index);
        BList l = getList();
        if (l != null) l.itemRemoved(index);
        changed();
    }

    public void removeItem(Object item)
    {
        int i = indexOfItem(item);
        if (i >= 0) removeItem(i);
    }

    public void removeAllItems()
    {
        items.clear();
        images.clear();
        BList l = getList();
        if (l != null) l.itemsCleared();
        changed();
    }

    /** Index of the first item equal to item, or -1. */
    public int indexOfItem(Object item)
    {
        for (int i = 0; i < items.size(); i++)
        {
            Object o = items.get(i);
            if (o == null ? item == null : o.equals(item)) return i;
        }
        return -1;
    }

    public Object[] getItems() { return items.toArray(); }

    private void changed()
    {
        BList l = getList();
        if (l != null) l.repaint();
    }

    private final List<Object> items = new ArrayList<>();
    private final List<BImage> images = new ArrayList<>();
}
