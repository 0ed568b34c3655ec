/* Stand-in of the host framework class javax.baja.license.LicenseDatabaseException: thrown when the licence database cannot be read (plain; only the members this module calls). */
package javax.baja.license;

import javax.baja.sys.BajaRuntimeException;

public class LicenseDatabaseException extends BajaRuntimeException
{
    public LicenseDatabaseException(String msg)
    {
        super(msg);
    }
}
