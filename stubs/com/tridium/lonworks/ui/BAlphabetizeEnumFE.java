/* Stand-in of the host framework class com.tridium.lonworks.ui.BAlphabetizeEnumFE: a field editor for an enum that offers the
   included ordinals of its range (getIncludedOrdinals, all by default) sorted alphabetically by tag (plain; only the members this
   module calls). */
package com.tridium.lonworks.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BAlphabetizeEnumFE
    extends BWbFieldEditor
{
    public static final Type TYPE = Sys.loadType(BAlphabetizeEnumFE.class);
    public Type getType() { return TYPE; }

    public BAlphabetizeEnumFE()
    {
    }

    /** The ordinals of the range the editor offers; all of them by default. */
    protected int[] getIncludedOrdinals(BEnumRange range)
    {
        return range.getOrdinals();
    }

    /** Shows the enum: the included ordinals of its range sorted by tag, the enum's own ordinal selected. */
    protected void doLoadValue(BObject value, Context cx)
        throws Exception
    {
        BEnum e = (BEnum)value;
        range = e.getRange();
        int[] inc = getIncludedOrdinals(range);
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < inc.length; i++) list.add(Integer.valueOf(inc[i]));
        Collections.sort(list, new Comparator<Integer>()
        {
            public int compare(Integer a, Integer b)
            {
                return tagOf(a.intValue()).compareToIgnoreCase(tagOf(b.intValue()));
            }
        });
        ordinals = new int[list.size()];
        for (int i = 0; i < ordinals.length; i++) ordinals[i] = list.get(i).intValue();
        selected = e.getOrdinal();
    }

    /** The enum of the selected ordinal. */
    protected BObject doSaveValue(BObject value, Context cx)
        throws CannotSaveException, Exception
    {
        if (range == null) throw new CannotSaveException("nothing loaded");
        return range.get(selected);
    }

    /** The ordinals offered, in the order shown (alphabetical by tag). */
    public int[] getShownOrdinals()
    {
        return ordinals.clone();
    }

    /** The tags offered, in the order shown. */
    public String[] getShownTags()
    {
        String[] r = new String[ordinals.length];
        for (int i = 0; i < r.length; i++) r[i] = tagOf(ordinals[i]);
        return r;
    }

    public int getSelectedOrdinal()
    {
        return selected;
    }

    /** Selects an offered ordinal; a change of the selection marks the editor modified (pluginModified). */
    public void setSelectedOrdinal(int ordinal)
    {
        for (int i = 0; i < ordinals.length; i++)
        {
            if (ordinals[i] == ordinal)
            {
                if (selected == ordinal) return;
                selected = ordinal;
                setModified();
                return;
            }
        }
        throw new IllegalArgumentException("ordinal " + ordinal + " is not offered");
    }

    private String tagOf(int ordinal)
    {
        return range.get(ordinal).getTag();
    }

    private BEnumRange range;
    private int[] ordinals = new int[0];
    private int selected;
}
