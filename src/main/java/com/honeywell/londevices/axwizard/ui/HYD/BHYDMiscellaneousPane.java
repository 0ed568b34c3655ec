/*
 * A wizard pane that shows and edits a DLC setpoint bump, cooling and heating recovery ramps, a
 * bypass time and an override priority, and reads two output-mode drop-downs to decide which ramp
 * fields are enabled. makeStaticReferences must run first: it finds each wrapper widget by name in
 * the pane container and caches the inner control, which every other method uses. reset fills the
 * controls from the shared BHYDContainer.nvUtilLnmlObj, and save writes them back, each switching
 * that object with setNV between the energy-management NV and the wall-module NV. load sets which
 * ramp fields are enabled from the output modes, and unload runs range validation on the four
 * numeric fields.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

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

public class BHYDMiscellaneousPane extends BPaneBase
{
  /**
   * Each Ex wrapper is paired with the inner control held in its ctrl field, and only the inner
   * controls are read or written after lookup.
   */
  private BITextFieldEx  itfeByPassTime;
  private BIntegerTextField itfByPassTime;
  private BFTextFieldEx ftfeDlcSetPtBump;
  private BFTextFieldEx ftfeCoolRecRamp;
  private BFTextFieldEx ftfeHeatRecRamp;
  private BFloatTextField ftfDlcSetPtBump;
  private BFloatTextField ftfCoolRecRamp;
  private BFloatTextField ftfHeatRecRamp;
  private BEnumDropDownEx  eddeOverridePriority;
  private BEnumDropDown eddOverridePriority;
  private BLabelEx lbeDlcSetPtBumpUnit;
  private BLabelEx lbeCoolRecRampUnit;
  private BLabelEx lbeHeatRecRampUnit;
  private BLabel lbDlcSetPtBumpUnit;
  private BLabel lbCoolRecRampUnit;
  private BLabel lbHeatRecRampUnit;
  
  /**
   * The output-mode drop-downs are only read here, to enable the ramp fields; this pane neither
   * fills nor saves them.
   */
  private BEnumDropDown eddOutputMode1;
  private BEnumDropDown eddOutputMode2;
  private BEnumDropDownEx  eddeOutputMode1;
  private BEnumDropDownEx  eddeOutputMode2;

  public static final Type TYPE = Sys.loadType(BHYDMiscellaneousPane.class);

  public Type getType()
  {
    return TYPE;
  }

  //------------------------------------------------------------------
   public void makeStaticReferences(BWidget paneContainer)
   {
	   // A child stored under this name with a different class makes the cast throw
	   // ClassCastException, so the names must match the pane layout.
	   itfeByPassTime = (BITextFieldEx)paneContainer.get("itfe_ByPassTime");
	   itfByPassTime = (BIntegerTextField) itfeByPassTime.ctrl;
	   
	   eddeOverridePriority = (BEnumDropDownEx)paneContainer.get("edde_OverridePriority");
	   eddOverridePriority = (BEnumDropDown) eddeOverridePriority.ctrl;
	  
	   ftfeDlcSetPtBump = (BFTextFieldEx)paneContainer.get("ftfe_DlcSetPtBump");
	   ftfDlcSetPtBump = (BFloatTextField) ftfeDlcSetPtBump.ctrl;
	   
	   ftfeCoolRecRamp = (BFTextFieldEx)paneContainer.get("ftfe_CoolRecRamp");
	   ftfCoolRecRamp = (BFloatTextField) ftfeCoolRecRamp.ctrl;
	   
	   ftfeHeatRecRamp = (BFTextFieldEx)paneContainer.get("ftfe_HeatRecRamp");
	   ftfHeatRecRamp = (BFloatTextField) ftfeHeatRecRamp.ctrl;
	   
	   lbeDlcSetPtBumpUnit = (BLabelEx)paneContainer.get("lbe_DlcSetPtBumpUnit");
	   lbDlcSetPtBumpUnit = (BLabel) lbeDlcSetPtBumpUnit.ctrl;
	   
	   lbeCoolRecRampUnit = (BLabelEx)paneContainer.get("lbe_CoolRecRampUnit");
	   lbCoolRecRampUnit = (BLabel) lbeCoolRecRampUnit.ctrl;
	   
	   lbeHeatRecRampUnit = (BLabelEx)paneContainer.get("lbe_HeatRecRampUnit");
	   lbHeatRecRampUnit = (BLabel) lbeHeatRecRampUnit.ctrl;
	   
	   eddeOutputMode1 = (BEnumDropDownEx)paneContainer.get("edde_OutputMode1");
	   eddOutputMode1 = (BEnumDropDown) eddeOutputMode1.ctrl;
	   
	   eddeOutputMode2 = (BEnumDropDownEx)paneContainer.get("edde_OutputMode2");
	   eddOutputMode2 = (BEnumDropDown) eddeOutputMode2.ctrl;
	   
   }
   //------------------------------------------------------------------
   
   public void reset() throws Exception
   {
	   //This Pane has EnergyManagement and WallMod Settings NVs
	   System.out.println("Reset Miscellaneous called.....");
	   
	   // setNV selects the NV that the following getValue, getPrecision, getUnit and limit calls
	   // read, so all the energy-management fields below must be read before the switch to the
	   // wall-module NV.
	   BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncEnergyManag);
	   
	   ftfDlcSetPtBump.setText(BHYDContainer.nvUtilLnmlObj.getValue("dlcSetptBump", BHYDContainer.iUnitConversion));
	   ftfDlcSetPtBump.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("dlcSetptBump", BHYDContainer.iUnitConversion));
	   
	   // The limits come back as text and are parsed here, so text that is not a number throws
	   // NumberFormatException out of reset; the parsed pair becomes the range that validateRange
	   // checks later, with the lexicon text as the field's label.
	   float dlcSetPtLowerLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("dlcSetptBump", BHYDContainer.iUnitConversion));
	   float dlcSetPtUpperLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("dlcSetptBump", BHYDContainer.iUnitConversion));
	   ftfDlcSetPtBump.setLimitCheck(dlcSetPtLowerLimit,dlcSetPtUpperLimit,getTextFromLexicon("DLC SetPoint Bump"));
	   lbDlcSetPtBumpUnit.setText(BHYDContainer.nvUtilLnmlObj.getUnit("dlcSetptBump", BHYDContainer.iUnitConversion).toString());	   
	   
	   
	   ftfCoolRecRamp.setText(BHYDContainer.nvUtilLnmlObj.getValue("optstartCoolGrad", BHYDContainer.iUnitConversion));
	   ftfCoolRecRamp.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("optstartCoolGrad", BHYDContainer.iUnitConversion));
	     
	   float coolRecRampLowerLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("optstartCoolGrad", BHYDContainer.iUnitConversion));
	   float coolRecRampUpperLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("optstartCoolGrad", BHYDContainer.iUnitConversion));
	   ftfCoolRecRamp.setLimitCheck(coolRecRampLowerLimit,coolRecRampUpperLimit,getTextFromLexicon("Cool.Rec.Ramp"));
	   
	   // Both ramp unit labels are set together from iUnitConversion: the value 2 selects
	   // sDDFPerHour, and any other value selects sDDCPerHour.
	   if(BHYDContainer.iUnitConversion == 2 )
	   {
		   lbCoolRecRampUnit.setText(BNVUtil.sDDFPerHour);
		   lbHeatRecRampUnit.setText(BNVUtil.sDDFPerHour);
	   }
	   else
	   {
		   lbCoolRecRampUnit.setText(BNVUtil.sDDCPerHour);
		   lbHeatRecRampUnit.setText(BNVUtil.sDDCPerHour);
	   }
	   
	   ftfHeatRecRamp.setText(BHYDContainer.nvUtilLnmlObj.getValue("optstartHeatGrad", BHYDContainer.iUnitConversion));
	   ftfHeatRecRamp.setPrecisionCheck(BHYDContainer.nvUtilLnmlObj.getPrecision("optstartHeatGrad", BHYDContainer.iUnitConversion));
	     
	   float heatRecRampLowerLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("optstartHeatGrad", BHYDContainer.iUnitConversion));
	   float heatRecRampUpperLimit = Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("optstartHeatGrad", BHYDContainer.iUnitConversion));
	   ftfHeatRecRamp.setLimitCheck(heatRecRampLowerLimit,heatRecRampUpperLimit,getTextFromLexicon("Heat.Rec.Ramp"));
	   
	   
	   // For Wallmod	   
	   BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);
	   // This value is read after the switch to the wall-module NV; it is parsed as a float and
	   // cast to int, which truncates toward zero, so "12.0" shows as 12 and "12.7" also as 12.
	   int iByPasstime = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("uiBypassTime", BHYDContainer.iUnitConversion));
	   itfByPassTime.setText(String.valueOf(iByPasstime));

	   // The limits are truncated to int the same way, to fit the integer field's limit check.
	   int byPasstimeLowerLimit = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("uiBypassTime", BHYDContainer.iUnitConversion));
	   int byPasstimeUpperLimit = (int)Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("uiBypassTime", BHYDContainer.iUnitConversion));
	   itfByPassTime.setLimitCheck(byPasstimeLowerLimit,byPasstimeUpperLimit,getTextFromLexicon("Bypass Time"));

	   // Fills the override-priority choices through lexicon lx while the wall-module NV is still
	   // selected, so the list comes from that NV.
	   BHYDContainer.nvUtilLnmlObj.fillList("overridePriority", BHYDContainer.lx, eddOverridePriority);//fill override priority drop down	  
   }
  //------------------------------------------------------------------
   public void save() throws Exception
   {	   
    // Writes back in the same NV order as reset; each text is parsed as a float, so a field
    // holding text that is not a number throws NumberFormatException and leaves the later values
    // unwritten.
    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncEnergyManag);

 	BHYDContainer.nvUtilLnmlObj.setInNative("dlcSetptBump", Float.parseFloat(ftfDlcSetPtBump.getText()), BHYDContainer.iUnitConversion);
	BHYDContainer.nvUtilLnmlObj.setInNative("optstartCoolGrad", Float.parseFloat(ftfCoolRecRamp.getText()), BHYDContainer.iUnitConversion);
	BHYDContainer.nvUtilLnmlObj.setInNative("optstartHeatGrad", Float.parseFloat(ftfHeatRecRamp.getText()), BHYDContainer.iUnitConversion);
	   
	BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncWallMod);	   
	// The integer bypass time is sent as a float through the same setInNative path as the ramp
	// values, with the current unit conversion.
	BHYDContainer.nvUtilLnmlObj.setInNative("uiBypassTime", Float.parseFloat(itfByPassTime.getText()), BHYDContainer.iUnitConversion);	 
	// The override priority is stored as the ordinal selected in the drop-down, not as its text.
	BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("overridePriority", eddOverridePriority.getSelectedOrdinalFromList());
   }
  //------------------------------------------------------------------
   public void load() throws StepContainerException
   {
		// Mode 1 is applied first, then mode 2, and each call can enable a field the other did not
		// touch; for example, mode 1 at ordinal 1 and mode 2 at ordinal 0 enable the heating ramp
		// and then the cooling ramp, so both end up enabled.
		EnableEnergyManageMentRampsAsPerOutputMode1();
		EnableEnergyManageMentRampsAsPerOutputMode2();
   }
  //------------------------------------------------------------------
   public void EnableEnergyManageMentRampsAsPerOutputMode1(){
   	// Ordinals 0, 1 and 2 of mode 1 only enable fields (cooling, heating, both) and never disable
   	// one; only when mode 1 is none of these does the method look at mode 2, where 0 disables
   	// heating, 1 disables cooling and -1 disables both.
   	if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
	{
	   	ftfCoolRecRamp.setEnabled(true);
	}else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
	{
		ftfHeatRecRamp.setEnabled(true);
	}else if(2 == eddOutputMode1.getSelectedOrdinalFromList())
	{
		ftfCoolRecRamp.setEnabled(true);
		ftfHeatRecRamp.setEnabled(true);
	}
	else if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
	{
		ftfHeatRecRamp.setEnabled(false);
	}else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
	{
		ftfCoolRecRamp.setEnabled(false);
	}else if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
	{
		ftfCoolRecRamp.setEnabled(false);
		ftfHeatRecRamp.setEnabled(false);
	}else
	{
		eddOutputMode2.getSelectedOrdinalFromList();
	}
   }
   	   // Code for Output Mode 2
 public void EnableEnergyManageMentRampsAsPerOutputMode2(){
	   // Mirrors the mode 1 method with the two drop-downs swapped: mode 2 ordinals 0, 1 and 2
	   // enable fields, and only otherwise does mode 1 decide which ramp fields to disable.
	   if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
		{
		   	ftfCoolRecRamp.setEnabled(true);
		}else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfHeatRecRamp.setEnabled(true);
		}else if(2 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfCoolRecRamp.setEnabled(true);
			ftfHeatRecRamp.setEnabled(true);
		}
		else if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
		{
			ftfHeatRecRamp.setEnabled(false);
		}else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfCoolRecRamp.setEnabled(false);
		}else if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfCoolRecRamp.setEnabled(false);
			ftfHeatRecRamp.setEnabled(false);
		}else
		{
			eddOutputMode1.getSelectedOrdinalFromList();
		}
   }
  //------------------------------------------------------------------
   public void unload() throws StepContainerException
   {
	   // Only the four numeric fields are range-checked against the limits set in reset; the
	   // drop-downs are not checked here.
	   itfByPassTime.validateRange();
	   ftfDlcSetPtBump.validateRange();
	   ftfCoolRecRamp.validateRange();
	   ftfHeatRecRamp.validateRange();
   }

  //------------------------------------------------------------------
   private final String getTextFromLexicon(String strKey)
   {
     // The keys passed in are English phrases, and the text returned here is used as the field
     // label in the limit-check messages.
     return this.getLexicon().getText(strKey);
   }
  //------------------------------------------------------------------
 }
