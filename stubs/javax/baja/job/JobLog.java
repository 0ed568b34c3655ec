/* Stand-in of the host framework class javax.baja.job.JobLog: the messages a job reports while it runs (plain; only the members this module calls). */
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

public class JobLog
{
    private final List<String> items = new ArrayList<>();

    /** Adds a message. */
    public synchronized void message(String msg)
    {
        items.add(msg);
    }
}
