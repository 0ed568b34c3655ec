/*
 * A configuration page for a unit-vent device lets the user edit nine values held in the device's
 * "Aux2SetPt" config parameter: cooling and heating proportional, integral and derivative gains,
 * plus three discharge-air control bands. The constructor builds the widgets, then lays them out
 * in a three-column grid of label, text field and unit label, which getDisplayWidget returns.
 * reset fills each field with its value, precision and unit through BNVUtil, using the parent
 * view's unitConversion. validatePage applies per-field limits from the same parameter and
 * requires each cooling gain not to exceed its heating gain; unload runs it, and saveIt writes the
 * fields back.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

public class BUVPidConfigPane
    extends BPane
{
	// The variables for labels with text
	BLabel lbTitle, lbCoolPropGain, lbCoolIntrGain,
			lbCoolDervGain, lbHeatPropGain, lbHeatIntrGain, lbHeatDervGain,
			lbDaCoolCtrlBand, lbDaHeatCtrlBand, lbDaEconCtrlBand,
			lbCoolPropGainUnit, lbCoolIntrGainUnit, lbCoolDervGainUnit,
			lbHeatPropGainUnit, lbHeatIntrGainUnit, lbHeatDervGainUnit,
			lbDaCoolCtrlBandUnit, lbDaHeatCtrlBandUnit, lbDaEconCtrlBandUnit;

	// The text fields for the PID settings
	BFloatTextField tfCoolPropGain, tfCoolIntrGain;
	/**
	 * The nine editable values; each is placed in its own canvas by createMiddlePane and read,
	 * limited and written under one parameter field name in the other methods.
	 */
	BFloatTextField tfCoolDervGain, tfHeatPropGain, tfHeatIntrGain;
	BFloatTextField tfHeatDervGain, tfDaCoolCtrlBand;
	BFloatTextField tfDaHeatCtrlBand, tfDaEconCtrlBand;

	/**
	 * Every label text and error dialog message in this pane is looked up here by lexicon key.
	 */
	private final String getTextFromLexicon(String constantString)
{ return getLexicon().getText(constantString); }

	/**
	 * Set only by the constructor; it stays null if createMiddlePane throws there.
	 */
	BWidget displayWidget;
	/**
	 * Its "Aux2SetPt" slot is cast to BConfigParameter on each reset, validate and save, so a slot
	 * of another type throws ClassCastException at that point.
	 */
	BExcel10UnitVent uvDeviceObj;
	/**
	 * Supplies unitConversion, which is passed to every BNVUtil call so that values, limits and
	 * unit text all use the same unit system.
	 */
	BUVConfigView parent;
	// The grid panes
	BGridPane mainGrid, grid2, grid5, grid6;

	String sPrevDI1, sPrevDI2, sPrevDI3, sPrevDI4;

	public BWidget getDisplayWidget()
	{
		return displayWidget;
	}

	/**
	 * Parses each field with Float.parseFloat and writes it into the matching parameter field.
	 * Non-numeric text throws NumberFormatException, which is caught and shown as the SaveErr
	 * dialog. The setInNative calls before the failing one have already run, so a partial write is
	 * possible.
	 */
	public void saveIt()
	{
		try
		{
			BConfigParameter parameter = (BConfigParameter) uvDeviceObj.get("Aux2SetPt");
			BNVUtil bb = new BNVUtil(parameter, null);
			// Field mapping, kept identical in reset and validatePage: Kp is proportional gain, Ki
			// is integral gain, Kd is derivative gain, DisCb is the discharge control band, each
			// as a Cool, Heat or Econ variant.
			bb.setInNative("KpCool", (Float.parseFloat(tfCoolPropGain.getText())), parent.unitConversion);
			bb.setInNative("KpHeat", (Float.parseFloat(tfHeatPropGain.getText())), parent.unitConversion);
			bb.setInNative("KiCool", (Float.parseFloat(tfCoolIntrGain.getText())), parent.unitConversion);
			bb.setInNative("KiHeat", (Float.parseFloat(tfHeatIntrGain.getText())), parent.unitConversion);
			bb.setInNative("KdCool", (Float.parseFloat(tfCoolDervGain.getText())), parent.unitConversion);
			bb.setInNative("KdHeat", (Float.parseFloat(tfHeatDervGain.getText())), parent.unitConversion);
			bb.setInNative("DisCbCool", (Float.parseFloat(tfDaCoolCtrlBand.getText())), parent.unitConversion);
			bb.setInNative("DisCbHeat", (Float.parseFloat(tfDaHeatCtrlBand.getText())), parent.unitConversion);
			bb.setInNative("DisCbEcon", (Float.parseFloat(tfDaEconCtrlBand.getText())), parent.unitConversion);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			BDialog.message(null, getTextFromLexicon("UVPidConfigPane.SaveErr"));
		}
	}

	/**
	 * First, each field gets the lower and upper limit of its parameter field, converted to float
	 * through toString, with its label text for messages, and is range-checked. Then three
	 * cross-field checks compare cooling against heating. Only those cross checks lead to the
	 * StepContainerException thrown at the end.
	 */
	public boolean validatePage() throws StepContainerException
	{
		String sMessage = "Success";
		boolean bShowErr = false;

		BConfigParameter parameter = (BConfigParameter) uvDeviceObj.get("Aux2SetPt");
		BNVUtil bb = new BNVUtil(parameter, null);
		float fCurrHeatPropGain, fCurrCoolPropGain;
		float fCurrHeatIntrGain, fCurrCoolIntrGain;
		float fCurrHeatDervGain, fCurrCoolDervGain;
		float fCurrBaHeatCtrlBand, fCurrBaCoolCtrlBand;

		// Set the proper limit check
		fCurrHeatPropGain = Float.parseFloat(bb.getLowerLimit("KpHeat", parent.unitConversion).toString());
		// The local names do not match their roles: in the gain blocks fCurrBa*CtrlBand just holds
		// the upper limit of the gain being checked.
		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getUpperLimit("KpHeat", parent.unitConversion).toString());
		tfHeatPropGain.setLimitCheck(fCurrHeatPropGain, fCurrBaHeatCtrlBand, getTextFromLexicon("UVPidConfigPane.Heating_Proportional_Gain"));
		tfHeatPropGain.validateRange();

		fCurrCoolPropGain = Float.parseFloat(bb.getLowerLimit("KpCool", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("KpCool", parent.unitConversion).toString());
		tfCoolPropGain.setLimitCheck(fCurrCoolPropGain, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.Cooling_Proportional_Gain"));
		tfCoolPropGain.validateRange();

		fCurrHeatIntrGain = Float.parseFloat(bb.getLowerLimit("KiHeat", parent.unitConversion).toString());
		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getUpperLimit("KiHeat", parent.unitConversion).toString());
		tfHeatIntrGain.setLimitCheck(fCurrHeatIntrGain, fCurrBaHeatCtrlBand, getTextFromLexicon("UVPidConfigPane.Heating_Integral_Gain"));
		tfHeatIntrGain.validateRange();

		fCurrCoolIntrGain = Float.parseFloat(bb.getLowerLimit("KiCool", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("KiCool", parent.unitConversion).toString());
		tfCoolIntrGain.setLimitCheck(fCurrCoolIntrGain, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.Cooling_Integral_Gain"));
		tfCoolIntrGain.validateRange();

		fCurrHeatDervGain = Float.parseFloat(bb.getLowerLimit("KdHeat", parent.unitConversion).toString());
		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getUpperLimit("KdHeat", parent.unitConversion).toString());
		tfHeatDervGain.setLimitCheck(fCurrHeatDervGain, fCurrBaHeatCtrlBand, getTextFromLexicon("UVPidConfigPane.Heating_Derivative_Gain"));
		tfHeatDervGain.validateRange();

		fCurrCoolDervGain = Float.parseFloat(bb.getLowerLimit("KdCool", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("KdCool", parent.unitConversion).toString());
		tfCoolDervGain.setLimitCheck(fCurrCoolDervGain, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.Cooling_Derivative_Gain"));
		tfCoolDervGain.validateRange();

		// In the control-band blocks the roles change: fCurrBaHeatCtrlBand holds the lower limit
		// and fCurrBaCoolCtrlBand the upper limit, whichever band is being checked.
		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getLowerLimit("DisCbHeat", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("DisCbHeat", parent.unitConversion).toString());
		tfDaHeatCtrlBand.setLimitCheck(fCurrBaHeatCtrlBand, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.DA_Heating_Control_Band"));
		tfDaHeatCtrlBand.validateRange();

		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getLowerLimit("DisCbCool", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("DisCbCool", parent.unitConversion).toString());
		tfDaCoolCtrlBand.setLimitCheck(fCurrBaHeatCtrlBand, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.DA_Cooling_Control_Band"));
		tfDaCoolCtrlBand.validateRange();

		fCurrBaHeatCtrlBand = Float.parseFloat(bb.getLowerLimit("DisCbEcon", parent.unitConversion).toString());
		fCurrBaCoolCtrlBand = Float.parseFloat(bb.getUpperLimit("DisCbEcon", parent.unitConversion).toString());
		tfDaEconCtrlBand.setLimitCheck(fCurrBaHeatCtrlBand, fCurrBaCoolCtrlBand, getTextFromLexicon("UVPidConfigPane.DA_Econ_Control_Band"));
		tfDaEconCtrlBand.validateRange();

		// Cooling gains must not exceed the heating gains
		fCurrHeatDervGain = Float.parseFloat(tfHeatDervGain.getText());
		// The raw field text is parsed again here; text that is not a number throws
		// NumberFormatException, which is not caught and passes out of validatePage and unload.
		fCurrCoolDervGain = Float.parseFloat(tfCoolDervGain.getText());
		// A strict comparison, so equal cooling and heating values pass, for example cooling 2.0
		// against heating 2.0.
		if (fCurrCoolDervGain > fCurrHeatDervGain)
		{
			bShowErr = true;
			sMessage = getTextFromLexicon("UVPidConfigPane.CoolHeatDervError");
			tfCoolDervGain.requestFocus();
		}

		fCurrHeatIntrGain = Float.parseFloat(tfHeatIntrGain.getText());
		fCurrCoolIntrGain = Float.parseFloat(tfCoolIntrGain.getText());
		if (fCurrCoolIntrGain > fCurrHeatIntrGain)
		{
			bShowErr = true;
			sMessage = getTextFromLexicon("UVPidConfigPane.CoolHeatIntegError");
			tfCoolIntrGain.requestFocus();
		}

		// The checks run in the order derivative, integral, proportional, and each failing check
		// overwrites sMessage and moves focus. For example, with Kd cooling 2 over heating 1 and
		// Kp cooling 5 over heating 3, the message is CoolHeatPropError and focus ends on
		// tfCoolPropGain.
		fCurrCoolPropGain = Float.parseFloat(tfCoolPropGain.getText());
		fCurrHeatPropGain = Float.parseFloat(tfHeatPropGain.getText());
		if (fCurrCoolPropGain > fCurrHeatPropGain)
		{
			bShowErr = true;
			sMessage = getTextFromLexicon("UVPidConfigPane.CoolHeatPropError");
			tfCoolPropGain.requestFocus();
		}

		// One exception is thrown after all the checks. Its message is always one of the error
		// texts, never the initial "Success", because bShowErr is only set together with a new
		// message.
		if (bShowErr)
			throw new StepContainerException(sMessage);
		return true;
	}

	/**
	 * For each field, this sets the displayed value, the precision the field enforces, and the
	 * unit label from the parameter. Any exception is caught and shown as the ResetErr dialog, and
	 * fields after the failing one keep their earlier contents.
	 */
	public void reset()
	{
		try
		{
			BConfigParameter parameter = (BConfigParameter) uvDeviceObj.get("Aux2SetPt");
			BNVUtil bb = new BNVUtil(parameter, null);
			tfCoolPropGain.setText(bb.getValue("KpCool", parent.unitConversion));
			tfCoolPropGain.setPrecisionCheck(bb.getPrecision("KpCool", parent.unitConversion));
			// Replaces the starting unit text set in initWidgets with the unit the parameter
			// reports under the current conversion.
			lbCoolPropGainUnit.setText(bb.getUnit("KpCool", parent.unitConversion).toString());
			tfHeatPropGain.setText(bb.getValue("KpHeat", parent.unitConversion));
			tfHeatPropGain.setPrecisionCheck(bb.getPrecision("KpHeat", parent.unitConversion));
			lbHeatPropGainUnit.setText(bb.getUnit("KpHeat", parent.unitConversion).toString());

			tfCoolIntrGain.setText(bb.getValue("KiCool", parent.unitConversion));
			tfCoolIntrGain.setPrecisionCheck(bb.getPrecision("KiCool", parent.unitConversion));
			lbCoolIntrGainUnit.setText(bb.getUnit("KiCool", parent.unitConversion).toString());
			tfHeatIntrGain.setText(bb.getValue("KiHeat", parent.unitConversion));
			tfHeatIntrGain.setPrecisionCheck(bb.getPrecision("KiHeat", parent.unitConversion));
			lbHeatIntrGainUnit.setText(bb.getUnit("KiHeat", parent.unitConversion).toString());

			tfCoolDervGain.setText(bb.getValue("KdCool", parent.unitConversion));
			tfCoolDervGain.setPrecisionCheck(bb.getPrecision("KdCool", parent.unitConversion));
			lbCoolDervGainUnit.setText(bb.getUnit("KdCool", parent.unitConversion).toString());
			tfHeatDervGain.setText(bb.getValue("KdHeat", parent.unitConversion));
			tfHeatDervGain.setPrecisionCheck(bb.getPrecision("KdHeat", parent.unitConversion));
			lbHeatDervGainUnit.setText(bb.getUnit("KdHeat", parent.unitConversion).toString());

			tfDaCoolCtrlBand.setText(bb.getValue("DisCbCool", parent.unitConversion));
			tfDaCoolCtrlBand.setPrecisionCheck(bb.getPrecision("DisCbCool", parent.unitConversion));
			lbDaCoolCtrlBandUnit.setText(bb.getUnit("DisCbCool", parent.unitConversion).toString());
			tfDaHeatCtrlBand.setText(bb.getValue("DisCbHeat", parent.unitConversion));
			tfDaHeatCtrlBand.setPrecisionCheck(bb.getPrecision("DisCbHeat"));
			lbDaHeatCtrlBandUnit.setText(bb.getUnit("DisCbHeat", parent.unitConversion).toString());
			tfDaEconCtrlBand.setText(bb.getValue("DisCbEcon", parent.unitConversion));
			tfDaEconCtrlBand.setPrecisionCheck(bb.getPrecision("DisCbEcon", parent.unitConversion));
			lbDaEconCtrlBandUnit.setText(bb.getUnit("DisCbEcon", parent.unitConversion).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			BDialog.message(null, getTextFromLexicon("UVPidConfigPane.ResetErr"));
		}
	}

	/**
	 * Does nothing; in this pane, field contents come only from reset.
	 */
	public void load()
	{
	}

	/**
	 * Leaving the page runs the full validation, so a failed cross check blocks leaving by
	 * throwing StepContainerException.
	 */
	public void unload() throws StepContainerException
	{
		validatePage();
	}

	/**
	 * Each text field is wrapped in its own 110 by 20 canvas so that all input boxes get the same
	 * fixed size whatever the grid does. The fields must already exist, so initWidgets has to run
	 * first.
	 */
	public BWidget createMiddlePane()
	{
		BCanvasPane canvasUIC,canvasDIC,canvasAIC,canvasPIC;
		BCanvasPane canvasUV,canvasHO,canvasSF,canvasRF,canvasEM;

		canvasUIC = new BCanvasPane();
		canvasUIC.setViewSize(BSize.make(110D, 20D));
		canvasUIC.add(null, tfCoolPropGain);

		canvasDIC = new BCanvasPane();
		canvasDIC.setViewSize(BSize.make(110D, 20D));
		canvasDIC.add(null, tfCoolIntrGain);

		canvasAIC = new BCanvasPane();
		canvasAIC.setViewSize(BSize.make(110D, 20D));
		canvasAIC.add(null, tfCoolDervGain);

		canvasPIC = new BCanvasPane();
		canvasPIC.setViewSize(BSize.make(110D, 20D));
		canvasPIC.add(null, tfHeatPropGain);

		canvasUV = new BCanvasPane();
		canvasUV.setViewSize(BSize.make(110D, 20D));
		canvasUV.add(null, tfHeatIntrGain);

		canvasHO = new BCanvasPane();
		canvasHO.setViewSize(BSize.make(110D, 20D));
		canvasHO.add(null, tfHeatDervGain);

		canvasSF = new BCanvasPane();
		canvasSF.setViewSize(BSize.make(110D, 20D));
		canvasSF.add(null, tfDaCoolCtrlBand);

		canvasRF = new BCanvasPane();
		canvasRF.setViewSize(BSize.make(110D, 20D));
		canvasRF.add(null, tfDaHeatCtrlBand);

		canvasEM = new BCanvasPane();
		canvasEM.setViewSize(BSize.make(110D, 20D));
		canvasEM.add(null, tfDaEconCtrlBand);

		// With three columns, each group of three add calls below forms one row of label, field
		// canvas and unit label, and rows appear in the order added.
		mainGrid = new BGridPane(3);
		mainGrid.add(null, new BBorderPane(lbCoolPropGain, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasUIC, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbCoolPropGainUnit, 5D, 1D, 5D, 1D));

		mainGrid.add(null, new BBorderPane(lbCoolIntrGain, 5D, 5D, 5D, 5D));

		mainGrid.add(null, new BBorderPane(canvasDIC, 5D, 5D, 5D, 15D));

		mainGrid.add(null, new BBorderPane(lbCoolIntrGainUnit, 5D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbCoolDervGain, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasAIC, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbCoolDervGainUnit, 5D, 1D, 5D, 1D));
		// The larger first inset (30 instead of 5) on this row, and again on the DA cooling band
		// row, separates the cooling gains, heating gains and discharge bands into visible groups.
		mainGrid.add(null, new BBorderPane(lbHeatPropGain, 30D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasPIC, 30D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbHeatPropGainUnit, 30D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbHeatIntrGain, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasUV, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbHeatIntrGainUnit, 5D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbHeatDervGain, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasHO, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbHeatDervGainUnit, 5D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbDaCoolCtrlBand, 30D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasSF, 30D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbDaCoolCtrlBandUnit, 30D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbDaHeatCtrlBand, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasRF, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbDaHeatCtrlBandUnit, 5D, 1D, 5D, 1D));
		mainGrid.add(null, new BBorderPane(lbDaEconCtrlBand, 5D, 5D, 5D, 5D));
		mainGrid.add(null, new BBorderPane(canvasEM, 5D, 5D, 5D, 15D));
		mainGrid.add(null, new BBorderPane(lbDaEconCtrlBandUnit, 5D, 1D, 5D, 1D));
		// Keeps the grid at the top left rather than spreading it over the space it is given.
		mainGrid.setHalign(BHalign.left);
		mainGrid.setValign(BValign.top);

		return (mainGrid);
	}

	/**
	 * Returns the TYPE registered through Sys.loadType, as the Baja framework requires of each
	 * B-class.
	 */
	public Type getType()
	{
		return (TYPE);
	}

	/**
	 * Creates every label and text field that createMiddlePane places and the other methods read.
	 * The parameter labels come from the lexicon, and their texts are reused as field names in
	 * validatePage's limit messages.
	 */
	private final void initWidgets()
	{
		lbTitle = new BLabel("-- PID Configuration --");

		lbCoolPropGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Cooling_Proportional_Gain"));
		lbCoolIntrGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Cooling_Integral_Gain"));
		lbCoolDervGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Cooling_Derivative_Gain"));
		lbHeatPropGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Heating_Proportional_Gain"));
		lbHeatIntrGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Heating_Integral_Gain"));
		lbHeatDervGain = new BLabel(getTextFromLexicon("UVPidConfigPane.Heating_Derivative_Gain"));
		lbDaCoolCtrlBand = new BLabel(getTextFromLexicon("UVPidConfigPane.DA_Cooling_Control_Band"));
		lbDaHeatCtrlBand = new BLabel(getTextFromLexicon("UVPidConfigPane.DA_Heating_Control_Band"));
		lbDaEconCtrlBand = new BLabel(getTextFromLexicon("UVPidConfigPane.DA_Econ_Control_Band"));

		tfCoolPropGain = new BFloatTextField();
		tfCoolIntrGain = new BFloatTextField();
		tfCoolDervGain = new BFloatTextField();
		tfHeatPropGain = new BFloatTextField();
		tfHeatIntrGain = new BFloatTextField();
		tfHeatDervGain = new BFloatTextField();
		tfDaCoolCtrlBand = new BFloatTextField();
		tfDaHeatCtrlBand = new BFloatTextField();
		tfDaEconCtrlBand = new BFloatTextField();
		// Unit labels next to each text field

		lbCoolPropGainUnit = new BLabel(getTextFromLexicon("deg F"));
		// These unit texts, like the one above, are only starting values; reset overwrites each
		// one with the unit from the parameter.
		lbCoolIntrGainUnit = new BLabel(getTextFromLexicon("sec"));
		lbCoolDervGainUnit = new BLabel(getTextFromLexicon("sec"));
		lbHeatPropGainUnit = new BLabel(getTextFromLexicon("deg F"));
		lbHeatIntrGainUnit = new BLabel(getTextFromLexicon("sec"));
		lbHeatDervGainUnit = new BLabel(getTextFromLexicon("sec"));
		lbDaCoolCtrlBandUnit = new BLabel(getTextFromLexicon("deg F"));
		lbDaHeatCtrlBandUnit = new BLabel(getTextFromLexicon("deg F"));
		lbDaEconCtrlBandUnit = new BLabel(getTextFromLexicon("deg F"));

	}

	/**
	 * initWidgets runs outside the try, so its failures reach the caller. Failures in storing
	 * references or in layout are caught, reported with the ConstructionErr dialog, and leave
	 * displayWidget null.
	 */
	public BUVPidConfigPane(BExcel10UnitVent _uvDeviceObj,
			BUVConfigView _parent)
	{
		initWidgets();
		try
		{
			uvDeviceObj = _uvDeviceObj;
			parent = _parent;
			displayWidget = this.createMiddlePane();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			BDialog.message(null, getTextFromLexicon("UVPidConfigPane.ConstructionErr"));
		}
	}

	/** The type object of this pane */
	public static final Type TYPE = Sys.loadType(BUVPidConfigPane.class);

}
