/*
 * Builds a page for editing the holiday list of a T7350 device, out of five bordered panes that
 * are looked up by name in a host page widget. Each pane gets a grid of widgets. The constructor
 * only allocates the arrays; makeStaticReferences must then run to create the widgets, the list
 * model and the event handlers before reset or save are used. reset decodes config parameter
 * "config11" into the list and switches to specific-date mode, and save encodes the list back into
 * the same parameter. In between, the user picks a month plus either a day of month or a week day
 * and a duration, and Add validates these through T7350Holiday before appending.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.xl10controller.t7350.BT7350;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;

public class BT7350HolidayPage extends BPaneBase
{
	/**
	 * Child names looked up in the host page; the order of lookup in makeStaticReferences, not the
	 * order here, decides each pane's index.
	 */
	private static String				selectionPage			= "selectHolPane";
	private static String				startDatePage			= "stDatePane";
	private static String				holListPage				= "holListPane";
	private static String				addSubPage				= "addSubPane";
	private static String				loadUSPage				= "loadUSHoliday";

	private static BHalign				labelHALIGN				= BHalign.left;
	private static BHalign				HALIGN					= BT7350Container.HALIGN;
	private static BValign				labelVALIGN				= BT7350Container.labelVALIGN;
	private static BValign				VALIGN					= BT7350Container.VALIGN;
	/**
	 * Must equal the five lookups in makeStaticReferences, because the layout loop walks every
	 * slot of grids and borderPane.
	 */
	private final static int			noOfPanes				= 5;
	private static int 					leftMarginInsets		= 0;
	private static int 					topMarginInsets			= 0;

	// Type
	public static final Type			TYPE					= Sys.loadType(BT7350HolidayPage.class);

	/**
	 * Filled by makeStaticReferences in lookup order: selection 0, start date 1, add/remove 2,
	 * holiday list 3, load US 4.
	 */
	private int							selectionPaneIndex;
	private int							startDatePaneIndex;
	private int							holidayListPaneIndex;
	private int							addSubPaneIndex;
	private int							loadUSPaneIndex;


	private BGridPaneEx[]				grids;

	private BBorderPaneEx[]				borderPane;

	private BRadioButton[]				radioButtons;
	private BListDropDown[]				dropDown;
	private BLabel[]					label;
	private BButton[]					button;
	private T7350HolidayListModel		listModel;
	private BList						holidayList;

	// Drop down Objects
	private BEnumDropDown				ddMonth;
	private BEnumDropDown				ddWeekDay;
	private BButton						butAdd;
	private BButton						butRemove;
	private BButton						butLoadUS;
	private BListDropDown				ddDay;

	// Commands to switch between specific date and week day
	private ToggleCommand				cmdSelectDate;
	private ToggleCommand				cmdSelectWeekDay;
	private BRadioButton				rbWeekDay;
	private BRadioButton				rbSpecificDate;
	//Labels
	private BLabel						lbMonth;
	private BLabel						lbDate;
	private BLabel						lbWeekDay;
	private BLabel						lbDuration;
	private BDefaultIntegerField		txfDuration;

	/**
	 * Next free slot in the label, radio, dropDown and button arrays; each starts at zero in
	 * initFields.
	 */
	private int							currentLabel;
	private int							currentRadio;
	private int							currentDropDown;
	private int							currentButton;
	
	public void makeStaticReferences(BWidget page)
	{
		int staticPaneIndex = 0;

		selectionPaneIndex = staticPaneIndex;
		// Each named child must exist in the page and be a BBorderPaneEx, or the cast fails.
		borderPane[staticPaneIndex++] = (BBorderPaneEx) page.get(selectionPage);

		startDatePaneIndex = staticPaneIndex;
		borderPane[staticPaneIndex++] = (BBorderPaneEx) page.get(startDatePage);

		addSubPaneIndex = staticPaneIndex;
		borderPane[staticPaneIndex++] = (BBorderPaneEx) page.get(addSubPage);

		holidayListPaneIndex = staticPaneIndex;
		borderPane[staticPaneIndex++] = (BBorderPaneEx) page.get(holListPage);
		
		loadUSPaneIndex = staticPaneIndex;
		borderPane[staticPaneIndex++] = (BBorderPaneEx) page.get(loadUSPage);


		// Runs only after all five indices are set, because createPanes stores grids and styles
		// borders by those indices.
		createPanes();

		// Set the bounds of the grids, and halign, valign for all the grids
		for (int i = 0; i < grids.length; i++)
		{
			// Each grid is sized to its border pane's current size at the margin offset, so the
			// panes must already have their size.
			grids[i].setBounds(leftMarginInsets, topMarginInsets, borderPane[i].getWidth(), borderPane[i].getHeight());
			borderPane[i].setContent(grids[i]);

			// set the alignments for inside content
			grids[i].setHalign(HALIGN);
			grids[i].setValign(VALIGN);
			grids[i].setColumnAlign(labelHALIGN);
			grids[i].setRowAlign(labelVALIGN);
		}

		// Month drop down modified: refill the day list for the chosen month
		new WidgetSubscriber()
		{
			public final void modified(BWidgetEvent event)
			{

				// Find number of days in current month
				int monthIndex = ddMonth.getSelectedOrdinal() - 1;
				int noOfDays = getNoOfDaysInMonth(monthIndex);

				// Select day
				BList ddList = ddDay.getList();
				int selectedDayOfMonth = 1;
				boolean selCurDay = false;
				if (ddDay.getSelectedIndex() >= 0)
				{
					// A day chosen before the month change is kept but clamped; for example, day
					// 31 becomes 30 after switching to April.
					selectedDayOfMonth = Integer.parseInt((String) ddDay.getSelectedItem());
					if (selectedDayOfMonth > noOfDays)
					{
						selectedDayOfMonth = noOfDays;
					}

					selCurDay = true;
				}

				// The selection is cleared before the items are removed, so no selected index
				// points past the rebuilt list.
				ddList.getSelection().deselectAll();
				ddList.removeAllItems();

				for (int i = 1; i <= noOfDays; i++)
				{
					ddList.addItem(String.valueOf(i));
				}

				// If no day was selected before, the rebuilt list is left with no selection.
				if (!selCurDay)
				{
					return;
				}

				ddDay.setSelectedItem(String.valueOf(selectedDayOfMonth));
			}
		}.subscribe(this.ddMonth);

		// Create the command for the radio button(s) -- select week day
		cmdSelectWeekDay = new ToggleCommand(this.rbWeekDay, getTextFromLexicon("SelectWeekDay"))
		{
			// Week day mode puts the week day drop-down and label into row 3 and row 2 of the
			// single column, replacing the day widgets, then resets month and week day to their first
			// entries.
			public final void setSelected(boolean bool)
			{
				if (bool)
				{
					grids[startDatePaneIndex].setWidget(ddWeekDay, 3, 0);
					grids[startDatePaneIndex].setWidget(lbWeekDay, 2, 0);

					ddMonth.getList().getSelection().deselectAll();
					ddMonth.setSelectedIndex(0);
					ddWeekDay.setSelectedIndex(0);
				}
				super.setSelected(bool);
			}
		};

		// Specific-date mode puts the day drop-down and the date label back into rows 3 and 2,
		// then preselects today's month and day.
		cmdSelectDate = new ToggleCommand(this.rbSpecificDate, getTextFromLexicon("SelectSpecificDate"))
		{
			public final void setSelected(boolean bool)
			{
				if (bool)
				{
					grids[startDatePaneIndex].setWidget(ddDay, 3, 0);
					grids[startDatePaneIndex].setWidget(lbDate, 2, 0);

					int curMonth = getCurrentMonth();
					ddMonth.getList().getSelection().deselectAll();
					// Calendar months are zero-based, so one is added to reach the drop-down's
					// ordinal.
					ddMonth.setSelectedOrdinal(curMonth + 1);
					ddDay.setSelectedItem(String.valueOf(getCurrentDate()));

				}
				super.setSelected(bool);
			}
		};

		// Grouping the two commands makes selecting one deselect the other, so exactly one date
		// mode is active.
		ToggleCommandGroup group = new ToggleCommandGroup();
		group.add(this.cmdSelectDate);
		group.add(this.cmdSelectWeekDay);
		this.rbSpecificDate.setCommand(cmdSelectDate, false, false);
		this.rbWeekDay.setCommand(cmdSelectWeekDay, false, false);

		// Add
		new WidgetSubscriber()
		{
			public final void actionPerformed(BWidgetEvent event)
			{
				// Create the T7350Holiday
				T7350Holiday holiday = new T7350Holiday();
				// day holds a day of month in date mode, or the week day ordinal in week day mode;
				// setHoliday receives either in the same argument.
				int day = 0;
				int month = 0;
				int duration = 0;
				
				// Find day
				if(cmdSelectDate.isSelected())
				{
					day = Integer.parseInt((String)ddDay.getSelectedItem());
				}
				else
				{
					day = ddWeekDay.getSelectedOrdinal();
				}
				
				month = ddMonth.getSelectedOrdinal(); // Relative month is one & so equal to Actual month
				duration = txfDuration.getValue();
				
				// If setHoliday throws, its message is shown in a dialog anchored on the Add
				// button and nothing is appended.
				try 
				{
					holiday.setHoliday(day, month, duration);
				} 
				catch (Exception e) 
				{
					BDialog.error(butAdd, e.getMessage());
					return;
				}

				holidayList.addItem(holiday);
			}
		}.subscribe(this.butAdd);

		// Remove
		new WidgetSubscriber()
		{
			public final void actionPerformed(BWidgetEvent event)
			{
				// Several items can go at once, because the list allows multiple selection.
				holidayList.removeSelectedItems();
			}
		}.subscribe(this.butRemove);

		// Load Holidays
		new WidgetSubscriber()
		{
			public final void actionPerformed(BWidgetEvent event)
			{
				// Loads go through the model that backs holidayList, so the list shows the added
				// holidays.
				listModel.loadUSHolidays();
			}
		}.subscribe(this.butLoadUS);
	}

	/**
	 * Rebuilds the page from the device. The list is emptied first, so a null decode result leaves
	 * it empty instead of stale.
	 */
	public void reset(BT7350 device)
	{
		BLonByteArray holidaysByte = BT7350Container.readConfigParameter(device, "config11");
		T7350Holiday[] holidays = T7350Holiday.getConfiguredHolidays(holidaysByte);
		holidayList.removeAllItems();

		if (holidays != null)
			listModel.addHolidays(holidays);

		// Selecting the date command runs its setSelected override, which lays out the day widgets
		// and preselects today.
		this.cmdSelectDate.setSelected(true);
		this.txfDuration.setValue(1);
	}

	/**
	 * Writes the whole current list, so holidays removed in the page are no longer in the device's
	 * "config11" after saving.
	 */
	public void save(BT7350 device)
	{
		BLonByteArray holidays = T7350Holiday.getHolidaySchedule(this.listModel.getConfiguredHolidays());

		BT7350Container.writeConfigParameter(device, "config11", holidays);

	}

	///////////////////////////////////////////////////////////////////////////
	// private methods
	///////////////////////////////////////////////////////////////////////////
	private final void createPanes()
	{
		int rowIndex = 0;

		String weekDayStr = getTextFromLexicon("SelectWeekDay");
		String specificDateStr = getTextFromLexicon("SelectSpecificDate");

		// Selection pane
		rbWeekDay = radioButtons[0] = new BRadioButton(weekDayStr);
		rbSpecificDate = radioButtons[1] = new BRadioButton(specificDateStr);
		grids[selectionPaneIndex] = new BGridPaneEx(1, 2, 200, 20);
		// Both radio buttons go side by side in row 0 of the selection grid.
		BT7350Container.addToGridHorizontal(grids[selectionPaneIndex], 0, 0, radioButtons);

		// Start pane - month, day, duration
		lbMonth = setCurrentLabel("Month");
		lbDate = setCurrentLabel("Date");
		lbWeekDay = setCurrentLabel("WeekDay");
		lbDuration = setCurrentLabel("Duration");

		// The counter restarts at zero so month, day and week day fill dropDown slots 0 to 2.
		currentDropDown = 0;
		rowIndex = 0;
		dropDown[currentDropDown++] = ddMonth = new BEnumDropDown(BT7350Container.getEnumRange("u_month_t"), BT7350Container.LEXICON);
		dropDown[currentDropDown++] = ddDay = new BListDropDown();
		dropDown[currentDropDown++] = ddWeekDay = new BEnumDropDown(BT7350Container.getEnumRange("WeekDays"), BT7350Container.LEXICON);

		txfDuration = new BDefaultIntegerField(1, 2, true);

		// Only month and duration go in now; rows 2 and 3 are filled by the date or week
		// day command.
		grids[startDatePaneIndex] = new BGridPaneEx(6, 1, 150, 20);
		addToGrid(grids[startDatePaneIndex], new BWidget[] { lbMonth, ddMonth });
		// Duration label and field start at row 4, below the month rows 0 and 1 and the rows 2 and
		// 3 that the date commands fill.
		addToGrid(0, 4, grids[startDatePaneIndex], new BWidget[] { lbDuration, txfDuration });

		// Add/Remove pane
		borderPane[addSubPaneIndex].setBorder(BBorder.none);
		button[currentButton++] = butAdd = new BButton(getTextFromLexicon("Add"));
		button[currentButton++] = butRemove = new BButton(getTextFromLexicon("Remove"));

		grids[addSubPaneIndex] = new BGridPaneEx(2, 1);
		grids[addSubPaneIndex].setColumnWidth(0, 80);
		grids[addSubPaneIndex].setRowGap(10);
		addToGrid(grids[addSubPaneIndex], new BWidget[] { butAdd, butRemove });

		// Holiday List pane
		holidayList = new BList();

		// holidayList.addItem, reset and the load-US button all change this one model, and save
		// reads it back.
		listModel = new T7350HolidayListModel();
		holidayList.setModel(listModel);
		holidayList.setMultipleSelection(true);

		borderPane[holidayListPaneIndex].setBorder(BBorder.none);
		grids[holidayListPaneIndex] = new BGridPaneEx(1, 1, 220, 180);
		addToGrid(grids[holidayListPaneIndex], new BWidget[] { holidayList });

		// Load US holidays pane
		borderPane[loadUSPaneIndex].setBorder(BBorder.none);
		button[currentButton++] = butLoadUS = new BButton(getTextFromLexicon("LoadUSHolidays"));		

		grids[loadUSPaneIndex] = new BGridPaneEx(1, 1);
		addToGrid(grids[loadUSPaneIndex], new BWidget[] { butLoadUS});
	}

	/**
	 * Returns Calendar's zero-based month, 0 to 11.
	 */
	private final int getCurrentMonth()
	{
		GregorianCalendar now = new GregorianCalendar();
		int month = now.get(Calendar.MONTH);

		return month;
	}

	/**
	 * Returns the day of the month, 1 to 31.
	 */
	private final int getCurrentDate()
	{
		GregorianCalendar now = new GregorianCalendar();
		int date = now.get(Calendar.DATE);

		return date;
	}
	
	/**
	 * Takes the zero-based month and counts its days in the current year, so February gives 29 in
	 * a leap year.
	 */
	private final int getNoOfDaysInMonth(int choosenMonth)
	{
		GregorianCalendar now = new GregorianCalendar();
		
		// Start from the first day so a short month does not roll over into the next one
		now.set(Calendar.DATE, 1);
		now.set(Calendar.MONTH, choosenMonth);		
		int noOfDays = now.getActualMaximum(Calendar.DATE);

		return noOfDays;
	}
	
	private final void addToGrid(BGridPaneEx grid, BWidget[] widget)
	{
		// Places the widgets from row 0, column 0, with the widget count passed first.
		BT7350Container.addToGrid(widget.length, 0, grid, widget, 0);
	}
	
	private final void addToGrid(int col, BGridPaneEx grid, BWidget[] widget)
	{
		// Places the widgets in the given column, passing the grid's current row count.
		BT7350Container.addToGrid(grid.getRowCount(), 0, col, grid, widget, 0);
	}
	
	private final void addToGrid(int col, int row, BGridPaneEx grid, BWidget[] widget)
	{
		// Places the widgets from the given row and column; the start pane uses this for the
		// duration pair at row 4.
		BT7350Container.addToGrid(widget.length, row, col, grid, widget, 0);
	}

	private final BLabel setCurrentLabel(String str)
	{
		// Fills the next label slot; label has room for the four calls made in createPanes.
		BLabel lb = label[currentLabel++] = new BLabel(getTextFromLexicon(str));
		lb.setHalign(labelHALIGN);
		return lb;
	}

	private static final String getTextFromLexicon(String key)
	{
		// All lexicon keys of this page share the "T7350Holiday." prefix.
		return BT7350Container.getTextFromLexicon("T7350Holiday.", key);
	}


	///////////////////////////////////////////////////////////////////////////
	// Overriding BPaneBase methods
	///////////////////////////////////////////////////////////////////////////
	public Type getType()
	{
		return TYPE;
	}

	private final void initFields()
	{
		// Sizes match what createPanes fills: five panes, two radio buttons, three drop-downs,
		// four labels and three buttons.
		grids = new BGridPaneEx[noOfPanes];// one for each pane
		borderPane = new BBorderPaneEx[noOfPanes];
		radioButtons = new BRadioButton[2];// weekDay and specific Date
		dropDown = new BListDropDown[3];// month, Day, week Day
		label = new BLabel[4]; // noOfLabels
		button = new BButton[3]; // Add, Remove, LoadUS 

		currentLabel = 0;
		currentRadio = 0;
		currentDropDown = 0;
		currentButton = 0;
	}

	/**
	 * Creates no widgets; they exist only after makeStaticReferences runs.
	 */
	public BT7350HolidayPage()
	{
		initFields();
	}
	

}
