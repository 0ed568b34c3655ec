/* Stand-in of the host framework class javax.baja.naming.UnresolvedException: an ord that does not name anything (plain; only the members this module calls). */
package javax.baja.naming;

public class UnresolvedException
    extends RuntimeException
{
    public UnresolvedException(String message)
    {
        super(message);
    }
}
