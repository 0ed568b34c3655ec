/*
 * Builds an abstract wizard window with a title band on top, a button row at the bottom, and a
 * split middle area: the left side lists the steps and the right side shows the current step's
 * panel. The constructor assembles these through createTitlePane, createButtonPane and
 * createMiddlePane. It then wires the Reset, Next, Previous and Finish buttons to the abstract
 * reset, next, previous and finish methods that a subclass supplies. A subclass moves through
 * steps by calling update with a step widget, a button mask and optionally a description. The
 * colour, title, logo and scroll setters write into panes that the builders store in fields.
 */
package com.honeywell.framework;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BFrame;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BSplitPane;

/**
 * BWizardFrame ...
 */
public abstract class BWizardFrame
    extends BFrame
{

    ///////////////////////////////////////////////////////////////
    // Attributes
    ///////////////////////////////////////////////////////////////
    	
	public static int NEXT_ENABLE = 1;
	/**
	 * Each constant is a separate bit, so masks combine with |; for example NEXT_ENABLE |
	 * PREVIOUS_ENABLE gives 3, which setButtonMask turns into Next and Previous enabled and Finish
	 * disabled.
	 */
	public static int PREVIOUS_ENABLE = 2;
	public static int FINISH_ENABLE = 4;

	
	/**
	 * Root pane passed to setContent, holding the title, button and middle panes.
	 */
	private BEdgePane wizardPane;

	/**
	 * Zero padding around the middle split pane; the 10-pixel middleChildInsets pad both the left
	 * and right bordered panes alike.
	 */
	private BInsets middlePaneInsets;
	private BInsets middleChildInsets;
	private BGridPane titlePane;
	private BGridPane logoPane;
	private BBorderPane middlePane;
	private BBorderPane middleLeftBorder;
	private BBorderPane middleRightBorder;
	private BBorderPane buttonPane;
	private BBorderPane titleBorderPane;
	private BSplitPane middleSplitPane;
	private BSplitPane titleSplitPane;
	private BButton butNext;
	private BButton butPrevious;
	private BButton butFinish;
	private BButton butCancel;

	private BLabel lbTitle;
	private BLabel lbLogo;
	private BLabel lbDescription;
	private BEdgePane scrollButtonPane;
	
	private BScrollPane middleLeftScroll;
	private BScrollPane middleRightScroll;
	
	/**
	 * The brushes are kept so the background getters can return whatever was last set.
	 */
	private BBrush titleBkBrush;
	private BBrush titleFrBrush;
	private BBrush rightPaneBrush;
	private BBrush leftPaneBrush;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(com.honeywell.framework.BWizardFrame.class);

	/**
	 * Reset the wizard fram 
	 * used when the cancel button is pressed.
	 */
     public abstract void reset();
     
     /**
      * subclasses of wizard must implement this.
      */
     public abstract void next();
     
     /**
      * subclasses of wizard must implement this.
      */
     public abstract void previous();
     
     /**
      * subclasses of wizard must implement this.
      */
     public abstract void finish();

		/**
		 * Looks up a key in the lexicon returned by getLexicon; createButtonPane uses it for all
		 * four button captions while the constructor is still running.
		 */
		protected final String getTextFromLexicon(String key) {
			return getLexicon().getText(key);
			
		}     
     
     
     /**
      * This is used to populate the left side pane which typically contains a view of all
      * the steps in the wizard and helps the user keep track of which step he is withing the wizard.
      * @param widget Typically a Grid Pane with widgets underneath which can be a painted Label.
      */
     public void setLeftMiddleWidget(BWidget widget)
     {
     	// Replaces whatever the left pane held; createMiddlePane starts it with an empty
     	// one-column grid pane.
     	middleLeftBorder.setContent(widget);
     }	
     
     public final void update(BWidget widget,int buttonMask, String stepName)
     {
		// The description is set before the step panel and button mask are applied; a null
		// stepName throws before anything changes.
		setStepDescription(stepName);
	 	update(widget, buttonMask);
     }
     
     /**
      * Updates the pane below step name to set any configuration panes.
      * @arg_0 : a configuration step panel
      * @arg_1 : button mask to set any special configurations.
      * like next previous or finish
      */
     public final void update(BWidget w, int buttonMask)
     {
     	middleRightBorder.setContent(w);
     	setButtonMask(buttonMask);
     }
     // gives a pane a solid border and the given padding.
	 private final void setBorder(BBorderPane border, BInsets insets)
     	{
     		border.setBorder(BBorder.solid);
     		border.setPadding(insets);
     	}
	 
	 /**
	  * The top row is a fixed split pane whose only widget is the logo grid, shifted 5 pixels in.
	  * The center is the border pane holding the title and description labels, padded 10 pixels at
	  * the bottom.
	  */
	 private final BPane createTitlePane(String title)
	     {
	     	/*
	     	 * The title pane holds the title and the description for each step.
	     	 */
	     	titleBorderPane  = new BBorderPane();
	     	titleBorderPane.setBorder(BBorder.none);
	    	titleBorderPane.setMargin(BInsets.make(0, 0, 0, 0));
	     	titleBorderPane.setPadding(BInsets.make(0, 0, 0, 10));
	     	
	     	titleSplitPane = new BSplitPane(BOrientation.horizontal,0);
	     	titleSplitPane.setDividerWidth(0);
	     	titleSplitPane.setMoveableDivider(false);
	     	
	     	titlePane = new BGridPane(1);
	     	titlePane.setHalign(BHalign.left);
	     	titlePane.setColorRows(true);
	     	titlePane.setRowGap(5);
	     	titlePane.setUniformRowHeight(true);
	     	titlePane.setColumnAlign(BHalign.left);
	     	     	
	     	lbTitle = new BLabel("",BFont.make("bold 16pt Tahoma"),BHalign.left);
	     	lbDescription = new BLabel("",BHalign.left);
	     	
	     	lbDescription.setValign(BValign.top);
	     	
				lbTitle.setValign(BValign.top);
				// A null title skips setTitleText, which would throw, and leaves the label empty.
				if(title !=null)setTitleText(title);
	     	
	     	titlePane.add("titleText", lbTitle);
	     	titlePane.add("descText", lbDescription);
	     	
	     	logoPane = new BGridPane(1);
	     	logoPane.setHalign(BHalign.right);
	     	lbLogo = new BLabel(BImage.NULL);
	     	lbLogo.setHalign(BHalign.center);
	    	logoPane.add("logoPane",lbLogo);

	     	// This must run after the labels, titlePane and titleBorderPane exist, because
	     	// setTitleBkground writes to all four.
	     	setTitleBkground(BBrush.makeSolid(BColor.make(71, 100, 174)));
	     	this.setTitleFrGround(BBrush.makeSolid(BColor.white));
	     	
	     	titleSplitPane.setWidget2(logoPane);
	     	
	     	
	     	titleBorderPane.setContent(titlePane);
	     	
	     	BEdgePane pane = new BEdgePane();
	     	pane.setTop(new BBorderPane(titleSplitPane,BInsets.make(0,5,0,0)));
	     	pane.setCenter(titleBorderPane);
	     	return pane;
	  	     		
	  	   
	    }    
		 
		/**
		 * The scroll policy and background setters are called only after the scroll and border
		 * panes they touch have been built above them.
		 */
		private final BBorderPane createMiddlePane()
		{
			middlePane = new BBorderPane();
			middlePaneInsets = BInsets.make(0);
			this.middlePane.setPadding(middlePaneInsets);
			middleSplitPane = new BSplitPane(BOrientation.horizontal,20);
			// Needs middleSplitPane from the line above; the divider starts movable, and
			// setPaneMovable can change that later.
			this.setPaneMovable(true);
			
			this.middleSplitPane.setDividerWidth(5);
			
			middleLeftBorder = new BBorderPane();	
			middleChildInsets = BInsets.make(10, 10, 10, 10);
			this.setBorder(middleLeftBorder,middleChildInsets);
			
			middleRightBorder = new BBorderPane();
			this.setBorder(middleRightBorder, middleChildInsets);
			
			middleLeftScroll = new BScrollPane();
			middleRightScroll = new BScrollPane();
			
			this.setScrollPolicy(BScrollBarPolicy.asNeeded);
			this.setLeftBkground(BBrush.makeSolid(BColor.make(191,198,217)));
			this.setRightBkground(BBrush.makeSolid(BColor.make(230,230,230)));
						
			middleLeftScroll.setContent(middleLeftBorder);
			middleRightScroll.setContent(middleRightBorder);
									
			middleSplitPane.setWidget1(middleLeftScroll);
			middleSplitPane.setWidget2(middleRightScroll);
			
			middlePane.setContent(middleSplitPane);
			// The left pane starts as an empty grid until a subclass calls setLeftMiddleWidget.
			setLeftMiddleWidget(new BGridPane(1));			
			return middlePane;
					
				
		}
		
		/**
		 * Creates the pane holding the wizard's buttons.
		 * @return
		 */
		private final BBorderPane createButtonPane()
		{
			// The cancel button is captioned from the Reset key and is later wired to reset.
			butNext = new BButton(getTextFromLexicon("WizardFrame.Next"));
			butPrevious = new BButton(getTextFromLexicon("WizardFrame.Previous"));
			butFinish = new BButton(getTextFromLexicon("WizardFrame.Finish"));
			butCancel = new BButton(getTextFromLexicon("WizardFrame.Reset"));
			
			BFlowPane flow = new BFlowPane();
			flow.add("PreviousButton", butPrevious);
			flow.add("NextButton", butNext);
			
			// The two columns put the Previous/Next flow first and Finish second, with a 30-pixel
			// gap between them.
			BGridPane gp = new BGridPane(2);
			gp.setHalign(BHalign.right);
			gp.setColumnAlign(BHalign.right);
			gp.setColumnGap(30);
			gp.add("BackNextPane", flow);
			gp.add("FinsihButton", butFinish);
			
			
		
			BGridPane cancel = new BGridPane(1);
			cancel.add("reset",butCancel);
			cancel.setColumnAlign(BHalign.left);
			cancel.setHalign(BHalign.left);
			
			// Cancel sits on the left and the navigation grid on the right, with a divider the
			// user cannot move.
			BSplitPane sp = new BSplitPane(BOrientation.horizontal,30);
			sp.setMoveableDivider(false);
			sp.setWidget1(cancel);
			sp.setWidget2(gp);
			
			buttonPane = new BBorderPane();
			buttonPane.setPadding(BInsets.make(5, 5, 5, 5));
			buttonPane.setBorder(BBorder.none);	
			buttonPane.setContent(sp);
			
			return buttonPane;
		}
		
		/**
		 * This sets the type of scrolling policy.....
		 * @param policy
		 */
		public void setScrollPolicy(BScrollBarPolicy policy)
		{
			// Applies the same policy to both sides of the middle area.
			middleLeftScroll.setBorderPolicy(policy);
			middleRightScroll.setBorderPolicy(policy);
		}
		
		public void setPaneMovable(boolean canMove)
		{
			middleSplitPane.setMoveableDivider(canMove);
		}
		
		/**
		 * Passes the ratio straight to the middle split pane without checking its range.
		 */
		public void setPaneDividerPosition(double ratio)
		{
			middleSplitPane.setDividerPosition(ratio);	
		}
		
		public BBrush getLeftBkground()
		{
			return leftPaneBrush;
		}
		
		public BBrush getRightBkground()
		{
			return rightPaneBrush;
		}
		
		/**
		 * Sets the background brush of the left pane where the list of
		 * all steps is displayed.
		 * @param brush
		 */
		public void setLeftBkground(BBrush brush)
		{
			this.leftPaneBrush = brush;
			// The same brush also fills middlePane, so the area around the split pane matches the
			// step list's colour.
			this.middleLeftScroll.setViewportBackground(this.leftPaneBrush);
			this.middleLeftBorder.setFill(this.leftPaneBrush);
			this.middlePane.setFill(this.leftPaneBrush);
		}
		
		public void setRightBkground(BBrush brush) 
		{
			this.rightPaneBrush= brush;
			this.middleRightScroll.setViewportBackground(this.rightPaneBrush);
			this.middleRightBorder.setFill(this.rightPaneBrush);
		}
		
		/**
		 * Gets the title text .
		 * @return
		 */
		public String getTitleText()
		{
			return lbTitle.getText();	
		}
		
		/**
		 * Sets the title text.
		 * @param titleText
		 */
		public void setTitleText(String titleText)
		{
			// Null is rejected before the label changes.
			if(titleText == null)throw new NullPointerException("Title text cannot be null");
			lbTitle.setText(new StringBuffer(titleText).toString());
		}
		
		/**
		 * Sets the title background.
		 * @param brush
		 */
		public void setTitleBkground(BBrush brush)
		{
			// Null is rejected before any field or widget changes. The brush fills the border
			// pane, both labels and the grid's row bands, so the title area shows one colour.
			if(brush == null)throw new NullPointerException("Title bkground cannot be null");
			this.titleBkBrush = brush;
			this.titleBorderPane.setFill(this.titleBkBrush);
			this.lbTitle.setBackground(this.titleBkBrush);
			this.lbDescription.setBackground(this.titleBkBrush);
			this.titlePane.setBandBrush(this.titleBkBrush);

		}
		
		/**
		 * Sets the title foreground.
		 * @param brush
		 */
		public void setTitleFrGround(BBrush brush)
		{
			// Applies to both the title and description labels.
			if(brush == null) throw new NullPointerException("Title frground cannot be null");
			this.titleFrBrush = brush;
			this.lbTitle.setForeground(this.titleFrBrush);
			this.lbDescription.setForeground(this.titleFrBrush);

		}
		
		/**
		 * Sets the logo that shows up on the title pane.
		 * @param image BImage
		 */
		public void setLogo(BImage image)
		{
			// A null image clears the logo by showing BImage.NULL, not by passing null to the
			// label.
			if(image==null)
			{
				lbLogo.setImage(BImage.NULL);
			}
			else
			{
				lbLogo.setImage(image);
			}
			
		}
		
		/**
		 * Sets the step description.
		 * @param description
		 */
		public void setStepDescription(String description)
		{
			if(description ==null)throw new NullPointerException("step description cannot be null");
			// A leading space is added, so "Select device" is shown as " Select device".
			lbDescription.setText(new StringBuffer(" ").append(description).toString() );
		}
	
	
	/**
	 * Only the Next, Previous and Finish buttons are affected; Cancel keeps its state. For
	 * example, a mask of 5 (NEXT_ENABLE | FINISH_ENABLE) enables Next and Finish and disables
	 * Previous.
	 */
	public void setButtonMask(int mask)
	{
		this.butNext.setEnabled  ((mask & NEXT_ENABLE) != 0);
		this.butPrevious.setEnabled ( (mask & PREVIOUS_ENABLE) != 0);
		this.butFinish.setEnabled  ( (mask & FINISH_ENABLE) != 0);
	}
	
	/**
	 * Being private, this constructor cannot be called by subclasses, so they must go through the
	 * titled constructor that builds the layout.
	 */
	private BWizardFrame() {}

  // Constructor 
  public BWizardFrame(String frameTitle)
  {
  	super(frameTitle);
  	
    // All three builders run before setContent, and the buttons must exist before the
    // subscriptions below attach to them. The title pane goes on top, the buttons at the bottom
    // and the middle pane in the center.
    wizardPane = new BEdgePane(createTitlePane(frameTitle),createButtonPane(),null,null,createMiddlePane());
    setContent(wizardPane);
    
    
    System.out.println("frame created");
    // Each subscriber forwards a button action to the matching abstract method, so the subclass's
    // override runs on every click.
    WidgetSubscriber resetAll = new WidgetSubscriber()
	{
		public final void actionPerformed(BWidgetEvent e)
		{
			BWizardFrame.this.reset();
		}
	};
	resetAll.subscribe(butCancel);
    
	WidgetSubscriber next = new WidgetSubscriber()
	{
		public final void actionPerformed(BWidgetEvent e)
		{
			BWizardFrame.this.next();
		}
	};
	next.subscribe(butNext);
	
	WidgetSubscriber finish = new WidgetSubscriber()
	{
		public final void actionPerformed(BWidgetEvent e)
		{
			BWizardFrame.this.finish();
		}
	};
	finish.subscribe(butFinish);
	
	WidgetSubscriber back = new WidgetSubscriber()
	{
		public final void actionPerformed(BWidgetEvent e)
		{
			BWizardFrame.this.previous();
		}
	};
	
	back.subscribe(butPrevious);
	
 }

}
