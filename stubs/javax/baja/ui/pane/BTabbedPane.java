/* Stand-in of the host framework class javax.baja.ui.pane.BTabbedPane: a pane of tabs, each a BLabelPane, one of them selected (plain; only the members this module calls). */
package javax.baja.ui.pane;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;

/**
 * The tabs are the BLabelPane children; the first tab added is selected.
 */
public class BTabbedPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTabbedPane.class);

    public BTabbedPane(BAlign tabAlign)
    {
        this.tabAlign = tabAlign;
    }

    /** Adds a tab with the label text and content; returns it. */
    public BLabelPane addPane(String label, BWidget content)
    {
        BLabelPane tab = new BLabelPane(new BLabel(label), content);
        add("tab?", tab);
        if (selected == null) selected = tab;
        return tab;
    }

    private BLabelPane[] getLabelPanes()
    {
        List<BLabelPane> list = new ArrayList<>();
        BWidget[] kids = getChildWidgets();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] instanceof BLabelPane) list.add((BLabelPane)kids[i]);
        return list.toArray(new BLabelPane[list.size()]);
    }

    public BLabelPane getSelectedLabelPane()
    {
        if (selected == null)
        {
            BLabelPane[] tabs = getLabelPanes();
            if (tabs.length > 0) selected = tabs[0];
        }
        return selected;
    }

    /** Shows the tab (a tab of this pane). */
    public void selectLabelPane(BLabelPane tab)
    {
        if (tab.getParentWidget() != this)
            throw new IllegalArgumentException("not a tab of this pane");
        selected = tab;
    }

    protected void dumpState(StringBuilder sb)
    {
        BLabelPane s = getSelectedLabelPane();
        if (s != null) sb.append(" selected=").append(s.getName());
    }

    private final BAlign tabAlign;
    private BLabelPane selected;
}
