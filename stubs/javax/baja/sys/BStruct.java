/* Stand-in of the host framework class javax.baja.sys.BStruct: a complex with frozen properties only (plain; only the members this module calls). */
package javax.baja.sys;

public class BStruct extends BComplex
{
    @Override
    public boolean isStruct()
    {
        return true;
    }
}
