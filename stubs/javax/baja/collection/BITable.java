/* Stand-in of the host framework interface javax.baja.collection.BITable: rows and columns, such as a BQL query result (plain; only the members this module calls). */
package javax.baja.collection;

public interface BITable
{
    ColumnList getColumns();

    /** Number of rows. */
    int size();

    /** The cell at the row in the column. */
    Object get(int row, Column column);
}
