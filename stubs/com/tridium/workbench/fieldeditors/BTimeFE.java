/* Stand-in of the host framework class com.tridium.workbench.fieldeditors.BTimeFE: edits a time of day as text "HH:mm" or "HH:mm:ss" (plain; only the members this module calls). */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * The text field "text" shows the time as "HH:mm:ss", or "HH:mm" when the facet showSeconds is
 * false. Saving reads "H:mm", "H:mm:ss" or "H:mm:ss.SSS".
 */
public class BTimeFE
    extends BWbFieldEditor
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTimeFE.class);

    public BTimeFE()
    {
        field = new BTextField("00:00:00", 8);
        add("text", field);
        new Watch().subscribe(field);
    }

    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
        BTime t = (value instanceof BTime) ? (BTime)value : BTime.MIDNIGHT;
        boolean seconds = getFacets().getb("showSeconds", true);
        StringBuilder sb = new StringBuilder();
        sb.append(two(t.getHour())).append(':').append(two(t.getMinute()));
        if (seconds)
            sb.append(':').append(two(t.getSecond()));
        field.setText(sb.toString());
    }

    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        String text = field.getText().trim();
        try
        {
            String[] parts = text.split(":");
            if (parts.length < 2 || parts.length > 3)
                throw new NumberFormatException(text);
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int s = 0;
            int ms = 0;
            if (parts.length == 3)
            {
                String sec = parts[2].trim();
                int dot = sec.indexOf('.');
                if (dot >= 0)
                {
                    ms = Integer.parseInt(sec.substring(dot + 1));
                    sec = sec.substring(0, dot);
                }
                s = Integer.parseInt(sec);
            }
            if (h < 0 || h > 23 || m < 0 || m > 59 || s < 0 || s > 59 || ms < 0 || ms > 999)
                throw new NumberFormatException(text);
            return BTime.make(h, m, s, ms);
        }
        catch (NumberFormatException e)
        {
            throw new CannotSaveException("Invalid format: " + text, e);
        }
    }

    protected void doSetReadonly(boolean readonly)
    {
        field.setEditable(!readonly);
    }

    private static String two(int n)
    {
        return n < 10 ? "0" + n : String.valueOf(n);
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
}
