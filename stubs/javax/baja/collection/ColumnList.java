/* Stand-in of the host framework class javax.baja.collection.ColumnList: the columns of a table (plain; only the members this module calls). */
package javax.baja.collection;

public interface ColumnList
{
    Column get(int index);
}
