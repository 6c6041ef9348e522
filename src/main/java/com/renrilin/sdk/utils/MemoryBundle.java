/*
 * In-memory IBundle backed by a HashMap from string keys to arbitrary values. Each typed put
 * stores the value as is, boxing primitives. Each typed get fetches by key and casts to the asked
 * type, so reading with the wrong type throws ClassCastException rather than converting. Getters
 * with a default fall back only when the key maps to null or is absent. Primitive getters without
 * a default unbox, so they throw NullPointerException for a missing key.
 */
package com.renrilin.sdk.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final public class MemoryBundle implements IBundle {

    /**
     * HashMap accepts null keys and null values, and no method here filters them out.
     */
    private Map<String, Object> memory;

    public MemoryBundle() {
        this.memory = new HashMap<String, Object>();
    }

    /**
     * Shallow copy: the keys go into a new map, but the values are the same objects. A later put
     * on either bundle leaves the other alone, yet a mutable value such as a list stays shared.
     */
    public MemoryBundle(IBundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("Bundle for copy is null.");
        }
        this.memory = new HashMap<String, Object>();
        for (String s : bundle.keySet()) {
            // Going through get and putObject copies each value without any type check, so every
            // entry keeps its stored type.
            putObject(s, bundle.get(s));
        }
    }

    @Override
    public void clear() {
        memory.clear();
    }

    @Override
    public boolean containsKey(String key) {
        return memory.containsKey(key);
    }

    @Override
    public Object get(String key) {
        return memory.get(key);
    }

    @Override
    public Object getObject(String key) {
        return get(key);
    }

    @Override
    public Object getObject(String key, Object defaultValue) {
        // Unlike Map.getOrDefault, a key that is present but mapped to null also yields the
        // default.
        return getOrDefault(key, defaultValue);
    }

    @Override
    public ArrayList<Object> getObjectArrayList(String key) {
        // The cast is unchecked, so the element type is not verified here. A wrong element type
        // only fails later, when an element is read as the expected type.
        return (ArrayList<Object>) get(key);
    }

    @Override
    public Object[] getObjectArray(String key) {
        return (Object[]) get(key);
    }

    @Override
    public IBundle getBundle(String key) {
        return (IBundle) get(key);
    }

    @Override
    public IBundle getBundle(String key, IBundle defaultValue) {
        return (IBundle) getOrDefault(key, defaultValue);
    }

    @Override
    public ArrayList<IBundle> getBundleArrayList(String key) {
        return (ArrayList<IBundle>) get(key);
    }

    @Override
    public IBundle[] getBundleArray(String key) {
        return (IBundle[]) get(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // Unboxing a missing key throws NullPointerException. A value of another type throws
        // ClassCastException.
        return (Boolean) get(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // The default is autoboxed, passed through getOrDefault and unboxed again. Because it is
        // non-null, a missing key cannot cause a NullPointerException here.
        return (Boolean) getOrDefault(key, defaultValue);
    }

    @Override
    public boolean[] getBooleanArray(String key) {
        return (boolean[]) get(key);
    }

    @Override
    public byte getByte(String key) {
        return (Byte) get(key);
    }

    @Override
    public Byte getByte(String key, byte defaultValue) {
        // Unlike the other defaulted getters, this one returns the boxed Byte. It is never null,
        // since the default is autoboxed.
        return (Byte) getOrDefault(key, defaultValue);
    }

    @Override
    public byte[] getByteArray(String key) {
        return (byte[]) get(key);
    }

    @Override
    public char getChar(String key) {
        return (Character) get(key);
    }

    @Override
    public char getChar(String key, char defaultValue) {
        // No conversion takes place: an Integer 65 stored under the key throws ClassCastException
        // here instead of returning 'A'.
        return (Character) getOrDefault(key, defaultValue);
    }

    @Override
    public char[] getCharArray(String key) {
        return (char[]) get(key);
    }

    @Override
    public double getDouble(String key) {
        return (Double) get(key);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        // No widening: a Float 1.5f stored with putFloat fails this cast rather than returning
        // 1.5.
        return (Double) getOrDefault(key, defaultValue);
    }

    @Override
    public double[] getDoubleArray(String key) {
        return (double[]) get(key);
    }

    @Override
    public float getFloat(String key) {
        return (Float) get(key);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return (Float) getOrDefault(key, defaultValue);
    }

    @Override
    public float[] getFloatArray(String key) {
        return (float[]) get(key);
    }

    @Override
    public int getInt(String key) {
        return (Integer) get(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // For example, getInt("referenceId", -1) on a bundle without that key returns -1.
        return (Integer) getOrDefault(key, defaultValue);
    }

    @Override
    public int[] getIntArray(String key) {
        return (int[]) get(key);
    }

    @Override
    public ArrayList<Integer> getIntegerArrayList(String key) {
        return (ArrayList<Integer>) get(key);
    }

    @Override
    public long getLong(String key) {
        return (Long) get(key);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // An int stored with putInt is boxed as Integer, so reading it here throws
        // ClassCastException.
        return (Long) getOrDefault(key, defaultValue);
    }

    @Override
    public long[] getLongArray(String key) {
        return (long[]) get(key);
    }

    @Override
    public Serializable getSerializable(String key) {
        return (Serializable) get(key);
    }

    @Override
    public short getShort(String key) {
        return (Short) get(key);
    }

    @Override
    public short getShort(String key, short defaultValue) {
        return (Short) getOrDefault(key, defaultValue);
    }

    @Override
    public short[] getShortArray(String key) {
        return (short[]) get(key);
    }

    @Override
    public String getString(String key) {
        return (String) get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return (String) getOrDefault(key, defaultValue);
    }

    @Override
    public String[] getStringArray(String key) {
        return (String[]) get(key);
    }

    @Override
    public ArrayList<String> getStringArrayList(String key) {
        return (ArrayList<String>) get(key);
    }

    @Override
    public boolean isEmpty() {
        return memory.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        // This returns the map's live key view, so removing a key through it also removes the
        // entry.
        return memory.keySet();
    }

    @Override
    public void putObject(String key, Object value) {
        // A repeated key replaces the earlier value. A null value is stored as an entry:
        // containsKey then returns true, while the defaulted getters return their default.
        memory.put(key, value);
    }

    @Override
    public void putObjectArray(String key, Object[] value) {
        memory.put(key, value);
    }

    @Override
    public void putObjectArrayList(String key, ArrayList<Object> value) {
        memory.put(key, value);
    }

    @Override
    public void putBundle(String key, IBundle value) {
        memory.put(key, value);
    }

    @Override
    public void putBundleArray(String key, IBundle[] value) {
        memory.put(key, value);
    }

    @Override
    public void putBundleArrayList(String key, ArrayList<IBundle> value) {
        memory.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        memory.put(key, value);
    }

    @Override
    public void putBooleanArray(String key, boolean[] value) {
        memory.put(key, value);
    }

    @Override
    public void putByte(String key, byte value) {
        memory.put(key, value);
    }

    @Override
    public void putByteArray(String key, byte[] value) {
        memory.put(key, value);
    }

    @Override
    public void putChar(String key, char value) {
        memory.put(key, value);
    }

    @Override
    public void putCharArray(String key, char[] value) {
        memory.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        memory.put(key, value);
    }

    @Override
    public void putDoubleArray(String key, double[] value) {
        memory.put(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        memory.put(key, value);
    }

    @Override
    public void putFloatArray(String key, float[] value) {
        memory.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        memory.put(key, value);
    }

    @Override
    public void putIntArray(String key, int[] value) {
        memory.put(key, value);
    }

    @Override
    public void putIntegerArrayList(String key, ArrayList<Integer> value) {
        memory.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        memory.put(key, value);
    }

    @Override
    public void putLongArray(String key, long[] value) {
        memory.put(key, value);
    }

    @Override
    public void putSerializable(String key, Serializable value) {
        memory.put(key, value);
    }

    @Override
    public void putShort(String key, short value) {
        memory.put(key, value);
    }

    @Override
    public void putShortArray(String key, short[] value) {
        memory.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        memory.put(key, value);
    }

    @Override
    public void putStringArray(String key, String[] value) {
        memory.put(key, value);
    }

    @Override
    public void putStringArrayList(String key, ArrayList<String> value) {
        memory.put(key, value);
    }

    @Override
    public void remove(String key) {
        // Removing a missing key does nothing.
        memory.remove(key);
    }

    @Override
    public int size() {
        return memory.size();
    }

    /**
     * An absent key and a key mapped to null both give the default, so the two cases cannot be
     * told apart through this method.
     */
    private Object getOrDefault(String key, Object defaultValue) {
        Object result = get(key);
        if (result == null) {
            return defaultValue;
        }
        return result;
    }
}
