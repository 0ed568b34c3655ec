/*
 * Models the network-output section of the SBC file, mirroring `BNetworkIn` for five output
 * network variables. Each output has a `BLinkSource` descriptor pointing into the SBC output table
 * on the input side, so the data direction is the reverse of `BNetworkIn`'s. All slots are frozen
 * properties with typed accessors. The class reports object type code 16 and its platform `Type`.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNetworkOut describes the output portion of the SBC file.
 */

public class BNetworkOut extends BSbcObject
{
   /**
    * Output variables are declared with direction `output` and flags 0, whereas the inputs in
    * `BNetworkIn` use 1024. Their first arguments fill the gaps left by the inputs, for example
    * 362 between `nviApplMode` (361) and `nviDATemp` (363).
    */
   public final static Property nvoApplMode = newProperty(0, new BNetworkVariable(362, 0x6C, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.output), null);
   public BNetworkVariable getNvoApplMode() { return (BNetworkVariable)get(nvoApplMode); }
   public void setNvoApplMode(BNetworkVariable v) { set (nvoApplMode, v, null); } 

   public final static Property nvoOccupancy = newProperty(0, new BNetworkVariable(368, 0x6D, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.output), null);
   public BNetworkVariable getNvoOccupancy() { return (BNetworkVariable)get(nvoOccupancy); }
   public void setNvoOccupancy(BNetworkVariable v) { set (nvoOccupancy, v, null); } 

   public final static Property nvoEconEnable = newProperty(0, new BNetworkVariable(366, 0x5F, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.output), null);
   public BNetworkVariable getNvoEconEnable() { return (BNetworkVariable)get(nvoEconEnable); }
   public void setNvoEconEnable(BNetworkVariable v) { set (nvoEconEnable, v, null); } 

   /**
    * The cool and heat outputs take 374 and 375, continuing just past `nviRARH`'s 373. They share
    * the second argument 0x5F with the economizer-enable variables.
    */
   public final static Property nvoCoolUTML = newProperty(0, new BNetworkVariable(374, 0x5F, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.output), null);
   public BNetworkVariable getNvoCoolUTML() { return (BNetworkVariable)get(nvoCoolUTML); }
   public void setNvoCoolUTML(BNetworkVariable v) { set (nvoCoolUTML, v, null); } 

   public final static Property nvoHeatUTML = newProperty(0, new BNetworkVariable(375, 0x5F, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.output), null);
   public BNetworkVariable getNvoHeatUTML() { return (BNetworkVariable)get(nvoHeatUTML); }
   public void setNvoHeatUTML(BNetworkVariable v) { set (nvoHeatUTML, v, null); } 

   /**
    * Output descriptors use `OUT_TABLE` and `INPUT`. Application mode and occupancy are `ANALOG`
    * at slots 39 and 40, and the economizer, cool and heat descriptors are `DIGITAL` at 33 to 35,
    * so analog and digital slots are numbered separately.
    */
   public final static Property applModeLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.OUT_TABLE,SbcConstants.INPUT,39,1),null);
   public BLinkSource getApplModeLink() { return (BLinkSource)get(applModeLink); }
   public void setApplModeLink(BLinkSource v) { set (applModeLink, v, null); } 

   public final static Property occupancyLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.OUT_TABLE,SbcConstants.INPUT,40,1),null);
   public BLinkSource getOccupancyLink() { return (BLinkSource)get(occupancyLink); }
   public void setOccupancyLink(BLinkSource v) { set (occupancyLink, v, null); } 

   public final static Property econEnableLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,SbcConstants.OUT_TABLE,SbcConstants.INPUT,33,1),null);
   public BLinkSource getEconEnableLink() { return (BLinkSource)get(econEnableLink); }
   public void setEconEnableLink(BLinkSource v) { set (econEnableLink, v, null); } 

   public final static Property coolUtmlLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,SbcConstants.OUT_TABLE,SbcConstants.INPUT,34,1),null);
   public BLinkSource getCoolUtmlLink() { return (BLinkSource)get(coolUtmlLink); }
   public void setCoolUtmlLink(BLinkSource v) { set (coolUtmlLink, v, null); } 

   public final static Property heatUtmlLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,SbcConstants.OUT_TABLE,SbcConstants.INPUT,35,1),null);
   public BLinkSource getHeatUtmlLink() { return (BLinkSource)get(heatUtmlLink); }
   public void setHeatUtmlLink(BLinkSource v) { set (heatUtmlLink, v, null); } 

   //------------------------------------------------------------------------
   // Type
   //------------------------------------------------------------------------

   @Override
   public int getSbcObjectType() { return 16; }
   /**
    * `getType` returns the `TYPE` loaded below, and the overridden `getSbcObjectType` gives 16 for
    * this section.
    */
   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BNetworkOut.class);
}
