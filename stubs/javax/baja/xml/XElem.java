/* Stand-in of the host framework class javax.baja.xml.XElem: an XML element with its attributes (in document order) and its content (plain; only the members this module calls). */
package javax.baja.xml;

import java.util.ArrayList;
import java.util.List;

public class XElem
{
    private final String name;
    private final List<String[]> attrs = new ArrayList<>();
    /** Child elements (XElem) and text (String), in document order. */
    private final List<Object> content = new ArrayList<>();
    private XElem parent;

    public XElem(String name)
    {
        this.name = name;
    }

    public String name()
    {
        return name;
    }

    // ---------------------------------------------------------------- attributes

    /** Index of the attribute, or -1. */
    public int attrIndex(String attr)
    {
        for (int i = 0; i < attrs.size(); i++)
            if (attrs.get(i)[0].equals(attr))
                return i;
        return -1;
    }

    /** Value of the attribute; throws XException when the element has no such attribute. */
    public String get(String attr)
    {
        int i = attrIndex(attr);
        if (i < 0)
            throw new XException("Missing attribute \"" + attr + "\" in <" + name + ">");
        return attrs.get(i)[1];
    }

    /** Value of the attribute, or def when it is missing. */
    public String get(String attr, String def)
    {
        int i = attrIndex(attr);
        return i < 0 ? def : attrs.get(i)[1];
    }

    /** The attribute as an int; XException when it is missing or not a number. */
    public int geti(String attr)
    {
        String v = get(attr);
        try
        {
            return Integer.parseInt(v.trim());
        }
        catch (NumberFormatException e)
        {
            throw new XException("Attribute \"" + attr + "\" of <" + name + "> is not an int: " + v);
        }
    }

    /** The attribute as a float; XException when it is missing or not a number. */
    public float getf(String attr)
    {
        String v = get(attr);
        try
        {
            return Float.parseFloat(v.trim());
        }
        catch (NumberFormatException e)
        {
            throw new XException("Attribute \"" + attr + "\" of <" + name + "> is not a float: " + v);
        }
    }

    /** The attribute as a double; XException when it is missing or not a number. */
    public double getd(String attr)
    {
        String v = get(attr);
        try
        {
            return Double.parseDouble(v.trim());
        }
        catch (NumberFormatException e)
        {
            throw new XException("Attribute \"" + attr + "\" of <" + name + "> is not a double: " + v);
        }
    }

    /** Appends an attribute (even if one of that name exists); returns this. */
    public XElem addAttr(String attr, String value)
    {
        attrs.add(new String[] { attr, value });
        return this;
    }

    /** Sets the attribute's value, adding it when missing; returns this. */
    public XElem setAttr(String attr, String value)
    {
        int i = attrIndex(attr);
        if (i < 0)
            attrs.add(new String[] { attr, value });
        else
            attrs.get(i)[1] = value;
        return this;
    }

    // ---------------------------------------------------------------- content

    /** Number of content items: child elements and text. */
    public int contentSize()
    {
        return content.size();
    }

    /** Child elements in document order. */
    public XElem[] elems()
    {
        List<XElem> out = new ArrayList<>();
        for (Object o : content)
            if (o instanceof XElem)
                out.add((XElem)o);
        return out.toArray(new XElem[0]);
    }

    /** The first child element with the name, or null. */
    public XElem elem(String elemName)
    {
        for (Object o : content)
            if (o instanceof XElem && ((XElem)o).name.equals(elemName))
                return (XElem)o;
        return null;
    }

    /** The index-th child element; IndexOutOfBoundsException when there are fewer. */
    public XElem elem(int index)
    {
        int n = 0;
        for (Object o : content)
            if (o instanceof XElem && n++ == index)
                return (XElem)o;
        throw new IndexOutOfBoundsException("<" + name + "> has no child element " + index);
    }

    /** Appends the element as the last content item (taking it from its old parent); returns it. */
    public XElem addContent(XElem child)
    {
        if (child.parent != null)
            child.parent.removeContent(child);
        content.add(child);
        child.parent = this;
        return child;
    }

    void addText(String text)
    {
        content.add(text);
    }

    /** Removes the element from the content (by identity); a null or absent element does nothing. */
    public void removeContent(XElem child)
    {
        for (int i = 0; i < content.size(); i++)
        {
            if (content.get(i) == child)
            {
                content.remove(i);
                child.parent = null;
                return;
            }
        }
    }

    // ---------------------------------------------------------------- writing

    /** Writes this element and its content, indented, to the writer. */
    public void write(XWriter out)
    {
        out.prolog();
        write(out, 0);
        out.flush();
    }

    private void write(XWriter out, int depth)
    {
        out.indent(depth);
        out.raw("<").raw(name);
        for (String[] a : attrs)
            out.raw(" ").raw(a[0]).raw("=\"").escape(a[1], true).raw("\"");
        if (content.isEmpty())
        {
            out.raw("/>\n");
            return;
        }
        boolean textOnly = true;
        for (Object o : content)
            if (o instanceof XElem)
                textOnly = false;
        if (textOnly)
        {
            out.raw(">");
            for (Object o : content)
                out.escape((String)o, false);
            out.raw("</").raw(name).raw(">\n");
            return;
        }
        out.raw(">\n");
        for (Object o : content)
        {
            if (o instanceof XElem)
            {
                ((XElem)o).write(out, depth + 1);
            }
            else
            {
                out.indent(depth + 1);
                out.escape((String)o, false).raw("\n");
            }
        }
        out.indent(depth);
        out.raw("</").raw(name).raw(">\n");
    }

    @Override
    public String toString()
    {
        return "<" + name + ">";
    }
}
