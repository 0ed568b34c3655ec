/*
 * Runs each example session file through ExampleHost.main with System.out captured, cuts the
 * output into { command, output } blocks, and checks what chosen commands printed. run is the
 * shared helper that every test starts with, result picks one block by command and occurrence, and
 * last keeps an output's final line. The controllers are found by the static LonController.get, so
 * what a session did to them can still be read after main returns.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.baja.lonworks.LonController;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.Test;

/** The example sessions in examples/, each run through main, and the lines that show each job. */
class ExampleHostTest
{
    /**
     * Expected error texts come from the module's lexicon, so the assertions follow its wording
     * rather than copies of it.
     */
    static final Lexicon LEX = Lexicon.make("lonhoneywellAXWizards");

    /** Runs a session file through main; the output of each command, as { command, output }. */
    static List<String[]> run(String file)
        throws Exception
    {
        // Kept so the finally block can restore it; otherwise a failing main would leave
        // System.out redirected for every later test.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try
        {
            ExampleHost.main(new String[] { file });
        }
        finally
        {
            System.setOut(out);
        }
        List<String[]> blocks = new ArrayList<>();
        // Each command's echo follows a newline and "> ", so every block after the first starts
        // with a command. The first block holds whatever came before the first prompt.
        for (String b : buf.toString(StandardCharsets.UTF_8).split("\n> "))
        {
            int nl = b.indexOf('\n');
            // Example: "show /x\n/x = 1\n" gives { "show /x", "/x = 1" }, and a block with no
            // newline gives an empty output.
            blocks.add(new String[] { nl < 0 ? b : b.substring(0, nl), nl < 0 ? "" : b.substring(nl + 1).trim() });
        }
        return blocks;
    }

    /** The output of the n-th command that equals cmd. */
    static String result(List<String[]> blocks, String cmd, int n)
    {
        // n-- == 0 compares before decrementing, so n = 0 takes the first match and n = 1 the
        // second. Blocks of other commands do not use up n.
        for (String[] b : blocks)
            if (b[0].equals(cmd) && n-- == 0) return b[1];
        // Also reached when the command occurs n times or fewer.
        throw new AssertionError("no command " + cmd);
    }

    static String last(String res)
    {
        // For a one-line output lastIndexOf gives -1, so the substring starts at 0 and the whole
        // string is kept.
        return res.substring(res.lastIndexOf('\n') + 1);
    }

    /** README's session: each device type added, one uploaded and downloaded, the licence refusals. */
    @Test
    void exampleSession()
        throws Exception
    {
        int added = 0, uploads = 0;
        for (String[] b : run("examples/session.txt"))
        {
            String cmd = b[0], res = b[1];
            if (cmd.startsWith("add ")) { assertTrue(res.startsWith("added slot:/LonNetwork/"), res); added++; }
            // uploads++ == 0 tests before counting, so the first upload must end in "done" and
            // every later one must be refused as in use.
            if (cmd.equals("invoke /LonNetwork/vav1 upload"))
                assertTrue(uploads++ == 0 ? res.endsWith("done") : res.equals("error: " + LEX.getText("inuse_exception")), res);
            if (cmd.equals("invoke /LonNetwork/vav1 download")) assertTrue(res.endsWith("done") && !res.contains("error"), res);
            if (cmd.equals("show /LonNetwork/vav1/nvoIO")) assertTrue(res.contains("siFlowSensorS3 = 12.5"), res);
            if (cmd.startsWith("nv /LonNetwork/vav1 MaxFlow ")) assertTrue(res.startsWith("error: no NV MaxFlow") && res.contains("file command"), res);
            if (cmd.startsWith("agents ")) assertFalse(res.contains("ConfigView"), res);
            if (cmd.startsWith("view ")) assertTrue(res.startsWith("error: agent") && res.contains("not offered"), res);
            if (cmd.equals("menu /LonNetwork/vav1")) assertTrue(res.contains("download") && !res.contains("AirBalance"), res);
            if (cmd.startsWith("menu /LonNetwork/xl15c actions/")) assertTrue(res.contains(LEX.getText("FeatureNotLicensed")), res);
        }
        // The session is expected to hold eleven add commands and two uploads of vav1.
        assertEquals(11, added);
        assertEquals(2, uploads);
        // The controller at subnet 1, node 10 keeps its write log after main, so a download that
        // wrote nothing fails here.
        assertTrue(LonController.get(1, 10).getWriteLog().length > 0, "the download wrote to the controller");
    }

    /** examples/devices.txt: each device type uploads and downloads; models from the controller; the refusals; the VAV tables. */
    @Test
    void devicesSession()
        throws Exception
    {
        List<String[]> blocks = run("examples/devices.txt");
        List<String> outcomes = new ArrayList<>();
        // The label comes from splitting the command. For "invoke /LonNetwork/vav1 upload",
        // split("[/ ]") gives { "invoke", "", "LonNetwork", "vav1", "upload" }, so [3] is "vav1",
        // and split(" ")[2] is "upload".
        for (String[] b : blocks)
            if (b[0].matches("invoke \\S+ (upload|download)")) outcomes.add(b[0].split("[/ ]")[3] + " " + b[0].split(" ")[2] + ": " + last(b[1]));
        String done = "done", inUse = "error: " + LEX.getText("inuse_exception"), mismatch = "error: " + LEX.getText("MismatchError");
        // The order is the order of the commands in examples/devices.txt, so a reordered or added
        // invoke there must be matched here.
        assertEquals(List.of(
            "vav1 download: " + mismatch, "vav1 upload: " + done, "vav1 download: " + done, "vav1 download: " + done,
            "vav1 download: " + inUse, "vav1 upload: " + inUse,
            "cvahu1 upload: " + done, "cvahu1 download: error: " + LEX.getText("download_exception"), "cvahu1 download: " + done,
            "uv1 upload: " + done, "uv1 download: " + done, "uv1 download: " + inUse,
            "fcu1 upload: " + done, "fcu1 download: " + done, "fcu1 download: " + mismatch, "fcu1 upload: " + inUse,
            "hyd1 upload: " + done, "hyd1 download: " + done, "hyd1 download: " + mismatch,
            "chc1 upload: " + done, "chc1 download: " + done, "chc1 upload: " + inUse,
            "rio1 upload: " + done, "rio1 download: " + done,
            "t7350 upload: " + done, "t7350 download: " + done, "t7350 download: error: " + LEX.getText("T7350.DownloadFailed"),
            "t7350 upload: " + inUse,
            "cx1 upload: " + done, "cx1 download: " + done, "nx1 upload: " + done, "nx1 download: " + done), outcomes);

        // the models taken from the controllers on upload
        assertEquals("/LonNetwork/vav1/ModelType = w7751HSmart", result(blocks, "show /LonNetwork/vav1/ModelType", 0));
        assertEquals("/LonNetwork/cvahu1/ModelType = w7750C", result(blocks, "show /LonNetwork/cvahu1/ModelType", 0));
        assertEquals("/LonNetwork/fcu1/ModelType = w7752e", result(blocks, "show /LonNetwork/fcu1/ModelType", 0));
        assertEquals("/LonNetwork/hyd1/ModelType = W7762A", result(blocks, "show /LonNetwork/hyd1/ModelType", 0));
        // This device's slot is spelled modelType, not ModelType.
        assertEquals("/LonNetwork/t7350/modelType = T7350H1017", result(blocks, "show /LonNetwork/t7350/modelType", 0));

        // the calibration tables that the download left on the VAV's controller
        assertEquals("/LonNetwork/vav1/DownloadState = downloaded", result(blocks, "show /LonNetwork/vav1/DownloadState", 0));
        String volts = result(blocks, "invoke /LonNetwork/vav1 getNv VoltsCal", 0);
        String flow = result(blocks, "invoke /LonNetwork/vav1 getNv FlowCal", 0);
        // Float concatenation prints these as Float.toString does, e.g. 1f as "1.0", so the
        // device's output must use the same form.
        float[] v = { 1f, 1.15625f, 1.375f, 1.65625f, 2f, 2.40625f, 2.875f, 3.40625f, 4f, 4.65625f };
        for (int i = 0; i < 10; i++)
        {
            // Requiring a newline or the end of the output after the value keeps "= 1.0" from
            // matching a longer number that begins with it.
            assertTrue(volts.contains("ubS5N" + i + " = " + v[i] + "\n") || volts.endsWith("ubS5N" + i + " = " + v[i]), volts);
            // 300f * i prints as "0.0", "300.0", and so on up to "2700.0" for the ten nodes.
            assertTrue(flow.contains("siS3N" + i + " = " + (300f * i)), flow);
        }
    }

    /** examples/xl15c.txt: the learn with its links, each config widget applying a change, the download back. */
    @Test
    void xl15cSession()
        throws Exception
    {
        List<String[]> blocks = run("examples/xl15c.txt");
        String temp = result(blocks, "show /LonNetwork/xl15c/temp", 0);
        // The two-space indent marks a child line in show's output, so a name that only appears
        // inside another line does not count.
        for (String o : new String[] { "ZoneFlex", "FanStartStop", "AhuLogic", "AnalogIn1", "AnalogOut", "MathFunction", "PollPoint",
                                       "SetPoint", "DigitalIn", "DigitalOut", "DigitalOut1", "NetworkIn", "FloatingAo" })
            assertTrue(temp.contains("  " + o + " = "), o + " learned: " + temp);
        String math = result(blocks, "show /LonNetwork/xl15c/temp/MathFunction", 0);
        assertTrue(math.contains("link from slot:/LonNetwork/xl15c/temp/AnalogIn1.analogLink to input1Link"), math);
        assertTrue(math.contains("link from slot:/LonNetwork/xl15c/temp/NetworkIn.odTempLink to input2Link"), math);
        assertTrue(result(blocks, "show /LonNetwork/xl15c/temp/DigitalOut1", 0).contains("FloatingAo.floatCloseLink to digitalLink"));
        assertTrue(result(blocks, "show /LonNetwork/xl15c/temp/PollPoint", 0).contains("selectedElement = slot:/LonNetwork/xl15c/nvoDATemp/value"));

        // each widget opens from the object's menu and applies its change
        Set<String> opened = new HashSet<>();
        for (String[] b : blocks)
            if (b[0].endsWith(" config")) { assertTrue(b[1].startsWith("[dialog open]"), b[1]); opened.add(b[0]); }
        assertEquals(11, opened.size());
        // Pairs of a path under temp and the line its show must contain after the widget's change.
        String[][] applied = {
            { "MathFunction/mathConfig/data", "operation = enthalpy" },
            { "AnalogIn1/aiConfig/data", "aiKind = resistive20kNtc" },
            { "AnalogOut/aoConfig/data", "milliAmpAtZero = 4.0" },
            { "DigitalIn/diConfig/data", "kwhScaleFactor = 0.25" },
            { "DigitalOut/doConfig/data", "motorSpeed = 120.0" },
            { "ZoneFlex/ftConfig/data", "loopType = pid" },
            { "ZoneFlex/nciFlexSetPts/data", "occupied = 21.5" },
            { "AhuLogic/llConfig/data/acDoIo0", "onDelayTime = 30" },
            { "NetworkIn/nciNvMathOp/data", "operation1 = avg" },
            { "PollPoint/pollConfig/data", "nvIndex = 41" },
            { "SetPoint/setPoint/data", "value = 22.5" },
            { "FanStartStop/ssParam/data", "minOnTime = 5.0" } };
        for (String[] a : applied)
        {
            String res = result(blocks, "show /LonNetwork/xl15c/temp/" + a[0], 0);
            // The line must end at a newline or at the end of the output, so "value = 22.5" does
            // not match "value = 22.55".
            assertTrue(res.contains("  " + a[1] + "\n") || res.endsWith("  " + a[1]), a[0] + ": " + res);
        }
        // Index 4 is the fifth "click button" of the session, which must report the period check's
        // error.
        assertTrue(result(blocks, "click button", 4).contains("[error] Period should be greater than following fields"));

        // the download wrote the configs with their link indexes back to the controller (read back after it)
        assertEquals("done", last(result(blocks, "invoke /LonNetwork/xl15c download", 0)));
        // Index 1 is the second show of this path, the one printed after the download.
        String back = result(blocks, "show /LonNetwork/xl15c/temp/MathFunction/mathConfig/data", 1);
        assertTrue(back.contains("operation = enthalpy") && back.contains("aiIndex1 = 2") && back.contains("aiIndex2 = 189"), back);
        assertTrue(result(blocks, "show /LonNetwork/xl15c/temp/DigitalOut1/doConfig/data", 0).contains("motorSpeed = 120.0"));
        // The second learn must fail with the in-use text.
        assertEquals("error: " + LEX.getText("xl15c.inuse"), last(result(blocks, "invoke /LonNetwork/xl15c learn", 1)));
    }
}
