package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.IConfigurationStepContainer;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;
import com.tridium.sys.Nre;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Tabbed configuration wizard view for the unit vent controller.
 */
public class BUVConfigView extends BWbComponentView implements IConfigurationStepContainer
{
	// Steps for unit vent configuration
	public BStep[] steps;
	
	// Constants for each panel
	static final int UV_OUTPUT_PANE_STEPID 			= 0;
	/**
	 * Each step id is both the index into steps and the case value in load and unload, so all must
	 * stay within 0 to 9 and match the BStep ordinals in doLoadValue.
	 */
	static final int UV_INPUT_PANE_STEPID 			= 1;
	static final int UV_EQUIPCTRL_PANE_STEPID		= 2;
	static final int UV_ECON_PANE_STEPID 			= 3;
	static final int UV_HCSTAGEPARAM_PANE_STEPID	= 4;
	static final int UV_ZONEOPTIONS_PANE_STEPID		= 5;
	static final int UV_MISCPARAM_PANE_STEPID		= 6;
	static final int UV_PIDCONFIG_PANE_STEPID		= 7;
	static final int UV_WIRASSIGN_PANE_STEPID		= 8;
	static final int UV_WIRDIAG_PANE_STEPID			= 9;
	/**
	 * Panes for the wizards
	 */
	BUVOutputPane uvOutPaneObj;
	/**
	 * All panes are created in doLoadValue; load, save, unload and reset dereference them without
	 * null checks, so they must not be called before a value is loaded.
	 */
	BUVInputPane uvInputPaneObj;
	BUVEquipControlPane uvEquipCtrlPaneObj;
	BUVEconomizer uvEconomizerPaneObj;
	BHcStageParam uvHcStageParamPaneObj;
	BZoneOptions uvZoneOptionsPaneObj;
	BMiscParam uvMiscParamPaneObj;
	BUVPidConfigPane uvPidConfigPaneObj;
	BUVWiringAssignmentPane uvWirAssignPaneObj;
	BUVWiringDiagram uvWirDiagPaneObj;
	/**
	 * Device object for the View.
	 */
	BExcel10UnitVent uvDeviceObj;
	// unit conversion
	public int unitConversion;
	/**
	 * Tabbed Wizard
	 */
	BTabbedWizardFrame uvWizard;
	/**
	 * Panes and steps are not built here but in doLoadValue, once the device object is known.
	 */
	public BUVConfigView() 
	{
	}

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BUVConfigView.class);


   /**
     * This method returns the list of step component for the configuration
     */
    public BStep[] getSteps()
    {
         // Null until doLoadValue has run; after that it holds exactly ten steps ordered by step
         // id.
         return this.steps;
    }

    /**
     * This method loads the view object
     */
    public void load(int stepId) throws StepContainerException
    {
    	// Only the pane for the given step is loaded; an id outside 0 to 9 falls to default and
    	// does nothing.
    	switch(stepId)
    	{
    		case UV_OUTPUT_PANE_STEPID:
    			uvOutPaneObj.load();
    			break;
    		case UV_INPUT_PANE_STEPID:
    			uvInputPaneObj.load();
    			break;
    		case UV_EQUIPCTRL_PANE_STEPID:
    			uvEquipCtrlPaneObj.load();
    			break;
    		case UV_ECON_PANE_STEPID:
    			uvEconomizerPaneObj.load();
    			break;
    		case UV_HCSTAGEPARAM_PANE_STEPID:
    			uvHcStageParamPaneObj.load();
    			break;
    		case UV_ZONEOPTIONS_PANE_STEPID:
    			uvZoneOptionsPaneObj.load();
    			break;
    		case UV_MISCPARAM_PANE_STEPID:
    			uvMiscParamPaneObj.load();
    			break;
    		case UV_PIDCONFIG_PANE_STEPID:
    			uvPidConfigPaneObj.load();
    			break;
    		case UV_WIRASSIGN_PANE_STEPID:
    			uvWirAssignPaneObj.load();
    			break;
    		case UV_WIRDIAG_PANE_STEPID:
    			uvWirDiagPaneObj.load();
    			break;
    		default:
    			break;
    	}
    }

    /**
     * This method saves the view object
     */
    public void save()
    {
    	// Every pane is saved whatever step is showing, in a fixed order with the economizer
    	// before equipment control, unlike the step order.
    	uvOutPaneObj.saveIt();
    	uvInputPaneObj.saveIt();
    	uvEconomizerPaneObj.saveIt();
    	uvEquipCtrlPaneObj.saveIt();
    	uvHcStageParamPaneObj.saveIt();
    	uvZoneOptionsPaneObj.saveIt();
    	uvMiscParamPaneObj.saveIt();
    	uvPidConfigPaneObj.saveIt();
    	uvWirAssignPaneObj.saveIt();
    	uvWirDiagPaneObj.saveIt();
    }
    /**
     * This method takes out the view object
     */
    public void unload(int stepId) throws StepContainerException
    {
    	// Mirrors load: only the matching pane is unloaded, and an unknown id is ignored.
    	switch(stepId)
    	{
    		case UV_OUTPUT_PANE_STEPID:
    			uvOutPaneObj.unload();
    			break;
    		case UV_INPUT_PANE_STEPID:
    			uvInputPaneObj.unload();
    			break;
    		case UV_EQUIPCTRL_PANE_STEPID:
    			uvEquipCtrlPaneObj.unload();
    			break;
    		case UV_ECON_PANE_STEPID:
    			uvEconomizerPaneObj.unload();
    			break;
    		case UV_HCSTAGEPARAM_PANE_STEPID:
    			uvHcStageParamPaneObj.unload();
    			break;
    		case UV_ZONEOPTIONS_PANE_STEPID:
    			uvZoneOptionsPaneObj.unload();
    			break;
    		case UV_MISCPARAM_PANE_STEPID:
    			uvMiscParamPaneObj.unload();
    			break;
    		case UV_PIDCONFIG_PANE_STEPID:
    			uvPidConfigPaneObj.unload();
    			break;
    		case UV_WIRASSIGN_PANE_STEPID:
    			uvWirAssignPaneObj.unload();
    			break;
    		case UV_WIRDIAG_PANE_STEPID:
    			uvWirDiagPaneObj.unload();
    			break;
    		default:
    			break;
    	}
    }

    /**
     * This method implements the reset functionality to set default values
     */
	public void reset() 
	{
		// A zero unit conversion setting is replaced with 2, so later code sees 2 when the setting
		// is zero.
		unitConversion =  Nre.unitConversion;
		if (unitConversion == 0)
			unitConversion = 2;
		
		// Lease all the variables in the step that are being used
		((BComponent)uvDeviceObj.get("Aux1SetPt")).lease(1,1);
		((BComponent)uvDeviceObj.get("IoSelect")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("Config")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("SpaceCO2Lim")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("OAMinPosH")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("BypassTime")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("Aux2SetPt")).lease(1,1);
		
		((BComponent)uvDeviceObj.get("nciSetpoints")).lease(1,1);
		
		// Runs after the device components are leased, so each pane's reset works on those leased
		// components.
		uvOutPaneObj.reset();
		uvInputPaneObj.reset();
		uvEconomizerPaneObj.reset();
		uvEquipCtrlPaneObj.reset();
		uvHcStageParamPaneObj.reset();
		uvZoneOptionsPaneObj.reset();
		uvMiscParamPaneObj.reset();
		uvPidConfigPaneObj.reset();
		uvWirAssignPaneObj.reset();
		uvWirDiagPaneObj.reset();
		
	}
	/**
	 * Implements loading the UI
	 * Initialize steps for the wizard and then
	 * load those steps for the wizard frame.
	 */
	protected void doLoadValue(BObject value, Context cx) throws Exception
	{
		// The cast throws ClassCastException if the view is given any object other than a
		// BExcel10UnitVent.
		uvDeviceObj = (BExcel10UnitVent)value;
		
		// initialize the number of steps in the wizard.
		steps = new BStep[10];
		
		// Initalize panes
		uvOutPaneObj = new BUVOutputPane(uvDeviceObj, this);
		// The input pane is built before equipment control and the wiring diagram because both
		// take it as a constructor argument.
		uvInputPaneObj = new BUVInputPane(uvDeviceObj, this);
		uvEquipCtrlPaneObj = new BUVEquipControlPane(uvDeviceObj, this, uvInputPaneObj);
		uvEconomizerPaneObj = new BUVEconomizer(uvDeviceObj, this);
		uvHcStageParamPaneObj = new BHcStageParam(uvDeviceObj, this);
		uvZoneOptionsPaneObj = new BZoneOptions(uvDeviceObj, this);
		uvMiscParamPaneObj = new BMiscParam(uvDeviceObj, this);
		uvPidConfigPaneObj = new BUVPidConfigPane(uvDeviceObj, this);
		// The output pane must exist first since wiring assignment takes it, and wiring assignment
		// must exist before the wiring diagram, which takes both it and the input pane.
		uvWirAssignPaneObj = new BUVWiringAssignmentPane(uvDeviceObj, this, uvOutPaneObj);
		uvWirDiagPaneObj = new BUVWiringDiagram(uvInputPaneObj, uvWirAssignPaneObj);
		
		// initialize the step control for output parameters 
		BWidget uvOutputWidget = uvOutPaneObj.getDisplayWidget();

		// initialize the step control for input parameters[2]
		BWidget uvInputWidget = uvInputPaneObj.getDisplayWidget();
		
		// initialize the step control for equipment control parameters [3]
		BWidget uvEquipCtrlWidget = uvEquipCtrlPaneObj.getDisplayWidget();
		
		// initialize the step control for economizer parameters [4]
		BWidget uvEconCtrlWidget = uvEconomizerPaneObj.getDisplayWidget();
		
		// initialize the step control for heating/cooling parameters [5]
		BWidget uvHCParamWidget = uvHcStageParamPaneObj.getDisplayWidget();
		
		// initialize the step control for Zone options parameters [6]
		BWidget uvZoneOptionsWidget = uvZoneOptionsPaneObj.getDisplayWidget();
		
		// initialize the step control for Miscellaneous parameters [7]
		BWidget uvMiscWidget = uvMiscParamPaneObj.getDisplayWidget();
		
		// initialize the step control for Pid parameters [8]
		BWidget uvPidWidget = uvPidConfigPaneObj.getDisplayWidget();
		
		// initialize the step control for wiring assignment wizard[9]
		BWidget uvWiringAssignWidget = uvWirAssignPaneObj.getDisplayWidget();

		// initialize the step control for wiring diagram wizard [10]
		BWidget uvWiringDiagWidget = uvWirDiagPaneObj.getDisplayWidget();
		
		/*
		 * Add Image icons to each step.
		 */
		BIcon outputIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/output.png"));
		BIcon inputIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/input.png"));
		BIcon equipCntlIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/equip_cntl.png"));
		BIcon econIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/economiser.png"));
		BIcon hcstgIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/HC_stages.png"));
		BIcon zoneOptIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/zone_opt.png"));
		BIcon miscIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/miscellaneous.png"));
		BIcon pidIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/pid.png"));
		BIcon wirAssIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/custom_wiring.png"));
		BIcon wirDiagIcon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/wire.png"));
		
		
		// Create each step with appropriate step information.
		steps[UV_OUTPUT_PANE_STEPID]				 = new BStep(0, getTextFromLexicon("UV.OutputPaneTitle"), getTextFromLexicon("UV.OutputPaneDesc"), uvOutputWidget, outputIcon);
		// The first BStep argument repeats the step id, so it must equal the array index used here
		// or the wizard order and load and unload dispatch will disagree.
		steps[UV_INPUT_PANE_STEPID]					 = new BStep(1, getTextFromLexicon("UV.InputPaneTitle"), getTextFromLexicon("UV.InputPaneDesc"), uvInputWidget, inputIcon);
		steps[UV_EQUIPCTRL_PANE_STEPID]				 = new BStep(2, getTextFromLexicon("UV.EquipmentControlPaneTitle"), getTextFromLexicon("UV.EquipmentControlPaneDesc"), uvEquipCtrlWidget, equipCntlIcon);
		steps[UV_ECON_PANE_STEPID]					 = new BStep(3, getTextFromLexicon("UV.EconomizerPaneTitle"), getTextFromLexicon("UV.EconomizerPaneDesc"), uvEconCtrlWidget, econIcon);
		steps[UV_HCSTAGEPARAM_PANE_STEPID]			 = new BStep(4, getTextFromLexicon("UV.HcStagesPaneTitle"), getTextFromLexicon("UV.HcStagesPaneDesc"), uvHCParamWidget, hcstgIcon);
		steps[UV_ZONEOPTIONS_PANE_STEPID]			 = new BStep(5, getTextFromLexicon("UV.ZoneOptionsPaneTitle"), getTextFromLexicon("UV.ZoneOptionsPaneDesc"), uvZoneOptionsWidget, zoneOptIcon);
		steps[UV_MISCPARAM_PANE_STEPID]				 = new BStep(6, getTextFromLexicon("UV.MiscellaneousPaneTitle"), getTextFromLexicon("UV.MiscellaneousPaneDesc"), uvMiscWidget, miscIcon);
		steps[UV_PIDCONFIG_PANE_STEPID]				 = new BStep(7, getTextFromLexicon("UV.PidPaneTitle"), getTextFromLexicon("UV.PidPaneDesc"), uvPidWidget, pidIcon);
		steps[UV_WIRASSIGN_PANE_STEPID]				 = new BStep(8, getTextFromLexicon("UV.WiringAssignmentPaneTitle"), getTextFromLexicon("UV.WiringAssignmentPaneDesc"), uvWiringAssignWidget, wirAssIcon);
		steps[UV_WIRDIAG_PANE_STEPID]				 = new BStep(9, getTextFromLexicon("UV.WiringDiagramPaneTitle"), getTextFromLexicon("UV.WiringDiagramPaneDesc"), uvWiringDiagWidget, wirDiagIcon);
		
		// Create Tabbed wizard frame 
		uvWizard = new BTabbedWizardFrame(getTextFromLexicon("UV.ConfigurationWizardTitle"), this);
		// Add created wizard frame to view's content. 
		this.setContent(uvWizard);
		
	}

	/**
	 * Titles and descriptions come from this view's lexicon, so each UV key used above must exist
	 * there.
	 */
	private final String getTextFromLexicon(String key)
	{
		return getLexicon().getText(key);
	}
    
}
