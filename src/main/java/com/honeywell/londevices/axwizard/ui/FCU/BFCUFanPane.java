/*
 * Edits the fan options held in the FCU control-settings network configuration.
 * makeStaticReferences must run first, because it resolves the layout's named wrapper widgets and
 * keeps each wrapper's inner control. Every later method works through those controls. reset reads
 * values, limits and units through the static BFCUContainer.nvUtilLnmlObj, in the unit mode held
 * in BFCUContainer.iUnitConversion. It depends on BFCUContainer.reset having filled
 * ncCntrlSettings through InitializeNc. load enables or disables fields from the fan selections,
 * unload checks ranges, and save writes the edited values back.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * Pane displaying the FCU Fan Options Pane
 */
public class BFCUFanPane extends BPaneBase {
  public static final Type TYPE = Sys.loadType(BFCUFanPane.class);

  public Type getType() {
    return TYPE;
  }    
  
 
   private static final int FANINTERLOCK_NO = 0;
   /**
    * The ordinal an interlock dropdown must have selected for the run-up and overrun times to be
    * enabled.
    */
   private static final int FANINTERLOCK_YES = 1;
   

  // Control references
  private BITextFieldEx itfeMinOnTime;
  private BITextFieldEx itfeMinOffTime;
  /**
   * Each "Ex" field is a wrapper from the layout. The field of the same name without "e" is that
   * wrapper's ctrl, the control actually read and written.
   */
  private BIntegerTextField itfMinOnTime;
  private BIntegerTextField itfMinOffTime;
  private BITextFieldEx itfeFanRunUpTime;
  private BITextFieldEx itfeFanOverrunTime;
  private BIntegerTextField itfFanRunUpTime;
  private BIntegerTextField itfFanOverrunTime;
  private BEnumDropDownEx eddeFanOccupancy;
  private BEnumDropDownEx eddeFan;
  private BEnumDropDownEx eddeRelay4;
  private BEnumDropDown eddFanOccupancy;
  private BEnumDropDown eddFan;
  private BEnumDropDown eddRelay4;
  private BEnumDropDownEx eddeFanInterLock1;
  private BEnumDropDownEx eddeFanInterLock2;
  private BEnumDropDown eddFanInterLock1;
  private BEnumDropDown eddFanInterLock2;
  /**
   * The unit labels show the unit text that reset gets for the matching time field.
   */
  private BLabelEx lbeMinOnTimeUnit;
  private BLabelEx lbeMinOffTimeUnit;
  private BLabelEx lbeFanRunUpTimeUnit;
  private BLabelEx lbeFanOverrunTimeUnit;
  private BLabel lbMinOnTimeUnit;
  private BLabel lbMinOffTimeUnit;
  private BLabel lbFanRunUpTimeUnit;
  private BLabel lbFanOverrunTimeUnit;
  
  
  /**
   * This method is called to assign static references to GUI
   * control objects from dynamic references to any
   * level below the given starting position.
   * 
   * @param parent
   *            The parent widget at which to start dynamic references.
   */
  public void makeStaticReferences(BWidget parent) {
	    // Names must match the widget names in the layout. A widget of another type makes the cast
	    // throw ClassCastException.
	    eddeFanOccupancy = (BEnumDropDownEx) parent.get("edde_FanOccupancy");
	    eddFanOccupancy = (BEnumDropDown) eddeFanOccupancy.ctrl;

	    itfeMinOnTime = (BITextFieldEx) parent.get("itfe_MinOnTime");
	    itfMinOnTime = (BIntegerTextField) itfeMinOnTime.ctrl;

	    itfeMinOffTime = (BITextFieldEx) parent.get("itfe_MinOffTime");
	    itfMinOffTime = (BIntegerTextField) itfeMinOffTime.ctrl;

	    itfeFanRunUpTime = (BITextFieldEx) parent.get("itfe_FanRunUpTime");
	    itfFanRunUpTime = (BIntegerTextField) itfeFanRunUpTime.ctrl;

	    itfeFanOverrunTime = (BITextFieldEx) parent.get("itfe_FanOverrunTime");
	    itfFanOverrunTime = (BIntegerTextField) itfeFanOverrunTime.ctrl;

	    lbeMinOnTimeUnit = (BLabelEx) parent.get("lbe_MinOnTimeUnit");
	    lbMinOnTimeUnit = (BLabel) lbeMinOnTimeUnit.ctrl;

	    lbeMinOffTimeUnit = (BLabelEx) parent.get("lbe_MinOffTimeUnit");
	    lbMinOffTimeUnit = (BLabel) lbeMinOffTimeUnit.ctrl;

	    lbeFanRunUpTimeUnit = (BLabelEx) parent.get("lbe_FanRunUpTimeUnit");
	    lbFanRunUpTimeUnit = (BLabel) lbeFanRunUpTimeUnit.ctrl;

	    lbeFanOverrunTimeUnit = (BLabelEx) parent.get("lbe_FanOverrunTimeUnit");
	    lbFanOverrunTimeUnit = (BLabel) lbeFanOverrunTimeUnit.ctrl;

	    eddeFan = (BEnumDropDownEx) parent.get("edde_Fan");
	    eddFan = (BEnumDropDown) eddeFan.ctrl;

	    eddeRelay4 = (BEnumDropDownEx) parent.get("edde_Relay4");
	    eddRelay4 = (BEnumDropDown) eddeRelay4.ctrl;

	    eddeFanInterLock1 = (BEnumDropDownEx) parent.get("edde_FanInterLock1");
	    eddFanInterLock1 = (BEnumDropDown) eddeFanInterLock1.ctrl;

	    eddeFanInterLock2 = (BEnumDropDownEx) parent.get("edde_FanInterLock2");
	    eddFanInterLock2 = (BEnumDropDown) eddeFanInterLock2.ctrl;
   }
  
       
  public void reset() throws Exception // Initilize dialog for view data        
  {                                       
	  // nvUtilLnmlObj is one static object, so it is pointed at the control-settings configuration
	  // before any read. Otherwise it would read whatever configuration was set on it last.
	  BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);
	 
	  BFCUContainer.nvUtilLnmlObj.fillList("fanAutoMode", BFCUContainer.lx, eddFanOccupancy);
	  // The value string is parsed as a float and truncated toward zero, so "12.7" shows as 12.
	  int iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("fanMinOnTime", BFCUContainer.iUnitConversion));
	  itfMinOnTime.setText(String.valueOf(iTmp));  
	  // Limits are truncated in the same way, so a lower limit of "0.5" becomes 0.
	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("fanMinOnTime", BFCUContainer.iUnitConversion));
	  int itmp2 = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("fanMinOnTime", BFCUContainer.iUnitConversion));
	  // setLimitCheck stores the range that validateRange later checks in unload.
	  itfMinOnTime.setLimitCheck(iTmp, itmp2, "fanMinOnTime");
	  // Value, limits and unit all use the same iUnitConversion mode, so the label matches the
	  // numbers shown.
	  lbMinOnTimeUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("fanMinOnTime", BFCUContainer.iUnitConversion).toString());
	  
	  // The same read, limit and unit steps repeat for each of the other three time fields.
	  iTmp = ((int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("fanMinOffTime", BFCUContainer.iUnitConversion)));
	  itfMinOffTime.setText(String.valueOf(iTmp));
	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("fanMinOffTime", BFCUContainer.iUnitConversion));
	  itmp2 = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("fanMinOffTime", BFCUContainer.iUnitConversion));
	  itfMinOffTime.setLimitCheck(iTmp, itmp2, "fanMinOffTime");
	  lbMinOffTimeUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("fanMinOffTime", BFCUContainer.iUnitConversion).toString());

	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("fanRunUpTime", BFCUContainer.iUnitConversion));
	  itfFanRunUpTime.setText(String.valueOf(iTmp));
	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("fanRunUpTime", BFCUContainer.iUnitConversion));
	  itmp2 = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("fanRunUpTime", BFCUContainer.iUnitConversion));
	  itfFanRunUpTime.setLimitCheck(iTmp, itmp2, "fanRunUpTime");
	  lbFanRunUpTimeUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("fanRunUpTime", BFCUContainer.iUnitConversion).toString()); 

	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("fanOverrunTime", BFCUContainer.iUnitConversion));
	  itfFanOverrunTime.setText(String.valueOf(iTmp)); 
	  iTmp = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("fanOverrunTime", BFCUContainer.iUnitConversion));
	  itmp2 = (int)Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("fanOverrunTime", BFCUContainer.iUnitConversion));
	  itfFanOverrunTime.setLimitCheck(iTmp, itmp2, "fanOverrunTime");
	  lbFanOverrunTimeUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("fanOverrunTime", BFCUContainer.iUnitConversion).toString());
  }                                               
           
  

  public void save() throws Exception
  {                                      

	    // The NV is pointed again before writing, because the shared object may have been switched
	    // to another configuration since reset.
	    BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);

		//Save the Enums values
		BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("fanAutoMode", eddFanOccupancy.getSelectedOrdinalFromList());
	
  		//save values 		
		BFCUContainer.nvUtilLnmlObj.setInNative("fanMinOnTime", Float.parseFloat(itfMinOnTime.getText()), BFCUContainer.iUnitConversion);
		// Float.parseFloat throws NumberFormatException on empty or non-numeric text. That
		// exception leaves save, and any writes made before it stay done.
		BFCUContainer.nvUtilLnmlObj.setInNative("fanMinOffTime", Float.parseFloat(itfMinOffTime.getText()), BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("fanRunUpTime", Float.parseFloat(itfFanRunUpTime.getText()), BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("fanOverrunTime", Float.parseFloat(itfFanOverrunTime.getText()), BFCUContainer.iUnitConversion);

  }                           
        

  /**
   * load only updates which fields are enabled; the field values come from reset.
   */
  public void load() throws StepContainerException
  {                       
      // Enable or disable controls depending on the fan configuration
      EnableDisableControls();
  }  
       
  
  //enables or disables controls depending on the fan configuration
  void EnableDisableControls()
  {
	  // blFan enables the occupancy mode and the minimum on and off times. blFanInterlock enables
	  // the run-up and overrun times. The interlock and relay dropdowns themselves are never
	  // disabled here.
	  boolean blFan, blFanInterlock; 

	  // first calculate fan operational status
	  blFan = false;
	  blFanInterlock = false;
	  // Fan ordinal 0 counts as off, and then all five controls are disabled whatever the
	  // interlocks say. For example, fan 2, interlocks 0 and 0, and relay 4 at 1 give blFan true
	  // and blFanInterlock false.
	  if (eddFan.getSelectedOrdinalFromList() != 0)
	  {
		  // fan is enabled if not off
		  blFan = true;
		  // Any one of the three conditions is enough. For example, relay 4 at ordinal 0 enables
		  // run-up and overrun even with both interlocks at 0.
		  if
		  (
				  (FANINTERLOCK_YES == eddFanInterLock1.getSelectedOrdinalFromList())
				  ||
				  (FANINTERLOCK_YES == eddFanInterLock2.getSelectedOrdinalFromList())
				  ||
				  (eddRelay4.getSelectedOrdinalFromList() == 0 )
	      )
		  {
			  // fan interlock is enabled if one of the fan interlock inputs
			  // is set to yes, or relay 4 has ordinal 0 selected
			  blFanInterlock = true;
		  }
			 
	  }
	   
	  //drop down
	  eddFanOccupancy.setEnabled(blFan);
	     
	  //edit box
	  itfMinOnTime.setEnabled(blFan);
	     
	  //edit box
	  itfMinOffTime.setEnabled(blFan);
	     
	  //edit box
	  itfFanRunUpTime.setEnabled(blFanInterlock);
	 
	  
	  //edit box
	  itfFanOverrunTime.setEnabled(blFanInterlock);
	 
  }                          
        
  
  
  /**
   * Prepare for the navigator to take control of this pane's container
   * after Ok/Next or the various unloadXXX() methods are called.
   * Validate data entry.
   *  
   */
  public void unload() throws StepContainerException {
	    // Disabled fields are checked too. The checks run in order, so an exception from an
	    // earlier field stops the later ones from being checked.
	    itfMinOnTime.validateRange();
	    itfMinOffTime.validateRange();
	    itfFanRunUpTime.validateRange();
	    itfFanOverrunTime.validateRange();
  }
      
       
  private final String getTextFromLexicon(String key)
  {
	  return getLexicon().getText(key);
  }
}
