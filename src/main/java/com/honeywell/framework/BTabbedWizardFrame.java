/*
 * Wizard frame that shows one configuration step's widget at a time, with a side pane holding a
 * row per step: a link button, an affected marker and the step name. Next, previous and link
 * clicks all go through setCurrentSelection, which unloads the shown step in the container,
 * updates the widget and buttons, moves the highlight and loads the new step. Steps fire
 * stepModified; StepSubscriber marks the listed ids as affected, and finish warns when any are.
 * Reset and finish call the container's reset and save, and finishFlag masks Finish after a failed
 * reset.
 */
package com.honeywell.framework;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.MouseCursor;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

public class BTabbedWizardFrame extends BWizardFrame {
	
///////////////////////////////////////////////////////////////////////////////////
//Pane Flags
///////////////////////////////////////////////////////////////////////////
	public static int LAST_PANE = FINISH_ENABLE | PREVIOUS_ENABLE;
	/**
	 * Pane flags are bit masks ANDed with finishFlag in setCurrentSelection; the first step lacks
	 * Previous, the last lacks Next, and each includes Finish.
	 */
	public static int MIDDLE_PANE = FINISH_ENABLE | NEXT_ENABLE | PREVIOUS_ENABLE;
	public static int INITIAL_PANE = FINISH_ENABLE | NEXT_ENABLE;
	
///////////////////////////////////////////////////////////////////////////////////
//Fields
///////////////////////////////////////////////////////////////////////////////////
	private int currentSelection;
	private IConfigurationStepContainer container;
	BCanvasPane[] linkPanes;
	BLabel[] stepLabels ;
	BLabel[] stepEffectLabel;
	private BToggleButton[] linkLabel;
	/**
	 * Parallel to steps: true while a step has no pending effect, false when it is marked
	 * affected, which stepEffectLabel shows and isAnyStepModified checks.
	 */
	boolean[] stepsUnaffected;
	private LabelSubscriber[] subscriber;
	StepSubscriber stepEffect;

	private BGridPane leftMiddlePane;
	private BIcon affectedIcon;
	private BIcon unaffectedIcon;
	private BBrush selectColor ;
	private BBrush unselectColor ;
	private BStep[] steps;
	/**
	 * Mask over the pane flags: -1 keeps every bit, while a failed reset clears FINISH_ENABLE
	 * until resetFunction runs again and restores -1.
	 */
	private byte finishFlag;
	

	
////////////////////////////////////////////////////////////////////////////////////
//Button Handlers
////////////////////////////////////////////////////////////////////////////////
	public void reset() {
		// Asks for confirmation first; answering No leaves every step and the selection untouched.
		String msg = getTextFromLexicon("TabbedWizardFrame.MsgConfirmReset");
		if (BDialog.NO == promptForYesNo(msg))
			return;
		resetFunction();
	}

	
	public void resetFunction() {
		MouseCursor oldCursor;
		try {
			// Restores the full mask before trying, so an earlier failed reset no longer blocks
			// Finish.
			finishFlag = -1;
			for (int i = 0; i < stepsUnaffected.length; i++) {
				setStepStatus(i, false);
			}
			oldCursor = setMouseCursor(MouseCursor.wait);
			container.reset();
			setMouseCursor(oldCursor);
		} catch (Exception e) {
			// A failed container reset keeps Finish off on every pane, because ANDing with this
			// mask clears that bit; step statuses were already cleared.
			finishFlag = (byte)(~(FINISH_ENABLE));
			e.printStackTrace();
			showError("Exception occured while resetting. You will not be able to save any changes",e);
		}
		// Clearing the old highlight and setting currentSelection to -1 stops setCurrentSelection
		// from unloading a step, so step 1 is loaded fresh after the reset.
		modifyLinkSelection(currentSelection, -1);
		currentSelection = -1;
		setCurrentSelection(1);
		
	}

	public void finish() {
		MouseCursor oldCursor;
		try {
			// unload the current step before asking for confirmation
			if (false == unload(steps[currentSelection -1].getStepId()))
				return;
			String msg;
			// True when some step is marked affected (stepsUnaffected false).
			if (isAnyStepModified()) {
				msg = getTextFromLexicon("TabbedWizardFrame.MsgStepEffected");
			} else 
				msg = getTextFromLexicon("TabbedWizardFrame.MsgConfirmCommit");
			if  (BDialog.NO ==  promptForYesNo(msg))
				return;
			// Each step is unloaded in order and its affected mark cleared; if any unload fails,
			// the loop stops and save is skipped, leaving the later steps still marked.
			for (int i = 0; i < steps.length; i++) {
				if (false == unload(steps[i].getStepId()))
					return;
				setStepStatus(i, false);
			}
			oldCursor = setMouseCursor(MouseCursor.wait);
			// save runs only after every step has unloaded; a thrown exception skips the success
			// alert and shows the error dialog instead.
			container.save();
			setMouseCursor(oldCursor);
			showAlert(getTextFromLexicon("TabbedWizardFrame.MsgCommitSuccess"));
		} catch (Exception e) {
			e.printStackTrace();
			showError("Exception occurred while saving",e);
		}
	}

	public void next() {
		// unload the current step 
		setCurrentSelection(getCurrentSelection() + 1 );

	}

	public void previous() {
		// unload the current step 
		setCurrentSelection(getCurrentSelection() - 1 );
	}

	/**
	 * Returns true as soon as any step is marked affected; an empty array gives false.
	 */
	public boolean isAnyStepModified() {
		for (int i = 0; i < stepsUnaffected.length; i++)
			if (stepsUnaffected[i] == false)
				return true;
		return false;
	}
	public void linkClicked(int id) {
		setCurrentSelection(id + 1);		
		
		
	}	
	
////////////////////////////////////////////////////////////////////////////////////////////
//Function to show alert or error   
////////////////////////////////////////////////////////////////////////////////////////// 

	protected int promptForYesNo(String message) {
		int ret = BDialog.open(this, getTitleText(), message,
				BDialog.YES | BDialog.NO, BDialog.QUESTION_ICON);
		return ret;
	}

	protected void showAlert(String message) {
		BDialog.open(this, getTitleText(), message, BDialog.OK,
				BDialog.INFO_ICON);
	}	
			
	protected void showError(String message) {
		BDialog.open(this, getTitleText(), message, BDialog.OK,
				BDialog.ERROR_ICON);
	}

	protected void showError(String message, Throwable e) {
		BDialog.error(this, getTitleText(), message, e);
	}
	
/////////////////////////////////////////////////////////////////////////////////////
//Private Function to maintain state of wizard
/////////////////////////////////////////////////////////////////////////////////////
	private final void modifyLinkSelection(int preSelection ,int newSelection){
		System.out.println ( "PreSelection " + preSelection + " new select "+ newSelection);
		// Both arguments are 1-based, and 0 or less is skipped, so -1 sets or clears nothing. The
		// old link gets the unselect brush and a plain font; the new one is selected, loses its
		// affected mark, and gets a bold name that is re-measured and laid out.
		if(preSelection>0){
			linkLabel[preSelection-1].setSelected(false);
			linkLabel[preSelection-1].setBackground(unselectColor);
			stepLabels[preSelection-1].setFont(BFont.NULL);
		}
		if(newSelection>0){
			linkLabel[newSelection-1].setSelected(true);
			linkLabel[newSelection-1].setBackground(selectColor);
			setStepStatus(newSelection-1,false);
			stepLabels[newSelection-1].setFont(BFont.make("bold 12pt sans-serif"));
			stepLabels[newSelection-1].computePreferredSize();
			stepLabels[newSelection-1].relayout();
			stepLabels[newSelection-1].repaint();
		}
		leftMiddlePane.repaint();
	}
	
	public int getCurrentSelection() {
		return currentSelection;
	}

	protected void setCurrentSelection(int selection) {
		try {
			
			// currentSelection is 1-based and steps is 0-based, so selection 3 reads steps[2]; 0
			// or -1 means no step is shown.
			int oldCrntIdx = currentSelection - 1;
			int selectedIdx = selection - 1;			
			
			// Only a positive selection has a loaded step to unload; after a reset it is -1.
			if (currentSelection > 0) // a step is currently selected
			  if (false == unload(steps[oldCrntIdx].getStepId()))
				  return; // catch exception. has already been displayed. dont need todo anything
			
			// With three steps, selection 1 gives INITIAL_PANE, 2 gives MIDDLE_PANE and 3 gives
			// LAST_PANE, while a single step gets only FINISH_ENABLE; with finishFlag -1 the AND
			// leaves the chosen flag unchanged.
			int flag;		
			// if there is only one step then there can only be finish 
			if ( 1 == steps.length)
				flag = FINISH_ENABLE & finishFlag;
			else if(selection == steps.length)
				flag = LAST_PANE & finishFlag;
			else if(selection == 1)
				flag = INITIAL_PANE & finishFlag;
			else
				flag = MIDDLE_PANE & finishFlag;		
			
			// The widget and buttons change before the highlight and currentSelection, and the new
			// step is loaded last, so if that load fails the new tab stays shown.
			update(steps[selectedIdx].getWidget(),flag,steps[selectedIdx].getStepDesc());
			
			modifyLinkSelection(currentSelection, selection);
			
			currentSelection = selection;		
			
			if (false == load(steps[selectedIdx].getStepId()))
				return; // catch exception. has already been displayed. dont need todo anything
		} catch (Exception e) {
			e.printStackTrace();
			showError("Exception occurred while moving to a different tab", e);
		}
	}  
	
	/**
	 * Turns a StepContainerException into an error dialog and a false result; other exceptions
	 * pass on to the caller.
	 */
	private final boolean load( int stepId) {
		try {
			container.load(stepId);
		} catch (StepContainerException e) {
			e.printStackTrace();
			showError(e.getMessage());
			return false;
	     }
		return true;
	}

	private final boolean unload(int stepId) {
		try {
			container.unload(stepId);
		} catch (StepContainerException e) {
			e.printStackTrace();
			showError(e.getMessage());
			return false;
		}
		return true;
	}

	public void  setStepStatus(int stepIdx,boolean flg)
	{
		// flg true means affected, so the stored flag is its inverse; an unaffected step shows
		// unaffectedIcon, or no image while that is null, as initFields sets it.
		stepsUnaffected[stepIdx] = !flg;
		if(stepsUnaffected[stepIdx] )
			stepEffectLabel[stepIdx].setImage(unaffectedIcon == null ? BImage.NULL : BImage.make(unaffectedIcon));
		else
			stepEffectLabel[stepIdx].setImage(BImage.make(affectedIcon));			 
		
	}

	/**
	 * stepId is a step's own id, not its row; findStepIndex maps it to a row and throws when no
	 * step has that id.
	 */
	public  void setStepEffected(int stepId) throws Exception{ 
		setStepStatus(findStepIndex(stepId), true);
	}

	private final int findStepIndex(int stepId) throws Exception{
		// Linear search returning the first row whose step id matches, so with duplicate ids only
		// the first row is marked.
		for(int i = 0; i< steps.length; i++) {
			if(steps[i].getStepId() == stepId)
				return i;
		}		
		throw new Exception("step id not found");
	}
	
	//Accessor
	public void setSelectColor (BBrush selectColor) {
		this.selectColor = selectColor;
		for(int i = 0;i < linkLabel.length; i++) {
			if (linkLabel[i].isSelected())
				linkLabel[i].setBackground(this.selectColor);
		}
		
	}

	public void setUnselectColor (BBrush unselectColor) {
		this.unselectColor = unselectColor;
		for(int i = 0;i < linkLabel.length; i++){
			if (!linkLabel[i].isSelected())
				linkLabel[i].setBackground(this.unselectColor);
		}		
	}


	private final void setAffectedStepIcon(BIcon affectedIcon) {
		this.affectedIcon = affectedIcon;
	}

	private final void setUnaffectedStepIcon(BIcon unaffectedIcon) {
		this.unaffectedIcon = unaffectedIcon;
	}	
	
	private final BWidget createSidePane(){
		BGridPane grid =new BGridPane(1);
		// With no steps, an empty one-column grid is returned and none of the per-step arrays are
		// created.
		if(steps.length <= 0)
			return grid;
		
		linkLabel = new BToggleButton[steps.length];
		linkPanes =   new BCanvasPane[linkLabel.length];
		subscriber = new LabelSubscriber[linkLabel.length];
		stepLabels = new BLabel[linkLabel.length];
		stepsUnaffected = new boolean[linkLabel.length];
		stepEffectLabel = new BLabel[linkLabel.length];
		
		// Three columns per row: the link button in a 25x25 canvas, the affected marker in a 16x16
		// canvas, then the step name; children are named with the row number so each name is
		// unique.
		leftMiddlePane= new BGridPane(3);
		leftMiddlePane.setRowGap(12);
		leftMiddlePane.setColumnGap(5);
		for(int i=0; i<linkLabel.length; i++){
			stepsUnaffected[i] = true;
			linkLabel[i] = new BToggleButton("");
			System.out.println(i+"stepid :"+steps[i].getStepId());
			linkLabel[i].setImage(BImage.make(steps[i].getStepIcon()));
			
			linkPanes[i] = new BCanvasPane();
			linkPanes[i].setViewSize(BSize.make(25, 25));
			linkPanes[i].add("labelButton", linkLabel[i]);
			
			stepEffectLabel[i] = new BLabel();
			
			BCanvasPane temp = new BCanvasPane();
			temp.setViewSize(BSize.make(16, 16));
			temp.add("effectLabel", stepEffectLabel[i]);
			
			stepLabels[i] = new BLabel(steps[i].getStepName());
			subscriber[i] = new LabelSubscriber(i); 
			subscriber[i].subscribe(linkLabel[i]);
			
			leftMiddlePane.add("link"+i ,linkPanes[i]);
			leftMiddlePane.add("effect"+i, temp);
			leftMiddlePane.add("Label"+i ,stepLabels[i]);
		}
		// Default brushes are applied only after all buttons exist, since both setters loop over
		// linkLabel.
		setSelectColor( BBrush.makeSolid(BColor.make("#fffffaf0")));
		setUnselectColor( BBrush.makeSolid(BColor.make(145,156,180)));

		leftMiddlePane.setValign(BValign.top);
		leftMiddlePane.setHalign(BHalign.left);
		setAffectedStepIcon(BIcon.make(BOrd.make("local:|module://lonhoneywellAXWizards/icons/edit.png")));
		
		
		return leftMiddlePane;
	}
	
	class LabelSubscriber  extends WidgetSubscriber  {
	   int index;	
	   LabelSubscriber(int i)   { index = i; }
	   /**
	    * Runs when a row button is pressed; the stored row index goes to linkClicked, which shifts
	    * it to a 1-based selection, and modifyLinkSelection then selects the chosen button again.
	    */
	   public void actionPerformed(BWidgetEvent event) {
		   BToggleButton button = (BToggleButton) event.getWidget();
		   // clear the toggle; the selection is set again by the frame
		    button.setSelected(false);
		    linkClicked(index);
	   }
	  }
	
	class StepSubscriber extends Subscriber {
		public void event(BComponentEvent event){
			if(event.getId()== 5){ // topic fired
				BValue data = event.getValue();
				if( data instanceof BStepModifiedEvent)
					stepModifiedEvent((BStepModifiedEvent)data);
			}
		}


		/**
		 * Marks each listed step id as affected; an id with no matching step has its exception
		 * printed and is skipped, so the rest of the list is still applied.
		 */
		public void stepModifiedEvent(BStepModifiedEvent event) {
			int[] data = event.getStepsEffected();
			if (data == null)
				return;
			
			for (int i = 0 ; i < data.length ; i++){
				try{
					setStepEffected(data[i]);
				}catch(Exception e){
					e.printStackTrace();
				}
			    System.out.print("  "+data[i]);
			}				
		}	  
		
	}


	protected void subscribeStepEvents() {
		for (int i =0; i < steps.length; i ++)
			stepEffect.subscribe(steps[i]);
	}
////////////////////////////////////////////////////////////////////////////////////
//constructor
///////////////////////////////////////////////////////////////////////////	
	public BTabbedWizardFrame( String title,IConfigurationStepContainer container) {
		super(title);
		initFields();
		
        // The steps array is copied, so reordering the container's array afterwards does not
        // change this frame's order.
        if ( container.getSteps() == null) 
        {
        	throw new NullPointerException("Steps cannot be null");
        }

        
        this.container = container;
        BStep[] steps = container.getSteps();
        
        this.steps = new BStep[steps.length];
        System.arraycopy(steps, 0, this.steps, 0, steps.length);
		
        setLogo(BImage.make(BOrd.make("local:|module://lonhoneywellAXWizards/Honeywell_logo.png")));
        
        // The side pane must exist before resetFunction, which updates stepsUnaffected and the
        // labels.
        setLeftMiddleWidget(createSidePane());		
        
		// The subscriber is created after the side pane exists, because handling an event updates
		// stepEffectLabel entries.
		stepEffect = new StepSubscriber();
		subscribeStepEvents();
		
        // reset the frame
		resetFunction();
		
	}
	
		

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  static Class loadClass(String className, boolean arrayType)	{
    try { Class c = Class.forName(className); return arrayType ? c : c.getComponentType(); }
    catch(ClassNotFoundException ce) { throw new NoClassDefFoundError(ce.getMessage()); }
  }
  static Class typeClass$com$honeywell$framework$BTabbedWizardFrame;
  public static final Type TYPE = Sys.loadType(typeClass$com$honeywell$framework$BTabbedWizardFrame == null ? (typeClass$com$honeywell$framework$BTabbedWizardFrame = loadClass("[Lcom.honeywell.framework.BTabbedWizardFrame;", false)) : typeClass$com$honeywell$framework$BTabbedWizardFrame);

    /**
     * Runs before the side pane is built: the brushes stay null until createSidePane sets
     * defaults, and finishFlag -1 lets every pane flag through.
     */
    private final void initFields() {
    	unaffectedIcon = null;
    	selectColor = BBrush.NULL;
    	unselectColor = BBrush.NULL;
    	finishFlag = -1;

    }
}
