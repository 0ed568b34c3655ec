/*
 * Reads enum definitions from an XML file named by an ord and loads them into drop-down lists, and
 * also answers brand-license questions for two device kinds. An instance parses the file into root
 * at construction, or later through initXML when a lookup finds root still null. Each enum
 * element's children supply the tags (their element names) and ordinals (their "v" attribute), and
 * the element's "default" attribute picks the starting value. The static license methods are meant
 * to run as a pair: getBrandAndFeature stores the brand id and the wizard feature flag on the
 * device, and isHoneywellWizardLicensed later reads them and, on some paths, clears them. The unit
 * helpers convert values between a native unit and the unit that a unit-conversion setting
 * prefers.
 */
package com.honeywell.londevices.utilities;

import com.honeywell.londevices.xl10controller.BHoneywellDevice;
import com.tridium.lonHoneywellXl15c.BXl15c;

import javax.baja.file.BIFile;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.license.LicenseDatabaseException;
import javax.baja.naming.BOrd;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.list.BList;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

public class BAXUtil
  extends BObject
{
  /**
   * Brand ids that isHoneywellWizardLicensed accepts; the comparison ignores case.
   */
  private static final String WEBS = "WEBs";
  private static final String COMFORTPOINT = "ComfortPoint";
  private static final String HONEYWELL = "Honeywell";
  private static final String VYKON = "Vykon";
  private static final String WEBSOPEN = "WebsOpen";
  public static final Type TYPE = Sys.loadType(BAXUtil.class);
  /**
   * Workbench license type stored when the brand feature cannot be read; getBrandToValidate then
   * falls back to the station license type.
   */
  public static final String BROWSER = "Browser";
  /**
   * Ord string of the XML file; when it is null, root stays null and the lazy lookups return null
   * or -1.
   */
  String sXmlPath;
  /**
   * Parsed document root; it stays null until a parse succeeds.
   */
  public XElem root;
  
  public Type getType() { return TYPE; }
  


  /**
   * Parses right away; a failed parse is printed and swallowed, so root stays null and initXML
   * retries on the next lookup.
   */
  public BAXUtil(String sXmlPath)
  {
    this.sXmlPath = sXmlPath;
    if (this.sXmlPath == null) {
      System.out.println("getEnumFromXml--path is null");
      return;
    }
    
    try
    {
      root = XParser.make(((BIFile)BOrd.make(this.sXmlPath).get()).getInputStream()).parse();
    }
    catch (Exception e)
    {
      System.out.println("getEnumFromXml -- exception..1");
    }
  }
  
  /**
   * Lexicon of the module that contains cls; the enum methods use it to translate raw tags into
   * display text.
   */
  public static Lexicon getLexicon(Class cls)
  {
    return Sys.getModuleForClass(cls).getLexicon();
  }
  
  /**
   * Returns true only when an installed feature's name equals strFeature exactly, which is
   * case-sensitive; a license database error or a null feature list gives false.
   */
  public static boolean checkFeature(String strFeature)
  {
    Feature[] features = (Feature[])null;
    try
    {
      features = Sys.getLicenseManager().getFeatures();
    }
    catch (LicenseDatabaseException e)
    {
      e.printStackTrace();
      return false;
    }
    if (features != null)
    {
      for (int i = 0; i < features.length; i++)
      {
        if (strFeature.equals(features[i].getFeatureName())) {
          return true;
        }
      }
      return false;
    }
    

    return false;
  }
  


















  /**
   * With bStation false, copies the brandId of the Tridium brand feature into the workbench
   * license type; if that feature cannot be read, it stores "Browser" and returns before the
   * wizard check. With bStation true, the brand goes into the station license type, and any
   * failure there reaches the outer catch, which also skips the wizard check. The product feature
   * is only ever set to true here, when XL10Wizards is licensed.
   */
  public static final void getBrandAndFeature(BHoneywellDevice device, boolean bStation)
  {
    try
    {
      Feature feat1 = (Feature)null;
      Feature feat2 = (Feature)null;
      if (!bStation) {
        try
        {
          feat1 = Sys.getLicenseManager().getFeature("Tridium", "brand");
        }
        catch (Exception e)
        {
          device.setWorkbenchLicenseType("Browser");
          return;
        }
        device.setWorkbenchLicenseType(feat1.get("brandId"));
      } else
        device.setStationLicenseType(Sys.getLicenseManager().getFeature("Tridium", "brand").get("brandId"));
      try
      {
        if (checkFeature("XL10Wizards"))
          device.setProductFeature(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Same steps as the BHoneywellDevice overload, applied to a BXl15c.
   */
  public static final void getBrandAndFeature(BXl15c dev, boolean bStation) {
    try {
      Feature feat1 = (Feature)null;
      Feature feat2 = (Feature)null;
      if (!bStation) {
        try
        {
          feat1 = Sys.getLicenseManager().getFeature("Tridium", "brand");
        }
        catch (Exception e) {
          dev.setWorkbenchLicenseType("Browser");
          return;
        }
        dev.setWorkbenchLicenseType(feat1.get("brandId"));
      } else
        dev.setStationLicenseType(Sys.getLicenseManager().getFeature("Tridium", "brand").get("brandId"));
      try
      {
        if (checkFeature("XL10Wizards"))
          dev.setProductFeature(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Prefers the workbench brand. "Browser", matched ignoring case, means the workbench had none,
   * so the device is leased one level deep to bring its station-side properties up to date before
   * the station license type is read.
   */
  private static final String getBrandToValidate(BHoneywellDevice device)
  {
    String bHoneytype = "";
    
    bHoneytype = device.getWorkbenchLicenseType();
    if ("Browser".equalsIgnoreCase(bHoneytype)) {
      device.lease(1);
      bHoneytype = device.getStationLicenseType();
    }
    return bHoneytype;
  }
  
  /**
   * Same fallback as the BHoneywellDevice overload.
   */
  private static final String getBrandToValidate(BXl15c dev) {
    String bHoneytype = "";
    
    bHoneytype = dev.getWorkbenchLicenseType();
    if ("Browser".equalsIgnoreCase(bHoneytype)) {
      dev.lease(1);
      bHoneytype = dev.getStationLicenseType();
    }
    return bHoneytype;
  }
  
  /**
   * True when the brand is one of the five accepted ids, or when the XL10Wizards flag is set.
   * Every return path resets both license types to "" and the flag to false, so getBrandAndFeature
   * must run again before the next check. Example: workbench "Browser" and station "webs" make
   * getBrandToValidate return "webs", which matches "WEBs", so the method clears the state and
   * returns true.
   */
  public static final boolean isHoneywellWizardLicensed(BHoneywellDevice device)
  {
    try
    {
      String bHoneytype = getBrandToValidate(device);
      // If the brand string is null, this comparison throws; the catch prints the error, and the
      // feature-flag check below still runs.
      if ((bHoneytype.equalsIgnoreCase("WEBs")) || 
        (bHoneytype.equalsIgnoreCase("ComfortPoint")) || (bHoneytype.equalsIgnoreCase("Vykon")) || (bHoneytype.equalsIgnoreCase("Honeywell")) || (bHoneytype.equalsIgnoreCase("WebsOpen")))
      {


        device.setWorkbenchLicenseType("");
        device.setStationLicenseType("");
        device.setProductFeature(false);
        return true;
      }
    }
    catch (FeatureNotLicensedException e)
    {
      System.out.println(e); } catch (LicenseDatabaseException e) {
      System.out.println(e);
    } catch (Exception e) {
      System.out.println(e);
    }
    // Second route to true: the flag that getBrandAndFeature set from the XL10Wizards feature.
    try
    {
      if (device.getProductFeature())
      {
        device.setWorkbenchLicenseType("");
        device.setStationLicenseType("");
        device.setProductFeature(false);
        return true;
      }
    }
    catch (FeatureNotLicensedException e)
    {
      System.out.println(e); } catch (LicenseDatabaseException e) {
      System.out.println(e);
    } catch (Exception e) {
      System.out.println(e);
    }
    
    device.setWorkbenchLicenseType("");
    device.setStationLicenseType("");
    device.setProductFeature(false);
    return false;
  }
  
  /**
   * Runs the same two tests as the BHoneywellDevice overload, but both true paths leave the stored
   * license types and the flag unchanged; only a false result clears them.
   */
  public static final boolean isHoneywellWizardLicensed(BXl15c dev)
  {
    try
    {
      String bHoneytype = getBrandToValidate(dev);
      if ((bHoneytype.equalsIgnoreCase("WEBs")) || 
        (bHoneytype.equalsIgnoreCase("ComfortPoint")) || (bHoneytype.equalsIgnoreCase("Vykon")) || (bHoneytype.equalsIgnoreCase("Honeywell")) || (bHoneytype.equalsIgnoreCase("WebsOpen")))
      {




        return true;
      }
    }
    catch (FeatureNotLicensedException e)
    {
      System.out.println(e); } catch (LicenseDatabaseException e) {
      System.out.println(e);
    } catch (Exception e) {
      System.out.println(e);
    }
    try
    {
      if (dev.getProductFeature()) {
        return true;
      }
    }
    catch (FeatureNotLicensedException e)
    {
      System.out.println(e); } catch (LicenseDatabaseException e) {
      System.out.println(e);
    } catch (Exception e) {
      System.out.println(e);
    }
    
    dev.setWorkbenchLicenseType("");
    dev.setStationLicenseType("");
    dev.setProductFeature(false);
    return false;
  }
  
  /**
   * Looks up the native unit by name, asks conversion convType for its preferred unit, and
   * converts value from native to that unit. Example: if the preferred unit for celsius is
   * fahrenheit, 20 becomes 68.
   */
  public static double getDisplayValue(String nativeUnit, double value, int convType)
  {
    if (nativeUnit == null) {
      throw new NullPointerException("Native unit cannnot be null");
    }
    
    BUnit from = BUnit.getUnit(nativeUnit);
    BUnitConversion convert = BUnitConversion.make(convType);
    return convertTo(from, convert.getDesiredUnit(from), value);
  }
  
  /**
   * Reverse of getDisplayValue, converting a displayed value back to the native unit, so
   * getNativeValue(getDisplayValue(x)) gives x back up to rounding.
   */
  public static double getNativeValue(String nativeUnit, double value, int convType) {
    if (nativeUnit == null) {
      throw new NullPointerException("Native unit cannnot be null");
    }
    BUnit from = BUnit.getUnit(nativeUnit);
    BUnitConversion convert = BUnitConversion.make(convType);
    double tempVal = convertTo(convert.getDesiredUnit(from), from, value);
    
    return tempVal;
  }
  
  /**
   * Symbol of the unit the conversion prefers; unlike the value methods, there is no explicit null
   * check on nativeUnit.
   */
  public static String getDisplaySymbol(String nativeUnit, int convType)
  {
    BUnit nativeUnits = BUnit.getUnit(nativeUnit);
    BUnitConversion convert = BUnitConversion.make(convType);
    return convert.getDesiredUnit(nativeUnits).getSymbol();
  }
  
  public static double convertTo(BUnit from, BUnit to, double value) {
    return from.convertTo(to, value);
  }
  
  /**
   * Symbol of the native unit itself, with no conversion applied.
   */
  public static String getDisplaySymbol(String nativeUnit) {
    BUnit nativeUnits = BUnit.getUnit(nativeUnit);
    return nativeUnits.getSymbol();
  }
  

  /**
   * Same parse as the constructor; lookups call it only when root is null, and a failed parse
   * leaves root unchanged.
   */
  public void initXML()
  {
    if (sXmlPath == null) {
      System.out.println("getEnumFromXml--path is null");
      return;
    }
    
    try
    {
      root = XParser.make(((BIFile)BOrd.make(sXmlPath).get()).getInputStream()).parse();
    }
    catch (Exception e)
    {
      System.out.println("getEnumFromXml -- exception..1");
    }
  }
  
  /**
   * Returns display strings in the range's ordinal order, using the lexicon translation when one
   * exists and the raw tag otherwise. It also inserts the default value's display text at the
   * start of strEnumRoot, ahead of anything the buffer already holds. The XML must load, because
   * the enum returned by getEnumFromXml is dereferenced directly.
   */
  public String[] getEnumTagsAndValue(String attr, Lexicon enumLexicon, StringBuffer strEnumRoot)
  {
    BEnum enumValue = getEnumFromXml(attr);
    BEnumRange enumRange = enumValue.getRange();
    
    int[] ordSet = enumRange.getOrdinals();
    
    String[] temp = new String[ordSet.length];
    

    if (enumLexicon != null)
    {
      for (int loop = 0; loop < ordSet.length; loop++)
      {
        if (enumLexicon.get(enumRange.getTag(ordSet[loop])) != null)
          temp[loop] = enumLexicon.get(enumRange.getTag(ordSet[loop]));
        else
          temp[loop] = enumRange.getTag(ordSet[loop]);
      }
      if (enumLexicon.get(enumValue.getTag()) != null) {
        strEnumRoot.insert(0, enumLexicon.get(enumValue.getTag()));
      }
      else
        strEnumRoot.insert(0, enumValue.getTag());
    }
    else {
      for (int loop = 0; loop < ordSet.length; loop++) {
        temp[loop] = enumRange.getTag(ordSet[loop]);
      }
      strEnumRoot.insert(0, enumValue.getTag());
    }
    return temp;
  }
  
















  /**
   * Parses lazily, then builds a range from the children of the attr element and returns the value
   * whose ordinal equals the "default" attribute. Example: <fan default="1"><auto v="0"/><on
   * v="1"/></fan> gives the range {0:auto, 1:on} and returns "on".
   */
  public BEnum getEnumFromXml(String attr)
  {
    if (root == null)
    {
      System.out.println("getEnumFromXml -- root is null.");
      
      initXML();
      
      if (root == null) {
        System.out.println("getEnumFromXml -- root is null again.");
        return null;
      }
    }
    XElem elem = root.elem(attr);
    int length = elem.contentSize();
    
    String[] tags = new String[length];
    int[] values = new int[length];
    
    for (int loop = 0; loop < length; loop++)
    {
      tags[loop] = elem.elem(loop).name();
      
      values[loop] = elem.elem(loop).geti("v");
    }
    
    // The default must be an ordinal within the range; parseInt throws if the attribute is missing
    // or not numeric.
    int deflt = Integer.parseInt(elem.get("default"));
    
    BEnumRange enumRange = BEnumRange.make(values, tags);
    
    return enumRange.get(deflt);
  }
  
  /**
   * Unlike getEnumFromXml, this does not retry the parse: a null root gives null. The "default"
   * attribute is ignored here.
   */
  public BEnumRange getEnumRangeFromXml(String attr) {
    if (root == null)
    {
      return null;
    }
    
    XElem elem = root.elem(attr);
    int length = elem.contentSize();
    
    String[] tags = new String[length];
    int[] values = new int[length];
    
    for (int loop = 0; loop < length; loop++)
    {
      tags[loop] = elem.elem(loop).name();
      
      values[loop] = elem.elem(loop).geti("v");
    }
    
    BEnumRange enumRange = BEnumRange.make(values, tags);
    
    return enumRange;
  }
  



  /**
   * Maps the list's selected index to the "v" of the child at that position, which assumes the
   * list items follow the child order in the XML. Example: with index 2 selected, it returns the
   * third child's ordinal.
   */
  public int getOrdOfSelectedItem(String attr, BListDropDown cbo)
  {
    if (root == null)
    {
      System.out.println("getOrdOfSelectedItem -- root is null.");
      
      initXML();
      
      if (root == null) {
        System.out.println("getOrdOfSelectedItem -- root is null again.");
        return -1;
      }
    }
    XElem elem = root.elem(attr);
    
    int selectedItemIndex = cbo.getList().getSelectedIndex();
    int val = -1;
    XElem elem1 = (XElem)null;
    elem1 = elem.elem(selectedItemIndex);
    
    val = elem1.geti("v");
    
    return val;
  }
  
  /**
   * Same lookup by position, with the position passed in instead of read from a list.
   */
  public int getOrdOfSelectedItem(String attr, int pos) {
    if (root == null)
    {
      System.out.println("getOrdOfSelectedItem -- root is null.");
      
      initXML();
      
      if (root == null) {
        System.out.println("getOrdOfSelectedItem -- root is null again.");
        return -1;
      }
    }
    XElem elem = root.elem(attr);
    
    int val = elem.elem(pos).geti("v");
    
    return val;
  }
  
  /**
   * Looks up the child by element name, meaning the raw tag rather than lexicon text; unlike the
   * other overloads, it prints nothing when the parse fails.
   */
  public int getOrdOfSelectedItem(String attr, String strValue) {
    if (root == null)
    {
      initXML();
      
      if (root == null)
        return -1;
    }
    XElem elem = root.elem(attr);
    
    int val = elem.elem(strValue).geti("v");
    
    return val;
  }
  


  /**
   * Rebuilds cbo with the display text of every ordinal and selects a default. A defaultStr that
   * names a tag replaces the XML default; an unknown tag makes enumRange.get throw, and the catch
   * keeps the XML default. The selection is made by display text, and without a lexicon the tag is
   * trimmed before it is matched.
   */
  public void fillList(String attr, Lexicon enumLexicon, BListDropDown cbo, String defaultStr)
  {
    BEnum enumValue = (BEnum)null;
    enumValue = getEnumFromXml(attr);
    BEnumRange enumRange = enumValue.getRange();
    
    BEnum defaultEnum = (BEnum)null;
    boolean isDefault = true;
    try
    {
      if (defaultStr != null)
      {
        defaultEnum = enumRange.get(defaultStr);
        isDefault = false;
      }
      else
      {
        isDefault = true;
      }
    }
    catch (Exception e)
    {
      enumRange = enumValue.getRange();
      isDefault = true;
    }
    
    if (!isDefault)
    {
      enumValue = defaultEnum;
      // defaultEnum comes from the same range, so taking its range keeps the same ordinals.
      enumRange = enumValue.getRange();
    }
    

    int[] ordSet = enumRange.getOrdinals();
    

    // A BEnumDropDown stores each ordinal together with its text; a plain drop-down, in the else
    // branch, receives only text.
    if (cbo instanceof BEnumDropDown) {
      BEnumDropDown enumCbo = (BEnumDropDown)cbo;
      enumCbo.removeAllItems();
      if (enumLexicon != null) {
        for (int i = 0; i < ordSet.length; i++) {
          if (enumLexicon.get(enumRange.getTag(ordSet[i])) != null) {
            enumCbo.addItem(enumLexicon.get(enumRange.getTag(ordSet[i])), ordSet[i]);

          }
          else
          {
            enumCbo.addItem(enumRange.getTag(ordSet[i]), ordSet[i]);
          }
        }
        if (enumLexicon.get(enumValue.getTag()) != null) {
          enumCbo.getList().setSelectedItem(enumLexicon.get(enumValue.getTag()));
        }
        else
          enumCbo.getList().setSelectedItem(enumValue.getTag());
      } else { int i;
        for (i = 0; i < ordSet.length; i++) {
          enumCbo.addItem(enumRange.getTag(ordSet[i]), ordSet[i]);
        }
        enumCbo.getList().setSelectedItem(enumValue.getTag().trim());
      }
    } else {
      cbo.getList().removeAllItems();
      


      if (enumLexicon != null) {
        for (int i = 0; i < ordSet.length; i++)
          if (enumLexicon.get(enumRange.getTag(ordSet[i])) != null) {
            cbo.getList().addItem(enumLexicon.get(enumRange.getTag(ordSet[i])));

          }
          else
          {
            cbo.getList().addItem(enumRange.getTag(ordSet[i]));
          }
        if (enumLexicon.get(enumValue.getTag()) != null) {
          cbo.getList().setSelectedItem(enumLexicon.get(enumValue.getTag()));
        }
        else
          cbo.getList().setSelectedItem(enumValue.getTag());
      } else { int i;
        for (i = 0; i < ordSet.length; i++) {
          cbo.getList().addItem(enumRange.getTag(ordSet[i]));
        }
        cbo.getList().setSelectedItem(enumValue.getTag().trim());
      }
    }
  }
  
  /**
   * Same as the string overload, but the default is given as an ordinal; -1 means keep the XML
   * default, and an ordinal outside the range is caught, which also keeps it.
   */
  public void fillList(String attr, Lexicon enumLexicon, BListDropDown cbo, int defaultOrd) {
    BEnum enumValue = (BEnum)null;
    enumValue = getEnumFromXml(attr);
    BEnumRange enumRange = enumValue.getRange();
    
    BEnum defaultEnum = (BEnum)null;
    boolean isDefault = true;
    try
    {
      if (defaultOrd != -1)
      {
        defaultEnum = enumRange.get(defaultOrd);
        isDefault = false;
      }
      else
      {
        isDefault = true;
      }
    }
    catch (Exception e)
    {
      enumRange = enumValue.getRange();
      isDefault = true;
    }
    
    if (!isDefault)
    {
      enumValue = defaultEnum;
      enumRange = enumValue.getRange();
    }
    

    int[] ordSet = enumRange.getOrdinals();
    

    if (cbo instanceof BEnumDropDown) {
      BEnumDropDown enumCbo = (BEnumDropDown)cbo;
      enumCbo.removeAllItems();
      if (enumLexicon != null) {
        for (int i = 0; i < ordSet.length; i++) {
          if (enumLexicon.get(enumRange.getTag(ordSet[i])) != null) {
            enumCbo.addItem(enumLexicon.get(enumRange.getTag(ordSet[i])), ordSet[i]);

          }
          else
          {
            enumCbo.addItem(enumRange.getTag(ordSet[i]), ordSet[i]);
          }
        }
        if (enumLexicon.get(enumValue.getTag()) != null) {
          enumCbo.getList().setSelectedItem(enumLexicon.get(enumValue.getTag()));
        }
        else
          enumCbo.getList().setSelectedItem(enumValue.getTag());
      } else { int i;
        for (i = 0; i < ordSet.length; i++) {
          enumCbo.addItem(enumRange.getTag(ordSet[i]), ordSet[i]);
        }
        enumCbo.getList().setSelectedItem(enumValue.getTag().trim());
      }
    } else {
      cbo.getList().removeAllItems();
      


      if (enumLexicon != null) {
        for (int i = 0; i < ordSet.length; i++)
          if (enumLexicon.get(enumRange.getTag(ordSet[i])) != null) {
            cbo.getList().addItem(enumLexicon.get(enumRange.getTag(ordSet[i])));

          }
          else
          {
            cbo.getList().addItem(enumRange.getTag(ordSet[i]));
          }
        if (enumLexicon.get(enumValue.getTag()) != null) {
          cbo.getList().setSelectedItem(enumLexicon.get(enumValue.getTag()));
        }
        else
          cbo.getList().setSelectedItem(enumValue.getTag());
      } else { int i;
        for (i = 0; i < ordSet.length; i++) {
          cbo.getList().addItem(enumRange.getTag(ordSet[i]));
        }
        cbo.getList().setSelectedItem(enumValue.getTag().trim());
      }
    }
  }
  










  /**
   * Index of the first item equal to str ignoring case, or -1 if there is none; every item must be
   * a String, or the cast throws.
   */
  public int findStr(BList cbo, String str)
  {
    int itemCnt = cbo.getItemCount();
    
    for (int loop = 0; loop < itemCnt; loop++) {
      String str1 = (String)cbo.getItem(loop);
      if (str1.compareToIgnoreCase(str) == 0) {
        return loop;
      }
    }
    return -1;
  }
  











  /**
   * Changes only the selection and leaves the items in place, using the same default resolution as
   * the ordinal overload of fillList. With a lexicon it selects through cbo.setSelectedItem;
   * without one it selects through the list, using the trimmed tag.
   */
  public void resetList(String attr, Lexicon enumLexicon, BListDropDown cbo, int defaultOrd)
  {
    BEnum enumValue = (BEnum)null;
    enumValue = getEnumFromXml(attr);
    BEnumRange enumRange = enumValue.getRange();
    
    BEnum defaultEnum = (BEnum)null;
    boolean isDefault = true;
    try
    {
      if (defaultOrd != -1)
      {
        defaultEnum = enumRange.get(defaultOrd);
        isDefault = false;
      }
      else
      {
        isDefault = true;
      }
    }
    catch (Exception e)
    {
      enumRange = enumValue.getRange();
      isDefault = true;
    }
    
    if (!isDefault)
    {
      enumValue = defaultEnum;
      enumRange = enumValue.getRange();
    }
    

    if (enumLexicon != null) {
      if (enumLexicon.get(enumValue.getTag()) != null) {
        cbo.setSelectedItem(enumLexicon.get(enumValue.getTag()));
      }
      else
        cbo.setSelectedItem(enumValue.getTag());
    } else
      cbo.getList().setSelectedItem(enumValue.getTag().trim());
  }
  







  /**
   * Returns the lexicon text of the tag for ordVal. It returns null when there is no lexicon, when
   * the ordinal is not in the range, or when the lexicon has no entry for that tag. Example: with
   * ordVal 1 mapped to tag "on", it returns the lexicon's entry for "on".
   */
  public String getStringForOrdinal(String attr, Lexicon enumLexicon, int ordVal)
  {
    BEnum enumValue = (BEnum)null;
    enumValue = getEnumFromXml(attr);
    BEnumRange enumRange = enumValue.getRange();
    

    int[] ordSet = enumRange.getOrdinals();
    

    if (enumLexicon != null) {
      for (int i = 0; i < ordSet.length; i++) {
        if (ordVal == ordSet[i]) {
          return enumLexicon.get(enumRange.getTag(ordSet[i]));
        }
      }
      return null;
    }
    return null;
  }
  

  /**
   * Copies the float "v" of each child of sEnum into valType1 and of each child of sEnum1 into
   * valType2, by child position. Each array must be at least as long as its element's child count,
   * or the loop throws ArrayIndexOutOfBoundsException.
   */
  public void getPropertyValues(String sEnum, String sEnum1, float[] valType1, float[] valType2)
  {
    if (root == null)
    {
      System.out.println("getPropertyValues -- root is null.");
      
      initXML();
      
      if (root == null) {
        System.out.println("getPropertyValues -- root is null again.");
      }
    }
    System.out.println("Property = " + sEnum);
    XElem elem = root.elem(sEnum);
    if (elem == null) {
      System.out.println("Property is null");
    }
    XElem elem1 = elem;
    
    int length = elem1.contentSize();
    System.out.println("EnumRangeLength = " + length);
    for (int loop = 0; loop < length; loop++)
    {
      valType1[loop] = elem1.elem(loop).getf("v");
    }
    
    XElem elem0 = root.elem(sEnum1);
    if (elem0 == null) {
      System.out.println("Property is null");
    }
    XElem elem2 = elem0;
    
    int length2 = elem2.contentSize();
    System.out.println("EnumRangeLength = " + length2);
    for (int loop = 0; loop < length2; loop++)
    {
      valType2[loop] = elem2.elem(loop).getf("v");
    }
  }
  



  static Class class$com$honeywell$londevices$utilities$BAXUtil;
  




  /**
   * Resolves a class by name and returns its component type when array is false; a missing class
   * is rethrown as NoClassDefFoundError carrying the original message.
   */
  static Class class$(String s, boolean array)
  {
    try
    {
      Class c = Class.forName(s);
      if (!array)
      {
        c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException evt)
    {
      String msg = evt.getMessage();
      throw new NoClassDefFoundError(msg);
    } }
}
