package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.baja.lonworks.LonController;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.Test;

/** The README's example session, run through main: each device type added, one uploaded and downloaded, the refusals. */
class ExampleHostTest
{
    @Test
    void exampleSession()
        throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try
        {
            ExampleHost.main(new String[] { "examples/session.txt" });
        }
        finally
        {
            System.setOut(out);
        }
        // the output of each command, keyed by the command
        List<String[]> blocks = new ArrayList<>();
        for (String b : buf.toString(StandardCharsets.UTF_8).split("\n> "))
        {
            int nl = b.indexOf('\n');
            blocks.add(new String[] { nl < 0 ? b : b.substring(0, nl), nl < 0 ? "" : b.substring(nl + 1).trim() });
        }
        Lexicon lex = Lexicon.make("lonhoneywellAXWizards");
        int added = 0, uploads = 0;
        for (String[] b : blocks)
        {
            String cmd = b[0], res = b[1];
            if (cmd.startsWith("add ")) { assertTrue(res.startsWith("added slot:/LonNetwork/"), res); added++; }
            if (cmd.equals("invoke /LonNetwork/vav1 upload"))
                assertTrue(uploads++ == 0 ? res.endsWith("done") : res.equals("error: " + lex.getText("inuse_exception")), res);
            if (cmd.equals("invoke /LonNetwork/vav1 download")) assertTrue(res.endsWith("done") && !res.contains("error"), res);
            if (cmd.equals("show /LonNetwork/vav1/nvoIO")) assertTrue(res.contains("siFlowSensorS3 = 12.5"), res);
            if (cmd.startsWith("agents ")) assertFalse(res.contains("ConfigView"), res);
            if (cmd.startsWith("view ")) assertTrue(res.startsWith("error: agent") && res.contains("not offered"), res);
            if (cmd.equals("menu /LonNetwork/vav1")) assertTrue(res.contains("download") && !res.contains("AirBalance"), res);
            if (cmd.startsWith("menu /LonNetwork/xl15c actions/")) assertTrue(res.contains(lex.getText("FeatureNotLicensed")), res);
        }
        assertEquals(11, added);
        assertEquals(2, uploads);
        assertTrue(LonController.get(1, 10).getWriteLog().length > 0, "the download wrote to the controller");
    }
}
