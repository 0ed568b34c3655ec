package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BSetPoint;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BSetPointCfgWidget provides the UI for updating the value of a setPoint
 * in a running controller.  It allows users to alter the engineering unit scale
 * as well as modify the value of the setPoint.
 */
public class BSetPointCfgWidget extends BConfigWidget
{
  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BSetPointCfgWidget.class);

  /**
   * Returns the Type.
   */
  public Type getType() { return TYPE; }

  /**
   * Title for configure command dialog.
   */
  protected String getTitle()
  {
    return "Setpoint";
  }

  protected void update()
  {
    // Units are read first so the value is reloaded with the facets of the newly chosen units.
    eu = getEngUnits(euFE,eu);
    value = getFloat(valFE, value);

    valFE.loadValue(value, getFacets(eu));
  }

  /**
   * Apply the configuration, updating the model.
   */
  protected void apply()
  {
    BLonFloat val = getFloat(valFE, value);
    BEngUnitsEnum newEu = getEngUnits(euFE,eu);
    BLonData d = (BLonData)setPoint.getSetPoint().getData();
    // The value is stored in native form, converted from the displayed value using the chosen
    // units.
    d.set(d.getProperty("value"), nativeValue(val, newEu), null);

    // Units are saved after the value, which was converted with these same units.
    setPoint.setEngineeringUnits(newEu);
  }

  static Class setPointCfgWidgetClass;

  static Class classForName(String className, boolean keepArray)
  {
    try
    {
      Class cls = Class.forName(className);
      if (! keepArray) cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e) { String message = e.getMessage();
                                        throw new NoClassDefFoundError(message); }
  }

  public BSetPointCfgWidget(BSetPoint bl)
  {
    bl.lease(Integer.MAX_VALUE);

    this.setPoint = bl;

    BGridPane gp = new BGridPane(2);

     // this will automatically add the units
     // to the passed in EngUnitsEnum
     eu = this.setPoint.getEngineeringUnits();
     euFE = addEngineeringUnits(gp,eu);

    // The field shows the stored value converted to the current engineering units.
    this.value = (BLonFloat)displayValue((BLonFloat)getLonFloat(this.setPoint.getSetPoint(), "value"),eu);
    valFE = addElement(gp, "setpoint.value", value);

    this.setTop(gp);
    this.update();

    // A change of units fires configChanged so the value field is reloaded with new facets.
    linkTo("lkeu", euFE, BWbFieldEditor.pluginModified, configChanged);
  }

  private BWbFieldEditor euFE;
  private BWbFieldEditor valFE;
  private BLonFloat value;
  private BEngUnitsEnum eu;
  private BSetPoint setPoint;
}
