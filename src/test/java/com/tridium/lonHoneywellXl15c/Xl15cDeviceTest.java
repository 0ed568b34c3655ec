/*
 * Checks how a BXl15c device places its SBC objects, learns them from the controller, uploads and
 * downloads them, and enforces its link and configuration rules. Each object type owns a block of
 * object ids, and an object's point id selects its id, config-file offset and NV indexes within
 * that block. Helper methods build detached objects at chosen ids and write their configuration
 * straight into the controller's file 1 and NVs, so learn and upload have something to read. Learn
 * runs in the background and releases the nviInUse marker when done; upload and download from the
 * device require getAgents to have been called first, as the workbench does. Every job is expected
 * to leave the marker at 0, or at another tool's value when it refuses to start.
 */
package com.tridium.lonHoneywellXl15c;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.BValue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.tridium.lonHoneywellXl15c.datatypes.BAiConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BDiConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BDoConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BFtConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BMathConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BPollRecord;
import com.tridium.lonHoneywellXl15c.enums.BAiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BDataTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BDiKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BDiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BDoKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BMathOperEnum;
import com.tridium.lonHoneywellXl15c.enums.BSbcObjectRequestEnum;

import host.ExampleHost;

public class Xl15cDeviceTest
{
  ExampleHost host;
  BXl15c dev;
  /**
   * Controller side of dev, whose config file 1 and NVs the tests write and read directly.
   */
  LonController ctl;

  @BeforeEach
  void start() throws Exception
  {
    host = new ExampleHost();
    dev = (BXl15c)host.addDevice("BXl15c", "xl", 1, 5);
    ctl = ExampleHost.controllerOf(dev);
  }

  @AfterEach
  void stop()
  {
    host.stop();
  }

////////////////////////////////////////////////////////////////
// Helpers
////////////////////////////////////////////////////////////////

  /** A detached object placed at an object id (its config offsets follow). */
  static <T extends BSbcObject> T at(T o, int id)
  {
    // Setting the id alone is not enough; updateIndexesAndOffsets moves the config offsets and NV
    // indexes to match it, and configure() writes to those offsets.
    o.setObjectId(id);
    o.updateIndexesAndOffsets();
    return o;
  }

  /** Puts an object's configuration into the controller, as a configured device holds it. */
  void configure(BSbcObject o) throws Exception
  {
    // Walks every property: config parameters go into file 1 at their offset, and network configs
    // go to their NV index.
    SlotCursor c = o.getProperties();
    while (c.next())
    {
      BObject v = c.get();
      if (v instanceof BConfigParameter)
      {
        BConfigParameter cp = (BConfigParameter)v;
        // Arrays.copyOf pads or cuts the encoded bytes to the parameter's declared length, so the
        // write never spills past its slot in the file.
        ctl.writeFile(1, cp.getConfigProps().getOffset(),
          Arrays.copyOf(cp.getData().toNetBytes(), cp.getConfigProps().getLength()));
      }
      else if (v instanceof BNetworkConfig)
        ctl.writeNv(((BNetworkConfig)v).getNvIndex(), ((BNetworkConfig)v).getData().toNetBytes());
    }
  }

  /** What the controller's config file holds for a parameter of an object. */
  BLonData inController(BConfigParameter cp) throws Exception
  {
    // A fresh copy of the parameter's data type decodes the controller's bytes, leaving the local
    // value untouched.
    BLonData d = (BLonData)cp.getData().newCopy();
    d.fromNetBytes(ctl.readFile(1, cp.getConfigProps().getOffset(), cp.getConfigProps().getLength()));
    return d;
  }

  static void set(BComponent data, String field, BValue v)
  {
    // lonNoWrite changes the local data only; nothing reaches the controller until a download or
    // configure().
    data.set(field, v, BLonNetwork.lonNoWrite);
  }

  int inUse()
  {
    // Reads the controller's in-use marker; 0 means no job holds the device.
    return ((BLonFloat)ctl.getNvField("nviInUse", "inUse")).getInt();
  }

  /** Waits for the learn job to release the in-use marker. */
  void awaitLearn() throws Exception
  {
    // Learn runs as a background job, so this polls every 20 ms for up to 500 rounds, about 10
    // seconds, before asserting the marker is free.
    for (int i = 0; i < 500 && inUse() != 0; i++) Thread.sleep(20);
    assertEquals(0, inUse(), "in-use marker released");
  }

  static BLonEnum e(BEnum v) { return BLonEnum.make(v); }

////////////////////////////////////////////////////////////////
// Jobs
////////////////////////////////////////////////////////////////

  @Test
  void learnFindsTheConfiguredObjectsWithTheirLinksAndDownloadsThemBack() throws Exception
  {
    // Five objects are written into the controller at fixed ids; 52 is the second id of the
    // AnalogIn block, which starts at 51.
    BAnalogIn ai = at(new BAnalogIn(), 52);
    set(ai.getAiConfig().getData(), "aiType", e(BAiTypeEnum.outdoorAirTemp));
    configure(ai);
    BMathFunction math = at(new BMathFunction(), 67);
    set(math.getMathConfig().getData(), "operation", e(BMathOperEnum.average));
    set(math.getMathConfig().getData(), "aiIndex1", BLonInteger.make(2));   // AnalogIn point 2
    configure(math);
    BLogic logic = at(new BLogic(), 19);
    set(logic.getObjectName().getData(), "hwName", BLonString.make("AhuLogic"));
    configure(logic);
    BDigitalOut open = at(new BDigitalOut(), 169);
    set(open.getDoConfig().getData(), "doKind", e(BDoKindEnum.float1Open));
    set(open.getDoConfig().getData(), "motorSpeed", BLonFloat.make(90));
    configure(open);
    BDigitalOut close = at(new BDigitalOut(), 170);
    set(close.getDoConfig().getData(), "doKind", e(BDoKindEnum.float1Close));
    configure(close);

    // Learn puts the found objects under a "temp" folder: the AnalogIn at id 52 is named
    // AnalogIn1, and the Logic object takes its name from hwName.
    dev.learn();
    awaitLearn();

    BComponent temp = (BComponent)dev.get("temp");
    BAnalogIn lai = (BAnalogIn)temp.get("AnalogIn1");
    BMathFunction lmath = (BMathFunction)temp.get("MathFunction");
    assertEquals(52, lai.getObjectId());
    assertEquals(BAiTypeEnum.outdoorAirTemp, ((BAiConfig)lai.getAiConfig().getData()).getAiType().getEnum());
    assertEquals(BMathOperEnum.average, ((BMathConfig)lmath.getMathConfig().getData()).getOperation().getEnum());
    assertEquals(19, ((BLogic)temp.get("AhuLogic")).getObjectId(), "named from its objectName");
    // The math object's aiIndex1 of 2 becomes one link from the learned AnalogIn, point 2.
    assertEquals(1, lmath.getLinks(BMathFunction.input1Link).length);
    assertSame(lai, lmath.getLinks(BMathFunction.input1Link)[0].getSourceComponent());
    // The open and close outputs at 169 and 170 are learned as one FloatingAo at id 238 with one
    // knob to each output.
    BFloatingAo fao = (BFloatingAo)temp.get("FloatingAo");
    assertEquals(238, fao.getObjectId());
    assertEquals(1, fao.getKnobs(BFloatingAo.floatOpenLink).length);
    assertEquals(1, fao.getKnobs(BFloatingAo.floatCloseLink).length);

    // download back: the links go into the configs, the close output follows the open one
    lmath.remove(lmath.getLinks(BMathFunction.input1Link)[0].getPropertyInParent());
    // Relinking to input 3 must move the index: after download aiIndex1 reads 0 and aiIndex3 reads
    // 2.
    lmath.linkTo(lai, BAnalogIn.analogLink, BMathFunction.input3Link);
    dev.getAgents(null);      // the workbench reads the agents before it offers Download
    dev.download();
    BMathConfig mc = (BMathConfig)inController(lmath.getMathConfig());
    assertEquals(0, mc.getAiIndex1().getInt());
    assertEquals(2, mc.getAiIndex3().getInt());
    // The close output was configured with no motor speed, yet after download it holds 90 from its
    // open output.
    BDigitalOut lclose = (BDigitalOut)fao.getKnobs(BFloatingAo.floatCloseLink)[0].getTargetComponent();
    assertEquals(90, ((BDoConfig)inController(lclose.getDoConfig())).getMotorSpeed().getInt());
    assertEquals(0, inUse());
    // A finished download clears the dirty flag and releases the marker.
    assertFalse(lmath.getDirty());
  }

  @Test
  void objectsTakeIdsInTheirTypeBlockAndMoveByPointId() throws Exception
  {
    BAnalogIn ai1 = new BAnalogIn();
    BAnalogIn ai2 = new BAnalogIn();
    BDigitalOut do1 = new BDigitalOut();
    dev.add("ai1", ai1);
    dev.add("ai2", ai2);
    dev.add("do1", do1);
    // Objects added to the device take the next free id in their type's block: 51 and 52 for
    // AnalogIn, 169 for DigitalOut.
    assertEquals(51, ai1.getObjectId());
    assertEquals(52, ai2.getObjectId());
    assertEquals(2, ai2.getPointId());
    assertEquals(169, do1.getObjectId());
    // Config offsets step by 17 per point from 0, so point 2 sits at 17 and point 5 at 4 * 17 =
    // 68; NV indexes step by 1 from 26.
    assertEquals(17, ai2.getAiConfig().getConfigProps().getOffset());
    assertEquals(26 + 1, ai2.getNciAiCalOffset().getNvIndex());

    // Changing the point id moves the object id, offset and in-use mark together: point 5 gives id
    // 55, and id 51 is freed.
    ai1.changePointId(BInteger.make(5));
    assertEquals(55, ai1.getObjectId());
    assertEquals(5, ai1.getPointId());
    assertEquals(4 * 17, ai1.getAiConfig().getConfigProps().getOffset());
    assertTrue(dev.isObjectIdInUse(55));
    assertFalse(dev.isObjectIdInUse(51));

    // Point 2 belongs to ai2, so the change is refused and the message lists the free point ids.
    LocalizableRuntimeException e =
      assertThrows(LocalizableRuntimeException.class, () -> ai1.changePointId(BInteger.make(2)));
    assertEquals("This point id is already in use. Free point ids: 1,3,4,6,7,8", e.getMessage());

    // a placed flex object starts with no output indexes, the staged ones included
    BFlex flex = new BFlex();
    BFtConfig ft = (BFtConfig)flex.getFtConfig().getData();
    ft.setDoIndex3(BLonInteger.make(7));
    ft.setDoIndex15(BLonInteger.make(7));
    at(flex, BXl15c.getFirstObjectIdForType(flex.getSbcObjectType()));
    assertEquals(BLonInteger.DEFAULT.getInt(), ft.getDoIndex3().getInt());
    assertEquals(BLonInteger.DEFAULT.getInt(), ft.getDoIndex15().getInt());
  }

  @Test
  void aPointIdOutsideTheTypesCountIsRefused() throws Exception
  {
    BAnalogIn ai = new BAnalogIn();
    dev.add("ai", ai);
    int max = BXl15c.getMaxCountForType(ai.getSbcObjectType());
    // Both one above the type's count and 0 are refused with the same message; since ai holds
    // point 1, the free list runs from 2.
    for (int id : new int[] { max + 1, 0 })
    {
      LocalizableRuntimeException e =
        assertThrows(LocalizableRuntimeException.class, () -> ai.changePointId(BInteger.make(id)));
      assertEquals("This point id is already in use. Free point ids: 2,3,4,5,6,7,8", e.getMessage());
    }
    // The refused changes leave the object at id 51, point 1, and the id one past the block is not
    // marked in use.
    assertEquals(51, ai.getObjectId());
    assertEquals(1, ai.getPointId());
    assertFalse(dev.isObjectIdInUse(51 + max));
  }

  @Test
  void startStopNvsDoNotOverlapTheFlexOnes() throws Exception
  {
    BFlex flex = new BFlex();
    BStartStop ss = new BStartStop();
    dev.add("flex", flex);
    dev.add("ss", ss);
    // A flex and a start-stop object each get their own NV indexes for the same NV names.
    assertNotEquals(flex.getNviSensorOcc().getNvIndex(), ss.getNviSensorOcc().getNvIndex());
    assertNotEquals(flex.getNvoBypassArb().getNvIndex(), ss.getNvoBypassArb().getNvIndex());

    BLonData arb = (BLonData)ss.getNvoBypassArb().getData().newCopy();
    set(arb, "occTimer", BLonFloat.make(42));
    // Writing 42 to the start-stop object's NV must show only there after both force reads,
    // proving the indexes do not overlap.
    ctl.writeNv(ss.getNvoBypassArb().getNvIndex(), arb.toNetBytes());
    ss.getNvoBypassArb().forceRead();
    flex.getNvoBypassArb().forceRead();
    assertEquals(42, ((BLonFloat)ss.getNvoBypassArb().getData().get("occTimer")).getInt());
    assertEquals(0, ((BLonFloat)flex.getNvoBypassArb().getData().get("occTimer")).getInt());
  }

  @Test
  void modeRequestGoesThroughNviRequest() throws Exception
  {
    BFlex flex = new BFlex();
    dev.add("flex", flex);
    // The request goes out through nviRequest with the flex object's id, 1, and ordinal 5, and the
    // local mode follows it.
    flex.modeRequest(BSbcObjectRequestEnum.make(5));
    assertEquals(1, ((BLonInteger)ctl.getNvField("nviRequest", "objectId")).getInt());
    assertEquals(5, ((BLonEnum)ctl.getNvField("nviRequest", "objectRequest")).getEnum().getOrdinal());
    assertEquals(5, flex.getMode().getOrdinal());
  }

  @Test
  void uploadNeedsTheWorkbenchAndReadsTheObjects() throws Exception
  {
    BDigitalIn di = new BDigitalIn();
    dev.add("di", di);
    // A detached object with di's id writes a pulsemeter config into the controller for upload to
    // find.
    BDigitalIn proto = at(new BDigitalIn(), di.getObjectId());
    set(proto.getDiConfig().getData(), "diKind", e(BDiKindEnum.pulsemeter));
    configure(proto);

    // started by a link or an action binding: refused
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.upload());
    assertEquals("Action binding is not allowed on this controller.", e.getMessage());
    assertEquals(BDiKindEnum.unconfigured, ((BDiConfig)di.getDiConfig().getData()).getDiKind().getEnum());

    dev.getAgents(null);      // the workbench reads the agents before it offers Upload
    dev.upload();
    assertEquals(BDiKindEnum.pulsemeter, ((BDiConfig)di.getDiConfig().getData()).getDiKind().getEnum());
    assertEquals(0, inUse());
  }

  @Test
  void aDeviceInUseIsRefused() throws Exception
  {
    // 4711 is another tool's marker: learn and download both refuse and leave it in place.
    ctl.setNvField("nviInUse", "inUse", BLonFloat.make(4711));
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.learn());
    assertEquals("The XL15C controller is in use by another tool or operation.", e.getMessage());
    dev.getAgents(null);
    assertThrows(LocalizableRuntimeException.class, () -> dev.download());
    assertEquals(4711, inUse(), "the other tool's marker stays");
  }

  @Test
  void anObjectsOwnUploadReleasesTheDevice() throws Exception
  {
    BDigitalIn di = new BDigitalIn();
    dev.add("di", di);
    BDigitalIn proto = at(new BDigitalIn(), di.getObjectId());
    set(proto.getDiConfig().getData(), "diKind", e(BDiKindEnum.pulsemeter));
    configure(proto);
    dev.getAgents(null);
    // An object's own upload also releases the marker, so the device download that follows is not
    // refused as in use.
    di.upload();
    assertEquals(BDiKindEnum.pulsemeter, ((BDiConfig)di.getDiConfig().getData()).getDiKind().getEnum());
    assertEquals(0, inUse());
    dev.getAgents(null);
    dev.download();         // not refused as in use
  }

  @Test
  void anObjectsOwnDownloadReachesTheController() throws Exception
  {
    BAnalogIn ai = new BAnalogIn();
    dev.add("ai", ai);
    set(ai.getAiConfig().getData(), "aiType", e(BAiTypeEnum.outdoorAirTemp));
    set(ai.getNciAiCalOffset().getData(), "aiVal", BLonFloat.make(1.5f));
    dev.getAgents(null);
    // An object's own download writes both its config parameter into file 1 and its NV, and
    // releases the marker.
    ai.download();
    assertEquals(BAiTypeEnum.outdoorAirTemp, ((BAiConfig)inController(ai.getAiConfig())).getAiType().getEnum());
    BLonData cal = (BLonData)ai.getNciAiCalOffset().getData().newCopy();
    cal.fromNetBytes(ctl.readNv(ai.getNciAiCalOffset().getNvIndex()));
    assertEquals(1.5f, ((BLonFloat)cal.get("aiVal")).getFloat());
    assertEquals(0, inUse());
  }

  @Test
  void aFailedLearnReleasesTheMarker() throws Exception
  {
    // A failed learn must still release the marker, which awaitLearn asserts.
    dev.add("plain", new BLonObject());     // no SBC object: the learn's link scan fails on it
    dev.learn();
    awaitLearn();
  }

  @Test
  void pollPointSelectionFillsThePollRecord() throws Exception
  {
    // The poll source lives on a second device at subnet 1, node 6, which the poll record must
    // carry.
    BXl15c other = (BXl15c)host.addDevice("BXl15c", "other", 1, 6);
    BPollPoint pp = new BPollPoint();
    dev.add("pp", pp);

    // a standard NV: polled by its SNVT
    pp.setSelectedElement(BOrd.make(other.getNvoDATemp().getSlotPath() + "/value"));
    BPollRecord r = (BPollRecord)pp.getPollConfig().getData();
    assertEquals(105, r.getSnvtType().getInt());
    assertEquals(1, r.getSubnet().getInt());
    assertEquals(6, r.getNode().getInt());
    assertEquals(364, r.getNvIndex().getInt());

    // one element of a structure that matches a single-element standard type (XUtil.getStandard)
    pp.setSelectedElement(BOrd.make(other.getNvoStatus().getSlotPath() + "/objectId"));
    r = (BPollRecord)pp.getPollConfig().getData();
    assertEquals(8, r.getSnvtType().getInt());
    assertEquals(1, r.getNvIndex().getInt());

    // an element that matches none: its raw layout
    pp.setSelectedElement(BOrd.make(other.getNvoStatus().getSlotPath() + "/statusFlags"));
    r = (BPollRecord)pp.getPollConfig().getData();
    assertEquals(0, r.getSnvtType().getInt());
    assertEquals(BDataTypeEnum.unsigned, r.getDataType().getEnum());
    assertEquals(2, r.getByteOffset().getInt());
    assertEquals(4, r.getLength().getInt());
  }

////////////////////////////////////////////////////////////////
// Rules
////////////////////////////////////////////////////////////////

  @Test
  void idBlocksFollowTheTypeCounts() throws Exception
  {
    // Type blocks start at fixed ids, e.g. type 3 at 51 and type 17 at 238.
    assertEquals(1, BXl15c.getFirstObjectIdForType(0));
    assertEquals(51, BXl15c.getFirstObjectIdForType(3));
    assertEquals(238, BXl15c.getFirstObjectIdForType(17));
    BNetworkIn n1 = new BNetworkIn();
    BNetworkIn n2 = new BNetworkIn();
    dev.add("n1", n1);
    dev.add("n2", n2);
    // The first NetworkIn takes 160; the second exceeds the type's count, so it gets id -1 and a
    // fault status with the cause text.
    assertEquals(160, n1.getObjectId());
    assertEquals(-1, n2.getObjectId());
    assertEquals(BStatus.fault, n2.getStatus());
    assertEquals("Exceeded object count for this type.", n2.getFaultCause());
  }

  static String check(BSbcObject target, BSbcObject source, javax.baja.sys.Property srcSlot, javax.baja.sys.Property tgtSlot)
  {
    // Runs the target's link check with no context and returns the result as text, "valid" or a
    // reason.
    return target.doCheckLink(source, srcSlot, tgtSlot, null).toString();
  }

  @Test
  void linkChecks() throws Exception
  {
    BAnalogIn ai = new BAnalogIn();
    BMathFunction math = new BMathFunction();
    BMathFunction math2 = new BMathFunction();
    BLogic l1 = new BLogic();
    BLogic l2 = new BLogic();
    BDigitalOut do1 = new BDigitalOut();
    BDigitalOut do2 = new BDigitalOut();
    for (BSbcObject o : new BSbcObject[] { ai, math, math2, l1, l2, do1, do2 }) dev.add(null, o);
    BXl15c dev2 = (BXl15c)host.addDevice("BXl15c", "xl2", 1, 6);
    BAnalogIn farAi = new BAnalogIn();
    dev2.add("farAi", farAi);

    // One valid link and then each refusal: wrong analog/digital kind, a non-link slot, an input
    // used as source, a source on another device, linking between tables of different Logic
    // objects, and a table output wired into another Logic object.
    assertEquals("valid", check(math, ai, BAnalogIn.analogLink, BMathFunction.input1Link));
    assertTrue(check(math, ai, BAnalogIn.digitalLink, BMathFunction.input1Link).contains("analog/digital"));
    assertTrue(check(math, ai, BAnalogIn.objectId, BMathFunction.input1Link).contains("LinkSource to other LinkSource"));
    assertTrue(check(math2, math, BMathFunction.input1Link, BMathFunction.input2Link).contains("source must be output"));
    assertTrue(check(math, farAi, BAnalogIn.analogLink, BMathFunction.input1Link).contains("same device"));
    assertTrue(check(l2, l1, BLogic.orOutLink, BLogic.and1In1Link).contains("tables"));
    assertEquals("valid", check(l1, l1, BLogic.acDo1OutLink, BLogic.and1In1Link));
    assertTrue(check(l2, l1, BLogic.acDo1OutLink, BLogic.and1In1Link).contains("same Logic object"));

    // an out-table source feeds one input only
    assertEquals("valid", check(do1, l1, BLogic.orOutLink, BDigitalOut.digitalLink));
    do1.linkTo(l1, BLogic.orOutLink, BDigitalOut.digitalLink);
    assertTrue(check(do2, l1, BLogic.orOutLink, BDigitalOut.digitalLink).contains("already linked"));
  }

  @Test
  void floatingOutputsComeInPairs() throws Exception
  {
    BDigitalOut open = new BDigitalOut();
    dev.add("open", open);
    set(open.getDoConfig().getData(), "doKind", e(BDoKindEnum.float2Open));
    dev.getAgents(null);
    // An open floating output without its close output is refused, and a close output without its
    // open output likewise; the refused download still leaves the marker at 0.
    LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.download());
    assertEquals("Floating output float2 has an open output but no close output.", e.getMessage());

    set(open.getDoConfig().getData(), "doKind", e(BDoKindEnum.float1Close));
    dev.getAgents(null);
    e = assertThrows(LocalizableRuntimeException.class, () -> dev.download());
    assertEquals("Floating output float1 has a close output but no open output.", e.getMessage());
    assertEquals(0, inUse());
  }

  static int[] ordinals(BLonEnum e)
  {
    // Returns the ordinals in the allowed range of an enum value, which is how the allowed lists
    // are compared.
    return e.getEnum().getRange().getOrdinals();
  }

  @Test
  void allowedKinds() throws Exception
  {
    // AI: outdoor air temperature, humidity and discharge air temperature once per device
    BAnalogIn ai1 = new BAnalogIn();
    BAnalogIn ai2 = new BAnalogIn();
    dev.add("ai1", ai1);
    dev.add("ai2", ai2);
    set(ai1.getAiConfig().getData(), "aiType", e(BAiTypeEnum.outdoorAirTemp));
    // ai1 holds the once-per-device type, so ai2 is offered every type except that ordinal (1),
    // while ai1 keeps it among its own choices.
    assertArrayEquals(new int[] { 0, 2, 3 }, ordinals(ai2.getAllowedTypes(e(BAiTypeEnum.other))));
    assertArrayEquals(new int[] { 0, 1, 2, 3 }, ordinals(ai1.getAllowedTypes(e(BAiTypeEnum.outdoorAirTemp))));

    // DI: two counters, two pulse meters and two occupancy sensors
    BDigitalIn[] di = new BDigitalIn[4];
    for (int i = 0; i < di.length; i++) dev.add("di" + i, di[i] = new BDigitalIn());
    set(di[0].getDiConfig().getData(), "diKind", e(BDiKindEnum.counterSlow));
    set(di[1].getDiConfig().getData(), "diKind", e(BDiKindEnum.counterFast));
    set(di[0].getDiConfig().getData(), "diType", e(BDiTypeEnum.sensorOccupancy));
    set(di[1].getDiConfig().getData(), "diType", e(BDiTypeEnum.sensorOccupancy));
    // With both counter kinds and both occupancy types taken by di0 and di1, di2 gets a shorter
    // kind list and only the unconfigured type, while di0 and di1 keep their own choices.
    assertArrayEquals(new int[] { 0, 2, 4, 7 }, ordinals(di[2].getAllowedKind(e(BDiKindEnum.unconfigured))));
    assertArrayEquals(new int[] { 0, 2, 4, 5, 6, 7 }, ordinals(di[0].getAllowedKind(e(BDiKindEnum.counterSlow))));
    assertArrayEquals(new int[] { 0 }, ordinals(di[2].getAllowedType(e(BDiTypeEnum.unconfigured))));
    assertArrayEquals(new int[] { 0, 2 }, ordinals(di[1].getAllowedType(e(BDiTypeEnum.sensorOccupancy))));

    // DO: each floating kind once per device
    BDigitalOut do1 = new BDigitalOut();
    BDigitalOut do2 = new BDigitalOut();
    dev.add("do1", do1);
    dev.add("do2", do2);
    set(do1.getDoConfig().getData(), "doKind", e(BDoKindEnum.float1Open));
    // do1 holds a floating kind, so do2's list lacks it (ordinal 3) while do1's list keeps it.
    assertArrayEquals(new int[] { 0, 1, 2, 4, 5, 6 }, ordinals(do2.getAllowedTypes(e(BDoKindEnum.unconfigured))));
    assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6 }, ordinals(do1.getAllowedTypes(e(BDoKindEnum.float1Open))));
  }
}
