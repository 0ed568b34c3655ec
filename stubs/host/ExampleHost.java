/* Example host (stand-in of the host program's part): starts a station with a LON network, its local
   device and the network extension, and adds this module's devices to it; main reads commands (see HELP). Not part
   of the module. */
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Set;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.BWidgetShell;
import javax.baja.ui.list.BList;
import javax.baja.workbench.view.BWbComponentView;

import com.honeywell.lon.network.BHonLonNetExt;
import com.tridium.sys.ModuleRegistry;
import com.tridium.sys.Nre;
import com.tridium.sys.Station;
import com.tridium.workbench.nav.BComponentMenuAgent;

public final class ExampleHost
{
    /** The device types that can be added, by type name. */
    public static final String[] DEVICE_CLASSES =
    {
        "com.honeywell.londevices.xl10controller.VAV.BExcel10VAV",
        "com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU",
        "com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent",
        "com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2",
        "com.honeywell.londevices.xl10controller.HYD.BExcel10HYD",
        "com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1",
        "com.honeywell.londevices.xl10controller.rio.BExcel10RIO",
        "com.honeywell.londevices.xl10controller.t7350.BT7350",
        "com.honeywell.londevices.xl10controller.VFDCX.BCXVariableFrequencyDrive",
        "com.honeywell.londevices.xl10controller.VFDNX.BNXVariableFrequencyConverter",
        "com.tridium.lonHoneywellXl15c.BXl15c",
    };

    private final BComponent root = new BComponent();
    private final BLonNetwork network = new BLonNetwork();

    /** Starts a station whose root holds "LonNetwork", with the network extension added to it. */
    public ExampleHost()
    {
        if (Station.isStarted())
            Station.stop();
        LonController.clear();
        root.add("LonNetwork", network);
        network.add("netExt", new BHonLonNetExt());
        Station.start(root);
    }

    public BComponent getRoot() { return root; }

    public BLonNetwork getNetwork() { return network; }

    /** Adds a device of the named type (e.g. "BExcel10VAV") at subnet/node, which imports its .lnml and starts. */
    public BLonDevice addDevice(String typeName, String name, int subnet, int node)
        throws Exception
    {
        BLonDevice device = (BLonDevice)deviceClass(typeName).getDeclaredConstructor().newInstance();
        device.getDeviceData().setSubnetNodeId(BSubnetNode.make(subnet, node));
        network.add(name, device);
        return device;
    }

    /** The controller that stands in for the device's real one. */
    public static LonController controllerOf(BLonDevice device)
    {
        BSubnetNode sn = device.getDeviceData().getSubnetNodeId();
        return LonController.get(sn.getSubnetId(), sn.getNodeId());
    }

    public static Class<?> deviceClass(String typeName)
        throws ClassNotFoundException
    {
        for (String c : DEVICE_CLASSES)
            if (c.endsWith("." + typeName))
                return Class.forName(c);
        throw new ClassNotFoundException("no device type " + typeName);
    }

    /** Stops the station. */
    public void stop()
    {
        Station.stop();
    }

////////////////////////////////////////////////////////////////
// Command reader
////////////////////////////////////////////////////////////////

    static final String HELP =
        "add <Type> <name> <subnet>/<node>       add a device (e.g. add BExcel10VAV vav1 1/10)\n" +
        "show <path>                             slots and values of a component (path: /LonNetwork/vav1/nvoData), or a value\n" +
        "set <path> <value>                      set a slot or field\n" +
        "nv <device> <nv> <field> <value>        what the device's controller reports for an NV or NCI field (config parameters: file)\n" +
        "nv <device> <index> <hex>               the net bytes that it reports for NV index\n" +
        "state <device> <nodeState>              the controller's node state (e.g. hardOffline)\n" +
        "file <device> <file> <offset> <hex>     bytes of the controller's config file (1 read-write, 2 read-only)\n" +
        "invoke <path> <action> [arg]            invoke an action\n" +
        "agents <path>                           the component's agents\n" +
        "view <path> <agent>                     open a view that the component's agents offer\n" +
        "menu <path> [item]                      the menu its menu agents build; with item (e.g. actions/upload) invoke it\n" +
        "widgets                                 the widgets of the view or dialog opened last\n" +
        "type <widget> <text> | select <widget> <index> | click <widget>\n" +
        "answer <OK|CANCEL|YES|NO|text...|null>  queue the answer to the next dialog\n" +
        "units <0|1|2>                           unit conversion (none, metric, English)\n" +
        "quit";

    private BWidget current;
    private BWidgetShell lastShell = BWidgetShell.getLastOpened();

    /** Reads commands, one a line, from the file named as argument or from standard input. */
    public static void main(String[] args)
        throws Exception
    {
        ExampleHost host = new ExampleHost();
        System.out.println("Station started; type help for the commands.");
        try (BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in)))
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try
                {
                    host.run(line.split("\\s+"), line);
                }
                catch (Throwable e)
                {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
        finally
        {
            host.stop();
            BDialog.clearAnswers();
        }
    }

    void run(String[] a, String line)
        throws Exception
    {
        String c = a[0];
        if (c.equals("help")) System.out.println(HELP);
        else if (c.equals("add"))
        {
            String[] sn = a[3].split("/");
            BLonDevice d = addDevice(a[1], a[2], Integer.parseInt(sn[0]), Integer.parseInt(sn[1]));
            System.out.println("added " + d.getSlotPath() + " " + d.getType());
        }
        else if (c.equals("show"))
        {
            int k = a[1].lastIndexOf('/');
            BValue v = complex(a[1].substring(0, Math.max(k, 0))).get(a[1].substring(k + 1));
            if (v instanceof BComplex) show((BComplex)v);
            else if (v != null) System.out.println(a[1] + " = " + v);
            else throw new IllegalArgumentException("no slot at " + a[1]);
        }
        else if (c.equals("set"))
        {
            int k = a[1].lastIndexOf('/');
            BComplex owner = complex(a[1].substring(0, k));
            String name = a[1].substring(k + 1);
            owner.set(name, parse(owner.get(name), rest(line, 2)));
            System.out.println(a[1] + " = " + owner.get(name));
        }
        else if (c.equals("nv") && a.length == 4)
        {
            controllerOf((BLonDevice)complex(a[1])).writeNv(Integer.parseInt(a[2]), hex(a[3]));
            System.out.println("nv " + a[2] + " reports " + a[3]);
        }
        else if (c.equals("nv"))
        {
            LonController lc = controllerOf((BLonDevice)complex(a[1]));
            if (lc.getNvIndex(a[2]) < 0)
                throw new IllegalArgumentException("no NV " + a[2] + " on " + a[1] + "; a config parameter is held in the config file: use the file command");
            lc.setNvField(a[2], a[3], parse(lc.getNvField(a[2], a[3]), rest(line, 4)));
            System.out.println(a[2] + "." + a[3] + " reports " + lc.getNvField(a[2], a[3]));
        }
        else if (c.equals("state"))
        {
            LonController lc = controllerOf((BLonDevice)complex(a[1]));
            lc.setNodeState((BLonNodeState)BLonNodeState.configOnline.decodeFromString(a[2]));
            System.out.println("node state " + lc.getNodeState());
        }
        else if (c.equals("file"))
        {
            byte[] b = hex(a[4]);
            controllerOf((BLonDevice)complex(a[1])).writeFile(Integer.parseInt(a[2]), Integer.parseInt(a[3]), b);
            System.out.println("file " + a[2] + " has " + b.length + " bytes at " + a[3]);
        }
        else if (c.equals("invoke"))
        {
            BComponent comp = (BComponent)complex(a[1]);
            Slot s = comp.getSlot(a[2]);
            if (s == null || !s.isAction()) throw new IllegalArgumentException("no action " + a[2]);
            Action act = s.asAction();
            BValue def = comp.getActionParameterDefault(act);
            BValue arg = a.length > 3 ? parse(def, rest(line, 3)) : def;
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            BValue r = comp.invoke(act, arg, null);
            awaitThreads(before);
            if (r instanceof BComplex) show((BComplex)r);
            else System.out.println(r == null ? "done" : "result " + r);
        }
        else if (c.equals("agents")) System.out.println(complex(a[1]).getAgents(null));
        else if (c.equals("view"))
        {
            BComplex comp = complex(a[1]);
            if (!comp.getAgents(null).contains(a[2])) throw new IllegalArgumentException("agent " + a[2] + " not offered on " + a[1]);
            BWbComponentView v = (BWbComponentView)Class.forName(ModuleRegistry.classOf(a[2])).getDeclaredConstructor().newInstance();
            v.loadValue(comp);
            current = v;
            BWidget.dumpTree(v, System.out);
        }
        else if (c.equals("menu"))
        {
            BComplex comp = complex(a[1]);
            BMenu m = menuAgent(comp).doMakeMenu(null, comp, null);
            if (a.length < 3) BWidget.dumpTree(m, System.out);
            else
            {
                BAbstractButton item = (BAbstractButton)widget(m, a[2]);
                item.doClick();
            }
        }
        else if (c.equals("widgets")) BWidget.dumpTree(target(), System.out);
        else if (c.equals("type")) ((BTextField)widget(target(), a[1])).doType(rest(line, 2));
        else if (c.equals("select"))
        {
            BWidget w = widget(target(), a[1]);
            if (w instanceof BListDropDown) ((BListDropDown)w).doSelect(Integer.parseInt(a[2]));
            else ((BList)w).doSelect(Integer.parseInt(a[2]));
        }
        else if (c.equals("click")) ((BAbstractButton)widget(target(), a[1])).doClick();
        else if (c.equals("answer"))
        {
            String t = rest(line, 1);
            Object ans = t.equals("null") ? null : t;
            for (String[] b : new String[][] { { "OK", "1" }, { "CANCEL", "2" }, { "YES", "4" }, { "NO", "8" } })
                if (t.equals(b[0])) ans = Integer.valueOf(b[1]);
            BDialog.queueAnswer(ans);
            System.out.println("next answer " + t);
        }
        else if (c.equals("units"))
        {
            Nre.unitConversion = Integer.parseInt(a[1]);
            System.out.println("unit conversion " + Nre.unitConversion);
        }
        else throw new IllegalArgumentException("unknown command " + c + " (help lists them)");
        BWidgetShell opened = BWidgetShell.getLastOpened();
        if (opened != null && opened != lastShell) current = lastShell = opened;
    }

    /** Waits (a minute at most) for the threads started since before, such as a job that an action submitted. */
    private static void awaitThreads(Set<Thread> before)
        throws InterruptedException
    {
        long end = System.currentTimeMillis() + 60000;
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t)) t.join(Math.max(1, end - System.currentTimeMillis()));
    }

    /** The first menu agent among the component's agents, else the plain component menu. */
    private static BComponentMenuAgent menuAgent(BComplex comp)
        throws Exception
    {
        AgentList agents = comp.getAgents(null);
        for (int i = 0; i < agents.size(); i++)
        {
            String cls = ModuleRegistry.classOf(agents.get(i));
            Class<?> k = cls == null ? null : Class.forName(cls);
            if (k != null && BComponentMenuAgent.class.isAssignableFrom(k))
                return (BComponentMenuAgent)k.getDeclaredConstructor().newInstance();
        }
        return new BComponentMenuAgent();
    }

    private BComplex complex(String path)
    {
        BComplex c = root;
        for (String p : path.split("/"))
        {
            if (p.isEmpty()) continue;
            BValue v = c.get(p);
            if (!(v instanceof BComplex)) throw new IllegalArgumentException("no component at " + path);
            c = (BComplex)v;
        }
        return c;
    }

    private BWidget target()
    {
        if (current == null) throw new IllegalStateException("no view or dialog is open");
        return current;
    }

    /** The widget by name (the first found, depth first) or by a path of names a/b/c. */
    private static BWidget widget(BWidget from, String name)
    {
        BWidget w = from;
        for (String p : name.split("/"))
        {
            w = find(w, p);
            if (w == null) throw new IllegalArgumentException("no widget " + name);
        }
        return w;
    }

    private static BWidget find(BWidget w, String name)
    {
        for (BWidget k : w.getChildWidgets())
        {
            BWidget f = name.equals(k.getName()) ? k : find(k, name);
            if (f != null) return f;
        }
        return null;
    }

    private static void show(BComplex c)
    {
        System.out.println(c.getSlotPath() + " : " + c.getType());
        SlotCursor cur = c.getSlots();
        while (cur.next())
        {
            Slot s = cur.slot();
            if (s.isAction()) System.out.println("  " + s.getName() + " (action)");
            else if (cur.get() instanceof BLink)
            {
                BLink l = (BLink)cur.get();
                BComponent from = l.getSourceComponent();
                System.out.println("  " + s.getName() + " = link from " + (from == null ? l.getSourceOrd() : from.getSlotPath()) + "." + l.getSourceSlotName() + " to " + l.getTargetSlotName());
            }
            else if (s.isProperty())
            {
                BObject v = cur.get();
                System.out.println("  " + s.getName() + " = " + (v instanceof BSimple ? v.toString() : v == null ? "null" : v.getType().toString()));
            }
        }
    }

    private static BValue parse(BValue current, String text)
        throws Exception
    {
        if (!(current instanceof BSimple)) throw new IllegalArgumentException("not a simple value: " + current);
        return (BValue)((BSimple)current).decodeFromString(text);
    }

    private static byte[] hex(String h)
    {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String rest(String line, int words)
    {
        return line.split("\\s+", words + 1)[words];
    }
}
