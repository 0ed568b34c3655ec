/* Stand-in piece of the host LON driver: the in-memory controller that plays a LON device on the network. One controller per
   device address (subnet/node) holds the NV values as net bytes and the bytes of the two configuration files; it is seeded from
   the device's own values when the device is started. The example host and tests set its node state and what it reports for an
   NV field (setNvField, e.g. "nvoIO" "Model", or "nviInUse" "inUse"). Values go through toNetBytes/fromNetBytes of the device's
   data, so reading and writing use the real encoding. */
package javax.baja.lonworks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.lonworks.datatypes.BConfigProps;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.util.LonFile;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;

public final class LonController
{
////////////////////////////////////////////////////////////////
// Registry
////////////////////////////////////////////////////////////////

    /** The controller at subnet/node, or null when none is there. */
    public static synchronized LonController get(int subnet, int node)
    {
        return registry.get(key(subnet, node));
    }

    /** The controller at subnet/node, made (empty, configured online) when none is there. */
    public static synchronized LonController make(int subnet, int node)
    {
        String k = key(subnet, node);
        LonController c = registry.get(k);
        if (c == null)
        {
            c = new LonController(subnet, node);
            registry.put(k, c);
        }
        return c;
    }

    /** Takes the controller at subnet/node off the network. */
    public static synchronized void remove(int subnet, int node)
    {
        registry.remove(key(subnet, node));
    }

    /** Takes every controller off the network. */
    public static synchronized void clear()
    {
        registry.clear();
    }

    /** All controllers on the network. */
    public static synchronized LonController[] list()
    {
        return registry.values().toArray(new LonController[registry.size()]);
    }

    private static String key(int subnet, int node)
    {
        return subnet + "/" + node;
    }

    private static final Map<String, LonController> registry = new LinkedHashMap<String, LonController>();

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

    private LonController(int subnet, int node)
    {
        this.subnet = subnet;
        this.node = node;
    }

    public int getSubnet() { return subnet; }
    public int getNode() { return node; }

////////////////////////////////////////////////////////////////
// Seeding
////////////////////////////////////////////////////////////////

    /**
     * Seeds this controller from the device: every NV and NCI not yet held gets the bytes of the device's value,
     * every configuration parameter's bytes are put into its file unless the file already holds bytes there. The NV
     * templates (names, indexes and data layouts) are kept so that setNvField and getNvField work by name.
     */
    public synchronized void seed(BLonDevice device)
    {
        seedFrom(device);
    }

    private void seedFrom(BComponent c)
    {
        SlotCursor cur = c.getProperties();
        while (cur.next())
        {
            BObject v = cur.get();
            if (v instanceof BINetworkVariable && v instanceof BLonComponent)
            {
                BLonComponent lc = (BLonComponent)v;
                int idx = ((BINetworkVariable)v).getNvIndex();
                templates.put(lc.getName(), lc);
                indexes.put(lc.getName(), Integer.valueOf(idx));
                if (!nvs.containsKey(Integer.valueOf(idx)))
                {
                    try
                    {
                        nvs.put(Integer.valueOf(idx), lc.getData().toNetBytes());
                    }
                    catch (RuntimeException e)
                    {
                        nvs.put(Integer.valueOf(idx), new byte[0]);
                    }
                }
            }
            else if (v instanceof BConfigParameter)
            {
                BConfigParameter cp = (BConfigParameter)v;
                templates.put(cp.getName(), cp);
                BConfigProps p = cp.getConfigProps();
                int file = cp.getFileIndex();
                if (!isWritten(file, p.getOffset(), p.getLength()))
                {
                    try
                    {
                        byte[] b = BConfigParameter.fit(cp.getData().toNetBytes(), p.getLength());
                        putFile(file, p.getOffset(), b, false);
                    }
                    catch (RuntimeException e)
                    {
                        // an unencodable default leaves zeros in the file
                    }
                }
                seedFrom(cp);
            }
            else if (v instanceof BComponent && !(v instanceof BLonComponent) && !(v instanceof BLonDevice))
            {
                seedFrom((BComponent)v);
            }
        }
    }

////////////////////////////////////////////////////////////////
// State
////////////////////////////////////////////////////////////////

    public synchronized BLonNodeState getNodeState() { return nodeState; }
    public synchronized void setNodeState(BLonNodeState s) { nodeState = s; }

    /** An offline controller answers nothing (every read and write throws LonException). */
    public synchronized boolean isOnline() { return online; }
    public synchronized void setOnline(boolean b) { online = b; }

    private void check()
        throws LonException
    {
        if (!online) throw new LonException("no response from " + subnet + "/" + node);
    }

////////////////////////////////////////////////////////////////
// Network variables
////////////////////////////////////////////////////////////////

    /** The net bytes of NV index. */
    public synchronized byte[] readNv(int index)
        throws LonException
    {
        check();
        byte[] b = nvs.get(Integer.valueOf(index));
        if (b == null) throw new LonException("no NV with index " + index + " on " + subnet + "/" + node);
        nvReads++;
        return b.clone();
    }

    /** Stores the net bytes of NV index. */
    public synchronized void writeNv(int index, byte[] bytes)
        throws LonException
    {
        check();
        nvs.put(Integer.valueOf(index), bytes.clone());
        nvWrites++;
        writeLog.add("nv:" + index);
    }

    /** True when the controller holds a value for NV index. */
    public synchronized boolean hasNv(int index)
    {
        return nvs.containsKey(Integer.valueOf(index));
    }

    /** The NV index of a seeded NV or NCI name, or -1. */
    public synchronized int getNvIndex(String nvName)
    {
        Integer i = indexes.get(nvName);
        return i == null ? -1 : i.intValue();
    }

    /**
     * Sets what the controller reports for one field of an NV or NCI (by the names the device uses), e.g.
     * setNvField("nvoIO", "Model", BLonInteger.make(3)). The stored bytes are decoded into a copy of the device's
     * data, the field is set, and the copy is encoded again.
     */
    public synchronized void setNvField(String nvName, String field, BValue value)
    {
        BLonData d = decodeNv(nvName);
        Property p = d.getProperty(field);
        if (p == null) throw new IllegalArgumentException("no field " + field + " in " + nvName);
        d.set(p, value, BLonNetwork.lonNoWrite);
        nvs.put(Integer.valueOf(getNvIndex(nvName)), d.toNetBytes());
    }

    /** What the controller reports for one field of an NV or NCI, as a value of the field's type. */
    public synchronized BValue getNvField(String nvName, String field)
    {
        BLonData d = decodeNv(nvName);
        Property p = d.getProperty(field);
        if (p == null) throw new IllegalArgumentException("no field " + field + " in " + nvName);
        return d.get(p);
    }

    /** The controller's value of an NV or NCI decoded into a copy of the device's data. */
    public synchronized BLonData decodeNv(String nvName)
    {
        BLonComponent t = templates.get(nvName);
        if (t == null) throw new IllegalArgumentException("no NV " + nvName + " on " + subnet + "/" + node);
        BLonData d = (BLonData)t.getData().newCopy();
        byte[] b = nvs.get(Integer.valueOf(getNvIndex(nvName)));
        if (b != null) d.fromNetBytes(b);
        return d;
    }

////////////////////////////////////////////////////////////////
// Files
////////////////////////////////////////////////////////////////

    /** Opens one of the configuration files (LonFile.READ_WRITE_CONFIG_FILE or READ_ONLY_CONFIG_FILE). */
    public LonFile openFile(int fileIndex)
    {
        return new LonFile(this, fileIndex);
    }

    /** len bytes of the file at offset (zeros beyond what was ever written). */
    public synchronized byte[] readFile(int fileIndex, int offset, int len)
        throws LonException
    {
        check();
        if (offset < 0 || len < 0) throw new LonException("bad file range " + offset + "+" + len);
        byte[] f = files.get(Integer.valueOf(fileIndex));
        byte[] r = new byte[len];
        if (f != null && offset < f.length) System.arraycopy(f, offset, r, 0, Math.min(len, f.length - offset));
        fileReads++;
        return r;
    }

    /** Writes the bytes into the file at offset, growing it when needed. */
    public synchronized void writeFile(int fileIndex, int offset, byte[] bytes)
        throws LonException
    {
        check();
        if (offset < 0) throw new LonException("bad file offset " + offset);
        putFile(fileIndex, offset, bytes, true);
        fileWrites++;
        writeLog.add("file" + fileIndex + ":" + offset + "+" + bytes.length);
    }

    /** The size of a file in bytes. */
    public synchronized int getFileSize(int fileIndex)
    {
        byte[] f = files.get(Integer.valueOf(fileIndex));
        return f == null ? 0 : f.length;
    }

    /**
     * Sets what the controller reports for one field of a configuration parameter (by the names the device uses).
     */
    public synchronized void setCpField(String cpName, String field, BValue value)
        throws LonException
    {
        BLonComponent t = templates.get(cpName);
        if (!(t instanceof BConfigParameter)) throw new IllegalArgumentException("no config parameter " + cpName);
        BConfigParameter cp = (BConfigParameter)t;
        BConfigProps p = cp.getConfigProps();
        BLonData d = (BLonData)cp.getData().newCopy();
        d.fromNetBytes(readFile(cp.getFileIndex(), p.getOffset(), p.getLength()));
        Property fp = d.getProperty(field);
        if (fp == null) throw new IllegalArgumentException("no field " + field + " in " + cpName);
        d.set(fp, value, BLonNetwork.lonNoWrite);
        putFile(cp.getFileIndex(), p.getOffset(), BConfigParameter.fit(d.toNetBytes(), p.getLength()), true);
    }

    private void putFile(int fileIndex, int offset, byte[] bytes, boolean mark)
    {
        Integer k = Integer.valueOf(fileIndex);
        byte[] f = files.get(k);
        int need = offset + bytes.length;
        if (f == null || f.length < need)
        {
            byte[] nf = new byte[need];
            if (f != null) System.arraycopy(f, 0, nf, 0, f.length);
            f = nf;
            files.put(k, f);
        }
        System.arraycopy(bytes, 0, f, offset, bytes.length);
        boolean[] w = written.get(k);
        if (w == null || w.length < need)
        {
            boolean[] nw = new boolean[need];
            if (w != null) System.arraycopy(w, 0, nw, 0, w.length);
            w = nw;
            written.put(k, w);
        }
        for (int i = offset; i < need; i++) w[i] = true;
    }

    private boolean isWritten(int fileIndex, int offset, int len)
    {
        boolean[] w = written.get(Integer.valueOf(fileIndex));
        if (w == null) return false;
        for (int i = offset; i < offset + len && i < w.length; i++)
            if (w[i]) return true;
        return false;
    }

////////////////////////////////////////////////////////////////
// Counters (for tests)
////////////////////////////////////////////////////////////////

    public synchronized int getNvReads() { return nvReads; }
    public synchronized int getNvWrites() { return nvWrites; }
    public synchronized int getFileReads() { return fileReads; }
    public synchronized int getFileWrites() { return fileWrites; }

    /** The writes made so far, in order ("nv:<index>" or "file<n>:<offset>+<length>"). */
    public synchronized String[] getWriteLog() { return writeLog.toArray(new String[writeLog.size()]); }

    public synchronized void clearCounters()
    {
        nvReads = nvWrites = fileReads = fileWrites = 0;
        writeLog.clear();
    }

    public String toString()
    {
        return "LonController " + subnet + "/" + node;
    }

    private final int subnet;
    private final int node;
    private BLonNodeState nodeState = BLonNodeState.configOnline;
    private boolean online = true;
    private final Map<Integer, byte[]> nvs = new HashMap<Integer, byte[]>();
    private final Map<Integer, byte[]> files = new HashMap<Integer, byte[]>();
    private final Map<Integer, boolean[]> written = new HashMap<Integer, boolean[]>();
    private final Map<String, BLonComponent> templates = new HashMap<String, BLonComponent>();
    private final Map<String, Integer> indexes = new HashMap<String, Integer>();
    private final List<String> writeLog = new ArrayList<String>();
    private int nvReads, nvWrites, fileReads, fileWrites;
}
