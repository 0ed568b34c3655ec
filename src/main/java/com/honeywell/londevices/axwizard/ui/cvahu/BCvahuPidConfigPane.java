/*
 * Loads, checks and saves the PID tuning settings of a CVAHU device, with proportional gains and
 * control bands held as floats and integral and derivative gains held as integers.
 * makeStaticReferences binds the fields to named widgets and unwraps each wrapper's inner control.
 * reset then points the shared NV utility at the device's nciAux2SetPt component and fills each
 * control with its value and limits, and each float control also with its precision and unit.
 * unload checks each control against its limits. save parses the control text and writes it back
 * through the same utility. reset, unload and save all use the unwrapped controls, so
 * makeStaticReferences must run before them.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

public class BCvahuPidConfigPane extends BPaneBase{
	/**
	 * Loaded once in the static initializer from this class; getType returns it so the framework
	 * sees this pane as its own registered type.
	 */
	public static final Type TYPE;

	static
	  {
	    TYPE = Sys.loadType(BCvahuPidConfigPane.class);
	  }
	  
	  public Type getType()
	  {
	    return TYPE;
	  }
	  
	  /**
	   * Wrapper widgets found by name in the layout; each one's ctrl field holds the editable
	   * control kept in the matching field of the next group.
	   */
	  BFTextFieldEx ftfeCoolingPropGain;
	  BFTextFieldEx ftfeHeatingPropGain;
	  BFTextFieldEx ftfeCbCooling;
	  BFTextFieldEx ftfeCbHeating;
	  BFTextFieldEx ftfeCbEcon;
	  BITextFieldEx itfeCoolingIntGain;
	  BITextFieldEx itfeCoolingDerGain;
	  BITextFieldEx itfeHeatingIntGain;
	  BITextFieldEx itfeHeatingDerGain;
	  
	  /**
	   * Inner controls that hold the text the user edits; reset gives them limit checks, and the
	   * float ones also get precision checks.
	   */
	  BFloatTextField ftfCoolingPropGain;
	  BFloatTextField ftfHeatingPropGain;
	  BFloatTextField ftfCbCooling;
	  BFloatTextField ftfCbHeating;
	  BFloatTextField ftfCbEcon;
	  BIntegerTextField itfCoolingIntGain;
	  BIntegerTextField itfCoolingDerGain;
	  BIntegerTextField itfHeatingIntGain;
	  BIntegerTextField itfHeatingDerGain;
	  
	  /**
	   * Unit labels exist only for the five float values; the four integer gains show no unit.
	   */
	  BLabelEx lbeCoolingPropGainUnit;
	  BLabelEx lbeHeatingPropGainUnit;
	  BLabelEx lbeCbCoolingUnit;
	  BLabelEx lbeCbHeatingUnit;
	  BLabelEx lbeCbEconUnit;
	  
	  BLabel lbCoolingPropGainUnit;
	  BLabel lbHeatingPropGainUnit;
	  BLabel lbCbCoolingUnit;
	  BLabel lbCbHeatingUnit;
	  BLabel lbCbEconUnit;
	  
	  /**
	   * Sibling panes looked up by name from the same widget tree as the fields.
	   */
	  BCvahuInputPane objCvahuInputPane;
	  BCvahuOutputPane objCvahuOutputPane;
	  BCvahuCWPane objCvahuCWPane;
	  BCvahuMiscParameterPane objCvahuMiscParameterPane;
	  
	  /**
	   * Set in startValidations, not in the constructor, so it is null until validation starts.
	   */
	  BCvahuContainer parent;
	  
	  public BCvahuPidConfigPane()
	  {
		  	 
	  }

	  /**
	   * Every name string must match a widget name in the layout. If a wrapper is missing, the
	   * cast of null succeeds but reading its ctrl field then throws NullPointerException.
	   */
	  public void makeStaticReferences(BWidget widget)
	  {
	    super.makeStaticReferences(widget);
	    
	    ftfeCoolingPropGain = (BFTextFieldEx)widget.get("ftfe_cooling_prop_gain");
	    ftfeHeatingPropGain = (BFTextFieldEx)widget.get("ftfe_heating_prop_gain");
	    ftfeCbCooling = (BFTextFieldEx)widget.get("ftfe_cb_cooling");
	    ftfeCbHeating = (BFTextFieldEx)widget.get("ftfe_cb_heating");
	    ftfeCbEcon = (BFTextFieldEx)widget.get("ftfe_cb_econ");
	    itfeCoolingIntGain = (BITextFieldEx)widget.get("itfe_cooling_int_gain");
	    itfeCoolingDerGain = (BITextFieldEx)widget.get("itfe_cooling_der_gain");
	    itfeHeatingIntGain = (BITextFieldEx)widget.get("itfe_heating_int_gain");
	    itfeHeatingDerGain = (BITextFieldEx)widget.get("itfe_heating_der_gain");
	    
	    // Unwrapping needs the wrappers above to be assigned first. Each cast fails with
	    // ClassCastException if the layout places a different control type inside the wrapper.
	    ftfCoolingPropGain = (BFloatTextField)ftfeCoolingPropGain.ctrl;
	    ftfHeatingPropGain = (BFloatTextField)ftfeHeatingPropGain.ctrl;
	    ftfCbCooling = (BFloatTextField)ftfeCbCooling.ctrl;
	    ftfCbHeating = (BFloatTextField)ftfeCbHeating.ctrl;
	    ftfCbEcon = (BFloatTextField)ftfeCbEcon.ctrl;
	    itfCoolingIntGain = (BIntegerTextField)itfeCoolingIntGain.ctrl;
	    itfCoolingDerGain = (BIntegerTextField)itfeCoolingDerGain.ctrl;
	    itfHeatingIntGain = (BIntegerTextField)itfeHeatingIntGain.ctrl;
	    itfHeatingDerGain = (BIntegerTextField)itfeHeatingDerGain.ctrl;
	    
	    lbeCoolingPropGainUnit = (BLabelEx)widget.get("lbe_cooling_prop_gain_unit");
	    lbeHeatingPropGainUnit = (BLabelEx)widget.get("lbe_heating_prop_gain_unit");
	    lbeCbCoolingUnit = (BLabelEx)widget.get("lbe_cb_cooling_unit");
	    lbeCbHeatingUnit = (BLabelEx)widget.get("lbe_cb_heating_unit");
	    lbeCbEconUnit = (BLabelEx)widget.get("lbe_cb_econ_unit");
	    
	    lbCoolingPropGainUnit = (BLabel)lbeCoolingPropGainUnit.ctrl;
	    lbHeatingPropGainUnit = (BLabel)lbeHeatingPropGainUnit.ctrl;
	    lbCbCoolingUnit = (BLabel)lbeCbCoolingUnit.ctrl;
	    lbCbHeatingUnit = (BLabel)lbeCbHeatingUnit.ctrl;
	    lbCbEconUnit = (BLabel)lbeCbEconUnit.ctrl;
	    
	    objCvahuInputPane = (BCvahuInputPane)widget.get("cvahu_input_pane");
	    objCvahuOutputPane = (BCvahuOutputPane)widget.get("cvahu_output_pane");
	    objCvahuCWPane = (BCvahuCWPane)widget.get("cvahu_wiring_assignment_pane");
	    objCvahuMiscParameterPane = (BCvahuMiscParameterPane)widget.get("cvahu_miscellaneous_parameter_pane");
	    
	  }
	  
	  public void startValidations()
	  {
		super.startValidations();
	    
	        // The cast assumes this pane always sits inside a BCvahuContainer; any other parent
	        // container type throws ClassCastException here.
	        parent = (BCvahuContainer) getParentContainer();
	  }
	  
	  /**
	   * Each field gets its value, limits and checks from the nciAux2SetPt NV of the current
	   * device. The float values pass the container's unit conversion setting, while the integer
	   * gains pass 0 and get no precision or unit.
	   */
	  public void reset() throws Exception
	  {	    
	    super.reset();
	    
	    // objNVUtil is static and shared by the container, so it is rebound to this device's NV
	    // before any read; every getValue and limit call below reads from whichever NV was set
	    // last.
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));	    
	    
	    ftfCoolingPropGain.setText(BCvahuContainer.objNVUtil.getValue("KpCool",BCvahuContainer.iUnitConversion));	    
	    // Limits come back as text and are parsed here. A non-numeric limit throws
	    // NumberFormatException out of reset, which leaves the later fields unfilled. The trailing
	    // string is the display name passed to the limit check.
	    ftfCoolingPropGain.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("KpCool",BCvahuContainer.iUnitConversion)),
	    		Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("KpCool",BCvahuContainer.iUnitConversion)), "Cooling Proportional Gain");	    
	    ftfCoolingPropGain.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("KpCool",BCvahuContainer.iUnitConversion));
	    // The unit object is turned into text for the label, so the label follows the same
	    // conversion setting as the value above it.
	    lbCoolingPropGainUnit.setText(BCvahuContainer.objNVUtil.getUnit("KpCool",BCvahuContainer.iUnitConversion).toString());
	    
	    ftfHeatingPropGain.setText(BCvahuContainer.objNVUtil.getValue("KpHeat",BCvahuContainer.iUnitConversion));	    
	    ftfHeatingPropGain.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("KpHeat",BCvahuContainer.iUnitConversion)),
	    		Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("KpHeat",BCvahuContainer.iUnitConversion)), "Heating Proportional Gain");	    
	    ftfHeatingPropGain.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("KpHeat",BCvahuContainer.iUnitConversion));
	    lbHeatingPropGainUnit.setText(BCvahuContainer.objNVUtil.getUnit("KpHeat",BCvahuContainer.iUnitConversion).toString());
	    
	    ftfCbCooling.setText(BCvahuContainer.objNVUtil.getValue("DisCbCool",BCvahuContainer.iUnitConversion));	    
	    ftfCbCooling.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("DisCbCool",BCvahuContainer.iUnitConversion)),
	    		Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("DisCbCool",BCvahuContainer.iUnitConversion)), "Cooling Control Band");	    
	    ftfCbCooling.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("DisCbCool",BCvahuContainer.iUnitConversion));
	    lbCbCoolingUnit.setText(BCvahuContainer.objNVUtil.getUnit("DisCbCool",BCvahuContainer.iUnitConversion).toString());
	    
	    ftfCbHeating.setText(BCvahuContainer.objNVUtil.getValue("DisCbHeat",BCvahuContainer.iUnitConversion));	    
	    ftfCbHeating.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("DisCbHeat",BCvahuContainer.iUnitConversion)),
	    		Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("DisCbHeat",BCvahuContainer.iUnitConversion)), "Heating Control Band");	    
	    ftfCbHeating.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("DisCbHeat",BCvahuContainer.iUnitConversion));
	    lbCbHeatingUnit.setText(BCvahuContainer.objNVUtil.getUnit("DisCbHeat",BCvahuContainer.iUnitConversion).toString());
	    
	    ftfCbEcon.setText(BCvahuContainer.objNVUtil.getValue("DisCbEcon",BCvahuContainer.iUnitConversion));	    
	    ftfCbEcon.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("DisCbEcon",BCvahuContainer.iUnitConversion)),
	    		Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("DisCbEcon",BCvahuContainer.iUnitConversion)), "Econ Control Band");	    
	    ftfCbEcon.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("DisCbEcon",BCvahuContainer.iUnitConversion));
	    lbCbEconUnit.setText(BCvahuContainer.objNVUtil.getUnit("DisCbEcon",BCvahuContainer.iUnitConversion).toString());
	    
	    // Integer.parseInt rejects decimal text, so a limit string such as "2.0" would throw here,
	    // although Float.parseFloat accepts the same text for the float fields.
	    itfCoolingIntGain.setText(BCvahuContainer.objNVUtil.getValue("KiCool",0));	    
	    itfCoolingIntGain.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("KiCool",0)),
	    		Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("KiCool",0)), "Cooling Integral Gain");
	    
	    itfCoolingDerGain.setText(BCvahuContainer.objNVUtil.getValue("KdCool",0));	    
	    itfCoolingDerGain.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("KdCool",0)),
	    		Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("KdCool",0)), "Cooling Derivative Gain");
	    
	    itfHeatingIntGain.setText(BCvahuContainer.objNVUtil.getValue("KiHeat",0));	    
	    itfHeatingIntGain.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("KiHeat",0)),
	    		Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("KiHeat",0)), "Heating Integral Gain");
	    
	    itfHeatingDerGain.setText(BCvahuContainer.objNVUtil.getValue("KdHeat",0));	    
	    itfHeatingDerGain.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("KdHeat",0)),
	    		Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("KdHeat",0)), "Heating Derivative Gain");	
	  }
	  
	  /**
	   * Runs the base unload first, then checks each of the nine controls against the limits set
	   * in reset, always in the same order: the float values first, then the integer gains.
	   */
	  public void unload() throws StepContainerException
	  {	    
	    super.unload();
	    // Writes a trace line to standard output on every unload.
	    System.out.println("Unload is being called...");
	    ftfCoolingPropGain.validateRange();
	    ftfHeatingPropGain.validateRange();
	    ftfCbCooling.validateRange();
	    ftfCbHeating.validateRange();
	    ftfCbEcon.validateRange();
	    itfCoolingIntGain.validateRange();
	    itfCoolingDerGain.validateRange();
	    itfHeatingIntGain.validateRange();
	    itfHeatingDerGain.validateRange();
	  }
	  
	  /**
	   * Writes the nine edited values back to the same NV keys that reset read them from, so the
	   * key strings here must match those used in reset.
	   */
	  public void save() throws Exception
	  {
		super.save();
	    
	    // The shared utility is rebound here as well, because other panes may have pointed it at a
	    // different NV since reset ran.
	    BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
	    
	    // Each control's text is parsed before it is written, so text such as "abc" throws
	    // NumberFormatException. Keys are written one by one, so any keys written before the
	    // failing one keep their new values.
	    BCvahuContainer.objNVUtil.setInNative("KpCool", Float.parseFloat(ftfCoolingPropGain.getText()),BCvahuContainer.iUnitConversion);
	    BCvahuContainer.objNVUtil.setInNative("KpHeat", Float.parseFloat(ftfHeatingPropGain.getText()),BCvahuContainer.iUnitConversion);
	    BCvahuContainer.objNVUtil.setInNative("DisCbCool", Float.parseFloat(ftfCbCooling.getText()),BCvahuContainer.iUnitConversion);
	    BCvahuContainer.objNVUtil.setInNative("DisCbHeat", Float.parseFloat(ftfCbHeating.getText()),BCvahuContainer.iUnitConversion);
	    BCvahuContainer.objNVUtil.setInNative("DisCbEcon", Float.parseFloat(ftfCbEcon.getText()),BCvahuContainer.iUnitConversion);
	    // Integer gains pass 0 instead of the unit conversion setting, matching how reset read
	    // them. For example, text "12" is parsed to 12 and written to KiCool.
	    BCvahuContainer.objNVUtil.setInNative("KiCool", Integer.parseInt(itfCoolingIntGain.getText()),0);
	    BCvahuContainer.objNVUtil.setInNative("KdCool", Integer.parseInt(itfCoolingDerGain.getText()),0);
	    BCvahuContainer.objNVUtil.setInNative("KiHeat", Integer.parseInt(itfHeatingIntGain.getText()),0);
	    BCvahuContainer.objNVUtil.setInNative("KdHeat", Integer.parseInt(itfHeatingDerGain.getText()),0);
	  }
}
