/*
 * Builds a cascading three-list picker (device, then output network variable, then primitive
 * element) that chooses which value a poll point reads, and saves the choice as an ord. The
 * constructor first resolves the saved ord through decodeSelected into selectedDevice, selectedLC
 * and selectedPrim. It then fills the lists in device, component, element order, so each list can
 * preselect the saved entry. devHash maps device names to devices and lcHash maps dotted component
 * paths to network variables; the load methods rebuild both and apply() reads lcHash back. After
 * the first fill, device changes are linked to updateComponents and component changes to
 * updateElements, so each list refills the ones below it.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BPollPoint;
import com.tridium.lonHoneywellXl15c.datatypes.BPollRecord;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.baja.lonworks.BLocalLonDevice;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonDeviceFolder;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.BLonObjectFolder;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Array;

/**
 * BPollPntCfgWidget provides the ability to configure a single Poll Point.
 */
public class BPollPntCfgWidget extends BConfigWidget
{
   /**
    * Action targets of the drop-down links made in the constructor; each is dispatched to the
    * matching do method.
    */
   public static final Action updateComponents = newAction(4, null);
   public static final Action updateElements = newAction(4, null);

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BPollPntCfgWidget.class);

  /**
   * Returns the Type.
   */
  public Type getType() { return TYPE; }

  /**
   * Title for configure command dialog.
   */
  protected String getTitle()
  {
    return "PollPoint";
  }

  /**
   * Apply the configuration, updating the model.
   */
  protected void apply()
  {
          // The component key is a dotted path such as "A.B.x", but only the resolved component's
          // slot path goes into the ord. The element's dots become slashes, so "nested.value" is
          // appended as "/nested/value".
          String selectedName = (String)componentDD.getSelectedItem();
          BLonComponent component = (BLonComponent)lcHash.get(selectedName);
          String eleName = (String)elementDD.getSelectedItem();
          // Set through the plain setter: the learn-time one skips the poll record rebuild.
          pollPoint.setSelectedElement(BOrd.make(component.getSlotPath() + "/" + eleName.replace('.', '/')));

  }


  /**
   * Goes through invoke so that the call is dispatched as the updateComponents action and runs
   * doUpdateComponents.
   */
  public void updateComponents() { invoke(updateComponents, null, null); }

  /**
   * Clearing the saved selection makes the reloaded lists fall back to their first entries instead
   * of looking for a component from the previously chosen device. Elements are then reloaded for
   * whichever component ends up selected.
   */
  public void doUpdateComponents()
  {
    selectedLC = null;
    selectedPrim = null;
    loadComponents();
    loadElements();
  }

  public void updateElements() { invoke(updateElements, null, null); }

  public void doUpdateElements()
  {
    // Only the element choice is dropped; the component list is left as it is.
    selectedPrim = null;
    loadElements();
  }

  /**
   * Decode the user's selection, storing the selected LonComponent
   * and Property.
   */
  private final void decodeSelected()
  {
    BOrd selectedElementOrd = pollPoint.getSelectedElement();
    OrdTarget selectedElement;

    try
    {
      if (selectedElementOrd == null || selectedElementOrd.isNull())
      {
        selectedLC = null;
        selectedPrim = null;
        selectedDevice = null;
        return;
      }

      // The ord is resolved relative to the poll point. The slot it names becomes the selected
      // primitive, and the component holding it is the starting point for the parent walks below.
      selectedElement = selectedElementOrd.resolve(pollPoint);
      selectedPrim = (Property)selectedElement.getSlotInComponent();

      BComponent component = selectedElement.getComponent();
      // Walks up from the resolved component to its nearest enclosing LonComponent, then keeps
      // walking to the owning device.
      while (!component.getType().is(BLonComponent.TYPE))
        component = (BComponent)component.getParent();
      selectedLC = (BLonComponent)component;

      while (!component.getType().is(BLonDevice.TYPE))
        component = (BComponent)component.getParent();
      selectedDevice = (BLonDevice)component;

      // Make sure this networkVaribale is an output, and belongs to the correct net
      if (!((BNetworkVariable)selectedLC).getNvConfigData().isOutput() ||
        selectedDevice.lonNetwork() != lon)
      {
        selectedLC = null;
        selectedPrim = null;
        selectedDevice = null;
      }
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      selectedLC = null;
      selectedPrim = null;
      selectedDevice = null;
    }
  }


  /**
   * Load devices pertaining to this poll point's network into the drop down.
   */
  private final void loadDevices()
  {
    // Rebuilt on every call, so devices removed since the last load drop out of both the map and
    // the list.
    devHash.clear();

    getDevices(devHash, lon);

    deviceDD.getList().removeAllItems();

    BLonDevice selDev = selectedDevice;
    // Hashtable enumeration order is not insertion order, so when nothing was saved the device
    // preselected is whichever one the table yields first.
    Enumeration e = devHash.elements();
    while (e.hasMoreElements())
    {
      BLonDevice ld = (BLonDevice)e.nextElement();
      if (selDev == null)
        selDev = ld;
      deviceDD.getList().addItem(ld.getName());
    }
    if (selDev != null)
      deviceDD.setSelectedItem(selDev.getName());
  }

  /**
   * Gather all the LonDevices contained in the container.  This
   * will look only for devices in this sub-tree.
   */
  private final void getDevices(Hashtable hash, BComponent c)
  {
    // Leases the container one level deep before its child slots are read. The method recurses
    // only into device folders, so devices nested in other kinds of component are not found.
    c.lease(1);
    SlotCursor cursor = c.getProperties();
    while (cursor.nextComponent())
    {
      if (cursor.property().getType().is(BLonDevice.TYPE))
      {
        BLonDevice device = (BLonDevice)cursor.get();
        if (device instanceof BLocalLonDevice)
          continue;
        // Devices are keyed by name, so a device in one folder replaces a same-named device found
        // earlier in another folder.
        hash.put(device.getName(), device);
      }
      else if (cursor.property().getType().is(BLonDeviceFolder.TYPE))
      {
        BLonDeviceFolder folder = (BLonDeviceFolder)cursor.get();
        getDevices(hash, folder);
      }
    }
  }
  /**
   * Load matching components into the drop down for the lon
   * device selected.
   */
  private final void loadComponents()
  {
      // With no device selected, the component list and lcHash keep their previous contents.
      if (deviceDD.getSelectedItem()==null)
           return;
    BLonDevice device = (BLonDevice)
      devHash.get(deviceDD.getSelectedItem());

    Array sta = new Array(String.class);
    lcHash.clear();

    // Crawl the tree looking for Network
    // Variables and ObjectFolders.
    getComponents(lcHash, sta, device, "");

    componentDD.setSelectedIndex(0);
    componentDD.getList().removeAllItems();
    String selName = null;
    // Keys come out in crawl order, because the Array keeps insertion order. The first key is the
    // default, and an entry equal to the saved selectedLC overrides it.
    String[] keys = (String[])sta.trim();
    for (int i = 0; i < keys.length; i++)
    {
      BNetworkVariable lc = (BNetworkVariable)lcHash.get(keys[i]);
      if (selName == null)
        selName = keys[i];
      else if (selectedLC != null && selectedLC.equals(lc))
        selName = keys[i];
      componentDD.getList().addItem(keys[i]);
    }
    if (selName != null)
      componentDD.setSelectedItem(selName);
  }


  /**
   * Collects only network variables whose config marks them as outputs. It descends into
   * LonObjects and object folders and prefixes each name with its path, so folder A holding object
   * B with output x yields the key "A.B.x".
   */
  private final void getComponents(Hashtable hash, Array entries,
    BComponent c, String obName)
  {
    c.lease(1);
    SlotCursor props = c.getProperties();
    while(props.nextComponent())
    {
      BComponent lc = (BComponent)props.get();

      if (lc.getType().is(BNetworkVariable.TYPE))
      {
        BNetworkVariable nv = (BNetworkVariable) lc;
        if (nv.getNvConfigData().isOutput())
        {
          String elemName = prepend(obName, nv.getName());
          entries.add(elemName);
          hash.put(elemName, nv);
        }
      }
      else if (lc.getType().is(BLonObject.TYPE))
      {
        String on = prepend(obName, lc.getName());
        getComponents(hash, entries, (BLonObject)lc, on);
      }
      else if (lc.getType().is(BLonObjectFolder.TYPE))
      {
        String on = prepend(obName, lc.getName());
        getComponents(hash, entries, (BLonObjectFolder)lc, on);
      }
    }
  }

  /**
   * Joins a non-empty prefix and a name with a dot, for example "A" and "x" give "A.x". An empty
   * prefix returns the name unchanged, which keeps top-level entries undotted.
   */
  private final String prepend(String prep, String name)
  {
    if (prep.length() > 0)
    {
      StringBuffer bob = new StringBuffer(prep);
      bob.append('.');
      bob.append(name);
      return bob.toString();
    }
    else
      return name;
  }


  /**
   * Load matching elements into the drop down for the lon
   * component selected.
   */
  private final void loadElements()
  {
    try
    {
      // Reading the selection is wrapped because an exception here should only print and return,
      // leaving the element list untouched.
      if (componentDD.getSelectedItem()==null)
             return;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      return;
    }

    BLonComponent selLC = (BLonComponent)
      lcHash.get(componentDD.getSelectedItem());

    if (selLC==null)
      return;

    Array sta = new Array(String.class);
    Array pa = new Array(Property.class);

    // Crawl the tree looking for Primitives
    // that can be linked to.
    getElements(sta, pa, selLC, "");

    elementDD.setSelectedIndex(0);
    elementDD.getList().removeAllItems();
    String selName = null;
    // names and props are filled together by getElements, so index i of each refers to the same
    // element. This lets the saved Property be matched by identity while its display name is
    // shown.
    String[] names = (String[])sta.trim();
    Property[] props = (Property[])pa.trim();
    for (int i = 0; i < names.length; i++)
    {
      String name = names[i];
      Property p = props[i];
      if (selName == null)
        selName = name;
      else if (selectedPrim != null && selectedPrim.equals(p))
        selName = name;
      elementDD.getList().addItem(name);
    }
    if (selName != null)
      elementDD.setSelectedItem(selName);
  }


  /**
   * Uses next() rather than nextComponent() because primitives are plain property values, not
   * components. BLonData structures are recursed into with their name as a dotted prefix.
   */
  private final void getElements(Array strings, Array props,
    BComponent c, String objName)
  {
    c.lease(1);
    SlotCursor sc = c.getProperties();

    while(sc.next())
    {
      if (sc.property().getType().is(BLonPrimitive.TYPE))
      {
        Property p = sc.property();
        strings.add(prepend(objName, p.getName()));
        props.add(p);
      }
      else if (sc.property().getType().is(BLonData.TYPE))
      {
        BComponent sub = (BComponent)sc.get();
        String on = prepend(objName, sub.getName());
        getElements(strings, props, sub, on);
      }
    }
  }

/**
 * Initialize the instance fields.
 */
  private final void initFields()
  {
      devHash     = new Hashtable();
      lcHash      = new Hashtable();
      selectedDevice = null;
      selectedLC     = null;
      selectedPrim   = null;
  }


    public BPollPntCfgWidget(BPollPoint pollPoint)
    {
        // Must run before decodeSelected and the load methods, which read the hashtables and the
        // selection fields.
        initFields();
        pollPoint.lease(Integer.MAX_VALUE);

      // The poll point's network limits both decodeSelected's check and the device search in
      // loadDevices.
      lon   = pollPoint.getLonNetwork();
      this.pollPoint = pollPoint;

      this.ppCfg = (BPollRecord)this.pollPoint.getPollConfig().getData();


      BGridPane gp = new BGridPane(2);
      gp.add(null, new BLabel(lex.getText("pp.device")));
      gp.add("dev", deviceDD = new BListDropDown());
      gp.add(null, new BLabel(lex.getText("pp.component")));
      gp.add("comp", componentDD = new BListDropDown());
      gp.add(null, new BLabel(lex.getText("pp.element")));
      gp.add("ele", elementDD = new BListDropDown());


     // Must precede the loads so that each list can preselect the saved device, component and
     // element.
     decodeSelected();

      loadDevices();
      loadComponents();
      loadElements();

      // Linked only after the initial fill. From then on, user changes refresh the dependent lists
      // through the actions.
      linkTo(deviceDD, BListDropDown.valueModified, updateComponents);
      linkTo(componentDD, BListDropDown.valueModified, updateElements);

      this.setTop(new BBorderPane(gp,ELEMENT_INSETS));
    }

    BListDropDown deviceDD, componentDD, elementDD;
    /**
     * Lookup tables from the names shown in the drop-downs back to the device and network-variable
     * objects; they are rebuilt by loadDevices and loadComponents.
     */
    Hashtable devHash, lcHash;
    /**
     * The saved choice decoded from the poll point's ord. Null in any field means the matching
     * list defaults to its first entry.
     */
    BLonDevice  selectedDevice;
    BLonComponent  selectedLC;
    Property selectedPrim;


    private BLonNetwork lon;
    private BPollPoint  pollPoint;
    private BPollRecord ppCfg;

  static Class pollPntCfgWidgetClass;
  static Class stringArrayClass;
  static Class propertyArrayClass;

  /**
   * Loads a class by name and, when keepArray is false, returns its component type instead. A
   * ClassNotFoundException is rethrown as NoClassDefFoundError carrying the same message.
   */
  static Class classForName(String className, boolean keepArray)
  {
    try
    {
      Class cls = Class.forName(className);
      if (!keepArray)
        cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

}
