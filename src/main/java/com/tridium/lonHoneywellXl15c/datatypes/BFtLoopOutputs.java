/*
 * Defines a LonWorks data structure of loop outputs: four percent commands declared as 32-bit
 * floats, two stage commands and an aux value held as an off/on enum wrapper. Each value lives in
 * a property slot created in a static block, read through a casting getter and written through set
 * with a null context. TYPE is loaded at the end of the class the same way as in BFtConfig.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFtLoopOutputs
        extends BLonData
{

    public final static Property percentCmdPrimaryAo; static {
        // All four percent fields share this f32 facet and the BLonFloat default value.
        percentCmdPrimaryAo = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));
    }

    public BLonFloat getPercentCmdPrimaryAo() { return (BLonFloat)get(percentCmdPrimaryAo); }
    public void setPercentCmdPrimaryAo(BLonFloat v) { set(percentCmdPrimaryAo, v, null); }

    public final static Property percentCmdSequencer1; static {
        percentCmdSequencer1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));
    }

    public BLonFloat getPercentCmdSequencer1() { return (BLonFloat)get(percentCmdSequencer1); }
    public void setPercentCmdSequencer1(BLonFloat v) { set(percentCmdSequencer1, v, null); }


    public final static Property percentCmdSequencer2; static {
        percentCmdSequencer2 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));
    }

    public BLonFloat getPercentCmdSequencer2() { return (BLonFloat)get(percentCmdSequencer2); }
    public void setPercentCmdSequencer2(BLonFloat v) { set(percentCmdSequencer2, v, null); }


    public final static Property percentCmdSequencer3; static {
        percentCmdSequencer3 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32, null));
    }

    public BLonFloat getPercentCmdSequencer3() { return (BLonFloat)get(percentCmdSequencer3); }
    public void setPercentCmdSequencer3(BLonFloat v) { set(percentCmdSequencer3, v, null); }


    public final static Property stageCmd0; static {
        stageCmd0 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    public BLonFloat getStageCmd0() { return (BLonFloat)get(stageCmd0); }
    public void setStageCmd0(BLonFloat v) { set(stageCmd0, v, null); }


    public final static Property stageCmd1; static {
        stageCmd1 = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    public BLonFloat getStageCmd1() { return (BLonFloat)get(stageCmd1); }
    public void setStageCmd1(BLonFloat v) { set(stageCmd1, v, null); }

    public final static Property aux; static {
        // aux defaults to a BLonEnum wrapping BOffOnEnum.DEFAULT with element type e8, so getAux
        // returns the wrapper, not a BOffOnEnum.
        aux = newProperty(0,BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    }

    public BLonEnum getAux() { return (BLonEnum)get(aux); }
    public void setAux(BLonEnum v) { set(aux, v, null); }


    /**
     * Returns the static TYPE, so every instance reports the same Type.
     */
    public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  static Class cachedBFtLoopOutputsClass;

  /**
   * As in BFtConfig, the cache field is still null here. loadClass resolves the array name and
   * unwraps it to BFtLoopOutputs before Sys.loadType runs.
   */
  public static final Type TYPE = Sys.loadType(cachedBFtLoopOutputsClass != null ? cachedBFtLoopOutputsClass : (cachedBFtLoopOutputsClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BFtLoopOutputs;", false)));

static Class loadClass(String className, boolean keepArrayType)
{
  try {
    Class cls = Class.forName(className);
    // the name denotes an array class; unwrap it to its element class
    if (!keepArrayType)
      cls = cls.getComponentType();
    return cls;
  }
  catch (ClassNotFoundException e)
  {
    // A missing class surfaces as NoClassDefFoundError straight out of the TYPE initializer.
    throw new NoClassDefFoundError(e.getMessage()); }
}
}
