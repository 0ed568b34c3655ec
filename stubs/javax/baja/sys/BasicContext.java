/* Stand-in of the host framework class javax.baja.sys.BasicContext: a plain Context with facets (plain; only the members this module calls). */
package javax.baja.sys;

public class BasicContext implements Context
{
    private final BFacets facets;

    public BasicContext()
    {
        this(null, null);
    }

    /** Facets of this context overlay those of the base context. */
    public BasicContext(Context base, BFacets facets)
    {
        BFacets f = facets == null ? BFacets.NULL : facets;
        if (base != null && base.getFacets() != null)
            f = BFacets.make(base.getFacets(), f);
        this.facets = f;
    }

    @Override
    public BFacets getFacets()
    {
        return facets;
    }

    @Override
    public BObject getFacet(String name)
    {
        return facets.get(name);
    }

    @Override
    public String toString()
    {
        return "BasicContext" + facets;
    }
}
