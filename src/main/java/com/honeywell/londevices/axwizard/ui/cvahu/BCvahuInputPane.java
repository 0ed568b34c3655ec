package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BCvahuInputPane extends BPaneBase
{
  /**
   * Each ...Ex wrapper is looked up by widget name, and its inner control (the ctrl field) is
   * cached in the matching plain drop-down field below.
   */
  BListDropDownEx          lddeSpaceTemp,
                           lddeWallMod;
  
  /**
   * Arrays are allocated by initFields in the constructor: four digital inputs, two resistive and
   * two voltage inputs; makeStaticReferences fills them.
   */
  BEnumDropDownEx []       eddeDI;
  BEnumDropDownEx []       lddeRI,
                           lddeVI;
  BListDropDown            lddSpaceTemp,
                           lddWallMod;
  BEnumDropDown []         eddDI,
                           lddRI,
                           lddVI;
  
  /**
   * One subscriber per drop-down; each remembers its array index and the last accepted ordinal so
   * a rejected duplicate can be undone.
   */
  BDISubscriber []          objDISubscriber; 
  BRISubscriber []          objRISubscriber; 
  BVISubscriber []          objVISubscriber;
  BWallModSubscriber        objWallModSubscriber;
  BSpaceTempSubscriber      objSpaceTempSubscriber;
  
  BListDropDown            lddControllerType;
  BListDropDownEx          lddeControllerType;
  
  BCvahuEquipControlPane     objCvahuEquipControlPane;
  BCvahuMiscParameterPane    objCvahuMiscParameterPane;
  BCvahuZoneOptionPane       objCvahuZoneOptionPane;
  BCvahuEconParameterPane               objCvahuEconParameterPane;
  
  /**
   * Null until startValidations runs.
   */
  BCvahuContainer          parent;
  public  Type getType(){return TYPE;}
  public  static final Type TYPE = Sys.loadType(BCvahuInputPane.class); 
  
  /**
   * The constructor must have allocated the arrays already, because the indexed assignments below
   * would otherwise fail. The wall module list is disabled here because BWallModSubscriber.load
   * chooses its value rather than the user.
   */
  public void makeStaticReferences(BWidget par)
  {
    int i;
    super.makeStaticReferences(par);
    lddeSpaceTemp        =  (BListDropDownEx)par.get("ldde_space_temp");
    lddSpaceTemp         =  (BListDropDown)lddeSpaceTemp.ctrl;
    
    lddeWallMod          =  (BListDropDownEx)par.get("ldde_wall_module");
    lddWallMod           =  (BListDropDown)lddeWallMod.ctrl;
    lddWallMod.setEnabled(false);
    
    // i runs 1..4 so widget names edde_di1..edde_di4 map to array slots 0..3.
    for(i=1;i<5;i++)
    {
      eddeDI[i-1]           =  (BEnumDropDownEx)par.get("edde_di"+i);
      eddDI[i-1]            =  (BEnumDropDown)eddeDI[i-1].ctrl;
      objDISubscriber[i-1]  =  new BDISubscriber(i-1);     
      objDISubscriber[i-1].subscribe(eddDI[i-1].getList());
    }
    
    for(i=1;i<3;i++)
    {
      lddeRI[i-1]            =  (BEnumDropDownEx)par.get("ldde_ai"+i);
      lddRI[i-1]             =  (BEnumDropDown)lddeRI[i-1].ctrl;
      objRISubscriber[i-1]   =  new BRISubscriber(i-1);   
      objRISubscriber[i-1].subscribe(lddRI[i-1].getList());
    }
    
    // voltage inputs are the analog inputs 3 and 4
    for(i=1;i<3;i++)
    {
      // The offset of 2 maps i=1 to ldde_ai3 in lddVI[0] and i=2 to ldde_ai4 in lddVI[1].
      lddeVI[i-1]            =  (BEnumDropDownEx)par.get("ldde_ai"+(i+2));
      lddVI[i-1]             =  (BEnumDropDown)lddeVI[i-1].ctrl;
      objVISubscriber[i-1]   =  new BVISubscriber(i-1);   
      objVISubscriber[i-1].subscribe(lddVI[i-1].getList());
    }
    
    // The wall module subscriber is not attached here; startValidations attaches it to the wrapper
    // widget instead.
    objSpaceTempSubscriber.subscribe(lddSpaceTemp.getList());
    
    lddeControllerType  =  (BListDropDownEx)par.get("ldde_controller_type");
    lddControllerType   =  (BListDropDown)lddeControllerType.ctrl;
    
    // Sibling panes whose controls the listeners refresh after an input changes.
    objCvahuEquipControlPane       =    (BCvahuEquipControlPane)par.get("cvahu_equip_control_pane");
    objCvahuMiscParameterPane      =    (BCvahuMiscParameterPane)par.get("cvahu_miscellaneous_parameter_pane");
    objCvahuZoneOptionPane         =    (BCvahuZoneOptionPane)par.get("cvahu_zone_option_parameter_pane");
    objCvahuEconParameterPane      =    (BCvahuEconParameterPane)par.get("cvahu_econ_parameter_pane");
    
  }
  
  public void startValidations()
  {
    super.startValidations();
    parent = (BCvahuContainer)getParentContainer();
    // Attached to the wrapper rather than its list, so it receives pane events through load()
    // rather than list actions.
    objWallModSubscriber.subscribe(lddeWallMod);
  }
  
  public void reset() throws Exception
  { 
    super.reset();  
    
    // The wall module list is filled through objAXUtil, not from the NV. setNV points objNVUtil at
    // nciIoSelect before the field-named fillList calls. The digital input lists are not filled
    // here; resetDIs does that.
    parent.objAXUtil.fillList("wall_module",parent.lx,lddWallMod,null);
    parent.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));
    parent.objNVUtil.fillList("SpaceSensorType",parent.lx,lddSpaceTemp);
    parent.objNVUtil.fillList("ResistiveAI1",parent.lx,lddRI[0]);
    parent.objNVUtil.fillList("ResistiveAI2",parent.lx,lddRI[1]);
    parent.objNVUtil.fillList("VoltageAI3",parent.lx,lddVI[0]);
    parent.objNVUtil.fillList("VoltageAI4",parent.lx,lddVI[1]);
  }
  
  public void save() throws Exception
  {
    super.save();
    
    // setNV must run before the setSeleted* calls because they name fields rather than components.
    parent.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));
    
    parent.objNVUtil.setSeletedEnum("SpaceSensorType",lddSpaceTemp);
    
    // Digital inputs are stored by selected ordinal, whereas the other inputs pass their whole
    // drop-down to setSeletedEnum.
    for(int i=1;i<5;i++)
      parent.objNVUtil.setOrdOfSeletedEnum("DigitalIn"+i,eddDI[i-1].getSelectedOrdinalFromList());
    
    parent.objNVUtil.setSeletedEnum("ResistiveAI1",lddRI[0]);
    parent.objNVUtil.setSeletedEnum("ResistiveAI2",lddRI[1]);
    parent.objNVUtil.setSeletedEnum("VoltageAI3",lddVI[0]);
    parent.objNVUtil.setSeletedEnum("VoltageAI4",lddVI[1]);  
  }
  
  public void unload() throws StepContainerException
  {
  }
  
  /**
   * Refills each digital input list while keeping the user's choice, unless parent.bFirstTime is
   * set. A drop-down left with no selection (-1) after the refill is disabled. The controller-type
   * trim runs last, after selections were restored.
   */
  public void resetDIs()
  {
    parent.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));

    for(int i=1;i<5;i++)
    {
      // -1 means no selection; on the first pass nothing is restored.
      int iSelOrd = -1;
      
      if(!parent.bFirstTime)
        iSelOrd = eddDI[i-1].getSelectedOrdinalFromList();
      
      parent.objNVUtil.fillList("DigitalIn"+i,parent.lx,eddDI[i-1]);
      
      if(!parent.bFirstTime)
        eddDI[i-1].setSelectedOrdinalOfList(iSelOrd);
      
      if(eddDI[i-1].getSelectedOrdinalFromList() == -1)
        eddDI[i-1].setEnabled(false);
    }
    
    // the first two controller types do not support this item
    switch(lddControllerType.getSelectedIndex())
    {
      case 0:   
      // Case 0 falls through to case 1, so both controller types lose list item 13 in all four
      // digital inputs.
      case 1:   for(int i=1;i<5;i++)
                {
                  eddDI[i-1].removeListItem(13);
                }

    }
  }
  
  /**
   * Same refill-and-restore pattern as resetDIs for the two resistive inputs, using fields
   * ResistiveAI1 and ResistiveAI2 and removing item 5 for controller types 0 and 1.
   */
  public void resetRIs()
  {
    parent.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));

    for(int i=1;i<3;i++)
    {
      int iSelOrd = -1;
      
      if(!parent.bFirstTime)
        iSelOrd = lddRI[i-1].getSelectedOrdinalFromList();
      
      parent.objNVUtil.fillList("ResistiveAI"+i,parent.lx,lddRI[i-1]);
      
      if(!parent.bFirstTime)
        lddRI[i-1].setSelectedOrdinalOfList(iSelOrd);
      
      if(lddRI[i-1].getSelectedOrdinalFromList() == -1)
        lddRI[i-1].setEnabled(false);
    }

    switch(lddControllerType.getSelectedIndex())
    {
      case 0:   
      case 1:   for(int i=1;i<3;i++)
                {
                  lddRI[i-1].removeListItem(5);
                }

    }

  }

  /**
   * Same pattern for the voltage inputs; the field names use i+2, so slot 0 reads VoltageAI3 and
   * slot 1 reads VoltageAI4.
   */
  public void resetVIs()
  {
    parent.objNVUtil.setNV((BLonComponent)device.get("nciIoSelect"));

    for(int i=1;i<3;i++)
    {
      int iSelOrd = -1;
      
      if(!parent.bFirstTime)
        iSelOrd = lddVI[i-1].getSelectedOrdinalFromList();
      
      parent.objNVUtil.fillList("VoltageAI"+(i+2),parent.lx,lddVI[i-1]);
      
      if(!parent.bFirstTime)
        lddVI[i-1].setSelectedOrdinalOfList(iSelOrd);
      
      if(lddVI[i-1].getSelectedOrdinalFromList() == -1)
        lddVI[i-1].setEnabled(false);
    }

    switch(lddControllerType.getSelectedIndex())
    {
      case 0:   
      case 1:   for(int i=1;i<3;i++)
                {
                  // Item 9 is removed before item 10 from the same list, so the order of these two
                  // calls matters.
                  lddVI[i-1].removeListItem(9);
                  lddVI[i-1].removeListItem(10);
                }

    }
  }
  
  /**
   * Enforces a fill-in-order rule: a digital input stays enabled only while every earlier one has
   * a selection. Example: DI1 set and DI2 cleared to -1 clears and disables DI3 and DI4.
   * Controller type 0 further limits use to DI1 and DI2.
   */
  public  void enableDisableDIs()
  {
    for(int i=1;i<5;i++)
      eddDI[i-1].setEnabled(true);
    
    if(eddDI[0].getSelectedOrdinalFromList() == -1)
    {
      eddDI[1].setSelectedOrdinalOfList(-1);
      eddDI[2].setSelectedOrdinalOfList(-1);
      eddDI[3].setSelectedOrdinalOfList(-1);
      eddDI[1].setEnabled(false);
      eddDI[2].setEnabled(false);
      eddDI[3].setEnabled(false);
    }
    
    if(eddDI[1].getSelectedOrdinalFromList() == -1)  
    {
      eddDI[2].setSelectedOrdinalOfList(-1);
      eddDI[3].setSelectedOrdinalOfList(-1);
      eddDI[2].setEnabled(false);
      eddDI[3].setEnabled(false);
    }
    
    if(eddDI[2].getSelectedOrdinalFromList() == -1)
    {
      eddDI[3].setSelectedOrdinalOfList(-1);
      eddDI[3].setEnabled(false);
    }
    
    if(lddControllerType.getSelectedIndex() == 0)
    {
      eddDI[2].setSelectedOrdinalOfList(-1);
      eddDI[3].setSelectedOrdinalOfList(-1);
      eddDI[2].setEnabled(false);
      eddDI[3].setEnabled(false);
    }     
    
  }
  
  /**
   * Treats the last list item specially. If VI1 is on it, VI2 is forced onto its own last item and
   * disabled. Controller type 0 forces and disables both.
   */
  public void enableDisableVIs()
  {
     lddVI[0].setEnabled(true);
     lddVI[1].setEnabled(true);

     if(lddVI[0].getSelectedIndex() == lddVI[0].getList().getItemCount()-1)
     { 
       lddVI[1].getList().setSelectedIndex(lddVI[1].getList().getItemCount()-1); 
       lddVI[1].setEnabled(false);
     }
     
     if(lddControllerType.getSelectedIndex() == 0)
     {
       lddVI[0].getList().setSelectedIndex(lddVI[0].getList().getItemCount()-1);
       lddVI[1].getList().setSelectedIndex(lddVI[1].getList().getItemCount()-1); 
       lddVI[0].setEnabled(false);
       lddVI[1].setEnabled(false);
     }
  }
  
  /**
   * Like enableDisableVIs, but controller type 0 forces and disables only the second resistive
   * input, leaving the first editable.
   */
  public void enableDisableRIs()
  {
    
     lddRI[0].setEnabled(true);
     lddRI[1].setEnabled(true);
     
     if(lddRI[0].getSelectedIndex() == lddRI[0].getList().getItemCount()-1) 
     {
       lddRI[1].getList().setSelectedIndex(lddRI[1].getList().getItemCount()-1); 
       lddRI[1].setEnabled(false);
     }
     
     if(lddControllerType.getSelectedIndex() == 0)
     {
       lddRI[1].getList().setSelectedIndex(lddRI[1].getList().getItemCount()-1);
       lddRI[1].setEnabled(false);
     }
  }
  
  // Rejects a selection already used by another drop down (the last list item is exempt)
  // and restores the previous ordinal in that case.
  public boolean verifySelection(BListDropDown [] arrDD,int r_iCurIndex,int prev_sel_ord,String sMsgPrefix)
  {
    // The comparison uses list indexes, not ordinals, so it assumes every drop-down in the array
    // shares the same list layout.
    int iCurListID = arrDD[r_iCurIndex].getList().getSelectedIndex();
    
    // Example: with 6 items, index 5 may be chosen in any number of drop-downs without a duplicate
    // error.
    if(iCurListID == arrDD[r_iCurIndex].getList().getItemCount()-1)
      return true;
    
    for(int i=0;i<arrDD.length;i++)
    {
      if(i == r_iCurIndex)
        continue;
      
      // Example: DI1 holds index 2 and the user picks index 2 in DI3; DI3 is then reset to
      // prev_sel_ord, which is -1 (no selection) until a choice has been accepted.
      if( arrDD[i].getList().getSelectedIndex() == iCurListID)
      {
        parent.showLxMessage(sMsgPrefix);
        
        ((BEnumDropDown)arrDD[r_iCurIndex]).setSelectedOrdinalOfList(prev_sel_ord);
        
        return false;
        
      }  
    }
    
    return true;
  }

  /**
   * Called only from the constructor so the arrays and subscribers exist before
   * makeStaticReferences runs.
   */
  private final void initFields() 
  {
     
    eddeDI = new BEnumDropDownEx[4];
    lddeRI = new BEnumDropDownEx[2];
    lddeVI = new BEnumDropDownEx[2];
    
    eddDI = new BEnumDropDown[4];
    lddRI = new BEnumDropDown[2];
    lddVI = new BEnumDropDown[2];
    
    objDISubscriber = new BDISubscriber[4]; 
    objRISubscriber = new BRISubscriber[2]; 
    objVISubscriber = new BVISubscriber[2];  
    objWallModSubscriber = new BWallModSubscriber();
    objSpaceTempSubscriber = new BSpaceTempSubscriber();
    
  }
  
  public BCvahuInputPane() { initFields(); } 
  
  class BDISubscriber extends BAXSubscriber
  {  
    int iIndex;
    public int prevSelOrd=-1;
    
     public BDISubscriber(int index)
     {
      iIndex = index;
     }
       
     /**
      * prevSelOrd is updated only when the choice is accepted, so a rejected pick restores the
      * last accepted one. The cascade then runs, the equipment control pane is refreshed, and the
      * equipment control and wiring diagram steps are marked modified.
      */
     public void actionPerformed(BWidgetEvent e)
     {
       if(verifySelection(eddDI,iIndex,prevSelOrd,"IDS_NO_DUPLICATE_DIGITAL_INS"))
         prevSelOrd = eddDI[iIndex].getSelectedOrdinalFromList();
       
       enableDisableDIs();       
       
       objCvahuEquipControlPane.enableDisableControls();
    
       int[]stepIdList = new int[2];
       stepIdList[0] =  parent.getStep("cvahu_equip_control_pane").getStepId(); 
       stepIdList[1] =  parent.getStep("cvahu_wiring_diagram_pane").getStepId(); 
       
       parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIdList));
       
       
     }     
  }

  class BRISubscriber extends BAXSubscriber
  {  
     int iIndex;
     public int prevSelOrd=-1;
    
     public BRISubscriber(int index)
     {
      iIndex = index;
     }
       
     /**
      * Like the digital handler, but it also refreshes the miscellaneous parameter pane and adds
      * its step to the modified list.
      */
     public void actionPerformed(BWidgetEvent e)
     {
       if(verifySelection(lddRI,iIndex,prevSelOrd,"IDS_NO_DUPLICATE_ANALOG_RES_INS"))
         prevSelOrd = lddRI[iIndex].getSelectedOrdinalFromList();
       
        enableDisableRIs();
        objCvahuEquipControlPane.enableDisableControls();
        objCvahuMiscParameterPane.enableDisableControls();
        
       int[]stepIdList = new int[3];
       stepIdList[0] =  parent.getStep("cvahu_equip_control_pane").getStepId(); 
       stepIdList[1] =  parent.getStep("cvahu_wiring_diagram_pane").getStepId(); 
       stepIdList[2] =  parent.getStep("cvahu_miscellaneous_parameter_pane").getStepId(); 
       
       parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIdList));
         
     }
       
  }  
  
  class BVISubscriber extends BAXSubscriber
  {  
   
    int iIndex;
    public int prevSelOrd=-1;
       
    public BVISubscriber(int  index)
    {
       iIndex = index;
     }
       
     /**
      * Same flow as the resistive handler, applied to the voltage inputs.
      */
     public void actionPerformed(BWidgetEvent e)
     {
      if(verifySelection(lddVI,iIndex,prevSelOrd,"IDS_NO_DUPLICATE_ANALOG_VOL_INS"))
        prevSelOrd = lddVI[iIndex].getSelectedOrdinalFromList();
      
       enableDisableVIs();
       objCvahuEquipControlPane.enableDisableControls();
       objCvahuMiscParameterPane.enableDisableControls();
       
       int[]stepIdList = new int[3];
       stepIdList[0] =  parent.getStep("cvahu_equip_control_pane").getStepId(); 
       stepIdList[1] =  parent.getStep("cvahu_wiring_diagram_pane").getStepId(); 
       stepIdList[2] =  parent.getStep("cvahu_miscellaneous_parameter_pane").getStepId(); 
       
       parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIdList));
        
     }
       
  }
  
  class  BSpaceTempSubscriber extends BAXSubscriber
  {
    /**
     * A space sensor change only marks the wiring diagram step modified; no other pane is
     * refreshed.
     */
    public void actionPerformed(BWidgetEvent e) 
    {
      int[] stepIdList = new int[1];
      stepIdList[0] =  parent.getStep("cvahu_wiring_diagram_pane").getStepId(); 
      parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIdList));
    }  
  }
  
  
  class BWallModSubscriber extends BAXSubscriber
  {
    // Picks the wall module from the wall module usage and the override type.
    public void load( BPaneEvents e)
    {
      System.out.println("comming in load of wallModule.....");
      // Index 0 of the override type list selects the odd wall module entries below; any other
      // index selects the even ones.
      int equip_over = objCvahuMiscParameterPane.eddOverrideType.getList().getSelectedIndex();
      int space_sensor_selection=0;
      // Selection table: use index 0 with override 0 selects item 1, with other overrides item 3;
      // any other use index selects item 0 or 2 respectively.
      boolean zone_temp_option = (objCvahuZoneOptionPane.lddUseWallMod.getList().getSelectedIndex() == 0)?true:false;
      
      if(zone_temp_option)
      {
        if(equip_over==0)
        {
          lddWallMod.getList().setSelectedIndex(1);
        }
        else
        {
          lddWallMod.getList().setSelectedIndex(3);
          System.out.println("comming in load of wallModule.....12");
        }
      }
      else
      {
        System.out.println("comming in load of wallModule.....2");
        if(equip_over==0)
          lddWallMod.getList().setSelectedIndex(0);
        else
          lddWallMod.getList().setSelectedIndex(2);
      }  
    }  
  }
  
}
