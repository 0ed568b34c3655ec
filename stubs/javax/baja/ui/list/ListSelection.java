/* Stand-in of the host framework class javax.baja.ui.list.ListSelection: the selected indexes of a BList (plain; only the members this module calls). */
package javax.baja.ui.list;

import java.util.TreeSet;

/**
 * Indexes in ascending order; a single-selection list keeps at most one.
 */
public class ListSelection
{
    ListSelection(BList list)
    {
        this.list = list;
    }

    public boolean isSelected(int index) { return indexes.contains(index); }

    public boolean isEmpty() { return indexes.isEmpty(); }

    /** The first selected index, or -1. */
    public int first() { return indexes.isEmpty() ? -1 : indexes.first(); }

    public int[] getSelected()
    {
        int[] a = new int[indexes.size()];
        int i = 0;
        for (Integer x : indexes) a[i++] = x;
        return a;
    }

    /** Selects index; in a single-selection list it replaces the selection. */
    public void select(int index)
    {
        if (index < 0 || index >= list.getItemCount()) return;
        if (!list.isMultipleSelection()) indexes.clear();
        indexes.add(index);
    }

    public void deselectAll() { indexes.clear(); }

    void inserted(int index)
    {
        TreeSet<Integer> n = new TreeSet<>();
        for (Integer x : indexes) n.add(x >= index ? x + 1 : x);
        indexes.clear();
        indexes.addAll(n);
    }

    void removed(int index)
    {
        TreeSet<Integer> n = new TreeSet<>();
        for (Integer x : indexes) if (x != index) n.add(x > index ? x - 1 : x);
        indexes.clear();
        indexes.addAll(n);
    }

    /** Drops indexes past the end of the list. */
    void trim()
    {
        int n = list.getItemCount();
        indexes.removeIf(x -> x >= n);
    }

    private final BList list;
    private final TreeSet<Integer> indexes = new TreeSet<>();
}
