/* Stand-in of the host framework class com.tridium.sys.Nre: runtime-wide settings of the host (plain; only the members this module calls). */
package com.tridium.sys;

public final class Nre
{
    /**
     * Unit conversion the user chose for display: 0 none (native units), 1 metric, 2 English.
     * Initial value from system property {@code baja.unitConversion}, else 0.
     */
    public static int unitConversion = Integer.getInteger("baja.unitConversion", 0);

    private Nre()
    {
    }
}
