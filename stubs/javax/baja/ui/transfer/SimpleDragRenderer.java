/* Stand-in of the host framework class javax.baja.ui.transfer.SimpleDragRenderer: what a drag shows under the mouse (the names of the marked objects); nothing is drawn (plain; only the members this module calls). */
package javax.baja.ui.transfer;

import javax.baja.space.Mark;

public class SimpleDragRenderer
{
    public SimpleDragRenderer(Mark mark)
    {
        this.mark = mark;
    }

    private final Mark mark;
}
