/*
 * Background job that finds XL15C poll points under a LonWorks network with a BQL query and writes
 * the local device's working domain into each poll record's domain field. Progress reaches 50
 * after the query, and the other 50 is spread across the points. The owning extension's topic is
 * fired in a finally block. The job must be built with make so that the network and extension are
 * set before submission.
 */
package com.honeywell.lon.network;

import com.tridium.lonHoneywellXl15c.BPollPoint;
import com.tridium.lonHoneywellXl15c.datatypes.BPollRecord;

import javax.baja.collection.BITable;
import javax.baja.job.BSimpleJob;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BXL15CPollPointUpdateJob extends BSimpleJob {
    /**
     * Set by make; run needs it to be non-null.
     */
    private BLonNetwork net = null;
    private BHonLonNetExt ext = null;

    @Override
    public Type getType() {
        return TYPE;
    }

    public static BXL15CPollPointUpdateJob make(BLonNetwork lonNet, BHonLonNetExt lonExt) {
        BXL15CPollPointUpdateJob job = new BXL15CPollPointUpdateJob();
        job.net = lonNet;
        job.ext = lonExt;
        return job;
    }

    @Override
    public void run(Context cx) throws Exception {
        try {
            log().message("Querying for XL15C Poll Points.");
            StringBuffer bql = new StringBuffer();
            // Builds a query of the form <network ord>|bql:select navOrd from <module>:PollPoint,
            // where the module is this job's own module.
            bql.append(net.getNavOrd()).append("|bql:select navOrd from ");
            bql.append(TYPE.getModule().getModuleName()).append(":PollPoint");
            BITable iTable = (BITable) BOrd.make(bql.toString()).resolve().get();
            progress(50);
            // Stops after the query if the job is no longer alive; the finally block still fires
            // the topic.
            if (!isAlive())
                return;
            int numPollPoints = iTable.size();
            log().message(new StringBuffer().append("Found ").append(numPollPoints).append(" Poll Point(s) to update.").toString());
            if (numPollPoints <= 0)
                progress(100);
            else {
                // Each point adds 50/n to progress. With 4 points, progress runs 62, 75, 87, 100
                // because the int cast truncates 62.5 and 87.5.
                float fInc = (float) 50 / numPollPoints;
                // The working domain is read once, so every point in this run gets the same value.
                int wd = net.getLocalLonDevice().getWorkingDomain();
                for (int i = 0; i < numPollPoints; i++) {
                    BPollPoint poll = (BPollPoint) ((BOrd) iTable.get(i, iTable.getColumns().get(0))).get();
                    BPollRecord pr = (BPollRecord) poll.getPollConfig().getData();
                    pr.set(BPollRecord.domain, BLonInteger.make(wd), BLonNetwork.lonNoWrite);
                    progress((int) (50 + (i + 1) * fInc));
                    log().message(
                            new StringBuffer().append("Updated ").append(poll.getLonDevice().getDisplayName((Context) null))
                                    .append(':').append(poll.getDisplayName((Context) null)).toString());
                }
                progress(100);
                log().message("Successfully updated domain index in all Xl15C Poll Points.");
            }
        } finally {
            // Fires TRUE after success, early return or exception, so listeners learn only that
            // the job is over.
            if (ext != null)
                ext.fireXl15cPollPointsUpdated(BBoolean.TRUE);
        }
    }

    public static final Type TYPE = Sys.loadType(BXL15CPollPointUpdateJob.class);
}
