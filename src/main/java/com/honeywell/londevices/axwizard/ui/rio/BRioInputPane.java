/*
 * A wizard pane that edits the inputs of a remote I/O device: six analog inputs and four digital
 * inputs, each with a selection dropdown and a name field, and for each digital input a second
 * "action" dropdown. makeStaticReferences must run first, because every other method indexes the
 * widget arrays it fills. startValidations then attaches subscribers to the dropdowns. reset fills
 * the dropdowns from the device's "ncirioIoSelect" network variable and loads the names from
 * device properties. unload rejects duplicate names, and save writes the choices back through the
 * same shared BRioContainer.objNVUtil and BRioContainer.device.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BFixedTextFieldEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BFixedTextField;
import com.honeywell.londevices.xl10controller.rio.BExcel10RIO;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Analog slots 0–3 pair with digital slots 0–3; analog slots 4–5 stand alone and are the "voltage"
 * group in the error messages.
 */
public class BRioInputPane extends BPaneBase {
  public Type getType()
  {
    return TYPE;
  }

  public void makeStaticReferences(BWidget rootWidget)
  {
    super.makeStaticReferences(rootWidget);
    try
    {
      // Analog arrays hold six slots and digital arrays hold four. Every loop below depends on
      // these sizes.
      lddExAnalogInputArray = new BListDropDownEx[6];
      lddAnalogInputArray = new BListDropDown[6];
      lddExDigitalInputArray = new BListDropDownEx[4];
      lddDigitalInputArray = new BListDropDown[4];
      lddExMomentaryArray = new BListDropDownEx[4];
      lddMomentaryArray = new BListDropDown[4];
      txtExAnalogInputArray = new BFixedTextFieldEx[6];
      txtAnalogInputArray = new BFixedTextField[6];
      txtExDigitalInputArray = new BFixedTextFieldEx[4];
      txtDigitalInputArray = new BFixedTextField[4];
      // One loop covers both groups: the ii < 4 guard adds digital widgets only for the first four
      // passes. For example, ii = 0 looks up "di1Dropdown", "di1Maintained", "di1Text",
      // "ai1Dropdown" and "ai1Text".
      for(int ii = 0; ii < 6; ii++)
      {
        if(ii < 4)
        {
          lddExDigitalInputArray[ii] = (BListDropDownEx)rootWidget.get((new StringBuilder()).append("di").append(String.valueOf(ii + 1)).append("Dropdown").toString());
          // Each Ex wrapper is kept alongside its inner ctrl, because subscribers attach to both
          // and the other methods read and write the inner control.
          lddDigitalInputArray[ii] = (BListDropDown)lddExDigitalInputArray[ii].ctrl;
          lddExMomentaryArray[ii] = (BListDropDownEx)rootWidget.get((new StringBuilder()).append("di").append(String.valueOf(ii + 1)).append("Maintained").toString());
          lddMomentaryArray[ii] = (BListDropDown)lddExMomentaryArray[ii].ctrl;
          txtExDigitalInputArray[ii] = (BFixedTextFieldEx)rootWidget.get((new StringBuilder()).append("di").append(String.valueOf(ii + 1)).append("Text").toString());
          txtDigitalInputArray[ii] = (BFixedTextField)txtExDigitalInputArray[ii].ctrl;
        }
        lddExAnalogInputArray[ii] = (BListDropDownEx)rootWidget.get((new StringBuilder()).append("ai").append(String.valueOf(ii + 1)).append("Dropdown").toString());
        lddAnalogInputArray[ii] = (BListDropDown)lddExAnalogInputArray[ii].ctrl;
        txtExAnalogInputArray[ii] = (BFixedTextFieldEx)rootWidget.get((new StringBuilder()).append("ai").append(String.valueOf(ii + 1)).append("Text").toString());
        txtAnalogInputArray[ii] = (BFixedTextField)txtExAnalogInputArray[ii].ctrl;
      }

    }
    catch(Exception e)
    {
      // A failed lookup is only printed, so every slot after the failure stays null.
      System.out.println((new StringBuilder()).append("BRioInputPane::makeStaticReferences():Error occurred while assigning xml file tags to the controls - ").append(e).toString());
    }
  }

  public void startValidations()
  {
    super.startValidations();
    try
    {
      // Only slots 0–3 get all three subscriber kinds. The subscriber arrays are created with
      // length 8 in initArrays, but only indices 0–5 are filled here.
      for(int i = 0; i < 4; i++)
      {
        objAnalogInputSubscriber[i] = new BAnalogInputSubscriber(i);
        // Each subscriber listens to the dropdown's list and to its wrapper, so it sees events
        // from both.
        objAnalogInputSubscriber[i].subscribe(lddAnalogInputArray[i].getList());
        objAnalogInputSubscriber[i].subscribe(lddExAnalogInputArray[i]);
        objDigitalInputSubscriber[i] = new BDigitalInputSubscriber(i);
        objDigitalInputSubscriber[i].subscribe(lddDigitalInputArray[i].getList());
        objDigitalInputSubscriber[i].subscribe(lddExDigitalInputArray[i]);
        objDigitalInputMaintainedSubscriber[i] = new BDigitalInputMaintainedSubscriber(i);
        objDigitalInputMaintainedSubscriber[i].subscribe(lddMomentaryArray[i].getList());
        objDigitalInputMaintainedSubscriber[i].subscribe(lddExMomentaryArray[i]);
      }

      // The remaining (voltage) analog inputs have no digital counterparts
      for(int i = 4; i < 6; i++)
      {
        objAnalogInputSubscriber[i] = new BAnalogInputSubscriber(i);
        objAnalogInputSubscriber[i].subscribe(lddAnalogInputArray[i].getList());
        objAnalogInputSubscriber[i].subscribe(lddExAnalogInputArray[i]);
      }

    }
    catch(Exception e)
    {
      System.out.println((new StringBuilder()).append("BRioInputPane::startValidations():Error occurred while subscribing input objects array - ").append(e).toString());
    }
  }

  public void reset()
    throws Exception
  {
    super.reset();
    try
    {
      // setNV picks the network variable that the later fillList calls read from, so it must come
      // first.
      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
      for(int i = 0; i < 6; i++)
      {
        if(i < 4)
        {
          // Field names are built from the slot number: "SelectDI1".."SelectDI4",
          // "ActionDI1".."ActionDI4" and "SelectAI1".."SelectAI6". Each list is labelled through
          // this class's lexicon.
          BRioContainer.objNVUtil.fillList((new StringBuilder()).append("SelectDI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), lddDigitalInputArray[i]);
          BRioContainer.objNVUtil.fillList((new StringBuilder()).append("ActionDI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), lddMomentaryArray[i]);
        }
        BRioContainer.objNVUtil.fillList((new StringBuilder()).append("SelectAI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), lddAnalogInputArray[i]);
      }

      // Names are loaded after the lists. enableDisableDigitalInputs runs last because it reads
      // the selections that were just filled.
      resetInputNamesText();
      enableDisableDigitalInputs();
    }
    catch(Exception e)
    {
      // Despite the throws clause, failures here are caught and printed, so callers of reset never
      // see them.
      System.out.println((new StringBuilder()).append("BRioInputPane::reset():Error occurred while filling dropdown list boxes with default values - ").append(e).toString());
    }
  }

  public void resetInputNamesText()
  {
    // Each name is read from a device property of the same label ("AI1".."AI6", "DI1".."DI4") and
    // must be a BString.
    String inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI1"))).getString();
    txtAnalogInputArray[0].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI2"))).getString();
    txtAnalogInputArray[1].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI3"))).getString();
    txtAnalogInputArray[2].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI4"))).getString();
    txtAnalogInputArray[3].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI5"))).getString();
    txtAnalogInputArray[4].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("AI6"))).getString();
    txtAnalogInputArray[5].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("DI1"))).getString();
    txtDigitalInputArray[0].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("DI2"))).getString();
    txtDigitalInputArray[1].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("DI3"))).getString();
    txtDigitalInputArray[2].setText(inputText);
    inputText = ((BString)(((BExcel10RIO)BRioContainer.device).get("DI4"))).getString();
    txtDigitalInputArray[3].setText(inputText);
    // Every name field is limited to 18 characters, after the stored text has been set.
    for(int i = 0; i < 6; i++)
    {
      if(i < 4)
      {
        txtDigitalInputArray[i].setTextLength(18);
      }

      txtAnalogInputArray[i].setTextLength(18);
    }

  }

  /**
   * The duplicate check runs after the parent's unload. Its StepContainerException propagates to
   * the caller.
   */
  public void unload()
    throws StepContainerException
  {
    super.unload();
    checkForDuplicateInputNames();
  }

  /**
   * Names are compared case-insensitively and only within three groups: DI1–DI4, AI1–AI4, and
   * AI5–AI6. An analog name may therefore equal a digital name. For example, "Temp" on AI1 and
   * "TEMP" on AI3 fail, while "Temp" on AI1 and DI1 passes. On a match, all fields are reloaded
   * from the device before throwing, so the user's edits are discarded.
   */
  public void checkForDuplicateInputNames()
    throws StepContainerException
  {
    int diIndex = -1;
    int aiIndex = -1;
    int voltsIndex = 0;
    for(int i = 0; i < 6; i++)
    {
      if(i < 4)
      {
        String analogDIText = txtDigitalInputArray[i].getText();
        String analogAIText = txtAnalogInputArray[i].getText();
        for(int j = 0; j < 4; j++)
        {
          if(i == j)
          {
            continue;
          }

          // Prints each digital pair as it is compared.
          System.out.println((new StringBuilder()).append("********").append(analogDIText).append(txtDigitalInputArray[j].getText()).toString());
          // Each pair is tested twice, as (i, j) and again as (j, i). The first hit throws, so the
          // digital group is checked before the analog group at each i.
          if(analogDIText.compareToIgnoreCase(txtDigitalInputArray[j].getText()) == 0)
          {
            resetInputNamesText();
            throw new StepContainerException("Duplicate Digital Input Names are found");
          }
          if(analogAIText.compareToIgnoreCase(txtAnalogInputArray[j].getText()) == 0)
          {
            resetInputNamesText();
            throw new StepContainerException("Duplicate Resistive Analog Input Names are found");
          }
        }

      } else
      {
        // For i = 4 and 5, j runs only over 4..5, so AI5 is compared only with AI6.
        String analogAIText = txtAnalogInputArray[i].getText();
        for(int j = 4; j < 6; j++)
        {
          if(i == j)
          {
            continue;
          }
          if(analogAIText.compareToIgnoreCase(txtAnalogInputArray[j].getText()) == 0)
          {
            resetInputNamesText();
            throw new StepContainerException("Duplicate Voltage Analog Input Names are found");
          }
        }

      }
    }

  }

  /**
   * Dropdown selections are written to the network variable first. Names are then stored in device
   * properties, where a remote selection replaces the typed name.
   */
  public void save()
    throws Exception
  {
    super.save();


    BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
    for(int i = 0; i < 6; i++)
    {
      if(i < 4)
      {
        BRioContainer.objNVUtil.setSeletedEnum((new StringBuilder()).append("SelectDI").append(i + 1).toString(), lddDigitalInputArray[i]);
        BRioContainer.objNVUtil.setSeletedEnum((new StringBuilder()).append("ActionDI").append(i + 1).toString(), lddMomentaryArray[i]);
      }
      BRioContainer.objNVUtil.setSeletedEnum((new StringBuilder()).append("SelectAI").append(i + 1).toString(), lddAnalogInputArray[i]);
      // Logs each analog selection as it is saved.
      System.out.println((new StringBuilder()).append("SelectAI value = ").append(lddAnalogInputArray[i].getList().getSelectedItem()).toString());
    }

    System.out.println(lddAnalogInputArray[0].getList().getSelectedIndex());
    // A remote selection gives the input a fixed name instead of the typed one
    if(6 == lddAnalogInputArray[0].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI1", BString.make("RemoteAnalog1"));
      txtAnalogInputArray[0].setText("RemoteAnalog1");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI1", BString.make(txtAnalogInputArray[0].getText()));
    }
    if(6 == lddAnalogInputArray[1].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI2", BString.make("RemoteAnalog2"));
      txtAnalogInputArray[1].setText("RemoteAnalog2");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI2", BString.make(txtAnalogInputArray[1].getText()));
    }
    if(6 == lddAnalogInputArray[2].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI3", BString.make("RemoteAnalog3"));
      txtAnalogInputArray[2].setText("RemoteAnalog3");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI3", BString.make(txtAnalogInputArray[2].getText()));
    }
    if(6 == lddAnalogInputArray[3].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI4", BString.make("RemoteAnalog4"));
      txtAnalogInputArray[3].setText("RemoteAnalog4");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI4", BString.make(txtAnalogInputArray[3].getText()));
    }
    // The AI5–AI6 lists are filled from their own fields, so the remote choice is checked at index
    // 9 there instead of 6.
    if(9 == lddAnalogInputArray[4].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI5", BString.make("RemoteAnalog5"));
      txtAnalogInputArray[4].setText("RemoteAnalog5");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI5", BString.make(txtAnalogInputArray[4].getText()));
    }
    if(9 == lddAnalogInputArray[5].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("AI6", BString.make("RemoteAnalog6"));
      txtAnalogInputArray[5].setText("RemoteAnalog6");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("AI6", BString.make(txtAnalogInputArray[5].getText()));
    }
    // Digital inputs use index 2 as the remote choice. This is the same index that
    // enableDisableDigitalInputs uses to lock the action dropdown.
    if(2 == lddDigitalInputArray[0].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("DI1", BString.make("RemoteDigital1"));
      txtDigitalInputArray[0].setText("RemoteDigital1");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("DI1", BString.make(txtDigitalInputArray[0].getText()));
    }
    if(2 == lddDigitalInputArray[1].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("DI2", BString.make("RemoteDigital2"));
      txtDigitalInputArray[1].setText("RemoteDigital2");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("DI2", BString.make(txtDigitalInputArray[1].getText()));
    }
    if(2 == lddDigitalInputArray[2].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("DI3", BString.make("RemoteDigital3"));
      txtDigitalInputArray[2].setText("RemoteDigital3");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("DI3", BString.make(txtDigitalInputArray[2].getText()));
    }
    if(2 == lddDigitalInputArray[3].getList().getSelectedIndex())
    {
      ((BExcel10RIO)BRioContainer.device).set("DI4", BString.make("RemoteDigital4"));
      txtDigitalInputArray[3].setText("RemoteDigital4");
    } else
    {
      ((BExcel10RIO)BRioContainer.device).set("DI4", BString.make(txtDigitalInputArray[3].getText()));
    }
  }

  /**
   * When a digital input's selection is index 2, its action dropdown is disabled; any other index
   * enables it. Runs on reset and on every digital selection event.
   */
  public void enableDisableDigitalInputs()
  {
    for(int i = 0; i < 4; i++)
    {
      if(2 == lddDigitalInputArray[i].getList().getSelectedIndex())
      {
        lddMomentaryArray[i].setEnabled(false);
      } else
      {
        lddMomentaryArray[i].setEnabled(true);
      }
    }

  }

  /**
   * With flag false, the class named by the string has its component type returned. Given an array
   * descriptor such as "[L…BRioInputPane;", this yields the element class itself. A missing class
   * is rethrown as NoClassDefFoundError.
   */
  static Class classForName(String s, boolean flag)
  {
    try
    {
      Class class1 = Class.forName(s);
      return flag ? class1 : class1.getComponentType();
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      String s1 = classnotfoundexception.getMessage();
      throw new NoClassDefFoundError(s1);
    }
  }

  /**
   * Called from the constructor, so the subscriber arrays exist before startValidations stores
   * into them.
   */
  private final void initArrays()
  {
    objDigitalInputSubscriber = new BDigitalInputSubscriber[8];
    objAnalogInputSubscriber = new BAnalogInputSubscriber[8];
    objDigitalInputMaintainedSubscriber = new BDigitalInputMaintainedSubscriber[8];
  }

  public BRioInputPane()
  {
    initArrays();
  }

  BListDropDownEx lddExAnalogInputArray[];
  BListDropDown lddAnalogInputArray[];
  BListDropDownEx lddExDigitalInputArray[];
  BListDropDown lddDigitalInputArray[];
  BListDropDownEx lddExMomentaryArray[];
  BListDropDown lddMomentaryArray[];
  BFixedTextFieldEx txtExDigitalInputArray[];
  BFixedTextField txtDigitalInputArray[];
  BFixedTextFieldEx txtExAnalogInputArray[];
  BFixedTextField txtAnalogInputArray[];
  BDigitalInputSubscriber objDigitalInputSubscriber[];
  BAnalogInputSubscriber objAnalogInputSubscriber[];
  BDigitalInputMaintainedSubscriber objDigitalInputMaintainedSubscriber[];
  /**
   * Set once in the static block below and returned by getType.
   */
  public static final Type TYPE;
  static Class class$Lcom$honeywell$londevices$axwizard$ui$rio$BRioInputPane; /* synthetic field */
  static 
  {
    Class tempClass = class$Lcom$honeywell$londevices$axwizard$ui$rio$BRioInputPane;
    if(tempClass == null)
    {
      // Caches the resolved class in the static field, so the lookup runs only while that field is
      // null.
      tempClass = class$Lcom$honeywell$londevices$axwizard$ui$rio$BRioInputPane = classForName("[Lcom.honeywell.londevices.axwizard.ui.rio.BRioInputPane;", false);
    }
    TYPE = Sys.loadType(tempClass);
  }

  /**
   * Subscriber for one analog slot. Its action handler does nothing. Its reset refills all six
   * analog lists, not just its own slot.
   */
  class BAnalogInputSubscriber extends BAXSubscriber
  {

    public void actionPerformed(BWidgetEvent event)
    {
    }

    public void load(BPaneEvents objEvents)
    {
      // Only logs; the load event changes nothing.
      System.out.println("load happened on control.");
    }

    public void reset(BPaneEvents objEvents)
    {
      // Same setNV-then-fillList order as the pane's reset.
      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
      for(int i = 0; i < 6; i++)
      {
        BRioContainer.objNVUtil.fillList((new StringBuilder()).append("SelectAI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), outer.lddAnalogInputArray[i]);
      }

    }

    /**
     * Records the slot this subscriber was created for.
     */
    int nObjectIndex;
    /**
     * The enclosing pane, whose widget arrays the handlers reach through it.
     */
    final BRioInputPane outer;

    public BAnalogInputSubscriber(int nIndex)
    {
      outer = BRioInputPane.this;
      nObjectIndex = nIndex;
    }
  }

  /**
   * Subscriber for one digital slot. A selection change here can lock or unlock an action
   * dropdown.
   */
  class BDigitalInputSubscriber extends BAXSubscriber
  {

    public void actionPerformed(BWidgetEvent event)
    {
      // Re-evaluates all four action dropdowns, not only the one for this slot.
      outer.enableDisableDigitalInputs();
    }

    /**
     * Refills both the digital selection lists and the action lists for all four slots.
     */
    public void reset(BPaneEvents objEvents)
    {
      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
      for(int i = 0; i < 4; i++)
      {
        BRioContainer.objNVUtil.fillList((new StringBuilder()).append("SelectDI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), outer.lddDigitalInputArray[i]);
        BRioContainer.objNVUtil.fillList((new StringBuilder()).append("ActionDI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), outer.lddMomentaryArray[i]);
      }

    }

    int nObjectIndex;
    final BRioInputPane outer;

    public BDigitalInputSubscriber(int nIndex)
    {
      outer = BRioInputPane.this;
      nObjectIndex = nIndex;
    }
  }

  /**
   * Subscriber for one action dropdown. It has no action handler of its own.
   */
  class BDigitalInputMaintainedSubscriber extends BAXSubscriber
  {

    public void actionPerformed(BWidgetEvent event)
    {
    }

    /**
     * Refills only the four action lists, leaving the digital selection lists unchanged.
     */
    public void reset(BPaneEvents objEvents)
    {
      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
      for(int i = 0; i < 4; i++)
      {
        BRioContainer.objNVUtil.fillList((new StringBuilder()).append("ActionDI").append(i + 1).toString(), BAXUtil.getLexicon(getClass()), outer.lddMomentaryArray[i]);
      }

    }

    int nObjectIndex;
    final BRioInputPane outer;

    public BDigitalInputMaintainedSubscriber(int nIndex)
    {
      outer = BRioInputPane.this;
      nObjectIndex = nIndex;
    }
  }
}
