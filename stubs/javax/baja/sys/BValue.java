/* Stand-in of the host framework class javax.baja.sys.BValue: a value that can live in a property slot (plain; only the members this module calls). */
package javax.baja.sys;

public abstract class BValue extends BObject
{
    /** Simples are immutable and return themselves; complexes copy deeply. */
    public abstract BValue newCopy();
}
