/*
 * Models the network-input section of the SBC file as a component. It holds a fixed set of input
 * network variables, one configuration property and one link-source descriptor per input, all as
 * frozen property slots with typed getters and setters. Each descriptor ties an input to a slot of
 * the SBC input table. Values live in the component's property storage, and each slot starts from
 * the default instance built in its declaration. The class adds a fixed object type code, its
 * platform `Type` and a factory for its configuration widget.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BMathOp;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNetworkIn describes the input portion of the SBC file.
 */

public class BNetworkIn extends BSbcObject
{
   /**
    * Every input network variable here is built the same way: a `BNetworkVariable` with direction
    * `input`, created with property flags 1024, where only the first two constructor arguments
    * differ between slots. The getter casts the slot value back to `BNetworkVariable`. The setter
    * passes a null context to `set`.
    */
   public final static Property nviOdTemp = newProperty(1024, new BNetworkVariable(40, 105, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviOdTemp() { return (BNetworkVariable)get(nviOdTemp); }
   public void setNviOdTemp(BNetworkVariable v) { set (nviOdTemp, v, null); } 

   /**
    * Outdoor humidity input; `odHumidityLink` (slot 190) is the descriptor that follows it in the
    * same order as `odTempLink` (189) follows `nviOdTemp`.
    */
   public final static Property nviOdHum = newProperty(1024, new BNetworkVariable(42, 81, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviOdHum() { return (BNetworkVariable)get(nviOdHum); }
   public void setNviOdHum(BNetworkVariable v) { set (nviOdHum, v, null); } 

   /**
    * This is the only configuration property in the class: a `BNetworkConfig` wrapping a fresh
    * `BMathOp` value, with default modify flags, object scope and the string "0". Unlike the input
    * variables it is created with flags 0. Its first argument, 354, sits directly below
    * `nviTemp1`'s 355.
    */
   public final static Property nciNvMathOp = newProperty(0, new BNetworkConfig(354,new BMathOp(),0,BModifyFlags.DEFAULT,BLonConfigScope.object,"0"), null);
   public BNetworkConfig getNciNvMathOp() { return (BNetworkConfig)get(nciNvMathOp); }
   public void setNciNvMathOp(BNetworkConfig v) { set (nciNvMathOp, v, null); } 

   /**
    * `nviTemp1` to `nviTemp3` take consecutive first arguments 355 to 357 and share their second
    * argument, 105, with `nviOdTemp`. They map to `tempIn1Link` to `tempIn3Link`, slots 191 to
    * 193.
    */
   public final static Property nviTemp1 = newProperty(1024, new BNetworkVariable(355, 105, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTemp1() { return (BNetworkVariable)get(nviTemp1); }
   public void setNviTemp1(BNetworkVariable v) { set (nviTemp1, v, null); } 

   public final static Property nviTemp2 = newProperty(1024, new BNetworkVariable(356, 105, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTemp2() { return (BNetworkVariable)get(nviTemp2); }
   public void setNviTemp2(BNetworkVariable v) { set (nviTemp2, v, null); } 

   public final static Property nviTemp3 = newProperty(1024, new BNetworkVariable(357, 105, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTemp3() { return (BNetworkVariable)get(nviTemp3); }
   public void setNviTemp3(BNetworkVariable v) { set (nviTemp3, v, null); } 

   /**
    * The three terminal-load inputs take 358 to 360 and share 0x51 with `nviRARH`. They map to
    * `termLoad1Link` to `termLoad3Link`, slots 194 to 196.
    */
   public final static Property nviTerminalLoad1 = newProperty(1024, new BNetworkVariable(358, 0x51, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTerminalLoad1() { return (BNetworkVariable)get(nviTerminalLoad1); }
   public void setNviTerminalLoad1(BNetworkVariable v) { set (nviTerminalLoad1, v, null); } 

   public final static Property nviTerminalLoad2 = newProperty(1024, new BNetworkVariable(359, 0x51, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTerminalLoad2() { return (BNetworkVariable)get(nviTerminalLoad2); }
   public void setNviTerminalLoad2(BNetworkVariable v) { set (nviTerminalLoad2, v, null); } 

   public final static Property nviTerminalLoad3 = newProperty(1024, new BNetworkVariable(360, 0x51, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviTerminalLoad3() { return (BNetworkVariable)get(nviTerminalLoad3); }
   public void setNviTerminalLoad3(BNetworkVariable v) { set (nviTerminalLoad3, v, null); } 

   /**
    * Takes 361; the next number, 362, belongs to `nvoApplMode` in `BNetworkOut`, so input and
    * output numbers interleave across the two classes.
    */
   public final static Property nviApplMode = newProperty(1024, new BNetworkVariable(361, 0x6C, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviApplMode() { return (BNetworkVariable)get(nviApplMode); }
   public void setNviApplMode(BNetworkVariable v) { set (nviApplMode, v, null); } 

   /**
    * Takes 363 with 0x69, the same second argument as `nviRATemp`; 364 is used by neither class.
    */
   public final static Property nviDATemp = newProperty(1024, new BNetworkVariable(363, 0x69, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviDATemp() { return (BNetworkVariable)get(nviDATemp); }
   public void setNviDATemp(BNetworkVariable v) { set (nviDATemp, v, null); } 

   /**
    * Takes 365, with 366 held by `nvoEconEnable` in `BNetworkOut`. This is the one input whose
    * descriptor, `econEnableLink`, is `DIGITAL` rather than `ANALOG`.
    */
   public final static Property nviEconEnable = newProperty(1024, new BNetworkVariable(365, 0x5F, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviEconEnable() { return (BNetworkVariable)get(nviEconEnable); }
   public void setNviEconEnable(BNetworkVariable v) { set (nviEconEnable, v, null); } 

   /**
    * Takes 367, and `nvoOccupancy` in `BNetworkOut` takes 368, following the same interleaving as
    * the application-mode pair.
    */
   public final static Property nviOccupancy = newProperty(1024, new BNetworkVariable(367, 0x6D, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviOccupancy() { return (BNetworkVariable)get(nviOccupancy); }
   public void setNviOccupancy(BNetworkVariable v) { set (nviOccupancy, v, null); } 

   public final static Property nviEmergOverride = newProperty(1024, new BNetworkVariable(369, 0x67, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviEmergOverride() { return (BNetworkVariable)get(nviEmergOverride); }
   public void setNviEmergOverride(BNetworkVariable v) { set (nviEmergOverride, v, null); } 

   /**
    * The building and duct static-pressure inputs take 370 and 371 and share the second argument
    * 0x71.
    */
   public final static Property nviBldgStatPress = newProperty(1024, new BNetworkVariable(370, 0x71, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviBldgStatPress() { return (BNetworkVariable)get(nviBldgStatPress); }
   public void setNviBldgStatPress(BNetworkVariable v) { set (nviBldgStatPress, v, null); } 

   public final static Property nviDuctStatPress = newProperty(1024, new BNetworkVariable(371, 0x71, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviDuctStatPress() { return (BNetworkVariable)get(nviDuctStatPress); }
   public void setNviDuctStatPress(BNetworkVariable v) { set (nviDuctStatPress, v, null); } 

   public final static Property nviRATemp = newProperty(1024, new BNetworkVariable(372, 0x69, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviRATemp() { return (BNetworkVariable)get(nviRATemp); }
   public void setNviRATemp(BNetworkVariable v) { set (nviRATemp, v, null); } 

   public final static Property nviRARH = newProperty(1024, new BNetworkVariable(373, 0x51, 0, -1, 0, javax.baja.lonworks.enums.BLonNvDirection.input), null);
   public BNetworkVariable getNviRARH() { return (BNetworkVariable)get(nviRARH); }
   public void setNviRARH(BNetworkVariable v) { set (nviRARH, v, null); } 

   /**
    * Each link descriptor is a `BLinkSource` built from a signal kind, `IN_TABLE`, `OUTPUT`, a
    * slot number and 1, and like the configuration property it uses flags 0. The analog
    * descriptors run 189 to 204 in the same order as the analog input variables, one number per
    * input. These numbers are the only place this class ties an input to a table slot, so editing
    * one remaps that input.
    */
   public final static Property odTempLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,189,1),null);
   public BLinkSource getOdTempLink() { return (BLinkSource)get(odTempLink); }
   public void setOdTempLink(BLinkSource v) { set (odTempLink, v, null); } 

   public final static Property odHumidityLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,190,1),null);
   public BLinkSource getOdHumidityLink() { return (BLinkSource)get(odHumidityLink); }
   public void setOdHumidityLink(BLinkSource v) { set (odHumidityLink, v, null); } 

   public final static Property tempIn1Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,191,1),null);
   public BLinkSource getTempIn1Link() { return (BLinkSource)get(tempIn1Link); }
   public void setTempIn1Link(BLinkSource v) { set (tempIn1Link, v, null); } 

   public final static Property tempIn2Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,192,1),null);
   public BLinkSource getTempIn2Link() { return (BLinkSource)get(tempIn2Link); }
   public void setTempIn2Link(BLinkSource v) { set (tempIn2Link, v, null); } 

   public final static Property tempIn3Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,193,1),null);
   public BLinkSource getTempIn3Link() { return (BLinkSource)get(tempIn3Link); }
   public void setTempIn3Link(BLinkSource v) { set (tempIn3Link, v, null); } 

   public final static Property termLoad1Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,194,1),null);
   public BLinkSource getTermLoad1Link() { return (BLinkSource)get(termLoad1Link); }
   public void setTermLoad1Link(BLinkSource v) { set (termLoad1Link, v, null); } 

   public final static Property termLoad2Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,195,1),null);
   public BLinkSource getTermLoad2Link() { return (BLinkSource)get(termLoad2Link); }
   public void setTermLoad2Link(BLinkSource v) { set (termLoad2Link, v, null); } 

   public final static Property termLoad3Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,196,1),null);
   public BLinkSource getTermLoad3Link() { return (BLinkSource)get(termLoad3Link); }
   public void setTermLoad3Link(BLinkSource v) { set (termLoad3Link, v, null); } 

   /**
    * Application mode goes through an `ANALOG` descriptor at slot 197, even though its variable is
    * not a temperature or load.
    */
   public final static Property applModeLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,197,1),null);
   public BLinkSource getApplModeLink() { return (BLinkSource)get(applModeLink); }
   public void setApplModeLink(BLinkSource v) { set (applModeLink, v, null); } 

   public final static Property daTempLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,198,1),null);
   public BLinkSource getDaTempLink() { return (BLinkSource)get(daTempLink); }
   public void setDaTempLink(BLinkSource v) { set (daTempLink, v, null); } 

   public final static Property occupancyLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,199,1),null);
   public BLinkSource getOccupancyLink() { return (BLinkSource)get(occupancyLink); }
   public void setOccupancyLink(BLinkSource v) { set (occupancyLink, v, null); } 

   public final static Property emergOvrdLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,200,1),null);
   public BLinkSource getEmergOvrdLink() { return (BLinkSource)get(emergOvrdLink); }
   public void setEmergOvrdLink(BLinkSource v) { set (emergOvrdLink, v, null); } 

   public final static Property bldgStatPLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,201,1),null);
   public BLinkSource getBldgStatPLink() { return (BLinkSource)get(bldgStatPLink); }
   public void setBldgStatPLink(BLinkSource v) { set (bldgStatPLink, v, null); } 

   public final static Property ductStatPLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,202,1),null);
   public BLinkSource getDuctStatPLink() { return (BLinkSource)get(ductStatPLink); }
   public void setDuctStatPLink(BLinkSource v) { set (ductStatPLink, v, null); } 

   public final static Property raTempLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,203,1),null);
   public BLinkSource getRaTempLink() { return (BLinkSource)get(raTempLink); }
   public void setRaTempLink(BLinkSource v) { set (raTempLink, v, null); } 

   public final static Property rarhLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,204,1),null);
   public BLinkSource getRarhLink() { return (BLinkSource)get(rarhLink); }
   public void setRarhLink(BLinkSource v) { set (rarhLink, v, null); } 

   /**
    * Unlike the others, this descriptor is `DIGITAL` and uses slot 451, outside the consecutive
    * analog range. It is declared last although its variable sits between `nviDATemp` and
    * `nviOccupancy`.
    */
   public final static Property econEnableLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,SbcConstants.IN_TABLE,SbcConstants.OUTPUT,451,1),null);
   public BLinkSource getEconEnableLink() { return (BLinkSource)get(econEnableLink); }
   public void setEconEnableLink(BLinkSource v) { set (econEnableLink, v, null); } 

   //------------------------------------------------------------------------
   // Type
   //------------------------------------------------------------------------

   @Override
   public int getSbcObjectType() { return 10; }
   /**
    * `getSbcObjectType` returns 10 for this section, distinct from `BNetworkOut`'s 16. `getType`
    * returns the static `TYPE` so the platform resolves this class's slots.
    */
   @Override
   public Type getType() { return TYPE; }
   /**
    * Loaded once when the class initializes; `getType` depends on it being non-null, so it must
    * stay a static initializer of this class.
    */
   public static final Type TYPE = Sys.loadType(BNetworkIn.class);


   /**
    * Builds a new `BNetInCfgWidget` bound to this component on every call instead of caching one.
    */
   public BConfigWidget getConfigWidget() { return new com.tridium.lonHoneywellXl15c.ui.BNetInCfgWidget(this); }
}
