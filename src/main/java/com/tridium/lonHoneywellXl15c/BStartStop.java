package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BBypassArb;
import com.tridium.lonHoneywellXl15c.datatypes.BDlcShed;
import com.tridium.lonHoneywellXl15c.datatypes.BHwName;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BSSConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BSSParam;
import com.tridium.lonHoneywellXl15c.datatypes.BSSStatus;
import com.tridium.lonHoneywellXl15c.datatypes.BStStpMan;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BStartStopCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BStartStop
 *
 *
 */
public class BStartStop
        extends BSbcCommandObject {

    /**
     * Slot for the <code>NviDlcShedIn</code> property.
     * @see #getNviDlcShedIn
     * @see #setNviDlcShedIn
     */
    public static final Property nviDlcShedIn = newProperty(1024, new BNetworkVariable(64, new BDlcShed(), 0, -1, 0, BLonNvDirection.input), null);

    /**
     * Get the <code>NviDlcShedIn</code> property.
     * @see #nviDlcShedIn
     */
    public BNetworkVariable getNviDlcShedIn() {
        // The 1024 flag appears only on the input variables; outputs and configuration slots use
        // 0, so the two kinds must keep their own flag when added.
        return (BNetworkVariable) get(nviDlcShedIn);
    }

    /**
     * Set the <code>NviDlcShedIn</code> property.
     * @see #nviDlcShedIn
     */
    public void setNviDlcShedIn(BNetworkVariable v) {
        set(nviDlcShedIn, v, null);
    }

    /**
     * Slot for the <code>NviTodEventIn</code> property.
     * @see #getNviTodEventIn
     * @see #setNviTodEventIn
     */
    public static final Property nviTodEventIn = newProperty(1024, new BNetworkVariable(82, 128, 0, -1, 0, BLonNvDirection.input), null);

    /**
     * Get the <code>NviTodEventIn</code> property.
     * @see #nviTodEventIn
     */
    public BNetworkVariable getNviTodEventIn() {
        return (BNetworkVariable) get(nviTodEventIn);
    }

    /**
     * Set the <code>NviTodEventIn</code> property.
     * @see #nviTodEventIn
     */
    public void setNviTodEventIn(BNetworkVariable v) {
        set(nviTodEventIn, v, null);
    }

    /**
     * Slot for the <code>NviBypass</code> property.
     * @see #getNviBypass
     * @see #setNviBypass
     */
    public static final Property nviBypass = newProperty(1024, new BNetworkVariable(136, 95, 0, -1, 0, BLonNvDirection.input), null);

    /**
     * Get the <code>NviBypass</code> property.
     * @see #nviBypass
     */
    public BNetworkVariable getNviBypass() {
        return (BNetworkVariable) get(nviBypass);
    }

    /**
     * Set the <code>NviBypass</code> property.
     * @see #nviBypass
     */
    public void setNviBypass(BNetworkVariable v) {
        set(nviBypass, v, null);
    }

    /**
     * Slot for the <code>NvoBypass</code> property.
     * @see #getNvoBypass
     * @see #setNvoBypass
     */
    public static final Property nvoBypass = newProperty(0, new BNetworkVariable(154, 95, 0, -1, 0, BLonNvDirection.output), null);

    /**
     * Get the <code>NvoBypass</code> property.
     * @see #nvoBypass
     */
    public BNetworkVariable getNvoBypass() {
        return (BNetworkVariable) get(nvoBypass);
    }

    /**
     * Set the <code>NvoBypass</code> property.
     * @see #nvoBypass
     */
    public void setNvoBypass(BNetworkVariable v) {
        set(nvoBypass, v, null);
    }

    /**
     * Slot for the <code>NviManOcc</code> property.
     * @see #getNviManOcc
     * @see #setNviManOcc
     */
    public static final Property nviManOcc = newProperty(1024, new BNetworkVariable(172, 109, 0, -1, 0, BLonNvDirection.input), null);

    /**
     * Get the <code>NviManOcc</code> property.
     * @see #nviManOcc
     */
    public BNetworkVariable getNviManOcc() {
        return (BNetworkVariable) get(nviManOcc);
    }

    /**
     * Set the <code>NviManOcc</code> property.
     * @see #nviManOcc
     */
    public void setNviManOcc(BNetworkVariable v) {
        set(nviManOcc, v, null);
    }

    /**
     * Slot for the <code>NviStStpManVal</code> property.
     * @see #getNviStStpManVal
     * @see #setNviStStpManVal
     */
    public static final Property nviStStpManVal = newProperty(1024, new BNetworkVariable(196, new BStStpMan(), 0, -1, 0, BLonNvDirection.input), null);

    /**
     * Get the <code>NviStStpManVal</code> property.
     * @see #nviStStpManVal
     */
    public BNetworkVariable getNviStStpManVal() {
        return (BNetworkVariable) get(nviStStpManVal);
    }

    /**
     * Set the <code>NviStStpManVal</code> property.
     * @see #nviStStpManVal
     */
    public void setNviStStpManVal(BNetworkVariable v) {
        set(nviStStpManVal, v, null);
    }

    /**
     * Slot for the <code>NvoStStpStatus</code> property.
     * @see #getNvoStStpStatus
     * @see #setNvoStStpStatus
     */
    public static final Property nvoStStpStatus = newProperty(0, new BNetworkVariable(246, new BSSStatus(), 0, -1, 1, BLonNvDirection.output), null);

    /**
     * Get the <code>NvoStStpStatus</code> property.
     * @see #nvoStStpStatus
     */
    public BNetworkVariable getNvoStStpStatus() {
        // Unlike most variables here, this output and nvoBypassArb pass 1 as the fifth constructor
        // argument; a new output should follow the same pattern only where intended.
        return (BNetworkVariable) get(nvoStStpStatus);
    }

    /**
     * Set the <code>NvoStStpStatus</code> property.
     * @see #nvoStStpStatus
     */
    public void setNvoStStpStatus(BNetworkVariable v) {
        set(nvoStStpStatus, v, null);
    }

   /**
    * Slot for the <code>NviSensorOcc</code> property.
    * @see #getNviSensorOcc
    * @see #setNviSensorOcc
    */
   public static final Property nviSensorOcc = newProperty(1024, new BNetworkVariable(301, new BStStpMan(), 0, -1, 0, BLonNvDirection.input), null);

   /**
    * Get the <code>NviSensorOcc</code> property.
    * @see #nviSensorOcc
    */
   public BNetworkVariable getNviSensorOcc() {
       return (BNetworkVariable)get(nviSensorOcc);
   }

   /**
    * Set the <code>NviSensorOcc</code> property.
    * @see #nviSensorOcc
    */
   public void setNviSensorOcc(BNetworkVariable v) {
       set(nviSensorOcc, v, null);
   }

   /**
    * Slot for the <code>NvoBypassArb</code> property.
    * @see #getNvoBypassArb
    * @see #setNvoBypassArb
    */
   public static final Property nvoBypassArb = newProperty(0, new BNetworkVariable(321, new BBypassArb(), 0, -1, 1, BLonNvDirection.output), null);

   /**
    * Get the <code>NvoBypassArb</code> property.
    * @see #nvoBypassArb
    */
   public BNetworkVariable getNvoBypassArb() {
       return (BNetworkVariable)get(nvoBypassArb);
   }

   /**
    * Set the <code>NvoBypassArb</code> property.
    * @see #nvoBypassArb
    */
   public void setNvoBypassArb(BNetworkVariable v) {
       set(nvoBypassArb, v, null);
   }

    /**
     * Slot for the <code>SsConfig</code> property.
     * @see #getSsConfig
     * @see #setSsConfig
     */
    public static final Property ssConfig = newProperty(0, new BConfigParameter(new BSSConfig(), 2546, 8, BModifyFlags.DEFAULT, BLonConfigScope.object, "11"), null);

    /**
     * Get the <code>SsConfig</code> property.
     * @see #ssConfig
     */
    public BConfigParameter getSsConfig() {
        // ssConfig, ssParam and objectName all use object scope with the same "11" argument,
        // unlike the node-scoped set point.
        return (BConfigParameter) get(ssConfig);
    }

    /**
     * Set the <code>SsConfig</code> property.
     * @see #ssConfig
     */
    public void setSsConfig(BConfigParameter v) {
        set(ssConfig, v, null);
    }

    /**
     * Slot for the <code>SsParam</code> property.
     * @see #getSsParam
     * @see #setSsParam
     */
    public static final Property ssParam = newProperty(0, new BConfigParameter(new BSSParam(), 2610, 5, BModifyFlags.DEFAULT, BLonConfigScope.object, "11"), null);

    /**
     * Get the <code>SsParam</code> property.
     * @see #ssParam
     */
    public BConfigParameter getSsParam() {
        return (BConfigParameter) get(ssParam);
    }

    /**
     * Set the <code>SsParam</code> property.
     * @see #ssParam
     */
    public void setSsParam(BConfigParameter v) {
        set(ssParam, v, null);
    }

    /**
     * Slot for the <code>ObjectName</code> property.
     * @see #getObjectName
     * @see #setObjectName
     */
    public static final Property objectName = newProperty(0, new BConfigParameter(new BHwName(), 7014, 18, BModifyFlags.DEFAULT, BLonConfigScope.object, "11"), null);

    /**
     * Get the <code>ObjectName</code> property.
     * @see #objectName
     */
    public BConfigParameter getObjectName() {
        return (BConfigParameter) get(objectName);
    }

    /**
     * Set the <code>ObjectName</code> property.
     * @see #objectName
     */
    public void setObjectName(BConfigParameter v) {
        set(objectName, v, null);
    }

    /**
     * Slot for the <code>BypassLink</code> property.
     * @see #getBypassLink
     * @see #setBypassLink
     */
    public static final Property bypassLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

    /**
     * Get the <code>BypassLink</code> property.
     * @see #bypassLink
     */
    public BLinkSource getBypassLink() {
        // The bypass, occupancy sensor and off links share the same default, digital input table
        // index 0, until their real indexes are written or read back.
        return (BLinkSource) get(bypassLink);
    }

    /**
     * Set the <code>BypassLink</code> property.
     * @see #bypassLink
     */
    public void setBypassLink(BLinkSource v) {
        set(bypassLink, v, null);
    }

    /**
     * Slot for the <code>OccSensorLink</code> property.
     * @see #getOccSensorLink
     * @see #setOccSensorLink
     */
    public static final Property occSensorLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

    /**
     * Get the <code>OccSensorLink</code> property.
     * @see #occSensorLink
     */
    public BLinkSource getOccSensorLink() {
        return (BLinkSource) get(occSensorLink);
    }

    /**
     * Set the <code>OccSensorLink</code> property.
     * @see #occSensorLink
     */
    public void setOccSensorLink(BLinkSource v) {
        set(occSensorLink, v, null);
    }

    /**
     * Slot for the <code>OffLink</code> property.
     * @see #getOffLink
     * @see #setOffLink
     */
    public static final Property offLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

    /**
     * Get the <code>OffLink</code> property.
     * @see #offLink
     */
    public BLinkSource getOffLink() {
        return (BLinkSource) get(offLink);
    }

    /**
     * Set the <code>OffLink</code> property.
     * @see #offLink
     */
    public void setOffLink(BLinkSource v) {
        set(offLink, v, null);
    }

    /**
     * Slot for the <code>CmdOutLink</code> property.
     * @see #getCmdOutLink
     * @see #setCmdOutLink
     */
    public static final Property cmdOutLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL, SbcConstants.OUT_TABLE, SbcConstants.OUTPUT, 0, 1), null);

    /**
     * Get the <code>CmdOutLink</code> property.
     * @see #cmdOutLink
     */
    public BLinkSource getCmdOutLink() {
        return (BLinkSource) get(cmdOutLink);
    }

    /**
     * Set the <code>CmdOutLink</code> property.
     * @see #cmdOutLink
     */
    public void setCmdOutLink(BLinkSource v) {
        set(cmdOutLink, v, null);
    }

    /**
     * Slot for the <code>CmdLink</code> property.
     * @see #getCmdLink
     * @see #setCmdLink
     */
    public static final Property cmdLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 251, 1), null);

    /**
     * Get the <code>CmdLink</code> property.
     * @see #cmdLink
     */
    public BLinkSource getCmdLink() {
        return (BLinkSource) get(cmdLink);
    }

    /**
     * Set the <code>CmdLink</code> property.
     * @see #cmdLink
     */
    public void setCmdLink(BLinkSource v) {
        set(cmdLink, v, null);
    }


    //////////////////////////////////////////////////////////////////
    // Type
    //////////////////////////////////////////////////////////////////


    public Type getType() {
        return TYPE;
    }

    /**
     * The type is loaded from this class, so a subclass without its own getType still reports it.
     */
    public static final Type TYPE = Sys.loadType(BStartStop.class);


    public BConfigWidget getConfigWidget() {
        // Each call builds a new widget bound to this object.
        return new BStartStopCfgWidget(this);
    }

    /**
     * The type code 1 identifies a start/stop object to the rest of the package and must stay
     * distinct from the codes of other object classes.
     */
    public int getSbcObjectType() {
        return 1;
    }

    /**
     * Writes the index of the given link property into the start/stop configuration.
     */
    protected void setLinkIndex(Property p) {
        // The configuration data is changed in place through the parameter's data object rather
        // than replaced, and configChanged then reports the change.
        BSSConfig cfg = (BSSConfig) getSsConfig().getData();

        // The property is matched by identity against the static slots, so only these four links
        // are written; any other property leaves the configuration unchanged.
        if (p == bypassLink) {
            setConfigIndex(cfg, BSSConfig.bypassIndex, bypassLink);
        }
        else if (p == occSensorLink) {
            setConfigIndex(cfg, BSSConfig.occSensorIndex, occSensorLink);
        }
        else if (p == offLink) {
            setConfigIndex(cfg, BSSConfig.offIndex, offLink);
        }
        else if (p == cmdOutLink) {
            setConfigIndex(cfg, BSSConfig.cmdIndex, cmdOutLink);
        }

        // This runs even when no branch matched, so the configuration is reported as changed for
        // every call, including one with an unrelated or null property.
        configChanged(getSsConfig());
    }

    /**
     * Writes the indexes of all link properties into the start/stop configuration.
     */
    protected void updateConfigIndexes() {
        // The same data object is updated for all four links before a single change notice is
        // sent, so listeners see one update and not four partial ones.
        BSSConfig cfg = (BSSConfig) getSsConfig().getData();

        // The order of these four writes does not matter, since each writes its own field of the
        // configuration.
        setConfigIndex(cfg, BSSConfig.bypassIndex, bypassLink);
        setConfigIndex(cfg, BSSConfig.occSensorIndex, occSensorLink);
        setConfigIndex(cfg, BSSConfig.offIndex, offLink);
        setConfigIndex(cfg, BSSConfig.cmdIndex, cmdOutLink);

        // One notice is sent after every index is written, so a listener never sees a
        // configuration with only some indexes updated.
        configChanged(getSsConfig());
    }

    /**
      * Update the BLinkSource properties.
      */
    public void updateLinkIndexes() {
        // This runs the other way from updateConfigIndexes: the stored configuration indexes are
        // copied back into the link properties.
        BSSConfig cfg = (BSSConfig) getSsConfig().getData();

       // The cmd link is not handled here or in the other index methods; only cmdOutLink is tied
       // to the command index.
       setLinkIndex(cfg,BSSConfig.bypassIndex, bypassLink);
       setLinkIndex(cfg,BSSConfig.occSensorIndex, occSensorLink);
       setLinkIndex(cfg,BSSConfig.offIndex, offLink);
       // No configChanged call follows, because only the link properties change, not the
       // configuration.
       setLinkIndex(cfg,BSSConfig.cmdIndex, cmdOutLink);

    }


}
