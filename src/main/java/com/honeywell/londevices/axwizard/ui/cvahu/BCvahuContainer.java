/*
 * Drives the configuration wizard view for a LON device. makeStaticReferences binds named child
 * widgets and the sub-panes, and must run before reset and finalReset, which use those widgets.
 * finalReset reads the digital-out enums of the device's nciIoSelect network variable and fills
 * the shared output lists and ordinal maps. It then picks default cooling, heating, economizer and
 * optional-point selections and asks each sub-pane to resync and enable its controls. State shared
 * with other panes lives in public static fields, so only one wizard's values are held at a time.
 * isOrdValid is the static rule deciding which output ordinals a controller type accepts.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BDynamicDevice;
import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * Container whose static members are read by the output, input and wiring panes, so it acts as
 * both the view for one device and a shared store for the current wizard session.
 */
public class BCvahuContainer extends BAXContainer
{
    
    //{{{static
    public static final Type TYPE = Sys.loadType(BCvahuContainer.class);
    /**
     * Filled in finalReset with one entry per digital pin that the selected model treats as
     * digital.
     */
    public static BEnumDropDown ltDO; //list of Digital Out
    /**
     * Filled only for the Model C branch, from pins 6 to 8 whose ordinal is in that branch's
     * analog set.
     */
    public static BEnumDropDown ltAO; //list of Analog Out
    /**
     * Created and cleared alongside ltDO and ltAO, but never filled here.
     */
    public static BEnumDropDown ltUO; //list of Analog Outs which can be used as Universal output
    /**
     * Utility bound to an XML enum-definition resource; used to select dropdown entries by ordinal
     * and to read the ordinal of a selection.
     */
    public static BAXUtil objAXUtil = new BAXUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/cvahu/CvahuEnumDefs.xml");
    /**
     * Utility bound to an enum-definition resource; setNV points it at a device network variable
     * before getEnum, getEnumRange or getValue are called.
     */
    public static BNVUtil objNVUtil = new BNVUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/cvahu/CvahuEnumDefs.lnml");
    /**
     * Unit display strings filled in reset from the Baja unit database, so they are null until
     * reset has run.
     */
    public static String sDegC = null;
    public static String sDegF = null;
    public static String sDDC = null;       //change in set-point per degC
    public static String sDDF = null;       //change in set-point per degF
    /**
     * Dropdown selection indices captured at the end of finalReset, giving other code the
     * selection that was in place before the user changes it.
     */
    static int iPrevEcon = 0;
    static int iPrevHeat = 0;
    static int iPrevCool = 0;
    static int iPrevOP1 = 0;
    static int iPrevOP2 = 0;
    static int iPrevOP3 = 0;

    /**
     * Ordinals chosen by finalReset for each output dropdown. They are -1 when nothing was found,
     * or ordinal+500 when the value came from an analog pin.
     */
    static int iPrevEconOrd = -1;
    static int iPrevHeatOrd = -1;
    static int iPrevCoolOrd = -1;
    static int iPrevOP1Ord = -1;
    static int iPrevOP2Ord = -1;
    static int iPrevOP3Ord = -1;

    /**
     * Slot k holds the ordinal of the pin whose entry sits at position k of ltDO. For Model C,
     * slots 5 to 7 stay 0 because those pins go to ltAO.
     */
    static int arrDOOrdMap [] = null;               //maps index in ltDO to ordinal
    /**
     * Three slots for Model C pins 6, 7 and 8 (index i-6). A slot stays 0 if that pin's ordinal is
     * not analog.
     */
    static int arrAOOrdMap [] = null;               //maps index in ltAO to ordinal
   
    /**
     * NOT_USED_ORD and NOT_USED_ORD_1 are both -1, so the two names compare interchangeably.
     */
    public static final int NOT_USED_INDEX = 0;     //index where NOT USED is added
    public static final int NOT_USED_ORD = -1;     //ordinal of NOT USED
    public static final int NOT_USED_ORD_1 = -1;     //ordinal of NOT USED
    public static final int INVALID_OUTPUT_ORD = 0;//val returned if user selects an invalid value
    /**
     * Set in reset from the runtime setting. 1 means METRIC_UNIT and 2 means ENGLISH_UNIT; the
     * auto value 0 is replaced by 2.
     */
    public static int iUnitConversion = 0;
    public static int METRIC_UNIT = 1;
    public static int ENGLISH_UNIT = 2;
    //}}}

    //{{{instance
    BDynamicDevice device;
    /**
     * Each plain dropdown is the inner ctrl of the matching Ex wrapper, fetched by widget name in
     * makeStaticReferences.
     */
    BListDropDown lddControllerType;
    BListDropDownEx lddeControllerType;
    BListDropDown lddHeating;
    BListDropDown lddCooling;
    BListDropDown lddEcon;
    BListDropDownEx lddeHeating;
    BListDropDownEx lddeCooling;
    BListDropDownEx lddeEcon;
    BEnumDropDown lddOptionalPoint1;
    BEnumDropDown lddOptionalPoint2;
    BEnumDropDown lddOptionalPoint3;
    BEnumDropDownEx lddeOptionalPoint1;
    BEnumDropDownEx lddeOptionalPoint2;
    BEnumDropDownEx lddeOptionalPoint3;
    /**
     * Eight-element arrays, one per output pin, indexed pin number minus one.
     */
    BListDropDownEx lddeExistingOut [];
    BListDropDown lddExistingOut [];
    BEnumDropDownEx lddeDefaultOut [];
    BEnumDropDownEx lddeCustomOut [];
    BEnumDropDown lddDefaultOut [];
    BEnumDropDown lddCustomOut [];
    /**
     * Sub-panes found by name; finalReset calls into each of them after the output selections are
     * settled.
     */
    BCvahuOutputPane objCvahuOutputPane;
    BCvahuInputPane objCvahuInputPane;
    BCvahuEquipControlPane objCvahuEquipControlPane;
    BCvahuZoneOptionPane objCvahuZoneOptionPane;
    BCvahuMiscParameterPane objCvahuMiscParameterPane;
    BCvahuWiringDiagramPane objCvahuWiringDiagramPane;
    BCvahuCWPane objCvahuCWPane;
    //}}}

    String sModel = null;
    /**
     * True only while super.reset() runs inside reset, and set true again by initDefaults at
     * construction.
     */
    public boolean bFirstTime;
    
    /**
     * Returns the Baja type registered for this class.
     */
    public Type getType() { return TYPE; }
    
    //{{{makeStaticReferences(BWidget widget)
    /**
     * initialize references to widgets
     */
    public void makeStaticReferences(BWidget widget)
    {
        // Lets the base container bind its own references first.
        super.makeStaticReferences(widget);
        
        // Only direct children are scanned, so BLabelEx widgets nested deeper keep their
        // alignment.
        BWidget arrW[] = widget.getChildWidgets();
        for(int i=0; i < arrW.length; i++)
        {
            if (arrW[i] instanceof BLabelEx)    //left aligning the labels which are BLabelEx
            {
                BLabelEx objLabelEx = (BLabelEx) arrW[i];
                BLabel objLabel = (BLabel) objLabelEx.ctrl;
                objLabel.setHalign (BHalign.left);
            }
        }
            
        // New list objects on each call, so any earlier references to ltDO, ltAO or ltUO held
        // elsewhere no longer see updates.
        ltDO  = new BEnumDropDown();
        ltAO  = new BEnumDropDown();
        ltUO  = new BEnumDropDown();

        // A missing widget name gives null here and causes a NullPointerException at the first
        // .ctrl access below.
        objCvahuOutputPane  = (BCvahuOutputPane)widget.get("cvahu_output_pane");
        lddeDefaultOut     = new BEnumDropDownEx [8];
        lddDefaultOut      = new BEnumDropDown [8];
        lddeCustomOut      = new BEnumDropDownEx [8];
        lddCustomOut       = new BEnumDropDown [8];
        lddeExistingOut    = new BListDropDownEx [8];
        lddExistingOut     = new BListDropDown [8];        
        lddeControllerType = (BListDropDownEx)widget.get("ldde_controller_type");
        lddControllerType  = (BListDropDown)lddeControllerType.ctrl;
        lddeHeating        = (BListDropDownEx)widget.get("ldde_heating");
        lddHeating         = (BListDropDown)lddeHeating.ctrl;
        lddeCooling        = (BListDropDownEx)widget.get("ldde_cooling");
        lddCooling         = (BListDropDown)lddeCooling.ctrl;
        lddeEcon           = (BListDropDownEx)widget.get("ldde_econ");
        lddEcon            = (BListDropDown)lddeEcon.ctrl;
        lddeOptionalPoint1 = (BEnumDropDownEx)widget.get("ldde_optional_point1");
        lddOptionalPoint1  = (BEnumDropDown) lddeOptionalPoint1.ctrl;
        lddeOptionalPoint2 = (BEnumDropDownEx)widget.get("ldde_optional_point2");
        lddOptionalPoint2  = (BEnumDropDown)lddeOptionalPoint2.ctrl;
        lddeOptionalPoint3 = (BEnumDropDownEx)widget.get("ldde_optional_point3");
        lddOptionalPoint3  = (BEnumDropDown)lddeOptionalPoint3.ctrl;
     
        // Widget names are 1-based ("ldde_default_out1" through "..8"), while the arrays are
        // 0-based.
        for(int i = 0; i < 8; i++)
        {
        	System.out.println("i=="+i);
            lddeDefaultOut[i] = (BEnumDropDownEx)widget.get("ldde_default_out" +String.valueOf(i+1));
            lddDefaultOut[i]  = (BEnumDropDown)lddeDefaultOut[i].ctrl;
          
            lddeCustomOut[i] = (BEnumDropDownEx)widget.get("ldde_custom_out" +String.valueOf(i+1));
            lddCustomOut[i]  = (BEnumDropDown)lddeCustomOut[i].ctrl;
           
            lddeExistingOut[i] = (BListDropDownEx)widget.get("ldde_existing_out" +String.valueOf(i+1));
            lddExistingOut[i]  = (BListDropDown)lddeExistingOut[i].ctrl;
        }
        
        // These panes are reached later through finalReset, so they must exist under these names
        // in the widget tree.
        objCvahuInputPane                = (BCvahuInputPane)widget.get("cvahu_input_pane");
        objCvahuEquipControlPane         = (BCvahuEquipControlPane)widget.get("cvahu_equip_control_pane");
        objCvahuZoneOptionPane           = (BCvahuZoneOptionPane)widget.get("cvahu_zone_option_parameter_pane");
        objCvahuMiscParameterPane        = (BCvahuMiscParameterPane)widget.get("cvahu_miscellaneous_parameter_pane");
        objCvahuWiringDiagramPane        = (BCvahuWiringDiagramPane)widget.get("cvahu_wiring_diagram_pane");
        objCvahuCWPane                   = (BCvahuCWPane)widget.get("cvahu_wiring_assignment_pane");
    }
    //}}}
    
    //{{{ startValidations()
    /**
     * start component's validations
     */
    public void startValidations()
    {
        // Adds nothing to the base container's validations.
        super.startValidations();
    }
    //}}}
    
    //{{{ save()
    public void save()
    {
        // Defers entirely to the base container's save.
        super.save();
    }
    //}}}
    
    public void finalSave()
    {
    }
    
    public void finalUnload()
    {
    }
    
    //{{{ showLxMessage(String message)
    public static void showLxMessage(String message)
    {
        // Looks up the message key in the lexicon and shows the result in an error dialog with no
        // owner.
        BDialog.error(null, lx.getText(message));
    }
    //}}}
    
    //{{{ isOrdValid(int iOrdinal, int iControllerType, boolean bRelayUsed)
    public static boolean isOrdValid(int iOrdinal, int iControllerType, boolean bRelayUsed)
    {
        // Types 1, 2 and 4 each allow a fixed list of ordinals, with -1 (not used) allowed in all
        // three. Any other type is treated as analog: everything is allowed except 9 and 19 to 22.
        // If bRelayUsed is set, a second switch overrides that result for the ordinals it lists.
        // For example, type 1 with ordinal 15 and no relay gives false, and type 2 with ordinal 15
        // gives true.
        boolean bResult = false;
        
        // Model A list: a subset of model B's list, without 15 to 18 or 29 to 31.
        if(iControllerType == 1)    //model A
        {
            switch(iOrdinal)
            {
                case NOT_USED_ORD: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                case 6: 
                case 7: 
                case 8: 
                case 10: 
                case 11: 
                case 12: 
                case 13:
                case 14:
                case 25: //Dallas_Temperature
                case 26: //Relative_Humidty
                case 27: //Zone_Temperature
                case 28: //Et_Sensor
                    bResult = true;
                    break;
            }
        }
        
        else if(iControllerType == 2) //model B
        {
            // Model B adds 15 to 18 and 29 to 31 to model A's list.
            switch(iOrdinal)
            {
                case NOT_USED_ORD: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                case 6: 
                case 7: 
                case 8: 
                case 10: 
                case 11: 
                case 12: 
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 25: //Dallas_Temperature
                case 26: //Relative_Humidty
                case 27: //Zone_Temperature
                case 28: //Et_Sensor Temp
                case 29: //Et_Sensor Humdity
                case 30:
                case 31: 
                    bResult = true;
                    break;
            }
        }

        else if(iControllerType == 4)
        {
            // Type 4 extends model B's list with 23, 57, 58 and 61 to 63.
            switch(iOrdinal)
            {
                case NOT_USED_ORD: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                case 6: 
                case 7: 
                case 8: 
                case 10: 
                case 11: 
                case 12: 
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 23:
                case 25: //Dallas_Temperature
                case 26: //Relative_Humidty
                case 27: //Zone_Temperature
                case 28: //Et_Sensor Temp
                case 29: //Et_Sensor Humdity
                case 30: 
                case 31:
                case 57: //et sensor temp low limit
                case 58: //et sensor temperature high limit
                case 61: //economizer temperature only
                case 62: //enthalpy output TSP
                case 63: //enthalpy output RSP
                    bResult = true;
                    break;
            }
        }
        else //when output is analog
        {
        	// Strips the 500 offset that finalReset adds for analog-pin ordinals. For example, 509
        	// becomes 9, which is then rejected.
        	if(iOrdinal >500)
        	{
        		iOrdinal = iOrdinal - 500;
        	}
            switch(iOrdinal)
            {
                case 9:
                case 19:
                case 20:
                case 21:
                case 22:
                    bResult = false;
                    break;
                default:
                    bResult = true;
                    break;
            }
        }
        
        // Runs after the per-type check and uses the ordinal after any 500 strip. For example,
        // type 3, ordinal 520 and a relay: 520 becomes 20, the analog switch gives false, then
        // this switch sets true. Ordinals not listed here keep the earlier result.
        if(bRelayUsed)
        {
            switch(iOrdinal)
            {
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 15: 
                case 16: 
                case 17: 
                case 18: 
                case 30: 
                case 31: 
                case 23: 
                case 62: 
                case 63:    bResult = false;
                            break;
                case 9: 
                case 19: 
                case 20: 
                case 21: 
                case 22:
                         	bResult = true;
            }
        }
        
        // False for any ordinal not matched by a case above.
        return bResult;
    }
    //}}}

    public void reset()
    {
        ((BComponent)device.get("nciAux1SetPt")).lease(1, 0);
        ((BComponent)device.get("nciAux2SetPt")).lease(1, 0);
        ((BComponent)device.get("nciConfig")).lease(1, 0);
        ((BComponent)device.get("nciIoSelect")).lease(1, 0);
        ((BComponent)device.get("nciTempSetPts")).lease(1, 0);

        // The leases taken just above are on the five configuration variables that finalReset and
        // the panes read. The unit strings are refreshed on every reset.
        sDegC = BUnit.getUnit("celsius").toString();
        sDegF = BUnit.getUnit("fahrenheit").toString();
        sDDC = BUnit.getUnit("celsius degrees").toString();
        sDDF = BUnit.getUnit("fahrenheit degrees").toString();
        
        // Read from the runtime's static setting on each reset, so a change takes effect at the
        // next reset.
        iUnitConversion = Nre.unitConversion;
        if(iUnitConversion == 0)    //auto value
            iUnitConversion = 2;
        
        // Cleared before super.reset() so nothing run during the base reset sees the previous
        // device's entries.
        ltDO.removeAllItems();
        ltAO.removeAllItems();
        ltUO.removeAllItems();
        
        // Brackets the base reset so code it reaches can tell an initial reset is in progress;
        // false again once it returns.
        bFirstTime = true;
        super.reset();        
        bFirstTime = false;             
    }
    
    /**
     * Sets the output, input and set-point widgets according to the selected
     * controller model and the device's I/O configuration.
     */
    public void finalReset()
    {
        // Enum range taken from DigitalOut1. Its tag for -1 labels the Model A pins 7 and 8 that
        // carry no configured value.
        BEnumRange beer = null;
        int iOrdinal = 0;
        int iIndex = 0;
        String sEnumName = null;
        
        // Points the NV utility at nciIoSelect so the getEnum calls below read that variable's
        // digital-out fields.
        objNVUtil.setNV((BLonComponent) device.get("nciIoSelect"));
        beer = objNVUtil.getEnumRange("DigitalOut1");     //common enum range,same for all model
        BEnum beItem = null;
        int EXISTINGIOSELECT_INDEX = 0;
        
        // Cleared again here because finalReset can also be reached without reset.
        ltDO.removeAllItems();
        ltAO.removeAllItems();
        ltUO.removeAllItems();
        
        // Fresh maps each time, so slots not written below stay 0.
        arrAOOrdMap = new int[3];
        arrDOOrdMap = new int[8];
        String warning;
        
	// The branch is chosen by the selected controller-type string, compared case-insensitively.
	// Anything other than the A, B and B-enhanced names falls to the Model C branch.
	if( ((String)lddControllerType.getList().getSelectedItem()).compareToIgnoreCase("W7750A")==0)
        {
         	// Model A reads only pins 1 to 6, so ltDO has at most six entries and arrDOOrdMap
         	// slots 6 and 7 stay 0.
         	for(int i=1;i<7;i++){
	        	
	        	beItem = objNVUtil.getEnum("DigitalOut"+ i);
                    int iEnumOrd = beItem .getOrdinal();
	        	if(i > 6){  
                {
                   warning = "Pin 7 and 8 are not allowed to be configured in Model A.";
               }
                 }
	        	// The lexicon translates the enum tag. The ordinal is stored beside the label so
	        	// positions in ltDO line up with arrDOOrdMap.
	        	ltDO.addItem(lx.getText(beItem.getTag()), beItem.getOrdinal());
	        	arrDOOrdMap[i-1] = iEnumOrd;
	        }
        
	        // Replaces the utility's network config with a fresh fetch of nciIoSelect through the
	        // device's getNv action, so the existing-output lists below are built from what that
	        // call returns.
	        objNVUtil.networkConfig = (BLonComponent)((BExcel10CVAHU)device).invoke(BExcel10CVAHU.getNv, BString.make("nciIoSelect"), null);
                
		        for(int i=1;i<7;i++){
			
			// Each existing-output dropdown is rebuilt to hold exactly the one current pin value,
			// which is then selected.
			lddExistingOut[i-1].getList().removeAllItems();
        	        beItem = objNVUtil.getEnum("DigitalOut"+ i);                  
        	        lddExistingOut[i-1].getList().addItem(lx.getText(beItem.getTag()));
        	        lddExistingOut[i-1].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);    
        	   }

        	   if( ltDO.getList().getItemCount() > 6)
                   {
                     warning = "More than six digital output configured pins not allowed in Model A.";
                   }
                    // Pins 7 and 8 do not exist for Model A, so their existing-output dropdowns
                    // show the label of the -1 (not used) tag instead.
                    lddExistingOut[6].getList().addItem(lx.getText(beer.getTag(-1)));
                    lddExistingOut[7].getList().addItem(lx.getText(beer.getTag(-1)));
                    lddExistingOut[6].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);
                    lddExistingOut[7].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);
        
         }
        
	        
	 else if( ((String)lddControllerType.getList().getSelectedItem()).compareToIgnoreCase("W7750B")==0)
	        {
	         	// Models B and B-enhanced take all eight pins as digital, filling all eight slots
	         	// of arrDOOrdMap.
	         	for(int i=1;i<9;i++){
		        	
		        	beItem = objNVUtil.getEnum("DigitalOut"+ i);
	                        int iEnumOrd = beItem .getOrdinal();
		        	ltDO.addItem(lx.getText(beItem.getTag()), beItem.getOrdinal());
		        	arrDOOrdMap[i-1] = iEnumOrd;
		        	
		        }
	        	
                    // Same fetch as in the Model A branch, placed before rebuilding the
                    // existing-output dropdowns.
                    objNVUtil.networkConfig = (BLonComponent)((BExcel10CVAHU)device).invoke(BExcel10CVAHU.getNv, BString.make("nciIoSelect"), null);
       
        
        	for(int i=1;i<9;i++){
	        	
	        	lddExistingOut[i-1].getList().removeAllItems();
        	        beItem = objNVUtil.getEnum("DigitalOut"+ i);                  
        	        lddExistingOut[i-1].getList().addItem(lx.getText(beItem.getTag()));
        	        lddExistingOut[i-1].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);    
        	   }

	      }
        
                
                
               
        else if( ((String)lddControllerType.getList().getSelectedItem()).compareToIgnoreCase("W7750BEnhanced")==0)
	        {
        	        // Identical handling to model B: eight digital pins, one existing-output entry
        	        // each.
        	        for(int i=1;i<9;i++){
		        	
		        	beItem = objNVUtil.getEnum("DigitalOut"+ i);
	                        int iEnumOrd = beItem .getOrdinal();
		        	ltDO.addItem(lx.getText(beItem.getTag()), beItem.getOrdinal());
		        	arrDOOrdMap[i-1] = iEnumOrd;
		        }
                    objNVUtil.networkConfig = (BLonComponent)((BExcel10CVAHU)device).invoke(BExcel10CVAHU.getNv, BString.make("nciIoSelect"), null);
       
        
        	for(int i=1;i<9;i++){
	        	
	        	lddExistingOut[i-1].getList().removeAllItems();
        	        beItem = objNVUtil.getEnum("DigitalOut"+ i);                  
        	        lddExistingOut[i-1].getList().addItem(lx.getText(beItem.getTag()));
        	        lddExistingOut[i-1].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);    
        	   }

	      }
        
               
        else {	//for model C
        	
        	//do not allow Digital out pins 6 to 8 in Model C
        System.out.println("Came in model C...");
	        // Model C splits the pins: 1 to 5 always go to ltDO, and 6 to 8 go to ltAO only when
	        // their ordinal is in the set tested below.
	        for(int i=1;i<9;i++){
    	        	
    	        	beItem = objNVUtil.getEnum("DigitalOut"+ i);
                            int iEnumOrd = beItem.getOrdinal();
                            if(i >= 6)
                            {  
                                // Ordinals accepted on pins 6 to 8: 25, 26, 29 to 31, 57, 58, 61
                                // to 63 and -1. Any other ordinal leaves that pin out of both
                                // lists.
                                if((iEnumOrd == 29) || (iEnumOrd == 30) || (iEnumOrd == 31) || 
                                                (iEnumOrd == 61) || (iEnumOrd == 62) ||
                                                (iEnumOrd == 63) || (iEnumOrd == NOT_USED_ORD) ||
                                                (iEnumOrd == 25) || (iEnumOrd == 26) ||                                
                                                (iEnumOrd == 57) || (iEnumOrd == 58) )
                                   {	        		
                                         // The tag gets an "an_" prefix before lexicon lookup, so
                                         // analog pins use separate lexicon keys from digital
                                         // ones.
                                         ltAO.addItem(lx.getText("an_" + beItem.getTag()), beItem.getOrdinal());
                                         // Pin 6 maps to slot 0, pin 7 to slot 1 and pin 8 to slot
                                         // 2.
                                         arrAOOrdMap[i-6] = iEnumOrd;
                                   }
                                else{                            
                                  warning = "Pins 6 to 8 are not allowed to be configured as digital in Model C.";
                                    }
                             }
        	        else{
        	        	// Only pins 1 to 5 reach here, so ltDO positions match arrDOOrdMap slots 0
        	        	// to 4.
        	        	ltDO.addItem(lx.getText(beItem.getTag()), beItem.getOrdinal());
        	        	arrDOOrdMap[i-1] = iEnumOrd;
        	        }  
        	}
        
    	objNVUtil.networkConfig = (BLonComponent)((BExcel10CVAHU)device).invoke(BExcel10CVAHU.getNv, BString.make("nciIoSelect"), null);
    	// Mirrors the list-building loop for the existing-output dropdowns. A pin 6 to 8 whose
    	// ordinal fails the test keeps whatever that dropdown already held.
    	for(int i=1;i<9;i++){

                    beItem = objNVUtil.getEnum("DigitalOut"+ i);
                    int iEnumOrd = beItem.getOrdinal();
                    if(i >= 6)
                    {
                           if((iEnumOrd == 29) || (iEnumOrd == 30) || (iEnumOrd == 31) || 
                                                (iEnumOrd == 61) || (iEnumOrd == 62) ||
                                                (iEnumOrd == 63) || (iEnumOrd == NOT_USED_ORD) ||
                                                (iEnumOrd == 25) || (iEnumOrd == 26) ||
                                                (iEnumOrd == 57) || (iEnumOrd == 58) )
                            {	        	
                                lddExistingOut[i-1].getList().removeAllItems();
                                lddExistingOut[i-1].getList().addItem(lx.getText("an_" + beItem.getTag()));
                                lddExistingOut[i-1].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);
                                }

                           else{                              
                             warning = "Pins 6 to 8 are not allowed to be configured as digital in Model C.";
                                }
                          }
        	else{
                      lddExistingOut[i-1].getList().removeAllItems();
                      beItem = objNVUtil.getEnum("DigitalOut"+ i);                  
                      lddExistingOut[i-1].getList().addItem(lx.getText(beItem.getTag()));
                      lddExistingOut[i-1].getList().setSelectedIndex(EXISTINGIOSELECT_INDEX);    
        	    }
        	}         
        	if( ltDO.getList().getItemCount() > 5)
                {
                  warning = "More than five digital output can not be configured in Model C.";
                }

                if( ltAO.getList().getItemCount() > 3)
                {
                  warning = "More than three analog outputs can not be configured in Model C.";
                }


        }

        
        // -1 means no pin of that group was found. Each scan keeps the largest ordinal seen in its
        // group.
        int iHighCooling = NOT_USED_ORD;
        int iHighHeating = NOT_USED_ORD;
        int iHighEcon = NOT_USED_ORD;
        int iSpecialCooling = NOT_USED_ORD;
        int iHighCoolingAnalog = NOT_USED_ORD;
        int iHighHeatingAnalog = NOT_USED_ORD;
        int iHighEconAnalog = NOT_USED_ORD;
        // iOP collects optional-point ordinals from digital pins in pin order, and 0 in a slot
        // means unused. The iIndex counter is reused by the analog scan for iOPAO.
        int[] iOP = new int[3];
        iOP[0] = iOP[1] = iOP[2] = iIndex = 0;
        int[] iOPAO = new int[3];
        
        // Walks ltDO positions and reads the ordinal through arrDOOrdMap. For example, pins with
        // {1, 2, 5, 13, 25} give iHighCooling 2, iHighHeating 5, iHighEcon 13 and iOP[0] 25.
        for(int i = 0; i < ltDO.getList().getItemCount(); i++)
            {
                iOrdinal = 0;
                try
                {
                	// A position past the end of the map throws, and that entry is skipped.
                	iOrdinal = arrDOOrdMap[i];
                }
                catch (Exception ex)
                {
                	System.out.println("it is unused tag which is customized to the sequence.");
                	continue;
                }
                // Ordinals with no matching case, such as 9 or 10, are ignored by this scan.
                switch(iOrdinal)
                {
                    case 31: //Cooling staged with Econ Hiihgset pt Relay and heatprio(forced cool) relay
                        case 4:    //Cooling staged
                        case 3: //Cooling staged
                        case 2: //Cooling staged
                        case 1: //Cooling staged
                              
                        case 15: //Cooling staged
                        case 16: //Cooling staged      
                        case 63: //Cooling staged of Model BEnh   
                        
                        // Keeps the highest cooling ordinal. For example, 1 then 4 leaves 4.
                        if(iHighCooling < iOrdinal)
                            iHighCooling = iOrdinal;
                        break;
                        
                                                                    
                    case 8:    //Heating staged
                    case 7:    //Heating staged
                    case 6:    //Heating staged
                    case 5:    //Heating staged
                              
                    case 17:    //Heating staged
                    case 18:    //Heating staged
                    case 30:    //Heating staged
                    case 62:    //Heating staged of Model BEnh
                        // Same rule for heating ordinals: the highest wins.
                        if(iHighHeating < iOrdinal)
                            iHighHeating = iOrdinal;
                        break;
                        
                    case 14: //Econ Hiihgset pt Relay
                    case 13: //Econ loset pt Relay
                    case 23: //Econ temperature only Relay    
                
    	            case 29: //Economizer triac        
                    case 61: //Economizer temperature only with Model C
                            
                        // Highest economizer ordinal wins.
                        if(iHighEcon < iOrdinal)
                            iHighEcon = iOrdinal;
                        break;
                        
                    case 20: //Cooling staged with Dehum and mech. cooling used as constant load
                    case 22: //Cooling staged with Mech. Cooling used as constant load
                    case 21: //Cooling staged with Mech. Cooling used as vav box in future use
                    case 19: //Cooling staged with Dehum and mech. cooling used as vav box in future use
                  	// The 19 to 22 cooling variants are tracked separately and used only when no
                  	// ordinary cooling ordinal was found.
                  	if(iSpecialCooling < iOrdinal)
                       	iSpecialCooling = iOrdinal;
                      	break;
                 case 11:    //Dallas Temperature Analog       
                 case 12:    //RH Analog
                 case 24:    //Comfort Enabled Junction Temp
                 case 25:    
                 case 26:    
                 case 27:    
                 case 28:    
                 case 57:    // Dallas_Temperature_Low_Limit
                 case 58:    // Dallas_Temperature_High_Limit 
               	    	  	
                    // Fills iOP slots in the order pins are met, so the first optional point found
                    // becomes Optional Point 1.
                    iOP[iIndex++] = iOrdinal;    //fill optional point drop down bottom up
                }
              }

	// The analog scan runs only for the Model C entry, since arrAOOrdMap is filled only in that
	// branch.
	if(((String)lddControllerType.getList().getSelectedItem()).compareToIgnoreCase("W7750C") == 0)
	        {
		// Same grouping as the digital scan, applied to the three analog slots. A 0 slot matches
		// no case and is ignored.
		for(int i = 0; i < arrAOOrdMap.length; i++)
		     {
		    	iOrdinal = arrAOOrdMap[i];
		    		            
		        switch(iOrdinal)
		        {
		            case 31: //Cooling staged with Econ Hiihgset pt Relay and heatprio(forced cool) relay
		                case 4:    //Cooling staged
		                case 3: //Cooling staged
		                case 2: //Cooling staged
		                case 1: //Cooling staged
	                  
		                case 15: //Cooling staged
		                case 16: //Cooling staged         
		                case 63: //Cooling staged with Model BEnh
		            
		                if(iHighCoolingAnalog < iOrdinal)
		                	iHighCoolingAnalog = iOrdinal;
		                break;
		                                
		            case 8:    //Heating staged
		            case 7:    //Heating staged
		            case 6:    //Heating staged
		            case 5:    //Heating staged                    
		            case 17:    //Heating staged
		            case 18:    //Heating staged
		            case 30:    //Heating staged
		            case 62:    //Heating staged with Model BEnh
		            
		                if(iHighHeatingAnalog< iOrdinal)
		                	iHighHeatingAnalog = iOrdinal;
		                break;
                                
		            case 14: //Econ HiihgsetPt
		            case 13: //Econ LoSetPt    		                
	            	case 29: //Econ Triac
	           	    case 61: //Economizer temperature only with Model C
		                if(iHighEconAnalog < iOrdinal)
		                	iHighEconAnalog = iOrdinal;                    
		                 break;
		            case 25://    a-n Et Sensor low limit Temp
                            case 26://    an Et Sensor high limit Temp
                            case 57://    analog output Et Sensor low limit Temp
                            case 58://    analog output Et Sensor high limit Temp		            
		            	// Shares iIndex with the digital scan, so analog optional points are
		            	// stored after the slots the digital scan used.
		            	iOPAO[iIndex++] = iOrdinal;    //fill optional point drop down bottom up
		            }
		    
		      }
	    }
         
        //Default cooling output
        if(iHighCooling != NOT_USED_ORD_1)
        {
        	System.out.println("setting cool " + iHighCooling );
            // Precedence is digital cooling, then the 19 to 22 variants, then analog cooling. The
            // chosen ordinal is passed with the cooling subscriber's enum tag so the dropdown
            // selection matches it.
            objAXUtil.resetList(BCvahuOutputPane.objCoolingSubscriber.enumTag, lx, lddCooling, iHighCooling );
            iPrevCoolOrd = iHighCooling;
            
        }        
        else if(iSpecialCooling != NOT_USED_ORD_1)
        {
            // Reached only when no ordinary digital cooling ordinal exists.
            objAXUtil.resetList(BCvahuOutputPane.objCoolingSubscriber.enumTag, lx, lddCooling, iSpecialCooling );
            iPrevCoolOrd = iSpecialCooling;
            
        }

        else if(iHighCoolingAnalog != NOT_USED_ORD_1)
        {

        	System.out.println("setting cool Analog " + iHighCooling);
            // Analog choices carry a +500 offset both when selected and when stored. For example,
            // analog ordinal 4 is stored as 504.
            objAXUtil.resetList(BCvahuOutputPane.objCoolingSubscriber.enumTag, lx, lddCooling, 500+iHighCoolingAnalog );
            iPrevCoolOrd = 500+iHighCoolingAnalog;
        }
      
        else
        {
            // No cooling found on any pin: selects index 0 and records -1.
            lddCooling.getList().setSelectedIndex(INVALID_OUTPUT_ORD);
            iPrevCoolOrd = NOT_USED_ORD_1;
        }
        
        //Default heating output
        if(iHighHeating != NOT_USED_ORD_1)
        {
            // Digital heating takes precedence over analog heating.
            objAXUtil.resetList(BCvahuOutputPane.objHeatingSubscriber.enumTag, lx, lddHeating, iHighHeating);
            iPrevHeatOrd = iHighHeating;
        }
        else if(iHighHeatingAnalog != NOT_USED_ORD_1)
        {
            // Analog heating uses the same +500 offset as cooling.
            objAXUtil.resetList(BCvahuOutputPane.objHeatingSubscriber.enumTag, lx, lddHeating, 500+iHighHeatingAnalog );
            iPrevHeatOrd = 500+iHighHeatingAnalog;
            
        }
        else
        {
            // Selects index 0 when no heating ordinal was found.
            lddHeating.getList().setSelectedIndex(INVALID_OUTPUT_ORD);
            iPrevHeatOrd = NOT_USED_ORD_1;
        }
        
        //Default economiser configuration
        if(iHighEcon != NOT_USED_ORD_1)
        {
        	System.out.println("setting econ digital " + iHighEcon );
            // Digital economizer takes precedence over analog.
            objAXUtil.resetList(BCvahuOutputPane.objEonSubscriber.enumTag, lx, lddEcon, iHighEcon);
            iPrevEconOrd = iHighEcon;
        }
        else if(iHighEconAnalog != NOT_USED_ORD_1)
        {
            System.out.println("setting econ Analog " + iHighEcon);
            objAXUtil.resetList(BCvahuOutputPane.objEonSubscriber.enumTag, lx, lddEcon, 500+iHighEconAnalog);
            iPrevEconOrd = 500+iHighEconAnalog;
        }
        else
        {
            // Selects index 0 when no economizer ordinal was found.
            lddEcon.getList().setSelectedIndex(INVALID_OUTPUT_ORD);
            iPrevEconOrd = NOT_USED_ORD_1;
        }


		sEnumName = "";
		int arrLength = 0;
		boolean bProceed = true;

        // The list index is used here, not the string: index 2 takes the Model C cooling enum and
        // index 3 the B-enhanced one. Other indices skip the economizer trimming below.
        int selectedIndex = lddControllerType.getList().getSelectedIndex();
        
	    // arrLength is the position of the economizer entry that is removed when the cooling
	    // choice is not 1 to 4.
	    switch(selectedIndex)
		  {
		    case 2:
				sEnumName = "modelc_output_cooling";
				arrLength = 6;
				break;

		    case 3:
			 	sEnumName = "modelbenh_output_cooling";    //model B enh
		   		arrLength = 4;
				break;

		    default:
			      bProceed = false; //do not process for the other models
                  break;
      		}      
      	


      	System.out.println("In the finalreset of BCVAHUContainer - +++++++++ PackageIndex = " + arrLength );
      	System.out.println("BProceed value is " + bProceed);
     	// Skipped for models whose index is neither 2 nor 3.
     	if(bProceed)
     	{
		      // The util returns the ordinal of the cooling dropdown's selection, looked up in the
		      // chosen model's cooling enum.
		      int ordOfSelectedItem = objAXUtil.getOrdOfSelectedItem(sEnumName, lddCooling);
		      System.out.println("Cooling ordinal is " + ordOfSelectedItem);
		      // Cooling ordinals 1 to 4 keep the full economizer list.
		      if((ordOfSelectedItem == 1) || (ordOfSelectedItem == 2) || (ordOfSelectedItem == 3) || (ordOfSelectedItem == 4))
		      {
		      	//do nothing
		      }
		      else
		      {
			      // Removes the last entry only when the list has exactly arrLength+1 items. For
			      // Model C (6), a 7-item list loses index 6.
			      if	(lddEcon.getList().getItemCount() == arrLength+1)
			      		lddEcon.getList().removeItem(arrLength);
			      
			      // If the removed position was selected, the selection falls back to index 0.
			      if	(lddEcon.getList().getSelectedIndex() == arrLength)
			      		lddEcon.getList().setSelectedIndex(0);
			  }
	  	}
        

        //Optional Point 1
        if(iOP[0] != 0)
        {
            // A digital optional point enables the next dropdown so the user can add another
            // point.
            objAXUtil.resetList(BCvahuOutputPane.objOP1Subscriber.enumTag, lx, lddOptionalPoint1, iOP[0]);
            iPrevOP1Ord = iOP[0];
            
            // Analog choices below do not change the enabled state of the next dropdown.
            lddOptionalPoint2.setEnabled(true);
        }
        else if(iOPAO[0] != 0)
        {
            // Analog optional points carry the +500 offset.
            objAXUtil.resetList(BCvahuOutputPane.objOP1Subscriber.enumTag, lx, lddOptionalPoint1, 500+iOPAO[0]);
            iPrevOP1Ord = 500+iOPAO[0];
        }
        else
        {	
            // Nothing for point 1: selects "not used" and disables points 2 and 3, since they
            // depend on point 1.
            lddOptionalPoint1.getList().setSelectedIndex(NOT_USED_INDEX);
            iPrevOP1Ord = NOT_USED_ORD;
            lddOptionalPoint2.setEnabled(false);
            lddOptionalPoint3.setEnabled(false);
        }
        
        //Optional Point 2
        if(iOP[1] != 0)
        {
            // Same precedence for point 2, with point 3 enabled only by a digital value.
            objAXUtil.resetList(BCvahuOutputPane.objOP2Subscriber.enumTag, lx, lddOptionalPoint2, iOP[1]);
            iPrevOP2Ord = iOP[1];
            lddOptionalPoint3.setEnabled(true);
        }
        else if(iOPAO[1] != 0)
        {
            objAXUtil.resetList(BCvahuOutputPane.objOP2Subscriber.enumTag, lx, lddOptionalPoint2, 500 + iOPAO[1]);
            iPrevOP2Ord = 500 + iOPAO[1] ;
        }
        else
        {
            // Nothing for point 2: point 3 is disabled.
            lddOptionalPoint2.getList().setSelectedIndex(NOT_USED_INDEX);
            iPrevOP2Ord = NOT_USED_ORD;
            lddOptionalPoint3.setEnabled(false);
        }
        
        //Optional Point3
        if(iOP[2] != 0)
        {
            // Point 3 has no dependent dropdown to enable.
            objAXUtil.resetList(BCvahuOutputPane.objOP3Subscriber.enumTag, lx, lddOptionalPoint3, iOP[2]);
            iPrevOP3Ord = iOP[2];
        }
        else if(iOPAO[2] != 0)
        {
            objAXUtil.resetList(BCvahuOutputPane.objOP3Subscriber.enumTag, lx, lddOptionalPoint3, 500 + iOPAO[2]);
            iPrevOP3Ord = 500 + iOPAO[2];
        }
        else
        {
            // Nothing for point 3: selects the not-used index and records -1.
            lddOptionalPoint3.getList().setSelectedIndex(NOT_USED_INDEX);
            iPrevOP3Ord = NOT_USED_ORD;
            lddOptionalPoint3.getList().setSelectedIndex(NOT_USED_INDEX);
        }

        //Sync wiring diagram with lists
        objCvahuOutputPane.syncWiringDgmWithList();
        
        System.out.println("ltDO size == " + ltDO.getList().getItemCount());
         
        // Records the indices the user starts from, after all default selections above are done.
        iPrevEcon = lddEcon.getList().getSelectedIndex();
        iPrevHeat = lddHeating.getList().getSelectedIndex();
        iPrevCool = lddCooling.getList().getSelectedIndex();
        iPrevOP1 = lddOptionalPoint1.getList().getSelectedIndex();
        iPrevOP2 = lddOptionalPoint2.getList().getSelectedIndex();
        iPrevOP3 = lddOptionalPoint3.getList().getSelectedIndex();

        // The output pane is refreshed first, then inputs are reset before their enable state is
        // set, and equipment controls come last.
        objCvahuOutputPane.enableDisableOutputControls();
        objCvahuInputPane.resetDIs();
        objCvahuInputPane.resetRIs();
        objCvahuInputPane.resetVIs();
        objCvahuInputPane.enableDisableDIs();
        objCvahuInputPane.enableDisableRIs();
        objCvahuInputPane.enableDisableVIs();
        objCvahuEquipControlPane.enableDisableControls();
        
        //set limit aux set points
        objNVUtil.setNV((BLonComponent)device.get("nciAux2SetPt"));
        // Knob type index 0 takes the limit set points directly from nciAux2SetPt through getValue
        // with the current unit mode.
        if(objCvahuMiscParameterPane.lddSetpointKnobType.getSelectedIndex() == 0)
        {
            objCvahuZoneOptionPane.ftfMinLimitSetpoint.setText(objNVUtil.getValue("LowStPt", iUnitConversion));
            objCvahuZoneOptionPane.ftfMaxLimitSetpoint.setText(objNVUtil.getValue("HighStPt", iUnitConversion));

        }
        else
        {
            // Other knob types read the raw values (mode 0) and scale them by hand before
            // formatting.
            float fMin = Float.parseFloat(objNVUtil.getValue("LowStPt", 0));
            float fMax = Float.parseFloat(objNVUtil.getValue("HighStPt", 0));
            if(iUnitConversion == 1)
            {
                // Metric mode scales by 5/9. For example, 90 gives 90*5/9 = 50.
                fMin = (fMin * 5/9);
                fMax = (fMax * 5/9);
            	
            }
            // Formats the possibly scaled numbers in the current unit mode.
            objCvahuZoneOptionPane.ftfMinLimitSetpoint.setText(objNVUtil.getFormattedValue("LowStPt",fMin , iUnitConversion));
            objCvahuZoneOptionPane.ftfMaxLimitSetpoint.setText(objNVUtil.getFormattedValue("HighStPt", fMax, iUnitConversion));            
        }
        
        // Units and limits are set after the text above is filled, then the wall-module handler is
        // fired with a null event to apply its dependent state.
        objCvahuZoneOptionPane.setLimitSetPointsUnitAndLimit();     //setting order
        objCvahuZoneOptionPane.objUseWallModSubscriber.actionPerformed(null);
        
        // Final step: the wiring pane adjusts its output controls to the selected model.
        objCvahuCWPane.setOutputControlsAsPerModel();
    }

    
    /**
     * Adds nothing when loading.
     */
    public void finalLoad()
    {
    	
    }
    
    /**
     * Initialize default values.
     */
    private final void initDefaults()
    {
        // Starts true so the first-time state holds from construction until reset clears it.
        bFirstTime = true;
    }
    
    //{{{BCvahuContainer(boolean readOnly, String viewName, BObject object, Lexicon lexicon)
    public BCvahuContainer(boolean readOnly, String viewName, BObject object, Lexicon lexicon)
    {
        // The base receives the object, and the device field holds the same object cast to
        // BDynamicDevice, so a non-device object fails here.
        super(readOnly, viewName, object, lexicon);
        initDefaults();
        // Every lease and NV read in reset and finalReset goes through this field.
        device = (BDynamicDevice) object;
    }
    //}}}
    
    //{{{BCvahuContainer(String sModel, boolean readOnly, String viewName, BObject object, Lexicon lexicon)
    public BCvahuContainer(String sModel, boolean readOnly, String viewName, BObject object, Lexicon lexicon)
    {
        // This form does not hand the object to the base constructor. It stores the model string
        // and keeps the device only in the local field.
        super(readOnly, viewName, lexicon);
        initDefaults();
        this.sModel = sModel;
        device = (BDynamicDevice) object;
    }
    //}}}
    
}
