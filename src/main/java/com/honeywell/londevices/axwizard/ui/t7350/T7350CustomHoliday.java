/*
 * Holiday that can also carry a display name. setHoliday passes date, month and duration to
 * T7350Holiday and then stores the name; toString shows the name when one is set and otherwise the
 * parent's text.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.naming.BOrd;

public class T7350CustomHoliday extends T7350Holiday
{
  private String customName;

  public void setHoliday(int date, int month, int duration, String name)
  {
    setHoliday(date,month,duration);
    setCustomName(name);
  }
  
  public void setCustomName(String name)
  {
    customName =  name;
  }
  
  public String toString()
  {
    // A null name, the initial value, falls back to the parent's text.
    if (customName==null)
    {
      return super.toString();
    }    
    return customName;
  }
  
  public static T7350CustomHoliday[] getCustomHoliday(BOrd ord)
  {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  public static T7350CustomHoliday[] getCustomHoliday(String string)
  {
    return getCustomHoliday(BOrd.make(string));
  }
  
  private final void initFields()
  {
    customName = null;
  }
  
  public T7350CustomHoliday()
  {
    initFields();
  }
  
  public T7350CustomHoliday(int date, int month, int duration, String name)
  {
    initFields();
    setHoliday(date, month, duration,name);
  }
}
