/* Stand-in of the host framework class javax.baja.sys.Flags: slot flag bits (plain; only the members this module calls). */
package javax.baja.sys;

public final class Flags
{
    public static final int READONLY = 0x0001;
    public static final int TRANSIENT = 0x0002;
    public static final int HIDDEN = 0x0004;
    public static final int SUMMARY = 0x0008;
    public static final int ASYNC = 0x0010;
    public static final int DEFAULT_ON_CLONE = 0x0040;
    public static final int OPERATOR = 0x0100;

    private Flags()
    {
    }
}
