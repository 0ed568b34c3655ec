/*
 * Shows and edits the eight cooling and heating stage switching levels and the two hysteresis
 * values of the FCU controller-settings NV, through the static BFCUContainer.nvUtilLnmlObj shared
 * with the container. makeStaticReferences must run first, because every other method uses the
 * field references it fills in. reset points the shared object at ncCntrlSettings, then copies
 * each value and its limits into an integer field. load enables only the fields that the
 * output-type, output-mode, fan and relay-4 drop-downs call for. unload checks the ranges, and
 * save points the shared object at the same NV again and writes the field texts back.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * This class is to provide the BUI pane for the Switching Levels related
 * parameters for the Controller Settings step in the FCU Configuration Wizard.
 */

public class BFCUSwitchingLevelsPane extends BPaneBase
{

	/*+------------------------------------------------------------------------+
	  | Static Variables  														|
	  +------------------------------------------------------------------------+*/
	
	public static final Type TYPE = Sys.loadType(BFCUSwitchingLevelsPane.class);
	
	
	/*+------------------------------------------------------------------------+
	  | Private Variables   													|
	  +------------------------------------------------------------------------+*/
	
	private BIntegerTextField     itfCoolFirstStage = null;
    private BIntegerTextField     itfHeatFirstStage = null; 
    private BIntegerTextField     itfCoolSecondStage = null;
    private BIntegerTextField     itfHeatSecondStage = null; 
    private BIntegerTextField     itfCoolThirdStage = null;
    private BIntegerTextField     itfHeatThirdStage = null;
    private BIntegerTextField     itfCoolHysteresis = null;
    private BIntegerTextField     itfHeatHysteresis = null;

    /**
     * Wrappers found by name in makeStaticReferences; the ctrl of each one is cast to the matching
     * BIntegerTextField above, and that inner field is what reset, validatePage and save use.
     */
    private BITextFieldEx     itfeCoolFirstStage = null;
    private BITextFieldEx     itfeHeatFirstStage = null; 
    private BITextFieldEx     itfeCoolSecondStage = null;
    private BITextFieldEx     itfeHeatSecondStage = null; 
    private BITextFieldEx     itfeCoolThirdStage = null;
    private BITextFieldEx     itfeHeatThirdStage = null;
    private BITextFieldEx     itfeCoolHysteresis = null;
    private BITextFieldEx     itfeHeatHysteresis = null;
    
    /**
     * Output mode and type selectors for the two outputs; only the ordinals of the inner
     * BEnumDropDown controls are read, in EnableStagesAsPerOutputModes.
     */
    BEnumDropDownEx eddeOutputMode1=null;
    BEnumDropDownEx eddeOutputMode2=null;  
    BEnumDropDownEx eddeOutputType1=null;
    BEnumDropDownEx eddeOutputType2=null;
    BEnumDropDown  eddOutputMode1 =null;
    BEnumDropDown  eddOutputMode2 =null;  
    BEnumDropDown  eddOutputType1 =null;
    BEnumDropDown  eddOutputType2 =null;
    
    /**
     * Fan and relay-4 selectors, read only for their ordinals when stage fields are enabled or
     * disabled.
     */
    BEnumDropDownEx eddeFan=null;
    BEnumDropDownEx eddeRelay4=null;
    BEnumDropDown  eddFan =null;
    BEnumDropDown  eddRelay4 =null;


	/*+------------------------------------------------------------------------+
	  | Public Methods							  								|
	  +------------------------------------------------------------------------+*/
   public Type getType()
   {
       return TYPE;
   }
    
  /**
   * Looks up each wrapper by its exact name in the given widget, then casts its ctrl, so a control
   * of another type fails here with a ClassCastException. Until this runs, every field is null and
   * the other public methods cannot work.
   */
  public void makeStaticReferences(BWidget widget)
  {
	  	itfeCoolFirstStage   = (BITextFieldEx)widget.get("itfe_CoolFirstStage");
	  	itfCoolFirstStage    = (BIntegerTextField)itfeCoolFirstStage.ctrl;  
	  	itfeHeatFirstStage   = (BITextFieldEx)widget.get("itfe_HeatFirstStage");
	  	itfHeatFirstStage    = (BIntegerTextField)itfeHeatFirstStage.ctrl;  
	  	itfeCoolSecondStage	 = (BITextFieldEx)widget.get("itfe_CoolSecondStage");
	  	itfCoolSecondStage   = (BIntegerTextField)itfeCoolSecondStage.ctrl;  
	  	itfeHeatSecondStage  = (BITextFieldEx)widget.get("itfe_HeatSecondStage");
	  	itfHeatSecondStage   = (BIntegerTextField)itfeHeatSecondStage.ctrl;  
	  	itfeCoolThirdStage	 = (BITextFieldEx)widget.get("itfe_CoolThirdStage");
	  	itfCoolThirdStage    = (BIntegerTextField)itfeCoolThirdStage.ctrl;  
	  	itfeHeatThirdStage   = (BITextFieldEx)widget.get("itfe_HeatThirdStage");
	  	itfHeatThirdStage    = (BIntegerTextField)itfeHeatThirdStage.ctrl;  
	  	itfeCoolHysteresis	 = (BITextFieldEx)widget.get("itfe_CoolHysteresis");
	  	itfCoolHysteresis    = (BIntegerTextField)itfeCoolHysteresis.ctrl;  
	  	itfeHeatHysteresis	 = (BITextFieldEx)widget.get("itfe_HeatHysteresis");
	  	itfHeatHysteresis    = (BIntegerTextField)itfeHeatHysteresis.ctrl;  
	  	 
	  	eddeOutputMode1= (BEnumDropDownEx)widget.get("edde_OutputMode1");
	  	eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;
	  	eddeOutputMode2= (BEnumDropDownEx)widget.get("edde_OutputMode2");
	  	eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;
	    eddeOutputType1= (BEnumDropDownEx)widget.get("edde_OutputType1");
	    eddOutputType1 = (BEnumDropDown)eddeOutputType1.ctrl;
	    eddeOutputType2= (BEnumDropDownEx)widget.get("edde_OutputType2");
	  	eddOutputType2 = (BEnumDropDown)eddeOutputType2.ctrl;
	  	
	  	eddeFan= (BEnumDropDownEx)widget.get("edde_Fan");
	  	eddFan = (BEnumDropDown)eddeFan.ctrl;
	  	eddeRelay4= (BEnumDropDownEx)widget.get("edde_Relay4");
	  	eddRelay4 = (BEnumDropDown)eddeRelay4.ctrl;
  	
  }

  
  
  public void reset()
                          throws Exception
  {
	  System.out.println("Entered Switching Pane Reset......");
	  
	  // nvUtilLnmlObj is static and shared, so it may still point at another NV; it must be set to
	  // the controller-settings NV before any value or limit is read.
	  BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);
	    // Setting Cool Stage First Value
	  int res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelCool0", 0)));
	  // The value is parsed as a float and cast to int, which truncates toward zero: "2.7" shows
	  // as 2 and "-1.5" as -1. Text that is not a number throws NumberFormatException out of
	  // reset, and the fields after it stay unchanged.
	  itfCoolFirstStage.setText(String.valueOf(res));
	  // The limits are truncated the same way, so a lower limit of "0.5" becomes 0 and lets the
	  // field accept a value below the real limit.
	  int resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool0", 0)));
	  int resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool0", 0)));
	  // The lexicon text for this label is passed along with the limits for the field's range
	  // check.
	  itfCoolFirstStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Cool First Stage"));
	  
	  
	  // Setting Heat Stage First Value
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelHeat0", 0)));
	  itfHeatFirstStage.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat0", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat0", 0)));
	  itfHeatFirstStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Heat First Stage"));
	  
	// Setting Cool Second  Value
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelCool1", 0)));
	  itfCoolSecondStage.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool1", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool1", 0)));
	  itfCoolSecondStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Cool Second Stage"));
	  
	  
	  // Setting Heat Stage Second 
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelHeat1", 0)));
	  itfHeatSecondStage.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat1", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat1", 0)));
	  itfHeatSecondStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Heat Second Stage"));
	  
	  // Setting Cool Third Value
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelCool2", 0)));
	  itfCoolThirdStage.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool2", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool2", 0)));
	  itfCoolThirdStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Cool Third Stage"));
	  
	  
	  // Setting Heat Stage Third Value
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("switchLevelHeat2", 0)));
	  itfHeatThirdStage.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat2", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat2", 0)));
	  itfHeatThirdStage.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Heat Third Stage"));
	  
	  // Setting Cool Stage Hysteresis
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("coolStagehysteresis", 0)));
	  itfCoolHysteresis.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("coolStagehysteresis", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("coolStagehysteresis", 0)));
	  itfCoolHysteresis.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Cool Stage Hysteresis"));
	  
	  // Setting Heat Stage Hysteresis
	   res = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getValue("heatStagehysteresis", 0)));
	  itfHeatHysteresis.setText(String.valueOf(res));
	   resLow = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getLowerLimit("heatStagehysteresis", 0)));
	   resHigh = (int)(Float.parseFloat(BFCUContainer.nvUtilLnmlObj.getUpperLimit("heatStagehysteresis", 0)));
	  itfHeatHysteresis.setLimitCheck(resLow, resHigh ,getTextFromLexicon("Heat Stage Hysteresis"));
	  
	  System.out.println("Entered Switching Pane Reset......");
  }

  public void load()
                          throws StepContainerException
  {
	  // Prints the four selected ordinals to standard output before the stage fields are enabled
	  // to match them.
	  System.out.println("output mode1  =" + eddOutputMode1.getSelectedOrdinalFromList());
	  System.out.println("output mode2  =" + eddOutputMode2.getSelectedOrdinalFromList());
	  System.out.println("output type1  =" + eddOutputType1.getSelectedOrdinalFromList());
	  System.out.println("output type2  =" + eddOutputType2.getSelectedOrdinalFromList());
	  
	  
	  EnableStagesAsPerOutputModes();
  }
  
	  /**
	   * Turns the selected ordinals into flags and enables each stage field from them. Output type
	   * or fan ordinal 1–3 means stage 1 is present, 2–3 stage 2, and 3 stage 3. Mode ordinal 0
	   * sets only the off flag, 1 only the on flag, and 2 both, so mode 2 can enable cooling and
	   * heating fields together. Relay-4 ordinal 0 counts as an on mode for heating stages.
	   */
	  public void EnableStagesAsPerOutputModes(){
			boolean coolStage1=false,coolStage2=false,coolStage3=false,coolHyst=false;
			boolean heatStage1=false,heatStage2=false,heatStage3=false,heatHyst=false;
			
			boolean out1=false,out2=false,out1Stage2=false,out2Stage2=false,out1Stage3=false,out2Stage3=false;
			boolean fan=false,fanStage2=false,fanStage3=false;
			boolean off1=false,on1=false,off2=false,on2=false,relay4Off=false;
			
			// Any ordinal outside 1–3 (such as 0) leaves the output unused, so it can enable no
			// stage or hysteresis field.
			if(1==eddOutputType1.getSelectedOrdinalFromList() || 2==eddOutputType1.getSelectedOrdinalFromList() ||3==eddOutputType1.getSelectedOrdinalFromList())
			{
				out1=true;
			}
			
			if(1==eddOutputType2.getSelectedOrdinalFromList() || 2==eddOutputType2.getSelectedOrdinalFromList() ||3==eddOutputType2.getSelectedOrdinalFromList())
			{
				out2=true;
			}
			
			if(2==eddOutputType1.getSelectedOrdinalFromList() || 3==eddOutputType1.getSelectedOrdinalFromList())
			{
				out1Stage2=true;
			}
			
			if(2==eddOutputType2.getSelectedOrdinalFromList() || 3==eddOutputType2.getSelectedOrdinalFromList())
			{
				out2Stage2=true;
			}
			
			if(3==eddOutputType1.getSelectedOrdinalFromList())
			{
				out1Stage3=true;
			}
			
			if(3==eddOutputType2.getSelectedOrdinalFromList())
			{
				out2Stage3=true;
			}
			

			
			if(1==eddFan.getSelectedOrdinalFromList() || 2==eddFan.getSelectedOrdinalFromList()||3==eddFan.getSelectedOrdinalFromList() )
			{
				fan=true;
			}
			
			if(2==eddFan.getSelectedOrdinalFromList() ||3==eddFan.getSelectedOrdinalFromList() )
			{
				fanStage2=true;
			}
			

			if(3==eddFan.getSelectedOrdinalFromList() )
			{
				fanStage3=true;
			}
			
			
			// The off flag feeds only cooling fields and the on flag only heating fields.
			if(eddOutputMode1.getSelectedOrdinalFromList()==0 || 2==eddOutputMode1.getSelectedOrdinalFromList())
			{
				off1=true;
			}
			
			if( 1==eddOutputMode1.getSelectedOrdinalFromList() ||2==eddOutputMode1.getSelectedOrdinalFromList())
			{
				on1=true;
			}
			
			if(eddOutputMode2.getSelectedOrdinalFromList()==0  || 2==eddOutputMode2.getSelectedOrdinalFromList())
			{
				off2=true;
			}
			
			if( 1==eddOutputMode2.getSelectedOrdinalFromList() || 2==eddOutputMode2.getSelectedOrdinalFromList())
			{
				on2=true;
			}
		
			
			if(eddRelay4.getSelectedOrdinalFromList()==0 )
			{
				relay4Off=true;
			}
			
	
			// A cooling stage is enabled when an off-mode output reaches that stage through its
			// own type or through the fan. Example: type1=2, mode1=0, fan=0, type2=0 gives out1
			// and out1Stage2 true and off1 true, so cooling stages 1 and 2 are enabled and stage 3
			// is not.
			if((off1 && (out1||fan))||(off2 && (out2||fan)))
			{
				coolStage1=true;
			}
			
			if((off1 && (out1Stage2||fanStage2))||(off2 && (out2Stage2||fanStage2)))
			{
				coolStage2=true;
			}
			
			if((off1 && (out1Stage3||fanStage3))||(off2 && (out2Stage3||fanStage3)))
			{
				coolStage3=true;
			}
			
			// Hysteresis ignores the fan, so a fan-only setup (both output types 0) leaves the
			// hysteresis field disabled even when cooling stages are enabled.
			if((off1 && out1)||(off2 && out2))
			{
				coolHyst=true;
			}
			
			// relay4Off stands in for the on mode, but only for heating stages. In the example
			// above with relay-4 at 0, heating stages 1 and 2 are enabled, yet heatHyst stays
			// false because on1 is false.
			if(((on1||relay4Off) && (out1||fan))||((on2||relay4Off) && (out2||fan)))
			{
				heatStage1=true;
			}
			
			if(((on1||relay4Off) && (out1Stage2||fanStage2))||((on2||relay4Off) && (out2Stage2||fanStage2)))
			{
				heatStage2=true;
			}
			
			if(((on1||relay4Off) && (out1Stage3||fanStage3))||((on2||relay4Off) && (out2Stage3||fanStage3)))
			{
				heatStage3=true;
			}
			
			if((on1 && out1)||(on2 && out2))
			{
				heatHyst=true;
			}
			
			// Only the enabled state changes; a disabled field keeps its text, and validatePage
			// and save still use it.
			itfCoolFirstStage.setEnabled(coolStage1) ;
			itfCoolSecondStage.setEnabled(coolStage2);
			itfCoolThirdStage.setEnabled(coolStage3) ;
			itfCoolHysteresis.setEnabled(coolHyst);
			itfHeatFirstStage.setEnabled(heatStage1);
			itfHeatSecondStage.setEnabled(heatStage2) ; 
			itfHeatThirdStage.setEnabled(heatStage3) ;
			itfHeatHysteresis.setEnabled(heatHyst) ;
			
		}
  
  public void unload()
                 throws StepContainerException
  {
       // Leaving the step runs the same range checks as validatePage, and any
       // StepContainerException it throws goes to the caller of unload.
       this.validatePage();
  }
  
  public void validatePage()
          throws StepContainerException
  {
	  // All eight fields are checked, whether or not EnableStagesAsPerOutputModes has disabled
	  // them.
	  itfCoolFirstStage.validateRange();
	  itfHeatFirstStage.validateRange();
	  itfCoolSecondStage.validateRange();
	  itfHeatSecondStage.validateRange();
	  itfCoolThirdStage.validateRange();
	  itfHeatThirdStage.validateRange();
	  itfCoolHysteresis.validateRange();
	  itfHeatHysteresis.validateRange();
  

  }
  
  
  /*
   * This function performs the SET operation for the nvUtil object and writes the entered values
   * into the controller settings NV.
   */
  public void save()
          throws Exception
  {
	 
	    // The shared object is pointed at the controller-settings NV again before writing, because
	    // another caller may have moved it since reset.
	    BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncCntrlSettings);
	    
	    // The writes run in field order; if a text will not parse as a float, a
	    // NumberFormatException stops save there, and the values already written stay written.
	    // Disabled fields are written too.
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelCool0", Float.parseFloat(itfCoolFirstStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelHeat0", Float.parseFloat(itfHeatFirstStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelCool1", Float.parseFloat(itfCoolSecondStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelHeat1", Float.parseFloat(itfHeatSecondStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelCool2", Float.parseFloat(itfCoolThirdStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("switchLevelHeat2", Float.parseFloat(itfHeatThirdStage.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("coolStagehysteresis", Float.parseFloat(itfCoolHysteresis.getText()),0);
	    BFCUContainer.nvUtilLnmlObj.setInNative("heatStagehysteresis", Float.parseFloat(itfHeatHysteresis.getText()),0);
	  
  }


  
   /*+------------------------------------------------------------------------+
     | Private/Local Methods   													|
     +------------------------------------------------------------------------+*/
  
	private final String getTextFromLexicon(String name)
    {
        // Looks up the given English label as a key in this pane's lexicon; reset uses it for the
        // text passed to each field's limit check.
        return (getLexicon().getText(name));
    }

}
