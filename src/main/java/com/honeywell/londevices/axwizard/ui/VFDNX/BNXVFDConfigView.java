/*
 * Shows one device as a single-step configuration wizard. doLoadValue casts the loaded object to
 * the converter device and builds a BVFDNX_Configuration_Screen for it. It takes that screen's
 * widget as step 0 and places it in a tabbed wizard frame, with this view passed in as the frame's
 * step container. The container methods load, unload, save and reset then forward to that screen
 * object. They depend on doLoadValue having run first, since that is where OutPaneObj and steps
 * are set.
 */
package com.honeywell.londevices.axwizard.ui.VFDNX;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.IConfigurationStepContainer;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.xl10controller.VFDNX.BNXVariableFrequencyConverter;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.view.BWbComponentView;

public class BNXVFDConfigView
		extends
			BWbComponentView
		implements
			IConfigurationStepContainer {	
	
		static Class typeClass;
		/**
		 * The array descriptor resolves to an array class, and loadClass with false returns its
		 * component type, which is this view class; it is stored in typeClass before Sys.loadType
		 * registers it.
		 */
		public static final Type TYPE = Sys.loadType( (typeClass != null) ? typeClass : ( typeClass = loadClass( "[Lcom.honeywell.londevices.axwizard.ui.VFDNX.BNXVFDConfigView;", false ) ) );

		public Type getType() {
			return TYPE;
		}

		private final String getTextFromLexicon(final String name) {
			return this.getLexicon().getText(name);
		
			}
	BStep[] steps;
	BVFDNX_Configuration_Screen OutPaneObj;
	BNXVariableFrequencyConverter VFDNXDeviceObj;
	int unitConversion;
	BTabbedWizardFrame VFDWizard;

 	/**
 	* Builds the configuration step and the wizard frame
 	* for the loaded device.
 	* @param object the device being viewed
 	* @param context Context
 	*/

 	protected void doLoadValue(BObject object, Context context) throws Exception {
		
		// The cast throws ClassCastException if the view is loaded with anything other than the
		// converter device.
		VFDNXDeviceObj = (BNXVariableFrequencyConverter) object;
	  	steps = new  BStep[1];
	  	
	  	BIcon ICONfilter = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/config.png"));

	 	OutPaneObj = new BVFDNX_Configuration_Screen(VFDNXDeviceObj);
        BWidget outputPane = OutPaneObj.getDisplayWidget();
     	// Step index 0 matches the only index that load and unload act on; its title and
     	// description come from the lexicon keys.
     	steps [0] = new BStep(
                0,
	 			this.getTextFromLexicon("NXVFD.ConfigPaneTitle"), this.getTextFromLexicon("NXVFD.ConfigPaneDesc"), outputPane, ICONfilter);

     	VFDWizard = new BTabbedWizardFrame(this.getTextFromLexicon("NXVFD.ConfigurationWizardTitle"), this); 		
		setContent(VFDWizard);
	}
	
	public BStep[] getSteps() {
		return steps;
	}	
	/**
	 * Every index except 0 is ignored, because this container has only one step.
	 */
	public void load(int index) throws StepContainerException {
		if (index == 0 )
			OutPaneObj.load();
	}

 
	public void save() {
		try { 
			// Any exception from saveIt is passed on to the caller as an unchecked exception,
			// so a failed save is not reported as a success.
			OutPaneObj.saveIt();  
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void unload(int index) throws StepContainerException {
		if (index == 0 )
			OutPaneObj.unload();		
	}

	public void reset() {
		// Leases each of the seven named child components of the device, then resets the screen;
		// any exception, such as a missing or non-component child, ends the sequence there and is
		// dropped.
		try {
			((BComponent)VFDNXDeviceObj.get("nciMaxSpeed")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciMinSpeed")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciNmlSpeed")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciNmlFreq")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciRampUpTm")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciRampDownTm")).lease(1,1);
			((BComponent)VFDNXDeviceObj.get("nciDrvSpeedScale")).lease(1,1);
			OutPaneObj.reset();
		}
		catch (Exception e) {

		}
	}

	// Resolves the class named by an array type descriptor; with flag false the component type is returned
	static Class loadClass(String s, boolean flag) {
		try {
			// Class.forName on the array descriptor loads the named class; a missing class is
			// rethrown as NoClassDefFoundError with the same message.
			Class class1 = Class.forName(s);
			if (!flag)
				class1 = class1.getComponentType();
			return class1;
		}
		catch (ClassNotFoundException classnotfoundexception) {
			String s1 = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s1);
		}
	}
 }
