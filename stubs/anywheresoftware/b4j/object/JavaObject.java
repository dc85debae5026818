/*
 * Stand-in for the Basic4Android JavaObject library (anywheresoftware.b4j.object.JavaObject): calls
 * methods, constructors and fields by name through Java reflection. A method is chosen by name and by
 * its arguments (numbers fit any numeric parameter, a String fits an enum parameter by constant name).
 * On an object set by InitializeStatic (a Class) the class's static members are used.
 */
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** The class; names of nested classes may use dots ("android.os.StrictMode.ThreadPolicy.Builder"). */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++) {
            for (Constructor<?> c : classFor(className).getConstructors()) {
                Object[] fitted = fit(c.getParameterTypes(), a, pass == 1);
                if (fitted == null) continue;
                try {
                    setObject(c.newInstance(fitted));
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
                return this;
            }
        }
        throw new RuntimeException("Constructor not found: " + className + " with " + a.length + " arguments.");
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : c.getMethods()) {
                if (!m.getName().equals(method)) continue;
                Object[] fitted = fit(m.getParameterTypes(), a, pass == 1);
                if (fitted == null) continue;
                if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) m.setAccessible(true);
                try {
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, fitted);
                } catch (InvocationTargetException e) {
                    throw cause(e);
                }
            }
        }
        throw new RuntimeException("Method not found: " + method + " with " + a.length + " arguments, in " + c.getName());
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    /** A field of the object (of the class, for a static one), private ones included. */
    public Object GetField(String field) throws Exception {
        Object target = getObject();
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    /**
     * An implementation of the interface whose every call raises <eventName>_event(methodName, args)
     * on the main thread and returns returnValue.
     */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object returnValue) throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        Class<?> itf = classFor(interfaceName);
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals")) return proxy == args[0];
                    if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    return "Proxy for " + event;
                }
                ba.raiseEventFromUI(proxy, event, new Object[]{m.getName(), args == null ? new Object[0] : args});
                return returnValue;
            }
        });
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    /** The arguments made to fit the parameter types, or null when they do not; numbers convert only when loose. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] fit(Class<?>[] types, Object[] args, boolean loose) {
        if (types.length != args.length) return null;
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive()) return null;
                out[i] = null;
            } else if (t.isPrimitive() ? box(t).isInstance(a) : t.isInstance(a)) {
                out[i] = a;
            } else if (t.isEnum() && a instanceof String) {
                try {
                    out[i] = Enum.valueOf((Class) t, (String) a);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            } else if (loose && a instanceof Number && Number.class.isAssignableFrom(box(t))) {
                out[i] = BA.numberCast(box(t), a);
            } else {
                return null;
            }
        }
        return out;
    }

    private static Class<?> box(Class<?> t) {
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == boolean.class) return Boolean.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == char.class) return Character.class;
        return t;
    }

    private static Exception cause(InvocationTargetException e) {
        Throwable t = e.getCause();
        return t instanceof Exception ? (Exception) t : new RuntimeException(t);
    }
}
