/*
 * Two static maps keyed by activity name: one holds a single tag object, the other an Object[] of
 * data, and each is created on its first add. Readers return null, 0 or false while a map is still
 * null. Amir_ActivityManager uses the tag map for getTag and setTag, and reads element 4 of a data
 * array in Initialize2.
 */
package com.sylavio.activity;

import anywheresoftware.b4a.BA;

import java.util.HashMap;
import java.util.Map;

/**
 * Static store of activity tags and data, keyed by activity name.
 */
@BA.Hide
public class Amir_ActivityTags {
    public static Map<String,Object> tag = null;
    public static Map<String,Object[]> data = null;
    public static void add (final String ActivityName,final Object Tag){
        if (tag == null){
            tag = new HashMap<String, Object>();
        }
        tag.put(ActivityName, Tag);
    }
    public static void addData (final String ActivityName,final Object[] Data){
        if (data == null){
            data = new HashMap<String, Object[]>();
        }
        data.put(ActivityName, Data);
    }
    public static Object get(String ActivityName)
    {
        return (tag == null ? null : tag.get(ActivityName));
    }
    public static Object[] getData(String ActivityName)
    {
        return (data == null ? null : data.get(ActivityName));
    }
    public static Object get2(int index)
    {
        if (tag == null || tag.size()<=index)return null;
        // The index follows HashMap iteration order, which is not insertion order, so a given
        // index is not tied to any particular activity once entries change.
        return tag.get(tag.keySet().toArray()[index]);
    }
    public static void remove(String key)
    {
        // A key is removed from each map on its own, so a name that has only a tag or only data is
        // still cleared.
        if (tag != null)
            tag.remove(key);
        if (data != null)
            data.remove(key);
    }
    public static int getPosition()
    {
        return ((tag == null) ? 0 : tag.size());
    }
    public static boolean hasTag(String ActivityName)
    {
        return ((tag == null) ? false : tag.containsKey(ActivityName));
    }
}
