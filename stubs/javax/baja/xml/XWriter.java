/* Stand-in of the host framework class javax.baja.xml.XWriter: writes XML text as UTF-8 (plain; only the members this module calls). */
package javax.baja.xml;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class XWriter
{
    private final Writer out;
    private boolean started;

    /** Opens (creates or truncates) the file for writing. */
    public XWriter(File file)
        throws IOException
    {
        out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
    }

    void prolog()
    {
        if (!started)
        {
            started = true;
            raw("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        }
    }

    XWriter raw(String s)
    {
        started = true;
        try
        {
            out.write(s);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    XWriter indent(int depth)
    {
        for (int i = 0; i < depth; i++)
            raw("  ");
        return this;
    }

    XWriter escape(String s, boolean attr)
    {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append(attr ? "&quot;" : "\""); break;
                case '\n': sb.append(attr ? "&#10;" : "\n"); break;
                default: sb.append(c);
            }
        }
        return raw(sb.toString());
    }

    void flush()
    {
        try
        {
            out.flush();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Flushes and closes the file. */
    public void close()
    {
        try
        {
            out.close();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
