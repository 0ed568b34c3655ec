/* Stand-in of the host framework class javax.baja.sys.BNumber: base of the numeric simples (plain; only the members this module calls). */
package javax.baja.sys;

public abstract class BNumber extends BSimple
{
    public abstract double getDouble();

    public float getFloat()
    {
        return (float)getDouble();
    }

    public int getInt()
    {
        return (int)getDouble();
    }

    public long getLong()
    {
        return (long)getDouble();
    }
}
