/* Stand-in of the host framework class javax.baja.sys.Context: extra information passed with a call; null is the plain context (plain; only the members this module calls). */
package javax.baja.sys;

public interface Context
{
    /** Facets carried by the context (never null). */
    BFacets getFacets();

    /** One facet of the context, or null. */
    BObject getFacet(String name);
}
