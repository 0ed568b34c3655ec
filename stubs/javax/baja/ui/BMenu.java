/* Stand-in of the host framework class javax.baja.ui.BMenu: a menu whose entries (items, separators, sub-menus) are its child widgets, by name (plain; only the members this module calls). */
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BMouseEvent;

/**
 * A null name makes a unique one. The example host and tests find an entry with
 * get(name) / getSubMenu(name) and invoke it with BMenuItem.doClick().
 */
public class BMenu
    extends BMenuItem
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BMenu.class);

    public BMenu()
    {
    }

    public BMenu(String text)
    {
        super(text);
    }

    /** Adds an item for the command; returns it. */
    public BMenuItem add(String name, Command command)
    {
        BActionMenuItem item = new BActionMenuItem(command);
        add(name == null ? "item?" : name, item);
        return item;
    }

    /** Adds an entry (item, separator, sub-menu); a null name makes a unique one. */
    public void add(String name, BWidget entry)
    {
        String n = name;
        if (n == null) n = (entry instanceof BSeparator) ? "separator?" : "item?";
        super.add(n, entry);
    }

    /** The sub-menu under name, or null. */
    public BMenu getSubMenu(String name)
    {
        BValue v = get(name);
        return (v instanceof BMenu) ? (BMenu)v : null;
    }

    /** The items of this menu (sub-menus included), in order. */
    public BMenuItem[] getMenuItems()
    {
        List<BMenuItem> list = new ArrayList<>();
        BWidget[] kids = getChildWidgets();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] instanceof BMenuItem) list.add((BMenuItem)kids[i]);
        return list.toArray(new BMenuItem[list.size()]);
    }

    /** Opens the menu as a popup where the mouse event happened: prints it and returns. */
    public void open(BMouseEvent event)
    {
        System.out.println("[menu open] " + getText());
        dumpTree(this, System.out);
    }

    /** Opening a sub-menu runs no command. */
    public void doClick()
    {
    }
}
