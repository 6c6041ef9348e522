/*
 * Pins down MemoryBundle: values come back as put, with arrays and lists as the same instances;
 * defaulted getters fall back on a missing key or a stored null; a copy gets its own key set but
 * shares the value objects; a wrong-type read throws ClassCastException; and remove and clear
 * shrink it.
 */
package com.renrilin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class MemoryBundleTest {

    @Test
    public void valuesAreReadBackAsTheyWerePut() {
        MemoryBundle bundle = new MemoryBundle();
        int[] ints = {1, 2};
        ArrayList<IBundle> bundles = new ArrayList<>();
        bundle.putInt("int", 7);
        bundle.putString("string", "text");
        bundle.putByte("byte", (byte) 3);
        bundle.putBoolean("boolean", true);
        bundle.putIntArray("ints", ints);
        bundle.putBundleArrayList("bundles", bundles);

        assertEquals(7, bundle.getInt("int"));
        assertEquals("text", bundle.getString("string"));
        assertEquals(3, bundle.getByte("byte"));
        assertTrue(bundle.getBoolean("boolean"));
        assertSame(ints, bundle.getIntArray("ints"));
        assertSame(bundles, bundle.getBundleArrayList("bundles"));
    }

    @Test
    public void defaultedGettersGiveTheDefaultForMissingKeyAndStoredNull() {
        MemoryBundle bundle = new MemoryBundle();
        // A stored null counts as having no value for the defaulted getters.
        bundle.putString("null", null);
        bundle.putInt("int", 1);

        assertEquals(5, bundle.getInt("missing", 5));
        // The key holds null, so the default 2 comes back, boxed.
        assertEquals(Byte.valueOf((byte) 2), bundle.getByte("null", (byte) 2));
        // A present value wins over the default.
        assertEquals(1, bundle.getInt("int", 5));
    }

    @Test
    public void copyHasItsOwnKeysAndSharesTheValues() {
        MemoryBundle source = new MemoryBundle();
        int[] ints = {1};
        source.putIntArray("ints", ints);

        MemoryBundle copy = new MemoryBundle(source);
        // Removing from the source leaves the copy's entry, and adding to the copy leaves the
        // source unchanged.
        source.remove("ints");
        copy.putInt("added", 1);

        // The copy holds the very same array object, not a duplicate.
        assertSame(ints, copy.getIntArray("ints"));
        assertFalse(source.containsKey("added"));
        // Copying from null throws IllegalArgumentException with this message.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> new MemoryBundle(null));
        assertEquals("Bundle for copy is null.", error.getMessage());
    }

    @Test
    public void valueReadAsTheWrongTypeThrows() {
        MemoryBundle bundle = new MemoryBundle();
        bundle.putString("string", "text");

        assertThrows(ClassCastException.class, () -> bundle.getInt("string"));
        // The defaulted getter does not fall back on a type mismatch; it throws too.
        assertThrows(ClassCastException.class, () -> bundle.getInt("string", 5));
    }

    @Test
    public void removeAndClearEmptyTheBundle() {
        MemoryBundle bundle = new MemoryBundle();
        bundle.putInt("a", 1);
        bundle.putInt("b", 2);

        bundle.remove("a");
        // A removed key reads back as null.
        assertNull(bundle.get("a"));
        assertEquals(1, bundle.size());
        bundle.clear();
        assertTrue(bundle.isEmpty());
    }
}
