/*
 * Drives the output-assignment step of a CVAHU wizard, where each of eight outputs has a default,
 * a custom and an existing drop-down plus a label. makeStaticReferences binds the named layout
 * widgets into these arrays, and startValidations then subscribes listeners to them, so it must
 * run after the arrays are filled. When a custom output's selection changes, its listener swaps
 * values between outputs using the static sPrevSel array, which every instance shares. The mode
 * listener copies the defaults into the custom lists. save turns each custom selection into an
 * ordinal through the container's DO and AO maps and writes it to the device.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BButtonEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;

public class BCvahuCWPane extends BPaneBase
{
	//<editor-fold defaultstate="collapsed" desc=" BCvahuCWPane Generated Code ">
	//<editor-fold defaultstate="collapsed" desc=" TYPE Type ">
//------------------------------------------------------------------------
// Type
//------------------------------------------------------------------------

	public static final Type TYPE = Sys.loadType(BCvahuCWPane.class);
	//</editor-fold>

//------------------------------------------------------------------------
// Type
//------------------------------------------------------------------------

	public Type getType() { return TYPE; }

 //</editor-fold>

	/* Enable/Disable Output controls as per controller type */
	public void setOutputControlsAsPerModel()
	{		
		// The controller type comes from the output pane's drop-down, not this pane's own
		// lddControllerType. Index 0 is the six-output model, so outputs 7 and 8 are hidden and
		// the three column panes shrink to 280 high. Any other index shows all eight outputs at
		// 350 high.
		if(objCvahuOutputPane.lddControllerType.getList().getSelectedIndex() == 0)
		{
			// For index 0 the six outputs are labelled by function names instead of numbers.
			lbOut[0].setText("Network Out");
			lbOut[1].setText("G");
                        lbOut[2].setText("Y2");
                        lbOut[3].setText("Y1");
                        lbOut[4].setText("W2");
                        lbOut[5].setText("W1");
                        lbOut[6].setVisible(false);                        
                        lbOut[7].setVisible(false);

                        lddExistingOut[6].setVisible(false);
			lddExistingOut[7].setVisible(false);
                        lddCustomOut[6].setVisible(false);
			lddCustomOut[7].setVisible(false);
                        lddDefaultOut[6].setVisible(false);
			lddDefaultOut[7].setVisible(false);

                        
                        bpeDefault.setSize(147, 280);
                        bpeCustom.setSize(147, 280);
                        bpeExisting.setSize(147, 280);
                        
                
		}		
                else
		{
                     
                    lbOut[0].setText("Out1");
		    lbOut[1].setText("Out2");
                    lbOut[2].setText("Out3");
                    lbOut[3].setText("Out4");
                    lbOut[4].setText("Out5");
                    lbOut[5].setText("Out6");
                    lbOut[6].setText("Out7");      
                    lbOut[7].setText("Out8");

                    lbOut[6].setVisible(true);                        
                    lbOut[7].setVisible(true);

                    lddExistingOut[6].setVisible(true);
		    lddExistingOut[7].setVisible(true);

                    lddCustomOut[6].setVisible(true);
		    lddCustomOut[7].setVisible(true);
                    lddDefaultOut[6].setVisible(true);
		    lddDefaultOut[7].setVisible(true);

                    bpeDefault.setSize(147, 350);
                    bpeCustom.setSize(147, 350);
                    bpeExisting.setSize(147, 350);
                  
		}		
	}
	/* Enable/Disable Output controls as per Output assignment mode */
	public void enableDisableCustomControls()
	{
		// Mode index 0 keeps custom outputs locked to the defaults. Otherwise the controller type
		// name decides, ignoring case: W7750A enables outputs 1 to 6 and locks 7 and 8, while
		// W7750B or any other name enables all eight.
		if(lddOutputAsgntMode.getList().getSelectedIndex() == 0)
		{
			for (int i=0; i<8;i++)
					lddCustomOut[i].setEnabled(false);
		}
		else
		{
			// The cast requires the controller type list to hold String items.
			if(((String)lddControllerType.getSelectedItem()).compareToIgnoreCase("W7750A") == 0)
			{
				for (int i=0; i<6;i++)
					lddCustomOut[i].setEnabled(true);			
				lddCustomOut[6].setEnabled(false);
				lddCustomOut[7].setEnabled(false);	
			}
			else if(((String)lddControllerType.getSelectedItem()).compareToIgnoreCase("W7750B") == 0)
			{
				for (int i=0; i<8;i++)
					lddCustomOut[i].setEnabled(true);			
			}		
		else
		{
			for (int i=0; i<8;i++)
					lddCustomOut[i].setEnabled(true);		
		
		}
	}
         }

        @Override
    public void makeStaticReferences(BWidget w)
    {
		super.makeStaticReferences(w);
		
                System.out.println("BCustomOutSubscriber--MSR......");

                // Fresh arrays are built on every call. lbOut is not reallocated here because
                // initFields created it in the constructor; only its slots are filled below.
                lddeDefaultOut  = new BEnumDropDownEx[8];
		lddDefaultOut   = new BEnumDropDown[8];
		lddeCustomOut  = new BEnumDropDownEx[8];
		lddCustomOut   = new BEnumDropDown[8];
		lddeExistingOut  = new BListDropDownEx[8];
		lddExistingOut   = new BListDropDown[8];
		

		for(int i = 0; i < 8; i++)
		{
			// Layout names use a 1-based suffix, so ldde_custom_out1 lands in slot 0. Each name
			// must exist in the layout, and the wrapper's ctrl supplies the actual drop-down or
			// label.
			lddeCustomOut[i] = (BEnumDropDownEx) w.get("ldde_custom_out" + (i+1));
			lddCustomOut[i] = (BEnumDropDown)lddeCustomOut[i].ctrl;
			lddeDefaultOut[i] = (BEnumDropDownEx) w.get("ldde_default_out" + (i+1));
			lddDefaultOut[i] = (BEnumDropDown)lddeDefaultOut[i].ctrl;
			lddeExistingOut[i] = (BListDropDownEx) w.get("ldde_existing_out" + (i+1));
			lddExistingOut[i] = (BListDropDown)lddeExistingOut[i].ctrl;

			lbOut[i] = (BLabel) ((BLabelEx) w.get("lbe_out" + (i+1))).ctrl;						
		}		

                lddeOutputAsgntMode = (BListDropDownEx) w.get("ldde_output_assignment");
		lddOutputAsgntMode = (BListDropDown)lddeOutputAsgntMode.ctrl;
                lddeControllerType= (BListDropDownEx) w.get("ldde_controller_type");
		lddControllerType = (BListDropDown)lddeControllerType.ctrl;
                bpeDefault = (BBorderPaneEx) w.get("bpe_default_assignment");
                bpeCustom= (BBorderPaneEx) w.get("bpe_custom_assignment");
                bpeExisting= (BBorderPaneEx) w.get("bpe_existing_assignment");
				// This is another pane in the same widget tree; setOutputControlsAsPerModel reads
				// its controller type.
				objCvahuOutputPane = (BCvahuOutputPane) w.get("cvahu_output_pane");
				System.out.println("Cvahu op pane is " +objCvahuOutputPane + "############");
                bAdvancedSettings = (BButtonEx)w.get("btn_advanced_output");
				System.out.println("Button is " +bAdvancedSettings + "#############" );

                
    }
	
	/**
	 * Holds the last known value of each custom output, in slots 0 to 7. The mode listener seeds
	 * it from the defaults and the custom-output listener swaps entries in it.
	 */
	public static String sPrevSel[] = new String[8];

	class BCustomOutSubscriber extends BAXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			BList lLst = (BList)event.getWidget();
                        System.out.println("BCustomOutSubscriber--actionPerformed......");
				
			// iCurDropDown becomes the slot whose list fired the event. ii becomes the first slot
			// whose previous value equals the newly picked value, ignoring case.
			int iCurDropDown = -1;
			int ii = -1;

			String sVal = (String)lLst.getSelectedItem();

			for(int i=0;i<8;i++)
			{
				if(lddCustomOut[i].getList() == lLst)
			{
				iCurDropDown = i;
			}
				if(ii == -1)
			{
				if((sPrevSel[i] != null) && (sPrevSel[i].compareToIgnoreCase(sVal) == 0))
				{
					ii = i;
				}
			}
			} 
                        // For the third controller type (index 2) the search is redone. A change
                        // on outputs 6 to 8 looks only in slots 5 to 7, while a change on outputs
                        // 1 to 5 scans every slot from 0.
                        if(lddControllerType.getList().getSelectedIndex()+1 == 3)
                        {
                            int iStartIndx = 0;
                            if(iCurDropDown > 4) iStartIndx = 5;
                                for(int k=iStartIndx;k<8;k++)
				{
                             	if(sPrevSel[k].compareToIgnoreCase(sVal) == 0)
				{
					ii = k;
					break;
				}
			}
                        }
			// Re-picking the value the output already held needs no swap, so nothing changes and
			// no event fires.
			if(ii == iCurDropDown)
				return;

			// swap the previous selections of the two drop downs
			String sTmp = sPrevSel[1+iCurDropDown-1];
			String sTemp = sPrevSel[1+ii-1];
			
			sPrevSel[1+iCurDropDown-1] = sTemp;
			sPrevSel[1+ii-1] = sTmp;

			lddCustomOut[iCurDropDown].getList().setSelectedItem(sTemp);
			lddCustomOut[ii].getList().setSelectedItem(sTmp);
			
			// The modified event carries the wiring diagram step's id, telling that step the
			// assignment changed.
			int[] list = new int[1];
            list[0] = parent.getStep("cvahu_wiring_diagram_pane").getStepId();
            System.out.println("CW........modified..1");
		    parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(list));

		}
	}
	
	BListDropDownEx lddeExistingOut[];
	BListDropDownEx lddeOutputAsgntMode;
	BListDropDownEx lddeControllerType;
	
	BListDropDown lddExistingOut[];
	BListDropDown lddOutputAsgntMode;
	BListDropDown lddControllerType;

	BEnumDropDownEx lddeCustomOut[];
	BEnumDropDownEx lddeDefaultOut[];
	BEnumDropDown lddCustomOut[];
	BEnumDropDown lddDefaultOut[];
	
	BBorderPaneEx bpeDefault;
	BBorderPaneEx bpeCustom;
	BBorderPaneEx bpeExisting;
	
	/**
	 * Allocated in initFields and filled in makeStaticReferences.
	 */
	BLabel[] lbOut;	
	
	BCustomOutSubscriber objCustomOutSubscriber;
	
	class BOutputAsgntModeSubscriber extends BAXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			
			// In default mode (index 0), each custom list is rebuilt as a copy of its default list
			// with the same selection. sPrevSel is reset to those selections, so later swaps start
			// from the defaults.
			if(lddOutputAsgntMode.getList().getSelectedIndex() == 0)
			{
				for (int i=0; i<8;i++)
				{
					lddCustomOut[i].setEnabled(false);
					lddCustomOut[i].getList().removeAllItems();
					for(int j=0; j<lddDefaultOut[i].getList().getItemCount();j++)
					{
						lddCustomOut[i].getList().addItem(lddDefaultOut[i].getList().getItem(j));	
					}
					
					lddCustomOut[i].getList().setSelectedItem(lddDefaultOut[i].getList().getSelectedItem());
					String sTmp = (String)lddCustomOut[i].getList().getSelectedItem();
					sPrevSel[i] = sTmp;
				}
			}
			else
			{
				for (int i=0; i<8;i++)
				{
					lddCustomOut[i].setEnabled(true);			
				}		
						
			}
			// This call runs last and overrides the loops above, for example disabling outputs 7
			// and 8 again for W7750A.
			enableDisableCustomControls();
		}
	}
	
	BOutputAsgntModeSubscriber objOutputAsgntModeSubscriber;
	BAdvancedSettingsSbr objAdvancedSetSbr;
	BButtonEx bAdvancedSettings;
	BCvahuAdvancedSettings  dlg;
	BCvahuOutputPane objCvahuOutputPane;
	BCvahuContainer parent;
	
	class BAdvancedSettingsSbr extends BAXSubscriber
	{

         /**
          * This field shadows the pane's parent container; it holds the pane itself, which is
          * passed as the dialog owner.
          */
         BCvahuCWPane parent;  
         BAdvancedSettingsSbr(BCvahuCWPane parent){
        	 this.parent = parent;
		System.out.println("In the constructor ######################");
         }
		public void actionPerformed(BWidgetEvent event)
		{
				System.out.println("Button clicked ########################");
                dlg = new BCvahuAdvancedSettings(parent, "Advanced Output Settings", true, (BExcel10CVAHU)device);
                
                 
                // The dialog's AO1 to AO3 flags follow custom outputs 6 to 8 (slots 5 to 7). Each
                // flag is set when its list has a selected ordinal other than -1.
                if(lddCustomOut[5].getSelectedOrdinalFromList() !=-1)
                    dlg.bAO1Enable = true;
                else
                    dlg.bAO1Enable = false;

                if(lddCustomOut[6].getSelectedOrdinalFromList() !=-1)
                    dlg.bAO2Enable = true;
                else
                    dlg.bAO2Enable = false;

                if(lddCustomOut[7].getSelectedOrdinalFromList() !=-1)
                    dlg.bAO3Enable = true;
                else
                    dlg.bAO3Enable = false;

                dlg.setDefaultSelections();
                dlg.setBoundsCenteredOnOwner();

                dlg.open(400,200,320,350);

                // The dialog's results are read right after open and applied through the enclosing
                // pane's device, and only when the dialog reports a change.
                BExcel10CVAHU device = null;
                device= (BExcel10CVAHU)BCvahuCWPane.this.device;
                if(dlg.bChangeMade)
                {

					System.out.println("Change made is " + dlg.bChangeMade);
                    // Each dialog check box state goes to the matching device setter. The download
                    // flag is set and bChangeMade is cleared, so a later click without changes
                    // writes nothing.
                    device.setBZero1(dlg.bAO1_fourma_Cmd.isSelected());
                    device.setBZero2(dlg.bAO2_fourma_Cmd.isSelected());
                    device.setBZero3(dlg.bAO3_fourma_Cmd.isSelected());
                    device.setBFull1(dlg.bAO1_zeroma_100_Cmd.isSelected());
                    device.setBFull2(dlg.bAO2_zeroma_100_Cmd.isSelected());
                    device.setBFull3(dlg.bAO3_zeroma_100_Cmd.isSelected());
                    
                            device.setBDownloadOPSettings(true);
                    dlg.bChangeMade = false;
                           
                }
        
		} 
	}
	private final void initFields()
	{

		// lbOut is created here, not in makeStaticReferences, so it exists before that method
		// fills its slots.
		lbOut = new BLabel[8];
		objCustomOutSubscriber = new BCustomOutSubscriber();
		objOutputAsgntModeSubscriber = new BOutputAsgntModeSubscriber();
	}

	
     public void startValidations()
     {
	// The parent container is stored before any listener is subscribed, because the custom-output
	// listener uses it to fire step events.
	parent = (BCvahuContainer)getParentContainer();
        for (int i=0; i<8;i++)
		{
			objCustomOutSubscriber.subscribe(lddCustomOut[i].getList());
			// All three columns start disabled; the mode listener and enableDisableCustomControls
			// re-enable custom lists.
			lddCustomOut[i].setEnabled(false);
			lddDefaultOut[i].setEnabled(false);
			lddExistingOut[i].setEnabled(false);

		}	
        objOutputAsgntModeSubscriber.subscribe(lddOutputAsgntMode.getList());
			
			// Created here rather than in initFields because it needs this pane and the button
			// bound in makeStaticReferences.
			objAdvancedSetSbr= new BAdvancedSettingsSbr(this);
			System.out.println("Subscriber is " +objAdvancedSetSbr+ "#############" );
			System.out.println("In the startValidations method of cvahu cw ########");
			objAdvancedSetSbr.subscribe(bAdvancedSettings.ctrl);
		
     }
	
	public void load() throws StepContainerException
	{
		super.load();
		// The advanced-settings button is enabled only for the third controller type (index 2),
		// the same type the swap listener treats specially.
		if((lddControllerType.getList().getSelectedIndex() + 1 ) == 3)
        	{
            		bAdvancedSettings.ctrl.setEnabled(true);
        	}
        	else
        	{
            		bAdvancedSettings.ctrl.setEnabled(false);
        	}
		
	}
	public void unload() throws StepContainerException
	{

	}
	
	public void reset() throws Exception
	{

		super.reset();
		// After the base reset, the mode list is refilled from the container's lexicon under the
		// output_assignment_mode key.
		BCvahuContainer.objAXUtil.fillList("output_assignment_mode", BCvahuContainer.lx, 
				                   lddOutputAsgntMode, null);
	}
	
	public void save() throws Exception
	{
		super.save();
		
		// The device's nciIoSelect component is passed to the NV utility before the ordinal writes
		// below.
		BCvahuContainer.objNVUtil.setNV((BLonComponent) device.get("nciIoSelect"));
		
                int[] arrOrdMapTmp1 = new int[8];

		boolean bAdded2 = false;
		int iOffset1 = 0;
		int iOffset2 = 0;

		
        // The DO ordinal map is compacted: entries other than -1 keep their order, and one -1 is
        // appended if any was found. For example, 3, -1, 5 gives 3, 5, -1. The result is indexed
        // by each custom list's selected index.
        for(int i=0;i<BCvahuContainer.ltDO.getList().getItemCount();i++)
        {
			if(BCvahuContainer.arrDOOrdMap[i] == -1)
			{
				iOffset2 = 1;
			}
			else
			{
      			arrOrdMapTmp1[iOffset1++] = BCvahuContainer.arrDOOrdMap[i];	
			}
		}
		if(iOffset2 == 1)
			arrOrdMapTmp1[iOffset1] = -1;

                // The same compaction for the AO map, into a three-slot array.
                int[] arrOrdMapTmp2 = new int[3];
		bAdded2 = false;
		iOffset2 = 0;
		for(int i=0;i<BCvahuContainer.ltAO.getList().getItemCount();i++)
        {
			if(BCvahuContainer.arrAOOrdMap[i] == -1)
			{
				bAdded2 = true;
			}
			else
			{
      			arrOrdMapTmp2[iOffset2++] = BCvahuContainer.arrAOOrdMap[i];	
			}
		}
		if(bAdded2)
			arrOrdMapTmp2[iOffset2] = -1;

		// Outputs 1 to N take DO ordinals, where N is the DO list size. Outputs 6 onward then take
		// AO ordinals, overwriting any slot both loops reach.
		for(int i=0;i< BCvahuContainer.ltDO.getList().getItemCount();i++)
	    {
			BCvahuContainer.objNVUtil.setOrdOfSeletedEnum("DigitalOut" + (i+1),
			arrOrdMapTmp1[lddCustomOut[i].getSelectedIndex()]);
		}

	    for(int i=5;i< BCvahuContainer.ltAO.getList().getItemCount()+5;i++)
	    {
			BCvahuContainer.objNVUtil.setOrdOfSeletedEnum("DigitalOut" + (i+1),
			arrOrdMapTmp2[lddCustomOut[i].getSelectedIndex()]);
		}
                
                /*
                 * the first controller type has no outputs 7 and 8
                 */
                if(lddControllerType.getList().getSelectedIndex() == 0)
		{
			// Writing -1 clears outputs 7 and 8 even if a loop above set them.
			BCvahuContainer.objNVUtil.setOrdOfSeletedEnum("DigitalOut" + (7), -1);
			BCvahuContainer.objNVUtil.setOrdOfSeletedEnum("DigitalOut" + (8), -1);
		}
	}

	//<editor-fold defaultstate="collapsed" desc=" Constructors ">
	/**
	 * Construct a BCvahuCWPane with empty fields.
	 */
	public BCvahuCWPane()
	{
		initFields();
	}
	//</editor-fold>
}
