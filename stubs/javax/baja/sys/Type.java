/* Stand-in of the host framework class javax.baja.sys.Type: the type of a class, listing its frozen slots (plain; only the members this module calls). */
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

public final class Type
{
    private final Class<?> cls;
    private final String typeName;
    private final BModule module;
    private volatile List<Slot> slots;          // frozen slots, superclass ones first

    Type(Class<?> cls)
    {
        this.cls = cls;
        String n = cls.getSimpleName();
        if (n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)))
            n = n.substring(1);
        this.typeName = n;
        this.module = BModule.forClass(cls);
    }

    public Class<?> getTypeClass()
    {
        return cls;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public BModule getModule()
    {
        return module;
    }

    public String getModuleName()
    {
        return module.getModuleName();
    }

    public BTypeSpec getTypeSpec()
    {
        return BTypeSpec.make(module.getModuleName(), typeName);
    }

    /**
     * The Context argument is ignored in this stub, so the display name never depends on it,
     * unlike the framework, where the context's language can choose the lexicon text.
     */
    public String getDisplayName(Context cx)
    {
        Lexicon lex = module.getLexicon();
        String s = lex == null ? null : lex.get(typeName + ".displayName");
        return s != null ? s : typeName;
    }

    public boolean is(Type t)
    {
        return t != null && t.cls.isAssignableFrom(cls);
    }

    public Type getSuperType()
    {
        Class<?> s = cls.getSuperclass();
        return s == null || !BObject.class.isAssignableFrom(s) ? null : Sys.loadType(s);
    }

    /**
     * A new instance: a simple gives its DEFAULT constant when it has one,
     * otherwise the public no-argument constructor runs.
     */
    public BObject getInstance()
    {
        try
        {
            if (BSimple.class.isAssignableFrom(cls))
            {
                try
                {
                    Field f = cls.getField("DEFAULT");
                    if (Modifier.isStatic(f.getModifiers()) && cls.isInstance(f.get(null)))
                        return (BObject)f.get(null);
                }
                catch (NoSuchFieldException e)
                {
                    // fall back to the constructor
                }
            }
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return (BObject)c.newInstance();
        }
        catch (Exception e)
        {
            throw new BajaRuntimeException("Cannot make instance of " + this, e);
        }
    }

    /** Frozen slots in declaration order, superclass slots first; a same-named slot of a subclass replaces the inherited one in place. */
    public Slot[] getSlots()
    {
        return slots().toArray(new Slot[0]);
    }

    public Slot getSlot(String name)
    {
        for (Slot s : slots())
            if (s.getName().equals(name))
                return s;
        return null;
    }

    public Property[] getProperties()
    {
        List<Property> out = new ArrayList<>();
        for (Slot s : slots())
            if (s instanceof Property)
                out.add((Property)s);
        return out.toArray(new Property[0]);
    }

    List<Slot> slots()
    {
        List<Slot> s = slots;
        if (s == null)
        {
            synchronized (this)
            {
                s = slots;
                if (s == null)
                    s = build();
            }
        }
        return s;
    }

    /** Reads the slots; they are kept only when every slot field was already set (class initialized). */
    private List<Slot> build()
    {
        boolean complete = true;
        List<Slot> list = new ArrayList<>();
        Map<String, Slot> map = new HashMap<>();
        Class<?> sup = cls.getSuperclass();
        if (sup != null && BObject.class.isAssignableFrom(sup))
        {
            for (Slot s : Sys.loadType(sup).slots())
            {
                list.add(s);
                map.put(s.getName(), s);
            }
        }
        for (Field f : cls.getDeclaredFields())
        {
            if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType()))
                continue;
            Slot s;
            try
            {
                f.setAccessible(true);
                s = (Slot)f.get(null);
            }
            catch (Exception e)
            {
                continue;
            }
            if (s == null)
                complete = false;
            if (s == null || s.isDynamic())
                continue;
            if (s.name == null)
                s.name = f.getName();
            String n = s.getName();
            Slot old = map.get(n);
            if (old == s)
                continue;
            if (old != null)
                list.set(list.indexOf(old), s);
            else
                list.add(s);
            map.put(n, s);
        }
        List<Slot> result = Collections.unmodifiableList(list);
        if (complete)
            slots = result;
        return result;
    }

    @Override
    public String toString()
    {
        return module.getModuleName() + ":" + typeName;
    }
}
