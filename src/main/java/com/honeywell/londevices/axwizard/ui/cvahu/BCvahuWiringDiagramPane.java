package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BTextFieldEx;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

/**
 * <h1>Defines the GUI class for the Wiring Diagram tab of the CVAHU Wizard, which shows the users
 * the wirings for Control Wiring Assignment.</h1>
 */
public class BCvahuWiringDiagramPane
        extends BPaneBase
{	
    /*
     *** Wiring Assignment Section *** 
     */
	//First set of controls
	BTextField tf2, tf3, tf4, tf6, tf7, tf9, tf10, tf12;
	BTextField tf16, tf17, tf18, tf19, tf20, tf21, tf22, tf23;
	BTextField tf26, tf28, tf29, tf31;
	BLabel lb13, lb16, lb17, lb18;
	BBorderPaneEx bpeTerminal1To15, bpeTerminal16To31;
	
	//Second set of controls: 24 VAC
	BTextField tfA2, tfA3, tfA4, tfA6, tfA7, tfA9, tfA12;
	BTextField tfA25, tfA26, tfA27, tfA28, tfA29, tfA30, tfA31;
	BBorderPaneEx bpeTerminalA1To15, bpeTerminalA16To31;
	
	//Imported Objects
	BCvahuInputPane objCvahuInputPane;
	BCvahuOutputPane objCvahuOutputPane;
	BCvahuCWPane objCvahuCWPane;
	
	
	/**
	 * Niagara type of this pane
	 */
	public static final Type TYPE;
	
	/*
	 *** Other variable
	 */
	BCvahuContainer parent;//BCvahuContainer Holding All Objects
	
    /**
     * Gets the Type of this component.
     */
    public Type getType() { return TYPE; }
   

    /**
     * Set references to widgets in the Java temp GUI
     * @param w parent widget reference
     */
    public void makeStaticReferences(BWidget w)
    {
    	// The base class sets its own references first; the lookups below expect each named widget
    	// to exist in w with the shown type, otherwise the cast fails.
    	super.makeStaticReferences(w);
    	//First set of controls
    	tf2 = (BTextField)((BTextFieldEx)w.get("tfe_2")).ctrl;
    	// The wiring fields are read-only here: their text is filled in by setControls from the
    	// other panes.
    	tf2.setEnabled(false); //make sure disable the textfields at runtime

    	tf3 = (BTextField)((BTextFieldEx)w.get("tfe_3")).ctrl;
    	tf3.setEnabled(false); //make sure disable the textfields at runtime	
    
    	tf4 = (BTextField)((BTextFieldEx)w.get("tfe_4")).ctrl;
    	tf4.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf6 = (BTextField)((BTextFieldEx)w.get("tfe_6")).ctrl;
    	tf6.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf7 = (BTextField)((BTextFieldEx)w.get("tfe_7")).ctrl;
    	tf7.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf9 = (BTextField)((BTextFieldEx)w.get("tfe_9")).ctrl;
    	tf9.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf10 = (BTextField)((BTextFieldEx)w.get("tfe_10")).ctrl;
    	tf10.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf12 = (BTextField)((BTextFieldEx)w.get("tfe_12")).ctrl;
    	tf12.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf16 = (BTextField)((BTextFieldEx)w.get("tfe_16")).ctrl;
    	tf16.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf17 = (BTextField)((BTextFieldEx)w.get("tfe_17")).ctrl;
    	tf17.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf18 = (BTextField)((BTextFieldEx)w.get("tfe_18")).ctrl;
    	tf18.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf19 = (BTextField)((BTextFieldEx)w.get("tfe_19")).ctrl;
    	tf19.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf20 = (BTextField)((BTextFieldEx)w.get("tfe_20")).ctrl;
    	tf20.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf21 = (BTextField)((BTextFieldEx)w.get("tfe_21")).ctrl;
    	tf21.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf22 = (BTextField)((BTextFieldEx)w.get("tfe_22")).ctrl;
    	tf22.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf23 = (BTextField)((BTextFieldEx)w.get("tfe_23")).ctrl;
    	tf23.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf26 = (BTextField)((BTextFieldEx)w.get("tfe_26")).ctrl;
    	tf26.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf28 = (BTextField)((BTextFieldEx)w.get("tfe_28")).ctrl;
    	tf28.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf29 = (BTextField)((BTextFieldEx)w.get("tfe_29")).ctrl;
    	tf29.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tf31 = (BTextField)((BTextFieldEx)w.get("tfe_31")).ctrl;
    	tf31.setEnabled(false); //make sure disable the textfields at runtime
    	
    	// Labels stay enabled, because setControls rewrites their text per controller type.
    	lb13 = (BLabel)((BLabelEx)w.get("lbe_13")).ctrl; 	
    	lb16 = (BLabel)((BLabelEx)w.get("lbe_16")).ctrl; 	
    	lb17 = (BLabel)((BLabelEx)w.get("lbe_17")).ctrl; 	
    	lb18 = (BLabel)((BLabelEx)w.get("lbe_18")).ctrl; 	
    	
    	bpeTerminal1To15 = (BBorderPaneEx)w.get("bpe_terminal_1_15");
    	bpeTerminal16To31 = (BBorderPaneEx)w.get("bpe_terminal_16_31");
    	
    	//Second set of controls: 24 VAC
    	tfA2 = (BTextField)((BTextFieldEx)w.get("tfe_2_a")).ctrl;
    	tfA2.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA3 = (BTextField)((BTextFieldEx)w.get("tfe_3_a")).ctrl;
    	tfA3.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA4 = (BTextField)((BTextFieldEx)w.get("tfe_4_a")).ctrl;
    	tfA4.setEnabled(false); //make sure disable the textfields at runtime
 
    	tfA6 = (BTextField)((BTextFieldEx)w.get("tfe_6_a")).ctrl;
    	tfA6.setEnabled(false); //make sure disable the textfields at runtime

    	tfA7 = (BTextField)((BTextFieldEx)w.get("tfe_7_a")).ctrl;
    	tfA7.setEnabled(false); //make sure disable the textfields at runtime
 	
    	tfA9 = (BTextField)((BTextFieldEx)w.get("tfe_9_a")).ctrl;
    	tfA9.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA12 = (BTextField)((BTextFieldEx)w.get("tfe_12_a")).ctrl;
    	tfA12.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA25 = (BTextField)((BTextFieldEx)w.get("tfe_25_a")).ctrl;
    	tfA25.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA26 = (BTextField)((BTextFieldEx)w.get("tfe_26_a")).ctrl;
    	tfA26.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA27 = (BTextField)((BTextFieldEx)w.get("tfe_27_a")).ctrl;
    	tfA27.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA28 = (BTextField)((BTextFieldEx)w.get("tfe_28_a")).ctrl;
    	tfA28.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA29 = (BTextField)((BTextFieldEx)w.get("tfe_29_a")).ctrl;
    	tfA29.setEnabled(false); //make sure disable the textfields at runtime
      	
    	tfA30 = (BTextField)((BTextFieldEx)w.get("tfe_30_a")).ctrl;
    	tfA30.setEnabled(false); //make sure disable the textfields at runtime
    	
    	tfA31 = (BTextField)((BTextFieldEx)w.get("tfe_31_a")).ctrl;
    	tfA31.setEnabled(false); //make sure disable the textfields at runtime
    	
    	bpeTerminalA1To15 = (BBorderPaneEx)w.get("bpe_terminal_1_15_a");
    	bpeTerminalA16To31 = (BBorderPaneEx)w.get("bpe_terminal_16_31_a");
    	
    	//Other panes of the wizard
    	objCvahuInputPane = (BCvahuInputPane)w.get("cvahu_input_pane");    	
    	objCvahuOutputPane = (BCvahuOutputPane)w.get("cvahu_output_pane");
    	objCvahuCWPane = (BCvahuCWPane)w.get("cvahu_wiring_assignment_pane");
    	objCvahuMiscParameterPane = (BCvahuMiscParameterPane)w.get("cvahu_miscellaneous_parameter_pane");
    	objCvahuZoneOptionPane = (BCvahuZoneOptionPane)w.get("cvahu_zone_option_parameter_pane");
    }
 
    /**
     * Validates baja wizard steps
     */
    public void startValidations()
    {
    	super.startValidations();
    	// The parent container is only looked up here, so parent stays null until the wizard has
    	// run validations on this pane.
    	parent = (BCvahuContainer)getParentContainer();
    }
    
    /**
     * Displays custom data to GUI consumers when parent wizard requests data or setup from this page
     *
     * @throws StepContainerException while loading data to pages
     */
    public void load()
        throws StepContainerException
    {
    	super.load();
     	// setControls reads selections from the other wizard panes, so it runs on each load to
     	// show their current choices, not the ones from when the pane was built.
     	setControls();
    }    

    /**
     * Set wiring assignment controls based on input, control, and output selections
     */
    public void setControls()
    { 	
    	//Controller types 1, 2 and 3 use the first set of terminals, all others the second set
    	if(objCvahuOutputPane.lddControllerType.getList().getSelectedIndex()!=1
    			&& objCvahuOutputPane.lddControllerType.getList().getSelectedIndex()!=2
    			&& objCvahuOutputPane.lddControllerType.getList().getSelectedIndex()!=3)
    	{
    		// Only one terminal layout is visible at a time; each branch shows its own pair of
    		// border panes and hides the other pair.
    		bpeTerminal1To15.setVisible(false);
    	  	bpeTerminal16To31.setVisible(false);
    	  	
    	  	bpeTerminalA1To15.setVisible(true);
    	  	bpeTerminalA16To31.setVisible(true);
    	  	
    		// Space temperature index 1 marks every wall module terminal as unused; any other
    		// index wires terminals 2 and 4 to the wall module.
    		if (objCvahuInputPane.lddSpaceTemp.getList().getSelectedIndex()!=1)
        	{      			
    	   		tfA2.setText("Wall Module");    
    	   		tfA4.setText("Wall Module");
      			// Override type index 0 leaves terminal 3 unused; every other override type uses
      			// the wall module on it.
      			if (objCvahuMiscParameterPane.eddOverrideType.getList().getSelectedIndex()!=0)
    	   		{
    	   			tfA3.setText("Wall Module"); 
    	   		}
      			else
      			{
      	   			tfA3.setText("NOT USED"); 
      			}
      		
    	   		// Index 0 of the use-wall-module option wires terminal 6 to the wall module; any
    	   		// other index leaves it unused.
    	   		if(objCvahuZoneOptionPane.lddUseWallMod.getList().getSelectedIndex()==0)
    	   		{
    	   			tfA6.setText("Wall Module"); 
    	   		}    
    	   		else
    	   		{
    	   			tfA6.setText("NOT USED"); 
    	   		}    

        	}
    		else
        	{
    			tfA2.setText("NOT USED"); 	   		
    	   		tfA4.setText("NOT USED"); 	   
    	   		tfA3.setText("NOT USED"); 
    	   		tfA6.setText("NOT USED"); 
    	   		
        	}
    		// This layout takes terminal 7 from the first RI selection, and terminals 9 and 12
    		// from the first two DI selections.
    		tfA7.setText((String)objCvahuInputPane.lddRI[0].getList().getSelectedItem());
    		tfA9.setText((String)objCvahuInputPane.eddDI[0].getList().getSelectedItem());    		
      		tfA12.setText((String)objCvahuInputPane.eddDI[1].getList().getSelectedItem());
    		
      		// Custom outputs 0 to 5 fill terminals 26 to 31 in ascending order, so lddCustomOut
      		// must hold at least six entries.
      		tfA31.setText((String)objCvahuOutputPane.lddCustomOut[5].getList().getSelectedItem()); 
      		tfA30.setText((String)objCvahuOutputPane.lddCustomOut[4].getList().getSelectedItem()); 
      		tfA29.setText((String)objCvahuOutputPane.lddCustomOut[3].getList().getSelectedItem());   
      		tfA28.setText((String)objCvahuOutputPane.lddCustomOut[2].getList().getSelectedItem()); 
      		tfA27.setText((String)objCvahuOutputPane.lddCustomOut[1].getList().getSelectedItem()); 
      		tfA26.setText((String)objCvahuOutputPane.lddCustomOut[0].getList().getSelectedItem()); 
      		// Terminal 25 shows "24 VAC" only when custom output 0 has a chosen ordinal, i.e. the
      		// ordinal is not -1; otherwise it reads "UnusedOut".
      		if(objCvahuOutputPane.lddCustomOut[0].getSelectedOrdinalFromList()!=-1)
    		{
    			tfA25.setText("24 VAC");
    		}
    		else
    		{
    			tfA25.setText("UnusedOut");
    		}
      		
    	}
    	else
    	{    		
     	  	bpeTerminal1To15.setVisible(true);
    	  	bpeTerminal16To31.setVisible(true);
    	  	
    	  	bpeTerminalA1To15.setVisible(false);
    	  	bpeTerminalA16To31.setVisible(false);
    	
    		// Controller types 1 and 3 share the labels for outputs 6 to 8 and 22 VDC; type 2
    		// shows analog outputs 1 to 3 and 20 VDC on the same terminals.
    		if(objCvahuOutputPane.lddControllerType.getList().getSelectedIndex()==1 || 
    				objCvahuOutputPane.lddControllerType.getList().getSelectedIndex()==3)
    		{
    			lb13.setText("22 VDC OUT");	
    			lb16.setText("16 OUT 8"); 
    			lb17.setText("17 OUT 7"); 
    			lb18.setText("18 OUT 6"); 
    		}
    		else
    		{
    			//for all other cases
    			lb13.setText("20 VDC OUT");	
    			lb16.setText("16 AO 3");     			
    			lb17.setText("17 AO 2"); 
    			lb18.setText("18 AO 1"); 
    		}    		
    		//This will apply to all
			if (objCvahuInputPane.lddSpaceTemp.getList().getSelectedIndex()!=1)
        	{      			
    	   		tf2.setText("Wall Module");    
    	   		tf4.setText("Wall Module");
      			if (objCvahuMiscParameterPane.eddOverrideType.getList().getSelectedIndex()!=0)
    	   		{
    	   			tf3.setText("Wall Module"); 
    	   		}
      			else
      			{
      	   			tf3.setText("NOT USED"); 
      			}
      		
    	   		if(objCvahuZoneOptionPane.lddUseWallMod.getList().getSelectedIndex()==0)
    	   		{
    	   			tf6.setText("Wall Module"); 
    	   		}    
    	   		else
    	   		{
    	   			tf6.setText("NOT USED"); 
    	   		}    

        	}
    		else
        	{
    			tf2.setText("NOT USED"); 	   		
    	   		tf4.setText("NOT USED"); 	   
    	   		tf3.setText("NOT USED"); 
    	   		tf6.setText("NOT USED"); 
        	}      		
      		
    		//First set of controls
    		tf7.setText((String)objCvahuInputPane.lddRI[0].getList().getSelectedItem());
    		tf9.setText((String)objCvahuInputPane.lddRI[1].getList().getSelectedItem());    		
      		tf10.setText((String)objCvahuInputPane.lddVI[0].getList().getSelectedItem());
      		tf12.setText((String)objCvahuInputPane.lddVI[1].getList().getSelectedItem());
      		
      		// The first four DI selections go to terminals 26, 28, 29 and 31 in that order, so
      		// eddDI must hold at least four entries here.
      		tf26.setText((String)objCvahuInputPane.eddDI[0].getList().getSelectedItem()); 
      		tf28.setText((String)objCvahuInputPane.eddDI[1].getList().getSelectedItem()); 
      		tf29.setText((String)objCvahuInputPane.eddDI[2].getList().getSelectedItem());   
      		tf31.setText((String)objCvahuInputPane.eddDI[3].getList().getSelectedItem()); 
      		
       		// Custom outputs 0 to 7 fill terminals 23 down to 16, so lddCustomOut must hold eight
       		// entries in this layout; for example output 0 is on terminal 23 and output 7 on
       		// terminal 16.
       		tf23.setText((String)objCvahuOutputPane.lddCustomOut[0].getList().getSelectedItem()); 
      		tf22.setText((String)objCvahuOutputPane.lddCustomOut[1].getList().getSelectedItem()); 
      		tf21.setText((String)objCvahuOutputPane.lddCustomOut[2].getList().getSelectedItem());   
      		tf20.setText((String)objCvahuOutputPane.lddCustomOut[3].getList().getSelectedItem()); 
      		tf19.setText((String)objCvahuOutputPane.lddCustomOut[4].getList().getSelectedItem()); 
      		tf18.setText((String)objCvahuOutputPane.lddCustomOut[5].getList().getSelectedItem()); 
      		tf17.setText((String)objCvahuOutputPane.lddCustomOut[6].getList().getSelectedItem()); 
      		tf16.setText((String)objCvahuOutputPane.lddCustomOut[7].getList().getSelectedItem()); 
                 
    	}
    }    
    
    /*
     *** CLASS VARIABLES ***
     */
    //Other panes of the wizard
    BCvahuMiscParameterPane objCvahuMiscParameterPane;
    BCvahuZoneOptionPane objCvahuZoneOptionPane;
    
    
    static Class typeClass;
    
    static
    {
        if(typeClass == null)
            typeClass = loadClassFor("[Lcom.honeywell.londevices.axwizard.ui.cvahu.BCvahuWiringDiagramPane;", false);
        // The static initializer must set TYPE before any instance is used, since getType returns
        // it; Sys.loadType registers this class as a Niagara type.
        TYPE = Sys.loadType(typeClass);    
    }    
    
    static Class loadClassFor(String pName, boolean componentClass)
    {
        try
        {
            Class obj = Class.forName(pName);
            // With componentClass false, the class found by name is replaced by its element type,
            // so pName must name an array type or the result is null.
            if(!componentClass)
                obj = obj.getComponentType();
            return obj;
        }
        catch(ClassNotFoundException ex)
        {
            // A missing class is rethrown as NoClassDefFoundError with the same message, so a
            // failed lookup stops class initialization instead of leaving TYPE null.
            String s = ex.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }

}
