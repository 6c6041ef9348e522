/*
 * Adds the banner callback that hands over the loaded ad's view.
 */
package com.renrilin.sdk.addons.airx;

import android.view.View;

public interface AirBannerListener extends AirListener {

    void onAdLoaded(View adView);
}
