/* Stand-in of the host framework class javax.baja.ui.transfer.TransferFormat: a kind of data a drag or the clipboard carries (plain; only the members this module calls). */
package javax.baja.ui.transfer;

public final class TransferFormat
{
    private TransferFormat(String name)
    {
        this.name = name;
    }

    public String getName() { return name; }

    public String toString() { return name; }

    /** A javax.baja.space.Mark of objects. */
    public static final TransferFormat mark = new TransferFormat("mark");

    private final String name;
}
