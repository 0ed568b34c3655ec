/*
 * A wizard pane that links the equipment-control widgets to configuration fields of a LonWorks
 * device. makeStaticReferences looks up each wrapper widget by name and unwraps its inner control.
 * reset fills those controls from the nciConfig, nciAux2SetPt and nciIoSelect variables, and save
 * writes them back in the same grouping. Both go through the container's static objNVUtil, whose
 * current variable is switched by setNV, so every field access must follow the setNV of the
 * variable that holds it. enableDisableControls turns controls on or off from choices made in the
 * sibling input, output and wiring panes.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;

public class BCvahuEquipControlPane extends BPaneBase
{
  
	/**
	 * The Baja type registered for this class and returned by getType.
	 */
	public static final Type TYPE = Sys.loadType( BCvahuEquipControlPane.class );

	public Type getType() 
	{
		return TYPE;
	}
	
	/*
	 * Declarations for Main Variables of this Pane
	 */
	  BListDropDownEx     lddeMainSensor;
	  BListDropDownEx     lddeCascadeControl;
	  BListDropDownEx     lddeCorFailMode;
	  BListDropDownEx     lddeFanControl;
	  BListDropDownEx     lddeFanHeating;
	  BListDropDownEx     lddeSmokeControl;
	  /**
	   * These are the ctrl members of the Ex wrappers above, unwrapped in makeStaticReferences;
	   * reset, save and enableDisableControls work only through these inner controls.
	   */
	  BListDropDown       lddMainSensor;
	  BListDropDown       lddCascadeControl;
	  BListDropDown       lddCorFailMode;
	  BListDropDown       lddFanControl;
	  BListDropDown       lddFanHeating;
	  BListDropDown       lddSmokeControl;
	  BITextFieldEx       itfeFanFailTime;
	  BIntegerTextField   itfFanFailTime;
	  BLabelEx            lbeFanFailTimeUnit;
	  BLabelEx            lbeFiltPressSetptUnit;
	  BLabel              lbFanFailTimeUnit;
	  BLabel              lbFiltPressSetptUnit;
	  BFTextFieldEx  		ftfeFiltPressSetpt;
	  BFloatTextField ftfFiltPressSetpt;
	  /**
	   * Sibling panes, read by enableDisableControls to decide which controls here are enabled.
	   */
	  BCvahuInputPane     objCvahuInputPane;
	  BCvahuOutputPane    objCvahuOutputPane;
	  BCvahuCWPane        objCvahuCWPane;
	  BCvahuContainer     parent;
	  
	  public void makeStaticReferences(BWidget widget)
	  {
	    super.makeStaticReferences(widget);
	    // Each name must match a child of the given widget, and the child must be of the cast
	    // class, or this cast or the following .ctrl access throws.
	    lddeMainSensor          = (BListDropDownEx)widget.get("ldde_main_sensor");
	    lddMainSensor			= (BListDropDown)lddeMainSensor.ctrl;
	    lddeCascadeControl      = (BListDropDownEx)widget.get("ldde_cascade_control");
	    lddCascadeControl       = (BListDropDown)lddeCascadeControl.ctrl;
	    lddeCorFailMode         = (BListDropDownEx)widget.get("ldde_cor_fail_mode");
	    lddCorFailMode          = (BListDropDown)lddeCorFailMode.ctrl;
	    lddeFanControl          = (BListDropDownEx) widget.get("ldde_fan_control");
	    lddFanControl           = (BListDropDown) lddeFanControl.ctrl;
	    lddeFanHeating          = (BListDropDownEx)widget.get("ldde_fan_heating");
	    lddFanHeating           = (BListDropDown)lddeFanHeating.ctrl;
	    lddeSmokeControl        = (BListDropDownEx)widget.get("ldde_smoke_control");
	    lddSmokeControl         = (BListDropDown)lddeSmokeControl.ctrl;
	    itfeFanFailTime         = (BITextFieldEx)widget.get("itfe_fan_fail_time");
	    itfFanFailTime          = (BIntegerTextField)itfeFanFailTime.ctrl;
	    lbeFanFailTimeUnit      = (BLabelEx) widget.get("lbe_fan_fail_time_unit");
    	lbFanFailTimeUnit       = (BLabel) lbeFanFailTimeUnit.ctrl;
    	ftfeFiltPressSetpt       = (BFTextFieldEx)widget.get("ftfe_filter_pressure_setpoint");
    	ftfFiltPressSetpt        = (BFloatTextField) ftfeFiltPressSetpt.ctrl;
    	lbeFiltPressSetptUnit   = (BLabelEx) widget.get("lbe_filter_pressure_setpoint_unit");
    	lbFiltPressSetptUnit    = (BLabel) lbeFiltPressSetptUnit.ctrl;
	    objCvahuInputPane       = (BCvahuInputPane) widget.get("cvahu_input_pane");
	    objCvahuOutputPane      = (BCvahuOutputPane) widget.get("cvahu_output_pane"); 
	    objCvahuCWPane          = (BCvahuCWPane) widget.get("cvahu_wiring_assignment_pane");
	  }

	  public void startValidations()
	  {
	    super.startValidations();
	    // The parent container is only captured once validation starts.
	    parent = (BCvahuContainer)getParentContainer();
	  }

	  
	  /**
	   * Loading NV data to UI Components
	   */
	  public void reset() throws Exception
	  {
	    super.reset();
	    
	    // Selects nciConfig as the current variable; the fillList, getValue and limit calls up to
	    // the next setNV read fields of this variable only.
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciConfig"));
	    BCvahuContainer.objNVUtil.fillList("ControlUsesRtnAirTemp", BCvahuContainer.lx, lddMainSensor);
	    BCvahuContainer.objNVUtil.fillList("CascadeControl", BCvahuContainer.lx, lddCascadeControl);
	    BCvahuContainer.objNVUtil.fillList("FanMode", BCvahuContainer.lx, lddFanControl);
	    BCvahuContainer.objNVUtil.fillList("FanOnHeat", BCvahuContainer.lx, lddFanHeating);
	    BCvahuContainer.objNVUtil.fillList("SmokeControl", BCvahuContainer.lx, lddSmokeControl);
	    // FanFailTime is read with conversion argument 0, while the pressure setpoint below uses
	    // BCvahuContainer.iUnitConversion; save passes the same arguments, so the value shown and
	    // the value stored stay in the same units.
	    itfFanFailTime.setText(BCvahuContainer.objNVUtil.getValue("FanFailTime", 0));
	    // Limits arrive as strings; a limit that is not an integer makes parseInt throw out of
	    // reset.
	    itfFanFailTime.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("FanFailTime", 0)), Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("FanFailTime", 0)), 
	      "FanFailTime");
	    
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
	    // Value, limits, precision and unit label all use the same conversion, so the range check
	    // and the label match the displayed number.
	    ftfFiltPressSetpt.setText(BCvahuContainer.objNVUtil.getValue("FilterPressStPt", BCvahuContainer.iUnitConversion));
	    ftfFiltPressSetpt.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("FilterPressStPt", BCvahuContainer.iUnitConversion)), Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("FilterPressStPt", BCvahuContainer.iUnitConversion)), "FilterPressSetPoint");
	    ftfFiltPressSetpt.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("FilterPressStPt", BCvahuContainer.iUnitConversion));
	    lbFiltPressSetptUnit.setText(BCvahuContainer.objNVUtil.getUnit("FilterPressStPt", BCvahuContainer.iUnitConversion).toString());
	    // CorOnMode is held in nciIoSelect, so it is loaded after the other two variables.
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));
	    BCvahuContainer.objNVUtil.fillList("CorOnMode", BCvahuContainer.lx, lddCorFailMode);
	  }

	  public void unload() throws StepContainerException
	  {
	    // On leaving the pane, only the two numeric fields are range-checked, against the limits
	    // set in reset.
	    itfFanFailTime.validateRange();
	    ftfFiltPressSetpt.validateRange();
	  }
	  
	  public void validate() throws StepContainerException
	  {
	  }

	  
	  /**
	   * This function enable disable controls in this page
	   */
	  public void enableDisableControls()
	  {

		  // Selected ordinals of the first two lddRI drop-downs of the input pane; these drive
		  // both the main sensor and the cascade decision.
		  int intINLeaving0 = objCvahuInputPane.lddRI[0].getSelectedOrdinalFromList();
		  int intINLeaving1 = objCvahuInputPane.lddRI[1].getSelectedOrdinalFromList();

		  // For example, ordinals (2, 0) enable the main sensor list, and (0, 3) disable it.
		  if ((intINLeaving0 == 2) || (intINLeaving0 == 4) || (intINLeaving1 == 2) || (intINLeaving1 == 4))
		  {
			  lddMainSensor.setEnabled(true);
		  }
		  else
		  {
			  lddMainSensor.setEnabled(false);
		  }

		  int intCooling = 0;
		  int iCascade = 0;
		  // Scans all eight custom outputs of the wiring pane. The break leaves only the switch,
		  // so the loop goes on, but intCooling stays 1 once any output matches.
		  for(int iCount = 0; iCount < 8; iCount++)
		  {
			  int iOutPGValue = objCvahuCWPane.lddCustomOut[iCount].getSelectedOrdinalFromList();
			  //Output ordinals that allow cascade control
			  switch(iOutPGValue)
			  {
			  	case 15:
			  	case 16:
			  	case 17:
			  	case 18:
				case 30:
				case 31:
				case 62:
				case 63:
				{
					intCooling = 1;
					break;
				}
				
			  }
		  }

		  // Cascade needs a matching output plus ordinal 0 or 3 on either lddRI. For example,
		  // output 0 at ordinal 30 and intINLeaving1 at 3 give iCascade 1; the same output with
		  // both inputs at 2 leaves it 0.
		  if ((intCooling == 1) && ((intINLeaving0 == 0) || (intINLeaving0 == 3) || (intINLeaving1 == 0) || (intINLeaving1 == 3)))
		  {
			  iCascade = 1;
		  }
		  // iCascade is only set when intCooling is 1, so this test is equivalent to iCascade ==
		  // 1.
		  if ((iCascade == 1) && (intCooling == 1))
		  {
			  lddCascadeControl.setEnabled(true);
		  }
		  else
		  {
			  lddCascadeControl.setEnabled(false);
		  }

		  // This uses the list index rather than an ordinal, so the enable rule depends on the
		  // order of entries in lddEquipType.
		  int iCoolingMode = objCvahuOutputPane.lddEquipType.getSelectedIndex();
		  if (iCoolingMode == 1)
		  {
			  lddCorFailMode.setEnabled(true);
		  }
		  else
		  {
			  lddCorFailMode.setEnabled(false);
		  }

		  int iFlag = 0;
		  // Checks the first four eddDI drop-downs and stops at the first one with ordinal 4.
		  for(int iPp = 0; iPp < 4; iPp++)
		  {
			  int intInSelectedValue = objCvahuInputPane.eddDI[iPp].getSelectedOrdinalFromList();
			  //Fan fail time applies only when a digital input uses ordinal 4
			  if (intInSelectedValue == 4 )
			  {
				  iFlag = 1;
				  break;
			  }
		  }

		  if (iFlag == 1)
		  {
			  itfFanFailTime.setEnabled(true);
		  }
		  else
		  {
			  itfFanFailTime.setEnabled(false);
		  }

		  // The filter pressure setpoint is enabled when either lddVI drop-down has ordinal 4.
		  int iIn0 = objCvahuInputPane.lddVI[0].getSelectedOrdinalFromList();
		  int iIn1 = objCvahuInputPane.lddVI[1].getSelectedOrdinalFromList();
		  if ((iIn0 == 4) || (iIn1 == 4))
		  {
			  ftfFiltPressSetpt.setEnabled(true);
		  }
		  else
		  {
			  ftfFiltPressSetpt.setEnabled(false);
		  }
	  }

	  public void save() throws Exception
	  {
	    // The base save runs before any field of this pane is written.
	    super.save();

	    BCvahuContainer.objNVUtil.setNV((BLonComponent) device.get("nciConfig"));
	    BCvahuContainer.objNVUtil.setSeletedEnum("ControlUsesRtnAirTemp", lddMainSensor);
	    BCvahuContainer.objNVUtil.setSeletedEnum("CascadeControl", lddCascadeControl);
	    BCvahuContainer.objNVUtil.setSeletedEnum("FanMode", lddFanControl);
	    BCvahuContainer.objNVUtil.setSeletedEnum("FanOnHeat", lddFanHeating);
	    BCvahuContainer.objNVUtil.setSeletedEnum("SmokeControl", lddSmokeControl);
	    // Text that is not an integer makes parseInt throw before the remaining fields are
	    // written.
	    BCvahuContainer.objNVUtil.setInNative("FanFailTime", Integer.parseInt(itfFanFailTime.getText()), 0);
	    
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
	    BCvahuContainer.objNVUtil.setInNative("FilterPressStPt", Float.parseFloat(ftfFiltPressSetpt.getText()), BCvahuContainer.iUnitConversion);
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));
	    // CorOnMode is written whether or not enableDisableControls has disabled its drop-down.
	    BCvahuContainer.objNVUtil.setSeletedEnum("CorOnMode", lddCorFailMode);
	  }
	}
