package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDigFreeCmd is a lon command that is handled w/ a link like any
 * other sbc object.
 */
public class BDigFreeCmd
    extends BSbcObject
{
    /**
     * Slot for the <code>nvoDigCmdFree</code> property.
     * @see #getNvoDigCmdFree
     * @see #setNvoDigCmdFree
     */
    public static final Property nvoDigCmdFree = newProperty(0,
        new BNetworkVariable(329, 95, 2, 0, 0, BLonNvDirection.output), null);

    /**
     * The command is sent out through this output network variable and fed by commandLink rather
     * than by a configuration parameter.
     */
    public BNetworkVariable getNvoDigCmdFree() { return (BNetworkVariable)get(nvoDigCmdFree); }
    public void setNvoDigCmdFree(BNetworkVariable v) { set(nvoDigCmdFree, v, null); }

    /**
     * Slot for the <code>commandLink</code> property.
     * @see #getCommandLink
     * @see #setCommandLink
     */
    public static final Property commandLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
        SbcConstants.OUT_TABLE, SbcConstants.INPUT, 42, 1), null);

    /**
     * Get the <code>commandLink</code> property.
     * @see #commandLink
     */
    public BLinkSource getCommandLink() { return (BLinkSource) get(commandLink); }

    /**
     * Set the <code>commandLink</code> property.
     * @see #commandLink
     */
    public void setCommandLink(BLinkSource v) { set(commandLink, v, null); }

    //////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    /**
     * No config widget is defined here, so this object gets whatever getConfigWidget the base
     * class provides.
     */
    public static final Type TYPE = Sys.loadType(BDigFreeCmd.class);

    //////////////////////////////////////////////////////////////////
    // BSbcObject
    //////////////////////////////////////////////////////////////////

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getSbcObjectType()
     */
    public int getSbcObjectType() { return 15; }



}
