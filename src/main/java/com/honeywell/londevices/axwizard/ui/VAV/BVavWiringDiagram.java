/*
 * Fills a read-only wiring-diagram page for a VAV device from selections made on other wizard
 * pages. makeStaticReferences looks up the label groups and text fields by widget name, plus the
 * config, wiring and input page objects. load then shows only the label groups for the model in
 * objVavConfig.g_nModelType and writes each slot's text from the wiring selections, the digital
 * and analog input drop-downs and the wall module type. The constructor must size the field arrays
 * before makeStaticReferences fills them, and makeStaticReferences must run before load.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BTextFieldEx;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/*
 *  BVavWiringDiagram 
 *
 *    Handles all of the events required for the 
 *    VAV Wiring Diagram UI page.
 */
public class BVavWiringDiagram extends BPaneBase
{

//////////////////////////////////////////////////////8888888888888888888//////888
// BAJA Type
//////////////////////////////////////////////////////8888888888888888888//////888
   public Type getType() { return TYPE; }
   /**
    * Registers this class with the framework type system; getType returns this value.
    */
   public static final Type TYPE = Sys.loadType(BVavWiringDiagram.class);

//////////////////////////////////////////////////////8888888888888888888//////888
// Lexicon
//////////////////////////////////////////////////////8888888888888888888//////888
   private static Lexicon lex;

//////////////////////////////////////////////////////8888888888888888888//////888
// Component definitions.
//////////////////////////////////////////////////////8888888888888888888//////888
BBorderPaneEx grp_lbl_modelb_col1;
BBorderPaneEx grp_lbl_modelb_col2;
BBorderPaneEx grp_lbl_modeld_col1;
BBorderPaneEx grp_lbl_modeld_col2;
BBorderPaneEx grp_lbl_modelh_col1;
BBorderPaneEx grp_lbl_modelh_col2;

BTextFieldEx tf_modelb_col1_1;
BTextFieldEx tf_modelb_col1_2;
BTextFieldEx tf_modelb_col1_3;
BTextFieldEx tf_modelb_col1_4;
BTextFieldEx tf_modelb_col1_5;
BTextFieldEx tf_modelb_col1_6;
BTextFieldEx tf_modelb_col1_7;
BTextFieldEx tf_modelb_col1_8;
BTextFieldEx tf_modelb_col1_9;
BTextFieldEx tf_modelb_col1_10;
BTextFieldEx tf_modelb_col1_11;
BTextFieldEx tf_modelb_col2_1;
BTextFieldEx tf_modelb_col2_2;
BTextFieldEx tf_modelb_col2_3;
BTextFieldEx tf_modelb_col2_4;
BTextFieldEx tf_modelb_col2_5;

BTextFieldEx tf_modeld_col1_1;
BTextFieldEx tf_modeld_col1_2;
BTextFieldEx tf_modeld_col1_3;
BTextFieldEx tf_modeld_col1_4;
BTextFieldEx tf_modeld_col1_5;
BTextFieldEx tf_modeld_col1_6;
BTextFieldEx tf_modeld_col1_7;
BTextFieldEx tf_modeld_col2_1;
BTextFieldEx tf_modeld_col2_2;
BTextFieldEx tf_modeld_col2_3;
BTextFieldEx tf_modeld_col2_4;
BTextFieldEx tf_modeld_col2_5;

BTextFieldEx tf_modelh_col1_1;
BTextFieldEx tf_modelh_col1_2;
BTextFieldEx tf_modelh_col1_3;
BTextFieldEx tf_modelh_col1_4;
BTextFieldEx tf_modelh_col1_5;
BTextFieldEx tf_modelh_col1_6;

/**
 * Text fields for each model's diagram slots, sized 16, 16 and 6 by initArrays and filled by
 * getTextFieldReferences in slot order.
 */
BTextFieldEx[] tf_modelb;
BTextFieldEx[] tf_modeld;
BTextFieldEx[] tf_modelh;


/**
 * Sibling wizard pages whose state is read when the diagram loads; set in makeStaticReferences
 * from the parent widget.
 */
BVavConfig objVavConfig;
BVavInput objVavInput;
BVavWiring objVavWiring;

BEnumDropDown ddlstWallModType;
BEnumDropDown ddlstAI1;
BEnumDropDown ddlstAI2;
BEnumDropDown ddlstDI1;
BEnumDropDown ddlstDI2;

/**
 * Resolves every widget this page reads or writes; load depends on these references, so this must
 * run first.
 */
public void makeStaticReferences(BWidget p)
{
	super.makeStaticReferences(p);
   System.out.println("In the makestatic references of BVavWiringDiagram");
   System.out.println("makeStaticReferences "); 

   getGroupReferences(p);
   getTextFieldReferences(p);
   // The parent widget must contain children named vav_config, vav_wiring and vav_input of these
   // exact types, or the casts fail.
   objVavConfig = (BVavConfig)p.get("vav_config");
   objVavWiring = (BVavWiring)p.get("vav_wiring");
   objVavInput = (BVavInput)p.get("vav_input");
}

/**
 * Maps each model's two label groups from widget names that use the w7751 spelling.
 */
private final void getGroupReferences(BWidget w){

   grp_lbl_modelb_col1 = (BBorderPaneEx) w.get("grp_lbl_w7751b_col1");
   grp_lbl_modelb_col2 = (BBorderPaneEx) w.get("grp_lbl_w7751b_col2");
   
   grp_lbl_modeld_col1 = (BBorderPaneEx) w.get("grp_lbl_w7751d_col1");
   grp_lbl_modeld_col2 = (BBorderPaneEx) w.get("grp_lbl_w7751d_col2");
   
   grp_lbl_modelh_col1 = (BBorderPaneEx) w.get("grp_lbl_w7751h_col1");
   grp_lbl_modelh_col2 = (BBorderPaneEx) w.get("grp_lbl_w7751h_col2");    
}

private final void getTextFieldReferences(BWidget w){
	String strTfName = "";
        
   // Fills slots 0 to 15 from widgets tf_w7751b_1 to tf_w7751b_16, so slot i comes from the widget
   // whose name ends in i+1; the loop bounds must match the array sizes set in initArrays.
   for (int i = 0; i < 16; i++) {
 
      strTfName = "tf_w7751b_" + (i+1);      
	   tf_modelb[i] = (BTextFieldEx) w.get(strTfName);
	   // Slots are display-only; values arrive through setText in LoadValues, not through typing.
	   tf_modelb[i].setEnabled(false);
   }
   for (int i = 0; i < 16; i++) {
 
      strTfName = "tf_w7751d_" + (i+1);      
      tf_modeld[i] = (BTextFieldEx) w.get(strTfName);
   	tf_modeld[i].setEnabled(false);
   }
   // Only six h-model widgets exist, matching the six-slot array.
   for (int i = 0; i < 6; i++) {
 
      strTfName = "tf_w7751h_" + (i+1);
      tf_modelh[i] = (BTextFieldEx) w.get(strTfName);
   	tf_modelh[i].setEnabled(false);
   }
}

/////////////////////////////////////////////////////////////////
// Lifecycle
/////////////////////////////////////////////////////////////////

/**
 * Shows the label group of the configured model type
 * and fills its fields with the current values.
 */
public void load() throws StepContainerException
{
  	 // Lets the base pane load before this page reads the other pages' state.
  	 super.load();

        System.out.println("In the load of wiring diagram" + objVavConfig.g_nModelType);

    	// Exactly one model's label groups stay visible; a model type outside 0 to 3 leaves
    	// visibility as it was.
    	switch (objVavConfig.g_nModelType){
   	   case 0:  //w7751b
    	      grp_lbl_modelb_col1.setVisible(true);	
    	      grp_lbl_modelb_col2.setVisible(true);
    	      grp_lbl_modeld_col1.setVisible(false);
    	      grp_lbl_modeld_col2.setVisible(false);
    	      grp_lbl_modelh_col1.setVisible(false);
    	      grp_lbl_modelh_col2.setVisible(false);
    	      break;
    	   case 1:  //w7751h
    	      grp_lbl_modelb_col1.setVisible(false);   
    	      grp_lbl_modelb_col2.setVisible(false);
    	      grp_lbl_modeld_col1.setVisible(false);
    	      grp_lbl_modeld_col2.setVisible(false);
    	      grp_lbl_modelh_col1.setVisible(true);
    	      grp_lbl_modelh_col2.setVisible(true);
    	      break;
    	   case 2:  //w7751d
    	   // Model type 3 falls through to the w7751d layout.
    	   case 3: 
    	      grp_lbl_modelb_col1.setVisible(false);   
    	      grp_lbl_modelb_col2.setVisible(false);
    	      grp_lbl_modeld_col1.setVisible(true);
    	      grp_lbl_modeld_col2.setVisible(true);
    	      grp_lbl_modelh_col1.setVisible(false);
    	      grp_lbl_modelh_col2.setVisible(false);
    	      break;
    	}
      // Runs after visibility is set, so the fields are filled for whichever model is now shown.
      LoadValues();
}

    /**
     * Gathers the current input selections and wiring values, then writes them into the slots of
     * the configured model's layout.
     */
    private final void LoadValues( )
    {
        int i, j;
        String [] tmpAnalogIn = new String[2];
        String [] tmpDigitalIn = new String[3];

        // The analog and digital lists load before their drop-downs are read so the selections are
        // current; any exception is shown in a message dialog and filling continues.
        try {
            objVavInput.lstAnalog1.load();
            objVavInput.lstAnalog2.load();
            tmpAnalogIn[0] = (String)objVavInput.listAI1DD.getSelectedItem();
            tmpAnalogIn[1] = (String)objVavInput.listAI2DD.getSelectedItem();
            for(i=0; i < 2; i++)
            {
                // A missing analog selection is shown as the text Unused.
                if (tmpAnalogIn[i]==null)
                    tmpAnalogIn[i] = "Unused";  
            }
            
            
            objVavInput.lstDigital1.load();
            objVavInput.lstDigital2.load();
            objVavInput.lstDigital3.load();
        } catch (Exception x) {
            BDialog.message(null, x.getMessage());
        }        
        // Read outside the try, so digital selections are collected even if a list load failed.
        tmpDigitalIn[0] = (String)objVavInput.listDI1DD.getSelectedItem();
        tmpDigitalIn[1] = (String)objVavInput.listDI2DD.getSelectedItem();
        tmpDigitalIn[2] = (String)objVavInput.listDI3DD.getSelectedItem();
        for(i=0; i < 3; i++)
        {
            if (tmpDigitalIn[i]==null)
                tmpDigitalIn[i] = "Unused";  
        }

        
        
        
        try {
            // Refreshes sTmpPrevSelArray and tmpDigitalOut before they are copied into slots.
            objVavWiring.load();
        } catch (StepContainerException x) {
            
        }


     // For model 0, the b layout is 0 to 7 wiring selections, 8 to 10 DI1 to DI3, 11 to 12 AI1 and
     // AI2, and 13 to 15 wall module signals.
     switch (objVavConfig.g_nModelType){
        case 0:  //w7751b
            for(i=0; i < 8; i++){
                tf_modelb[i].setText(objVavWiring.sTmpPrevSelArray[i]);
            }
            //set the next three fields to the digital input values
            for(i=0; i < 3; i++){
             tf_modelb[i+8].setText(tmpDigitalIn[i]);
            }//end for
            //set the next two fields to the analog input values
            for(i=0; i < 2; i++){
             tf_modelb[i+11].setText(tmpAnalogIn[i]);
            }//end for
            //fill last three positions from the Wall Module Type
            switch(objVavConfig.g_nWallModuleType)
            {
                case 1:
                case 3:
					tf_modelb[13].setText("Room Sensor");
					tf_modelb[14].setText("Unused");
					tf_modelb[15].setText("Unused");
				break;
                case 2:
                case 4:
					tf_modelb[13].setText("Room Sensor");
					tf_modelb[14].setText("Override Button");
					tf_modelb[15].setText("LED");
                    break;
                default:
					tf_modelb[13].setText("Unused");
					tf_modelb[14].setText("Unused");
					tf_modelb[15].setText("Unused");
            }//end switch
            break;
        case 1:  //w7751h
         	// The h layout uses only AI1; AI2 and the digital inputs are not shown.
         	tf_modelh[0].setText(tmpAnalogIn[0]);
            
            switch(objVavConfig.g_nWallModuleType)
            {
                case 1:
                case 3:
					tf_modelh[1].setText("Room Sensor");
					tf_modelh[2].setText("Unused");
					tf_modelh[3].setText("Unused");
				break;
                case 2:
                case 4:
					tf_modelh[1].setText("Room Sensor");
					tf_modelh[2].setText("Override Button");
					tf_modelh[3].setText("LED");
                    break;
                default:
					tf_modelh[1].setText("Unused");
					tf_modelh[2].setText("Unused");
					tf_modelh[3].setText("Unused");
            }//end switch
            
            //binaryOut
            //collect the digital outputs whose type is neither 0 nor 1
            j=0;
            // Keeps, in order, the wiring selection names of the first four digital outputs whose
            // type is neither 0 nor 1; for types {0, 2, 1, 3} it holds the names at indexes 1 and
            // 3.
            String [] tmpStringDO = new String[4];
		    for (i=0; i < 4; i++)
		    {
                if (objVavWiring.tmpDigitalOut[i]!=0)
                {
                    if (objVavWiring.tmpDigitalOut[i]!=1)
                    {
                        tmpStringDO[j++] = objVavWiring.sTmpPrevSelArray[i];
                    }//end if
                }//end if
		    }//end for
            // Only the first two kept names are shown; a slot with no matching output receives
            // null.
            tf_modelh[4].setText(tmpStringDO[0]);
            tf_modelh[5].setText(tmpStringDO[1]);
            break;
        case 2:  //w7751d
        case 3: 
			// For model types 2 and 3, the d layout is 0 to 7 wiring selections, then DI3, DI1,
			// DI2, AI2, AI1 in slots 8 to 12, then wall module signals in 13 to 15.
			for (i=0; i < 8; i++){
    			tf_modeld[i].setText(objVavWiring.sTmpPrevSelArray[i]);
            }
         	
         	//addin Di3 into the linup
         	tf_modeld[8].setText(tmpDigitalIn[2]);
         	tf_modeld[9].setText(tmpDigitalIn[0]);
         	tf_modeld[10].setText(tmpDigitalIn[1]);
         	tf_modeld[11].setText(tmpAnalogIn[1]);
         	tf_modeld[12].setText(tmpAnalogIn[0]);
         	
            // Same wall module mapping as the b layout, written to slots 13 to 15 of the d fields.
            switch(objVavConfig.g_nWallModuleType)
            {
                case 1:
                case 3:
					tf_modeld[13].setText("Room Sensor");
					tf_modeld[14].setText("Unused");
					tf_modeld[15].setText("Unused");
				break;
                case 2:
                case 4:
					tf_modeld[13].setText("Room Sensor");
					tf_modeld[14].setText("Override Button");
					tf_modeld[15].setText("LED");
                    break;
                default:
					tf_modeld[13].setText("Unused");
					tf_modeld[14].setText("Unused");
					tf_modeld[15].setText("Unused");
            }//end switch
  
	         break;
	}//end switch

    }

/**
 * Array lengths fix how many widgets getTextFieldReferences looks up per model.
 */
private final void initArrays(){
	
   tf_modelb = new BTextFieldEx[16];
   tf_modeld = new BTextFieldEx[16];
   tf_modelh = new BTextFieldEx[6];
	
}

    /*
     * Constructor
     */
    public BVavWiringDiagram()
    {
  		  // Arrays are allocated here, before makeStaticReferences stores widgets into them.
  		  initArrays();
 
     	System.out.println("BVavWiringDiagram constructor");
        lex = getLexicon();
   }
   
}//end class
