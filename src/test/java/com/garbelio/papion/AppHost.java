/*
 * Gives every test subclass a reset process. Before each test, `freshProcess` restores each static
 * field of the app's classes to the value and contents recorded the first time it ran. `snapshot`
 * finds those classes by walking the source trees for `.java` files and loading each one with its
 * nested classes. Collection and map fields also have their elements copied, because the restore
 * puts a field's object back and then refills it. `online` starts one `StandInServer` shared by
 * all tests and sets `papion.server`, which `freshProcess` clears, so a test has no server setting
 * unless it calls `online`.
 */
package com.garbelio.papion;

import android.app.Application;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;

import papion.host.Host;
import papion.server.StandInServer;

/**
 * A fresh process for each test: the static state of the app and its libraries is put back as it was
 * when first loaded. The host brings up what the app starts.
 */
public abstract class AppHost {
    /**
     * Each static field's value at the snapshot, keyed by the reflected field.
     */
    private static final HashMap<Field, Object> initial = new HashMap<Field, Object>();
    /**
     * Copies of the elements of collection and map fields at snapshot time. They are restored into
     * whatever object the field holds at restore time.
     */
    private static final HashMap<Field, Object> initialContents = new HashMap<Field, Object>();
    protected final Host host = new Host();

    /**
     * Static, so one server serves every test in the JVM. It starts on first need and is not
     * stopped here.
     */
    private static StandInServer server;

    @Before
    public void freshProcess() throws Exception {
        // Cleared first, so an earlier test's `online` call does not carry over.
        System.clearProperty("papion.server");
        // The snapshot is taken only on the first test, so it records the values the classes held
        // then.
        if (initial.isEmpty()) snapshot();
        for (Map.Entry<Field, Object> e : initial.entrySet()) {
            Field f = e.getKey();
            // A final field cannot be set back and keeps its object; that object's elements are
            // reset below when it is a collection or map.
            if (!Modifier.isFinal(f.getModifiers())) f.set(null, e.getValue());
        }
        // Runs after the values are restored, so it refills the object now in each field.
        for (Map.Entry<Field, Object> e : initialContents.entrySet()) restoreContents(e.getKey().get(null), e.getValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void restoreContents(Object now, Object saved) {
        // Clears and refills in place; any other type is left as it is.
        if (now instanceof Collection) {
            ((Collection) now).clear();
            ((Collection) now).addAll((Collection) saved);
        } else if (now instanceof Map) {
            ((Map) now).clear();
            ((Map) now).putAll((Map) saved);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void snapshot() throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        // Relative paths resolve against the working directory. A missing directory yields no
        // names, since `listFiles` returns null.
        for (String root : new String[]{"src/main/java", "stubs"}) list(new File(root), "", names);
        for (String name : names) {
            for (Class<?> c : withNested(name)) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    try {
                        // A field that cannot be made accessible is left out of the snapshot.
                        f.setAccessible(true);
                    } catch (RuntimeException e) {
                        continue;
                    }
                    Object v = f.get(null);
                    initial.put(f, v);
                    // A shallow copy: the elements themselves are kept by reference.
                    if (v instanceof Collection) initialContents.put(f, new ArrayList((Collection) v));
                    else if (v instanceof Map) initialContents.put(f, new HashMap((Map) v));
                }
            }
        }
    }

    /**
     * Walks nested classes breadth-first. The list grows while it is walked, so nested classes of
     * nested classes are included.
     */
    private static ArrayList<Class<?>> withNested(String name) {
        ArrayList<Class<?>> out = new ArrayList<Class<?>>();
        try {
            Class<?> c = Class.forName(name);
            out.add(c);
            for (int i = 0; i < out.size(); i++)
                for (Class<?> n : out.get(i).getDeclaredClasses()) out.add(n);
        } catch (Throwable e) {
            // a class that does not load in this process has no state to keep
        }
        return out;
    }

    /**
     * Turns `a/b/C.java` under a root into `a.b.C`. The file name's last five characters, `.java`,
     * are dropped.
     */
    private static void list(File dir, String pkg, ArrayList<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) list(f, pkg + f.getName() + ".", out);
            else if (f.getName().endsWith(".java")) out.add(pkg + f.getName().substring(0, f.getName().length() - 5));
        }
    }

    protected static Application app() {
        return Host.app();
    }

    /** Points the app's traffic at the stand-in server, started once for all tests. */
    protected static StandInServer online() {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("papion.server", "127.0.0.1:" + server.port());
        return server;
    }

    protected void idle(long ms) {
        host.idle(ms);
    }
}
