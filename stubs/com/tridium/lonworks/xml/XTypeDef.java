/* Stand-in of the host framework class com.tridium.lonworks.xml.XTypeDef: a LON type (standard or device-specific) with its
   ordered elements (plain; only the members this module calls). */
package com.tridium.lonworks.xml;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;

public class XTypeDef
{
    public XTypeDef(String name, int typeIndex)
    {
        this.name = name;
        this.typeIndex = typeIndex;
    }

    public String getName() { return name; }

    /** The type's index (the standard type number; 0 for a device-specific type). */
    public int getTypeIndex() { return typeIndex; }

    /** Element i. */
    public XElementQualifier getElement(int i) { return (XElementQualifier)elems.get(i); }

    public XTypeDef add(XElementQualifier e)
    {
        elems.add(e);
        return this;
    }

    /**
     * Adds one slot per element to the target, in wire order, with the element's default value and facets; names
     * already taken are left as they are.
     */
    public void addFieldsTo(BComponent target, XLonInterfaceFile defs)
    {
        for (int i = 0; i < elems.size(); i++)
        {
            XElementQualifier e = elems.get(i);
            if (target.getProperty(e.getName()) != null) continue;
            target.add(e.getName(), e.makeValue(defs), 0, e.makeFacets(defs), null);
        }
    }

    public String toString()
    {
        return name + '#' + typeIndex + elems;
    }

    /** The elements in wire order. */
    public final List<XElementQualifier> elems = new ArrayList<XElementQualifier>();

    private final String name;
    private final int typeIndex;
}
