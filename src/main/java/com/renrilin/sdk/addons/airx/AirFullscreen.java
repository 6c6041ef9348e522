/*
 * Declares a fullscreen ad with a listener setter and load, show and close calls.
 */
package com.renrilin.sdk.addons.airx;

public interface AirFullscreen {

    void setAdListener(AirFullscreenListener airFullscreenListener);

    void loadAd();

    void showAd();

    void closeAd();
}
