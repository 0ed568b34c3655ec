/*
 * Wizard pane that edits the nine delta fields of the device's nciDelta NV: four temperature
 * deltas plus humidity, pressure, voltage, current and CO2. makeStaticReferences binds each
 * field's wrapper widget from the layout and keeps its inner control. reset then fills the float
 * fields with current values, range limits and precision and sets the unit labels; unload runs the
 * range checks, and save writes the field texts back. All NV access goes through the static device
 * and BNVUtil helper of BRioContainer, using its selected display unit for conversion.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BFloatTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

public class BRioDeltaPane extends BPaneBase
{

  public BRioDeltaPane()
  {
  }

  /**
   * Layout wrappers for the value fields; each holds in its ctrl the float text field used for
   * editing.
   */
  BFTextFieldEx txtExDeltaT1, txtExDeltaT2, txtExDeltaT3, txtExDeltaT4, txtExDeltaP, txtExDeltaV, txtExDeltaC, txtExDeltaH, txtExDeltaCO2;
  BFloatTextField txtFDeltaT1, txtFDeltaT2, txtFDeltaT3, txtFDeltaT4, txtFDeltaP, txtFDeltaV, txtFDeltaC, txtIDeltaH, txtIDeltaCO2;
  /**
   * Inner labels that show the unit text of each field, filled in reset.
   */
  BLabel lbDeltaT1, lbDeltaT2, lbDeltaT3, lbDeltaT4, lbDeltaH, lbDeltaP,
                             lbDeltaV, lbDeltaC, lbDeltaCO2;
  /**
   * Layout wrappers of the unit labels, read only to reach their ctrl.
   */
  BLabelEx lbEDeltaT1, lbEDeltaT2, lbEDeltaT3, lbEDeltaT4, lbEDeltaH, lbEDeltaP,
                             lbEDeltaV, lbEDeltaC, lbEDeltaCO2;
  public Type getType()
  {
    return TYPE;
  }

  public void makeStaticReferences(BWidget bwidget)
  {
    super.makeStaticReferences(bwidget);
    // Widget names must match the layout. Any lookup or cast failure is only printed, leaving that
    // field and every later one null, and reset, unload and save then fail on them.
    try
    {
      txtExDeltaT1= (BFTextFieldEx)bwidget.get("deltaT1Text");
      txtFDeltaT1= (BFloatTextField)txtExDeltaT1.ctrl;
      txtExDeltaT2= (BFTextFieldEx)bwidget.get("deltaT2Text");
      txtFDeltaT2= (BFloatTextField)txtExDeltaT2.ctrl;
      txtExDeltaT3= (BFTextFieldEx)bwidget.get("deltaT3Text");
      txtFDeltaT3= (BFloatTextField)txtExDeltaT3.ctrl;
      txtExDeltaT4= (BFTextFieldEx)bwidget.get("deltaT4Text");
      txtFDeltaT4= (BFloatTextField)txtExDeltaT4.ctrl;
      txtExDeltaH= (BFTextFieldEx)bwidget.get("deltaHText");
      txtIDeltaH= (BFloatTextField)txtExDeltaH.ctrl;
      txtExDeltaP= (BFTextFieldEx)bwidget.get("deltaPText");
      txtFDeltaP= (BFloatTextField)txtExDeltaP.ctrl;
      txtExDeltaV= (BFTextFieldEx)bwidget.get("deltaVText");
      txtFDeltaV= (BFloatTextField)txtExDeltaV.ctrl;
      txtExDeltaC= (BFTextFieldEx)bwidget.get("deltaCText");
      txtFDeltaC= (BFloatTextField)txtExDeltaC.ctrl;
      txtExDeltaCO2= (BFTextFieldEx)bwidget.get("deltaCO2Text");
      txtIDeltaCO2= (BFloatTextField)txtExDeltaCO2.ctrl;
      lbEDeltaT1= (BLabelEx)bwidget.get("deltaT1Label");
      lbDeltaT1= (BLabel)lbEDeltaT1.ctrl;
      lbEDeltaT2= (BLabelEx)bwidget.get("deltaT2Label");
      lbDeltaT2= (BLabel)lbEDeltaT2.ctrl;
      lbEDeltaT3= (BLabelEx)bwidget.get("deltaT3Label");
      lbDeltaT3= (BLabel)lbEDeltaT3.ctrl;
      lbEDeltaT4= (BLabelEx)bwidget.get("deltaT4Label");
      lbDeltaT4= (BLabel)lbEDeltaT4.ctrl;
      lbEDeltaH= (BLabelEx)bwidget.get("deltaHLabel");
      lbDeltaH= (BLabel)lbEDeltaH.ctrl;
      lbEDeltaP= (BLabelEx)bwidget.get("deltaPLabel");
      lbDeltaP= (BLabel)lbEDeltaP.ctrl;
      lbEDeltaV= (BLabelEx)bwidget.get("deltaVLabel");
      lbDeltaV= (BLabel)lbEDeltaV.ctrl;
      lbEDeltaC= (BLabelEx)bwidget.get("deltaCLabel");
      lbDeltaC= (BLabel)lbEDeltaC.ctrl;
      lbEDeltaCO2= (BLabelEx)bwidget.get("deltaCO2Label");
      lbDeltaCO2= (BLabel)lbEDeltaCO2.ctrl;
    }
    catch(Exception e)
    {
  		System.out.println("BRioDeltaPane::makeStaticReferences():Error occurred while assigning xml file tags to the controls - " + e);
    }
  }

  public void startValidations()
  {
    super.startValidations();
  }

  /**
   * Calls super.reset() first, then loads this pane from the device. The static device and display
   * unit must already be set, as BRioContainer.reset does before its own base reset.
   */
  public void reset()
  throws Exception
  {
    super.reset();

    // The shared helper is pointed at nciDelta first because another pane may have left it on a
    // different NV.
    BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciDelta"));
    // Each float field gets its current value, lower and upper limits parsed from strings, a name,
    // and a precision. These steps sit outside any try, so a failing lookup, or a limit string
    // that Float.parseFloat rejects, makes reset throw.
    txtFDeltaT1.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltatempAI1"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaT1.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltatempAI1"
      , BRioContainer.nSelectedDisplayUnit))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltatempAI1"
      , BRioContainer.nSelectedDisplayUnit))), "Delta T1");
    // Precision is 3 for the temperatures, humidity and current, 4 for pressure and voltage, and 0
    // for CO2.
    txtFDeltaT1.setPrecisionCheck(3);

    txtFDeltaT2.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltatempAI2"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaT2.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltatempAI2"
      , BRioContainer.nSelectedDisplayUnit))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltatempAI2"
      , BRioContainer.nSelectedDisplayUnit))), "Delta T2");
    txtFDeltaT2.setPrecisionCheck(3);

    txtFDeltaT3.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltatempAI3"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaT3.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltatempAI3"
      , BRioContainer.nSelectedDisplayUnit))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltatempAI3"
      , BRioContainer.nSelectedDisplayUnit))), "Delta T3");
    txtFDeltaT3.setPrecisionCheck(3);

    txtFDeltaT4.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltatempAI4"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaT4.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltatempAI4"
      , BRioContainer.nSelectedDisplayUnit))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltatempAI4"
      , BRioContainer.nSelectedDisplayUnit))), "Delta T4");
    txtFDeltaT4.setPrecisionCheck(3);

    txtIDeltaH.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltahum"
      , BRioContainer.nSelectedDisplayUnit)));
    // Unlike the temperature fields, humidity limits are fetched with unit index 0 while its value
    // uses the selected unit; voltage, current and CO2 do the same.
    txtIDeltaH.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltahum"
      , 0))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltahum"
      , 0))), "Delta H");
    txtIDeltaH.setPrecisionCheck(3);

    txtFDeltaP.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltapres"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaP.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltapres"
      , BRioContainer.nSelectedDisplayUnit))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltapres"
      , BRioContainer.nSelectedDisplayUnit))), "Delta P");
    txtFDeltaP.setPrecisionCheck(4);

    txtFDeltaV.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltavolt"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaV.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltavolt"
      , 0))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltavolt"
      , 0))), "Delta V");
    txtFDeltaV.setPrecisionCheck(4);

    txtFDeltaC.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltacurrent"
      , BRioContainer.nSelectedDisplayUnit)));
    txtFDeltaC.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltacurrent"
      , 0))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltacurrent"
      , 0))), "Delta C");
    txtFDeltaC.setPrecisionCheck(3);

    txtIDeltaCO2.setText(String.valueOf(BRioContainer.objNVUtil.getValue("deltaCO2"
      , BRioContainer.nSelectedDisplayUnit)));
    txtIDeltaCO2.setLimitCheck(java.lang.Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit("deltaCO2"
      , 0))
    , (java.lang.Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit("deltaCO2"
      , 0))), "Delta CO2");
    txtIDeltaCO2.setPrecisionCheck(0);
    // Label failures are only printed, so the values and limits set above stay in place even if a
    // unit label cannot be filled.
    try
    {
       // Every label, humidity included, takes its unit text in the selected display unit.
       lbDeltaT1.setText((BRioContainer.objNVUtil.getUnit("deltatempAI1"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaT2.setText((BRioContainer.objNVUtil.getUnit("deltatempAI2"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaT3.setText((BRioContainer.objNVUtil.getUnit("deltatempAI3"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaT4.setText((BRioContainer.objNVUtil.getUnit("deltatempAI4"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaH.setText((BRioContainer.objNVUtil.getUnit("deltahum"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaP.setText((BRioContainer.objNVUtil.getUnit("deltapres"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaV.setText((BRioContainer.objNVUtil.getUnit("deltavolt"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaC.setText((BRioContainer.objNVUtil.getUnit("deltacurrent"
      , BRioContainer.nSelectedDisplayUnit)).toString());
       lbDeltaCO2.setText((BRioContainer.objNVUtil.getUnit("deltaCO2"
      , BRioContainer.nSelectedDisplayUnit)).toString());

    }
    catch(Exception e)
    {
  		System.out.println("BRioDeltaPane::reset():Error occurred while assigning the default string to text controls - " + e);
    }
  }

  public void unload()
    throws StepContainerException
  {
    // Runs after super.unload() and checks each field against the limits given in reset, so reset
    // must have run first.
    super.unload();
    txtFDeltaT1.validateRange() ;
    txtFDeltaT2.validateRange() ;
    txtFDeltaT3.validateRange() ;
    txtFDeltaT4.validateRange() ;
    txtIDeltaH.validateRange() ;
    txtFDeltaP.validateRange() ;
    txtFDeltaV.validateRange() ;
    txtFDeltaC.validateRange() ;
    txtIDeltaCO2.validateRange() ;

  }
  public void save()
    throws Exception
  {
    super.save();
    try
    {
      // The helper is pointed at nciDelta again, after the base save, because other panes may have
      // moved it since this pane's reset.
      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciDelta"));
      // Each text is parsed and written back through setInNative: the temperatures and pressure
      // convert from the selected unit, the other four from unit 0. A parse failure stops at that
      // field. For example, if the pressure text is abc, the four temperatures and humidity are
      // already written, pressure throws NumberFormatException, and voltage, current and CO2 are
      // not written, with only a message printed.
      BRioContainer.objNVUtil.setInNative("deltatempAI1", java.lang.Float.parseFloat(txtFDeltaT1.getText())                                                 , BRioContainer.nSelectedDisplayUnit );
      BRioContainer.objNVUtil.setInNative("deltatempAI2", java.lang.Float.parseFloat(txtFDeltaT2.getText())                                                 , BRioContainer.nSelectedDisplayUnit );
      BRioContainer.objNVUtil.setInNative("deltatempAI3", java.lang.Float.parseFloat(txtFDeltaT3.getText())                                                 , BRioContainer.nSelectedDisplayUnit );
      BRioContainer.objNVUtil.setInNative("deltatempAI4", java.lang.Float.parseFloat(txtFDeltaT4.getText())                                                 , BRioContainer.nSelectedDisplayUnit );
      BRioContainer.objNVUtil.setInNative("deltahum", java.lang.Float.parseFloat(txtIDeltaH.getText())                                                  , 0 );
      BRioContainer.objNVUtil.setInNative("deltapres", java.lang.Float.parseFloat(txtFDeltaP.getText())                                                 , BRioContainer.nSelectedDisplayUnit );
      BRioContainer.objNVUtil.setInNative("deltavolt", java.lang.Float.parseFloat(txtFDeltaV.getText())                                                 , 0 );
      BRioContainer.objNVUtil.setInNative("deltacurrent", java.lang.Float.parseFloat(txtFDeltaC.getText())                                                 , 0 );
      BRioContainer.objNVUtil.setInNative("deltaCO2", java.lang.Float.parseFloat(txtIDeltaCO2.getText())                                                  , 0 );
    }
    catch(Exception exception)
    {
  		System.out.println("BRioDeltaPane::save():Error occurred while saving the data - " + exception);
    }

  }
  public static final Type TYPE;
  static Class ownClass;

  /**
   * ownClass starts null, so this block always resolves the class through loadClass and registers
   * its Type with Sys.loadType.
   */
  static
  {
    if(ownClass == null)
      ownClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.rio.BRioDeltaPane;", false);
    TYPE = Sys.loadType(ownClass);
  }

  // Loads the named class; with flag false, returns the element type of the named array class.
  static Class loadClass(String s, boolean flag)
  {
    try
    {
      Class obj2;
      if (flag)
        obj2= Class.forName(s);
      else
        obj2= Class.forName(s).getComponentType();

      return obj2;
    }
    catch(ClassNotFoundException classNotFoundException)
    {
      String s1= classNotFoundException.getMessage();
      throw new NoClassDefFoundError(s1);
    }
  }

}
