/*
 * Builds the key-value bundles that the ad wrappers hand to an addon for init and load calls.
 * Every bundle carries the same "referenceId", taken from this instance's hash code, so all calls
 * made through one AirAd point at one ad. Init bundles add a context and a listener, and banner
 * init also adds the host frame.
 */
package com.renrilin.sdk.injector;

import android.content.Context;
import android.widget.FrameLayout;

import com.renrilin.sdk.addons.airx.AirListener;
import com.renrilin.sdk.utils.IBundle;
import com.renrilin.sdk.utils.MemoryBundle;

class AirAd {

    private final int referenceId = hashCode();

    IBundle getDefaultInitBundle(Context context, AirListener listener) {
        IBundle bundle = new MemoryBundle();
        bundle.putObject("ctx", context);
        bundle.putInt("referenceId", referenceId);
        bundle.putObject("listener", listener);
        return bundle;
    }

    IBundle getBannerInitBundle(Context context, AirListener listener, FrameLayout frame) {
        IBundle bundle = getDefaultInitBundle(context, listener);
        bundle.putObject("frame", frame);
        return bundle;
    }

    IBundle getLoadBannerBundle(int width, int height) {
        // Starts from the 320 by 50 defaults and then overwrites both keys, so the given width and
        // height win.
        IBundle bundle = getLoadBannerBundle();
        bundle.putInt("ad_container_width", width);
        bundle.putInt("ad_container_height", height);
        return bundle;
    }

    IBundle getLoadBannerBundle() {
        IBundle bundle = getLoadAdBundle();
        bundle.putInt("ad_container_width", 320);
        bundle.putInt("ad_container_height", 50);
        return bundle;
    }

    IBundle getLoadAdBundle() {
        IBundle bundle = new MemoryBundle();
        bundle.putInt("referenceId", referenceId);
        return bundle;
    }

    int getReferenceId() {
        return referenceId;
    }
}
