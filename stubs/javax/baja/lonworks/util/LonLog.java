/* Stand-in of the log of the host LON driver (BLonNetwork.log()): messages are kept in memory and printed to the error stream
   (plain; only the members this module calls). */
package javax.baja.lonworks.util;

import java.util.ArrayList;
import java.util.List;

public class LonLog
{
    public LonLog(String name)
    {
        this.name = name;
    }

    public void message(String msg) { log("MESSAGE", msg, null); }
    public void trace(String msg) { log("TRACE", msg, null); }
    public void warning(String msg) { log("WARNING", msg, null); }
    public void warning(String msg, Throwable t) { log("WARNING", msg, t); }
    public void error(String msg) { log("ERROR", msg, null); }
    public void error(String msg, Throwable t) { log("ERROR", msg, t); }

    private synchronized void log(String level, String msg, Throwable t)
    {
        String line = level + " [" + name + "] " + msg + (t == null ? "" : ": " + t);
        entries.add(line);
        // This stub prints every level. The real log filters messages by severity.
        System.err.println(line);
    }

    /** The lines logged so far. */
    public synchronized String[] getEntries()
    {
        return entries.toArray(new String[entries.size()]);
    }

    private final String name;
    private final List<String> entries = new ArrayList<String>();
}
