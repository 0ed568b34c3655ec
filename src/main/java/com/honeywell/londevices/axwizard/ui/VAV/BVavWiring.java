package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.framework.dragdrop.BTextFieldEx;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.util.Lexicon;

//Class which creates ui for selecting the type (default or custom) of output assignemnt(wiring)
public class BVavWiring extends BPaneBase
{
	public static final Type TYPE;
    private static Lexicon lex;
    public static boolean bVisitedOnce;
    
	public BVavWiring()
	{
		initFields();
		System.out.println("BVavWiring constructor");
		lex = getLexicon();
	}

	private final void initFields()
	{
		lblOut = new BLabelEx[8];
		lstOutDefault = new BTextFieldEx[8];
		lstOutNew = new BEnumDropDownEx[8];
		lstDDNew = new BEnumDropDown[8];
		lstOutExisting = new BTextFieldEx[8];
		
		objNewOutSbr = new BNewAssgnmtSbr();
		objAssignTypeSbr = new BAssignTypeSbr();
		sPrevSelArray = new String[8];
		sTmpPrevSelArray = new String[8];
		
		sExistingDOs = new String[8];
		nOrdinals = new int[8];
		tmpDigitalOut = new int[8];
	}
	
	public Type getType()
    {
        return TYPE;
    }
		
	public void makeStaticReferences(BWidget w)
    {
		super.makeStaticReferences(w);
		System.out.println("makeStaticReferences ");
		getGroupReferences(w);
		getTextFieldReferences(w);
		getLabelReferences(w);
		objVavConfig = (BVavConfig)w.get ("vav_config");
    }
	
	private final void getGroupReferences(BWidget w)
    {
		grp_lbl_wiring_default = (BBorderPaneEx)w.get("grp_lbl_wiring_default");
		grp_lbl_wiring_new = (BBorderPaneEx)w.get("grp_lbl_wiring_new");
		grp_lbl_wiring_existing = (BBorderPaneEx)w.get("grp_lbl_wiring_existing");
    }
	
	private final void getLabelReferences(BWidget w)
    {
		for(int i=0;i<8;i++)
			{
			lblOut[i] = (BLabelEx)w.get("lbl_wiring_out"+String.valueOf(i+1));
			}
		
		lblOutAssign = (BLabelEx)w.get("lbl_wiring_out_assign");
    }
	
	private final void getTextFieldReferences(BWidget w)
    {
		for(int i=0;i<8;i++)
			{
			lstOutDefault[i] = (BTextFieldEx)w.get("lst_out_default"+String.valueOf(i+1));
			lstOutNew[i] = (BEnumDropDownEx)w.get("lst_out_new"+String.valueOf(i+1));
			// The inner control is cached, because item rebuilding and ordinal selection go
			// through the BEnumDropDown rather than the wrapper.
			lstDDNew[i] = (BEnumDropDown)lstOutNew[i].ctrl;
			lstOutExisting[i] = (BTextFieldEx)w.get("lst_out_existing"+String.valueOf(i+1));
			}
		
		lstOutAssign = (BEnumDropDownEx)w.get("lst_out_assign");
    }
	
	  public void reset() throws Exception 
	    {
	    	// The parent container is read here because the subscribers use it to fire
	    	// step-modified events.
	    	parent = (BVavContainer)getParentContainer();
			bVisitedOnce = false;
			
			for (int i=0; i<8; i++)
			{
				// Each pending row starts from the saved output. load() then adjusts the pending
				// rows against the current configuration.
				tmpDigitalOut[i]=-1;
				sTmpPrevSelArray[i]="Unused";
				tmpDigitalOut[i]=objVavConfig.g_nDigitalOut[i];
			}
			
	       	super.reset();   	       
	   }
	  public void startValidations()
	    {
	    	super.startValidations();
	    	
	    	for(int i=0;i<8;i++)
	    		{
	    		// Both the popup list and the drop-down itself are subscribed. actionPerformed
	    		// only acts on events whose widget is one of the lists.
	    		objNewOutSbr.subscribe(lstDDNew[i].getList());
	    		objNewOutSbr.subscribe((lstDDNew[i]));
	    		}

	    	objAssignTypeSbr.subscribe(lstOutAssign);
	    	BEnumDropDown DOnew = (BEnumDropDown)lstOutAssign.ctrl;
	    	objAssignTypeSbr.subscribe(DOnew.getList());
	    }
	  
	  public void load() throws StepContainerException 
	  	{
		    super.load();
		    /*
		     * If Model type is 1, the last four rows are not populated;
		     * they are set to unused (-1). Rest of the logic is same 
		     */
		    if(objVavConfig.g_nModelType == 1){
		    	for (int i=4;i<8;i++)
					{
					tmpDigitalOut[i] = -1;
					}
		    }
		    
			for (int i=0;i<8;i++)
				{
					// Rows show lexicon strings for the vav_outputs ordinals. The default and
					// existing columns are display only.
					sPrevSelArray[i] = (BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex,objVavConfig.g_nDigitalOut[i]));
					System.out.println("Digital Out "+(i+1)+sPrevSelArray[i]);
					sExistingDOs[i] = (BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex,objVavConfig.g_nExistingDigitalOut[i]));
					sTmpPrevSelArray[i] = BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex, tmpDigitalOut[i]);
					
					lstOutDefault[i].setText(sPrevSelArray[i]);
					lstOutDefault[i].setEnabled(false);
					
					lstOutExisting[i].setText(sExistingDOs[i]);
					lstOutExisting[i].setEnabled(false);
				}
			
			/* Check whether any unconfiguration of Do's took place (Logic applies to both default & custom) and if so,
			 * reset that pin to unused
			 */
			
			for (int i=0; i<8; i++)
			{
				boolean bUnConfig = true;
				for (int j=0; j<8; j++)
				{
					// Row i counts as unconfigured when its pending string matches none of the
					// eight saved outputs. This happens when a saved output was removed since the
					// pending values were taken in reset().
					if (sTmpPrevSelArray[i] == sPrevSelArray[j])
					{
						bUnConfig = false;
					}
					
				}
				if(bUnConfig)
				{
					System.out.println("In the unconfigure condition");
					// The row is marked unused (-1) so the fill-in pass below can give it a saved
					// output that no other row holds yet.
					tmpDigitalOut[i] = -1;
					sTmpPrevSelArray[i] = BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex, tmpDigitalOut[i]);
				}
			}
			
			/* tmpDigitalOut array shuffling*/
			for(int i=0; i<8; i++)
			{
				// Each unused row gets the first saved output, scanning rows 0-7, that is not
				// already pending. For example, pending {3,-1,...} with saved {3,5,...} turns row
				// 1 into 5. If every saved output is already placed, the row stays -1.
				if(tmpDigitalOut[i] == -1)
				{
					for(int j=0; j<8; j++)
					{
						if(objVavConfig.g_nDigitalOut[j] != -1)
						{
							if(!IsDOAlreadyPresent(objVavConfig.g_nDigitalOut[j]))
							{
								System.out.println("Tmp, Digital"+tmpDigitalOut[i]+i+objVavConfig.g_nDigitalOut[j]+j);
								tmpDigitalOut[i] = objVavConfig.g_nDigitalOut[j];
								sTmpPrevSelArray[i] = BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex, tmpDigitalOut[i]);
								break;
							}
						}
					}
										
				}
				System.out.println("Tmp after unconfigure check is "+sTmpPrevSelArray[i]);
			}
			
			for (int i=0;i<8;i++)
			{
				// built the drop down list again..
				// so that already selected DOs are not selectable for other drop downs
				lstDDNew[i].removeAllItems();
				// Every drop-down gets the same set of choices, the distinct pending strings. The
				// findStr check skips a string already added, so each value appears only once even
				// if two rows hold it.
				for(int j=0;j<8;j++)
				{	
					if (BVavContainer.g_AXUtil.findStr(lstDDNew[i].getList(), sTmpPrevSelArray[j]) < 0)
					{
						lstDDNew[i].addItem(sTmpPrevSelArray[j], tmpDigitalOut[j]);
					}
				}
				
				System.out.println("TmpDigitalOut"+tmpDigitalOut[i]+"String"+sTmpPrevSelArray[i]);
				
				// Selection is by ordinal, so the ordinal paired with each string in addItem must
				// stay in step with tmpDigitalOut.
				lstDDNew[i].setSelectedOrdinalOfList(tmpDigitalOut[i]);
			}
			
			/*
			 * If model type is 1 and only 4 pins are configured,
			 * "UnusedDO" is removed from the first four drop downs
			 */
			String str="UnusedDO";
			// With model type 1 and four pins, all four visible rows must carry a real output, so
			// the UnusedDO choice is taken out of them.
			if((objVavConfig.g_nModelType == 1)
					&&(objVavConfig.g_nCfgNumOfPins == 4)){
				for(int i=0; i<4; i++){
					if((BVavContainer.g_AXUtil.findStr(lstDDNew[i].getList(),str)) >=0)
					{
						System.out.println("UnusedDO is present");
						int strindex = lstDDNew[i].getList().indexOfItem(str);
						System.out.println("UnusedDO is present at index"+strindex);
						lstDDNew[i].removeItem(strindex);
					}
				}
			}
			
			/*
			 * Disable last four rows in combo list for model type 1,
			 * enable in case of other Model Type.
			 */	
			boolean flag=true;
			
			if(objVavConfig.g_nModelType == 1){  
				flag=false;
			}
			
			// This sets a first enabled state for rows 4-7. EnableDisableCtrls below sets the
			// enabled state of all eight rows again, so its result is the one that stays.
			for(int i=4;i<8;i++){
				lstDDNew[i].setEnabled(flag);
			}
			
			
			
			// This runs after the lists above are filled, because in default mode it rebuilds them
			// again from the same pending arrays.
			EnableDisableCtrls();///To ensure appropriate items are enabled in the drop down for the custom wiring
			// saveOutputs does nothing until this flag is set, so outputs from a step that was
			// never loaded are not written back.
			bVisitedOnce=true;//to ensure save is done once create step visited
		}

	  /* Checks if DO is already present in temp array*/
		private final boolean IsDOAlreadyPresent(int tmpDO)
		{
			for (int i=0 ;i<8; i++)
			{
				if(tmpDigitalOut[i] == tmpDO)
					return true;
			}
			return false;
		}
		
	  /*Saves the ordinal values of the drop down list selection based on the type of assignment (default or custom) into an array.
	   * */
	  public void saveOutputs()
		{
		  // If the step was never loaded, the saved outputs are left as they are.
		  if(!bVisitedOnce) {
				System.out.println("Not visited once also...");
				return;
			}
		  int enCfgType = 0;
		  int tmpDO;
		  enCfgType = ((BEnumDropDown)lstOutAssign.ctrl).getSelectedOrdinalFromList();
			
			for (int i=0;i<8;i++)
			{
				// In default mode (ordinal 0) all eight selections are stored, whether or not
				// their rows are enabled.
				if(enCfgType == 0) //when the assignment type selected is default, the drop down ordinal vaue is saved in the objVavconfig array
				{
					tmpDO = 0;
					tmpDO = lstDDNew[i].getSelectedOrdinalFromList();
					objVavConfig.g_nDigitalOut[i] = tmpDO;	
					System.out.println("In the save outputs Default Type-"+objVavConfig.g_nDigitalOut[i]);
				}
				else
				{	//when the assignment type selected is custom, the drop down ordinal vaue is saved in the objVavconfig array only if the drop down is enabled
					tmpDO = 0;
					// In custom mode a disabled row, such as rows 4-7 on model type 1, is stored
					// as unused (-1).
					if(lstDDNew[i].isEnabled())
					{
						tmpDO = lstDDNew[i].getSelectedOrdinalFromList();						
					}
					else
					{
						tmpDO = -1;
					}
					objVavConfig.g_nDigitalOut[i] = tmpDO;
					System.out.println("In the save outputs Custom Type-"+objVavConfig.g_nDigitalOut[i]);	
				}
			}		
		}
	  
	  /* This functions contains the logic to enable/disable the drop down based on the type of assignment (default or custom) selected in the
	   * assignment via the tiny drop down*/
	  private final void EnableDisableCtrls()
	  {
		  
		  BEnumDropDown cfgOutAssignDD = (BEnumDropDown) lstOutAssign.ctrl;		  
		  int nEnumOrdinal = cfgOutAssignDD.getSelectedOrdinalFromList();			  
		  boolean isenabled=false;
		   	
		  // In default mode the lists are rebuilt and the first four rows stay disabled, so only
		  // custom mode lets the user change them.
		  if(nEnumOrdinal != 1)//ordinal 1 is custom; anything else means default
			  
		  {
			  for (int i=0;i<8;i++)
				{
					// built the drop down list again..
					// so that already selected DOs are not selectable for other drop downs
					lstDDNew[i].removeAllItems();
					for(int j=0;j<8;j++)
					{	
						if (BVavContainer.g_AXUtil.findStr(lstDDNew[i].getList(), sTmpPrevSelArray[j]) < 0)
						{
							lstDDNew[i].addItem(sTmpPrevSelArray[j], tmpDigitalOut[j]);
						}
					}
					
					System.out.println("TmpDigitalOut"+tmpDigitalOut[i]+"String"+sTmpPrevSelArray[i]);
					
					lstDDNew[i].setSelectedOrdinalOfList(tmpDigitalOut[i]);
				}
			  String str="UnusedDO";
			  /*
			   * If model type is 1 and only 4 pins are configured,
			   * "UnusedDO" is removed from the first four drop downs
			   * */
			  if((objVavConfig.g_nModelType == 1)
						&&(objVavConfig.g_nCfgNumOfPins == 4))
				  {
				  
				  for (int i=0;i<4;i++)
					{
						if((BVavContainer.g_AXUtil.findStr(lstDDNew[i].getList(),str)) >=0)
						{
							System.out.println("UnusedDO is present");
							int strindex = lstDDNew[i].getList().indexOfItem(str);
							System.out.println("UnusedDO is present at index"+strindex);
							lstDDNew[i].removeItem(strindex);
						}
					}

				  }
			  
		  }
		  else //others
		  {
			  isenabled=true;
		  }
		  
		  	// The first four rows are editable only when the assignment type is custom.
		  	for(int j=0;j<4;j++)
		  	{
		  		lstDDNew[j].setEnabled(isenabled);
		  	}
		  /*
			 * Disable last four rows in combo list for model type 1,
			 * enable in case of other Model Type.
			 */	
		  	if(objVavConfig.g_nModelType == 1){
		  		for(int j=4;j<8;j++)
		  		{
		  			lstDDNew[j].setEnabled(false);
		  		}
		  	}
		  	else{
		  		
		  		for(int j=4;j<8;j++)
		  		{
		  			lstDDNew[j].setEnabled(isenabled);
		  		}
		  	}
	  }

	  //Action handler event for new assignment drop down list
	  class BNewAssgnmtSbr extends  BAXSubscriber
		{
			public void reset(BPaneEvents eventType)
			{
			}
			public void actionPerformed(BWidgetEvent arg0)
			{		
				//When one of the drop down has selection changed event, the selection is swapped with the drop down holding the same value
				System.out.println("In the actionperformed of new assignment");				
				BList list = null;
				int indx = -1;
				String strNew=null;
				String strold=null;
				int ithList1=-1;
				//Count of number of custom outputs that needs to be dealt with
				int listCount=8;
				
				// Only the visible rows are searched, so for model type 1 a change or swap never
				// involves rows 4-7.
				if(objVavConfig.g_nModelType == 1) 
					{
						listCount = 4;//For model type 1, only the first four drop downs are changed
					}
				
				for(int i=0;i<listCount;i++){ //search in all the list, through the custom output count to determine which drop down had selection change action performed
					list = ((BEnumDropDown)lstOutNew[i].ctrl).getList();
					if(arg0.getWidget() == list){
						System.out.println("List in action is "+i);
						ithList1=i;	
						strNew = (list.getSelectedItem().toString());
						// Choosing the value the row already holds does nothing.
						if(sTmpPrevSelArray[ithList1] == strNew){ //if the new selected drop down is same as the previous, do not take any action
							return;
						}
						else
						{
							indx = list.getSelectedIndex();
							System.out.println("Selected string is "+strNew+"Selected Index is "+indx);
							indx = ithList1;
							break;
						}						
						}
					}
				if(ithList1 < 0){
					return;
				}
				// This finds the other row that currently shows the newly chosen string. The two
				// rows then swap values, so no output ends up assigned twice.
				for(int i=0;i<listCount;i++){
					list = ((BEnumDropDown) lstOutNew[i].ctrl).getList();
					if(i!= ithList1){
						strold = (list.getSelectedItem().toString());
						
						if(strold == strNew ){	
							System.out.println("Old and new selections are "+strold+strNew);
							indx = i;
						}						
					}
				}
				// The other row takes this row's old string, and this row takes the new one. Each
				// tmpDigitalOut entry is then read back from its list so ordinal and string stay
				// paired.
				sTmpPrevSelArray[indx]=sTmpPrevSelArray[ithList1];
				System.out.println("Index"+indx+sTmpPrevSelArray[indx]);
				sTmpPrevSelArray[ithList1]=strNew;
				System.out.println("Index"+ithList1+sTmpPrevSelArray[ithList1]);
				
				((BEnumDropDown)lstOutNew[indx].ctrl).getList().setSelectedItem(sTmpPrevSelArray[indx]);
				tmpDigitalOut[indx]= ((BEnumDropDown)lstOutNew[indx].ctrl).getSelectedOrdinalFromList();
				
				((BEnumDropDown)lstOutNew[ithList1].ctrl).getList().setSelectedItem(sTmpPrevSelArray[ithList1]);
				tmpDigitalOut[ithList1]= ((BEnumDropDown)lstOutNew[ithList1].ctrl).getSelectedOrdinalFromList();
				
				for(int t=0;t<listCount;t++)
		  			{
					System.out.println("sPrevSelArray"+t+tmpDigitalOut[t]);
		  			}

				// This marks the wiring diagram step as modified so it is rebuilt from the new
				// assignment.
				int[] AssgnmtStepIDs=new int[1];	
				AssgnmtStepIDs[0]=parent.getStep("vav_wiring_diagram").getStepId();
				BStepModifiedEvent event =new BStepModifiedEvent(AssgnmtStepIDs);
				parent.getStep(BVavWiring.this.getPaneName()).fireStepModified(event);
			}
		}
	  /*Action handler for input assignment drop down (default or custom)
	   */
	  class BAssignTypeSbr extends BAXSubscriber
		{			
			public void reset(BPaneEvents eventType)
			{
				System.out.println("In the reset of   BAssignTypeSbr");				
				// This refills the assignment-type list from the vav_op_assign_type lexicon
				// entries, with ordinal 0 (default) selected.
				BVavContainer.g_AXUtil.fillList("vav_op_assign_type", BVavContainer.lex , (BListDropDown)lstOutAssign.ctrl, 0);
			}

			@Override
			public void actionPerformed(BWidgetEvent arg0) {
				BEnumDropDown cfgOutAssignDD = (BEnumDropDown) lstOutAssign.ctrl;			  
				int nEnumOrdinal = cfgOutAssignDD.getSelectedOrdinalFromList();	
				// Going back to default throws away any custom swaps. The pending arrays are
				// reloaded from the saved outputs, and then the controls are rebuilt.
				if(nEnumOrdinal != 1)//anything other than custom
					{
					for (int i=0;i<8;i++)
					{
						tmpDigitalOut[i]=objVavConfig.g_nDigitalOut[i];//restores the original wiring into the temp arrays
						sTmpPrevSelArray[i]= BVavContainer.g_AXUtil.getStringForOrdinal("vav_outputs", BVavContainer.lex,tmpDigitalOut[i]);
					}
					
					}
				EnableDisableCtrls();
			}			
		}

    
	/**
	 * When isarray is false, the named class is loaded and its component type is returned. So the
	 * array name "[L...BVavWiring;" yields BVavWiring.class.
	 */
	static Class loadClass(String name, boolean isarray)
	  {
	    try
	    {
	      Class result = Class.forName(name);
	      if (!isarray)
	        result = result.getComponentType();
	      return result;
	    } catch (ClassNotFoundException e) {
	      String err = e.getMessage();
	      throw new NoClassDefFoundError(err);
	    } 
	 }
	static Class bVavWiringClass;
	BLabelEx lblOut[]; 
	BLabelEx lblOutAssign;
	BTextFieldEx lstOutDefault[]; 
	BEnumDropDownEx lstOutNew[]; 
	BEnumDropDown   lstDDNew[];
	BTextFieldEx lstOutExisting[]; 
	BEnumDropDownEx lstOutAssign;
	BBorderPaneEx grp_lbl_wiring_default;
	BBorderPaneEx grp_lbl_wiring_new;
	BBorderPaneEx grp_lbl_wiring_existing;
	BNewAssgnmtSbr objNewOutSbr;
	BAssignTypeSbr objAssignTypeSbr;
	
	String sPrevSelArray[];
	String sTmpPrevSelArray[];
	String sExistingDOs[];
	int nOrdinals[];
	
	int tmpDigitalOut[];
	
	BVavConfig objVavConfig;
	BVavContainer parent;
	
	static 
	   {
		 bVisitedOnce=false;
		 Class class$ ;
	     // The class is looked up once and cached in bVavWiringClass before its Type is
	     // registered.
	     if ((class$ = bVavWiringClass) == null) {
	       class$ = (bVavWiringClass = 
	         loadClass("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavWiring;", 
	         false));
	     }
	     TYPE = Sys.loadType(class$);
	   }
}
