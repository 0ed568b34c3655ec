/* Stand-in of the host framework class javax.baja.ui.list.ListController: what turns the user's input on a BList into selection changes; here BList.doSelect plays the user (plain; only the members this module calls). */
package javax.baja.ui.list;

public class ListController
{
    public ListController()
    {
    }
}
