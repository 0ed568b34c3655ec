/*
 * Builds and saves a widget layout described by an XML tree, read from a copy kept in the user's
 * home directory. The constructor parses that copy, and copyXmlLocally refreshes it from the
 * source ord when the version attribute differs. initPanes creates each pane and its widgets by
 * reflection from their "type" attributes and puts them all, flat, into tempContainer.
 * doParentAssignment must follow: it hands tempContainer to a callback, then moves each widget
 * into its parent as the XML nests it. addControl and moveControl edit the tree in step with the
 * widgets, and writeToXml saves positions back.
 */
package com.honeywell.framework.dragdrop;

import java.io.File;
import java.io.InputStream;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.space.Mark;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.ui.transfer.SimpleDragRenderer;
import javax.baja.ui.transfer.TransferEnvelope;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;
import javax.baja.xml.XWriter;

public class BLayoutUtil
  extends BObject
{
  public static final Type TYPE;
  XElem xRoot;
  String sXMLPath;
  /**
   * Holds every created pane and widget by XML element name until doParentAssignment moves them
   * into their parents.
   */
  BWidget tempContainer;
  BPaneBase[] pane;
  boolean bDesignView;
  /**
   * Set by the constructor to the user home joined by a backslash to the last '/' segment of the
   * source path.
   */
  String sLocalXmlPath;
  /**
   * Stays -1 until a version attribute is read, so the first comparison in copyXmlLocally cannot
   * match an unread version.
   */
  int iExistingXMLVersion;
  Lexicon lx;
  
  public Type getType()
  {
    return TYPE;
  }
  
  public void writeToXml(XElem xRoot, BPaneBase[] pane)
  {
    XWriter xm = null;
    // Null arguments fall back to the fields, so writeToXml(null, null) saves the stored tree with
    // the stored panes.
    if (xRoot == null) {
      xRoot = this.xRoot;
    }
    if ((pane == null) && (this.pane != null)) {
      pane = this.pane;
    }
    try
    {
      xm = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception localException1) {}
    // Each pane's element is looked up as a direct child of the root by its pane name.
    for (int i = 0; i < pane.length; i++)
    {
      XElem xTemp = xRoot.elem(pane[i].getPaneName());
      writePaneDetailsToXml(xTemp, pane[i]);
    }
    // The whole tree is written, not just the panes updated above.
    xRoot.write(xm);
    xm.close();
  }
  
  public void writeToXml(XElem xRoot)
  {
    XWriter xm = null;
    if (xRoot == null) {
      xRoot = this.xRoot;
    }
    try
    {
      xm = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception localException) {}
    xRoot.write(xm);
    xm.close();
  }
  
  private final void writePaneDetailsToXml(XElem xElem, BPaneBase pane)
  {
    BWidget[] c = pane.getChildWidgets();
    for (int i = 0; i < c.length; i++)
    {
      // Children with no matching element are skipped, so they keep no saved position.
      XElem x = xElem.elem(c[i].getName());
      if (x != null)
      {
        x.setAttr("x", String.valueOf(c[i].getX()));
        x.setAttr("y", String.valueOf(c[i].getY()));
        x.setAttr("w", String.valueOf(c[i].getWidth()));
        x.setAttr("h", String.valueOf(c[i].getHeight()));
        // An element with content is taken to belong to a nested pane, so the child is cast to
        // BPaneBase and its own children are updated.
        if (x.contentSize() != 0) {
          writePaneDetailsToXml(x, (BPaneBase)c[i]);
        }
      }
    }
  }
  
  public BPaneBase[] initPanes()
  {
    XElem x = this.xRoot;
    XElem[] xe = x.elems();
    // The array is sized from contentSize while the loop below walks the child elements.
    this.pane = new BPaneBase[x.contentSize()];
    for (int i = 0; i < xe.length; i++)
    {
      try
      {
        this.pane[i] = 
          ((BPaneBase)Class.forName(xe[i].get("type")).newInstance());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      this.pane[i].setLexicon(this.lx);
      // The w and h attributes become preferred sizes, not bounds.
      this.pane[i].setPrefferedWidth(xe[i].getd("w"));
      this.pane[i].setPrefferedHeight(xe[i].getd("h"));
      this.pane[i].setPaneName(xe[i].name());
      this.pane[i].setCutEnabled(true);
      this.pane[i].setPasteEnabled(true);
      this.pane[i].enableDesignMode(this.bDesignView);
      this.pane[i].setXmlPath(this.sXMLPath);
      this.pane[i].setPaneDescription(xe[i].get("default_text"));
      BIcon icon = BIcon.make(BOrd.make(xe[i].get("icon_path")));
      this.pane[i].setAxIcon(icon);
      initWidgets(this.pane[i], xe[i]);
      // Panes are parked in tempContainer next to their widgets so the static reference callback
      // sees all of them.
      this.tempContainer.add(this.pane[i].getPaneName(), this.pane[i]);
    }
    return this.pane;
  }
  
  public BPaneBase[] doParentAssignment(IStaticReferenceCallback callback)
  {
    // The callback runs before reparenting, while every widget is still a direct child of
    // tempContainer.
    callback.makeStaticReferences(this.tempContainer);
    XElem x = this.xRoot;
    XElem[] xe = x.elems();
    for (int i = 0; i < xe.length; i++) {
      assignToParent(this.pane[i], xe[i]);
    }
    // Clears what remains after reparenting, which includes the panes added in initPanes.
    this.tempContainer.removeAll();
    return this.pane;
  }
  
  private final void initWidgets(BPaneBase parentPane, XElem pane)
  {
    WidgetSubscriber ws = new WidgetSubscriber()
    {
      public final void mousePressed(BMouseEvent e)
      {
        BWidget w = e.getWidget();
        // Walk up past nested border panes to the owning pane
        BPaneBase bpb;
        for (bpb = (BPaneBase)w.getParentWidget(); 
              (bpb instanceof BBorderPaneEx); bpb = (BPaneBase)bpb.getParentWidget()) {}
        bpb.setSelectedWidget(e.getWidget());
      }
      
      public final void mouseDragStarted(BMouseEvent e)
      {
        Mark m = new Mark(e.getWidget());
        SimpleDragRenderer iDragRender = new SimpleDragRenderer(m);
        BTransferWidget btw = (BTransferWidget)e.getWidget();
        btw.startDrag(e, TransferEnvelope.make(m), iDragRender);
      }
    };
    // The last subscriber built is kept statically for addControl, so design-mode adds need
    // initWidgets to have run first.
    BLayoutUtil.ws1 = ws;
    
    XElem[] xe = pane.elems();
    // The array's runtime type is BAXComponentBase[], so storing a widget of any other type throws
    // ArrayStoreException.
    BWidget[] bCc = new BAXComponentBase[xe.length];
    for (int i = 0; i < xe.length; i++)
    {
      try
      {
        bCc[i] = ((BWidget)Class.forName(xe[i].get("type")).newInstance());
      }
      catch (Exception localException1) {}
      bCc[i].setBounds(xe[i].getd("x"), xe[i].getd("y"), 
        xe[i].getd("w"), xe[i].getd("h"));
      
      String text = null;
      // attrIndex gives -1 when the attribute is absent, so text stays null.
      if (xe[i].attrIndex("default_text") != -1) {
        text = xe[i].get("default_text");
      }
      // Only controls wrapping a BLabel get their default_text, which is used as a lexicon key and
      // looked up to get the shown text.
      if ((text != null) && ((bCc[i] instanceof BBorderedComponent)) && 
        ((((BBorderedComponent)bCc[i]).ctrl instanceof BLabel))) {
        ((BLabel)((BBorderedComponent)bCc[i]).ctrl).setText(this.lx.getText(text));
      }
      // Widgets go into the flat container by element name, and assignToParent later finds them by
      // that same name.
      this.tempContainer.add(xe[i].name(), bCc[i]);
      if (this.bDesignView)
      {
        ws.subscribe(bCc[i]);
        ((BAXComponentBase)bCc[i]).setBorderDesign();
      }
      if ((bCc[i] instanceof BBorderPaneEx))
      {
        ((BBorderPaneEx)bCc[i]).setLabel(new BLabel(this.lx.getText(
          xe[i].get("default_text"))));
        ((BBorderPaneEx)bCc[i]).setBorder(BBorder.solid);
        ((BPaneBase)bCc[i]).setPaneName(xe[i].name());
        ((BPaneBase)bCc[i]).enableDesignMode(this.bDesignView);
        // Nested widgets are created into tempContainer too; assignToParent later moves them under
        // this border pane.
        initWidgets(null, xe[i]);
        ((BPaneBase)bCc[i]).setCutEnabled(true);
        ((BPaneBase)bCc[i]).setPasteEnabled(true);
        ((BPaneBase)bCc[i]).setXmlPath(this.sXMLPath);
      }
    }
  }
  
  private final void assignToParent(BAXComponentBase parent, XElem xe)
  {
    XElem[] internal = xe.elems();
    for (int i = 0; i < internal.length; i++)
    {
      // Each widget is taken out of the container before being added to its parent, so the next
      // step can add it under its new parent.
      BWidget bw = (BWidget)this.tempContainer.get(internal[i].name());
      this.tempContainer.remove(internal[i].name());
      parent.add(internal[i].name(), bw);
      // Recursion follows nested elements, so a widget with child elements must be a
      // BAXComponentBase container.
      if (internal[i].contentSize() != 0) {
        assignToParent((BAXComponentBase)bw, internal[i]);
      }
    }
  }
  
  public void moveControl(BWidget ctrl, BPaneBase copyToPane)
  {
    String id = ctrl.getName();
    BWidget parent = ctrl.getParentWidget();
    // The control's parent must be a BPaneBase, because its pane name locates the source element
    // in the tree.
    String parentPaneName = ((BPaneBase)parent).getPaneName();
    XElem tempX = getXElem(this.xRoot, parentPaneName);
    XElem p1 = tempX.elem(id);
    XElem p2 = getXElem(this.xRoot, copyToPane.getPaneName());
    // The element moves in the tree as the widget moves, so a later writeToXml records the control
    // under its new pane.
    tempX.removeContent(p1);
    p2.addContent(p1);
    parent.remove(id);
    copyToPane.add(id, ctrl);
  }
  
  public void addControl(BWidget ctrl, BPaneBase currPane, String defaultText)
  {
    XElem xe = new XElem(ctrl.getName());
    String cName = ctrl.getType().toString();
    // The module prefix up to the last ':' is dropped, so a type string "dragdrop:LabelEx" gives
    // "LabelEx" and then "com.honeywell.framework.dragdrop.BLabelEx", which initWidgets can load.
    cName = cName.substring(cName.lastIndexOf(':') + 1);
    xe.addAttr("type", "com.honeywell.framework.dragdrop.B" + cName.trim());
    xe.addAttr("x", String.valueOf(ctrl.getX()));
    xe.addAttr("y", String.valueOf(ctrl.getY()));
    xe.addAttr("w", String.valueOf(ctrl.getWidth()));
    xe.addAttr("h", String.valueOf(ctrl.getHeight()));
    xe.addAttr("default_text", defaultText);
    // A plain pane is set up like one from initPanes, taken off the current pane and stored as a
    // top-level element; a border pane or ordinary control stays nested under the current pane.
    if (((ctrl instanceof BPaneBase)) && (!(ctrl instanceof BBorderPaneEx)))
    {
      ((BPaneBase)ctrl).setPaneName(ctrl.getName());
      ((BPaneBase)ctrl).setCutEnabled(true);
      ((BPaneBase)ctrl).setPasteEnabled(true);
      ((BPaneBase)ctrl).enableDesignMode(this.bDesignView);
      ((BPaneBase)ctrl).setXmlPath(this.sXMLPath);
      currPane.remove(ctrl.getName());
      this.xRoot.addContent(xe);
    }
    else
    {
      XElem parent = getXElem(this.xRoot, currPane.getPaneName());
      parent.addContent(xe);
      if (this.bDesignView)
      {
        ws1.subscribe(ctrl);
        ((BAXComponentBase)ctrl).setBorderDesign();
      }
    }
  }
  
  /**
   * Searches depth first, checking direct children before descending, and returns the first match
   * or null.
   */
  private final XElem getXElem(XElem from, String key)
  {
    XElem retVal = null;
    retVal = from.elem(key);
    if (retVal != null) {
      return retVal;
    }
    XElem[] temp = from.elems();
    if (temp.length > 0) {
      for (int i = 0; i < temp.length; i++)
      {
        if ((temp[i].contentSize() != 0) && 
          ((retVal = getXElem(temp[i], key)) != null)) {
          return retVal;
        }
      }
    }
    return null;
  }
  
  public boolean isDesignMode()
  {
    // Reports true whatever bDesignView holds.
    return true;
  }
  
  public void backup()
  {
  }
  
  /**
   * Overwrites the local copy with a fresh parse of the source file; the in-memory tree is not
   * replaced.
   */
  public void restore()
  {
    XElem xRoot = null;
    XWriter xBkUp = null;
    try
    {
      InputStream is = ((BIFile)BOrd.make(this.sXMLPath).get())
        .getInputStream();
      xRoot = XParser.make(is).parse();
      xBkUp = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    xRoot.write(xBkUp);
    xBkUp.close();
  }
  
  public void copyXmlLocally()
  {
    XElem xRoot = null;
    XWriter xLocal = null;
    try
    {
      InputStream is = ((BIFile)BOrd.make(this.sXMLPath).get())
        .getInputStream();
      xRoot = XParser.make(is).parse();
      File f = new File(this.sLocalXmlPath);
      // An existing local copy is kept when the source version equals the one last read; a missing
      // copy is always written.
      if (f.exists())
      {
        int iNewXMLVersion = xRoot.geti("version");
        if (this.iExistingXMLVersion == iNewXMLVersion)
        {
          return;
        }
      }
      xLocal = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    xRoot.write(xLocal);
    xLocal.close();
    try
    {
      // Reparses from disk so xRoot and the stored version match the file just written.
      this.xRoot = XParser.make(new File(this.sLocalXmlPath)).parse();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    this.iExistingXMLVersion = this.xRoot.geti("version");
  }
  
  public static WidgetSubscriber ws1 = null;
  static Class cachedClass = null;
  
  static Class loadClass(String sig, boolean isArray)
  {
    try
    {
      Class c = Class.forName(sig);
      if (!isArray) {
        c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  private final void initFields()
  {
    this.xRoot = null;
    this.tempContainer = new BWidget();
    this.pane = null;
    this.bDesignView = false;
    this.iExistingXMLVersion = -1;
  }
  
  public BLayoutUtil(boolean bDesignView, String xmlPath, Lexicon lang1)
  {
    initFields();
    
    this.sXMLPath = xmlPath;
    this.lx = lang1;
    String temp = xmlPath.substring(xmlPath
      .lastIndexOf('/') + 1);
    // For a path ending "/layout.xml" the local copy is "layout.xml" in the user home.
    this.sLocalXmlPath = (Sys.getUserHome() + "\\" + temp);
    this.bDesignView = bDesignView;
    try
    {
      // When the local copy cannot be parsed, xRoot stays null and the version stays -1.
      this.xRoot = XParser.make(new File(this.sLocalXmlPath)).parse();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    this.iExistingXMLVersion = this.xRoot.geti("version");
  }
  
  static
  {
    Class c = 
    
      BLayoutUtil.cachedClass == null ? (BLayoutUtil.cachedClass = loadClass("[Lcom.honeywell.framework.dragdrop.BLayoutUtil;", false)) : BLayoutUtil.cachedClass;
    TYPE = Sys.loadType(c);
  }
}
