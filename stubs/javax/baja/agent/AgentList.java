/* Stand-in of the host framework class javax.baja.agent.AgentList: the ordered agent ids ("module:Type") registered on an object's type (plain; only the members this module calls). */
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

public class AgentList
{
    private final List<String> ids = new ArrayList<>();

    public AgentList()
    {
    }

    public int size()
    {
        return ids.size();
    }

    /** Agent id at the index, e.g. "lonhoneywellAXWizards:VavConfigView". */
    public String get(int index)
    {
        return ids.get(index);
    }

    public boolean contains(String agentId)
    {
        return ids.contains(agentId);
    }

    /** Adds an agent id at the end unless present. */
    public void add(String agentId)
    {
        if (!ids.contains(agentId))
            ids.add(agentId);
    }

    /** Removes an agent id; an id not in the list is ignored. */
    public void remove(String agentId)
    {
        ids.remove(agentId);
    }

    @Override
    public String toString()
    {
        return ids.toString();
    }
}
