/* Stand-in of a host framework field editor (com.tridium.workbench.fieldeditors): edits any simple value as text, numbers checked against the min/max facets (plain; made by BWbFieldEditor.makeFor). */
package com.tridium.workbench.fieldeditors;

import java.io.IOException;

import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BFacets;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Shows the value's string form in the text field "text" (numbers with the precision facet's
 * number of decimals). Saving gives back the loaded value while the text is unchanged; otherwise
 * the text is decoded by the value's own type. A number outside the facets' min/max fails with a
 * message "v &lt; min [min, max]" or "v &gt; max [min, max]"; text that cannot be decoded fails
 * with "Invalid format: text".
 */
public class BTextFE
    extends BWbFieldEditor
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTextFE.class);

    public BTextFE()
    {
        field = new BTextField("", 10);
        add("text", field);
        new Watch().subscribe(field);
    }

    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
        shown = format(value, getFacets());
        field.setText(shown);
    }

    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        BObject loaded = getCurrentValue();
        String text = field.getText().trim();
        if (loaded != null && text.equals(shown == null ? null : shown.trim()))
            return loaded;
        BObject proto = loaded != null ? loaded : value;
        if (!(proto instanceof BSimple))
            throw new CannotSaveException("Invalid format: " + text);
        BObject result;
        try
        {
            result = ((BSimple)proto).decodeFromString(text);
        }
        catch (IOException | RuntimeException e)
        {
            throw new CannotSaveException("Invalid format: " + text, e);
        }
        checkRange(result, text, getFacets());
        return result;
    }

    protected void doSetReadonly(boolean readonly)
    {
        field.setEditable(!readonly);
    }

    /** The text field of the editor. */
    public BTextField getTextField()
    {
        return field;
    }

////////////////////////////////////////////////////////////////
// Numbers
////////////////////////////////////////////////////////////////

    /** The value as a double, or NaN when it is no number. */
    static double numberOf(BObject v)
    {
        if (v instanceof BNumber)
            return ((BNumber)v).getDouble();
        if (v instanceof BLonPrimitive)
            return ((BLonPrimitive)v).getDataAsDouble();
        return Double.NaN;
    }

    static String format(BObject value, BFacets facets)
        throws IOException
    {
        if (value == null)
            return "";
        double d = numberOf(value);
        BObject p = facets.get(BFacets.PRECISION);
        if (!Double.isNaN(d) && p != null)
        {
            int precision = (int)facets.getd(BFacets.PRECISION, 0);
            return formatNumber(d, precision);
        }
        if (value instanceof BSimple)
            return ((BSimple)value).encodeToString();
        return value.toString();
    }

    static String formatNumber(double d, int precision)
    {
        if (precision < 0)
            precision = 0;
        return String.format(java.util.Locale.ROOT, "%." + precision + "f", d);
    }

    static void checkRange(BObject result, String text, BFacets facets)
        throws CannotSaveException
    {
        double d = numberOf(result);
        if (Double.isNaN(d))
            return;
        double min = facets.getd(BFacets.MIN, Double.NEGATIVE_INFINITY);
        double max = facets.getd(BFacets.MAX, Double.POSITIVE_INFINITY);
        if (d >= min && d <= max)
            return;
        int precision = (int)facets.getd(BFacets.PRECISION, 2);
        String range = "[" + bound(min, precision) + ", " + bound(max, precision) + "]";
        if (d < min)
            throw new CannotSaveException(text + " < " + bound(min, precision) + " " + range);
        throw new CannotSaveException(text + " > " + bound(max, precision) + " " + range);
    }

    private static String bound(double d, int precision)
    {
        if (Double.isInfinite(d))
            return d < 0 ? "-inf" : "+inf";
        return formatNumber(d, precision);
    }

    protected void dumpState(StringBuilder sb)
    {
        if (isModified())
            sb.append("modified");
    }

    /** A change of the text marks the editor modified. */
    class Watch
        extends WidgetSubscriber
    {
        public void modified(BWidgetEvent event)
        {
            setModified();
        }
    }

    private final BTextField field;
    /** The text shown by the last load. */
    private String shown;
}
