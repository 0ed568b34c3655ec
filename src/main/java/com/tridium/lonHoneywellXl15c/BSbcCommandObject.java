package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.enums.BSbcObjectRequestEnum;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 *  ModeRequest is a writable point that provides the BAS the ability to
 *  command the object's operating mode.
 *
 */
public abstract class BSbcCommandObject
    extends BSbcObject
{
    /**
     * Slot for request mode of the object.  This is a writable point that provides the
     * BAS the ability to command the object's operating mode.
     * @see com.tridium.lonHoneywellXl15c.enums.BSbcObjectRequestEnum
     */
    public BSbcObjectRequestEnum getMode() { return (BSbcObjectRequestEnum)get(mode); }
    
    public void setMode(BSbcObjectRequestEnum v) { set(mode,v, null); } 
    
    public static final Property mode =
    newProperty(1, BSbcObjectRequestEnum.normal, null);
    
    // Actions
    
    /** 
     * Slot for the Mode Request Command
     */
    public static final Action modeRequest = newAction(0, BSbcObjectRequestEnum.normal, null);
    
    public void modeRequest(BSbcObjectRequestEnum sbcObjectRequest)
    { invoke(modeRequest, sbcObjectRequest, null); }
    
    public Type getType() { return TYPE; }
    
    public BValue getActionParameterDefault(Action action)
    {
        // The action dialog opens on the current mode rather than the fixed default of normal.
        if(action == modeRequest)   return getMode();
        return super.getActionParameterDefault(action);
    }
    
    /**
     * Mode request an Sbc object
     */
    public void doModeRequest(BSbcObjectRequestEnum sbcObjectRequest)
    {
        // The mode slot is updated before the request is sent, so it shows the request even if the
        // write fails.
        setMode(sbcObjectRequest);

        // The device takes mode requests through one shared nviRequest variable, so the object id
        // and the request are staged together and sent as a single update.
        BNetworkVariable nv = (BNetworkVariable)getLonDevice().get("nviRequest");
        // NO_WRITE stages the field locally; nothing reaches the network until forceWrite below.
        nv.setLonFloat("objectId", getObjectId(), NO_WRITE);
        Property p = nv.getProperty("objectRequest");
        // The ordinal is carried over as is, so BSbcObjectRequestEnum must keep the same ordinals
        // as the objectRequest field's enum.
        BLonEnum val = (BLonEnum)((BLonEnum)nv.get(p)).makeFromOrdinal(sbcObjectRequest.getOrdinal());
        nv.set(p,val,NO_WRITE);

        // Forced so the request is sent even when the staged value equals the last one sent.
        nv.forceWrite();

    }
////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////
    
    public static final Type TYPE = Sys.loadType(BSbcCommandObject.class);
}
