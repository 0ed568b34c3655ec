/* Stand-in of the host framework class javax.baja.sys.BSimple: immutable value (plain; only the members this module calls). */
package javax.baja.sys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class BSimple extends BValue
{
    @Override
    public BValue newCopy()
    {
        return this;
    }

    @Override
    public boolean isSimple()
    {
        return true;
    }

    /** String form of the value; subclasses override. */
    public String encodeToString() throws IOException
    {
        return toString();
    }

    /** Builds a value from the string form; subclasses override. */
    public BObject decodeFromString(String s) throws IOException
    {
        // This stub throws here at run time; in the host this method is abstract.
        throw new IOException("decodeFromString not supported by " + getType().getTypeName());
    }

    public void encode(DataOutput out) throws IOException
    {
        out.writeUTF(encodeToString());
    }

    public BObject decode(DataInput in) throws IOException
    {
        return decodeFromString(in.readUTF());
    }

    @Override
    public String toString(Context cx)
    {
        return toString();
    }
}
