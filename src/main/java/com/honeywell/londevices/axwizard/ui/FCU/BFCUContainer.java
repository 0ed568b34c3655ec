package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * Shared state for all FCU wizard panes; the device object and network config handles are static,
 * so the last container built wins for every pane.
 */
public class BFCUContainer  extends BAXContainer {       

/////////////////////////////////////////////////////////////////////////////////////
//  F c u   S p e c i f i c   V a r i a b l e s
/////////////////////////////////////////////////////////////////////////////////////

  // Excel FCU device object
  public static BExcel10FCU2                FcuDeviceObj;
  // Accessor for the FCU enum definitions
  public static BNVUtil         nvUtilLnmlObj = new BNVUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/FCU/FCUEnumDefs.lnml");

  //Network Config objects
  public static BNetworkConfig ncConfig;
  public static BNetworkConfig ncNumValve;
  public static BNetworkConfig ncWallMod;
  public static BNetworkConfig ncCntrlSettings;
  public static BNetworkConfig ncSetPnts;
  public static BNetworkConfig ncEnergyManag;
  public static BNetworkConfig ncGains;

  public static final Lexicon lx = BAXUtil.getLexicon(BFCUContainer.class); 
    

  public static int iUnitConversion;
  public static String sDegF = BUnit.getUnit("fahrenheit").toString();
  public static String sDegC = BUnit.getUnit("celsius").toString();
 

/////////////////////////////////////////////////////////////////////////////////////
//  F c u   S p e c i f i c   M e t h o d s
/////////////////////////////////////////////////////////////////////////////////////
  public void InitializeNc() 
  {
    // Each config is cast without a check, so a device missing one of these slots fails with a
    // null or cast error before the later configs are leased.
    ncConfig = (BNetworkConfig) FcuDeviceObj.get("nciFcuConfig"); 
    // The configs are leased so that their values are available to the panes that read them
    // through the enum utility.
    ncConfig.lease(1, 10L);

    ncNumValve = (BNetworkConfig) FcuDeviceObj.get("nciNumValve"); 
    ncNumValve.lease(1, 10L);


    ncWallMod = (BNetworkConfig) FcuDeviceObj.get("nciWallMod"); 
    ncWallMod.lease(1, 10L);
    
    ncCntrlSettings = (BNetworkConfig) FcuDeviceObj.get("nciCntrlSettings"); 
    ncCntrlSettings.lease(1, 10L);
    
    ncSetPnts = (BNetworkConfig) FcuDeviceObj.get("nciSetPnts"); 
    ncSetPnts.lease(1, 10L);

    ncEnergyManag = (BNetworkConfig) FcuDeviceObj.get("nciEnergyManag"); 
    ncEnergyManag.lease(1, 10L);

    ncGains = (BNetworkConfig) FcuDeviceObj.get("nciFcuGains"); 
    ncGains.lease(1, 10L);
    
  }     
  
  public void reset() {
	  // The conversion mode must be set before the panes reset, because they read values and
	  // limits in this unit system.
	  iUnitConversion = Nre.unitConversion;
      if (iUnitConversion == 0) iUnitConversion = 2; // default when the unit conversion is not known

	  // The configs must be fetched before super.reset(), which resets the panes that pass these
	  // static fields to setNV.
	  InitializeNc(); //This to be used by All dropdowns
	  super.reset();
  }  
  
 
/////////////////////////////////////////////////////////////////////////////////////
//  M e t h o d s
/////////////////////////////////////////////////////////////////////////////////////


    
  public void makeStaticReferences(BWidget rootWidget) 
  {
    super.makeStaticReferences(rootWidget);
  }


  public BFCUContainer(String title, boolean nvsViaPoll, String layoutResource, BObject deviceObj, Lexicon lexicon) 
  { 
     super(nvsViaPoll, layoutResource, lexicon);

     // The cast fails with a ClassCastException for any device that is not a BExcel10FCU2.
     FcuDeviceObj = (BExcel10FCU2)deviceObj;

  } 
  
  public BFCUContainer(boolean nvsViaPoll, String layoutResource, BObject deviceObj, Lexicon lexicon) 
  { 
     super( nvsViaPoll, layoutResource, deviceObj, lexicon);

     FcuDeviceObj = (BExcel10FCU2)deviceObj;
  } 
  
  public static final Type TYPE = Sys.loadType(BFCUContainer.class);

  public Type getType() {
    return TYPE;
  }  
}
