/*
 * Backs a UI list of T7350 holidays that enforces a ten-holiday limit, accepts only configured
 * holidays and rejects exact duplicates, reporting each rejection in an error dialog instead of
 * throwing. It also holds six predefined US holidays built in the constructor. loadUSHolidays adds
 * whichever of these are missing, up to the limit, and addHolidays swaps any incoming holiday
 * equal to one of them for the predefined instance. getConfiguredHolidays returns the list
 * contents in display order.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.gx.BImage;
import javax.baja.ui.BDialog;
import javax.baja.ui.list.DefaultListModel;

public class T7350HolidayListModel extends DefaultListModel {

    /*------------------------------------------------------------------------
     * private fields
     *------------------------------------------------------------------------
     */
    // placeholder to check if already added
    private T7350CustomHoliday[] USHolidays;

    /**
     * Matches the ten slots of the device block that T7350Holiday decodes.
     */
    private static final int MAXT7350HOLIDAY = 10;
    private static final int MAXUSHOLIDAY = 6;
    /**************************************************************************
     * Internal methods
     **************************************************************************/

    private final int getDay(String dayStr) {
        // Looks up the day enum by its tag and returns its ordinal, the form setHoliday expects.
        return T7350Holiday.DAYRANGE.get(dayStr).getOrdinal();
    }

    private final int getMonth(String monthStr) {
        return T7350Holiday.MONTHRANGE.get(monthStr).getOrdinal();
    }


    public T7350Holiday[] getConfiguredHolidays()
    {
        // Returns null rather than an empty array when the list is empty, as
        // T7350Holiday.getConfiguredHolidays does.
        if (getItemCount() <= 0) {
            return null;
        }

        T7350Holiday[] holidays = new T7350Holiday[getItemCount()];
        for (int i = 0; i < holidays.length; i++) {
            holidays[i] = (T7350Holiday)getItem(i);
        }
        return holidays;
    }

    public void addHolidays(T7350Holiday[] holidays) {
        for (int i = 0; i < holidays.length; i++) {
            // An entry equal to a predefined US holiday (same day, month and duration) is replaced
            // by that instance, both in the caller's array and in what is added.
            T7350CustomHoliday holiday = getUSHoliday(holidays[i]);
            if (holiday != null) {
                holidays[i] = holiday;
            }

            addItem(holidays[i]);
        }
    }

    public void addItem(BImage image, Object obj) {
        // Checks run in order: capacity, then type and configuration, then duplication. Each
        // failure shows one dialog and adds nothing.
        if (getItemCount() >= MAXT7350HOLIDAY) {
            BDialog.error(getList(),
                          MAXT7350HOLIDAY + " " +
                          getTextFromLexicon("MxCountReached"));
            return ;
        }

        if (!(obj instanceof T7350Holiday) || !(((T7350Holiday)obj).isConfigured())) {
            BDialog.error(getList(),
                          "Cannot add an invalid Holiday: " + obj.toString());
            return ;
        }

        T7350Holiday holiday = (T7350Holiday)obj;
        // Duplication uses T7350Holiday.equals, so the same date with a different duration is
        // accepted.
        if (isHolidayPresent(holiday)) {
            BDialog.error(getList(), getTextFromLexicon("AlreadyConfig"));
            return ;
        }
        super.addItem(image, holiday);
    }

    private final boolean isHolidayPresent(T7350Holiday holiday)
    {
        for (int i = 0; i < getItemCount(); i++) {
            if (((T7350Holiday)getItem(i)).equals(holiday)) {
                return true;
            }
        }
        return false;
    }

    private final T7350CustomHoliday getUSHoliday(T7350Holiday holiday)
    {
        for (int i = 0; i < USHolidays.length; i++) {
            if (((T7350Holiday)holiday).equals(USHolidays[i])) {
                return USHolidays[i];
            }
        }
        return null;
    }

    public void loadUSHolidays() {
        // This up-front check shows the general limit message when the list is already full; the
        // inner check shows a different message when the limit is reached partway. With seven
        // non-US holidays listed, for example, three US holidays are added and the fourth missing
        // one triggers the partway message.
        if (getItemCount() >= MAXT7350HOLIDAY) {
            BDialog.error(getList(),
                          MAXT7350HOLIDAY + " " +
                          getTextFromLexicon("MxCountReached"));
            return ;
        }

        for (int i = 0; i < USHolidays.length; i++) {
            // Predefined holidays already in the list are skipped, so a repeated call adds nothing
            // new.
            if (!isHolidayPresent(USHolidays[i])) {
                if (getItemCount() >= MAXT7350HOLIDAY) {
                    BDialog.error(getList(),
                                  getTextFromLexicon("AddUSHolidayCountWrong"));
                    return ;
                }
                addItem(USHolidays[i]);
            }
        }
    }

    private final String getTextFromLexicon(String prop)
    {
        return BT7350Container.getTextFromLexicon("T7350ListModel.", prop);
    }

    /**************************************************************************
     * Initialize object
     **************************************************************************/
    private final void initialize() {
        // Sized for exactly the six holidays the constructor fills.
        USHolidays = new T7350CustomHoliday[MAXUSHOLIDAY];
    }

    /**************************************************************************
     * Constructor
     **************************************************************************/
    public T7350HolidayListModel()
    {
        initialize();
        // initialize all the US holidays
        for (int i = 0; i < USHolidays.length; i++) {
            USHolidays[i] = new T7350CustomHoliday();
        }

        // add the always present US Holidays
        int index = 0;
        // Each predefined entry takes its display name from the lexicon; the ThanksGive and
        // Christmas entries last two days and the others one.
        USHolidays[index++].setHoliday(getDay("T73501"), getMonth("T7350January"), 1, getTextFromLexicon("Jan1"));
        USHolidays[index++].setHoliday(getDay("T7350LastMonday"), getMonth("T7350May"), 1, getTextFromLexicon("MemDay"));
        USHolidays[index++].setHoliday(getDay("T73504"), getMonth("T7350July"), 1, getTextFromLexicon("Jul4"));
        USHolidays[index++].setHoliday(getDay("T7350FirstMonday"), getMonth("T7350September"), 1, getTextFromLexicon("LaborDay"));
        USHolidays[index++].setHoliday(getDay("T7350FourthThursday"), getMonth("T7350November"), 2, getTextFromLexicon("ThanksGive"));
        USHolidays[index++].setHoliday(getDay("T735024"), getMonth("T7350December"), 2, getTextFromLexicon("Christmas"));
    }
}
