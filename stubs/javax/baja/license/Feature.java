/* Stand-in of the host framework class javax.baja.license.Feature: a licensed feature with named attributes (plain; only the members this module calls). */
package javax.baja.license;

import java.util.Collections;
import java.util.Map;

public class Feature
{
    private final String vendorName;
    private final String featureName;
    private final Map<String, String> attributes;

    public Feature(String vendorName, String featureName, Map<String, String> attributes)
    {
        this.vendorName = vendorName;
        this.featureName = featureName;
        this.attributes = attributes == null ? Collections.emptyMap() : attributes;
    }

    public String getFeatureName()
    {
        return featureName;
    }

    /** An attribute of the feature, or null. */
    public String get(String name)
    {
        return attributes.get(name);
    }
}
