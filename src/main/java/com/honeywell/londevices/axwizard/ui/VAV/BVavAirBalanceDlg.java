package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.utilities.BIntegerTextField;
import com.honeywell.londevices.xl10controller.BHoneywellDevice;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;
import com.tridium.sys.Nre;
import com.tridium.workbench.shell.BNiagaraWbFrame;
import com.tridium.workbench.shell.WbMain;

import java.util.Timer;

import javax.baja.license.FeatureNotLicensedException;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.naming.BOrd;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.BWidgetShell;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.ui.pane.BTextEditorPane;
import javax.baja.workbench.BWbShell;

/**
 * Dialog that drives the airflow balancing of one BExcel10VAV: writing max/min flow setpoints,
 * zero, maximum and minimum field calibration, and reset to factory points. Calibration steps are
 * polled from java.util.Timer tasks, while the Start/Stop and Calibrate buttons move through the
 * NO_CALIBRATE/CALIBRATE states.
 */
public class BVavAirBalanceDlg extends BDialog
  {

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BVavAirBalanceDlg.class);

  //------------------------------------- Fields -----------------------------------------------
  //Flow pickup timer task on/off flag
  boolean bIdleTimerTaskOn;
  boolean bRebootTimerTaskOn;

  //Action Timer Task flag
  boolean bActionBasedTimerTaskOn;

  //Timer object
  Timer objCommonTimer;
  BIdleTimerTask bIdleTimerTask;                //IdleTimerTask object
  BRebootTimerTask bRebootTimerTask;            //time task object for reboot process
  BActionBasedTimerTask bActionBasedTimerTask;  //Action Based Timer Task object

  //Radio Button commands
  BMaxTypeCommand bMax;
  BMinTypeCommand bMin;
  BZeroTypeCommand bZero;
  BSetptTypeCommand bSetpoint;
  BResetTypeCommand bReset;

  BNetworkVariable nvoData;
  BNetworkVariable nviManOverride;
  BNetworkVariable nvoIO;           //used for retreiving the current flow
  BNetworkVariable nviManualMode;

  BConfigParameter nciFld3PtCal;        //Surfaces for getting and setting configuration parameters
  BConfigParameter nciMaxFlow;
  BConfigParameter nciMinFlow;
  BConfigParameter nciConfig;
  BConfigParameter nciFlowVoltOffset;

  // The controller object to which the dialog belongs
  BExcel10VAV bObjVav;

  // Button states (nButtonState)
  public static final int NO_CALIBRATE = 0;
  public static final int CALIBRATE = 1;

  // Contants for controller modes  controller.mode_name and nNvoDataMode
  public static final int FLOATINGOUTOFSYNCH = 14;

  //Controller modes for controller.mode_name (is equivalent to nNvoDataMode)
  public static final int STARTUPWAIT = 0;   //Controller is not yet started up

  public static final int MODE_HEAT = 1;       // controller in heating mode
  public static final int MODE_COOL = 2;       // controller in cooling mode
  public static final int REHEAT = 3;          // controller in Heating reheat
  public static final int MORNWARM = 4;        // controller in Morning warmup
  public static final int NIGHTPURGE = 5;      // controller in Night purge
  public static final int PRESSURIZE = 6;      // controller in Night pressurize
  public static final int DEPRESSURIZE = 7;    // controller in Depressurize mode
  public static final int TRACKFLOW = 8;       // controller in Trackflow mode
  public static final int MANUALPOS = 9;       // controller in Manual Pos mode
  public static final int MANUALFLOW = 10;     // controller in Manual Flow mode
  public static final int FREEZEPROTECT = 11;  // controller in FreezeProtected mode
  public static final int FACTORYTEST = 12;    // controller in Factory test mode
  public static final int IOTEST = 13;         // controller in Input/Output test mode
  public static final int FLOATINGOUTSYNC = 14;// controller in actuator synchronization mode
  public static final int DISABLED = 15;       // controller in disabled mode
  public static final int MANUAL = 16;         // controller in manual mode

  //Used for disabling and enabling the controls
  public static final int ALL_DISABLE = 5;
  public static final int MAX_MIN_DISABLE = 0;
  public static final int MIN_DISABLE = 3;
  public static final int NO_DISABLE = 4;

  //Values of the zero calibration flag
  public static final int NO_CALIB_DONE = 0;     //no calibration is done
  public static final int ZERO_CALIB_DONE = 1;   //zero flow calibration is done
  public static final int MAX_CALIB_DONE = 2;    //max flow calibration is done

  //Flow values type used during calibration
  public static final int MAX_SELECTED = 0;            //Max value selected for calibration
  public static final int MIN_SELECTED = 1;            //Min value is set for calibration
  public static final int ZERO_SELECTED = 2;           //Zero Flow calibration is selected
  public static final int SETPT_SELECTED = 3;          //Setpoint button is selected
  public static final int RESET_SELECTED = 4;          //Reset button is selected
  public static final int CLOSE_MODE = 5;

  public static final int OFF_MODE = 0;
  public static final int FLOW_VALUE_MODE = 2;           // used for writing flow value while putting in manual override

  //Used for setting of manualOverride while starting the calibration
  public static final int SET_MODE_ONLY_ACTION = 0;      //only the override state is written
  public static final int SET_MODE_AND_FLOW_ACTION = 1;  //override state and flow value are written

  public static final int MINIMUM_CAL_TIME = 25;

  //Controller unit definitions
  public static float FACT_F2_M2 = 0.0929F;      //change factor from feet square to metre square
  public static float FACT_FPM_MPS = 0.00508F;   //change factor from feet per minute to metre per second
  public static float FACT_LPS_FT3PM = 2.1186F;  //change factor from LPS to feet cube per minute

  //Used for checking status of the controller
  public static BAXUtil  bAXUtil = new BAXUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/VAV/VavEnumDefs.xml");

  //BaseGroup for GUI
  BEdgePane content;

  //Radio button objects, needed to be reset in certain cases from the code
  BRadioButton bRadioMax;
  BRadioButton bRadioMin;
  BRadioButton bRadioZero;
  BRadioButton bRadioSetpt;
  BRadioButton bRadioReset;

  int nFlowCalType;

  //Visual Contols for the dialog box
  BIntegerTextField bIEdit1;//Flow setpoint/Maximum Flow
  BIntegerTextField bIEdit2;//Displayed Flow/Minimum Flow
  BIntegerTextField bIEdit3;//Measured Flow
  BIntegerTextField bIEdit4;//Damper Position
  BIntegerTextField bIEdit5;//Time Remaining

  BIntegerTextField[] bITmpEdit = new BIntegerTextField[5];

  BLabel[] bITmpStatic = new BLabel[5];// original points are  {LStatic1..LStatic5}
  BLabel[] bITmpUnit = new BLabel[5];

  BLabel bLUnit1;
  BLabel bLStatic1;
  BLabel bLUnit2;
  BLabel bLStatic2;
  BLabel bLUnit3;
  BLabel bLStatic3;
  BLabel bLUnit4;
  BLabel bLStatic4;
  BLabel bLUnit5;
  BLabel bLStatic5;

  BButton bBCalibrateStatusBtn; //"Calibrate/Status" Button
  BButton bBStartStopBtn;       //Start/Stop Button
  BButton bBHelpBtn;            //Help Button
  BButton butClose;             //Close Button

  //Status window
  BTextEditorPane bStatusText;  //Status Text Field

  //VAV container
  BVavContainer bVavContainer;

  //Other Fields required by the dialog
  float pFlowOffsetVal1;
  float pFlowOffsetVal2;
  boolean bCalComplete;   //tells if in increase manual override mode
  float fCorrFlowAverageTemp;
  float fUnCorrFlowAverageTemp;
  float fCorrFlowAverage;
  float fUnCorrFlowAverage;
  float fDuctArea;
  float fStableFlow;
  float fHysFlow;
  int nStableCount;
  int nCounter;
  int nMinOrMaxFlow;
  int nDamperSpeed;
  int nButtonState;
  int nMaxFlow;
  int nMinFlow;
  int[] nDamperDrive = new int[10];
  int nMaxAct;
  int nMaxAppr;
  int nMinAct;
  int nMinAppr;
  int nZeroAct;
  int nZeroAppr;
  int nDamperPos;
  int nNvoDataMode;
  int nNvoDataMode1;
  int nManOverrideState;
  int nValue1;
  int nValue2;
  int nValue3;
  int nValue4;//used for displaying the damper pos
  int nElapsedTime;
  int nZeroCalibFlag;
  int nUnitConversion;
  int nFldPtCal1;
  int nFldPtCal2;

  //Network config parameter objects
  BLonComponent[] compArray = new BLonComponent[7];
  String compNameArray[] = {"Fld3PtCal", "DuctArea", "MaxFlow", "MinFlow", "Config", "Aux2SetPt", "FlowVoltOffsetS12"};

  //last message written to the status window
  String strPrev;

  private void initFields()
    {
    // Variables for timer task management

    bIdleTimerTaskOn = true;
    bRebootTimerTaskOn = false;
    bActionBasedTimerTaskOn = false;

    // Contants for indicating the type of flow being calibrated

    nFlowCalType = SETPT_SELECTED;

    // GUI params

    bITmpEdit = new BIntegerTextField[5];
    bITmpStatic = new BLabel[5];// original points are  {LStatic1..LStatic5}
    bITmpUnit = new BLabel[5];
    butClose = new BButton("Close");

    // Other calibration params

    pFlowOffsetVal1 = 0;
    pFlowOffsetVal2 = 0;
    bCalComplete = false;
    nStableCount = 0;
    nCounter = 0;
    nMinOrMaxFlow = 0;
    nDamperSpeed = 0;
    nButtonState = 0;
    nMaxFlow = 0;
    nMinFlow = 0;
    nDamperDrive = new int[10];
    nMaxAct = 0;
    nMaxAppr = 0;
    nMinAct = 0;
    nMinAppr = 0;
    nZeroAct = 0;
    nZeroAppr = 0;
    nDamperPos = 0;
    nNvoDataMode = 0;
    nNvoDataMode1 = 0;
    nManOverrideState = 0;
    nElapsedTime = 0;
    nZeroCalibFlag = 0;
    nUnitConversion = 0;

    // Names of the configuration parameter components of the controller

    compArray = new BLonComponent[7];
    compNameArray = new String[] { "Fld3PtCal", "DuctArea", "MaxFlow", "MinFlow", "Config", "Aux2SetPt", "FlowVoltOffsetS12"};
    }

  public BVavAirBalanceDlg(BWidget caller, String title, boolean MODAL, BExcel10VAV controller)
    {
    super(caller, title, MODAL);

            initFields();

    // The licence must be checked before any UI is built. An unlicensed machine throws
    // FeatureNotLicensedException from the constructor.
    BAXUtil.getBrandAndFeature(controller,false);
    if ("Browser".equalsIgnoreCase(((BHoneywellDevice)controller).getWorkbenchLicenseType()) )
      {
            ((BHoneywellDevice)controller).getStationLicenseInfo();
      }
    if (!controller.isHoneywellWizardLicensed().getBoolean())
      throw new FeatureNotLicensedException("AXWizards are not licensed for this machine");

           System.out.println("In the constructor");
    content = buildDialog();
    setContent(content);
    bObjVav = controller;
    if(bObjVav == null)
      System.out.println("Device is null");
    else
      System.out.println("Device is not null");

    initButt butApplyH = new initButt();
    butApplyH.subscribe(butClose);

    // A zero unit setting falls back to mode 2. Mode 1 selects l/s labels and metric scaling.
    nUnitConversion = Nre.unitConversion;
    System.out.println("nUnitConversion is " + nUnitConversion);
    if(nUnitConversion == 0)
      nUnitConversion = 2;
    //initiation of association between button presses and button actions
    new BButton2Sbr().subscribe(bBStartStopBtn);
    new BButton1Sbr().subscribe(bBCalibrateStatusBtn);

    //Prefill the network config parameter componets
    for(int index = 0; index < 7; index++)
      {
      System.out.println(compNameArray[index]);
      compArray[index] = (BLonComponent) bObjVav.get(compNameArray[index]);
      if(compArray[index] == null)
        System.out.println("CompArray is null");
      else
        compArray[index].lease(1, 20000);
      }
    System.out.println("Before addToCommandGroup");
    addToCommandGroup(); //Addition to Command Group  that coordinates RadioButtons and selection from command box button;
    System.out.println("After addToCommandGroup");
  }

///////////////////////////////////
//Timer task for refreshing the displayed values
///////////////////////////////////

class  BIdleTimerTask extends java.util.TimerTask
  {
  public void run()
    {
    System.out.println("BIdleTimer"+ scheduledExecutionTime());
    //check for the scheduled task being cancelled
    if(!bIdleTimerTaskOn)
      return;
    // Only refreshes the display while no calibration task is running and the setpoint view, which
    // shows its own values, is not selected.
    if(!bActionBasedTimerTaskOn && bIdleTimerTaskOn && nFlowCalType != SETPT_SELECTED)
      if(readNvoCtlDataG()) //read the nvoCtlDataG
        {
        nValue3 = nValue2;
        updateValuesToControls();
        }
    }
  }

///////////////////////////////////
//Timer task for reboot
///////////////////////////////////

class  BRebootTimerTask extends java.util.TimerTask
  {
  public void run()
    {
    System.out.println("BRebootTimer"+ scheduledExecutionTime());
    //make sure that the timer task is active
    if(!bRebootTimerTaskOn)
      return;
    //Differentiate between communication error and
    // expected reboot in process
    if(!readNvoDataMode())
      {
      updateTheStatusWindow("Communication error: Controller is not responding.");
      return;
      }
    // Any mode other than floating-out-of-synch means the reboot is finished. Options are then
    // re-enabled according to the stored calibration flag.
    if(nNvoDataMode != FLOATINGOUTOFSYNCH)
      {
      //reboot over, enable the appropriate buttons
      updateTheStatusWindow("Controller rebooted.Calibration enabled.");
      bRebootTimerTaskOn = false;
      cancelTimerTask(bRebootTimerTask);
      bBStartStopBtn.setEnabled(true);
      enableDisableOptions(true);
      if(nFlowCalType == SETPT_SELECTED)
        bRadioSetpt.setSelected(true);
      readVavMiscZeroCalibFlag();
      // NO_CALIB_DONE keeps max and min locked. ZERO_CALIB_DONE unlocks max only. MAX_CALIB_DONE
      // unlocks all.
      switch(nZeroCalibFlag)
        {
        case NO_CALIB_DONE:  //manage all buttons
          enableDisableControls(MAX_MIN_DISABLE);
          break;
        case ZERO_CALIB_DONE:
          enableDisableControls(MIN_DISABLE);
          break;
        case MAX_CALIB_DONE:
          enableDisableControls(NO_DISABLE);
          break;
        default:
          break;
        }
      }
    else
      updateTheStatusWindow("Controller rebooting.Please wait.....");
    }
  }

///////////////////////////////////
//Timer task for action based calibration
///////////////////////////////////

class  BActionBasedTimerTask extends java.util.TimerTask
  {
  public void run()
    {
    switch(nFlowCalType)
      {
      case MIN_SELECTED:
        HandleTimer(MIN_SELECTED);
        break;
      case MAX_SELECTED:
        HandleTimer(MAX_SELECTED);
        break;
      case ZERO_SELECTED:
        HandleZeroFlowSelection();
        break;
      default:
        break;
      }
    }
  }

  /* Initial setup of the dialog once it is shown. */
  public void doInitialSetup()
    {
    objCommonTimer = new Timer();
         bIdleTimerTask = new BIdleTimerTask();
    // An out-of-synch controller must finish rebooting before calibration. The reboot task polls
    // every 1.5 s and re-enables the options once the controller is out of that mode.
    if(readNvoDataMode())
      {
      if(nNvoDataMode == FLOATINGOUTOFSYNCH)
        {
        System.out.println("Controller is in floatingoutofsynch mode ");
        enableDisableOptions(false);            //disable the radio buttons
        enableDisableControls(ALL_DISABLE);  //disable the other controls
        //start the reboot timer task
        bRebootTimerTaskOn = true;
        bRebootTimerTask = new BRebootTimerTask();
        objCommonTimer.scheduleAtFixedRate(bRebootTimerTask, 0, 1500);
        }
      else
        {
        System.out.println("InitialSetup - mode is not floatingoutofsynch");
        // Selecting the setpoint command fills the fields with the current max/min flows read from
        // the controller.
        bSetpoint.setSelected(true);
         System.out.println("After selecting setpt");
        nZeroCalibFlag = readVavMiscZeroCalibFlag();
        System.out.println("VavMiscZeroCalibFlag = " + nZeroCalibFlag);
        switch(nZeroCalibFlag)
          {
          case NO_CALIB_DONE:
            enableDisableControls(MAX_MIN_DISABLE);
            break;
          case ZERO_CALIB_DONE:
            enableDisableControls(MIN_DISABLE);
            break;
         case MAX_CALIB_DONE:
          enableDisableControls(NO_DISABLE);
          break;
          default:
            break;
          }
        }
      }
    else
      updateTheStatusWindow("Communication error: Controller is not responding.");
    }

  ////////////////////////////////////////////////////////////////
  // readNvoDataMode
  ////////////////////////////////////////////////////////////////

  private boolean readNvoDataMode()
    {
    ((BLonComponent) bObjVav.get("nvoData")).lease();
    bVavContainer.g_NVUtil.setNV((BLonComponent) bObjVav.get("nvoData"));
    nNvoDataMode = (bVavContainer.g_NVUtil.getEnum("Mode")).getOrdinal();
    return true;
    }

  ////////////////////////////////////////////////////////////////
  // readNvoCtlDataG
  ////////////////////////////////////////////////////////////////

  private boolean readNvoCtlDataG()
    {
    ((BLonComponent) bObjVav.get("nvoData")).lease();
    bVavContainer.g_NVUtil.setNV((BLonComponent) bObjVav.get("nvoData"));
    nValue1 = (int) Float.parseFloat(bVavContainer.g_NVUtil.getValue("uiBoxFlowControlPtS0",
        nUnitConversion));
    nValue2 = (int) Float.parseFloat(bVavContainer.g_NVUtil.getValue("uiBoxFlowS0",
        nUnitConversion));
    nDamperPos = (int) Float.parseFloat(bVavContainer.g_NVUtil.getValue("ubDamperPosS1",
        nUnitConversion));
    nValue4 = nDamperPos;
    return true;
    }

  ////////////////////////////////////////////////////////////////
  // updateValuesToControls
  ////////////////////////////////////////////////////////////////

  private boolean updateValuesToControls()
    {
    bIEdit1.setText(String.valueOf(nValue1));
    bIEdit2.setText(String.valueOf(nValue2));
    bIEdit3.setText(String.valueOf(nValue3));
    bIEdit4.setText(String.valueOf(nDamperPos));
    bIEdit5.setText(String.valueOf(nElapsedTime));
    return true;
    }

  ////////////////////////////////////////////////////////////////
  // enableDisableOptions
  ////////////////////////////////////////////////////////////////

  private void enableDisableOptions(boolean bAction)
    {
    bRadioMax.setEnabled(bAction);
    bRadioMin.setEnabled(bAction);
    bRadioZero.setEnabled(bAction);
    bRadioSetpt.setEnabled(bAction);
    bRadioReset.setEnabled(bAction);
    }

  ////////////////////////////////////////////////////////////////
  // enableDisableControls
  ////////////////////////////////////////////////////////////////

  private void enableDisableControls(int nMode)
    {
    switch(nMode)
      {
       case MAX_MIN_DISABLE: //disable the max and min radio buttons
         bRadioMax.setEnabled(false);
         bRadioMin.setEnabled(false);
         break;
         //need to disable the min button
       case MIN_DISABLE:
         bRadioMax.setEnabled(true);
         bRadioMin.setEnabled(false);
         bRadioZero.setEnabled(true);
         bRadioSetpt.setEnabled(true);
         bRadioReset.setEnabled(true);
         break;
         //no need to disable any radio button
       case NO_DISABLE:
         bRadioMax.setEnabled(true);
         bRadioMin.setEnabled(true);
         bRadioZero.setEnabled(true);
         bRadioSetpt.setEnabled(true);
         bRadioReset.setEnabled(true);
         break;
       case ALL_DISABLE:
         bRadioMax.setEnabled(false);
         bRadioMin.setEnabled(false);
         bRadioZero.setEnabled(false);
         bRadioSetpt.setEnabled(false);
         bRadioReset.setEnabled(false);
         break;
       default:
         break;
       }
    }

  ////////////////////////////////////////////////////////////////
  // updateTheStatusWindow
  ////////////////////////////////////////////////////////////////

  private void updateTheStatusWindow(String strCurrent)
    {
    //check for a repition
    if(strPrev == strCurrent)
      return;
    strPrev = strCurrent;
    String strTemp = this.bStatusText.getText();
    strTemp = strCurrent +"\n" + strTemp;
    this.bStatusText.setText(strTemp);
    }

  ////////////////////////////////////////////////////////////////
  // buildDialog
  ////////////////////////////////////////////////////////////////

  private BEdgePane buildDialog()
    {
    BEdgePane bContent = new BEdgePane(null,null,null,null,new BBorderPane(createMiddlePane(),BBorder.solid));
    return bContent;

    }

  /////////////////////
  // close
  //////////////////////

  public void close()
    {
    // Closing is refused while a calibration task runs, so that the controller is not left in
    // manual override.
    if(this.bActionBasedTimerTaskOn)
      BDialog.message(null, "Calibration in progress.Stop calibration and close the window.");
    else
      {
      //close not allowed if any one of the timer tasks are on
      cancelTimerTask(bIdleTimerTask);
      cancelTimerTask(bRebootTimerTask);
      super.close();
      }
    }

  ////////////////////////////////////////////////////////////////
  // Timer tasks util functions
  ////////////////////////////////////////////////////////////////

  private BActionBasedTimerTask startTimerTask(int nMs)
    {
    BActionBasedTimerTask bActiont = new BActionBasedTimerTask();
    objCommonTimer.scheduleAtFixedRate(bActiont, 0, nMs);
    return bActiont;
    }

  private BIdleTimerTask startIdleTimerTask(int nMs)
   {
   BIdleTimerTask bActiont = new BIdleTimerTask();
   return bActiont;
   }

  private BRebootTimerTask startRebootTimerTask(int nMs)
    {
    BRebootTimerTask bActiont = new BRebootTimerTask();
    objCommonTimer.scheduleAtFixedRate(bActiont, 0, nMs);
    return bActiont;
    }

  public void cancelTimerTask(java.util.TimerTask bLastTimer)
    {
    if(bLastTimer != null)
      bLastTimer.cancel();
    }

  ////////////////////////////////////////////////////////////////
  // windowClosing
  ////////////////////////////////////////////////////////////////

  public void windowClosing(BWindowEvent event)
    {
    if(this.bActionBasedTimerTaskOn)
      BDialog.message(null, "Calibration in progress.Stop calibration and close the window.");
    else
      {
      //close not allowed if any one of the timer tasks are on
      cancelTimerTask(bIdleTimerTask);
      cancelTimerTask(bRebootTimerTask);
      super.windowClosing(event);
      // Calls close() after the superclass handling, which cancels the idle and reboot tasks.
      close();
      }
    }

  ////////////////////////////////////////////////////////////////
  // readVavMiscZeroCalibFlag
  ////////////////////////////////////////////////////////////////

  private int readVavMiscZeroCalibFlag()
    {
    nZeroCalibFlag = (int) ((BInteger) bObjVav.get("nZeroCalibFlag")).getInt();
    return nZeroCalibFlag;
    }

  ////////////////////////////////////////////////////////////////
  // writeVavMiscZeroCalibFlag
  ////////////////////////////////////////////////////////////////

  private void writeVavMiscZeroCalibFlag(int value)
    {
    bObjVav.set("nZeroCalibFlag", BInteger.make(value));
    }

  ////////////////////////////////////////////////////////////////
  // abortZeroCalibration
  ////////////////////////////////////////////////////////////////

  private void abortZeroCalibration()
    {
    cancelTimerTask(bActionBasedTimerTask);
    updateTheStatusWindow("Zero Calibration Aborted");
    bActionBasedTimerTaskOn = false;
    enableDisableOptions(true);     //enable the radio buttons
    changeBtnText(bBStartStopBtn,"Start");
    enableDisableControls(MAX_MIN_DISABLE);
    }

  ////////////////////////////////////////////////////////////////
  // readNciFldPtCal
  ////////////////////////////////////////////////////////////////

  private void readNciFldPtCal(int column)
    {
    String strNeuronFieldActual = "";
    String strNeuronFieldApparent = "";
    // Column 0 is the Lo point, 1 Mid and 2 Hi. Any other column leaves the field names empty.
    switch(column)
      {
      case 0:
        strNeuronFieldActual = "siCalActualLoS3";
        strNeuronFieldApparent = "siCalApparentLoS3";
        break;
      case 1:
        strNeuronFieldActual = "siCalActualMidS3";
        strNeuronFieldApparent = "siCalApparentMidS3";
        break;
      case 2:
        strNeuronFieldActual = "siCalActualHiS3";
        strNeuronFieldApparent = "siCalApparentHiS3";
        break;
      default:
        break;
      }
    // Refreshes Fld3PtCal from the device before reading, so the values are not a stale station
    // copy.
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("Fld3PtCal"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("Fld3PtCal"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    nFldPtCal1 = (int)Float.parseFloat(bVavContainer.g_NVUtil.getValue(strNeuronFieldActual,0));
    nFldPtCal2 = (int)Float.parseFloat(bVavContainer.g_NVUtil.getValue(strNeuronFieldApparent,0));
    if(nUnitConversion == 1)
      {
      // Converted to the dialog unit only in mode 1. Other modes keep the native value.
      nFldPtCal1 = (int) (nFldPtCal1*FACT_FPM_MPS);
      nFldPtCal2 = (int) (nFldPtCal2*FACT_FPM_MPS);
      }
    }

  ////////////////////////////////////////////////////////////////
  // writeNciFldPtCal
  ////////////////////////////////////////////////////////////////

  private void writeNciFldPtCal(int column, int nActual, int nApparent)
    {
    String strNeuronFieldActual = "";
    String strNeuronFieldApparent = "";
    switch(column)
      {
      case 0:
        strNeuronFieldActual = "siCalActualLoS3";
        strNeuronFieldApparent = "siCalApparentLoS3";
        break;
      case 1:
        strNeuronFieldActual = "siCalActualMidS3";
        strNeuronFieldApparent = "siCalApparentMidS3";
        break;
      case 2:
        strNeuronFieldActual = "siCalActualHiS3";
        strNeuronFieldApparent = "siCalApparentHiS3";
        break;
      default:
        break;
      }
     bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("Fld3PtCal"),null);
     bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("Fld3PtCal"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    if(nUnitConversion == 1)
      {
      // Converts the caller's values back to native units before writing. This is the inverse of
      // the multiplication in readNciFldPtCal, and the round trip can lose a unit through
      // truncation.
      nActual = (int) (nActual/FACT_FPM_MPS);
      nApparent = (int) (nApparent/FACT_FPM_MPS);
      }
    bVavContainer.g_NVUtil.setInNative(strNeuronFieldActual,nActual,0,true);
    bVavContainer.g_NVUtil.setInNative(strNeuronFieldApparent,nApparent,0,true);
    System.out.println("WriteNciFld3PtCal - nActual = "+ nActual+ "nApparent = " + nApparent);
    }

  ////////////////////////////////////////////////////////////////
  // updateNciFldPtCalAndValidate
  ////////////////////////////////////////////////////////////////

  private void updateNciFldPtCalAndValidate()
    {
    // adding delay for safety
    try
      {
      // Runs on the timer thread, so these sleeps hold up further ticks of the shared Timer.
      Thread.sleep(2000);
      }
    catch(InterruptedException e){}

    //Read the data  again just to see if the blast from manual override has not modified values
    readNvoCtlDataG();
    // Clears the displayed flow before the field points are re-read.
    nValue2 = 0;
    updateValuesToControls();     //reset flow parameters
    cancelTimerTask(bActionBasedTimerTask); //stop action based timertask
    bActionBasedTimerTaskOn = false;
    int nSavedUnit = nUnitConversion; //the field point is nudged and restored in native units
    nUnitConversion = 0;
    readNciFldPtCal(1); //Read the field value and store it in temp
    nMinAct = nFldPtCal1;
    nMinAppr = nFldPtCal2;
    //now increace the measured flow by a small value say 1
      writeNciFldPtCal(1,nMinAct+1,nMinAppr);
    try
      {
      Thread.sleep(3000);
      }
    catch(InterruptedException e){}
    pFlowOffsetVal1 = readNciFlowVoltOffset();
    writeNciFldPtCal(1,nMinAct,nMinAppr);     //reinitialize it to original values
    nUnitConversion = nSavedUnit;
    try
      {
      Thread.sleep(3000);
      }
    catch(InterruptedException e){}
    pFlowOffsetVal2 = readNciFlowVoltOffset();
    //do the comparison
    enableDisableOptions(true);
    // Both offsets keep their fraction, so sub-volt changes count.
    // Zero calibration is accepted when nudging the mid actual point by 1 does not move the flow
    // voltage offset.
    if(java.lang.Math.abs(pFlowOffsetVal2-pFlowOffsetVal1) <= 0.003)
      {
      updateTheStatusWindow("Zero Calibration Complete.");
      writeVavMiscZeroCalibFlag(ZERO_CALIB_DONE);
      enableDisableControls(MIN_DISABLE);
      terminateCalibration();
      }
    else
      {
      updateTheStatusWindow("Unstable air flow.Please verify proper mechanical installation of VAV box and recalibrate.");
      changeManualOverride(SET_MODE_ONLY_ACTION, OFF_MODE,-1);//exit the manual override mode
      enableDisableControls(MAX_MIN_DISABLE);
      terminateCalibration();   //call terminate calibrate to restore nvo incoming changes
      }
    changeBtnText(bBStartStopBtn,"Start");
    }

  ////////////////////////////////////////////////////////////////
  // HandleZeroFlowSelection
  ////////////////////////////////////////////////////////////////

  private void HandleZeroFlowSelection()
    {
    readNvoCtlDataG();
    nValue3 = nValue2;
    updateValuesToControls();
   //read whether the mode is autmatic or not
    if(!readNvoDataMode())
      abortZeroCalibration();
    else
      {
      // Leaving ManualPos during zeroing, for example through an external override, aborts the
      // calibration and restores the previous state.
      if(nNvoDataMode != MANUALPOS)
        {
        abortZeroCalibration();
        terminateCalibration();
        }
      else
        {
        //Read damper position and stop the timer task when nvoCtlDataG.ubDamperPos = 0
        readNvoCtlDataG();        //get the complete record
        // Zeroing completes only when the damper reads 0 and the countdown has also run out. A
        // damper that is still open at timeout aborts.
        if(nDamperPos != 0)
          {
          if(nElapsedTime <= 0) //escape plan for long time operation
            {
            abortZeroCalibration();
            terminateCalibration();
            }
          else
            {
            nElapsedTime--;
            bIEdit5.setText(String.valueOf(nElapsedTime));
            updateValuesToControls();
            updateTheStatusWindow("Zeroing controller.Please wait...");
            }
          }
        else
          {
          if(nElapsedTime <= 0) //escape plan for long time operation
            updateNciFldPtCalAndValidate();
          else
            {
            nElapsedTime--;
            bIEdit5.setText(String.valueOf(nElapsedTime));
            updateTheStatusWindow("Zeroing controller.Please wait...");
            }
          }
        }
      }
    }

  ////////////////////////////////////////////////////////////////
  // getDuctArea
  ////////////////////////////////////////////////////////////////

  private float getDuctArea()
    {
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("DuctArea"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("DuctArea"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    fDuctArea = Float.parseFloat(bVavContainer.g_NVUtil.getValue("ductArea",0));
    // Duct area is converted from square metres to square feet for unit mode 2. For example 0.0929
    // gives 1.0.
    if(nUnitConversion == 2)
      fDuctArea = (float)((float)fDuctArea/(float)FACT_F2_M2);
    return fDuctArea;
    }

  ////////////////////////////////////////////////////////////////
  // HandleTimer
  ////////////////////////////////////////////////////////////////

  private void HandleTimer(int nWhichType) // 0=Max, 1=Min
    {
    float fCurrentFlow;
    float fTemp;
    int tolerance = 10;//Change in value of flow in cfm in ten seconds to reach stable flow

    // The tolerance is stated in cfm. In unit mode 2 it is scaled, for example 10*2.1186 = 21.
    if(nUnitConversion == 2)
      tolerance = (int)(tolerance*FACT_LPS_FT3PM);
    if(nButtonState == CALIBRATE)
      {
      //we weren't calibrating, we were waiting for the user
      readNvoCtlDataG();              // Get the information from NVO_CTL_DATA_G structure
      nElapsedTime--;
      bIEdit1.setText(String.valueOf(nValue1));
      bIEdit2.setText(String.valueOf(nValue2));
      bIEdit4.setText(String.valueOf(nDamperPos));
      bIEdit5.setText(String.valueOf(nElapsedTime));
      }
    else
      {
      //read the current flow
      readNvoCtlDataG();              // Get the information from NVO_CTL_DATA_G structure
      nValue3 = nValue2;
      updateValuesToControls();
      // Flow divided by duct area gives a velocity comparable to the nvoIO sensor averages.
      // fDuctArea must be non-zero, since the float division yields Infinity or NaN otherwise.
      fCurrentFlow = (float)((float)nValue2/(float)fDuctArea);
    // Check the unit, if LPS convert it to m3/s
      if(nUnitConversion == 1)
        fCurrentFlow = (float) (fCurrentFlow * 0.001);
      //hysteresis used for the stable flow check
      if(fCurrentFlow < fHysFlow)
        fTemp = fHysFlow;
      else
        fTemp = fCurrentFlow;
      getAverageFlowFromNvoIo(); //read the nvoIO to get the flowapproved by controller
      // Exponential average with weight 0.2 on the new sample. A running value of 100 and a new
      // reading of 200 give 100*0.8 + 200*0.2 = 120.
      fCorrFlowAverageTemp = (fCorrFlowAverageTemp * (1-0.2F) + fCorrFlowAverage * 0.2F);
      fUnCorrFlowAverageTemp = (fUnCorrFlowAverageTemp * (1 - 0.2F) + fUnCorrFlowAverage * 0.2F);

      // Stability needs more than 10 consecutive ticks within the hysteresis band and more than 10
      // ticks near the target flow. bCalComplete skips this once the user chose to continue
      // without stable flow.
      if(((nStableCount > 10) && (nCounter > 10)) || bCalComplete)
        {
        updateTheStatusWindow("Stable flow reached. Enter value for calibration.");
        bIEdit3.setEnabled(true);
        changeBtnText(bBStartStopBtn,"Stop");
        enableButton(bBCalibrateStatusBtn,true);
        nButtonState = CALIBRATE;         //to ensure that now user can only press stop
        //Disable all the start options
        enableDisableOptions(false);
        }
      else
        if(java.lang.Math.abs(nValue2 - nMinOrMaxFlow) < tolerance)
          nCounter ++;
        //check to see if stable flow reached
        if(java.lang.Math.abs(fCurrentFlow - fCorrFlowAverage) <= fTemp)
          nStableCount++;
        else
          nStableCount = 0;

        // Elapsed time counts down past zero into negatives. With nDamperSpeed 40 this fires once
        // nElapsedTime < -20, about 61 one-second ticks after the start.
        if((nDamperSpeed - nElapsedTime) > (1.5 * nDamperSpeed))
         {
         cancelTimerTask(bActionBasedTimerTask); // still not stable flow, can stop the timer
         cancelTimerTask(bIdleTimerTask);
         bActionBasedTimerTaskOn = false;
         bIdleTimerTaskOn = false;
         if(BDialog.confirm(null,"Stable air flow or flow setpoint cannot be obtained! Continue calibration?")
           == BDialog.YES) //calibration required
          {
           //set stable flow mode
           updateTheStatusWindow("Stable flow not reached. Enter value for calibration.");
           bIEdit3.setEnabled(true);
           changeBtnText(bBStartStopBtn,"Stop");
           enableButton(bBCalibrateStatusBtn,true);
           nButtonState = CALIBRATE;         //to ensure that now user can only press stop
           //Disable all the start options
           enableDisableOptions(false);
           bCalComplete = true;
           bActionBasedTimerTask = startTimerTask(1000);// Set the timer frequency to 1000 ms
           bIdleTimerTask = startIdleTimerTask(1500);
           bActionBasedTimerTaskOn = true;
           bIdleTimerTaskOn = true;
          }
         else
           {
           updateTheStatusWindow("Calibration Complete, Values unchanged.");
           changeManualOverride(SET_MODE_ONLY_ACTION, OFF_MODE,-1);//exit the manual override mode
           bIEdit3.setEnabled(false);
           changeBtnText(bBStartStopBtn,"Start");
           enableDisableOptions(true);
           if(nWhichType == MAX_SELECTED)
             enableDisableControls(MIN_DISABLE);
           else
            if(nWhichType == MIN_SELECTED)
              enableDisableControls(NO_DISABLE);
           nButtonState = NO_CALIBRATE;
           }
         }
        nElapsedTime--;
        bIEdit5.setText(String.valueOf(nElapsedTime));
        }
    }

  ////////////////////////////////////////////////////////////////
  // changeBtnText
  ////////////////////////////////////////////////////////////////

  private void changeBtnText(BButton newButton,String btnText)
    {
    newButton.setText(btnText);
    }

  ////////////////////////////////////////////////////////////////
  // enableButton
  ////////////////////////////////////////////////////////////////

  private void enableButton(BButton newButton, boolean bAction)
    {
    newButton.setEnabled(bAction);
    }

  ////////////////////////////////////////////////////////////////
  // stopCalibrationAndUpdateBtnStatus
  ////////////////////////////////////////////////////////////////

  private void stopCalibrationAndUpdateBtnStatus()
    {
    System.out.println("In stopCalibrationAndUpdateBtnStatus");
    changeBtnText(bBStartStopBtn,"Start");
    enableButton(bBCalibrateStatusBtn,false);
    switch(nFlowCalType)
      {
      case MAX_SELECTED:
        updateTheStatusWindow("Maximum calibration terminated, values unchanged.");
        enableDisableOptions(true);     //enable the radio button
        bIEdit3.setEnabled(false);
        enableDisableControls(MIN_DISABLE);
        break;
      case MIN_SELECTED:
        updateTheStatusWindow("Minimum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(NO_DISABLE);
        break;
      default:
        break;
      }
    //also the timertask is to be killed
    if(bActionBasedTimerTaskOn)
      {
      cancelTimerTask(bActionBasedTimerTask);
      bActionBasedTimerTaskOn = false;
      }
    nButtonState = NO_CALIBRATE;
    terminateCalibration();
    }

  ////////////////////////////////////////////////////////////////
  // doZeroCalibration
  ////////////////////////////////////////////////////////////////

  private void doZeroCalibration()
    {
    System.out.println("In doZeroCalibration");
    if(bActionBasedTimerTaskOn)
      {
      System.out.println("Calibration is on and the user pressed Stop");
      cancelTimerTask(bActionBasedTimerTask); //stop current action
      bActionBasedTimerTaskOn = false;
      changeBtnText(bBStartStopBtn,"Start");
      updateTheStatusWindow("Zero Calibration Aborted.");
      // Stopping a running zero calibration clears the flag, so max and min stay locked until zero
      // is redone.
      writeVavMiscZeroCalibFlag(NO_CALIB_DONE);
      enableDisableOptions(true);
      enableDisableControls(MAX_MIN_DISABLE);
      terminateCalibration(); //revert back to the previous point
      }
    else//start_stop button has start command
      {
      System.out.println("No action based timer is on now");
      changeBtnText(bBStartStopBtn,"Stop");
      enableDisableOptions(false);
      if(!NvoDataModeCheck())
        {
        updateTheStatusWindow("Invalid Mode.Aborting zero calibration.");
        changeBtnText(bBStartStopBtn,"Start");
        enableDisableOptions(true);     //enable the radio button
        enableDisableControls(MAX_MIN_DISABLE);
        }
      else
        //change the state to manual position and manual override state
        {
        System.out.println("In doZeroCalibration trying to change the manual override");
        changeManualOverride(SET_MODE_ONLY_ACTION,CLOSE_MODE,-1);
        //sleep for two seconds
        try
          {
          System.out.println("In doZeroCalibration sleep for 2 secs");
          Thread.sleep(2000);
          }
        catch(InterruptedException e){}
        //check for mode once again
       if(readNvoDataMode())
         {
         System.out.println("In doZeroCalibration successfully read nvoData and the mode is " +getModeString());
         // Calibration proceeds only if the close override actually put the controller into
         // ManualPos within the 2 s wait.
         if(nNvoDataMode != MANUALPOS)
            {
            updateTheStatusWindow("Controller is "+getModeString()+"mode.Unable to put the controller in Manual position mode.Calibration terminated");
            changeBtnText(bBStartStopBtn,"Start");
            enableButton(bBStartStopBtn,true);
            enableDisableOptions(true);
            enableDisableControls(MAX_MIN_DISABLE);
            terminateCalibration();     //revert back to the prev state
            }
          else
            {
            nDamperSpeed = getDamperSpeed();
            //speed will be in sec for 100 percent damper pos
            nDamperSpeed = (int) (nDamperSpeed*nDamperPos*1.25)/100;//in seconds
            System.out.println("In doZeroCalibration - DamperSpeed is " + nDamperSpeed +" Damper Pos is "+nDamperPos);
            bActionBasedTimerTask = startTimerTask(1000);// Set the timer frequency to 1000 ms
            // Eight extra ticks are allowed beyond the travel time. HandleZeroFlowSelection counts
            // this down once per second and aborts at zero if the damper has not closed.
            nElapsedTime = nDamperSpeed + 8; //wait for escape plan(abort)
            bIEdit5.setText(String.valueOf(nElapsedTime));
            nCounter = 0;
            bActionBasedTimerTaskOn = true;
            }
          }
        }
      }
    }

  ////////////////////////////////////////////////////////////////
  // handleSetptSelection
  ////////////////////////////////////////////////////////////////

  private void handleSetptSelection()
    {
  //write the max and min values to the CONTROLLER
    nValue1 = Integer.parseInt(bIEdit1.getText());
    // Integer.parseInt throws on empty or non-numeric text in the setpoint fields.
    nValue2 = Integer.parseInt(bIEdit2.getText());
    //Lease the maxFlow configuration parameter and write the incoming value to Controller
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("MaxFlow"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1,1000);
    // Written with nUnitConversion, so the entered values are taken in the dialog's display unit.
    bVavContainer.g_NVUtil.setInNative("maxFlow",nValue1,nUnitConversion,true);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("MinFlow"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1,1000);
    bVavContainer.g_NVUtil.setInNative("minFlow",nValue2,nUnitConversion,true);
    System.out.println("nValue1 = " + nValue1 + "nValue2 = "+nValue2);
    updateTheStatusWindow("Setpoint configured successfully");
    }

  ////////////////////////////////////////////////////////////////
  // initiateCalibration
  ////////////////////////////////////////////////////////////////

  private void initiateCalibration(int CALIBRATION_TYPE)
    {
    int nMax_Flow = 3500;
    int nMin_Flow = 1000;
    if(nUnitConversion == 1)
      {
      // 3500 and 1000 become 17 and 5 after scaling by 0.00508 and truncating.
      nMax_Flow = (int) (nMax_Flow * FACT_FPM_MPS);
      nMin_Flow = (int) (nMin_Flow * FACT_FPM_MPS);
      }

    if(bActionBasedTimerTaskOn)
      //we are stopping the calibrate process and start new process
      {
      // In the CALIBRATE state the user has entered a measured flow, so the calibration is
      // applied. Otherwise the pending calibration is abandoned and the override is restored.
      if(nButtonState == CALIBRATE)//the button has the data in text area, implies manual override mode
        calibrateForFlowType(CALIBRATION_TYPE);
      else
        {
        if(CALIBRATION_TYPE == MAX_SELECTED)
          {
          System.out.println("In initiateCalibration - Max Flow Type");
          updateTheStatusWindow("Maximum calibration terminated, values unchanged.");
          bIEdit3.setEnabled(false);
          enableDisableControls(MIN_DISABLE);
          }
        else
          if(CALIBRATION_TYPE == MIN_SELECTED)
            {
            updateTheStatusWindow("Minimum calibration terminated, values unchanged.");
            bIEdit3.setEnabled(false);
            enableDisableControls(NO_DISABLE);
            }
        terminateCalibration(); //this will make the window active again,but protect the original initial values
        }
      // The task is cancelled on both paths, including after a successful calibration.
      cancelTimerTask(bActionBasedTimerTask); //just kill the timer task
      changeBtnText(bBStartStopBtn,"Start");
      enableButton(bBCalibrateStatusBtn,false);
      bActionBasedTimerTaskOn = false;    //set the flag to not active
      }
    else
      startTimerToSeekStableFlow(CALIBRATION_TYPE);
    }

  ////////////////////////////////////////////////////////////////
  // calibrateForMaxFlowType
  ////////////////////////////////////////////////////////////////

  private void calibrateForMaxFlowType()
    {
    int nMax_Flow = 3500;
    int nMin_Flow = 1000;
    if(nUnitConversion == 1)
      {
      nMax_Flow = (int) (nMax_Flow * FACT_FPM_MPS);
      nMin_Flow = (int) (nMin_Flow * FACT_FPM_MPS);
      }

    nValue3 = Integer.parseInt(bIEdit3.getText());
    //Check, if value entered in bIEdit3 > nMaximumOperatingFlow
    float fCurrentFlow = (float)((float)nValue3/(float)fDuctArea);
    System.out.println("In CalibrateForMaxFlowType - nMax_Flow = " + nMax_Flow + " nActAppDef = " + nMin_Flow+" nValue3 = " + nValue3);
    System.out.println("In CalibrateForMaxFlowType = Duct Area = " + fDuctArea + "fCurrentFlow = " + fCurrentFlow);
    if(nUnitConversion == 1)
      fCurrentFlow = (float) (fCurrentFlow * 0.001);
    System.out.println("calibrateForMaxFlowType - FCurrentFlow = " + fCurrentFlow);
    if((fCurrentFlow > nMax_Flow) || (fUnCorrFlowAverage >nMax_Flow))
      {
      if(BDialog.confirm(null,"Maximum Calibration has failed, Calibration velocities exceed high limits. Try Again? See status window for details") == BDialog.YES)
        {
        if(fCurrentFlow > nMax_Flow)
          updateTheStatusWindow("Entered flow is exceeding Maximum flow. Please enter low value for Flow.");
        if(fUnCorrFlowAverage >nMax_Flow)
          updateTheStatusWindow("Uncorrected Flow Average in the Controller is more than the maximum flow. Please try calibration after sometime.");
        }
      else
        {
        System.out.println("In calibrateForMaxFlowType, Maximum calibration terminated, values unchanged");

        updateTheStatusWindow("Maximum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(MIN_DISABLE);
        }
      terminateCalibration();
      }
    else //if entered value is less than the maximum flow
      {
      nMaxAct = (int) fCurrentFlow;
      nMaxAppr = (int) fUnCorrFlowAverage;
      // If the new maximum is not above the stored minimum, the minimum is reset to half the new
      // maximum so that the three points stay ordered.
      if(nMaxAct <= nMinAct || nMaxAppr <= nMinAppr)
       {
       // The cast applies before the division, so this is integer halving. For example 901 gives
       // 450.
       nMinAct = (int) fCurrentFlow/2;
       nMinAppr = (int) fUnCorrFlowAverage/2;
       BDialog.message(null,"Minimum air flow calibration was adjusted in reponse to Maximum Air Flow calibration now.");
      }

      System.out.println("In calibrateForMaxFlowType - nMaxAct =" + nMaxAct + " nMaxAppr = " + nMaxAppr+" nMinAct = "+nMinAct+" nMinAppr = "+nMinAppr);
      if(!Check3PointCalibrationValues(nMaxAct, nMaxAppr,nMinAct, nMinAppr))
        {
        BDialog.message(null, "Unable to update the actual and apparent flow values into EEPROM.");
        updateTheStatusWindow("Unable to perform the field correction. Please check the measured flow. Calibration terminated.");
        System.out.println("In calibrateForMaxFlowType - Maximum calibration terminated, values unchanged");
        updateTheStatusWindow("Maximum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(MIN_DISABLE);
        terminateCalibration();
        }
      else
        {
        // The max point is written before the mid point, and only after
        // Check3PointCalibrationValues has passed.
        writeNciFldPtCal(2,nMaxAct, nMaxAppr);//apply maximum calibration
        writeNciFldPtCal(1,nMinAct, nMinAppr);//apply minimum calibration
        terminateCalibration();
        updateTheStatusWindow("Maximum calibration completed.");
        writeVavMiscZeroCalibFlag(MAX_CALIB_DONE);
        enableDisableControls(NO_DISABLE);
        }
      }
    }

  ////////////////////////////////////////////////////////////////
  // calibrateForMinFlowType
  ////////////////////////////////////////////////////////////////

  private void calibrateForMinFlowType()
    {
    int nMax_Flow = 3500;
    int nMin_Flow = 1000;
    if(nUnitConversion == 1)
      {
      nMax_Flow = (int) (nMax_Flow * FACT_FPM_MPS);
      nMin_Flow = (int) (nMin_Flow * FACT_FPM_MPS);
      }

    //Check, if value entered in bIEdit3 > nMaximumOperatingFlow
    nValue3 = Integer.parseInt(bIEdit3.getText());
    float fCurrentFlow = (float)((float)nValue3/(float)fDuctArea);
    if(nUnitConversion == 1)
      fCurrentFlow = (float)(fCurrentFlow*0.001);
    nMinAct = (int) fCurrentFlow;
    nMinAppr = (int) fUnCorrFlowAverage;

    // The new minimum must lie strictly between the stored zero and max points on both the actual
    // and the apparent axis.
    if((nMinAct <= nZeroAct) || (nMinAppr <= nZeroAppr) || (nMinAct >= nMaxAct) || (nMinAppr >= nMaxAppr))
      {
      if(BDialog.confirm(null,"Minimum Calibration has failed, balance values exceed limits. Try Again? See status window for details") == BDialog.YES)
        {
        if(fCurrentFlow >= nMaxAct)
          updateTheStatusWindow("Entered flow is exceeding Maximum flow. Please enter low value for Flow.");
        if(fUnCorrFlowAverage >=  nMaxAppr)
          updateTheStatusWindow("Uncorrected Flow Average in the Controller is more than the maximum flow. Please try calibration after sometime.");
        if(fCurrentFlow <= nZeroAct)
          updateTheStatusWindow("Entered flow is less than minimum flow. Please enter a higher value for Flow.");
        if(fUnCorrFlowAverage >=  nMax_Flow)
          updateTheStatusWindow("Uncorrected Flow Average in the Controller is more than the maximum flow. Please try calibration after sometime.");
        if(fUnCorrFlowAverage <=  nZeroAppr)
          updateTheStatusWindow("Uncorrected Flow Average in the Controller is less than the minimum flow. Please try calibration after sometime.");
        }
      else
        {
        updateTheStatusWindow("Minimum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(NO_DISABLE);
        }
      terminateCalibration();
      }
    else
      {
      if((fUnCorrFlowAverage > nMin_Flow) || (fCurrentFlow > nMin_Flow))//offset the unCorrFlowAverage value by toValue
          {
          if(fUnCorrFlowAverage > fCurrentFlow)//offset the appr limit
            {
            // Pins the larger of the two readings to the minimum limit and shifts the other by the
            // same amount, keeping their difference. With an uncorrected reading of 1200 and a
            // current reading of 1100, the actual becomes 1000-1200+1100 = 900 and the apparent
            // becomes 1000.
            nMinAct = (int) ((nMin_Flow - fUnCorrFlowAverage + fCurrentFlow));
            nMinAppr = nMin_Flow;
            }
          else
            {
            nMinAct = nMin_Flow;
            nMinAppr = (int) ((nMin_Flow - fCurrentFlow + fUnCorrFlowAverage));
            }
          }
      else// if both the values are less min_limit
        {
        nMinAct = (int) fCurrentFlow;
        nMinAppr = (int) fUnCorrFlowAverage;
        }

      if(!Check3PointCalibrationValues(nMaxAct, nMaxAppr,nMinAct, nMinAppr))
        {
        BDialog.message(null, "Unable to update the actual and apparent flow values into EEPROM.", BDialog.ERROR_ICON);
        updateTheStatusWindow("Unable to perform the field correction. Please check the measured flow. Calibration terminated.");
        updateTheStatusWindow("Minimum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(NO_DISABLE);
        terminateCalibration();
        }
      else //valid values for calibration
        {
        writeNciFldPtCal(1,nMinAct, nMinAppr);//apply minimum calibration
        terminateCalibration(); //this will make the window active again,but protect the original initial values
        updateTheStatusWindow("Minimum calibration completed.");
        enableDisableControls(NO_DISABLE);
        }
      }
    }
  ////////////////////////////////////////////////////////////////
  // calibrateForFlowType
  ////////////////////////////////////////////////////////////////

  private void calibrateForFlowType(int nCalibrationType)
    {
    // The stored points are loaded before validation. Max needs mid and hi, and min needs lo and
    // hi.
    if(nCalibrationType == MAX_SELECTED)
      {
      //read the mid field point for the minimum
      readNciFldPtCal(1);
      nMinAct = nFldPtCal1;
      nMinAppr = nFldPtCal2;
      //read the field parameter for maxfield
      readNciFldPtCal(2);
      nMaxAct = nFldPtCal1;
      nMaxAppr = nFldPtCal2;
      }

    if(MIN_SELECTED == nCalibrationType)
      {
      readNciFldPtCal(0);
      nZeroAct = nFldPtCal1;
      nZeroAppr = nFldPtCal2;
      //read the field parameter for maxfield
      readNciFldPtCal(2);
      nMaxAct = nFldPtCal1;
      nMaxAppr = nFldPtCal2;
      }

    getAverageFlowFromNvoIo(); //read the nvoIO to get the flowapproved by controller
    // Dispatches on nFlowCalType, not on the argument. The two are equal when this is called from
    // the Calibrate button.
    switch(nFlowCalType)
      {
      case MAX_SELECTED:
        calibrateForMaxFlowType();
        break;
      case MIN_SELECTED:
        calibrateForMinFlowType();
        break;
      case ZERO_SELECTED:
        break;
      default:
        break;
      }  //End of min/max calibration selector
    // Returns to NO_CALIBRATE even when validation failed and the user chose to try again.
    nButtonState  = NO_CALIBRATE;  //now user has again an option to apply max/min calibration
    bIEdit3.setEnabled(false);  //make this property to false if next iteration of max-min calibration
    }
  ////////////////////////////////////////////////////////////////
  // getAverageFlowFromNvoIo
  ////////////////////////////////////////////////////////////////

  private boolean getAverageFlowFromNvoIo()
    {
    ((BLonComponent) bObjVav.get("nvoIO")).lease(1);
    bVavContainer.g_NVUtil.setNV((BLonComponent) bObjVav.get("nvoIO"));
    fCorrFlowAverage = Float.parseFloat(bVavContainer.g_NVUtil.getValue("siFlowSensorS3",0));
    fUnCorrFlowAverage = Float.parseFloat(bVavContainer.g_NVUtil.getValue("siFlowUncorrectedS3",0));
    if(nUnitConversion == 1)
      {
      fCorrFlowAverage = (float)(fCorrFlowAverage * FACT_FPM_MPS);
      fUnCorrFlowAverage = (float) (fUnCorrFlowAverage * FACT_FPM_MPS);
      }
    return true;
    }

  ////////////////////////////////////////////////////////////////
  // getDamperSpeed
  ////////////////////////////////////////////////////////////////

  private int getDamperSpeed()
    {
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("Config"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("Config"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    nDamperSpeed = (int) Float.parseFloat(bVavContainer.g_NVUtil.getValue("uiDamperMtrTimeS0",0));
    System.out.println("In getDamperSpeed - "+ nDamperSpeed);
    return nDamperSpeed;
    }

  ////////////////////////////////////////////////////////////////
  // startTimerToSeekStableFlow
  ////////////////////////////////////////////////////////////////

  private void startTimerToSeekStableFlow(int CALIBRATION_TYPE)
    {
  //before calibration a check has to be made for the NvoData mode
    if(!NvoDataModeCheck())
      {
      if(CALIBRATION_TYPE == MAX_SELECTED)
        {
        updateTheStatusWindow("Maximum calibration terminated, values unchanged.");
        bIEdit3.setEnabled(false);
        enableDisableControls(MIN_DISABLE);
        }
      else
        if(CALIBRATION_TYPE == MIN_SELECTED)
          {
          updateTheStatusWindow("Minimum calibration terminated, values unchanged.");
          bIEdit3.setEnabled(false);
          enableDisableControls(NO_DISABLE);
          }
      }
    else
      {
      //update the value on GUI to show calibrate
      enableDisableOptions(false);            //disable the radio buttons
      changeBtnText(bBStartStopBtn,"Stop");
      updateTheStatusWindow("Seeking stable flow, please wait.");
      //To get stable flow enter some flow in the value window and change into ModeOverride
      readNvoCtlDataG();
      nValue3 = nValue2;
      updateValuesToControls();

      if(CALIBRATION_TYPE  == MAX_SELECTED)
        {
        readMaxAndMinFlowFromCtrl();
        nMinOrMaxFlow = nMaxFlow;
        int bMin1 = nMinFlow;
        }
      if(CALIBRATION_TYPE  == MIN_SELECTED)
        {
        readMaxAndMinFlowFromCtrl();
        int bMax1 = nMaxFlow;
        nMinOrMaxFlow = nMinFlow;
        }
      // Puts the controller into flow override at the target flow before timing starts.
      // changeManualOverride blocks for 4 s.
      changeManualOverride(SET_MODE_AND_FLOW_ACTION,FLOW_VALUE_MODE,nMinOrMaxFlow);//write the flow value and
      //start the timer thread,mode analysis to be done too
      nDamperSpeed = getDamperSpeed();  //gets the damper moving time in seconds
      System.out.println("nValue2, nDamperSpeed"+nValue2+nDamperSpeed);
      // Above the target the damper must close, so the remaining travel is the current position.
      // Otherwise it is the distance to fully open (100 - position).
      if(nValue2 > nMinOrMaxFlow)
        {
        //damper has to go completely closed, find out for current position
        nDamperSpeed = (int) (nDamperSpeed*nDamperPos*1.25)/100;//in seconds
        }
      else
        {
        //damper has to go completely open, find out for current position
        nDamperSpeed = (int) (nDamperSpeed*(100-nDamperPos)*1.25)/100;//in seconds
        }
    //take the minimum time as 25 sec
      if(nDamperSpeed < 25)
        nDamperSpeed = 25;

      getAverageFlowFromNvoIo(); //read the nvoIO
      //initial values of avg flow
      fCorrFlowAverageTemp = fCorrFlowAverage;
      fUnCorrFlowAverageTemp = fUnCorrFlowAverage;
      fHysFlow = CalcStableFlowfromDamper();
      System.out.println("In   startTimerToSeekStableFlow CalcStableFlowFromDamper returned HysFlow" + fHysFlow);
      //Start the timer
      bActionBasedTimerTask = startTimerTask(1000);// Set the timer frequency to 1000 ms
      nElapsedTime = nDamperSpeed;
      nCounter = 0;
      bActionBasedTimerTaskOn = true;
      bCalComplete = false;
      nStableCount = 0;
      bIEdit5.setText(String.valueOf(nElapsedTime));
      }
    }

  ////////////////////////////////////////////////////////////////
  // readMaxAndMinFlowFromCtrl
  ////////////////////////////////////////////////////////////////

  private void readMaxAndMinFlowFromCtrl()
    {

    if(this.bObjVav == null)
      System.out.println("Device is null in ReadMinAndMaxFlow");
    System.out.println(this.bObjVav.toString());
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("MaxFlow"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent) bObjVav.get("MaxFlow"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    nMaxFlow = (int)Float.parseFloat(bVavContainer.g_NVUtil.getValue("maxFlow",nUnitConversion));
    System.out.println("in readMaxAndMinFlowFromCtrl maxFlow is " + nMaxFlow);
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("MinFlow"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent) bObjVav.get("MinFlow"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    nMinFlow = (int)Float.parseFloat(bVavContainer.g_NVUtil.getValue("minFlow",nUnitConversion));
    }

  ////////////////////////////////////////////////////////////////
  // CalcStableFlowfromDamper
  ////////////////////////////////////////////////////////////////

  private float CalcStableFlowfromDamper()
    {
    float pStFlow = 0.0F;

    int i;
    //read the damperdrive from the controller,read complete aux2setpt
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("Aux2SetPt"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("Aux2SetPt"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    //fill the nDamperDrive[] with the ten damper drive values
    for(i=0;i<10;i++)
      nDamperDrive[i] = (int)Float.parseFloat(bVavContainer.g_NVUtil.getValue("ubDamperDriveS"+i,0));
    //add 10 for each leading damper drive entry below 1
    for(i=0;i<10;i++)
      {
      if(nDamperDrive[i] < 1)
        pStFlow += 10.0;
      else
        break;
      }
    if(nUnitConversion == 2)
      pStFlow = (pStFlow/(float)FACT_FPM_MPS);
    return pStFlow;
    }

  ////////////////////////////////////////////////////////////////
  // Check3PointCalibrationValues
  ////////////////////////////////////////////////////////////////

  private boolean Check3PointCalibrationValues(int nMax_act,int nMax_Appr, int nMin_act, int nMin_Appr)
    {
    // Requires 0 < min < max on both axes. Zero or negative minimums are rejected.
    if((0 < nMin_act && nMin_act < nMax_act) &&
       (0 < nMin_Appr && nMin_Appr < nMax_Appr))
      {
      return true;
      }
    return false;
    }

  ////////////////////////////////////////////////////////////////
  // readNciFlowVoltOffset
  ////////////////////////////////////////////////////////////////

  private float readNciFlowVoltOffset()
    {
    bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("FlowVoltOffsetS12"),null);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("FlowVoltOffsetS12"));
    //lease the component
    bVavContainer.g_NVUtil.networkConfig.lease(1);
    float pFlowOffsetVal = Float.parseFloat(bVavContainer.g_NVUtil.getValue("offsetVolts",0));
    return pFlowOffsetVal;
    }

  ////////////////////////////////////////////////////////////////
  // terminateCalibration
  ////////////////////////////////////////////////////////////////

  private void terminateCalibration()
    {
    writeNviManOverride();
    }

  ////////////////////////////////////////////////////////////////
  // ReadNviManOverride
  ////////////////////////////////////////////////////////////////

  private boolean ReadNviManOverride()
    {
    ((BLonComponent)bObjVav.get("nviManOverride")).lease();
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("nviManOverride"));
    nManOverrideState = (bVavContainer.g_NVUtil.getEnum("state")).getOrdinal();
    return true;
    }

  ////////////////////////////////////////////////////////////////
  // writeNviManOverride
  ////////////////////////////////////////////////////////////////

  private void writeNviManOverride()
    {
    //lease the component
    ((BLonComponent)bObjVav.get("nviManOverride")).lease();
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("nviManOverride"));
    // nNvoDataMode1 holds the mode recorded before calibration started. When that mode was
    // ManualPos the user may keep the previous override state, which was saved by
    // ReadNviManOverride, instead of switching to auto.
    if(nNvoDataMode1 == MANUALPOS)
      {
      if(!(BDialog.confirm(null,"Controller was  in manual position mode.Do you want to put it in Auto mode?") == BDialog.YES))
        {
        bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("nviManOverride"));
        BEnumRange range;
        range = (bVavContainer.g_NVUtil.networkConfig.getLonEnum("state",null)).getRange();
        BEnum status;
        status = range.get(nManOverrideState);
        ((BLonComponent)bObjVav.get("nviManOverride")).set("state",BLonEnum.make(status));
        try
          {
          Thread.sleep(4000);
          }
        catch(InterruptedException e){}
        }
      else
        changeManualOverride(SET_MODE_ONLY_ACTION, OFF_MODE,-1);
      }
    else
      changeManualOverride(SET_MODE_ONLY_ACTION, OFF_MODE,-1);
    }

  ////////////////////////////////////////////////////////////////
  // changeManualOverride
  ////////////////////////////////////////////////////////////////

  private void changeManualOverride(int nAction, int nState,int nFlowActMax)
    {
    //lease the nviManOverride componenet
    ((BLonComponent)bObjVav.get("nviManOverride")).lease(1);
    bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("nviManOverride"));
    System.out.println("In changeManualOverride - nMode is "+ nState + ' '+ nAction);
    switch(nAction)
      {
      case SET_MODE_ONLY_ACTION:
      case SET_MODE_AND_FLOW_ACTION:
        BEnumRange range;
        BEnum status;
        range = (bVavContainer.g_NVUtil.networkConfig.getLonEnum("state",null)).getRange();
        // nState is used as the ordinal into the state enum range of nviManOverride. For example
        // CLOSE_MODE is 5 and OFF_MODE is 0.
        status = range.get(nState);
        ((BLonComponent)bObjVav.get("nviManOverride")).set("state",BLonEnum.make(status));
        break;
      default:
        break;
      }

    //actions 1 and 2 also write the flow value
    if(nAction == 1 || nAction == 2)
      {
      if(nUnitConversion == 2)
        nFlowActMax = (int) (nFlowActMax/FACT_LPS_FT3PM);
      bVavContainer.g_NVUtil.setInNative("flow",nFlowActMax,0,true);
      }

    try
      {
      // Gives the controller time to act on the override before the caller reads the mode back.
      Thread.sleep(4000);
      }
    catch(InterruptedException e){}
    }

  private boolean NvoDataModeCheck()
    {
    if(readNvoDataMode())
      {
      //for following mode(s) display yes/no option
      nNvoDataMode1 = nNvoDataMode;
      // An out-of-synch controller starts a reboot poll every 15 s and disables every option. The
      // check then fails.
      if((nNvoDataMode == FLOATINGOUTOFSYNCH))
        {
        bRebootTimerTask = startRebootTimerTask(15000); //make a call every 15 seconds
        bRebootTimerTaskOn = true;
        enableDisableOptions(false); //enableDisable the Radio buttons
        enableDisableControls(ALL_DISABLE);
        return false;
        }

      // Modes in which calibration is refused outright.
      if(((PRESSURIZE == nNvoDataMode) || (DEPRESSURIZE == nNvoDataMode) || (FACTORYTEST == nNvoDataMode) || (IOTEST == nNvoDataMode) || (DISABLED == nNvoDataMode) || (MANUAL == nNvoDataMode) || (STARTUPWAIT == nNvoDataMode )))
        {
        String temp = getModeString();
        updateTheStatusWindow("Controller is "+ temp + "mode.Calibration terminated.");
        changeBtnText(bBStartStopBtn,"Start");
        enableDisableOptions(true);     //enableDisable the Radio buttons
        enableDisableControls(MAX_MIN_DISABLE);
        return false;
        }
      else
        if((MANUALFLOW == nNvoDataMode) || (MANUALPOS == nNvoDataMode))
          {
          String temp = getModeString();
          if(BDialog.confirm(null,"Controller is "+temp+"mode.Do you want to override?") == BDialog.YES)
            {
            nNvoDataMode1 = nNvoDataMode;
            if(ReadNviManOverride())//want to read to restore the previous state after user opts for YES
              return true;
            else
              return false;
            }
          else
            {
            // Declining also clears the stored zero calibration flag, whatever calibration type
            // was requested.
            updateTheStatusWindow("Zero calibration terminated");
            writeVavMiscZeroCalibFlag(NO_CALIB_DONE);
            return false;
            }
          }
          else
            return true;//calibration can proceed
      }
    else
      return false;
    }

  String getModeString()
    {
    String temp = null;
    switch(nNvoDataMode)
      {
      case REHEAT:
        temp = "in Reheat";
        break;
      case MANUALPOS:
        temp = "in ManualPos";
        break;
      case MANUALFLOW:
        temp = "in ManualFlow";
        break;
      case FREEZEPROTECT:
        temp = "in FreezeProtect";
        break;
      case TRACKFLOW:
        temp = "in TrackFlow";
        break;
      case MODE_HEAT:
        temp = "in Heat";
        break;
      case MODE_COOL:
        temp = "in Cool";
        break;
      case MORNWARM:
        temp = "in MornWarm";
        break;
      case NIGHTPURGE:
        temp = "in NightPurge";
        break;
      case MANUAL:
        temp ="in Manual";
        break;
      default:
        temp = "not in Manual_Pos";
        break;
      }
      return temp;
    }

  ////////////////////////////////////////////////////////////////
  // addToCommandGroup
  ////////////////////////////////////////////////////////////////
/*
 All 5 radio button commands are added to a toggle command group.
 The grouping ensures that only one of the members is switched on.
*/
  private void addToCommandGroup()
    {
    // The group makes the five toggle commands mutually exclusive, so selecting one deselects the
    // others.
    ToggleCommandGroup bRadioCmds = new ToggleCommandGroup();
    //now add the various toggle commands to the grouping
    bRadioCmds.add(bSetpoint);
    bRadioCmds.add(bMax);
    bRadioCmds.add(bMin);
    bRadioCmds.add(bZero);
    bRadioCmds.add(bReset);
    bRadioSetpt.requestFocus();
    }

    ////////////////////////////////////////////////////////////////
    // createMiddlePane
    ////////////////////////////////////////////////////////////////

    private BPane createMiddlePane()
        {
        //first create radio buttons
        bRadioMax = new BRadioButton("Maximum");
        bRadioMin = new BRadioButton("Minimum");
        bRadioZero = new BRadioButton("Zero");
        bRadioSetpt = new BRadioButton("Setpoint");
        bRadioReset = new BRadioButton("Reset");
        //Init the commands
        bMax = new BMaxTypeCommand(this, "Maximum");
        bMin = new BMinTypeCommand(this, "Minimum");
        bZero = new BZeroTypeCommand(this, "Zero");
        bSetpoint = new BSetptTypeCommand(this, "Setpoint");
        bReset = new BResetTypeCommand(this,"Reset");
        //initialize the commands of the radio buttons when the button is pressed,trigger
        //proper command too but do not change the visual appearence
        bRadioMax.setCommand(bMax,false,false);
        bRadioMin.setCommand(bMin,false,false);
        bRadioZero.setCommand(bZero,false,false);
        bRadioSetpt.setCommand(bSetpoint,false,false);
        bRadioReset.setCommand(bReset,false,false);

        //Taking five rows with one column
        BGridPaneEx bListGroup = new BGridPaneEx(5,1,120,20);
        bListGroup.setRowGap(10);
        bListGroup.setColumnAlign(BHalign.left);
        bListGroup.setRowAlign(BValign.top);
        bListGroup.setHalign(BHalign.left);
        bListGroup.setValign(BValign.top);
        bListGroup.setColumnGap(10);
        bListGroup.setWidget(bRadioMax, 0,0);
        bListGroup.setWidget(bRadioMin, 1,0);
        bListGroup.setWidget(bRadioZero, 2,0);
        bListGroup.setWidget(bRadioSetpt, 3,0);
        bListGroup.setWidget(bRadioReset, 4,0);

        //initialize 5 rows in the first column
        bLStatic1 = new BLabel("Flow setpoint");
        bITmpStatic[0] = bLStatic1;
        bLStatic2 = new BLabel("Displayed Flow");
        bITmpStatic[1] = bLStatic2;
        bLStatic3 = new BLabel("Measured Flow");
        bITmpStatic[2] = bLStatic3;
        bLStatic4 = new BLabel("Damper Position");
        bITmpStatic[3] = bLStatic4;
        bLStatic5 = new BLabel("Time Remaining");
        bITmpStatic[4] = bLStatic5;
        //Initializing 5 Text fields in  second column
        bIEdit1 = new BIntegerTextField();
        bITmpEdit[0] = bIEdit1;
        bIEdit2 = new BIntegerTextField();
        bITmpEdit[1] = bIEdit2;
        bIEdit3 = new BIntegerTextField();
        bITmpEdit[2] = bIEdit3;
        bIEdit4 = new BIntegerTextField();
        bITmpEdit[3] = bIEdit4;
        bIEdit5 = new BIntegerTextField();
        bITmpEdit[4] = bIEdit5;
        //Initializing 5 units for each of the modes

        bLUnit1 = new BLabel("l/s",BHalign.left);
        bITmpUnit[0] = bLUnit1;
        bLUnit2 = new BLabel("l/s",BHalign.left);
        bITmpUnit[1] = bLUnit2;
        bLUnit3 = new BLabel("l/s",BHalign.left);
        bITmpUnit[2] = bLUnit3;
        bLUnit4 = new BLabel("%",BHalign.left);
        bITmpUnit[3] = bLUnit4;
        bLUnit5 = new BLabel("s",BHalign.left);
        bITmpUnit[4] = bLUnit5;

        BGridPaneEx bMidBorderGroup = new BGridPaneEx(5,3);
        bMidBorderGroup.setColumnAlign(BHalign.left);
        bMidBorderGroup.setRowAlign(BValign.top);
        bMidBorderGroup.setHalign(BHalign.left);
        bMidBorderGroup.setValign(BValign.top);
        bMidBorderGroup.setColumnGap(10);
        bMidBorderGroup.setRowGap(10);

        bMidBorderGroup.setWidget(bLStatic1, 0, 0);
        bMidBorderGroup.setWidget(bLStatic2, 1, 0);
        bMidBorderGroup.setWidget(bLStatic3, 2, 0);
        bMidBorderGroup.setWidget(bLStatic4, 3, 0);
        bMidBorderGroup.setWidget(bLStatic5, 4, 0);
        bMidBorderGroup.setWidget(bIEdit1,   0, 1);
        bMidBorderGroup.setWidget(bIEdit2,   1, 1);
        bMidBorderGroup.setWidget(bIEdit3,   2, 1);
        bMidBorderGroup.setWidget(bIEdit4,   3, 1);
        bMidBorderGroup.setWidget(bIEdit5,   4, 1);
        bMidBorderGroup.setWidget(bLUnit1,   0, 2);
        bMidBorderGroup.setWidget(bLUnit2,   1, 2);
        bMidBorderGroup.setWidget(bLUnit3,   2, 2);
        bMidBorderGroup.setWidget(bLUnit4,   3, 2);
        bMidBorderGroup.setWidget(bLUnit5,   4, 2);

        //first create the actual buttons
        bBCalibrateStatusBtn = new BButton("Calibrate");//"Calibrate/Status" Button
        bBStartStopBtn = new BButton("Start");          //Start/Stop Button
        bBHelpBtn = new BButton(new BHelpCommand(this.getShell()), true,false);           //Help Button
        bStatusText = new BTextEditorPane(20,50);

        //now create the border Pane which contains the radiobutton Pane
        BBorderPane bBorderRadioBtnsPane = new BBorderPane(bListGroup);
        bBorderRadioBtnsPane.setBorder(BBorder.make(1));
        BLabel bActionLabel = new BLabel("Action");
        bBorderRadioBtnsPane.setLabel(bActionLabel);
        bBorderRadioBtnsPane.setContent(bListGroup);

        //now create the border Pane which contains the bIEdit pane
        BBorderPane bBorderMiddlePane = new BBorderPane(bMidBorderGroup);
        bBorderMiddlePane.setBorder(BBorder.make(1));
        BLabel bFlowLabel = new BLabel("Flow setpoints");
        bBorderMiddlePane.setLabel(bFlowLabel);
        //Flow pane to show the calibrate and start/stop buttons in this row
        BFlowPane bBStartStopCalibrateBtnGroup = new BFlowPane();
        bBStartStopCalibrateBtnGroup.setAlign(BHalign.right);
        bBCalibrateStatusBtn.setHalign(BHalign.right);
        bBStartStopBtn.setHalign(BHalign.right);
        bBStartStopCalibrateBtnGroup.add("calibbutt",bBCalibrateStatusBtn);
        bBStartStopCalibrateBtnGroup.add("StartStopBtn",bBStartStopBtn);

        //this group pane will be responsible for displying bBorderRadioBtnsPane and
        //bBorderMiddlePane in one row of two columns

        BGridPaneEx bFieldDataGp = new BGridPaneEx(1,2,150,200);
        bFieldDataGp.setColumnGap(20);
        bFieldDataGp.setColumnWidth(1,300);
        bFieldDataGp.setRowAlign(BValign.top);
        bFieldDataGp.setHalign(BHalign.left);
        bFieldDataGp.setWidget(bBorderRadioBtnsPane,0,0);
        bFieldDataGp.setWidget(bBorderMiddlePane,0,1);

        //Status display in a separate panel
        BGridPaneEx bStatusWndow = new BGridPaneEx(1,1,470,120);
        bStatusWndow.setWidget(bStatusText,0,0);
        bStatusText.getEditor().setEditable(false); //make it uneditable

        bStatusWndow.setHalign(BHalign.left);
        //Here is the finally a presentable middlePanel for the dialog box
        BGridPane pJavaLookDialogPane = new BGridPane(1);

        // Close and Help buttons
        BFlowPane bOKCancelPane = new BFlowPane();
        bOKCancelPane.setAlign(BHalign.right);
        butClose.setHalign(BHalign.right);
        bBHelpBtn.setHalign(BHalign.right);
        bOKCancelPane.add("Close",butClose);

        bOKCancelPane.add("Help",bBHelpBtn);

        //help is only available when launched from the workbench frame
          BWbShell shell = BWbShell.getWbShell(this);
          Type type = shell.getType();

          // Help is enabled only inside the Workbench frame, where WbMain.openHelp can display the
          // page.
          if ((Object) shell instanceof BNiagaraWbFrame)
            bBHelpBtn.setEnabled(true);
          else
            bBHelpBtn.setEnabled(false);

        pJavaLookDialogPane.add("grid1",bFieldDataGp);
        pJavaLookDialogPane.add("buttonPane", bBStartStopCalibrateBtnGroup);
        pJavaLookDialogPane.add("StatusPane", bStatusWndow);
        pJavaLookDialogPane.add("buttonPane1", bOKCancelPane);
        bBHelpBtn.setText("Help");

    //finally set the alignement options at this level and return the pane
        pJavaLookDialogPane.setValign(BValign.top);
        pJavaLookDialogPane.setColumnAlign(BHalign.right);
        pJavaLookDialogPane.setRowAlign(BValign.top);

        return pJavaLookDialogPane;
    }

  ///////////////////
  // Close button subscriber
  ///////////////////

  class initButt extends WidgetSubscriber
    {
    public void actionPerformed(BWidgetEvent event)
      {
      BVavAirBalanceDlg.this.close();
      }
    }

  ////////////////////////////////////////////////////////////////
  // BSetptTypeCommand
  ////////////////////////////////////////////////////////////////

  /*MediaID: SETPT_SELECTED
  Title: Setpoint
  Description: Radio button containing only command
  */
  class  BSetptTypeCommand extends ToggleCommand
    {
    public void setSelected(boolean set)
      {
      super.setSelected(set);
      if(!set)
        return;
      nFlowCalType = SETPT_SELECTED;
      /******************************************/
      //Set the Iediti control row defination

      for(int i = 0; i <= 4;i++)
        {//show and enable rows 1 through 2, hide rows 3 through 5
        // Setpoint mode shows and enables only the max and min flow fields for editing.
        boolean bTemp = ((i < 2) ? true:false);
        bITmpEdit[i].setVisible(bTemp);
        bITmpEdit[i].setEnabled(bTemp);
        bITmpStatic[i].setVisible(bTemp);
        bITmpUnit[i].setVisible(bTemp);
        }
      /********************************************/
      System.out.println("BSetpointCommand selected");
      enableButton(bBCalibrateStatusBtn,false);
      changeBtnText(bBStartStopBtn,"Set");
      bITmpStatic[0].setText("Maximum Flow");
      bITmpStatic[1].setText("Minimum Flow");
      String strUnit = "cfm";
      if(nUnitConversion == 1)
        strUnit = "l/s";
      bLUnit1.setText(strUnit);
      bLUnit2.setText(strUnit);
      bLUnit1.setVisible(true);
      bLUnit2.setVisible(true);
      readMaxAndMinFlowFromCtrl();
      nValue1 = nMaxFlow;
      nValue2 = nMinFlow;
      updateValuesToControls();
      }

      public BSetptTypeCommand(BWidget target, String commandName)
      {
      super(target, commandName);
      }
    }

  ////////////////////////////////////////////////////////////////
  // BResetTypeCommand
  ////////////////////////////////////////////////////////////////

  /*MediaID: RESET_SELECTED
  Title: Reset
  Description: Radio button to be used in command group of nCommand objects
  */
  class BResetTypeCommand extends ToggleCommand
    {
    //------------------------------ Create command
    public BResetTypeCommand(BWidget target, String commandName)
      {
      super(target, commandName);
      }
    public void setSelected(boolean b)
      {
      super.setSelected(b);
      // The flag is checked after super.setSelected, so the toggle still shows as selected even
      // though no reset takes place.
      if(bActionBasedTimerTaskOn)
        {
        updateTheStatusWindow("Calibration is Continuing. Please Stop and select the option.");
        return;
        }

      if(b)
        {
        if(BDialog.confirm(null, "Reset air flow calibration to factory defaults?") == BDialog.YES)
          if(BDialog.confirm(null, "Warning: All air flow calibration will be lost ! Proceed?") == BDialog.YES)
            {
            bObjVav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB,BString.make("Fld3PtCal"),null);
            bVavContainer.g_NVUtil.setNV((BLonComponent)bObjVav.get("Fld3PtCal"));
            //lease the component
            bVavContainer.g_NVUtil.networkConfig.lease(1);
            //write the factory default field points
            bVavContainer.g_NVUtil.setInNative("siCalActualLoS3",0.0F,0,true);
            bVavContainer.g_NVUtil.setInNative("siCalApparentLoS3",0.0F,0,true);
            // Factory points: lo 0, mid 820, hi 3500, each with actual equal to apparent. The two
            // confirmations guard this overwrite.
            bVavContainer.g_NVUtil.setInNative("siCalActualMidS3",820.0F,0,true);
            bVavContainer.g_NVUtil.setInNative("siCalApparentMidS3",820.0F,0,true);
            bVavContainer.g_NVUtil.setInNative("siCalActualHiS3",3500.0F,0,true);
            bVavContainer.g_NVUtil.setInNative("siCalApparentHiS3",3500.0F,0,true);
            updateTheStatusWindow("Reset success");
            //reset the zero calibration flag
            writeVavMiscZeroCalibFlag(NO_CALIB_DONE);
            enableDisableControls(MAX_MIN_DISABLE);
            nFlowCalType = SETPT_SELECTED;
            }
        }
      switch(nFlowCalType)
        {
        case MAX_SELECTED:
          bRadioMax.requestFocus();
          break;
        case MIN_SELECTED:
          bRadioMin.requestFocus();
          break;
        case ZERO_SELECTED:
          bRadioZero.requestFocus();
          break;
        case SETPT_SELECTED:
          bRadioSetpt.requestFocus();
          break;
        default:
          break;
        }
      }
    }

  ////////////////////////////////////////////////////////////////
  // BMaxTypeCommand
  ////////////////////////////////////////////////////////////////

  /*MediaID: MAX_SELECTED
  Title: Maximum
  Description: Radio button containing only command
  */

  class  BMaxTypeCommand extends ToggleCommand
    {
    public void setSelected(boolean set)
      {
      super.setSelected(set);
      if(!set)
        return;
      System.out.println("Max selected");
      if(bActionBasedTimerTaskOn)
        {
        updateTheStatusWindow("Calibration is Continuing. Please Stop and select the option.");
        return;
        }

      // Clears the stale setpoint and flow before fresh nvoData values are shown.
      nValue1 = nValue2 = 0;
      updateValuesToControls();
      nFlowCalType = MAX_SELECTED;

      /******************************************/

      //Set the iediti control row defination
      for(int i = 0; i <= 4;i++)
        {//show all rows with the text fields disabled
        bITmpEdit[i].setVisible(true);
        bITmpEdit[i].setEnabled(false);
        bITmpStatic[i].setVisible(true);
        bITmpUnit[i].setVisible(true);
        }
      /********************************************/

          enableButton(bBCalibrateStatusBtn,false);
          changeBtnText(bBStartStopBtn,"Start");
          bITmpStatic[0].setText("Flow Setpoint");
          bITmpStatic[1].setText("Displayed Flow");
          String strUnit = "cfm";
          if(nUnitConversion == 1)
               strUnit = "l/s";
          bLUnit1.setText(strUnit);
          bLUnit2.setText(strUnit);
          bLUnit3.setText(strUnit);
          readNvoCtlDataG();
          nValue3 = nValue2;
          updateValuesToControls();
          }

    //------------------------------ Create command
        public BMaxTypeCommand(BWidget target, String commandName)
      {
             super(target, commandName);
      }
    }

  ////////////////////////////////////////////////////////////////
  // BMinTypeCommand
  ////////////////////////////////////////////////////////////////

  /*MediaID: MIN_SELECTED
  Title: Minimum
  Description: Radio button containing only command
  */
  class  BMinTypeCommand extends ToggleCommand
    {
    public void setSelected(boolean set)
      {
      super.setSelected(set);
      if(!set)
        return;
      if(bActionBasedTimerTaskOn)
        {
        updateTheStatusWindow("Calibration is Continuing. Please Stop and select the option.");
        return;
        }
      nValue1 = nValue2 = 0;
      nFlowCalType = MIN_SELECTED;

      /******************************************/

      //Set the Iediti control row defination
      for(int i = 0; i <= 4;i++)
        {//show all rows with the text fields disabled
        bITmpEdit[i].setVisible(true);
        bITmpEdit[i].setEnabled(false);
        bITmpStatic[i].setVisible(true);
        bITmpUnit[i].setVisible(true);
        }
      /********************************************/

          enableButton(bBCalibrateStatusBtn,false);
          changeBtnText(bBStartStopBtn,"Start");
          bITmpStatic[0].setText("Flow Setpoint");
          bITmpStatic[1].setText("Displayed Flow");
          String strUnit = "cfm";
          if(nUnitConversion == 1)
               strUnit = "l/s";
          bLUnit1.setText(strUnit);
          bLUnit2.setText(strUnit);
          bLUnit3.setText(strUnit);
          readNvoCtlDataG();
          nValue3 = nValue2;
          updateValuesToControls();
      System.out.println("Min selected");
          }
    //------------------------------ Create command
        public BMinTypeCommand(BWidget target, String commandName)
      {
             super(target, commandName);
      }
    }


  ////////////////////////////////////////////////////////////////
  // BZeroTypeCommand
  ////////////////////////////////////////////////////////////////

  /*MediaID: ZERO_SELECTED
  Title: Zero
  Description: Radio button containing only command
  */
  class BZeroTypeCommand extends ToggleCommand
    {
    //------------------------------ Create command
    public BZeroTypeCommand(BWidget target, String commandName)
      {
      super(target, commandName);
      }
    public void setSelected( boolean b)
      {
      super.setSelected(b);
      if(!b)
        return;
      nFlowCalType = ZERO_SELECTED;
      /******************************************/
      //Set the Iediti control row defination
      for(int i = 0; i <= 4;i++)
        {//hide rows 1 and 3, show the others; all text fields disabled
        // Zero mode hides the setpoint and measured flow rows. No field is editable.
        boolean bTemp = ((i == 0 || i == 2) ? false:true);
        bITmpEdit[i].setVisible(bTemp);
        bITmpEdit[i].setEnabled(false);
        bITmpStatic[i].setVisible(bTemp);
        bITmpUnit[i].setVisible(bTemp);
        }
      /********************************************/
      System.out.println("BZeroTypeCommand selected");

      enableButton(bBCalibrateStatusBtn,false);
      changeBtnText(bBStartStopBtn,"Start");
      bITmpStatic[1].setText("Displayed Flow");
      String strUnit = "cfm";
      if(nUnitConversion == 1)
        strUnit = "l/s";
      bLUnit1.setText(strUnit);
      readNvoCtlDataG();
      nValue3 = nValue2;
      updateValuesToControls();
      }
    }

  ////////////////////////////////////////////////////////////////
  // BButton2Sbr
  ////////////////////////////////////////////////////////////////

  /*Start/Stop button handler*/
  class BButton2Sbr extends BAXSubscriber
    {
    public void actionPerformed(BWidgetEvent e)
      {
      // In the CALIBRATE state this button acts as Stop and abandons the entered value.
      if(nButtonState == CALIBRATE)
        {
        System.out.println("Calibration is on and the user pressed Stop");
        stopCalibrationAndUpdateBtnStatus();
        nButtonState = NO_CALIBRATE;
        //disable the measured flow field
        bIEdit3.setEnabled(false);
        return;
        }
    //get the duct area
      fDuctArea = getDuctArea();
      switch(nFlowCalType)
        {
      case MAX_SELECTED:
      initiateCalibration(MAX_SELECTED);
      break;
    case MIN_SELECTED:
      initiateCalibration(MIN_SELECTED);
      break;
    case ZERO_SELECTED:
      System.out.println("In zero calibration, DuctArea is " + fDuctArea);
      doZeroCalibration();
      break;
    case SETPT_SELECTED:
      handleSetptSelection();
      break;
    default:
      break;
      }
      }
    }


  /*Calibrate button handler*/
  class BButton1Sbr extends BAXSubscriber
    {
    public void actionPerformed(BWidgetEvent e)
      {
      // Calibrate acts only after stable flow has been reached or accepted, which is the CALIBRATE
      // state.
      switch(nButtonState)
      {
      case CALIBRATE:
      //we weren't calibrating, we were waiting for the user
        initiateCalibration(nFlowCalType);
        break;
      case NO_CALIBRATE:
        break;
      default:
        break;
      }
      }
    }

  class BHelpCommand extends Command
    {
       BHelpCommand(BWidgetShell shell)
      {
      super(shell,BVavAirBalanceDlg.this.getLexicon(),"Help");
      }

    public CommandArtifact doInvoke()
      {
        WbMain.openHelp(BWbShell.getWbShell(bBHelpBtn),
                        BOrd.make("local:|module://docHoneywell/doc/VAVCalibration.html"));

      return null;
      }
    }
  }
