/* Stand-in of the host framework class javax.baja.ui.MouseCursor: a named mouse cursor (plain; only the members this module calls). */
package javax.baja.ui;

public final class MouseCursor
{
    private MouseCursor(String name)
    {
        this.name = name;
    }

    public String getName() { return name; }

    public String toString() { return name; }

    public static final MouseCursor normal = new MouseCursor("normal");
    public static final MouseCursor wait = new MouseCursor("wait");

    private final String name;
}
