/* Stand-in of the host framework interface javax.baja.collection.Column: one column of a table (plain; only the members this module calls). */
package javax.baja.collection;

public interface Column
{
    String getName();
}
