/* Stand-in of the host framework class javax.baja.sys.LinkCheck: result of checking whether a link may be made (plain; only the members this module calls). */
package javax.baja.sys;

public final class LinkCheck
{
    private static final LinkCheck VALID = new LinkCheck(true, null);

    private final boolean valid;
    private final String reason;

    private LinkCheck(boolean valid, String reason)
    {
        this.valid = valid;
        this.reason = reason;
    }

    public static LinkCheck makeValid()
    {
        return VALID;
    }

    public static LinkCheck makeInvalid(String reason)
    {
        return new LinkCheck(false, reason);
    }

    @Override
    public String toString()
    {
        return valid ? "valid" : "invalid: " + reason;
    }
}
