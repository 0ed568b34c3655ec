/*
 * Provides a pane that hosts child widgets, maps points between its own space and its children's
 * through a scale transform, and acts as both drag source and drop target for widgets. A drag
 * starts from the selected widget, which getTransferData wraps in a Mark. drop and
 * insertTransferData unwrap that Mark and hand the widget to BLayoutUtil with the pane's XML path
 * and lexicon, and the layout is written back to XML after each change. Drops are gated by the
 * design-mode flag, and setSelectedWidget switches border styles on bordered widgets as the
 * selection moves.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.gx.BBrush;
import javax.baja.gx.BSize;
import javax.baja.gx.BTransform;
import javax.baja.gx.Point;
import javax.baja.lonworks.BDynamicDevice;
import javax.baja.space.Mark;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.UndoManager;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScaleMode;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BMouseWheelEvent;
import javax.baja.ui.event.BScrollEvent;
import javax.baja.ui.transfer.TransferContext;
import javax.baja.ui.transfer.TransferEnvelope;
import javax.baja.ui.transfer.TransferFormat;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;

/**
 * BPaneBase is a scrollable container for widgets.
 */

public class BPaneBase
extends BAXComponentBase
{  
  /**
   * Together with prefferedHeight, this supplies the preferred size reported by
   * computePreferredSize; both default to 100.
   */
  public final static Property prefferedWidth = newProperty(0,100.0,null);
  public double getPrefferedWidth() { return getDouble(prefferedWidth); }
  public void setPrefferedWidth(double width) { setDouble(prefferedWidth,width,null); }

  public final static Property prefferedHeight = newProperty(0,100.0,null);
  public double getPrefferedHeight() { return getDouble(prefferedHeight); }
  public void setPrefferedHeight(double height) { setDouble(prefferedHeight,height,null); }

  /**
   * drop compares this name case-insensitively with the source pane's name to tell whether a
   * widget is changing panes.
   */
  public final static Property paneName = newProperty(0,new String("pane name"),null);
  public String getPaneName() { return getString(paneName); }
  public void setPaneName(String name) { setString(paneName,name,null); }

  public final static Property viewSize = newProperty(0, BSize.make(100, 100), null);
  public BSize getViewSize() { return (BSize) get(viewSize); }
  public void  setViewSize(BSize s) { set(viewSize, s, null); }

  public final static Property scale = newProperty(0, BScaleMode.none, null);
  public BScaleMode getScale() { return (BScaleMode) get(scale); }
  public void setScale(BScaleMode s) { set(scale, s, null); }

  /**
   * Read by doHalign to decide the horizontal offset; valign plays the same role for doValign.
   */
  public final static Property halign = newProperty(0, BHalign.center, null);
  public BHalign getHalign() { return (BHalign) get(halign); }
  public void setHalign(BHalign h) { set(halign, h, null); } 

  public final static Property valign = newProperty(0, BValign.center, null);
  public BValign getValign() { return (BValign) get(valign); }
  public void setValign(BValign val) { set(valign, val, null); }

  public final static Property background = newProperty(0, BBrush.NULL, null);
  public BBrush getBackground() { return (BBrush) get(background); }
  public void setBackground(BBrush brush) { set(background, brush, null); }

  /**
   * Holds a vertically oriented scroll bar as a property value.
   */
  public final static Property vscrollBar = 
    newProperty(7, new BScrollBar(BOrientation.vertical), null);

  public BScrollBar getVscrollBar() { return (BScrollBar) get(vscrollBar); }
  public void setVscrollBar(BScrollBar vScr) { set(vscrollBar, vScr, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPaneBase.class);
  
  /**
   * Maps child coordinates into pane coordinates; its inverse maps pane points back to child
   * space. initFields sets it to BTransform.DEFAULT.
   */
  private BTransform scaleTransform;
  private double dx;
  private double dy;
  private double sx;
  private double sy;
  BScrollBar scrollBar;
  /** Height of the items in the pane*/
  double itemHeight;
  /** Holds the pane's parent container*/
  public BComponent parentContainer;
  
    
  private UndoManager undoManager;
  
  /** A reference to the primary XML document object for the pane.*/
  XElem xRoot;
  /** Holds the currently selcted widget*/
  BWidget selectedWidget;
  /** Holds the physical path to the pane's corresponding XML file*/
  String sXmlPath;
  /** Pane's description*/
  String sPaneDescription;
  /** Flag indicating whether the pane is in design or execution mode*/
  boolean bDesignMode;
  /** Device associated with the pane*/
  public BDynamicDevice device;
  /** Lexicon used for translated text*/
  Lexicon lx;

  public BComponent getParentContainer() { return parentContainer ; }
  public void setParentContainer(BComponent comp) { parentContainer=comp ; }
  public void setDevice(BDynamicDevice device) {this.device = device;}
  public void startValidations( ) { }
  
  public UndoManager getInstalledUndoManager() { return this.undoManager;}
  public void setInstalledUndoManager( UndoManager undoManager ) { this.undoManager = undoManager;}
  /**
   * Any property change on the pane triggers a relayout.
   */
  public void changed( Property p, Context cx ) { relayout(); }
  
  public BTransform getScaleTransform() { return this.scaleTransform; }
  
  /**
   * Uses the stored preferred width and height properties instead of measuring the children.
   */
  public void computePreferredSize()
  {
    setPreferredSize(
        getPrefferedWidth(),
        getPrefferedHeight());
  }
  
  /**
   * Returns the x offset for content of width painted inside size. Left gives 0, center gives half
   * the slack, and anything else gives the slack minus 1; for size 200 and painted 150, center
   * yields 25 and right yields 49.
   */
  private final double doHalign(double size, double painted)
  {
      BHalign n = getHalign();
      if ( n == BHalign.left ) return 0;
      else if ( n == BHalign.center ) return (double)(size - painted)/2;
      else return (double)(size - painted) - 1;
  }

  /**
   * Works the same way as doHalign, but vertically: top gives 0, center gives half the slack, and
   * other values give the slack minus 1.
   */
  private final double doValign(double size, double painted)
  {
      BValign n = getValign();
      if ( n == BValign.top ) return 0;
      else if( n == BValign.center ) return (double)(size - painted)/2;    
      else return (double)(size - painted) - 1;
  }
   
  /**
   * The point is mapped back through the inverse scale transform first, so the hit test runs in
   * unscaled child space.
   */
  public BWidget childAt(Point pos)
  {
    return super.childAt(scaleTransform.getInverse().transform(pos, null));
  }
  
  /**
   * Collects every visible child containing the point, walking children from last to first. Each
   * test uses the point relative to that child's origin, and the method returns null rather than
   * an empty array when nothing is hit.
   */
  public BWidget[] childrenAt(Point pos)
  {
    Point p = scaleTransform.getInverse().transform(pos, null);

    Array a = new Array(BWidget.class);
    BWidget[] kids = getChildWidgets();
    for(int i=kids.length-1; i>=0; --i)
    {
      BWidget k = kids[i];
      if (!k.isVisible()) continue;
      if (k.contains(p.x - k.getX(), p.y - k.getY())) a.add(k);
    }

    if (a.size() == 0) return null;
    return (BWidget[]) a.trim();
  }
  
  /**
   * The incoming point is passed as both source and result of the inverse transform before the
   * parent's translation is applied.
   */
  public Point translateToChild(BWidget child, Point pt)
  {
    pt = scaleTransform.getInverse().transform(pt, pt);
    return super.translateToChild(child, pt);
  }
  
  /**
   * Shifts the point by the child's origin and then applies the scale transform, writing into the
   * caller's Point object instead of a new one.
   */
  public Point translateFromChild(BWidget child, Point pt)
  {
    pt.x += child.getX();
    pt.y += child.getY();
    return scaleTransform.transform(pt, pt);
  } 
  
  /**
   * Any vertical scroll event just repaints the pane.
   */
  public void doVscroll(BScrollEvent e)
  {
    repaint();
  }
  
  //
  // User Inputs
  //  
  public boolean isFocusTraversable() { return true; }

  public void focusGained(BFocusEvent e)
  {  
  }
  
  public void focusLost(BFocusEvent e)
  {
  }
  
  /**
   * The pane ignores key and mouse input; these handlers do nothing.
   */
  public void keyPressed(BKeyEvent e) { }
  public void keyReleased(BKeyEvent e) { }
  public void keyTyped(BKeyEvent e) { }
  public void mousePressed(BMouseEvent e)
  {
    
  }
  public void mouseReleased(BMouseEvent e) { }
  public void mouseEntered(BMouseEvent e) { }
  public void mouseExited(BMouseEvent e) { }
  public void mouseMoved(BMouseEvent e) { }
  public void mouseDragged(BMouseEvent e) { }
  public void mousePulsed(BMouseEvent e) { }
  public void mouseWheel(BMouseWheelEvent e) { }
  //
  
  //Drag & Drop
  public TransferEnvelope getTransferData() throws Exception
  {
	System.out.println("getTransferData callback..entered");
    getChildWidgets();
    // Only the selected widget can be dragged out. With no selection, null is returned, so there
    // is nothing to transfer.
    if (getSelectedWidget() ==null){
		     System.out.println("Seleted widget is null");
		     return null;}
    else{
   	    System.out.println("getTransferData--selected widget name == "+getSelectedWidget().getName());
        return TransferEnvelope.make(new Mark(getSelectedWidget()));  
    }
  }
  /**
   * Handles a paste or insert by moving the widget carried in the envelope into this pane and
   * persisting the new layout to the pane's XML file.
   */
  public CommandArtifact insertTransferData(TransferContext tc) throws Exception
  {
	  System.out.println("insertTransferData callback..entered");
    TransferEnvelope env = tc.getEnvelope();
    // The dragged widget is expected as the first value of a Mark, matching what getTransferData
    // builds.
    Mark mark = (Mark) env.getData(TransferFormat.mark);
    BWidget selected = (BWidget)mark.getValue(0);//widget being moved
    BLayoutUtil layoutUtil  = new BLayoutUtil(false,sXmlPath,lx);
	System.out.println( "insertTransferData-Selected widget..1 ==" + selected.getName());

    layoutUtil.moveControl(selected,this);
	layoutUtil.writeToXml(null);
	System.out.println( "insertTransferData-Selected widget ==" + selected.getName());
    repaint();
    return null;
  }
  
    /**
     * Finds the first element named sName. It checks direct children first, then searches
     * depth-first into child elements that have content, and returns null if nothing matches.
     */
    private final XElem getXElem(XElem xParent, String sName)
    {
      XElem xChild, xResult = null;
      if ((xChild = xParent.elem(sName)) != null)
        return xChild;
      else
      {
        XElem[] xElems = xParent.elems();
        for (int i=0; i<xElems.length; i++)
        {
          if (xElems[i].contentSize() != 0)
          {
            if ((xChild = getXElem(xElems[i], sName)) != null)
              return xChild;
          }
        }
      }
      return null;
    }
  
  /**
   * Nothing is removed from the source pane here; the move is carried out on the drop side.
   */
  public CommandArtifact removeTransferData(TransferContext tc) throws Exception
  {
	System.out.println("removeTransferData callback");
    return null;
  }

  // Drops are accepted only in design mode
  public int dragOver(TransferContext tc)
  {
    // Returns a nonzero acceptance code only in design mode; 0 rejects the drag.
    if (bDesignMode)
      return 32;
    else
      return 0;
  }
  
  /**
   * Handles three cases: a parentless widget from a palette is instantiated and added, a widget
   * from another pane is moved here, and a widget from this same pane only gets its new position.
   */
  public CommandArtifact drop(TransferContext tc) throws Exception
  {
    TransferEnvelope env = tc.getEnvelope();
    Mark mark = (Mark) env.getData(TransferFormat.mark);
    BWidget selected = (BWidget)mark.getValue(0);

    double x = tc.getX();
    double y = tc.getY();
    // Moves the dragged widget to the drop point and keeps its size; for a drop within the same
    // pane, this is the whole move.
    selected.setBounds(x, y, selected.getWidth(), selected.getHeight());
    selected.setVisible(true);
    
    // A widget without a parent is new: add a fresh instance of its type to this pane.
    BWidget widget = null;
    // A widget with no parent is treated as a template, so a fresh instance of its class is
    // created instead of reusing the dragged object.
    if (selected.getParentWidget() == null) {
        // This needs a public no-argument constructor, and the result must be a BAXComponentBase
        // or the cast throws.
        widget = (BAXComponentBase)selected.getClass().newInstance();
        String widgetName = BDialog.prompt(this,"Enter Widget Name","widget_name",100);
        // A null name from the prompt skips creation and falls through to the error message below.
        if(null != widgetName){
            // A bordered pane shows its entered name as a label and gets a solid border.
            if(widget instanceof BBorderPaneEx){
                ((BBorderPaneEx)widget).setLabel(new BLabel(widgetName));
                ((BBorderPaneEx)widget).setBorder(BBorder.solid);
            }
    	    System.out.println("Drop-Selected widget == " + widget.getType());
            add(widgetName, widget);
            // New widgets always start at 100x30 at the drop point, whatever the template's size
            // was.
            widget.setBounds(x, y, 100, 30);
            BLayoutUtil layoutUtil  = new BLayoutUtil(bDesignMode,sXmlPath,lx);
            // The user is prompted a second time for default text, which is passed to addControl
            // along with the widget and this pane.
            layoutUtil.addControl(widget , this,BDialog.prompt(this,"Enter Default Text","Default Text",100) );
            layoutUtil.writeToXml(null); 
            return null;
        }
        // Reached only when the name prompt returned null.
        BDialog.message(this,"Can not add the widget without name.");
        return null;
    }
    
    //Shift controls among dfferent panes
    String sPaneName = getPaneName();
    
    // Assumes the parent widget is a BPaneBase. Names are compared ignoring case, so a drop from
    // "Pane1" onto "pane1" counts as the same pane and is not moved.
    if(((BPaneBase) selected.getParentWidget()).getPaneName().
            compareToIgnoreCase(sPaneName)!= 0)
            {
        	System.out.println("Drop is happening on different pane.");
                BLayoutUtil layoutUtil  = new BLayoutUtil(false,sXmlPath,lx);
            	System.out.println("Drop-Selected widget == " + selected.getName());
                layoutUtil.moveControl(selected , this);
                layoutUtil.writeToXml(null);        
            }
    repaint();       
    
        System.out.println("Dropped At" + String.valueOf(x) + String.valueOf(y));
        System.out.println("Values moved is" + String.valueOf(selected));
    
    return null;
  }
  //
  public void doResize(String which, double delta)
  {
    // Only "w" or "h", in either case, has an effect; other values are ignored. A selected widget
    // must exist, and a width of 100 with a delta of -20 becomes 80.
    if (which.compareToIgnoreCase("w") ==0){
        getSelectedWidget().setSize(getSelectedWidget().getWidth() + delta , getSelectedWidget().getHeight() );      
    }
    else if (which.compareToIgnoreCase("h") ==0){
        getSelectedWidget().setSize(getSelectedWidget().getWidth() , getSelectedWidget().getHeight() + delta );        
    }
  }
  
  /**
   * Puts every field into the state a new pane needs: identity scale transform, no selection, no
   * XML path and design mode off.
   */
  private final void initFields()
  {
    scaleTransform = BTransform.DEFAULT;
    undoManager = null;
    xRoot = null;
    selectedWidget = null;
    sXmlPath = null;
    sPaneDescription = null;
    bDesignMode = false;
  }
  public BPaneBase() { initFields();}
  /**
   * Same as the default constructor, but it also records the XML file path later handed to
   * BLayoutUtil.
   */
  public BPaneBase(String path) {
      initFields();
      sXmlPath = path;
  }

  /**
   * @param selectedWidget The selectedWidget to set.
   */
  public void setSelectedWidget(BWidget selectedWidget) {
       // The previously selected bordered widget goes back to its design border before the new one
       // gets the selected border; passing null just clears the selection.
       if(this.selectedWidget != null && this.selectedWidget instanceof BBorderedComponent)
           ((BBorderedComponent)this.selectedWidget).setBorderDesign();
       this.selectedWidget = selectedWidget;
       if(this.selectedWidget != null && this.selectedWidget instanceof BBorderedComponent)
           ((BBorderedComponent)this.selectedWidget).setBorderSelected();
  }
  /**
   * @return BWidget Returns currently selected widget
   */
  public BWidget getSelectedWidget() {
      return selectedWidget;
  }

  /**
   * Only logs a message; no references are created here.
   */
  public void makeStaticReferences(BWidget widget) {
      System.out.println("makeStaticReferences .. 1");
  }

  /**
   * @param sXmlPath The sXmlPath to set.
   */
  public void setXmlPath(String sXmlPath) {
      this.sXmlPath = sXmlPath;
  }
  /**
   * @param designMode The designMode to set.
   */
  public void enableDesignMode(boolean designMode) {
      // This flag decides whether dragOver accepts drops, and it is passed to BLayoutUtil when a
      // new widget is added.
      this.bDesignMode = designMode;
  }

  /**
   * @return Returns the sPaneDescription.
   */
  public String getPaneDescription() {
    return sPaneDescription;
  }
  /**
   * @param paneDescription The sPaneDescription to set.
   */
  public void setPaneDescription(String paneDescription) {
    sPaneDescription = paneDescription;
  }
  
  /**
   * The lexicon is passed to every BLayoutUtil the pane creates.
   */
  public void setLexicon( Lexicon lx )
  {
    this.lx = lx;
  }
  
  
    /**
     * Loaded once and shared by every pane instance.
     */
    private static final BIcon icon = BIcon.std("widgets/canvasPane.png");
    public BIcon getIcon() { return icon; }    

}
