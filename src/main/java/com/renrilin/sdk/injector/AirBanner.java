/*
 * Banner view that forwards its lifecycle to the AirBannerAddonImpl singleton. Construction
 * creates one AirAd and registers an init bundle holding this frame and a forwarding listener.
 * Later load and close calls reuse that AirAd's reference id. Size presets resolve to a width and
 * height, which are checked before loading. Size errors go to the listener, while addon failures
 * are caught and only logged.
 */
package com.renrilin.sdk.injector;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.renrilin.sdk.addons.airx.AirBannerListener;

public class AirBanner extends FrameLayout implements com.renrilin.sdk.addons.airx.AirBanner {

    /**
     * Presets accepted by loadAd(int): 320x50, 300x250 and 728x90.
     */
    public static final int BANNER = 1;
    public static final int MREC = 2;
    public static final int LEADERBOARD = 3;

    /**
     * Current container size. It starts at the banner preset and is overwritten by each
     * loadAd(int, int) call, even one that is then rejected for size.
     */
    private int width = 320;
    private int height = 50;
    private AirAd airAd;
    private AirBannerListener listener;

    public AirBanner(Context context) {
        super(context);
        init();
    }

    public AirBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AirBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AirBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        airAd = new AirAd();
        try {
            // The wrapper reads this banner's listener each time an event fires. A listener set
            // after construction still receives callbacks.
            AirBannerAddonImpl.getInstance().init(airAd.getBannerInitBundle(getContext(), new AirBannerListener() {
                @Override
                public void onAdFailed(String errorMessage) {
                    if (listener != null) listener.onAdFailed(errorMessage);
                }

                @Override
                public void onAdLoaded(View adView) {
                    if (listener != null) listener.onAdLoaded(adView);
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
            }, this));
        } catch (Throwable ignored) {
            // Catching Throwable keeps the view constructible even if the addon call throws an
            // Error. The failure is only logged and the listener is not told.
            logError("Init banner failed");
        }
    }

    @Override
    public void setAdListener(AirBannerListener airBannerListener) {
        listener = airBannerListener;
    }

    @Override
    @Deprecated
    public void loadAd() {
        loadAd(BANNER);
    }

    public void loadAd(int size) {
        // Unknown sizes are rejected here, so the switch's default branch only ever handles
        // BANNER.
        if (size != BANNER && size != MREC && size != LEADERBOARD) {
            onFailed("Wrong ad size");
            return;
        }
        switch (size) {
            case BANNER:
            default:
                width = 320;
                height = 50;
                break;
            case MREC:
                width = 300;
                height = 250;
                break;
            case LEADERBOARD:
                width = 728;
                height = 90;
                break;
        }
        loadAd(width, height);
    }

    @Override
    public void loadAd(int width, int height) {
        this.width = width;
        this.height = height;
        // The minimum is 300 wide and 50 tall. For example, 320x50, 300x250 and 728x90 all pass,
        // while 250x250 fails. A failing size is still left in the fields.
        if (this.width < 300 || this.height < 50) {
            onFailed("Wrong ad size");
            return;
        }
        loadInternal();
    }

    private void onFailed(String errorMessage) {
        // The field is copied to a local first, so the null check and the call see the same
        // listener.
        AirBannerListener listener = this.listener;
        if (listener != null) listener.onAdFailed(errorMessage);
    }

    private void loadInternal() {
        try {
            // This bundle carries only the reference id and the size. The context, listener and
            // frame were sent at init.
            AirBannerAddonImpl.getInstance().loadAd(airAd.getLoadBannerBundle(width, height));
        } catch (Throwable ignored) {
            logError("Load banner failed");
        }
    }

    @Override
    public void closeAd() {
        try {
            // The addon is told which ad to close only by this instance's reference id.
            AirBannerAddonImpl.getInstance().closeAd(airAd.getReferenceId());
        } catch (Throwable ignored) {
            logError("Close banner failed");
        }
    }

    private void logError(String message) {
        Log.e("", message);
    }
}
