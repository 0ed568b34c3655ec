/* Stand-in of the host framework interface javax.baja.lonworks.BILonLoadable: a component whose LON data is uploaded and downloaded as a unit (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BILonLoadable
    extends BInterface
{
    public void checkUpload();
    public void checkDownload();
    public void beginUpload();
    public void endUpload();
    public void beginDownload();
    public void endDownload();

    public String getName();
    public BComponent asComponent();

    public static final Type TYPE = Sys.loadType(BILonLoadable.class);
}
