/* Stand-in of the host framework class javax.baja.lonworks.util.LonFile: an opened configuration file of a device, read and
   written in the device's in-memory controller (plain; only the members this module calls). */
package javax.baja.lonworks.util;

import javax.baja.lonworks.LonController;
import javax.baja.lonworks.LonException;

public class LonFile
{
    /** The writable configuration file. */
    public static final int READ_WRITE_CONFIG_FILE = 1;
    /** The read-only configuration file (constant parameters). */
    public static final int READ_ONLY_CONFIG_FILE = 2;

    public LonFile(LonController controller, int fileIndex)
    {
        this.controller = controller;
        this.fileIndex = fileIndex;
    }

    public int getFileIndex()
    {
        return fileIndex;
    }

    /** Reads len bytes at offset. */
    public byte[] read(int offset, int len)
        throws LonException
    {
        if (closed) throw new LonException("file " + fileIndex + " is closed");
        return controller.readFile(fileIndex, offset, len);
    }

    /** Writes the bytes at offset. */
    public void write(int offset, byte[] bytes)
        throws LonException
    {
        if (closed) throw new LonException("file " + fileIndex + " is closed");
        controller.writeFile(fileIndex, offset, bytes);
    }

    /** The file's current size in bytes. */
    public int size()
    {
        return controller.getFileSize(fileIndex);
    }

    public void close()
    {
        closed = true;
    }

    public boolean isClosed()
    {
        return closed;
    }

    private final LonController controller;
    private final int fileIndex;
    private boolean closed;
}
