package com.renrilin.sdk.addons.airx;

import com.renrilin.sdk.utils.IBundle;

/**
 * The addon that queues an ad kind's calls for the ad service.
 */
public interface AirAddon {

    void init(IBundle initBundle);

    void loadAd(IBundle loadBundle);

    /**
     * Per the interface contract, the id passed here is the referenceId an ad received when its
     * init was queued.
     */
    void showAd(int adId);

    void closeAd(int adId);

    /**
     * Returns the shared state holding the queued calls: init and load lists, and show and close
     * ids.
     */
    IBundle getDefaultInstanceState();
}
