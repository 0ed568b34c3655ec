/* Stand-in of the host framework class com.tridium.lonworks.xml.XLonInterfaceFile: a set of LON type and enum definitions
   (plain; only the members this module calls). */
package com.tridium.lonworks.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XLonInterfaceFile
{
    public XLonInterfaceFile(String name)
    {
        this.name = name;
    }

    public String getName() { return name; }

    public XLonInterfaceFile addType(XTypeDef t)
    {
        types.add(t);
        return this;
    }

    public XLonInterfaceFile addEnumDef(XEnumDef e)
    {
        enumDefs.put(e.getName(), e);
        return this;
    }

    /** The type with the given index, or null. */
    public XTypeDef getType(int typeIndex)
    {
        for (int i = 0; i < types.size(); i++)
            if (types.get(i).getTypeIndex() == typeIndex) return types.get(i);
        return null;
    }

    /** The type with the given name, or null. */
    public XTypeDef getType(String typeName)
    {
        for (int i = 0; i < types.size(); i++)
            if (types.get(i).getName().equals(typeName)) return types.get(i);
        return null;
    }

    /** The enum definition with the given name, or null. */
    public XEnumDef getEnumDef(String enumName)
    {
        return enumDefs.get(enumName);
    }

    /** The type definitions. */
    public final List<XTypeDef> types = new ArrayList<XTypeDef>();

    private final String name;
    private final Map<String, XEnumDef> enumDefs = new LinkedHashMap<String, XEnumDef>();
}
