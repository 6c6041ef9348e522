package com.renrilin.sdk.injector;

/**
 * The one addon of banners: every AirBanner queues its calls here.
 */
class AirBannerAddonImpl extends AirAddonImpl {

    /**
     * Built eagerly, so every banner in the process shares this one state and its queues.
     */
    private static final AirBannerAddonImpl instance = new AirBannerAddonImpl();

    static AirBannerAddonImpl getInstance() {
        return instance;
    }
}
