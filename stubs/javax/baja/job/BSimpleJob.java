/* Stand-in of the host framework class javax.baja.job.BSimpleJob: a job whose work is run(Context), started by submit on a thread of its own (plain; only the members this module calls). */
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BSimpleJob extends BComponent
{
    private static final int STATE_UNKNOWN = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAILED = 3;

    /** Percent done, 0 to 100. */
    public static final Property progress = newProperty(0, 0, null);

    private final JobLog log = new JobLog();
    private volatile int state = STATE_UNKNOWN;

    public BSimpleJob()
    {
    }

    /** The job's work. An exception fails the job. */
    public abstract void run(Context cx)
        throws Exception;

    /**
     * Starts the job on a new thread and returns at once; a job runs once. The thread runs
     * run(cx); the job then ends as success, or as failed when run throws.
     */
    public synchronized void submit(Context cx)
    {
        if (state != STATE_UNKNOWN)
            throw new IllegalStateException("Job already submitted");
        state = STATE_RUNNING;
        Thread t = new Thread(() -> runJob(cx), getType().getTypeName());
        t.setDaemon(true);
        t.start();
    }

    private void runJob(Context cx)
    {
        try
        {
            run(cx);
            state = STATE_SUCCESS;
        }
        catch (Throwable e)
        {
            log.message("failed: " + e);
            state = STATE_FAILED;
        }
    }

    /** Reports the percent done. */
    public void progress(int percent)
    {
        setInt(progress, Math.max(0, Math.min(100, percent)), null);
    }

    public JobLog log()
    {
        return log;
    }

    /** True until the job has ended. */
    public boolean isAlive()
    {
        return state == STATE_RUNNING || state == STATE_UNKNOWN;
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
