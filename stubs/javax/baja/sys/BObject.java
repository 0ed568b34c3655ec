/* Stand-in of the host framework class javax.baja.sys.BObject: root of the value/component class tree (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.agent.AgentList;
import javax.baja.util.Lexicon;

public class BObject
{
    /** The object's type; classes declare their own TYPE and override this. */
    public Type getType()
    {
        return Sys.loadType(getClass());
    }

    /** Agents registered on this object's type or its supertypes (module registrations). */
    public AgentList getAgents(Context cx)
    {
        return com.tridium.sys.ModuleRegistry.agentsFor(getType());
    }

    /** Lexicon of the module of this object's type. */
    public Lexicon getLexicon()
    {
        return getType().getModule().getLexicon();
    }

    public BIcon getIcon()
    {
        return BIcon.DEFAULT;
    }

    public boolean isSimple() { return false; }
    public boolean isComplex() { return false; }
    public boolean isComponent() { return false; }
    public boolean isStruct() { return false; }

    public BComponent asComponent() { return (BComponent)this; }
    public String toString(Context cx)
    {
        return toString();
    }
}
