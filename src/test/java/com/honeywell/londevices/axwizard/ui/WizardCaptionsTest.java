/*
 * Checks that the layout-driven configuration wizards show a real caption on every label. The
 * parameterized test first scans the layout XML for default_text keys the shared lexicon lacks,
 * then opens the matching view on a new device, steps the wizard frame through every pane and
 * walks each pane's widget tree for labels still reading "Label" or such a key. A separate test
 * checks that a refusal message names a field by its caption.
 */
package com.honeywell.londevices.axwizard.ui;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.field;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.text;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;

import java.util.ArrayList;
import java.util.List;

import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXView;
import com.tridium.sys.Nre;

import host.ExampleHost;

/** Each layout wizard, step by step, shows its labels with a caption: none reads "Label" or a key the lexicon lacks. */
class WizardCaptionsTest
{
    ExampleHost host = new ExampleHost();
    /**
     * Nre.unitConversion is static, so its value is saved here and put back in close for the tests
     * that follow.
     */
    int oldConversion = Nre.unitConversion;
    BAXContainer c;
    BTabbedWizardFrame frame;

    @AfterEach
    void close()
    {
        BDialog.clearAnswers();
        host.stop();
        Nre.unitConversion = oldConversion;
    }

    void open(String device, String view) throws Exception
    {
        Nre.unitConversion = 2;
        // The view class is loaded by name under this test's package, so the CSV column
        // "VAV.BVavConfigView" names the class BVavConfigView in its VAV subpackage.
        BAXView v = (BAXView)Class.forName("com.honeywell.londevices.axwizard.ui." + view).getDeclaredConstructor().newInstance();
        v.loadValue(host.addDevice(device, "d", 1, 30));
        // The container is read by reflection from the view's field of that name, declared in its
        // class or a superclass.
        c = (BAXContainer)field(v, "container");
        frame = (BTabbedWizardFrame)v.getContent();
    }

    @ParameterizedTest
    @CsvSource({"BExcel10VAV, VAV.BVavConfigView, VAV/VavLayout.xml", "BExcel10CVAHU, cvahu.BCvahuConfigView, cvahu/CvahuLayout.xml",
        "BExcel10FCU2, FCU.BFCUConfigView, FCU/FCULayout.xml", "BExcel10HYD, HYD.BHYDConfigView, HYD/HYDLayout.xml",
        "BExcel10CHC1, CHC.BCHCConfigView, CHC/CHCLayout.xml", "BExcel10RIO, rio.BRioConfigView, rio/RioLayout.xml",
        "BT7350, t7350.BT7350ConfigView, t7350/T7350Layout.xml"})
    void everyLabelHasACaption(String device, String view, String layout) throws Exception
    {
        Lexicon lx = BAXContainer.lx;
        List<String> rawKeys = new ArrayList<>();
        // The third CSV column gives the layout path, resolved under the package's resource
        // folder.
        XElem root = XParser.make(getClass().getResourceAsStream("/com/honeywell/londevices/axwizard/ui/" + layout)).parse();
        keys(root, lx, rawKeys);
        assertEquals(List.of(), rawKeys, "default_text keys without a lexicon entry");

        open(device, view);
        List<String> bad = new ArrayList<>();
        for (int i = 0; i < c.getPanes().length; i++)
        {
            // Each pane is walked only after the frame has moved to it, so it is checked as the
            // user sees it; selection numbers start at 1.
            if (i > 0) frame.next();
            assertEquals(i + 1, frame.getCurrentSelection());
            walk((BWidget)c.getPanes()[i], rawKeys, bad);
        }
        assertEquals(List.of(), bad, "labels without a caption");
    }

    static void keys(XElem e, Lexicon lx, List<String> raw)
    {
        // Null when the element has no default_text attribute, so only elements that carry one are
        // checked.
        String k = e.get("default_text", null);
        if (k != null && lx.get(k) == null) raw.add(k);
        for (XElem x : e.elems()) keys(x, lx, raw);
    }

    /** Adds each label under w that reads "Label" or a raw key, as its widget's name. */
    static void walk(BWidget w, List<String> rawKeys, List<String> bad)
    {
        String t = w instanceof BLabel ? ((BLabel)w).getText() : null;
        // The entry names the label's parent widget together with the text the label shows.
        if ("Label".equals(t) || rawKeys.contains(t)) bad.add(w.getParentWidget().getName() + "=" + t);
        for (BWidget c : w.getChildWidgets()) walk(c, rawKeys, bad);
    }

    @Test
    void chcKnobLimitRefusalNamesTheField() throws Exception
    {
        open("BExcel10CHC1", "CHC.BCHCConfigView");
        frame.next();
        // The absolute middle knob with a high limit of 95 makes the next step refuse the page.
        select(c, "edde_SetPointKnob", "knobAbsoluteMiddle");
        type(c, "ftfe_HighLimitSetPoint", "95");
        String out = capture(frame::next);
        String name = text(c, "lbe_HighLimitSetPoint");
        // The message must quote the caption of the high limit label, read from the same screen.
        assertTrue(out.contains("\"" + name + "\" is 95"), out);
        assertNotEquals("Label", name);
    }
}
