/*
 * A wizard pane that edits a device's miscellaneous settings: the CO2 IAQ limit, DLC setpoint
 * bump, max and min discharge air temperatures, bypass time, override type and priority, and
 * setpoint knob type. makeStaticReferences binds the widget fields and sibling panes by child
 * name, startValidations attaches listeners to two drop-downs, reset loads values and limits from
 * three LonWorks components, unload checks ranges and save writes the values back. All reads and
 * writes go through the shared static BCvahuContainer.objNVUtil, whose current component is
 * switched with setNV, so the order of calls inside reset and save matters. Calls must run in that
 * order, because reset writes into the subscriber that startValidations creates.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BCvahuMiscParameterPane extends BPaneBase
{  
    //  static field
    public static final Type TYPE = Sys.loadType(BCvahuMiscParameterPane.class); 
   
    public Type getType() { return TYPE; }  
    
    //Set Point
    BFTextFieldEx  ftfeDlcSetpointBump;
    BFTextFieldEx  ftfeMaxDaTempSetpoint;
    BFTextFieldEx  ftfeMinDaTempSetpoint;         
    BFloatTextField  ftfDlcSetpointBump;
    BFloatTextField  ftfMaxDaTempSetpoint;
    BFloatTextField  ftfMinDaTempSetpoint;

    //Misc Parameters
    BITextFieldEx  itfeIaqCo2Setpoint;
    BITextFieldEx  itfeBypassTime;               
    BIntegerTextField  itfIaqCo2Setpoint;
    BIntegerTextField  itfBypassTime;
    BListDropDownEx  lddeSetpointKnobType;
    BListDropDown  lddSetpointKnobType;
    BEnumDropDownEx  eddeOverrideType;
    BEnumDropDownEx  eddeOverridePriority;
    BEnumDropDown  eddOverrideType;
    BEnumDropDown  eddOverridePriority;
    
    BLabelEx  lbeDlcSetPointBumpUnit;
    BLabelEx  lbeMaxDaTempSetpointUnit;
    BLabelEx  lbeMinDaTempSetpointUnit;

    BLabel  lbDlcSetPointBumpUnit;
    BLabel  lbMaxDaTempSetpointUnit;
    BLabel  lbMinDaTempSetpointUnit;
    
    /**
     * Both subscribers are created in startValidations and stay null until then.
     */
    BSetpointKnobSubscriber  objSetpointKnobSubscriber;
    /**
     * Sibling panes resolved in makeStaticReferences; enableDisableControls reads their
     * drop-downs, and the subscribers call into the zone option pane.
     */
    BCvahuInputPane objCvahuInputPane;
    BCvahuOutputPane objCvahuOutputPane;
    BCvahuCWPane objCvahuCWPane;
    BCvahuZoneOptionPane objCvahuZoneOptionPane;
    BOverrideTypeSubscriber  objOverrideTypeSubscriber;
    /**
     * Set in startValidations; the subscribers use it to find wizard steps by pane name.
     */
    BCvahuContainer  parent;
    
   /**
    * Make static references
    */
   public void makeStaticReferences(BWidget parent)
   {
       // Each string must match a child name in the parent widget, and each cast must match that
       // child's type; the ctrl fields are read right after lookup, so an absent child fails here.
       super.makeStaticReferences(parent);
       //Misc
       ftfeDlcSetpointBump = (BFTextFieldEx) parent.get("ftfe_dlc_setpoint_bump");
       ftfeMaxDaTempSetpoint = (BFTextFieldEx) parent.get("ftfe_max_da_temp_setpoint");
       ftfeMinDaTempSetpoint = (BFTextFieldEx) parent.get("ftfe_min_da_temp_setpoint");   
       ftfDlcSetpointBump = (BFloatTextField)ftfeDlcSetpointBump.ctrl;
       ftfMaxDaTempSetpoint = (BFloatTextField)ftfeMaxDaTempSetpoint.ctrl;
       ftfMinDaTempSetpoint = (BFloatTextField)ftfeMinDaTempSetpoint.ctrl;

       //Misc Parameters
       itfeIaqCo2Setpoint = (BITextFieldEx) parent.get("itfe_iaq_co2_setpoint");
       itfeBypassTime = (BITextFieldEx) parent.get("itfe_bypass_time");        
       itfIaqCo2Setpoint = (BIntegerTextField)itfeIaqCo2Setpoint.ctrl;
       itfBypassTime = (BIntegerTextField)itfeBypassTime.ctrl;
       lddeSetpointKnobType =(BListDropDownEx) parent.get("ldde_setpoint_knob_type");
       lddSetpointKnobType = (BListDropDown) lddeSetpointKnobType.ctrl;
       eddeOverrideType =(BEnumDropDownEx) parent.get("edde_override_type");
       eddeOverridePriority =(BEnumDropDownEx) parent.get("edde_override_priority");
       eddOverrideType = (BEnumDropDown) eddeOverrideType.ctrl;
       eddOverridePriority = (BEnumDropDown) eddeOverridePriority.ctrl;
       
       lbeDlcSetPointBumpUnit = (BLabelEx) parent.get("lbe_dlc_setpoint_bump_unit");
       lbeMaxDaTempSetpointUnit = (BLabelEx) parent.get("lbe_max_da_temp_setpoint_unit");
       lbeMinDaTempSetpointUnit = (BLabelEx) parent.get("lbe_min_da_temp_setpoint_unit");

       lbDlcSetPointBumpUnit = (BLabel) lbeDlcSetPointBumpUnit.ctrl;
       lbMaxDaTempSetpointUnit = (BLabel) lbeMaxDaTempSetpointUnit.ctrl;
       lbMinDaTempSetpointUnit = (BLabel) lbeMinDaTempSetpointUnit.ctrl;
       
       objCvahuInputPane =(BCvahuInputPane) parent.get("cvahu_input_pane");
       objCvahuOutputPane =(BCvahuOutputPane) parent.get("cvahu_output_pane");
       objCvahuCWPane =(BCvahuCWPane) parent.get("cvahu_wiring_assignment_pane");
       objCvahuZoneOptionPane =(BCvahuZoneOptionPane) parent.get("cvahu_zone_option_parameter_pane");
   }
   
   
    /**
     * <code>startValidations</code> method.
     */
    public void startValidations()
    {  
        super.startValidations();
        // Creating the subscribers here means reset can only run after this method, since it
        // stores the starting override ordinal in objOverrideTypeSubscriber.
        parent = (BCvahuContainer)getParentContainer( );
        objSetpointKnobSubscriber = new BSetpointKnobSubscriber();
        objOverrideTypeSubscriber = new BOverrideTypeSubscriber();
        // Changes to the knob type or override type lists trigger the actionPerformed methods of
        // the subscriber classes below.
        objSetpointKnobSubscriber.subscribe(lddSetpointKnobType.getList());
        objOverrideTypeSubscriber.subscribe(eddOverrideType.getList());
    }
   

    /**
     * Reset control and fill all list
     */
    public void reset() throws Exception
    {      
        super.reset();
              
        //Misc Parameter  - Read and Fill all values   
        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux1SetPt" ));

        String strValue = BCvahuContainer.objNVUtil.getValue( "CO2IaqLimit" ,0);
        itfIaqCo2Setpoint.setText(strValue);
        // Limits come back as strings and are parsed here, so a non-numeric limit throws and
        // aborts the rest of reset; the CO2 limit and bypass time pass 0 as the conversion, while
        // temperatures use BCvahuContainer.iUnitConversion.
        itfIaqCo2Setpoint.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("CO2IaqLimit",0)),Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("CO2IaqLimit",0)),"IaqCo2Setpoint");
    
        strValue = BCvahuContainer.objNVUtil.getValue( "DlcBumpTemp" , BCvahuContainer.iUnitConversion);
        ftfDlcSetpointBump.setText(strValue);
        ftfDlcSetpointBump.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("DlcBumpTemp",BCvahuContainer.iUnitConversion)),Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("DlcBumpTemp",BCvahuContainer.iUnitConversion)),"DlcSetpointBump");
        // Only the float fields get a precision check.
        ftfDlcSetpointBump.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("DlcBumpTemp",BCvahuContainer.iUnitConversion));
    
        strValue = BCvahuContainer.objNVUtil.getValue( "MaxDisAirTempHeat" , BCvahuContainer.iUnitConversion);
        ftfMaxDaTempSetpoint.setText(strValue);
        ftfMaxDaTempSetpoint.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("MaxDisAirTempHeat",BCvahuContainer.iUnitConversion)),Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("MaxDisAirTempHeat",BCvahuContainer.iUnitConversion)),"MaxDaTempSetpoint");
        ftfMaxDaTempSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("MaxDisAirTempHeat",BCvahuContainer.iUnitConversion));
    
        strValue = BCvahuContainer.objNVUtil.getValue( "LowLimitDischAirTemp" , BCvahuContainer.iUnitConversion );
        ftfMinDaTempSetpoint.setText(strValue);
        ftfMinDaTempSetpoint.setLimitCheck(Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("LowLimitDischAirTemp",BCvahuContainer.iUnitConversion)),Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("LowLimitDischAirTemp",BCvahuContainer.iUnitConversion)),"MinDaTempSetpoint");
        ftfMinDaTempSetpoint.setPrecisionCheck(BCvahuContainer.objNVUtil.getPrecision("LowLimitDischAirTemp",BCvahuContainer.iUnitConversion));

        // Units are fetched with the same conversion as the values, so each label matches the
        // number shown beside it.
        lbDlcSetPointBumpUnit.setText(BCvahuContainer.objNVUtil.getUnit("DlcBumpTemp", BCvahuContainer.iUnitConversion).toString() );
        lbMaxDaTempSetpointUnit.setText( BCvahuContainer.objNVUtil.getUnit("MaxDisAirTempHeat", BCvahuContainer.iUnitConversion).toString() );
        lbMinDaTempSetpointUnit.setText( BCvahuContainer.objNVUtil.getUnit("LowLimitDischAirTemp", BCvahuContainer.iUnitConversion).toString() );
    
        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciConfig" ));
 
        // The three drop-downs are filled from enumerations on nciConfig, using
        // BCvahuContainer.lx.
        BCvahuContainer.objNVUtil.fillList( "OverrideType", BCvahuContainer.lx, eddOverrideType);  
        BCvahuContainer.objNVUtil.fillList( "OverridePriority", BCvahuContainer.lx, eddOverridePriority);
        BCvahuContainer.objNVUtil.fillList( "SetPntKnob", BCvahuContainer.lx, lddSetpointKnobType);  

        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux2SetPt" ));

        strValue = BCvahuContainer.objNVUtil.getValue( "BypassTime" , 0);
        itfBypassTime.setText(strValue);
        itfBypassTime.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("BypassTime",0)),Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("BypassTime",0)),"BypassTime");    
    

        // Records the loaded override type as the value to fall back to if the first change is
        // rejected, replacing the -1 set at construction.
        objOverrideTypeSubscriber.iPrevOverrideTypeOrd = eddOverrideType.getSelectedOrdinalFromList();

        // Runs last so the enable rules see the freshly loaded selections.
        this.enableDisableControls();
    }
   

    public void unload() throws StepContainerException
    {
        // Fields are checked one by one; the first out-of-range field throws
        // StepContainerException and the later ones are not checked.
        super.unload();
        ftfDlcSetpointBump.validateRange();
        ftfMaxDaTempSetpoint.validateRange();
        ftfMinDaTempSetpoint.validateRange();
        itfIaqCo2Setpoint.validateRange();
        itfBypassTime.validateRange();    
   }


    /**
     * Writes back with the same component grouping as reset, calling setNV before each group;
     * every field is written, including disabled ones, and empty or non-numeric text throws from
     * parseInt or parseFloat.
     */
    public void save() throws Exception
    {
        super.save();

        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux1SetPt" ));
        
        BCvahuContainer.objNVUtil.setInNative( "CO2IaqLimit", Integer.parseInt(itfIaqCo2Setpoint.getText()),0);
        BCvahuContainer.objNVUtil.setInNative( "DlcBumpTemp",Float.parseFloat(ftfDlcSetpointBump.getText()),BCvahuContainer.iUnitConversion);
        BCvahuContainer.objNVUtil.setInNative( "MaxDisAirTempHeat",Float.parseFloat(ftfMaxDaTempSetpoint.getText()),BCvahuContainer.iUnitConversion);
        BCvahuContainer.objNVUtil.setInNative( "LowLimitDischAirTemp",Float.parseFloat(ftfMinDaTempSetpoint.getText()),BCvahuContainer.iUnitConversion);

        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciConfig" ));

        // Each drop-down's current selection is written into the matching enumeration field of
        // nciConfig.
        BCvahuContainer.objNVUtil.setSeletedEnum( "OverrideType", eddOverrideType);
        BCvahuContainer.objNVUtil.setSeletedEnum( "OverridePriority", eddOverridePriority);
        BCvahuContainer.objNVUtil.setSeletedEnum( "SetPntKnob", lddSetpointKnobType);
 
        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux2SetPt" ));
        
        BCvahuContainer.objNVUtil.setInNative( "BypassTime", Integer.parseInt(itfBypassTime.getText()),0);

    }


    /**
     * On a knob type change, the zone option pane recomputes its limit setpoint units and limits
     * and resets their defaults, then this pane's step reports a change that names the zone option
     * step as affected.
     */
    class BSetpointKnobSubscriber extends BAXSubscriber
    {
        public void actionPerformed(BWidgetEvent e)
        {
            objCvahuZoneOptionPane.setLimitSetPointsUnitAndLimit();
            objCvahuZoneOptionPane.setDefaultLimitSetPointsValues();
            int[] iArray = new int[1];
            iArray[0] = parent.getStep("cvahu_zone_option_parameter_pane").getStepId();
        System.out.println("Misc........modified..1");            
        parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(iArray));
        }
    }
    
    /**
     * Guards override type changes: a change is accepted only if the bypass time is in range at
     * that moment.
     */
    class BOverrideTypeSubscriber extends BAXSubscriber
    {
        int iPrevOverrideTypeOrd;
        
        private final void initialize()
        {
            // -1 marks that no override ordinal has been recorded yet; reset replaces it.
            iPrevOverrideTypeOrd = -1;
        }
            
        public void actionPerformed(BWidgetEvent e)
        {
            // Revert to the previous override type if the bypass time is out of range
            try
            {
                itfBypassTime.validateRange();
            }
            catch(StepContainerException ex)
            {
                // On failure the error is shown, the selection goes back to the last accepted
                // ordinal, and the method returns before recording anything or firing an event.
                BDialog.error(null, ex.getMessage());
                eddOverrideType.setSelectedOrdinalOfList(iPrevOverrideTypeOrd);
                return;
            }
            // Once the change is accepted it becomes the new fallback; the enable rules are
            // reapplied, since override type controls priority and bypass time, and the wiring
            // diagram and input steps are flagged as affected.
            iPrevOverrideTypeOrd = eddOverrideType.getSelectedOrdinalFromList();
            enableDisableControls();
            int[] iArray = new int[2];
            iArray[0] =  parent.getStep("cvahu_wiring_diagram_pane").getStepId();
            iArray[1] = parent.getStep("cvahu_input_pane").getStepId();
            System.out.println("Misc........modified..2");
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(iArray));
        }

        BOverrideTypeSubscriber()
        {
            initialize();
        }
    }

    
    /**
     * Sets each control's enabled state from selections on this pane and on the input and zone
     * option panes, whose drop-downs must already be filled. With override type ordinal 0, both
     * the priority and the bypass time are disabled. The knob type is enabled only when the zone
     * option pane's wall module index is 0. The CO2 setpoint is enabled when either of the first
     * two VI inputs has ordinal 5.
     */
    public void enableDisableControls()
    {
        if(eddOverrideType.getSelectedOrdinalFromList() == 0)
            eddOverridePriority.setEnabled(false);
        else
            eddOverridePriority.setEnabled(true);

        if(objCvahuZoneOptionPane.lddUseWallMod.getList().getSelectedIndex() == 0)
            lddSetpointKnobType.setEnabled(true);
        else
            lddSetpointKnobType.setEnabled(false);

        if( objCvahuInputPane.lddVI[0].getSelectedOrdinalFromList() == 5  ||
            objCvahuInputPane.lddVI[1].getSelectedOrdinalFromList() == 5)
            itfIaqCo2Setpoint.setEnabled(true);
        else
            itfIaqCo2Setpoint.setEnabled(false);

        //Max. D.A. Setpoint and Min. D.A. Setpoint are enabled only when
        //one of the first two RI inputs has ordinal 0 or 3.
        boolean blnButtonAndTemp = false;
        // Example: with RI[0] at ordinal 2 and RI[1] at ordinal 3, the loop matches at i=1 and
        // both discharge temperature fields are enabled; if neither of the two matches, both are
        // disabled.
        for(int i=0; i<2; i++)
        {
            if(objCvahuInputPane.lddRI[i].getSelectedOrdinalFromList() == 0 ||
               objCvahuInputPane.lddRI[i].getSelectedOrdinalFromList() == 3)
            {
                blnButtonAndTemp = true;
                break;
            }
        }

        if(blnButtonAndTemp)
        {
            ftfMaxDaTempSetpoint.setEnabled(true);
            ftfMinDaTempSetpoint.setEnabled(true);
        }
        else
        {
            ftfMaxDaTempSetpoint.setEnabled(false);
            ftfMinDaTempSetpoint.setEnabled(false);
        }

        if(eddOverrideType.getSelectedOrdinalFromList() == 0)
            itfBypassTime.setEnabled(false);
        else
            itfBypassTime.setEnabled(true);    

    }
}
