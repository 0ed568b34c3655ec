/* Stand-in of the host framework class javax.baja.ui.transfer.TransferEnvelope: the data a drag or the clipboard carries, by format (plain; only the members this module calls). */
package javax.baja.ui.transfer;

import javax.baja.space.Mark;

public class TransferEnvelope
{
    /** An envelope carrying the mark in the mark format. */
    public static TransferEnvelope make(Mark mark)
    {
        return new TransferEnvelope(mark);
    }

    private TransferEnvelope(Mark mark)
    {
        this.mark = mark;
    }

    /** The data in the format; a format the envelope does not carry throws. */
    public Object getData(TransferFormat format)
        throws Exception
    {
        if (format != TransferFormat.mark)
            throw new IllegalArgumentException("format not carried: " + format);
        return mark;
    }

    private final Mark mark;
}
