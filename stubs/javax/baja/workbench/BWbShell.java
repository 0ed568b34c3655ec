/* Stand-in of the host framework class javax.baja.workbench.BWbShell: the workbench window a widget lives in (plain; only the members this module calls). */
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

import com.tridium.workbench.shell.WbMain;

public interface BWbShell
{
    Type getType();

    /**
     * The workbench shell of a widget: the nearest enclosing BWbShell, following a dialog to its
     * owner; else the main workbench frame of the process (see WbMain); else a shell that is not
     * a workbench frame (a widget shown outside the workbench).
     */
    static BWbShell getWbShell(BWidget widget)
    {
        BWidget w = widget;
        int guard = 0;
        while (w != null && guard++ < 1000)
        {
            if (w instanceof BWbShell)
                return (BWbShell)w;
            BWidget parent = w.getParentWidget();
            if (parent == null && w instanceof BDialog)
                parent = ((BDialog)w).getOwner();
            w = parent;
        }
        BWbShell main = WbMain.getMainShell();
        if (main != null)
            return main;
        return Detached.INSTANCE;
    }

    /** Shell of widgets shown outside a workbench frame. */
    final class Detached
        extends BObject
        implements BWbShell
    {
        static final Detached INSTANCE = new Detached();

        private Detached()
        {
        }
    }
}
