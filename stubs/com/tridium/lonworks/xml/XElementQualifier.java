/* Stand-in of the host framework class com.tridium.lonworks.xml.XElementQualifier: one element (field) of a LON type as read from
   an interface description: name, value kind, element type, offsets, size, range, resolution, units, enum and default
   (plain; only the members this module calls). */
package com.tridium.lonworks.xml;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.units.BUnit;

public class XElementQualifier
{
    public XElementQualifier(String name, String kind, BLonElementType elemType)
    {
        this.name = name;
        this.kind = kind;
        this.elemType = elemType;
    }

    /** The field name. */
    public String getName() { return name; }

    /** The value kind: float, int, enum, bool, string or bytes. */
    public String getKind() { return kind; }

    /** The wire element type (u8, s16, f32, e8, bb, ...). */
    public BLonElementType getElemType() { return elemType; }

    /** Byte offset in the data; -1 when the element follows the one before it. */
    public int getByteOffset() { return byteOffset; }

    /** Bit offset within the byte of a bit field (0 = least significant bit). */
    public int getBitOffset() { return bitOffset; }

    /** Size: bits for a bit field, bytes otherwise. */
    public int getLength()
    {
        if (length > 0) return length;
        int n = elemType.getByteLength();
        return n > 0 ? n : 0;
    }

    public float getMin() { return min; }
    public float getMax() { return max; }

    /** The scale of the raw value (1 when none). */
    public float getResolution() { return resolution; }

    /** The unit name ("null" when none). */
    public String getEngUnit() { return engUnit == null ? "null" : engUnit; }

    /** Digits after the point shown for the value; -1 when not given. */
    public int getPrecision() { return precision; }

    /** The name of the enum definition of an enum field, or null. */
    public String getEnumDef() { return enumDef; }

    /** The default value as written in the description, or null. */
    public String getDefault() { return def; }

    /** Text for true / false of a boolean field, or null. */
    public String getTrueText() { return trueText; }
    public String getFalseText() { return falseText; }

    /**
     * The facets of the field as LonFacetsUtil makes and reads them (type, byt, bit, len, min, max, resolution,
     * precision, units), plus the true/false texts of a boolean and the range of an enum.
     */
    public BFacets makeFacets(XLonInterfaceFile defs)
    {
        BUnit units = null;
        if (engUnit != null && engUnit.length() > 0 && !engUnit.equals("null"))
        {
            try
            {
                units = BUnit.getUnit(engUnit);
            }
            catch (RuntimeException e)
            {
                units = null;
            }
        }
        int len = -1;
        int bit = -1;
        if (elemType.isBitField())
        {
            bit = bitOffset;
            len = length > 0 ? length : 1;
        }
        else if (elemType.isVariableLength())
        {
            len = length;
        }
        int prec = precision;
        if (prec < 0 && (kind.equals("float") || kind.equals("int"))) prec = precisionOf(resolution);
        BFacets f = LonFacetsUtil.make(elemType, byteOffset, bit, len, min, max, resolution, prec, units);
        if (trueText != null) f = BFacets.make(f, BFacets.TRUE_TEXT, BString.make(trueText));
        if (falseText != null) f = BFacets.make(f, BFacets.FALSE_TEXT, BString.make(falseText));
        if (kind.equals("enum") && enumDef != null && defs != null && defs.getEnumDef(enumDef) != null)
            f = BFacets.make(f, BFacets.RANGE, defs.getEnumDef(enumDef).getRange());
        return f;
    }

    /** Decimal places that show one step of the resolution. */
    static int precisionOf(float res)
    {
        if (!(res > 0) || res >= 1) return 0;
        int p = 0;
        double r = res;
        while (r < 0.99999 && p < 6)
        {
            r *= 10;
            p++;
        }
        return p;
    }

    /** The field's default value, of the LON data class of its kind. */
    public BValue makeValue(XLonInterfaceFile defs)
    {
        String d = def == null ? "" : def.trim();
        if (kind.equals("float"))
            return BLonFloat.make(d.length() == 0 ? 0f : Float.parseFloat(d));
        if (kind.equals("int"))
            return BLonInteger.make(d.length() == 0 ? 0 : (int)Long.decode(d).longValue());
        if (kind.equals("bool"))
            return BLonBoolean.make(d.equals("true") || d.equals("1"));
        if (kind.equals("string"))
            return BLonString.make(d);
        if (kind.equals("bytes"))
        {
            int n = length > 0 ? length : 0;
            byte[] b = parseBytes(d);
            if (n > 0 && b.length != n)
            {
                byte[] nb = new byte[n];
                System.arraycopy(b, 0, nb, 0, Math.min(n, b.length));
                b = nb;
            }
            return BLonByteArray.make(b);
        }
        if (kind.equals("enum"))
        {
            XEnumDef e = (enumDef == null || defs == null) ? null : defs.getEnumDef(enumDef);
            if (e == null) throw new IllegalStateException("field " + name + ": unknown enumDef " + enumDef);
            if (d.length() == 0) return e.getEnum();
            int o = e.ordinalOf(d);
            return e.getEnum(o >= 0 ? o : Integer.parseInt(d));
        }
        throw new IllegalStateException("field " + name + ": unknown type " + kind);
    }

    /** Bytes written as hex pairs, optionally separated by spaces, colons or commas ("" gives none). */
    static byte[] parseBytes(String s)
    {
        String h = s.replaceAll("[\\s:,]", "");
        if (h.startsWith("0x") || h.startsWith("0X")) h = h.substring(2);
        if (h.length() % 2 != 0) h = "0" + h;
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public String toString()
    {
        return name + ':' + kind + '/' + elemType.getTag();
    }

    String name;
    String kind;
    BLonElementType elemType;
    int byteOffset = -1;
    int bitOffset = 0;
    int length = 0;
    float min = Float.NaN;
    float max = Float.NaN;
    float resolution = 1.0f;
    String engUnit;
    int precision = -1;
    String enumDef;
    String def;
    String trueText;
    String falseText;
}
