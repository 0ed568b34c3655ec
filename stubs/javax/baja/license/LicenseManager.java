/* Stand-in of the host framework class javax.baja.license.LicenseManager: the licence manager; this stand-in holds no licences and always refuses (plain; only the members this module calls). */
package javax.baja.license;

public class LicenseManager
{
    /** No feature is licensed: always throws FeatureNotLicensedException. */
    public Feature getFeature(String vendor, String featureName)
    {
        // The framework returns it when licensed.
        throw new FeatureNotLicensedException(vendor + ":" + featureName);
    }

    /** There is no licence database: always throws LicenseDatabaseException. */
    public Feature[] getFeatures()
    {
        throw new LicenseDatabaseException("no licence database");
    }
}
