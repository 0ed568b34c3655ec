/*
 * Links two link-source slots so that propagateLink copies an index between them, never values.
 * The link sources it reads are cached in two fields, which linkRemoved later uses to reset the
 * index on the side that received the copy.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BInternalLinkTable;

import javax.baja.naming.BOrd;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSbcLink
    extends BLink
{

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSbcLink.class);

    public BSbcLink()
    {
        clearLinks();
        return;
    }
    public BSbcLink(BOrd handle, String sourceSlot, String targetSlot)
    {
        super(handle,sourceSlot, targetSlot, true);
        // Starting with no cached sources makes linkRemoved do nothing until propagateLink has
        // run.
        clearLinks();
        return;
    }
    /** nothing to propagate on value changes */
    public final void propagate(BValue value) {}

    public final void propagateLink()
    {
        if (isActive() == false) return;
        
        srcLink = (BLinkSource)getSourceComponent().get(getSourceSlot().asProperty());
        tgtLink = (BLinkSource)getTargetComponent().get(getTargetSlot().asProperty());
        
        // For the in table the index flows from source to target; for any other table it flows
        // from target to source.
        if (srcLink.getTable() == BInternalLinkTable.inTable)   tgtLink.setIndex(srcLink.getIndex());
        else    srcLink.setIndex(tgtLink.getIndex());
        return;
    }
    
    /** when link removed, set index to disconnected index */
    public final void linkRemoved()
    {
        if (srcLink == null) return;
        // The reset mirrors that direction, and an out-table source index of 255 is kept.
        if (srcLink.getTable() == BInternalLinkTable.inTable)   tgtLink.setIndex(0);
        else if (srcLink.getIndex() != 255) srcLink.setIndex(0);
        
        return;
    }
    
    private final void clearLinks()
    {
        srcLink = null;
        tgtLink = null;
        return;
    }
    
    private BLinkSource srcLink;
    private BLinkSource tgtLink;
}
