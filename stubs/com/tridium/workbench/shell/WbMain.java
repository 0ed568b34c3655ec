/* Stand-in of the host framework class com.tridium.workbench.shell.WbMain: the workbench process; here it keeps the main workbench frame and "opens" help pages by printing their ord (plain; only the members this module calls). */
package com.tridium.workbench.shell;

import javax.baja.naming.BOrd;
import javax.baja.workbench.BWbShell;

public class WbMain
{
    private WbMain()
    {
    }

    /**
     * Shows the help page at ord: prints it to standard output.
     */
    public static void openHelp(BWbShell shell, BOrd ord)
    {
        // Prints the ord; the workbench shows the page.
        System.out.println("[help] " + ord);
    }

    /** The main workbench frame of the process, or null when none was made. */
    public static BWbShell getMainShell()
    {
        return mainShell;
    }

    static void setMainShell(BWbShell shell)
    {
        mainShell = shell;
    }

    private static BWbShell mainShell;
}
