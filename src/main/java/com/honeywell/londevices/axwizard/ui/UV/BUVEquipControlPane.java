/*
 * Presents and edits a unit vent controller's equipment-control settings in a wizard step: four
 * enumerated choices and two numeric values. The constructor builds labels, drop-downs and float
 * fields, and lays them out in displayWidget. reset() fills the controls from the device's
 * "Config" and "Aux1SetPt" configuration parameters through BNVUtil. load() enables or disables
 * controls from selections on the parent view's input and output panes, unload() validates, and
 * saveIt() writes the choices back. The enabled state set by load() decides which numeric values
 * validatePage() checks and saveIt() writes, and reset() disables the filter setpoint field, so
 * load() must run after reset() to restore it.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

public class BUVEquipControlPane extends BPane {
    /**
     * Niagara type handle, registered in the static block below and returned by getType().
     */
    public static final Type TYPE;
  
  private static final int nFilterPressIndex=6;
  private static final int nDischargeTempPt3000Index=2;
  private static final int nDischargeTemp20KntcIndex=6;
  private static final int nHeatCoolFloatingIndex=4;
  private static final int nHeatCoolPwmIndex=3;
  private static final int nProofOfAirFlowIndex=2;
  
  BLabel blblCascadeCtrl;
  BLabel blblFanControl;
  BLabel blblFanRunHeat;
  BLabel blblFanRunCool;
  BLabel blblFanHeat;
  BLabel blblSmokeCtrl;
  BLabel blblFanFailTime;
  BLabel blblFilterSetpt;
  
  /**
   * Unit captions beside the two numeric fields; they start as fixed text and reset() replaces
   * them with the unit reported for the current unit conversion.
   */
  BLabel blblFanFailTimeUnit;
  BLabel blblFilterSetptUnit;
   
   /**
    * Each list position maps to an enum ordinal through that enum's range; reset() fills the lists
    * and saveIt() converts positions back to ordinals.
    */
   BListDropDown blstCascadeDropDown;
   BListDropDown blstFanControlDropDown;
   BListDropDown blstFanHeatingDropDown;
   BListDropDown blstSmokeCtrlDropDown;
   /**
    * Whether each numeric field is enabled, as set by load(), decides whether validatePage()
    * checks it and saveIt() writes it.
    */
   BFloatTextField bnumFilterSetpt;
   BFloatTextField bnumFanFailTime;
   
   
   BGridPane bEquipGridPane;
   BWidget [] bChildWidgets;
   /**
    * Root of the layout built by the constructor and handed out by getDisplayWidget().
    */
   private BWidget displayWidget;   
   
   /**
    * Device whose "Config" and "Aux1SetPt" parameters are read by reset() and validatePage() and
    * written by saveIt().
    */
   private BExcel10UnitVent uvDeviceObj;
   /**
    * Parent view supplying unitConversion and the input and output panes consulted by load().
    */
   private BUVConfigView parent;
   private BUVInputPane InputPaneObj ;
    static {
        TYPE = Sys.loadType(BUVEquipControlPane.class);
    }

    public Type getType() {

        return TYPE;
    }
    
    /**
     * Looks up a tag in this module's lexicon; every caption and dialog message in this pane goes
     * through it.
     */
    private final String getTextFromLexicon(String tag)
    {
        String result = getLexicon().getText(tag);
        return result;
    }
    /**
     * Saves the current user selection to the configuration parameters of
     * the selected unit vent.
     *
     */
    public void saveIt(){
        try
        {
            
            // The "Config" parameter holds the four enumerated settings and the fan fail time; the
            // filter setpoint lives in "Aux1SetPt" and gets its own BNVUtil below.
            BConfigParameter currCfgParam = (BConfigParameter)uvDeviceObj.get("Config");
            
            BNVUtil   nvConfigUtil = new BNVUtil(currCfgParam, null);
        
            // The user selection is saved as ordinal value and not as combobox index
            // Now write out the changed parameters                    
            int index = blstCascadeDropDown.getSelectedIndex();
            // The selected position indexes the range's ordinal array, so if a range's ordinals
            // were {0, 1, 3}, choosing the third entry (index 2) writes 3. Enumerated values are
            // written with conversion 0, numeric ones with parent.unitConversion.
            nvConfigUtil.setInNative("CascadeControl", BEnumRange.make(Sys.loadType(BCascadeControlEnum.class)).getOrdinals()[index], 0 );
        
            index  = blstFanControlDropDown.getSelectedIndex();
            
            nvConfigUtil.setInNative("FanMode",BEnumRange.make(Sys.loadType(BFanModeEnum.class)).getOrdinals()[index], 0 );
                        
            index  = blstFanHeatingDropDown.getSelectedIndex();
            
            nvConfigUtil.setInNative("FanOnHeat",BEnumRange.make(Sys.loadType(BFanHeatEnum.class)).getOrdinals()[index], 0 );
        
            index  = blstSmokeCtrlDropDown.getSelectedIndex();
            
            nvConfigUtil.setInNative("SmokeControl",BEnumRange.make(Sys.loadType(BSmokeControlEnum.class)).getOrdinals()[index], 0 );
            
            // A disabled field is skipped, so the device keeps its current value; non-numeric text
            // makes Float.parseFloat throw, which the catch below handles.
            if( bnumFanFailTime.isEnabled() )
            {
                nvConfigUtil.setInNative("FanFailTime",Float.parseFloat(bnumFanFailTime.getText()), parent.unitConversion );
            }
            
            if(bnumFilterSetpt.isEnabled())
            {
                BConfigParameter currSetptParam = (BConfigParameter)uvDeviceObj.get("Aux1SetPt");
                BNVUtil   nvSetptUtil = new BNVUtil(currSetptParam, null);
                nvSetptUtil.setInNative("FilterPressStPt",Float.parseFloat(bnumFilterSetpt.getText()), parent.unitConversion );
            }
        }
        catch(Exception e)
        {
            // Any failure ends the save at that point; setInNative calls made before it are not
            // undone here, and the user sees the SaveErr message.
            e.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVEquipCtrlPane.SaveErr"));
        }
        
    }
    /**
     * Builds the caption, the lexicon text for "should lie between" and for "and", and the two
     * limits, joined by spaces; with fMin 0 and fMax 600 the numbers appear as "0.0" and "600.0",
     * since a float is appended in decimal form.
     */
    String ConstructErrorMsg(String ResourceName, float fMin, float fMax)
    {
        StringBuffer strError = new StringBuffer().append(getTextFromLexicon(ResourceName));
        strError.append(' ').append(getTextFromLexicon("should lie between")).append(' ').append(fMin).append(' ').append(getTextFromLexicon("and")).append(' ').append(fMax);
        return strError.toString();
    }
    /**
     * Validates the page; throws if an enabled value lies outside its limits.
     */
    public boolean validatePage() throws StepContainerException
    {
        // Placeholder text; it is only thrown after a check below has replaced it.
        String szErrMsg = "Success";
        boolean bErrorOccured = false;
        
        if( bnumFanFailTime.isEnabled() )
        {
            BConfigParameter currCfgParam = (BConfigParameter)uvDeviceObj.get("Config");
            BNVUtil   nvConfigUtil = new BNVUtil(currCfgParam, null);
            // Limits come back as text in the same unit conversion the field displays, so the
            // comparison happens in display units.
            float fMin = Float.parseFloat(nvConfigUtil.getLowerLimit("FanFailTime", parent.unitConversion ));
            float fMax = Float.parseFloat(nvConfigUtil.getUpperLimit("FanFailTime", parent.unitConversion ));
            // Non-numeric text makes this throw NumberFormatException, which is not caught here
            // and reaches the caller instead of a StepContainerException.
            float newValue = Float.parseFloat(bnumFanFailTime.getText());
            
            // Bounds are inclusive: with fMin 0 and fMax 600, a value of 600 passes and 600.5
            // fails.
            if( newValue < fMin || newValue > fMax )
            {
                szErrMsg = ConstructErrorMsg("UVEquipCtrlPane.Fan_Fail_Time",fMin, fMax);                
                bErrorOccured = true;
                bnumFanFailTime.requestFocus();
            }            
        }
        
        if( bnumFilterSetpt.isEnabled() )
        {
            BConfigParameter currCfgParam = (BConfigParameter)uvDeviceObj.get("Aux1SetPt");
            BNVUtil   nvConfigUtil = new BNVUtil(currCfgParam, null);
            float fMin = Float.parseFloat(nvConfigUtil.getLowerLimit("FilterPressStPt", parent.unitConversion ));
            float fMax = Float.parseFloat(nvConfigUtil.getUpperLimit("FilterPressStPt", parent.unitConversion ));
            float newValue = Float.parseFloat(bnumFilterSetpt.getText());
            // If both values fail, this message replaces the fan fail time message and focus ends
            // on this field, so only one error is reported per check.
            if( newValue < fMin || newValue > fMax )
            {
                szErrMsg = ConstructErrorMsg("UVEquipCtrlPane.Filter_Setpoint",fMin, fMax);                
                bErrorOccured = true;
                bnumFilterSetpt.requestFocus();
            }
            
        }
        
        if( bErrorOccured )
        {
            throw new StepContainerException(szErrMsg) ;
        }
        // Success also returns false; callers learn of a failure only from the exception.
        return false;
    }
    /**
     * Fills the controls with the values currently held in the device's
     * configuration and setpoint parameters.
    */
    public void reset()
    {
        try
        {
            BConfigParameter currCfgParam = (BConfigParameter)uvDeviceObj.get("Config");
            BNVUtil   nvConfigUtil = new BNVUtil(currCfgParam, null);
            
            BConfigParameter currSetPtParam = (BConfigParameter)uvDeviceObj.get("Aux1SetPt");
            BNVUtil   nvSetptUtil = new BNVUtil(currSetPtParam, null);
            
            // The stored value is read as text and parsed as a float before truncation, so text
            // such as "2.0" still yields ordinal 2.
            int index = (int)Float.parseFloat(nvConfigUtil.getValue("CascadeControl", 0));
            System.out.println(new StringBuffer("Selected ordinal is ").append(index).toString());
            // The enum built from the stored ordinal supplies its range, which lists every choice
            // for the drop-down.
            BCascadeControlEnum  cascadeCtrlEnum = BCascadeControlEnum.make( index );
            BEnumRange cascadeRange = cascadeCtrlEnum.getRange();
           
    
            int[] cascadeOrdinalValue = cascadeRange.getOrdinals();
            //Remove all previous values
            blstCascadeDropDown.getList().removeAllItems ();
            int tempIndex;
            // The list was emptied first so repeated reset() calls do not duplicate entries. The
            // entry selected is the one whose position equals the stored ordinal: ordinal 2
            // selects the third entry.
            for(tempIndex = 0; tempIndex < cascadeOrdinalValue.length;tempIndex++)
            {
                blstCascadeDropDown.getList().addItem(cascadeRange.getDisplayTag(cascadeOrdinalValue[tempIndex], null));
                if( cascadeCtrlEnum.getOrdinal() == tempIndex ){
                    blstCascadeDropDown.setSelectedIndex(tempIndex);
                }
            
            }
            // The same read, rebuild and select steps repeat for fan mode, fan on heat and smoke
            // control, each with its own enum type.
            index = (int)Float.parseFloat(nvConfigUtil.getValue("FanMode", 0));
            System.out.println(new StringBuffer("Selected Fanmode ordinal is ").append(index).toString());
            BFanModeEnum  fanModeEnum = BFanModeEnum.make( index );
            BEnumRange fanModeRange = fanModeEnum.getRange();
            int[] fanModeOridinalValue = fanModeRange.getOrdinals();
            //Remove all previous values
            blstFanControlDropDown.getList().removeAllItems ();
            for(tempIndex = 0; tempIndex < fanModeOridinalValue.length;tempIndex++)
            {
                
                blstFanControlDropDown.getList().addItem(fanModeRange.getDisplayTag(fanModeOridinalValue[tempIndex], null));
                if( fanModeEnum.getOrdinal() == tempIndex ){             
                    blstFanControlDropDown.setSelectedIndex(tempIndex);
                }
            }
            index = (int)Float.parseFloat(nvConfigUtil.getValue("FanOnHeat", 0));
            System.out.println(new StringBuffer("Selected FanHeat ordinal is ").append(index).toString());
            BFanHeatEnum  fanHeatEnum = BFanHeatEnum.make( index );
            BEnumRange fanHeatRange = fanHeatEnum.getRange();
            int[] fanHeatOridinalValue = fanHeatRange.getOrdinals();
            //Remove all previous values
            blstFanHeatingDropDown.getList().removeAllItems ();
            for(tempIndex = 0; tempIndex < fanHeatOridinalValue.length;tempIndex++)
            {
                blstFanHeatingDropDown.getList().addItem(fanHeatRange.getDisplayTag(fanHeatOridinalValue[tempIndex], null));
                if( fanHeatEnum.getOrdinal() == tempIndex ){             
                    blstFanHeatingDropDown.setSelectedIndex(tempIndex);
                }
            }
            index = (int)Float.parseFloat(nvConfigUtil.getValue("SmokeControl", 0));
            System.out.println(new StringBuffer("Selected SmokeControl ordinal is ").append(index).toString());
            BSmokeControlEnum  smokeCtrlEnum = BSmokeControlEnum.make( index );
            BEnumRange smokeCtrlRange = smokeCtrlEnum.getRange();
            int[] smokeCtrOridinalValue = smokeCtrlRange.getOrdinals();
            //Remove all previous values
            blstSmokeCtrlDropDown.getList().removeAllItems ();
            for(tempIndex = 0; tempIndex < smokeCtrOridinalValue.length;tempIndex++)
            {
                blstSmokeCtrlDropDown.getList().addItem(smokeCtrlRange.getDisplayTag(smokeCtrOridinalValue[tempIndex], null));
                if( smokeCtrlEnum.getOrdinal() == tempIndex ){             
                    blstSmokeCtrlDropDown.setSelectedIndex(tempIndex);
                }
            
            }
            
            // Value, unit caption and precision check all use parent.unitConversion, so the shown
            // number, its unit and the accepted precision agree.
            bnumFanFailTime.setText(nvConfigUtil.getValue("FanFailTime", parent.unitConversion ));    
            blblFanFailTimeUnit.setText(nvConfigUtil.getUnit("FanFailTime", parent.unitConversion ).toString());    
            bnumFanFailTime.setPrecisionCheck(nvConfigUtil.getPrecision("FanFailTime", parent.unitConversion ));
            
            nvConfigUtil.getLowerLimit("FanFailTime", parent.unitConversion );
            nvConfigUtil.getUpperLimit("FanFailTime", parent.unitConversion );
            
            //set Filter setpt
            bnumFilterSetpt.setText(nvSetptUtil.getValue("FilterPressStPt", parent.unitConversion ));    
            blblFilterSetptUnit.setText(nvSetptUtil.getUnit("FilterPressStPt", parent.unitConversion ).toString());    
            bnumFilterSetpt.setPrecisionCheck(nvSetptUtil.getPrecision("FilterPressStPt", parent.unitConversion ));
            // Disabled here whatever the device holds; load() re-enables it when a VI input
            // selection calls for it.
            bnumFilterSetpt.setEnabled(false);
            nvSetptUtil.getLowerLimit("FilterPressStPt", parent.unitConversion );
            nvSetptUtil.getUpperLimit("FilterPressStPt", parent.unitConversion );
        }
        catch(Exception e)
        {
            // A failure leaves the controls filled so far as they are and shows the ResetErr
            // message.
            e.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVEquipCtrlPane.ResetErr"));
        }
        
        
    }
    
    /**
     * This method is called whenever the Equipment Control Pane becobe active.
     * This method will enable/disable the controls based on user selection.
     *
     */
    public void load()throws StepContainerException
    {
        // The cascade drop-down is enabled only when RI1 or RI2 has index 2 or 6 selected and the
        // heating or cooling output has index 3 or 4; RI2 at 6 with cooling at 3 enables it, RI1
        // at 2 with both outputs at 0 disables it. saveIt() writes its selection either way.
        try
        {
            //Here we use labels and controls selected by user in input pane.
            if( ( (0x2 == parent.uvInputPaneObj.lddRI1.getSelectedIndex()) ||
                  (0x2 == parent.uvInputPaneObj.lddRI2.getSelectedIndex()) ||
                  (0x6 == parent.uvInputPaneObj.lddRI1.getSelectedIndex()) ||
                  (0x6 == parent.uvInputPaneObj.lddRI2.getSelectedIndex()) ) &&
                (( 0x4 == parent.uvOutPaneObj.ddHeating.getSelectedIndex() ) ||
                 ( 0x4 == parent.uvOutPaneObj.ddCooling.getSelectedIndex() )
                ||
                (( 0x3 == parent.uvOutPaneObj.ddHeating.getSelectedIndex() ) ||
                 ( 0x3 == parent.uvOutPaneObj.ddCooling.getSelectedIndex() )
                )
               )
              )
            {
                blstCascadeDropDown.setEnabled(true);
            }
            else
            {
                blstCascadeDropDown.setEnabled(false);
            }
            
            // The filter setpoint is enabled when VI1 or VI2 has index 6 selected.
            if( (0x6 == parent.uvInputPaneObj.lddVI1.getSelectedIndex()) ||
                 (0x6 == parent.uvInputPaneObj.lddVI2.getSelectedIndex()) )
             {
                bnumFilterSetpt.setEnabled(true);
             }
             else
             {
                bnumFilterSetpt.setEnabled(false);
             }
            
            // The fan fail time is enabled when any of DI1 to DI4 has index 2 selected.
            if( (0x2 == parent.uvInputPaneObj.lddDI1.getSelectedIndex()) ||
                  (0x2 == parent.uvInputPaneObj.lddDI2.getSelectedIndex())||
                  ( 0x2 == parent.uvInputPaneObj.lddDI3.getSelectedIndex())||
                   (0x2 == parent.uvInputPaneObj.lddDI4.getSelectedIndex())
            )
            {
                bnumFanFailTime.setEnabled(true);
            }
            else
            {
                bnumFanFailTime.setEnabled(false);
            }
            
            
        }
        catch(Exception e)
        {
         // A failure, such as a pane missing from the parent, keeps enable states already set and
         // shows the LoadErr message; nothing is rethrown despite the throws clause.
         e.printStackTrace();
         BDialog.message(null,  getTextFromLexicon("UVEquipCtrlPane.LoadErr"));
        }
    }
    /**
     * This method is called to notify the pane that it is being unloaded.
     * This method will validate the page.
     *
     */
     public void unload()throws StepContainerException
    {
        // The boolean result is ignored; an out-of-range value throws StepContainerException,
        // which propagates so the step cannot be left.
        validatePage();
    }
  
  /**
   * Null if construction failed before CreateMiddlePane() returned.
   */
  public BWidget getDisplayWidget()
  {
    return displayWidget   ;
  }
  
  /**
   * Two columns, captions on the left and controls on the right, each padded 10 on every side with
   * 20 between them. Rows pair up only by order, so a new setting must be added at the same
   * position in CreateCtrlGrid1() and CreateCtrlGrid2().
   */
  public BWidget CreateMiddlePane()
  {
    System.out.println("In createMiddlePane");
    BGridPane middlepane = new BGridPane(2);


     middlepane.add(null, new BBorderPane(CreateCtrlGrid1(), 10.0, 10.0, 10.0, 10.0));

    middlepane.add(null, new BBorderPane(CreateCtrlGrid2(), 10.0, 10.0, 10.0, 10.0));

    middlepane.setColumnGap(20D);
    
    return middlepane;
  }
    
  /**
   * Caption column, one caption per row with a 25-unit gap between rows.
   */
  public BWidget CreateCtrlGrid1()
  {
    System.out.println("In CreateLabelAndCtrlGrid1");
    BGridPane ctrlGrid1 = new BGridPane(1);

    ctrlGrid1.setRowGap(25D);

    ctrlGrid1.add(null, blblCascadeCtrl);
    ctrlGrid1.add(null, blblFanControl);
    ctrlGrid1.add(null, blblFanRunHeat);
    ctrlGrid1.add(null, blblSmokeCtrl);
    ctrlGrid1.add(null, blblFanFailTime);
    ctrlGrid1.add(null, blblFilterSetpt);
    
    return ctrlGrid1;
  }
  /**
   * Each control sits in a canvas pane with a fixed 130 by 20 view size so all controls get the
   * same width; the two numeric fields share a two-column row with their unit captions.
   */
  public BWidget CreateCtrlGrid2()
  {
    BCanvasPane cpCascade = new BCanvasPane();
        cpCascade.setViewSize(BSize.make(130D, 20D));
        cpCascade.add(null, blstCascadeDropDown);
        
    BCanvasPane cpFanCtrl = new BCanvasPane();
        cpFanCtrl.setViewSize(BSize.make(130D, 20D));
        cpFanCtrl.add(null, blstFanControlDropDown);
      
     BCanvasPane cpFanHeating = new BCanvasPane ();
        cpFanHeating.setViewSize(BSize.make(130D, 20D));
        cpFanHeating.add(null, blstFanHeatingDropDown);
        
        BCanvasPane cpSmokeCtrl = new BCanvasPane();
        cpSmokeCtrl.setViewSize(BSize.make(130D, 20D));
        cpSmokeCtrl.add(null, blstSmokeCtrlDropDown);
        
        BCanvasPane cpFanFailTime = new BCanvasPane();
        cpFanFailTime.setViewSize(BSize.make(130D, 20D));
        cpFanFailTime.add(null, bnumFanFailTime);
        
        BCanvasPane cpFilterSetpt = new BCanvasPane();
        cpFilterSetpt.setViewSize(BSize.make(130D, 20D));
        cpFilterSetpt.add(null, bnumFilterSetpt);
       
      BGridPane cpFanFailTimeGridPane = new BGridPane(2);
      cpFanFailTimeGridPane.add("cpFanFailTime", cpFanFailTime);    
      cpFanFailTimeGridPane.add("blblFanFailTimeUnit", blblFanFailTimeUnit); 
        
      BGridPane cpFilterSetptGridPane = new BGridPane(2);
      cpFilterSetptGridPane.add("cpFilterSetpt", cpFilterSetpt);    
      cpFilterSetptGridPane.add("blblFilterSetptUnit", blblFilterSetptUnit); 

    BGridPane ctrlGrid2 = new BGridPane(1);
        ctrlGrid2.setRowGap(20D);
        ctrlGrid2.add("cpCascade", cpCascade);
        ctrlGrid2.add("cpFanControl", cpFanCtrl);
        ctrlGrid2.add("cpFanHeating", cpFanHeating);
        ctrlGrid2.add("cpSmokeCtrl", cpSmokeCtrl);
        ctrlGrid2.add("FanFailTimeGridPane", cpFanFailTimeGridPane);
        ctrlGrid2.add("FilterSetptGridPane", cpFilterSetptGridPane);
    
    return ctrlGrid2;
  }

  /**
   * Must run before the layout is built, since the grids add these controls; drop-downs start
   * empty until reset() fills them.
   */
  private final void initLabelsAndControls()
  {
    
    blblCascadeCtrl = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Cascade_Control"));
    blblFanControl = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Fan_Control"));
    blblFanRunHeat = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Fan_Run_on_Heat"));
    blblFanRunCool = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Fan_Run_on_Cool"));
    blblFanHeat = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Fan_Heat"));
    blblSmokeCtrl = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Smoke_Control"));
    blblFanFailTime = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Fan_Fail_Time"));
    blblFilterSetpt = new BLabel(getTextFromLexicon("UVEquipCtrlPane.Filter_Setpoint"));
    
    // Placeholder units shown until reset() sets the unit read from the device.
    blblFanFailTimeUnit = new BLabel("sec");
    blblFilterSetptUnit = new BLabel("pa");
    
    blstCascadeDropDown= new BListDropDown();
    blstFanControlDropDown= new BListDropDown();
    blstFanHeatingDropDown = new BListDropDown();
    blstSmokeCtrlDropDown = new BListDropDown();
    bnumFilterSetpt = new BFloatTextField();
    bnumFanFailTime = new BFloatTextField();
  }
    /**
     * Constructor of the Pane which will display equipment control information
     * @param ExcelObj An object of BExcel10UnitVent for which the pane is created.
     * @param parent    Parent configuration view
     * @param inpPane   Input pane of the configuration view
     *
     */
    public BUVEquipControlPane(BExcel10UnitVent ExcelObj, BUVConfigView parent, BUVInputPane inpPane  ) 
    {
        // Runs first and outside the try, so the controls exist before CreateMiddlePane() places
        // them.
        initLabelsAndControls();
        
        try
        {
        // Stored here and read later by reset(), load(), validatePage() and saveIt().
        uvDeviceObj = ExcelObj;
        this.parent = parent;
        this.InputPaneObj = inpPane;
            
        System.out.println("In the constructor");

        displayWidget = CreateMiddlePane();
        System.out.println("out of the constructor");

        ((BGridPane)displayWidget).setHalign(BHalign.left);
        ((BGridPane)displayWidget).setValign(BValign.top);
        }
        catch(Exception e)
        {
        // On failure displayWidget may stay null and the ConstructionErr message is shown, but the
        // pane object is still created.
        e.printStackTrace();
        BDialog.message(null,  getTextFromLexicon("UVEquipCtrlPane.ConstructionErr"));
        }

    }

  }
