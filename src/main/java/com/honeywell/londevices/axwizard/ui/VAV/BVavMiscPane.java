/*
 * Edits the VAV miscellaneous settings on a wizard pane: damper positions, override and bypass
 * settings, and a few temperature and flow values. makeStaticReferences binds the widgets by name.
 * reset reads each value, and where needed its limits and units, through the shared
 * BVavContainer.g_NVUtil. load enables or disables fields from the shared BVavConfig flags. unload
 * range-checks every field, and save writes the text back. g_NVUtil works on whichever config
 * parameter was last passed to setNV, so each read or write block first selects Aux1SetPt or
 * Config; the names that follow must belong to that parameter.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BVavMiscPane extends BPaneBase
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(com.honeywell.londevices.axwizard.ui.VAV.BVavMiscPane.class);

	/**
	 * Static but assigned in every constructor, so the newest instance's lexicon is the one load
	 * uses for the group caption.
	 */
	private static Lexicon lex;
	// Label References
	BLabelEx lblWindow,lblReheat,lblMinimum,lblMaximum,lblStandby,lblPress,lblDePress,lblPurge,lblWarmup;
	BLabelEx lblMiscTime,lblMiscType,lblMiscPriority,lblPeriphMinPos ;
	BLabelEx lblDemandOffset,lblTempRampRate,lblFanFlowSetpt,lblFreshAir;

	/**
	 * Each of these wraps an integer control; the code reaches it by casting ctrl to
	 * BIntegerTextField for limits, validation and text.
	 */
	BITextFieldEx tfWindow,tfPress,tfDePress,tfPurge,tfWarmup,tfReheatDamperPos,tfMiscTime,tfPeriphPos,tfFanEnable;
	BITextFieldEx tfStandbyDamperPos,tfMaxDamperPos,tfMinDamperPos;
	BITextFieldEx tfPeriphMinPos,tfDemandOffset,tfFanFlowSetpt,tfFreshAir;

	//Floating Point text fields
	BFTextFieldEx tfTempRamp,tfDlcBumpTemp;

	BLabelEx lblWindowUnit,lblReheatUnit,lblMaximumUnit,lblMinimumUnit,lblStandbyUnit,lblPressUnit,lblDePressUnit,
	lblPurgeUnit,lblWarmupUnit,lblMiscTimeUnit ;
	BLabelEx lblPeriphMinPosUnit,lblDemandOffsetUnit,lblTempRampRateUnit,lblFanFlowSetptUnit,lblFreshAirUnit;

	//Enum Drop Down Ext.
	BEnumDropDownEx lstMiscType,lstMiscPriority;
	BBorderPaneEx bBPercent;
	BBorderPaneEx bBBypass,bBOthers;
	/**
	 * Inner controls of the two drop-downs, assigned only in startValidations; reset, the type
	 * subscriber and WriteDataToDatabase all fill or read these lists.
	 */
	BEnumDropDown lstMiscTypeDD,lstMiscPriorityDD;

	//Subscribers ID
	BMiscTypeSbr objMiscTypeSbr;
	BMiscPrioritySbr objMiscPriority;

	//Database variables
	BConfigParameter bCPAux1Setpt, bCPConfig;

	int nWindowOpenPos;
	int nReheatDamperPos;

	int nMinDamperPos;
	int nMaxDamperPos;
	int nStdbyDamperPos;

	int nPressDamperPos;
	int nDepressDamperPos;
	int nNightPurgeDamperPos;
	int nMornWarmDamperPos;

	int nPeriphPos;
	int nFanEnableflow;
	int nFreshAirReqd;

	int nBypassTime;
	int nOverridePriority;

	float fDlcBumpTemp;
	float fTempRampRate;

	/**
	 * Shared configuration widget; its pressure-dependent, box, flow-control, reheat, fan,
	 * wall-module and override-type values decide which fields are enabled.
	 */
	BVavConfig objVavConfig;
	/**
	 * Binds fields to widgets by name. The casts fail with ClassCastException if a name maps to a
	 * widget of another type. The other methods use these fields, so this must run before them.
	 */
	public void makeStaticReferences(BWidget parent )
	{
		super.makeStaticReferences(parent);
		System.out.println("makeStaticReferences ");

		getGroupReferences(parent);
		getTextFieldReferences(parent);
		getUnitLabelReferences(parent);
		getLabelReferences(parent);

		objVavConfig=(BVavConfig)(parent.get("vav_config"));

	}

	/*
	 * Get grouppane references
	 */
	private final void getGroupReferences(BWidget parent )
	{
		// bBPercent is kept so load can replace its caption depending on pressure dependency.
		bBPercent = (BBorderPaneEx)parent.get("grplbl_misc_percent");
		bBBypass=(BBorderPaneEx)parent.get("grp_lbl_misc_bypasssettings");
		bBOthers=(BBorderPaneEx)parent.get("grp_lbl_misc_others");
	}


	private final void  getLabelReferences(BWidget parent )
	{
		lblWindow = (BLabelEx)parent.get("lbl_misc_window");
		lblReheat = (BLabelEx)parent.get("lbl_misc_reheat");
		lblMinimum = (BLabelEx)parent.get("lbl_misc_minimum");
		lblStandby = (BLabelEx)parent.get("lbl_misc_standby");
		lblMaximum = (BLabelEx)parent.get("lbl_misc_maximum");

		lblPress = (BLabelEx)parent.get("lbl_misc_press");
		lblDePress = (BLabelEx)parent.get("lbl_misc_depress");
		lblPurge = (BLabelEx)parent.get("lbl_misc_purge");
		lblWarmup = (BLabelEx)parent.get("lbl_misc_warmup");

		lblMiscTime = (BLabelEx)parent.get("lbl_misc_time");
		lblMiscType = (BLabelEx)parent.get("lbl_misc_type");
		lblMiscPriority = (BLabelEx)parent.get("lbl_misc_priority");

		lblPeriphMinPos = (BLabelEx)parent.get("lbl_misc_periphminpos");
		lblDemandOffset = (BLabelEx)parent.get("lbl_misc_demandlimitoffset");
		lblTempRampRate = (BLabelEx)parent.get("lbl_misc_tempramprate");
		lblFanFlowSetpt = (BLabelEx)parent.get("lbl_misc_fanflowsetpoint");
		lblFreshAir = (BLabelEx)parent.get("lbl_misc_freshairrequired");
	}
	private final void getUnitLabelReferences(BWidget parent)
	{
		// Unit References
		lblWindowUnit = (BLabelEx)parent.get("lbl_misc_window_unit");
		lblReheatUnit = (BLabelEx)parent.get("lbl_misc_reheat_unit");
		lblMinimumUnit = (BLabelEx)parent.get("lbl_misc_minimum_unit");
		lblStandbyUnit = (BLabelEx)parent.get("lbl_misc_standby_unit");
		lblMaximumUnit = (BLabelEx)parent.get("lbl_misc_maximum_unit");

		lblPressUnit = (BLabelEx)parent.get("lbl_misc_press_unit");
		lblDePressUnit = (BLabelEx)parent.get("lbl_misc_depress_unit");
		lblPurgeUnit = (BLabelEx)parent.get("lbl_misc_purge_unit");
		lblWarmupUnit = (BLabelEx)parent.get("lbl_misc_warmup_unit");

		lblMiscTimeUnit = (BLabelEx)parent.get("lbl_misc_time_unit");

		lblPeriphMinPosUnit = (BLabelEx)parent.get("lbl_misc_periphminposunit");

		lblDemandOffsetUnit = (BLabelEx)parent.get("lbl_misc_demandlimitoffsetunit");
		lblTempRampRateUnit = (BLabelEx)parent.get("lbl_misc_tempramprateunit");
		lblFanFlowSetptUnit = (BLabelEx)parent.get("lbl_misc_fanflowsetpointunit");
		lblFreshAirUnit = (BLabelEx)parent.get("lbl_misc_freshairrequiredunit");
	}

	/*
	 * Get All the TextField references
	 */
	private final void  getTextFieldReferences(BWidget parent)
	{

		// Widget names do not always match field names: tfDlcBumpTemp binds the demand limit
		// offset field, tfPeriphPos the peripheral minimum position, and tfFanEnable the fan flow
		// setpoint.
		tfWindow = (BITextFieldEx)parent.get("tf_misc_window");
		tfReheatDamperPos = (BITextFieldEx)parent.get("tf_misc_reheat");
		tfMinDamperPos = (BITextFieldEx)parent.get("tf_misc_minimum");
		tfStandbyDamperPos = (BITextFieldEx)parent.get("tf_misc_standby");
		tfMaxDamperPos = (BITextFieldEx)parent.get("tf_misc_maximum");

		tfPress = (BITextFieldEx)parent.get("tf_misc_press");
		tfDePress = (BITextFieldEx)parent.get("tf_misc_depress");
		tfPurge = (BITextFieldEx)parent.get("tf_misc_purge");
		tfWarmup = (BITextFieldEx)parent.get("tf_misc_warmup");

		tfTempRamp = (BFTextFieldEx) parent.get("tf_misc_tempramprate");
		lstMiscType = (BEnumDropDownEx)parent.get("lst_misc_type");
		lstMiscPriority = (BEnumDropDownEx)parent.get("lst_misc_priority");
		tfMiscTime = (BITextFieldEx)parent.get("tf_misc_time");

		tfDlcBumpTemp = (BFTextFieldEx)parent.get("tf_misc_demandlimitoffset");
		tfFreshAir = (BITextFieldEx)parent.get("tf_misc_freshairrequired");

		tfPeriphPos = (BITextFieldEx)parent.get("tf_misc_periphminpos");
		tfFanEnable = (BITextFieldEx)parent.get("tf_misc_fanflowsetpoint");
	}


	/**
	 * Fills every field from the device and sets its limits. The values come back as strings and
	 * go through Float.parseFloat, then a cast to int for integer fields; the cast truncates, so
	 * "45.7" shows as 45. Percent fields get fixed 0–100 limits. Reheat, minimum and maximum get
	 * theirs in unload, and the rest take lower and upper limits from g_NVUtil. super.reset runs
	 * only after all fields are filled.
	 */
	public void reset() throws Exception
	{
		// Must come first, because the setNV calls below use the parameters it fetches.
		ReadDataFromDatabase();

		// Selects Aux1SetPt, so every name read up to the switch to Config is resolved within it.
		BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);
		// Get all the values from DB
		// get all the limits

		nWindowOpenPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubWinOpenPosS1",BVavContainer.nUnitConversion));
		tfWindow.setText(String.valueOf(nWindowOpenPos));
		((BIntegerTextField)tfWindow.ctrl).setLimitCheck(0,100,"Window Position");  //limit for Window Open Position

		nReheatDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubReHeatDamperPosS1",BVavContainer.nUnitConversion));
		System.out.println("ReheatDamperpos"+nReheatDamperPos);
		tfReheatDamperPos.setText(String.valueOf(nReheatDamperPos));
		//limits on reheat, minimum and maximum damper positions are set while validating

		nMinDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubMinDamperPosS1",BVavContainer.nUnitConversion));
		tfMinDamperPos.setText(String.valueOf(nMinDamperPos));

		nMaxDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubMaxDamperPosS1",BVavContainer.nUnitConversion));
		tfMaxDamperPos.setText(String.valueOf(nMaxDamperPos));

		nStdbyDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubStdbyDamperPosS1",BVavContainer.nUnitConversion));
		tfStandbyDamperPos.setText(String.valueOf(nStdbyDamperPos));
		((BIntegerTextField)tfStandbyDamperPos.ctrl).setLimitCheck(0,100,"Standby Damper Position");

		//manually setting the limits and values
		nPressDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubPressurizeS1",BVavContainer.nUnitConversion));
		tfPress.setText(String.valueOf(nPressDamperPos));
		((BIntegerTextField)tfPress.ctrl).setLimitCheck(0,100,"Press");

		nDepressDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubDePressurizeS1",BVavContainer.nUnitConversion));
		tfDePress.setText(String.valueOf(nDepressDamperPos));
		((BIntegerTextField)tfDePress.ctrl).setLimitCheck(0,100,"DePress");

		nNightPurgeDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubNightPurgeS1",BVavContainer.nUnitConversion));
		tfPurge.setText(String.valueOf(nNightPurgeDamperPos));
		((BIntegerTextField)tfPurge.ctrl).setLimitCheck(0,100,"Night Purge");
		//tfPurge disable/enable  is taken care by ShowHideDamper

		nMornWarmDamperPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubMornWarmS1",BVavContainer.nUnitConversion));
		tfWarmup.setText(String.valueOf(nMornWarmDamperPos));
		((BIntegerTextField)tfWarmup.ctrl).setLimitCheck(0,100,"Warmup Position");
		//tfWarmup enabled/disabled is taken care by ShowHideDamper

		nPeriphPos = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubPerphMinPosS1",BVavContainer.nUnitConversion));
		tfPeriphPos.setText(String.valueOf(nPeriphPos));
		((BIntegerTextField)tfPeriphPos.ctrl).setLimitCheck(0,100,"Peripheral Minimum Position");
		//peripheral position enabled/disabled is tackled in EnableDisableFlowCtrls()

		//*****************************************************************
		// Get all the values and set properties of temp textboxes

		fDlcBumpTemp = Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubDlcBumpTempS1",BVavContainer.nUnitConversion));
		tfDlcBumpTemp.setText(String.valueOf(fDlcBumpTemp));
		((BFloatTextField)tfDlcBumpTemp.ctrl).setLimitCheck(Float.parseFloat(BVavContainer.g_NVUtil.getLowerLimit("ubDlcBumpTempS1",BVavContainer.nUnitConversion)),
		Float.parseFloat(BVavContainer.g_NVUtil.getUpperLimit("ubDlcBumpTempS1",BVavContainer.nUnitConversion)),"Demand Limit Offset");
		((BFloatTextField)tfDlcBumpTemp.ctrl).setPrecisionCheck(2);

		//Get the value in the tempramp rate text feild
		fTempRampRate = Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubTempRampS0",BVavContainer.nUnitConversion));
		tfTempRamp.setText(String.valueOf(fTempRampRate));
		((BFloatTextField)tfTempRamp.ctrl).setLimitCheck(Float.parseFloat(BVavContainer.g_NVUtil.getLowerLimit("ubTempRampS0",BVavContainer.nUnitConversion)),
		Float.parseFloat(BVavContainer.g_NVUtil.getUpperLimit("ubTempRampS0",BVavContainer.nUnitConversion)),"Temp Ramp Rate");
		((BFloatTextField)tfTempRamp.ctrl).setPrecisionCheck(2);

		// Get the value in the fan flow set point Text Feild
		nFanEnableflow = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("uiFanEnableFlowS0",BVavContainer.nUnitConversion));
		tfFanEnable.setText(String.valueOf(nFanEnableflow));
		((BIntegerTextField)tfFanEnable.ctrl).setLimitCheck((int)Float.parseFloat(BVavContainer.g_NVUtil.getLowerLimit("uiFanEnableFlowS0",BVavContainer.nUnitConversion)),
		(int)Float.parseFloat(BVavContainer.g_NVUtil.getUpperLimit("uiFanEnableFlowS0",BVavContainer.nUnitConversion)),"Fan Flow Setpoint");


		// Get the value in the fresh air required text feild
		nFreshAirReqd = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("uiFreshAirRequiredS0",BVavContainer.nUnitConversion));
		tfFreshAir.setText(String.valueOf(nFreshAirReqd));

		((BIntegerTextField)tfFreshAir.ctrl).setLimitCheck((int)Float.parseFloat(BVavContainer.g_NVUtil.getLowerLimit("uiFreshAirRequiredS0",BVavContainer.nUnitConversion)),
		(int)Float.parseFloat(BVavContainer.g_NVUtil.getUpperLimit("uiFreshAirRequiredS0",BVavContainer.nUnitConversion)),"Fresh Air Required");

		nBypassTime = (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubBypassTime",BVavContainer.nUnitConversion));
		tfMiscTime.setText(String.valueOf(nBypassTime));
		((BIntegerTextField)tfMiscTime.ctrl).setLimitCheck((int)Float.parseFloat(BVavContainer.g_NVUtil.getLowerLimit("ubBypassTime",BVavContainer.nUnitConversion)),
		(int)Float.parseFloat(BVavContainer.g_NVUtil.getUpperLimit("ubBypassTime",BVavContainer.nUnitConversion)),"Bypass Time");


		// OverridePriority belongs to Config, so the active parameter is switched before reading
		// it.
		BVavContainer.g_NVUtil.setNV(bCPConfig);
		//override priority
		nOverridePriority= (int)Float.parseFloat(BVavContainer.g_NVUtil.getValue("OverridePriority",BVavContainer.nUnitConversion));

		// Fills the priority list and selects the entry matching the stored ordinal.
		BVavContainer.g_AXUtil.fillList("misc_priority",BVavContainer.lex,lstMiscPriorityDD,nOverridePriority);

		//************************************************************************
		//Get all the units here after reading the values

		BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);

		lblDemandOffsetUnit.setText(BVavContainer.g_NVUtil.getUnit("ubDlcBumpTempS1",BVavContainer.nUnitConversion).toString());
		lblTempRampRateUnit.setText(BVavContainer.g_NVUtil.getUnit("ubTempRampS0",BVavContainer.nUnitConversion).toString());
		lblFanFlowSetptUnit.setText(BVavContainer.g_NVUtil.getUnit("uiFanEnableFlowS0",BVavContainer.nUnitConversion).toString());
		lblFreshAirUnit.setText(BVavContainer.g_NVUtil.getUnit("uiFreshAirRequiredS0",BVavContainer.nUnitConversion).toString());

		super.reset();

	}

	/**
	 * Creates the two subscribers and registers each one on both the wrapper drop-down and its
	 * inner list. This also assigns lstMiscTypeDD and lstMiscPriorityDD, which the other methods
	 * use.
	 */
	public void startValidations()
	{
		super.startValidations();

		objMiscTypeSbr = new BMiscTypeSbr();
		objMiscTypeSbr.subscribe(lstMiscType);
		lstMiscTypeDD = (BEnumDropDown) (lstMiscType.ctrl);
		objMiscTypeSbr.subscribe(lstMiscTypeDD.getList());

		objMiscPriority = new BMiscPrioritySbr();
		objMiscPriority.subscribe(lstMiscPriority);
		lstMiscPriorityDD = (BEnumDropDown) (lstMiscPriority.ctrl);
		objMiscPriority.subscribe(lstMiscPriorityDD.getList());
	}

	/**
	 * Applies the enable rules after the base load, then sets the percent group's caption from the
	 * lexicon: damper position when the box is pressure dependent (g_nPressDependent == 1),
	 * percent of maximum flow otherwise.
	 */
	public void load() throws StepContainerException
	{
		super.load();

		//Enable/disable controls based on the flow configuration
		EnableDisableFlowCtrls();
		// Runs after EnableDisableFlowCtrls; it only changes the purge and warm-up fields, which
		// that method leaves alone.
		ShowHideDamper();


		//----set the label Percent based on pressure dependency
		BLabel label = new BLabel();
		if(objVavConfig.g_nPressDependent==1)
			label.setText(lex.get("vavDamperPosition"));
		else
			label.setText(lex.get("vavPercentMaxFlow"));

		if(bBPercent==null)
		{
			BDialog.message(null,"null");
		}
		bBPercent.setLabel(label);

	}
	/**
	 * Range-checks every field, including disabled ones. Minimum, reheat and maximum get limits
	 * here that link them: minimum is limited to 0..reheat, reheat to 0..maximum, and maximum to
	 * 0..100. The limits come from the current text, so the reheat and maximum text must be read
	 * before the limits are set. Example: reheat 60, maximum 80, minimum 70 gives minimum the
	 * range 0..60, so minimum fails. Text that is not an integer in these three fields raises
	 * NumberFormatException at parseInt, before any range check.
	 */
	public void unload() throws StepContainerException
	{
		//validate the textfields by setting limits

		//window open pos limits are set in reset()
		((BIntegerTextField)tfWindow.ctrl).validateRange();

		//to set limits on min max and reheat damper pos

		nReheatDamperPos= Integer.parseInt(((BIntegerTextField)tfReheatDamperPos.ctrl).getText());

		nMinDamperPos= Integer.parseInt(((BIntegerTextField)tfMinDamperPos.ctrl).getText());

		nMaxDamperPos= Integer.parseInt(((BIntegerTextField)tfMaxDamperPos.ctrl).getText());

		((BIntegerTextField)tfMinDamperPos.ctrl).setLimitCheck(0,nReheatDamperPos,"Minimum Damper Position");  //limit for Min damper position

		((BIntegerTextField)tfReheatDamperPos.ctrl).setLimitCheck(0,nMaxDamperPos,"Reheat Damper Position");	//limit of reheat damper on maxpos

		((BIntegerTextField)tfMaxDamperPos.ctrl).setLimitCheck(0,100,"Maximum Damper Position");		// maximum can vary from 0-100%
		//maximum position is tested for  reheat but not for minimum

		//validate min, reheat, max and standby damper positions
		((BIntegerTextField)tfMinDamperPos.ctrl).validateRange();
		((BIntegerTextField)tfReheatDamperPos.ctrl).validateRange();
		((BIntegerTextField)tfMaxDamperPos.ctrl).validateRange();
		((BIntegerTextField)tfStandbyDamperPos.ctrl).validateRange();

		//validate remaining damper positions
		((BIntegerTextField)tfPress.ctrl).validateRange();
		((BIntegerTextField)tfDePress.ctrl).validateRange();
		((BIntegerTextField)tfPurge.ctrl).validateRange();
		((BIntegerTextField)tfWarmup.ctrl).validateRange();
		((BIntegerTextField)tfMiscTime.ctrl).validateRange();
		((BIntegerTextField)tfPeriphPos.ctrl).validateRange();
		//for DlcBump temp
		((BFloatTextField)tfDlcBumpTemp.ctrl).validateRange();
		// for temperature ramp rate
		((BFloatTextField)tfTempRamp.ctrl).validateRange();

		((BIntegerTextField)tfFanEnable.ctrl).validateRange();

		((BIntegerTextField)tfFreshAir.ctrl).validateRange();


	}
	/**
	 * The base save runs before this pane's values are written.
	 */
	public void save() throws Exception
	{
		super.save();
		WriteDataToDatabase();
	}

	/**
	 * Parses each field's text and writes it with setInNative under the same names reset read.
	 * Percent values and bypass time pass 0 as the conversion argument. The temperature and flow
	 * values pass BVavContainer.nUnitConversion, the same argument reset used to read them. The
	 * zero initializers are always overwritten before use.
	 */
	private final void WriteDataToDatabase()
	{
		int winOpenPos=0,reheatPos=0;
		int minPos=0,maxPos=0,stdbyPos=0;
		int pressPos=0,depressPos=0,purgePos=0,warmupPos=0;
		int bypassTime=0;
		float dlcBumpTemp=0.0f,tempRamp=0.0f;
		int freshAir=0,fanEnable=0;
		int periphPos=0;

		// Every name up to the next setNV belongs to Aux1SetPt.
		BVavContainer.g_NVUtil.setNV(bCPAux1Setpt);

		winOpenPos = Integer.parseInt(((BIntegerTextField)tfWindow.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubWinOpenPosS1", (float)winOpenPos,0);

		reheatPos = Integer.parseInt(((BIntegerTextField)tfReheatDamperPos.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubReHeatDamperPosS1", (float)reheatPos,0);

		minPos = Integer.parseInt(((BIntegerTextField)tfMinDamperPos.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubMinDamperPosS1", (float)minPos,0);

		maxPos = Integer.parseInt(((BIntegerTextField)tfMaxDamperPos.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubMaxDamperPosS1", (float)maxPos,0);

		stdbyPos = Integer.parseInt(((BIntegerTextField)tfStandbyDamperPos.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubStdbyDamperPosS1", (float)stdbyPos,0);

		pressPos = Integer.parseInt(((BIntegerTextField)tfPress.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubPressurizeS1", (float)pressPos,0);

		depressPos = Integer.parseInt(((BIntegerTextField)tfDePress.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubDePressurizeS1", (float)depressPos,0);

		purgePos = Integer.parseInt(((BIntegerTextField)tfPurge.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubNightPurgeS1", (float)purgePos,0);

		warmupPos = Integer.parseInt(((BIntegerTextField)tfWarmup.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubMornWarmS1", (float)warmupPos,0);

		periphPos = Integer.parseInt(((BIntegerTextField)tfPeriphPos.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubPerphMinPosS1",(float)periphPos,0);

		//temp based variables
		dlcBumpTemp = Float.parseFloat(((BFloatTextField)tfDlcBumpTemp.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubDlcBumpTempS1",dlcBumpTemp,BVavContainer.nUnitConversion);

		tempRamp = Float.parseFloat(((BFloatTextField)tfTempRamp.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubTempRampS0",tempRamp,BVavContainer.nUnitConversion);

		fanEnable = Integer.parseInt(((BIntegerTextField)tfFanEnable.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("uiFanEnableFlowS0",(float)fanEnable,BVavContainer.nUnitConversion);

		freshAir = Integer.parseInt(((BIntegerTextField)tfFreshAir.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("uiFreshAirRequiredS0",(float)freshAir,BVavContainer.nUnitConversion);

		bypassTime = Integer.parseInt(((BIntegerTextField)tfMiscTime.ctrl).getText());
		BVavContainer.g_NVUtil.setInNative("ubBypassTime",(float)bypassTime,0);

		// Priority is written as the ordinal of the selected list entry into Config; the override
		// type is not written here, only kept in objVavConfig by the type subscriber.
		BVavContainer.g_NVUtil.setNV(bCPConfig);
		nOverridePriority = lstMiscPriorityDD.getSelectedOrdinalFromList();
		BVavContainer.g_NVUtil.setInNative("OverridePriority",(float)nOverridePriority,0);


	}

	/**
	 * Enables fields from the shared configuration. Pressure dependent: minimum, maximum and
	 * standby are enabled and fresh air is disabled. In that case reheat is enabled only when the
	 * box type is 0, and temperature ramp and demand limit offset keep their earlier state.
	 * Otherwise reheat, minimum, maximum and standby are disabled, and the flow control type
	 * decides the three flow/temperature fields.
	 */
	private final void EnableDisableFlowCtrls()
	{
		boolean torf,dlcTorf,ptorf;

		torf =false;
		dlcTorf =false;
		ptorf =false;

		if(objVavConfig.g_nPressDependent==1) //enable/disable based on pressure dependent
		{
			torf =true;
			if (objVavConfig.g_nBoxType ==0) dlcTorf =true;
			tfFreshAir.setEnabled(false);
		}
		else
		{ //enable or disable based on the flow control type
			// Flow control types 1–5 disable fresh air, ramp rate and demand offset; 6–10 and
			// every other value enable them, so the last two branches act the same.
			if ((objVavConfig.g_nFlowControlType >=1) && (objVavConfig.g_nFlowControlType <=5))
			{
				tfFreshAir.setEnabled(false);
				tfTempRamp.setEnabled(false);
				tfDlcBumpTemp.setEnabled(false);
			}

			else if ((objVavConfig.g_nFlowControlType >=6) && (objVavConfig.g_nFlowControlType <=10)){
				tfFreshAir.setEnabled(true);
				tfTempRamp.setEnabled(true);
				tfDlcBumpTemp.setEnabled(true);
			}
			else
			{ //default
				tfFreshAir.setEnabled(true);
				tfTempRamp.setEnabled(true);
				tfDlcBumpTemp.setEnabled(true);
			}
		}


		// The fan flow setpoint can be edited only for fan type 3.
		if(objVavConfig.g_nFanType == 3)
			tfFanEnable.setEnabled(true);
		else
			tfFanEnable.setEnabled(false);

		//reheat damper position
		tfReheatDamperPos.setEnabled(dlcTorf);

		//min max and standby damper position
		tfMinDamperPos.setEnabled(torf);
		tfMaxDamperPos.setEnabled(torf);
		tfStandbyDamperPos.setEnabled(torf);

		//peripheral minimum position depends on box, flow control and reheat type
		switch(objVavConfig.g_nBoxType)
		{
			// Box type 0 enables the peripheral minimum position only for flow control 0 or 2
			// combined with reheat type 6 through 13; e.g. flow 2 with reheat 5 leaves it
			// disabled.
			case 0:
			{
				switch(objVavConfig.g_nFlowControlType)
				{
					case 0:
					case 2:

						switch(objVavConfig.g_nReheatType)
						{
							case 6:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
							case 12:
							case 13:
								ptorf = true;
								break;
							default:ptorf = false;
                        }
                        break;
					default: ptorf =false;
				}
			}
			break;

			// Box type 1 enables it for flow control 0, 9 or 10, and also for any flow type when
			// pressure dependent; e.g. flow 5 with g_nPressDependent 1 enables it.
			case 1:
			{
				switch(objVavConfig.g_nFlowControlType)
				{
					case 0:
					case 9:
					case 10:
						ptorf = true;
						break;
					default:
						ptorf = false;
				}

				if(objVavConfig.g_nPressDependent==1) //enable/disable based on pressure dependent
					ptorf =true;
			}
			break;

			// Any other box type disables the peripheral minimum position.
			default:
				ptorf = false;
		}

		tfPeriphPos.setEnabled(ptorf);

	}



	/**
	 * Function will dis/enable purge & warm up damper positions if
	 * the flow control type is 1
	 */
	private final void ShowHideDamper()
	{
		// Starts enabled so that every flow control type except 1 enables both fields.
		boolean torf =true;
	if (objVavConfig.g_nFlowControlType ==1)
			torf =false;

		tfPurge.setEnabled(torf);
		tfWarmup.setEnabled(torf);
	}

	/**
	 * Fetches the two config parameters from the inherited device by slot name; a missing
	 * Aux1SetPt is only printed.
	 */
	private final void ReadDataFromDatabase()
	{
		//Get Aux1 set point GetNV
		bCPAux1Setpt=(BConfigParameter)(device.get("Aux1SetPt"));
		if(bCPAux1Setpt==null)
			System.out.println("Aux1 is null");

		//Get BConfig GetNV
		bCPConfig =(BConfigParameter) (device.get("Config"));

	}

	/**
	 * Reacts to the override type drop-down. Its load picks the override type list from the wall
	 * module type. Types 0, 1 and 3 get list 1, select entry 0 and disable the override controls.
	 * Types 2, 4 and 6 get list 2 with the stored type selected and enable them. Any other type
	 * gets list 2 but leaves them disabled.
	 */
	class BMiscTypeSbr extends BAXSubscriber
	{
		@Override
		public void load(BPaneEvents events)
		{
			//---Enable these controls only for some wall module types
			boolean bEnable= false;

			System.out.println("In the load of BMiscTypeSbr");
			switch(objVavConfig.g_nWallModuleType)
			{
				case 0:
				case 1:
				case 3:
					BVavContainer.g_AXUtil.fillList("misc_overridetype1",BVavContainer.lex,
							lstMiscTypeDD,0);
					break;

				case 2:
				case 4:
				case 6:
					// Stored type 0 is raised to 1 in the shared config before list 2 is filled,
					// so that entry 1 is the lowest selected here.
					if(objVavConfig.g_nOverrideType == 0)
						objVavConfig.g_nOverrideType = 1;

					BVavContainer.g_AXUtil.fillList("misc_overridetype2",
							BVavContainer.lex, lstMiscTypeDD,objVavConfig.g_nOverrideType);
					bEnable= true;
					break;

				default:
						BVavContainer.g_AXUtil.fillList("misc_overridetype2",
							BVavContainer.lex, lstMiscTypeDD,objVavConfig.g_nOverrideType);
					break;
			}

			// Refills the priority list from nOverridePriority, the value reset read last, so
			// priority edits made before this load are replaced.
			BVavContainer.g_AXUtil.fillList("misc_priority",BVavContainer.lex,
							lstMiscPriorityDD,nOverridePriority);

			//--Misc type, priority and bypass time follow the wall module type

			lstMiscType.ctrl.setEnabled(bEnable);
			lstMiscPriority.ctrl.setEnabled(bEnable);
			tfMiscTime.setEnabled(bEnable);

		}

		@Override
		public void actionPerformed(BWidgetEvent event)
		{
			// Stores the selected ordinal back into the shared config, where the next load of this
			// subscriber reads it.
			objVavConfig.g_nOverrideType = lstMiscTypeDD.getSelectedOrdinalFromList();
		}
	}

	/**
	 * Priority subscriber; its reset does nothing, and WriteDataToDatabase reads the priority
	 * straight from the list.
	 */
	class BMiscPrioritySbr extends BAXSubscriber
	{
		public void reset(BPaneEvents events)
		{
		}
	}

	/**
	 * Fetches the lexicon into the static field used by load.
	 */
	public BVavMiscPane()
	{
		System.out.println("BVavMiscPane constructor");
		lex = getLexicon(); //Get Handle to language lexicon
	}
}
