/* Stand-in of the host framework interface javax.baja.data.BIDataValue: a simple value that can be a facet value (plain; only the members this module calls). */
package javax.baja.data;

public interface BIDataValue
{
}
