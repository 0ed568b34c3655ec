package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.xl10controller.t7350.BT7350;
import com.tridium.workbench.fieldeditors.BTimeFE;

import javax.baja.gx.BBrush;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BPane;
import javax.baja.workbench.CannotSaveException;

/**
 * 
 * Schedule panel for T7350 Schedule wizard. It contains all schedule events which needs to be setup for occupancy levels.
 */
public class BT7350SchedulePage extends BPaneBase
{
	private final void initFields()
	{
		scheduleCopyMenu = new BMenu();
		borderPane = new BBorderPaneEx[noOfPanes];
		panes = new BPane[noOfPanes];
		label = new BLabel[10];
		dropDown = new BEnumDropDown[4];
		fieldEditors = new BTimeFE[4];
		states = new int[4];
		currentLabel = 0;
		currentDropDown = 0;
		currentFieldEditors = 0;
		schedule = new T7350Schedule[8];
		copiedSchedule = -1;
	}
	/**
	 * No. of panes(Inner panels needs to be accomodated)
	 */
	private static int noOfPanes = 3;
	/**
	 * Left panel schedule summary index
	 */
	private static int summaryPaneIndex = 0;
	/**
	 * Middle panel event index
	 */
	private static int eventPaneIndex = 1;
	/**
	 * Right panel index for states(Occ levels e.g occ, unocc,standby,none etc.)
	 */
	private static int statePaneIndex = 2;
	/**
	 *   Left panel
	 */
	private BT7350ScheduleSummary summary;
	/**
	 * Popup menu for copy ,delete and paste
	 */
	private BMenu scheduleCopyMenu;
	/**
	 * First Enum drop down for Occupancy 1
	 */
	private BEnumDropDown ddOcc1;
	/**
	 * Second Enum drop down for Occupancy 2
	 */
	private BEnumDropDown ddOcc2;
	/**
	 * First Enum drop down for unoccupancy 1
	 */
	private BEnumDropDown ddUnocc1;
	/**
	 * Second Enum drop down for unoccupancy 2
	 */
	private BEnumDropDown ddUnocc2;
	/**
	 * Time field editor for Occ 1
	 */
	private BTimeFE tfeOcc1;
	/**
	 * Time field editor for Occ 2
	 */
	private BTimeFE tfeOcc2;
	/**
	 * Time field editor for Unocc 1
	 */
	private BTimeFE tfeUnocc1;
	/**
	 * Time field editor for Unocc 2
	 */
	private BTimeFE tfeUnocc2;
	/**
	 * Border panes
	 */
	private BBorderPaneEx[] borderPane;
	/**
	 * Inner panes
	 */
	private BPane[] panes;
	/**
	 *  labels for the events ("Occ 1" "Occ 2" "UnOcc 1" "UnOcc 2") followed by the labels for the states
	 */
	private BLabel[] label;
	/**
	 * Context for time field editors
	 */
	private BasicContext context;
	/**
	 * Array of Enum drop downs
	 */
	private BEnumDropDown[] dropDown;
	/**
	 * Array of BTimeFE
	 */
	private BTimeFE[] fieldEditors;
	/**
	 * Array which holds the previous selected states for each dropdown list
	 */
	private int[] states;
	/**
	 * Button to apply the current event.
	 */
	private BButton butApplyEvent;
	/**
	 * Current index that holds no. of labels on panel.
	 */
	private int currentLabel;
	/**
	 * Current index that holds no. of dropdown lists on panel.
	 */
	private int currentDropDown;
	/**
	 * Current index that holds no. of TimeFieldEditor on panel.
	 */
	private int currentFieldEditors;
	/**
	 * Array holding the schedules
	 */
	private T7350Schedule[] schedule;
	/**
	 * Index of the copied schedule, -1 if nothing has been copied.
	 */
	private int copiedSchedule;
	/**
	 * ctor
	 */
	public BT7350SchedulePage()
	{
		initFields();
		for(int i=0; i < schedule.length;i++)
		{
			// All eight slots are filled up front so lookups by index never meet null.
			schedule[i] = new T7350Schedule();
		}
	}
	
    /**
     * This method is called whenever The schedule on Summary page of this wizard change
     *
     * @param index
     */
    public void changeScheduleIndex(int index)
    {
    	// The summary selection is set first so applyEvent and paste act on the same index the
    	// fields now show.
    	summary.setSelectedIndex(index);//set the selected schedule index of Summary page as current.
    	updateScheduleFieldWith(index);// update
    }
    /**
     * Method: validateDropDown
     * Purpose:is called whenever new value is selected and it validates the event
     * @param issuer index of firing dropdownlist
     */
    private final void validateDropDown(int issuer)
    {
    	int counter=0;
    	for (int i =0; i < dropDown.length; i++)
		{
    		// Ordinal 3 is counted as a standby selection; at most two of the four events may hold
    		// it, so a third one is rolled back.
    		if(dropDown[i].getSelectedOrdinal() == 3)
    		{
    			counter++;
    		}
		}
    	if(counter > 2)
    	{
    		BDialog.error(null, getTextFromLexicon("MoreThanTwoStandByEvent"));
    		// The rejected choice is reverted to the ordinal remembered for this dropdown, so the
    		// event keeps its last accepted state instead of going blank.
    		dropDown[issuer].setSelectedOrdinal(states[issuer]);
    	}
    	// Recorded after any revert, so states[] always holds the last accepted ordinal and the
    	// next rejection has something valid to fall back to.
    	states[issuer] = dropDown[issuer].getSelectedOrdinal();
    	
    }
	/**
	 * Method: applyEvent
	 * Purpose : This method apply the current event to related Schedule 
	 */
	public void applyEvent()
	{
		if(!isDuplicateTimeConfigured())
		{
			for (int i=0; i < fieldEditors.length; i++)
			{
				try
				{
					// Event i takes its time from fieldEditors[i] and its state from dropDown[i];
					// both arrays must keep the same event order for this pairing to hold.
					schedule[summary.getSelectedIndex()].setEvent(i, (BTime)fieldEditors[i].saveValue(), dropDown[i].getSelectedOrdinal());
				}
				catch(CannotSaveException ex)
				{
					ex.printStackTrace();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			//update summary
			summary.setSelectedSchedule(schedule[summary.getSelectedIndex()]);
		}
		else
		{
			BDialog.message(this,BT7350Container.getTextFromLexicon("T7350WizardTitle", ""),getTextFromLexicon("DuplicateTimeConfig"));
		}
	}
	/**
	 * 
	 * @return boolean value because the user not alllowed to configured the schedule where the same time is configured<br>
	 * both will be considered as duplicate.
	 */
	private final boolean isDuplicateTimeConfigured()
	{
		boolean duplicateTimeConfigured = false;
		BTime[] time = new BTime[4];
		for(int j=0; j < fieldEditors.length; j++)
		{
			try
			{
				// If an editor fails to save, its slot stays null and the comparison below skips it.
				time[j] = (BTime)fieldEditors[j].saveValue();
			}
			catch(CannotSaveException e)
			{
				e.printStackTrace();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}	
		}
		// Only enabled editors take part, so events set to "no event" (all at midnight) never
		// count as duplicates of each other.
		for(int index =0; index < time.length; index++)
		{
			if(fieldEditors[index].isEnabled() && time[index] != null)
			{
				for(int otherIndex =0; otherIndex < time.length; otherIndex++)
				{
					if(index == otherIndex)
					{
						continue;
					}
					// Times are compared by milliseconds of the day, so two events at 08:00 clash
					// whatever their states; one match is enough to refuse the apply.
					if(fieldEditors[otherIndex].isEnabled() && time[otherIndex] != null && time[index].getTimeOfDayMillis() == time[otherIndex].getTimeOfDayMillis())
					{
						duplicateTimeConfigured = true;
						return duplicateTimeConfigured;
					}
				}
			}
		}
		return duplicateTimeConfigured;
	}
	/**
	 * call the method whenever new schdule is selected to update the event.
	 * @param index index of selected schedule
	 */
	private final void updateScheduleFieldWith(int index)
	{
		populateScheduleFields(index);
		// set border label as "Events for week day " e.g. Events for Sunday
		borderPane[eventPaneIndex].setLabel(new BLabel(getTextFromLexicon("eventsforday" + index)));
	}
	/**
	 * This method read the schedule from the device. 
	 * @param day of the week
	 * @param device Java object of which contains the schedule
	 * @return BLonByteArray object
	 */
	public static BLonByteArray readSchedule(int day, BT7350 device)
	{
		// Each day has its own config parameter, numbered from 3: day 0 maps to "config3" and day
		// 7 to "config10".
		return BT7350Container.readConfigParameter(device, ("config" + (3+day)));
	}
	/**
	 * This method set the schedule returned from the this(Schedule Page) object.
	 * 
	 * @param day
	 * @param device
	 */
	public static void setSchedule(int day, BT7350 device,BLonByteArray data) 
	{
		// Same day-to-parameter mapping as readSchedule: day d is written to "config" + (3 + d).
		BT7350Container.writeConfigParameter(device, ("config" + (3+day)), data);
	}
	
	/**
	 * 
	 * @param index
	 *            of the schedule.
	 */
	private final void populateScheduleFields(int index)
	{
		for(int i =0; i < fieldEditors.length; i++)
		{
		   setFieldEditorValue(i, schedule[index].getEvent(i).getStartTime());
		   fieldEditors[i].repaint();
		}
		for(int i = 0; i < dropDown.length; i++)
		{
			// states[] is reloaded with the dropdowns so later standby rollbacks return to the
			// schedule's stored state.
			states[i] = schedule[index].getEvent(i).getState().getOrdinal();
			dropDown[i].setSelectedOrdinal(states[i]);
		    dropDown[i].repaint();
		}
	}
	/**
	 * Method: setFieldEditorValue
	 * Purpose: Set FieldEditor value to desired one, because some time it happened that we try to put 
	 * NULL value in to it.
	 * @param index index
	 * @param value Value which we want to set
	 */
	private final void setFieldEditorValue(int index, BTime value)
	{
		if(value == null)
		{
			// A null start time is shown as midnight so the editor always holds a value.
			fieldEditors[index].loadValue(BTime.MIDNIGHT, context);
		}
		else
		{
			fieldEditors[index].loadValue(value, context);
		}
	}
	/**
	 * This method will be called by TWizard. If the user succeed to finish the wizard. <BR>
	 * Set the schedules to the device.
	 * @param bt  Java object of which contains the schedule
	 */
	public void save(BT7350 bt)
	{
		// All eight schedules are written, including unchanged ones.
		for(int i=0; i < schedule.length ; i++)
		{
			setSchedule(i,bt,schedule[i].getSchedule());
		}
	}
	
	/**
	 * This method will be called by TWizard. If the user cancel the wizard . <BR>
	 * Set the schedules to its original values.
	 * @param bt  Java object of which contains the schedule
	 */
	public void reset(BT7350 bt)
	{
		for(int i=0; i < schedule.length ; i++)
		{
			// Each schedule is reloaded from the device and pushed into the summary before index 0
			// is selected, so the fields show device values.
			schedule[i].setSchedule(readSchedule(i, bt));//reset the schedule.
			summary.setSchedule(i, schedule[i]);
		}
		changeScheduleIndex(0);//select the first schedule.
		// A copy taken before the cancel cannot be pasted afterwards.
		copiedSchedule = -1;//reset the paste command
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.honeywell.framework.dragdrop.BPaneBase#load()
	 */
	public void load() throws StepContainerException
	{
		changeScheduleIndex(summary.getSelectedIndex());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.honeywell.framework.dragdrop.BPaneBase#makeStaticReferences(javax.baja.ui.BWidget)
	 */
	public void makeStaticReferences(BWidget parent)
	{
		super.makeStaticReferences(parent);

		// The three border panes are looked up by name in the parent, so these child names must
		// exist or the casts and setContent calls fail.
		borderPane[summaryPaneIndex] = (BBorderPaneEx) parent.get("ScheduleSummary");
		borderPane[eventPaneIndex] = (BBorderPaneEx) parent.get("Events");
		borderPane[statePaneIndex] = (BBorderPaneEx) parent.get("States");

		//create and set the contxt for time field editor.
		BFacets sf = BFacets.make(BFacets.make("showTimeZone", false), BFacets.make("showSeconds", false));
		// The time editors hide time zone and seconds; this context must exist before createPanes,
		// since createTimeFE loads values with it.
		context = new BasicContext(new BasicContext(), sf);

		// createPanes builds summary, dropdowns and the apply button, so it must run before the
		// subscriptions below.
		createPanes();

		// Loops over the three panes; it relies on noOfPanes being 3.
		for(int i=0; i < 3; i++)
		{
			borderPane[i].setContent(panes[i]);
			panes[i].setBounds(0, 5, borderPane[i].getWidth(), borderPane[i].getHeight());
		}

		//subscribe listener on summary see SummarySubscriber.
		new SummarySubscriber().subscribe(summary);

		//subscribe drop down list for the item state
		//Issue: An attempt to select more than two "StandBy" event will be denied.
		EventStateSubscriber[] subscriber = new EventStateSubscriber[dropDown.length];
		
		for(int i=0; i < dropDown.length; i++)
		{
			subscriber[i] = new EventStateSubscriber(i);
			// Subscribed to both the list and the dropdown: actions on either run the standby
			// check, while modified events are acted on only for the dropdown.
			subscriber[i].subscribe(dropDown[i].getList());
			subscriber[i].subscribe(dropDown[i]);
		}

		new WidgetSubscriber()
		{
			public void actionPerformed(BWidgetEvent event)
			{
				applyEvent();
			}
		}.subscribe(butApplyEvent);
	}
	/**
	 * This method adds the drop down list to the Page <BR>
	 * e.g. range can be "OccupancyStates" which contains all occupancy states.
	 * @param range enum range
	 * @return BEnumDropDown object
	 */
	private final BEnumDropDown setCurrentDropDown(BEnumRange range)
	{
		// Dropdowns are stored in creation order, which fixes their event index; four calls fill
		// the array and a fifth would overflow it.
		return dropDown[currentDropDown++] = new BEnumDropDown(range,BT7350Container.LEXICON);
	}
	/**
	 * Description:<br>
	 * Fill out summary pane and events pane
	 */
	private final void createPanes()
	{
		//create the summary pane
		panes[summaryPaneIndex] = summary = new BT7350ScheduleSummary();
		
		//Add commands to schedule Copy Popup
		scheduleCopyMenu.add(getTextFromLexicon("Copy"), new CopyCommand());//Copy
		scheduleCopyMenu.add(getTextFromLexicon("Paste"), new PasteCommand());//Paste
		 
		scheduleCopyMenu.add("Seperator" , new BSeparator(BOrientation.horizontal));
		
		scheduleCopyMenu.add(getTextFromLexicon("Delete"), new DeleteCommand());//Delete
		
		//add popup menu to summary schedule (on left panel of schedule page)
		summary.setScheduleBarPopupMenu(scheduleCopyMenu);
	
		/**
		 * Create the Occ1  UnOcc 1 Occ 2  UnOcc 2 for Event Pane
		 */
		currentLabel = 0;// reset the current label index
		setCurrentLabel("Occ1");
		setCurrentLabel("Unocc1");
		setCurrentLabel("Occ2");
		setCurrentLabel("Unocc2");

		BEnumRange occStates = BT7350OccEventStates.T7350Occupied.getRange();
		BEnumRange unOccStates = BT7350UnoccEventStates.T7350Unoccupied.getRange();

		ddOcc1 = setCurrentDropDown(occStates);
		ddUnocc1 = setCurrentDropDown(unOccStates);
		
		ddOcc2 = setCurrentDropDown(occStates);
		ddUnocc2 = setCurrentDropDown(unOccStates);
		
		// Editors are filled Occ1, Occ2, Unocc1, Unocc2, while labels and dropdowns run Occ1,
		// Unocc1, Occ2, Unocc2; index i therefore pairs a dropdown and an editor from different
		// rows for indices 1 and 2.
		tfeOcc1 = fieldEditors[currentFieldEditors++] = createTimeFE();
		tfeOcc2 = fieldEditors[currentFieldEditors++] = createTimeFE();
		tfeUnocc1 = fieldEditors[currentFieldEditors++] = createTimeFE();
		tfeUnocc2 = fieldEditors[currentFieldEditors++] = createTimeFE();

		//Apply scheduled event
		butApplyEvent = new BButton(getTextFromLexicon("ApplyEvent"));

		/**
		 * Creates the Grid
		 */
		//create grid for Events: labels, dropdown lists and time field editors, plus the apply button
		BGridPaneEx currentPane = new BGridPaneEx(5, 3, 100, 20);
		panes[eventPaneIndex] = currentPane;
		currentPane.setColumnAlign(BHalign.right);
		currentPane.setHalign(BT7350Container.HALIGN);
		currentPane.setValign(BT7350Container.VALIGN);
		currentPane.setColumnWidth(0, 40);
		currentPane.setColumnWidth(2, 80);
		currentPane.setRowGap(5);//Gap between two raws
		currentPane.setColumnGap(10);//Gap between two columns.
		int startRow = 4;
		
		addToGrid(startRow, 0, (BGridPaneEx)panes[eventPaneIndex], label, 0);
		addToGrid(startRow, 1, (BGridPaneEx)panes[eventPaneIndex], dropDown, 0);
		addToGrid(startRow, 2, (BGridPaneEx)panes[eventPaneIndex], fieldEditors, 0);
		// add apply button "apply"
		addToGrid(1, 4, 2, (BGridPaneEx)panes[eventPaneIndex], new BWidget[]{butApplyEvent},0);
		/**
		 * End Events Pane
		 */
		/**
		 * Create the colored label in index panes(StatePane)
		 */
		BCanvasPane[] colorPane = new BCanvasPane[4];

		for(int i = 0; i < colorPane.length; i++) {
			colorPane[i] = new BCanvasPane();
		}
		
		colorPane[0].setBackground(BBrush.makeSolid(T7350Schedule.UNCONFIGUREDCOLOR));
		colorPane[1].setBackground(BBrush.makeSolid(T7350Schedule.OCCUPIEDCOLOR));
		colorPane[2].setBackground(BBrush.makeSolid(T7350Schedule.UNOCCUPIEDCOLOR));
		colorPane[3].setBackground(BBrush.makeSolid(T7350Schedule.STANDBYCOLOR));
		
		// The state labels start right after the four event labels, so startRow is 4 here and the
		// label array needs room for 8 entries.
		startRow = currentLabel;

		setCurrentLabel("NoEvent");
		setCurrentLabel("Occupied");
		setCurrentLabel("Unoccupied");
		setCurrentLabel("Standby");
	
		// Only the state labels are left-aligned; the event labels keep the container alignment.
		for(int i =startRow ; i < currentLabel; i++)
		{
			label[i].setHalign(BHalign.left);
		}
		
		//create the state Pane
		currentPane = new BGridPaneEx(4, 2, 30, 25);
		panes[statePaneIndex] = currentPane;
		currentPane.setRowGap(5);
		currentPane.setColumnWidth(1,240);
		currentPane.setColumnWidth(0, 30);
		addToGrid(4,1,currentPane, label, startRow);
		addToGrid(4,0,currentPane, colorPane, 0);
	}
	private final void setUpGrid(BGridPaneEx pane)
	{
		
	}
	/**
	 * This method adds widgets to the Grid Pane.
	 * e.g. time field Editor and DropDown list has to be came from enum drop down and time field editor
	 * like occ1 etc.
	 * @param row no. of row into which this widget needs to be added
	 * @param grid the current active grid pane.
	 * @param list a list of widget user wants to add into this grid e.g. enum drop down and time field editor
	 * @param startFrom index from which entry needs to be processed from widget array
	 */
	private final void addToGrid(int row, int columnStart, BGridPaneEx grid,BWidget[] list, int startFrom)
	{
		addToGrid(row,0,columnStart,grid,list,startFrom);
	}
	/**
	 * This method adds widgets to the Grid Pane.<br>
	 * e.g. time field Editor and DropDown list has to be came from enum drop down and time field editor<br>
	 * like occ1 etc.
	 * @param row no. of row into which this widget needs to be added
	 * @param grid the current active grid pane.
	 * @param list a list of widget user wants to add into this grid e.g. enum drop down and time field editor
	 * @param startFrom index from which entry needs to be processed from widget array
	 */
	private final void addToGrid(int row,int rowStart, int columnStart, BGridPaneEx grid,BWidget[] list, int startFrom)
	{
		BT7350Container.addToGrid(row,rowStart, columnStart,grid,list,startFrom);
	}
	
	/**
	 * @return BTimeFE time field editor with the MIDNIGHT as start time
	 */
	private final BTimeFE createTimeFE()
	{
		BTimeFE fe = new BTimeFE();
		fe.loadValue(BTime.MIDNIGHT, context);
		return fe;
	}
	/**
	 * This method creates and set label on panel e.g. label like Occ 1, unOcc 1 etc.
	 * @param text which will be displayed on label, this text will be displayed from Lexicon (T7350LexiconModule.lexicon)
	 * @return BLabel
	 */
	private final BLabel setCurrentLabel(String text)
	{
		// Each call takes the next label slot; the array holds 10, and createPanes uses 8.
		label[currentLabel++] = new BLabel(getTextFromLexicon(text));
		label[currentLabel-1].setHalign(BT7350Container.labelHALIGN);
		return label[currentLabel-1];
	}
	/**
	 * Get the text from lexicon(T7350LexiconModule.lexicon).
	 * The prefix "T7350SchedulePage." is prepended to the key, e.g. "Occ1" is looked up
	 * as T7350SchedulePage.Occ1.
	 * @param strKey
	 * @return String
	 */

	private final String getTextFromLexicon(String strKey) {
		// Keys are looked up under the "T7350SchedulePage." prefix.
		return BT7350Container.getTextFromLexicon("T7350SchedulePage.", strKey);
	}
	/**
	 * This method Paste the passed schedule into current(selected on summary panel) schedule.
	 * This method will be called after doInvoke from PasteCommand.
	 * @param newSchedule new schedule instance which we want to paste into current.
	 */
	private final void updateCurrentSchedule(T7350Schedule newSchedule)
	{
		int index = summary.getSelectedIndex();
		// The content is set into the existing schedule object rather than replacing the array
		// entry, so the summary and later pastes keep using the same instance.
		this.schedule[index].setSchedule(newSchedule);
		summary.setSelectedSchedule(this.schedule[index]);
		populateScheduleFields(index);//repopulate the fields
	}
	/**
	 * This class subscribe for changes to summary bar and change schedule according to changed value.<br>
	 */
	class SummarySubscriber extends Subscriber
	{
		public void event(BComponentEvent event)
		{
			// Event id 5 is treated as the summary's selection change; only an integer value is
			// taken as a schedule index.
			if(event.getId() == 5)
			{
				BValue value = event.getValue();
				if(value instanceof BInteger)
				{
					int index = ((BInteger)value).getInt();
					updateScheduleFieldWith(index);
				}
			}
		}
	}
	/**
	 * When user open the Combo box and select the state of current occ pass, this class validate the selection,<br>
	 *  it shows error dialog whenever more than two StandBy selection is found.
	 *
	 */
	class EventStateSubscriber extends WidgetSubscriber
	{
		/**
		 * index of firing dropdown
		 */
		int index;
		/**
		 * Show error and reset selection of list
		 */
		public void actionPerformed(BWidgetEvent event)
		{
			validateDropDown(index);
		}
		/**
		 * This method handle all modification on the dropdown.
		 * also when user select the none event its field editor needs to be disabled.
		 */
		public void modified(BWidgetEvent event) {
			if(!(event.getWidget() instanceof BEnumDropDown) )
			{
				// The subscriber listens to both the dropdown and its inner list; only changes
				// reported by the dropdown itself are handled here.
				return; //do nothing if does not belong to
			}
			int state = dropDown[index].getSelectedOrdinal();
			// Ordinal 7 is the "no event" state: its start time is forced to midnight and the
			// editor is disabled, which also takes it out of the duplicate-time check.
			if (state == 7)
			{
				//reset the time to midnight and disable the time field editor
				setFieldEditorValue(index,BTime.MIDNIGHT);
				dropDown[index].requestFocus();
				fieldEditors[index].setReadonly(true);
				fieldEditors[index].setEnabled(false);
			}
			else {
				fieldEditors[index].setReadonly(false);
				fieldEditors[index].setEnabled(true);
			}
		}

		private final void initFields()
		{
			index = 0;
		}

		EventStateSubscriber(int control)
		{
			initFields();
			index = control;
		}
	}

    /**
     * An overriden command for the copying the schedule.
     *
     */
    class CopyCommand extends Command
    {
        CopyCommand()
        {
            super(summary, "Copy");
        }

        public CommandArtifact doInvoke() throws Exception
        {
        	copiedSchedule = summary.getSelectedIndex();
            return null; // nothing to undo.
        }
    }
    
    /**
     * An overriden command for the pasting the schedule
     * This class checks no other comman has copied the schedule(if not copy nothing) and<br>
     * paste the clipboard schedule to current schedule
     */
    class PasteCommand extends Command
    {
        PasteCommand()
        {
            super(summary, "Paste");
        }

        public CommandArtifact doInvoke() 
                   throws Exception
        {
        	// -1 means nothing has been copied yet, so paste does nothing.
        	if(copiedSchedule == -1 ) return null;
        	// The copied index is read at paste time, so edits applied to the source after Copy
        	// are carried over too.
        	updateCurrentSchedule(schedule[copiedSchedule]);
            return null; // nothing to undo.
        }
    } 
    
    /**
     * Delete the current Schedule, schedule will be configured as Unconfituated. 
     *
     */
    class DeleteCommand extends Command
    {
        DeleteCommand()
        {
            super(summary, "Delete");
        }

        public CommandArtifact doInvoke()throws Exception
        {
        	// Delete is a paste of the shared unconfigured schedule into the current slot.
        	updateCurrentSchedule(T7350Schedule.UNCONFIGUREDSCHEDULE);
            return null; // nothing to undo
        }
    } 

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.baja.sys.BObject#getType()
	 */
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BT7350SchedulePage.class);
	/**
	 * Loads the java type.
	 */
   static Class loadClass(String s,boolean flag)
   {
       try
       {
           Class c = Class.forName(s);
           // When flag is false the component type of an array class is returned.
           return flag ? c : c.getComponentType();
       }
       catch(ClassNotFoundException e)
       {
           //wrap the exception into a NoClassDefFoundError before throwing it.
           throw new NoClassDefFoundError(e.getMessage());
       } 
   }
	

}
