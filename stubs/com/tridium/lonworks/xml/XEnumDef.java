/* Stand-in of the enum definitions of the host LON interface files (com.tridium.lonworks.xml): a named list of tags with
   ordinals (plain; only the members this module calls). */
package com.tridium.lonworks.xml;

import java.util.ArrayList;
import java.util.List;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class XEnumDef
{
    public XEnumDef(String name)
    {
        this.name = name;
    }

    public String getName() { return name; }

    public XEnumDef add(String tag, int ordinal)
    {
        tags.add(tag);
        ordinals.add(Integer.valueOf(ordinal));
        range = null;
        return this;
    }

    /** The range of the definition's tags. */
    public synchronized BEnumRange getRange()
    {
        if (range == null)
        {
            int[] o = new int[ordinals.size()];
            for (int i = 0; i < o.length; i++) o[i] = ordinals.get(i).intValue();
            range = BEnumRange.make(o, tags.toArray(new String[tags.size()]));
        }
        return range;
    }

    /** A LON enum of this range holding its first tag (or ordinal 0 when the definition is empty). */
    public BLonEnum getEnum()
    {
        return getEnum(ordinals.isEmpty() ? 0 : ordinals.get(0).intValue());
    }

    /** A LON enum of this range holding the given ordinal. */
    public BLonEnum getEnum(int ordinal)
    {
        return BLonEnum.make(BDynamicEnum.make(ordinal, getRange()));
    }

    /** The ordinal of a tag, or -1. */
    public int ordinalOf(String tag)
    {
        int i = tags.indexOf(tag);
        return i < 0 ? -1 : ordinals.get(i).intValue();
    }

    private final String name;
    private final List<String> tags = new ArrayList<String>();
    private final List<Integer> ordinals = new ArrayList<Integer>();
    private BEnumRange range;
}
