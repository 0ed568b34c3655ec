/* Stand-in of the host framework class javax.baja.util.Lexicon: localized text of a module, read from the classpath resource <module>.lexicon (plain; only the members this module calls). */
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.baja.sys.Sys;

public class Lexicon
{
    private static final Map<String, Lexicon> cache = new HashMap<>();

    /** Name of the module this lexicon belongs to. */
    public final String module;
    private final Properties props;

    private Lexicon(String module, Properties props)
    {
        this.module = module;
        this.props = props;
    }

    /** The lexicon of the named module; an absent resource gives an empty lexicon. */
    public static synchronized Lexicon make(String module)
    {
        Lexicon lex = cache.get(module);
        if (lex == null)
        {
            lex = new Lexicon(module, load(module));
            cache.put(module, lex);
        }
        return lex;
    }

    /** The lexicon of the module the class belongs to. */
    public static Lexicon make(Class cls)
    {
        return make(Sys.getModuleForClass(cls).getModuleName());
    }

    private static Properties load(String module)
    {
        Properties p = new Properties();
        String res = module + ".lexicon";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null)
            cl = Lexicon.class.getClassLoader();
        InputStream in = cl == null ? ClassLoader.getSystemResourceAsStream(res) : cl.getResourceAsStream(res);
        if (in == null)
            in = Lexicon.class.getResourceAsStream("/" + res);
        if (in == null)
            return p;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8))
        {
            p.load(r);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read lexicon " + res, e);
        }
        return p;
    }

    /** The text for the key, or null when the lexicon has no such key. */
    public String get(String key)
    {
        return key == null ? null : props.getProperty(key);
    }

    /** The text for the key; the key itself when the lexicon has no such key. */
    public String getText(String key)
    {
        String s = get(key);
        return s != null ? s : key;
    }

    /** The text for the key with each {0}, {1} ... replaced by the argument of that index. */
    public String getText(String key, Object[] args)
    {
        String s = getText(key);
        if (args == null || args.length == 0)
            return s;
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length())
        {
            char c = s.charAt(i);
            int close = c == '{' ? s.indexOf('}', i) : -1;
            if (close > i + 1)
            {
                String n = s.substring(i + 1, close);
                if (n.chars().allMatch(Character::isDigit))
                {
                    int index = Integer.parseInt(n);
                    if (index < args.length)
                    {
                        sb.append(args[index]);
                        i = close + 1;
                        continue;
                    }
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return "Lexicon[" + module + "]";
    }
}
