package com.renrilin.sdk.addons.airx;

/**
 * The callbacks that banner and fullscreen listeners share.
 */
public interface AirListener {

    /**
     * Carries only a message, so listeners tell failures apart by its text.
     */
    void onAdFailed(String errorMessage);

    void onAdClosed();

    void onAdClicked();

    void onLeaveApplication();
}
