/*
 * Records calls instead of acting on them. Each init or load bundle is appended to a list kept
 * under "init" or "load" in one shared state bundle. Show and close keep only the last ad id
 * passed. getDefaultInstanceState returns that live state object, so callers also see later calls.
 */
package com.renrilin.sdk.injector;

import com.renrilin.sdk.addons.airx.AirAddon;
import com.renrilin.sdk.utils.IBundle;
import com.renrilin.sdk.utils.MemoryBundle;

import java.util.ArrayList;

class AirAddonImpl implements AirAddon {

    private IBundle savedState = new MemoryBundle();

    @Override
    public void init(IBundle initBundle) {
        savedState.putBundleArrayList("init", appendMessage(initBundle, "init"));
    }

    @Override
    public void loadAd(IBundle loadBundle) {
        savedState.putBundleArrayList("load", appendMessage(loadBundle, "load"));
    }

    @Override
    public void showAd(int adId) {
        savedState.putInt("show", adId);
    }

    @Override
    public void closeAd(int adId) {
        savedState.putInt("close", adId);
    }

    private ArrayList<IBundle> appendMessage(IBundle bundle, String key) {
        ArrayList<IBundle> list = getOrCreateQueue(key);
        list.add(bundle);
        return list;
    }

    private ArrayList<IBundle> getOrCreateQueue(String key) {
        ArrayList<IBundle> list = getCachedBundles(key);
        // A missing or empty list is replaced by a new one, which the caller then stores under the
        // key. A non-empty list is returned as is, so appends change the stored list in place.
        return listIsEmpty(list) ? new ArrayList<>() : list;
    }

    private ArrayList<IBundle> getCachedBundles(String key) {
        return savedState.getBundleArrayList(key);
    }

    private boolean listIsEmpty(ArrayList<IBundle> list) {
        return list == null || list.isEmpty();
    }

    @Override
    public IBundle getDefaultInstanceState() {
        return savedState;
    }
}
