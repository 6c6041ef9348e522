/*
 * Declares a string-keyed store with put methods for each value type and get methods, often in
 * pairs with a defaulted variant: primitives and their arrays, strings, Serializable, plain
 * objects, nested bundles and ArrayLists of some of these. The addon tests treat one bundle as an
 * addon's whole state, keeping queued bundles under list keys such as "init" and "load" and single
 * ints under keys such as "show" and "close".
 */
package com.renrilin.sdk.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * A typed key-value store that carries the init, load and state data between the ad classes and
 * their addons.
 */
public interface IBundle {

    void clear();

    boolean containsKey(String key);

    Object get(String key);

    Object getObject(String key);

    Object getObject(String key, Object defaultValue);

    ArrayList<Object> getObjectArrayList(String key);

    Object[] getObjectArray(String key);

    IBundle getBundle(String key);

    IBundle getBundle(String key, IBundle defaultValue);

    /**
     * Addon queues are read through this; the tests expect one list per key growing by one bundle
     * per queued call, and TestAds.count treats a null result as an empty queue.
     */
    ArrayList<IBundle> getBundleArrayList(String key);

    IBundle[] getBundleArray(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    boolean[] getBooleanArray(String key);

    byte getByte(String key);

    /**
     * Unlike the other defaulted getters this returns a boxed Byte, while getByte(String) returns
     * a primitive; MemoryBundleTest expects the default when the key holds null.
     */
    Byte getByte(String key, byte defaultValue);

    byte[] getByteArray(String key);

    char getChar(String key);

    char getChar(String key, char defaultValue);

    char[] getCharArray(String key);

    double getDouble(String key);

    double getDouble(String key, double defaultValue);

    double[] getDoubleArray(String key);

    float getFloat(String key);

    float getFloat(String key, float defaultValue);

    float[] getFloatArray(String key);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    int[] getIntArray(String key);

    ArrayList<Integer> getIntegerArrayList(String key);

    long getLong(String key);

    long getLong(String key, long defaultValue);

    long[] getLongArray(String key);

    Serializable getSerializable(String key);

    short getShort(String key);

    short getShort(String key, short defaultValue);

    short[] getShortArray(String key);

    String getString(String key);

    String getString(String key, String defaultValue);

    String[] getStringArray(String key);

    ArrayList<String> getStringArrayList(String key);

    boolean isEmpty();

    Set<String> keySet();

    /**
     * MemoryBundleTest expects stored arrays and lists to come back as the same instances, not
     * copies.
     */
    void putObject(String key, Object value);

    void putObjectArray(String key, Object[] value);

    void putObjectArrayList(String key, ArrayList<Object> value);

    void putBundle(String key, IBundle value);

    void putBundleArray(String key, IBundle[] value);

    void putBundleArrayList(String key, ArrayList<IBundle> value);

    void putBoolean(String key, boolean value);

    void putBooleanArray(String key, boolean[] value);

    void putByte(String key, byte value);

    void putByteArray(String key, byte[] value);

    void putChar(String key, char value);

    void putCharArray(String key, char[] value);

    void putDouble(String key, double value);

    void putDoubleArray(String key, double[] value);

    void putFloat(String key, float value);

    void putFloatArray(String key, float[] value);

    void putInt(String key, int value);

    void putIntArray(String key, int[] value);

    void putIntegerArrayList(String key, ArrayList<Integer> value);

    void putLong(String key, long value);

    void putLongArray(String key, long[] value);

    void putSerializable(String key, Serializable value);

    void putShort(String key, short value);

    void putShortArray(String key, short[] value);

    /**
     * A key is not bound to one type: AirBannerTest replaces the bundle list under "init" with a
     * String to make the banner addon fail, and MemoryBundleTest expects a typed getter on a
     * mismatched value to throw ClassCastException.
     */
    void putString(String key, String value);

    void putStringArray(String key, String[] value);

    void putStringArrayList(String key, ArrayList<String> value);

    /**
     * MemoryBundleTest expects a removed key to read back as null and the size to drop by one.
     */
    void remove(String key);

    int size();
}
