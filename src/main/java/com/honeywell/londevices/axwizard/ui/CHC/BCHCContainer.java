/*
 * Holds the CHC wizard's shared state in static fields: the device being edited, its network
 * configuration points, an enum definition helper, the lexicon, a unit-conversion setting and the
 * temperature unit labels. A constructor stores the passed object as the device. Reset then reads
 * the unit conversion, leases each configuration point from that device, and only after that calls
 * the base reset. Because the fields are static, the most recently built container sets the device
 * for every reader.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

public class BCHCContainer extends BAXContainer {

  public Type getType() { return TYPE; }
  public static final Type TYPE;
  static
  {
    TYPE = Sys.loadType(BCHCContainer.class);
  }
  public void makeStaticReferences(BWidget rootWidget)
  {
    super.makeStaticReferences(rootWidget);
  }

  /**
   * Looks up seven configuration properties by slot name on the stored device and leases each one
   * with arguments 1 and 10. A constructor must have set the device first. A missing slot or a
   * value of another type makes the lookup or the cast fail.
   */
  public void InitializeNc() {
    ncConfig     = (BNetworkConfig)ChcDeviceObj.get("nciChcConfig");
    ncConfig.lease(1, 10L);
    ncNumValve   = (BNetworkConfig)ChcDeviceObj.get("nciNumValve");
    ncNumValve.lease(1, 10L);
    ncWallMod    = (BNetworkConfig)ChcDeviceObj.get("nciWallMod");
    ncWallMod.lease(1, 10L);
    ncCntrlSettings = (BNetworkConfig)ChcDeviceObj.get("nciCntrlSettings");
    ncCntrlSettings.lease(1, 10L);
    ncSetPnts     = (BNetworkConfig)ChcDeviceObj.get("nciSetPnts");
    ncSetPnts.lease(1, 10L);
    ncEnergyManag  = (BNetworkConfig)ChcDeviceObj.get("nciEnergyManag");
    ncEnergyManag.lease(1, 10L);
    ncGains     = (BNetworkConfig)ChcDeviceObj.get("nciChcGains");
    ncGains.lease(1, 10L);
  }

  public void reset() {
    iUnitConversion = Nre.unitConversion;
    // A zero setting is replaced with 2, so iUnitConversion is never 0 after reset.
    if (iUnitConversion == 0)  iUnitConversion = 2;
    InitializeNc();
    super.reset();
  }

  public  BCHCContainer(boolean verbose, String resoucePath, BObject obj, Lexicon lexicon)
  {
    super(verbose, resoucePath,obj,lexicon);
    ChcDeviceObj = (BExcel10CHC1) obj;
  }

  public  BCHCContainer(String uri, boolean verbose, String resoucePath, BObject obj, Lexicon lexicon)
  {
    // Unlike the other constructor, this one does not pass obj to the base class; obj is only
    // stored as the device.
    super(verbose, resoucePath,lexicon);
    ChcDeviceObj = (BExcel10CHC1) obj;
  }

  public static BNVUtil nvUtilLnmlObj = new BNVUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/CHC/CHCEnumDefs.lnml");
  public static BExcel10CHC1 ChcDeviceObj;
  public static BNetworkConfig ncConfig, ncNumValve, ncWallMod,  ncCntrlSettings, ncSetPnts, ncEnergyManag, ncGains;


  public static final Lexicon  lx       =  BAXUtil.getLexicon(BCHCContainer.class);
  public static int iUnitConversion;
  public static String sDegC = BUnit.getUnit("celsius").toString();
  public static String sDegF = BUnit.getUnit ("fahrenheit").toString();
}
