/*
 * Full-screen ad handle that forwards calls to the AirFullscreenAddonImpl singleton. The
 * constructor registers an init bundle holding the context and a listener that relays each event
 * to whatever listener is set at that moment. loadAd sends a bundle holding only the reference id,
 * and showAd and closeAd pass that id directly. Any Throwable from the addon is caught and logged,
 * so callers never see addon failures.
 */
package com.renrilin.sdk.injector;

import android.content.Context;
import android.util.Log;

import com.renrilin.sdk.addons.airx.AirFullscreenListener;

public class AirFullscreen implements com.renrilin.sdk.addons.airx.AirFullscreen {

    private AirFullscreenListener listener;
    /**
     * One AirAd per instance keeps the reference id the same across init, load, show and close.
     */
    private AirAd airAd = new AirAd();

    public AirFullscreen(Context context) {
        try {
            // The inner listener reads the field on each event, so setAdListener may be called
            // after construction.
            AirFullscreenAddonImpl.getInstance().init(airAd.getDefaultInitBundle(context, new AirFullscreenListener() {
                @Override
                public void onAdFailed(String errorMessage) {
                    if (listener != null) listener.onAdFailed(errorMessage);
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdShown() {
                    if (listener != null) listener.onAdShown();
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) listener.onAdClosed();
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void onLeaveApplication() {
                    if (listener != null) listener.onLeaveApplication();
                }
            }));
        } catch (Throwable ignored) {
            logError("Init fullscreen failed");
        }
    }

    @Override
    public void setAdListener(AirFullscreenListener airFullscreenListener) {
        listener = airFullscreenListener;
    }

    @Override
    public void loadAd() {
        try {
            AirFullscreenAddonImpl.getInstance().loadAd(airAd.getLoadAdBundle());
        } catch (Throwable ignored) {
            logError("Load fullscreen failed");
        }
    }

    @Override
    public void showAd() {
        try {
            AirFullscreenAddonImpl.getInstance().showAd(airAd.getReferenceId());
        } catch (Throwable ignored) {
            logError("Show fullscreen failed");
        }
    }

    @Override
    public void closeAd() {
        try {
            AirFullscreenAddonImpl.getInstance().closeAd(airAd.getReferenceId());
        } catch (Throwable ignored) {
            logError("Close fullscreen failed");
        }
    }

    private void logError(String message) {
        Log.e("", message);
    }
}
