/*
 * Builds and drives a wizard pane that maps a unit-vent controller's eight digital output slots to
 * fan, heating, cooling, economizer and up to three optional points, and also edits power
 * frequency, motor stroke times and PWM settings. The constructor lays out the widgets and
 * attaches drop-down listeners. Those listeners recount the slots the selections would use, refuse
 * any choice that pushes the total past eight, and tell the parent wizard which steps changed.
 * reset reads the device's IoSelect, Config and Aux1SetPt parameters into the widgets. unload
 * validates the page and packs the selections into the digitalOutPut array, and saveIt writes the
 * frequency and numeric fields back. reset must run before unload or saveIt, because it is the
 * only place io is fetched and both depend on it.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;


/**
 * All shared state lives in fields: the widgets built by the create methods, the device parameters
 * fetched in reset, and the digitalOutPut slot array; the constructor's listeners and the inner
 * subscriber classes read and change these fields directly.
 */
public class BUVOutputPane
	extends BPane {
	/**
	 * Number of digital output slots; every overflow check compares against it, and initFields
	 * creates digitalOutPut with the same length of 8.
	 */
	private static int totalOutputs = 8;

	/**
	 * These are selected-index positions inside each drop-down, not positions in enumOptions: the
	 * heating and cooling lists hold five entries each, so PWM is 3 and Floating is 4, while the
	 * economizer list holds three, so PWM is 1 and Floating is 2. Changing the option lists means
	 * changing these values too.
	 */
	static int heatFloating = 4;
	static int heatPwm = 3;
	static int coolFloating = 4;
	static int coolPwm = 3;
	static int econFloating = 2;
	static int econPwm = 1;
	public static final Type TYPE = Sys.loadType(BUVOutputPane.class);
	BLabel lbFanSpeed;
	BLabel lbHeating;
	BLabel lbCooling;
	BLabel lbEconomizer;
	BLabel lbMotorSpeed;
	BLabel lbOptionalPoint;
	BLabel lbPwmSetting;
	BLabel lbPeriod; 
	BLabel lbZeroScale;
	BLabel lbFullScale;
	BLabel lbHeatingUnit;
	BLabel lbCoolingUnit;
	BLabel lbEconomizerUnit;
	BLabel lbPeriodUnit;
	BLabel lbZeroScaleUnit;
	BLabel lbFullScaleUnit;

	/**
	 * Holds the four main drop-downs in fan, heating, cooling, economizer order; it is filled at
	 * the end of createOutputConfigPane.
	 */
	BListDropDown[] ddOutput;
	BListDropDown ddFanSpeed;
	BListDropDown ddHeating;
	BListDropDown ddCooling;
	BListDropDown ddEconomizer;
	/**
	 * The three optional-point drop-downs; each lists optionalOption with Unused last, and
	 * setNextOptionEnable enables them one after another.
	 */
	BListDropDown[] ddOptional;
	BListDropDown ddPowerFrequency;

	BFloatTextField txfHeating;
	BFloatTextField txfCooling;
	BFloatTextField txfEconomizer;
	BFloatTextField txfPeriod;
	BFloatTextField txfZeroScale;
	BFloatTextField txfFullScale;

	WidgetSubscriber doSubscriber;
	/**
	 * Device parameters taken from deviceObject: io is fetched only by reset, while config and
	 * aux1SetPt are fetched by reset and again by validatePage.
	 */
	BConfigParameter io;
	BConfigParameter config;
	BConfigParameter aux1SetPt;
	BExcel10UnitVent deviceObject;
	BUVConfigView parent;

	/**
	 * Number of output slots the current selections consume; the drop-down listeners, reset and
	 * unload keep it current, and it is compared with totalOutputs.
	 */
	int totalConfigured;
	/**
	 * Position of the last optional drop-down that holds a point, or -1 when none does;
	 * setNextOptionEnable uses it to pick the drop-down to enable next.
	 */
	int lastConfiguredOption;

	/**
	 * Parallel tables built in initFields: enumOptions[i] is a display choice and enumText[i]
	 * lists the output tags it occupies, so enumText[i].length is the number of slots that choice
	 * uses.
	 */
	String[] enumOptions;
	public String[][] enumText;
	String[] optionalOption;
	String[][] optionalText;
	/**
	 * Working copy of the eight digital output slots; reset loads it from the device and unload
	 * rebuilds it from the drop-downs.
	 */
	BLonEnum[] digitalOutPut;
	BLonInteger powerFrequency;
	BPane pwmWidget;
	BWidget displayWidget;

	public BWidget getDisplayWidget() {
		return displayWidget;
	}

	/**
	 * Loads the device's current settings into the widgets and derives each drop-down's selection
	 * from the output tags present. Any exception, such as a missing parameter or a value that
	 * fails to parse, is printed and reported with the ResetErr lexicon text instead of being
	 * thrown.
	 */
	public void reset() {
		try {
			System.out.println("outputpane reset called");
			System.out.println("deviceObj = " + deviceObject.toString());
			// io is stored here for later use by intializeDOs, unload and saveIt.
			io = (BConfigParameter) deviceObject.get("IoSelect");
			BNVUtil nvIo = new BNVUtil(io, null);
			// The stored frequency arrives as text and is parsed to an ordinal. Its position among
			// the range's ordinals becomes the drop-down index, because createOutputConfigPane
			// filled the list in that same ordinal order.
			String selectedOrdinal = nvIo.getValue("FiftySixtyHz", 0);
			int SelectedOrd = Integer.parseInt(selectedOrdinal);
			System.out.println("SelectedOrd" + SelectedOrd);
			BPowerFrequencyEnum dfPowerFrequency = BPowerFrequencyEnum.make(SelectedOrd);
			BEnumRange freqRange = dfPowerFrequency.getRange();
			int[] ord = freqRange.getOrdinals();
			for (int i = 0; i < ord.length; i++) {
				if (ord[i] == dfPowerFrequency.getOrdinal()) {
					ddPowerFrequency.setSelectedIndex(i);
				}
			}

			// Every slot is first set to doUnused and then overwritten with
			// DigitalOut1..DigitalOut8 from the device; each slot that is not doUnused adds one to
			// totalConfigured.
			intializeDOs();
			totalConfigured = 0;
			for (int i = 0; i < digitalOutPut.length; i++) {
				System.out.println("calling setDigitalOutput from reset");
				System.out.println(
					(io.get("DigitalOut" + (i + 1)).toString()));
				if (!"doUnused".equals(
					(io.get("DigitalOut" + (i + 1))).toString()))
					totalConfigured++;
				setDigitalOutput(i, (BLonEnum) io.get("DigitalOut" + (i + 1)));
			}
			System.out.println("totalConfigured = " + totalConfigured);
			// Index ranges into enumOptions and enumText for each drop-down: fan 0-3, heating 4-8,
			// cooling 9-13, economizer 14-16. The end is exclusive, and the ranges must match
			// those passed to addItems in the constructor.
			setDropDown(0, 4, ddFanSpeed);
			setDropDown(4, 9, ddHeating);
			setDropDown(9, 14, ddCooling);
			setDropDown(14, 17, ddEconomizer);
			// Runs after totalConfigured has been counted, because setOptionalOptions uses it to
			// decide whether the next optional drop-down is enabled.
			setOptionalOptions();
			boolean flag;
			flag = false;
			// The three PWM fields are shared, so they are enabled when any of heating, cooling or
			// economizer is on its PWM entry.
			if ((ddHeating.getSelectedIndex() == heatPwm)
				|| (ddCooling.getSelectedIndex() == coolPwm)
				|| (ddEconomizer.getSelectedIndex() == econPwm)) {
				flag = true;
			}
			showPWM(flag);
			// Each value is read with the parent's unit conversion, and its precision and unit
			// label are set with it, so the field uses the same units that validatePage and saveIt
			// apply.
			config = (BConfigParameter) deviceObject.get("Config");
			BNVUtil nvConfig = new BNVUtil(config, null);
			txfHeating.setText(nvConfig.getValue("HeatMtrTime", parent.unitConversion));
			txfHeating.setPrecisionCheck(nvConfig.getPrecision("HeatMtrTime", parent.unitConversion));
			lbHeatingUnit.setText(nvConfig.getUnit("HeatMtrTime", parent.unitConversion).toString());
			txfCooling.setText(nvConfig.getValue("CoolMtrTime", parent.unitConversion));
			txfCooling.setPrecisionCheck(nvConfig.getPrecision("CoolMtrTime", parent.unitConversion));
			lbCoolingUnit.setText(nvConfig.getUnit("CoolMtrTime", parent.unitConversion).toString());
			txfEconomizer.setText(nvConfig.getValue("EconMtrTime", parent.unitConversion));
			txfEconomizer.setPrecisionCheck(nvConfig.getPrecision("EconMtrTime", parent.unitConversion));
			lbEconomizerUnit.setText(nvConfig.getUnit("EconMtrTime", parent.unitConversion).toString());
			aux1SetPt = (BConfigParameter) deviceObject.get("Aux1SetPt");
			BNVUtil nvSetPt = new BNVUtil(aux1SetPt, null);
			txfPeriod.setText(nvSetPt.getValue("PwmPeriod", parent.unitConversion));
			txfPeriod.setPrecisionCheck(nvSetPt.getPrecision("PwmPeriod", parent.unitConversion));
			lbPeriodUnit.setText(nvSetPt.getUnit("PwmPeriod", parent.unitConversion).toString());
			txfZeroScale.setText(nvSetPt.getValue("Pwm0Pcnt", parent.unitConversion));
			txfZeroScale.setPrecisionCheck(nvSetPt.getPrecision("Pwm0Pcnt", parent.unitConversion));
			lbZeroScaleUnit.setText(nvSetPt.getUnit("Pwm0Pcnt", parent.unitConversion).toString());
			txfFullScale.setText(nvSetPt.getValue("Pwm100Pcnt", parent.unitConversion));
			txfFullScale.setPrecisionCheck(nvSetPt.getPrecision("Pwm100Pcnt", parent.unitConversion));
			lbFullScaleUnit.setText(nvSetPt.getUnit("Pwm100Pcnt", parent.unitConversion).toString());
			// A motor time field is enabled only for a Floating selection, and validatePage and
			// saveIt both skip disabled fields.
			flag = false;

			if (ddHeating.getSelectedIndex() == heatFloating) {
				flag = true;
			}
			showHeatMtr(flag);
			flag = false;
			if (ddCooling.getSelectedIndex() == coolFloating) {
				flag = true;
			}
			showCoolMtr(flag);
			flag = false;
			if (ddEconomizer.getSelectedIndex() == econFloating) {
				flag = true;
			}
			showEconMtr(flag);
		} catch (Exception e) {
			e.printStackTrace();
			BDialog.message(null, getTextFromLexicon("UVOutputPane.ResetErr"));
		}
	}

	/**
	 * Left empty; widget values come from reset.
	 */
	public void load() throws StepContainerException {
	}

	/**
	 * Validates the fields, then packs the selections into consecutive digitalOutPut slots: fan
	 * tags first, then heating, cooling and economizer, and finally one slot per optional point
	 * that is not Unused. For example, Two_Speed fan with Heating_Floating puts DOFanStage1,
	 * DOFanStage2, DOHeatOpen and DOHeatClose into slots 0-3 and leaves tempInt0 at 4. A
	 * validation failure or an overflow is thrown as StepContainerException.
	 */
	public void unload() throws StepContainerException {

		validatePage();
		int i = 0, j, tempInt0 = 0, tempInt1, tempInt2, tempInt3, tempInt4, tempInt5, optionConfiguredCnt = 0;

		// Rejects the page when the listeners' count already exceeds the number of slots.
		if (totalConfigured > totalOutputs) {
			throw new StepContainerException(
				getTextFromLexicon("UVOutputPane.MaxError"));
		}
		// All slots go back to doUnused first, so slots after the last packed one do not keep old
		// tags.
		intializeDOs();
		// Finds the enumOptions entry whose text equals the selected item and copies that entry's
		// tags; choices with empty tag rows, such as No_Fan, use no slots.
		for (i = 0; i < enumOptions.length; i++) {
			if (!ddFanSpeed.getSelectedItem().equals(enumOptions[i]))
				continue;
			for (j = 0; j < enumText[i].length; j++) {
				setDigitalOutput(tempInt0++, enumText[i][j]);
			}
			break;
		}
		System.out.println("digitalOutputIndex1 = " + tempInt0);
		for (i = 0; i < enumOptions.length; i++) {
			if (!ddHeating.getSelectedItem().equals(enumOptions[i]))
				continue;
			for (j = 0; j < enumText[i].length; j++) {
				setDigitalOutput(tempInt0++, enumText[i][j]);
			}
			break;
		}
		System.out.println("digitalOutputIndex2 = " + tempInt0);
		for (i = 0; i < enumOptions.length; i++) {
			if (!ddCooling.getSelectedItem().equals(enumOptions[i]))
				continue;
			for (j = 0; j < enumText[i].length; j++) {
				setDigitalOutput(tempInt0++, enumText[i][j]);
			}
			break;
		}
		System.out.println("digitalOutputIndex3 = " + tempInt0);
		for (i = 0; i < enumOptions.length; i++) {
			if (!ddEconomizer.getSelectedItem().equals(enumOptions[i]))
				continue;
			for (j = 0; j < enumText[i].length; j++) {
				setDigitalOutput(tempInt0++, enumText[i][j]);
			}
			break;
		}
		System.out.println("digitalOutputIndex4 = " + tempInt0);
		// For each optional drop-down, only the first matching option that is not Unused is
		// written, using its single tag.
		for (j = 0; j < ddOptional.length; j++) {
			for (i = 0; i < optionalOption.length; i++) {
				if ((ddOptional[j].getSelectedItem().equals(optionalOption[i]))
					&& (!optionalOption[i].equals("Unused"))) {
					setDigitalOutput(tempInt0++, optionalText[i][0]);
					break;
				}
			}
		}
		System.out.println("digitalOutputIndex5 =" + tempInt0);
		if (tempInt0 > totalOutputs) {
			throw new StepContainerException(
				getTextFromLexicon("UVOutputPane.MaxError"));
		}
		// totalConfigured ends as the number of slots actually packed.
		totalConfigured = tempInt0;
	}

	/**
	 * Writes the power frequency and every enabled motor-time and PWM field back to the device
	 * parameters in native units; disabled fields leave the device value unchanged. It uses io,
	 * config and aux1SetPt as last fetched. A field that fails to parse stops the remaining writes
	 * and shows the SaveErr message.
	 */
	public void saveIt() {
		try {
			BNVUtil nvConfig = new BNVUtil(config, null);
			BNVUtil nvIo = new BNVUtil(io, null);
			BNVUtil nvSetPt = new BNVUtil(aux1SetPt, null);
			
			// The drop-down index maps back to an ordinal through the same range order used to
			// fill the list; for example, index 1 writes powerFreqOrdArray[1].
			BEnumRange freqRange = BEnumRange.make(BPowerFrequencyEnum.TYPE);
			int[] powerFreqOrdArray = freqRange.getOrdinals();
			
			int selectedIndex = ddPowerFrequency.getSelectedIndex();
			nvIo.setInNative("FiftySixtyHz", powerFreqOrdArray[selectedIndex], 0);
			
			if (txfCooling.isEnabled())
				nvConfig.setInNative("CoolMtrTime",
				Float.valueOf(txfCooling.getText()).floatValue(),
				parent.unitConversion);
			if (txfEconomizer.isEnabled())
				nvConfig.setInNative("EconMtrTime",
				Float.valueOf(txfEconomizer.getText()).floatValue(),
				parent.unitConversion);
			if (txfHeating.isEnabled())
				nvConfig.setInNative("HeatMtrTime",
				Float.valueOf(txfHeating.getText()).floatValue(),
				parent.unitConversion);
			if (txfFullScale.isEnabled())
				nvSetPt.setInNative("Pwm100Pcnt",
				Float.valueOf(txfFullScale.getText()).floatValue(),
				parent.unitConversion);
			if (txfZeroScale.isEnabled())
				nvSetPt.setInNative("Pwm0Pcnt",
				Float.valueOf(txfZeroScale.getText()).floatValue(),
				parent.unitConversion);
			if (txfPeriod.isEnabled())
				nvSetPt.setInNative("PwmPeriod",
				Float.valueOf(txfPeriod.getText()).floatValue(),
				parent.unitConversion);
		} catch (Exception e) {
			e.printStackTrace();
			BDialog.message(null, getTextFromLexicon("UVOutputPane.SaveErr"));
		}
	}

	/**
	 * Joins the lexicon label, the "should lie between" text, the low limit, the "and" text and
	 * the high limit with single spaces. The limits print as Java floats, so a limit of 10 shows
	 * as 10.0.
	 */
	String ConstructErrorMsg (String LexiconString, float LowerLimit, float UpperLimit){
		String ErrorMsg = null;
		ErrorMsg = getTextFromLexicon(LexiconString) + ' '  + 
					getTextFromLexicon("should lie between") +          
					' '+LowerLimit +' ' +   
					getTextFromLexicon("and")  
				    + ' '+ UpperLimit;
		return ErrorMsg;
	}

	/**
	 * Checks each field against its limits and throws a StepContainerException if any check fails.
	 * Each failing check overwrites errorMsg and requests focus, so when several fail, the message
	 * and the focus belong to the last one checked. The order is heating, cooling, economizer,
	 * full scale, zero scale, period. Returns true when nothing fails.
	 */
	public boolean validatePage() throws StepContainerException {
		System.out.println("Output's validate page called");
		config = (BConfigParameter) deviceObject.get("Config");
		BNVUtil nvConfig = new BNVUtil(config, null);

		String errorMsg = "Success";
		float unitTest;
		boolean flag = false;
		float lowLimit;
		float highLimit;

		// The limits come as text from the device parameter under the parent's unit conversion and
		// are parsed, so they are in the same units as the field.
		if (txfHeating.isEnabled()) {
			lowLimit = Float.parseFloat(
				nvConfig.getLowerLimit("HeatMtrTime", parent.unitConversion));
			highLimit = Float.parseFloat(
				nvConfig.getUpperLimit("HeatMtrTime", parent.unitConversion));
			unitTest = Float.valueOf(txfHeating.getText());
			if ((unitTest < lowLimit) || (unitTest > highLimit)) {
				errorMsg = ConstructErrorMsg("UVOutputPane.HeatMtrTime",
				lowLimit, highLimit);   
				flag = true;
				txfHeating.requestFocus();
			}
		}
		if (txfCooling.isEnabled()) {
			lowLimit = Float.parseFloat(
				nvConfig.getLowerLimit("CoolMtrTime", parent.unitConversion));
			highLimit = Float.parseFloat(
				nvConfig.getUpperLimit("CoolMtrTime", parent.unitConversion));
			unitTest = Float.valueOf(txfCooling.getText());
			if ((unitTest < lowLimit) || (unitTest > highLimit)) {
				errorMsg = ConstructErrorMsg("UVOutputPane.CoolMtrTime",
				lowLimit, highLimit);   
				flag = true;
				txfCooling.requestFocus();
			}
		}
		if (txfEconomizer.isEnabled()) {
			lowLimit = Float.parseFloat(
				nvConfig.getLowerLimit("EconMtrTime", parent.unitConversion));
			highLimit = Float.parseFloat(
				nvConfig.getUpperLimit("EconMtrTime", parent.unitConversion));
			unitTest = Float.valueOf(txfEconomizer.getText());
			if ((unitTest < lowLimit) || (unitTest > highLimit)) {
				errorMsg = ConstructErrorMsg("UVOutputPane.EconMtrTime",
				lowLimit, highLimit);   
				flag = true;
				txfEconomizer.requestFocus();
			}
		}
		// The three PWM values are parsed whether or not their fields are enabled, because the
		// scale checks compare them with one another.
		float period  = Float.valueOf(txfPeriod.getText());
		float zeroScale = Float.valueOf(txfZeroScale.getText());
		float fullScale = Float.valueOf(txfFullScale.getText());            
		float is_between;
				
		aux1SetPt = (BConfigParameter) deviceObject.get("Aux1SetPt");
   		BNVUtil nvSetPt = new BNVUtil(aux1SetPt, null);
   		// Only PwmPeriod has device limits read here; the bounds for zero scale and full scale are
   		// derived from the other PWM values.
   		float low_limit_period  = Float.parseFloat(nvSetPt.getLowerLimit("PwmPeriod", parent.unitConversion));
   		float high_limit_period = Float.parseFloat(nvSetPt.getUpperLimit("PwmPeriod", parent.unitConversion));

		// Full scale must lie between zero scale and period. The message's lower bound switches to
		// the period's lower limit when zero scale itself exceeds period. For period 10, zero 2
		// and full 12, the message shows the range 2.0 to 10.0.
		if ((txfFullScale.isEnabled()) && ((fullScale < zeroScale) || (fullScale > period))) {
			if (zeroScale > period) 
				errorMsg = ConstructErrorMsg("UVOutputPane.lbFullScale",low_limit_period,period);
			else
				errorMsg = ConstructErrorMsg("UVOutputPane.lbFullScale",zeroScale,period);
  			flag = true;
  			txfFullScale.requestFocus();
  			}

		// Zero scale must lie between the period's lower limit and full scale. The message's upper
		// bound is the smaller of full scale and period, so full 12 with period 10 gives 10.0.
		if ((txfZeroScale.isEnabled()) && ((zeroScale < low_limit_period) || (zeroScale > fullScale)))  {
			if (fullScale > period)
				is_between = period;
			else
				is_between = fullScale;
			errorMsg = ConstructErrorMsg("UVOutputPane.lbZeroScale",low_limit_period,is_between);   
			flag = true;
			txfZeroScale.requestFocus();
		}

		// Period is the only PWM value checked against limits read from the device.
		if ((txfPeriod.isEnabled()) && ((period < low_limit_period) || (period > high_limit_period)))  {
			errorMsg = ConstructErrorMsg("UVOutputPane.lbPeriod",low_limit_period,high_limit_period);   
			flag = true;
			txfPeriod.requestFocus();
		}

		if (flag) {
			throw new StepContainerException(errorMsg);
		}

		return true;
	}

	/**
	 * Returns the array object itself, so changes a caller makes to it are seen by this pane.
	 */
	public BLonEnum[] getDOs() {
		return digitalOutPut;
	}

	/**
	 * Rebuilds the optional drop-downs from digitalOutPut. All three are first reset to Unused and
	 * disabled. Then each slot whose tag matches an optional tag other than Unused fills and
	 * enables the next drop-down in slot order, stopping after three. lastConfiguredOption ends at
	 * the last filled drop-down, or -1 if none was filled.
	 */
	private final void setOptionalOptions() {
		int tempInt0, tempInt1;
		tempInt0 = tempInt1 = 0;
		for (int i = 0; i < ddOptional.length; i++) {
			ddOptional[i].setSelectedIndex(optionalOption.length - 1);
			ddOptional[i].setEnabled(false);
		}
		lastConfiguredOption = -1;
		for (int i = 0; i < digitalOutPut.length; i++) {
			if (tempInt1 >= ddOptional.length)
				break;
			for (int j = 0; j < optionalOption.length; j++) {
				if (!digitalOutPut[i].getDataAsString().equals(
					optionalText[j][0])) {
					continue;
				}
				// doUnused matches the last optionalText row, so this check keeps unused slots
				// from filling a drop-down.
				if (digitalOutPut[i].getDataAsString().equals("doUnused"))
					continue;
				ddOptional[tempInt1].setEnabled(true);
				ddOptional[tempInt1].setSelectedIndex(j);
				lastConfiguredOption = tempInt1;
				tempInt1++;
				break;
			}
		}
		// The drop-down after the last filled one is enabled only while totalConfigured is within
		// totalOutputs.
		boolean b = false;
		if (totalConfigured <= totalOutputs) {
			b = true;
		}
		setNextOptionEnable(b);
	}
		
	/**
	 * Sets each slot to the doUnused value from the enum range of the matching DigitalOutN in io,
	 * so each slot carries that parameter's range for later lookups in setDigitalOutput(int,
	 * String); io must already be set.
	 */
	public void intializeDOs() {
		for (int i = 0; i < digitalOutPut.length; i++) {
			digitalOutPut[i] =
				BLonEnum.make(
					((BLonEnum) io.get("DigitalOut" + (i + 1)))
						.getEnum()
						.getRange()
						.get(enumText[20][0]));
			System.out.println(
				"*******digitalOutPut from Config.bog******** =  "
					+ digitalOutPut[i].getDataAsString());
		}
	}
	/**
	 * Selects, within list, an option whose tags all appear somewhere in digitalOutPut, compared
	 * case-insensitively. Every option is tested and a later match overrides an earlier one. With
	 * DOFanStage1 and DOFanStage2 present, options 0, 1 and 2 match, option 3 lacks DOFanStage3,
	 * and index 2 is selected. An option with no tags always matches, so it stays selected only
	 * when nothing later matches.
	 */
	private final void setDropDown( int start, int end, BListDropDown list) {
		boolean found = true;
		for (int i = start; i < end; i++) {
			found = true;
			// The tag loop stops at the first tag with no matching slot, which leaves found false
			// for this option.
			for (int j = 0; ((j < enumText[i].length) && (found == true))
					; j++) {
				for (int k = 0; k < digitalOutPut.length; k++) {
					if (getDigitalOutput(k).getDataAsString().equalsIgnoreCase(
						enumText[i][j])) {
						found = true;
						break;
					} else
						found = false;
				}
			}
			// The list index is the option's enumOptions position minus start, matching the order
			// in which addItems filled it.
			if (found) {
				list.setSelectedIndex(i - start);
			}
		}
		list.repaint();
	}

	public int getTotalDOConfigured() {
		return totalConfigured;
	}

	public BLonEnum getDigitalOutput(int i) {
		return digitalOutPut[i];
	}

	/**
	 * The tag is resolved in the enum range of the value already in slot i, so the slot must hold
	 * an enum first; intializeDOs sets one in every slot.
	 */
	public void setDigitalOutput(int i, String str) {
		setDigitalOutput(
			i,
			BLonEnum.make(digitalOutPut[i].getEnum().getRange().get(str)));
	}

	public void setDigitalOutput(int i, BLonEnum ble) {
		digitalOutPut[i] = ble;
	}

	/**
	 * When flag is true, enables the optional drop-down after lastConfiguredOption and sets it to
	 * Unused, even if it held a point. When flag is false, resets and disables every drop-down
	 * after it. With lastConfiguredOption at -1, the first drop-down is the one affected.
	 */
	public void setNextOptionEnable(boolean flag) {

		System.out.println("lastConfiguredOption =" + lastConfiguredOption);
		System.out.println("enable =" + flag);
		// At 2 the last of the three drop-downs is already in use and none follows it.
		if (lastConfiguredOption >= 2)
			return;
		if (!flag) {
			for (int i = lastConfiguredOption + 1; i < ddOptional.length; i++) {
				ddOptional[i].setSelectedIndex(optionalOption.length - 1);
				ddOptional[i].setEnabled(false);
			}
			return;
		} else {
			ddOptional[lastConfiguredOption + 1].setSelectedIndex(
				optionalOption.length - 1);
			ddOptional[lastConfiguredOption + 1].setEnabled(true);
		}


	}
	/**
	 * Appends enumOptions[start..end) so that list position equals the enumOptions index minus
	 * start, the offset setDropDown relies on; the first entry is selected.
	 */
	private final void addItems(BList list, int start, int end) {
		for (int i = start; i < end; i++)
			list.addItem(enumOptions[i]);
		list.setSelectedIndex(0);
	}

	private final void showHeatMtr(boolean enable) {
		txfHeating.setEnabled(enable);
	}

	/**
	 * Period, zero scale and full scale always share one enable state.
	 */
	private final void showPWM(boolean enable) {
		txfPeriod.setEnabled(enable);
		txfZeroScale.setEnabled(enable);
		txfFullScale.setEnabled(enable);
	}

	private final void showCoolMtr(boolean enable) {
		txfCooling.setEnabled(enable);
	}

	private final void showEconMtr(boolean enable) {
		txfEconomizer.setEnabled(enable);
	}

	/**
	 * Stacks the output configuration pane above the optional and PWM panes. Building it creates
	 * every widget field, so it must run before any method that touches them.
	 */
	public BWidget createMiddlePane() {

		BGridPane pane = new BGridPane(1);
		pane.setHalign(BHalign.left);
		pane.setValign(BValign.top);
		pane.setRowGap(30);

		BWidget oPane = createOutputConfigPane();
		pane.add("outputConfigPane", oPane);

		BWidget PwmPane = createOptionalPwmPane();
		pane.add("OptionalPwmPane", PwmPane);

		return new BBorderPane(pane, 10, 20, 20, 20);
	}


	private final String getTextFromLexicon(String text) {
		return (getLexicon().getText(text));
	}

	/**
	 * Creates the main drop-downs, the motor time fields with their unit labels, the controller
	 * type field and the power frequency list, and lays them out; the constructor adds the main
	 * drop-down items afterwards.
	 */
	public BWidget createOutputConfigPane() {
		lbFanSpeed = new BLabel(getTextFromLexicon("UVOutputPane.lbFanSpeed"));
		lbFanSpeed.setHalign(BHalign.right);
		lbHeating = new BLabel(getTextFromLexicon("UVOutputPane.lbHeating"));
		lbHeating.setHalign(BHalign.right);
		lbCooling = new BLabel(getTextFromLexicon("UVOutputPane.lbCooling"));
		lbCooling.setHalign(BHalign.right);
		lbEconomizer =
			new BLabel(getTextFromLexicon("UVOutputPane.lbEconomizer"));
		lbMotorSpeed =
			new BLabel(getTextFromLexicon("UVOutputPane.lbMotorSpeed"));

		// Each flow pane pairs one motor time field with its unit label, in heating, cooling,
		// economizer order.
		BFlowPane[] flowPane = new BFlowPane[3];
		for (int i = 0; i < flowPane.length; i++)
			flowPane[i] = new BFlowPane();
		int tmp = 0;

		txfHeating = new BFloatTextField("", 10);
		flowPane[tmp].add("Heating", txfHeating);
		lbHeatingUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		flowPane[tmp++].add("HeatLabelSec", lbHeatingUnit);
		txfCooling = new BFloatTextField("", 10);
		flowPane[tmp].add("Cooling", txfCooling);
		lbCoolingUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		flowPane[tmp++].add("CoolLabelSec", lbCoolingUnit);
		txfEconomizer = new BFloatTextField("", 10);
		flowPane[tmp].add("Economizer", txfEconomizer);
		lbEconomizerUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		flowPane[tmp++].add("EconLabelSec", lbEconomizerUnit);

		// Fixed 140x20 canvases keep each main drop-down at a constant size.
		BCanvasPane[] tmpPanes = new BCanvasPane[4];
		for (int i = 0; i < tmpPanes.length; i++) {
			tmpPanes[i] = new BCanvasPane();
			tmpPanes[i].setViewSize(BSize.make(140, 20));
		}
		tmp = 0;
		ddFanSpeed = new BListDropDown();
		tmpPanes[tmp++].add("FanSpeed", ddFanSpeed);
		ddHeating = new BListDropDown();
		tmpPanes[tmp++].add("Heating", ddHeating);
		ddCooling = new BListDropDown();
		tmpPanes[tmp++].add("Cooling", ddCooling);
		ddEconomizer = new BListDropDown();
		tmpPanes[tmp++].add("Economizer", ddEconomizer);
		

		BGridPane controlTypePane = new BGridPane(2);
		controlTypePane.add(
			"ControllerType",
			new BLabel(getTextFromLexicon("lbUVControllerType")));
		controlTypePane.add("txfControllerType", new BFloatTextField("W7753A", 8, false));			

		ddPowerFrequency = new BListDropDown();			
		BList powerFrequencyLst = ddPowerFrequency.getList();
		
		// The list is filled in the range's ordinal order, and reset and saveIt depend on that
		// order to map between list index and stored ordinal.
		BEnumRange freqRange = BEnumRange.make(BPowerFrequencyEnum.TYPE);
		
		int [] powerFreqOrdArray = freqRange.getOrdinals();
		for(int freqIndex=0;freqIndex < powerFreqOrdArray.length;freqIndex++){
			String eRangeDisplayTag = freqRange.getDisplayTag(powerFreqOrdArray[freqIndex],null);
			powerFrequencyLst.addItem(eRangeDisplayTag);
		}
		
		BGridPane powerFreqPane1 = new BGridPane(2);
		powerFreqPane1.add("lbPowerFrequency", new BLabel("Power Frequency"));
		powerFreqPane1.add("ddPowerFrequency", ddPowerFrequency);
				
		
		BGridPane topPane = new BGridPane(2);
		topPane.setValign(BValign.top);
		topPane.setColumnGap(135);
		topPane.setRowGap(10);
		topPane.add("gridControltype",controlTypePane);
		topPane.add("gridPowerFreq",powerFreqPane1);



		BGridPane opConfigGrid = new BGridPane(2);
		opConfigGrid.setUniformColumnWidth(false);
		opConfigGrid.setColumnGap(30);
		opConfigGrid.setRowGap(20);
		tmp = 0;
		opConfigGrid.add("lbFanSpeed", lbFanSpeed);
		opConfigGrid.add("ddFanSpeed", tmpPanes[tmp++]);
		opConfigGrid.add("lbHeating", lbHeating);
		opConfigGrid.add("ddHeating", tmpPanes[tmp++]);
		opConfigGrid.add("lbCooling", lbCooling);
		opConfigGrid.add("ddCooling", tmpPanes[tmp++]);
		opConfigGrid.add("lbEconomizer", lbEconomizer);
		opConfigGrid.add("ddEconomizer", tmpPanes[tmp++]);

		tmp = 0;
		BGridPane gridTemp = new BGridPane(2);
		gridTemp.add(
			"lbHeatMtr",
			new BLabel(getTextFromLexicon("UVOutputPane.lbHeating")));
		gridTemp.add("txfHeating", flowPane[tmp++]);
		gridTemp.add(
			"lbCoolMtr",
			new BLabel(getTextFromLexicon("UVOutputPane.lbCooling")));
		gridTemp.add("txfCooling", flowPane[tmp++]);
		gridTemp.add(
			"lbEconMtr",
			new BLabel(getTextFromLexicon("UVOutputPane.lbEconomizer")));
		gridTemp.add("txfEconomizer", flowPane[tmp++]);
		gridTemp.setRowGap(20);
		gridTemp.setColumnGap(10);
		gridTemp.setValign(BValign.top);
		gridTemp.setHalign(BHalign.left);

		BCanvasPane tmpGridCanvas = new BCanvasPane();
		tmpGridCanvas.setViewSize(BSize.make(175, 105));
		tmpGridCanvas.add("gpMotorSettings", gridTemp);

		BBorderPane borderPane =
			new BBorderPane(tmpGridCanvas, lbMotorSpeed);
		borderPane.setPadding(BInsets.make(40, 5, 5, 20));
		BGridPane tmpPane = new BGridPane(2);
		tmpPane.add("opConfigGrid", opConfigGrid);
		tmpPane.add("bpMotorSettings", borderPane);
		tmpPane.setColumnGap(45);
		tmpPane.setValign(BValign.top);
		tmpPane.setHalign(BHalign.left);

		BGridPane pane = new BGridPane(1);
		pane.setRowGap(30);
		pane.add("upperPane", topPane);
		pane.add("lowerPane", tmpPane);
		pane.setValign(BValign.top);
		pane.setHalign(BHalign.left);

		ddOutput =
			new BListDropDown[] { ddFanSpeed, ddHeating, ddCooling, ddEconomizer };

		return pane;
	}


	/**
	 * Places the optional-point pane and the PWM pane side by side; pwmWidget keeps a reference to
	 * the PWM pane.
	 */
	public BWidget createOptionalPwmPane() {
		BWidget pane;
		BGridPane pwmPane = new BGridPane(2);
		pwmPane.setUniformRowHeight(true);
		pwmPane.setColumnGap(40);
		pane = createOptionalPane();
		pwmPane.add("optionalPane", pane);

		pwmWidget = createPwmPane();
		pwmPane.add("pwmPane", pwmWidget);

		return pwmPane;
	}


	/**
	 * Creates the three optional drop-downs, labelled 1. to 3., inside a titled border; the
	 * constructor adds their items and listeners.
	 */
	public BWidget createOptionalPane() {

		ddOptional = new BListDropDown[3];

		BCanvasPane[] tmpPane = new BCanvasPane[ddOptional.length];
		for (int i = 0; i < tmpPane.length; i++) {
			ddOptional[i] = new BListDropDown();
			tmpPane[i] = new BCanvasPane();
			tmpPane[i].setViewSize(BSize.make(120, 20));
			tmpPane[i].add("optional", ddOptional[i]);
		}
		BGridPane optionalGrid = new BGridPane(2);
		optionalGrid.setValign(BValign.top);
		optionalGrid.setHalign(BHalign.left);
		optionalGrid.setRowGap(20);
		optionalGrid.setColumnGap(5);
		for (int i = 0; i < tmpPane.length; i++) {
			optionalGrid.add(
				"label" + i,
				new BLabel(new String((i + 1) + ".")));
			optionalGrid.add("ddOptional" + i, tmpPane[i]);
		}
		lbOptionalPoint =
			new BLabel(getTextFromLexicon("UVOutputPane.lbOptionalPoint"));
		BCanvasPane tmpCanvas = new BCanvasPane();
		tmpCanvas.setViewSize(BSize.make(195, 100));
		tmpCanvas.add("optionalGridPane", optionalGrid);

		BBorderPane borderPane =
			new BBorderPane(tmpCanvas, lbOptionalPoint);
		borderPane.setPadding(BInsets.make(20, 20, 20, 10));

		return borderPane;



	}

	/**
	 * Creates the period, zero scale and full scale fields, each followed by a unit label whose
	 * text reset later replaces with the device's unit.
	 */
	public BPane createPwmPane() {

		BPane pane;
		lbPeriod =
			new BLabel(getTextFromLexicon("UVOutputPane.lbPeriod"));
		lbFullScale =
			new BLabel(getTextFromLexicon("UVOutputPane.lbFullScale"));
		lbZeroScale =
			new BLabel(getTextFromLexicon("UVOutputPane.lbZeroScale"));

		txfFullScale = new BFloatTextField("", 10);
		txfPeriod = new BFloatTextField("", 10);
		txfZeroScale = new BFloatTextField("", 10);

		BGridPane gridTemp = new BGridPane(2);
		gridTemp.setValign(BValign.top);
		gridTemp.setHalign(BHalign.center);
		gridTemp.setRowGap(20);
		gridTemp.setColumnGap(10);
		gridTemp.add("lbPeriod", lbPeriod);
		BFlowPane pwmFlow1 = new BFlowPane();
		pwmFlow1.add("txfPeriod", txfPeriod);
		lbPeriodUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		pwmFlow1.add("lbSecPeriod", lbPeriodUnit);
		gridTemp.add("pwmFlow1", pwmFlow1);
		gridTemp.add("lbZeroScale", lbZeroScale);
		BFlowPane pwmFlow2 = new BFlowPane();
		pwmFlow2.add("txfZeroScale", txfZeroScale);
		lbZeroScaleUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		pwmFlow2.add("lbSecZeroScale", lbZeroScaleUnit);
		gridTemp.add("pwmFlow2", pwmFlow2);
		gridTemp.add("lbFullScale", lbFullScale);
		BFlowPane pwmFlow3 = new BFlowPane();
		pwmFlow3.add("txfFullScale", txfFullScale);
		lbFullScaleUnit =
			new BLabel(getTextFromLexicon("UVOutputPane.lbSec"));
		pwmFlow3.add("lbSecFullScale", lbFullScaleUnit);
		gridTemp.add("pwmFlow3", pwmFlow3);

		lbPwmSetting =
			new BLabel(getTextFromLexicon("UVOutputPane.lbPWMSetting"));
		BCanvasPane tmpCanvas = new BCanvasPane();
		tmpCanvas.setViewSize(BSize.make(175, 100));
		tmpCanvas.add("pwmGrid", gridTemp);

		BBorderPane borderPane = new BBorderPane(tmpCanvas, lbPwmSetting);
		borderPane.setPadding(BInsets.make(20, 20, 20, 10));
		pane = borderPane;

		return pane;
	}


	public Type getType() {
		return TYPE;
	}


	/**
	 * Fills the lookup tables and resets the counters; the constructor calls it before building
	 * widgets because addItems and the listeners read these arrays.
	 */
	private final void initFields() {

		totalConfigured = 0;
		lastConfiguredOption = -1;

		// Order matters: positions 0-3, 4-8, 9-13 and 14-16 are the fan, heating, cooling and
		// economizer groups used by addItems, setDropDown and the listeners' revert targets; 17-19
		// are optional points and 20 is Unused.
		enumOptions =
			new String[] {
				"No_Fan",
				"One_Speed",
				"Two_Speed",
				"Three_Speed",
				"No_Heating",
				"Heating_Stage_1",
				"Heating_Stage_2",
				"Heating_PWM",
				"Heating_Floating",
				"No_Cooling",
				"Cooling_Stage_1",
				"Cooling_Stage_2",
				"Cooling_PWM",
				"Cooling_Floating",
				"Econo_None_Pkgd",
				"Econo_PWM",
				"Econo_Floating",
				"Status_Occupied",
				"Aux_Econ1",
				"Free1",
				"Unused" };

		// Row i lists the tags option i occupies, in the order unload writes them; row 20 supplies
		// the doUnused tag that intializeDOs uses.
		enumText =
			new String[][] {
				{},
				{ "DOFanStage1" },
				{ "DOFanStage1", "DOFanStage2" },
				{ "DOFanStage1", "DOFanStage2", "DOFanStage3" },
				{},
				{ "DOHeat1" },
				{ "DOHeat1", "DOHeat2" },
				{ "DOHeatPwm" },
				{ "DOHeatOpen", "DOHeatClose" },
				{},
				{ "DOCoo1" },
				{ "DOCoo1", "DOCool2" },
				{ "DOCoolPwm" },
				{ "DOCoolOpen", "DOCoolClose" },
				{},
				{ "DOEconPwm" },
				{ "DOEconOpen", "DOEconClose" },
				{ "DOOccupancyStatus" },
				{ "DOAuxEcon" },
				{ "DOFree1" },
				{
					"doUnused" },
			};

		// Optional choices with Unused last, so code that selects optionalOption.length - 1 is
		// selecting Unused; optionalText[i][0] is the single tag for choice i.
		optionalOption =
			new String[] {
				"Status_Occupied",
				"Aux_Econ1",
				"Free1",
				"Unused" };

		optionalText =
			new String[][] {
				{
					"DOOccupancyStatus" },
				{ "DOAuxEcon" },
				{ "DOFree1" },
				{
					"doUnused" },
			};

		// Eight entries, one per DigitalOutN parameter, matching totalOutputs.
		digitalOutPut = new BLonEnum[8];
	}

	/**
	 * Builds the widgets, fills the drop-downs and attaches the listeners, but reads no device
	 * values; reset must be called to show them. Errors inside the try are reported with
	 * ConstructionErr, and the listener setup after the try block runs in either case.
	 */
	public BUVOutputPane(
		BExcel10UnitVent deviceObject,
		BUVConfigView parent)
		{
		initFields();
		try {
			this.deviceObject = deviceObject;
			this.parent = parent;
			if (deviceObject == null)
				System.out.println("uvDevice is null");
			displayWidget = createMiddlePane();
			
			addItems(ddFanSpeed.getList(), 0, 4);
			addItems(ddHeating.getList(), 4, 9);
			addItems(ddCooling.getList(), 9, 14);
			addItems(ddEconomizer.getList(), 14, 17);

			// Each optional drop-down gets the optional items, starts disabled on Unused, and gets
			// a listener that knows its position.
			OptionalSubscriber[] ddOPTSubscriber =
				new OptionalSubscriber[ddOptional.length];
			for (int i = 0; i < ddOptional.length; i++) {
				BList tmpList = ddOptional[i].getList();
				for (int k = 0; k < optionalOption.length; k++)
					tmpList.addItem(optionalOption[k]);
				ddOptional[i].setSelectedIndex(optionalOption.length - 1);
				ddOptional[i].setEnabled(false);

				ddOPTSubscriber[i] = new OptionalSubscriber(i);
				ddOPTSubscriber[i].subscribe(ddOptional[i].getList());
			}
		} catch (Exception e) {
			e.printStackTrace();
			BDialog.message(
				null,
				getTextFromLexicon("UVOutputPane.ConstructionErr"));
		}
		
		// Fan listener: recounts the slots all selections need. If the total exceeds totalOutputs,
		// the fan reverts to No_Fan and MaxError is shown; otherwise totalConfigured takes the new
		// count. Three_Speed (3), Heating_Floating (2), Cooling_Floating (2) and Econo_PWM (1)
		// total 8 and fit, while adding one optional point makes 9 and is refused.
		new WidgetSubscriber() {
			public final void actionPerformed(BWidgetEvent e) {
				int temp = 0;
				int j = 0;
				int tempInt = 0;
				int k = 0;
				int m = 0;
				int n = 0;
				int i = 0;
				int outPutConfigured = 0;
				try {
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddFanSpeed
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured = enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddHeating
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddCooling
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddEconomizer
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (j = 0; j < ddOptional.length; j++) {
						for (i = 0; i < optionalOption.length; i++) {
							if ((ddOptional[j]
								.getSelectedItem()
								.equals(optionalOption[i]))
								&& (!optionalOption[i].equals("Unused"))) {
								outPutConfigured++;
								break;
							}
						}
					}
					System.out.println(
						"OutputConfigured = " + outPutConfigured);
					if (outPutConfigured > totalOutputs) {
						ddFanSpeed.setSelectedItem(enumOptions[0]);
						BDialog.message(
							ddFanSpeed,
							getTextFromLexicon("UVOutputPane.MaxError"));
					} else {
						totalConfigured = outPutConfigured;
						System.out.println(
							"totalConfigured = " + totalConfigured);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					BDialog.message(
						ddFanSpeed,
						getTextFromLexicon("UVOutputPane.FanSpeedErr"));
				}
			}
		}
		.subscribe(
			ddFanSpeed.getList());

		// Heating listener: counts the same way and reverts to No_Heating on overflow. When the
		// count fits, it enables the heat motor time only for Heating_Floating. In both cases it
		// recomputes the shared PWM enable.
		new WidgetSubscriber() {
			public final void actionPerformed(BWidgetEvent e) {
				int temp = 0;
				int j = 0;
				int tempInt = 0;
				int k = 0;
				int m = 0;
				int n = 0;
				int i = 0;
				int outPutConfigured = 0;
				try {
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddFanSpeed
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured = enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddHeating
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddCooling
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddEconomizer
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (j = 0; j < ddOptional.length; j++) {
						for (i = 0; i < optionalOption.length; i++) {
							if ((ddOptional[j]
								.getSelectedItem()
								.equals(optionalOption[i]))
								&& (!optionalOption[i].equals("Unused"))) {
								outPutConfigured++;
								break;
							}
						}
					}
					System.out.println(
						"OutputConfigured = " + outPutConfigured);
					if (outPutConfigured > totalOutputs) {
						ddHeating.setSelectedItem(enumOptions[4]);
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
						BDialog.message(
							ddHeating,
							getTextFromLexicon("UVOutputPane.MaxError"));
					} else {
						totalConfigured = outPutConfigured;
						System.out.println(
							"totalconfig = " + totalConfigured);
						txfHeating.setEnabled(
							((BList) e.getWidget())
								.getSelectedItem()
								.equals(
								enumOptions[8]));
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					BDialog.message(
						ddHeating,
						getTextFromLexicon("UVOutputPane.HeatingErr"));
				}
			}
		}
		.subscribe(
			ddHeating.getList());

		// Cooling listener: counts the same way and reverts to No_Cooling on overflow; when the
		// count fits, it enables the cool motor time only for Cooling_Floating, and it always
		// refreshes the PWM enable.
		new WidgetSubscriber() {
			public final void actionPerformed(BWidgetEvent e) {
				int temp = 0;
				int j = 0;
				int tempInt = 0;
				int k = 0;
				int m = 0;
				int n = 0;
				int i = 0;
				int outPutConfigured = 0;
				try {
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddFanSpeed
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured = enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddHeating
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddCooling
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddEconomizer
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (j = 0; j < ddOptional.length; j++) {
						for (i = 0; i < optionalOption.length; i++) {
							if ((ddOptional[j]
								.getSelectedItem()
								.equals(optionalOption[i]))
								&& (!optionalOption[i].equals("Unused"))) {
								outPutConfigured++;
								break;
							}
						}
					}
					System.out.println(
						"OutputConfigured = " + outPutConfigured);
					if (outPutConfigured > totalOutputs) {
						ddCooling.setSelectedItem(enumOptions[9]);
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
						BDialog.message(
							ddCooling,
							getTextFromLexicon("UVOutputPane.MaxError"));
					} else {
						totalConfigured = outPutConfigured;
						txfCooling.setEnabled(
							((BList) e.getWidget())
								.getSelectedItem()
								.equals(
								enumOptions[13]));
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					BDialog.message(
						ddCooling,
						getTextFromLexicon("UVOutputPane.CoolingErr"));
				}
			}
		}
		.subscribe(
			ddCooling.getList());

		// Economizer listener: counts the same way and reverts to Econo_None_Pkgd on overflow;
		// when the count fits, it enables the economizer motor time only for Econo_Floating, and
		// it always refreshes the PWM enable.
		new WidgetSubscriber() {
			public final void actionPerformed(BWidgetEvent e) {
				int temp = 0;
				int j = 0;
				int tempInt = 0;
				int k = 0;
				int m = 0;
				int n = 0;
				int i = 0;
				int outPutConfigured = 0;
				try {
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddFanSpeed
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured = enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddHeating
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddCooling
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (i = 0; i < enumOptions.length; i++) {
						if (!ddEconomizer
							.getSelectedItem()
							.equals(enumOptions[i]))
							continue;
						outPutConfigured += enumText[i].length;
						break;
					}
					for (j = 0; j < ddOptional.length; j++) {
						for (i = 0; i < optionalOption.length; i++) {
							if ((ddOptional[j]
								.getSelectedItem()
								.equals(optionalOption[i]))
								&& (!optionalOption[i].equals("Unused"))) {
								outPutConfigured++;
								break;
							}
						}
					}
					System.out.println(
						"OutputConfigured = " + outPutConfigured);
					if (outPutConfigured > totalOutputs) {
						ddEconomizer.setSelectedItem(enumOptions[14]);
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
						BDialog.message(
							ddEconomizer,
							getTextFromLexicon("UVOutputPane.MaxError"));
					} else {
						totalConfigured = outPutConfigured;
						txfEconomizer.setEnabled(
							((BList) e.getWidget())
								.getSelectedItem()
								.equals(
								enumOptions[16]));
						boolean enable = false;
						if ((ddHeating.getSelectedIndex() == heatPwm)
							|| (ddCooling.getSelectedIndex() == coolPwm)
							|| (ddEconomizer.getSelectedIndex() == econPwm)) {
							enable = true;
						}
						showPWM(enable);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					BDialog.message(
						ddEconomizer,
						getTextFromLexicon("UVOutputPane.EconErr"));
				}
			}
		}
		.subscribe(
			ddEconomizer.getList());
			
			// One subscriber per main drop-down, with indices 0-3 in fan, heating, cooling,
			// economizer order; index 4 is shared by all three optional drop-downs.
			FireModifiedSubscriber[] fanListener = new FireModifiedSubscriber[5];
			for(int i=0;i<5;i++){
				fanListener[i] = new FireModifiedSubscriber(i);
			}
			
			fanListener[0].subscribe(ddFanSpeed.getList());

			fanListener[1].subscribe(ddHeating.getList());
			
			fanListener[2].subscribe(ddCooling.getList());
			
			fanListener[3].subscribe(ddEconomizer.getList());
			
			for (int i = 0; i < ddOptional.length; i++) {
				fanListener[4].subscribe(ddOptional[i].getList());
			}
			
		
	}	
		

	/**
	 * Listener for one optional drop-down, identified by its position 0-2 in ddOptional.
	 */
	class OptionalSubscriber extends WidgetSubscriber {
		int index;

		/**
		 * A choice that matches another drop-down's choice, other than Unused, is reset to Unused
		 * and DuplicateError is shown. If the drop-down then shows Unused, the drop-downs after it
		 * are cleared and disabled. Otherwise the slots are recounted, and the choice is either
		 * refused with MaxError or accepted, which enables the next drop-down.
		 */
		public void actionPerformed(BWidgetEvent e) {
			int tblError = 0;
			int temp = 0;
			int j = 0;
			int tempInt = 0;
			int k = 0;
			int m = 0;
			int n = 0;
			int i = 0;
			int outPutConfigured = 0;
			for (i = 0; i < ddOptional.length; i++) {
				if ((index != i)
					&& (ddOptional[index].getSelectedItem().equals(
						ddOptional[i].getSelectedItem()))
					&& (!ddOptional[index].getSelectedItem().equals("Unused"))) {

					ddOptional[index].setSelectedIndex(
						optionalOption.length - 1);
					BDialog.error(
						ddOptional[index],
						getTextFromLexicon("UVOutputPane.DuplicateError"));
					tblError = 1;
					break;
				}

			}
			// Choosing Unused, or being reset to it by the duplicate check, sets
			// lastConfiguredOption to this position and clears and disables the later drop-downs;
			// the third drop-down has none after it and returns at once.
			if (ddOptional[index].getSelectedItem().equals(
				optionalOption[optionalOption.length - 1])) {
				lastConfiguredOption = index;
				switch (index) {
					case 0 :
						{
							ddOptional[1].setSelectedIndex(optionalOption.length - 1);
							ddOptional[2].setSelectedIndex(
								optionalOption.length - 1);
							setNextOptionEnable(false);
							return;
						}
					case 1 :
						{
							ddOptional[2].setSelectedIndex(
								optionalOption.length - 1);
							setNextOptionEnable(false);
							return;
						}
					default :
						{
							return;
						}
				}
			}
			System.out.println("You clicked on " + index);

			// Set before counting, so setNextOptionEnable below works from this drop-down's
			// position.
			lastConfiguredOption = index;

			for (j = 0; j < enumOptions.length; j++) {
				if (!ddFanSpeed.getSelectedItem().equals(enumOptions[j]))
					continue;
				outPutConfigured = enumText[j].length;
				break;
			}
			for (j = 0; j < enumOptions.length; j++) {
				if (!ddHeating.getSelectedItem().equals(enumOptions[j]))
					continue;
				outPutConfigured += enumText[j].length;
				break;
			}

			for (j = 0; j < enumOptions.length; j++) {
				if (!ddCooling.getSelectedItem().equals(enumOptions[j]))
					continue;
				outPutConfigured += enumText[j].length;
				break;
			}

			for (j = 0; j < enumOptions.length; j++) {
				if (!ddEconomizer.getSelectedItem().equals(enumOptions[j]))
					continue;
				outPutConfigured += enumText[j].length;
				break;
			}
			// Each optional drop-down set to a point other than Unused is counted once.
			for (j = 0; j < ddOptional.length; j++) {
				for (i = 0; i < optionalOption.length; i++) {
					if ((ddOptional[j].getSelectedItem().equals(
						optionalOption[i]))
						&& (!optionalOption[i].equals("Unused"))) {
						outPutConfigured++;
						break;
					}
				}
			}
			System.out.println("OutputConfigured = " + outPutConfigured);
			System.out.println("value of index = " + index);
			// On overflow only this drop-down reverts to Unused; totalConfigured keeps its
			// previous value.
			if (outPutConfigured > totalOutputs) {
				ddOptional[index].setSelectedIndex(optionalOption.length - 1);
				BDialog.message(
					ddOptional[index],
					getTextFromLexicon("UVOutputPane.MaxError"));
			} else {
				totalConfigured = outPutConfigured;
				System.out.println("totalConfigured = " + totalConfigured);
				// In this branch the count is already within totalOutputs, so true is always
				// passed and the following drop-down is enabled on Unused.
				setNextOptionEnable(
					(totalConfigured <= totalOutputs) ? true : false);
			}
		}

		public OptionalSubscriber(int i) {
			this.index = i;
		}

	}
	
	/**
	 * Tells the wizard which steps a drop-down change affects, by firing a step-modified event on
	 * the first step with a list of step indices.
	 */
	class FireModifiedSubscriber extends WidgetSubscriber{
		/**
		 * The first two constants are positions in the heating and cooling lists (PWM and
		 * Floating); the other two are compared with the selected index of the input pane's lddRI1
		 * and lddRI2 drop-downs.
		 */
		private static final int nHeatCoolPwmIndex = 3;
		private static final int nHeatCoolFloatingIndex = 4;
		private static final int nDischargeTemp20KntcIndex = 6;
		private static final int nDischargeTempPt3000Index = 2;
		int index;
		int [] modifiedSteps;
				
		public void actionPerformed(BWidgetEvent e){
			BStep[] steps = parent.getSteps();
			
			// indices of the wizard steps that depend on the output selection
			if((1 == index ) || (2 == index) ){
				// Step 2 joins the usual 8 and 9 only when the change came from heating or
				// cooling, lddRI1 or lddRI2 is at index 6 or 2, and heating or cooling is set to
				// PWM or Floating.
				if(((nDischargeTemp20KntcIndex == parent.uvInputPaneObj.lddRI1.getSelectedIndex())
					|| (nDischargeTemp20KntcIndex == parent.uvInputPaneObj.lddRI2.getSelectedIndex())
					|| (nDischargeTempPt3000Index == parent.uvInputPaneObj.lddRI1.getSelectedIndex())
					|| (nDischargeTempPt3000Index == parent.uvInputPaneObj.lddRI2.getSelectedIndex()))
					&& ((nHeatCoolFloatingIndex == ddHeating.getSelectedIndex()) 
						|| (nHeatCoolFloatingIndex == ddCooling.getSelectedIndex())
						|| (nHeatCoolPwmIndex == ddHeating.getSelectedIndex()) 
						|| (nHeatCoolPwmIndex == ddCooling.getSelectedIndex()))){
						
						modifiedSteps = new int[3];
						modifiedSteps[0] = 8;
						modifiedSteps[1] = 9;
						modifiedSteps[2] = 2;
						System.out.println("modifiedsteps Length = 3");
						
				}else{
						modifiedSteps = new int[2];
						modifiedSteps[0] = 8;
						modifiedSteps[1] = 9;
						System.out.println("modifiedsteps Length = 2a");
				}
				
			}else{
						
						modifiedSteps = new int[2];
						modifiedSteps[0] = 8;
						modifiedSteps[1] = 9;
						System.out.println("modifiedsteps Length = 2b");
			}
			// The event always goes to steps[0] and carries either {8, 9} or {8, 9, 2}.
			steps[0].fireStepModified(new BStepModifiedEvent(modifiedSteps));
		}
		
		private final void initFields(){
			index = 0;
		}
		
		/**
		 * index tells which drop-down this instance is listening to, as assigned in the
		 * constructor.
		 */
		public FireModifiedSubscriber(int index){
			initFields();
			this.index = index;			
		}
	}
}
