/* Stand-in of the host framework class javax.baja.license.FeatureNotLicensedException: thrown when a feature is not licensed (plain; only the members this module calls). */
package javax.baja.license;

import javax.baja.sys.BajaRuntimeException;

public class FeatureNotLicensedException extends BajaRuntimeException
{
    public FeatureNotLicensedException(String msg)
    {
        super(msg);
    }
}
