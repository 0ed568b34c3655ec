/*
 * Base for schedule events: it stores a start time, leaves the state type to subclasses, and
 * orders events by start time so arrays of them can be passed to Arrays.sort. A null start time
 * marks an event as not set; BT7350ScheduleSummary skips such events before sorting.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BTime;

public abstract class T7350Event implements Comparable
{
  /**Sets the state of this event.
   *@param state
   */
  public abstract void setState(BFrozenEnum state);
  public abstract BFrozenEnum getState();
  
  private BTime startTime;


  public BTime getStartTime()
  {
    return startTime;
  }

  public void setStartTime(BTime value)
  {
    startTime = value;
  }
  
 /*** Compares using startTimes only
   * 
   * @param obj 
   */
  public final int compareTo(Object obj)
  {
    // Only this event's start time is checked here; the other event's start time goes straight to
    // BTime.compareTo.
    if ( (obj==null) || (getStartTime()==null))
    {
      throw new NullPointerException("Object and  time cannot be null");
    }
    if (!(obj instanceof T7350Event))
    {
      throw new ClassCastException("not an instance of T7350Event");
    }
    final T7350Event event = (T7350Event)obj;
    // Equal start times compare as 0, and Arrays.sort on objects is stable, so events with the
    // same time keep their original order.
    return getStartTime().compareTo(((T7350Event)obj).getStartTime());

  }

  private final void initFields()
  {
    startTime = null;
  }
  
  public T7350Event()
  {
    initFields();
  }

  public T7350Event(BTime t)
  {
    initFields();
    setStartTime(t);
  }
}
