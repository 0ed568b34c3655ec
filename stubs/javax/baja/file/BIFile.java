/* Stand-in of the host framework interface javax.baja.file.BIFile: a file whose content can be read (plain; only the members this module calls). */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile
{
    /** A new stream over the file's content; the caller closes it. */
    InputStream getInputStream()
        throws IOException;
}
