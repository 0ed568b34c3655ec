/*
 * Wizard pane for editing energy-management and wall-module settings of a network device, all
 * through the shared helper BCHCContainer.nvUtilLnmlObj. makeStaticReferences resolves the typed
 * controls first; every other method uses those fields. reset fills the fields with values,
 * precision, limits and unit labels, and save writes the edited text back. load enables or
 * disables the ramp fields from the two output-mode drop-downs, and unload runs the range checks.
 * The helper works on whichever network variable the last setNV call selected, so each read or
 * write must follow the setNV for its variable.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;
import com.honeywell.londevices.utilities.BNVUtil;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * Pane bound to a designed widget tree, which supplies the named controls looked up in
 * makeStaticReferences.
 */
public class BCHCMiscellaneousPane extends BPaneBase
{

	
	/**
	 * Each Ex field is a wrapper widget from the layout, and the field paired with it is the typed
	 * control taken from its ctrl member.
	 */
	private BITextFieldEx itfeByPassTime;
	private BIntegerTextField itfByPassTime;
	private BFTextFieldEx ftfeDlcSetPtBump;
	private BFTextFieldEx ftfeCoolRecRamp;
	private BFTextFieldEx ftfeHeatRecRamp;
	private BFloatTextField ftfDlcSetPtBump;
    private BFloatTextField ftfCoolRecRamp;
    private BFloatTextField ftfHeatRecRamp;
    private BEnumDropDownEx eddeOverridePriority;
    private BEnumDropDown eddOverridePriority;
    private BLabelEx lbeDlcSetPtBumpUnit;
    private BLabelEx lbeCoolRecRampUnit;
    private BLabelEx lbeHeatRecRampUnit;
    private BLabelEx lbeByPassTimeUnit;
    private BLabel lbDlcSetPtBumpUnit;
    private BLabel lbCoolRecRampUnit;
    private BLabel lbHeatRecRampUnit;
    private BLabel lbByPassTimeUnit;
    private BEnumDropDown eddOutputMode1;
	private BEnumDropDown eddOutputMode2;
	private BEnumDropDownEx eddeOutputMode1;
	private BEnumDropDownEx eddeOutputMode2;
	
	
	 // FactoryInfo ////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BCHCMiscellaneousPane.class);
    
    public Type getType() { return TYPE; }

    /**
     * Looks up each wrapper by its layout name and unwraps ctrl into the typed control; a widget
     * of a different class fails the cast with ClassCastException.
     */
    public void makeStaticReferences(BWidget w)
    {
    	itfeByPassTime=(BITextFieldEx) w.get("itfe_ByPassTime");
    	itfByPassTime=(BIntegerTextField)itfeByPassTime.ctrl;
    	eddeOverridePriority=(BEnumDropDownEx) w.get("edde_OverridePriority");
   	 	eddOverridePriority=(BEnumDropDown)eddeOverridePriority.ctrl;
    	ftfeDlcSetPtBump=(BFTextFieldEx) w.get("ftfe_DlcSetPtBump");
   	 	ftfDlcSetPtBump=(BFloatTextField)ftfeDlcSetPtBump.ctrl;
   	 	ftfeCoolRecRamp=(BFTextFieldEx) w.get("ftfe_CoolRecRamp");
	 	ftfCoolRecRamp=(BFloatTextField)ftfeCoolRecRamp.ctrl;
 	 	ftfeHeatRecRamp=(BFTextFieldEx) w.get("ftfe_HeatRecRamp");
	 	ftfHeatRecRamp=(BFloatTextField)ftfeHeatRecRamp.ctrl;
    	lbeDlcSetPtBumpUnit = (BLabelEx) w.get("lbe_DlcSetPtBumpUnit");
    	lbDlcSetPtBumpUnit = (BLabel)lbeDlcSetPtBumpUnit.ctrl;
    	lbeCoolRecRampUnit = (BLabelEx) w.get("lbe_CoolRecRampUnit");
    	lbCoolRecRampUnit = (BLabel)lbeCoolRecRampUnit.ctrl;
    	lbeHeatRecRampUnit = (BLabelEx) w.get("lbe_HeatRecRampUnit");
    	lbHeatRecRampUnit = (BLabel)lbeHeatRecRampUnit.ctrl;
    	lbeByPassTimeUnit = (BLabelEx) w.get("lbe_ByPassTimeUnit");
    	lbByPassTimeUnit = (BLabel)lbeByPassTimeUnit.ctrl;
    	eddeOutputMode1= (BEnumDropDownEx)w.get("edde_OutputMode1");
    	eddOutputMode1=(BEnumDropDown)eddeOutputMode1.ctrl;
    	eddeOutputMode2= (BEnumDropDownEx)w.get("edde_OutputMode2");
    	eddOutputMode2=(BEnumDropDown)eddeOutputMode2.ctrl;
       
    }  
    
    /**
     * Each float field gets its text, a precision check, limits parsed from the helper's strings
     * and a unit label, all in the unit system from iUnitConversion. Limit text that is not
     * numeric makes parseFloat throw NumberFormatException, which leaves reset.
     */
    public void reset() throws Exception 
	{   
		float fLower,fUpper;
		int iLower,iUnderUpper;
		System.out.println("Reset Miscellaneous called.....");
		
		// Selects the energy-management variable, so the dlcSetptBump and optstart reads below
		// come from it.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncEnergyManag);
		
		
		// The value is read already converted to the current unit system, while the precision read
		// below takes no unit argument.
		ftfDlcSetPtBump.setText(BCHCContainer.nvUtilLnmlObj
				.getValue("dlcSetptBump",BCHCContainer.iUnitConversion));
		ftfDlcSetPtBump.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj
				.getPrecision("dlcSetptBump"));
		fLower=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
        .getLowerLimit("dlcSetptBump",BCHCContainer.iUnitConversion));
		fUpper=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
        		.getUpperLimit("dlcSetptBump",BCHCContainer.iUnitConversion));
		ftfDlcSetPtBump.setLimitCheck(fLower, fUpper,getTextFromLexicon("DLC SetPoint Bump"));
	
		lbDlcSetPtBumpUnit.setText(BCHCContainer.nvUtilLnmlObj
			.getUnit("dlcSetptBump",BCHCContainer.iUnitConversion).toString());
		
		ftfCoolRecRamp.setText(BCHCContainer.nvUtilLnmlObj
				.getValue("optstartCoolGrad",BCHCContainer.iUnitConversion));
		ftfCoolRecRamp.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj
				.getPrecision("optstartCoolGrad"));
		fLower=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
	        .getLowerLimit("optstartCoolGrad",BCHCContainer.iUnitConversion));
		fUpper=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
	        		.getUpperLimit("optstartCoolGrad",BCHCContainer.iUnitConversion));
		
		ftfCoolRecRamp.setLimitCheck(fLower, fUpper,getTextFromLexicon("Cool.Rec.Ramp"));
	
		// ramp units are fixed per unit system rather than taken from the NV
		if(1==BCHCContainer.iUnitConversion)
		 lbCoolRecRampUnit.setText(BNVUtil.sDDCPerHour);
		else lbCoolRecRampUnit.setText(BNVUtil.sDDFPerHour);
	
		ftfHeatRecRamp.setText(BCHCContainer.nvUtilLnmlObj
				.getValue("optstartHeatGrad",BCHCContainer.iUnitConversion));
		ftfHeatRecRamp.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj
				.getPrecision("optstartHeatGrad"));
		fLower=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
	        .getLowerLimit("optstartHeatGrad",BCHCContainer.iUnitConversion));
		fUpper=Float.parseFloat(BCHCContainer.nvUtilLnmlObj
	        		.getUpperLimit("optstartHeatGrad",BCHCContainer.iUnitConversion));
		ftfHeatRecRamp.setLimitCheck(fLower, fUpper,getTextFromLexicon("Heat.Rec.Ramp"));
		
		if(1==BCHCContainer.iUnitConversion)
		 lbHeatRecRampUnit.setText(BNVUtil.sDDCPerHour);
		else lbHeatRecRampUnit.setText(BNVUtil.sDDFPerHour);
		
		// Switches to the wall-module variable for bypass time and override priority; reading
		// these before this call would target the energy variable.
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);
	
		// The value is parsed as a float and truncated, so "30.0" shows as "30" and "179.9" as
		// 179. iLower only serves as scratch here and is overwritten below.
		iLower=(int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj
		        .getValue("uiBypassTime",BCHCContainer.iUnitConversion));
		
		itfByPassTime.setText(String.valueOf(iLower));

		
		
		// Limits are truncated the same way, so a text upper limit of 59.5 becomes 59 and shrinks
		// the accepted range.
		iLower=(int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj
		        .getLowerLimit("uiBypassTime",BCHCContainer.iUnitConversion));
		iUnderUpper=(int) Float.parseFloat(BCHCContainer.nvUtilLnmlObj
		        		.getUpperLimit("uiBypassTime",BCHCContainer.iUnitConversion));
		
		itfByPassTime.setLimitCheck((int)iLower, (int)iUnderUpper,getTextFromLexicon("Bypass Time"));
				
		lbByPassTimeUnit.setText(BCHCContainer.nvUtilLnmlObj
				.getUnit("uiBypassTime",BCHCContainer.iUnitConversion).toString());
		
				
		// Rebuilds the drop-down entries from the variable's enum, using the container's lexicon
		// for the display text.
		BCHCContainer.nvUtilLnmlObj.fillList("overridePriority", BCHCContainer.lx, eddOverridePriority);
    	
}
    
		
	/**
	 * Mirrors reset in the same variable order. Field text is converted back to native units, and
	 * text that does not parse as a float throws NumberFormatException.
	 */
	public void save() throws Exception 
	{
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncEnergyManag);
		
		BCHCContainer.nvUtilLnmlObj.setInNative("dlcSetptBump", 
				Float.parseFloat(ftfDlcSetPtBump.getText()),BCHCContainer.iUnitConversion);
		
		BCHCContainer.nvUtilLnmlObj.setInNative("optstartCoolGrad", 
				Float.parseFloat(ftfCoolRecRamp.getText()),BCHCContainer.iUnitConversion);
		
		BCHCContainer.nvUtilLnmlObj.setInNative("optstartHeatGrad", 
				Float.parseFloat(ftfHeatRecRamp.getText()),BCHCContainer.iUnitConversion);
		BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncWallMod);
	
		
		// The integer field's text is still parsed as a float and goes through the same native
		// conversion as the other fields.
		BCHCContainer.nvUtilLnmlObj.setInNative("uiBypassTime", 
				Float.parseFloat(itfByPassTime.getText()),BCHCContainer.iUnitConversion);
		
	
		// Stores the selected ordinal, and it still targets the wall-module variable chosen by the
		// setNV call above.
		BCHCContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overridePriority", eddOverridePriority.getSelectedOrdinalFromList());
		
	}

	

	/**
	 * Mode 2 is evaluated last, so where the two methods disagree about a field, its result wins.
	 */
	public void load() throws StepContainerException 
	{
		EnableEnergyManageMentRampsAsPerOutputMode1();
		EnableEnergyManageMentRampsAsPerOutputMode2();
	}
	
	/**
	 * Mode 1 ordinal 0 enables cool, 1 enables heat and 2 enables both. Only when mode 1 is none
	 * of these does mode 2 decide: 0 disables heat, 1 disables cool and -1 disables both. Fields
	 * not touched keep their earlier state. For example, mode 1 at -1 with mode 2 at -1 disables
	 * both ramps.
	 */
	public void EnableEnergyManageMentRampsAsPerOutputMode1()
	{
		//add ramps if output modes are heat cool
		
		if(eddOutputMode1.getSelectedOrdinalFromList()==0)
			ftfCoolRecRamp.setEnabled(true);
    	else if(1==eddOutputMode1.getSelectedOrdinalFromList())
    		ftfHeatRecRamp.setEnabled(true);
    	else if(2==eddOutputMode1.getSelectedOrdinalFromList())
    	{
    		ftfCoolRecRamp.setEnabled(true);
    		ftfHeatRecRamp.setEnabled(true);
    	}
    	else if(eddOutputMode2.getSelectedOrdinalFromList()==0)
    		ftfHeatRecRamp.setEnabled(false);
    	else if(1==eddOutputMode2.getSelectedOrdinalFromList())
    		ftfCoolRecRamp.setEnabled(false);
    	else if(-1==eddOutputMode2.getSelectedOrdinalFromList())
    	{
    		ftfCoolRecRamp.setEnabled(false);
    		ftfHeatRecRamp.setEnabled(false);
    	}
    	else 
    	{
    		eddOutputMode2.getSelectedOrdinalFromList();
    	}
	}
		
	
	/**
	 * Same cascade as the mode 1 method with the two drop-downs swapped. For example, mode 2 at 5
	 * with mode 1 at 0 disables only heat.
	 */
	public void EnableEnergyManageMentRampsAsPerOutputMode2()
	{
		//add ramps if output modes are heat cool
		
		if(eddOutputMode2.getSelectedOrdinalFromList()==0)
			ftfCoolRecRamp.setEnabled(true);
    	else if(1==eddOutputMode2.getSelectedOrdinalFromList())
    		ftfHeatRecRamp.setEnabled(true);
    	else if(2==eddOutputMode2.getSelectedOrdinalFromList())
    	{
    		ftfCoolRecRamp.setEnabled(true);
    		ftfHeatRecRamp.setEnabled(true);
    	}
    	else if(eddOutputMode1.getSelectedOrdinalFromList()==0)
    		ftfHeatRecRamp.setEnabled(false);
    	else if(1==eddOutputMode1.getSelectedOrdinalFromList())
    		ftfCoolRecRamp.setEnabled(false);
    	else if(-1==eddOutputMode1.getSelectedOrdinalFromList())
    	{
    		ftfCoolRecRamp.setEnabled(false);
    		ftfHeatRecRamp.setEnabled(false);
    	}
    	else 
    	{
    		eddOutputMode1.getSelectedOrdinalFromList();
    	}
	}
	
	/**
	 * Checks each numeric field against the limits that reset passed to setLimitCheck, in the
	 * order bypass, bump, cool, heat.
	 */
	public void unload()throws StepContainerException
	{
		itfByPassTime.validateRange();	
		
		ftfDlcSetPtBump.validateRange();
		
		ftfCoolRecRamp.validateRange();
	
		ftfHeatRecRamp.validateRange();
	}
	
	/**
	 * Resolves a key through this pane's lexicon; reset uses the result as the field name in
	 * limit-check messages.
	 */
	private final String getTextFromLexicon(String sKey) 
    {
    	return getLexicon().getText(sKey);
    }

}
