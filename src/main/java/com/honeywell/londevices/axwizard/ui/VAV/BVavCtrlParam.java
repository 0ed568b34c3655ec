/*
 * Builds the VAV control-parameter pane of a wizard: heating and cooling setpoints, airflow
 * setpoints, duct size and area, and the wall-module setpoint limits. makeStaticReferences looks
 * up the pane's widgets by name, and startValidations hooks the duct-diameter drop-down to the
 * VavDuctDiaSbr subscriber. reset reads the device's configuration objects through the shared
 * BVavContainer.g_NVUtil and shows them in the unit system chosen by
 * BVavContainer.nUnitConversion. It then sets limits and decides which fields are enabled or
 * visible. unload parses every field into the float and int fields and range-checks them against
 * those limits and against each other, and save writes the parsed values back. unload reads limits
 * set during reset, and save writes values captured by unload, so the calls rely on the order
 * reset, unload, save.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BCheckBoxEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

public class BVavCtrlParam extends BPaneBase {

	public Type getType() {
		return TYPE;
	}
	
	/**
	 * Set from getLexicon() in each constructor call; being static, it holds the lexicon of the
	 * most recently constructed pane.
	 */
	private static Lexicon lex;

	/**
	 * Resolves this class's Niagara Type once, at class load. classCache memoizes the Class found
	 * by loadClass, and Sys.loadType turns it into TYPE, which getType returns. A RuntimeException
	 * here is rethrown unchanged, so class initialization stops with it.
	 */
	static 
	{
		try 
		{
			Class c = (Class)BVavCtrlParam.classCache;
			if (c == null)
			{
				// The array class descriptor is resolved, and loadClass with flag false returns
				// its component type, which is this class.
				c = loadClass("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavCtrlParam;", false);
				classCache = c;
			}
			TYPE = Sys.loadType(c);
		}
		catch(RuntimeException __typeException) 
		{
			throw __typeException;
		}
	}


	/**
	 * Binds fields to the pane's widgets by name after the base class has done its own binding.
	 * Each cast needs the named widget to have the expected widget type, or a ClassCastException
	 * is thrown. startValidations, reset and load all use these fields, so this must run before
	 * them.
	 */
	public void makeStaticReferences(javax.baja.ui.BWidget widget)
	{
		super.makeStaticReferences(widget);
		System.out.println("makeStaticReferences ");
		// objVavConfig is the shared VAV configuration whose box type, flow control type, pressure
		// dependence, wall module and RTD settings drive every enable, visibility and unit choice
		// in this pane.
		objVavConfig = (BVavConfig)widget.get("vav_config");

   		getGroupReferences(widget);
   		getTextFieldReferences(widget);
   		getUnitLabelReferences(widget);
        getLabelReferences(widget);
	} 

	private final void getGroupReferences(BWidget widget)
	{
		bBGrpCoolSetpt 		  	= (BBorderPaneEx)widget.get("grp_lbl_ctrl_coolsetpoint");
		bBGrpHeatSetpt 		  	= (BBorderPaneEx)widget.get("grp_lbl_ctrl_heatsetpoint");
		bBGrpFlowSetpt 		  	= (BBorderPaneEx)widget.get("grp_lbl_ctrl_flowsetpoint");
		bBGrpDuctArea  		  	= (BBorderPaneEx)widget.get("grp_lbl_ctrl_ductarea");
		bBGrpWallModuleSetpt  	= (BBorderPaneEx)widget.get("grp_lbl_ctrl_wallmodule");
	} 

	private final void getLabelReferences(BWidget widget)
	{
	    lblCoolOcc		  		= (BLabelEx)widget.get("lbl_cp_coolocc");
	    lblCoolStandby     		= (BLabelEx)widget.get("lbl_cp_coolstandby");
	    lblCoolUnOcc	   		= (BLabelEx)widget.get("lbl_cp_coolunocc");
	    lblHeatOcc         		= (BLabelEx)widget.get("lbl_cp_heatocc");
	    lblHeatStandby     		= (BLabelEx)widget.get("lbl_cp_heat_standby");
	    lblHeatUnOcc       		= (BLabelEx)widget.get("lbl_cp_heat_unocc");
	    
	    lblFlowMax         		= (BLabelEx)widget.get("lbl_cp_flow_max");
	    lblFlowMin         		= (BLabelEx)widget.get("lbl_cp_flow_min");
	    
	    lblFlowMaxReheat   		= (BLabelEx)widget.get("lbl_cp_flow_maxreheat");
	    lblFlowStandby     		= (BLabelEx)widget.get("lbl_cp_flow_standby");
	    lblFlowDuctArea  		= (BLabelEx)widget.get("lbl_cp_duct_area");
	    lblFlowDuctDiameter		= (BLabelEx)widget.get("lbl_cp_ductdiameter");
	    lblFlowLowLimit  	  	= (BLabelEx)widget.get("lbl_cp_wm_low_limit");        		  	
	    lblFlowHighLimit  	  	= (BLabelEx)widget.get("lbl_cp_wm_high_limit");        		  			
	    lblSetPointNote  		= (BLabelEx)widget.get("lbl_cp_setpoint_note");
	    lblFlowSetPointNote  	= (BLabelEx)widget.get("lbl_cp_flow_setpt_note");
	} 

	private final void getUnitLabelReferences(BWidget widget)
	{
 	    lblCoolOccUnit		  	= (BLabelEx)widget.get("lbl_cp_coolocc_unit");
	    lblCoolStandbyUnit      = (BLabelEx)widget.get("lbl_cp_coolstandby_unit");
	    lblCoolUnOccUnit	   	= (BLabelEx)widget.get("lbl_cp_coolunocc_unit"); 
	    lblHeatOccUnit          = (BLabelEx)widget.get("lbl_cp_heatocc_unit"); 
	    lblHeatStandbyUnit      = (BLabelEx)widget.get("lbl_cp_heatstandby_unit"); 
	    lblHeatUnOccUnit        = (BLabelEx)widget.get("lbl_cp_heatunocc_unit");
	    
	    lblFlowMaxUnit          = (BLabelEx)widget.get("lbl_cp_flowmax_unit");
	    lblFlowMinUnit          = (BLabelEx)widget.get("lbl_cp_flowmin_unit");	    
	    lblFlowMaxReheatUnit    = (BLabelEx)widget.get("lbl_cp_flowmaxreheat_unit");
	    lblFlowStandbyUnit      = (BLabelEx)widget.get("lbl_cp_flowstandby_unit");
	    lblDuctAreaUnit         = (BLabelEx)widget.get("lbl_cp_ductarea_unit");
	    lblWallModMinSetPtUnit  = (BLabelEx)widget.get("lbl_cp_wm_minsetpt_unit");
	    lblWallModMaxSetPtUnit  = (BLabelEx)widget.get("lbl_cp_wm_maxsetpt_unit");
	} 

	/**
	 * Each field is held twice. The X wrapper is used for setText, setEnabled and setVisible. Its
	 * inner ctrl is used for getText, setLimitCheck and validateRange in unload. Temperature, duct
	 * and wall-module fields wrap float fields, while flow and flow-offset fields wrap integer
	 * fields.
	 */
	private final void getTextFieldReferences(BWidget widget)
	{
		tfXCoolOcc 	   	= (BFTextFieldEx)widget.get("tf_cp_coolocc");
		tfCoolOcc 		= (BFloatTextField)tfXCoolOcc.ctrl;
		
		tfXCoolStandby  = (BFTextFieldEx)widget.get("tf_cp_coolstandby");
		tfCoolStandby 	= (BFloatTextField)tfXCoolStandby.ctrl;
		
		tfXCoolUnOcc    = (BFTextFieldEx)widget.get("tf_cp_coolunocc");
		tfCoolUnOcc 	= (BFloatTextField)tfXCoolUnOcc.ctrl;
		
		tfXHeatOcc 		= (BFTextFieldEx)widget.get("tf_cp_heatocc");
		tfHeatOcc 		= (BFloatTextField)tfXHeatOcc.ctrl;

		tfXHeatStandby 	= (BFTextFieldEx)widget.get("tf_cp_heat_standby");
		tfHeatStandby	= (BFloatTextField)tfXHeatStandby.ctrl;

		tfXHeatUnOcc    = (BFTextFieldEx)widget.get("tf_cp_heat_unocc");
		tfHeatUnOcc		= (BFloatTextField)tfXHeatUnOcc.ctrl;
		
		tfXFlowMax 		= (BITextFieldEx)widget.get("tf_cp_flow_max");
		tfFlowMax 		= (BIntegerTextField)tfXFlowMax.ctrl;
		
		tfXFlowMin 		= (BITextFieldEx)widget.get("tf_cp_flow_min");
		tfFlowMin 		= (BIntegerTextField)tfXFlowMin.ctrl;

		tfXFlowMaxReheat= (BITextFieldEx)widget.get("tf_cp_flow_maxreheat");
		tfFlowMaxReheat = (BIntegerTextField)tfXFlowMaxReheat.ctrl;

		tfXTrackModeOffset = (BITextFieldEx)widget.get("tf_cp_flow_flowoffset");
		tfTrackModeOffset  = (BIntegerTextField)tfXTrackModeOffset.ctrl;


		tfXFlowStandby 	= (BITextFieldEx)widget.get("tf_cp_flow_standby");
		tfFlowStandby 	= (BIntegerTextField)tfXFlowStandby.ctrl;
		
		tfXFlowDuctArea = (BFTextFieldEx)widget.get("tf_cp_duct_area");
		tfFlowDuctArea 	= (BFloatTextField)tfXFlowDuctArea.ctrl;

		tfHeatUnOcc = (BFloatTextField)tfXHeatUnOcc.ctrl;
		
		// Only the wrapper is kept here; startValidations takes out its inner BEnumDropDown and
		// that drop-down's list.
		enDDXFlowDuctDiameter = (BEnumDropDownEx)widget.get("lst_cp_ductdiameter");

		tfXFlowLowLimit = (BFTextFieldEx)widget.get("tf_cp_wm_low_limit");
		tfFlowLowLimit 	= (BFloatTextField)tfXFlowLowLimit.ctrl;
		
		tfXFlowHighLimit= (BFTextFieldEx)widget.get("tf_cp_wm_high_limit");
		tfFlowHighLimit 	= (BFloatTextField)tfXFlowHighLimit.ctrl;
	} 

	/**
	 * Creates the duct-diameter subscriber and subscribes it to both the wrapper and the
	 * drop-down's inner list, so VavDuctDiaSbr receives events from either. It uses
	 * enDDXFlowDuctDiameter, so makeStaticReferences must run first. objDDSbr is static and is
	 * replaced on each call.
	 */
	public void startValidations()
	{ 
		objDDSbr        = new VavDuctDiaSbr();
		
	    enDDDuctDiameter = (BEnumDropDown) enDDXFlowDuctDiameter.ctrl;
	    lstDuctDiameter  = enDDDuctDiameter.getList();

		objDDSbr.subscribe(enDDXFlowDuctDiameter);
		objDDSbr.subscribe(lstDuctDiameter);
	} 
	
	/**
	 * Loads the pane from the device. ReadDataFromDatabase must come first because every later
	 * read goes through the config objects it fetches. After the fields are filled, SetDefaults
	 * sets the unit-dependent limits. The show, update and enable calls then set visibility,
	 * labels and enabled state from objVavConfig, and ValidateSetptFields clamps the wall-module
	 * limits last.
	 */
	public void reset() throws Exception
	{
		System.out.println("In the reset of ctrlparam");
		ReadDataFromDatabase();

		// Read Cool and Heat setpoints
		BVavContainer.g_NVUtil.setNV(bCPSetPoints);
		// g_NVUtil reads and writes the named values of whichever config object was last passed to
		// setNV, so each block here starts with its own setNV. Each temperature field gets its
		// converted value, its unit label and the decimal precision the field accepts.
		tfXCoolOcc.setText(BVavContainer.g_NVUtil.getValue("occupiedCool",BVavContainer.nUnitConversion));
		lblCoolOccUnit.setText(BVavContainer.g_NVUtil.getUnit("occupiedCool",BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXCoolOcc.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("occupiedCool"));
		
		tfXCoolStandby.setText(BVavContainer.g_NVUtil.getValue("standbyCool", BVavContainer.nUnitConversion));
		lblCoolStandbyUnit.setText(BVavContainer.g_NVUtil.getUnit("standbyCool", BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXCoolStandby.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("standbyCool"));
		
		tfXCoolUnOcc.setText(BVavContainer.g_NVUtil.getValue("unoccupiedCool", BVavContainer.nUnitConversion));
		lblCoolUnOccUnit.setText(BVavContainer.g_NVUtil.getUnit("unoccupiedCool", BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXCoolUnOcc.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("unoccupiedCool"));

		tfXHeatOcc.setText(BVavContainer.g_NVUtil.getValue("occupiedHeat", BVavContainer.nUnitConversion));
		lblHeatOccUnit.setText(BVavContainer.g_NVUtil.getUnit("occupiedHeat", BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXHeatOcc.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("occupiedHeat"));
		
		tfXHeatStandby.setText(BVavContainer.g_NVUtil.getValue("standbyHeat", BVavContainer.nUnitConversion));
		lblHeatStandbyUnit.setText(BVavContainer.g_NVUtil.getUnit("standbyHeat", BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXHeatStandby.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("standbyHeat"));
		
		tfXHeatUnOcc.setText(BVavContainer.g_NVUtil.getValue("unoccupiedHeat", BVavContainer.nUnitConversion));
		lblHeatUnOccUnit.setText(BVavContainer.g_NVUtil.getUnit("unoccupiedHeat", BVavContainer.nUnitConversion).toString());
		((BFloatTextField)tfXHeatUnOcc.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("unoccupiedHeat"));
		
		// Read Max & Min and Standby airflow Set points
		BVavContainer.g_NVUtil.setNV(bCPMaxFlow);
		// Flow setpoints are edited as whole numbers: the converted text is parsed and rounded, so
		// 471.6 shows as 472. Float.parseFloat throws NumberFormatException on non-numeric text.
		int nMaxFlow = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("maxFlow", BVavContainer.nUnitConversion)));
		tfXFlowMax.setText(String.valueOf(nMaxFlow));
		lblFlowMaxUnit.setText(BVavContainer.g_NVUtil.getUnit("maxFlow", BVavContainer.nUnitConversion).toString());
		
		BVavContainer.g_NVUtil.setNV(bCPMinFlow);
		int nMinFlow = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("minFlow", BVavContainer.nUnitConversion)));
		tfXFlowMin.setText(String.valueOf(nMinFlow));
		lblFlowMinUnit.setText(BVavContainer.g_NVUtil.getUnit("minFlow", BVavContainer.nUnitConversion).toString());

		BVavContainer.g_NVUtil.setNV(bCPMaxFlowHeat);
		int nMaxFlowHeat = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("maxFlowHeat", BVavContainer.nUnitConversion)));
		tfXFlowMaxReheat.setText(String.valueOf(nMaxFlowHeat));
		lblFlowMaxReheatUnit.setText(BVavContainer.g_NVUtil.getUnit("maxFlowHeat", BVavContainer.nUnitConversion).toString());
		
		BVavContainer.g_NVUtil.setNV(bCPMinFlowStdBy);
		int nMinFlowStdBy = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("minFlowStby", BVavContainer.nUnitConversion)));
		tfXFlowStandby.setText(String.valueOf(nMinFlowStdBy));
		lblFlowStandbyUnit.setText(BVavContainer.g_NVUtil.getUnit("minFlowStby", BVavContainer.nUnitConversion).toString());
		
		BVavContainer.g_NVUtil.setNV(bCPDuctArea);
		// Duct area is read with conversion 0, the raw form that WriteDataToDatabase writes in
		// square metres. fDuctArea stays unconverted here, and VavDuctDiaSbr.reset converts it and
		// fills the area field.
		fDuctArea = Float.parseFloat(BVavContainer.g_NVUtil.getValue("ductArea", 0));
		String strUnit = BVavContainer.g_NVUtil.getUnit("ductArea",BVavContainer.nUnitConversion).toString();
		
		// In English mode the label is forced to sq.ft to match the square-foot area that
		// VavDuctDiaSbr.reset puts in the field.
		if (BVavContainer.nUnitConversion==2)
			strUnit = "sq.ft";
		
		lblDuctAreaUnit.setText(strUnit);
		((BFloatTextField)tfXFlowDuctArea.ctrl).setPrecisionCheck(BVavContainer.g_NVUtil.getPrecision("ductArea"));
		((BEnumDropDown)enDDXFlowDuctDiameter.ctrl).setSelectedOrdinalOfList(nDuctDiameter);
		
		// Aux1SetPt holds the wall-module limits and the flow-tracking offset.
		// convertAndUpdateSetPtLimitValues selects it again and leaves it selected, and the offset
		// read below relies on that.
		BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);
		
		convertAndUpdateSetPtLimitValues();
		int nTrackModeOffset = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("siTrackModeOffsetS0",BVavContainer.nUnitConversion)));
		tfXTrackModeOffset.setText(String.valueOf(nTrackModeOffset));
		// SetDefaults runs after the values are read and before the calls below.
		// UpdateSetptLimitText then replaces the wall-module limit range that SetDefaults set, and
		// ValidateSetptFields checks against the replaced range.
		SetDefaults();

		ShowHideFlowTrackOffset();
		UpdateSetptLimitText();
		UpdateOccSetptFields();
		EnableDisableFlowStptDuct();
		ValidateSetptFields();
		
		super.reset();
	}

    /**
     * Reads the wall-module low and high setpoint limits into fSetptLowLimit and fSetptHighLimit
     * and shows them with two-decimal precision. The US-locale format keeps a dot as the decimal
     * separator, so the format-then-parseFloat round trip works under any default locale. That
     * round trip rounds to at most two decimals.
     */
    private final void convertAndUpdateSetPtLimitValues(){
       	BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);
    	DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

    	// If we are using RTD inputs then the stored limit values are in F
		if (objVavConfig.g_nResistiveIn[0] == 1)
		{
       		// With an RTD on the first resistive input, the limits are stored as Fahrenheit degree
       		// offsets and read raw, with conversion 0.
       		fSetptLowLimit = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siLowStPtS7", 0));
       		fSetptHighLimit = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siHighStPtS7", 0));
       		
       		// Now if we are using metric units do the F to C conversion
       		if (BVavContainer.nUnitConversion != 2)
       		{
	       		// Only a scale by 1.8, with no 32 subtracted, because these are degree
	       		// differences. A stored 9 becomes 5.0, and a stored 5 becomes 2.777…, which the
	       		// format rounds to 2.78.
	       		fSetptLowLimit = fSetptLowLimit / 1.8f;
	       		fSetptLowLimit = Float.parseFloat(df.format(fSetptLowLimit));
	       		
	       		fSetptHighLimit = fSetptHighLimit / 1.8f;
	       		fSetptHighLimit = Float.parseFloat(df.format(fSetptHighLimit));
       		}
		}
		else // If no RTD inputs configured assume limits are already in user required units.
		{
       		// Without an RTD, g_NVUtil converts the absolute limits to the user's units, and the
       		// format only trims them to two decimals.
       		fSetptLowLimit = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siLowStPtS7", BVavContainer.nUnitConversion));
       		fSetptLowLimit = Float.parseFloat(df.format(fSetptLowLimit));

       		fSetptHighLimit = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siHighStPtS7", BVavContainer.nUnitConversion));
       		fSetptHighLimit = Float.parseFloat(df.format(fSetptHighLimit));
		}
 
		tfXFlowLowLimit.setText(String.valueOf(fSetptLowLimit));
		tfXFlowHighLimit.setText(String.valueOf(fSetptHighLimit));
	   	((BFloatTextField)tfXFlowLowLimit.ctrl).setPrecisionCheck(2);
	   	((BFloatTextField)tfXFlowHighLimit.ctrl).setPrecisionCheck(2);

    }
	/**
	 * Captures and checks the user's entries. The six temperature setpoints are parsed first so
	 * that later checks can use them as bounds for each other. The fixed bounds come from
	 * SetDefaults and UpdateSetptLimitText, so reset must have run before this. parseFloat and
	 * parseInt throw NumberFormatException on empty or non-numeric text.
	 */
	public void unload() throws StepContainerException
	{
		
		super.unload();

		fCoolOcc 	= Float.parseFloat(tfCoolOcc.getText());
		fCoolStandby = Float.parseFloat(tfCoolStandby.getText());
		fCoolUnocc 	= Float.parseFloat(tfCoolUnOcc.getText());
		fHeatOcc    = Float.parseFloat(tfHeatOcc.getText());
		fHeatStandby = Float.parseFloat(tfHeatStandby.getText());
		fHeatUnocc 	= Float.parseFloat(tfHeatUnOcc.getText());

		// First pass: each setpoint must lie in the absolute range, for example 50 to 95 in
		// English units or 10 to 35 in metric.
		tfHeatUnOcc.setLimitCheck(fMinSetpoint, fMaxSetpoint,"Heat Unoccupied");
		tfHeatUnOcc.validateRange();
		
		tfHeatStandby.setLimitCheck(fMinSetpoint, fMaxSetpoint, "Heat Standby");
		tfHeatStandby.validateRange();

		tfHeatOcc.setLimitCheck(fMinSetpoint, fMaxSetpoint, "Heat Occupied");
		tfHeatOcc.validateRange();
		
		tfCoolOcc.setLimitCheck(fMinSetpoint, fMaxSetpoint, "Cool Occupied");
		tfCoolOcc.validateRange(); 

		tfCoolStandby.setLimitCheck(fMinSetpoint, fMaxSetpoint, "Cool Standby");
		tfCoolStandby.validateRange();

		tfCoolUnOcc.setLimitCheck(fMinSetpoint, fMaxSetpoint, "Cool Unoccupied");
		tfCoolUnOcc.validateRange();
		
		//max set point compare with other set points.

		tfHeatUnOcc.setLimitCheck(fMinSetpoint, fHeatStandby,"Heat Unoccupied");
		// Second pass: the six values are chained so that heat unoccupied is at most heat standby,
		// then heat occupied, cool occupied, cool standby and cool unoccupied in turn. Each field
		// is checked against its parsed neighbours. For example, with heat standby 62, heat
		// occupied 70 and cool occupied 68, the Heat Occupied check against bounds 62 to 68 is the
		// one that rejects 70.
		tfHeatUnOcc.validateRange();

		tfHeatOcc.setLimitCheck(fHeatUnocc, fMaxSetpoint, "Heat Occupied");
		tfHeatOcc.validateRange();

		tfHeatStandby.setLimitCheck(fHeatUnocc, fHeatOcc, "Heat Standby");
		tfHeatStandby.validateRange();

		tfCoolOcc.setLimitCheck(fHeatStandby, fMaxSetpoint, "Cool Occupied");
		tfCoolOcc.validateRange(); 

		tfHeatOcc.setLimitCheck(fHeatStandby, fCoolOcc, "Heat Occupied");
		tfHeatOcc.validateRange();

		tfCoolStandby.setLimitCheck(fHeatOcc, fMaxSetpoint, "Cool Standby");
		tfCoolStandby.validateRange();

		tfCoolOcc.setLimitCheck(fHeatOcc, fCoolStandby, "Cool Occupied");
		tfCoolOcc.validateRange(); 

		tfCoolUnOcc.setLimitCheck(fCoolOcc, fMaxSetpoint, "Cool Unoccupied");
		tfCoolUnOcc.validateRange();

		tfCoolStandby.setLimitCheck(fCoolOcc, fCoolUnocc, "Cool Standby");
		tfCoolStandby.validateRange();

		tfCoolUnOcc.setLimitCheck(fCoolStandby, fMaxSetpoint, "Cool Unoccupied");
		tfCoolUnOcc.validateRange();
		
		// Wall module setpoint limit validation
		fSetptLowLimit = Float.parseFloat(tfFlowLowLimit.getText());
		// Each wall-module limit must lie in the range UpdateSetptLimitText set, and the low limit
		// must not exceed the high limit. The parsed values replace those reset loaded, and save
		// writes them.
		fSetptHighLimit = Float.parseFloat(tfFlowHighLimit.getText());
		tfFlowLowLimit.setLimitCheck(fSetptLimitMin, fSetptLimitMax, "Wall Module Setpoint low limit");
		tfFlowLowLimit.validateRange();
		
		tfFlowLowLimit.setLimitCheck(fSetptLimitMin, fSetptHighLimit, "Wall Module Setpoint low limit");
		tfFlowLowLimit.validateRange();
		
		tfFlowHighLimit.setLimitCheck(fSetptLimitMin, fSetptLimitMax, "Wall Module Setpoint high limit");
		tfFlowHighLimit.validateRange();
		
		
		tfFlowHighLimit.setLimitCheck(fSetptLowLimit, fSetptLimitMax, "Wall Module Setpoint high limit");
		tfFlowHighLimit.validateRange();
		
		
		// All flow values are parsed before any flow check, so that each check can bound one field
		// by another.
		nSetPtMaxFlow 		= Integer.parseInt(tfFlowMax.getText());
		nSetPtMinFlow 		= Integer.parseInt(tfFlowMin.getText());
		nSetPtMaxReheat 	= Integer.parseInt(tfFlowMaxReheat.getText());
		nSetPtTrackOffset	= Integer.parseInt(tfTrackModeOffset.getText());
		nSetPtStandbyFlow	= Integer.parseInt(tfFlowStandby.getText());

		// ShowHideFlowTrackOffset enables the flow offset only for box type 2, so its range of
		// ±1000 L/s or ±2118.5999 CFM is checked only then. The int casts truncate 2118.5999 to
		// 2118.
		if (tfXTrackModeOffset.isEnabled())
		{
			tfTrackModeOffset.setLimitCheck((int)fFlowTrackMin, (int)fFlowTrackMax,  "Flow offset");
			tfTrackModeOffset.validateRange(); 
		}
		
		// Duct area must lie between 0 and fMaxDuctArea, which is 0.372 square metres or 4 square
		// feet. The value is parsed only after this check.
		tfFlowDuctArea.setLimitCheck(0f, fMaxDuctArea, "Duct Area");
		tfFlowDuctArea.validateRange();
		fDuctArea = Float.parseFloat(tfFlowDuctArea.getText());

		// For a box that is not type 1, is pressure independent and shows the reheat field,
		// minimum flow may not exceed max reheat.
		if ( (objVavConfig.g_nBoxType !=  1) && (objVavConfig.g_nPressDependent == 0) && (tfXFlowMaxReheat.isVisible()))
		{
			tfFlowMin.setLimitCheck(0, nSetPtMaxReheat,"Minimum Flow");
			tfFlowMin.validateRange();
		}
		
		// Minimum flow is then bounded by maximum flow and by fFlowMaxLimit in turn.
		tfFlowMin.setLimitCheck(0, nSetPtMaxFlow,"Minimum Flow");
		tfFlowMin.validateRange();

		tfFlowMin.setLimitCheck(0, (int)fFlowMaxLimit, "Minimum Flow");
		tfFlowMin.validateRange();
		
		// Max reheat is visible for every box type except 2, and when visible it must lie between
		// minimum flow and the flow limit.
		if (tfXFlowMaxReheat.isVisible())
		{
			tfFlowMaxReheat.setLimitCheck(nSetPtMinFlow, (int)fFlowMaxLimit,"Maximum Reheat");
			tfFlowMaxReheat.validateRange();
		}
		
		// Maximum flow must be at least max reheat. The exception is box type 2, where the reheat
		// field is hidden and minimum flow is the lower bound.
		if (objVavConfig.g_nBoxType != 2)
		{
			tfFlowMax.setLimitCheck(nSetPtMaxReheat, (int)fFlowMaxLimit, "Maximum Flow");
			tfFlowMax.validateRange();
		}
		else
		if (objVavConfig.g_nBoxType == 2)
		{
			tfFlowMax.setLimitCheck(nSetPtMinFlow,  (int)fFlowMaxLimit, "Maximum Flow");
			tfFlowMax.validateRange();
		}
		
		tfFlowStandby.setLimitCheck(0, (int)fFlowMaxLimit, "Standby Flow Setpoint");
		tfFlowStandby.validateRange();
}

	/**
	 * Runs the base save and then writes the values unload captured; nothing is read from the
	 * widgets here.
	 */
	public void save() throws Exception
	{
		super.save();
		WriteDataToDatabase();
		
	    
	}

     
	/**
	 * Writes each value through g_NVUtil to the config object selected by the preceding setNV.
	 * Each write converts from the unit system given as the last argument to the native form.
	 */
	private final void WriteDataToDatabase()
	{
		// Write out Cool and heat setpoints
		BVavContainer.g_NVUtil.setNV(bCPSetPoints);
		BVavContainer.g_NVUtil.setInNative("occupiedCool", 	fCoolOcc, BVavContainer.nUnitConversion);
		BVavContainer.g_NVUtil.setInNative("standbyCool", 	fCoolStandby, BVavContainer.nUnitConversion);
		BVavContainer.g_NVUtil.setInNative("unoccupiedCool", fCoolUnocc, BVavContainer.nUnitConversion);
		BVavContainer.g_NVUtil.setInNative("occupiedHeat", 	fHeatOcc, BVavContainer.nUnitConversion);
		BVavContainer.g_NVUtil.setInNative("standbyHeat", 	fHeatStandby, BVavContainer.nUnitConversion);
		BVavContainer.g_NVUtil.setInNative("unoccupiedHeat", fHeatUnocc, BVavContainer.nUnitConversion);
		
		// Write out Max & Min and Standby airflow Set points
		BVavContainer.g_NVUtil.setNV(bCPMaxFlow);
		BVavContainer.g_NVUtil.setInNative("maxFlow", (float)nSetPtMaxFlow, BVavContainer.nUnitConversion);

		BVavContainer.g_NVUtil.setNV(bCPMinFlow);
		BVavContainer.g_NVUtil.setInNative("minFlow", (float)nSetPtMinFlow, BVavContainer.nUnitConversion); 

		BVavContainer.g_NVUtil.setNV(bCPMaxFlowHeat);
		BVavContainer.g_NVUtil.setInNative("maxFlowHeat", nSetPtMaxReheat, BVavContainer.nUnitConversion); 
		
		BVavContainer.g_NVUtil.setNV(bCPMinFlowStdBy);
		BVavContainer.g_NVUtil.setInNative("minFlowStby", nSetPtStandbyFlow, BVavContainer.nUnitConversion); 

		BVavContainer.g_NVUtil.setNV(bCPDuctArea);
		//ignore unitConversion and hardcode units to metric since global defs 
		//always use metric duct dia and area
		float fVal = 0f;
		// Ordinals from 18 upward are English duct sizes, whose area was shown in square feet.
		// Dividing by 10.764 gives square metres, so 1.767 sq ft becomes about 0.1642. Smaller
		// ordinals already hold square metres. The write uses conversion 0 to match the raw read
		// in reset.
		if (nDuctDiameter >= 18)
		{
			fVal = fDuctArea / 10.764f;
		}
		else
		{
			fVal = fDuctArea;
		}
		BVavContainer.g_NVUtil.setInNative("ductArea", fVal, 0);

		BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);
		// Mirror of convertAndUpdateSetPtLimitValues: without an RTD, g_NVUtil converts the limits
		// from the user's units.
		if (objVavConfig.g_nResistiveIn[0] != 1) // If we are not using RTDs then the setpoint limit values are already in user required units.
		{
			BVavContainer.g_NVUtil.setInNative("siLowStPtS7", fSetptLowLimit, BVavContainer.nUnitConversion);
			BVavContainer.g_NVUtil.setInNative("siHighStPtS7", fSetptHighLimit, BVavContainer.nUnitConversion);
		}
		else // We are using RTDs so the values saved as limits must get converted to F for saving to the database.
		{
			// However if we are running engineering units then already have F and no conversion needed
			if (BVavContainer.nUnitConversion != 2)
			{
				// Celsius degree offsets go back to Fahrenheit degrees, so 2.78 becomes about 5.0.
				// The fields themselves now hold the Fahrenheit figures.
				fSetptLowLimit = fSetptLowLimit * 1.8f;
				fSetptHighLimit = fSetptHighLimit * 1.8f;
			}
			// Always use engineering units for saving these setpoint to the database since that is what the firmware expects.
			BVavContainer.g_NVUtil.setInNative("siLowStPtS7", fSetptLowLimit, 0);
			BVavContainer.g_NVUtil.setInNative("siHighStPtS7", fSetptHighLimit, 0);
		}
		// The flow-tracking offset also lives in Aux1SetPt, which is still selected by the setNV
		// above.
		BVavContainer.g_NVUtil.setInNative("siTrackModeOffsetS0", nSetPtTrackOffset, BVavContainer.nUnitConversion);

		// The diameter ordinal is kept on the device so that ReadDataFromDatabase can restore the
		// drop-down selection.
		device.set("nDuctDiameter", BInteger.make(nDuctDiameter));
	}

  

	private final void UpdateFlowEngUnits()
	{
	}
	
	/**
	 * Reapplies visibility, labels, enabled state and the wall-module limit clamp from
	 * objVavConfig and the current limit fields. It does not read the device again, so a changed
	 * objVavConfig is reflected without reloading values.
	 */
	public void load() throws StepContainerException {
		super.load();

		int i;
		
		i = 0;
		ShowHideFlowTrackOffset();
		UpdateSetptLimitText();
		UpdateOccSetptFields(); 
    	EnableDisableFlowStptDuct();
    	ValidateSetptFields();
	}

	/**
	 * Sets limits by unit system. The value 2 selects English units (°F, square feet, CFM), and
	 * any other value selects metric (°C, square metres, L/s). The pairs match by conversion: 1000
	 * L/s × 2.1186 = 2118.6 CFM, 65534 L/s × 2.1186 ≈ 138840 CFM and 0.372 m² × 10.764 ≈ 4 ft².
	 * UpdateSetptLimitText replaces fSetptLimitMin and fSetptLimitMax on each reset and load.
	 */
	private final void SetDefaults()
	{
		 if( BVavContainer.nUnitConversion == 2)
		 {
             fMaxSetpoint		= 95;
			 fMinSetpoint 		= 50;
       		 fSetptLimitMax		= 90f;
       		 fSetptLimitMin		= -9f;
       		 fMaxDuctArea		= 4;
       		 fFlowMaxLimit      = 138840;   
       		 fFlowSetptMaxDef	= 999.97910f; //CFM
    		 fFlowSetptMaxHeatDef= 300.8412f; // CFM
			 fFlowSetptMinDef	= 199.14839f;	// CFM
			 fFlowStandbyDef	= 99.574196f; // CFM
			 fFlowTrackMax		= 2118.5999f; // CFM	
			 fFlowTrackMin		= -2118.5999f; // CFM
        }
        else
        {
        	 fMaxSetpoint		= 35;
        	 fMinSetpoint		= 10;
        	 fSetptLimitMax		= 32.2f;
        	 fSetptLimitMin		= -22.78f;
        	 fMaxDuctArea		= 0.372f;
        	 fFlowMaxLimit      = 65534;   
        	 fFlowSetptMaxDef	= 472f; // Liters/sec
    		 fFlowSetptMaxHeatDef	= 142f; // Liters/sec
			 fFlowSetptMinDef	= 94f;	// Liters/sec
			 fFlowStandbyDef	= 47f; // Liters/sec
			 fFlowTrackMax		= 1000f; // Liters/sec	
			 fFlowTrackMin		= -1000f; // Liters/sec
        }
	}

	/**
	 * Pressure-dependent boxes get no flow or duct entry at all. Otherwise, box type 1 loses max
	 * reheat, and flow control type 1 loses both max reheat and standby flow. In reset and load
	 * this runs after ShowHideFlowTrackOffset, so the enabled state it gives the reheat field is
	 * the one that stays.
	 */
	private final void EnableDisableFlowStptDuct()
	{
		boolean bFlowSetpoint = true;
		boolean bMaxReheat    = true;
		boolean bStandbyFlow  = true;

		if (objVavConfig.g_nPressDependent == 1)
		{
    		bFlowSetpoint = false;
    	    bMaxReheat 	  = false;
    	    bStandbyFlow  = false;
		}
		else
		{
    		if (objVavConfig.g_nBoxType == 1)
    		{
    	        bMaxReheat = false;
    		}
    		if ( objVavConfig.g_nFlowControlType == 1 )
    		{
    			bMaxReheat 	  = false;
    			bStandbyFlow  = false;
    		}
		}

		tfXFlowMax.setEnabled(bFlowSetpoint);
		tfXFlowMin.setEnabled(bFlowSetpoint);

		// Duct Group
		tfXFlowDuctArea.setEnabled(bFlowSetpoint);
		((BEnumDropDown)enDDXFlowDuctDiameter.ctrl).setEnabled(bFlowSetpoint);
		tfXFlowMaxReheat.setEnabled(bMaxReheat);
		tfXFlowStandby.setEnabled(bStandbyFlow);
	}

	/**
	 * Flow control types 1, 3, 4 and 5, and wall module type 5, disable all six temperature
	 * setpoint fields. unload still range-checks these fields whether they are enabled or not.
	 */
	private final void UpdateOccSetptFields()   
	{
		boolean bOccupied = true;

		// These flow control types have no occupied setpoints.
		switch(objVavConfig.g_nFlowControlType)
		{
			// The cases share one assignment, and the switch ends after it, so no break is needed.
			case 1:
			case 3:
			case 4:
			case 5:
				bOccupied = false;
		}

    	if( objVavConfig.g_nWallModuleType == 5)//VAV_WM_SPACE_TEMP
			bOccupied = false;

		tfXCoolOcc.setEnabled(bOccupied);
		tfXCoolStandby.setEnabled(bOccupied);
		tfXCoolUnOcc.setEnabled(bOccupied);
		tfXHeatOcc.setEnabled(bOccupied);
		tfXHeatStandby.setEnabled(bOccupied);
		tfXHeatUnOcc.setEnabled(bOccupied);
	}

	/**
	 * Box type 2 hides and disables the max reheat field and shows the flow offset field,
	 * relabelling the row Flow Offset. Every other box type does the reverse.
	 */
	private final void ShowHideFlowTrackOffset()
	{
		boolean bShow1, bShow2;
		
		bShow1 = true;
		bShow2 = false;
		if (objVavConfig.g_nBoxType == 2)
			bShow2 = true;
		
		tfXFlowMaxReheat.setVisible(!bShow2);
		tfXFlowMaxReheat.setEnabled(!bShow2);
		
		tfXTrackModeOffset.setVisible(bShow2);
		tfXTrackModeOffset.setEnabled(bShow2);
		
		if (bShow2)
			lblFlowMaxReheat.setText("Flow Offset");
		else
			lblFlowMaxReheat.setText("Max Reheat");
	}
	
	/**
	 * Enables the wall-module limit fields only when g_nUseWallModSetpt is above 0, and picks the
	 * limit range and unit label. With an RTD the limits are offsets: ±5 Celsius degrees or ±9
	 * Fahrenheit degrees. Otherwise they are absolute temperatures, 12.8 to 29.44 °C or 55 to 90
	 * °F. Only nUnitConversion 1 selects Celsius here, so any other value takes a Fahrenheit
	 * branch.
	 */
	private final void UpdateSetptLimitText()
	{
		String strUnit;
		boolean bDisableTFS = true;
		
		System.out.println("UseWallModSetpt" + objVavConfig.g_nUseWallModSetpt);
		if( objVavConfig.g_nUseWallModSetpt <= 0) //VAV_WW_MODULE_OFF)
			bDisableTFS = false;
		
	   	tfXFlowLowLimit.setEnabled(bDisableTFS);
	   	tfXFlowHighLimit.setEnabled(bDisableTFS);
		
	    if(objVavConfig.g_nResistiveIn[0] == 1)//VAV_RTD)
	    {			
	        if (BVavContainer.nUnitConversion == 1)//VAV_UNIT_METRIC)
	        {
	        	strUnit = BUnit.getUnit("celsius degrees").toString();
      		    fSetptLimitMin = -5f;//VAV_STPT_LOW_LIM_MIN_CELDEG;
	        	fSetptLimitMax = 5;//VAV_STPT_LOW_LIM_MAX_CELDEG;              		
	        }
	        else
	        {
      		    fSetptLimitMin = -9f;//VAV_STPT_LOW_LIM_MIN_FDEG;
	        	fSetptLimitMax = 9f;//VAV_STPT_LOW_LIM_MAX_FDEG;
      		    strUnit = BUnit.getUnit("fahrenheit degrees").toString();
	        	
	        }
		 }
		 else
		 {
	        if (BVavContainer.nUnitConversion == 1)//VAV_UNIT_METRIC)
	        {
      		    fSetptLimitMin = 12.8f;//VAV_STPT_LOW_LIM_MIN_CEL;
	        	fSetptLimitMax = 29.44f;//VAV_STPT_LOW_LIM_MAX_CEL;    
	        	strUnit = BUnit.getUnit("celsius").toString();                 		
	        }
	        else
	        {
      		    fSetptLimitMin = 55f;//VAV_STPT_LOW_LIM_MIN_F;
	        	fSetptLimitMax = 90f;//VAV_STPT_LOW_LIM_MAX_F;
      		    strUnit = BUnit.getUnit("fahrenheit").toString();
	        	
	        }
		 }
		 lblWallModMinSetPtUnit.setText(strUnit);
		 lblWallModMaxSetPtUnit.setText(strUnit);
		 
		 tfXFlowLowLimit.setText(String.valueOf(fSetptLowLimit));
		 tfXFlowHighLimit.setText(String.valueOf(fSetptHighLimit));
	}
	
	/**
	 * Replaces a wall-module limit that lies outside the current range with an edge of that range:
	 * a high limit goes to the maximum and a low limit to the minimum. For example, a low limit of
	 * 50 checked against the °C range 12.8 to 29.44 becomes 12.8. It must run after
	 * UpdateSetptLimitText, which sets the range.
	 */
	private final void ValidateSetptFields()
	{
		// If our saved values are not valid (for whatever reason like changing setpoint units)
		// then set the values to their defaults.
		if(fSetptHighLimit < fSetptLimitMin || fSetptHighLimit > fSetptLimitMax)
			fSetptHighLimit = fSetptLimitMax;
		
		if(fSetptLowLimit < fSetptLimitMin || fSetptLowLimit > fSetptLimitMax)
			fSetptLowLimit = fSetptLimitMin;
		
		tfXFlowLowLimit.setText(String.valueOf(fSetptLowLimit));
		tfXFlowHighLimit.setText(String.valueOf(fSetptHighLimit));
	}
	
	/**
	 * Fetches the device's configuration objects and the stored duct ordinal by slot name. Each
	 * cast throws ClassCastException if a slot holds another type.
	 */
	public void ReadDataFromDatabase()
	{
		System.out.println("In ReadDataFromDatabase");
		bCPSetPoints    = (BNetworkConfig)device.get("nciSetPts");
		bCPAux1Setpt    = (BConfigParameter)device.get("Aux1SetPt");
		bCPMaxFlow      = (BConfigParameter)device.get("MaxFlow");
		bCPMinFlow      = (BConfigParameter)device.get("MinFlow");
		bCPMinFlowStdBy = (BConfigParameter)device.get("MinFlowStdby");
		bCPMaxFlowHeat  = (BConfigParameter)device.get("MaxFlowHeat");
		bCPDuctArea     = (BConfigParameter)device.get("DuctArea");
		nDuctDiameter   = ((BInteger)device.get("nDuctDiameter")).getInt();
	}
	
	
	/**
	 * Keeps the duct diameter drop-down, the area field, fDuctArea and nDuctDiameter in step.
	 */
	class VavDuctDiaSbr
	extends BAXSubscriber
	{
		/**
		 * Maps the stored ordinal and native area to the current unit system and fills the
		 * drop-down. In English mode, ordinals below 18, including 0, become 18 with the
		 * square-metre area scaled to square feet. Ordinal 18 keeps its area scaled the same way,
		 * and higher ordinals take fEngAreas[ordinal - 18]. In metric mode, 18 and above become 0
		 * and keep the area as is, 1 to 17 take fMetricAreas[ordinal], and 0 keeps the area.
		 */
		public void reset(BPaneEvents event)
		{
			String strVal;
			
			DecimalFormat df = new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US));
			
			
			if(BVavContainer.nUnitConversion == 2)
			{
				// English units so do the english/metric table lookup.
				if(nDuctDiameter == 0)
				{
					// Assume old db so since duct area cannot be read assume a default.
					nDuctDiameter = 18;
					// Square metres times 10.764 gives square feet. For example, 0.0314 becomes
					// 0.33799, shown as 0.338 after the four-decimal rounding below.
					fDuctArea *= 10.764f;
				}
				else if(nDuctDiameter < 18)
				{
					// Metric duct sizes map to the first english size
					nDuctDiameter = 18;
					fDuctArea *= 10.764f;
				}
				else if(nDuctDiameter == 18) 
				{
					// Convert the stored metric area to square feet.
					fDuctArea *= 10.764f;
					
				}	
				else if(nDuctDiameter > 18) 
				{
					// If we have got a duct size that is differnt then just assign an area from the
					// english areas array since we can no longer map to the metric size
					fDuctArea = fEngAreas[nDuctDiameter - 18];	
				}
				strVal = df.format(fDuctArea);
				fDuctArea = Float.parseFloat(strVal);

				tfXFlowDuctArea.setText(String.valueOf(fDuctArea));
				// The list is filled from the lexicon entry for the unit system, with
				// nDuctDiameter selected.
				BVavContainer.g_AXUtil.fillList("duct_dia_eng", BVavContainer.lex, (BListDropDown)enDDXFlowDuctDiameter.ctrl, nDuctDiameter);
			}
			else
			{
				// METRIC units
				if(nDuctDiameter == 18)
				{
					// In most cases there is no metric equivalent for english sizes above 
				    // 18" so set to none.
					nDuctDiameter = 0;				
				}					
				else if(nDuctDiameter > 18)
				{
					// Any sizes above 18" are not valid for metric so set to none.
					nDuctDiameter = 0;
				}	
				else if(nDuctDiameter > 0)
				{
					// for everythign else we can map to the metric areas array
					fDuctArea = fMetricAreas[nDuctDiameter];
				}
				strVal = df.format(fDuctArea);
				fDuctArea = Float.parseFloat(strVal);

				tfXFlowDuctArea.setText(String.valueOf(fDuctArea));
				BVavContainer.g_AXUtil.fillList("duct_dia_metric", BVavContainer.lex, (BListDropDown)enDDXFlowDuctDiameter.ctrl, nDuctDiameter);
			}
			
			System.out.println("Area = " + fDuctArea + "nDuctDia" + nDuctDiameter);
			BFloatTextField tf = (BFloatTextField)tfXFlowDuctArea.ctrl;
			

			// Only ordinals 0 and 18 let the user type an area; every other ordinal takes its area
			// from a table.
			if(nDuctDiameter == 0 || nDuctDiameter == 18)
				tf.setEnabled(true);
			else
				tf.setEnabled(false);
				
			System.out.println("In the reset of  VavDuctDiaSbr");
		}

		/**
		 * Called when the user picks a diameter. The area comes from the table for the current
		 * unit system at the list index. Index 0, the Others entry, instead uses the area of the
		 * previous selection, looked up from the old nDuctDiameter, and enables the area field for
		 * typing.
		 */
		public void actionPerformed(BWidgetEvent e)
		{
			BEnumDropDown ddduct = (BEnumDropDown)enDDXFlowDuctDiameter.ctrl;
			int  enumOrdinal = ddduct.getSelectedOrdinalFromList();
			int listIndex    = ddduct.getSelectedIndex();

			if (BVavContainer.nUnitConversion == 2)
	        	fDuctArea = fEngAreas[listIndex];
	        else
	        	fDuctArea = fMetricAreas[listIndex];
			
			boolean bEnable = false;
			if (listIndex == 0)
			{
	    		// Others selected - no default area
				if (BVavContainer.nUnitConversion == 2)
		        	fDuctArea = fEngAreas[nDuctDiameter - 18];  
		        else
		        	fDuctArea = fMetricAreas[nDuctDiameter]; 
	    		bEnable = true;
			}
			BFloatTextField ft = (BFloatTextField)tfXFlowDuctArea.ctrl;
			ft.setEnabled(bEnable);
			ft.setText(String.valueOf(fDuctArea));
			
			// The ordinal is stored last, after the Others branch has used the previous value.
			nDuctDiameter = enumOrdinal;
		}
		
		VavDuctDiaSbr()
		{
			super();
		}
	}

	//	Reference to vav config
	BVavConfig 	   objVavConfig;
	

	// Static references for main groups
	BLabelEx    lblCoolOcc		  		;
	BLabelEx    lblCoolStandby     		;
	BLabelEx    lblCoolUnOcc	   		;
	BLabelEx    lblHeatOcc         		;
	BLabelEx    lblHeatStandby     		;
	BLabelEx    lblHeatUnOcc       		;
	BLabelEx    lblFlowMax         		;
	BLabelEx    lblFlowMin         		;
	BLabelEx    lblFlowMaxReheat   		;
	BLabelEx    lblFlowStandby     		;
	BLabelEx    lblFlowDuctArea  		;
	BLabelEx    lblFlowDuctDiameter		;
	BLabelEx    lblFlowLowLimit  	  	;        		  	
	BLabelEx    lblFlowHighLimit  	  	;        		  			
	BLabelEx    lblSetPointNote  		;
	BLabelEx    lblFlowSetPointNote  	;		

	BITextFieldEx       tfXFlowMax 	    ;	
	BITextFieldEx       tfXFlowMin 	    ;	
	BITextFieldEx  tfXFlowMaxReheat		;	
	BITextFieldEx    tfXFlowStandby 	;	
	BITextFieldEx	tfXTrackModeOffset	;
	BIntegerTextField tfFlowMax 	    ;	
	BIntegerTextField tfFlowMin 	    ;	
	BIntegerTextField tfFlowMaxReheat   ;
	BIntegerTextField tfFlowStandby 	;	
	BIntegerTextField tfTrackModeOffset ;	
	BFTextFieldEx  tfXCoolOcc 	    ;   
	BFTextFieldEx  tfXCoolStandby   ;   
	BFTextFieldEx  tfXCoolUnOcc	    ;	
	BFTextFieldEx  tfXHeatOcc 		;   
	BFTextFieldEx  tfXHeatStandby 	;   
	BFTextFieldEx  tfXHeatUnOcc 	;	
	BFloatTextField   tfCoolOcc 	    ;	
	BFloatTextField   tfCoolStandby 	;	
	BFloatTextField   tfCoolUnOcc       ;
	BFloatTextField   tfHeatOcc         ;
	BFloatTextField   tfHeatStandby 	;	
	BFloatTextField   tfHeatUnOcc 	    ;	
	BFTextFieldEx  tfXFlowDuctArea 	   ;   
	BFTextFieldEx  tfXFlowLowLimit 		;    
	BFTextFieldEx  tfXFlowHighLimit 	;  
	BFloatTextField   tfFlowDuctArea 	;    
	BFloatTextField   tfFlowLowLimit 	;    
	BFloatTextField   tfFlowHighLimit 	;  

	BLabelEx lblCoolOccUnit ;		 
	BLabelEx lblCoolStandbyUnit; 	 
	BLabelEx lblCoolUnOccUnit ; 	 
	BLabelEx lblHeatOccUnit;    	 
	BLabelEx lblHeatStandbyUnit; 	 
	BLabelEx lblHeatUnOccUnit; 	 
		                     
	BLabelEx lblFlowMaxUnit;    
	BLabelEx lblFlowMinUnit;    	  
	BLabelEx lblFlowMaxReheatUnit;
	BLabelEx lblFlowStandbyUnit; 
	BLabelEx lblDuctAreaUnit;   
	BLabelEx lblWallModMinSetPtUnit;
	BLabelEx lblWallModMaxSetPtUnit;
	
	BCheckBoxEx bChAsiaFlow;	 	
	BEnumDropDownEx  enDDXFlowDuctDiameter ;   	
	BList lstDuctDiameter          ;  	

   	BBorderPaneEx bBGrpCoolSetpt 		  	;
   	BBorderPaneEx bBGrpHeatSetpt 		  	;
   	BBorderPaneEx bBGrpFlowSetpt 		  	;
   	BBorderPaneEx bBGrpDuctArea  		  	;
   	BBorderPaneEx bBGrpWallModuleSetpt  	;
   	BBorderPaneEx bBGrpSpecialSIUnit 		;
	
	// NV Network config
	BNetworkConfig bCPSetPoints;
	/**
	 * Configuration objects fetched by ReadDataFromDatabase. Each one groups the named values that
	 * g_NVUtil reads and writes once it is selected with setNV.
	 */
	BConfigParameter bCPDuctArea;
	BConfigParameter bCPAux1Setpt;
	BConfigParameter bCPMaxFlow;
	BConfigParameter bCPMinFlow;	
	BConfigParameter bCPMinFlowStdBy;
	BConfigParameter bCPMaxFlowHeat;
    		
	/**
	 * Duct diameter ordinal. 0 is the Others entry, 1 to 17 index fMetricAreas, and 18 upward are
	 * English sizes that index fEngAreas at ordinal minus 18.
	 */
	int		  nDuctDiameter;
	
	// Create reference to enum drop downs so we can get at the ordinal
	BEnumDropDown   enDDDuctDiameter;			

	/**
	 * Wall-module limits in the units shown to the user between reset and save;
	 * WriteDataToDatabase may rescale them to Fahrenheit degrees.
	 */
	float fSetptHighLimit;
	float fSetptLowLimit;
	
	
	// Metric Areas
	float[] fMetricAreas;
	// English Areas
	float[] fEngAreas;
	
	/**
	 * Bounds set by SetDefaults; UpdateSetptLimitText replaces fSetptLimitMin and fSetptLimitMax.
	 * unload checks entries against these bounds.
	 */
	float fMaxSetpoint;
	float fMinSetpoint;
	float fSetptLimitMax;
	float fSetptLimitMin;
	float fMaxDuctArea;
	/**
	 * Temperature setpoints parsed in unload and written by save in the user's units.
	 */
	float fCoolOcc;
	float fCoolStandby;
	float fCoolUnocc;
	float fHeatOcc;
	float fHeatStandby;
	float fHeatUnocc;
	/**
	 * Holds native square metres after reset, then the displayed area in the current unit system
	 * once VavDuctDiaSbr has run.
	 */
	float fDuctArea;

	/**
	 * Whole-number flow setpoints in CFM or L/s, parsed in unload and written by save.
	 */
	int nSetPtMaxFlow;
	int nSetPtMinFlow;
	int nSetPtMaxReheat;
	int nSetPtTrackOffset;
	int nSetPtStandbyFlow;
	
	float fFlowMaxLimit;  // Upper limit for flow setpoints
	
	/**
	 * Default flow setpoints and the flow-offset range, set by SetDefaults for each unit system.
	 */
	float fFlowSetptMaxDef;
    float fFlowSetptMaxHeatDef;
	float fFlowSetptMinDef;
	float fFlowStandbyDef;
	float fFlowTrackMax;
	float fFlowTrackMin;
	/**
	 * Area tables indexed by duct ordinal. fMetricAreas holds 18 square-metre entries and
	 * fEngAreas holds 14 square-foot entries, so English ordinals run from 18 to 31. The
	 * constructor calls this, so the tables exist before any subscriber event.
	 */
	private final void initFields()
	{ 
		// Metric Areas
	     fMetricAreas = new float[]{ 0.008f, 0.005f, 0.0079f, 0.0123f, 0.0154f, 0.0177f, 0.0201f, 
	     	   	   	0.0255f, 0.0314f, 0.0394f, 0.0491f, 0.0616f, 0.0707f, 0.078f, 
					0.099f, 0.1257f, 0.1964f,0.3119f };
		// English Areas
	    fEngAreas = new float[]{0.5425f, 0.0873f, 0.1364f, 0.1963f, 0.3491f, 0.5454f,
								0.7854f, 1.069f, 1.396f, 1.767f, 2.182f, 2.64f,
								3.142f, 3.687f};
	    
	    fDuctArea = 0;
	   
	}
	
	/**
	 * Resolves a class by name; with flag false it returns the component type of the named array
	 * class. A missing class is rethrown as NoClassDefFoundError carrying the original message.
	 */
	static Class loadClass(String s, boolean flag)
	{
		try
		{
			Class c = Class.forName(s);
			if(!flag)
				c = c.getComponentType();
			return c;
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			String s1;
			NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError(s1 = classnotfoundexception.getMessage());
			throw noclassdeffounderror;
		}
	}
	
	/**
	 * Static, so all panes share the subscriber from the most recent startValidations call.
	 */
	public static VavDuctDiaSbr objDDSbr;
	public static final Type TYPE;
	/**
	 * Caches the Class found by the static initializer.
	 */
	static Class classCache;

		/**
		 * Builds the area tables first and stores the lexicon in the static lex field.
		 */
		public BVavCtrlParam() {		
			super();
			
			initFields();
			System.out.println("BVavCtrlParam constructor");
			lex = getLexicon();
		}
		
	
}
