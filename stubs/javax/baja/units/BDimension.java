/* Stand-in of the host framework class javax.baja.units.BDimension: the exponents of the SI base quantities (m, kg, s, A, K, mol, cd) of a unit (plain; only the members this module calls). */
package javax.baja.units;

import java.util.Arrays;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDimension extends BSimple
{
    /** Dimensionless. */
    public static final BDimension DEFAULT = new BDimension(new int[7]);

    private final int[] exp;

    private BDimension(int[] exp)
    {
        this.exp = exp;
    }

    /** Exponents of metre, kilogram, second, ampere, kelvin, mole and candela. */
    static BDimension make(int m, int kg, int s, int a, int k, int mol, int cd)
    {
        return new BDimension(new int[] { m, kg, s, a, k, mol, cd });
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BDimension && Arrays.equals(exp, ((BDimension)o).exp);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(exp);
    }

    @Override
    public String toString()
    {
        String[] names = { "m", "kg", "s", "A", "K", "mol", "cd" };
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < exp.length; i++)
        {
            if (exp[i] == 0)
                continue;
            if (sb.length() > 1)
                sb.append(' ');
            sb.append(names[i]);
            if (exp[i] != 1)
                sb.append(exp[i]);
        }
        return sb.append(')').toString();
    }

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BDimension.class);
}
