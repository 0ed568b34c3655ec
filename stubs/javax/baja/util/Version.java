/* Stand-in of the host framework class javax.baja.util.Version: a dotted version number such as "3.6.26" (plain; only the members this module calls). */
package javax.baja.util;

public final class Version
    implements Comparable<Version>
{
    private final int[] parts;

    /** Parses a dotted version; a missing or non-numeric part counts as 0. */
    public Version(String s)
    {
        String[] p = s == null ? new String[0] : s.trim().split("\\.");
        parts = new int[p.length];
        for (int i = 0; i < p.length; i++)
        {
            String d = p[i].replaceAll("[^0-9].*$", "");
            parts[i] = d.isEmpty() ? 0 : Integer.parseInt(d);
        }
    }

    /** Compares part by part; missing trailing parts count as 0. */
    @Override
    public int compareTo(Version v)
    {
        int n = Math.max(parts.length, v.parts.length);
        for (int i = 0; i < n; i++)
        {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < v.parts.length ? v.parts[i] : 0;
            if (a != b)
                return a < b ? -1 : 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Version && compareTo((Version)o) == 0;
    }

    @Override
    public int hashCode()
    {
        int h = 0;
        int n = parts.length;
        while (n > 0 && parts[n - 1] == 0)
            n--;
        for (int i = 0; i < n; i++)
            h = h * 31 + parts[i];
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
                sb.append('.');
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
