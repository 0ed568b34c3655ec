/* Stand-in of the host framework class javax.baja.sys.BEnumRange: the ordinals and tags an enum may take (plain; only the members this module calls). */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.util.Lexicon;

public final class BEnumRange extends BSimple
{
    public static final BEnumRange DEFAULT = new BEnumRange(null, new int[0], new String[0], new BFrozenEnum[0]);
    public static final BEnumRange NULL = DEFAULT;

    public static final Type TYPE = Sys.loadType(BEnumRange.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    private static final Map<Class<?>, BEnumRange> frozenRanges = new ConcurrentHashMap<>();

    private final Type frozenType;
    private final int[] ordinals;
    private final String[] tags;
    private final BFrozenEnum[] frozen;
    private final Map<Integer, Integer> index = new LinkedHashMap<>();

    private BEnumRange(Type frozenType, int[] ordinals, String[] tags, BFrozenEnum[] frozen)
    {
        this.frozenType = frozenType;
        this.ordinals = ordinals;
        this.tags = tags;
        this.frozen = frozen;
        for (int i = 0; i < ordinals.length; i++)
            index.putIfAbsent(ordinals[i], i);
    }

    public static BEnumRange make(int[] ordinals, String[] tags)
    {
        if (ordinals.length != tags.length)
            throw new IllegalArgumentException("ordinals and tags differ in length");
        return new BEnumRange(null, ordinals.clone(), tags.clone(), null);
    }

    /** Ordinals 0..n-1 for the tags. */
    public static BEnumRange make(String[] tags)
    {
        int[] o = new int[tags.length];
        for (int i = 0; i < o.length; i++)
            o[i] = i;
        return new BEnumRange(null, o, tags.clone(), null);
    }

    /** Range of a frozen enum type: its public static instances, tag = field name, in declaration order. */
    public static BEnumRange make(Type frozenType)
    {
        Class<?> cls = frozenType.getTypeClass();
        BEnumRange r = frozenRanges.get(cls);
        if (r != null)
            return r;
        if (!BFrozenEnum.class.isAssignableFrom(cls))
            throw new IllegalArgumentException("Not a frozen enum: " + frozenType);
        List<Integer> os = new ArrayList<>();
        List<String> ts = new ArrayList<>();
        List<BFrozenEnum> es = new ArrayList<>();
        boolean complete = true;
        for (Field f : cls.getDeclaredFields())
        {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || !cls.isAssignableFrom(f.getType()))
                continue;
            try
            {
                Object v = f.get(null);
                if (v == null)
                    complete = false;
                if (v == null || v.getClass() != cls || es.contains(v))
                    continue;
                BFrozenEnum e = (BFrozenEnum)v;
                if (os.contains(e.getOrdinal()))
                    continue;
                os.add(e.getOrdinal());
                ts.add(f.getName());
                es.add(e);
            }
            catch (IllegalAccessException e)
            {
                // skip
            }
        }
        int[] o = new int[os.size()];
        for (int i = 0; i < o.length; i++)
            o[i] = os.get(i);
        r = new BEnumRange(frozenType, o, ts.toArray(new String[0]), es.toArray(new BFrozenEnum[0]));
        if (complete && !es.isEmpty())
            frozenRanges.put(cls, r);
        return r;
    }

    public int[] getOrdinals()
    {
        return ordinals.clone();
    }

    public boolean isOrdinal(int ordinal)
    {
        return index.containsKey(ordinal);
    }

    /** Tag of an ordinal; an ordinal outside the range gives its decimal string. */
    public String getTag(int ordinal)
    {
        Integer i = index.get(ordinal);
        return i == null ? String.valueOf(ordinal) : tags[i];
    }

    /**
     * Display text: the lexicon of the frozen type's module (key "TypeName.tag", then "tag"),
     * else the tag.
     */
    public String getDisplayTag(int ordinal, Context cx)
    {
        String tag = getTag(ordinal);
        if (frozenType != null)
        {
            Lexicon lex = frozenType.getModule().getLexicon();
            if (lex != null)
            {
                String s = lex.get(frozenType.getTypeName() + "." + tag);
                if (s == null)
                    s = lex.get(tag);
                if (s != null)
                    return s;
            }
        }
        return tag;
    }

    /** The enum for an ordinal; an unknown ordinal gives a dynamic enum. */
    public BEnum get(int ordinal)
    {
        return get(ordinal, true);
    }

    /** The enum for an ordinal; an ordinal outside the range throws InvalidEnumException unless dynamic is true. */
    public BEnum get(int ordinal, boolean dynamic)
    {
        Integer i = index.get(ordinal);
        if (i == null)
        {
            if (!dynamic)
                throw new InvalidEnumException(ordinal);
            return BDynamicEnum.make(ordinal, this);
        }
        if (frozen != null)
            return frozen[i];
        return BDynamicEnum.make(ordinal, this);
    }

    /** The enum for a tag; an unknown tag throws InvalidEnumException. */
    public BEnum get(String tag)
    {
        for (int i = 0; i < tags.length; i++)
            if (tags[i].equals(tag))
                return frozen != null ? frozen[i] : BDynamicEnum.make(ordinals[i], this);
        throw new InvalidEnumException(tag);
    }

    @Override
    public String encodeToString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ordinals.length; i++)
        {
            if (i > 0)
                sb.append(',');
            sb.append(tags[i]).append('=').append(ordinals[i]);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BEnumRange))
            return false;
        BEnumRange r = (BEnumRange)o;
        return r.frozenType == frozenType && Arrays.equals(r.ordinals, ordinals) && Arrays.equals(r.tags, tags);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(ordinals);
    }

    @Override
    public String toString()
    {
        return "{" + encodeToString() + "}";
    }
}
