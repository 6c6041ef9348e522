/*
 * Drives a banner through construction, loads, listener changes and an addon failure, reading what
 * the shared banner addon queued. Construction queues an init holding the activity, a listener for
 * the service, the banner as frame and a referenceId; close stores that id, and each load queues
 * the id with a width and height. Sizes come as a named constant, the deprecated no-argument load
 * or explicit width and height; rejected ones reach the listener as onAdFailed and queue nothing.
 */
package com.renrilin.sdk.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrilin.sdk.addons.airx.AirBannerListener;
import com.renrilin.sdk.utils.IBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AirBannerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IBundle state = AirBannerAddonImpl.getInstance().getDefaultInstanceState();

    @Test
    public void initAndCloseCarryTheBannersReferenceId() {
        AirBanner banner = new AirBanner(activity);
        banner.closeAd();

        IBundle init = TestAds.newest(state, "init");
        assertSame(activity, init.getObject("ctx"));
        assertTrue(init.getObject("listener") instanceof AirBannerListener);
        assertSame(banner, init.getObject("frame"));
        // close stores the id as a plain int rather than a queued bundle.
        assertEquals(state.getInt("close"), init.getInt("referenceId"));
    }

    @Test
    public void loadSendsTheSizeOfEachCall() {
        AirBanner banner = new AirBanner(activity);
        int referenceId = TestAds.newest(state, "init").getInt("referenceId");

        banner.loadAd(AirBanner.MREC);
        assertLoaded(referenceId, 300, 250);
        banner.loadAd(AirBanner.LEADERBOARD);
        assertLoaded(referenceId, 728, 90);
        // The deprecated no-argument load queues 320 by 50.
        banner.loadAd();
        assertLoaded(referenceId, 320, 50);
        // 300 by 50 passes while 299 by 50 and 300 by 49 fail below, so width and height are each
        // checked on their own.
        banner.loadAd(300, 50);
        assertLoaded(referenceId, 300, 50);
    }

    @Test
    public void wrongSizeFailsAndQueuesNothing() {
        List<String> calls = new ArrayList<>();
        AirBanner banner = new AirBanner(activity);
        banner.setAdListener(TestAds.listener(AirBannerListener.class, calls));
        int loads = TestAds.count(state, "load");

        // The single-int overload with 4 fails the same way as the two bad width and height pairs.
        banner.loadAd(4);
        banner.loadAd(299, 50);
        banner.loadAd(300, 49);

        assertEquals(Collections.nCopies(3, "onAdFailed[Wrong ad size]"), calls);
        // The load count is unchanged, so a bad size is reported before anything is queued.
        assertEquals(loads, TestAds.count(state, "load"));
    }

    @Test
    public void serviceCallbacksReachTheListenerLastSetOnThatBanner() {
        AirBanner banner = new AirBanner(activity);
        // The service calls back through the init's listener, which forwards to whatever listener
        // the banner holds at callback time.
        AirBannerListener service = (AirBannerListener) TestAds.newest(state, "init").getObject("listener");
        List<String> replaced = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        List<String> other = new ArrayList<>();
        banner.setAdListener(TestAds.listener(AirBannerListener.class, replaced));
        banner.setAdListener(TestAds.listener(AirBannerListener.class, calls));
        // A second banner's listener must receive none of the first banner's callbacks.
        new AirBanner(activity).setAdListener(TestAds.listener(AirBannerListener.class, other));

        service.onAdLoaded(banner);
        service.onAdFailed("no fill");
        service.onAdClicked();
        service.onLeaveApplication();
        service.onAdClosed();

        assertEquals(Arrays.asList("onAdLoaded[" + banner + "]", "onAdFailed[no fill]", "onAdClicked",
                "onLeaveApplication", "onAdClosed"), calls);
        assertTrue(replaced.isEmpty());
        assertTrue(other.isEmpty());
        // With the listener cleared, a service callback must return normally; the test fails if it
        // throws.
        banner.setAdListener(null);
        service.onAdClicked();
    }

    @Test
    public void addonErrorsAreOnlyLogged() {
        ArrayList<IBundle> inits = state.getBundleArrayList("init");
        // A String under "init" makes the addon's init fail; the finally puts the queue back so
        // later tests in the run still find it.
        state.putString("init", "broken");
        try {
            new AirBanner(activity);
        } finally {
            state.putBundleArrayList("init", inits);
        }
        // The constructor returns normally and the failure shows up only as the newest log
        // message.
        assertEquals("Init banner failed", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }

    private void assertLoaded(int referenceId, int width, int height) {
        IBundle load = TestAds.newest(state, "load");
        assertEquals(referenceId, load.getInt("referenceId"));
        assertEquals(width, load.getInt("ad_container_width"));
        assertEquals(height, load.getInt("ad_container_height"));
    }
}
