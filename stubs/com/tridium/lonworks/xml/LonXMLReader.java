/* Stand-in of the host framework class com.tridium.lonworks.xml.LonXMLReader: reads a LON device file (.lnml) and makes the
   device's NVs, NCIs and configuration parameters from it (plain; only the members this module calls).

   The .lnml format read here is plain XML (UTF-8):

   <device name="Vav2101801">
     <enumDef name="ModelT">                       enum definitions, referred to by fields (enum="ModelT") and found
       <tag name="MODEL_1" ordinal="1"/>           by resolveEnumDef(name)
       <tag name="MODEL_3" ordinal="3"/>
     </enumDef>
     <nv name="nviInUse" index="3" direction="input" snvt="0" polled="false">
       <field name="inUse" type="int" elem="u16" default="0"/>
     </nv>
     <nv name="nvoSpaceTemp" index="7" direction="output" snvt="105"/>   no fields: those of the standard type snvt
     <nci name="nciMaxFlow" index="20" snvt="0" scpt="0" modify="default" scope="node" select="">
       <field name="value" type="float" elem="u16" resolution="0.1" min="0" max="6553" units="liters per second"/>
     </nci>
     <cp name="FactoryCal" offset="0" length="6" modify="const" scope="node" select="">
       <field name="ubS3N0" type="int" elem="u8"/>
       ...
     </cp>
   </device>

   <nv>:  name, index (NV index), direction (input|output, default input), snvt (standard type number, default 0),
          polled (true|false).
   <nci>: name, index, snvt, scpt, modify, scope, select.
   <cp>:  name, offset (byte offset in the configuration file), length (bytes), modify, scope, select. A constant
          parameter (modify="const") lives in the read-only file (2), every other one in the writable file (1).
   modify: default | mfgOnly | mustReset | const.   scope: a BLonConfigScope tag (node, object, ...; default node).
   <field> (one slot of the NV/NCI/CP, in wire order):
     name       slot name
     type       float | int | enum | bool | string | bytes   (the LON data class: BLonFloat, BLonInteger, BLonEnum,
                BLonBoolean, BLonString, BLonByteArray)
     elem       wire element type (BLonElementType tag: u8 s8 u16 s16 u32 s32 f32 e8 eb ub sb bb b8 st na); default:
                float f32, int u8/u16/s32 by size (s8/s16/s32 with signed="true"), enum e8, bool b8, string st,
                bytes na; with bitOffset: float/int ub (sb when signed), enum eb, bool bb
     byteOffset byte offset in the data (default: right after the field before)
     bitOffset  bit offset of a bit field, 0 = least significant bit
     size       bits of a bit field (default 1), bytes of string/bytes, bytes of an int (1, 2, 4)
     min max resolution (engineering value = raw * resolution) units (a unit name) precision
     enum       name of an enumDef (type="enum")
     default    default value: a number, true/false, a tag or ordinal of the enum, text, or hex bytes
     trueText falseText   texts of a bool
   The facets of each field are those LonFacetsUtil.make gives (type, byt, bit, len, min, max, resolution, precision,
   units), plus trueText/falseText and the enum's range. */
package com.tridium.lonworks.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.file.BIFile;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LonXMLReader
{
////////////////////////////////////////////////////////////////
// Decode
////////////////////////////////////////////////////////////////

    /** Reads (once per ord) the device file named by the ord. */
    public static LonXMLReader decode(BOrd ord)
    {
        String key = ord.toString();
        synchronized (cache)
        {
            LonXMLReader r = cache.get(key);
            if (r != null) return r;
        }
        BObject o = ord.get();
        if (!(o instanceof BIFile)) throw new BajaRuntimeException("Not a file: " + ord);
        LonXMLReader r;
        try (InputStream in = ((BIFile)o).getInputStream())
        {
            r = read(in, key);
        }
        catch (BajaRuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BajaRuntimeException("Cannot read " + ord + ": " + e, e);
        }
        synchronized (cache)
        {
            cache.put(key, r);
        }
        return r;
    }

    /** Reads a device file from the stream. */
    public static LonXMLReader read(InputStream in, String name)
        throws Exception
    {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(false);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document doc = b.parse(in);
        LonXMLReader r = new LonXMLReader(name);
        r.parse(doc.getDocumentElement());
        return r;
    }

    private LonXMLReader(String name)
    {
        this.name = name;
        this.defs = new XLonInterfaceFile(name);
    }

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

    public String getName() { return name; }

    /** The device name given by the file (the device element's name), or "". */
    public String getDeviceName() { return deviceName; }

    /** The enum definition with the given name; throws when the file has none. */
    public XEnumDef resolveEnumDef(String enumName)
    {
        XEnumDef e = defs.getEnumDef(enumName);
        if (e == null) e = XUtil.getStandard().getEnumDef(enumName);
        if (e == null) throw new BajaRuntimeException("No enumDef " + enumName + " in " + name);
        return e;
    }

    /** The enum and type definitions of the file. */
    public XLonInterfaceFile getDefinitions() { return defs; }

    /** The NV, NCI and configuration parameter declarations, in file order. */
    public Decl[] getDeclarations() { return decls.toArray(new Decl[decls.size()]); }

    /**
     * Adds to the device one child per NV, NCI and configuration parameter of the file (names already taken are
     * skipped).
     */
    public void addTo(BComponent device)
    {
        for (int i = 0; i < decls.size(); i++)
        {
            Decl d = decls.get(i);
            if (device.getProperty(d.name) != null) continue;
            device.add(d.name, d.make(defs));
        }
    }

////////////////////////////////////////////////////////////////
// Declarations
////////////////////////////////////////////////////////////////

    /** One NV, NCI or configuration parameter of the file. */
    public static final class Decl
    {
        Decl(String kind, String name)
        {
            this.kind = kind;
            this.name = name;
        }

        /** nv, nci or cp. */
        public String getKind() { return kind; }
        public String getName() { return name; }
        public XTypeDef getFields() { return fields; }

        /** A new component for this declaration, with its fields, defaults and facets. */
        public BLonComponent make(XLonInterfaceFile defs)
        {
            BLonComponent c;
            if (kind.equals("nv"))
            {
                c = new BNetworkVariable(index, fields.elems.isEmpty() ? snvt : 0, 0, -1, polled ? 1 : 0,
                                         output ? BLonNvDirection.output : BLonNvDirection.input);
                if (!fields.elems.isEmpty()) ((BNetworkVariable)c).getNvProps().setSnvtType(snvt);
            }
            else if (kind.equals("nci"))
            {
                c = new BNetworkConfig(index, fields.elems.isEmpty() ? snvt : 0, scpt, modify, scope, select);
                if (!fields.elems.isEmpty()) ((BNetworkConfig)c).getNcProps().setSnvtType(snvt);
            }
            else
            {
                c = new BConfigParameter(null, offset, length, modify, scope, select);
            }
            fields.addFieldsTo(c, defs);
            return c;
        }

        final String kind;
        final String name;
        int index;
        int snvt;
        int scpt;
        boolean output;
        boolean polled;
        int offset;
        int length;
        BModifyFlags modify = BModifyFlags.DEFAULT;
        BLonConfigScope scope = BLonConfigScope.node;
        String select = "";
        XTypeDef fields;
    }

////////////////////////////////////////////////////////////////
// Parse
////////////////////////////////////////////////////////////////

    private void parse(Element root)
    {
        deviceName = root.getAttribute("name");
        // enum definitions first, so that fields may refer to any of them
        for (Element e : children(root, "enumDef"))
        {
            XEnumDef def = new XEnumDef(e.getAttribute("name"));
            for (Element t : children(e, "tag"))
                def.add(t.getAttribute("name"), Integer.parseInt(t.getAttribute("ordinal").trim()));
            defs.addEnumDef(def);
        }
        NodeList kids = root.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++)
        {
            Node n = kids.item(i);
            if (!(n instanceof Element)) continue;
            Element e = (Element)n;
            String tag = e.getTagName();
            if (!tag.equals("nv") && !tag.equals("nci") && !tag.equals("cp")) continue;
            Decl d = new Decl(tag, req(e, "name"));
            d.index = intAttr(e, "index", 0);
            d.snvt = intAttr(e, "snvt", 0);
            d.scpt = intAttr(e, "scpt", 0);
            d.output = "output".equals(e.getAttribute("direction"));
            d.polled = "true".equals(e.getAttribute("polled"));
            d.offset = intAttr(e, "offset", 0);
            d.length = intAttr(e, "length", 0);
            d.modify = modify(e.getAttribute("modify"));
            if (e.hasAttribute("scope")) d.scope = BLonConfigScope.make(e.getAttribute("scope"));
            d.select = e.getAttribute("select");
            d.fields = new XTypeDef(d.name, d.snvt);
            for (Element f : children(e, "field")) d.fields.add(field(f, d.name));
            decls.add(d);
        }
    }

    private XElementQualifier field(Element f, String owner)
    {
        String fname = req(f, "name");
        String kind = f.hasAttribute("type") ? f.getAttribute("type") : "int";
        if (!kind.equals("float") && !kind.equals("int") && !kind.equals("enum") && !kind.equals("bool")
            && !kind.equals("string") && !kind.equals("bytes"))
            throw new BajaRuntimeException(owner + '.' + fname + ": unknown type " + kind);
        boolean bits = f.hasAttribute("bitOffset");
        boolean signed = "true".equals(f.getAttribute("signed"));
        int size = intAttr(f, "size", 0);
        BLonElementType et;
        if (f.hasAttribute("elem")) et = BLonElementType.make(f.getAttribute("elem"));
        else et = defaultElem(kind, bits, signed, size);
        XElementQualifier q = new XElementQualifier(fname, kind, et);
        q.byteOffset = intAttr(f, "byteOffset", -1);
        q.bitOffset = intAttr(f, "bitOffset", 0);
        q.length = size;
        if (f.hasAttribute("min")) q.min = Float.parseFloat(f.getAttribute("min"));
        if (f.hasAttribute("max")) q.max = Float.parseFloat(f.getAttribute("max"));
        if (f.hasAttribute("resolution")) q.resolution = Float.parseFloat(f.getAttribute("resolution"));
        if (f.hasAttribute("units")) q.engUnit = f.getAttribute("units");
        q.precision = intAttr(f, "precision", -1);
        if (f.hasAttribute("enum")) q.enumDef = f.getAttribute("enum");
        if (f.hasAttribute("default")) q.def = f.getAttribute("default");
        if (f.hasAttribute("trueText")) q.trueText = f.getAttribute("trueText");
        if (f.hasAttribute("falseText")) q.falseText = f.getAttribute("falseText");
        if (kind.equals("enum") && (q.enumDef == null || resolveOrNull(q.enumDef) == null))
            throw new BajaRuntimeException(owner + '.' + fname + ": unknown enumDef " + q.enumDef);
        if (kind.equals("enum") && defs.getEnumDef(q.enumDef) == null)
            defs.addEnumDef(XUtil.getStandard().getEnumDef(q.enumDef));
        return q;
    }

    private XEnumDef resolveOrNull(String enumName)
    {
        XEnumDef e = defs.getEnumDef(enumName);
        return e != null ? e : XUtil.getStandard().getEnumDef(enumName);
    }

    static BLonElementType defaultElem(String kind, boolean bits, boolean signed, int size)
    {
        if (bits)
        {
            if (kind.equals("enum")) return BLonElementType.eb;
            if (kind.equals("bool")) return BLonElementType.bb;
            return signed ? BLonElementType.sb : BLonElementType.ub;
        }
        if (kind.equals("float")) return BLonElementType.f32;
        if (kind.equals("enum")) return BLonElementType.e8;
        if (kind.equals("bool")) return BLonElementType.b8;
        if (kind.equals("string")) return BLonElementType.st;
        if (kind.equals("bytes")) return BLonElementType.na;
        if (size == 1) return signed ? BLonElementType.s8 : BLonElementType.u8;
        if (size == 4) return signed ? BLonElementType.s32 : BLonElementType.u32;
        return signed ? BLonElementType.s16 : BLonElementType.u16;
    }

    static BModifyFlags modify(String s)
    {
        if (s == null || s.length() == 0 || s.equals("default")) return BModifyFlags.DEFAULT;
        if (s.equals("mfgOnly")) return BModifyFlags.mfgOnly;
        if (s.equals("mustReset")) return BModifyFlags.mustReset;
        if (s.equals("const")) return BModifyFlags.constant;
        throw new BajaRuntimeException("unknown modify flag " + s);
    }

    private static List<Element> children(Element e, String tag)
    {
        List<Element> r = new ArrayList<Element>();
        NodeList kids = e.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++)
        {
            Node n = kids.item(i);
            if (n instanceof Element && ((Element)n).getTagName().equals(tag)) r.add((Element)n);
        }
        return r;
    }

    private static String req(Element e, String attr)
    {
        if (!e.hasAttribute(attr)) throw new BajaRuntimeException("<" + e.getTagName() + "> without " + attr);
        return e.getAttribute(attr);
    }

    private static int intAttr(Element e, String attr, int def)
    {
        if (!e.hasAttribute(attr)) return def;
        String s = e.getAttribute(attr).trim();
        if (s.length() == 0) return def;
        return (int)Long.decode(s).longValue();
    }

    private static final Map<String, LonXMLReader> cache = new HashMap<String, LonXMLReader>();

    private final String name;
    private final XLonInterfaceFile defs;
    private final List<Decl> decls = new ArrayList<Decl>();
    private String deviceName = "";
}
