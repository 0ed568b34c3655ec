/* Stand-in of the host framework's module registry (com.tridium.sys): module names of classes and the agents that modules register on types (plain; only what this module's callers need). */
package com.tridium.sys;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.baja.agent.AgentList;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Module registrations are read from every classpath resource named {@code module-include.xml}.
 * Format (plain XML):
 * <pre>
 * &lt;types&gt;
 *   &lt;type name="VavConfigView" class="com.example.BVavConfigView"&gt;
 *     &lt;agent on="lonhoneywellAXWizards:Excel10VAV"/&gt;
 *   &lt;/type&gt;
 * &lt;/types&gt;
 * </pre>
 * Each {@code type} names a type of the module that owns its class; each nested {@code agent}
 * registers that type as an agent on the type spec given by {@code on} ("module:TypeName").
 * The agent id is "module:name". The element name {@code def} is accepted for {@code type}.
 * No resource means no registrations.
 */
public final class ModuleRegistry
{
    private static final class Registration
    {
        final String agentId;
        final String on;
        final String cls;

        Registration(String agentId, String on, String cls)
        {
            this.agentId = agentId;
            this.on = on;
            this.cls = cls;
        }
    }

    private static List<Registration> registrations;

    private ModuleRegistry()
    {
    }

    /** Module name of a class, from its package. */
    public static String moduleNameOf(String className)
    {
        // Here the module comes from a fixed table of package prefixes, and any other package
        // gives baja; in the framework a class belongs to the module whose jar holds it.
        String p = className;
        if (p.startsWith("com.honeywell.") || p.startsWith("com.tridium.lonHoneywellXl15c."))
            return "lonhoneywellAXWizards";
        if (p.startsWith("javax.baja.lonworks.") || p.startsWith("com.tridium.lonworks."))
            return "lonworks";
        if (p.startsWith("javax.baja.ui.") || p.startsWith("javax.baja.gx.") || p.startsWith("com.tridium.ui."))
            return "bajaui";
        if (p.startsWith("javax.baja.workbench.") || p.startsWith("com.tridium.workbench."))
            return "workbench";
        if (p.startsWith("javax.baja.control."))
            return "control";
        if (p.startsWith("javax.baja.driver.") || p.startsWith("com.tridium.driver."))
            return "driver";
        return "baja";
    }

    private static synchronized List<Registration> registrations()
    {
        if (registrations != null)
            return registrations;
        List<Registration> list = new ArrayList<>();
        try
        {
            ClassLoader cl = ModuleRegistry.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources("module-include.xml");
            while (urls.hasMoreElements())
                read(urls.nextElement(), list);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read module-include.xml: " + e, e);
        }
        registrations = list;
        return list;
    }

    private static void read(URL url, List<Registration> out) throws Exception
    {
        Document doc;
        try (InputStream in = url.openStream())
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(false);
            doc = f.newDocumentBuilder().parse(in);
        }
        for (String tag : new String[] { "type", "def" })
        {
            NodeList types = doc.getElementsByTagName(tag);
            for (int i = 0; i < types.getLength(); i++)
            {
                Element t = (Element)types.item(i);
                String name = t.getAttribute("name");
                String cls = t.getAttribute("class");
                if (name.isEmpty() || cls.isEmpty())
                    continue;
                String agentId = moduleNameOf(cls) + ":" + name;
                NodeList agents = t.getElementsByTagName("agent");
                for (int j = 0; j < agents.getLength(); j++)
                {
                    String on = ((Element)agents.item(j)).getAttribute("on").trim();
                    if (!on.isEmpty())
                        out.add(new Registration(agentId, on, cls));
                }
            }
        }
    }

    /** Agents registered on the type or its supertypes, the most specific type first. */
    public static AgentList agentsFor(Type type)
    {
        AgentList list = new AgentList();
        List<Registration> regs = registrations();
        if (regs.isEmpty())
            return list;
        Set<String> specs = new LinkedHashSet<>();
        for (Class<?> c = type.getTypeClass(); c != null; c = c.getSuperclass())
        {
            specs.add(specOf(c));
            addInterfaces(c, specs);
        }
        for (String spec : specs)
            for (Registration r : regs)
                if (r.on.equals(spec))
                    list.add(r.agentId);
        return list;
    }

    /** The class name of a registered agent id ("module:name"), or null. */
    public static String classOf(String agentId)
    {
        for (Registration r : registrations())
            if (r.agentId.equals(agentId))
                return r.cls;
        return null;
    }

    private static void addInterfaces(Class<?> c, Set<String> specs)
    {
        for (Class<?> i : c.getInterfaces())
        {
            specs.add(specOf(i));
            addInterfaces(i, specs);
        }
    }

    private static String specOf(Class<?> c)
    {
        String n = c.getSimpleName();
        if (n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)))
            n = n.substring(1);
        return moduleNameOf(c.getName()) + ":" + n;
    }
}
