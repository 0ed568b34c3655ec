/*
 * Abstract base for configuration editor panes. Subclasses build grids of labelled field editors
 * with the static add helpers, read values back through getElementValue, getFloat and getEngUnits,
 * and write them in apply(). Firing the configChanged action runs doConfigChanged, which calls the
 * update() hook. Reads under updateContext quietly keep the old value when input is invalid. Reads
 * under applyContext show the error in a dialog and abort with an exception. Shared facet builders
 * attach units, range and precision to editors, and displayValue/nativeValue convert floats
 * between a chosen engineering unit and its native unit.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.data.BIDataValue;
import javax.baja.gx.BInsets;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BLabelPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.ui.util.UiLexicon;
import javax.baja.units.BUnit;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Base class for all configuration widgets
 *
 */
public abstract class BConfigWidget
    extends BEdgePane
{

////////////////////////////////////////////////////////////////
// Definitions
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>configChanged</code> action.
   */
  public static final Action configChanged = newAction(4, new BWidgetEvent(), null);

  /**
   * Invoke the <code>configChanged</code> action.
   */
  public void configChanged(BWidgetEvent event) { invoke(configChanged, event, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BConfigWidget.class);

  public Type getType() { return TYPE; }


////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  protected static final UiLexicon lex = new UiLexicon(BConfigWidget.class);

  /** Insets used by subclass Elements */
  protected static final BInsets
    ELEMENT_INSETS = BInsets.make(12.0);

  /** Minute facets */
  protected static final BFacets
    MINUTES = getFacets(BEngUnitsEnum.minutes);

  /** Second facets */
  protected static final BFacets
    SECONDS = getFacets(BEngUnitsEnum.seconds);

  /** Percent facets */
  protected static final BFacets
    PERCENT = getFacets(BEngUnitsEnum.percent);

  /** Validate update context */
  protected static final Context updateContext = new BasicContext(new BasicContext(), BFacets.make("type", BString.make("update")));

  /** Apply update context */
  protected static final Context applyContext = new BasicContext(new BasicContext(), BFacets.make("type", BString.make("apply")));

  /**
   * Get the BWbFieldEditor value.
   */
  protected static BObject getElementValue(BWbFieldEditor fe, BObject def)
  {
    // Defaults to applyContext, so a failed save reports the error and throws instead of quietly
    // keeping def.
    return getElementValue(fe, def, applyContext);
  }

  /**
   * Get the BWbFieldEditor value.
   */
  protected static BObject getElementValue(BWbFieldEditor fe, BObject def, Context cx)
  {
      // A read-only editor is never saved, and the caller's previous value passes through
      // unchanged.
      if (fe.isReadonly())
        return def;

      try
      {
        // Parsing and validation happen inside saveValue, and bad input surfaces as
        // CannotSaveException.
        return fe.saveValue(def, null);
      }
      catch (CannotSaveException cse)
      {
        // This is an identity comparison, so only the shared updateContext instance suppresses
        // errors. Any other context, including null or a separate BasicContext with the same
        // facets, takes the reporting path.
        if (cx == updateContext)
          return def;

        // The remaining branches reword validation text before it is shown, and a message starting
        // with "Invalid format:" is shown as is.
        String msg = cse.getLocalizedMessage();

        // This code depends on the text of the validation message.
        if (msg.startsWith("Invalid format:"))
          ;
        else if (msg.indexOf('>') != -1)
        {
          // update message text
          int i = msg.indexOf(" > ");
          // Keeps everything up to and including the space before " > ", then appends the text
          // from the first "[" on. For example, "12.0 > max [0,10]" gives s1 "12.0 " and s2
          // "[0,10]", so the message becomes "12.0  is out of the range [0,10]".
          int j = msg.indexOf("[");
          String s1 = msg.substring(0, i + 1);
          String s2 = msg.substring(j);
          msg = s1 + " is out of the range " + s2;
        }
        else if (msg.indexOf('<') != -1)
        {
          // update message text
          int i = msg.indexOf(" < ");
          // Same rewrite for a value below its minimum; this branch is tried only when the message
          // has no '>'.
          int j = msg.indexOf("[");
          String s1 = msg.substring(0, i + 1);
          String s2 = msg.substring(j);
          msg = s1 + " is out of the range " + s2;
        }

        // Display error dialog
        BWidget parent = fe.getParentWidget();
        // Climbs to the enclosing BDialog, which owns the error box, so the editor must sit inside
        // a dialog. On the way up, each BLabelPane directly inside a BTabbedPane is selected,
        // which brings the tab holding the bad field into view.
        while (!(parent instanceof BDialog))
        {
          if (parent instanceof BLabelPane)
          {
            BLabelPane tab = (BLabelPane)parent;
            parent = parent.getParentWidget();
            if ((parent != null) && (parent instanceof BTabbedPane))
              ((BTabbedPane)parent).selectLabelPane(tab);
          }
          else
            parent = parent.getParentWidget();
        }

        // After the message, focus goes back to the offending editor, and the thrown runtime
        // exception stops the caller's remaining reads and writes.
        BDialog.error(parent, msg);
        fe.requestFocus();
        throw new BajaRuntimeException(cse);
      }
      catch(Exception e)
      {
        // Any other failure is rethrown unchecked in every context, without a dialog.
        throw new BajaRuntimeException(e);
      }
  }

  /**
   * Display a validation error dialog.
   */
  protected void showValidationError(BWbFieldEditor fe, String msg)
  {
    // Same dialog lookup as getElementValue but without selecting tabs. It always ends by
    // throwing, so the calling apply sequence stops after the message.
    BWidget parent = fe.getParentWidget();
    while (!(parent instanceof BDialog))
      parent = parent.getParentWidget();
    BDialog.error(parent, msg);
    throw new BajaRuntimeException();
  }

  /**
   * Get a float from the WbFieldEditor.
   */
  protected static BLonFloat getFloat(BWbFieldEditor fe, BLonFloat oldValue)
  {
    return getFloat(fe, oldValue, applyContext);
  }

  /**
   * Get a float from the WbFieldEditor.
   */
  protected static BLonFloat getFloat(BWbFieldEditor fe, BLonFloat oldValue, Context cx)
  {
    // The cast assumes the editor was made for a BLonFloat value.
    return (BLonFloat)getElementValue(fe, oldValue, cx);
  }

  /**
   * Get an engUnits from the WbFieldEditor.
   */
  protected static BEngUnitsEnum getEngUnits(BWbFieldEditor fe, BEngUnitsEnum oldValue, Context cx)
  {
    // The cast assumes the editor returns a BEngUnitsEnum, as the editor from addEngineeringUnits
    // is expected to.
    return (BEngUnitsEnum)getElementValue(fe, oldValue, cx);
  }
  /**
   * Get an engUnits from the WbFieldEditor.
   */
  protected static BEngUnitsEnum getEngUnits(BWbFieldEditor fe, BEngUnitsEnum oldValue)
  {
    return getEngUnits(fe, oldValue, applyContext);
  }

  /**
   * Get a float from the lon data.
   */
  protected static BLonFloat getLonFloat(BLonComponent comp, String slotName)
  {
    // Reads the named slot from the component's lon data, and the cast fails if that slot holds
    // another type.
    return (BLonFloat)comp.getData().get(slotName);
  }

  /**
   * Construct appropriate facets for the given float slot
   * and lon enum using the supplied units.
   */
  protected static BFacets getFacets(BEngUnitsEnum fac)
  {
    return getFacets(fac, false);
  }

  /**
   * Construct appropriate facets for the given float slot
   * and lon enum using the supplied units.
   */
  protected static BFacets getFacets(BEngUnitsEnum fac, boolean diff)
  {
    // When diff is true, the difference-unit name is used instead of the absolute unit name.
    String units = diff ? fac.getDiffUnitName() : fac.getUnitName();
    BUnit temp = null;

    try
    {
      // A lookup exception is swallowed, and temp stays null.
      temp = BUnit.getUnit(units);
    }
    catch(Exception e)
    {
    }

    // An unresolved unit yields null facets, so constants such as MINUTES, SECONDS or PERCENT may
    // be null.
    if (temp == null)
      return null;

    // Precision is fixed at one decimal place and unitConversion at 0.
    return BFacets.make("units", temp,
                        "precision", BInteger.make(1),
                        "unitConversion", BInteger.make(0));
  }

  /**
   * Construct appropriate facets for the given float slot
   * and lon enum using the supplied units.
   */
  protected static BFacets getFacets(BEngUnitsEnum fac, int mn, int mx, int prcn)
  {
    String units = fac.getUnitName();
    BUnit temp = null;

    try
    {
      temp = BUnit.getUnit(units);
    }
    catch(Exception e)
    {
    }

    // min and max are stored as BIntegers here, while the double overload stores BDoubles. The
    // units entry holds whatever the lookup returned.
    return BFacets.make(
      new String[]{"units", "unitConversion", "min", "max", "precision"},
      new BIDataValue[]{temp, BInteger.make(0), BInteger.make(mn), BInteger.make(mx), BInteger.make(prcn)});
  }

  /**
   * Construct appropriate facets for the given float slot
   * and lon enum using the supplied units.
   */
  protected static BFacets getFacets(BEngUnitsEnum fac, double mn, double mx, int prcn)
  {
    String units = fac.getUnitName();
    BUnit temp = null;

    try
    {
      temp = BUnit.getUnit(units);
    }
    catch(Exception e)
    {
    }

    return BFacets.make(
      new String[]{"units", "unitConversion", "min", "max", "precision"},
      new BIDataValue[]{temp, BInteger.make(0), BDouble.make(mn), BDouble.make(mx), BInteger.make(prcn)});
  }

  /**
   * Construct appropriate facets for the given float slot
   * and lon enum using the supplied unit object.
   */
  protected static BFacets getFacets(BUnit unit, int mn, int mx, int prcn)
  {
    // The unit is looked up again by its name rather than placed into the facets directly.
    String units = unit.getUnitName();
    BUnit temp = null;

    try
    {
      temp = BUnit.getUnit(units);
    }
    catch(Exception e)
    {
    }

    return BFacets.make(
      new String[]{"units", "unitConversion", "min", "max", "precision"},
      new BIDataValue[]{temp, BInteger.make(0), BInteger.make(mn), BInteger.make(mx), BInteger.make(prcn)});
  }

////////////////////////////////////////////////////////////////
// Title
////////////////////////////////////////////////////////////////

  /**
   * Widget title
   */
  protected abstract String getTitle();

////////////////////////////////////////////////////////////////
// Protected Methods
////////////////////////////////////////////////////////////////

  /**
   * Override to modify data.
   * Use get() methods added by subclass.
   */
  protected abstract void apply();

  /**
   * Override to update data based on a change in the view.
   * Use get() methods added by subclass.
   */
  protected void update() { }

////////////////////////////////////////////////////////////////
// Layout methods
////////////////////////////////////////////////////////////////

  /**
   * Compute + set preferred size.
   */
  public void computePreferredSize()
  {
    super.computePreferredSize();
    double pw = getPreferredWidth();
    double ph = getPreferredHeight();
    double muMW = getMyPreferredWidth();
    double mxw = Math.max(pw, muMW);
    // Widens only, never narrows, and height is unchanged. For example, a layout width of 280 with
    // a subclass minimum of 350 gives 350, while a layout width of 400 stays 400.
    setPreferredSize(mxw, ph);
  }

  /**
   * Minimum preferred width required by this widget.
   */
  protected double getMyPreferredWidth()
  {
    // Zero means no minimum, so the layout width wins.
    return 0;
  }

////////////////////////////////////////////////////////////////
// Action Handling
////////////////////////////////////////////////////////////////

  /**
   * Callback that does something when the widget changes
   */
  public void doConfigChanged(BWidgetEvent event)
  {
    // Runs whenever configChanged is invoked, typically through a link from an editor's
    // modification event, and hands control to the subclass update().
    update();
  }

////////////////////////////////////////////////////////////////
// Protected Helpers
////////////////////////////////////////////////////////////////

  protected static BEngUnitsEnumFE addEngineeringUnits(BGridPane gp, BEngUnitsEnum units)
  {
    // Uses 2 as the editor type.
    return addEngineeringUnits(gp, units, 2);
  }

  protected static BEngUnitsEnumFE addEngineeringUnits(BGridPane gp, BEngUnitsEnum units, int type)
  {
    BEngUnitsEnumFE fe = new BEngUnitsEnumFE();
    // The type is passed to the editor before its value is loaded.
    fe.setType(type);
    fe.loadValue(units, null);
    // Label then editor are appended in order, so in a two-column grid they form one row.
    gp.add(null, new BLabel(lex.getText("engineeringUnits")));
    gp.add(null, fe);

    return fe;
  }

  protected static BWbFieldEditor addElement(BGridPane gp, String lbl, BObject value)
  {
    return addElement(gp, lbl, value, null);
  }

  protected static BWbFieldEditor addElement(BGridPane gp, String lbl, BObject value, Context cx)
  {
    // The editor class is chosen from the value's type, and cx can carry facets such as units,
    // range or boolean texts into it.
    BWbFieldEditor fe = BWbFieldEditor.makeFor(value);
    fe.loadValue(value, cx);
    // lbl is a lexicon key, not display text.
    gp.add(null, new BLabel(lex.getText(lbl)));
    gp.add(null, fe);
    return fe;
  }

  protected static BCheckBox addBoxElement(BGridPane gp, String lbl, BLonBoolean value)
  {
    BCheckBox fe = new BCheckBox();
    // The checkbox shows the value only at creation, and the caller must read its state back
    // itself.
    fe.setSelected(value.getBoolean());
    gp.add(null, new BLabel(lex.getText(lbl)));
    gp.add(null, fe);
    return fe;
  }

  protected BLonEnum getEnumType(BEnum kind, BLonEnum lonEnum)
  {
    // Maps by ordinal: the ordinal of lonEnum indexes kind's range, so both enums must share
    // ordinal numbering. For example, ordinal 3 selects entry 3 of kind's range.
    int ordinal = lonEnum.getEnum().getOrdinal();
    return BLonEnum.make(kind.getRange().get(ordinal));
  }

  protected BLonFloat displayValue(BLonFloat value, BEngUnitsEnum units)
  {
    return displayValue(value, units, false);
  }

  protected BLonFloat displayValue(BLonFloat value, BEngUnitsEnum units, boolean diff)
  {
    // Values are held in native units and this converts them for display. When the chosen unit is
    // the native one, no conversion happens.
    BEngUnitsEnum nativeUnits = units.getNativeUnits();
    if (units == nativeUnits)
      return value;

    try
    {
      String targetStr = diff ? units.getDiffUnitName() : units.getUnitName();
      BUnit targetUnits = BUnit.getUnit(targetStr);
      String sourceStr = diff ? nativeUnits.getDiffUnitName() : nativeUnits.getUnitName();
      BUnit sourceUnits = BUnit.getUnit(sourceStr);
      // The conversion runs in double and is narrowed to float.
      float newVal = (float)sourceUnits.convertTo(targetUnits, value.getFloat());
      return BLonFloat.make(newVal);
    }
    catch (Throwable e)
    {
      // Any failure, such as an unknown unit name, is printed and the unconverted value is
      // returned.
      System.out.println(e);
    }
    return value;
  }

  protected BLonFloat nativeValue(BLonFloat value, BEngUnitsEnum units)
  {
    return nativeValue(value, units, false);
  }

  /**
   * Inverse of displayValue: the source is the chosen unit and the target is the native unit, for
   * writing edited values back.
   */
  protected BLonFloat nativeValue(BLonFloat value, BEngUnitsEnum units, boolean diff)
  {
    BEngUnitsEnum nativeUnits = units.getNativeUnits();
    if (units == nativeUnits)
      return value;

    try
    {
      String sourceStr = diff ? units.getDiffUnitName() : units.getUnitName();
      BUnit sourceUnits = BUnit.getUnit(sourceStr);
      String targetStr = diff ? nativeUnits.getDiffUnitName() : nativeUnits.getUnitName();
      BUnit targetUnits = BUnit.getUnit(targetStr);
      float newVal = (float)sourceUnits.convertTo(targetUnits, value.getFloat());
      return BLonFloat.make(newVal);
    }
    catch (Throwable e)
    {
      System.out.println(e);
    }
    // On conversion failure the edited value is kept unconverted.
    return value;
  }

  protected static BFacets getBooleanFacets(BComponent cmp, Property property)
  {
    // Builds boolean facets from the slot's trueText and falseText facets, and the casts assume
    // both are BStrings.
    BFacets cmpFacets = cmp.getSlotFacets(property);
    return BFacets.makeBoolean(
                 (BString)cmpFacets.get("trueText"),
                 (BString)cmpFacets.get("falseText"));
  }
}
