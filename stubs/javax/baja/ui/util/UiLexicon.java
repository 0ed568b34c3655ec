/* Stand-in of the host framework class javax.baja.ui.util.UiLexicon: a module's lexicon as used by widgets, and the lexicon of the widget module (plain; only the members this module calls). */
package javax.baja.ui.util;

import javax.baja.util.Lexicon;

public class UiLexicon
{
    /** The lexicon of the widget module "bajaui". */
    public static final UiLexicon bajaui = new UiLexicon("bajaui");

    /** The lexicon of the named module. */
    public UiLexicon(String module)
    {
        this.lexicon = Lexicon.make(module);
        this.module = lexicon.module;
    }

    /** The lexicon of the module the class belongs to. */
    public UiLexicon(Class<?> cls)
    {
        this.lexicon = Lexicon.make(cls);
        this.module = lexicon.module;
    }

    /** The text of key; the key itself when the lexicon has no entry. */
    public String getText(String key)
    {
        return lexicon.getText(key);
    }

    /** The text of key with its {0}, {1}... filled from args. */
    public String getText(String key, Object[] args)
    {
        return lexicon.getText(key, args);
    }

    /** The text of key, or null when the lexicon has no entry. */
    public String get(String key)
    {
        return lexicon.get(key);
    }

    public Lexicon getLexicon() { return lexicon; }

    /** Name of the module. */
    public final String module;

    private final Lexicon lexicon;
}
