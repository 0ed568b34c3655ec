/*
 * Drives the wizard pane where the safety option, the system and the mode and type of two outputs
 * are chosen. It keeps the drop-downs consistent with one another and with stored network-variable
 * values. startValidations must run first, since it stores the owning BCHCContainer in parent, and
 * every listener, reset and save reach the helper object and the network variables through that
 * field. makeStaticReferences finds the drop-downs by widget name and subscribes listeners: a
 * system change rebuilds all four output lists, and a mode change runs ConfigureOutput1 or
 * ConfigureOutput2 to narrow the other output's choices. Each change also fires a step-modified
 * event that names the dependent wizard steps, while reset loads lists and selections from the
 * network variables and save writes the selected ordinals back.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * class for Output Pane wizard GUI
 *
 */
public class BCHCOutputPane extends BPaneBase {
	
	/**
	 * Compared with the system drop-down's selected ordinal. When it matches, the listeners and
	 * reset build at least one output's mode list by hand as just Changeover and Not used, instead
	 * of filling it from the stored field.
	 */
	private static final int TWO_PIPE = 1;
	
	//outputmode1,outputmode2
	public static final int                      CONDENSATION_PROTECTION =  1;
	/**
	 * Ordinals passed to addItem and setSelectedOrdinalOfList. Items are matched by this value,
	 * not by list position: a two-item list selects CHANGEOVER_MODE (2) and NOT_USED (-1) even
	 * though neither is a valid index.
	 */
	public static final int                      COOL_MODE               =  0;
	public static final int                      HEAT_MODE               =  1;
	public static final int 					 CHANGEOVER_MODE 		 =	2;
	public static final int 					 NOT_USED				 = -1;
	
	//OutputType1,OutputType2
	public static final int                      FLOATING                =  0;
	public static final int                      ONE_STAGE               =  1;
	public static final int                      TWO_STAGE               =  2;
	public static final int                      THREE_STAGE             =  3;
	public static final int                      PWM                     =  4;
	public static final int                      THERMAL                 =  5;
	/**
	 * Most paths refill a type list and then remove this entry unless that output's mode is
	 * Changeover outside the two-pipe layout. A prior Floating Mid selection either falls back to
	 * FLOATING or is not restored.
	 */
	public static final int 					 FLOATING_MID			 =	6;
	
	//Container owning this pane.
	BCHCContainer parent;
	
	//output pane UI variables
	private BEnumDropDown eddSafety;
	private BEnumDropDown eddSystem;
	private BEnumDropDown eddOutputMode1;
	private BEnumDropDown eddOutputMode2;
	private BEnumDropDown eddOutputType1;
	private BEnumDropDown eddOutputType2;
	/**
	 * Wrapper widgets found by name in makeStaticReferences. Each wrapper's ctrl holds the
	 * BEnumDropDown stored in the matching edd field, and the listeners and the other methods work
	 * through that field.
	 */
	private BEnumDropDownEx edddeSafety;
	private BEnumDropDownEx edddeSystem;
	private BEnumDropDownEx edddeOutputMode1;
	private BEnumDropDownEx edddeOutputMode2;
	private BEnumDropDownEx edddeOutputType1;
	private BEnumDropDownEx edddeOutputType2;
	private BEnumDropDownEx edddeValvePolarity1;
	private BEnumDropDownEx edddeValvePolarity2;
	private BEnumDropDown eddValvePolarity1;
	private BEnumDropDown eddValvePolarity2;
	private BITextFieldEx tfeMinStageOffTime1;
	private BITextFieldEx tfeMinStageOffTime2;
	private BIntegerTextField itfMinStageOffTime1;
	private BIntegerTextField itfMinStageOffTime2;
	private BITextFieldEx tfeMinRuntime1;
	private BITextFieldEx tfeMinRuntime2;
	private BIntegerTextField itfMinRuntime1;
	private BIntegerTextField itfMinRuntime2;
	private BITextFieldEx tfeZeroProportional;
	private BITextFieldEx tfeFullProportional;
	private BIntegerTextField tfZeroProportional;
	private BIntegerTextField tfFullProportional;

	
	/**
	 * Returns the framework type registered for this class just below.
	 */
	public Type getType() {
		return TYPE;
		
	}

	/**
	 * Registered once, when the class loads, through the Baja Sys.loadType call.
	 */
	public static final Type TYPE = Sys.loadType(BCHCOutputPane.class);
	/**
	 * Casts getParentContainer to BCHCContainer and keeps it in parent. parent stays null until
	 * this runs, so reset, save, both Configure methods and every listener need this call first. A
	 * container of another class makes the cast throw ClassCastException.
	 */
	public void startValidations(){
		parent=(BCHCContainer)this.getParentContainer();
		
	}

    /**
     * Looks up each drop-down wrapper in parentWdgt by widget name and takes the inner
     * BEnumDropDown from its ctrl, then subscribes one listener per list. All lookups finish
     * before any subscription, because every listener reads these fields. A name that does not
     * resolve to a BEnumDropDownEx makes the cast or the ctrl read fail.
     */
    public void makeStaticReferences(BWidget parentWdgt){
    	edddeSafety=(BEnumDropDownEx)parentWdgt.get("edde_Safety");
	    eddSafety=(BEnumDropDown)edddeSafety.ctrl;

	    
	    edddeSystem=(BEnumDropDownEx)parentWdgt.get("edde_System");
	    eddSystem=(BEnumDropDown)edddeSystem.ctrl;
	    
	    edddeOutputMode1=(BEnumDropDownEx)parentWdgt.get("edde_OutputMode1");
	    eddOutputMode1=(BEnumDropDown)edddeOutputMode1.ctrl;
	    
	    edddeOutputMode2=(BEnumDropDownEx)parentWdgt.get("edde_OutputMode2");
	    eddOutputMode2=(BEnumDropDown)edddeOutputMode2.ctrl;
	    
	    edddeOutputType1=(BEnumDropDownEx)parentWdgt.get("edde_OutputType1");
	    eddOutputType1=(BEnumDropDown)edddeOutputType1.ctrl;
	    
	    
	    edddeOutputType2=(BEnumDropDownEx)parentWdgt.get("edde_OutputType2");
	    eddOutputType2=(BEnumDropDown)edddeOutputType2.ctrl;
	    
	    
	    // Rebuilds all four output lists when the system changes. In the two-pipe layout, output 1
	    // offers Changeover and Not used with Changeover selected, and output 2 gets the full
	    // second mode list set to Not used with both its drop-downs disabled. Any other system
	    // presets output 1 to Heat and output 2 to Cool, using the full lists. In both layouts the
	    // type selections are read before the refill so they can be put back afterwards.
	    new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			if( TWO_PIPE == eddSystem.getSelectedOrdinalFromList() ){
    				eddOutputMode1.removeAllItems();
    				
    				// Because items carry ordinals, selecting CHANGEOVER_MODE just below picks
    				// this first entry of the two.
    				eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"),CHANGEOVER_MODE);
    				eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
    				eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
    				eddOutputMode1.setEnabled(true);
    				eddOutputType1.setEnabled(true);
    				
    				eddOutputMode2.removeAllItems();
    				/*Populates the second output mode combo box and then 
    				sets the selection at NOT_USED*/
    				parent.nvUtilLnmlObj.setNV(parent.ncConfig);
    				// The preceding setNV points the helper at ncConfig, so this list is filled
    				// from that variable's outputMode1 field.
    				parent.nvUtilLnmlObj.fillList("outputMode1",parent.lx,eddOutputMode2);
    				eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
    				eddOutputMode2.setEnabled(false);
    				eddOutputType2.setEnabled(false);
    				//fetch current selected value
    				int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
    				int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
    				//refill both output type lists
    				parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
    				parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
    				
    				/* Floating Mid is removed from both output type lists 
    				 for this system selection.*/    				
    				System.out.println(" string in output pane = "+ (String)getTextFromLexicon("floatingMid"));
    				// Example: if type 1 read above was 6 (FLOATING_MID), it becomes 0 (FLOATING)
    				// below, since the entry is gone. If it was 2 (TWO_STAGE), it is put back as
    				// 2.
    				eddOutputType1.removeListItem(FLOATING_MID);
    				eddOutputType2.removeListItem(FLOATING_MID);
    				
    				//Fall back to Floating when Floating Mid was selected
    				if(FLOATING_MID == idxListOutType1)
    				eddOutputType1.setSelectedOrdinalOfList(FLOATING);
    				else
    					eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
    			
    				
    				//Fall back to Floating when Floating Mid was selected
    				if(FLOATING_MID == idxListOutType2)
    					eddOutputType2.setSelectedOrdinalOfList(FLOATING);
    				else
    					eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
    				
    					
    			}
    			else
    			{  			
    				// This path covers any system ordinal other than TWO_PIPE. Both outputs are
    				// enabled, output 1 is preset to Heat and output 2 to Cool.
    				int idxListOutType1,idxListOutType2;
    				eddOutputMode1.removeAllItems();
    				
    				parent.nvUtilLnmlObj.setNV(parent.ncConfig);
    				parent.nvUtilLnmlObj.fillList("outputMode0",parent.lx,eddOutputMode1);
    				eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
    				eddOutputMode1.setEnabled(true);
    				eddOutputType1.setEnabled(true);
    				eddOutputMode2.removeAllItems();
    				parent.nvUtilLnmlObj.setNV(parent.ncConfig);
    				parent.nvUtilLnmlObj.fillList("outputMode1",parent.lx,eddOutputMode2);
    				eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
    				eddOutputMode2.setEnabled(true);
    				eddOutputType2.setEnabled(true);
    				//fetch current selected value
    			    idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
    			    idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
    				parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
    				parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
    				
                    // Floating Mid stays in a type list here only while its output's mode is
                    // Changeover. Mode 1 was preset to HEAT_MODE above, so the removal path is the
                    // expected one.
                    if( CHANGEOVER_MODE!=eddOutputMode1.getSelectedOrdinalFromList() ){
                    	eddOutputType1.removeListItem(FLOATING_MID);//FLOATING_MID
                    	//Fall back to Floating when Floating Mid is selected
                    	if(FLOATING_MID == eddOutputType1.getSelectedOrdinalFromList())
                    		eddOutputType1.setSelectedOrdinalOfList(FLOATING);
                    	else
                    		eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
                    }
                    else
                    	eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
    					
                    // Same rule for output 2, whose mode was preset to COOL_MODE above.
                    if( CHANGEOVER_MODE!=eddOutputMode2.getSelectedOrdinalFromList() ){
                    	eddOutputType2.removeListItem(FLOATING_MID);//FLOATING_MID
                    	//Fall back to Floating when Floating Mid is selected
                    	if(FLOATING_MID == eddOutputType2.getSelectedOrdinalFromList())
                    		eddOutputType2.setSelectedOrdinalOfList(FLOATING);
                    	else
                    		eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
                    }
                    else
                    	eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
    			}
    			
    			// IDs of the five steps that depend on system and mode choices. They travel in a
    			// BStepModifiedEvent fired on this pane's own step, found through getPaneName. The
    			// array length must equal the number of IDs assigned, so adding a step means
    			// enlarging it, or the extra store throws ArrayIndexOutOfBoundsException.
    			int[] stepArray = new int[5];
                stepArray[0] = parent.getStep("CHC_EquipmentControl_Pane").getStepId();
                stepArray[1] = parent.getStep("CHC_SwitchingLevels_Pane").getStepId();
                stepArray[2]= parent.getStep("CHC_ZoneControl_Pane").getStepId();
                stepArray[3]= parent.getStep("CHC_Miscellaneous_Pane").getStepId();
                stepArray[4]= parent.getStep("CHC_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
    	}.subscribe(eddSystem.getList());
	    
	    
	    // On an output 1 mode change, ConfigureOutput1 first adjusts both outputs' lists, and then
	    // the same five dependent steps are notified.
	    new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			ConfigureOutput1();
    			
    			int[] stepArray = new int[5];
                stepArray[0] = parent.getStep("CHC_EquipmentControl_Pane").getStepId();
                stepArray[1] = parent.getStep("CHC_SwitchingLevels_Pane").getStepId();
                stepArray[2]= parent.getStep("CHC_ZoneControl_Pane").getStepId();
                stepArray[3]= parent.getStep("CHC_Miscellaneous_Pane").getStepId();
                stepArray[4]= parent.getStep("CHC_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
	    }.subscribe(eddOutputMode1.getList());
	    
	    
	    // Mirror for output 2: ConfigureOutput2 runs first, then the same five steps are notified.
	    new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			ConfigureOutput2();
    			
    			
    			int[] stepArray = new int[5];
                stepArray[0] = parent.getStep("CHC_EquipmentControl_Pane").getStepId();
                stepArray[1] = parent.getStep("CHC_SwitchingLevels_Pane").getStepId();
                stepArray[2]= parent.getStep("CHC_ZoneControl_Pane").getStepId();
                stepArray[3]= parent.getStep("CHC_Miscellaneous_Pane").getStepId();
                stepArray[4]= parent.getStep("CHC_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
	    }.subscribe(eddOutputMode2.getList());
	    
	    // A type change notifies a different set of three steps, including the wiring diagram
	    // pane. No lists are rebuilt here.
	    new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			int[] stepArray = new int[3];
                stepArray[0] = parent.getStep("CHC_EquipmentControl_Pane").getStepId();
                stepArray[1] = parent.getStep("CHC_SwitchingLevels_Pane").getStepId();
                stepArray[2]= parent.getStep("CHC_WiringDiagram_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
	    }.subscribe(eddOutputType1.getList());
	    
	  
        // Same three-step notification for output 2's type.
        new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			int[] stepArray = new int[3];
                stepArray[0] = parent.getStep("CHC_EquipmentControl_Pane").getStepId();
                stepArray[1] = parent.getStep("CHC_SwitchingLevels_Pane").getStepId();
                stepArray[2]= parent.getStep("CHC_WiringDiagram_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
	    }.subscribe(eddOutputType2.getList());
	    
	    //Notify the zone control step when the safety selection changes
	    
        new WidgetSubscriber(){
    		public final void actionPerformed(final BWidgetEvent event){
    			// Only the zone control step is named, so the array holds one ID.
    			int[] stepArray = new int[1];
                stepArray[0] = parent.getStep("CHC_ZoneControl_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepArray));
    		}
	    }.subscribe(eddSafety.getList());
        
        
	    
    }
    
    //function to configure the state of output1 according to selected values 
    //in the first and second combo boxes for output modes.
    
    public void ConfigureOutput1()
    {
    	// Points the helper at ncConfig first, because every fillList below reads an output field
    	// of that variable. The branch follows output 1's new mode (COOL 0, HEAT 1, CHANGEOVER 2,
    	// NOT_USED -1). In each branch, output 2's mode list is rebuilt to the choices still
    	// allowed, and each type drop-down is enabled only while its output is in use.
    	parent.nvUtilLnmlObj.setNV(parent.ncConfig);
		if(eddOutputMode1.getSelectedOrdinalFromList()==COOL_MODE)
		{
			// Cool on output 1: type 1 is refilled without Floating Mid, and the previous type is
			// restored. If that type was Floating Mid, no selection is set.
			int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
			parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
			eddOutputType1.removeListItem(FLOATING_MID);	
			if(FLOATING_MID!=idxListOutType1){
				eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
			}
			
			int idxListOutMode2=eddOutputMode2.getSelectedOrdinalFromList();
			// Output 2's current mode decides how its list is narrowed. With output 1 cooling,
			// output 2 is offered only Heating or Not used.
			switch(idxListOutMode2)
			{
				case  NOT_USED:
						
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
						
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(false);
						break;
				// Both outputs on Cool: output 1 gets its full list back with Cool kept. Output 2
				// is reset to Not used with its type disabled, which clears the duplicate Cool.
				case  COOL_MODE:
						
						eddOutputMode1.removeAllItems();
						parent.nvUtilLnmlObj.fillList("outputMode0",parent.lx,eddOutputMode1);
						eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(false);
						break;
				// Cool plus Heat is kept as chosen, and type 2 is enabled for the heating output.
				case  HEAT_MODE:
				
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(true);
						break;
				// Output 2 on Changeover while output 1 is Cool only prints a console message. The
				// lists are left as they are.
				case CHANGEOVER_MODE:
						System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
						break;
				default:
						break;
			}
		}
		else if(CHANGEOVER_MODE==eddOutputMode1.getSelectedOrdinalFromList())
		{
			
			// Changeover on output 1 forces output 2 down to a single Not used entry with its type
			// disabled. In the two-pipe layout, output 1 offers only Changeover and Not used, and
			// Floating Mid is removed from type 1. Otherwise output 1 gets the full list and type
			// 1 keeps Floating Mid.
			eddOutputMode1.removeAllItems();

			if(TWO_PIPE==eddSystem.getSelectedOrdinalFromList()){
				
				eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
				eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
				// Nothing below re-enables output 2's mode drop-down on this path; the code after
				// the if-else only replaces its items.
				eddOutputMode2.setEnabled(false);
			
				int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
				parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
				eddOutputType1.removeListItem(FLOATING_MID); 
				if(FLOATING_MID!=idxListOutType1)
					eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);

			}
			else
			{
				parent.nvUtilLnmlObj.fillList("outputMode0",parent.lx,eddOutputMode1);
				eddOutputMode2.setEnabled(true);
				int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
				parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
				// Floating Mid is not removed here, so a prior Floating Mid type is restored as it
				// was.
				eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
			}
				
				
				// Runs for both layouts, since CHANGEOVER_MODE is present in either list built
				// above.
				eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
				eddOutputMode1.setEnabled(true);
				eddOutputType1.setEnabled(true);
				
				eddOutputMode2.removeAllItems();
				eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
				eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
				eddOutputType2.setEnabled(false);
			
		}
		else if(HEAT_MODE==eddOutputMode1.getSelectedOrdinalFromList())
		{
			// Heat on output 1 mirrors the Cool branch, with Cooling offered to output 2 instead
			// of Heating.
			int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();
			parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
			eddOutputType1.removeListItem(FLOATING_MID);
			if(FLOATING_MID!=idxListOutType1)
				eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
		   	
		   switch(eddOutputMode2.getSelectedOrdinalFromList())
		   	{
				// Output 2 unused: it is offered Cooling or Not used, stays on Not used, and its
				// type remains disabled.
				case  NOT_USED:
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(false);
						break;
				// Heat plus Cool is kept as chosen, and type 2 is enabled.
				case  COOL_MODE:
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(true);
						break;
				// Both on Heat: output 1 keeps Heat with its full list, and output 2 is reset to
				// Not used with its type disabled.
				case  HEAT_MODE:
						eddOutputMode1.removeAllItems();
						parent.nvUtilLnmlObj.fillList("outputMode0",parent.lx,eddOutputMode1);
						eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);
				
						eddOutputMode2.removeAllItems();
						eddOutputMode2.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(false);
						break;
				case CHANGEOVER_MODE:
						System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
						break;
				default:
						break;
		   	}
			
		}
		else if(NOT_USED==eddOutputMode1.getSelectedOrdinalFromList()){
			// Output 1 not used: type 1 is still refilled without Floating Mid, but every case
			// below disables it. Output 2's mode decides the rest.
			int idxListOutType1=eddOutputType1.getSelectedOrdinalFromList();	
			parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
			eddOutputType1.removeListItem(FLOATING_MID);
			if(FLOATING_MID!=idxListOutType1)
				eddOutputType1.setSelectedOrdinalOfList(idxListOutType1);
			switch(eddOutputMode2.getSelectedOrdinalFromList()){
				case  NOT_USED: 
					// Both not used: output 1's list is rebuilt for the layout, and output 2 gets
					// its full list, with both set to Not used and both types disabled. Output 2's
					// mode drop-down is disabled in the two-pipe layout and enabled otherwise.
					eddOutputMode1.removeAllItems();
					if(TWO_PIPE==eddSystem.getSelectedOrdinalFromList()){
						eddOutputMode2.setEnabled(false);
						// 2 is the same value as CHANGEOVER_MODE.
						eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"),2);
						eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
					}
					else{
						parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode1);
						eddOutputMode2.setEnabled(true);
					}
					
					
					eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(false);
					eddOutputMode2.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
					eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
					eddOutputType2.setEnabled(false);
					
					break;
				case  COOL_MODE: 
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(false);
					eddOutputMode2.removeAllItems();
					// This case fills output 2 from the outputMode0 field, while the Heat and
					// Changeover cases use outputMode1.
					parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode2);
					eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(true);
					break;
				case  HEAT_MODE: 
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(false);
					eddOutputMode2.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
					eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(true);
					break;
					
				// The switch has no default, so a mode ordinal outside these four leaves both mode
				// lists as they were, apart from the type 1 refill above.
				case  CHANGEOVER_MODE: 
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(false);
					eddOutputMode2.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
					eddOutputMode2.setSelectedOrdinalOfList(CHANGEOVER_MODE);
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(true);
					break;	
					
			}
			
		}
			
		
		
    }
    
    
    //function to configure the state of output2 according to selected values 
    //in the first and second combo boxes for output modes.
    
    public void ConfigureOutput2(){
    	
    	// Mirror of ConfigureOutput1, driven by output 2's new mode. It refills type 2 from the
    	// outputType1 field and narrows output 1's mode list, again after pointing the helper at
    	// ncConfig.
    	parent.nvUtilLnmlObj.setNV(parent.ncConfig);
    		
    	if(eddOutputMode2.getSelectedOrdinalFromList()==COOL_MODE) {
			// Cool on output 2: type 2 drops Floating Mid, and output 1 is offered Heating or Not
			// used.
			int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
			parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
			eddOutputType2.removeListItem(FLOATING_MID);
			if(FLOATING_MID!=idxListOutType2)
				eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
		
			int idxListOutMode1=eddOutputMode1.getSelectedOrdinalFromList();
			switch(idxListOutMode1) {
				case  NOT_USED:
				
						eddOutputMode1.removeAllItems();
						eddOutputMode1.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(false);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(true);
						break;
				// Both on Cool: output 1 is reset to Not used with its type disabled, and output 2
				// gets its full list back with Cool kept.
				case  COOL_MODE:
						eddOutputMode1.removeAllItems();
						eddOutputMode1.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(false);
						eddOutputMode2.removeAllItems();
						parent.nvUtilLnmlObj.fillList("outputMode1",parent.lx,eddOutputMode2);
						eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(true);
						break;
				// Heat on output 1 plus Cool on output 2 is kept, and both type drop-downs are
				// enabled.
				case  HEAT_MODE:
					
						eddOutputMode1.removeAllItems();
						eddOutputMode1.addItem(getTextFromLexicon("outpHeating"),HEAT_MODE);
						eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
						eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
						eddOutputMode1.setEnabled(true);
						eddOutputType1.setEnabled(true);

						eddOutputMode2.setEnabled(true);
						eddOutputType2.setEnabled(true);
						break;
				case CHANGEOVER_MODE:
						System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
						break;
				default:
						break;
			}
		}
		else if(CHANGEOVER_MODE==eddOutputMode2.getSelectedOrdinalFromList())
		{
			// Changeover on output 2 reduces output 1 to a lone Not used entry with its type
			// disabled. The two-pipe path offers output 2 only Changeover and Not used, and drops
			// Floating Mid from type 2. Otherwise output 2 gets the full list and type 2 keeps
			// Floating Mid.
			eddOutputMode1.removeAllItems();
			eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
			eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
			eddOutputType1.setEnabled(false);
			eddOutputMode2.removeAllItems();
			if(TWO_PIPE==eddSystem.getSelectedOrdinalFromList()){
				eddOutputMode1.setEnabled(false);
				// 2 equals CHANGEOVER_MODE, the value selected after this if-else.
				eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"),2);
				eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
				int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
				parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
				eddOutputType2.removeListItem(FLOATING_MID);
				if(FLOATING_MID!=idxListOutType2)
					eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
			}
			else{
				eddOutputMode1.setEnabled(true);
				parent.nvUtilLnmlObj.fillList("outputMode1",parent.lx,eddOutputMode2);
				
				
				int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
				parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
				eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
			}
			// Shared by both layouts; CHANGEOVER_MODE exists in either list built above.
			eddOutputMode2.setSelectedOrdinalOfList(CHANGEOVER_MODE);
			eddOutputMode1.setEnabled(true);
			eddOutputType2.setEnabled(true);
		}
		else if(HEAT_MODE==eddOutputMode2.getSelectedOrdinalFromList())
		{
				// Heat on output 2 mirrors the Cool branch, with Cooling offered to output 1.
				int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
				parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
				eddOutputType2.removeListItem(FLOATING_MID);
				if(FLOATING_MID!=idxListOutType2)
					eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
				switch(eddOutputMode1.getSelectedOrdinalFromList()){
					case  NOT_USED:
							eddOutputMode1.removeAllItems();
							eddOutputMode1.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
							eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
							eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
							eddOutputMode1.setEnabled(true);
							eddOutputType1.setEnabled(false);
							eddOutputMode2.setEnabled(true);
							eddOutputType2.setEnabled(true);
							break;
					case  COOL_MODE:
							eddOutputMode1.removeAllItems();
							eddOutputMode1.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
							eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
							eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
							eddOutputMode1.setEnabled(true);
							eddOutputType1.setEnabled(true);
							eddOutputMode2.setEnabled(true);
							eddOutputType2.setEnabled(true);
							break;
					// Both on Heat: output 1 is reset to Not used with its type disabled, and
					// output 2 keeps Heat with its full list.
					case  HEAT_MODE:
							eddOutputMode1.removeAllItems();
							eddOutputMode1.addItem(getTextFromLexicon("outpCooling"),COOL_MODE);
							eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
							eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
							eddOutputMode1.setEnabled(true);
							eddOutputType1.setEnabled(false);
							
							eddOutputMode2.removeAllItems();
							parent.nvUtilLnmlObj.fillList("outputMode1",parent.lx,eddOutputMode2);
							eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);
							eddOutputMode2.setEnabled(true);
							eddOutputType2.setEnabled(true);
							break;
					case CHANGEOVER_MODE:
							System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
							break;
					default:
							break;
				}
			}
		else if(NOT_USED==eddOutputMode2.getSelectedOrdinalFromList()){
			// Output 2 not used: in all four cases below, type 2 ends disabled, and output 1's
			// mode list is refilled from outputMode0 with its current mode kept.
			int idxListOutType2=eddOutputType2.getSelectedOrdinalFromList();
			parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);
			eddOutputType2.removeListItem(FLOATING_MID);
			if(FLOATING_MID!=idxListOutType2)
				eddOutputType2.setSelectedOrdinalOfList(idxListOutType2);
			switch(eddOutputMode1.getSelectedOrdinalFromList()){
				case  NOT_USED: 
					eddOutputMode1.removeAllItems();
					
					parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode1);
					eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
					eddOutputType1.setEnabled(false);
					eddOutputMode2.removeAllItems();
					// In the two-pipe layout, output 1's mode drop-down is disabled, and output 2
					// is offered only Changeover and Not used; both are left on Not used.
					if(TWO_PIPE==eddSystem.getSelectedOrdinalFromList()){
						eddOutputMode1.setEnabled(false);
						eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"),2);
						eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
					}
					else{
						eddOutputMode1.setEnabled(true);
						parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
					}
					eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(false);
					
					break;
				case  COOL_MODE: 
					eddOutputMode1.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode1);
					eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(true);
					
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(false);
					break;
				case  HEAT_MODE: 
					eddOutputMode1.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode1);
					eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(true);

					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(false);
					break;
					
				// Output 1 on Changeover keeps its type drop-down enabled, as it does for Cool and
				// Heat.
				case  CHANGEOVER_MODE: 
					eddOutputMode1.removeAllItems();
					parent.nvUtilLnmlObj.fillList("outputMode0", parent.lx, eddOutputMode1);
					eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
					eddOutputMode1.setEnabled(true);
					eddOutputType1.setEnabled(true);
					
					eddOutputMode2.setEnabled(true);
					eddOutputType2.setEnabled(false);
					break;	
					
			}
			
		}
			
		
    }
	
	 /**
	  * Loads every list from the stored network variables. The safety list comes from ncConfig's
	  * chilledCeiling and the system list from ncNumValve's count, and the output lists then come
	  * from ncConfig according to the layout. The system list must be filled before the layout
	  * test, because that test reads its selection. Enable states follow from the loaded modes,
	  * and helper failures propagate through the declared Exception.
	  */
	 public void reset() throws Exception {
		 
		    System.out.println("********** entering output pane reset*****");
				
			parent.nvUtilLnmlObj.setNV(parent.ncConfig);
			parent.nvUtilLnmlObj.fillList("chilledCeiling", parent.lx, eddSafety);

			// Switches the helper to ncNumValve for the count field. The switch back to ncConfig
			// below is needed before any output field is read.
			parent.nvUtilLnmlObj.setNV(parent.ncNumValve);
			parent.nvUtilLnmlObj.fillList("count", parent.lx, eddSystem);
			
			System.out.println(" Ord in Reset for System = "+ parent.nvUtilLnmlObj.getValue("count", 0));
			
			parent.nvUtilLnmlObj.setNV(parent.ncConfig);
			if(TWO_PIPE==eddSystem.getSelectedOrdinalFromList()){
				// Mode 1's items are built by hand in this layout, so the stored outputMode0
				// ordinal is read directly and selected. A stored value other than 2 or -1 matches
				// neither item.
				int idxCurrentlySelected =parent.nvUtilLnmlObj.getEnum("outputMode0").getOrdinal();
				System.out.println("outputMode0 ordinal read in output pane is" + idxCurrentlySelected);
				eddOutputMode1.removeAllItems();
				eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), 2); 
				eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"),-1);
				eddOutputMode1.setSelectedOrdinalOfList(idxCurrentlySelected);
			
			// Populating the list with Output Type values
			parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
			
			parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
			parent.nvUtilLnmlObj.fillList("outputType1", parent.lx, eddOutputType2);

			// Removing Floating Mid from both output type lists
			eddOutputType1.removeListItem(6); 
			// Ordinal 6 is FLOATING_MID. In this layout it is removed from both type lists,
			// whatever the modes are.
			eddOutputType2.removeListItem(6); 
			// Type 1 is enabled only when the stored mode 1 is Changeover. Output 2's mode and
			// type stay disabled in this layout.
			if(CHANGEOVER_MODE==eddOutputMode1.getSelectedOrdinalFromList())
			{
					eddOutputType1.setEnabled(true);
			}
			else
			{
					eddOutputType1.setEnabled(false);
			}
			eddOutputMode1.setEnabled(true);
			eddOutputMode2.setEnabled(false);
			eddOutputType2.setEnabled(false);
			
			}
			else{			
				// Any other layout fills all four lists from their stored fields. Floating Mid is
				// then removed from each type list whose output is not in Changeover. Each type
				// drop-down is disabled only when its output is Not used, and both mode drop-downs
				// are enabled.
				parent.nvUtilLnmlObj.fillList("outputMode0",parent.lx,eddOutputMode1);
				parent.nvUtilLnmlObj.fillList("outputType0", parent.lx, eddOutputType1);
				parent.nvUtilLnmlObj.fillList("outputMode1", parent.lx, eddOutputMode2);
				parent.nvUtilLnmlObj.fillList("outputType1",parent.lx,eddOutputType2);	
			
			
				if( CHANGEOVER_MODE!=eddOutputMode1.getSelectedOrdinalFromList() ){
		    		eddOutputType1.removeListItem(FLOATING_MID);//FLOATING_MID
				}
				if( CHANGEOVER_MODE!=eddOutputMode2.getSelectedOrdinalFromList() ){
					eddOutputType2.removeListItem(FLOATING_MID);//FLOATING_MID	    	
				}
				
				
				if(NOT_USED==eddOutputMode1.getSelectedOrdinalFromList()){
					eddOutputType1.setEnabled(false);
					
				}
				else{
					eddOutputType1.setEnabled(true);
				}
				
				eddOutputMode1.setEnabled(true);
				eddOutputMode2.setEnabled(true);
				
				
				
				
				if(NOT_USED==eddOutputMode2.getSelectedOrdinalFromList()){
					eddOutputType2.setEnabled(false);
					
				}else{
					eddOutputType2.setEnabled(true);
				}
			
				

		
	   }
	    
		return; 
		
	}
	
	
	 /**
	  * Writes each selected ordinal back to its field, mirroring reset. chilledCeiling goes to
	  * ncConfig, count to ncNumValve, then the four output fields to ncConfig. No cross-check
	  * between the two outputs happens here; it relies on the listeners having kept the selections
	  * consistent.
	  */
	 public void save() throws Exception {
		parent.nvUtilLnmlObj.setNV(parent.ncConfig);
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("chilledCeiling",eddSafety.getSelectedOrdinalFromList());
		
		parent.nvUtilLnmlObj.setNV(parent.ncNumValve);
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("count",eddSystem.getSelectedOrdinalFromList());
		
		System.out.println("ord value for OutputMode1 "+eddOutputMode1.getSelectedOrdinalFromList());
		System.out.println("ord value for OutputMode2 "+eddOutputMode2.getSelectedOrdinalFromList());
		System.out.println("ord value for OutputType1 "+eddOutputType1.getSelectedOrdinalFromList());
		System.out.println("ord value for OutputType1 "+eddOutputType2.getSelectedOrdinalFromList());
		
		
		// Back to ncConfig, the variable that holds the four output fields. The count write above
		// left the helper on ncNumValve.
		parent.nvUtilLnmlObj.setNV(parent.ncConfig);
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode0",eddOutputMode1.getSelectedOrdinalFromList());
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType0",eddOutputType1.getSelectedOrdinalFromList());
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode1",eddOutputMode2.getSelectedOrdinalFromList());
		parent.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType1",eddOutputType2.getSelectedOrdinalFromList());
			
		
		return; 
	}
	/**
	 * Returns the display text for a key from this pane's lexicon. The hand-built mode items use
	 * it.
	 */
	private final String getTextFromLexicon(String keyString){
		return getLexicon().getText(keyString );
	}


}
