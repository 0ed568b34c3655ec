/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BSubnetNode: the subnet/node address of a LON device (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Subnet 1..255 and node 1..127 (0 = not assigned). Text form "subnet.node". */
public final class BSubnetNode
    extends BSimple
{
    private final int subnet;
    private final int node;

    private BSubnetNode(int subnet, int node)
    {
        this.subnet = subnet;
        this.node = node;
    }

    public static final BSubnetNode DEFAULT = new BSubnetNode(0, 0);

    public static final Type TYPE = Sys.loadType(BSubnetNode.class);

    public static BSubnetNode make(int subnet, int node)
    {
        if (subnet == 0 && node == 0)
            return DEFAULT;
        return new BSubnetNode(subnet & 0xff, node & 0x7f);
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public int getSubnetId()
    {
        return subnet;
    }

    public int getNodeId()
    {
        return node;
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof BSubnetNode && ((BSubnetNode) o).subnet == subnet && ((BSubnetNode) o).node == node;
    }

    @Override
    public int hashCode()
    {
        return subnet * 256 + node;
    }

    @Override
    public String toString()
    {
        return subnet + "." + node;
    }

    @Override
    public String encodeToString()
    {
        return toString();
    }

    @Override
    public BObject decodeFromString(String s) throws IOException
    {
        int dot = s.indexOf('.');
        try
        {
            return make(Integer.parseInt(s.substring(0, dot).trim()), Integer.parseInt(s.substring(dot + 1).trim()));
        }
        catch (RuntimeException e)
        {
            throw new IOException("Invalid subnet/node: " + s);
        }
    }
}
