/*
 * Opens each XL15C object's configuration dialog the way a user would and checks what the dialog
 * stores. config adds the object to the device, builds its menu with BSbcObjectMenuAgent, queues a
 * callback so that clicking the config item passes the opened dialog to the test's user code, and
 * fails if no dialog opened. The widget helpers find a drop-down, text field or units editor by
 * the lexicon label placed before it in the dialog's widget tree. The tests cover stored data per
 * object type, validation refusals, kinds taken by other objects, and units filtered by
 * Nre.unitConversion.
 */
package com.tridium.lonHoneywellXl15c.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BEnum;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.tridium.lonHoneywellXl15c.*;
import com.tridium.lonHoneywellXl15c.datatypes.*;
import com.tridium.lonHoneywellXl15c.enums.*;

import com.tridium.sys.Nre;

import host.ExampleHost;

public class Xl15cConfigWidgetTest
{
  /**
   * Label keys are turned into shown texts through this lexicon, so widget lookups depend on each
   * key's text.
   */
  static final Lexicon LEX = Lexicon.make("lonhoneywellAXWizards");

  ExampleHost host;
  BXl15c dev;

  @BeforeEach
  void start() throws Exception
  {
    host = new ExampleHost();
    // Every test gets its own host and device, so objects added by one test never appear in
    // another's dialogs.
    dev = (BXl15c)host.addDevice("BXl15c", "xl", 1, 5);
  }

  @AfterEach
  void stop()
  {
    // Dropping queued dialog answers here keeps one left unused by a failing test from answering a
    // later test's dialog.
    BDialog.clearAnswers();
    host.stop();
  }

////////////////////////////////////////////////////////////////
// What the user does
////////////////////////////////////////////////////////////////

  /** Adds the object, opens "config" from its menu (as the host's menu command does) and lets the user act on the dialog. */
  <T extends BSbcObject> T config(T o, Consumer<BDialog> user)
  {
    // A parent already set, as when an output is configured a second time, means the object is not
    // added again.
    if (o.getParent() == null) dev.add(null, o);
    BMenu menu = new BSbcObjectMenuAgent().doMakeMenu(null, o, null);
    // A one-element array lets the lambda record the dialog it was handed.
    BDialog[] opened = new BDialog[1];
    // The answer is queued before the click, since the dialog opens during doClick and takes the
    // queued answer then.
    BDialog.queueAnswer((Consumer<BDialog>)d -> { opened[0] = d; user.accept(d); });
    ((BAbstractButton)menu.get("config")).doClick();
    // Without this check a dialog that never opened would skip the user code and every assertion
    // inside it, and the test would still pass.
    assertNotNull(opened[0], "the config dialog opened");
    return o;
  }

  /**
   * Depth first, each widget before its children, which gives the top-to-bottom order that after
   * relies on.
   */
  static List<BWidget> all(BWidget w, List<BWidget> out)
  {
    for (BWidget k : w.getChildWidgets()) { out.add(k); all(k, out); }
    return out;
  }

  /** The first widget of the class after the label that shows the lexicon text of key (the n-th such label). */
  static <T> T after(BWidget root, String key, int n, Class<T> cls)
  {
    String text = LEX.getText(key);
    boolean seen = false;
    for (BWidget w : all(root, new ArrayList<>()))
    {
      // n is decremented only on labels showing the text, so it counts matching labels; with n 1
      // the first such label takes n to 0 and the second sets seen. Widgets of cls before the
      // chosen label are passed over.
      if (!seen && w instanceof BLabel && text.equals(((BLabel)w).getText()) && n-- == 0) seen = true;
      else if (seen && cls.isInstance(w)) return cls.cast(w);
    }
    // Reached when the label is missing, fewer than n+1 labels match, or no widget of cls follows
    // the chosen one.
    throw new AssertionError("no " + cls.getSimpleName() + " after label " + text);
  }

  static void select(BWidget root, String key, String item) { select(root, key, 0, item); }

  static void select(BWidget root, String key, int n, String item)
  {
    BListDropDown dd = after(root, key, n, BListDropDown.class);
    int i = dd.getList().indexOfItem(item);
    // indexOfItem gives a negative index for an absent item; the message lists what was offered
    // instead.
    assertTrue(i >= 0, item + " offered in " + Arrays.toString(dd.getList().getItems()));
    dd.doSelect(i);
  }

  static void type(BWidget root, String key, String text) { type(root, key, 0, text); }

  static void type(BWidget root, String key, int n, String text)
  {
    after(root, key, n, BTextField.class).doType(text);
  }

  static BEngUnitsEnumFE units(BWidget root, int n)
  {
    return after(root, "engineeringUnits", n, BEngUnitsEnumFE.class);
  }

  static void ok(BDialog d)
  {
    // Takes the first button labelled Ok in tree order; clicking it runs the dialog's validation
    // and, when that passes, stores the edits.
    for (BWidget w : all(d, new ArrayList<>()))
      if (w instanceof BButton && "Ok".equals(((BButton)w).getText())) { ((BButton)w).doClick(); return; }
    fail("no Ok button");
  }

  /**
   * A wrong class fails here with ClassCastException instead of later at a getter.
   */
  static <T> T data(BLonComponent c, Class<T> cls) { return cls.cast(c.getData()); }

  /** What the object already holds (another object of the device). */
  static void preset(BLonComponent c, String field, BEnum v)
  {
    // Written with lonNoWrite on the object's data only, so other dialogs see the value as already
    // held by this object.
    c.getData().set(field, BLonEnum.make(v), BLonNetwork.lonNoWrite);
  }

////////////////////////////////////////////////////////////////
// Each widget applies its edit
////////////////////////////////////////////////////////////////

  @Test
  void analogIn() throws Exception
  {
    BAnalogIn ai = config(new BAnalogIn(), d -> {
      select(d, "inputKind", "resistive20kNtc");     // temperature sensor: its defaults
      select(d, "ai.inputType", "dischargeAirTemp");
      ok(d);
      assertFalse(d.isOpen());
    });
    BAiConfig c = data(ai.getAiConfig(), BAiConfig.class);
    // Only the kind and type were chosen; the A-to-D low, output high and degreesCelsius units are
    // what the dialog filled in for that sensor kind.
    assertEquals(3, c.getAiKind().getEnum().getOrdinal());
    assertEquals(BAiTypeEnum.dischargeAirTemp, c.getAiType().getEnum());
    assertEquals(83658f, c.getAtodInputLow().getFloat());
    assertEquals(125f, c.getAtodOutputHigh().getFloat());
    assertEquals(BEngUnitsEnum.degreesCelsius, ai.getEngineeringUnits());
  }

  @Test
  void analogOut() throws Exception
  {
    BAnalogOut ao = config(new BAnalogOut(), d -> {
      select(d, "inputKind", "analog");
      type(d, "ao.milliAmpAtZero", "4");
      ok(d);
    });
    BAoConfig c = data(ao.getAoConfig(), BAoConfig.class);
    assertEquals(BAoKindEnum.analog, c.getAoKind().getEnum());
    assertEquals(4f, c.getMilliAmpAtZero().getFloat());
    // milliAmpAtHundred was never typed, so 20 is the value the dialog leaves for it.
    assertEquals(20f, c.getMilliAmpAtHundred().getFloat());
  }

  @Test
  void digitalIn() throws Exception
  {
    BDigitalIn di = config(new BDigitalIn(), d -> {
      select(d, "inputKind", "pulsemeter");
      type(d, "di.kwhScaleFactor", "0.25");
      ok(d);
    });
    BDiConfig c = data(di.getDiConfig(), BDiConfig.class);
    assertEquals(BDiKindEnum.pulsemeter, c.getDiKind().getEnum());
    assertEquals(0.25f, c.getKwhScaleFactor().getFloat());
  }

  @Test
  void digitalOut() throws Exception
  {
    BDigitalOut dout = config(new BDigitalOut(), d -> {
      select(d, "outputKind", "pulseWidthModulated");
      type(d, "dout.pwPeriod", "60");
      type(d, "dout.pwAtZero", "1");
      type(d, "dout.pwAtHundred", "50");
      ok(d);
    });
    BDoConfig c = data(dout.getDoConfig(), BDoConfig.class);
    assertEquals(BDoKindEnum.pulseWidthModulated, c.getDoKind().getEnum());
    assertEquals(60f, c.getPwPeriod().getFloat(), 0.01);
    assertEquals(50f, c.getPwAtHundred().getFloat(), 0.01);
  }

  @Test
  void flex() throws Exception
  {
    BFlex flex = config(new BFlex(), d -> {
      select(d, "flex.algorithmType", "pid");
      // The units editor is set by ordinal, not by list text, through the first editor after the
      // engineeringUnits label.
      units(d, 0).setSelectedOrdinal(BEngUnitsEnum.degreesCelsius.getOrdinal());
      type(d, "flex.occupied", "21.5");
      ok(d);
    });
    // Choosing "pid" stores loop type ordinal 1.
    assertEquals(1, data(flex.getFtConfig(), BFtConfig.class).getLoopType().getEnum().getOrdinal());
    assertEquals(21.5f, data(flex.getNciFlexSetPts(), BFlexSetPoints.class).getOccupied().getFloat(), 0.01);
    assertEquals(BEngUnitsEnum.degreesCelsius, flex.getEngineeringUnits());
  }

  @Test
  void logic() throws Exception
  {
    BLogic logic = config(new BLogic(), d -> {
      select(d, "logic.compareOpt", 1, "lessThan");     // ACDO2
      type(d, "logic.onDelay", 1, "30");
      ok(d);
    });
    // Values entered at the second compareOpt and onDelay labels are read back from acDoIo1.
    BACDOConfig c = data(logic.getLlConfig(), BLLConfig.class).getAcDoIo1();
    assertEquals("lessThan", c.getCompareOpt().getEnum().getTag());
    assertEquals(30, c.getOnDelayTime().getInt());
  }

  @Test
  void math() throws Exception
  {
    BMathFunction m = config(new BMathFunction(), d -> {
      select(d, "math.operation", "enthalpy");
      ok(d);
    });
    assertEquals(BMathOperEnum.enthalpy, data(m.getMathConfig(), BMathConfig.class).getOperation().getEnum());
  }

  @Test
  void networkIn() throws Exception
  {
    BNetworkIn ni = config(new BNetworkIn(), d -> {
      select(d, "ni.netInOp2", "avg");
      ok(d);
    });
    // operation2 has no typed getter here, so it is read by slot name and cast.
    assertEquals("avg", ((BLonEnum)data(ni.getNciNvMathOp(), BMathOp.class).get("operation2")).getEnum().getTag());
  }

  @Test
  void pollPoint() throws Exception
  {
    // A second device, named other and added with 6 as its last argument, gives the poll point a
    // target to choose.
    BXl15c other = (BXl15c)host.addDevice("BXl15c", "other", 1, 6);
    BPollPoint pp = config(new BPollPoint(), d -> {
      // The three drop-downs are chosen in order: device, then its component, then the element.
      select(d, "pp.device", "other");
      select(d, "pp.component", "nvoDATemp");
      select(d, "pp.element", "value");
      ok(d);
    });
    assertEquals(other.getNvoDATemp().getSlotPath() + "/value", pp.getSelectedElement().toString());
    BPollRecord r = data(pp.getPollConfig(), BPollRecord.class);
    // Node 6 equals the last argument other was added with; nvIndex and snvtType are checked as
    // fixed values.
    assertEquals(6, r.getNode().getInt());
    assertEquals(364, r.getNvIndex().getInt());
    assertEquals(105, r.getSnvtType().getInt());
  }

  @Test
  void setPoint() throws Exception
  {
    BSetPoint sp = config(new BSetPoint(), d -> {
      units(d, 0).setSelectedOrdinal(BEngUnitsEnum.percent.getOrdinal());
      type(d, "setpoint.value", "55");
      ok(d);
    });
    assertEquals(55f, ((BLonFloat)sp.getSetPoint().getData().get("value")).getFloat(), 0.01);
    assertEquals(BEngUnitsEnum.percent, sp.getEngineeringUnits());
  }

  @Test
  void startStop() throws Exception
  {
    BStartStop ss = config(new BStartStop(), d -> {
      select(d, "ss.overridePriority", "LastOneInWins");
      type(d, "ss.minOnTime", "5");
      type(d, "ss.bypassTime", "120");
      ok(d);
    });
    BSSParam p = data(ss.getSsParam(), BSSParam.class);
    assertEquals(5, p.getMinOnTime().getInt());
    assertEquals(120, p.getBypassTime().getInt());
    // LastOneInWins is stored as overridePriority true.
    assertTrue(p.getOverridePriority().getBoolean());
  }

////////////////////////////////////////////////////////////////
// Rules
////////////////////////////////////////////////////////////////

  /** Clicks Ok expecting a validation error: the error dialog shows the message and the config dialog stays open. */
  static void refused(BDialog d, String message)
  {
    // System.out is swapped for a buffer because the error message is checked in what gets
    // printed, after "[error] "; finally restores the stream even when assertThrows fails.
    java.io.PrintStream out = System.out;
    java.io.ByteArrayOutputStream shown = new java.io.ByteArrayOutputStream();
    System.setOut(new java.io.PrintStream(shown, true));
    try
    {
      // A refused validation makes ok throw BajaRuntimeException out of the click.
      assertThrows(BajaRuntimeException.class, () -> ok(d));
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(shown.toString().contains("[error] " + message), shown.toString());
    // The dialog staying open lets the same callback correct fields and click Ok again.
    assertTrue(d.isOpen());
  }

  @Test
  void digitalOutValidation() throws Exception
  {
    BDigitalOut dout = config(new BDigitalOut(), d -> {
      select(d, "outputKind", "pulseWidthModulated");
      type(d, "dout.pwPeriod", "30");
      type(d, "dout.pwAtZero", "1");
      type(d, "dout.pwAtHundred", "50");
      // Period 30 is below the 50 given for hundred percent, so Ok is refused.
      refused(d, "Period should be greater than following fields");
      type(d, "dout.pwPeriod", "60");
      type(d, "dout.pwAtZero", "55");
      // With period 60, a zero-percent width of 55 above the hundred-percent 50 is refused.
      refused(d, "0% i.e 55.0 should be smaller than 100% i.e 50.0");
      select(d, "outputKind", "float1Close");
      // float1Close is refused while no other output of the device holds float1Open.
      refused(d, "Please configure corresponding Float_Open before configuring Float_Close");
    });
    // Every Ok in this dialog was refused, so the stored kind is still unconfigured.
    assertEquals(BDoKindEnum.unconfigured, data(dout.getDoConfig(), BDoConfig.class).getDoKind().getEnum());

    // with another output set to float1Open, float1Close is accepted
    BDigitalOut open = new BDigitalOut();
    dev.add("open", open);
    preset(open.getDoConfig(), "doKind", BDoKindEnum.float1Open);
    // dout already has a parent, so config reopens it without adding it again.
    config(dout, d -> {
      select(d, "outputKind", "float1Close");
      ok(d);
      assertFalse(d.isOpen());
    });
    assertEquals(BDoKindEnum.float1Close, data(dout.getDoConfig(), BDoConfig.class).getDoKind().getEnum());
  }

  static List<Object> offered(BWidget d, String key)
  {
    // Items are returned in drop-down order, so comparing lists also checks their order.
    return Arrays.asList(after(d, key, 0, BListDropDown.class).getList().getItems());
  }

  @Test
  void kindsTakenElsewhereAreNotOffered() throws Exception
  {
    BDigitalOut open = new BDigitalOut();
    dev.add("open", open);
    preset(open.getDoConfig(), "doKind", BDoKindEnum.float2Open);
    // float2Open, held by the other output, is absent while float1Open, float1Close and
    // float2Close stay offered.
    config(new BDigitalOut(), d -> assertEquals(
      Arrays.asList("unconfigured", "digital", "pulseWidthModulated", "float1Open", "float1Close", "float2Close"), offered(d, "outputKind")));

    BAnalogIn oat = new BAnalogIn();
    dev.add("oat", oat);
    // After voltage is chosen, the type list lacks outdoorAirTemp, which oat holds.
    preset(oat.getAiConfig(), "aiType", BAiTypeEnum.outdoorAirTemp);
    config(new BAnalogIn(), d -> {
      select(d, "inputKind", "voltage");
      assertEquals(Arrays.asList("other", "outdoorAirHumidity", "dischargeAirTemp"), offered(d, "ai.inputType"));
    });

    // Two inputs are preset to counterFast; with both present, the new input's list has no
    // counterFast.
    for (int i = 0; i < 2; i++)
    {
      BDigitalIn counter = new BDigitalIn();
      dev.add("counter" + i, counter);
      preset(counter.getDiConfig(), "diKind", BDiKindEnum.counterFast);
    }
    config(new BDigitalIn(), d -> assertEquals(
      Arrays.asList("unconfigured", "digitalMaintained", "digitalMomentary", "pulsemeter"), offered(d, "inputKind")));
  }

  @Test
  void unitsAreFilteredByCategoryAndConversion() throws Exception
  {
    // Nre.unitConversion is static and shared, so it is saved here and put back in finally for
    // other tests.
    int saved = Nre.unitConversion;
    try
    {
      // a digital output offers the digital (on/off) texts and the unitless ones only
      config(new BDigitalOut(), d -> {
        for (int o : units(d, 0).getShownOrdinals())
        {
          // Each shown ordinal is looked up in DEFAULT's range to read its category; only 25 and
          // 26 are allowed.
          int cat = ((BEngUnitsEnum)BEngUnitsEnum.DEFAULT.getRange().get(o)).getCategory();
          assertTrue(cat == 26 || cat == 25, "category " + cat);
        }
      });
      // an analog input offers analog units: native ones, then no English, then no metric ones
      for (int conv = 0; conv <= 2; conv++)
      {
        Nre.unitConversion = conv;
        // c copies conv because the lambda needs an effectively final value.
        int c = conv;
        config(new BAnalogIn(), d -> {
          List<Integer> shown = new ArrayList<>();
          for (int o : units(d, 0).getShownOrdinals()) shown.add(o);
          // Percent is shown at every setting; Fahrenheit only at 2 and Celsius only at 0 and 1.
          assertTrue(shown.contains(BEngUnitsEnum.percent.getOrdinal()));
          assertEquals(c == 2, shown.contains(BEngUnitsEnum.degreesFahrenheit.getOrdinal()), "\u00b0F with conversion " + c);
          assertEquals(c != 2, shown.contains(BEngUnitsEnum.degreesCelsius.getOrdinal()), "\u00b0C with conversion " + c);
        });
      }
    }
    finally
    {
      Nre.unitConversion = saved;
    }
  }
}
