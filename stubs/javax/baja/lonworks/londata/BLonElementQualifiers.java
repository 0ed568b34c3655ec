/* Stand-in of the host framework class javax.baja.lonworks.londata.BLonElementQualifiers: the wire description of one element of LON data, read from its facets (plain; only the members this module calls). */
package javax.baja.lonworks.londata;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Element type, byte offset (-1 when the facets give none), bit offset and size in bits (bit
 * fields), length (bits for bit fields, bytes for st/na) and resolution (1 when none). Built by
 * {@link LonFacetsUtil#getQualifiers}.
 */
public final class BLonElementQualifiers
    extends BSimple
{
    private final BLonElementType elemType;
    private final int byteOffset;
    private final int bitOffset;
    private final int length;
    private final double resolution;

    BLonElementQualifiers(BLonElementType elemType, int byteOffset, int bitOffset, int length, double resolution)
    {
        this.elemType = elemType;
        this.byteOffset = byteOffset;
        this.bitOffset = bitOffset;
        this.length = length;
        this.resolution = resolution;
    }

    public static final BLonElementQualifiers DEFAULT =
        new BLonElementQualifiers(BLonElementType.na, -1, 0, 0, 1);

    public static final Type TYPE = Sys.loadType(BLonElementQualifiers.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /** Same qualifiers with another element type. */
    BLonElementQualifiers withElemtype(BLonElementType t)
    {
        return new BLonElementQualifiers(t, byteOffset, bitOffset, length, resolution);
    }

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

    public BLonElementType getElemtype()
    {
        return elemType;
    }

    /** True if the facets give a byte offset ("byt"). */
    public boolean hasOffset()
    {
        return byteOffset >= 0;
    }

    /** Byte offset in the enclosing data; 0 when the facets give none. */
    public int getByteOffset()
    {
        return byteOffset < 0 ? 0 : byteOffset;
    }

    /** Bit offset within the byte, 0 = least significant bit. */
    public int getBitOffset()
    {
        return bitOffset;
    }

    /** Size in bits: the field width for bit fields, else 8 times the data byte length. */
    public int getSize()
    {
        if (elemType.isBitField())
            return length > 0 ? length : 1;
        return getDataByteLength() * 8;
    }

    /** The "len" facet (bits for bit fields, bytes for st/na), else the data byte length. */
    public int getLength()
    {
        if (length > 0)
            return length;
        if (elemType.isBitField())
            return 1;
        return getDataByteLength();
    }

    /** Whole bytes the element takes on the wire; 0 for bit fields (they share bytes). */
    public int getDataByteLength()
    {
        if (elemType.isBitField())
            return 0;
        if (elemType.isVariableLength())
            return Math.max(length, 0);
        return elemType.getByteLength();
    }

    /** Scale of the raw value: engineering value = raw * resolution. */
    public double getResolution()
    {
        return resolution;
    }





////////////////////////////////////////////////////////////////
// Simple
////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BLonElementQualifiers))
            return false;
        BLonElementQualifiers q = (BLonElementQualifiers) o;
        return q.elemType == elemType && q.byteOffset == byteOffset && q.bitOffset == bitOffset
            && q.length == length && Double.compare(q.resolution, resolution) == 0;
    }

    @Override
    public int hashCode()
    {
        return elemType.getOrdinal() * 31 + byteOffset * 17 + bitOffset * 7 + length;
    }

    @Override
    public String toString()
    {
        return elemType.getTag() + (hasOffset() ? " byt=" + byteOffset : "")
            + (elemType.isBitField() ? " bit=" + bitOffset : "") + " len=" + getLength()
            + " res=" + resolution;
    }
}
