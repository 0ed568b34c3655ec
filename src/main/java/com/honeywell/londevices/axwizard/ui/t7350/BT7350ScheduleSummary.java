/*
 * Draws eight rows, each a day toggle button beside a bar that splits 24 hours into coloured
 * segments from the start times and states of up to four schedule events, with a time ruler above
 * the rows. The constructor wires each button to a DaySelectCommand in one shared
 * ToggleCommandGroup and subscribes a SelectDay to that day's bar, so pressing the bar selects the
 * same day as pressing the button. Selecting a command paints that row's border pane black, stores
 * the index in currentIndex and fires selectionChanged with the index. setSchedule turns a
 * schedule into millisecond durations and colours for one bar, and setSelectedSchedule targets
 * whichever day was selected last.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.londevices.utilities.BGridPaneEx;

import java.util.Arrays;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BMenu;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;

public class BT7350ScheduleSummary extends BCanvasPane
{
  /**
   * Number of day rows; the array constructor requires exactly this many schedules.
   */
  public static final int NOOFDAYS = 8;
  /**
   * Number of events setSchedule reads from each schedule, indices 0 to 3.
   */
  public static final int NOOFEVENTS = 4;
  
  private static final int DAYBUTTONWIDTH = 50;

  /**
   * Day index last passed to changeSelection; it starts at 0, so setSelectedSchedule writes to day
   * 0 before any selection.
   */
  private int currentIndex;
  private BRectPercentBar[] scheduleBar;
  private BBorderPane[] scheduleSelector;
  private BMenu menu;
  private BToggleButton[] dayButton;
  private BGridPaneEx gridPane;
  private int selected;
  /**
   * Fired by fireSelectionChanged with the chosen day index wrapped in a BInteger.
   */
  public static final Topic selectionChanged = newTopic(0, null);
  public static final Type TYPE = Sys.loadType(BT7350ScheduleSummary.class);

  
  /**
   * newValue must be 0 to NOOFDAYS-1, otherwise the array access throws
   * ArrayIndexOutOfBoundsException.
   */
  public void setSelectedIndex(int newValue)
  {
   dayButton[newValue].setSelected(true);
  }

  public int getSelectedIndex()
  {
    return currentIndex;

  }

  public void setSelectedSchedule(T7350Schedule sched)
  {
    setSchedule(currentIndex,sched);
  }

  /**
   * The first segment runs from midnight to the earliest event in the unconfigured colour, each
   * later segment runs from one event start to the next in the earlier event's state colour, and
   * the last runs to midnight. For example, events at 06:00 and 18:00 give durations 21,600,000,
   * 43,200,000 and 21,600,000 ms, coloured unconfigured, the 06:00 event's state and the 18:00
   * event's state.
   */
  public void setSchedule(int dayIndex, T7350Schedule sched)
  {
    T7350Event[] tempEvent = new T7350Event[NOOFEVENTS];
    int noOfEvent=0;
    for (int i=0;i<tempEvent.length;i++)
    {
      // sched.getEvent must return an event for every index below NOOFEVENTS; an event with a null
      // start time counts as not set.
      tempEvent[i] = sched.getEvent(i);
      if  (tempEvent[i].getStartTime() !=null)
      {
        noOfEvent++;
      }
    }
    if (noOfEvent==0)
    {
      // With no timed events, one segment in the unconfigured colour covers the whole bar.
      scheduleBar[dayIndex].drawRect(new double[] {100.0},new BColor[]{T7350Schedule.UNCONFIGUREDCOLOR});
      return;
    }

    final T7350Event[] sortedEvent = new T7350Event[noOfEvent];
    int j=0;
    for (int i=0;i<tempEvent.length;i++)
    {
      if  (tempEvent[i].getStartTime() !=null)
      {
        sortedEvent[j++]=tempEvent[i];
      }
    }
    // Only events with a start time reach this array, which matters because T7350Event.compareTo
    // throws on a null start time.
    Arrays.sort(sortedEvent);
    final double[] percentage = new double[sortedEvent.length+1];
    final BColor[] stateColor = new BColor[sortedEvent.length+1];
    stateColor[0]=T7350Schedule.UNCONFIGUREDCOLOR;
    long startTime=0;
    double percent=0;
    int i;
    for ( i=0;i<percentage.length-1;i++)
    {
      // Despite its name, percent holds a span in milliseconds; the bar's maximum is set to one
      // day in milliseconds, so these spans are drawn in proportion to it.
      percent=sortedEvent[i].getStartTime().getTimeOfDayMillis()-startTime;
      percentage[i]=percent;
      stateColor[i+1]=T7350Schedule.getStateColor(sortedEvent[i].getState().getOrdinal());
      startTime=startTime+(long)percent;
    }
    // remainder of the day in milliseconds
    percentage[i] = 86400000L-startTime;
    scheduleBar[dayIndex].displayValues(percentage,stateColor);
  }

  /**
   * This menu opens on a right-button press over any bar; while it is null, presses only select
   * the day.
   */
  public void setScheduleBarPopupMenu(BMenu rootMenu)
  {
    menu = rootMenu;
  }

  /**
   * Prefixes the key, so "day3" looks up "T7350ScheduleSummary.day3".
   */
  private final String getTextFromLexicon(String s)
  {
    return
      getLexicon().getText(new
                           StringBuffer("T7350ScheduleSummary.").
                           append(s).toString());
  }

  /**
   * Receives mouse presses on a schedule bar.
   * Selects the corresponding day and opens the popup menu on a right click.
   * 
   */
  private class SelectDay extends WidgetSubscriber
  {
    /**
     * Toggle button of the day whose bar this subscriber listens to.
     */
    BToggleButton but;

    public void mousePressed(BMouseEvent  event)
    {
      ((DaySelectCommand)but.getCommand()).setSelected(true);
      if ( (event.isButton3Down()) && (menu != null))
      {
        menu.open(event);
      }
    }

    public SelectDay(BToggleButton newButton)
    {
      but = newButton;
    }
  }

  /**
   * One per day; it holds the border pane to highlight and the day index reported on selection.
   */
  private class DaySelectCommand extends ToggleCommand
  {
    BBorderPane enclosing;
    int   index;

    public void setSelected(boolean value)
    {
      // On selection the fill shows in the 3-pixel padding around the bar as a black frame, and
      // changeSelection runs before the toggle state itself changes.
      if ( value )
      {
        enclosing.setFill(BBrush.makeSolid(BColor.black));
        changeSelection(index);
      }
      else
      {
        enclosing.setFill(BBrush.NULL);
      }
      super.setSelected(value);
    }

    DaySelectCommand(BWidget widget,
                     String command,
                     BBorderPane border, int i)
    {
      super(widget,command);
      enclosing = border;
      index = i;
    }
  }

  /**
   * Stores the selected schedule index and fires selectionChanged
   * @param selectedIndex
   *
   */

  public void changeSelection(int selectedIndex)
  {
    // Runs on every selection, including a repeat of the current index, so listeners may receive
    // the same index twice.
    currentIndex = selectedIndex;
    fireSelectionChanged(BInteger.make(selectedIndex));
  }
  

  /**
   * Fires the selectionChanged topic with the selected schedule index
   * @param selectedIndex
   *
   */
 public void fireSelectionChanged(BInteger selectedIndex)
  {
    fire(selectionChanged, selectedIndex, null);
  }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Builds the empty view: a grid of NOOFDAYS+1 rows and 2 columns holding the ruler and, for each
   * day, a button and a bordered bar; no schedule is drawn until setSchedule is called.
   */
  public BT7350ScheduleSummary()
  {
    initFields();
    setViewSize(BSize.make(600,350));
    gridPane.setColumnWidth(0,DAYBUTTONWIDTH);
    gridPane.setColumnWidth(1,490);
    gridPane.setColumnAlign(BHalign.center);
    final BCanvasPane[] dayButtonCanvas = new BCanvasPane[NOOFDAYS];
    final DaySelectCommand[] daysCommand = new DaySelectCommand[NOOFDAYS];
    final SelectDay[] daySelect =  new SelectDay[NOOFDAYS];

    final ToggleCommandGroup dayGroup = new ToggleCommandGroup();
    
    for (int i = 0; i < NOOFDAYS; i++)
    {
      // Button text comes from lexicon keys day0 to day7.
      final String day_i = getTextFromLexicon(new StringBuffer("day").append(i).toString());
      dayButton[i] = new BToggleButton(day_i);
      dayButtonCanvas[i] = new BCanvasPane();
      dayButtonCanvas[i].setViewSize(BSize.make(48,25));
      dayButtonCanvas[i].add("button",dayButton[i]);
      scheduleBar[i] = new BRectPercentBar();
      scheduleSelector[i] = new BBorderPane(scheduleBar[i],BBorder.NULL);
      scheduleSelector[i].setPadding(BInsets.make(3));
      scheduleSelector[i].setMargin(BInsets.make(2));
      // one day in milliseconds
      scheduleBar[i].setMax(8.64E07);
      daysCommand[i] = new DaySelectCommand(dayButton[i],day_i,scheduleSelector[i],i);
      daySelect[i] = new SelectDay(dayButton[i]);
      // Delivers mouse presses on the bar to SelectDay.
      daySelect[i].subscribe(scheduleBar[i]);
      dayButton[i].setCommand(daysCommand[i],false,false);
      dayGroup.add(daysCommand[i]);
    }
    final BVerticalTimeBar graphRuler = new BVerticalTimeBar();
    final BBorderPane rulerBorder = new BBorderPane(graphRuler, BInsets.make(5));

    // The ruler goes into the grid first, then the column of day buttons and the column of
    // bordered bars.
    BT7350Container.addToGrid(1, 0, 1,gridPane, new BWidget[] {rulerBorder},0);
    BT7350Container.addToGrid(NOOFDAYS, 1, 0,gridPane, dayButtonCanvas,0);
    BT7350Container.addToGrid(NOOFDAYS, 1, 1,gridPane, scheduleSelector,0);
    add("Grid",gridPane);
  }

  /**
   * Builds the view, then draws schedule i on row i; a null array throws NullPointerException.
   */
  public BT7350ScheduleSummary(T7350Schedule[] schedule)
  {
    this();
    if (schedule.length!=NOOFDAYS)
    {
      throw new IllegalArgumentException("There are only "+NOOFDAYS+" schedules in the T7350 controller");
    }
    for (int i=0;i<schedule.length;i++)
    {
      setSchedule(i,schedule[i]);
    }
  }


 /**
   * Initializes the field defaults.
   *
   */
    private final void initFields()
  {
    currentIndex = 0;
    scheduleBar = new BRectPercentBar [NOOFDAYS];
    scheduleSelector =  new BBorderPane[NOOFDAYS];
    menu = null;
    dayButton = new BToggleButton[NOOFDAYS];
    // One grid row for the ruler plus one per day, in two columns: buttons and bars.
    gridPane = new BGridPaneEx(NOOFDAYS + 1, 2,150, 30);
    selected = 0;
  }
}
