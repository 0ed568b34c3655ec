/* Stand-in of the host framework class javax.baja.ui.transfer.BTransferWidget: a widget that supports drag and drop and cut/copy/paste of its data (plain; only the members this module calls). */
package javax.baja.ui.transfer;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;

/**
 * A drag is run at once, with no mouse: startDrag keeps the envelope as the one dragged;
 * dropOn(target, x, y) is the user letting it go over a widget: the target's dragOver must
 * accept it (non-zero), then its drop runs. Cut keeps the envelope of getTransferData (after
 * removeTransferData), paste hands the kept envelope to insertTransferData.
 */
public abstract class BTransferWidget
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTransferWidget.class);

    protected BTransferWidget()
    {
    }

    /** The data this widget gives to a drag, cut or copy. */
    public abstract TransferEnvelope getTransferData()
        throws Exception;

    /** Takes in the data of a drop or paste. */
    public abstract CommandArtifact insertTransferData(TransferContext cx)
        throws Exception;

    /** Removes the data given away by a cut or move. */
    public abstract CommandArtifact removeTransferData(TransferContext cx)
        throws Exception;

    /** Whether a drop of cx would be taken: non-zero accepts; none by default. */
    public int dragOver(TransferContext cx)
    {
        return 0;
    }

    /** A drop on this widget; by default insertTransferData. */
    public CommandArtifact drop(TransferContext cx)
        throws Exception
    {
        return insertTransferData(cx);
    }

    public void setCutEnabled(boolean enabled) { this.cutEnabled = enabled; }

    public boolean isPasteEnabled() { return pasteEnabled; }
    public void setPasteEnabled(boolean enabled) { this.pasteEnabled = enabled; }

    /** Starts a drag of the envelope from this widget. */
    public void startDrag(BMouseEvent event, TransferEnvelope envelope, SimpleDragRenderer renderer)
    {
        // The event and renderer are ignored in this stub and nothing follows the mouse; the
        // envelope only waits for dropOn, whereas the framework carries the drag out through the
        // user's mouse gesture.
        dragged = envelope;
    }

    /**
     * The user drops the dragged envelope on target at (x, y); returns true when the target took
     * it. The drag ends either way.
     */
    public static boolean dropOn(BTransferWidget target, double x, double y)
        throws Exception
    {
        TransferEnvelope env = dragged;
        dragged = null;
        if (env == null) return false;
        TransferContext cx = new TransferContext(target, env, x, y);
        if (target.dragOver(cx) == 0) return false;
        target.drop(cx);
        return true;
    }

    /** Cut: keeps this widget's data for a paste and removes it. */
    public void doCut()
        throws Exception
    {
        if (!cutEnabled) return;
        TransferEnvelope env = getTransferData();
        if (env == null) return;
        clipboard = env;
        removeTransferData(new TransferContext(this, env, 0, 0));
    }

    /** Paste: hands the data kept by the last cut to insertTransferData. */
    public void doPaste()
        throws Exception
    {
        if (!pasteEnabled || clipboard == null) return;
        insertTransferData(new TransferContext(this, clipboard, 0, 0));
    }

    private boolean cutEnabled;
    private boolean pasteEnabled;

    private static TransferEnvelope dragged;
    private static TransferEnvelope clipboard;
}
