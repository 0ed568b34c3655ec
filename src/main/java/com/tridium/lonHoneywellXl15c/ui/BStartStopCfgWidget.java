/*
 * Edits a start/stop loop's four parameters, which are override priority, minimum on time, minimum
 * off time and bypass time. The constructor works on a copy of the loop's parameter struct, so the
 * loop itself changes only when apply runs. apply reads the field editors back into the copy,
 * writes each value, pushes the copy into the loop, and marks the loop stale.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BStartStop;
import com.tridium.lonHoneywellXl15c.datatypes.BSSParam;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BStartStopCfgWidget provides the UI for configuring the parameters
 * of a start/stop loop.
 */
public class BStartStopCfgWidget extends BConfigWidget
{
  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BStartStopCfgWidget.class);

  /**
   * Returns the Type.
   */
  public Type getType() { return TYPE; }

  /**
   * Title for configure command dialog.
   */
  protected String getTitle()
  {
    return "Start/Stop Loop";
  }

  /**
   * Apply changes in configuration widget dialog.
   */
  protected void apply()
  {
    // Refreshes the four stored values from the editors before they are written into the copied
    // struct.
    readView();

    ssParam.setOverridePriority(overridePriority);
    ssParam.setMinOnTime(minOnTime);
    ssParam.setMinOffTime(minOffTime);
    ssParam.setBypassTime(bypassTime);

    // Until this call the edits live only in the detached copy taken by the constructor.
    ss.getSsParam().updateData(ssParam, false);

    // Mark data as stale so that it gets written
    // out to the device.
    ss.setStale(true);
  }

  /**
   * Read values from the view.  The stored parameter values are set
   * based on the field editors' current values.
   */
  private final void readView()
  {
      // Each stored value is replaced by what its field editor currently holds, with the
      // previously stored value passed alongside it.
      overridePriority = (BLonBoolean)getElementValue(overridePriorityFE, overridePriority);
      minOnTime  = (BLonFloat)getElementValue(minOnTimeFE, minOnTime);
      minOffTime = (BLonFloat)getElementValue(minOffTimeFE, minOffTime);
      bypassTime = (BLonFloat)getElementValue(bypassTimeFE, bypassTime);
  }

  static Class startStopCfgWidgetClass;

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

  public BStartStopCfgWidget(BStartStop ss)
  {
    ss.lease(Integer.MAX_VALUE);
      this.ss     = ss;
      // A copy, so changes made in the editors do not reach the loop until apply.
      ssParam = (BSSParam)this.ss.getSsParam().copyData();

      overridePriority = ssParam.getOverridePriority();
      minOnTime  = ssParam.getMinOnTime();
      minOffTime = ssParam.getMinOffTime();
      bypassTime = ssParam.getBypassTime();

      BGridPane gp = new BGridPane(2);
      overridePriorityFE = addElement(gp,
        "ss.overridePriority", overridePriority, getBooleanFacets(ssParam, BSSParam.overridePriority));
      // Both minimum times are shown in minutes with a range of 0 to 254, while the bypass time
      // below allows 0 to 1080.
      minOnTimeFE = addElement(gp,
        "ss.minOnTime", minOnTime, getFacets(BEngUnitsEnum.minutes, 0, 254, 0));
      minOffTimeFE = addElement(gp,
        "ss.minOffTime", minOffTime, getFacets(BEngUnitsEnum.minutes, 0, 254, 0));
      bypassTimeFE = addElement(gp,
        "ss.bypassTime", bypassTime, getFacets(BEngUnitsEnum.minutes, 0, 1080, 0));

      this.setTop(new BBorderPane(gp, ELEMENT_INSETS));
  }

    private BStartStop ss;
    private BSSParam ssParam;

  private BLonBoolean overridePriority;
  private BLonFloat      minOnTime;
  private BLonFloat      minOffTime;
  private BLonFloat      bypassTime;

  private BWbFieldEditor overridePriorityFE;
  private BWbFieldEditor minOnTimeFE;
  private BWbFieldEditor minOffTimeFE;
  private BWbFieldEditor bypassTimeFE;
}
