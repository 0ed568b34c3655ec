/* Stand-in of the host framework class javax.baja.ui.list.ListModel: the items a BList shows (plain; only the members this module calls). */
package javax.baja.ui.list;

import javax.baja.gx.BImage;

public abstract class ListModel
{
    public abstract int getItemCount();

    public abstract Object getItem(int index);

    /** The image of an item; none by default. */
    public BImage getItemImage(int index) { return null; }

    /** The text shown for an item: its toString. */
    public String getItemText(int index)
    {
        Object o = getItem(index);
        return o == null ? "" : o.toString();
    }

    /** The list that shows this model, or null. */
    public BList getList() { return list; }

    void setList(BList list) { this.list = list; }

    private BList list;
}
