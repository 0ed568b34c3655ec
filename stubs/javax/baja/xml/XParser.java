/* Stand-in of the host framework class javax.baja.xml.XParser: reads an XML document into XElem trees, using the JDK's SAX parser (plain; only the members this module calls). */
package javax.baja.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XParser
{
    private final InputStream in;

    private XParser(InputStream in)
    {
        this.in = in;
    }

    /** A parser over the stream; parse() reads it and closes it. */
    public static XParser make(InputStream in)
    {
        return new XParser(in);
    }

    /** A parser over the file. */
    public static XParser make(File file)
        throws IOException
    {
        return new XParser(new FileInputStream(file));
    }

    /**
     * Parses the document and returns its root element. Text that is only white space is
     * dropped; other text is kept as content. The stream is closed afterwards.
     */
    public XElem parse()
        throws Exception
    {
        try (InputStream is = in)
        {
            SAXParserFactory f = SAXParserFactory.newInstance();
            // Element and attribute names are kept as written, prefix included, and no namespace
            // is resolved in this stub, unlike the framework parser, which resolves namespaces.
            f.setNamespaceAware(false);
            f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser p = f.newSAXParser();
            Handler h = new Handler();
            try
            {
                p.parse(is, h);
            }
            catch (SAXException e)
            {
                throw new XException("XML parse error: " + e.getMessage(), e);
            }
            if (h.root == null)
                throw new XException("XML document has no root element");
            return h.root;
        }
    }

    private static final class Handler extends DefaultHandler
    {
        XElem root;
        final Deque<XElem> stack = new ArrayDeque<>();
        final StringBuilder text = new StringBuilder();

        private void flushText()
        {
            if (text.length() > 0 && !stack.isEmpty() && !text.toString().trim().isEmpty())
                stack.peek().addText(text.toString());
            text.setLength(0);
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts)
        {
            flushText();
            XElem e = new XElem(qName);
            for (int i = 0; i < atts.getLength(); i++)
                e.addAttr(atts.getQName(i), atts.getValue(i));
            if (stack.isEmpty())
                root = e;
            else
                stack.peek().addContent(e);
            stack.push(e);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
        {
            flushText();
            stack.pop();
        }

        @Override
        public void characters(char[] ch, int start, int length)
        {
            text.append(ch, start, length);
        }
    }
}
