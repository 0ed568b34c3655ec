/*
 * Runs the configuration pane of a VAV controller wizard: reset reads the device's Config and
 * IoSelect parameters into int fields, the subscriber inner classes keep those fields and the
 * dependent drop-downs consistent as the user edits, and save writes them back. Each handler
 * updates its own field, then resets or re-enables the controls that depend on it and flags later
 * steps as modified. Choices that need output pins go through SetDOsFromConfigSettings, which
 * rebuilds the eight-slot g_nDigitalOut map and counts the distinct outputs needed; a choice that
 * exceeds the model's pins is reverted. Calls must run makeStaticReferences, reset,
 * startValidations, then unload and save.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BCheckBoxEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;
import com.honeywell.londevices.xl10controller.VAV.BEnumVavDownloadState;
import com.honeywell.londevices.xl10controller.VAV.BEnumVavModelType;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.BEnum;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BVavConfig extends BPaneBase
{
    public static final Type TYPE = Sys.loadType(BVavConfig.class);
    /**
     * Static, so each new instance overwrites the lexicon that every instance shares; it is
     * fetched in the constructor.
     */
    private static Lexicon lex;

    /**
     * Output pin counts: the standard models expose eight digital outputs and W7751HSmart four;
     * UpdateValueForGlobalPins and the model handler copy one of them into g_nMaxNumOfPins.
     */
    public static final int PINS_IN_STD = 8;
    public static final int PINS_IN_SMART = 4;

    /**
     * Wall module type ordinals as selected in lst_wallmodtype; UpdateValueForWallModuleType
     * derives them from SpaceIn, override and setpoint use, and the tables in initArrays map them
     * back.
     */
    public static final int WM_NO_SENSOR = 0;
    public static final int WM_SENSOR = 1;
    public static final int WM_SENSOROVERRIDE = 2;
    public static final int WM_SENSORSETPOINT = 3;
    public static final int WM_SENSORSETPTOVERRIDE = 4;
    public static final int WM_SHARE_WALL_MOD = 5;
    public static final int WM_LCD_DISPLAY = 6;


    /**
     * Flow control type ordinals stored in FlowControlType; they decide the box type in
     * UpdateValueForBoxType and the lists offered by the flow, reheat and wall module handlers.
     */
    public static final int FT_FLOW_NORMAL = 0;
    public static final int FT_FLOWTYPE_TRACKING = 1;
    public static final int FT_SHARE_WALL_MODULE = 2;
    public static final int FT_DD_SATEL_NO_FLOW_MIX = 3;
    public static final int FT_DD_SATEL_FLOW_MIX = 4;
    public static final int FT_DD_SATEL_CONSTVOL = 5;
    public static final int FT_DD_MASTER_NO_FLOW_MIX = 6;
    public static final int FT_DD_MASTER_FLOW_MIX = 7;
    public static final int FT_DD_MASTER_CONSTVOL = 8;
    public static final int FT_DUALDUCT_DISCHSENSOR = 9;
    public static final int FT_DUALDUCT_DISCHSENSORCV = 10;

    /**
     * Fan type ordinals; each type other than FNTYPE_NOFAN owns exactly one digital output through
     * nSrcFanCfgArray and nDestFanOpArray.
     */
    public static final int FNTYPE_NOFAN = 0;
    public static final int FNTYPE_SERIALFAN = 1;
    public static final int FNTYPE_PARALLELTEMP = 2;
    public static final int FNTYPE_PARALLELFLOW = 3;
    public static final int FNTYPE_PARALLELPWM = 4;

    /**
     * Morning warm-up ordinals allowed for boxes other than single duct; updateCtrl forces any
     * other value there to MW_FIXED_FLOW.
     */
    public static final int MW_FIXED_FLOW = 0;
    public static final int MW_CZS_TERMINAL = 100;

    /**
     * Reheat type ordinals stored in ReHeatType. The values 12 and 13 are listed out of numeric
     * order; initArrays lists them by name, so its table rows pair with the names, not with the
     * numbers.
     */
    public static final int RT_NO_REHEAT = 0;
    public static final int RT_ONE_STAGE_REHEAT = 1;
    public static final int RT_TWO_STAGE_REHEAT = 2;
    public static final int RT_THREE_STAGE_REHEAT = 3;
    public static final int RT_THREE_STAGE_REHEATBIN = 4;
    public static final int RT_ONE_STAGE_PERIPH = 5;
    public static final int RT_FLOAT_REHEAT = 6;
    public static final int RT_FLOAT_PERIPH_REHEAT = 7;
    public static final int RT_FLOATREHEAT_THEN_PERIPH = 8;
    public static final int RT_FLOATPERIPH_THEN_REHEAT = 9;
    public static final int RT_PWM_REHEAT = 10;
    public static final int RT_PWM_PERIPH = 11;
    public static final int RT_PWMPERIPH_THEN_REHEAT = 13;
    public static final int RT_PWMREHEAT_THEN_PERIPH = 12;
    public static final int RT_FLOAT_HOTDUCT_PRESDEP = 15;
    public static final int RT_DUAL_DUCT_REHEAT = 14;

    /**
     * Override type values written to OverrideType; OR_BYPASS survives a wall module change that
     * keeps an override.
     */
    public static final int OR_NONE = 0;
    public static final int OR_NORMAL = 1;
    public static final int OR_BYPASS = 2;

    /**
     * Values of PressureDependent; UpdateValueForBoxType and the box and flow handlers treat any
     * value other than PRESSURE_DEP as independent.
     */
    public static final int PRESSURE_DEP = 1 ;
    public static final int PRESSURE_INDEP = 0 ;

    /**
     * Box type ordinals; g_nBoxType is derived from pressure, reheat and flow type and decides
     * which lists the other handlers offer.
     */
    public static final int SINGLE_DUCT = 0;
    public static final int DUAL_DUCT = 1;
    public static final int FLOW_TRACKING = 2;

    /**
     * Output function codes held in g_nDigitalOut and written as the DigitalOut1..8 enum ordinals;
     * the tables in initArrays list which codes each selection needs.
     */
    public static final int OP_DAMPER_OPEN = 0;
    public static final int OP_DAMPER_CLOSE = 1;
    public static final int OP_REHEAT_OPEN = 2;
    public static final int OP_REHEAT_CLOSE = 3;
    public static final int OP_PERIPH_REHEAT_OPEN = 4;
    public static final int OP_PERIPH_REHEAT_CLOSE = 5;
    public static final int OP_REHEAT_PWM = 6;
    public static final int OP_PERIPH_REHEAT_PWM = 7;
    public static final int OP_REHEAT_STAGE_1 = 8;
    public static final int OP_REHEAT_STAGE_2 = 9;
    public static final int OP_REHEAT_STAGE_3 = 10;
    public static final int OP_REHEAT_BINARY_1 = 11;
    public static final int OP_REHEAT_BINARY_2 = 12;
    public static final int OP_PERIPH_REHEAT_STG_1 = 13;
    public static final int OP_SERIES_FAN = 14;
    public static final int OP_PARALLEL_FAN_TEMP = 15;
    public static final int OP_PARALLEL_FAN_FLOW = 16;
    public static final int OP_PWM_FAN = 17;
    public static final int OP_AUXILLARY = 18;
    public static final int OP_AUXILLARY_PULSE_ON = 19;
    public static final int OP_AUXILLARY_PULSE_OFF = 20;
    public static final int OP_FREE = 21;
    public static final int OP_FREE_PULSE_ON = 22;
    public static final int OP_FREE_PULSE_OFF = 23;

    /**
     * Marks a digital output slot as free; FindSpaceInDOs fills such slots and reArrangeOutputs
     * moves them to the end.
     */
    public static final int OP_UNUSED_DO = -1;

    /**
     * Aux option modes: maintained uses OP_AUXILLARY and pulsed uses both aux pulse outputs, as
     * laid out in g_nOptOutputArray1.
     */
    public static final int OPT_OP1_UNASSIGNED = 0;
    public static final int OPT_OP1_AUX_MAINTAIN = 1;
    public static final int OPT_OP1_AUX_PULSE = 2;

    /**
     * Free option modes, mapped the same way to the OP_FREE outputs by g_nOptOutputArray2.
     */
    public static final int OPT_OP2_UNASSIGNED = 0;
    public static final int OPT_OP2_FREE_MAINTAIN = 1;
    public static final int OPT_OP2_FREE_PULSE = 2;

    /**
     * Analog input codes for ResistiveIn, with 15 meaning unused. The wall module handler keeps
     * ResistiveIn1 at a T7770 setpoint code (0 or 1) only while the wall module supplies a
     * setpoint.
     */
    public static final int AI_UNUSED = 15;
    public static final int AI_SETPT_DIRECT_T7770 = 0;
    public static final int AI_SETPT_OFFSET_T7770 = 1;
    public static final int AI_DISCHTEMP_NTC = 2;
    public static final int AI_SUPPLYTEMP_NTC = 3;

    /**
     * Digital input code for unused; unload writes 15 to all three DigitalIn entries, and to
     * ResistiveIn2, when the model ordinal is 1.
     */
    public static final int DI_UNUSED = 15;

    /**
     * Model type ordinals stored in the device's ModelType; only W7751HSmart has four output pins
     * and is accepted with the LCD wall module.
     */
    public static final int W7751B = 0;
    public static final int W7751HSmart = 1;
    public static final int W7751F = 2;
    public static final int W7751DStd = 3;

    /**
     * SpaceIn codes: UpdateValueForWallModuleType reads T7770 as a sensor wall module, T7560 as
     * the LCD one and 15 as none.
     */
    public static final int WM_UNUSED_SPACETEMP = 15;
    public static final int WM_SPACETEMP_T7770 = 0;
    public static final int WM_SPACETEMP_T7560 = 2;

    /**
     * Static, so shared by every instance: reset sets it true and unload sets it false, which
     * skips reArrangeOutputs on the first unload after a reset.
     */
    public static boolean bFirstTimeVisit  = true;
    /**
     * Static flag set by the handlers that rebuild outputs; while it is true, unload runs
     * SetDOsFromConfigSettings again so the map matches the final selections, including reverted
     * ones.
     */
    public static boolean bChanged = false;
    /**
     * Wrapped widgets bound by name in makeStaticReferences; their ctrl members hold the actual
     * drop-downs, text fields and check box.
     */
    BEnumDropDownEx lstModelType;
    BEnumDropDownEx lstPressureType;
    BEnumDropDownEx lstBoxType;
    BEnumDropDownEx lstWallModType;
    BEnumDropDownEx lstMornWarmType;
    BEnumDropDownEx lstFlowType;
    BEnumDropDownEx lstReheatType;
    BEnumDropDownEx lstFanType;
    BEnumDropDownEx lstAuxType;
    BEnumDropDownEx lstFreeType;
    BLabelEx lblContType;
    BLabelEx lblPressureType;
    BLabelEx lblBoxType;
    BLabelEx lblWallModType;
    BLabelEx lblMornWarmType;
    BLabelEx lblFlowType;
    BLabelEx lblReheatType;
    BLabelEx lblFanType;
    BLabelEx lblAux;
    BLabelEx lblFree;
    BLabelEx lblDmprMtrSpeed;
    BLabelEx lblDmprSpeedUnit;
    BLabelEx lblReheatMtrSpeed;
    BLabelEx lblReheatSpeedUnit;
    BLabelEx lblpwmperiod;
    BLabelEx lblPwmPeriodUnit;
    BLabelEx lblpwmzero;
    BLabelEx lblPwmZeroUnit;
    BLabelEx lblpwmfull;
    BLabelEx lblPwmFullUnit;
    BITextFieldEx tfDmprMtrSpeed;
    BITextFieldEx tfReheatMtrSpeed;
    BFTextFieldEx tfPwmPeriod;
    BFTextFieldEx tfPwmZero;
    BFTextFieldEx tfPwmFull;
    BBorderPaneEx grp_lbl_config_general;
    BBorderPaneEx grp_lbl_config_output;
	BBorderPaneEx grp_lbl_config_optional;
    BBorderPaneEx grp_lbl_config_motor;
    BBorderPaneEx grp_lbl_config_pwm;
    BCheckBoxEx bchModulateFlow;
	/**
	 * Inner drop-down controls of four wrapped lists, kept so the handlers can enable and disable
	 * them directly.
	 */
	BEnumDropDown TmplstWallModType;
	BEnumDropDown TmplstFlowType;
	BEnumDropDown TmplstReheatType;
	BEnumDropDown TmplstFanType;
	/**
	 * Frequency list; its inner control is filled from FiftySixtyHz in ReadDataFromDatabase and
	 * supplies that value again on save.
	 */
	BEnumDropDownEx lsteFrequency;
	BEnumDropDown lstFrequency;

    /**
     * Change handlers, created and subscribed in startValidations; unload and several handlers
     * call them directly, so startValidations must have run first.
     */
    BDmprMtrSpeedSubscriber objDmprMtrSpeedSbr;
    BModulateRhtSubscriber objModulateRhtSbr;
    BFreeOutputSubscriber objFreeOutputSbr;
    BAuxOutputSubscriber objAuxOutputSbr;
    BFanTypeSubscriber objFanTypeSbr;
    BReheatTypeSubscriber objReheatTypeSbr;
    BPwmSubsriber objPwmSbr;
    BReheatMtrSpeedSubscriber objReheatMtrSpeedSbr;
    BModelTypeSubscriber objModelTypeSbr;
    BBoxTypeSubscriber objBoxTypeSbr;
    BPressureTypeSubscriber objPressureTypeSbr;
    BWallModSubscriber objWallModSbr;
    BFlowTypeSubscriber objFlowTypeSbr;
    BMornWarmTypeSubscriber objMornWarmTypeSbr;

// The following flags are read from the Database and are set when the user makes any
// selection changes in the Step

    public int g_nPressDependent ;              // Pressure Dependency type selected by the user
    /**
     * Current selections as ordinals, read from the device in ReadDataFromDatabase, overwritten by
     * the handlers and written back by WriteDataToDatabase.
     */
    public int g_nReheatType ;
    public int g_nFlowControlType ;
    public int g_nMornWarmType ;
    /**
     * 1 when reheat proportional control is checked; WriteDataToDatabase takes the value from the
     * check box itself.
     */
    public int g_nReheatPropCtrl ;
    int g_nOverrideType ;                 // Comes from Wall Module Config
    int g_nUseWallModSetpt ;              // Comes from Wall Module Config
    /**
     * Neither wall module type nor box type is stored directly: the first comes from SpaceIn,
     * override and setpoint use, the second from pressure, reheat and flow type.
     */
    int g_nWallModuleType ;
    int g_nBoxType ;
    int g_nFanType ;
    int g_nSpaceIn ;                      // Comes from Wall Module Config
    /**
     * Optional output modes (OPT_OP1_* and OPT_OP2_*), recovered from g_nDigitalOut on read and
     * changed by the aux and free lists.
     */
    int g_nOptional1 ;
    int g_nOptional2 ;
    /**
     * Eight output function codes (OP_*), one per digital output, with OP_UNUSED_DO for a free
     * slot; allocated by reset.
     */
    int[] g_nDigitalOut ;

    /**
     * Three DigitalIn and two ResistiveIn codes, 15 meaning unused; allocated by reset.
     */
    int[] g_nDigitalIn ;
    int[] g_nResistiveIn ;
    int[] g_nExistingDigitalOut ;         // Digital outputs read from Database
    int g_nMaxNumOfPins ;                 // Number of pins for the current model
    /**
     * SetDOsFromConfigSettings overwrites it with the count of distinct outputs needed, while
     * UpdateValueForGlobalPins adds the pins in use on read.
     */
    int g_nCfgNumOfPins ;                 // Number of pins required for the current selects the user has made in the step

    /**
     * Row j lists the outputs used by option mode g_nOptOutputConfigArray1[j], and likewise for
     * the second pair. Both pairs must keep the same shape, because UpdateValueForOptionalPoints
     * walks array 2 with array 1's bounds.
     */
    int[][] g_nOptOutputArray1 ;
    int[] g_nOptOutputConfigArray1 ;

    int[][] g_nOptOutputArray2 ;
    int[] g_nOptOutputConfigArray2 ;

    /**
     * Model ordinal; the model handler updates it only after SetToDefaults has shed options.
     */
    int g_nModelType;

    int [] nSrcFanCfgArray ;                // These arrays provide mapping between the user
    int [] nDestFanOpArray ;                // selects, and the output pins that needs
    int [] nSrcReheatCfgArray ;             // to be set in each case
    /**
     * Row i of a destination table belongs to entry i of its source array; matching is by
     * position, not by value.
     */
    int [][] nDestReheatOPArray ;
    int [] nSrcFlowTypeCfgArray ;
    int [][] nDestFlowBasedReheatOPArray ;

    /**
     * Wall module tables indexed alike: index i maps wall module type nSrcWallModCfgArray[i] to
     * its SpaceIn code, setpoint use and override type.
     */
    int [] nSrcWallModCfgArray ;
    int [] nDestSpaceInCfgArray ;
    boolean [] nUseWallModSetptArray ;
    int [] nOverrideTypeArray ;

    /**
     * PWM period, zero and full scale as read in the PWM handler's reset; unload reparses them and
     * uses period and zero as the limits of the next field.
     */
    float fPwmPeriod ;
    float fPwmZero ;
    float fPwmFull ;
// Reference to the Wiring Step
    BVavWiring objVavWiring ;

// Reference to the container
    BVavContainer parent ;

    /**
     * Builds the mapping tables first, so they exist before reset or any handler reads them.
     */
    public BVavConfig()
    {
        initArrays();
        System.out.println("BVavConfig constructor");
        lex = getLexicon();
    }

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Binds every widget field by its name in the pane layout, plus the wiring step that save
     * relies on.
     */
    public void makeStaticReferences(BWidget bwidget)
    {
        super.makeStaticReferences(bwidget);
        System.out.println("In the makestatic references of vavconfig") ;
        System.out.println("makeStaticReferences ");
        getGroupReferences(bwidget) ;
        getTextFieldReferences(bwidget) ;
        getLabelReferences(bwidget) ;
        getUnitLabelReferences(bwidget) ;
        objVavWiring = (BVavWiring)bwidget.get("vav_wiring");
    }

    /**
     * Empty: reading the device happens in reset.
     */
    public void load(int j) throws StepContainerException
    {
    }

    /**
     * Stores the wiring step's outputs before this pane's values; objVavWiring must have been
     * bound by makeStaticReferences.
     */
    public void save() throws Exception
    {
        System.out.println("In save method of outputs");
        objVavWiring.saveOutputs() ;
        WriteDataToDatabase() ;
    }

    /**
     * Checks the numeric fields, finalizes the wall module and output settings and enforces the
     * LCD rule as the wizard leaves the step.
     */
    public void unload() throws StepContainerException
    {
        System.out.println("In the unload of the step in outputs") ;
        // Only enabled fields are range-checked; disabled ones keep whatever they hold.
        if( tfDmprMtrSpeed.isEnabled() == true)
        {
            ((BIntegerTextField)tfDmprMtrSpeed.ctrl).validateRange();
        }
        if( tfReheatMtrSpeed.isEnabled() == true)
        {
            ((BIntegerTextField)tfReheatMtrSpeed.ctrl).validateRange();
        }
        if( tfPwmPeriod.isEnabled() == true)
        {
            ((BFloatTextField)tfPwmPeriod.ctrl).validateRange();
        }
        // The period is parsed even while the PWM fields are disabled and becomes the upper limit
        // for zero scale, which in turn is the lower limit for full scale: with period 25.6 and
        // zero 2.0, full must lie between 2.0 and 25.6.
        fPwmPeriod = Float.parseFloat(((BFloatTextField)tfPwmPeriod.ctrl).getText());
        ((BFloatTextField)tfPwmZero.ctrl).setLimitCheck(0.1F, fPwmPeriod, "Pwm Zero Scale");
        if( tfPwmPeriod.isEnabled() == true)
        {
            ((BFloatTextField)tfPwmZero.ctrl).validateRange();
        }
        fPwmZero = Float.parseFloat(((BFloatTextField)tfPwmZero.ctrl).getText());
        ((BFloatTextField)tfPwmFull.ctrl).setLimitCheck(fPwmZero, fPwmPeriod, "Pwm Full Scale");
        if( tfPwmPeriod.isEnabled() == true)
        {
            ((BFloatTextField)tfPwmFull.ctrl).validateRange();
        }

        // A null event recomputes SpaceIn, override, setpoint use and ResistiveIn1 from the
        // current wall module selection without firing a step-modified event.
        objWallModSbr.actionPerformed((BWidgetEvent)null);
        // Rebuilds g_nDigitalOut from the final selections once any handler has changed them.
        if( bChanged == true )
        {
          SetDOsFromConfigSettings() ;
        }
        // Model ordinal 1 (W7751HSmart) gets ResistiveIn2 and all three digital inputs set to 15,
        // the unused code.
        if( g_nModelType == 1)
        {
            g_nResistiveIn[1] = 15;
            g_nDigitalIn[2] = g_nDigitalIn[1] = g_nDigitalIn[0] = 15;
        }

        System.out.println("Outputs Model Type"+g_nModelType) ;
        System.out.println("Outputs Wall module Type"+g_nWallModuleType) ;

        // Wall module type 6 is WM_LCD_DISPLAY; the exception stops unload before the outputs are
        // compacted and before bFirstTimeVisit is cleared.
        if( g_nModelType != 1 )
        {
            if( g_nWallModuleType == 6 )
            {
                throw new StepContainerException("LCD Wall module is only supported by Smart actuator");
            }
        }

        // Compacts used outputs to the front, except on the first unload after reset.
        if( bFirstTimeVisit == false )
        {
          reArrangeOutputs() ;
        }
        bFirstTimeVisit = false;
    }

    /**
     * Writes through BVavContainer.g_NVUtil, whose setNV picks the configuration parameter that
     * later setInNative and setOrdOfSeletedEnum calls address, so each group of fields must follow
     * its setNV: Config first, IoSelect for inputs and outputs, then Config again for the
     * frequency.
     */
    private final void WriteDataToDatabase()
    {
        System.out.println("In writedatatodb of outputs") ;
        device.set("ModelType", BEnumVavModelType.make( g_nModelType ) );
        device.set("DownloadState", BEnumVavDownloadState.make(1) );
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
        BVavContainer.g_NVUtil.setInNative("PressureDependent", g_nPressDependent, 0);
        // The check box, not g_nReheatPropCtrl, decides the stored flag.
        if(((BCheckBox)bchModulateFlow.ctrl).getSelected() == true )
        {
            g_nReheatPropCtrl = 1;
        }
        else
        {
            g_nReheatPropCtrl = 0;
        }
        System.out.println("Reheat PropControl is"+g_nReheatPropCtrl) ;
        BVavContainer.g_NVUtil.setInNative("ReheatPropControl", g_nReheatPropCtrl, 0);
        BVavContainer.g_NVUtil.setOrdOfSeletedEnum("MornWarmType", g_nMornWarmType );
        // Motor times and PWM values are parsed from the text fields as they stand, not taken from
        // the cached floats.
        BIntegerTextField itfDmprMtrSpeed = (BIntegerTextField)(tfDmprMtrSpeed.ctrl);
        BVavContainer.g_NVUtil.setInNative("uiDamperMtrTimeS0",Float.parseFloat(itfDmprMtrSpeed.getText()), 0 );
        BIntegerTextField itfReheatMtrSpeed = (BIntegerTextField)(tfReheatMtrSpeed.ctrl);
        BVavContainer.g_NVUtil.setInNative("uiHeatMtrTimeS0",Float.parseFloat(itfReheatMtrSpeed.getText()), 0 );
        BFloatTextField ftfPwmPeriod = (BFloatTextField)(tfPwmPeriod.ctrl);
        BVavContainer.g_NVUtil.setInNative("siPwmPeriodS4",Float.parseFloat(ftfPwmPeriod.getText()), 0 );
        BFloatTextField ftfPwmZero = (BFloatTextField)(tfPwmZero.ctrl);
        BVavContainer.g_NVUtil.setInNative("siPwm0PcntS4",Float.parseFloat(ftfPwmZero.getText()), 0 );
        BFloatTextField ftfPwmFull = (BFloatTextField)(tfPwmFull.ctrl);
        BVavContainer.g_NVUtil.setInNative("siPwm100PcntS4",Float.parseFloat(ftfPwmFull.getText()), 0 );

        BVavContainer.g_NVUtil.setInNative("UseWallModStPt", g_nUseWallModSetpt, 0);
        BVavContainer.g_NVUtil.setInNative("OverrideType", g_nOverrideType, 0);

        BVavContainer.g_NVUtil.setOrdOfSeletedEnum("ReHeatType", g_nReheatType );
        BVavContainer.g_NVUtil.setOrdOfSeletedEnum("FlowControlType", g_nFlowControlType );
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciIOSelect );
        BVavContainer.g_NVUtil.setInNative("SpaceIn", g_nSpaceIn, 0);
        // Slot i is written to DigitalOut(i+1); each slot holds an OP_* code or OP_UNUSED_DO.
        for( int ictr = 0 ; ictr < 8 ; ictr++ )
        {
            String str = "DigitalOut"+(ictr+1) ;
            BVavContainer.g_NVUtil.setOrdOfSeletedEnum(str, g_nDigitalOut[ictr] );
            System.out.println("In the save of BVavConfig - Output"+ictr+" = "+g_nDigitalOut[ictr]);
        }
        // ResistiveIn1..2 and DigitalIn1..3 are plain numbers, written with setInNative rather
        // than as enums.
        for( int ictr = 0 ; ictr < 2 ; ictr++ )
        {
            String str = "ResistiveIn"+String.valueOf(ictr+1) ;
            BVavContainer.g_NVUtil.setInNative(str, g_nResistiveIn[ictr], 0 );
        }
        for( int ictr = 0 ; ictr < 3 ; ictr++ )
        {
            String str = "DigitalIn"+String.valueOf(ictr+1) ;
            BVavContainer.g_NVUtil.setInNative(str, g_nDigitalIn[ictr], 0 );
        }
        // FiftySixtyHz lives in Config, so the NV is switched back before the frequency ordinal is
        // written.
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
        BVavContainer.g_NVUtil.setInNative( "FiftySixtyHz", lstFrequency.getSelectedOrdinalFromList(),0 );
    }

    private final void getGroupReferences(BWidget bwidget)
    {
        grp_lbl_config_general = (BBorderPaneEx)bwidget.get("grp_lbl_config_general") ;
        grp_lbl_config_output = (BBorderPaneEx)bwidget.get("grp_lbl_config_output") ;
        grp_lbl_config_optional = (BBorderPaneEx)bwidget.get("grp_lbl_config_optional") ;
        grp_lbl_config_motor = (BBorderPaneEx)bwidget.get("grp_lbl_config_motor") ;
        grp_lbl_config_pwm = (BBorderPaneEx)bwidget.get("grp_lbl_config_pwm") ;
    }

    private final void getLabelReferences(BWidget bwidget)
    {
        lblContType       = (BLabelEx)bwidget.get("lbl_config_model") ;
        lblPressureType   = (BLabelEx)bwidget.get("lbl_config_pressure") ;
        lblBoxType        = (BLabelEx)bwidget.get("lbl_config_box") ;
        lblWallModType    = (BLabelEx)bwidget.get("lbl_config_wallmodule") ;
        lblMornWarmType   = (BLabelEx)bwidget.get("lbl_config_mornwarmtype") ;
        lblFlowType       = (BLabelEx)bwidget.get("lbl_config_flowtype") ;
        lblReheatType     = (BLabelEx)bwidget.get("lbl_config_reheattype") ;
        lblFanType        = (BLabelEx)bwidget.get("lbl_config_fantype") ;
        lblAux            = (BLabelEx)bwidget.get("lbl_config_aux") ;
        lblFree           = (BLabelEx)bwidget.get("lbl_config_free") ;
        lblDmprMtrSpeed   = (BLabelEx)bwidget.get("lbl_config_damper_motor") ;
        lblReheatMtrSpeed = (BLabelEx)bwidget.get("lbl_config_reheat_motor") ;
        lblpwmperiod      = (BLabelEx)bwidget.get("lbl_config_pwmperiod") ;
        lblpwmzero        = (BLabelEx)bwidget.get("lbl_config_pwmzero") ;
        lblpwmfull        = (BLabelEx)bwidget.get("lbl_config_pwmfull") ;
    }

    /**
     * Besides the wrappers, keeps the inner BEnumDropDown of four lists and of the frequency list,
     * which the handlers enable, disable and read directly.
     */
    private final void getTextFieldReferences(BWidget bwidget)
    {
        lstModelType        = (BEnumDropDownEx)bwidget.get("lst_modeltype") ;
        lstPressureType     = (BEnumDropDownEx)bwidget.get("lst_pressuretype") ;
        lstBoxType          = (BEnumDropDownEx)bwidget.get("lst_boxtype") ;
        lstWallModType      = (BEnumDropDownEx)bwidget.get("lst_wallmodtype") ;
		TmplstWallModType = (BEnumDropDown)lstWallModType.ctrl ;
        lstMornWarmType     = (BEnumDropDownEx)bwidget.get("lst_mornwarmtype") ;
        lstFlowType         = (BEnumDropDownEx)bwidget.get("lst_flowtype") ;
		TmplstFlowType = (BEnumDropDown)lstFlowType.ctrl ;
        lstReheatType       = (BEnumDropDownEx)bwidget.get("lst_reheattype") ;
		TmplstReheatType = (BEnumDropDown)lstReheatType.ctrl ;
        lstFanType          = (BEnumDropDownEx)bwidget.get("lst_fantype") ;
		TmplstFanType = (BEnumDropDown)lstFanType.ctrl ;
        lstAuxType          = (BEnumDropDownEx)bwidget.get("lst_auxtype") ;
        lstFreeType         = (BEnumDropDownEx)bwidget.get("lst_freetype") ;
        tfDmprMtrSpeed      = (BITextFieldEx)bwidget.get("tf_dmprmtrspeed") ;
        tfReheatMtrSpeed    = (BITextFieldEx)bwidget.get("tf_reheatmtrspeed") ;
        tfPwmPeriod         = (BFTextFieldEx)bwidget.get("tf_pwmperiod") ;
        tfPwmZero           = (BFTextFieldEx)bwidget.get("tf_pwmzero") ;
        tfPwmFull           = (BFTextFieldEx)bwidget.get("tf_pwmfull") ;
        bchModulateFlow     = (BCheckBoxEx)bwidget.get("ch_modulateflow");
        lsteFrequency = (BEnumDropDownEx)bwidget.get("lst_frequency");
        lstFrequency = (BEnumDropDown)lsteFrequency.ctrl;
    }

    private final void getUnitLabelReferences(BWidget bwidget)
    {
        lblDmprSpeedUnit  = (BLabelEx)bwidget.get("lbl_dmprspeed_unit") ;
        lblReheatSpeedUnit  = (BLabelEx)bwidget.get("lbl_reheatspeed_unit") ;
        lblPwmPeriodUnit  = (BLabelEx)bwidget.get("lbl_pwmperiod_unit") ;
        lblPwmZeroUnit   = (BLabelEx)bwidget.get("lbl_pwmzero_unit") ;
        lblPwmFullUnit  = (BLabelEx)bwidget.get("lbl_pwmfull_unit") ;

    }

    /**
     * The arrays are recreated before ReadDataFromDatabase, which fills them, and super.reset runs
     * only after the fields have been read.
     */
    public void reset() throws Exception
    {
        parent = (BVavContainer)getParentContainer();
        bFirstTimeVisit = true;
        // A null parent is only logged; handlers that later call parent.getStep depend on it being
        // set.
        if( parent == null )
        {
            System.out.println("In VavConfig Reset method and parent is null");
        }
        g_nDigitalOut = new int[8];
        g_nDigitalIn = new int[3];
        g_nResistiveIn = new int[2];
        g_nExistingDigitalOut = new int[8];
        ReadDataFromDatabase();
        super.reset();
    }
    /*----- End of Function: reset() -----*/
    /*----- Function: startValidations() -----*/
    public void startValidations()
    {
        // Each handler is subscribed to its wrapped widget and, for the lists, also to the inner
        // list control.
        super.startValidations();
        objDmprMtrSpeedSbr      = new BDmprMtrSpeedSubscriber();
        objModulateRhtSbr       = new BModulateRhtSubscriber();
        objFreeOutputSbr        = new BFreeOutputSubscriber();
        objAuxOutputSbr         = new BAuxOutputSubscriber();
        objFanTypeSbr           = new BFanTypeSubscriber();
        objReheatTypeSbr        = new BReheatTypeSubscriber();
        objPwmSbr               = new BPwmSubsriber() ;
        objReheatMtrSpeedSbr    = new BReheatMtrSpeedSubscriber();
        objModelTypeSbr         = new BModelTypeSubscriber() ;
        objBoxTypeSbr           = new BBoxTypeSubscriber() ;
        objPressureTypeSbr      = new BPressureTypeSubscriber() ;
        objWallModSbr           = new BWallModSubscriber() ;
        objFlowTypeSbr          = new BFlowTypeSubscriber() ;
        objMornWarmTypeSbr      = new BMornWarmTypeSubscriber() ;

        objDmprMtrSpeedSbr.subscribe(tfDmprMtrSpeed);
        objReheatMtrSpeedSbr.subscribe(tfReheatMtrSpeed);
        objFreeOutputSbr.subscribe(lstFreeType);
        objFreeOutputSbr.subscribe(((BEnumDropDown)lstFreeType.ctrl).getList());
        objAuxOutputSbr.subscribe(lstAuxType);
        objAuxOutputSbr.subscribe(((BEnumDropDown)lstAuxType.ctrl).getList());
        objFanTypeSbr.subscribe(lstFanType);
        objFanTypeSbr.subscribe(((BEnumDropDown)lstFanType.ctrl).getList());
        objReheatTypeSbr.subscribe(lstReheatType);
        objReheatTypeSbr.subscribe(((BEnumDropDown)lstReheatType.ctrl).getList());
        objPwmSbr.subscribe(tfPwmPeriod) ;
        objPwmSbr.subscribe(tfPwmZero) ;
        objPwmSbr.subscribe(tfPwmFull) ;
        objModelTypeSbr.subscribe(lstModelType) ;
        objModelTypeSbr.subscribe(((BEnumDropDown)lstModelType.ctrl).getList());
        objBoxTypeSbr.subscribe(lstBoxType) ;
        objBoxTypeSbr.subscribe(((BEnumDropDown)lstBoxType.ctrl).getList());
        objWallModSbr.subscribe(lstWallModType) ;
        objWallModSbr.subscribe(((BEnumDropDown)lstWallModType.ctrl).getList());
        objFlowTypeSbr.subscribe(lstFlowType) ;
        objFlowTypeSbr.subscribe(((BEnumDropDown)lstFlowType.ctrl).getList());
        objMornWarmTypeSbr.subscribe(lstMornWarmType) ;
        objMornWarmTypeSbr.subscribe(((BEnumDropDown)lstMornWarmType.ctrl).getList());
        objPressureTypeSbr.subscribe(lstPressureType);
        objPressureTypeSbr.subscribe(((BEnumDropDown)lstPressureType.ctrl).getList());
        objModulateRhtSbr.subscribe(bchModulateFlow) ;
        System.out.println("after StartValidations in BVavConfig Pane");
    }
    /*----- End of Function: startValidations() -----*/
    /******************** <Private Functions> ********************/    


    private final int ReadDataFromDatabase()
    {
        // Any exception is printed and swallowed, leaving later fields at their previous values;
        // the method returns 1 either way.
        try
        {
        System.out.println("Calling readDataFromDb") ;
        // ModelType is read straight from the device property, not from a configuration parameter.
        g_nModelType = ((BEnum)device.get( "ModelType" )).getOrdinal();
        System.out.println("Model is "+g_nModelType) ;
        // The Config and IoSelect parameters are cached in static BVavContainer fields, shared
        // with the handlers and with WriteDataToDatabase.
        BVavContainer.g_bCPnciConfig = (BConfigParameter)device.get("Config");
        if( BVavContainer.g_bCPnciConfig == null )
        {
            System.out.println("Null configuration");
        }
        BVavContainer.g_bCPnciIOSelect = (BConfigParameter)device.get("IoSelect");
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
        System.out.println("PressureDependent"+BVavContainer.g_NVUtil.getValue("PressureDependent", BVavContainer.nUnitConversion));
        // Numeric NV values come back as text, are parsed as float and truncated to int, so "1.0"
        // gives 1.
        g_nPressDependent = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("PressureDependent", BVavContainer.nUnitConversion));
        System.out.println("Pressure type is "+g_nPressDependent) ;
        System.out.println( BVavContainer.g_NVUtil.getEnum("ReHeatType").toString() );
        g_nReheatType = BVavContainer.g_NVUtil.getEnum("ReHeatType").getOrdinal();
        System.out.println("Reheat type is "+g_nReheatType) ;
        g_nFlowControlType = BVavContainer.g_NVUtil.getEnum("FlowControlType").getOrdinal();
        System.out.println("Flow Type is "+g_nFlowControlType) ;
        g_nOverrideType = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("OverrideType", BVavContainer.nUnitConversion));
        System.out.println("Override type is "+g_nOverrideType) ;
        g_nUseWallModSetpt = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("UseWallModStPt", BVavContainer.nUnitConversion));
        System.out.println("g_nUseWallModule is "+g_nUseWallModSetpt) ;
        // The output and input fields that follow live in IoSelect, so the NV is switched first.
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciIOSelect );

        for( int ictr = 0 ; ictr < 8 ; ictr++ )
        {
            String str = "DigitalOut"+(ictr+1) ;
            g_nDigitalOut[ictr] = BVavContainer.g_NVUtil.getEnum(str).getOrdinal();
            System.out.println(str+g_nDigitalOut[ictr]) ;
        }
        for( int ictr = 0 ; ictr < 2 ; ictr++ )
        {
            String str = "ResistiveIn"+String.valueOf(ictr+1) ;
            g_nResistiveIn[ictr] = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue(str, BVavContainer.nUnitConversion));
            System.out.println(str+g_nResistiveIn[ictr]) ;
        }
        for( int ictr = 0 ; ictr < 3 ; ictr++ )
        {
            String str = "DigitalIn"+String.valueOf(ictr+1) ;
            g_nDigitalIn[ictr] = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue(str, BVavContainer.nUnitConversion));
            System.out.println(str+g_nDigitalIn[ictr]) ;
        }
        g_nSpaceIn = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("SpaceIn", BVavContainer.nUnitConversion));
        System.out.println("Space Select value is "+g_nSpaceIn) ;

        // Derived values in dependency order: pin limit before optional points and fan type, which
        // scan only the first g_nMaxNumOfPins outputs; box type before fan type, which needs it;
        // wall module type last.
        UpdateValueForGlobalPins();
        UpdateValueForOptionalPoints();
        UpdateValueForBoxType();
        UpdateValueForFanType();
        UpdateValueForWallModuleType();
        // Points networkConfig at the device's IoSelect NV, then records the outputs as they stand
        // into g_nExistingDigitalOut.
        BExcel10VAV bexcelvav = (BExcel10VAV)device;
        BVavContainer.g_NVUtil.networkConfig = (BConfigParameter)bexcelvav.getNv(BString.make("IoSelect") );
        for( int ictr = 0 ; ictr < 8 ; ictr++ )
        {
            String str = "DigitalOut"+(ictr+1) ;
            g_nExistingDigitalOut[ictr] = BVavContainer.g_NVUtil.getEnum(str).getOrdinal();
            System.out.println(str+g_nExistingDigitalOut[ictr]) ;
        }
        // Back to Config to fill the frequency list, preselecting the stored FiftySixtyHz value.
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
        System.out.println( "power freqeuncy is =" +BVavContainer.g_NVUtil.getValue( "FiftySixtyHz", 0) );
         BVavContainer.g_AXUtil.fillList("frequency_type", BVavContainer.lex, lstFrequency,
                     Integer.parseInt( BVavContainer.g_NVUtil.getValue( "FiftySixtyHz", 0 ) )
                                 );
	}
	catch (Exception e)
 		{
	    e.printStackTrace() ;
	}
        return 1;
	}

    /**
     * Sets the pin limit from the model ordinal and adds one to g_nCfgNumOfPins per used output
     * among the first g_nMaxNumOfPins slots; W7751HSmart with outputs {0, 1, 8, -1, 14, ...} gives
     * a limit of 4 and adds 3. An unknown model ordinal leaves the limit as it was.
     */
    private final int UpdateValueForGlobalPins()
    {
      System.out.println("Calling UpdateValueForGlobalPins") ;
      switch( g_nModelType )
      {
          case W7751B:
          case W7751F:
          case W7751DStd:
              g_nMaxNumOfPins = PINS_IN_STD;
              break;
          case W7751HSmart:
              g_nMaxNumOfPins = PINS_IN_SMART;
              break;
      }
      for( int i = 0 ; i < g_nMaxNumOfPins ; i++ )
      {
          if( g_nDigitalOut[i] != OP_UNUSED_DO )
          {
            if( g_nDigitalOut[i] != OP_UNUSED_DO )
            {
              g_nCfgNumOfPins++;
            }
          }
      }
      System.out.println("Max Pins = "+g_nMaxNumOfPins) ;
      System.out.println("Configured pins = "+g_nCfgNumOfPins) ;
      return 1;
   }

    /**
     * Recovers both option modes from the output map: a slot holding OP_AUXILLARY gives aux
     * maintained, either aux pulse output gives aux pulsed, and the free outputs likewise.
     * Example: a slot holding OP_FREE_PULSE_ON (22) matches g_nOptOutputArray2[1][0], so
     * g_nOptional2 becomes OPT_OP2_FREE_PULSE. A later matching slot overrides an earlier one;
     * with no match both stay unassigned.
     */
    private final int UpdateValueForOptionalPoints()
    {
        g_nOptional1 = 0;
        g_nOptional2 = 0;
        for( int i = 0 ; i < g_nMaxNumOfPins ; i++ )
        {
            for( int j = 0 ; j < g_nOptOutputArray1.length ; j++ )
            {
                for( int k = 0 ; k < g_nOptOutputArray1[j].length ; k++ )
                {
                    // The break leaves only the k loop, and when the aux test matches, the free
                    // test for that k is skipped.
                    if( g_nDigitalOut[i] == g_nOptOutputArray1[j][k] )
                    {
                        g_nOptional1 = g_nOptOutputConfigArray1[j];
                    break;
                    }
                    if( g_nDigitalOut[i] == g_nOptOutputArray2[j][k] )
                    {
                        g_nOptional2 = g_nOptOutputConfigArray2[j];
                        break;
                    }
                }
            }
        }
        System.out.println("Optiona pin 1 = "+g_nOptional1) ;
        System.out.println("Optiona pin 2 = "+g_nOptional2) ;
        return 1;
    }

    /**
     * Derives the box type. Pressure dependent: dual duct only for dual-duct reheat or hot-duct
     * floating reheat. Pressure independent: decided by flow type, with tracking giving
     * FLOW_TRACKING, normal flow or a shared wall module giving single duct in most cases, and
     * every other flow type giving dual duct.
     */
    private final int UpdateValueForBoxType()
    {
        System.out.println("Calling UpdateValueForBoxType") ;
        if( g_nPressDependent == PRESSURE_DEP )
        {
            switch( g_nReheatType )
            {
            default:
                g_nBoxType = SINGLE_DUCT;
                break;
            case RT_DUAL_DUCT_REHEAT:
            case RT_FLOAT_HOTDUCT_PRESDEP:
                g_nBoxType = DUAL_DUCT;
                break;
            }
        }
        else
        {
            switch( g_nFlowControlType )
            {
            // Normal flow: hot-duct floating reheat means dual duct; plain floating reheat keeps
            // the current box type, only moving flow tracking back to single duct; other reheat
            // types give single duct. Example: box DUAL_DUCT with RT_FLOAT_REHEAT stays DUAL_DUCT.
            case FT_FLOW_NORMAL:
				if( g_nReheatType == RT_FLOAT_HOTDUCT_PRESDEP )
				{
					g_nBoxType = DUAL_DUCT;
					break;
				}
				if( g_nReheatType == RT_FLOAT_REHEAT )
				{
					if( g_nBoxType == FLOW_TRACKING )
					{
						g_nBoxType = SINGLE_DUCT;
					}
					break;
				}
				else
				{
					g_nBoxType = SINGLE_DUCT;
					break;
				}
                case FT_FLOWTYPE_TRACKING:
                g_nBoxType = FLOW_TRACKING;
                break;
            case FT_SHARE_WALL_MODULE:
                g_nBoxType = SINGLE_DUCT;
                break;
            default:
                g_nBoxType = DUAL_DUCT;
                break;
            }
        }
        System.out.println("Box type is "+g_nBoxType) ;
        return 1;
    }

    /**
     * Fan type is FNTYPE_NOFAN unless the box is single duct; then the first slot within the
     * model's pins holding a fan output picks the type by position, e.g. OP_PARALLEL_FAN_FLOW (16)
     * sits at index 2 of nDestFanOpArray and gives FNTYPE_PARALLELFLOW.
     */
    private final int UpdateValueForFanType()
    {
        System.out.println("Calling UpdateValueForFanType") ;
        g_nFanType = FNTYPE_NOFAN;
        if( g_nBoxType != SINGLE_DUCT )
        {
            return 1;
        }
        for( int i = 0 ; i < g_nMaxNumOfPins ; i++ )
        {
            for( int j = 0 ; j < nDestFanOpArray.length ; j++ )
            {
                if( g_nDigitalOut[i] == nDestFanOpArray[j] )
                {
                   g_nFanType = nSrcFanCfgArray[j];
                   System.out.println("Fan type from within the loop is "+g_nFanType) ;
                   return 1;
                }
            }
        }
        System.out.println("Fan type is "+g_nFanType) ;
        return 1;
    }

    /**
     * Inverse of the wall module tables in initArrays: SpaceIn 0 gives sensor, sensor with
     * override, sensor with setpoint, or both, by setpoint use and override; SpaceIn 2 gives the
     * LCD type; 15 gives no sensor and clears override and setpoint use. Example: SpaceIn 0,
     * setpoint 1, override 2 gives 4. Any other SpaceIn leaves the type unchanged.
     */
    private final int UpdateValueForWallModuleType()
    {
        System.out.println("Calling UpdateValueForWallModuleType") ;
        switch( g_nSpaceIn )
        {
        case 0:
            if( g_nUseWallModSetpt > 0 )
            {
                if( g_nOverrideType == 0 )
                {
                    g_nWallModuleType = 3;
                } else
                {
                    g_nWallModuleType = 4;
                }
            }
            else
            if( g_nOverrideType == 0 )
            {
                g_nWallModuleType = 1;
            } else
            {
                g_nWallModuleType = 2;
            }
            break;
        case 2:
            g_nWallModuleType = 6;
            break;
        case WM_UNUSED_SPACETEMP:
            g_nWallModuleType = 0;
            g_nOverrideType = 0;
            g_nUseWallModSetpt = 0;
            break;
        }
        System.out.println("Wall module type is "+g_nWallModuleType) ;
        return 1;
    }

    /**
     * Builds the list of outputs the current selections need, counts the distinct ones into
     * g_nCfgNumOfPins and rewrites g_nDigitalOut: unneeded outputs are freed and missing ones go
     * into free slots, while needed outputs already in a slot keep their position.
     */
    private final void SetDOsFromConfigSettings()
    {
        // Twenty entries, -1 meaning empty. The largest selection fills 15: one fan output, a
        // four-output reheat row added twice, two damper outputs and two pulse outputs for each
        // option.
        int ignoredMap[] = new int[20];
        int ignoredArrayIndex = 0;
        int configuredPins  = 0;
        int j = 0;
        for (j = 0; j < 20; j++)
        {
            ignoredMap[j] = -1;
        }
//Step 1 , set the fan outputs
        for ( j = 0; j < nSrcFanCfgArray.length; j++)
        {

            // FNTYPE_NOFAN is not in nSrcFanCfgArray, so no fan adds nothing.
            if (g_nFanType == nSrcFanCfgArray[j])
            {
                System.out.println("Entered into fan type");
                ignoredMap[ignoredArrayIndex++] = nDestFanOpArray[j];
            }
        }
        //Step2 , set the reheat outputs
        for ( j = 0; j < nSrcReheatCfgArray.length; j++)
        {
            // RT_NO_REHEAT is not in nSrcReheatCfgArray and RT_DUAL_DUCT_REHEAT's row is empty, so
            // both add nothing.
            if (g_nReheatType == nSrcReheatCfgArray[j])
            {
                for (int k = 0; k < nDestReheatOPArray[j].length; k++)
                {
                    System.out.println("Entered into reheat type II");
                    ignoredMap[ignoredArrayIndex++] = nDestReheatOPArray[j][k];
                }
            }
        }
        //Step3 , set the reheat outputs again
         for ( j = 0; j < nSrcReheatCfgArray.length; j++)
        {
            // The same reheat outputs are appended again; the duplicate removal below discards the
            // repeats, so the count does not change.
            if (g_nReheatType == nSrcReheatCfgArray[j])
            {
                for (int k = 0; k < nDestReheatOPArray[j].length; k++)
                {
                    System.out.println("Entered intoreheat III");
                    ignoredMap[ignoredArrayIndex++] = nDestReheatOPArray[j][k];
                    boolean flag = true;
                }
            }
        }
        //Step4 , set the damper outputs
        ignoredMap[ignoredArrayIndex++] = OP_DAMPER_OPEN;
        // Both damper outputs are always needed, so every configuration counts at least two pins.
        ignoredMap[ignoredArrayIndex++] = OP_DAMPER_CLOSE;
        //Step 5 , set optional outputs
        for (j = 0; j < g_nOptOutputConfigArray1.length; j++)
        {
            // Unassigned (0) matches no row of the option config arrays, so it adds nothing.
            if (g_nOptional1 == g_nOptOutputConfigArray1[j])
            {
                for (int k = 0; k < g_nOptOutputArray1[j].length; k++)
                {
                    System.out.println("Entered into optional out1 type");
                    ignoredMap[ignoredArrayIndex++] = g_nOptOutputArray1[j][k];
                }

            }
        }
        for (j = 0; j < g_nOptOutputConfigArray2.length; j++)
        {
            if (g_nOptional2 == g_nOptOutputConfigArray2[j])
            {
                for (int k = 0; k < g_nOptOutputArray2[j].length; k++)
                {
                    System.out.println("Entered into optional out2 type");
                    ignoredMap[ignoredArrayIndex++] = g_nOptOutputArray2[j][k];
                }
            }
        }
        //Step6 Now, there could be 8 pins worth of configuration at max.. However, there could
        //be duplicates in these mapping patters, which should be removed.
        for (int k = 0; k < 20; k++)
        {
            for (j = k + 1; j < 20; j++)
            {
                // The first copy is kept and later copies become -1; repeated -1 entries simply
                // stay -1.
                if (ignoredMap[k] == ignoredMap[j])
                {
                    ignoredMap[j] = -1;
                }
            }
        }
        //Step7, find the number of configured pins now ( ignoring duplication)
        for (j = 0; j < 20; j++)
        {
            if ((ignoredMap[j] != -1) )
            {
                // Example: two-stage reheat, serial fan and aux maintained give 14, 8, 9, 8, 9, 0,
                // 1, 18, of which six are distinct, two more than a four-pin model offers.
                configuredPins++;
            }
        }

        System.out.println("SetDOsFromcfg" + configuredPins);
//Step8, remove duplication from the current configuration of pins
        RemoveDuplicateFromDOs();
//Step9, find pins which should be removed from the current configuration of pins
        for (j = 0; j < 8; j++)
        {
            // Every slot, including those past the model's pin count, is freed when its output is
            // not needed; a -1 slot matches the list's empty entries and stays -1.
            if (IsPresentInArray(g_nDigitalOut[j], ignoredMap) == -1)
            {
                g_nDigitalOut[j] = OP_UNUSED_DO;
            }
        }
//Step 10, find the available pins
        for (j = 0; j < 20; j++)
        {
            // IsPresentInArray searches only the model's pins of g_nDigitalOut; a needed output
            // missing there goes into the first free slot among them and is dropped when none is
            // free.
            if (IsPresentInArray(ignoredMap[j], g_nDigitalOut) == -1)
            {
                int index = FindSpaceInDOs();
                if(index < 0 || index > 7 )
                {
                }
                else
                {
                    g_nDigitalOut[index] = ignoredMap[j];
                }
            }
        }
        // Callers compare this distinct count with g_nMaxNumOfPins and revert their selection when
        // it is larger.
        g_nCfgNumOfPins = configuredPins;
        System.out.println("Configured num of pins = "+g_nCfgNumOfPins) ;
        for( int i = 0 ; i < 8 ; i++ )
        {
          System.out.println("Output"+(i+1)+g_nDigitalOut[i]) ;
        }
    }


   /**
    * Moves used outputs to the front in their current order and pads with OP_UNUSED_DO: {-1, 14,
    * -1, 8, ...} becomes {14, 8, -1, ...}.
    */
   private final void reArrangeOutputs()
   {
        int temp[] = new int[8];
        int tempIndex = 0;
        int i = 0;
        for (i = 0; i < 8; i++)
        {
            if (g_nDigitalOut[i] != -1)
            {
                temp[tempIndex++] = g_nDigitalOut[i];
            }
        }
        for (i = tempIndex; i < 8; i++)
        {
            temp[i] = -1;
        }
        for (i = 0; i < 8; i++)
        {
            g_nDigitalOut[i] = temp[i];
        }
    }


   /**
    * Keeps the first slot holding each output and frees every later slot holding the same one.
    */
   private final int RemoveDuplicateFromDOs()
    {
        System.out.println("In RemoveDuplicateFromDOs") ;
        int k = 0;
        for ( k = 0; k < 8; k++)
        {
            for (int j = k + 1; j < 8; j++)
            {
                if (g_nDigitalOut[k] == g_nDigitalOut[j])
                {
                    g_nDigitalOut[j] = OP_UNUSED_DO;
                }
            }
        }
        return 1;
    }


   /**
    * Returns the 1-based position of i within ai, or -1 if it is not there. When ai is
    * g_nDigitalOut only its first g_nMaxNumOfPins entries are searched.
    */
   private final int IsPresentInArray(int i, int ai[])
    {
        int j = 0;
        int k = (ai == g_nDigitalOut) ? g_nMaxNumOfPins : ai.length;
        for (j = 0; j < k; j++)
        {
            if (ai[j] == i)
            {
                return j + 1;
            }
        }
        return -1;
    }


   /**
    * Returns the index of the first OP_UNUSED_DO slot within the model's pin count, or -1 when all
    * of them are used.
    */
   private final int FindSpaceInDOs()
    {
        int i = 0;
        for (i = 0; i < g_nMaxNumOfPins; i++)
        {
            if ((g_nDigitalOut[i] == OP_UNUSED_DO)
                || (g_nDigitalOut[i] == OP_UNUSED_DO))
            {
                return i;
            }
        }
        return -1;
    }

   /**
    * Each wrapped list here holds a BEnumDropDown as its ctrl; the cast throws ClassCastException
    * otherwise.
    */
   public BEnumDropDown getEnumWidget(BEnumDropDownEx ddl)
   {
      return (BEnumDropDown)ddl.ctrl;

   }
    /**
     * Fills the lookup tables that tie selections to output codes; source and destination arrays
     * are matched by index, so an entry added to one needs a matching row in the other.
     */
    private final void initArrays()
    {
// Mapping for digital outputs
        g_nOptOutputArray1 = (new int[][] {
            {   OP_AUXILLARY   },
            {   OP_AUXILLARY_PULSE_ON,
                OP_AUXILLARY_PULSE_OFF
            }});
        g_nOptOutputConfigArray1 = (new int[] {
            OPT_OP1_AUX_MAINTAIN, OPT_OP1_AUX_PULSE
        });
        g_nOptOutputArray2 = (new int[][] {
            {   OP_FREE   },
            {   OP_FREE_PULSE_ON,
                OP_FREE_PULSE_OFF
            } });
        g_nOptOutputConfigArray2 = (new int[] {
            OPT_OP2_FREE_MAINTAIN, OPT_OP2_FREE_PULSE
        });

// Mapping for the configuration selects to digital outputs
        nSrcFanCfgArray = (new int[] {
            FNTYPE_SERIALFAN, FNTYPE_PARALLELTEMP, FNTYPE_PARALLELFLOW, FNTYPE_PARALLELPWM
                           });
        nDestFanOpArray = (new int[] {
            OP_SERIES_FAN,OP_PARALLEL_FAN_TEMP,OP_PARALLEL_FAN_FLOW,OP_PWM_FAN
                          });
        nSrcReheatCfgArray = (new int[] {
            RT_ONE_STAGE_REHEAT, RT_TWO_STAGE_REHEAT, RT_THREE_STAGE_REHEAT, RT_THREE_STAGE_REHEATBIN, RT_ONE_STAGE_PERIPH,
            RT_FLOAT_REHEAT, RT_FLOAT_PERIPH_REHEAT, RT_FLOATREHEAT_THEN_PERIPH, RT_FLOATPERIPH_THEN_REHEAT,
            RT_PWM_REHEAT, RT_PWM_PERIPH, RT_PWMPERIPH_THEN_REHEAT, RT_PWMREHEAT_THEN_PERIPH,
            RT_DUAL_DUCT_REHEAT, RT_FLOAT_HOTDUCT_PRESDEP
        });
        nDestReheatOPArray = (new int[][] {
            {   OP_REHEAT_STAGE_1   },
            {   OP_REHEAT_STAGE_1,
                OP_REHEAT_STAGE_2
            } ,
            {   OP_REHEAT_STAGE_1,
                OP_REHEAT_STAGE_2,
                OP_REHEAT_STAGE_3
            } ,
            {   OP_REHEAT_BINARY_1,
                OP_REHEAT_BINARY_2
            } ,
            {   OP_PERIPH_REHEAT_STG_1
            } ,
            {   OP_REHEAT_OPEN,
                OP_REHEAT_CLOSE
            },
            { OP_PERIPH_REHEAT_OPEN,
              OP_PERIPH_REHEAT_CLOSE
            },
            { OP_REHEAT_OPEN,
              OP_REHEAT_CLOSE,
              OP_PERIPH_REHEAT_OPEN,
              OP_PERIPH_REHEAT_CLOSE
            },
            { OP_REHEAT_OPEN,
              OP_REHEAT_CLOSE,
              OP_PERIPH_REHEAT_OPEN,
              OP_PERIPH_REHEAT_CLOSE
            },
            { OP_REHEAT_PWM
            },
            { OP_PERIPH_REHEAT_PWM
            },
            { OP_REHEAT_PWM,
              OP_PERIPH_REHEAT_PWM
            },
            { OP_REHEAT_PWM,
              OP_PERIPH_REHEAT_PWM
            },
            { },
            { OP_REHEAT_OPEN,
              OP_REHEAT_CLOSE
            }
        });
        // Pairs each discharge-sensor flow type with the reheat open and close outputs.
        nSrcFlowTypeCfgArray = (new int[] {
            FT_DUALDUCT_DISCHSENSOR, FT_DUALDUCT_DISCHSENSORCV
        });
        nDestFlowBasedReheatOPArray = (new int[][] {
            { OP_REHEAT_OPEN,
            OP_REHEAT_CLOSE
            },
            { OP_REHEAT_OPEN,
              OP_REHEAT_CLOSE
            }

        });

//Wall module configuration mapping
        nSrcWallModCfgArray = (new int[]
        {
            WM_NO_SENSOR,WM_SENSOR,WM_SENSOROVERRIDE,
            WM_SENSORSETPOINT,WM_SENSORSETPTOVERRIDE,WM_LCD_DISPLAY
        });
        // Example: WM_SENSORSETPTOVERRIDE at index 4 maps to SpaceIn WM_SPACETEMP_T7770, setpoint
        // use true and override 1. WM_SHARE_WALL_MOD is not listed, so selecting it leaves these
        // values as they were.
        nDestSpaceInCfgArray = (new int[]
        {
            WM_UNUSED_SPACETEMP,WM_SPACETEMP_T7770,WM_SPACETEMP_T7770,
            WM_SPACETEMP_T7770,WM_SPACETEMP_T7770,WM_SPACETEMP_T7560
        });
        nUseWallModSetptArray = (new boolean[]
        {
            false,false,false,true,true,true
        });
        nOverrideTypeArray = (new int[]
        {
            0,0,1,0,1,1
        });


    }
     /**
      * Handles the wall module list: a selection sets SpaceIn, override and setpoint use through
      * the initArrays tables, adjusts ResistiveIn1 to match, and flags the input, control
      * parameter, misc and wiring diagram steps.
      */
     class BWallModSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
               return;
       }

       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
           System.out.println("In the actionperformed of BWallModTypeSubscriber") ;
           BEnumDropDown wallModCtrl = getEnumWidget(lstWallModType);
           g_nWallModuleType = wallModCtrl.getSelectedOrdinalFromList();
           int ictr = 0 ;
           for( ; ictr < nSrcWallModCfgArray.length ; ictr++ )
           {
               if( nSrcWallModCfgArray[ictr] == g_nWallModuleType )
               {
                    g_nSpaceIn = nDestSpaceInCfgArray[ictr];
                    // Indexes 2, 4 and 5 are the modules with an override; they keep a non-zero
                    // override already set, such as OR_BYPASS, and use 1 only when none was set.
                    // The other modules take override 0.
                    if( ictr != 2 && ictr != 4 && ictr != 5)
                    {
                        g_nOverrideType = nOverrideTypeArray[ictr];
                    }
                    else if( g_nOverrideType == 0 )
                    {
                        g_nOverrideType = nOverrideTypeArray[ictr];
                    }
                    g_nUseWallModSetpt = ( nUseWallModSetptArray[ictr])?1:0;
               }
           }
           // Without a wall module setpoint, a ResistiveIn1 holding a T7770 setpoint code (0 or 1)
           // becomes 15, unused; with one, any other code becomes 0, the direct setpoint. Case 1
           // falls into default, which only breaks.
           if( g_nUseWallModSetpt == 0 )
           {
               switch( g_nResistiveIn[0] )
               {
               case 0:
               case 1:
                   g_nResistiveIn[0] = 15;
               default:
                   break;
               }
           }
           else
           {
               switch( g_nResistiveIn[0] )
               {
               case 0:
               case 1:
                   break;

               default:
                   g_nResistiveIn[0] = 0;
                   break;
               }
           }
           // Step ids are looked up even for a null event, so parent must already have been set by
           // reset.
           int iSteps[]  = new int[4] ;
           iSteps[0]=  parent.getStep("vav_input").getStepId();
           iSteps[1]=  parent.getStep("vav_controlparam").getStepId();
           iSteps[2]=  parent.getStep("vav_misc_pane").getStepId();
           iSteps[3]=  parent.getStep("vav_wiring_diagram").getStepId();
           // Only user events notify the container; the null event sent from unload only
           // recomputes.
           if (bwidgetevent != null)
           {
               parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps) );
           }
       }

       public void unload( BPaneEvents bpaneevents )
       {
               return;
       }

       /**
        * For the flow types getUpdateState marks (tracking, shared wall module, dual-duct
        * satellites) the module is forced to no sensor and the flowtypeon list is shown disabled;
        * otherwise the flowtypeoff list is shown enabled with the current type.
        */
       public void reset( BPaneEvents bpaneevents )
       {
           boolean bState = true;
           if( getUpdateState() > 0 )
           {
               g_nWallModuleType = 0;
               g_nUseWallModSetpt = 0;
               BVavContainer.g_AXUtil.fillList("flowtypeon_wallmodtype", BVavContainer.lex,
                        (BListDropDown)lstWallModType.ctrl, g_nWallModuleType);

              bState = false;
           }
           else
           {
               BVavContainer.g_AXUtil.fillList("flowtypeoff_wallmodtype", BVavContainer.lex,
                        (BListDropDown)lstWallModType.ctrl, g_nWallModuleType);
           }
           TmplstWallModType.setEnabled(bState);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }
       /**
        * Called by the pressure handler to set the list's enabled state from getUpdateState
        * without refilling it.
        */
       public void updateCtrlState()
       {
           boolean bState = true;
           if( getUpdateState() > 1 )
           {
               bState = false;
           }
           TmplstWallModType.setEnabled(bState);
       }

       public int getUpdateState()
       {
           switch( g_nFlowControlType )
           {
           case FT_FLOWTYPE_TRACKING:
           case FT_SHARE_WALL_MODULE:
           case FT_DD_SATEL_NO_FLOW_MIX:
           case FT_DD_SATEL_FLOW_MIX:
           case FT_DD_SATEL_CONSTVOL:
               return 1;
           }
           return 0;
       }
    }

    /**
     * Loads the damper motor time into its field on reset; WriteDataToDatabase reads the field
     * back.
     */
    class BDmprMtrSpeedSubscriber extends BAXSubscriber
    {

       BDmprMtrSpeedSubscriber()
       {

       }

       public void load( BPaneEvents bpaneevents )
       {
           return;
       }

       public void unload( BPaneEvents bpaneevents )
       {
           return;
       }

       public void reset( BPaneEvents bpaneevents )
       {
           System.out.println("In the load of BDmprMtrSpeedSubscriber") ;
           BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
           int iValue= (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("uiDamperMtrTimeS0", 0));
           // A stored time outside 20 to 600 is shown as 90, so a device holding 0 displays 90;
           // the field's own limit check then accepts 20 to 900.
           if( iValue < 20 || iValue > 600 )
           {
               iValue = 90;
           }
           System.out.println("Damper motor speed"+iValue+BVavContainer.g_NVUtil.getValue("uiDamperMtrTimeS0", 0)) ;
           BIntegerTextField itfDmprMtrSpeed = (BIntegerTextField)(tfDmprMtrSpeed.ctrl);
           itfDmprMtrSpeed.setText(String.valueOf(iValue));
           itfDmprMtrSpeed.setLimitCheck(20, 900, "Damper Motor Speed");
       }

       public void save( BPaneEvents bpaneevents )
       {
           return;
       }

    }

    /**
     * Keeps the reheat proportional control check box in step with the stored flag and with the
     * flow type.
     */
    class BModulateRhtSubscriber extends BAXSubscriber
    {

       BModulateRhtSubscriber()
       {
       }

       public void load( BPaneEvents paneevents )
       {
           System.out.println("In the load of BModulateRhtSubscriber") ;
	   return;
       }

       public void unload( BPaneEvents paneevents )
       {
	   return;
       }

       public void reset( BPaneEvents paneevents )
       {
           boolean bState = false;
           BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
           int iValue= (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ReheatPropControl", BVavContainer.nUnitConversion));
           System.out.println("In the reset of ReheatPropControl"+g_nReheatPropCtrl) ;
           g_nReheatPropCtrl = iValue;
           // Checked when the stored value is positive, and enabled according to getupdateState.
           if( g_nReheatPropCtrl > 0 )
           {
               bState = true;
           }
    	   ((BCheckBox)bchModulateFlow.ctrl).setEnabled(getupdateState());
           ((BCheckBox)bchModulateFlow.ctrl).setSelected(bState);

       }
       /**
        * False for the dual-duct master and satellite flow types and true for every other one; the
        * check box is enabled only when true.
        */
       public boolean getupdateState()
       {
           boolean flowType = false;
           switch( g_nFlowControlType )
           {
           case FT_DD_MASTER_FLOW_MIX:
           case FT_DD_MASTER_CONSTVOL:
           case FT_DD_SATEL_NO_FLOW_MIX:
           case FT_DD_SATEL_FLOW_MIX:
           case FT_DD_MASTER_NO_FLOW_MIX:
               flowType = false;
               break;
           default:
               flowType = true;
           }
           return flowType;
       }
       /**
        * Enabled and checked state both follow getupdateState, and the field is cleared only when
        * the box becomes enabled; saving reads the check box, and actionPerformed resyncs the
        * field on the next click.
        */
       public void updateCtrl()
       {
          boolean bState = getupdateState();
          if( bState )
          {
            g_nReheatPropCtrl = 0;
          }
          ((BCheckBox)bchModulateFlow.ctrl).setEnabled(bState);
          ((BCheckBox)bchModulateFlow.ctrl).setSelected(bState);
       }


       public void save( BPaneEvents paneevents )
       {
            return;
       }

       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
           System.out.println("In the actionperformed of BReheatPropControl") ;
           if(((BCheckBox)bchModulateFlow.ctrl).getSelected() == true )
           {
               g_nReheatPropCtrl = 1;
           }
           else
           {
               g_nReheatPropCtrl = 0;
           }

       }
    }

    /**
     * Handles the free optional output list.
     */
    class BFreeOutputSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
               System.out.println("In the load of BFreeOutputSubscriber");
               return;
       }

       /**
        * Tries the new mode: the output map is rebuilt first, and when the distinct outputs exceed
        * the model's pins a lexicon message is shown and the count, list and mode return to their
        * previous values. bChanged makes unload rebuild the map from the final settings. The
        * wiring steps are flagged in both cases.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
           BEnumDropDown ddl = null;
           System.out.println("In the actionperformed of BFreeTypeSubscriber"+g_nOptional2) ;
           ddl = getEnumWidget(lstFreeType);
           int iTempVal = g_nOptional2;
           g_nOptional2 = ddl.getSelectedOrdinalFromList();
           int iTempCfgPins = g_nCfgNumOfPins;
           SetDOsFromConfigSettings();
           bChanged = true;
           if( g_nMaxNumOfPins < g_nCfgNumOfPins )
           {
               BDialog.message(((BWidget) (null)), BVavContainer.lex.getText("VavPinsErrorMsg"));
               g_nCfgNumOfPins = iTempCfgPins;
               ddl.setSelectedOrdinalOfList(iTempVal);
               g_nOptional2 = iTempVal;
           }
           int[] iSteps  = new int[2] ;
           iSteps[0]=  parent.getStep("vav_wiring").getStepId();
           iSteps[1]=  parent.getStep("vav_wiring_diagram").getStepId();

           parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent( iSteps ));

       }



       public void unload( BPaneEvents bpaneevents )
       {
               return;
       }

       /**
        * Fills the optional_op2 list from the lexicon, preselecting the mode recovered from the
        * outputs.
        */
       public void reset( BPaneEvents bpaneevents )
       {
		 BVavContainer.g_AXUtil.fillList("optional_op2", BVavContainer.lex,
                        (BListDropDown)lstFreeType.ctrl, g_nOptional2);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }

    }

    class BAuxOutputSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
               System.out.println("In the load of BAuxOutputSubscriber");
               return;
       }

       /**
        * Same trial-and-revert sequence as the free output handler, applied to the aux mode in
        * g_nOptional1, with the optional_op1 list on reset.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
               BEnumDropDown ddl = null;

               System.out.println("In the actionperformed of BAuxTypeSubscriberOption s"+g_nOptional2+"Max pins = "+g_nMaxNumOfPins + "Cfd pins = "+g_nCfgNumOfPins  ) ;
               ddl = getEnumWidget(lstAuxType);
               int iTempVal = g_nOptional1;
               g_nOptional1 = ddl.getSelectedOrdinalFromList();
               int PrevConfigPinsReq = g_nCfgNumOfPins;
               SetDOsFromConfigSettings();
               bChanged = true;
               if( g_nMaxNumOfPins < g_nCfgNumOfPins )
               {
                   BDialog.message(((BWidget) (null)), BVavContainer.lex.getText("VavPinsErrorMsg"));
                   g_nCfgNumOfPins = PrevConfigPinsReq;
                   ddl.setSelectedOrdinalOfList(iTempVal);
                   g_nOptional1 = iTempVal;
               }
               int[]  iSteps = new int[2] ;
               iSteps[0]=  parent.getStep("vav_wiring").getStepId();
               iSteps[1]=  parent.getStep("vav_wiring_diagram").getStepId();
               parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps) );
       }



       public void unload( BPaneEvents bpaneevents )
       {
    	       return;
       }

       public void reset( BPaneEvents bpaneevents )
       {
		BVavContainer.g_AXUtil.fillList("optional_op1", BVavContainer.lex,
                        (BListDropDown)lstAuxType.ctrl, g_nOptional1);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }

    }

    class BFanTypeSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
               System.out.println("In the load of BFanTypeSubscriber");
               return;
       }

       /**
        * Same trial-and-revert as the optional outputs; afterwards the PWM fields follow the final
        * fan type, and fan type 3 (FNTYPE_PARALLELFLOW) also flags the misc pane.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
               BEnumDropDown ddl = null;
               System.out.println("In the actionperformed of BFanTypeSubscriber") ;
               ddl = getEnumWidget(lstFanType);
               int iTempVal = g_nFanType;
               g_nFanType = ddl.getSelectedOrdinalFromList();
               int PrevConfigPinsReq = g_nCfgNumOfPins;
               SetDOsFromConfigSettings();
               bChanged = true;
               if( g_nMaxNumOfPins < g_nCfgNumOfPins )
               {
                   BDialog.message(((BWidget) (null)), BVavContainer.lex.getText("VavPinsErrorMsg"));
                   g_nCfgNumOfPins = PrevConfigPinsReq;
                   ddl.setSelectedOrdinalOfList(iTempVal);
                   g_nFanType = iTempVal;
               }
               objPwmSbr.updateState() ;
               int[]  iSteps ;
               switch( g_nFanType )
               {
               case 3:
                   iSteps = new int[4];
                   iSteps[0]=  parent.getStep("vav_wiring").getStepId();
                   iSteps[1]=  parent.getStep("vav_wiring_diagram").getStepId();
                   iSteps[2]=  parent.getStep("vav_pid").getStepId();
                   iSteps[3]=  parent.getStep("vav_misc_pane").getStepId();
                   parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent( iSteps ));

                   break;
               default:
                   iSteps = new int[3];
                   iSteps[0]=  parent.getStep("vav_wiring").getStepId();
                   iSteps[1]=  parent.getStep("vav_wiring_diagram").getStepId();
                   iSteps[2]=  parent.getStep("vav_pid").getStepId();
                   parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps ));
                   break;

               }
               System.out.println("Fan selected is "+g_nFanType) ;

       }



       public void unload( BPaneEvents bpaneevents )
       {
               return;
       }

       /**
        * The list depends on pressure dependence; when dependent, a current parallel-flow fan
        * selects list entry 0 instead. Boxes other than single duct get no fan and a disabled
        * list, and a pressure value other than 0 or 1 leaves the list unfilled.
        */
       public void reset( BPaneEvents bpaneevents )
       {
           boolean bState = true;
           switch( g_nPressDependent )
           {
           case PRESSURE_DEP:
                BVavContainer.g_AXUtil.fillList("pressdep_fantype", BVavContainer.lex,
                        (BListDropDown)lstFanType.ctrl, g_nFanType);
               if( FNTYPE_PARALLELFLOW == g_nFanType )
               {
                   BEnumDropDown bData = getEnumWidget(lstFanType);
                   bData.setSelectedOrdinalOfList(0);
               }
               break;
           case PRESSURE_INDEP:
                BVavContainer.g_AXUtil.fillList("pressindep_fantype", BVavContainer.lex,
                        (BListDropDown)lstFanType.ctrl, g_nFanType);
               break;
           }
           if( g_nBoxType != SINGLE_DUCT )
           {
               bState = false;
               g_nFanType = FNTYPE_NOFAN;
               BEnumDropDown bData = getEnumWidget(lstFanType);
               bData.setSelectedOrdinalOfList(g_nFanType);
           }
           TmplstFanType.setEnabled(bState);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }


    }

    class BReheatTypeSubscriber extends BAXSubscriber
    {

       /**
        * Trial-and-revert as for the fan; afterwards the PWM and reheat motor fields follow the
        * final reheat type, and the floating reheat types also flag the misc pane.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
               BEnumDropDown ddl = null;
               System.out.println("In the actionperformed of BReheatTypeSubscriber") ;
               ddl = getEnumWidget(lstReheatType);
               int iTempVal = g_nReheatType;
               g_nReheatType = ddl.getSelectedOrdinalFromList();
               int PrevConfigPinsReq = g_nCfgNumOfPins;
               SetDOsFromConfigSettings();
               bChanged = true;
               if( g_nMaxNumOfPins < g_nCfgNumOfPins )
               {
                   BDialog.message(((BWidget) (null)), BVavContainer.lex.getText("VavPinsErrorMsg"));
                   g_nCfgNumOfPins = PrevConfigPinsReq;
                   ddl.setSelectedOrdinalOfList(iTempVal);
                   g_nReheatType = iTempVal;
               }
                objPwmSbr.updateState() ;
                objReheatMtrSpeedSbr.updateState() ;
                int[]  iSteps ;
                switch( g_nReheatType )
                {
                case RT_FLOAT_REHEAT:
                case RT_FLOAT_PERIPH_REHEAT:
                case RT_FLOATREHEAT_THEN_PERIPH:
                case RT_FLOATPERIPH_THEN_REHEAT:
                    iSteps = new int[4];
                    iSteps[0]=  parent.getStep("vav_pid").getStepId();
                    iSteps[1]=  parent.getStep("vav_wiring").getStepId();
                    iSteps[2]=  parent.getStep("vav_wiring_diagram").getStepId();
                    iSteps[3]=  parent.getStep("vav_misc_pane").getStepId();
                    parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps ));
                    break;

                default:
                    iSteps = new int[3];
                    iSteps[0]=  parent.getStep("vav_pid").getStepId();
                    iSteps[1]=  parent.getStep("vav_wiring").getStepId();
                    iSteps[2]=  parent.getStep("vav_wiring_diagram").getStepId();
                    parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps ));
                    break;
                }
       }

       public void load( BPaneEvents bpaneevents )
       {
            System.out.println("In the load of BReheatTypeSubscriber");
            return ;
       }

       public void unload( BPaneEvents bpaneevents )
       {
            return ;
       }

       /**
        * Offers the reheat list for the box, forcing a value it allows. Single duct: dual-duct
        * types fall back to none, enabled. Dual duct, pressure dependent: hot-duct floating
        * reheat, disabled. Dual duct, independent: normal flow keeps hot-duct or plain floating
        * reheat, else hot-duct, enabled; discharge-sensor flow (9, 10) forces floating reheat;
        * other flows force dual-duct reheat, both disabled. Flow tracking: no reheat, disabled.
        */
       public void reset( BPaneEvents bpaneevents )
       {
           boolean bState = false;
           switch( g_nBoxType )
           {
           case SINGLE_DUCT:
              if( g_nReheatType == RT_FLOAT_HOTDUCT_PRESDEP || g_nReheatType == RT_DUAL_DUCT_REHEAT )
               {
                   g_nReheatType = RT_NO_REHEAT;
               }
               BVavContainer.g_AXUtil.fillList("box_single_reheattype", BVavContainer.lex,
                        (BListDropDown)lstReheatType.ctrl, g_nReheatType);

               bState = true;
               break;

           case DUAL_DUCT:
               switch( g_nPressDependent )
               {
                   case PRESSURE_DEP:
                       g_nReheatType = RT_FLOAT_HOTDUCT_PRESDEP;
                       BVavContainer.g_AXUtil.fillList("box_dual_pressdep_reheattype", BVavContainer.lex,
                                (BListDropDown)lstReheatType.ctrl, g_nReheatType);
                       bState = false;
                       break;
                   default:
                       switch( g_nFlowControlType )
                       {
                       case 0:
                           if( g_nReheatType != RT_FLOAT_HOTDUCT_PRESDEP &&
                           g_nReheatType != RT_FLOAT_REHEAT )
                           {
                               g_nReheatType = RT_FLOAT_HOTDUCT_PRESDEP;
                           }
                           BVavContainer.g_AXUtil.fillList("box_dual_flownormal_reheattype", BVavContainer.lex,
                                    (BListDropDown)lstReheatType.ctrl, g_nReheatType);
                           bState = true;
                           break;

                       case 9:
                       case 10:
                           g_nReheatType = RT_FLOAT_REHEAT;
                           bState = false;
                           BVavContainer.g_AXUtil.fillList("box_dual_flowdisch_reheattype", BVavContainer.lex,
                                    (BListDropDown)lstReheatType.ctrl, g_nReheatType);
                           break;
                       default:
                           g_nReheatType = RT_DUAL_DUCT_REHEAT;
                           BVavContainer.g_AXUtil.fillList("box_dual_otherflow_reheattype", BVavContainer.lex,
                                    (BListDropDown)lstReheatType.ctrl, g_nReheatType);
                           bState = false;
                           break;
                       }
               }
               break;
           default:
               g_nReheatType = RT_NO_REHEAT;
               BVavContainer.g_AXUtil.fillList("box_flowtrack_reheattype", BVavContainer.lex,
                        (BListDropDown)lstReheatType.ctrl, g_nReheatType);
                break;
           }
           TmplstReheatType.setEnabled(bState);
           objReheatMtrSpeedSbr.updateState() ;
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }
       /**
        * Enables the reheat motor field for the floating reheat types or the discharge-sensor flow
        * types; BReheatMtrSpeedSubscriber.updateState applies the same rule.
        */
       public void updateState()
       {
           boolean bDisplay = false;
           switch( g_nReheatType )
           {
           case RT_FLOAT_REHEAT:
           case RT_FLOAT_PERIPH_REHEAT:
           case RT_FLOATREHEAT_THEN_PERIPH:
           case RT_FLOATPERIPH_THEN_REHEAT:
           case RT_FLOAT_HOTDUCT_PRESDEP:
               bDisplay = true;
           default:
               break;
           }
           switch( g_nFlowControlType )
           {
               case FT_DUALDUCT_DISCHSENSOR:
               case FT_DUALDUCT_DISCHSENSORCV:
                   bDisplay = true;
                   break;
               default:
                   break;
           }
           tfReheatMtrSpeed.setEnabled(bDisplay);
       }
    }

    class BPwmSubsriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
               System.out.println("In the load of BPwmSubsriber");
               return;
       }

       public void unload( BPaneEvents bpaneevents )
       {
    	       return;
       }

       /**
        * Reads period, zero and full scale from Config and replaces any value outside 0.1 to 600:
        * period by 25.6, zero by 0.1 and full by the period, which is why the period is read
        * first. Example: a stored full scale of 0 with period 25.6 shows 25.6. Only the period
        * gets a limit check here; unload sets the others.
        */
       public void reset( BPaneEvents bpaneevents )
       {
           BFloatTextField bflPwmPeriod  = null;
           BFloatTextField bflPwmZero    = null;
           BFloatTextField bflPwmFull    = null;
           BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
           bflPwmPeriod = (BFloatTextField)(tfPwmPeriod.ctrl);
           fPwmPeriod = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siPwmPeriodS4", 0));
           if( fPwmPeriod < 0.1F || fPwmPeriod > 600F )
           {
               fPwmPeriod = 25.6F;
           }
           bflPwmPeriod.setText(String.valueOf(fPwmPeriod));
           bflPwmPeriod.setLimitCheck(0.1F, 600F, "Pwm Period");
           bflPwmPeriod.setPrecisionCheck(1);
           bflPwmZero = (BFloatTextField)(tfPwmZero.ctrl);
           fPwmZero = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siPwm0PcntS4", 0));
           if( fPwmZero < 0.1F || fPwmZero > 600F )
           {
               fPwmZero = 0.1F;
           }
           bflPwmZero.setText(String.valueOf(fPwmZero));
           bflPwmZero.setPrecisionCheck(1);
           bflPwmFull = (BFloatTextField)(tfPwmFull.ctrl);
           fPwmFull = Float.parseFloat(BVavContainer.g_NVUtil.getValue("siPwm100PcntS4", 0));
           if( fPwmFull < 0.1F || fPwmFull > 600F )
           {
               fPwmFull = fPwmPeriod;
           }
           bflPwmFull.setText(String.valueOf(fPwmFull));
           bflPwmFull.setPrecisionCheck(1);
           updateState();
       }

       /**
        * The PWM fields are enabled for the four PWM reheat types or for a PWM parallel fan.
        */
       public void updateState()
       {
           boolean bState = false;
           switch( g_nReheatType )
           {
           case RT_PWM_REHEAT:
           case RT_PWM_PERIPH:
           case RT_PWMREHEAT_THEN_PERIPH:
           case RT_PWMPERIPH_THEN_REHEAT:
               bState = true;
               break;
           }
           if( g_nFanType == FNTYPE_PARALLELPWM )
           {
               bState = true;
           }
           ((BFloatTextField)tfPwmZero.ctrl).setEnabled(bState);
           ((BFloatTextField)tfPwmPeriod.ctrl).setEnabled(bState);
           ((BFloatTextField)tfPwmFull.ctrl).setEnabled(bState);
       }

       public void save( BPaneEvents bpaneevents )
       {
    	   return;
       }

    }

    class BReheatMtrSpeedSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
       }

       public void unload( BPaneEvents bpaneevents )
       {

       }

       /**
        * Same defaulting as the damper motor time: a stored value outside 20 to 600 shows as 90,
        * and the field then accepts 20 to 900.
        */
       public void reset( BPaneEvents bpaneevents )
       {

                System.out.println("In the load of BReheatMtrSpeedSubscriber");
                BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
                int iValue = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("uiHeatMtrTimeS0", 0));
                if( iValue < 20 || iValue > 600 )
                {
                   iValue = 90;
                }
                BIntegerTextField itfDmprMtrSpeed = (BIntegerTextField)(tfReheatMtrSpeed.ctrl);
                itfDmprMtrSpeed.setText(String.valueOf(iValue));
                itfDmprMtrSpeed.setLimitCheck(20,900,"Reheat Motor Speed");
       }

       public void save( BPaneEvents bpaneevents )
       {
        return;
       }
       public void updateState()
       {
           boolean bState = false;
           switch( g_nReheatType )
           {
           case RT_ONE_STAGE_REHEAT:
           case RT_TWO_STAGE_REHEAT:
           case RT_THREE_STAGE_REHEAT:
           case RT_THREE_STAGE_REHEATBIN:
           case RT_ONE_STAGE_PERIPH:
           default:
               break;
           case RT_FLOAT_REHEAT:
           case RT_FLOAT_PERIPH_REHEAT:
           case RT_FLOATREHEAT_THEN_PERIPH:
           case RT_FLOATPERIPH_THEN_REHEAT:
           case RT_FLOAT_HOTDUCT_PRESDEP:
               bState = true;
           }
           if( g_nFlowControlType == FT_DUALDUCT_DISCHSENSOR ||
                g_nFlowControlType == FT_DUALDUCT_DISCHSENSORCV )
           {
               bState = true;
           }
           System.out.println("In the updateState of ReheatMotor Speed"+bState) ;
           ((BITextFieldEx)tfReheatMtrSpeed).setEnabled(bState);
       }

    }                                      // BReheatMtrSpeedSubscriber


    /**
     * Handles the model list, shrinking the configuration when the new model has fewer pins.
     */
    class BModelTypeSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
            return;
       }

       public void unload( BPaneEvents bpaneevents )
       {
            return;
       }

       public void reset( BPaneEvents bpaneevents )
       {
          int iTemp = g_nModelType ;
          BVavContainer.g_AXUtil.fillList("model_type", BVavContainer.lex,
                        (BListDropDown)lstModelType.ctrl, iTemp);
          System.out.println("In the reset of  BModelTypeSubscriber") ;
       }

        /**
         * Sets the pin limit from the selection, sheds options in SetToDefaults, then refreshes
         * the reheat list, PWM and reheat motor fields; no revert applies here, and g_nModelType
         * is updated only afterwards.
         */
        public void actionPerformed( BWidgetEvent bwidgetevent )
        {
            int iSelectedItem;
            BEnumDropDown ddl = null;
            ddl = getEnumWidget(lstModelType);
            iSelectedItem = ddl.getSelectedOrdinalFromList();
            System.out.println("Selected model is "+iSelectedItem) ;
            if( iSelectedItem != W7751HSmart )
            {
                g_nMaxNumOfPins = PINS_IN_STD;
            }
            else
            {
                g_nMaxNumOfPins = PINS_IN_SMART;
            }
            System.out.println("Max allowed pins for this model is "+g_nMaxNumOfPins);
            SetToDefaults();
            objReheatTypeSbr.reset(new BPaneEvents(6, lstReheatType));
            objPwmSbr.updateState() ;
            objReheatTypeSbr.updateState() ;
            g_nModelType = iSelectedItem;
            int iSteps[] = new int[3];
            iSteps[0]=  parent.getStep("vav_wiring").getStepId();
            iSteps[1]=  parent.getStep("vav_wiring_diagram").getStepId();
            iSteps[2]=  parent.getStep("vav_input").getStepId();
            parent.getStep(getPaneName()).fireStepModified( new BStepModifiedEvent(iSteps));
        }


    /**
     * While the counted pins exceed the limit, drops the free option, the aux option, the fan and
     * then the reheat, rebuilding the map after each; dual-duct-only reheat types are never
     * dropped. Example: moving to four pins with six counted from serial fan, two-stage reheat and
     * aux maintained drops aux (5), then the fan (4), and keeps the reheat.
     */
    void SetToDefaults()
    {
        if( ( g_nCfgNumOfPins > g_nMaxNumOfPins ) && ( g_nOptional2 != OPT_OP2_UNASSIGNED ) )
        {
            g_nOptional2 = OPT_OP2_UNASSIGNED;
            ((BEnumDropDown)(lstFreeType.ctrl)).setSelectedOrdinalOfList(g_nOptional2);
            SetDOsFromConfigSettings();
            bChanged = true;
        }

        if( (g_nCfgNumOfPins > g_nMaxNumOfPins) && (g_nOptional1 != OPT_OP1_UNASSIGNED) )
        {
            g_nOptional1 = OPT_OP1_UNASSIGNED;
            ((BEnumDropDown)(lstAuxType.ctrl)).setSelectedOrdinalOfList(g_nOptional1);
            SetDOsFromConfigSettings();
            bChanged = true;
        }

        System.out.println("In SetToDefaults -  g_nCfgNumOfPins is "+g_nCfgNumOfPins) ;

        if( (g_nCfgNumOfPins > g_nMaxNumOfPins) && (g_nFanType != FNTYPE_NOFAN) )
        {
            g_nFanType = FNTYPE_NOFAN;
            ((BEnumDropDown)(lstFanType.ctrl)).setSelectedOrdinalOfList(g_nFanType);
            SetDOsFromConfigSettings();
            bChanged = true;
        }
        if ( (g_nCfgNumOfPins > g_nMaxNumOfPins) &&
                    ( (g_nReheatType != RT_FLOAT_HOTDUCT_PRESDEP) && (g_nReheatType != RT_DUAL_DUCT_REHEAT) ) )
        {
             g_nReheatType = RT_NO_REHEAT;
             ((BEnumDropDown)(lstReheatType.ctrl)).setSelectedOrdinalOfList(g_nReheatType);
             SetDOsFromConfigSettings();
             bChanged = true;
        }

    }

       public void save( BPaneEvents bpaneevents )
       {

       }

    }

    class BBoxTypeSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
       }

       public void unload( BPaneEvents bpaneevents )
       {
           return;
       }

       /**
        * Sets the box type, then resets the dependent lists in order: flow type first, since the
        * reheat reset reads it, then reheat, fan and wall module, and finally refreshes warm-up,
        * PWM and proportional control.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {

                BEnumDropDown ddl = null;
                System.out.println("In the actionperformed of BBoxTypeSubscriber") ;
                ddl = getEnumWidget(lstBoxType);
                g_nBoxType = ddl.getSelectedOrdinalFromList();
                System.out.println("In the actionperformed of BBoxTypeSubscriber Selected ordinal is "+g_nBoxType) ;
                objFlowTypeSbr.reset(new BPaneEvents(6,lstFlowType));
                objReheatTypeSbr.reset(new BPaneEvents(6, lstReheatType));
                objFanTypeSbr.reset(new BPaneEvents(6,lstFanType));
                objWallModSbr.reset(new BPaneEvents(6,lstWallModType));
                objMornWarmTypeSbr.updateCtrl() ;
                objPwmSbr.updateState() ;
                objModulateRhtSbr.updateCtrl() ;
                int[]  iSteps = new int[4] ;
                iSteps[0] =  parent.getStep("vav_controlparam").getStepId();
                iSteps[1] =  parent.getStep("vav_misc_pane").getStepId();
                iSteps[2] =  parent.getStep("vav_pid").getStepId();
                iSteps[3] =  parent.getStep("vav_wiring").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent( iSteps ));

       }

       /**
        * The box list offered depends on pressure dependence, preselecting the current box type.
        */
       public void reset( BPaneEvents bpaneevents )
       {
                String str = null ;
                System.out.println("In the load of BBoxTypeSubscriber"+g_nBoxType) ;
                if( g_nPressDependent == PRESSURE_DEP )
                {
                    str = "press_dep_boxtype";
                }
                else
                {
                    str = "press_indep_boxtype";
                }
                BVavContainer.g_AXUtil.fillList(str, BVavContainer.lex,
                    (BListDropDown)lstBoxType.ctrl, g_nBoxType);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }

    }

    class BPressureTypeSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {

       }

       /**
        * Stores the pressure type, rederives the box type from it, then refreshes the box, flow,
        * reheat, fan and wall module lists in dependency order, plus warm-up, PWM and wall module
        * enablement.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {

           System.out.println("In the actionperformed of BPressureTypeSubscriber") ;
           BEnumDropDown ddl = null;
           ddl = getEnumWidget(lstPressureType);
           g_nPressDependent = ddl.getSelectedOrdinalFromList();
           UpdateValueForBoxType();
           objBoxTypeSbr.reset(new BPaneEvents(6, lstBoxType));
           objFlowTypeSbr.reset(new BPaneEvents(6, lstFlowType));
           objReheatTypeSbr.reset(new BPaneEvents(6, lstReheatType));
           objFanTypeSbr.reset(new BPaneEvents(6, lstFanType));
           objWallModSbr.reset(new BPaneEvents(6,lstWallModType));
           objMornWarmTypeSbr.updateCtrl() ;
           objPwmSbr.updateState() ;
           objWallModSbr.updateCtrlState();
           int[]  iSteps = new int[3] ;
           iSteps[0] =  parent.getStep("vav_controlparam").getStepId();
           iSteps[1] =  parent.getStep("vav_flowpickup").getStepId();
           iSteps[2] =  parent.getStep("vav_misc_pane").getStepId();
           parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent( iSteps ));

       }


       public void unload( BPaneEvents bpaneevents )
       {
           return;
       }

       public void reset( BPaneEvents bpaneevents )
       {
                System.out.println("In the reset of BPressureTypeSubscriber"+g_nPressDependent) ;
		 BVavContainer.g_AXUtil.fillList("pressure_type", BVavContainer.lex,
                        (BListDropDown)lstPressureType.ctrl, g_nPressDependent);

       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }

    }

    class BFlowTypeSubscriber extends BAXSubscriber
    {

       public void load( BPaneEvents bpaneevents )
       {
       }

       public void unload( BPaneEvents bpaneevents )
       {
       }

       /**
        * Trial-and-revert on the pin count as for the other output-related lists; only a
        * successful change refreshes the reheat, wall module and PWM controls, while proportional
        * control is refreshed either way and only the misc pane is flagged.
        */
       public void actionPerformed( BWidgetEvent bwidgetevent )
       {
        System.out.println("In the actionperformed of BFlowTypeSubscriber") ;
        BEnumDropDown ddl = null;
        ddl = getEnumWidget(lstFlowType);
        int iTempVal = g_nFlowControlType;
        g_nFlowControlType = ddl.getSelectedOrdinalFromList();
        int PrevConfigPinsReq = g_nCfgNumOfPins;
        SetDOsFromConfigSettings();
        bChanged = true;
        if( g_nMaxNumOfPins < g_nCfgNumOfPins )
        {
                BDialog.message(((BWidget) (null)), BVavContainer.lex.getText("VavPinsErrorMsg"));
                g_nCfgNumOfPins = PrevConfigPinsReq;
                ddl.setSelectedOrdinalOfList(iTempVal);
                g_nFlowControlType = iTempVal;
        }
        else
        {
            objReheatTypeSbr.reset(new BPaneEvents(6, lstReheatType));
            objWallModSbr.reset(new BPaneEvents(6,lstWallModType));
            objPwmSbr.updateState() ;
        }
        objModulateRhtSbr.updateCtrl();
        int[]  iSteps = new int[1] ;
        iSteps[0] =  parent.getStep("vav_misc_pane").getStepId();
        parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent( iSteps ));

       }

       /**
        * Restricts the flow type to the box: single duct allows normal or shared wall module, else
        * normal; dual duct pressure dependent forces normal and disables; dual duct independent
        * turns tracking or shared wall module into dual-duct master without flow mix; a
        * flow-tracking box forces tracking and disables. Any other box leaves the list unfilled
        * and enabled.
        */
       public void reset( BPaneEvents bpaneevents )
       {
                boolean bState = true;
                switch( g_nBoxType )
                {
                case SINGLE_DUCT:
                    if( g_nFlowControlType != FT_FLOW_NORMAL && g_nFlowControlType != FT_SHARE_WALL_MODULE )
                    {
                        g_nFlowControlType = FT_FLOW_NORMAL;
                    }
                    BVavContainer.g_AXUtil.fillList("boxsingle_flowtype", BVavContainer.lex,
                        (BListDropDown)lstFlowType.ctrl, g_nFlowControlType);
                    break;
                case DUAL_DUCT:
                    String lc_tcStr = null;
                    if( g_nPressDependent == PRESSURE_DEP )
                    {
                        g_nFlowControlType = FT_FLOW_NORMAL;
                        bState = false;
                        lc_tcStr = "boxdual_pressdep_flowtype";
                    }
                    else
                    {
                         if( g_nFlowControlType == FT_FLOWTYPE_TRACKING ||
                            g_nFlowControlType == FT_SHARE_WALL_MODULE )
                         {
                            g_nFlowControlType = FT_DD_MASTER_NO_FLOW_MIX;
                         }
                         lc_tcStr = "boxdual_pressindep_flowtype";
                    }
                    BVavContainer.g_AXUtil.fillList(lc_tcStr, BVavContainer.lex,
                        (BListDropDown)lstFlowType.ctrl, g_nFlowControlType);

                    break;
                case 2:
                    g_nFlowControlType = FT_FLOWTYPE_TRACKING;
                    bState = false;
                     BVavContainer.g_AXUtil.fillList("boxflowtrack_flowtype", BVavContainer.lex,
                        (BListDropDown)lstFlowType.ctrl, g_nFlowControlType);
                    break;
               }
               System.out.println("In the load of BFlowTypeSubscriber"+g_nFlowControlType) ;
               TmplstFlowType.setEnabled(bState);
       }

       public void save( BPaneEvents bpaneevents )
       {
               return;
       }

    }

    class BMornWarmTypeSubscriber extends BAXSubscriber
    {
       public void load( BPaneEvents bpaneevents )
       {
        return;
       }

       public void unload( BPaneEvents bpaneevents )
       {
        return;
       }

       /**
        * Reads MornWarmType from Config and fills the list for the current box type.
        */
       public void reset( BPaneEvents bpaneevents )
       {
        BVavContainer.g_NVUtil.setNV( BVavContainer.g_bCPnciConfig );
        String str = "MornWarmType";
        g_nMornWarmType = BVavContainer.g_NVUtil.getEnum(str).getOrdinal();
        System.out.println("In the load of BMornWarmTypeSubscriber"+g_nMornWarmType) ;
        updateCtrl();
       }

       public void save( BPaneEvents bpaneevents )
       {
        return;
       }

       /**
        * Single duct offers the full list; other boxes allow only fixed flow (0) or CZS terminal
        * (100), so a stored 1 becomes 0.
        */
       public void updateCtrl()
       {
                 switch(g_nBoxType)
                 {
                    case SINGLE_DUCT:
                        BVavContainer.g_AXUtil.fillList("boxsingle_warmuptype", BVavContainer.lex,
                                (BListDropDown)lstMornWarmType.ctrl, g_nMornWarmType);
                        break;
                    default:
                         if( g_nMornWarmType != MW_FIXED_FLOW && g_nMornWarmType != MW_CZS_TERMINAL )
                         {
                             g_nMornWarmType = MW_FIXED_FLOW;
                         }
                         System.out.println("In the updateCtrl of morningwarmuptype = "+g_nMornWarmType) ;
                         BVavContainer.g_AXUtil.fillList("boxother_warmuptype", BVavContainer.lex,
                                (BListDropDown)lstMornWarmType.ctrl, g_nMornWarmType);
                         break;
                 }
       }


        /**
         * Stores the selection, which WriteDataToDatabase writes as MornWarmType.
         */
        public void actionPerformed( BWidgetEvent bwidgetevent )
        {
                System.out.println("In the actionperformed of BMornWarmupTypeSubscriber") ;
                BEnumDropDown ddl = null;
                ddl = getEnumWidget(lstMornWarmType);
                g_nMornWarmType = ddl.getSelectedOrdinalFromList();
        }

    }
}
