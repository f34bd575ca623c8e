// Stand-in for Firebase Realtime Database's DataSnapshot (not served on Maven): a value of the
// JSON tree (JSONObject, JSONArray, String, Number, Boolean or null). Children come in the real
// database's key order (integer keys by value first, then the rest as text); getValue(Class)
// fills an object through its setters, else its fields, by the JSON keys.
package com.google.firebase.database;

import android.util.Log;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    static Object childValue(Object parent, String key) {
        if (parent instanceof JSONObject) return ((JSONObject) parent).opt(key);
        if (parent instanceof JSONArray && key.matches("\\d{1,9}")) return ((JSONArray) parent).opt(Integer.parseInt(key));
        return null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) ((JSONObject) value).keys().forEachRemaining(keys::add);
        if (value instanceof JSONArray) for (int i = 0; i < ((JSONArray) value).length(); i++) keys.add("" + i);
        keys.sort((a, b) -> {
            boolean ia = a.matches("-?\\d{1,9}"), ib = b.matches("-?\\d{1,9}");
            if (ia && ib) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            return ia != ib ? (ia ? -1 : 1) : a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            Object child = childValue(value, key);
            if (child != null && child != JSONObject.NULL) children.add(new DataSnapshot(child));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        try {
            return (T) convert(value, valueType);
        } catch (Exception e) {
            throw new RuntimeException("Can't convert " + value + " to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object v, Class<?> type) throws Exception {
        if (v == null || v == JSONObject.NULL) return null;
        // Any value becomes text here, numbers and booleans included, whereas the Firebase client
        // throws when asked to read a number or boolean as a String.
        if (type == String.class) return String.valueOf(v);
        if (type == int.class || type == Integer.class) return ((Number) v).intValue();
        if (type == long.class || type == Long.class) return ((Number) v).longValue();
        if (type == double.class || type == Double.class) return ((Number) v).doubleValue();
        if (type == boolean.class || type == Boolean.class) return (Boolean) v;
        JSONObject o = (JSONObject) v;
        Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        Object bean = c.newInstance();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            Method m = null;
            for (Method candidate : type.getMethods()) {
                if (candidate.getName().equals(setter) && candidate.getParameterCount() == 1) m = candidate;
            }
            if (m != null) {
                m.invoke(bean, convert(o.get(key), m.getParameterTypes()[0]));
                continue;
            }
            try {
                Field f = type.getDeclaredField(key);
                f.setAccessible(true);
                f.set(bean, convert(o.get(key), f.getType()));
            } catch (NoSuchFieldException e) {
                Log.w("DataSnapshot", "No setter/field for " + key + " found on " + type.getName());
            }
        }
        return bean;
    }
}
