/*
 * Checks the fullscreen ad the way AirBannerTest checks banners: its init carries the activity,
 * the service listener and a referenceId, its load bundle holds only that id, and show and close
 * store the id directly. Service callbacks, onAdShown included, go only to the listener last set
 * on that ad.
 */
package com.renrilin.sdk.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrilin.sdk.addons.airx.AirFullscreenListener;
import com.renrilin.sdk.utils.IBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirFullscreenTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IBundle state = AirFullscreenAddonImpl.getInstance().getDefaultInstanceState();

    @Test
    public void initLoadShowAndCloseCarryTheReferenceId() {
        AirFullscreen ad = new AirFullscreen(activity);
        ad.loadAd();
        ad.showAd();
        ad.closeAd();

        IBundle init = TestAds.newest(state, "init");
        int referenceId = init.getInt("referenceId");
        assertSame(activity, init.getObject("ctx"));
        assertTrue(init.getObject("listener") instanceof AirFullscreenListener);
        // Unlike a banner init, no frame is sent.
        assertFalse(init.containsKey("frame"));
        IBundle load = TestAds.newest(state, "load");
        // A fullscreen load sends no size, only the id.
        assertEquals(Collections.singleton("referenceId"), load.keySet());
        assertEquals(referenceId, load.getInt("referenceId"));
        assertEquals(referenceId, state.getInt("show"));
        assertEquals(referenceId, state.getInt("close"));
    }

    @Test
    public void serviceCallbacksReachTheListenerLastSetOnThatAd() {
        AirFullscreen ad = new AirFullscreen(activity);
        // The service calls back through this listener, which forwards to the ad's current
        // listener.
        AirFullscreenListener service = (AirFullscreenListener) TestAds.newest(state, "init").getObject("listener");
        List<String> replaced = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        List<String> other = new ArrayList<>();
        ad.setAdListener(TestAds.listener(AirFullscreenListener.class, replaced));
        ad.setAdListener(TestAds.listener(AirFullscreenListener.class, calls));
        new AirFullscreen(activity).setAdListener(TestAds.listener(AirFullscreenListener.class, other));

        service.onAdLoaded();
        service.onAdShown();
        service.onAdFailed("no fill");
        service.onAdClicked();
        service.onLeaveApplication();
        service.onAdClosed();

        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdFailed[no fill]", "onAdClicked",
                "onLeaveApplication", "onAdClosed"), calls);
        assertTrue(replaced.isEmpty());
        // With the listener cleared, the callback must return without throwing.
        ad.setAdListener(null);
        service.onAdClicked();
    }
}
