/* Stand-in of the host framework class javax.baja.lonworks.BLonObjectFolder: a folder of LON objects in a device; uploaded and
   downloaded with it (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonObjectFolder
    extends BComponent
    implements BILonLoadable
{
    public static final Type TYPE = Sys.loadType(BLonObjectFolder.class);
    public Type getType() { return TYPE; }

    public BLonObjectFolder()
    {
    }

    public BComponent asComponent() { return this; }

    public void checkUpload() {}
    public void checkDownload() {}
    public void beginUpload() {}
    public void endUpload() {}
    public void beginDownload() {}
    public void endDownload() {}
}
