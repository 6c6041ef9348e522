package com.renrilin.sdk.injector;

/**
 * The one addon of fullscreen ads: every AirFullscreen queues its calls here.
 */
class AirFullscreenAddonImpl extends AirAddonImpl {

    /**
     * Kept apart from the banner addon, so fullscreen calls never mix into the banner queues.
     */
    private static final AirFullscreenAddonImpl instance = new AirFullscreenAddonImpl();

    static AirFullscreenAddonImpl getInstance() {
        return instance;
    }
}
