/*
 * Runs the economizer tab of a wizard for a LonWorks device. makeStaticReferences binds this
 * pane's widgets and its sibling panes by name from a prebuilt layout. resetAll loads the widgets
 * from the nciConfig and nciAux1SetPt network variables through the shared
 * BCvahuContainer.objNVUtil, and save writes them back to the same variables. The enable-type
 * drop-down decides which setpoint fields appear, and an inner subscriber re-runs showHideControls
 * whenever that list changes. unload range-checks the fields and shows a warning built by
 * getWarningMessage from the selections on the input, wiring and output panes. Field parent is set
 * only in startValidations, and resetAll and the subscriber's reset read it, so startValidations
 * must run before any reset.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BCvahuEconParameterPane
  extends BPaneBase
{
  /**
   * Holds the Class found by class$, so the lookup inside the TYPE initializer runs only once.
   */
  private static Class classLiteralCache;

  /**
   * class$ loads the array class named by the descriptor and, because its flag is false, returns
   * the component type, which is this pane class itself.
   */
  public static final Type TYPE = Sys.loadType( (classLiteralCache != null) ? classLiteralCache : (classLiteralCache = class$( "[Lcom.honeywell.londevices.axwizard.ui.cvahu.BCvahuEconParameterPane;", false )) );

  public Type getType()
  {
    return TYPE;
  }

  // ECON controls
  BFTextFieldEx ftfeEnableSetpointOaTemp;
  BFTextFieldEx ftfeEnableSetpointDiffTemp;
  BFTextFieldEx ftfeEnableSetpointOaEnth;
  BFTextFieldEx ftfeOaTempHighLimit;

  /**
   * Inner controls taken from the Ex wrappers through their ctrl field. Text, limit and precision
   * calls go to these, while visibility is switched on the wrappers.
   */
  BFloatTextField ftfEnableSetpointOaTemp;
  BFloatTextField ftfEnableSetpointDiffTemp;
  BFloatTextField ftfEnableSetpointOaEnth;
  BFloatTextField ftfOaTempHighLimit;

  BListDropDownEx lddeUseHeatForIaq;
  BListDropDown lddUseHeatForIaq;
  BEnumDropDownEx eddeEnableType;
  BEnumDropDown eddEnableType;
  BITextFieldEx itfeMinPosition;
  BITextFieldEx itfeIaqPosition;
  BIntegerTextField itfMinPosition;
  BIntegerTextField itfIaqPosition;

  BLabelEx lbeOaTempHighLimitUnit;
  BLabelEx lbeEnableSetpointUnit;
  BLabelEx lbeEnableSetpointEnthUnit;
  BLabelEx lbeEnableSetpoint;
  BLabelEx lbeOaTempHighLimit;

  BLabel lbOaTempHighLimitUnit;
  BLabel lbEnableSetpointUnit;
  BLabel lbEnableSetpointEnthUnit;
  BLabel lbEnableSetpoint;
  BLabel lbOaTempHighLimit;

  /**
   * Listens to the enable-type list and also refills that list on reset. It must exist before
   * resetAll, which calls its reset first.
   */
  BEnableTypeSubscriber objEnableTypeSubscriber;

  // warning messages depending on the options selected for economizer in Economizer tab:
  // missing inputs are collected in sInputWarningMsg,
  // missing digital outputs in sOutputWarningMsg.
  String sInputWarningMsg;
  String sOutputWarningMsg;

  /**
   * Sibling panes looked up from the same container. getWarningMessage reads their input and
   * output selections, and the subscriber reads the controller type from the output pane.
   */
  BCvahuInputPane objCvahuInputPane;
  BCvahuOutputPane objCvahuOutputPane;
  BCvahuCWPane objCvahuCWPane;

  /**
   * Cast from getParentContainer in startValidations. Until then it is null, and resetAll would
   * fail on parent.bFirstTime.
   */
  BCvahuContainer parent;

  //////////////////////////////////////////////////////
  // Life Cycle methods
  //////////////////////////////////////////////////////

  /**
   * Initialize all static references to nml widgets here.
   */
  public void makeStaticReferences( BWidget container )
  {
    super.makeStaticReferences( container );

    objEnableTypeSubscriber = new BEnableTypeSubscriber();

    // Economizer tab members
    lddeUseHeatForIaq = (BListDropDownEx)container.get( "ldde_use_heat_for_iaq" );
    // Each cast fails with ClassCastException if the layout holds a different widget type under
    // that name.
    lddUseHeatForIaq = (BListDropDown)lddeUseHeatForIaq.ctrl;

    eddeEnableType = (BEnumDropDownEx)container.get( "edde_enable_type" );
    eddEnableType = (BEnumDropDown)eddeEnableType.ctrl;

    itfeMinPosition = (BITextFieldEx)container.get( "itfe_min_position" );
    itfeIaqPosition = (BITextFieldEx)container.get( "itfe_iaq_position" );
    itfMinPosition = (BIntegerTextField)itfeMinPosition.ctrl;
    itfIaqPosition = (BIntegerTextField)itfeIaqPosition.ctrl;

    ftfeEnableSetpointOaTemp = (BFTextFieldEx)container.get( "ftfe_enable_setpoint_oa_temp" );
    ftfeEnableSetpointDiffTemp = (BFTextFieldEx)container.get( "ftfe_enable_setpoint_diff_temp" );
    ftfeEnableSetpointOaEnth = (BFTextFieldEx)container.get( "ftfe_enable_setpoint_oa_enth" );

    ftfEnableSetpointOaTemp = (BFloatTextField)ftfeEnableSetpointOaTemp.ctrl;
    ftfEnableSetpointDiffTemp = (BFloatTextField)ftfeEnableSetpointDiffTemp.ctrl;
    ftfEnableSetpointOaEnth = (BFloatTextField)ftfeEnableSetpointOaEnth.ctrl;

    ftfeOaTempHighLimit = (BFTextFieldEx)container.get( "ftfe_oa_temp_high_limit" );
    ftfOaTempHighLimit = (BFloatTextField)ftfeOaTempHighLimit.ctrl;

    lbeOaTempHighLimitUnit = (BLabelEx)container.get( "lbe_oa_temp_high_limit_unit" );
    lbeEnableSetpointUnit = (BLabelEx)container.get( "lbe_enable_setpoint_unit" );
    lbeEnableSetpointEnthUnit = (BLabelEx)container.get( "lbe_enable_setpoint_enth_unit" );

    lbOaTempHighLimitUnit = (BLabel)lbeOaTempHighLimitUnit.ctrl;
    lbEnableSetpointUnit = (BLabel)lbeEnableSetpointUnit.ctrl;
    lbEnableSetpointEnthUnit = (BLabel)lbeEnableSetpointEnthUnit.ctrl;

    lbeEnableSetpoint = (BLabelEx)container.get( "lbe_enable_setpoint" );
    lbEnableSetpoint = (BLabel)lbeEnableSetpoint.ctrl;

    lbeOaTempHighLimit = (BLabelEx)container.get( "lbe_oa_temp_high_limit" );
    lbOaTempHighLimit = (BLabel)lbeOaTempHighLimit.ctrl;

    // references to the tabs (panes)
    objCvahuOutputPane = (BCvahuOutputPane)container.get( "cvahu_output_pane" );
    objCvahuCWPane = (BCvahuCWPane)container.get( "cvahu_wiring_assignment_pane" );
    objCvahuInputPane = (BCvahuInputPane)container.get( "cvahu_input_pane" );

    // Subscribing comes last, because actionPerformed calls showHideControls, which touches every
    // widget bound above.
    objEnableTypeSubscriber.subscribe( eddEnableType.getList() );
  }

  public void startValidations()
  {
    super.startValidations();
    // Must run before reset, because resetAll and BEnableTypeSubscriber.reset both read
    // parent.bFirstTime.
    parent = (BCvahuContainer)getParentContainer();
  }

  /**
   * Range checks apply only to float fields whose wrapper is visible, so setpoints hidden for the
   * current enable type are not checked. Both position fields are always checked.
   */
  public void unload()
    throws StepContainerException
  {
    // check regarding the range of values entered
    if( ftfeEnableSetpointOaTemp.isVisible() == true )
      ftfEnableSetpointOaTemp.validateRange();
    if( ftfeEnableSetpointDiffTemp.isVisible() == true )
      ftfEnableSetpointDiffTemp.validateRange();
    if( ftfeEnableSetpointOaEnth.isVisible() == true )
      ftfEnableSetpointOaEnth.validateRange();
    if( ftfeOaTempHighLimit.isVisible() == true )
      ftfOaTempHighLimit.validateRange();

    itfMinPosition.validateRange();
    itfIaqPosition.validateRange();

    // validate for missing inputs
    String strMsg;
    // Missing inputs or outputs only raise a dialog. unload still returns normally, so the step is
    // not blocked.
    strMsg = getWarningMessage();

    // strMsg already holds localized lines, each starting with a newline, and it is passed through
    // lx.getText once more before display.
    if( strMsg.compareToIgnoreCase( BCvahuContainer.lx.getText( "" ) ) != 0 )
      BDialog.warning( null, BCvahuContainer.lx.getText( "IDS_ECON_WARNING_TITLE" ),
                       BCvahuContainer.lx.getText( strMsg ) );
  }

  public void reset()
    throws Exception
  {
    super.reset();
    // Reloads this pane's widgets after the base class has reset.
    resetAll();
  }

  public void resetAll()
  {
    // Runs first so the enable-type list is filled and has a selection before
    // getSelectedOrdinalFromList is read below.
    objEnableTypeSubscriber.reset();

    // On the first pass, the IAQ list, both damper positions and their 0 to 100 limits are loaded.
    // Later passes only refresh the outdoor temperature fields.
    boolean bFirstTime = parent.bFirstTime;
    if( bFirstTime == true )
    {
      // refetch NV config
      BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciConfig" ) );

      // fill LIST
      BCvahuContainer.objNVUtil.fillList( "IaqUseHeat", BCvahuContainer.lx, lddUseHeatForIaq );

      // Switches objNVUtil to nciAux1SetPt, which holds the position fields read next.
      BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux1SetPt" ) );

      // Refetch values
      String sMinPos = BCvahuContainer.objNVUtil.getValue( "EconMinPos", 0 );
      // Positions are read with conversion argument 0, while the temperature fields below pass
      // BCvahuContainer.iUnitConversion.
      itfMinPosition.setText( sMinPos );
      // set limits of the control
      itfMinPosition.setLimitCheck( Integer.parseInt( "0" ),
                                    Integer.parseInt( "100" ), "MinPosition" );

      String sIaqPos = BCvahuContainer.objNVUtil.getValue( "EconIaqPos", 0 );
      itfIaqPosition.setText( sIaqPos );
      // set limits of the control
      itfIaqPosition.setLimitCheck( Integer.parseInt( "0" ),
                                    Integer.parseInt( "100" ), "IaqPosition" );
    }

    // Selected again because the first-time branch may have been skipped, and the reads below need
    // nciAux1SetPt.
    BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux1SetPt" ) );

    // Refetch values
    String sEnableSetpointOaTemp = BCvahuContainer.objNVUtil.getValue( "OdEconEnableTemp", BCvahuContainer.iUnitConversion );

    // The result picks which form of OdEconEnableTemp goes into the two temperature fields.
    int econValue = eddEnableType.getSelectedOrdinalFromList();

    String sDefaultTemp = null;

    // The fallback is the same temperature in either scale, since (70 − 32) × 5/9 ≈ 21.11.
    if( BCvahuContainer.iUnitConversion == 2 ) // deg F
      sDefaultTemp = "70.0";
    else
      sDefaultTemp = "21.11";

    String sFormatEnableSetpointOaTemp = BCvahuContainer.objNVUtil.getFormattedValue( "OdEconEnableTemp",
                                                                      Float.parseFloat( sDefaultTemp ),
                                                                      BCvahuContainer.iUnitConversion );

    // Both fields show the one variable OdEconEnableTemp. save later writes back only the field
    // shown for type 1 or type 7.
    if( econValue == 1 )
    {
      ftfEnableSetpointOaTemp.setText( sEnableSetpointOaTemp );
      ftfOaTempHighLimit.setText( sEnableSetpointOaTemp );
    }
    else if( econValue == 7 )
    {
      ftfOaTempHighLimit.setText( sEnableSetpointOaTemp );
      ftfEnableSetpointOaTemp.setText( sEnableSetpointOaTemp );
    }
    else
    {
      // Every other ordinal, including -1 for no selection, gets the formatted value that was
      // given the default.
      ftfEnableSetpointOaTemp.setText( sFormatEnableSetpointOaTemp );
      ftfOaTempHighLimit.setText( sFormatEnableSetpointOaTemp );
    }

    // fill the remaining text controls only in first time execution
    if( bFirstTime == true )
    {
      // Refetch remaining NV values
      String sEnableSetpointDiffTemp = BCvahuContainer.objNVUtil.getValue( "DiffEconEnableTemp", BCvahuContainer.iUnitConversion );
      // The differential and enthalpy setpoints are loaded only once. Later resets keep whatever
      // the user typed.
      ftfEnableSetpointDiffTemp.setText( sEnableSetpointDiffTemp );

      String sEnableSetpointOaEnth = BCvahuContainer.objNVUtil.getValue( "OdEnthalpyEnable", BCvahuContainer.iUnitConversion );
      ftfEnableSetpointOaEnth.setText( sEnableSetpointOaEnth );

      // set limits of ECON controls
      ftfEnableSetpointOaTemp.setLimitCheck( Float.parseFloat(
        BCvahuContainer.objNVUtil.getLowerLimit( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        Float.parseFloat(
        BCvahuContainer.objNVUtil.getUpperLimit( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        "EnableSetpointOaTemp" );
      // Limits and precision come from objNVUtil for the same variable and unit setting that
      // filled the field. They are set only on the first pass.
      ftfEnableSetpointOaTemp.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) );

      ftfOaTempHighLimit.setLimitCheck( Float.parseFloat(
        BCvahuContainer.objNVUtil.getLowerLimit( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        Float.parseFloat(
        BCvahuContainer.objNVUtil.getUpperLimit( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        "OaTempHighLimit" );
      // The high-limit field shares the bounds of OdEconEnableTemp, because both fields edit that
      // one variable.
      ftfOaTempHighLimit.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision( "OdEconEnableTemp", BCvahuContainer.iUnitConversion ) );

      ftfEnableSetpointDiffTemp.setLimitCheck( Float.parseFloat(
        BCvahuContainer.objNVUtil.getLowerLimit( "DiffEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        Float.parseFloat(
        BCvahuContainer.objNVUtil.getUpperLimit( "DiffEconEnableTemp", BCvahuContainer.iUnitConversion ) ),
        "EnableSetpointDiffTemp" );
      ftfEnableSetpointDiffTemp.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision( "DiffEconEnableTemp", BCvahuContainer.iUnitConversion ) );

      ftfEnableSetpointOaEnth.setLimitCheck( Float.parseFloat(
        BCvahuContainer.objNVUtil.getLowerLimit( "OdEnthalpyEnable", BCvahuContainer.iUnitConversion ) ),
        Float.parseFloat(
        BCvahuContainer.objNVUtil.getUpperLimit( "OdEnthalpyEnable", BCvahuContainer.iUnitConversion ) ),
        "EnableSetpointOaEnth" );
      ftfEnableSetpointOaEnth.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision( "OdEnthalpyEnable", BCvahuContainer.iUnitConversion ) );
    }

    // Runs last, so visibility matches the selection loaded above.
    showHideControls();
  }

  public void showHideControls()
  {
    // hide all
    ftfeEnableSetpointOaEnth.setVisible( false );
    ftfeOaTempHighLimit.setVisible( false );

    lbeEnableSetpointEnthUnit.setVisible( false );
    lbeOaTempHighLimit.setVisible( false );
    lbeOaTempHighLimitUnit.setVisible( false );

    String sDegrees = null, sEnthUnit = null;

    String sDeltaDegrees = null;
    // A setting of 1 selects metric labels; any other value selects the Fahrenheit and BTU/LB
    // labels.
    if( BCvahuContainer.iUnitConversion == 1 ) // metric , values in deg c
    {
      sDegrees = BCvahuContainer.sDegC;
      sDeltaDegrees = BCvahuContainer.sDDC;
      sEnthUnit = "KJ/KG";
    }
    else
    {
      sDegrees = BCvahuContainer.sDegF;
      sDeltaDegrees = BCvahuContainer.sDDF;
      sEnthUnit = "BTU/LB";
    }

    // check which controls to show
    boolean bShowOaTemp = false;
    boolean bShowDiffTemp = false;
    boolean bShowOaEnth = false;

    // Ordinals other than 1, 6 and 7 leave all three flags false, which hides every setpoint field
    // and label.
    switch( eddEnableType.getSelectedOrdinalFromList() )
    {
      case 1: // outdoor temperature setpoint
        bShowOaTemp = true;
        break;
      case 6: // differential temperature setpoint
        bShowDiffTemp = true;
        break;
      case 7: // outdoor enthalpy setpoint and high limit
        bShowOaEnth = true;
        break;
    }

    /// common display logic
    if( bShowOaTemp == false && bShowDiffTemp == false && bShowOaEnth == false )
      lbeEnableSetpoint.setVisible( false );
    else
      lbeEnableSetpoint.setVisible( true );

    if( bShowOaTemp == true )
      ftfeEnableSetpointOaTemp.setVisible( true );
    else
      ftfeEnableSetpointOaTemp.setVisible( false );

    if( bShowDiffTemp == true )
      ftfeEnableSetpointDiffTemp.setVisible( true );
    else
      ftfeEnableSetpointDiffTemp.setVisible( false );

    // One unit label serves both the outdoor and differential temperature fields. Its text is
    // chosen further down.
    if( bShowOaTemp == false && bShowDiffTemp == false )
      lbeEnableSetpointUnit.setVisible( false );
    else
      lbeEnableSetpointUnit.setVisible( true );

    // The enthalpy type shows two fields at once: the enthalpy setpoint and the outdoor
    // temperature high limit.
    if( bShowOaEnth == true )
    {
      ftfeEnableSetpointOaEnth.setVisible( true );
      ftfeOaTempHighLimit.setVisible( true );

      lbeEnableSetpointEnthUnit.setVisible( true );
      lbeOaTempHighLimit.setVisible( true );
      lbeOaTempHighLimitUnit.setVisible( true );
    }
    else
    {
      ftfeEnableSetpointOaEnth.setVisible( false );
      ftfeOaTempHighLimit.setVisible( false );

      lbeEnableSetpointEnthUnit.setVisible( false );
      lbeOaTempHighLimit.setVisible( false );
      lbeOaTempHighLimitUnit.setVisible( false );
    }

    // Example: with ordinal 6 and metric units, only the differential field, the setpoint label
    // and the unit label are visible, and the unit label reads BCvahuContainer.sDDC.
    if( bShowDiffTemp == true )
      lbeEnableSetpointUnit.setText( sDeltaDegrees );
    else
      lbeEnableSetpointUnit.setText( sDegrees );

    lbeOaTempHighLimitUnit.setText( sDegrees );

    lbeEnableSetpointEnthUnit.setText( sEnthUnit );
  }

  public void setLimitsOfControls()
  {
  }

  /**
   * Builds the full warning from the enable-type ordinal and the other panes' selections. It
   * splits the same lines between sInputWarningMsg and sOutputWarningMsg. An empty result means
   * nothing is missing.
   */
  public String getWarningMessage()
  {
    boolean brv = false;
    boolean bShutDn = false;

    String strMsg = "";
    int iSel = 0;

    int iSel1 = eddEnableType.getSelectedOrdinalFromList();

    // Both are cleared on each call, so they reflect only the latest check.
    sInputWarningMsg = "";
    sOutputWarningMsg = "";

    // need to check for warning only if econ type is specified
    if( iSel1 != -1 )
    {
      // Check for missing digital outputs:
      // brv starts as true so that the warning is posted if none of the required options is found.
      brv = true;
      // Any one of the six listed ordinals among the eight default outputs on the wiring pane ends
      // the search and suppresses the output warning.
      for( int j = 0; j < 8; j++ )
      {
        iSel = objCvahuCWPane.lddDefaultOut[j].getSelectedOrdinalFromList();
        if( iSel == 13 || iSel == 14 || iSel == 29 || iSel == 61 ||
            iSel == 11 || iSel == 23 )
        {
          brv = false;
          break;
        }
      }
      if( brv == true )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_DIG_OP" );
        sOutputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_DIG_OP" );
      }
    }

    // check missing inputs

    // brv becomes true only if the search is successful
    brv = false;
    // Ordinal 0 needs ordinal 5 on any of the four digital inputs.
    if( iSel1 == 0 )
    {
      for( int j = 0; j < 4; j++ ) // for checking we need to loop for 4 DI
      {
        iSel = objCvahuInputPane.eddDI[j].getSelectedOrdinalFromList();
        if( iSel == 5 )
        {
          brv = true;
          break;
        }
      }
      if( brv == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_DINOTECONOMIZER" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_DINOTECONOMIZER" );
      }
    }

    brv = false;
    // Ordinal 1 needs ordinal 0 or 3 on either of the two RI inputs.
    if( iSel1 == 1 )
    {
      for( int j = 0; j < 2; j++ ) // for checking we need to loop for 2 RI
      {
        iSel = objCvahuInputPane.lddRI[j].getSelectedOrdinalFromList();
        if( iSel == 0 || iSel == 3 )
        {
          bShutDn = true;
          break;
        }
      }
      if( bShutDn == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_ANA_IP" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_ANA_IP" );
      }
    }

    // Ordinal 6 needs two separate matches. Each flag becomes true when its input is found, so a
    // warning is added while a flag is still false.
    if( iSel1 == 6 )
    {
      boolean bDOAMissing = false;
      boolean bDRAMissing = false;

      for( int j = 0; j < 2; j++ ) // for checking we need to loop for 2 RI
      {
        iSel = objCvahuInputPane.lddRI[j].getSelectedOrdinalFromList();
        if( iSel == 0 || iSel == 3 )
          bDOAMissing = true;
        if( iSel == 2 || iSel == 4 )
          bDRAMissing = true;
      }

      if( bDOAMissing == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_ANA_IP" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_ECON_MISSING_ANA_IP" );
      }

      if( bDRAMissing == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_RETURN_TEMP_MISSING" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_RETURN_TEMP_MISSING" );
      }
    }

    // for Outdoor enthalpy control
    brv = false;
    // Ordinal 7 needs ordinal 3 on either VI input.
    if( iSel1 == 7 )
    {
      for( int j = 0; j < 2; j++ ) // for checking we need to loop for 2 VI
      {
        iSel = objCvahuInputPane.lddVI[j].getSelectedOrdinalFromList();
        if( iSel == 3 )
          brv = true;
      }
      if( brv == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
      }
    }

    // needs both return and outdoor enthalpy
    boolean bROAMissing = false;
    boolean bDOAMissing = false;
    // Example: with ordinal 8, VI[0] = 3 and VI[1] = 0, only the flag for ordinal 3 is set, so
    // only the return enthalpy line is added.
    if( iSel1 == 8 )
    {
      for( int j = 0; j < 2; j++ ) // for checking we need to loop for 2 VI
      {
        iSel = objCvahuInputPane.lddVI[j].getSelectedOrdinalFromList();
        if( iSel == 3 )
          bDOAMissing = true;
        if( iSel == 1 )
          bROAMissing = true;
      }
      if( bROAMissing == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_RETURNENTHALPY_MISSING" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_RETURNENTHALPY_MISSING" );
      }

      if( bDOAMissing == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
      }
    }

    // remaining options need the outdoor enthalpy input
    bDOAMissing = false;
    // Ordinals 2 through 5 need ordinal 3 on either VI input.
    if( iSel1 == 2 ||
        iSel1 == 3 ||
        iSel1 == 4 ||
        iSel1 == 5 ||
        iSel1 == 3 )
    {
      for( int j = 0; j < 2; j++ ) // for checking we need to loop for 2 VI
      {
        iSel = objCvahuInputPane.lddVI[j].getSelectedOrdinalFromList();
        if( iSel == 3 )
          bDOAMissing = true;
      }

      if( bDOAMissing == false )
      {
        strMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
        sInputWarningMsg += "\n" + BCvahuContainer.lx.getText( "IDS_OTDOORENTHALPY_MISSING" );
      }
    }

    // Lines are appended in check order, and each starts with a newline.
    return( strMsg );
  }

  public void enableDisableControls()
  {
  }

  /**
   * Writes the values of this pane back to the NVs.
   */
  public void save()
    throws Exception
  {
    // The enable type and IAQ choice go to nciConfig, and the numeric fields go to nciAux1SetPt.
    // Each group is preceded by the setNV call for its variable.
    super.save();

    // refetch NV config
    BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciConfig" ) );
    BCvahuContainer.objNVUtil.setSeletedEnum( "EconEnable", eddEnableType );
    BCvahuContainer.objNVUtil.setSeletedEnum( "IaqUseHeat", lddUseHeatForIaq );

    BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get( "nciAux1SetPt" ) );
    // Integer.parseInt throws NumberFormatException on text that is not a whole number, and that
    // ends save.
    BCvahuContainer.objNVUtil.setInNative( "EconMinPos", Integer.parseInt( itfMinPosition.getText() ), 0 );
    BCvahuContainer.objNVUtil.setInNative( "EconIaqPos", Integer.parseInt( itfIaqPosition.getText() ), 0 );

    // based on the currently selected ECON ENABLE option,
    // appropriate field will be used
    int econValue = eddEnableType.getSelectedOrdinalFromList();
    // Only the field shown for ordinal 1 or 7 is saved. Any other selection stores 0.0 with
    // conversion argument 0.
    if( econValue == 1 )
      BCvahuContainer.objNVUtil.setInNative( "OdEconEnableTemp",
                             Float.parseFloat( ftfEnableSetpointOaTemp.getText() ), BCvahuContainer.iUnitConversion );
    else if( econValue == 7 )
      BCvahuContainer.objNVUtil.setInNative( "OdEconEnableTemp",
                             Float.parseFloat( ftfOaTempHighLimit.getText() ), BCvahuContainer.iUnitConversion );
    else
      // for all other options it does not matter
      BCvahuContainer.objNVUtil.setInNative( "OdEconEnableTemp", 0.0F, 0 );

    // The differential and enthalpy setpoints are written on every save, even when their fields
    // are hidden.
    BCvahuContainer.objNVUtil.setInNative( "DiffEconEnableTemp",
                           Float.parseFloat( ftfEnableSetpointDiffTemp.getText() ), BCvahuContainer.iUnitConversion );

    BCvahuContainer.objNVUtil.setInNative( "OdEnthalpyEnable",
                           Float.parseFloat( ftfEnableSetpointOaEnth.getText() ), BCvahuContainer.iUnitConversion );
  }

  /**
   * With arrayClass false, it returns the element class of the array named by x. A
   * ClassNotFoundException is rethrown as NoClassDefFoundError.
   */
  static Class class$( String x, boolean arrayClass )
  {
    try
    {
      Class cls = Class.forName( x );
      if( !arrayClass )
        cls = cls.getComponentType();
      return cls;
    }
    catch( ClassNotFoundException x1 )
    {
      throw new NoClassDefFoundError( x1.getMessage() );
    }
  }

  private final void initWarningMessages()
  {
    sInputWarningMsg = "";
    sOutputWarningMsg = "";
  }

  /**
   * Sets both warning strings to empty, so they are non-null before the first call to
   * getWarningMessage.
   */
  public BCvahuEconParameterPane()
  {
    initWarningMessages();
  }

  /**
   * An inner class, so it reads the outer pane's device, parent and widgets directly.
   */
  class BEnableTypeSubscriber
    extends BAXSubscriber
  {
    /**
     * Fires on each change of the enable-type list, keeping field visibility in step with the
     * selection.
     */
    public void actionPerformed( BWidgetEvent ev )
    {
      showHideControls();
    }

    public void reset()
    {
      // refetch NV config
      BCvahuContainer.objNVUtil.setNV( (BLonComponent)BCvahuEconParameterPane.this.device.get( "nciConfig" ) );

      // The -2 is kept only when the list was empty; otherwise the current ordinal replaces it and
      // is restored after the refill.
      int iSelIndx = -2;
      // An already filled list means an earlier reset ran, so the pass is treated as not first
      // even if parent says it is.
      boolean bFirstTime = BCvahuEconParameterPane.this.parent.bFirstTime;
      // check if the list is already filled
      if( eddEnableType.getList().getItemCount() != 0 )
      {
        bFirstTime = false;
        iSelIndx = eddEnableType.getSelectedOrdinalFromList();
      }

      // fill Economizer Enable Type LIST
      System.out.println( "Filling enabletype LIST.........." );
      BCvahuContainer.objNVUtil.fillList( "EconEnable", BCvahuContainer.lx, eddEnableType );

      // With controller type index 0, a current selection of 2 through 8 is cleared to -1. Then
      // each of 2 through 8 is passed to removeListItem.
      if( objCvahuOutputPane.lddControllerType.getList().getSelectedIndex() == 0 )
      {
        // options 2 to 8 are not available for this controller type
        int iSel = eddEnableType.getSelectedOrdinalFromList();
        if( iSel == 2 ||
            iSel == 3 ||
            iSel == 4 ||
            iSel == 5 ||
            iSel == 6 ||
            iSel == 7 ||
            iSel == 8 ) {
          eddEnableType.setSelectedOrdinalOfList( -1 );
        }

        // Only logs to standard output.
        System.out.println( "Removing enabletype LIST.........." );
        eddEnableType.removeListItem( 2 );
        eddEnableType.removeListItem( 3 );
        eddEnableType.removeListItem( 4 );
        eddEnableType.removeListItem( 5 );
        eddEnableType.removeListItem( 6 );
        eddEnableType.removeListItem( 7 );
        eddEnableType.removeListItem( 8 );
      }
      else
      {
        // Restores the selection remembered before fillList. On a first fill, fillList's own
        // selection stays.
        if( !bFirstTime )
          eddEnableType.setSelectedOrdinalOfList( iSelIndx );
      }
    }
  }
}
