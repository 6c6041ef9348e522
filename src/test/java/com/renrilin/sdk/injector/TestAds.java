package com.renrilin.sdk.injector;

import com.renrilin.sdk.utils.IBundle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helpers: the addons live for the whole run, so tests read the newest entries of a queue.
 */
final class TestAds {

    static IBundle newest(IBundle state, String key) {
        ArrayList<IBundle> queue = state.getBundleArrayList(key);
        // Throws if nothing was queued under the key, so use count first when unsure.
        return queue.get(queue.size() - 1);
    }

    static int count(IBundle state, String key) {
        ArrayList<IBundle> queue = state.getBundleArrayList(key);
        // A key never queued counts as zero.
        return queue == null ? 0 : queue.size();
    }

    /** A listener of the given type that writes each callback and its arguments to calls. */
    static <T> T listener(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // Arguments are appended as a list, as in "onAdFailed[no fill]"; callbacks
                    // with no arguments get null args and add just the name.
                    calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
                    return null;
                }));
    }
}
