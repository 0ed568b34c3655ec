/*
 * Builds the right-click menu for a VAV device and adds an Air Balance entry that opens a
 * calibration dialog. doMakeMenu stores the device in an instance field and refreshes its brand
 * and license information. If the wizard is not licensed, it returns the base menu; otherwise it
 * adds the entry, enabled only when the DownloadState ordinal is 2. The inner command reads the
 * stored device when it is invoked, so it acts on whichever device the agent's latest doMakeMenu
 * call recorded. It also publishes the opened dialog through a static field.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.xl10controller.BHoneywellDevice;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;
import com.tridium.lonworks.ui.BDynamicDeviceMenuAgent;

import javax.baja.lonworks.BDynamicDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;

public class BVavAirBalanceMenuCmd extends BDynamicDeviceMenuAgent {
	public BVavAirBalanceMenuCmd() {}
	

	public Type getType()  {
	   return TYPE;  
	}
	/**
	 * Shared agent instance; bVav and targetDevice are instance fields, so every menu built
	 * through it overwrites them.
	 */
	static public final BVavAirBalanceMenuCmd INSTANCE = new BVavAirBalanceMenuCmd();

	 public BMenu doMakeMenu(BWidget owner, BObject bevac, Context cx)
     {
		 
		 System.out.println("In doMakeMenu");
		 // The cast throws ClassCastException for any object that is not a BExcel10VAV, before any
		 // license check runs.
		 bVav =	(BExcel10VAV)bevac;	
		 BAXUtil.getBrandAndFeature(bVav, false);
		 String apiName = ((BHoneywellDevice)bVav).getWorkbenchLicenseType(); 
         if("Browser".equalsIgnoreCase(apiName))
         {
        	 ((BHoneywellDevice)bVav).getStationLicenseInfo(); 
         }
		
		// An unlicensed device gets the base menu only, with no Air Balance entry.
		if(!bVav.isHoneywellWizardLicensed().getBoolean())
        {
        	return super.doMakeMenu(owner,bevac,cx);    		
        }		
		if (bVav == null)	
			System.out.println("vav object is null");
		 BMenu m = super.doMakeMenu(owner, bevac, cx);	
		 BEnum beState = (BEnum)bVav.get("DownloadState");
		 //************************add an action to the menu for Air Balance***********************
         BMenuItem item = m.add("AirBalance", new AirBalanceCmdMenu(owner, "AirBalance")); 
         targetDevice = (BDynamicDevice) bevac;
         // Air Balance is only available once the device has been downloaded
         if(beState.getOrdinal() == 2 )
         {
        	item.setEnabled(true);
         }	
         else
         {
        	item.setEnabled(false);        	
         } 
                  
         return m;
     }
	//Menu Action for AirBalance
    class AirBalanceCmdMenu extends Command{
    	/**
    	 * The constructor nulls owner and then assigns ownerx, so after construction owner always
    	 * equals the widget passed in, and the dialog is parented to it.
    	 */
    	public  BWidget owner;
        private final void resetOwner() {  owner = null;  }    	
    	
       	public AirBalanceCmdMenu(BWidget ownerx, String label) {
           super(ownerx, label);
           resetOwner();
           this.owner = ownerx;
         }
         
       	 public CommandArtifact doInvoke(CommandEvent event){
       		
       		// Each invocation builds a new dialog for the stored device and replaces the static
       		// dlg. Initial setup runs before the dialog is sized and opened, and no artifact is
       		// returned.
       		System.out.println("Airbalance Menu item invoked");
       		dlg = new BVavAirBalanceDlg(owner,"Sensor Calibration", true, bVav);
       		dlg.doInitialSetup();

       		System.out.println(dlg.bObjVav.toString());
    		dlg.setBoundsCenteredOnOwner();
    		dlg.open(100.0, 100.0, 600.0, 450.0);
    		return null;
         }
    }

	/**
	 * Device recorded by the latest doMakeMenu call; AirBalanceCmdMenu reads it at invoke time.
	 */
	BExcel10VAV bVav;
	BDynamicDevice targetDevice;
	/**
	 * Most recently opened air balance dialog, shared across all instances.
	 */
	public static BVavAirBalanceDlg dlg;

	static Class $class$com$honeywell$londevices$axwizard$ui$VAV$BVavAirBalanceMenuCmd;

 /**
  * Loads the class named by s; with flag false the name is an array descriptor such as
  * "[Lpkg.Name;" and its element type is returned, which is the named class itself. A missing
  * class is rethrown as NoClassDefFoundError with the original message.
  */
 static Class classForName(String s, boolean flag)
   {
     Class class_;
     try
     {
       class_ = Class.forName(s);
       if (!flag)
         class_ = class_.getComponentType();
     }
     catch (ClassNotFoundException e)
     {
       String s1 = e.getMessage();
       throw new NoClassDefFoundError(s1);
     }
     return class_;
   }
 public static final Type TYPE;

  /**
   * Resolves the class once through the array-descriptor lookup, caches it in the static field,
   * and registers it with Sys.loadType so getType can return TYPE.
   */
  static 
   {
     Class class_ = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavAirBalanceMenuCmd;
     if (class_ == null)
       class_ = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavAirBalanceMenuCmd = classForName("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavAirBalanceMenuCmd;", false);
     TYPE = Sys.loadType(class_);
   }
}
