/* Stand-in of the host framework class com.tridium.workbench.shell.BNiagaraWbFrame: the main workbench window; the first one made becomes the process's main frame (plain; only the members this module calls). */
package com.tridium.workbench.shell;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BFrame;
import javax.baja.workbench.BWbShell;

public class BNiagaraWbFrame
    extends BFrame
    implements BWbShell
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BNiagaraWbFrame.class);

    public BNiagaraWbFrame()
    {
        this("Workbench");
    }

    public BNiagaraWbFrame(String title)
    {
        super(title);
        if (WbMain.getMainShell() == null)
            WbMain.setMainShell(this);
    }
}
