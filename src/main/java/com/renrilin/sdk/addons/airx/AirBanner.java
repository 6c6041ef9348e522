/*
 * Declares a banner ad: a listener setter, sized or unsized loads, and close.
 */
package com.renrilin.sdk.addons.airx;

public interface AirBanner {

    void setAdListener(AirBannerListener airBannerListener);

    @Deprecated
    void loadAd();

    void loadAd(int width, int height);

    void closeAd();
}
