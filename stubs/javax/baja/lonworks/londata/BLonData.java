/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonData: a component whose properties are the fields of LON data (network variable or configuration value), with their wire encoding (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import java.util.ArrayList;
import java.util.List;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The fields are the properties whose values are {@link BLonPrimitive}s (described by the
 * property facets, see {@link LonFacetsUtil}) or nested BLonData; other properties are not data.
 * <p>
 * Wire form ({@link #toNetBytes}, {@link #fromNetBytes}): the fields in declaration order (frozen,
 * then dynamic). Each nested BLonData starts a new base for byte offsets. A subclass can replace
 * the layout by overriding {@link #toOutputStream}/{@link #fromInputStream} and calling
 * {@link #primitiveToOutputStream}/{@link #primitiveFromInputStream} per field, or change one
 * field by overriding those two. Decoded values are set with {@link BLonNetwork#lonNoWrite}, so
 * they are not written back; a field outside the decoded bytes keeps its value.
 * <p>
 * A change of a field calls the enclosing BLonData's {@link #dataChanged}, which passes it further
 * up; the component that owns the data (network variable, configuration) overrides dataChanged.
 */
public class BLonData
    extends BComponent
{
    public static final Type TYPE = Sys.loadType(BLonData.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BLonData()
    {
    }

////////////////////////////////////////////////////////////////
// Field access
////////////////////////////////////////////////////////////////

    /** The primitive field values of this data (not of nested data), in order. */
    public BLonPrimitive[] getPrimitives()
    {
        List<BLonPrimitive> list = new ArrayList<>();
        SlotCursor c = getProperties();
        while (c.nextObject())
        {
            Object v = c.get();
            if (v instanceof BLonPrimitive)
                list.add((BLonPrimitive) v);
        }
        return list.toArray(new BLonPrimitive[0]);
    }


    /** Data (this or nested, depth first) that has a primitive field called name. */
    private BLonData findOwner(String name)
    {
        Property p = getProperty(name);
        if (p != null && get(p) instanceof BLonPrimitive)
            return this;
        SlotCursor c = getProperties();
        while (c.nextObject())
        {
            Object v = c.get();
            if (v instanceof BLonData)
            {
                BLonData owner = ((BLonData) v).findOwner(name);
                if (owner != null)
                    return owner;
            }
        }
        return null;
    }

    private BLonData ownerOf(String name)
    {
        BLonData owner = findOwner(name);
        if (owner == null)
            throw new IllegalArgumentException("No LON data field '" + name + "' in " + getName());
        return owner;
    }

    /** Numeric value of the field called name. */
    public float getLonFloat(String name)
    {
        return (float) ((BLonPrimitive) ownerOf(name).get(name)).getDataAsDouble();
    }

    /** Enum value of the field called name (a numeric field gives a dynamic enum of its value). */
    public BEnum getLonEnum(String name, Context cx)
    {
        BLonPrimitive prim = (BLonPrimitive) ownerOf(name).get(name);
        if (prim instanceof BLonEnum)
            return ((BLonEnum) prim).getEnum();
        return BDynamicEnum.make((int) prim.getDataAsDouble());
    }

    /** Sets the field called name to v, in the field's own primitive class. */
    public void setLonInt(String name, int v, Context cx)
    {
        BLonData owner = ownerOf(name);
        Property p = owner.getProperty(name);
        owner.set(p, ((BLonPrimitive) owner.get(p)).makeFromDouble(v), cx);
    }

    /** Sets the field called name to v, in the field's own primitive class. */
    public void setLonFloat(String name, float v, Context cx)
    {
        BLonData owner = ownerOf(name);
        Property p = owner.getProperty(name);
        owner.set(p, ((BLonPrimitive) owner.get(p)).makeFromDouble(v), cx);
    }

////////////////////////////////////////////////////////////////
// Change notification
////////////////////////////////////////////////////////////////

    /**
     * A change of a field of this data is passed to the enclosing BLonData's dataChanged, as a
     * change of this data's property in it. (The component owning the data gets its own changes
     * through its own changed().)
     */
    @Override
    public void changed(Property p, Context cx)
    {
        super.changed(p, cx);
        BValue v = get(p);
        if (v instanceof BLonPrimitive || v instanceof BLonData)
        {
            BComplex parent = getParent();
            if (parent instanceof BLonData)
                ((BLonData) parent).dataChanged(getPropertyInParent(), cx);
        }
    }

    /**
     * A field (p, a property of this data) changed with context cx, reported by a nested data.
     * Passes the change up to the enclosing BLonData as a change of this data's property in it.
     */
    public void dataChanged(Property p, Context cx)
    {
        BComplex parent = getParent();
        if (parent instanceof BLonData)
            ((BLonData) parent).dataChanged(getPropertyInParent(), cx);
    }

    /** The data was read from the device; passed up to the enclosing BLonData. */
    public void readOk()
    {
        BComplex parent = getParent();
        if (parent instanceof BLonData)
            ((BLonData) parent).readOk();
    }

    /** Reading the data from the device failed; passed up to the enclosing BLonData. */
    public void readFail(String cause)
    {
        BComplex parent = getParent();
        if (parent instanceof BLonData)
            ((BLonData) parent).readFail(cause);
    }

////////////////////////////////////////////////////////////////
// Encoding
////////////////////////////////////////////////////////////////

    /** The wire bytes of this data. */
    public byte[] toNetBytes()
    {
        LonOutputStream out = new LonOutputStream();
        toOutputStream(out);
        return out.toByteArray();
    }

    /** Sets the fields from wire bytes (context lonNoWrite). */
    public void fromNetBytes(byte[] bytes)
    {
        LonInputStream in = new LonInputStream(bytes);
        fromInputStream(in);
    }

    /** Writes every field in order. */
    protected void toOutputStream(LonOutputStream out)
    {
        SlotCursor c = getProperties();
        while (c.nextObject())
        {
            Object v = c.get();
            if (v instanceof BLonPrimitive || v instanceof BLonData)
                primitiveToOutputStream(c.property(), out);
        }
    }

    /** Reads every field in order. */
    protected void fromInputStream(LonInputStream in)
    {
        SlotCursor c = getProperties();
        while (c.nextObject())
        {
            Object v = c.get();
            if (v instanceof BLonPrimitive || v instanceof BLonData)
                primitiveFromInputStream(c.property(), in);
        }
    }

    /** Writes the field p (a primitive by its facets, or nested data with its own base). */
    protected void primitiveToOutputStream(Property p, LonOutputStream out)
    {
        BValue v = get(p);
        if (v instanceof BLonData)
        {
            int base = out.beginData();
            ((BLonData) v).toOutputStream(out);
            out.endData(base);
        }
        else if (v instanceof BLonPrimitive)
        {
            BLonPrimitive prim = (BLonPrimitive) v;
            prim.toOutputStream(out, qualifiers(p, prim));
        }
    }

    /** Reads the field p and sets it (context lonNoWrite) if its value changed. */
    protected void primitiveFromInputStream(Property p, LonInputStream in)
    {
        BValue v = get(p);
        if (v instanceof BLonData)
        {
            int base = in.beginData();
            ((BLonData) v).fromInputStream(in);
            in.endData(base);
        }
        else if (v instanceof BLonPrimitive)
        {
            BLonPrimitive prim = (BLonPrimitive) v;
            BLonPrimitive read = prim.fromInputStream(in, qualifiers(p, prim));
            if (read != null && !read.equals(prim))
                set(p, read, BLonNetwork.lonNoWrite);
        }
    }

    /** Qualifiers of the field p from its facets; no "type" facet: the primitive's own type. */
    private BLonElementQualifiers qualifiers(Property p, BLonPrimitive prim)
    {
        BFacets facets = getSlotFacets(p);
        if (facets == null)
            facets = p.getFacets();
        BLonElementQualifiers q = LonFacetsUtil.getQualifiers(facets);
        if (facets == null || facets.get(LonFacetsUtil.TYPE) == null)
            q = q.withElemtype(prim.getDefaultElementType());
        return q;
    }
}
