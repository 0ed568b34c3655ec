/* Stand-in of the host framework class com.tridium.lonworks.netmgmt.BLonNetmgmtJob: a network-management job on a LON network;
   subclasses do their work in run() and report with status, myProgress, warning, fatal and end (plain; only the members this
   module calls). */
package com.tridium.lonworks.netmgmt;

import javax.baja.job.BSimpleJob;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BLonNetmgmtJob
    extends BSimpleJob
{
    public static final Type TYPE = Sys.loadType(BLonNetmgmtJob.class);
    public Type getType() { return TYPE; }

    public BLonNetmgmtJob()
    {
    }

    public BLonNetmgmtJob(BLonNetwork network)
    {
        this.network = network;
    }

    /** The network the job works on. */
    public BLonNetwork getLonNetwork()
    {
        return network;
    }

    /** Runs the job's work. */
    public void run(Context cx)
        throws Exception
    {
        run();
        if (!ended && !failed) end();
    }

    /** The job's work. */
    public abstract void run();

    /** Reports what the job is doing. */
    protected void status(String msg)
    {
        log().message(msg);
    }

    /** Reports the job's progress in percent. */
    protected void myProgress(int percent)
    {
        progress(percent);
    }

    /** Reports a problem the job goes on after. */
    protected void warning(String msg, Throwable t)
    {
        log().message("warning: " + msg + (t == null ? "" : ": " + t));
    }

    protected void warning(String msg)
    {
        warning(msg, null);
    }

    /** Reports the failure that ends the job. */
    protected void fatal(String msg, Throwable t)
    {
        failed = true;
        log().message("failed: " + msg + (t == null ? "" : ": " + t));
    }

    /** Ends the job with success. */
    protected void end()
    {
        ended = true;
        progress(100);
    }

    public boolean isFailed()
    {
        return failed;
    }

    private BLonNetwork network;
    private boolean ended;
    private boolean failed;
}
