/*
 * Defines the T7350 model types as a fixed enum whose ordinals are compared with the controller's
 * subBaseType ordinal: BT7350 sets modelType from that ordinal after upload and blocks download
 * when they differ.
 */
package com.honeywell.londevices.xl10controller.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*-
 class  BT7350ModelType
 {
 range
 {
   T7350h1009
   T7350h1017
 }
 }
 -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

public final class BT7350ModelType
        extends BFrozenEnum
{
  // Range ordinals
  public static final int T7350h1009 = 3;
  /**
   * Ordinals start at 3, and checkDownload compares them directly, so a controller reporting 4
   * matches only T7350H1017.
   */
  public static final int T7350h1017 = 4;

  // Range definitions
  public static final BT7350ModelType T7350H1009 = new BT7350ModelType(T7350h1009);
  public static final BT7350ModelType T7350H1017 = new BT7350ModelType(T7350h1017);

  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BT7350ModelType.class);

  /**
   * Looks the ordinal up in the enum's range; endUpload passes the polled controller ordinal here.
   */
  public static final BT7350ModelType make(int ordinal) { return (BT7350ModelType)T7350H1009.getRange().get(ordinal, false); }
  public static final BT7350ModelType make(String tag) { return (BT7350ModelType)T7350H1009.getRange().get(tag); }

  private BT7350ModelType(int ordinal) { super(ordinal); }
}
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
