/*
 * Fills a wiring diagram of pin labels from the choices made in four enum drop-downs.
 * makeStaticReferences must run first: it looks up named children of the given widget, casts each
 * one to its wrapper type and caches both the wrapper and its inner control. reset disables the
 * six pin text fields. load then writes pin 4 from the input selection and pin 9 from the sensor
 * selection, and it calls the two output methods for pins 14, 15, 17 and 18, with all labels
 * except pin 4's taken from the pane's lexicon.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BTextFieldEx;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

public class BHYDWiringDiagramPane extends BPaneBase
{

  public Type getType()
  {
    return TYPE; 
  }

  public static final Type TYPE = Sys.loadType(BHYDWiringDiagramPane.class);


  /**
   * Each name must match a child of w whose type fits the cast, and the wrapper's ctrl must hold
   * the matching control type; otherwise the cast fails here. All the other methods use the cached
   * fields and depend on this call.
   */
  public void makeStaticReferences(BWidget w)
  {
    tfePin04DI1 = (BTextFieldEx)w.get("tfe_Pin04DI1");
    tfPin04DI1 = (BTextField)tfePin04DI1.ctrl;
    
    tfePin09TempSensor = (BTextFieldEx)w.get("tfe_Pin09TempSensor");
    tfPin09TempSensor = (BTextField)tfePin09TempSensor.ctrl;
    
    tfePin14Output1 = (BTextFieldEx)w.get("tfe_Pin14Output1");
    tfPin14Output1 = (BTextField)tfePin14Output1.ctrl;
    
    tfePin15Output1 = (BTextFieldEx)w.get("tfe_Pin15Output1");
    tfPin15Output1 = (BTextField)tfePin15Output1.ctrl;
    
    tfePin17Output2 = (BTextFieldEx)w.get("tfe_Pin17Output2");
    tfPin17Output2 = (BTextField)tfePin17Output2.ctrl;
    
    tfePin18Output2 = (BTextFieldEx)w.get("tfe_Pin18Output2");
    tfPin18Output2 = (BTextField)tfePin18Output2.ctrl;
    
    eddeInput1 = (BEnumDropDownEx)w.get("edde_Input1");
    eddInput1 = (BEnumDropDown)eddeInput1.ctrl;
    
    eddeSpaceTempSensor = (BEnumDropDownEx)w.get("edde_SpaceTempSensor");
    eddSpaceTempSensor = (BEnumDropDown)eddeSpaceTempSensor.ctrl;

    eddeOutputType1 = (BEnumDropDownEx)w.get("edde_OutputType1");
    eddOutputType1 = (BEnumDropDown)eddeOutputType1.ctrl;
    
    eddeOutputType2 = (BEnumDropDownEx)w.get("edde_OutputType2");
    eddOutputType2 = (BEnumDropDown)eddeOutputType2.ctrl;
    
  }

  /**
   * Only the six pin fields are disabled; the drop-downs are left as they are, and load still sets
   * the pin text.
   */
  public void reset()throws Exception
  {
    tfPin04DI1.setEnabled(false);
    tfPin09TempSensor.setEnabled(false);
    tfPin14Output1.setEnabled(false);
    tfPin15Output1.setEnabled(false);
    tfPin17Output2.setEnabled(false);
    tfPin18Output2.setEnabled(false);
  }
    
  public void load()throws StepContainerException
  {
    // Pin 4 shows the selected display tag of the input drop-down directly, with no lexicon
    // lookup.
    tfPin04DI1.setText(eddInput1.getSelectedDisplayTag());
    
    // Ordinal 0 gives the not-used label; any other ordinal, for example 2, gives the wall-module
    // sensor label.
    if(0 == eddSpaceTempSensor.getSelectedOrdinalFromList())
    {
      tfPin09TempSensor.setText(getTextFromLexicon("NotUsed"));
    }
    else
    {
      tfPin09TempSensor.setText(getTextFromLexicon("SpaceTempSensorWallModule"));
    }
    
    ConfigureOuputPinsAsPerOutputType1();
    ConfigureOuputPinsAsPerOutputType2();
    
  }
    
  /**
   * Sets pins 14 and 15 from the output type 1 ordinal: 0 gives open and close, 1, 5 or 6 give
   * on/off with pin 15 unused, 2 gives two stages, 3 gives the stage-3 pair, and 4 gives PWM with
   * pin 15 unused. Any other ordinal, for example 7, matches no branch and leaves both fields
   * holding their earlier text.
   */
  public void ConfigureOuputPinsAsPerOutputType1()
  {
    if(0 == eddOutputType1.getSelectedOrdinalFromList())
    {
      tfPin14Output1.setText(getTextFromLexicon("Output1Open"));
      tfPin15Output1.setText(getTextFromLexicon("Output1Close"));
    }
    else if(1 == eddOutputType1.getSelectedOrdinalFromList() || 5 == eddOutputType1.getSelectedOrdinalFromList() || 6 == eddOutputType1.getSelectedOrdinalFromList())
    {
      tfPin14Output1.setText(getTextFromLexicon("Output1OnOff"));
      tfPin15Output1.setText(getTextFromLexicon("NotUsed"));
    }
    else if(2 == eddOutputType1.getSelectedOrdinalFromList())
    {
      tfPin14Output1.setText(getTextFromLexicon("Output1Stage1"));
      tfPin15Output1.setText(getTextFromLexicon("Output1Stage2"));
    }
    else if(3 == eddOutputType1.getSelectedOrdinalFromList())
    {
      tfPin14Output1.setText(getTextFromLexicon("Output1Stage1Stage3"));
      tfPin15Output1.setText(getTextFromLexicon("Output1Stage2Stage3"));
    }
    else if(4 == eddOutputType1.getSelectedOrdinalFromList())
    {
      tfPin14Output1.setText(getTextFromLexicon("Output1PWM"));
      tfPin15Output1.setText(getTextFromLexicon("NotUsed"));
    }
  }
  
  /**
   * Applies the same ordinal mapping as the output type 1 method, but to pins 17 and 18 from the
   * output type 2 drop-down, so a change to one mapping usually needs the same change in the
   * other.
   */
  public void ConfigureOuputPinsAsPerOutputType2()
  {
    if(0 == eddOutputType2.getSelectedOrdinalFromList())
    {
      tfPin17Output2.setText(getTextFromLexicon("Output2Open"));
      tfPin18Output2.setText(getTextFromLexicon("Output2Close"));
    }
    else if(1 == eddOutputType2.getSelectedOrdinalFromList() || 5 == eddOutputType2.getSelectedOrdinalFromList() || 6 == eddOutputType2.getSelectedOrdinalFromList())
    {
      tfPin17Output2.setText(getTextFromLexicon("Output2OnOff"));
      tfPin18Output2.setText(getTextFromLexicon("NotUsed"));
    }
    else if(2 == eddOutputType2.getSelectedOrdinalFromList())
    {
      tfPin17Output2.setText(getTextFromLexicon("Output2Stage1"));
      tfPin18Output2.setText(getTextFromLexicon("Output2Stage2"));
    }
    else if(3 == eddOutputType2.getSelectedOrdinalFromList())
    {
      tfPin17Output2.setText(getTextFromLexicon("Output2Stage1Stage3"));
      tfPin18Output2.setText(getTextFromLexicon("Output2Stage2Stage3"));
    }
    else if(4 == eddOutputType2.getSelectedOrdinalFromList())
    {
      tfPin17Output2.setText(getTextFromLexicon("Output2PWM"));
      tfPin18Output2.setText(getTextFromLexicon("NotUsed"));
    }
  }
  
// /////////////////////////////////////////////////////////////////
  // Private Methods
  // /////////////////////////////////////////////////////////////////
  private final String getTextFromLexicon(final String text)
  {
    // Looks up the key in the lexicon returned by getLexicon, so every label except pin 4's
    // depends on these keys being present there.
    return getLexicon().getText(text);
  }
  
  // //////////////////////////////////////////////////////
  // Member Variables
  // //////////////////////////////////////////////////////
  private BTextFieldEx   tfePin04DI1;
  private BTextFieldEx   tfePin09TempSensor;

  private BTextField     tfPin04DI1;
  private BTextField     tfPin09TempSensor;
  
  /**
   * The wrapper fields are read only in makeStaticReferences, to reach their ctrl; the other
   * methods use the plain control fields.
   */
  private BTextFieldEx   tfePin14Output1;
  private BTextFieldEx   tfePin15Output1;
  private BTextFieldEx   tfePin17Output2;
  private BTextFieldEx   tfePin18Output2;

  private BTextField     tfPin14Output1;
  private BTextField     tfPin15Output1;
  private BTextField     tfPin17Output2;
  private BTextField     tfPin18Output2;

  /**
   * The drop-downs are only read, by selected ordinal or display tag, and this pane never changes
   * their selection.
   */
  private BEnumDropDown eddInput1;
  private BEnumDropDown     eddSpaceTempSensor;
  
  private BEnumDropDownEx    eddeInput1;
  private BEnumDropDownEx    eddeSpaceTempSensor;

  private BEnumDropDown     eddOutputType1;
  private BEnumDropDown     eddOutputType2;
  
  private BEnumDropDownEx    eddeOutputType1;
  private BEnumDropDownEx     eddeOutputType2;

}
