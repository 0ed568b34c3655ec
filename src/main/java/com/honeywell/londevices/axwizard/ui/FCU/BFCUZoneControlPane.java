/*
 * Drives the fan-coil wizard's zone setpoint page: six float fields hold the occupied, standby and
 * unoccupied heat and cool setpoints, two labels show units, and three dropdowns decide which
 * fields are editable. makeStaticReferences must run first, because every other method uses the
 * widget fields it fills from named children of the base widget. reset points the shared
 * BFCUContainer.nvUtilLnmlObj at BFCUContainer.ncSetPnts and loads values, units and precision
 * from it. save writes the edited text back through the same object, and both use the static
 * BFCUContainer.iUnitConversion. load sets field enablement from the dropdowns, and unload checks
 * each setpoint first against the min and max that reset chose, then against its neighbours in the
 * heat-to-cool chain.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * Holds two references per widget: the drag-drop wrapper found by name, and its ctrl, which is the
 * inner widget that carries text, enablement and limits.
 */
public class BFCUZoneControlPane extends BPaneBase
{
	public Type getType()
	{
		return TYPE;
	}

	// widget references
	private BFTextFieldEx ftfeOccupiedCool;  	// float text field occupied Cool
	private BFTextFieldEx ftfeOccupiedHeat;  	// float text field occupied Heat
	private BFloatTextField ftfOccupiedCool;  	// float text field occupied Cool ctrl
	private BFloatTextField ftfOccupiedHeat;  	// float text field occupied Heat ctrl

	private BFTextFieldEx ftfeUnOccupiedCool;  	// float text field UnOccupied Cool
	private BFTextFieldEx ftfeUnOccupiedHeat;  	// float text field UnOccupied Heat
	private BFloatTextField ftfUnOccupiedCool;  // float text field UnOccupied Cool ctrl
	private BFloatTextField ftfUnOccupiedHeat;  // float text field UnOccupied Heat ctrl

	private BFTextFieldEx ftfeStandbyCool;  	// float text field Standby Cool
	private BFTextFieldEx ftfeStandbyHeat;  	// float text field Standby Heat
	private BFloatTextField ftfStandbyCool;  	// float text field Standby Cool ctrl
	private BFloatTextField ftfStandbyHeat;  	// float text field Standby Heat ctrl

	private BLabelEx lbeCoolingUnit;  			// Label Ex Cooling Unit
	private BLabelEx lbeHeatingUnit;  			// Label Ex Heating Unit
	private BLabel lbCoolingUnit;  				// Label ctrl Cooling Unit
	private BLabel lbHeatingUnit;  				// Label ctrl Heating Unit

	private BEnumDropDownEx eddeOutputMode1;  	// Enum DropDown Ex Output Mode1
	private BEnumDropDownEx eddeOutputMode2;  	// Enum DropDown Ex Output Mode2
	private BEnumDropDownEx eddeRelay4;  		// Enum DropDown Ex Relay4
	private BEnumDropDown eddOutputMode1; 		// Enum DropDown ctrl Output Mode1
	private BEnumDropDown eddOutputMode2; 		// Enum DropDown ctrl Output Mode2
	private BEnumDropDown eddRelay4;  			// Enum DropDown ctrl Relay4

	// Min / Max temp values
	private float fTempSetPtMin;
	/**
	 * Set by reset from the unit mode and zeroed by the constructor; unload uses both as the outer
	 * bounds for all six setpoints.
	 */
	private float fTempSetPtMax;

	/**
	 * Looks up each wrapper by its child name and casts its ctrl to the concrete widget. A missing
	 * name or a ctrl of another class throws here. Nothing in this class sets these fields
	 * anywhere else.
	 */
	public void makeStaticReferences(BWidget baseWidget)
	{
		ftfeOccupiedCool = (BFTextFieldEx)baseWidget.get("ftfe_OccupiedCool");
		ftfOccupiedCool = (BFloatTextField)ftfeOccupiedCool.ctrl;

		ftfeOccupiedHeat = (BFTextFieldEx)baseWidget.get("ftfe_OccupiedHeat");
		ftfOccupiedHeat = (BFloatTextField)ftfeOccupiedHeat.ctrl;

		ftfeUnOccupiedCool = (BFTextFieldEx)baseWidget.get("ftfe_UnOccupiedCool");
		ftfUnOccupiedCool = (BFloatTextField)ftfeUnOccupiedCool.ctrl;

		ftfeUnOccupiedHeat = (BFTextFieldEx)baseWidget.get("ftfe_UnOccupiedHeat");
		ftfUnOccupiedHeat = (BFloatTextField)ftfeUnOccupiedHeat.ctrl;

		ftfeStandbyCool = (BFTextFieldEx)baseWidget.get("ftfe_StandbyCool");
		ftfStandbyCool = (BFloatTextField)ftfeStandbyCool.ctrl;

		ftfeStandbyHeat = (BFTextFieldEx)baseWidget.get("ftfe_StandbyHeat");
		ftfStandbyHeat = (BFloatTextField)ftfeStandbyHeat.ctrl;

		lbeCoolingUnit = (BLabelEx)baseWidget.get("lbe_CoolingUnit");
		lbCoolingUnit = (BLabel)lbeCoolingUnit.ctrl;

		lbeHeatingUnit = (BLabelEx)baseWidget.get("lbe_HeatingUnit");
		lbHeatingUnit = (BLabel)lbeHeatingUnit.ctrl;

		// Enum Drop down Ex Output Mode1 and Mode2
		eddeOutputMode1 = (BEnumDropDownEx)baseWidget.get("edde_OutputMode1");
		eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;

		eddeOutputMode2 = (BEnumDropDownEx)baseWidget.get("edde_OutputMode2");
		eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;

		// Enum Drop down Ex Relay 4
		eddeRelay4 = (BEnumDropDownEx)baseWidget.get("edde_Relay4");
		eddRelay4 = (BEnumDropDown)eddeRelay4.ctrl;

	}

	public void reset() throws Exception
	{
		System.out.println("Reset Zone Control called.....");
		fTempSetPtMin = 0;
		fTempSetPtMax = 0;

		// Unit modes 0 and 2 both select the English range 50 to 95; any other value, such as 1,
		// selects 10 to 35. These bounds are only stored here and are applied later in unload.
		if( BFCUContainer.iUnitConversion == 0 || BFCUContainer.iUnitConversion == 2)
		{
			// English Units
			fTempSetPtMin = 50;
			fTempSetPtMax = 95;
		}
		else
		{
			// Metric Units
			fTempSetPtMin = 10;
			fTempSetPtMax = 35;
		}

		// Selects the setpoint NV before the getUnit, getValue and getPrecision lookups, which
		// take only a field name. save repeats this call rather than relying on state left by this
		// one.
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncSetPnts);

		// Both labels take their unit from the occupied fields in the current unit mode; the
		// standby and unoccupied fields get no unit lookup of their own.
		lbCoolingUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("occupiedCool",BFCUContainer.iUnitConversion).toString());
		lbHeatingUnit.setText(BFCUContainer.nvUtilLnmlObj.getUnit("occupiedHeat",BFCUContainer.iUnitConversion).toString());

		// Each field gets its value formatted for the current unit mode and a precision check
		// taken from the same NV field name.
		ftfOccupiedCool.setText(BFCUContainer.nvUtilLnmlObj.getValue("occupiedCool",BFCUContainer.iUnitConversion));
		ftfOccupiedCool.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("occupiedCool"));

		ftfOccupiedHeat.setText(BFCUContainer.nvUtilLnmlObj.getValue("occupiedHeat",BFCUContainer.iUnitConversion));
		ftfOccupiedHeat.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("occupiedHeat"));

		ftfUnOccupiedCool.setText(BFCUContainer.nvUtilLnmlObj.getValue("unoccupiedCool",BFCUContainer.iUnitConversion));
		ftfUnOccupiedCool.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("unoccupiedCool"));

		ftfUnOccupiedHeat.setText(BFCUContainer.nvUtilLnmlObj.getValue("unoccupiedHeat",BFCUContainer.iUnitConversion));
		ftfUnOccupiedHeat.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("unoccupiedHeat"));

		ftfStandbyCool.setText(BFCUContainer.nvUtilLnmlObj.getValue("standbyCool",BFCUContainer.iUnitConversion));
		ftfStandbyCool.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("standbyCool"));

		ftfStandbyHeat.setText(BFCUContainer.nvUtilLnmlObj.getValue("standbyHeat",BFCUContainer.iUnitConversion));
		ftfStandbyHeat.setPrecisionCheck(BFCUContainer.nvUtilLnmlObj.getPrecision("standbyHeat"));
	}

	public void save() throws Exception
	{
		// Each field is parsed and stored with the same unit mode reset used to display it. Text
		// that is not a number makes Float.parseFloat throw NumberFormatException, and any fields
		// stored before it stay written.
		BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncSetPnts);

		BFCUContainer.nvUtilLnmlObj.setInNative("occupiedCool",Float.parseFloat(ftfOccupiedCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("occupiedHeat",Float.parseFloat(ftfOccupiedHeat.getText()),BFCUContainer.iUnitConversion);

		BFCUContainer.nvUtilLnmlObj.setInNative("unoccupiedCool",Float.parseFloat(ftfUnOccupiedCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("unoccupiedHeat",Float.parseFloat(ftfUnOccupiedHeat.getText()),BFCUContainer.iUnitConversion);

		BFCUContainer.nvUtilLnmlObj.setInNative("standbyCool",Float.parseFloat(ftfStandbyCool.getText()),BFCUContainer.iUnitConversion);
		BFCUContainer.nvUtilLnmlObj.setInNative("standbyHeat",Float.parseFloat(ftfStandbyHeat.getText()),BFCUContainer.iUnitConversion);
	}

	public void load() throws StepContainerException
	{
		// The three rules run in a fixed order, and a later call can override an earlier one on
		// the same fields. With OutputMode1 at -1 and OutputMode2 at 0, the first call disables
		// the heat fields, the second enables the cool fields, and Relay4 at 0 then re-enables the
		// heat fields.
		EnableTempSetPointsAsPerOutputMode1();
		EnableTempSetPointsAsPerOutputMode2();
		EnableTempSetPointsAsPerRelay4();
	}

	/**
	 * Ordinal 0 enables the cool fields, 1 the heat fields and 2 both; none of these branches
	 * disables anything. Only when OutputMode1 is outside 0 to 2 does OutputMode2 decide: 0
	 * disables heat, 1 disables cool, -1 disables all six, and 2 or any other value changes
	 * nothing.
	 */
	public void EnableTempSetPointsAsPerOutputMode1()
	{
		if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
		{
			ftfOccupiedCool.setEnabled(true);
			ftfStandbyCool.setEnabled(true);
			ftfUnOccupiedCool.setEnabled(true);
		}
		else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfOccupiedHeat.setEnabled(true);
			ftfStandbyHeat.setEnabled(true);
			ftfUnOccupiedHeat.setEnabled(true);
		}
		else if(2 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(true);
			ftfStandbyCool.setEnabled(true);
			ftfUnOccupiedCool.setEnabled(true);

			ftfOccupiedHeat.setEnabled(true);
			ftfStandbyHeat.setEnabled(true);
			ftfUnOccupiedHeat.setEnabled(true);
		}
		else if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
		{
			ftfOccupiedHeat.setEnabled(false);
			ftfStandbyHeat.setEnabled(false);
			ftfUnOccupiedHeat.setEnabled(false);
		}
		else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(false);
			ftfStandbyCool.setEnabled(false);
			ftfUnOccupiedCool.setEnabled(false);
		}
		else if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(false);
			ftfStandbyCool.setEnabled(false);
			ftfUnOccupiedCool.setEnabled(false);

			ftfOccupiedHeat.setEnabled(false);
			ftfStandbyHeat.setEnabled(false);
			ftfUnOccupiedHeat.setEnabled(false);
		}
		else if(2== eddOutputMode2.getSelectedOrdinalFromList())
		{
		}
	}

	/**
	 * Mirrors the OutputMode1 rule with the two dropdowns swapped: OutputMode2's ordinal enables
	 * fields, and OutputMode1's ordinal disables them only when OutputMode2 is outside 0 to 2.
	 */
	public void EnableTempSetPointsAsPerOutputMode2()
	{
		if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
		{
			ftfOccupiedCool.setEnabled(true);
			ftfStandbyCool.setEnabled(true);
			ftfUnOccupiedCool.setEnabled(true);
		}
		else if(1 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfOccupiedHeat.setEnabled(true);
			ftfStandbyHeat.setEnabled(true);
			ftfUnOccupiedHeat.setEnabled(true);
		}
		else if(2 == eddOutputMode2.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(true);
			ftfStandbyCool.setEnabled(true);
			ftfUnOccupiedCool.setEnabled(true);

			ftfOccupiedHeat.setEnabled(true);
			ftfStandbyHeat.setEnabled(true);
			ftfUnOccupiedHeat.setEnabled(true);
		}
		else if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
		{
			ftfOccupiedHeat.setEnabled(false);
			ftfStandbyHeat.setEnabled(false);
			ftfUnOccupiedHeat.setEnabled(false);
		}
		else if(1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(false);
			ftfStandbyCool.setEnabled(false);
			ftfUnOccupiedCool.setEnabled(false);
		}
		else if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
		{
			ftfOccupiedCool.setEnabled(false);
			ftfStandbyCool.setEnabled(false);
			ftfUnOccupiedCool.setEnabled(false);

			ftfOccupiedHeat.setEnabled(false);
			ftfStandbyHeat.setEnabled(false);
			ftfUnOccupiedHeat.setEnabled(false);
		}
		else if(2== eddOutputMode1.getSelectedOrdinalFromList())
		{
		}
	}

	/**
	 * Relay4 at ordinal 0 enables the heat fields; any other ordinal leaves enablement as the
	 * earlier calls set it.
	 */
	public void EnableTempSetPointsAsPerRelay4()
	{
		if(eddRelay4.getSelectedOrdinalFromList() == 0)
		{
			ftfOccupiedHeat.setEnabled(true);
			ftfStandbyHeat.setEnabled(true);
			ftfUnOccupiedHeat.setEnabled(true);
		}
	}

	/**
	 * Validates in two passes over the same six fields, each pass setting every limit before
	 * calling validateRange. The first pass applies the unit-mode bounds from reset to every field
	 * alike.
	 */
	public void unload() throws StepContainerException
	{
		// verify heating stpts vs cooling stpts
		ftfUnOccupiedHeat.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"unoccupiedHeat");
		ftfStandbyHeat.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"standbyHeat");
		ftfOccupiedHeat.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"occupiedHeat");
		ftfOccupiedCool.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"occupiedCool");
		ftfStandbyCool.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"standbyCool");
		ftfUnOccupiedCool.setLimitCheck((float)fTempSetPtMin,(float)fTempSetPtMax,"unoccupiedCool");

		ftfUnOccupiedHeat.validateRange();
		ftfStandbyHeat.validateRange();
		ftfOccupiedHeat.validateRange();
		ftfOccupiedCool.validateRange();
		ftfStandbyCool.validateRange();
		ftfUnOccupiedCool.validateRange();

		// The parsed values become limits in the second pass. Each field must then lie between its
		// neighbours in the chain unoccupied heat, standby heat, occupied heat, occupied cool,
		// standby cool, unoccupied cool, and the two ends are bounded by fTempSetPtMin and
		// fTempSetPtMax.
		float fUnOccHeat = Float.parseFloat(ftfUnOccupiedHeat.getText());
		float fStbyHeat  = Float.parseFloat(ftfStandbyHeat.getText());
		float fOccHeat   = Float.parseFloat(ftfOccupiedHeat.getText());
		float fOccCool   = Float.parseFloat(ftfOccupiedCool.getText());
		float fStbyCool  = Float.parseFloat(ftfStandbyCool.getText());
		float fUnOccCool = Float.parseFloat(ftfUnOccupiedCool.getText());

		// Each field's limits are the values on either side of it. In English units, with heats
		// 55, 65 and 70 and cools 75, 78 and 85, occupied heat gets 65 to 75, and unoccupied cool
		// gets 78 to 95.
		ftfUnOccupiedHeat.setLimitCheck((float)fTempSetPtMin,(float)fStbyHeat,"unoccupiedHeat");
		ftfStandbyHeat.setLimitCheck((float)fUnOccHeat,(float)fOccHeat,"standbyHeat");
		ftfOccupiedHeat.setLimitCheck((float)fStbyHeat,(float)fOccCool,"occupiedHeat");
		ftfOccupiedCool.setLimitCheck((float)fOccHeat,(float)fStbyCool,"occupiedCool");
		ftfStandbyCool.setLimitCheck((float)fOccCool,(float)fUnOccCool,"standbyCool");
		ftfUnOccupiedCool.setLimitCheck((float)fStbyCool,(float)fTempSetPtMax,"unoccupiedCool");
		// Runs only after all six neighbour limits are set, so every field is checked against
		// bounds taken from the same parsed snapshot.
		ftfUnOccupiedHeat.validateRange();
		ftfStandbyHeat.validateRange();
		ftfOccupiedHeat.validateRange();
		ftfOccupiedCool.validateRange();
		ftfStandbyCool.validateRange();
		ftfUnOccupiedCool.validateRange();
	}

	/**
	 * Looks up a display string by key in this widget's lexicon.
	 */
	private final String getTextFromLexicon(String baloKey)
	{
		return getLexicon().getText(baloKey);
	}

	/**
	 * Registers this class with the Niagara type system; getType returns this value.
	 */
	public static final Type TYPE = Sys.loadType(BFCUZoneControlPane.class);

	/**
	 * Zeroes both limits; until reset runs, unload would pass a range of 0 to 0 to every field.
	 */
	private final void initTempLimits()
	{
		fTempSetPtMin = 0;
		fTempSetPtMax = 0;
	}

	public BFCUZoneControlPane()
	{
		initTempLimits();
	}
}
