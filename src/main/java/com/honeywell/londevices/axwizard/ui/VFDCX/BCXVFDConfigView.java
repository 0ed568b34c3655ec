/*
 * Workbench view that edits a variable frequency drive component through a two-step tabbed wizard:
 * a basic configuration step and an advanced configuration step. doLoadValue casts the loaded
 * object to the drive, builds one screen object per step around it, and wraps each screen's widget
 * and icon into a step. It then installs a wizard frame as the view's content, passing in this
 * view, which implements the step container interface. load and unload choose a screen by step
 * index, while save and reset act on both screens. The other methods use the fields that
 * doLoadValue sets, so it must run first.
 */
package com.honeywell.londevices.axwizard.ui.VFDCX;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.IConfigurationStepContainer;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.xl10controller.VFDCX.BCXVariableFrequencyDrive;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.view.BWbComponentView;

public class BCXVFDConfigView extends BWbComponentView implements IConfigurationStepContainer
{
	/**
	 * Assigned once in the static block below, from the class that loadClass resolves.
	 */
	public static final Type TYPE;
	BStep steps[];
	BVFDCX_Configuration_Screen OutPaneObj;
	BVFDCX_Advanced_Configuration_Screen AdvancedOutPaneObj;
	BCXVariableFrequencyDrive VFDCXDeviceObj;
	int unitConversion;
	BTabbedWizardFrame VFDWizard;
	static Class bcxVfdConfigViewClass;

  public Type getType(){ return TYPE; }

  private final String getTextFromLexicon(String key)
  {
    return getLexicon().getText(key);
  }

  static
  {
    // The cached class field starts null, so the first pass resolves the class through loadClass
    // and stores it.
    Class c = bcxVfdConfigViewClass;
    if(c == null)
    	c = (bcxVfdConfigViewClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.VFDCX.BCXVFDConfigView;", false));
    TYPE = Sys.loadType(c);
  }

  protected void doLoadValue(BObject VFDCXDeviceObjIn, Context cx)
    throws Exception{
  VFDCXDeviceObj = ((BCXVariableFrequencyDrive) VFDCXDeviceObjIn);
	// Two slots, indexed 0 and 1, the same indices that load and unload switch on.
	steps = new BStep[2];
	OutPaneObj = new BVFDCX_Configuration_Screen(VFDCXDeviceObj);
	AdvancedOutPaneObj = new BVFDCX_Advanced_Configuration_Screen(VFDCXDeviceObj);
	
	// Each step gets its own icon from the module's icons folder, one for basic and one for
	// advanced configuration.
	BIcon GPAV_icon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/config.png"));
	BIcon SCAV_icon = BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/advanced_config.png"));
	BWidget GPAV_widget = OutPaneObj.getDisplayWidget();
	BWidget SCAV_widget = AdvancedOutPaneObj.getDisplayWidget();
	System.out.println("widget = " + SCAV_widget.toString());
	
	// Titles and descriptions come from lexicon keys, so the displayed text follows the module
	// lexicon.
	steps[0] = new BStep(0, getTextFromLexicon("CXVFD.ConfigPaneTitle"), getTextFromLexicon("CXVFD.ConfigPaneDesc"), GPAV_widget, GPAV_icon);
	steps[1] = new BStep(1, getTextFromLexicon("CXVFD.AdvancedConfigPaneTitle"), getTextFromLexicon("CXVFD.AdvancedConfigPaneDesc"), SCAV_widget, SCAV_icon);
	
	// The frame is built only after both steps are filled, and this view is passed in as its step
	// container.
	VFDWizard = new BTabbedWizardFrame(getTextFromLexicon("CXVFD.ConfigurationWizardTitle"), this);
	setContent(VFDWizard);
	}

  /**
   * Returns null until doLoadValue has run.
   */
  public BStep[] getSteps(){
  	return steps;
  }

  public void load(int index)
    throws StepContainerException{
    // Any index other than 0 or 1 returns without loading a screen.
    switch(index){
      default:
        return;
        
      case 0:
        OutPaneObj.load();
        break;

      case 1:
        AdvancedOutPaneObj.load();
        break;
    }
  }

  /**
   * Each pane is saved in its own try so a failure in the basic pane does not stop the advanced
   * pane from saving; the first error is rethrown once both panes have been tried.
   */
  public void save(){
  Exception failure = null;
  try
  {
	  OutPaneObj.saveIt();
  }
  catch (Exception e)
  {
	  failure = e;
  }
  try
  {
	  AdvancedOutPaneObj.saveIt();
  }
  catch (Exception e)
  {
	  if (failure == null) failure = e;
  }
  if (failure != null)
  {
	  // Wrapped in an unchecked exception because save declares no checked exceptions.
	  throw new RuntimeException(failure);
  }
	
  }

  public void unload(int index)
    throws StepContainerException{
    // As with load, any index other than 0 or 1 does nothing.
    switch(index){
      default:
        break;

      case 0:
        OutPaneObj.unload();
      	break;
            
      case 1:
        AdvancedOutPaneObj.unload();
        break;
		}
		
  }

  public void reset(){
    
  // Leases each named configuration child of the drive with arguments 1 and 1, then resets the
  // basic screen; an exception skips the rest of this block.
  try
  {
   	((BComponent) VFDCXDeviceObj.get("nciMaxSpeed")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciMinSpeed")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciNmlSpeed")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciNmlFreq")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciRampUpTm")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciRampDownTm")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciDrvSpeedScale")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciSpeedDelta")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciCurrDelta")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciPwrDelta")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciEnrgyDlt")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciParDelta")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciParInPt")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciParOutPt")).lease(1, 1);
   	((BComponent) VFDCXDeviceObj.get("nciEeprSave")).lease(1, 1);
  	OutPaneObj.reset();
  }
  catch (Exception e)
  {
  }
  // Runs in its own try, so the advanced screen is still reset when the first block fails.
  try
  {
  	AdvancedOutPaneObj.reset();
  }
  catch (Exception e)
  {
  
  }
  }

  // Loads a class by name; with flag false the name is an array type and its component type is returned
  static Class loadClass(String s, boolean flag)
		{
		  try
		  {
		    // For example, the static block passes the array name for this view's class with flag
		    // false, so the array class is found and its element type, this view's own class, is
		    // returned.
		    Class c = Class.forName(s);
		    if(!flag) { c = c.getComponentType(); }
		    return c;
		  }
		  catch(ClassNotFoundException e){
		    String msg = e.getMessage();
		    // A missing class becomes an error carrying the original message, which fails the
		    // static initialisation of the type.
		    throw new NoClassDefFoundError(msg); }
		}

}
