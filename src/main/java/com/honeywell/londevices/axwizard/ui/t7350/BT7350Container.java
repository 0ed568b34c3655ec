/*
 * Builds and drives a multi-page configuration wizard for a BT7350 device. The general, setpoint
 * and equipment-control widgets are created in code and laid into grid panes inside the border
 * panes that makeStaticReferences looks up, and widget subscribers keep them consistent. reset
 * reads three config-parameter byte arrays and the nciSetpoints point from the device, fills every
 * page, and then lets the selected model (one of two inner T7350Model classes) fill its
 * model-specific fields; bResetting stays true meanwhile, which silences prompts, modified events
 * and setpoint clamping. save(boolean) rereads those arrays and overlays the page state on them,
 * and save() then writes them back together with the model type, schedule and holidays. The
 * config-ID button reuses save(true), which skips the device writes and shows the resulting config
 * bytes in hex.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.IConfigurationStepContainer;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BCheckBoxEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.t7350.BT7350;
import com.honeywell.londevices.xl10controller.t7350.BT7350ModelType;
import com.honeywell.londevices.xl10controller.t7350.ext.BAbstractExt;
import com.tridium.sys.Nre;

import java.text.DecimalFormat;

import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * The container keeps every created widget in shared arrays filled by running counters, so the
 * order of the create calls in the constructor fixes which array slots each page owns.
 */
public class BT7350Container
    extends BAXContainer
{
    /**
     * Lexicon for every visible string; getTextFromLexicon prefixes keys with the container name
     * before looking them up here.
     */
    public static final Lexicon LEXICON = Lexicon.make(BT7350Container.class);
    /**
     * Enum ranges for all enum dropdowns come from this XML definition file through getEnumRange
     * and getOrdinal, so a range or entry name used in this class must exist there.
     */
    public static final BAXUtil enumUtil =
            new BAXUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/t7350/T7350Enumdefs.xml");

    public static final int WIDGETHEIGHT = 20;

    /**
     * Value written into the 2-bit room-sensor field for any remote sensor; the exact sensor kind
     * is then carried by two separate flag bits.
     */
    private static int iRemoteTempSensor = 1;

    /**
     * Lower limits of the integral (100) and derivative (10) time fields; the matching checkbox is
     * shown selected only when a stored time reaches its limit.
     */
    private static int iIntTimeLowLim = 100;
    private static int iDerTimeLowLim = 10;
    /**
     * The power-fail delay is stored in tenths, so list values are divided by this on save and
     * multiplied by it on reset.
     */
    private static int iSCALE10 = 10;

    /**
     * These page names serve both as step names for getStep and setStepModified and as child names
     * looked up in makeStaticReferences, so they must match the widget tree.
     */
    public static final String eqpCtrlpge = "T7350EquipControl_Pane";
    public static final String generalPge = "T7350General_Pane";
    public static final String keyPdDisplay = "T7350KeypdDisplay_Pane";
    public static final String stPntPge = "T7350SetPoint_Page";
    public static final String schdPge = "T7350Schedule_Pane";
    public static final String hldPge = "T7350Holidays_Pane";
    public static final String T7350WizardTitle = "T7350WizardTitle";
    /**
     * Unit names passed to the BAXUtil conversions and symbol lookups; the native value of each
     * field is in one of these units and the display value depends on unitConversion.
     */
    public static final String tempMetricUnit = "celsius";
    public static final String tempEngUnit = "fahrenheit";
    public static final String tempMetricDiffUnit = "celsius degrees";
    public static final String tempEngDiffUnit = "fahrenheit degrees";
    public static final String heatRateUnit = "degrees fahrenheit per hour";
    public static final String secUnit = "second";
    public static final String minUnit = "minute";
    public static final String pctUnit = "percent";
    public static final String hourUnit = "hour";
    /**
     * OAT ramp limits are held natively in Fahrenheit, ramp rates in Fahrenheit per hour and the
     * six setpoints in Celsius.
     */
    private static String OATRmpUnit = tempEngUnit;
    private static String rampRateUnit = heatRateUnit;
    private static String setPointUnit = tempMetricUnit;
    private static final int leftLabelMargin = 2;
    /**
     * Pane indices into borderPane and gridPanes; makeStaticReferences assigns them in a fixed
     * order from 0 to 13.
     */
    private static int generalPaneIndex;
    private static int outputPaneIndex;
    private static int inputPaneIndex;
    private static int daylightPaneIndex;
    private static int kpLockoutPaneIndex;
    private static int unitPaneIndex;
    private static int clkDisplayPaneIndex;
    private static int sysSwitchPaneIndex;
    private static int fanSwitchPaneIndex;
    private static int htandcoolPaneIndex;
    private static int rangeStopPaneIndex;

    /**
     * These initial values are replaced when makeStaticReferences assigns the real indices.
     */
    private static int enrgMgmtPaneIndex = 11;
    private static int dehumidPaneIndex = 12;
    private static int recoveryPaneIndex = 13;
    private static int bypassPaneIndex = 14;

    private static int heatSelectPaneIndex;
    private static int heatOATPaneIndex;
    private static int coolSelectPaneIndex;
    private static int coolOATPaneIndex;
    private static int TuningParameterPaneIndex;
    private static int antAuthPaneIndex;

    /**
     * Matches the fourteen border panes looked up in makeStaticReferences.
     */
    private static int borderPaneCount = 14;

    // the anticipator authority pane has no grid
    private static int gridPaneCount = 13;

    /**
     * Grid layout constants applied to every grid in the constructor: 5-pixel top offset, 10-pixel
     * row and column gaps, centred grids with left-aligned, vertically centred cells.
     */
    public static final int leftMarginInsets = 0;
    public static final int topMarginInsets = 5;

    public static final int columnGap = 10, rowGap = 10;

    public static final BHalign HALIGN = BHalign.center;
    public static final BHalign labelHALIGN = BHalign.left;

    public static final BValign VALIGN = BValign.center;
    public static final BValign labelVALIGN = BValign.center;

    public static final Type TYPE = Sys.loadType(BT7350Container.class);

    /**
     * One grid per border pane except the anticipator pane, indexed with the same pane indices as
     * borderPane.
     */
    BGridPaneEx[] gridPanes;
    /**
     * Shared widget pools sized in init; each create method takes the next free slots through
     * currentTextField, currentLabel, currentCheckBox and currentDropDown.
     */
    private BDefaultIntegerField[] textField;
    private BLabel[] labels;
    private BCheckBox[] checkBoxes;
    private BListDropDown[] dropDowns;
    BBorderPaneEx[] borderPane;
    /**
     * Panes found by name in makeStaticReferences that hold fields placed at fixed bounds rather
     * than in a grid.
     */
    private BBorderPaneEx dehumidification, coolOATPane, heatOATPane;
    private BDefaultIntegerField txfClUnoccStpt;
    private BDefaultIntegerField txfClStdbyStpt;
    private BDefaultIntegerField txfClOccStpt;
    private BDefaultIntegerField txfHtOccStpt;
    private BDefaultIntegerField txfHtStdbyStpt;
    private BDefaultIntegerField txfHtUnoccStpt;
    private BDefaultIntegerField txfHtMinOcc;
    private BDefaultIntegerField txfClMaxOcc;
    private BDefaultIntegerField txfHumHiLimit;
    private BDefaultIntegerField txfHtOATMinRmp;
    private BDefaultIntegerField txfClOATMinRmp;
    private BDefaultIntegerField txfClMinRamp;
    private BDefaultIntegerField txfClMaxRamp;
    private BDefaultIntegerField txfHtMinRamp;
    private BDefaultIntegerField txfHtMaxRamp;
    private BDefaultIntegerField txfHtOATMxRmp, txfClOATMxRmp, txfHtOAT, txfClOAT,
            txfHtDATHi, txfClDATHi;
    private BDefaultIntegerField txfClThrtlRange, txfHtThrtlRange;
    private BDefaultIntegerField txfClIntegralTime, txfHtIntegralTime, txfClDerivTime,
            txfHtDerivTime;
    private BDefaultIntegerField txfAntAuth;

    private BLabel lbModel, lbEquipType, lbHeatStgs, lbCoolStgs;
    private BLabel lbAuxDO, lbHtPmpRevAction, lbCoolAction;
    private BLabel lbAuxHtStgs, lbRoomTemp, lbRoomHumid, lbDATemp;
    private BLabel lbOATemp, lbOccSensor, lbRecLead, lbHeat, lbCool;

    private BCheckBox cbDayLghtSave, cbCoolOAT, cbHeatOAT;
    private BCheckBox cbHeatDAT, cbCoolDAT;
    private BCheckBox cbMinOnTime, cbResetHum, cbReheat, cbHtIntegralTime,
            cbHtDeriveTime, cbClDeriveTime, cbClIntegralTime, cbAntAuth;

    private BButton butConfigID;

    /**
     * Plain list dropdowns whose items are numbers as text; save parses the selected text back
     * with Integer.parseInt.
     */
    private BListDropDown ddDLCBump, ddPowerFail, ddResetTempStpt, ddMinOnTime;

    private BListDropDown ddBypassTime;

    // ///////////////////DropDowns/////////////////////
    private BDefaultEnumDropDown ddModel;
    private BDefaultEnumDropDown ddEquipType, ddHtAction, ddCoolAction,
            ddHtPmpRevValue;

    private BDefaultEnumDropDown ddRoomTemp, ddRoomHumid, ddDATemp, ddOATemp,
            ddOccSensor;
    private BDefaultEnumDropDown ddHtFanOn, ddHtExtFanOp, ddHtCycRate, ddClExtFanOp,
            ddClCycRate;

    private BDefaultEnumDropDown dd009StdHtStages, dd009StdCoolStgs,
            dd009HPAuxHtStgs, dd009HPCompressorStgs;
    private BDefaultEnumDropDown dd017AuxHtStgs, dd017CompressorStgs;

    private BEnumDropDown ddStartDay, ddStartMonth, ddStopDay, ddStopMonth;

    private BEnumDropDown ddAuxDO;

    /**
     * Command objects bound to checkboxes by setDeselectCmdCheck; the rest of the class reads and
     * sets selection and enabled state through them.
     */
    private DisableDeselectCheck cmdHeatOAT, cmdCoolOAT, cmdHeatDAT, cmdCoolDAT,
            cmdDayLtSave, cmdClIntTime, cmdClDerTime, cmdHtIntTime, cmdHtDerTime,
            cmdMinOnTime, cmdResetTempStpt;

    /**
     * Sub-pages looked up in makeStaticReferences; the keypad, schedule and holiday pages have
     * their own reset and save, called from this container.
     */
    private BPaneBase equipCtrlPane, generalPane, setPointPane;
    private BT7350KeyPdDisplayPage kpdDisplayPane;
    private BT7350SchedulePage schdPane;
    private BT7350HolidayPage holPane;
    // /////////////////internal arrays for storing widget positions ///////////////////
    private int equipTxfStart, equipTxfEnd, iSetptTxfStop, iSetptTxfStart;
    private int currentLabel, currentCheckBox, currentDropDown, currentTextField;
    /**
     * Native Fahrenheit setpoint bounds converted once to rounded display values in the
     * constructor.
     */
    private int iHtLowTemp, iHtHiTemp, iClLowTemp, iClHiTemp;
    /**
     * The model whose setAsCurrentModel ran last; reset, save and unload delegate model-specific
     * work to it.
     */
    private T7350Model selectedModel;
    private T7350Model t7350H0009, t7350H0017;

    /**
     * Working copies of the three config parameters; readConfigurations replaces them and
     * writeConfigurations stores them.
     */
    private T7350ByteArray nciConfig, nciConfigPts, nciDayLghtSav;
    /**
     * Conversion setting passed to every BAXUtil call; it decides which display unit a native
     * value is shown in.
     */
    private int unitConversion;
    private int modelType;
    /**
     * Display size of one native Celsius degree, used as the minimum gap between matching heat and
     * cool setpoints.
     */
    private int setPointStep;
    private String htStptProp, clStptProp;
    /**
     * bConfigIDGeneration makes every device write a no-op; bResetting silences modified events,
     * default prompts and reset-temperature clamping.
     */
    private boolean bConfigIDGeneration, bResetting;
    private BT7350 device;

    /*
     * Creates the widgets of the general page
     */
    private final void createGeneralPage()
    {
        // Label and dropdown counters restart at zero here, so the general page must be created
        // first; each later create method continues from the counter values this one leaves, and
        // local index copies mark where each group begins for addToGrid.
        currentLabel = 0;
        int labelIndex = 0;
        labels[currentLabel++].setText(getTextFromLexicon("model"));
        lbModel = labels[currentLabel - 1];
        labels[currentLabel++].setText(getTextFromLexicon("EquipType"));
        lbEquipType = labels[currentLabel - 1];

        currentDropDown = 0;
        int ddIndex = 0;
        // The assignment chain stores each dropdown both in its array slot, which addToGrid lays
        // out, and in its named field, which the rest of the class reads.
        dropDowns[currentDropDown++] =    
                ddModel = new BDefaultEnumDropDown(getEnumRange("modeltype"),
                        LEXICON, getOrdinal("modeltype", "T7350H0009"));

        dropDowns[currentDropDown++] =
                ddEquipType = new BDefaultEnumDropDown(getEnumRange("equipType"), LEXICON,
                        getOrdinal("equipType", "T7350Standard"));

        // Model and equipment type take two rows: labels down column 0, fixed at 100 wide, and the
        // first two dropdown slots down column 1.
        gridPanes[generalPaneIndex] = new BGridPaneEx(2, 2, 150, 20);
        gridPanes[generalPaneIndex].setColumnWidth(0, 100);
        addToGrid(2, 0, gridPanes[generalPaneIndex], labels, labelIndex);
        addToGrid(2, 1, gridPanes[generalPaneIndex], dropDowns, ddIndex);

        // --------------ddStages--------------------
        labelIndex = currentLabel;

        // setCurrentLabel sets the next label's text and returns it, so the stage labels can later
        // be renamed when the model or equipment type changes.
        lbHeatStgs = setCurrentLabel("HeatStgs");

        ddIndex = currentDropDown;

        // Three heat-stage dropdowns are created but none is placed here; setEquipType or the
        // H0017 setAsCurrentModel decides which one occupies row 0 of the output grid.
        dropDowns[currentDropDown++] =
                dd009StdHtStages = new BDefaultEnumDropDown(getEnumRange("Std009ThreeStages"),
                        LEXICON, getOrdinal("Std009ThreeStages", "T7350ThreeStage"));

        dropDowns[currentDropDown++] =
                dd009HPAuxHtStgs = new BDefaultEnumDropDown(getEnumRange("HP009Stages"), LEXICON,
                        getOrdinal("HP009Stages", "T7350OneStage"));

        dropDowns[currentDropDown++] =
                dd017AuxHtStgs = new BDefaultEnumDropDown(getEnumRange("Aux017HtStages"),
                        LEXICON, getOrdinal("Aux017HtStages", "T7350HtEnable"));

        // ------------CoolStgs-----------------------------------------
        lbCoolStgs = setCurrentLabel("CoolStgs");

        // Cool and compressor counterparts for row 1 start at ordinals 3, 2 and 0; setEquipType
        // and setAsCurrentModel reapply ranges and defaults when a model becomes current.
        dropDowns[currentDropDown++] =
                dd009StdCoolStgs = new BDefaultEnumDropDown(getEnumRange("Std009FourStages"),
                        LEXICON, 3);

        dropDowns[currentDropDown++] =
                dd009HPCompressorStgs = new BDefaultEnumDropDown(getEnumRange("HP009Stages"),
                        LEXICON, 2);

        dropDowns[currentDropDown++] =
                dd017CompressorStgs = new BDefaultEnumDropDown(getEnumRange("Aux017ClStages"),
                        LEXICON, 0);

        // ---------------------AuxDo-----------------------------
        lbAuxDO = setCurrentLabel("AuxDO");

        dropDowns[currentDropDown++] =
                ddAuxDO = new BEnumDropDown(getEnumRange("AuxOpModeRmHumid"), LEXICON);
        // This dropdown type takes no ordinal in its constructor, so the starting entry is
        // selected separately.
        ddAuxDO.setSelectedOrdinal(getOrdinal("AuxOpModeRmHumid", "T7350TodOcc"));

        // -------------PrmRevValue--------------------------
        lbHtPmpRevAction = setCurrentLabel("HtPmpRevVal");

        dropDowns[currentDropDown++] =
                ddHtPmpRevValue = new BDefaultEnumDropDown(getEnumRange("HtPmpRevVal"),
                        LEXICON, getOrdinal("HtPmpRevVal", "T7350ActCool"));
        ddHtPmpRevValue.setSelectedOrdinal(getOrdinal("HtPmpRevVal", "T7350ActCool"));
        // -------------HeatAction----------------------------------
        dropDowns[currentDropDown++] =
                ddHtAction = new BDefaultEnumDropDown(getEnumRange("Action"), LEXICON,
                        getOrdinal("Action", "T7350DirectAct"));

        // --------------coolAction----------------------------------
        lbCoolAction = setCurrentLabel("CoolAction");

        dropDowns[currentDropDown++] =
                ddCoolAction = new BDefaultEnumDropDown(getEnumRange("Action"), LEXICON,
                        getOrdinal("Action", "T7350DirectAct"));

        // Heat and cool action share the Action range and both start at direct action; only the
        // H0017 model shows them, in rows 3 and 4.
        ddHtAction.setSelectedOrdinal(getOrdinal("Action", "T7350DirectAct"));
        ddCoolAction.setSelectedOrdinal(getOrdinal("Action", "T7350DirectAct"));

        // Five rows for the labels HeatStgs, CoolStgs, AuxDO, HtPmpRevVal and CoolAction; only the
        // auxiliary output dropdown in row 2 is fixed here, and the active model fills rows 0, 1,
        // 3 and 4.
        gridPanes[outputPaneIndex] = new BGridPaneEx(5, 2);
        addToGrid(gridPanes[outputPaneIndex].getRowCount(), 0, gridPanes[outputPaneIndex],
                labels, labelIndex);
        gridPanes[outputPaneIndex].setWidget(ddAuxDO, 2, 1);

        // ------------------------------InputPane----------------------------------
        // --------------------SpaceSensor-------------------------------------
        labelIndex = currentLabel;
        // Input pane: the five source labels are created first and the five dropdowns after, so
        // both runs are contiguous and pair up row by row in the grid.
        ddIndex = currentDropDown;
        setCurrentLabel("RoomTemp");
        setCurrentLabel("RoomHumidity");
        setCurrentLabel("DATemp");
        setCurrentLabel("OATemp");
        setCurrentLabel("OccSensor");

        // Every source dropdown starts at ordinal 0; resetGeneralPage later selects the stored
        // source.
        dropDowns[currentDropDown++] =
                ddRoomTemp = new BDefaultEnumDropDown(getEnumRange("SpaceSensorSrc"),
                        LEXICON, 0);

        dropDowns[currentDropDown++] =
                ddRoomHumid = new BDefaultEnumDropDown(getEnumRange("HumSensorSrc"),
                        LEXICON, 0);

        // ------------DatTemp-----------------------------------

        dropDowns[currentDropDown++] =
                ddDATemp = new BDefaultEnumDropDown(getEnumRange("DischSensorSrc"),
                        LEXICON, 0);

        // -------------Odsoruce----------------------------------
        dropDowns[currentDropDown++] =
                ddOATemp = new BDefaultEnumDropDown(getEnumRange("OdSensorSrc"), LEXICON, 0);

        // --------------OccSource-------------------
        dropDowns[currentDropDown++] =
                ddOccSensor = new BDefaultEnumDropDown(getEnumRange("OccSensorSrc"),
                        LEXICON, 0);
        // Input grid: labels in column 0, fixed at 100 wide, and source dropdowns in column 1,
        // rows 0 to 4.
        gridPanes[inputPaneIndex] = new BGridPaneEx(5, 2);
        gridPanes[inputPaneIndex].setColumnWidth(0, 100);
        addToGrid(gridPanes[inputPaneIndex].getRowCount(), 0, gridPanes[inputPaneIndex],
                labels, labelIndex);
        addToGrid(gridPanes[inputPaneIndex].getRowCount(), 1, gridPanes[inputPaneIndex],
                dropDowns, ddIndex);

        // -----------------DayLightSavings--------------------------------------
        borderPane[daylightPaneIndex].setBorder(BBorder.none);
        // Labels are created in the order start month, end month, start day, end day, and the
        // dropdowns below in the same month-month-day-day order, which the layout loop relies on.
        labelIndex = currentLabel;
        setCurrentLabel("StartMonth");
        setCurrentLabel("EndMonth");
        setCurrentLabel("StartDay");
        setCurrentLabel("EndDay");

        ddIndex = currentDropDown;
        dropDowns[currentDropDown++] =
                ddStartMonth = new BDefaultEnumDropDown(getEnumRange("u_month_t"), LEXICON,
                        4);

        dropDowns[currentDropDown++] =
                ddStopMonth = new BDefaultEnumDropDown(getEnumRange("u_month_t"), LEXICON, 10);
        dropDowns[currentDropDown++] =
                ddStartDay = new BDefaultEnumDropDown(getEnumRange("u_day_t"), LEXICON, 33);
        dropDowns[currentDropDown++] =
                ddStopDay = new BDefaultEnumDropDown(getEnumRange("u_day_t"), LEXICON, 68);

        // The enable checkbox found by makeStaticReferences is bound to all four date dropdowns;
        // saveGeneralPage writes the dates only when it is selected.
        cmdDayLtSave =
                setDeselectCmdCheck(cbDayLghtSave, getTextFromLexicon("dayLtSave"),
                        new BWidget[] { ddStartMonth, ddStartDay, ddStopMonth, ddStopDay });

        // Two rows by four columns. The loop runs for c = 0 and c = 2: at c = 0 the month labels
        // go in column 0 and the start and stop month dropdowns in column 1; at c = 2 the day
        // labels fill column 2 and the day dropdowns column 3.
        gridPanes[daylightPaneIndex] = new BGridPaneEx(2, 4);
        gridPanes[daylightPaneIndex].setColumnWidth(0, 70);
        gridPanes[daylightPaneIndex].setColumnWidth(2, 70);
        int r = 0, c = 0;
        for (c = 0; c < 4; c += 2)
        {
            addToGrid(gridPanes[daylightPaneIndex].getRowCount(), c,
                    gridPanes[daylightPaneIndex], labels, labelIndex + c);
            addToGrid(gridPanes[daylightPaneIndex].getRowCount(), (c + 1),
                    gridPanes[daylightPaneIndex], dropDowns, ddIndex + c);
        }
        // The config-ID button sits at fixed coordinates on the general page rather than in a
        // grid; configurationIDClicked toggles its text between the lexicon label and the hex ID.
        butConfigID = new BButton(getTextFromLexicon("configID"));
        butConfigID.setBounds(10, 460, 150, 25);
        generalPane.add("ConfigurationID", butConfigID);
    }

    private final void createKeypdDisplay()
    {

    }

    private final void createSetpointsPage()
    {
        // The text-field counter restarts at zero, so the setpoint page owns slots from 0 upward;
        // iSetptTxfStart and iSetptTxfStop bracket the slots unloadSetPntPage later visits.
        currentTextField = 0;
        int txfIndex = 0;
        iSetptTxfStart = txfIndex;

        final int heatSetptFiledLen = 40, coolFieldLen = 45, fieldLen = 2;
        // Order matters: cool unoccupied, standby and occupied, then heat occupied, standby and
        // unoccupied, matching the six labels created below so createSetPoint can pair slot i with
        // label i.
        textField[currentTextField++] =
                txfClUnoccStpt = new BDefaultIntegerField(coolFieldLen, fieldLen, true);
        textField[currentTextField++] =
                txfClStdbyStpt = new BDefaultIntegerField(coolFieldLen, fieldLen, true);
        textField[currentTextField++] =
                txfClOccStpt = new BDefaultIntegerField(coolFieldLen, fieldLen, true);
        textField[currentTextField++] =
                txfHtOccStpt = new BDefaultIntegerField(heatSetptFiledLen, fieldLen, true);
        textField[currentTextField++] =
                txfHtStdbyStpt = new BDefaultIntegerField(heatSetptFiledLen, fieldLen, true);
        textField[currentTextField++] =
                txfHtUnoccStpt = new BDefaultIntegerField(heatSetptFiledLen, fieldLen, true);

        int labelIndex = currentLabel;
        setCurrentLabel("CoolUnoccStpt");
        setCurrentLabel("CoolStdbyStpt");
        setCurrentLabel("CoolOccStpt");

        setCurrentLabel("HeatOccStpt");
        setCurrentLabel("HeatStdbyStpt");
        setCurrentLabel("HeatUnoccStpt");

        // Six rows by three columns: label, field and the setpoint display unit in every row.
        gridPanes[htandcoolPaneIndex] = new BGridPaneEx(6, 3);
        createSetPoint(htandcoolPaneIndex, gridPanes[htandcoolPaneIndex].getRowCount(),
                labelIndex, txfIndex, setPointUnit);

        labelIndex = currentLabel;
        setCurrentLabel("MinHtOcc");
        setCurrentLabel("MaxCoolOcc");
        txfIndex = currentTextField;
        textField[currentTextField++] =
                txfHtMinOcc =
                        new BDefaultIntegerField(heatSetptFiledLen, fieldLen, true);
        textField[currentTextField++] =
                txfClMaxOcc = new BDefaultIntegerField(coolFieldLen, fieldLen, true);

        // The minimum-heat and maximum-cool occupied limits use the same three-column layout but
        // show the Fahrenheit display symbol, since resetSetPntPage converts their stored bytes
        // from that unit.
        gridPanes[rangeStopPaneIndex] = new BGridPaneEx(2, 3);
        createSetPoint(rangeStopPaneIndex, gridPanes[rangeStopPaneIndex].getRowCount(),
                labelIndex, txfIndex, tempEngUnit);

        BList tempList;

        int ddIndex = currentDropDown;
        labelIndex = currentLabel;
        setCurrentLabel("DLCBump");
        setCurrentLabel("PowFailSeqStart");

        // DLC bump items run one apart from the display value of 0 up to the display value of 10
        // Fahrenheit degrees; saveSetPntPage converts the chosen item back to native before
        // storing it in a 4-bit field.
        dropDowns[currentDropDown++] =
                ddDLCBump = new BListDropDown();
        int min = 0;
        int max = getDisplayValueRndOff(tempEngDiffUnit, 10);
        tempList = ddDLCBump.getList();
        for (int i = getDisplayValueRndOff(tempEngDiffUnit, min); i <= max; i++)
            tempList.addItem(String.valueOf(i));
        // Power-fail items are 0, 10, ..., 150, sixteen in all; saveSetPntPage stores the choice
        // divided by 10, giving 0 to 15, which fits the 4-bit field that reset reads.
        dropDowns[currentDropDown++] =
                ddPowerFail = new BListDropDown();
        tempList = ddPowerFail.getList();
        for (int i = 0; i <= 150; i = i + 10)
        {
            tempList.addItem(String.valueOf(i));
        }

        // Energy management grid: labels in column 0, the two dropdowns in column 1 and units in
        // column 2, with the display difference unit for row 0 and native seconds for row 1.
        gridPanes[enrgMgmtPaneIndex] = new BGridPaneEx(2, 3);
        gridPanes[enrgMgmtPaneIndex].setColumnWidth(0, 135);
        gridPanes[enrgMgmtPaneIndex].setColumnWidth(1, 45);
        gridPanes[enrgMgmtPaneIndex].setColumnWidth(2, 25);
        addToGrid(gridPanes[enrgMgmtPaneIndex].getRowCount(), 0,
                gridPanes[enrgMgmtPaneIndex], labels, labelIndex);
        addToGrid(gridPanes[enrgMgmtPaneIndex].getRowCount(), 1,
                gridPanes[enrgMgmtPaneIndex], dropDowns, ddIndex);

        gridPanes[enrgMgmtPaneIndex].setWidget(
                createEnggUnitPane(tempEngDiffUnit), 0, 2);

        gridPanes[enrgMgmtPaneIndex].setWidget(
                createNativeEnggUnitPane(secUnit), 1, 2);

        // The humidity high limit is not in a grid; it sits at fixed bounds inside the
        // dehumidification pane, with limits 10 to 90 and default 65 passed through the percent
        // unit.
        txfIndex = currentTextField;// index for humidLimt
        textField[currentTextField++] =
                txfHumHiLimit = createRecoveryField(10, 90, 65, pctUnit, "humhilmt");

        dehumidification.add("textHilimit", txfHumHiLimit);
        txfHumHiLimit.setBounds(80, 25, 50, 20);

        // The check-box counter starts here, so the three dehumidification boxes take slots 0 to 2
        // and the tuning boxes created later continue from 3.
        currentCheckBox = 0;
        int ChkIndex = 0;

        borderPane[dehumidPaneIndex].setBorder(BBorder.NULL);
        checkBoxes[currentCheckBox++] =
                cbMinOnTime = new BCheckBox(getTextFromLexicon("MinOnTime"));
        checkBoxes[currentCheckBox++] =
                cbReheat = new BCheckBox(getTextFromLexicon("Reheat"));
        checkBoxes[currentCheckBox++] =
                cbResetHum = new BCheckBox(getTextFromLexicon("ResetTempSetPt"));
        ddIndex = currentDropDown;

        dropDowns[currentDropDown++] =
                ddMinOnTime = new BListDropDown();

        dropDowns[currentDropDown++] =
                ddResetTempStpt = new BListDropDown();

        // Minimum on-time offers 5 to 15 minutes, eleven items, stored unconverted; the
        // reset-temperature list runs from the display value of 1 to that of 5 Fahrenheit degrees.
        tempList = ddMinOnTime.getList();
        for (int i = 5; i <= 15; i++)
            tempList.addItem(String.valueOf(i));
        tempList = ddResetTempStpt.getList();
        max = getDisplayValueRndOff(tempEngDiffUnit, 5);

        for (int i = getDisplayValueRndOff(tempEngDiffUnit, 1); i <= max; i++)
            tempList.addItem(String.valueOf(i));

        // Each option checkbox is bound to the dropdown it governs; the reheat box gets no bound
        // widget and no dropdown in the grid.
        cmdMinOnTime =
                setDeselectCmdCheck(cbMinOnTime, getTextFromLexicon("MinOnTime"),
                        ddMinOnTime);

        cmdResetTempStpt =
                setDeselectCmdCheck(cbResetHum, getTextFromLexicon("ResetTempSetPt"),
                        ddResetTempStpt);

        // Three rows: check boxes down column 0, the on-time dropdown and minutes unit in row 0,
        // the reset dropdown and difference unit in row 2; row 1 holds only the reheat box.
        gridPanes[dehumidPaneIndex] = new BGridPaneEx(3, 3);
        gridPanes[dehumidPaneIndex].setColumnWidth(1, 50);
        gridPanes[dehumidPaneIndex].setColumnWidth(2, 30);
        addToGrid(gridPanes[dehumidPaneIndex].getRowCount(), 0,
                gridPanes[dehumidPaneIndex], checkBoxes, ChkIndex);
        gridPanes[dehumidPaneIndex].setWidget(ddMinOnTime, 0, 1);
        gridPanes[dehumidPaneIndex].setWidget(createNativeEnggUnitPane(minUnit), 0, 2);

        gridPanes[dehumidPaneIndex].setWidget(ddResetTempStpt, 2, 1);
        gridPanes[dehumidPaneIndex].setWidget(createEnggUnitPane(tempEngDiffUnit), 2, 2);
        // ---------------------------ResycleHeanCalculation-----------------------------

        borderPane[recoveryPaneIndex].setBorder(BBorder.none);
        // Recovery labels are created as OAT-min, min rate, OAT-max, max rate; the cool and heat
        // field runs below follow the same order, so each grid row pairs a cool field in column 1
        // with the matching heat field in column 2.
        labelIndex = currentLabel;
        setCurrentLabel("OATMinRamp");
        setCurrentLabel("MinRampRate");
        setCurrentLabel("OATMaxRamp");
        setCurrentLabel("MaxRampRate");
        txfIndex = currentTextField;
        // min, max and value are native limits and defaults reused for each field;
        // createRecoveryField converts them to display units, e.g. the cool OAT-min field gets -20
        // to 100 with default 90 in the OAT unit.
        min = -20;
        max = 100;
        int value = 90;

        textField[currentTextField++] =
                txfClOATMinRmp = createRecoveryField(min, max, value, OATRmpUnit, "OATMinRamp");

        min = 0;
        max = 20;
        value = 3;
        textField[currentTextField++] =
                txfClMinRamp = createRecoveryField(min, max, value, rampRateUnit, "MinRampRate");

        min = -20;
        max = 100;
        value = 70;
        textField[currentTextField++] =
                txfClOATMxRmp = createRecoveryField(min, max, value, OATRmpUnit, "OATMaxRamp");

        min = 0;
        max = 20;
        value = 6;
        textField[currentTextField++] =
                txfClMaxRamp = createRecoveryField(min, max, value, rampRateUnit, "MaxRampRate");

        // txfHtIndex marks where the heat run starts, four slots after txfIndex, so addToGrid can
        // lay it into column 2.
        int txfHtIndex = currentTextField;

        min = -20;
        max = 100;
        value = 0;
        textField[currentTextField++] =
                txfHtOATMinRmp = createRecoveryField(min, max, value, OATRmpUnit,
                        "OATMinRamp");

        min = 0;
        max = 20;
        value = 5;
        textField[currentTextField++] =
                txfHtMinRamp = createRecoveryField(min, max, value, rampRateUnit, "MinRampRate");
        min = -20;
        max = 100;
        value = 40;
        textField[currentTextField++] =
                txfHtOATMxRmp = createRecoveryField(min, max, value, OATRmpUnit,
                        "OATMaxRamp");

        min = 0;
        max = 20;
        value = 8;
        textField[currentTextField++] =
                txfHtMaxRamp = createRecoveryField(min, max, value, rampRateUnit, "MaxRampRate");

        gridPanes[recoveryPaneIndex] = new BGridPaneEx(4, 4);
        gridPanes[recoveryPaneIndex].setColumnWidth(3, 30);
        gridPanes[recoveryPaneIndex].setColumnWidth(2, 50);
        gridPanes[recoveryPaneIndex].setColumnWidth(1, 50);
        gridPanes[recoveryPaneIndex].setColumnWidth(0, 90);
        addToGrid(gridPanes[recoveryPaneIndex].getRowCount(), 0,
                gridPanes[recoveryPaneIndex], labels, labelIndex);
        addToGrid(gridPanes[recoveryPaneIndex].getRowCount(), 1,
                gridPanes[recoveryPaneIndex], textField, txfIndex);
        addToGrid(gridPanes[recoveryPaneIndex].getRowCount(), 2,
                gridPanes[recoveryPaneIndex], textField, txfHtIndex);
        // Unit column 3: even rows hold OAT fields and show the OAT unit symbol, odd rows hold
        // ramp fields and show the ramp-rate symbol.
        for (int i = 0; i < 4; i++)
        {
            BPane temp2 = null;
            if ((i % 2) != 1)
                temp2 = createEnggUnitPane(OATRmpUnit);
            else
                temp2 = createEnggUnitPane(rampRateUnit);
            gridPanes[recoveryPaneIndex].setWidget(temp2, i, 3);
        }

        // The bypass label and dropdown are placed directly with setWidget, without the inset
        // wrapper addToGrid adds.
        labelIndex = currentLabel;
        labels[currentLabel++].setText(getTextFromLexicon("BypassTime"));

        ddIndex = currentDropDown;

        dropDowns[currentDropDown++] =
                ddBypassTime = new BListDropDown();
        tempList = ddBypassTime.getList();
        // The loop stops before max, so the list holds 1 to 8; saveSetPntPage stores the value
        // minus 1 in a 3-bit field (0 to 7) and resetSetPntPage adds the 1 back.
        min = 1;
        max = 9;
        for (int i = min; i < max; i++)
            tempList.addItem(String.valueOf(i));

        gridPanes[bypassPaneIndex] = new BGridPaneEx(1, 3);
        gridPanes[bypassPaneIndex].setColumnWidth(1, 50);
        gridPanes[bypassPaneIndex].setColumnWidth(2, 30);
        gridPanes[bypassPaneIndex].setWidget(labels[labelIndex], 0, 0);
        gridPanes[bypassPaneIndex].setWidget(dropDowns[ddIndex], 0, 1);
        gridPanes[bypassPaneIndex].setWidget(createNativeEnggUnitPane(hourUnit), 0, 2);
        // end index of the setpoint page text fields, used when unloading the page
        iSetptTxfStop = currentTextField;
    }

    /**
     * Builds the heat and cool selection, lockout, tuning and anticipator widgets. It continues
     * all four widget counters from where createSetpointsPage stopped, so it must run after it,
     * and records its first and last text-field slots for unloadEquipCtrlPage.
     */
    private final void createEquipControlPage()
    {
        // ---------------------HeatEquip-------------------------------
        borderPane[heatSelectPaneIndex].setBorder(BBorder.none);
        // Heat and cool lockout panes hold their fields at fixed bounds instead of in grids.
        heatOATPane.setBorder(BBorder.none);

        int txfIndex;
        // equipTxfStart is captured before the first field so unloadEquipCtrlPage covers all
        // eleven fields this method creates, up to the anticipator field at equipTxfEnd.
        txfIndex = equipTxfStart = currentTextField;
        // Heat OAT lockout defaults to 70 within -40 to 120 and heat DAT high limit to 110 within
        // 65 to 140, all native Fahrenheit values converted for display.
        textField[currentTextField++] =
                txfHtOAT = createRecoveryField(-40, 120, 70, tempEngUnit, "HtOATLock");

        textField[currentTextField++] =
                txfHtDATHi = createRecoveryField(65, 140, 110, tempEngUnit, "HtDATHi");
        // Each field is wrapped in a 50-by-20 canvas plus its unit label and placed at fixed
        // bounds in the heat pane, the OAT row at y 30 and the DAT row at y 80.
        BFlowPane tempPane = createEquipField(txfHtOAT, tempEngUnit);

        tempPane.setBounds(130, 30, 80, 25);
        heatOATPane.add("txfHeatOAT", tempPane);
        tempPane = createEquipField(txfHtDATHi, tempEngUnit);
        heatOATPane.add("txfHeatDAT", tempPane);
        tempPane.setBounds(130, 80, 80, 25);
        // Heat Check Boxes for OAT and DAT
        cmdHeatOAT =
                setDeselectCmdCheck(cbHeatOAT, getTextFromLexicon("cbHeatOAT"),
                        txfHtOAT);
        // The OAT and DAT checkboxes come from makeStaticReferences and are bound here to the
        // field each one governs.
        cmdHeatDAT =
                setDeselectCmdCheck(cbHeatDAT, getTextFromLexicon("cbHeatDAT"),
                        txfHtDATHi);

        int labelIndex = currentLabel;
        setCurrentLabel("FanOnHt");
        setCurrentLabel("ExtFanOp");
        setCurrentLabel("HtCycleRate");
        int ddIndex = currentDropDown;
        // Heat fan-on, extended-fan and cycle-rate dropdowns start at ordinals 0, 1 and 1;
        // resetEquipCtrlPage and the model reset later select the stored entries.
        dropDowns[currentDropDown++] =
                ddHtFanOn = new BDefaultEnumDropDown(getEnumRange("FanOnHeat"), LEXICON, 0);

        dropDowns[currentDropDown++] =
                ddHtExtFanOp = new BDefaultEnumDropDown(getEnumRange("HtExtFanOp"), LEXICON, 1);

        dropDowns[currentDropDown++] =
                ddHtCycRate = new BDefaultEnumDropDown(getEnumRange("HeatCPH"), LEXICON, 1);

        // Three rows by two columns: labels in column 0 and the heat dropdowns in column 1.
        gridPanes[heatSelectPaneIndex] = new BGridPaneEx(0 + 3, 2);
        addToGrid(gridPanes[heatSelectPaneIndex].getRowCount(), 0,
                gridPanes[heatSelectPaneIndex], labels, labelIndex);
        addToGrid(gridPanes[heatSelectPaneIndex].getRowCount(), 1,
                gridPanes[heatSelectPaneIndex], dropDowns, ddIndex);

        // -------CoolSelection---------------
        borderPane[coolSelectPaneIndex].setBorder(BBorder.none);
        coolOATPane.setBorder(BBorder.none);

        int labelStart;

        txfIndex = currentTextField;
        // Cool OAT lockout defaults to 35 within -40 to 120 and cool DAT to 45 within 35 to 60,
        // converted like the heat fields.
        textField[currentTextField++] =
                txfClOAT = createRecoveryField(-40, 120, 35, tempEngUnit, "ClOATLock");

        textField[currentTextField++] =
                txfClDATHi = createRecoveryField(35, 60, 45, tempEngUnit, "ClDATHi");
        tempPane = createEquipField(txfClOAT, tempEngUnit);

        tempPane.setBounds(130, 30, 80, 25);
        coolOATPane.add("txfclOAT", tempPane);

        tempPane = createEquipField(txfClDATHi, tempEngUnit);
        coolOATPane.add("txfClDAT", tempPane);
        tempPane.setBounds(130, 80, 80, 25);
        // Cool Check Boxes for OAT and DAT
        cmdCoolDAT =
                setDeselectCmdCheck(cbCoolDAT, getTextFromLexicon("cbCoolDAT"),
                        txfClDATHi);

        cmdCoolOAT =
                setDeselectCmdCheck(cbCoolOAT, getTextFromLexicon("cbCoolOAT"),
                        txfClOAT);

        labelIndex = labelStart = currentLabel;
        setCurrentLabel("ExtFanOp");
        setCurrentLabel("ClCycleRate");
        ddIndex = currentDropDown;
        dropDowns[currentDropDown++] =
                ddClExtFanOp = new BDefaultEnumDropDown(getEnumRange("ClExtFanOp"), LEXICON, 0);

        dropDowns[currentDropDown++] =
                ddClCycRate = new BDefaultEnumDropDown(getEnumRange("CoolCPH"), LEXICON, 0);

        // Two rows by two columns for the cool labels and dropdowns; labelStart keeps the first
        // cool label slot.
        gridPanes[coolSelectPaneIndex] = new BGridPaneEx(0 + 2, 2);
        addToGrid(gridPanes[coolSelectPaneIndex].getRowCount(), 0,
                gridPanes[coolSelectPaneIndex], labels, labelStart);
        addToGrid(gridPanes[coolSelectPaneIndex].getRowCount(), 1,
                gridPanes[coolSelectPaneIndex], dropDowns, ddIndex);

        // --------------------Tuning parameter Calculation---------------
        borderPane[TuningParameterPaneIndex].setBorder(BBorder.none);

        // Tuning labels for throttle range, integral time and derivative time become rows 0 to 2
        // of column 0.
        labelIndex = currentLabel;
        setCurrentLabel("ThrottleRange");
        setCurrentLabel("IntegralTime");
        setCurrentLabel("DerivativeTime");

        // chkIndex is 3 here, after the dehumidification boxes; the four tuning boxes are created
        // without text because the grid rows are labelled.
        int chkIndex = currentCheckBox;
        checkBoxes[currentCheckBox++] =
                cbHtIntegralTime = new BCheckBox();
        checkBoxes[currentCheckBox++] =
                cbHtDeriveTime = new BCheckBox();

        checkBoxes[currentCheckBox++] =
                cbClIntegralTime = new BCheckBox();
        checkBoxes[currentCheckBox++] =
                cbClDeriveTime = new BCheckBox();

        txfIndex = currentTextField;
        // Each side creates three fields in the order throttle range, integral time, derivative
        // time; the pane loops below reach the time fields at offsets +1 and +2 from the run
        // start. Throttle range is 1 to 30 with default 3 in native Fahrenheit degrees, while the
        // time fields take no unit conversion and start at 0.
        textField[currentTextField++] =
                txfHtThrtlRange =
                        createRecoveryField(01, 30, 03, tempEngDiffUnit,
                                "ThrottleRange");

        textField[currentTextField++] =
                txfHtIntegralTime =
                        createRecoveryField(iIntTimeLowLim, 5000, 0, null, "IntegralTime");

        textField[currentTextField++] =
                txfHtDerivTime =
                        createRecoveryField(iDerTimeLowLim, 3000, 0, null, "DerivativeTime");
        int txfClTuningIntTime = currentTextField;
        textField[currentTextField++] =
                txfClThrtlRange =
                        createRecoveryField(01, 30, 03, tempEngDiffUnit,
                                "ThrottleRange");

        textField[currentTextField++] =
                txfClIntegralTime =
                        createRecoveryField(iIntTimeLowLim, 5000, 0, null, "IntegralTime");

        textField[currentTextField++] =
                txfClDerivTime =
                        createRecoveryField(iDerTimeLowLim, 3000, 0, null, "DerivativeTime");

        // Each time field is bound to its checkbox; the heat commands get lexicon captions and the
        // cool ones empty captions.
        cmdHtDerTime =
                setDeselectCmdCheck(cbHtDeriveTime, getTextFromLexicon("DerivativeTime"),
                        txfHtDerivTime);
        cmdHtIntTime =
                setDeselectCmdCheck(cbHtIntegralTime, getTextFromLexicon("IntegralTime"),
                        txfHtIntegralTime);

        cmdClDerTime =
                setDeselectCmdCheck(cbClDeriveTime, "", txfClDerivTime);
        cmdClIntTime =
                setDeselectCmdCheck(cbClIntegralTime, "", txfClIntegralTime);

        // One flow pane per tuning check box, four in all, each pairing the box with a 48-by-20
        // canvas holding its time field.
        BFlowPane[] panes = new BFlowPane[currentCheckBox - chkIndex];
        for (int i = 0; i < panes.length; i++)
        {
            panes[i] = new BFlowPane();
        }
        // i = 0 pairs the heat integral box with txfIndex + 1 and i = 1 pairs the heat derivative
        // box with txfIndex + 2, skipping the throttle-range field at txfIndex.
        for (int i = 0; i < 2; i++)
        {
            panes[0 + i].add("checkbox", checkBoxes[chkIndex + i]);
            BCanvasPane temCan = new BCanvasPane();
            temCan.add("pane", textField[txfIndex + i + 1]);
            temCan.setViewSize(BSize.make(48, 20));
            panes[0 + i].add("textField", temCan);
        }
        int txindex = 0;
        // The same pairing for cooling: txindex 0 and 1 give txfClTuningIntTime + 1 and + 2, the
        // cool integral and derivative fields.
        for (int i = 2; i < 4; i++, txindex++)
        {

            panes[i].add("checkbox", checkBoxes[chkIndex + i]);
            BCanvasPane temCan = new BCanvasPane();

            temCan.add("pane", textField[txfClTuningIntTime + txindex + 1]);
            temCan.setViewSize(BSize.make(48, 20));
            panes[i].add("textField", temCan);
        }
        // tuningPane is the unit column, index 3, of a 3-row by 4-column grid with labels in
        // column 0, heat in column 1 and cool in column 2.
        final int tuningPane = 4 - 1;
        gridPanes[TuningParameterPaneIndex] = new BGridPaneEx(3, tuningPane + 1);
        gridPanes[TuningParameterPaneIndex].setColumnWidth(0, 115);
        gridPanes[TuningParameterPaneIndex].setColumnWidth(1, 75);
        gridPanes[TuningParameterPaneIndex].setColumnWidth(2, 75);
        gridPanes[TuningParameterPaneIndex].setColumnWidth(tuningPane, 30);
        gridPanes[TuningParameterPaneIndex].setWidget(
                createEnggUnitPane(tempEngDiffUnit), 0, tuningPane);

        // Rows 1 and 2 hold the time fields, whose unit is native seconds; row 0's throttle range
        // uses the display difference unit set just above.
        for (int i = 0; i < 2; i++)
        {
            checkBoxes[chkIndex + i].setHalign(BHalign.left);

            gridPanes[TuningParameterPaneIndex].setWidget(
                    createNativeEnggUnitPane(secUnit), (i + 1), tuningPane);
        }
        addToGrid(gridPanes[TuningParameterPaneIndex].getRowCount(), 0,
                gridPanes[TuningParameterPaneIndex], labels, labelIndex);
        // Column 1 gets heat throttle range, the heat integral pane and the heat derivative pane
        // in rows 0 to 2; column 2 gets the cool counterparts.
        addToGrid(3, 1, gridPanes[TuningParameterPaneIndex], new BWidget[] {
                txfHtThrtlRange, panes[0], panes[1] }, 0);

        addToGrid(3, 2, gridPanes[TuningParameterPaneIndex], new BWidget[] {
                txfClThrtlRange, panes[2], panes[3] }, 0);

        // The anticipator pane has no grid; its field is placed at fixed bounds and is the last
        // text field created, so equipTxfEnd points at it.
        borderPane[antAuthPaneIndex].setBorder(BBorder.none);
        int txfAuthIndex = currentTextField;

        // Range 2 to 15, default 4, no unit conversion; saveEquipCtrlPage writes it to a 4-bit
        // field.
        textField[currentTextField++] =
                txfAntAuth = createRecoveryField(2, 15, 4, null, "AntAuth");
        txfAntAuth.setBounds(10, 40, 60, 25);
        borderPane[antAuthPaneIndex].add("txfAntAuth", txfAntAuth);
        equipTxfEnd = currentTextField - 1;
    }

    /**
     * Builds all pages in a fixed order and wires every listener. It relies on borderPane, the
     * pane indices and the widgets looked up by name (checkboxes, info labels, sub-pages) already
     * having been set by makeStaticReferences, since the create methods use them directly.
     */
    public BT7350Container(boolean isNewContainer, String panel, BT7350 device)
    {
        super(isNewContainer, panel, LEXICON);
        // init must run before the label loop below: it allocates the widget arrays and clears
        // unitConversion, which the next lines then replace.
        init();
        this.device = device;
        // A conversion setting of zero from the runtime is replaced by 2 before any display value
        // is computed.
        unitConversion = Nre.unitConversion;
        if (unitConversion == 0)
        {
            unitConversion = 2;
        }
        // setPointStep is the display size of one native Celsius degree, rounded: with Celsius
        // display 21 - 20 gives 1, with Fahrenheit display 69.8 - 68 = 1.8 gives 2.
        setPointStep =
                (int) Math.round(getDisplayValue(setPointUnit, 21.0D)
                        - getDisplayValue(setPointUnit, 20.0D));
        htStptProp = getTextFromLexicon("HeatSetpnt");
        clStptProp = getTextFromLexicon("CoolSetpnt");
        // Thirteen grid slots, one per border pane except the anticipator pane at index 13.
        gridPanes = new BGridPaneEx[gridPaneCount];
        // Every label slot is created up front because the create methods only set text on
        // existing labels.
        for (int i = 0; i < labels.length; i++)
        {
            labels[i] = new BLabel();
            labels[i].setHalign(labelHALIGN);
            labels[i].setValign(labelVALIGN);
        }

        // Native Fahrenheit bounds of 40 to 90 for heat and 45 to 99 for cool become rounded
        // display values, e.g. 90 shows as 32 in Celsius; the setpoint limit methods compare field
        // values against them.
        iHtLowTemp = getDisplayValueRndOff(tempEngUnit, 40.0D);
        iHtHiTemp = getDisplayValueRndOff(tempEngUnit, 90.0D);
        iClLowTemp = getDisplayValueRndOff(tempEngUnit, 45.0D);
        iClHiTemp = getDisplayValueRndOff(tempEngUnit, 99.0D);
        // Order matters: the general page resets the label and dropdown counters, the setpoint
        // page continues them and starts the text-field and check-box counters, and the equipment
        // page continues all four.
        createGeneralPage();
        createSetpointsPage();
        createKeypdDisplay();

        createEquipControlPage();
        System.out.println("TextFields:" + currentTextField + " Labels:"
                + currentLabel + " Checkboxes:" + currentCheckBox + " dropDowns:"
                + currentDropDown + " noofPanes" + antAuthPaneIndex);

        // Each grid is installed in its border pane with the pane's size and a 5-pixel top offset,
        // then given the shared alignment and gaps; the loop stops at 13, so the anticipator pane
        // keeps its directly placed field.
        for (int i = 0; i < gridPaneCount; i++)
        {
            borderPane[i].setContent(gridPanes[i]);
            gridPanes[i].setBounds(0, topMarginInsets, borderPane[i].getWidth(),
                    borderPane[i].getHeight());

            gridPanes[i].setColumnAlign(labelHALIGN);
            gridPanes[i].setRowAlign(labelVALIGN);
            gridPanes[i].setHalign(HALIGN);
            gridPanes[i].setValign(VALIGN);
            gridPanes[i].setColumnGap(columnGap);
            gridPanes[i].setRowGap(rowGap);

        }
        int daylightIndex = daylightPaneIndex;
        // Model Selection
        selectedModel = t7350H0009 = new T7350H0009();
        t7350H0017 = new com.honeywell.londevices.axwizard.ui.t7350.BT7350Container.T7350H0017();

        // A sensor-source change enables or disables the controls that depend on that sensor and
        // marks the affected pages modified.
        new WidgetSubscriber()
        {
            public final void modified(final BWidgetEvent event)
            {
                changeDATSensor();
            }
        }.subscribe(ddDATemp);

        new WidgetSubscriber()
        {
            public final void modified(final BWidgetEvent event)
            {
                changeOATSensor();
            }
        }.subscribe(ddOATemp);
        new WidgetSubscriber()
        {
            public final void modified(final BWidgetEvent event)
            {

                changeRoomHumidity();
            }
        }.subscribe(ddRoomHumid);

        // Changing the model dropdown swaps the active model through setSelectedModel.
        new WidgetSubscriber()
        {
            public final void modified(final BWidgetEvent event)
            {
                setSelectedModel(ddModel.getSelectedOrdinal());
            }
        }.subscribe(ddModel);

        // One subscriber serves both the reheat and reset check boxes, so checking either one
        // re-tests whether both are selected.
        WidgetSubscriber reheatResetSbscrb = new WidgetSubscriber()
        {
            public final void actionPerformed(final BWidgetEvent event)
            {
                reheatResetClicked();
            }
        };
        reheatResetSbscrb.subscribe(cbReheat);
        reheatResetSbscrb.subscribe(cbResetHum);

        // A new reset-temperature choice is re-clamped against the current setpoint gaps.
        new WidgetSubscriber()
        {
            public final void actionPerformed(final BWidgetEvent event)
            {
                resetTempSetptModified();
            }
        }.subscribe(ddResetTempStpt.getList());

        // Focus loss on each setpoint field recomputes the limits of the fields that depend on it;
        // the onFocusLost methods list the pairs.
        new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                onFocusLostMinHtOcc();
            }
        }.subscribe(txfHtMinOcc);

        new WidgetSubscriber()
        {
            public final void focusLost(BFocusEvent event)
            {
                onFocusLostHtOcc();
            }
        }.subscribe(txfHtOccStpt);

        new WidgetSubscriber()
        {
            public final void focusLost(BFocusEvent event)
            {
                onFocusLostHtStdby();
            }
        }.subscribe(txfHtStdbyStpt);

        new WidgetSubscriber()
        {
            public final void focusLost(BFocusEvent event)
            {
                onFocusLostHtUnocc();
            }
        }.subscribe(txfHtUnoccStpt);

        new WidgetSubscriber()
        {
            public final void focusLost(BFocusEvent event)
            {
                onFocusLostMaxClOcc();
            }
        }.subscribe(txfClMaxOcc);

        new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                onFocusLostClOcc();
            }
        }.subscribe(txfClOccStpt);

        new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                onFocusLostClStdby();
            }
        }.subscribe(txfClStdbyStpt);

        new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                onFocusLostClUnocc();
            }
        }.subscribe(txfClUnoccStpt);

        // These second subscribers refresh the lead-time labels; the heat and cool occupied and
        // unoccupied fields therefore each carry two focus subscribers, and the ramp fields one.
        WidgetSubscriber heatSbscrb = new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                updateHeatLeadTimeInfo();
            }
        };

        WidgetSubscriber coolSbscrb = new WidgetSubscriber()
        {
            public final void focusLost(final BFocusEvent event)
            {
                updateCoolLeadTimeInfo();
            }
        };

        heatSbscrb.subscribe(txfHtOccStpt);
        heatSbscrb.subscribe(txfHtUnoccStpt);
        heatSbscrb.subscribe(txfHtMinRamp);
        heatSbscrb.subscribe(txfHtMaxRamp);
        coolSbscrb.subscribe(txfClOccStpt);
        coolSbscrb.subscribe(txfClUnoccStpt);
        coolSbscrb.subscribe(txfClMinRamp);
        coolSbscrb.subscribe(txfClMaxRamp);

        // The config-ID button toggles between building and showing the ID and restoring its
        // label.
        new WidgetSubscriber()
        {
            public void actionPerformed(BWidgetEvent event)
            {
                configurationIDClicked();
            }
        }.subscribe(butConfigID);
    }

    
    /**
     * Shared behaviour of both model variants: reset and save move only the heat fan-on choice
     * through config bit (4, 3), and the subclasses call super after their own fields.
     * setAsCurrentModel and removeAsCurrentModel let setSelectedModel swap the widgets each
     * variant owns.
     */
    private abstract class T7350Model implements IConfigurationStepContainer
    {
        public void reset()
        {
            ddHtFanOn.setSelectedOrdinal(nciConfig.getBitAsInt(4, 3));

        }

        public void save()
        {
            // The bit is set only for ordinal 1; any other ordinal clears it.
            nciConfig.setBit(4, 3, (ddHtFanOn.getSelectedOrdinal() == 1));
        }

        private T7350Model()
        {
        }

        public abstract void setAsCurrentModel();

        public abstract void removeAsCurrentModel();
    }

    /**
     * Variant with a selectable standard or heat-pump equipment type; bCurrent gates its save and
     * its widget rearranging, and bSettingEquipType tells the stage handler that setEquipType is
     * in progress.
     */
    private class T7350H0009 extends T7350Model
    {
        boolean bCurrent;
        /**
         * Ordinals of the standard and heat-pump entries in the equipType range, read in init.
         */
        int iStdEquip, iHtPump;
        boolean bSettingEquipType;

        /**
         * Computes stage-based cooling defaults and offers them in a confirm dialog; nothing is
         * shown while resetting or when there are no cooling stages.
         */
        private final void setClDefThrtlRngIntTime()
        {
            int iDefThrtRng = 0, iDefIntnlTime = 0;
            iDefThrtRng = calculateDefClThrtl();
            iDefIntnlTime = calculateDefClIntTime();
            if (calculateClStages() > 0 && !bResetting)
            {
                String str = getTextFromLexicon("setDefaultClThrtInt");
                str += " " + iDefThrtRng + " & " + iDefIntnlTime;
                int n =
                        BDialog.confirm(null, str + " "
                                + getTextFromLexicon("setDefaultConfirmMsg"));
                // Only a confirm result of 4 applies the defaults and marks the equipment page
                // modified; any other result leaves the fields unchanged.
                if (n == 4)
                {
                    txfClThrtlRange.setValue(iDefThrtRng);
                    setIntTime(iDefIntnlTime, cmdClIntTime, txfClIntegralTime);
                    setStepModified(generalPge, eqpCtrlpge);
                }

            }

        }

        /**
         * Heat counterpart of setClDefThrtlRngIntTime: defaults come from the heat stage count and
         * are offered unless resetting or there are no heat stages.
         */
        private final void setHtDefThrtlRngIntTime()
        {
            int iDefThrtRng = 0, iDefItgrltime = 0;

            if (ddEquipType.getSelectedOrdinal() == iHtPump)
            {

            }
            iDefThrtRng = calculateDefHtThrtl();
            iDefItgrltime = calculateDefHtIntTime();

            if (calculateHtStages() > 0 && !bResetting)
            {
                String str = getTextFromLexicon("setDefaultHtThrtInt");
                str += " " + iDefThrtRng + " & " + iDefItgrltime;
                int n =
                        BDialog.confirm(null, str + " "
                                + getTextFromLexicon("setDefaultConfirmMsg"));
                if (n == 4)
                {
                    txfHtThrtlRange.setValue(iDefThrtRng);
                    setIntTime(iDefItgrltime, cmdHtIntTime, txfHtIntegralTime);
                    setStepModified(generalPge, eqpCtrlpge);
                }

            }
        }

        /**
         * Cycle rate only applies with at least one stage; the step is reported modified only when
         * the enabled state actually flips, so picking another non-zero stage count raises no
         * event.
         */
        private final void enableHtCycRate(int iStages)
        {
            boolean bEnable = ddHtCycRate.isEnabled();

            ddHtCycRate.setEnabled((iStages == 0) ? false : true);

            if (bEnable != ddHtCycRate.isEnabled())
            {
                setStepModified(generalPge, eqpCtrlpge);
            }
        }

        private final void enableClCycRate(int iStages)
        {
            boolean bEnable = ddClCycRate.isEnabled();

            ddClCycRate.setEnabled((iStages == 0) ? false : true);
            if (bEnable != ddClCycRate.isEnabled())
            {
                setStepModified(generalPge, eqpCtrlpge);
            }
        }

        /**
         * bCurrent must be set before setEquipType, which rearranges the output grid only for the
         * current model. Row 3 then gets the reversing-valve dropdown and its label, reheat
         * becomes visible, and heat fan-on is set to the OFF entry.
         */
        public void setAsCurrentModel()
        {
            bCurrent = true;
            selectedModel = this;
            ddEquipType.setEnabled(true);
            setEquipType(ddEquipType.getSelectedOrdinal());
            gridPanes[outputPaneIndex].setWidget(ddHtPmpRevValue, 3, 1);
            cbReheat.setVisible(true);
            ddHtFanOn.setSelectedOrdinal(getEnumRange("FanOnHeat")
                    .get("T7350OFF").getOrdinal());
            setStepModified(generalPge, new String[] { stPntPge, eqpCtrlpge });

            lbHtPmpRevAction.setText(getTextFromLexicon("HtPmpRevVal"));

        }

        /**
         * Always forwards the equipment type to the keypad page and marks that page modified, but
         * only the current model swaps dropdowns. Standard equipment shows the standard heat and
         * cool dropdowns in rows 0 and 1 and disables the reversing valve; heat pump shows
         * auxiliary heat and compressor dropdowns and enables it.
         */
        public void setEquipType(int i)
        {
            System.out.println("setign equip type:" + i);
            // The flag stays raised for the whole swap, so the cool-stage handler does not
            // re-offer heat defaults while these dropdowns are being reset.
            bSettingEquipType = true;
            kpdDisplayPane.setEquipType(i);
            setStepModified(generalPge, keyPdDisplay);
            if (bCurrent)
            {
                if (i == iStdEquip)// standard equipment
                {

                    ddHtPmpRevValue.setEnabled(false);
                    lbHeatStgs.setText(getTextFromLexicon("HeatStgs"));
                    lbCoolStgs.setText(getTextFromLexicon("CoolStgs"));
                    dd009StdCoolStgs.getList().getSelection().deselectAll();
                    dd009StdCoolStgs.setEnumRange(
                            getEnumRange("Std009FourStages"), LEXICON, 3);

                    dd009StdHtStages.getList().getSelection().deselectAll();
                    dd009StdHtStages.setEnumRange(
                            getEnumRange("Std009ThreeStages"), LEXICON, 3);

                    gridPanes[outputPaneIndex]
                            .setWidget(dd009StdHtStages, 0, 1);
                    gridPanes[outputPaneIndex].setWidget(dd009StdCoolStgs, 1, 1);
                }
                else if (i == iHtPump)
                {
                    ddHtPmpRevValue.setEnabled(true);
                    lbHeatStgs.setText(getTextFromLexicon("AuxHtStages"));
                    lbCoolStgs.setText(getTextFromLexicon("CompressorStgs"));
                    dd009HPCompressorStgs.setEnumRange(getEnumRange("HP009Stages"),LEXICON, 2);

                    dd009HPAuxHtStgs.setEnumRange(getEnumRange("HP009Stages"),LEXICON, 1);

                    gridPanes[outputPaneIndex].setWidget(dd009HPAuxHtStgs, 0,1);
                    gridPanes[outputPaneIndex].setWidget(dd009HPCompressorStgs,1, 1);
                }
            }
            bSettingEquipType = false;
        }

        public BStep[] getSteps()
        {
            return null;
        }

        public void load(int step) throws StepContainerException
        {

        }

        public void unload(int step) throws StepContainerException
        {

        }

        /**
         * Writes nothing unless this model is current. The equipment type goes to bit (0, 6), then
         * the stage fields for that type, the reheat bit (3, 6), and last the base fan-on bit.
         */
        public void save()
        {
            if (!bCurrent)
            {
                return;
            }
            nciConfig.setBit(0, 6, (byte) ddEquipType.getSelectedOrdinal());
            if (ddEquipType.getSelectedOrdinal() == iStdEquip)
            {
                saveStandard();
            }
            else
            {
                saveHtPmp();
            }
            nciConfig.setBit(3, 6, cbReheat.isSelected());// reheat config
            super.save();
        }

        /**
         * Mirror of save: the equipment type is selected first because it decides whether the
         * byte-7 stage fields go into the heat-pump or the standard dropdowns. The 3-bit field at
         * (7, 0) is the cool or compressor stage count in both cases.
         */
        public void reset()
        {

            ddEquipType.setSelectedOrdinal(nciConfig.getBitAsInt(0, 6));
            System.out.println("nciConfig7byte" + nciConfig.getByte(7)
                    + "nciConfig:" + nciConfig);
            int stgs = nciConfig.getBits(7, 0, 3);
            if (ddEquipType.getSelectedOrdinal() == iHtPump)
            {
                dd009HPCompressorStgs.setSelectedOrdinal(stgs);
                dd009HPAuxHtStgs.setSelectedOrdinal(nciConfig.getBits(7, 5, 2));
            }
            else
            {
                dd009StdCoolStgs.setSelectedOrdinal(stgs);
                dd009StdHtStages.setSelectedOrdinal(nciConfig.getBits(7, 3, 2));
            }
            ddHtPmpRevValue.setSelectedOrdinal(nciConfig.getBitAsInt(0, 7));
            cbReheat.setSelected(nciConfig.getBit(3, 6));
            super.reset();
        }

        /**
         * Standard layout: heat stages in the 2-bit field at (7, 3) and cool stages in the 3-bit
         * field at (7, 0).
         */
        public void saveStandard()
        {
            nciConfig.setBits(7, 3, 2,
                    (byte) dd009StdHtStages.getSelectedOrdinal());
            nciConfig.setBits(7, 0, 3,
                    (byte) dd009StdCoolStgs.getSelectedOrdinal());

        }

        /**
         * Heat-pump layout: the standard heat field at (7, 3) is zeroed and auxiliary heat goes to
         * (7, 5), so reading the same bytes in standard mode gives zero heat stages.
         */
        public void saveHtPmp()
        {
            nciConfig.setBits(7, 3, 2, (byte) 0);
            nciConfig.setBits(7, 5, 2,
                    (byte) dd009HPAuxHtStgs.getSelectedOrdinal());
            nciConfig.setBits(7, 0, 3,
                    (byte) dd009HPCompressorStgs.getSelectedOrdinal());
        }

        public void removeAsCurrentModel()
        {
            cbReheat.setSelected(false);
            cbReheat.setVisible(false);
            bCurrent = false;
        }

        /**
         * For a heat pump, heat stages are auxiliary plus compressor stages, e.g. 1 auxiliary and
         * 2 compressor stages count as 3; any equipment ordinal other than the two known ones
         * yields 0.
         */
        private final int calculateHtStages()
        {
            int iStgValue = 0, iHTstages = 0;
            iStgValue = ddEquipType.getSelectedOrdinal();
            if (iStgValue == iStdEquip)
            {
                iHTstages = dd009StdHtStages.getSelectedOrdinal();
            }
            else if (iStgValue == iHtPump)
            {
                iHTstages =
                        dd009HPAuxHtStgs.getSelectedOrdinal()
                                + dd009HPCompressorStgs.getSelectedOrdinal();

            }
            return iHTstages;
        }

        /**
         * Cooling stages are the standard cool stages or, for a heat pump, the compressor stages;
         * any other equipment ordinal yields 0.
         */
        private final int calculateClStages()
        {
            int iStgValue = 0, iClstages = 0;
            iStgValue = ddEquipType.getSelectedOrdinal();
            if (iStgValue == iStdEquip)
            {
                iClstages = dd009StdCoolStgs.getSelectedOrdinal();
            }
            else if (iStgValue == iHtPump)
            {
                iClstages = dd009HPCompressorStgs.getSelectedOrdinal();
            }
            return iClstages;
        }

        /**
         * Default heat throttle range by heat stage count: 1, 2, 3 or 4 stages give 3, 4, 7 or 8
         * native Fahrenheit degrees, converted to display; e.g. 3 stages in Celsius display gives
         * 7 x 5/9 = 3.9, rounded to 4. Any other count keeps the current field value after a
         * display-native-display round trip.
         */
        private final int calculateDefHtThrtl()
        {

            int iDefThrtl =
                    getNativeValueRndOff(tempEngDiffUnit, txfHtThrtlRange.getValue());
            int iHTstages = 0;
            iHTstages = calculateHtStages();

            switch (iHTstages)
            {
                case 1:
                    iDefThrtl = 3;
                    break;
                case 2:
                    iDefThrtl = 4;
                    break;
                case 3:
                    iDefThrtl = 7;
                    break;
                case 4:
                    iDefThrtl = 8;
                    break;
                default:
                    break;
            }
            iDefThrtl = getDisplayValueRndOff(tempEngDiffUnit, iDefThrtl);
            return iDefThrtl;
        }

        /**
         * Default heat integral time by stage count: 3100, 2500, 1650 or 1250 for 1 to 4 stages,
         * used without conversion; any other count keeps the current field value.
         */
        private final int calculateDefHtIntTime()
        {
            int iITMStages = txfHtIntegralTime.getValue();

            switch (calculateHtStages())
            {
                case 1:
                    iITMStages = 3100;
                    break;
                case 2:
                    iITMStages = 2500;
                    break;
                case 3:
                    iITMStages = 1650;
                    break;
                case 4:
                    iITMStages = 1250;
                    break;
                default:
                    break;
            }
            return iITMStages;
        }

        /**
         * Same stage table as calculateDefHtThrtl, keyed on the cooling stage count.
         */
        private final int calculateDefClThrtl()
        {
            int iDefThrtl =
                    getNativeValueRndOff(tempEngDiffUnit, txfClThrtlRange.getValue());

            switch (calculateClStages())
            {
                case 1:
                    iDefThrtl = 3;
                    break;
                case 2:
                    iDefThrtl = 4;
                    break;
                case 3:
                    iDefThrtl = 7;
                    break;
                case 4:
                    iDefThrtl = 8;
                    break;
                default:
                    break;
            }
            iDefThrtl = getDisplayValueRndOff(tempEngDiffUnit, iDefThrtl);
            return iDefThrtl;
        }

        /**
         * Same integral-time table as the heat version, keyed on the cooling stage count.
         */
        private final int calculateDefClIntTime()
        {
            int iDefTime = txfClIntegralTime.getValue();

            switch (calculateClStages())
            {
                case 1:
                    iDefTime = 3100;
                    break;
                case 2:
                    iDefTime = 2500;
                    break;
                case 3:
                    iDefTime = 1650;
                    break;
                case 4:
                    iDefTime = 1250;
                    break;
                default:
                    break;
            }
            return iDefTime;
        }

        /**
         * The two equipment ordinals are looked up by entry name, so their order in the range
         * definition does not matter here.
         */
        private final void init()
        {
            bCurrent = false;
            iStdEquip =
                    getEnumRange("equipType").get("T7350Standard").getOrdinal();
            iHtPump =
                    getEnumRange("equipType").get("T7350HeatPump").getOrdinal();

            bSettingEquipType = false;
        }

        /**
         * The stage dropdowns of both equipment types share one heat handler and one cool handler.
         */
        public T7350H0009()
        {
            super();
            init();
            WidgetSubscriber wsErHt, wsErCl;
            wsErHt = new HtClStageHandler(true);
            wsErCl = new HtClStageHandler(false);
            wsErHt.subscribe(dd009HPAuxHtStgs);
            wsErHt.subscribe(dd009StdHtStages);
            wsErCl.subscribe(dd009HPCompressorStgs);
            wsErCl.subscribe(dd009StdCoolStgs);

            // Limits standard heating when more than three cooling stages are chosen: heat
            // switches to the two-stage range, and a selection above the two-stage entry is pulled
            // down to it. Otherwise the three-stage range is restored and the selection is left as
            // it is.
            new WidgetSubscriber()
            {
                public final void modified(final BWidgetEvent event)
                {
                    int iHtStg, iClStg;
                    iHtStg = dd009StdHtStages.getSelectedOrdinal();
                    iClStg = dd009StdCoolStgs.getSelectedOrdinal();
                    boolean bOverRule = false;
                    BEnumRange range = null;
                    if (iClStg > 3)
                    {
                        range = getEnumRange("Std009TwoStages");
                        iHtStg = range.get("T7350TwoStage").getOrdinal();
                        bOverRule = (dd009StdHtStages.getSelectedOrdinal() > iHtStg);
                    }
                    else
                    {
                        range = getEnumRange("Std009ThreeStages");
                        if (bResetting)
                        {
                            iHtStg = 3;
                        }
                    }
                    dd009StdHtStages.setEnumRange(range, LEXICON);
                    if (bOverRule)
                    {
                        dd009StdHtStages.setSelectedOrdinal(iHtStg);
                    }
                }
            }.subscribe(dd009StdCoolStgs);

            // Any equipment type change re-runs setEquipType to swap the stage dropdowns.
            new WidgetSubscriber()
            {
                public final void modified(final BWidgetEvent event)
                {
                    setEquipType(ddEquipType.getSelectedOrdinal());
                }
            }.subscribe(ddEquipType);

        }

        /**
         * Reacts to a stage dropdown change by enabling the cycle rate from the new ordinal and
         * re-offering defaults. A cool-side change on a heat pump also re-offers heat defaults,
         * because compressor stages count toward heat stages, unless setEquipType is in progress.
         */
        private class HtClStageHandler extends WidgetSubscriber
        {
            boolean bForHeat;

            public void modified(BWidgetEvent event)
            {
                // Only BDefaultEnumDropDown events carry a stage ordinal; events from other
                // widgets are ignored.
                if (!(event.getWidget() instanceof BDefaultEnumDropDown))
                {
                    return;
                }
                BDefaultEnumDropDown temp =
                        (BDefaultEnumDropDown) event.getWidget();

                if (bForHeat)
                {
                    enableHtCycRate(temp.getSelectedOrdinal());
                    setHtDefThrtlRngIntTime();
                }
                else
                {
                    enableClCycRate(temp.getSelectedOrdinal());
                    setClDefThrtlRngIntTime();
                    if (ddEquipType.getSelectedOrdinal() == iHtPump
                            && !bSettingEquipType)
                    {
                        setHtDefThrtlRngIntTime();
                    }
                }
            }

            public HtClStageHandler(boolean forHeat)
            {
                bForHeat = forHeat;
            }
        }
    }

    /**
     * Variant with fixed auxiliary-heat and compressor stage dropdowns and visible heat and cool
     * action dropdowns; the equipment type dropdown is disabled while it is current.
     */
    private class T7350H0017 extends T7350Model
    {
        boolean bCurrent;

        /**
         * Offers fixed heat defaults whatever the stage count: 5 native Fahrenheit degrees
         * converted for display and integral time 1250; applied only on a confirm result of 4 and
         * never while resetting.
         */
        private final void setHtDefaultThrtlIntTime()
        {

            int htRangeDefault = getDisplayValueRndOff(tempEngDiffUnit, 5);

            if (!bResetting)
            {

                int DefIntnlTime = 1250;
                String str = getTextFromLexicon("setDefaultHtThrtInt");
                str += " " + htRangeDefault + " & " + DefIntnlTime;
                int n =
                        BDialog.confirm(null, str + " "
                                + getTextFromLexicon("setDefaultConfirmMsg"));
                if (n == 4)
                {
                    txfHtThrtlRange.setValue(htRangeDefault);
                    setIntTime(DefIntnlTime, cmdHtIntTime, txfHtIntegralTime);
                }
            }
        }

        /**
         * Cooling counterpart with the same fixed defaults, 5 Fahrenheit degrees converted and
         * 1250.
         */
        private final void setClDefaultThrtlIntTime()
        {
            if (!bResetting)
            {
                int iClOneRange = 5, iClOneItm = 1250;
                iClOneRange = getDisplayValueRndOff(tempEngDiffUnit, iClOneRange);

                String str = getTextFromLexicon("setDefaultClThrtInt");

                str += " " + iClOneRange + " & " + iClOneItm;
                int n =
                        BDialog.confirm(null, str + " "
                                + getTextFromLexicon("setDefaultConfirmMsg"));
                if (n == 4)
                {
                    txfClThrtlRange.setValue(iClOneRange);
                    setIntTime(iClOneItm, cmdClIntTime, txfClIntegralTime);
                }

            }
        }

        /**
         * Rows 0, 1, 3 and 4 of the output grid get this model's widgets, replacing what the H0009
         * model placed there, and the row-3 label becomes heat action. Heat fan-on is set to the
         * ON entry and both setpoint and equipment pages are marked modified.
         */
        public void setAsCurrentModel()
        {
            bCurrent = true;
            selectedModel = this;

            ddEquipType.setEnabled(false);
            lbHeatStgs.setText(getTextFromLexicon("AuxHtStages"));
            lbCoolStgs.setText(getTextFromLexicon("CompressorStgs"));
            lbHtPmpRevAction.setText(getTextFromLexicon("HtAction"));
            lbCoolAction.setVisible(true);

            dd017AuxHtStgs.setEnumRange(getEnumRange("Aux017HtStages"), LEXICON,0);
            dd017CompressorStgs.setEnumRange(getEnumRange("Aux017ClStages"),LEXICON, 0);
            ddHtAction.setVisible(true);
            ddCoolAction.setVisible(true);
            BGridPaneEx tempgrid = gridPanes[outputPaneIndex];
            tempgrid.setWidget(dd017AuxHtStgs, 0, 1);
            tempgrid.setWidget(dd017CompressorStgs, 1, 1);
            tempgrid.setWidget(ddHtAction, 3, 1);
            tempgrid.setWidget(ddCoolAction, 4, 1);
            ddHtFanOn.setSelectedOrdinal(getEnumRange("FanOnHeat")
                    .get("T7350ON").getOrdinal());
            setStepModified(generalPge, new String[] { stPntPge, eqpCtrlpge });
        }

        public BStep[] getSteps()
        {
            return null;
        }

        public void load(int step) throws StepContainerException
        {

        }

        /**
         * Stage fields use the same byte-7 positions as the H0009 standard layout, compressor at
         * (7, 0) and auxiliary heat at (7, 3), and reheat is always cleared; the heat and cool
         * action bits are written by saveGeneralPage.
         */
        public void save()
        {
            nciConfig.setBits(7, 0, 3,
                    (byte) dd017CompressorStgs.getSelectedOrdinal());

            nciConfig.setBits(7, 3, 2,
                    (byte) dd017AuxHtStgs.getSelectedOrdinal());

            nciConfig.setBit(3, 6, false);// reheat config
            super.save();
        }

        public void unload(int step) throws StepContainerException
        {

        }

        /**
         * Reads the stages from byte 7 and heat and cool action from bits (1, 4) and (1, 5), the
         * positions saveGeneralPage writes.
         */
        public void reset()
        {

            dd017AuxHtStgs.setSelectedOrdinal(nciConfig.getBits(7, 3, 2));

            dd017CompressorStgs.setSelectedOrdinal(nciConfig.getBits(7, 0, 3));
            ddHtAction.setSelectedOrdinal(nciConfig.getBitAsInt(1, 4));
            ddCoolAction.setSelectedOrdinal(nciConfig.getBitAsInt(1, 5));
            super.reset();
        }

        /**
         * Hides the action widgets and re-enables the auxiliary output dropdown, which this
         * model's stage handlers may have disabled.
         */
        public void removeAsCurrentModel()
        {
            bCurrent = false;
            lbCoolAction.setVisible(false);
            ddHtAction.setVisible(false);
            ddCoolAction.setVisible(false);
            ddAuxDO.setEnabled(true);
        }

        private final void init()
        {
            bCurrent = false;
        }

        public T7350H0017()
        {
            super();
            init();

            new WidgetSubscriber()
            {

                // More than one auxiliary heat stage (ordinal above 1) restricts compressors to
                // the one-stage range and disables the auxiliary output; otherwise the full range
                // returns and the auxiliary output is re-enabled only when the compressor ordinal
                // is below 2.
                public final void modified(final BWidgetEvent event)
                {

                    int iTemp;
                    iTemp = dd017CompressorStgs.getSelectedOrdinal();
                    iTemp = dd017AuxHtStgs.getSelectedOrdinal();

                    if (iTemp > 1)
                    {
                        dd017CompressorStgs.setEnumRange(
                                getEnumRange("Aux017OneClStage"), LEXICON);
                        ddAuxDO.setEnabled(false);
                    }
                    else
                    {

                        dd017CompressorStgs.setEnumRange(
                                getEnumRange("Aux017ClStages"), LEXICON);
                        if (dd017CompressorStgs.getSelectedOrdinal() < 2)
                        {
                            ddAuxDO.setEnabled(true);
                        }
                    }
                    setHtDefaultThrtlIntTime();
                    setStepModified(generalPge, eqpCtrlpge);

                }

            }.subscribe(dd017AuxHtStgs);

            new WidgetSubscriber()
            {

                // Mirror of the auxiliary-heat handler: more than one compressor stage restricts
                // auxiliary heat to one stage and disables the auxiliary output.
                public final void modified(final BWidgetEvent event)
                {

                    int iTemp;
                    iTemp = dd017AuxHtStgs.getSelectedOrdinal();
                    iTemp = dd017CompressorStgs.getSelectedOrdinal();

                    if (iTemp > 1)
                    {
                        dd017AuxHtStgs.setEnumRange(
                                getEnumRange("Aux017OneHtStage"), LEXICON);
                        ddAuxDO.setEnabled(false);
                    }
                    else
                    {

                        dd017AuxHtStgs.setEnumRange(
                                getEnumRange("Aux017HtStages"), LEXICON);
                        if (dd017AuxHtStgs.getSelectedOrdinal() < 2)
                        {
                            ddAuxDO.setEnabled(true);
                        }
                    }
                    setClDefaultThrtlIntTime();
                    setStepModified(generalPge, eqpCtrlpge);
                }

            }.subscribe(dd017CompressorStgs);
        }
    }

    /**
     * super.unload runs first, then the text fields of the page being left are unloaded; the
     * general page needs no page-specific work, and the selected model's unload runs for every
     * step.
     */
    public void unload(int stepId) throws StepContainerException
    {
        super.unload(stepId);
        if (stepId != getStep(generalPge).getStepId())
        {
            if (stepId == getStep(stPntPge).getStepId())
            {
                unloadSetPntPage();
            }
            else if (stepId == getStep(eqpCtrlpge).getStepId())
            {
                unloadEquipCtrlPage();
            }
        }
        selectedModel.unload(stepId);
    }

    /**
     * bResetting is raised for the whole reset so modified events, default prompts and
     * reset-temperature clamping stay off while widgets are filled. The config arrays are read
     * first because every page reset decodes them, and the model reset comes after
     * resetGeneralPage has selected the model; the keypad, schedule and holiday pages then reset
     * from the same arrays and device.
     */
    public void reset()
    {
        super.reset();
        bResetting = true;
        readConfigurations();
        resetEquipCtrlPage();
        resetSetPntPage();
        resetGeneralPage();
        selectedModel.reset();
        kpdDisplayPane.reset(nciConfig, device);
        schdPane.reset(device);
        holPane.reset(device);
        bResetting = false;
    }

    /**
     * save(false) builds the arrays from the device plus all page state, and writeConfigurations
     * then stores them and the model type; schedule and holiday pages save straight to the device
     * afterwards.
     */
    public void save()
    {
        System.out.println("Save started");
        super.save();
        save(false);
        writeConfigurations();
        schdPane.save(device);
        holPane.save(device);
        System.out.println("Save over");
    }

    /**
     * Replaces nciConfig, nciConfigPts and nciDayLghtSav with new arrays built from the device's
     * config0, config1 and config2 parameters, so changes held only in the previous arrays are
     * dropped; modelType comes from the device's model ordinal.
     */
    private void readConfigurations()
    {

        nciConfig = readConfigParameter("config0");
        nciConfigPts = readConfigParameter("config1");
        nciDayLghtSav = readConfigParameter("config2");
        System.out.println("nciConfig = " + nciConfig);
        System.out.println("nciConfigpts = " + nciConfigPts);
        System.out.println("nciDayLtSav = " + nciDayLghtSav);
        modelType = device.getModelType().getOrdinal();

    }

    /**
     * Each array goes back to the parameter it was read from, and the model type is taken from the
     * model dropdown.
     */
    private void writeConfigurations()
    {
        writeConfigParameter("config0", nciConfig);
        writeConfigParameter("config1", nciConfigPts);
        writeConfigParameter("config2", nciDayLghtSav);
        device.setModelType(BT7350ModelType.make(ddModel.getSelectedOrdinal()));
    }

    /**
     * The six setpoints come from the nciSetpoints point through getProperty, already converted
     * and rounded; the other values come from config bytes and are converted from their native
     * units. Limits are set only after every field is filled, because each field's bounds depend
     * on its neighbours.
     */
    private final void resetSetPntPage()
    {

        BNVUtil nciSetptsMap = new BNVUtil((BLonComponent) device.get("nciSetpoints"), null);
        int iClOcc, iClStdby, iClUnOcc, iHtOcc, iHtStdby, iHtUnOcc;

        iClOcc = getProperty(nciSetptsMap, "occupiedCool");
        iClStdby = getProperty(nciSetptsMap, "standbyCool");
        iClUnOcc = getProperty(nciSetptsMap, "unoccupiedCool");
        iHtOcc = getProperty(nciSetptsMap, "occupiedHeat");
        iHtStdby = getProperty(nciSetptsMap, "standbyHeat");
        iHtUnOcc = getProperty(nciSetptsMap, "unoccupiedHeat");

        txfClOccStpt.setValue(iClOcc);
        txfClStdbyStpt.setValue(iClStdby);
        txfClUnoccStpt.setValue(iClUnOcc);
        txfHtOccStpt.setValue(iHtOcc);
        txfHtUnoccStpt.setValue(iHtUnOcc);
        txfHtStdbyStpt.setValue(iHtStdby);
        // Bytes 26 and 25 hold the minimum heat and maximum cool occupied limits as unsigned
        // native Fahrenheit values.
        txfHtMinOcc.setValue(getDisplayValueRndOff(tempEngUnit,
                nciConfigPts.getUnsignedByte(26)));
        txfClMaxOcc.setValue(getDisplayValueRndOff(tempEngUnit,
                nciConfigPts.getUnsignedByte(25)));

        // All eight limit rules are recomputed here because no focus events fire during reset.
        setMinHtOccLmtMsg();
        setMaxClOccLmtMsg();
        setClOccLmtMsg();
        setClStdbyLmtMsg();
        setClUnoccLmtMsg();
        setHtOccLmtMsg();
        setHtStdbyLmtMsg();
        setHtUnoccLmtMsg();

        ddDLCBump.setSelectedItem(String.valueOf(getDisplayValueRndOff(
                tempEngDiffUnit, nciConfig.getBits(1, 0, 4))));
        // The stored power-fail value is a tenth of the seconds shown, e.g. 4 shows as 40.
        ddPowerFail.setSelectedItem(String.valueOf(nciConfig.getBits(2, 4, 4)
                * iSCALE10));

        txfHumHiLimit.setValue(getDisplayValueRndOff(pctUnit,
                nciConfigPts.getUnsignedByte(22)));
        ddMinOnTime.setSelectedItem(String.valueOf(nciConfigPts
                .getUnsignedByte(23)));
        cmdMinOnTime.setSelected(nciConfig.getBit(3, 4));

        ddResetTempStpt.setSelectedItem(String.valueOf(getDisplayValueRndOff(
                tempEngDiffUnit, nciConfigPts.getUnsignedByte(24))));

        cmdResetTempStpt.setSelected(nciConfig.getBit(3, 5));

        // OAT ramp bytes are read signed because their native range is -20 to 100; ramp-rate bytes
        // are read unsigned.
        txfClOATMinRmp.setValue(getDisplayValueRndOff(OATRmpUnit,
                nciConfigPts.getByte(11)));

        txfHtOATMinRmp.setValue(getDisplayValueRndOff(OATRmpUnit,
                nciConfigPts.getByte(15)));
        txfClMinRamp.setValue(getDisplayValueRndOff(rampRateUnit,
                nciConfigPts.getUnsignedByte(13)));

        txfHtMinRamp.setValue(getDisplayValueRndOff(rampRateUnit,
                nciConfigPts.getUnsignedByte(17)));

        txfClOATMxRmp.setValue(getDisplayValueRndOff(OATRmpUnit,
                nciConfigPts.getByte(10)));
        txfHtOATMxRmp.setValue(getDisplayValueRndOff(OATRmpUnit,
                nciConfigPts.getByte(14)));

        txfClMaxRamp.setValue(getDisplayValueRndOff(rampRateUnit,
                nciConfigPts.getUnsignedByte(12)));

        txfHtMaxRamp.setValue(getDisplayValueRndOff(rampRateUnit,
                nciConfigPts.getUnsignedByte(16)));

        // Lead-time labels are refreshed directly, for the same reason as the limits above.
        updateHeatLeadTimeInfo();
        updateCoolLeadTimeInfo();

        // A stored 0 to 7 maps back to list items 1 to 8.
        ddBypassTime.setSelectedItem(String.valueOf(nciConfig
                .getBits(5, 0, 3) + 1));

    }

    /**
     * Inverse of resetSetPntPage: setpoints go to nciSetpoints through setFloatProperty, and the
     * other values are converted to native, rounded and cast into their config bytes. The list
     * items are parsed back from their text, so each list dropdown must hold a selection.
     */
    private final void saveSetPntPage()
    {
        BNVUtil nciSetptMap = new BNVUtil((BLonComponent) device.get("nciSetpoints"), null);

        setFloatProperty(nciSetptMap, "occupiedCool", txfClOccStpt.getValue());
        setFloatProperty(nciSetptMap, "standbyCool",
                txfClStdbyStpt.getValue());
        setFloatProperty(nciSetptMap, "unoccupiedCool",
                txfClUnoccStpt.getValue());

        setFloatProperty(nciSetptMap, "occupiedHeat", txfHtOccStpt.getValue());
        setFloatProperty(nciSetptMap, "standbyHeat", txfHtStdbyStpt.getValue());
        setFloatProperty(nciSetptMap, "unoccupiedHeat",
                txfHtUnoccStpt.getValue());

        nciConfigPts.setByte(25,
                (byte) getNativeValueRndOff(tempEngUnit, txfClMaxOcc.getValue()));
        nciConfigPts.setByte(26,
                (byte) getNativeValueRndOff(tempEngUnit, txfHtMinOcc.getValue()));

        // DLC bump goes from display degrees back to native and into the 4-bit field at (1, 0).
        nciConfig.setBits(1, 0, 4, (byte) getNativeValueRndOff(
                tempEngDiffUnit, Integer.parseInt((String) ddDLCBump
                        .getSelectedItem())));

        // e.g. a choice of 40 seconds is stored as 4.
        nciConfig.setBits(2, 4, 4, (byte) (Integer.parseInt((String) ddPowerFail
                .getSelectedItem()) / iSCALE10));

        nciConfigPts
                .setByte(22, (byte) getNativeValueRndOff(pctUnit, txfHumHiLimit
                        .getValue()));

        // Minimum on-time is stored as the minutes shown, without conversion.
        nciConfigPts.setByte(23, (byte) Integer.parseInt(((String) ddMinOnTime
                .getSelectedItem())));
        nciConfigPts
                .setByte(24, (byte) getNativeValueRndOff(tempEngDiffUnit,
                        Integer.parseInt((String) ddResetTempStpt
                                .getSelectedItem())));

        nciConfig.setBit(3, 4, cmdMinOnTime.isSelected());
        nciConfig.setBit(3, 5, cmdResetTempStpt.isSelected());

        nciConfigPts.setByte(11,
                (byte) getNativeValueRndOff(OATRmpUnit, txfClOATMinRmp
                        .getValue()));
        nciConfigPts.setByte(15, (byte) getNativeValueRndOff(OATRmpUnit,
                txfHtOATMinRmp.getValue()));
        nciConfigPts.setByte(13,
                (byte) getNativeValueRndOff(rampRateUnit, txfClMinRamp
                        .getValue()));
        nciConfigPts.setByte(17, (byte) getNativeValueRndOff(rampRateUnit,
                txfHtMinRamp.getValue()));

        nciConfigPts.setByte(10, (byte) getNativeValueRndOff(OATRmpUnit,
                txfClOATMxRmp.getValue()));
        nciConfigPts
                .setByte(14, (byte) (getNativeValueRndOff(OATRmpUnit,
                        txfHtOATMxRmp.getValue())));

        nciConfigPts.setByte(12,
                (byte) getNativeValueRndOff(rampRateUnit, txfClMaxRamp
                        .getValue()));
        nciConfigPts.setByte(16, (byte) getNativeValueRndOff(rampRateUnit,
                txfHtMaxRamp.getValue()));

        // Bypass hours are stored as hours minus 1 and also written to nciBypassTime in minutes,
        // e.g. 3 hours gives 2 in the config bits and 180 in timeMin.
        int regValue = 0;
        regValue = Integer.parseInt((String) ddBypassTime.getSelectedItem());

        nciConfig.setBits(5, 0, 3, (byte) (regValue - 1));
        BNVUtil map =
                new BNVUtil((BLonComponent) device.get("nciBypassTime"), null);
        setFloatProperty(map, "timeMin", (regValue * 60));
    }

    /**
     * Clamps the reset-temperature choice once more, then unloads fields from iSetptTxfStart up to
     * but not including iSetptTxfStop; a failure on one field is caught so the remaining fields
     * are still unloaded.
     */
    private final void unloadSetPntPage() throws StepContainerException
    {
        resetTempSetptModified();
        for (int i = iSetptTxfStart; i < iSetptTxfStop; i++)
        {
            try
            {
                textField[i].unload();
            }
            catch (StepContainerException e)
            {
            }
        }
    }

    /**
     * Heat and cool OAT lockouts (bytes 21 and 20) are read signed for their -40 to 120 range and
     * the DAT limits (19 and 18) unsigned. Each derivative checkbox is selected only when its
     * stored time is at least 10, and each integral checkbox, through setIntTime, when its time is
     * at least 100.
     */
    private final void resetEquipCtrlPage()
    {
        ddHtExtFanOp.setSelectedOrdinal(nciConfig.getBitAsInt(4, 4));
        ddHtCycRate.setSelectedOrdinal(nciConfig.getBits(6, 2, 2));

        txfHtOAT.setValue(getDisplayValueRndOff(tempEngUnit, nciConfigPts
                .getByte(21)));

        txfHtDATHi.setValue(getDisplayValueRndOff(tempEngUnit, nciConfigPts
                .getUnsignedByte(19)));

        cmdHeatOAT.setSelected(nciConfig.getBit(4, 6));

        cmdHeatDAT.setSelected(nciConfig.getBit(3, 3));


        ddClExtFanOp.setSelectedOrdinal(nciConfig.getBitAsInt(4, 5));
        ddClCycRate.setSelectedOrdinal(nciConfig.getBitAsInt(6, 4));

        txfClOAT
                .setValue(getDisplayValueRndOff(tempEngUnit, nciConfigPts
                        .getByte(20)));

        txfClDATHi.setValue(getDisplayValueRndOff(tempEngUnit, nciConfigPts
                .getUnsignedByte(18)));

        cmdCoolOAT.setSelected(nciConfig.getBit(4, 7));
        cmdCoolDAT.setSelected(nciConfig.getBit(3, 2));


        txfHtThrtlRange.setValue(getDisplayValueRndOff(tempEngDiffUnit,
                nciConfigPts.getUnsignedByte(5)));
        // Heat integral and derivative times are unsigned shorts at offsets 8 and 6; the cool ones
        // below sit at 3 and 1.
        setIntTime(nciConfigPts.getUnsignedShort(8), cmdHtIntTime, txfHtIntegralTime);
        txfHtDerivTime.setValue(nciConfigPts.getUnsignedShort(6));
        cmdHtDerTime.setSelected(nciConfigPts.getUnsignedShort(6) >= iDerTimeLowLim);

        txfClThrtlRange.setValue(getDisplayValueRndOff(tempEngDiffUnit,
                nciConfigPts.getUnsignedByte(0)));
        setIntTime(nciConfigPts.getUnsignedShort(3), cmdClIntTime, txfClIntegralTime);
        txfClDerivTime.setValue(nciConfigPts.getUnsignedShort(1));
        cmdClDerTime.setSelected(nciConfigPts.getUnsignedShort(1) >= iDerTimeLowLim);

        txfAntAuth.setValue(nciConfig.getBits(2, 0, 4));
        // The anticipator checkbox is the inverse of bit (1, 7): a clear bit shows it checked, and
        // saveEquipCtrlPage writes the inverse back.
        cbAntAuth.setSelected(!nciConfig.getBit(1, 7));

    }

    /**
     * Writes every equipment value back at the positions resetEquipCtrlPage reads; the heat
     * extended-fan bit is set only for ordinal 1. Time fields are cast to short, which holds their
     * maximum of 5000.
     */
    private final void saveEquipCtrlPage()
    {
        nciConfig.setBit(4, 4, ddHtExtFanOp.getSelectedOrdinal() == 1);
        nciConfig.setBits(6, 2, 2, (byte) ddHtCycRate.getSelectedOrdinal());

        nciConfig.setBit(4, 6, cmdHeatOAT.isSelected());
        nciConfig.setBit(3, 3, cmdHeatDAT.isSelected());

        nciConfigPts.setByte(21,
                (byte) (getNativeValueRndOff(tempEngUnit, txfHtOAT.getValue())));
        nciConfigPts.setByte(19, (byte) getNativeValueRndOff(tempEngUnit,
                txfHtDATHi.getValue()));

        nciConfig.setBit(4, 5, (byte) ddClExtFanOp.getSelectedOrdinal());
        nciConfig.setBit(6, 4, (byte) ddClCycRate.getSelectedOrdinal());

        nciConfig.setBit(4, 7, cmdCoolOAT.isSelected());
        nciConfig.setBit(3, 2, cmdCoolDAT.isSelected());

        nciConfigPts.setByte(20,
                (byte) (getNativeValueRndOff(tempEngUnit, txfClOAT.getValue())));

        nciConfigPts.setByte(18, (byte) getNativeValueRndOff(tempEngUnit,
                txfClDATHi.getValue()));

        nciConfigPts.setByte(5, (byte)
                getNativeValueRndOff(tempEngDiffUnit, txfHtThrtlRange
                        .getValue()));

        nciConfigPts.setShort(8, (short) txfHtIntegralTime.getValue());

        nciConfigPts.setShort(6, (short) txfHtDerivTime.getValue());
        nciConfigPts.setByte(0, (byte)
                getNativeValueRndOff(tempEngDiffUnit, txfClThrtlRange
                        .getValue()));

        nciConfigPts.setShort(3, (short) txfClIntegralTime.getValue());
        nciConfigPts.setShort(1, (short) txfClDerivTime.getValue());
        nciConfig.setBit(1, 7, !cbAntAuth.isSelected());
        nciConfig.setBits(2, 0, 4, (byte) txfAntAuth.getValue());
    }

    /**
     * The end index is inclusive, since equipTxfEnd is the last slot, the anticipator field.
     */
    private final void unloadEquipCtrlPage() throws StepContainerException
    {
        // Iterate over all
        for (int i = equipTxfStart; i <= equipTxfEnd; i++)
        {
            try
            {
                textField[i].unload();
            }
            catch (StepContainerException e)
            {
            }
        }// end for
    }

    /*
     * //////////normal Save and Reset of items/////////
     */
    public void save(boolean bConfigID)
    {

        // The previous flag is saved and restored, so the call leaves the outer state as it found
        // it. With bConfigID true, property and parameter writes and the network warning are
        // skipped, and the keypad page writes only into nciConfig instead of saving to the device.
        boolean bOldCfgIDGen = bConfigIDGeneration;
        bConfigIDGeneration = bConfigID;
        // Arrays freshly read from the device are the base, so bits no page touches keep their
        // stored values; the page saves then overlay widget state in order, and the selected model
        // saves last, so its stage, reheat and fan-on bits take final effect.
        readConfigurations();
        saveSetPntPage();
        saveEquipCtrlPage();
        saveGeneralPage();
        if (bConfigIDGeneration)
        {
            kpdDisplayPane.writeToNciConfig(nciConfig);
        }
        else
        {
            kpdDisplayPane.save(nciConfig, device, this);
        }
        selectedModel.save();
        bConfigIDGeneration = bOldCfgIDGen;

    }

    /**
     * Two lowercase hex digits per byte with a leading zero kept: 0x05 gives 05 and (byte) 0xA5
     * gives a5; masking before the shift keeps a negative byte's sign bits out of the high digit.
     */
    private static final String getHexString(byte b)
    {
        return Integer.toHexString((0xf0 & b) >>> 4) + Integer.toHexString(0xf & b);
    }

    // //////////unit conversions////////////////////////////////////////
    private final double getDisplayValue(String engUnit, double nativeVal)
    {
        // Converts a native value to the display unit chosen by unitConversion.
        return BAXUtil.getDisplayValue(engUnit, nativeVal, unitConversion);
    }

    /**
     * Rounded to the nearest integer, e.g. a display value of 69.8 becomes 70.
     */
    private final int getDisplayValueRndOff(String engUnit, double nativeVal)
    {
        return (int) Math.round(getDisplayValue(engUnit, nativeVal));
    }

    private final double getNativeValue(String engUnit, double displayVal)
    {
        return BAXUtil.getNativeValue(engUnit, displayVal, unitConversion);
    }

    /**
     * Rounded native value, used before casting into config bytes; e.g. a display value that
     * converts to 21.5 native becomes 22.
     */
    private final int getNativeValueRndOff(String engUnit, double displayVal)
    {

        return (int) Math.round(BAXUtil.getNativeValue(engUnit, displayVal,
                unitConversion));
    }

    private final String getDisplaySymbol(String engUnit)
    {
        return BAXUtil.getDisplaySymbol(engUnit, unitConversion);
    }

    /**
     * Ordinal of a named entry in a named range from the XML definitions; both names must exist
     * there.
     */
    public static int getOrdinal(String enumRangeName, String item)
    {
        return getEnumRange(enumRangeName).get(item).getOrdinal();
    }

    public static BEnumRange getEnumRange(final String displayName)
    {
        return enumUtil.getEnumRangeFromXml(displayName);
    }

    /**
     * Writes nothing while a config ID is being generated; otherwise the value is converted from
     * display units with unitConversion by setInNative.
     */
    public void setProperty(final BNVUtil propertyUtil, final String propertyname,
            final int value)
    {
        if (bConfigIDGeneration)
        {
            return;
        }
        int returnedvalue = (int) propertyUtil.setInNative(propertyname, value,unitConversion);
    }

    /**
     * Same gate as setProperty; the value is passed as a float.
     */
    public void setFloatProperty(final BNVUtil propertyUtil, final String propertyname,
            final int value)
    {
        if (bConfigIDGeneration)
        {
            return;
        }
        propertyUtil.setInNative(propertyname, (float) value, unitConversion);
    }

    /**
     * Reads the property as text in display units and rounds it, e.g. 21.6 gives 22; the text must
     * parse as a float.
     */
    public int getProperty(BNVUtil propertyUtil, String propertyname)
    {
        String propertystr = propertyUtil.getValue(propertyname, unitConversion);
        System.out.println("str property: " + propertystr);
        return Math.round(Float.parseFloat(propertystr));
    }

    static BEnum getEnum(BNVUtil util, String propertyName)
    {
        return util.getEnum(propertyName);

    }

    static void setEnum(BNVUtil util, String propertyName, int ordinal)
    {
        util.setOrdOfSeletedEnum(propertyName, ordinal);

    }

    // /////////////////CONFIG PARAMETER UTILS///////////////
    public T7350ByteArray readConfigParameter(String pName)
    {
        // Wraps the parameter's current bytes in a new T7350ByteArray for the page save and reset
        // methods to edit.
        T7350ByteArray out =new T7350ByteArray();
        out.setArray(readConfigParameter(device, pName).getBytes());
        return out;
    }

    /**
     * Fetches the named config parameter and returns its value property; the name must refer to a
     * BConfigParameter.
     */
    public static BLonByteArray readConfigParameter(BT7350 device, String pName)
    {
        BConfigParameter param = (BConfigParameter) device.get(pName);
        // Get the Property that holds the byte[]
        return (BLonByteArray) param.get("value");
    }

    /**
     * Nothing is written during config-ID generation; a null byte array raises
     * NullPointerException naming the parameter.
     */
    public void writeConfigParameter(String pName, T7350ByteArray data)
    {
        if (bConfigIDGeneration)
        {
            return;// config parameter should not be saved in case of ID creation
        }
        byte[] bytes = data.getArray();
        if (bytes == null)
        {
            throw new NullPointerException("byte array for property " + pName
                    + " is null");
        }
        BLonByteArray lonByteArray = BLonByteArray.make(bytes);
        writeConfigParameter(device, pName, lonByteArray);
    }

    /**
     * The change is made on a data copy of the parameter: the new value is set, an attached ext,
     * if any, is synced from the copy, and updateData applies the copy to the live parameter.
     */
    public static void writeConfigParameter(BT7350 device, String pName,
            BLonByteArray bla)
    {
        BConfigParameter param = (BConfigParameter) device.get(pName);
        BConfigParameter dup = (BConfigParameter) param.copyData();
        dup.set("value", bla);
        BAbstractExt ext = (BAbstractExt) dup.get("ext");
        if (ext != null)
            ext.syncFromParent();

        // Write out the modified element
        param.updateData(dup, false);
    }

    /**
     * A lexicon key is the module prefix followed by the key.
     */
    public static String getTextFromLexicon(String moduleName, String key)
    {
        return LEXICON.get(moduleName + key);

    }

    /**
     * e.g. the key model looks up T7350Container.model.
     */
    public static String getTextFromLexicon(String key)
    {
        return getTextFromLexicon(
                "T7350Container.", key);
    }

    private final void setStepModified(String stepName, String modified)
    {
        setStepModified(stepName, new String[] { modified });
    }

    /**
     * Silenced while resetting. Fires a modified event on stepName listing the ids of the named
     * steps; a null array fires an event with no ids, and every name must resolve through getStep.
     */
    private final void setStepModified(String stepName, String modified[])
    {
        if (bResetting)
        {
            return;
        }
        BStep step = getStep(stepName);

        if (modified == null)
        {
            step.fireStepModified(new BStepModifiedEvent());
            return;
        }

        int[] items = new int[modified.length];
        for (int i = 0; i < modified.length; i++)
        {
            items[i] = getStep(modified[i]).getStepId();
        }
        step.fireStepModified(new BStepModifiedEvent(items));
    }

    /**
     * The label falls back to the lexicon message when either ramp is 0 or the setpoints are
     * equal, which also keeps calculateLeadTime away from a zero ramp. With no outdoor sensor, or
     * equal ramps, one time from the minimum ramp is shown; otherwise a range from the max-ramp
     * time to the min-ramp time.
     */
    private final void updateLeadTimeInfo(int minRamp, int maxRamp, int setpOcc,
            int setpUnocc, String lexKey, String lableKey, BLabel label)
    {
        float p = 0.0f, p1 = 0.0f;
        if (minRamp == 0 || maxRamp == 0 || setpOcc == setpUnocc)
        {
            label.setText(getTextFromLexicon(lexKey));
            return;
        }
        // #.00 always shows two decimals and drops a leading zero: 1.17 prints as 1.17 and 0.5 as
        // .50.
        DecimalFormat df = new DecimalFormat("#.00");
        p = calculateLeadTime(minRamp, setpOcc, setpUnocc);
        if (ddOATemp.getSelectedOrdinal() == getOrdinal("OdSensorSrc", "T7350None")
                || minRamp == maxRamp)
        {
            label.setText(lableKey + df.format(p) + " hours before OCC");
            return;
        }
        p1 = calculateLeadTime(maxRamp, setpOcc, setpUnocc);

        label.setText(lableKey + df.format(p1) + " to " + df.format(p)
                + " hours before OCC");
    }

    /**
     * Hours to move between the two setpoints at the given ramp, plus 0.17. Setpoints are
     * converted to native Celsius and the ramp to degrees Celsius per hour, each rounded before
     * dividing; e.g. setpoints 21 and 16 with a native ramp of 9 Fahrenheit degrees per hour (5
     * Celsius per hour) give 5 / 5 + 0.17 = 1.17.
     */
    private final float calculateLeadTime(int ramp, int occ, int unoccStpt)
    {
        if (ramp == 0)
            throw new IllegalArgumentException("Ramp should not be zero");
        double rampVal =
                getNativeValue(rampRateUnit, ramp);
        double setpOcc = getNativeValue(setPointUnit, occ);
        double setpUnOcc = getNativeValue(setPointUnit, unoccStpt);
        double ramptempDegg =
                BAXUtil.convertTo(BUnit.getUnit(rampRateUnit),
                        BUnit.getUnit("degrees celsius per hour"), rampVal);
        float timeHrsmin =
                Math.abs((float) (Math.round(setpOcc) - Math.round(setpUnOcc))) / Math
                        .round(ramptempDegg);
        return (float) (timeHrsmin + 0.17);
    }

    /**
     * Feeds the cooling fields and the cool info label into updateLeadTimeInfo.
     */
    private final void updateCoolLeadTimeInfo()
    {
        updateLeadTimeInfo(txfClMinRamp.getValue(), txfClMaxRamp.getValue(),
                txfClOccStpt.getValue(), txfClUnoccStpt.getValue(),
                "CoolStepChangeRecover", "Cool Ramp starts ", lbCool);
    }

    /**
     * Feeds the heating fields and the heat info label into updateLeadTimeInfo.
     */
    private final void updateHeatLeadTimeInfo()
    {
        updateLeadTimeInfo(txfHtMinRamp.getValue(), txfHtMaxRamp.getValue(),
                txfHtOccStpt.getValue(), txfHtUnoccStpt.getValue(),
                "HeatStepChangeRecover", "Heat Ramp starts ", lbHeat);
    }

    /**
     * The maximum cool occupied limit must lie between the cool occupied setpoint and the cool
     * high bound iClHiTemp.
     */
    private final void setMaxClOccLmtMsg()
    {
        int a = txfClOccStpt.getValue();
        int b = iClHiTemp;
        String str1, str2;
        str1 = getTextFromLexicon("ClMaxOccLowWrong");
        str2 =
                getTextFromLexicon("ClMaxStptWrong") + " "
                        + String.valueOf(iClHiTemp) + " "
                        + getDisplaySymbol(setPointUnit);
        setLimitAndMessage(txfClMaxOcc, a, b, clStptProp, str1, str2);

    }

    /**
     * Cool unoccupied uses the same bounds, from the cool occupied setpoint up to iClHiTemp.
     */
    private final void setClUnoccLmtMsg()
    {
        int a = txfClOccStpt.getValue();
        int b = iClHiTemp;
        String str1, str2;
        str1 = getTextFromLexicon("ClUnoccLowWrong");
        str2 =
                getTextFromLexicon("ClMaxStptWrong") + " "
                        + String.valueOf(iClHiTemp) + " "
                        + getDisplaySymbol(setPointUnit);
        setLimitAndMessage(txfClUnoccStpt, a, b, clStptProp, str1, str2);

    }

    /**
     * The lower bound is the larger of iClLowTemp and heat occupied plus setPointStep, the upper
     * bound the smaller of cool unoccupied and the max cool occupied limit, each with its own
     * message; e.g. heat occupied 70 with step 2 and a low bound of 45 gives a lower bound of 72.
     */
    private final void setClOccLmtMsg()
    {
        int a, b;
        String str1, str2;
        str1 = getTextFromLexicon("ClMinStptWrong") + " "
                + String.valueOf(iClLowTemp) + " "
                + getDisplaySymbol(setPointUnit);
        a = iClLowTemp;
        if ((txfHtOccStpt.getValue() + setPointStep) > iClLowTemp)
        {
            a = txfHtOccStpt.getValue() + setPointStep;
            str1 =
                    getTextFromLexicon("ClOccLowWrong") + " + " + setPointStep
                            + ')';
        }
        b = txfClUnoccStpt.getValue();
        str2 = getTextFromLexicon("ClOccHiClUnoccWrong");
        if (txfClMaxOcc.getValue() < b)
        {
            b = txfClMaxOcc.getValue();
            str2 = getTextFromLexicon("ClOccHiMxClWrong");
        }
        setLimitAndMessage(txfClOccStpt, a, b, clStptProp, str1, str2);
    }

    /**
     * Cool standby: lower bound is the larger of iClLowTemp and heat standby plus setPointStep,
     * upper bound cool unoccupied.
     */
    private final void setClStdbyLmtMsg()
    {
        int a, b;
        String str1, str2;

        str1 = getTextFromLexicon("ClMinStptWrong") + " "
                + String.valueOf(iClLowTemp) + " "
                + getDisplaySymbol(setPointUnit);
        a = iClLowTemp;
        if ((txfHtStdbyStpt.getValue() + setPointStep) > iClLowTemp)
        {
            a = txfHtStdbyStpt.getValue() + setPointStep;
            str1 = getTextFromLexicon("ClStdbyLowWrong") + " + " + setPointStep;
        }
        b = txfClUnoccStpt.getValue();
        str2 = getTextFromLexicon("ClStdbyHiWrong");
        setLimitAndMessage(txfClStdbyStpt, a, b, clStptProp, str1, str2);

    }

    /**
     * Minimum heat occupied limit must lie between iHtLowTemp and the heat occupied setpoint.
     */
    private final void setMinHtOccLmtMsg()
    {

        int a, b;
        String str1, str2;
        a = iHtLowTemp;
        b = txfHtOccStpt.getValue();
        str1 =
                getTextFromLexicon("HtMinStptWrong") + " "
                        + String.valueOf(iHtLowTemp) + " "
                        + getDisplaySymbol(setPointUnit);
        str2 = getTextFromLexicon("HtMinOccHiWrong");
        setLimitAndMessage(txfHtMinOcc, a, b, htStptProp, str1, str2);

    }

    /**
     * Heat unoccupied uses the same bounds, iHtLowTemp up to the heat occupied setpoint.
     */
    private final void setHtUnoccLmtMsg()
    {
        int a, b;
        String str1, str2;
        a = iHtLowTemp;
        b = txfHtOccStpt.getValue();
        str1 =
                getTextFromLexicon("HtMinStptWrong") + " "
                        + String.valueOf(iHtLowTemp) + " "
                        + getDisplaySymbol(setPointUnit);
        str2 = getTextFromLexicon("HtUnoccHiWrong");
        setLimitAndMessage(txfHtUnoccStpt, a, b, htStptProp, str1, str2);

    }

    /**
     * The lower bound is the larger of heat unoccupied and the min heat occupied limit, the upper
     * bound the smaller of iHtHiTemp and cool occupied minus setPointStep; e.g. cool occupied 24
     * in Celsius display with step 1 and a high bound of 32 gives an upper bound of 23.
     */
    private final void setHtOccLmtMsg()
    {
        int a, b;
        String str1, str2;
        a = txfHtUnoccStpt.getValue();
        str1 = getTextFromLexicon("HtOccLowHtUnoccWrong");

        if (txfHtMinOcc.getValue() > a)
        {
            a = txfHtMinOcc.getValue();
            str1 = getTextFromLexicon("HtOccLowMinHtWrong");
        }

        b = iHtHiTemp;
        str2 =
                getTextFromLexicon("HtMaxStptWrong") + " "
                        + String.valueOf(iHtHiTemp) + " "
                        + getDisplaySymbol(setPointUnit);

        if (txfClOccStpt.getValue() - setPointStep < iHtHiTemp)
        {
            b = txfClOccStpt.getValue() - setPointStep;
            str2 = getTextFromLexicon("HtOccHiWrong") + " - " + setPointStep
                    + ')';
        }
        setLimitAndMessage(txfHtOccStpt, a, b, htStptProp, str1, str2);
    }

    /**
     * Heat standby: lower bound heat unoccupied, upper bound the smaller of iHtHiTemp and cool
     * standby minus setPointStep.
     */
    private final void setHtStdbyLmtMsg()
    {
        int a, b;
        String str1, str2;
        a = txfHtUnoccStpt.getValue();
        str1 = getTextFromLexicon("HtStdbyLowWrong");
        b = iHtHiTemp;
        str2 =
                getTextFromLexicon("HtMaxStptWrong") + " "
                        + String.valueOf(iHtHiTemp) + " "
                        + getDisplaySymbol(setPointUnit);
        if (txfClStdbyStpt.getValue() - setPointStep < iHtHiTemp)
        {
            b = txfClStdbyStpt.getValue() - setPointStep;
            str2 = getTextFromLexicon("HtStdByHiWrong") + setPointStep;
        }

        setLimitAndMessage(txfHtStdbyStpt, a, b, htStptProp, str1, str2);
    }

    /**
     * The max cool occupied limit caps the cool occupied setpoint, so that field's limits are
     * recomputed.
     */
    private final void onFocusLostMaxClOcc()
    {
        setClOccLmtMsg();
    }

    /**
     * The min heat occupied limit is a floor candidate for heat occupied.
     */
    private final void onFocusLostMinHtOcc()
    {
        setHtOccLmtMsg();
    }

    /**
     * Cool unoccupied is the upper bound of both cool standby and cool occupied.
     */
    private final void onFocusLostClUnocc()
    {
        setClStdbyLmtMsg();
        setClOccLmtMsg();
    }

    /**
     * Cool standby minus the step caps heat standby, and the standby gap also feeds the
     * reset-temperature clamp.
     */
    private final void onFocusLostClStdby()
    {
        setHtStdbyLmtMsg();
        resetTempSetptModified();
    }

    /**
     * Cool occupied floors the max cool occupied limit and cool unoccupied, caps heat occupied
     * after subtracting the step, and changes the occupied gap.
     */
    private final void onFocusLostClOcc()
    {
        setMaxClOccLmtMsg();
        setClUnoccLmtMsg();
        setHtOccLmtMsg();
        resetTempSetptModified();
    }

    /**
     * Heat occupied plus the step floors cool occupied, and heat occupied caps heat unoccupied and
     * the min heat occupied limit.
     */
    private final void onFocusLostHtOcc()
    {
        setClOccLmtMsg();
        setHtUnoccLmtMsg();
        setMinHtOccLmtMsg();
        resetTempSetptModified();
    }

    /**
     * Heat standby plus the step floors cool standby.
     */
    private final void onFocusLostHtStdby()
    {
        setClStdbyLmtMsg();
        resetTempSetptModified();
    }

    /**
     * Heat unoccupied floors both heat occupied and heat standby.
     */
    private final void onFocusLostHtUnocc()
    {
        setHtOccLmtMsg();
        setHtStdbyLmtMsg();
    }

    /**
     * Toggles on the button text: when it shows the label, nciConfig is built with save(true),
     * which writes nothing to the device, and its bytes are shown in hex; when it shows an ID, the
     * label is restored.
     */
    private final void configurationIDClicked()
    {
        if (butConfigID.getText().equals(getTextFromLexicon("configID")))
        {
            save(true);
            byte[] confID = nciConfig.getArray();

            // bytes are printed from the last to the first, separated by dots
            String hexStr = getHexString(confID[confID.length - 1]);
            // e.g. bytes 0x01, 0x02, 0x03 show as 03.02.01.
            for (int i = confID.length - 2; i > -1; i--)
            {
                hexStr = hexStr + '.' + getHexString(confID[i]);
            }
            butConfigID.setText(hexStr);
        }
        else
        {
            butConfigID.setText(getTextFromLexicon("configID"));
        }
    }

    /**
     * Keeps the reset-temperature choice below the smaller of the occupied and standby cool-heat
     * gaps. Setpoints go to native Celsius, the gaps come back as rounded display degrees, and
     * reset is the selected index plus one; when reset reaches the gap, the item for gap minus 1
     * is selected with 1 as the floor, so a gap of 3 selects 2 and a gap of 1 or 2 selects 1.
     */
    private final void resetTempSetptModified()
    {
        if (bResetting)
            return;
        float clOcc = (float) getNativeValue(setPointUnit, txfClOccStpt.getValue());
        float htOcc = (float) getNativeValue(setPointUnit, txfHtOccStpt.getValue());
        float clStdBy =
                (float) getNativeValue(setPointUnit, txfClStdbyStpt.getValue());
        float htStdBy = (float) getNativeValue(setPointUnit, txfHtStdbyStpt.getValue());
        int reset = ddResetTempStpt.getSelectedIndex() + 1;
        int occDiff = getDisplayValueRndOff("celsius degrees", (clOcc - htOcc));
        int stdByDiff = getDisplayValueRndOff("celsius degrees", (clStdBy - htStdBy));
        int diff = occDiff < stdByDiff ? occDiff : stdByDiff;

        if (reset >= diff)
        {
            if ((diff - 1) == 0)
                diff = 2;
            ddResetTempStpt.setSelectedItem(String.valueOf(diff - 1));
        }
    }

    /**
     * Only warns; both selections are kept.
     */
    private final void reheatResetClicked()
    {
        if (cbReheat.isSelected() && cbResetHum.isSelected())
        {
            BDialog.warning(null, LEXICON.get(T7350WizardTitle),
                    getTextFromLexicon("reheatResetSelected"));
        }
    }

    /**
     * The DAT lockout checkboxes are usable only when the discharge-air source is not the None
     * entry.
     */
    private final void changeDATSensor()
    {
        boolean bEnable = false;
        bEnable = ddDATemp.getSelectedOrdinal() != getOrdinal("DischSensorSrc", "T7350None");
        cmdCoolDAT.setEnabled(bEnable);
        cmdHeatDAT.setEnabled(bEnable);
        setStepModified(generalPge, eqpCtrlpge);
    }

    /**
     * Without an outdoor sensor the OAT ramp limits, max ramp rates and OAT lockouts are disabled,
     * and the lead-time labels drop to a single time.
     */
    private final void changeOATSensor()
    {
        boolean oatEnable = false;

        oatEnable = ddOATemp.getSelectedOrdinal() != getOrdinal("OdSensorSrc", "T7350None");
        txfHtOATMinRmp.setEnabled(oatEnable);
        txfClOATMinRmp.setEnabled(oatEnable);
        txfHtOATMxRmp.setEnabled(oatEnable);
        txfClOATMxRmp.setEnabled(oatEnable);
        txfHtMaxRamp.setEnabled(oatEnable);
        txfClMaxRamp.setEnabled(oatEnable);
        cmdHeatOAT.setEnabled(oatEnable);
        cmdCoolOAT.setEnabled(oatEnable);

        setStepModified(generalPge, new String[] { eqpCtrlpge, stPntPge });
        updateCoolLeadTimeInfo();
        updateHeatLeadTimeInfo();
    }

    private final void changeRoomHumidity()
    {
        boolean bEnable = false;
        int temp;
        temp = ddAuxDO.getSelectedOrdinal();

        bEnable = ddRoomHumid.getSelectedOrdinal() != getOrdinal("HumSensorSrc", "T7350None");
        if (!bEnable)
        {
            ddAuxDO.setEnumRange(getEnumRange("AuxOpMode"), LEXICON);
            if (temp > getOrdinal("AuxOpModeRmHumid", "T7350EconMinEnable"))
            {
                ddAuxDO.setSelectedOrdinal(getOrdinal("AuxOpMode", "T7350TodOcc"));
            }
            else
                ddAuxDO.setSelectedOrdinal(temp);
            dehumidOptionEnable(false);

            ddMinOnTime.setSelectedIndex(0);
            ddResetTempStpt.setSelectedIndex(0);
        }
        else
        {
            ddAuxDO.setEnumRange(getEnumRange("AuxOpModeRmHumid"), LEXICON);
            ddAuxDO.setSelectedOrdinal(temp);
            dehumidOptionEnable(true);

        }
        setStepModified(generalPge, stPntPge);
    }

    /**
     * Disabling also clears reheat, whose state H0009.save writes to the config.
     */
    private final void dehumidOptionEnable(boolean bEnable)
    {
        txfHumHiLimit.setEnabled(bEnable);
        cmdMinOnTime.setEnabled(bEnable);
        if (!bEnable)
            cbReheat.setSelected(false);
        cbReheat.setEnabled(bEnable);
        cmdResetTempStpt.setEnabled(bEnable);
    }

    /**
     * The other model is removed before the new one is installed, so the new model's widget
     * placement and visibility take effect; any ordinal other than the H0009 entry selects H0017.
     */
    private final void setSelectedModel(int iModel)
    {
        if (iModel == getOrdinal("modeltype", "T7350H0009"))
        {
            System.out.println("setselectedModel");
            t7350H0017.removeAsCurrentModel();
            t7350H0009.setAsCurrentModel();
        }
        else
        {
            t7350H0009.removeAsCurrentModel();
            t7350H0017.setAsCurrentModel();
        }
    }

    /**
     * Applies both bounds and their out-of-range messages to the field in one step.
     */
    private final void setLimitAndMessage(BDefaultIntegerField field, int min, int max,
            String label, String strMin, String strMax)
    {
        field.setLimitCheck(min, max, label);
        field.setLimitWrongMessage(strMin, strMax);
    }

    /**
     * The checkbox follows the value: selected at 100 or more, so 1250 selects it and 0 clears it.
     */
    private final void setIntTime(int vIntTime, DisableDeselectCheck cmd,
            BDefaultIntegerField txfInt)
    {
        txfInt.setValue(vIntTime);
        cmd.setSelected(vIntTime >= iIntTimeLowLim);
    }

    /**
     * Limits and default are native values in engUnit, converted and rounded for display, e.g. a
     * native 70 Fahrenheit shows as 21 in Celsius; with a null unit they are used as given. The
     * field's own dialog is turned off.
     */
    private final BDefaultIntegerField createRecoveryField(int minValue,
            int maxValue, int defValue, String engUnit, String lexKey)
    {
        if (engUnit != null)
        {
            defValue = getDisplayValueRndOff(engUnit, defValue);
            maxValue = getDisplayValueRndOff(engUnit, maxValue);
            minValue = getDisplayValueRndOff(engUnit, minValue);
        }

        BDefaultIntegerField tempFld =
                new BDefaultIntegerField(defValue, 2, true);
        tempFld.setLimitCheck(minValue, maxValue, getTextFromLexicon(lexKey));
        tempFld.setDefaultValue(defValue);
        tempFld.setShowDialog(false);
        return tempFld;
    }

    /**
     * Decodes the room sensor: the 2-bit field at (0, 0) is used as the ordinal unless it equals
     * iRemoteTempSensor; then bit (1, 6) clear means T7770AD, set with (7, 7) clear means T7770BC,
     * and both set means T7771.
     */
    private final int getRoomTempSelection()
    {
        int iTemp = nciConfig.getBits(0, 0, 2);
        int isearchOrdinal;
        String searchEnumStr = "SpaceSensorSrc";

        if (iTemp == iRemoteTempSensor)
        {
            if (nciConfig.getBit(1, 6))
            {
                if (nciConfig.getBit(7, 7))
                    isearchOrdinal = getOrdinal(searchEnumStr, "T7350SpT7771");
                else
                    isearchOrdinal = getOrdinal(searchEnumStr, "T7350SpT7770BC");
            }
            else
                isearchOrdinal = getOrdinal(searchEnumStr, "T7350SpT7770AD");

        }
        else
            isearchOrdinal = iTemp;
        return isearchOrdinal;
    }

    /**
     * Inverse of getRoomTempSelection: Local and Network store their own ordinal with both flag
     * bits cleared, and every other choice stores iRemoteTempSensor and sets the flags for BC or
     * T7771. The choice is read from ddRoomTemp.
     */
    private final void setRoomTempSelection(int iOrdinal)
    {

        String searchEnumStr = "SpaceSensorSrc";
        int enumOrdinal = ddRoomTemp.getSelectedOrdinal();

        if ((enumOrdinal == getOrdinal(searchEnumStr, "T7350Local"))
                || (enumOrdinal == getOrdinal(searchEnumStr, "T7350Network")))
        {
            nciConfig.setBit(1, 6, false);
            nciConfig.setBit(7, 7, false);
            nciConfig.setBits(0, 0, 2, (byte) enumOrdinal);
        }
        else
        {
            nciConfig.setBits(0, 0, 2, (byte) iRemoteTempSensor);
            if (enumOrdinal == getOrdinal(searchEnumStr, "T7350SpT7770BC"))
            {
                nciConfig.setBit(1, 6, true);
                nciConfig.setBit(7, 7, false);
            }
            else if (enumOrdinal == getOrdinal(searchEnumStr, "T7350SpT7771"))
            {
                nciConfig.setBit(1, 6, true);
                nciConfig.setBit(7, 7, true);
            }
            else
            {
                nciConfig.setBit(1, 6, false);
                nciConfig.setBit(7, 7, false);
            }
        }
    }

    /**
     * Warns once if any of the four source dropdowns is on its Network entry; silent during
     * config-ID generation.
     */
    private final void warnForNwSelection()
    {
        if (bConfigIDGeneration)
        {
            return;// No need to warn in case of only configID generation
        }
        String searchEnumStr = "T7350Network";
        if (ddRoomTemp.getSelectedOrdinal() == getOrdinal(
                "SpaceSensorSrc", searchEnumStr)
                || ddRoomHumid.getSelectedOrdinal() == getOrdinal(
                        "HumSensorSrc", searchEnumStr)
                || ddOATemp.getSelectedOrdinal() == getOrdinal(
                        "OdSensorSrc", searchEnumStr)
                || ddOccSensor.getSelectedOrdinal() == getOrdinal(
                        "OccSensorSrc", searchEnumStr))
        {
            BDialog.warning(null, LEXICON.get(T7350WizardTitle),getTextFromLexicon("warnForNetwork"));
        }

    }

    // Enum selection writes
    private final void saveGeneralPage()
    {
        // The network warning comes before any write; then the auxiliary output, action bits,
        // sensor sources and daylight dates are written. With daylight saving off all four date
        // bytes become zero, which resetGeneralPage reads back as disabled.
        warnForNwSelection();
        nciConfig.setBits(6, 0, 2, (byte) ddAuxDO.getSelectedOrdinal());
        nciConfig.setBit(0, 7, (byte) ddHtPmpRevValue.getSelectedOrdinal());
        nciConfig.setBit(1, 4, (byte) ddHtAction.getSelectedOrdinal());
        nciConfig.setBit(1, 5, (byte) ddCoolAction.getSelectedOrdinal());

        int temp = 0;
        setRoomTempSelection(ddRoomTemp.getSelectedOrdinal());

        nciConfig.setBits(3, 0, 2, (byte) ddRoomHumid.getSelectedOrdinal());
        nciConfig.setBit(4, 2, (byte) ddDATemp.getSelectedOrdinal());
        nciConfig.setBits(4, 0, 2, (byte) ddOATemp.getSelectedOrdinal());
        nciConfig.setBits(5, 6, 2, (byte) ddOccSensor.getSelectedOrdinal());

        // daylight saving
        if (cmdDayLtSave.isSelected())
        {
            nciDayLghtSav.setByte(0, (byte) ddStopDay.getSelectedOrdinal());
            nciDayLghtSav.setByte(1, (byte) ddStopMonth.getSelectedOrdinal());
            nciDayLghtSav.setByte(2, (byte) ddStartDay.getSelectedOrdinal());
            nciDayLghtSav.setByte(3, (byte) ddStartMonth.getSelectedOrdinal());
        }
        else
        {
            nciDayLghtSav.setByte(0, (byte) temp);
            nciDayLghtSav.setByte(1, (byte) temp);
            nciDayLghtSav.setByte(2, (byte) temp);
            nciDayLghtSav.setByte(3, (byte) temp);

        }

        // The equipment type bit is also written by H0009.save, which runs later in save(boolean).
        nciConfig.setBit(0, 6, (byte) ddEquipType.getSelectedOrdinal());
    }

    /**
     * Sensor sources and the auxiliary output are read from the same fields saveGeneralPage
     * writes.
     */
    private final void resetGeneralPage()
    {
        ddAuxDO.setSelectedOrdinal(nciConfig.getBits(6, 0, 2));

        ddRoomTemp.setSelectedOrdinal(getRoomTempSelection());

        ddRoomHumid.setSelectedOrdinal(nciConfig.getBits(3, 0, 2));
        ddDATemp.setSelectedOrdinal(nciConfig.getBitAsInt(4, 2));
        ddOATemp.setSelectedOrdinal(nciConfig.getBits(4, 0, 2));
        ddOccSensor.setSelectedOrdinal(nciConfig.getBits(5, 6, 2));

        // daylight saving
        BEnumRange monthRange = getEnumRange("u_month_t");
        // Daylight saving shows as enabled only when none of the four date bytes is 0 or 255 (the
        // byte -1); otherwise the stored dates are not loaded.
        BEnumRange dayRange = getEnumRange("u_day_t");

        int invalidValue = 255, defaultDate = 0, defaultMonth = 0;
        byte sDay = 0, sMonth = 0, eDay = 0, eMonth = 0;
        sDay = nciDayLghtSav.getByte(2);
        sMonth = nciDayLghtSav.getByte(3);
        eDay = nciDayLghtSav.getByte(0);
        eMonth = nciDayLghtSav.getByte(1);
        if (eDay == defaultDate || eDay == (byte) invalidValue || eMonth == defaultMonth
                || sDay == defaultDate || sDay == (byte) invalidValue || sMonth == defaultMonth)
            cmdDayLtSave.setSelected(false);
        else
        {
            cmdDayLtSave.setSelected(true);

            // Any exception while selecting a date stops the remaining selections and is printed.
            try
            {
                ddStopDay.setSelectedOrdinal(eDay);
                ddStopMonth.setSelectedOrdinal(eMonth);
                ddStartDay.setSelectedOrdinal(sDay);
                ddStartMonth.setSelectedOrdinal(sMonth);
            }
            catch (Exception exec)
            {
                exec.printStackTrace();
            }
        }
        // Restores the config-ID button's label, then selects the model read by
        // readConfigurations.
        butConfigID.setText(getTextFromLexicon("configID"));
        System.out.println("Setting model type as "+modelType);
        ddModel.setSelectedOrdinal(modelType);

    }

    /*
     * //////////////Widget adding subroutines////////////////////////////
     */

    private final BPane createNativeEnggUnitPane(String engUnit)
    {
        // Conversion setting 0 is passed, so the symbol is that of the native unit whatever the
        // display setting; it labels values stored as-is, such as seconds, minutes and hours.
        return new BBorderPane(new BLabel(
                        BAXUtil.getDisplaySymbol(engUnit, 0),
                        BHalign.left), BInsets.make(0, 0, 0, leftLabelMargin));
    }

    /**
     * Uses the container's conversion setting, so the symbol matches the converted values beside
     * it.
     */
    private final BPane createEnggUnitPane(String engUnit)
    {
        return new BBorderPane(new BLabel(
                        getDisplaySymbol(engUnit),
                        BHalign.left), BInsets.make(0, 0, 0, leftLabelMargin));
    }

    /**
     * Lays labels in column 0 and fields in column 1 for gridRowCount rows, sets column widths 60
     * and 30, and puts a unit label in column 2 of every row.
     */
    private final void createSetPoint(int bdrPnIndex, int gridRowCount,
            int lbIndex, int txfIndex, String engUnit)
    {
        gridPanes[bdrPnIndex].setColumnWidth(1, 60);
        gridPanes[bdrPnIndex].setColumnWidth(2, 30);

        addToGrid(gridRowCount, 0, gridPanes[bdrPnIndex], labels, lbIndex);

        addToGrid(gridRowCount, 1, gridPanes[bdrPnIndex], textField, txfIndex);

        for (int i = 0; i < gridRowCount; i++)
            gridPanes[bdrPnIndex].setWidget(
                    createEnggUnitPane(engUnit), i, 2);
    }

    /**
     * Sets the next label slot's lexicon text, advances currentLabel and returns that label.
     */
    private final BLabel setCurrentLabel(String label)
    {
        labels[currentLabel++].setText(getTextFromLexicon(label));
        return labels[currentLabel - 1];
    }

    /**
     * Wraps the field in a 50-by-20 canvas and follows it with the display unit label.
     */
    private final BFlowPane createEquipField(BDefaultIntegerField field, String engUnit)
    {
        BFlowPane tempPane = new BFlowPane();
        BCanvasPane temCan = new BCanvasPane();
        temCan.add("text", field);
        temCan.setViewSize(BSize.make(50, 20));
        tempPane.add("textOAT", temCan);
        tempPane.add("unit", createEnggUnitPane(engUnit));
        return tempPane;
    }

    public static DisableDeselectCheck setDeselectCmdCheck(BCheckBox checkBox,
            String lable, final BWidget temp)
    {
        return setDeselectCmdCheck(checkBox, lable, new BWidget[] { temp });
    }

    /**
     * The command is attached to the checkbox and also returned, so callers can set its selection
     * and enabled state later.
     */
    public static DisableDeselectCheck setDeselectCmdCheck(BCheckBox checkBox,
            String lable, final BWidget temps[])
    {
        DisableDeselectCheck tempcmd;

        tempcmd = new DisableDeselectCheck(checkBox, lable, temps);

        checkBox.setCommand(tempcmd, false, false);
        return tempcmd;
    }

    /**
     * Puts count widgets, starting at widgets[widgetIndex], down column gridIndex from row rowst,
     * each wrapped in a border pane with a 2-pixel left inset; e.g. count 2, rowst 0, gridIndex 1,
     * widgetIndex 5 places slots 5 and 6 at rows 0 and 1 of column 1.
     */
    public static void addToGrid(int count, int rowst, int gridIndex, BGridPaneEx grid,
            BWidget[] widgets, int widgetIndex)
    {
        for (int i = rowst, wid = 0; i < (rowst + count); i++, wid++)
            grid.setWidget(new BBorderPane(widgets[wid + widgetIndex],
                    BInsets.make(0, 0, 0, leftLabelMargin)), i, gridIndex);
    }

    public static void addToGrid(int count, int gridIndex, BGridPaneEx grid,
            BWidget[] widgets, int widgetIndex)
    {
        addToGrid(count, 0, gridIndex, grid, widgets, widgetIndex);
    }

    /**
     * Fills one row across every column from widgets[clstIndex] onward; the array must hold
     * columnCount entries from that index.
     */
    public static void addToGridHorizontal(BGridPaneEx grid, int rowIndex,
            int clstIndex, BWidget widgets[])
    {
        for (int i = 0; i < grid.getColumnCount(); i++)
            grid.setWidget(widgets[clstIndex + i], rowIndex, i);
    }

    /**
     * The named child is a BCheckBoxEx wrapper; its ctrl field holds the checkbox itself.
     */
    private final BCheckBox getCheckBox(BWidget widget, String name)
    {
        return (BCheckBox) ((BCheckBoxEx) widget.get(name)).ctrl;
    }

    // /MakeReference
    @Override
    public void makeStaticReferences(BWidget widget)
    {
        // Assigns the fourteen border panes in a fixed order and records each index; the first
        // thirteen, general through tuning, are the ones that get grids in the constructor, and
        // the anticipator pane is last at 13. The index fields are static, so they are shared by
        // all instances.
        super.makeStaticReferences(widget);
        borderPane = new BBorderPaneEx[borderPaneCount];
        int index = 0;
        generalPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("GeneralBorder");
        outputPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("OutputBorderPane");
        inputPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("InputBorderPane");
        daylightPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("DayLtBorderPane");
        htandcoolPaneIndex = index;
        System.out.println(htandcoolPaneIndex);
        borderPane[index++] = (BBorderPaneEx) widget.get("HeatCoolBorderPane");
        rangeStopPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("RangeStopBorderPane");
        enrgMgmtPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("EnergyMmtBorderPane");
        dehumidPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("DehumdOption");
        recoveryPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("CoolHeatRecovery");
        bypassPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("BypassBorderPane");
        heatSelectPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("HeatSelect");

        coolSelectPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("CoolSelect");
        TuningParameterPaneIndex = index;
        borderPane[index++] = (BBorderPaneEx) widget.get("TuningParameter");
        antAuthPaneIndex = index;
        borderPane[index] = (BBorderPaneEx) widget.get("AnticipatorAuthPane");
        // EquipmentPanes
        dehumidification = (BBorderPaneEx) widget.get("DehumidBorderPane");
        // Lockout panes, checkboxes and info labels are looked up by name; checkboxes and labels
        // are unwrapped from their Ex wrappers' ctrl field.
        heatOATPane = (BBorderPaneEx) widget.get("HeatOAT");
        cbHeatOAT = getCheckBox(widget, "cbHeatOAT");
        cbHeatDAT = getCheckBox(widget, "cbHeatDAT");
        coolOATPane = (BBorderPaneEx) widget.get("CoolOAT");
        cbCoolOAT = getCheckBox(widget, "cbCoolOAT");
        cbCoolDAT = getCheckBox(widget, "cbCoolDAT");
        cbDayLghtSave = getCheckBox(widget, "DayLightSaveEnable");

        cbAntAuth = getCheckBox(widget, "cbAntAuth");

        lbRecLead = (BLabel) ((BLabelEx) widget.get("LabelRecoveyTime")).ctrl;
        lbRecLead.setHalign(BHalign.left);
        lbHeat = (BLabel) ((BLabelEx) widget.get("HeatRecInfo")).ctrl;
        lbHeat.setHalign(BHalign.left);
        lbCool = (BLabel) ((BLabelEx) widget.get("CoolRecInfo")).ctrl;
        lbCool.setHalign(BHalign.left);
        // Page panes are found by the same names used as step names.
        generalPane = (BPaneBase) widget.get(generalPge);
        setPointPane = (BPaneBase) widget.get(stPntPge);
        equipCtrlPane = (BPaneBase) widget.get(eqpCtrlpge);
        kpdDisplayPane =
                (BT7350KeyPdDisplayPage) (BPaneBase) widget.get(keyPdDisplay);
        schdPane = (BT7350SchedulePage) widget.get(schdPge);
        holPane = (BT7350HolidayPage) widget.get(hldPge);
    }

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Array sizes equal the exact counts the create methods use: 28 text fields (17 setpoint, 11
     * equipment), 39 labels, 7 check boxes and 31 dropdowns, so adding a widget to a page needs a
     * larger array. modelType and setPointStep are replaced later by readConfigurations and the
     * constructor.
     */
    private final void init()
    {
        textField = new BDefaultIntegerField[28];
        labels = new BLabel[39];
        checkBoxes = new BCheckBox[7];
        dropDowns = new BListDropDown[31];
        unitConversion = 0;
        modelType = 3;
        setPointStep = 1;
        bConfigIDGeneration = false;
        bResetting = false;
    }
}
