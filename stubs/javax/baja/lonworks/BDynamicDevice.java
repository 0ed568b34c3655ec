/* Stand-in of the host framework class javax.baja.lonworks.BDynamicDevice: a LON device whose NVs, NCIs and configuration
   parameters come from an .lnml device file (xmlFile); a device with none yet imports the file when it starts
   (plain; only the members this module calls). */
package javax.baja.lonworks;

import com.tridium.lonworks.xml.LonXMLReader;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDynamicDevice
    extends BLonDevice
{
    /** The .lnml device file (e.g. local:|module://<module>/<Device>.lnml). */
    public static final Property xmlFile = newProperty(Flags.READONLY, BOrd.NULL, null);
    public BOrd getXmlFile() { return (BOrd)get(xmlFile); }
    public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

    public static final Type TYPE = Sys.loadType(BDynamicDevice.class);
    public Type getType() { return TYPE; }

    public BDynamicDevice()
    {
    }

    /** Imports the device file when the device has no NV, NCI or configuration parameter yet. */
    public void started()
        throws Exception
    {
        super.started();
        if (!hasLonData()) importXml();
    }

    /** True when the device already holds an NV, NCI or configuration parameter. */
    public boolean hasLonData()
    {
        BComponent[] kids = getChildComponents();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] instanceof BLonComponent) return true;
        return false;
    }

    /**
     * Reads the device file named by xmlFile and adds one child per NV, NCI and configuration parameter it declares
     * (those whose names are already taken are skipped). A null ord does nothing.
     */
    public void importXml()
    {
        BOrd ord = getXmlFile();
        if (ord == null || ord.isNull()) return;
        LonXMLReader reader = LonXMLReader.decode(ord);
        reader.addTo(this);
        refreshNvList();
    }
}
