/*
 * Models the Flex control object as a component whose slots hold its LonWorks network variables,
 * three configuration parameters, three engineering-unit choices and a large set of BLinkSource
 * slots that tie its inputs and outputs to analog and digital table entries. The ftConfig payload,
 * a BFtConfig, is the shared state: setLinkIndex and updateConfigIndexes hand each link and its
 * matching BFtConfig slot to setConfigIndex and then report the payload through configChanged,
 * while updateLinkIndexes walks the same 36 pairs through the inherited three-argument
 * setLinkIndex overload. Most outgoing links have an internal incoming partner, and knobAdded and
 * knobRemoved use two mirror-image lookups to move the outgoing link's index between 0 and 255 as
 * knobs come and go on either side of a pair. Each knob hook runs its own bookkeeping first and
 * then always defers to the superclass.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BBypassArb;
import com.tridium.lonHoneywellXl15c.datatypes.BDlcShed;
import com.tridium.lonHoneywellXl15c.datatypes.BFlexSetPoints;
import com.tridium.lonHoneywellXl15c.datatypes.BFtConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BFtLoopOutputs;
import com.tridium.lonHoneywellXl15c.datatypes.BFtParam;
import com.tridium.lonHoneywellXl15c.datatypes.BFtStatus;
import com.tridium.lonHoneywellXl15c.datatypes.BHwName;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BFlexCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BFlex class contains network variable inputs and outputs where it
 * resides within the XL15C control program.
 *
 */
public class BFlex
    extends BSbcCommandObject
{
    /**
     * Flex set points configuration.
     */
    public final static Property nciFlexSetPts = newProperty(0, new BNetworkConfig(44, new BFlexSetPoints(), 0, BModifyFlags.DEFAULT, BLonConfigScope.object, "1"), null);

    /**
     * Casts the stored slot value to BNetworkConfig; the default built in the declaration carries
     * a BFlexSetPoints payload with object config scope. No other method in this class reads this
     * slot.
     */
    public BNetworkConfig getNciFlexSetPts() { return (BNetworkConfig)get(nciFlexSetPts); }

    /**
     * Replaces the whole BNetworkConfig value; unlike ftConfig, a change here is never followed by
     * a configChanged call from this class, since configChanged is only ever passed getFtConfig().
     */
    public void setNciFlexSetPts(BNetworkConfig v) { set(nciFlexSetPts, v, null); }

    /**
     * Demand limit input.
     */
    public final static Property nviDlcShedIn = newProperty(1024, new BNetworkVariable(54, new BDlcShed(), 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Input variable whose default carries a BDlcShed data object; like every nvi slot in this
     * class it is declared with flag value 1024, while the nvo and configuration slots are
     * declared with 0.
     */
    public BNetworkVariable getNviDlcShedIn()
    {
        return (BNetworkVariable)get(nviDlcShedIn);
    }

    public void setNviDlcShedIn(BNetworkVariable v)
    {
        set(nviDlcShedIn, v, null);
    }

    /**
     * Time-of-day event input.
     */
    public final static Property nviTodEventIn = newProperty(1024, new BNetworkVariable(72, 128, 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Unlike nviDlcShedIn, this variable's default is built with the plain number 128 in the place
     * where other variables pass a data object.
     */
    public BNetworkVariable getNviTodEventIn() { return (BNetworkVariable)get(nviTodEventIn); }
    public void setNviTodEventIn(BNetworkVariable v) { set(nviTodEventIn, v, null); }

    /**
     * Bypass input.
     */
    public final static Property nviBypass = newProperty(1024, new BNetworkVariable(126, 95, 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Declared with the same second constructor argument, 95, as nvoBypass; the two differ only in
     * direction, in the first constructor number and in the property flag (1024 here, 0 on the
     * output).
     */
    public BNetworkVariable getNviBypass() { return (BNetworkVariable)get(nviBypass); }
    public void setNviBypass(BNetworkVariable v) { set(nviBypass, v, null); }

    /**
     * Software bypass output from Flex.
     */
    public final static Property nvoBypass = newProperty(0, new BNetworkVariable(144, 95, 0, -1, 0, BLonNvDirection.output), null);
    /**
     * Output counterpart of nviBypass, built with the same numeric argument 95 but
     * BLonNvDirection.output and flag 0. Nothing in this class copies values between the two
     * variables.
     */
    public BNetworkVariable getNvoBypass() { return (BNetworkVariable)get(nvoBypass); }
    public void setNvoBypass(BNetworkVariable v) { set(nvoBypass, v, null); }

    /**
     * Manual Occupancy mode.
     */
    public final static Property nviManOcc = newProperty(1024, new BNetworkVariable(162, 109, 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Declared with the number 109 in the data position, the same value nviSensorOcc uses, so the
     * manual and sensor occupancy inputs share that argument.
     */
    public BNetworkVariable getNviManOcc() { return (BNetworkVariable)get(nviManOcc); }
    public void setNviManOcc(BNetworkVariable v) { set(nviManOcc, v, null); }

    /**
     * Flex manual output.
     */
    public final static Property nviFTManVal = newProperty(1024, new BNetworkVariable(186, new BFtLoopOutputs(), 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Input variable whose default carries a BFtLoopOutputs data object rather than a plain
     * number.
     */
    public BNetworkVariable getNviFTManVal() { return (BNetworkVariable)get(nviFTManVal); }
    public void setNviFTManVal(BNetworkVariable v) { set(nviFTManVal, v, null); }

    /**
     * Flex runtime status.
     */
    public final static Property nvoFTStatus = newProperty(0, new BNetworkVariable(236, new BFtStatus(), 0, -1, 1, BLonNvDirection.output), null);
    /**
     * Output carrying a BFtStatus payload; it and nvoBypassArb are the only variables here that
     * pass 1 as the fifth constructor argument, where every other variable passes 0.
     */
    public BNetworkVariable getNvoFTStatus() { return (BNetworkVariable)get(nvoFTStatus); }
    public void setNvoFTStatus(BNetworkVariable v) { set(nvoFTStatus, v, null); }

    /**
     * Occupancy sensor status.
     */
    public final static Property nviSensorOcc = newProperty(1024, new BNetworkVariable(291, 109, 0, -1, 0, BLonNvDirection.input), null);
    /**
     * Shares the numeric data argument 109 with nviManOcc; declared as an input with flag 1024.
     */
    public BNetworkVariable getNviSensorOcc() { return (BNetworkVariable)get(nviSensorOcc); }
    public void setNviSensorOcc(BNetworkVariable v) { set(nviSensorOcc, v, null); }

    /**
     * Broadcasted bypass status.
     */
    public final static Property nvoBypassArb = newProperty(0, new BNetworkVariable(311, new BBypassArb(), 0, -1, 1, BLonNvDirection.output), null);
    /**
     * Output carrying a BBypassArb payload, declared with 1 as the fifth argument like
     * nvoFTStatus.
     */
    public BNetworkVariable getNvoBypassArb() { return (BNetworkVariable)get(nvoBypassArb); }
    public void setNvoBypassArb(BNetworkVariable v) { set(nvoBypassArb, v, null); }

    /**
     * This is the general configuration setup for the Flex control program.
     */
    public final static Property ftConfig = newProperty(0, new BConfigParameter(new BFtConfig(), 586, 55, BModifyFlags.DEFAULT, BLonConfigScope.object, "1"), null);

    /**
     * Every index method reads this slot: setLinkIndex, updateConfigIndexes and updateLinkIndexes
     * each cast getFtConfig().getData() to BFtConfig, so a parameter holding any other payload
     * type would make those casts throw ClassCastException.
     */
    public BConfigParameter getFtConfig() { return (BConfigParameter)get(ftConfig); }

    /**
     * The index methods fetch the parameter afresh through getFtConfig on each call, so after this
     * setter they act on the newly set parameter, and configChanged is then reported against it.
     */
    public void setFtConfig(BConfigParameter v) { set(ftConfig, v, null); }

    /**
     * These are the parameters for the Flex control program.
     */
    public final static Property ftParam = newProperty(0, new BConfigParameter(new BFtParam(), 1136, 141, BModifyFlags.DEFAULT, BLonConfigScope.object, "1"), null);

    /**
     * Holds a BFtParam payload; none of the link, index or knob logic in this class touches it,
     * which only works with ftConfig.
     */
    public BConfigParameter getFtParam() { return (BConfigParameter)get(ftParam); }

    public void setFtParam(BConfigParameter v) { set(ftParam, v, null); }

    /**
     * This is the name of the object.
     */
    public final static Property objectName = newProperty(0, new BConfigParameter(new BHwName(), 6834, 18, BModifyFlags.DEFAULT, BLonConfigScope.object, "1"), null);

    /**
     * Holds a BHwName payload in a configuration parameter of object scope; no method here reads
     * or writes it.
     */
    public BConfigParameter getObjectName() { return (BConfigParameter)get(objectName); }

    public void setObjectName(BConfigParameter v) { set(objectName, v, null); }

    /**
     * sensorLink is used for connecting a value from an analog table entry to
     * the analog sensor input.
     */
    public static final Property sensorLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                          SbcConstants.IN_TABLE,
                                                          SbcConstants.INPUT,
                                                          0,
                                                          SbcConstants.ONE_CONNECTION),
                                                          null);
    /**
     * Analog input-table link with index 0 and one connection; setLinkIndex and
     * updateConfigIndexes pair it with BFtConfig.sensorIndex. It has no partner in either
     * duplicate lookup, so knob changes on it never alter any link index.
     */
    public BLinkSource getSensorLink() { return (BLinkSource)get( sensorLink ); }
    public void setSensorLink( BLinkSource c ) { set( sensorLink, c, null ); }

    /**
     * recoveryLink is used for connecting a value from an analog table entry to
     * the analog startup recovery value input.
     */
    public static final Property recoveryLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                            SbcConstants.IN_TABLE,
                                                            SbcConstants.INPUT,
                                                            0,
                                                            SbcConstants.ONE_CONNECTION),
                                                            null);
    /**
     * Analog input-table link paired with BFtConfig.recoveryIndex in all three index methods; like
     * the other input links it has no duplicate partner.
     */
    public BLinkSource getRecoveryLink() { return (BLinkSource)get( recoveryLink ); }
    public void setRecoveryLink( BLinkSource c ) { set( recoveryLink, c, null ); }

    /**
     * resetLink is used for connecting a value from an analog table entry to
     * the analog reset input.
     */
    public static final Property resetLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                         SbcConstants.IN_TABLE,
                                                         SbcConstants.INPUT,
                                                         0,
                                                         SbcConstants.ONE_CONNECTION),
                                                         null);
    /**
     * Analog input-table link paired with BFtConfig.resetIndex; it is the analog source for the
     * reset input and is ignored by the knob hooks' index logic.
     */
    public BLinkSource getResetLink() { return (BLinkSource)get( resetLink ); }
    public void setResetLink( BLinkSource c ) { set( resetLink, c, null ); }

    /**
     * bypassLink is used for connecting a value from an digital table entry to
     * the digital bypass input.
     */
    public static final Property bypassLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                          SbcConstants.IN_TABLE,
                                                          SbcConstants.INPUT,
                                                          0,
                                                          SbcConstants.ONE_CONNECTION),
                                                          null);
    /**
     * Digital input-table link paired with BFtConfig.bypassIndex; its table type differs from
     * sensorLink's but its index handling is identical.
     */
    public BLinkSource getBypassLink() { return (BLinkSource)get( bypassLink ); }
    public void setBypassLink( BLinkSource c ) { set( bypassLink, c, null ); }

    /**
     * occSensorLink is used for connecting a value from an digital table entry
     * to the occupancy sensor input.
     */
    public static final Property occSensorLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.INPUT,
                                                             0,
                                                             SbcConstants.ONE_CONNECTION),
                                                             null);
    /**
     * Digital input-table link paired with BFtConfig.occSensorIndex in setLinkIndex,
     * updateConfigIndexes and updateLinkIndexes.
     */
    public BLinkSource getOccSensorLink() { return (BLinkSource)get( occSensorLink ); }
    public void setOccSensorLink( BLinkSource c ) { set( occSensorLink, c, null ); }

    /**
     * offLink is used for connecting a value from an digital table entry to the
     * local off input.
     */
    public static final Property offLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                       SbcConstants.IN_TABLE,
                                                       SbcConstants.INPUT,
                                                       0,
                                                       SbcConstants.ONE_CONNECTION),
                                                       null);
    /**
     * Digital input-table link paired with BFtConfig.offIndex; no duplicate partner, so the knob
     * hooks only pass its events to the superclass.
     */
    public BLinkSource getOffLink() { return (BLinkSource)get( offLink ); }
    public void setOffLink( BLinkSource c ) { set( offLink, c, null ); }

    /**
     * diSpOvrd1Link is used for connecting a value from a digital table entry
     * to digital Set Point Override #1.
     */
    public static final Property diSpOvrd1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.INPUT,
                                                             0,
                                                             SbcConstants.ONE_CONNECTION),
                                                             null);
    /**
     * The override links are numbered from 1 while their BFtConfig slots are numbered from 0: this
     * one maps to diSpOvrdIndex0, and for example diSpOvrd3Link maps to diSpOvrdIndex2.
     */
    public BLinkSource getDiSpOvrd1Link() { return (BLinkSource)get( diSpOvrd1Link ); }
    public void setDiSpOvrd1Link( BLinkSource c ) { set( diSpOvrd1Link, c, null ); }

    /**
     * diSpOvrd2Link is used for connecting a value from a digital table entry
     * to digital Set Point Override #2.
     */
    public static final Property diSpOvrd2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.INPUT,
                                                             0,
                                                             SbcConstants.ONE_CONNECTION),
                                                             null);
    /**
     * Maps to BFtConfig.diSpOvrdIndex1 under the numbered-from-1 to numbered-from-0 shift shared
     * by all four digital override links.
     */
    public BLinkSource getDiSpOvrd2Link() { return (BLinkSource)get( diSpOvrd2Link ); }
    public void setDiSpOvrd2Link( BLinkSource c ) { set( diSpOvrd2Link, c, null ); }

    /**
     * diSpOvrd3Link is used for connecting a value from a digital table entry
     * to digital Set Point Override #3.
     */
    public static final Property diSpOvrd3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.INPUT,
                                                             0,
                                                             SbcConstants.ONE_CONNECTION),
                                                             null);
    /**
     * Maps to BFtConfig.diSpOvrdIndex2; keep this pairing identical in the setLinkIndex chain,
     * updateConfigIndexes and updateLinkIndexes.
     */
    public BLinkSource getDiSpOvrd3Link() { return (BLinkSource)get( diSpOvrd3Link ); }
    public void setDiSpOvrd3Link( BLinkSource c ) { set( diSpOvrd3Link, c, null ); }

    /**
     * diSpOvrd4Link is used for connecting a value from a digital table entry
     * to digital Set Point Override #4.
     */
    public static final Property diSpOvrd4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.INPUT,
                                                             0,
                                                             SbcConstants.ONE_CONNECTION),
                                                             null);
    /**
     * Last digital override link, mapped to BFtConfig.diSpOvrdIndex3.
     */
    public BLinkSource getDiSpOvrd4Link() { return (BLinkSource)get( diSpOvrd4Link ); }
    public void setDiSpOvrd4Link( BLinkSource c ) { set( diSpOvrd4Link, c, null ); }

    /**
     * spOvrd1Link is used for connecting a value from an analog table entry to
     * the Set Point Override #1 input.
     */
    public static final Property spOvrd1Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                           SbcConstants.IN_TABLE,
                                                           SbcConstants.INPUT,
                                                           0,
                                                           SbcConstants.ONE_CONNECTION),
                                                           null);
    /**
     * Analog counterpart of the digital override links, with the same numbering shift: spOvrd1Link
     * maps to spOvrdIndex0 and spOvrd4Link to spOvrdIndex3.
     */
    public BLinkSource getSpOvrd1Link() { return (BLinkSource)get( spOvrd1Link ); }
    public void setSpOvrd1Link( BLinkSource c ) { set( spOvrd1Link, c, null ); }

    /**
     * spOvrd2Link is used for connecting a value from an analog table entry to
     * the Set Point Override #2 input.
     */
    public static final Property spOvrd2Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                           SbcConstants.IN_TABLE,
                                                           SbcConstants.INPUT,
                                                           0,
                                                           SbcConstants.ONE_CONNECTION),
                                                           null);
    /**
     * Maps to BFtConfig.spOvrdIndex1 in all three index methods.
     */
    public BLinkSource getSpOvrd2Link() { return (BLinkSource)get( spOvrd2Link ); }
    public void setSpOvrd2Link( BLinkSource c ) { set( spOvrd2Link, c, null ); }

    /**
     * spOvrd3Link is used for connecting a value from an analog table entry to
     * the Set Point Override #3 input.
     */
    public static final Property spOvrd3Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                           SbcConstants.IN_TABLE,
                                                           SbcConstants.INPUT,
                                                           0,
                                                           SbcConstants.ONE_CONNECTION),
                                                           null);
    /**
     * Maps to BFtConfig.spOvrdIndex2 in all three index methods.
     */
    public BLinkSource getSpOvrd3Link() { return (BLinkSource)get( spOvrd3Link ); }
    public void setSpOvrd3Link( BLinkSource c ) { set( spOvrd3Link, c, null ); }

    /**
     * spOvrd4Link is used for connecting a value from an analog table entry to
     * the Set Point Override #4 input.
     */
    public static final Property spOvrd4Link = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                           SbcConstants.IN_TABLE,
                                                           SbcConstants.INPUT,
                                                           0,
                                                           SbcConstants.ONE_CONNECTION),
                                                           null);
    /**
     * Maps to BFtConfig.spOvrdIndex3, the last analog override slot.
     */
    public BLinkSource getSpOvrd4Link() { return (BLinkSource)get( spOvrd4Link ); }
    public void setSpOvrd4Link( BLinkSource c ) { set( spOvrd4Link, c, null ); }

    /**
     * aiLimLink is used for connecting a value from an analog table entry to
     * the limiting input.
     */
    public static final Property aiLimLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                         SbcConstants.IN_TABLE,
                                                         SbcConstants.INPUT,
                                                         0,
                                                         SbcConstants.ONE_CONNECTION),
                                                         null);
    /**
     * Analog input-table link paired with BFtConfig.aiLimIndex; it is the last input link in the
     * index methods' order before the outgoing links begin.
     */
    public BLinkSource getAiLimLink() { return (BLinkSource)get( aiLimLink ); }
    public void setAiLimLink( BLinkSource c ) { set( aiLimLink, c, null ); }

    /**
     * loopEPIDOutLink is used for connecting a value from the ePID analog
     * output to an analog table outgoing link value.
     */
    public static final Property loopEPIDOutLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                               SbcConstants.OUT_TABLE,
                                                               SbcConstants.OUTPUT,
                                                               0,
                                                               SbcConstants.ONE_CONNECTION),
                                                               null);
    /**
     * Analog output-table link, index 0, one connection, mapped to BFtConfig.aoIndex0. Its
     * internal partner is loopEPIDIntLink: a knob added there with none on this slot sets this
     * link's index to 255, and knobRemoved can return it to 0.
     */
    public BLinkSource getLoopEPIDOutLink() { return (BLinkSource)get( loopEPIDOutLink ); }
    public void setLoopEPIDOutLink( BLinkSource c ) { set( loopEPIDOutLink, c, null ); }

    /**
     * seq1HeatOutLink is used for connecting a value from the heating PID
     * analog output to an analog table outgoing link value.
     */
    public static final Property seq1HeatOutLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.OUT_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                0,
                                                                SbcConstants.ONE_CONNECTION),
                                                                null);
    /**
     * Maps to BFtConfig.aoIndex1 and is paired with seq1HeatIntLink in both duplicate lookups.
     */
    public BLinkSource getSeq1HeatOutLink() { return (BLinkSource)get( seq1HeatOutLink ); }
    public void setSeq1HeatOutLink( BLinkSource c ) { set( seq1HeatOutLink, c, null ); }

    /**
     * seq2EconOutLink is used for connecting a value from the economizer PID
     * analog output to an analog table outgoing link value.
     */
    public static final Property seq2EconOutLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.OUT_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                0,
                                                                SbcConstants.ONE_CONNECTION),
                                                                null);
    /**
     * Maps to BFtConfig.aoIndex2 and is paired with seq2EconIntLink.
     */
    public BLinkSource getSeq2EconOutLink() { return (BLinkSource)get( seq2EconOutLink ); }
    public void setSeq2EconOutLink( BLinkSource c ) { set( seq2EconOutLink, c, null ); }

    /**
     * seq3CoolOutLink is used for connecting a value from the cooling PID
     * analog output to an analog table outgoing link value.
     */
    public static final Property seq3CoolOutLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.OUT_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                0,
                                                                SbcConstants.ONE_CONNECTION),
                                                                null);
    /**
     * Maps to BFtConfig.aoIndex3 and is paired with seq3CoolIntLink; the ao slots follow the
     * loopEPID, seq1Heat, seq2Econ, seq3Cool order.
     */
    public BLinkSource getSeq3CoolOutLink() { return (BLinkSource)get( seq3CoolOutLink ); }
    public void setSeq3CoolOutLink( BLinkSource c ) { set( seq3CoolOutLink, c, null ); }

    /**
    * loopEPIDIntLink is used for connecting a value from the ePID analog
    * output to an analog table incoming link value.
     */
    public final static Property loopEPIDIntLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.IN_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                47,
                                                                SbcConstants.FOUR_CONNECTIONS),
                                                                null);
    /**
     * Analog input-table link declared as an OUTPUT with fixed index 47 and four connections; the
     * four analog internal links take 47 to 50 in order. It has no BFtConfig slot, so setLinkIndex
     * with this property changes no index but still calls configChanged.
     */
    public BLinkSource getLoopEPIDIntLink() { return (BLinkSource)get( loopEPIDIntLink ); }
    public void setLoopEPIDIntLink( BLinkSource c ) { set( loopEPIDIntLink, c, null ); }

    /**
    * seq1HeatIntLink is used for connecting a value from the heat PID
    * analog output to an analog table incoming link value.
     */
    public final static Property seq1HeatIntLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.IN_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                48,
                                                                SbcConstants.FOUR_CONNECTIONS),
                                                                null);
    /**
     * Internal partner of seq1HeatOutLink with fixed index 48 and four connections.
     */
    public BLinkSource getSeq1HeatIntLink() { return (BLinkSource)get( seq1HeatIntLink ); }
    public void setSeq1HeatIntLink( BLinkSource c ) { set( seq1HeatIntLink, c, null ); }

    /**
    * seq2EconIntLink is used for connecting a value from the economizer PID
    * analog output to an analog table incoming link value.
     */
    public final static Property seq2EconIntLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.IN_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                49,
                                                                SbcConstants.FOUR_CONNECTIONS),
                                                                null);
    /**
     * Internal partner of seq2EconOutLink with fixed index 49 and four connections.
     */
    public BLinkSource getSeq2EconIntLink() { return (BLinkSource)get( seq2EconIntLink ); }
    public void setSeq2EconIntLink( BLinkSource c ) { set( seq2EconIntLink, c, null ); }

    /**
    * seq3CoolIntLink is used for connecting a value from the cooling PID
    * analog output to an analog table incoming link value.
     */
    public final static Property seq3CoolIntLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
                                                                SbcConstants.IN_TABLE,
                                                                SbcConstants.OUTPUT,
                                                                50,
                                                                SbcConstants.FOUR_CONNECTIONS),
                                                                null);
    /**
     * Internal partner of seq3CoolOutLink with fixed index 50, the last of the analog internal
     * links.
     */
    public BLinkSource getSeq3CoolIntLink() { return (BLinkSource)get( seq3CoolIntLink ); }
    public void setSeq3CoolIntLink( BLinkSource c ) { set( seq3CoolIntLink, c, null ); }

    /**
    * loopEPIDStgOut1Link is used for connecting a value from the ePID digital
    * output to an digital table outgoing link value.
     */
    public final static Property loopEPIDStgOut1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.OUT_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   0,
                                                                   SbcConstants.ONE_CONNECTION),
                                                                   null);
    /**
     * Digital output-table link, index 0, one connection, mapped to BFtConfig.doIndex0 and paired
     * with loopEPIDStgInt1Link. The sixteen staged outputs fill doIndex0 to doIndex15 in groups of
     * four: loopEPID, seq1Heat, seq2Econ, then seq3Cool.
     */
    public BLinkSource getLoopEPIDStgOut1Link() { return (BLinkSource)get( loopEPIDStgOut1Link ); }
    public void setLoopEPIDStgOut1Link( BLinkSource c ) { set( loopEPIDStgOut1Link, c, null ); }

    /**
    * loopEPIDStgOut2Link is used for connecting a value from the ePID digital
    * output to an digital table outgoing link value.
     */
    public final static Property loopEPIDStgOut2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.OUT_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   0,
                                                                   SbcConstants.ONE_CONNECTION),
                                                                   null);
    /**
     * Maps to BFtConfig.doIndex1 and is paired with loopEPIDStgInt2Link.
     */
    public BLinkSource getLoopEPIDStgOut2Link() { return (BLinkSource)get( loopEPIDStgOut2Link ); }
    public void setLoopEPIDStgOut2Link( BLinkSource c ) { set( loopEPIDStgOut2Link, c, null ); }

    /**
    * loopEPIDStgOut3Link is used for connecting a value from the ePID digital
    * output to an digital table outgoing link value.
     */
    public final static Property loopEPIDStgOut3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.OUT_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   0,
                                                                   SbcConstants.ONE_CONNECTION),
                                                                   null);
    /**
     * Maps to BFtConfig.doIndex2 and is paired with loopEPIDStgInt3Link.
     */
    public BLinkSource getLoopEPIDStgOut3Link() { return (BLinkSource)get( loopEPIDStgOut3Link ); }
    public void setLoopEPIDStgOut3Link( BLinkSource c ) { set( loopEPIDStgOut3Link, c, null ); }

    /**
    * loopEPIDStgOut4Link is used for connecting a value from the ePID digital
    * output to an digital table outgoing link value.
     */
    public final static Property loopEPIDStgOut4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.OUT_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   0,
                                                                   SbcConstants.ONE_CONNECTION),
                                                                   null);
    /**
     * Maps to BFtConfig.doIndex3 and is paired with loopEPIDStgInt4Link, closing the loopEPID
     * group of four.
     */
    public BLinkSource getLoopEPIDStgOut4Link() { return (BLinkSource)get( loopEPIDStgOut4Link ); }
    public void setLoopEPIDStgOut4Link( BLinkSource c ) { set( loopEPIDStgOut4Link, c, null ); }

    /**
     * seq1HeatStgOut1Link is used for connecting a heating PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq1HeatStgOut1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * First of the seq1Heat group, so it maps to doIndex4 (group 1 times 4 plus stage 1 minus 1);
     * paired with seq1HeatStgInt1Link.
     */
    public BLinkSource getSeq1HeatStgOut1Link() { return (BLinkSource)get( seq1HeatStgOut1Link ); }
    public void setSeq1HeatStgOut1Link( BLinkSource c ) { set( seq1HeatStgOut1Link, c, null ); }

    /**
     * seq1HeatStgOut2Link is used for connecting a heating PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq1HeatStgOut2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex5 and is paired with seq1HeatStgInt2Link.
     */
    public BLinkSource getSeq1HeatStgOut2Link() { return (BLinkSource)get( seq1HeatStgOut2Link ); }
    public void setSeq1HeatStgOut2Link( BLinkSource c ) { set( seq1HeatStgOut2Link, c, null ); }

    /**
     * seq1HeatStgOut3Link is used for connecting a heating PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq1HeatStgOut3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex6 and is paired with seq1HeatStgInt3Link.
     */
    public BLinkSource getSeq1HeatStgOut3Link() { return (BLinkSource)get( seq1HeatStgOut3Link ); }
    public void setSeq1HeatStgOut3Link( BLinkSource c ) { set( seq1HeatStgOut3Link, c, null ); }

    /**
     * seq1HeatStgOut4Link is used for connecting a heating PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq1HeatStgOut4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex7 and is paired with seq1HeatStgInt4Link.
     */
    public BLinkSource getSeq1HeatStgOut4Link() { return (BLinkSource)get( seq1HeatStgOut4Link ); }
    public void setSeq1HeatStgOut4Link( BLinkSource c ) { set( seq1HeatStgOut4Link, c, null ); }

    /**
     * seq2EconStgOut1Link is used for connecting an economizer PID digital
     * output to a digital table outgoing link value.
     */
    public final static Property seq2EconStgOut1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * First of the seq2Econ group: 2 times 4 plus 0 gives doIndex8; paired with
     * seq2EconStgInt1Link.
     */
    public BLinkSource getSeq2EconStgOut1Link() { return (BLinkSource)get( seq2EconStgOut1Link ); }
    public void setSeq2EconStgOut1Link( BLinkSource c ) { set( seq2EconStgOut1Link, c, null ); }

    /**
     * seq2EconStgOut2Link is used for connecting an economizer PID digital
     * output to a digital table outgoing link value.
     */
    public final static Property seq2EconStgOut2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex9 and is paired with seq2EconStgInt2Link.
     */
    public BLinkSource getSeq2EconStgOut2Link() { return (BLinkSource)get( seq2EconStgOut2Link ); }
    public void setSeq2EconStgOut2Link( BLinkSource c ) { set( seq2EconStgOut2Link, c, null ); }

    /**
     * seq2EconStgOut3Link is used for connecting an economizer PID digital
     * output to a digital table outgoing link value.
     */
    public final static Property seq2EconStgOut3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex10 (2 times 4 plus 3 minus 1) and is paired with
     * seq2EconStgInt3Link.
     */
    public BLinkSource getSeq2EconStgOut3Link() { return (BLinkSource)get( seq2EconStgOut3Link ); }
    public void setSeq2EconStgOut3Link( BLinkSource c ) { set( seq2EconStgOut3Link, c, null ); }

    /**
     * seq2EconStgOut4Link is used for connecting an economizer PID digital
     * output to a digital table outgoing link value.
     */
    public final static Property seq2EconStgOut4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex11 and is paired with seq2EconStgInt4Link.
     */
    public BLinkSource getSeq2EconStgOut4Link() { return (BLinkSource)get( seq2EconStgOut4Link ); }
    public void setSeq2EconStgOut4Link( BLinkSource c ) { set( seq2EconStgOut4Link, c, null ); }

    /**
     * seq3CoolStgOut1Link is used for connecting a cooling PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq3CoolStgOut1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * First of the seq3Cool group, mapped to doIndex12 and paired with seq3CoolStgInt1Link.
     */
    public BLinkSource getSeq3CoolStgOut1Link() { return (BLinkSource)get( seq3CoolStgOut1Link ); }
    public void setSeq3CoolStgOut1Link( BLinkSource c ) { set( seq3CoolStgOut1Link, c, null ); }

    /**
     * seq3CoolStgOut2Link is used for connecting a cooling PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq3CoolStgOut2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex13 and is paired with seq3CoolStgInt2Link.
     */
    public BLinkSource getSeq3CoolStgOut2Link() { return (BLinkSource)get( seq3CoolStgOut2Link ); }
    public void setSeq3CoolStgOut2Link( BLinkSource c ) { set( seq3CoolStgOut2Link, c, null ); }

    /**
     * seq3CoolStgOut3Link is used for connecting a cooling PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq3CoolStgOut3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex14 and is paired with seq3CoolStgInt3Link.
     */
    public BLinkSource getSeq3CoolStgOut3Link() { return (BLinkSource)get( seq3CoolStgOut3Link ); }
    public void setSeq3CoolStgOut3Link( BLinkSource c ) { set( seq3CoolStgOut3Link, c, null ); }

    /**
     * seq3CoolStgOut4Link is used for connecting a cooling PID digital output
     * to a digital table outgoing link value.
     */
    public final static Property seq3CoolStgOut4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.OUT_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    0,
                                                                    SbcConstants.ONE_CONNECTION),
                                                                    null);
    /**
     * Maps to BFtConfig.doIndex15, the highest do slot, and is paired with seq3CoolStgInt4Link.
     */
    public BLinkSource getSeq3CoolStgOut4Link() { return (BLinkSource)get( seq3CoolStgOut4Link ); }
    public void setSeq3CoolStgOut4Link( BLinkSource c ) { set( seq3CoolStgOut4Link, c, null ); }

    /**
    * loopEPIDStgInt1Link is used for connecting an ePID digital output
    * to a digital table incoming link value.
     */
    public final static Property loopEPIDStgInt1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.IN_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   49,
                                                                   SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                   null);
    /**
     * Digital input-table link declared as an OUTPUT with fixed index 49 and
     * SEVENTEEN_CONNECTIONS; the sixteen staged internal links take 49 to 64 in the same group
     * order as the do slots, and auxOutIntLink takes 65. None of them has a BFtConfig slot.
     */
    public BLinkSource getLoopEPIDStgInt1Link() { return (BLinkSource)get( loopEPIDStgInt1Link ); }
    public void setLoopEPIDStgInt1Link( BLinkSource c ) { set( loopEPIDStgInt1Link, c, null ); }

    /**
    * loopEPIDStgInt2Link is used for connecting an ePID digital output
    * to a digital table incoming link value.
     */
    public final static Property loopEPIDStgInt2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.IN_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   50,
                                                                   SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                   null);
    /**
     * Internal partner of loopEPIDStgOut2Link with fixed index 50.
     */
    public BLinkSource getLoopEPIDStgInt2Link() { return (BLinkSource)get( loopEPIDStgInt2Link ); }
    public void setLoopEPIDStgInt2Link( BLinkSource c ) { set( loopEPIDStgInt2Link, c, null ); }

    /**
    * loopEPIDStgInt3Link is used for connecting an ePID digital output
    * to a digital table incoming link value.
     */
    public final static Property loopEPIDStgInt3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.IN_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   51,
                                                                   SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                   null);
    /**
     * Internal partner of loopEPIDStgOut3Link with fixed index 51.
     */
    public BLinkSource getLoopEPIDStgInt3Link() { return (BLinkSource)get( loopEPIDStgInt3Link ); }
    public void setLoopEPIDStgInt3Link( BLinkSource c ) { set( loopEPIDStgInt3Link, c, null ); }

    /**
    * loopEPIDStgInt4Link is used for connecting an ePID digital output
    * to a digital table incoming link value.
     */
    public final static Property loopEPIDStgInt4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                   SbcConstants.IN_TABLE,
                                                                   SbcConstants.OUTPUT,
                                                                   52,
                                                                   SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                   null);
    /**
     * Internal partner of loopEPIDStgOut4Link with fixed index 52.
     */
    public BLinkSource getLoopEPIDStgInt4Link() { return (BLinkSource)get( loopEPIDStgInt4Link ); }
    public void setLoopEPIDStgInt4Link( BLinkSource c ) { set( loopEPIDStgInt4Link, c, null ); }

    /**
     * seq1HeatStgInt1Link is used for connecting a heating PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq1HeatStgInt1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    53,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq1HeatStgOut1Link with fixed index 53.
     */
    public BLinkSource getSeq1HeatStgInt1Link() { return (BLinkSource)get( seq1HeatStgInt1Link ); }
    public void setSeq1HeatStgInt1Link( BLinkSource c ) { set( seq1HeatStgInt1Link, c, null ); }

    /**
     * seq1HeatStgInt2Link is used for connecting a heating PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq1HeatStgInt2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    54,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq1HeatStgOut2Link with fixed index 54.
     */
    public BLinkSource getSeq1HeatStgInt2Link() { return (BLinkSource)get( seq1HeatStgInt2Link ); }
    public void setSeq1HeatStgInt2Link( BLinkSource c ) { set( seq1HeatStgInt2Link, c, null ); }

    /**
     * seq1HeatStgInt3Link is used for connecting a heating PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq1HeatStgInt3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    55,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq1HeatStgOut3Link with fixed index 55.
     */
    public BLinkSource getSeq1HeatStgInt3Link() { return (BLinkSource)get( seq1HeatStgInt3Link ); }
    public void setSeq1HeatStgInt3Link( BLinkSource c ) { set( seq1HeatStgInt3Link, c, null ); }

    /**
     * seq1HeatStgInt4Link is used for connecting a heating PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq1HeatStgInt4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    56,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq1HeatStgOut4Link with fixed index 56.
     */
    public BLinkSource getSeq1HeatStgInt4Link() { return (BLinkSource)get( seq1HeatStgInt4Link ); }
    public void setSeq1HeatStgInt4Link( BLinkSource c ) { set( seq1HeatStgInt4Link, c, null ); }

    /**
     * seq2EconStgInt1Link is used for connecting an economizer PID digital
     * output to a digital table incoming link value.
     */
    public final static Property seq2EconStgInt1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    57,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq2EconStgOut1Link with fixed index 57.
     */
    public BLinkSource getSeq2EconStgInt1Link() { return (BLinkSource)get( seq2EconStgInt1Link ); }
    public void setSeq2EconStgInt1Link( BLinkSource c ) { set( seq2EconStgInt1Link, c, null ); }

    /**
     * seq2EconStgInt2Link is used for connecting an economizer PID digital
     * output to a digital table incoming link value.
     */
    public final static Property seq2EconStgInt2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    58,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq2EconStgOut2Link with fixed index 58.
     */
    public BLinkSource getSeq2EconStgInt2Link() { return (BLinkSource)get( seq2EconStgInt2Link ); }
    public void setSeq2EconStgInt2Link( BLinkSource c ) { set( seq2EconStgInt2Link, c, null ); }

    /**
     * seq2EconStgInt3Link is used for connecting an economizer PID digital
     * output to a digital table incoming link value.
     */
    public final static Property seq2EconStgInt3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    59,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq2EconStgOut3Link with fixed index 59.
     */
    public BLinkSource getSeq2EconStgInt3Link() { return (BLinkSource)get( seq2EconStgInt3Link ); }
    public void setSeq2EconStgInt3Link( BLinkSource c ) { set( seq2EconStgInt3Link, c, null ); }

    /**
     * seq2EconStgInt4Link is used for connecting an economizer PID digital
     * output to a digital table incoming link value.
     */
    public final static Property seq2EconStgInt4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    60,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq2EconStgOut4Link with fixed index 60.
     */
    public BLinkSource getSeq2EconStgInt4Link() { return (BLinkSource)get( seq2EconStgInt4Link ); }
    public void setSeq2EconStgInt4Link( BLinkSource c ) { set( seq2EconStgInt4Link, c, null ); }

    /**
     * seq3CoolStgInt1Link is used for connecting a cooling PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq3CoolStgInt1Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    61,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq3CoolStgOut1Link with fixed index 61.
     */
    public BLinkSource getSeq3CoolStgInt1Link() { return (BLinkSource)get( seq3CoolStgInt1Link ); }
    public void setSeq3CoolStgInt1Link( BLinkSource c ) { set( seq3CoolStgInt1Link, c, null ); }

    /**
     * seq3CoolStgInt2Link is used for connecting a cooling PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq3CoolStgInt2Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    62,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq3CoolStgOut2Link with fixed index 62.
     */
    public BLinkSource getSeq3CoolStgInt2Link() { return (BLinkSource)get( seq3CoolStgInt2Link ); }
    public void setSeq3CoolStgInt2Link( BLinkSource c ) { set( seq3CoolStgInt2Link, c, null ); }

    /**
     * seq3CoolStgInt3Link is used for connecting a cooling PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq3CoolStgInt3Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    63,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq3CoolStgOut3Link with fixed index 63.
     */
    public BLinkSource getSeq3CoolStgInt3Link() { return (BLinkSource)get( seq3CoolStgInt3Link ); }
    public void setSeq3CoolStgInt3Link( BLinkSource c ) { set( seq3CoolStgInt3Link, c, null ); }

    /**
     * seq3CoolStgInt4Link is used for connecting a cooling PID digital output
     * to a digital table incoming link value.
     */
    public final static Property seq3CoolStgInt4Link = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                                    SbcConstants.IN_TABLE,
                                                                    SbcConstants.OUTPUT,
                                                                    64,
                                                                    SbcConstants.SEVENTEEN_CONNECTIONS),
                                                                    null);
    /**
     * Internal partner of seq3CoolStgOut4Link with fixed index 64, the last of the staged internal
     * links.
     */
    public BLinkSource getSeq3CoolStgInt4Link() { return (BLinkSource)get( seq3CoolStgInt4Link ); }
    public void setSeq3CoolStgInt4Link( BLinkSource c ) { set( seq3CoolStgInt4Link, c, null ); }

    /**
     * auxOutLink is used for connecting a value from the auxiliary digital
     * output to an digital table outgoing link value.
     */
    public static final Property auxOutLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                          SbcConstants.OUT_TABLE,
                                                          SbcConstants.OUTPUT,
                                                          0,
                                                          SbcConstants.ONE_CONNECTION),
                                                          null);
    /**
     * Digital output-table link, index 0, one connection, mapped to BFtConfig.auxIndex; its
     * internal partner is auxOutIntLink, the only pair outside the ao and do groups.
     */
    public BLinkSource getAuxOutLink() { return (BLinkSource)get( auxOutLink ); }
    public void setAuxOutLink( BLinkSource c ) { set( auxOutLink, c, null ); }

    /**
     * auxOutIntLink is used for connecting the auxiliary digital output
     * to a digital table incoming link value.
     */
    public final static Property auxOutIntLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
                                                             SbcConstants.IN_TABLE,
                                                             SbcConstants.OUTPUT,
                                                             65,
                                                             SbcConstants.SEVENTEEN_CONNECTIONS),
                                                             null);
    /**
     * Internal partner of auxOutLink with fixed index 65 and seventeen connections; the knob hooks
     * treat it exactly like the staged internal links.
     */
    public BLinkSource getAuxOutIntLink() { return (BLinkSource)get( auxOutIntLink ); }
    public void setAuxOutIntLink( BLinkSource c ) { set( auxOutIntLink, c, null ); }

    /**
     * Engineering-unit choice starting at BEngUnitsEnum.DEFAULT; none of the link, index or knob
     * logic here reads it.
     */
    public static final Property engineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);
    public BEngUnitsEnum getEngineeringUnits() { return (BEngUnitsEnum)get( engineeringUnits ); }
    public void setEngineeringUnits( BEngUnitsEnum e ) { set( engineeringUnits, e, null ); }

    /**
     * Separate unit choice beside engineeringUnits, also starting at BEngUnitsEnum.DEFAULT, so the
     * two can be set independently.
     */
    public static final Property resetEngineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);
    public BEngUnitsEnum getResetEngineeringUnits() { return (BEngUnitsEnum)get( resetEngineeringUnits ); }
    public void setResetEngineeringUnits( BEngUnitsEnum e ) { set( resetEngineeringUnits, e, null ); }

    /**
     * Third independent unit choice, starting at BEngUnitsEnum.DEFAULT like the other two.
     */
    public static final Property recovEngineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);
    public BEngUnitsEnum getRecovEngineeringUnits() { return (BEngUnitsEnum)get( recovEngineeringUnits ); }
    public void setRecovEngineeringUnits( BEngUnitsEnum e ) { set( recovEngineeringUnits, e, null ); }

    /** TYPE - reified Type instance for this Baja Type **/
    public static final Type TYPE = Sys.loadType(BFlex.class);
    /**
     * Returns the shared TYPE loaded once per class, so every BFlex instance reports the same
     * Type.
     */
    public Type getType() { return TYPE; }

    /**
     * Builds a new BFlexCfgWidget bound to this instance on every call; callers that need one
     * widget for the object's lifetime must keep the returned reference.
     */
    public BConfigWidget getConfigWidget() { return new BFlexCfgWidget(this); }

    /**
     * Fixed object type number for this command object; it is the constant 0 and does not depend
     * on any slot value.
     */
    public int getSbcObjectType() { return 0; }

    /**
     * Updates the NetworkLink Index config entry that belongs to the given
     * link property and reports the config change.
     */
    protected void setLinkIndex( Property linkProperty )
    {
        // The payload is fetched once and shared by whichever branch below matches; the cast
        // assumes ftConfig still holds a BFtConfig.
        BFtConfig config = (BFtConfig)getFtConfig().getData();
        // Properties are static singletons, so identity comparison picks the branch. The chain
        // holds the same 36 pairs as updateConfigIndexes; for example seq2EconStgOut3Link reaches
        // doIndex10. Internal links such as seq1HeatIntLink match no branch and leave the payload
        // as it was.
        if ( linkProperty == sensorLink )
        { setConfigIndex( config, BFtConfig.sensorIndex, sensorLink ); }
        else if ( linkProperty == recoveryLink )
        { setConfigIndex( config, BFtConfig.recoveryIndex, recoveryLink ); }
        else if ( linkProperty == resetLink )
        { setConfigIndex( config, BFtConfig.resetIndex, resetLink ); }
        else if ( linkProperty == bypassLink )
        { setConfigIndex( config, BFtConfig.bypassIndex, bypassLink ); }
        else if ( linkProperty == occSensorLink )
        { setConfigIndex( config, BFtConfig.occSensorIndex, occSensorLink ); }
        else if ( linkProperty == offLink )
        { setConfigIndex( config, BFtConfig.offIndex, offLink ); }
        else if ( linkProperty == diSpOvrd1Link )
        { setConfigIndex( config, BFtConfig.diSpOvrdIndex0, diSpOvrd1Link ); }
        else if ( linkProperty == diSpOvrd2Link )
        { setConfigIndex( config, BFtConfig.diSpOvrdIndex1, diSpOvrd2Link ); }
        else if ( linkProperty == diSpOvrd3Link )
        { setConfigIndex( config, BFtConfig.diSpOvrdIndex2, diSpOvrd3Link ); }
        else if ( linkProperty == diSpOvrd4Link )
        { setConfigIndex( config, BFtConfig.diSpOvrdIndex3, diSpOvrd4Link ); }
        else if ( linkProperty == spOvrd1Link )
        { setConfigIndex( config, BFtConfig.spOvrdIndex0, spOvrd1Link ); }
        else if ( linkProperty == spOvrd2Link )
        { setConfigIndex( config, BFtConfig.spOvrdIndex1, spOvrd2Link ); }
        else if ( linkProperty == spOvrd3Link )
        { setConfigIndex( config, BFtConfig.spOvrdIndex2, spOvrd3Link ); }
        else if ( linkProperty == spOvrd4Link )
        { setConfigIndex( config, BFtConfig.spOvrdIndex3, spOvrd4Link ); }
        else if ( linkProperty == aiLimLink )
        { setConfigIndex( config, BFtConfig.aiLimIndex, aiLimLink ); }
        else if ( linkProperty == loopEPIDOutLink )
        { setConfigIndex( config, BFtConfig.aoIndex0, loopEPIDOutLink ); }
        else if ( linkProperty == seq1HeatOutLink )
        { setConfigIndex( config, BFtConfig.aoIndex1, seq1HeatOutLink ); }
        else if ( linkProperty == seq2EconOutLink )
        { setConfigIndex( config, BFtConfig.aoIndex2, seq2EconOutLink ); }
        else if ( linkProperty == seq3CoolOutLink )
        { setConfigIndex( config, BFtConfig.aoIndex3, seq3CoolOutLink ); }
        else if ( linkProperty == loopEPIDStgOut1Link )
        { setConfigIndex( config, BFtConfig.doIndex0, loopEPIDStgOut1Link ); }
        else if ( linkProperty == loopEPIDStgOut2Link )
        { setConfigIndex( config, BFtConfig.doIndex1, loopEPIDStgOut2Link ); }
        else if ( linkProperty == loopEPIDStgOut3Link )
        { setConfigIndex( config, BFtConfig.doIndex2, loopEPIDStgOut3Link ); }
        else if ( linkProperty == loopEPIDStgOut4Link )
        { setConfigIndex( config, BFtConfig.doIndex3, loopEPIDStgOut4Link ); }
        else if ( linkProperty == seq1HeatStgOut1Link )
        { setConfigIndex( config, BFtConfig.doIndex4, seq1HeatStgOut1Link ); }
        else if ( linkProperty == seq1HeatStgOut2Link )
        { setConfigIndex( config, BFtConfig.doIndex5, seq1HeatStgOut2Link ); }
        else if ( linkProperty == seq1HeatStgOut3Link )
        { setConfigIndex( config, BFtConfig.doIndex6, seq1HeatStgOut3Link ); }
        else if ( linkProperty == seq1HeatStgOut4Link )
        { setConfigIndex( config, BFtConfig.doIndex7, seq1HeatStgOut4Link ); }
        else if ( linkProperty == seq2EconStgOut1Link )
        { setConfigIndex( config, BFtConfig.doIndex8, seq2EconStgOut1Link ); }
        else if ( linkProperty == seq2EconStgOut2Link )
        { setConfigIndex( config, BFtConfig.doIndex9, seq2EconStgOut2Link ); }
        else if ( linkProperty == seq2EconStgOut3Link )
        { setConfigIndex( config, BFtConfig.doIndex10, seq2EconStgOut3Link ); }
        else if ( linkProperty == seq2EconStgOut4Link )
        { setConfigIndex( config, BFtConfig.doIndex11, seq2EconStgOut4Link ); }
        else if ( linkProperty == seq3CoolStgOut1Link )
        { setConfigIndex( config, BFtConfig.doIndex12, seq3CoolStgOut1Link ); }
        else if ( linkProperty == seq3CoolStgOut2Link )
        { setConfigIndex( config, BFtConfig.doIndex13, seq3CoolStgOut2Link ); }
        else if ( linkProperty == seq3CoolStgOut3Link )
        { setConfigIndex( config, BFtConfig.doIndex14, seq3CoolStgOut3Link ); }
        else if ( linkProperty == seq3CoolStgOut4Link )
        { setConfigIndex( config, BFtConfig.doIndex15, seq3CoolStgOut4Link ); }
        else if ( linkProperty == auxOutLink )
        { setConfigIndex( config, BFtConfig.auxIndex, auxOutLink ); }
        // Runs whether or not a branch matched, so a call with an unlisted property, such as an
        // internal link, still reports the configuration as changed.
        configChanged( getFtConfig() );
    }

    /**
     * Pushes all 36 link-to-slot pairs in one pass and reports a single configChanged at the end,
     * whereas calling the one-argument setLinkIndex for each link would report 36 times.
     */
    protected void updateConfigIndexes()
    {
        // Same cast as in setLinkIndex; one payload reference serves every call below.
        BFtConfig config = (BFtConfig)getFtConfig().getData();
        // The pairs below must match the setLinkIndex chain and updateLinkIndexes one for one; a
        // link added to one list but not the others would be kept in step by only some of the
        // index paths.
        setConfigIndex( config, BFtConfig.sensorIndex, sensorLink );
        setConfigIndex( config, BFtConfig.recoveryIndex, recoveryLink );
        setConfigIndex( config, BFtConfig.resetIndex, resetLink );
        setConfigIndex( config, BFtConfig.bypassIndex, bypassLink );
        setConfigIndex( config, BFtConfig.occSensorIndex, occSensorLink );
        setConfigIndex( config, BFtConfig.offIndex, offLink );
        // The numbered-from-1 links land in slots numbered from 0, for example diSpOvrd1Link in
        // diSpOvrdIndex0.
        setConfigIndex( config, BFtConfig.diSpOvrdIndex0, diSpOvrd1Link );
        setConfigIndex( config, BFtConfig.diSpOvrdIndex1, diSpOvrd2Link );
        setConfigIndex( config, BFtConfig.diSpOvrdIndex2, diSpOvrd3Link );
        setConfigIndex( config, BFtConfig.diSpOvrdIndex3, diSpOvrd4Link );
        setConfigIndex( config, BFtConfig.spOvrdIndex0, spOvrd1Link );
        setConfigIndex( config, BFtConfig.spOvrdIndex1, spOvrd2Link );
        setConfigIndex( config, BFtConfig.spOvrdIndex2, spOvrd3Link );
        setConfigIndex( config, BFtConfig.spOvrdIndex3, spOvrd4Link );
        setConfigIndex( config, BFtConfig.aiLimIndex, aiLimLink );
        // The four analog outputs fill aoIndex0 to aoIndex3 in the order loopEPID, seq1Heat,
        // seq2Econ, seq3Cool.
        setConfigIndex( config, BFtConfig.aoIndex0, loopEPIDOutLink );
        setConfigIndex( config, BFtConfig.aoIndex1, seq1HeatOutLink );
        setConfigIndex( config, BFtConfig.aoIndex2, seq2EconOutLink );
        setConfigIndex( config, BFtConfig.aoIndex3, seq3CoolOutLink );
        // The sixteen staged outputs fill doIndex0 to doIndex15 as group times 4 plus stage minus
        // 1; for example seq3CoolStgOut2Link is group 3, stage 2, giving doIndex13.
        setConfigIndex( config, BFtConfig.doIndex0, loopEPIDStgOut1Link );
        setConfigIndex( config, BFtConfig.doIndex1, loopEPIDStgOut2Link );
        setConfigIndex( config, BFtConfig.doIndex2, loopEPIDStgOut3Link );
        setConfigIndex( config, BFtConfig.doIndex3, loopEPIDStgOut4Link );
        setConfigIndex( config, BFtConfig.doIndex4, seq1HeatStgOut1Link );
        setConfigIndex( config, BFtConfig.doIndex5, seq1HeatStgOut2Link );
        setConfigIndex( config, BFtConfig.doIndex6, seq1HeatStgOut3Link );
        setConfigIndex( config, BFtConfig.doIndex7, seq1HeatStgOut4Link );
        setConfigIndex( config, BFtConfig.doIndex8, seq2EconStgOut1Link );
        setConfigIndex( config, BFtConfig.doIndex9, seq2EconStgOut2Link );
        setConfigIndex( config, BFtConfig.doIndex10, seq2EconStgOut3Link );
        setConfigIndex( config, BFtConfig.doIndex11, seq2EconStgOut4Link );
        setConfigIndex( config, BFtConfig.doIndex12, seq3CoolStgOut1Link );
        setConfigIndex( config, BFtConfig.doIndex13, seq3CoolStgOut2Link );
        setConfigIndex( config, BFtConfig.doIndex14, seq3CoolStgOut3Link );
        setConfigIndex( config, BFtConfig.doIndex15, seq3CoolStgOut4Link );
        // auxOutLink is the last pair; no internal link appears in this list.
        setConfigIndex( config, BFtConfig.auxIndex, auxOutLink );
        // One configChanged covers all 36 writes above.
        configChanged( getFtConfig() );
    }

    /**
     * Updates the NetworkLink Index config property based on the current link
     * between this object and the field component.
     */
    public void updateLinkIndexes()
    {
        // Uses the inherited three-argument setLinkIndex overload, chosen by arity, not the
        // one-argument dispatcher declared above; unlike the other two index methods this one
        // never calls configChanged.
        BFtConfig config = (BFtConfig)getFtConfig().getData();
        // Same pair order as updateConfigIndexes, starting with the six single-purpose input
        // links.
        setLinkIndex( config, BFtConfig.sensorIndex, sensorLink );
        setLinkIndex( config, BFtConfig.recoveryIndex, recoveryLink );
        setLinkIndex( config, BFtConfig.resetIndex, resetLink );
        setLinkIndex( config, BFtConfig.bypassIndex, bypassLink );
        setLinkIndex( config, BFtConfig.occSensorIndex, occSensorLink );
        setLinkIndex( config, BFtConfig.offIndex, offLink );
        // The override links again map with the shift from 1-based names to 0-based slots.
        setLinkIndex( config, BFtConfig.diSpOvrdIndex0, diSpOvrd1Link );
        setLinkIndex( config, BFtConfig.diSpOvrdIndex1, diSpOvrd2Link );
        setLinkIndex( config, BFtConfig.diSpOvrdIndex2, diSpOvrd3Link );
        setLinkIndex( config, BFtConfig.diSpOvrdIndex3, diSpOvrd4Link );
        setLinkIndex( config, BFtConfig.spOvrdIndex0, spOvrd1Link );
        setLinkIndex( config, BFtConfig.spOvrdIndex1, spOvrd2Link );
        setLinkIndex( config, BFtConfig.spOvrdIndex2, spOvrd3Link );
        setLinkIndex( config, BFtConfig.spOvrdIndex3, spOvrd4Link );
        setLinkIndex( config, BFtConfig.aiLimIndex, aiLimLink );
        // Analog outputs map to aoIndex0 through aoIndex3.
        setLinkIndex( config, BFtConfig.aoIndex0, loopEPIDOutLink );
        setLinkIndex( config, BFtConfig.aoIndex1, seq1HeatOutLink );
        setLinkIndex( config, BFtConfig.aoIndex2, seq2EconOutLink );
        setLinkIndex( config, BFtConfig.aoIndex3, seq3CoolOutLink );
        // Staged digital outputs map to doIndex0 through doIndex15 by the group-times-four rule.
        setLinkIndex( config, BFtConfig.doIndex0, loopEPIDStgOut1Link );
        setLinkIndex( config, BFtConfig.doIndex1, loopEPIDStgOut2Link );
        setLinkIndex( config, BFtConfig.doIndex2, loopEPIDStgOut3Link );
        setLinkIndex( config, BFtConfig.doIndex3, loopEPIDStgOut4Link );
        setLinkIndex( config, BFtConfig.doIndex4, seq1HeatStgOut1Link );
        setLinkIndex( config, BFtConfig.doIndex5, seq1HeatStgOut2Link );
        setLinkIndex( config, BFtConfig.doIndex6, seq1HeatStgOut3Link );
        setLinkIndex( config, BFtConfig.doIndex7, seq1HeatStgOut4Link );
        setLinkIndex( config, BFtConfig.doIndex8, seq2EconStgOut1Link );
        setLinkIndex( config, BFtConfig.doIndex9, seq2EconStgOut2Link );
        setLinkIndex( config, BFtConfig.doIndex10, seq2EconStgOut3Link );
        setLinkIndex( config, BFtConfig.doIndex11, seq2EconStgOut4Link );
        setLinkIndex( config, BFtConfig.doIndex12, seq3CoolStgOut1Link );
        setLinkIndex( config, BFtConfig.doIndex13, seq3CoolStgOut2Link );
        setLinkIndex( config, BFtConfig.doIndex14, seq3CoolStgOut3Link );
        setLinkIndex( config, BFtConfig.doIndex15, seq3CoolStgOut4Link );
        // auxOutLink is the final pair; internal links are not passed here either.
        setLinkIndex( config, BFtConfig.auxIndex, auxOutLink );
    }

    /**
     * knobAdded/knobRemoved callbacks are used for setting the
     * NetworkLinkIndex slot on the output link to 0xFF when a second
     * link is added, and resetting it when links are removed.
     */

    public void knobAdded(Knob knob, Context context)
    {
        // The knob's source slot is a slot of this component; it is read as a Property so its
        // value type can be tested.
        Property sourceProperty = knob.getSourceSlot().asProperty();
        // Type of the slot's value, used to tell link-source slots from variables and
        // configuration parameters.
        Type sourceType = sourceProperty.getType();
        // Knobs on any other kind of slot skip the index logic and go straight to the superclass
        // call.
        if (sourceType.is(BLinkSource.TYPE))
        {
            // Maps an internal link to its outgoing partner; outgoing and input links yield null
            // and leave every index alone. For example a knob on seq1HeatIntLink yields
            // seq1HeatOutLink.
            Property duplicateProperty = getDuplicateOutProperty(sourceProperty);
            if (duplicateProperty != null)
            {
                // Knobs currently on the outgoing partner slot, the links that leave it.
                Knob[] knobs = getKnobs(duplicateProperty);
                // The partner's index is only changed while it has no knobs of its own; with one
                // or more it stays as it is.
                if (knobs.length == 0)
                {
                    // The partner's own BLinkSource value is read with get and updated through
                    // setIndex.
                    BLinkSource link = (BLinkSource)get(duplicateProperty);
                    // Example: a knob added to loopEPIDStgInt2Link while loopEPIDStgOut2Link has
                    // none sets loopEPIDStgOut2Link's index to 255.
                    link.setIndex(255);
                }
            }
        }
        // Called after the index step on every path, including non-link slots and links without a
        // partner.
        super.knobAdded(knob, context);
    }

    /**
     * Undoes or adjusts the 255 marking when a knob goes away, handling the internal side and the
     * outgoing side of a pair separately.
     */
    public void knobRemoved(Knob knob, Context context)
    {
        // As in knobAdded, the source slot is read as a Property to test its value type.
        Property sourceProperty = knob.getSourceSlot().asProperty();
        // Value type of the source slot, compared against BLinkSource below.
        Type sourceType = sourceProperty.getType();
        // Only link-source slots take part; everything else falls through to the superclass.
        if (sourceType.is(BLinkSource.TYPE))
        {
            // Non-null only when the source is an internal link, naming its outgoing partner.
            Property outProperty = getDuplicateOutProperty(sourceProperty);
            // Acts only when the internal link reports no knobs on its own slot.
            if (outProperty != null && getKnobs(sourceProperty).length == 0)
            {
                // Knobs on the outgoing partner decide whether its index can be reset.
                Knob[] outKnobs = getKnobs(outProperty);
                if (outKnobs.length == 0)
                {
                    // The outgoing partner's BLinkSource is updated in place through setIndex.
                    BLinkSource outLink = (BLinkSource)get(outProperty);
                    // Example: the last knob leaves seq2EconIntLink and seq2EconOutLink has none,
                    // so seq2EconOutLink's index returns to 0.
                    outLink.setIndex(0);
                }
            }
            // Non-null only when the source is an outgoing link; the two lookups take disjoint
            // sets of slots, so at most one of these two blocks acts on any call.
            Property inProperty = getDuplicateInProperty(sourceProperty);
            // Again requires that the source slot itself reports no knobs.
            if (inProperty != null && getKnobs(sourceProperty).length == 0)
            {
                // Reads the BLinkSource of the source slot itself, the outgoing link, and not that
                // of its internal partner.
                BLinkSource inLink = (BLinkSource)get(sourceProperty);
                // Knobs on the internal partner pick the outcome: with none the outgoing link's
                // index becomes 0, with any it becomes 255.
                Knob[] inKnobs = getKnobs(inProperty);
                // Example: removing the last knob from auxOutLink while auxOutIntLink still has
                // one sets auxOutLink's index to 255.
                if (inKnobs.length == 0)
                    inLink.setIndex(0);
                else
                    inLink.setIndex(255);
            }
        }
        // Always reached, whether or not an index changed.
        super.knobRemoved(knob, context);
    }

    /**
     * Maps each of the 21 outgoing links (four analog, sixteen staged digital and auxOutLink) to
     * its internal partner by identity; anything else yields null.
     */
    private final Property getDuplicateInProperty(Property outProperty)
    {
        // Order matches the property declarations; adding a pair means editing this chain,
        // getDuplicateOutProperty and the declarations together.
        if (outProperty == loopEPIDOutLink)
            return loopEPIDIntLink;
        else if (outProperty == seq1HeatOutLink)
            return seq1HeatIntLink;
        else if (outProperty == seq2EconOutLink)
            return seq2EconIntLink;
        else if (outProperty == seq3CoolOutLink)
            return seq3CoolIntLink;
        else if (outProperty == loopEPIDStgOut1Link)
            return loopEPIDStgInt1Link;
        else if (outProperty == loopEPIDStgOut2Link)
            return loopEPIDStgInt2Link;
        else if (outProperty == loopEPIDStgOut3Link)
            return loopEPIDStgInt3Link;
        else if (outProperty == loopEPIDStgOut4Link)
            return loopEPIDStgInt4Link;
        else if (outProperty == seq1HeatStgOut1Link)
            return seq1HeatStgInt1Link;
        else if (outProperty == seq1HeatStgOut2Link)
            return seq1HeatStgInt2Link;
        else if (outProperty == seq1HeatStgOut3Link)
            return seq1HeatStgInt3Link;
        else if (outProperty == seq1HeatStgOut4Link)
            return seq1HeatStgInt4Link;
        else if (outProperty == seq2EconStgOut1Link)
            return seq2EconStgInt1Link;
        else if (outProperty == seq2EconStgOut2Link)
            return seq2EconStgInt2Link;
        else if (outProperty == seq2EconStgOut3Link)
            return seq2EconStgInt3Link;
        else if (outProperty == seq2EconStgOut4Link)
            return seq2EconStgInt4Link;
        else if (outProperty == seq3CoolStgOut1Link)
            return seq3CoolStgInt1Link;
        else if (outProperty == seq3CoolStgOut2Link)
            return seq3CoolStgInt2Link;
        else if (outProperty == seq3CoolStgOut3Link)
            return seq3CoolStgInt3Link;
        else if (outProperty == seq3CoolStgOut4Link)
            return seq3CoolStgInt4Link;
        else if (outProperty == auxOutLink)
            return auxOutIntLink;
        
        // Reached for input links such as sensorLink and for every internal link, which tells
        // knobRemoved there is no outgoing-side work.
        return null;
    }

    /**
     * Exact inverse of getDuplicateInProperty over the same 21 pairs: internal link in, outgoing
     * partner out. knobAdded and knobRemoved rely on the two staying consistent.
     */
    private final Property getDuplicateOutProperty(Property inProperty)
    {
        // Identity checks against the static internal-link properties, in the same order as the
        // other lookup.
        if (inProperty == loopEPIDIntLink)
            return loopEPIDOutLink;
        else if (inProperty == seq1HeatIntLink)
            return seq1HeatOutLink;
        else if (inProperty == seq2EconIntLink)
            return seq2EconOutLink;
        else if (inProperty == seq3CoolIntLink)
            return seq3CoolOutLink;
        else if (inProperty == loopEPIDStgInt1Link)
            return loopEPIDStgOut1Link;
        else if (inProperty == loopEPIDStgInt2Link)
            return loopEPIDStgOut2Link;
        else if (inProperty == loopEPIDStgInt3Link)
            return loopEPIDStgOut3Link;
        else if (inProperty == loopEPIDStgInt4Link)
            return loopEPIDStgOut4Link;
        else if (inProperty == seq1HeatStgInt1Link)
            return seq1HeatStgOut1Link;
        else if (inProperty == seq1HeatStgInt2Link)
            return seq1HeatStgOut2Link;
        else if (inProperty == seq1HeatStgInt3Link)
            return seq1HeatStgOut3Link;
        else if (inProperty == seq1HeatStgInt4Link)
            return seq1HeatStgOut4Link;
        else if (inProperty == seq2EconStgInt1Link)
            return seq2EconStgOut1Link;
        else if (inProperty == seq2EconStgInt2Link)
            return seq2EconStgOut2Link;
        else if (inProperty == seq2EconStgInt3Link)
            return seq2EconStgOut3Link;
        else if (inProperty == seq2EconStgInt4Link)
            return seq2EconStgOut4Link;
        else if (inProperty == seq3CoolStgInt1Link)
            return seq3CoolStgOut1Link;
        else if (inProperty == seq3CoolStgInt2Link)
            return seq3CoolStgOut2Link;
        else if (inProperty == seq3CoolStgInt3Link)
            return seq3CoolStgOut3Link;
        else if (inProperty == seq3CoolStgInt4Link)
            return seq3CoolStgOut4Link;
        else if (inProperty == auxOutIntLink)
            return auxOutLink;
        
        // Returned for outgoing and input links, so knobAdded leaves indexes untouched for them.
        return null;
    }
}
