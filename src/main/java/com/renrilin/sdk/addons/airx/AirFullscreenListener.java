/*
 * Adds fullscreen-only callbacks for a finished load and for the ad appearing.
 */
package com.renrilin.sdk.addons.airx;

public interface AirFullscreenListener extends AirListener {

    void onAdLoaded();

    void onAdShown();
}
