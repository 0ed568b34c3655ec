/* Stand-in of the host framework class javax.baja.ui.transfer.TransferContext: a drop or paste in progress: the envelope, the target widget and the drop point (plain; only the members this module calls). */
package javax.baja.ui.transfer;

import javax.baja.ui.BWidget;

public class TransferContext
{
    public TransferContext(BWidget target, TransferEnvelope envelope, double x, double y)
    {
        this.target = target;
        this.envelope = envelope;
        this.x = x;
        this.y = y;
    }

    public TransferEnvelope getEnvelope() { return envelope; }
    /** X of the drop in the target's coordinates. */
    public double getX() { return x; }
    /** Y of the drop in the target's coordinates. */
    public double getY() { return y; }

    private final BWidget target;
    private final TransferEnvelope envelope;
    private final double x;
    private final double y;
}
