/* Stand-in of the host framework class javax.baja.sys.LocalizableRuntimeException: an exception whose message is a lexicon entry of a module (plain; only the members this module calls). */
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class LocalizableRuntimeException extends BajaRuntimeException
{
    private final String module;
    private final String key;
    private final Object[] args;

    public LocalizableRuntimeException(String module, String key)
    {
        this(module, key, null, null);
    }

    public LocalizableRuntimeException(String module, String key, Object[] args)
    {
        this(module, key, args, null);
    }

    public LocalizableRuntimeException(String module, String key, Object[] args, Throwable cause)
    {
        super(key, cause);
        this.module = module;
        this.key = key;
        this.args = args;
    }

    /** The lexicon text of the key (with the arguments filled in); the key when the lexicon lacks it. */
    @Override
    public String getLocalizedMessage()
    {
        Lexicon lex = Lexicon.make(module);
        return args == null ? lex.getText(key) : lex.getText(key, args);
    }

    @Override
    public String getMessage()
    {
        return getLocalizedMessage();
    }
}
