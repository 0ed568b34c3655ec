package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * 
 * Class used to implement the Zone Control panel shown in CHC Panels configuration dialog.
 *
 */
public class BCHCZoneControlPane extends BPaneBase {


   // constants
   public static final Type TYPE = Sys.loadType(BCHCZoneControlPane.class);

   // static references to GUI elements
   private BFTextFieldEx ftfeOccupiedCool;            // text field           : occupied cooling temperature
   private BFTextFieldEx ftfeOccupiedHeat;            // text field           : occupied heating temperature
   private BFloatTextField ftfOccupiedCool, ftfOccupiedHeat;
   private BFTextFieldEx ftfeUnOccupiedCool;          // text field           : unoccupied cooling temperature
   private BFTextFieldEx ftfeUnOccupiedHeat;          // text field           : unoccupied heating temperature
   private BFloatTextField ftfUnOccupiedCool, ftfUnOccupiedHeat;
   private BFTextFieldEx ftfeStandbyCool;             // text field           : standby cooling temperature
   private BFTextFieldEx ftfeStandbyHeat;             // text field           : standby heating temperature
   private BFloatTextField ftfStandbyCool, ftfStandbyHeat;
   private BFTextFieldEx ftfeDewpointSetPoint;
   private BFTextFieldEx ftfeDewpointSafety;          
   private BFloatTextField ftfDewpointSetPoint, ftfDewpointSafety;
   
   private BLabelEx lbeCoolingUnit;                  // text field : computed label
   private BLabelEx lbeHeatingUnit;             // text field : computed label
   private BLabel lbCoolingUnit, lbHeatingUnit;
   private BLabelEx lbeDewpointSetPointUnit, lbeDewpointSafetyUnit;
   private BLabel lbDewpointSetPointUnit, lbDewpointSafetyUnit;

   private BEnumDropDown eddSafety;
   private BEnumDropDownEx eddeSafety;
   private BEnumDropDown eddOutputMode1;
   private BEnumDropDown eddOutputMode2;
   private BEnumDropDownEx eddeOutputMode1; 
   private BEnumDropDownEx eddeOutputMode2;
   
   // ............................................................................................
   // Constructor Section
   // ............................................................................................
   /**
    * Reset old min and max values of setpoints of temperature.
    *
    */
   private final void initTempLimits()
   {
   // reset old min and max values
   fTempSetPtMin  =  0.0f;
   fTempSetPtMax  =  0.0f;
}
   
   /**
    * This leaves both temperature limits at 0 until reset() computes the unit-specific band.
    */
   public BCHCZoneControlPane()
   {
      initTempLimits();
}
   
   
   
   /**
    * Method to retrieve the type of the Zone Control Panel.
    *
    */
   public Type getType()
   {
      return TYPE;
}
   
   
   /* ............................................................................................
    * This method is used to store references to the GUI elements defined in the source provided,
    * as well as in the java source for this class.
    *
    * @param  wNew      -  Widget containing GUI elements.
    * ............................................................................................  
    */
   public void makeStaticReferences(BWidget wNew)
   {
      // Set Point Fields
      ftfeOccupiedCool   =  (BFTextFieldEx)wNew.get("ftfe_OccupiedCool");
      ftfOccupiedCool     =  (BFloatTextField)ftfeOccupiedCool.ctrl;
      ftfeOccupiedHeat   =  (BFTextFieldEx)wNew.get("ftfe_OccupiedHeat");
      ftfOccupiedHeat     =  (BFloatTextField)ftfeOccupiedHeat.ctrl;
      ftfeUnOccupiedCool =  (BFTextFieldEx)wNew.get("ftfe_UnOccupiedCool");
      ftfUnOccupiedCool   =  (BFloatTextField)ftfeUnOccupiedCool.ctrl;
      ftfeUnOccupiedHeat =  (BFTextFieldEx)wNew.get("ftfe_UnOccupiedHeat");
      ftfUnOccupiedHeat   =  (BFloatTextField)ftfeUnOccupiedHeat.ctrl;
      ftfeStandbyCool    =  (BFTextFieldEx)wNew.get("ftfe_StandbyCool");
      ftfStandbyCool      =  (BFloatTextField)ftfeStandbyCool.ctrl;
      ftfeStandbyHeat    =  (BFTextFieldEx)wNew.get("ftfe_StandbyHeat");
      ftfStandbyHeat      =  (BFloatTextField)ftfeStandbyHeat.ctrl;
      ftfeDewpointSetPoint    =  (BFTextFieldEx)wNew.get("ftfe_DewpointSetPoint"); 
      ftfDewpointSetPoint  = (BFloatTextField)ftfeDewpointSetPoint.ctrl;
      ftfeDewpointSafety    =  (BFTextFieldEx)wNew.get("ftfe_DewpointSafety");
      ftfDewpointSafety  = (BFloatTextField)ftfeDewpointSafety.ctrl;
      // Set Point Units
      lbeCoolingUnit      =  (BLabelEx)wNew.get("lbe_CoolingUnit");
      lbCoolingUnit        =  (BLabel)lbeCoolingUnit.ctrl;
      lbeHeatingUnit      =  (BLabelEx)wNew.get("lbe_HeatingUnit");
      lbHeatingUnit        =  (BLabel)lbeHeatingUnit.ctrl;
      lbeDewpointSetPointUnit = (BLabelEx)wNew.get("lbe_DewpointSetPointUnit");
      lbDewpointSetPointUnit = (BLabel)lbeDewpointSetPointUnit.ctrl;
      lbeDewpointSafetyUnit = (BLabelEx)wNew.get("lbe_DewpointSafetyUnit");
      lbDewpointSafetyUnit = (BLabel)lbeDewpointSafetyUnit.ctrl;
      
      // The drop-down ordinals read from these controls drive the enabling done in load().
      eddeSafety = (BEnumDropDownEx)wNew.get("edde_Safety");
      eddSafety = (BEnumDropDown)eddeSafety.ctrl;
      
      eddeOutputMode1 = (BEnumDropDownEx)wNew.get("edde_OutputMode1");
      eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;
      
      eddeOutputMode2 = (BEnumDropDownEx)wNew.get("edde_OutputMode2");
      eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;
}
   
   
   
   
   /* ............................................................................................
    * This method initializes default Unit conversions... i.e Cel,Fehr, PSI, Bar, KPa etc as applicable for the value
    * being put up on the screen. It uses the nvUtilLnmlObj objects to find these values.
    *
    * @exception Exception              -  Standard checked exception overhead.
    * ............................................................................................  
    */
   public void reset() throws Exception
   {
      System.out.println("Reset Zone Control called.....");
      
      // reset old min and max values
      fTempSetPtMin  =  0.0f;
      fTempSetPtMax  =  0.0f;
      
      // get min and max temperature values
      if(2 == BCHCContainer.iUnitConversion
            || BCHCContainer.iUnitConversion == 0)
      {
         fTempSetPtMin  = 50.0f;      // minimum value 50 deg F
         fTempSetPtMax  = 95.0f;      // maximum value 95 deg F
      }
      else
      {
         fTempSetPtMin  = 10.0f;      // minimum value 10 deg C
         fTempSetPtMax  = 35.0f;      // maximum value 35 deg C
      }
      
      // One shared utility object serves both NV sets. setNV must select the set-point NV before
      // these names are looked up, and it must be switched again before the dewpoint names are
      // read below.
      BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncSetPnts);

      lbCoolingUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("occupiedCool", BCHCContainer.iUnitConversion).toString());
      lbHeatingUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("occupiedHeat", BCHCContainer.iUnitConversion).toString()
            );
      
      // set cooling temperatures
      ftfOccupiedCool.setText(BCHCContainer.nvUtilLnmlObj.getValue("occupiedCool", BCHCContainer.iUnitConversion));      // occupied
      // The precision comes from the NV field definition, so the entry precision follows the
      // device data.
      ftfOccupiedCool.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("occupiedCool"));         // occupied
               
      ftfOccupiedHeat.setText(BCHCContainer.nvUtilLnmlObj.getValue("occupiedHeat", BCHCContainer.iUnitConversion));       // occupied
      ftfOccupiedHeat.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("occupiedHeat"));            // occupied

      ftfUnOccupiedCool.setText(BCHCContainer.nvUtilLnmlObj.getValue("unoccupiedCool", BCHCContainer.iUnitConversion));   // unoccupied
      ftfUnOccupiedCool.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("unoccupiedCool"));      // unoccupied

      ftfUnOccupiedHeat.setText(BCHCContainer.nvUtilLnmlObj.getValue("unoccupiedHeat", BCHCContainer.iUnitConversion));    // unoccupied
      ftfUnOccupiedHeat.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("unoccupiedHeat"));      // unoccupied
      
      ftfStandbyCool.setText(BCHCContainer.nvUtilLnmlObj.getValue("standbyCool", BCHCContainer.iUnitConversion));      // standby
      ftfStandbyCool.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("standbyCool"));         // standby

      ftfStandbyHeat.setText(BCHCContainer.nvUtilLnmlObj.getValue("standbyHeat", BCHCContainer.iUnitConversion));       // standby
      ftfStandbyHeat.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("standbyHeat"));            // standby
      
      // Dewpoint values belong to the config NV, not the set-point NV.
      BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);      
      
      ftfDewpointSetPoint.setText(BCHCContainer.nvUtilLnmlObj.getValue("DewpointSetPt", BCHCContainer.iUnitConversion));
      ftfDewpointSetPoint.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("DewpointSetPt"));
      // Limits arrive as strings in the current unit and are parsed here. A non-numeric limit
      // throws NumberFormatException out of reset().
      float fLowLmt = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("DewpointSetPt", BCHCContainer.iUnitConversion));
      float fHighLmt = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("DewpointSetPt", BCHCContainer.iUnitConversion));
      ftfDewpointSetPoint.setLimitCheck(fLowLmt, fHighLmt, "DewpointSetPt");
      lbDewpointSetPointUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("DewpointSetPt", BCHCContainer.iUnitConversion).toString());
      
      ftfDewpointSafety.setText(BCHCContainer.nvUtilLnmlObj.getValue("DewpointSafety", BCHCContainer.iUnitConversion));
      ftfDewpointSafety.setPrecisionCheck(BCHCContainer.nvUtilLnmlObj.getPrecision("DewpointSafety"));
      fLowLmt = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getLowerLimit("DewpointSafety", BCHCContainer.iUnitConversion));
      fHighLmt = Float.parseFloat(BCHCContainer.nvUtilLnmlObj.getUpperLimit("DewpointSafety", BCHCContainer.iUnitConversion));
      ftfDewpointSafety.setLimitCheck(fLowLmt, fHighLmt, "DewpointSafety");
      lbDewpointSafetyUnit.setText(BCHCContainer.nvUtilLnmlObj.getUnit("DewpointSafety", BCHCContainer.iUnitConversion).toString());
      
      
   }
   
   
   /* ............................................................................................
    * This method saves the information entered on the Zone Control sheet to the memory store.
    * This method does not write the data out into the controller. It is only saved in the memory store.
    *
    * @exception Exception              -  Standard checked exception overhead.
    * ............................................................................................  
    */
   public void save() throws Exception
   {
      // The NV selection order must match reset(): the six temperatures go to the set-point NV and
      // the two dewpoints go to the config NV. Each value is converted from the display unit back
      // to the native unit.
      BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncSetPnts);
      BCHCContainer.nvUtilLnmlObj.setInNative("occupiedCool", Float.parseFloat(ftfOccupiedCool.getText()), BCHCContainer.iUnitConversion);                           // occupied
      BCHCContainer.nvUtilLnmlObj.setInNative("occupiedHeat", Float.parseFloat(ftfOccupiedHeat.getText()), BCHCContainer.iUnitConversion);                       // occupied
      BCHCContainer.nvUtilLnmlObj.setInNative("unoccupiedCool", Float.parseFloat(ftfUnOccupiedCool.getText()), BCHCContainer.iUnitConversion);   // unoccupied
      BCHCContainer.nvUtilLnmlObj.setInNative("unoccupiedHeat", Float.parseFloat(ftfUnOccupiedHeat.getText()), BCHCContainer.iUnitConversion);  // unoccupied
      BCHCContainer.nvUtilLnmlObj.setInNative("standbyCool", Float.parseFloat(ftfStandbyCool.getText()), BCHCContainer.iUnitConversion);                 // standby
      BCHCContainer.nvUtilLnmlObj.setInNative("standbyHeat", Float.parseFloat(ftfStandbyHeat.getText()), BCHCContainer.iUnitConversion);           
      
      BCHCContainer.nvUtilLnmlObj.setNV(BCHCContainer.ncConfig);
     
      BCHCContainer.nvUtilLnmlObj.setInNative("DewpointSetPt", Float.parseFloat(ftfDewpointSetPoint.getText()), BCHCContainer.iUnitConversion);
      BCHCContainer.nvUtilLnmlObj.setInNative("DewpointSafety", Float.parseFloat(ftfDewpointSafety.getText()), BCHCContainer.iUnitConversion);
      
   }
   
   
   /* ............................................................................................
    * This method enables the set point fields on the Zone Control sheet GUI
    * according to the safety and output mode selections.
    *
    * @exception StepContainerException              -  Standard checked exception overhead.
    * ............................................................................................  
    */
   public void load() throws StepContainerException
   {
      
      // The order of these calls matters. Mode 2 runs last, so the fields it enables are added to
      // those enabled by mode 1. Its disabling branches run only when mode 2 is not 0, 1 or 2.
      EnableDewSetPointsAsPerSafety(); 
      EnableTempSetPointsAsPerOutputMode1();
      EnableTempSetPointsAsPerOutputMode2();
   }
   
   public void EnableDewSetPointsAsPerSafety()
   {
      // dewpoint fields are editable only when safety is selected
      if(1 ==eddSafety.getSelectedOrdinalFromList())
      {
         ftfDewpointSetPoint.setEnabled(true);        
        ftfDewpointSafety.setEnabled(true);
      }
      else
      {
         ftfDewpointSetPoint.setEnabled(false);        
        ftfDewpointSafety.setEnabled(false);
      }
   }
   
   // output mode ordinals: 0 cooling, 1 heating, 2 cooling and heating, -1 none selected
   public void EnableTempSetPointsAsPerOutputMode1()
   {
      // Fields are only ever enabled from mode 1's own selection. Nothing is disabled here while
      // mode 1 is 0, 1 or 2, so fields enabled earlier stay enabled.
      if(eddOutputMode1.getSelectedOrdinalFromList() ==0)
      {
         ftfOccupiedCool.setEnabled(true);
         ftfStandbyCool.setEnabled(true);
         ftfUnOccupiedCool.setEnabled(true);
         
      }
      else if(1 ==eddOutputMode1.getSelectedOrdinalFromList())
      {
         ftfOccupiedHeat.setEnabled(true);
         ftfStandbyHeat.setEnabled(true);
         ftfUnOccupiedHeat.setEnabled(true);
         
      }
      else if(2 ==eddOutputMode1.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(true);
         ftfStandbyCool.setEnabled(true);
         ftfUnOccupiedCool.setEnabled(true);
         ftfOccupiedHeat.setEnabled(true);
         ftfStandbyHeat.setEnabled(true);
         ftfUnOccupiedHeat.setEnabled(true);
      }
      else if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
      {
         ftfOccupiedHeat.setEnabled(false);
         ftfStandbyHeat.setEnabled(false);
         ftfUnOccupiedHeat.setEnabled(false);        
      }
      else if(1 ==eddOutputMode2.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(false);
         ftfStandbyCool.setEnabled(false);
         ftfUnOccupiedCool.setEnabled(false);
        
      }
      else if(-1 ==eddOutputMode2.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(false);
         ftfStandbyCool.setEnabled(false);
         ftfUnOccupiedCool.setEnabled(false);
         ftfOccupiedHeat.setEnabled(false);
         ftfStandbyHeat.setEnabled(false);
         ftfUnOccupiedHeat.setEnabled(false);
      }
      else
      {
         int iDum = eddOutputMode2.getSelectedOrdinalFromList();
      }
      
   }
   public void EnableTempSetPointsAsPerOutputMode2()
   {
      // This mirrors EnableTempSetPointsAsPerOutputMode1 with the roles of the two drop-downs
      // swapped.
      if(eddOutputMode2.getSelectedOrdinalFromList() ==0)
      {
         ftfOccupiedCool.setEnabled(true);
         ftfStandbyCool.setEnabled(true);
         ftfUnOccupiedCool.setEnabled(true);
         
      }
      else if(1 ==eddOutputMode2.getSelectedOrdinalFromList())
      {
         ftfOccupiedHeat.setEnabled(true);
         ftfStandbyHeat.setEnabled(true);
         ftfUnOccupiedHeat.setEnabled(true);
         
      }
      else if(2 ==eddOutputMode2.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(true);
         ftfStandbyCool.setEnabled(true);
         ftfUnOccupiedCool.setEnabled(true);
         ftfOccupiedHeat.setEnabled(true);
         ftfStandbyHeat.setEnabled(true);
         ftfUnOccupiedHeat.setEnabled(true);
      }
      else if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
      {
         ftfOccupiedHeat.setEnabled(false);
         ftfStandbyHeat.setEnabled(false);
         ftfUnOccupiedHeat.setEnabled(false);
         
      }
      else if(1 ==eddOutputMode1.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(false);
         ftfStandbyCool.setEnabled(false);
         ftfUnOccupiedCool.setEnabled(false);
         
      }
      else if(-1 ==eddOutputMode1.getSelectedOrdinalFromList())
      {
         ftfOccupiedCool.setEnabled(false);
         ftfStandbyCool.setEnabled(false);
         ftfUnOccupiedCool.setEnabled(false);
         ftfOccupiedHeat.setEnabled(false);
         ftfStandbyHeat.setEnabled(false);
         ftfUnOccupiedHeat.setEnabled(false);
      }
      else
      {
        int iDum = eddOutputMode1.getSelectedOrdinalFromList();
      }
   }

   
   /* ............................................................................................
    * This method unloads the GUI to check if it has valid information entered on the Zone Control GUI
    * It verified the limits for temperature set points 
    *
    * @exception StepContainerException              -  Standard checked exception overhead.
    * ............................................................................................  
    */
   public void unload() throws StepContainerException
   {
      // We cannot use the automatic limit checking as there are dependent ranges on values... in this case its a cascading set
      
      
      // first set the overall limits
      ftfUnOccupiedHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "unoccupiedHeat");
      ftfStandbyHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "standbyHeat");
      ftfOccupiedHeat.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "occupiedHeat");
      ftfOccupiedCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "occupiedCool");
      ftfStandbyCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "standbyCool");
      ftfUnOccupiedCool.setLimitCheck(fTempSetPtMin, fTempSetPtMax, "unoccupiedCool");
      // now check for the ranges
      ftfUnOccupiedHeat.validateRange();
      ftfStandbyHeat.validateRange();
      ftfOccupiedHeat.validateRange();
      ftfOccupiedCool.validateRange();
      ftfStandbyCool.validateRange();
      ftfUnOccupiedCool.validateRange();
      // read the entered values
      
      
      float fVal1 = Float.parseFloat(ftfUnOccupiedHeat.getText());
      float fVal2 = Float.parseFloat(ftfStandbyHeat.getText());
      float fVal3 = Float.parseFloat(ftfOccupiedHeat.getText());
      float fVal4 = Float.parseFloat(ftfOccupiedCool.getText());
      float fVal5 = Float.parseFloat(ftfStandbyCool.getText());
      float fVal6 = Float.parseFloat(ftfUnOccupiedCool.getText());
      // each set point must lie between its neighbouring set points
      
      ftfUnOccupiedHeat.setLimitCheck(fTempSetPtMin, fVal2, "unoccupiedHeat");
      ftfStandbyHeat.setLimitCheck(fVal1, fVal3, "standbyHeat");
      ftfOccupiedHeat.setLimitCheck(fVal2, fVal4, "occupiedHeat");
      ftfOccupiedCool.setLimitCheck(fVal3, fVal5, "occupiedCool");
      ftfStandbyCool.setLimitCheck(fVal4, fVal6, "standbyCool");
      ftfUnOccupiedCool.setLimitCheck(fVal5, fTempSetPtMax, "unoccupiedCool");
      // now check for the ranges
      ftfUnOccupiedHeat.validateRange();
      ftfStandbyHeat.validateRange();
      ftfOccupiedHeat.validateRange();
      ftfOccupiedCool.validateRange();
      ftfStandbyCool.validateRange();
      ftfUnOccupiedCool.validateRange();
      // validate if the field values are within range
      
      ftfDewpointSetPoint.validateRange();
      ftfDewpointSafety.validateRange();
      
   }
   
   
   /* ................................................................
    * This method returns a string in the current language for the key provided
    * from the lexicon file
    *
    * @param  sKey         -  translation key
    * ................................................................
    */
   private final String getTextFromLexicon(String sKey)
   {
      return getLexicon().getText(sKey);
   }


   /**
    * Bounds for every temperature set point, in the display unit chosen in reset(). Both stay 0
    * until reset() runs, so calling unload() before reset() would limit every field to 0..0.
    */
   private float fTempSetPtMin;                    // min value for temperature
   private float fTempSetPtMax;                    // max value for temperature

   
  
}
