/*
 * Checks how the banner and fullscreen addons, each one shared instance, queue calls from several
 * ads at once. Because the addons live for the whole run, the first test counts each queue
 * beforehand and looks only at entries added after. Each constructor queues an init bundle whose
 * referenceId names the ad, loads queue bundles carrying that id in call order, and show and close
 * keep one int that a later call overwrites.
 */
package com.renrilin.sdk.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.renrilin.sdk.utils.IBundle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirAddonImplTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IBundle banners = AirBannerAddonImpl.getInstance().getDefaultInstanceState();
    /**
     * Banner and fullscreen state are read apart; the exact size check in twoQueuedSince fails if
     * either kind's calls land in the other's queue.
     */
    private final IBundle fullscreens = AirFullscreenAddonImpl.getInstance().getDefaultInstanceState();

    @Test
    public void eachKindQueuesItsOwnBundlesInArrivalOrder() {
        int bannerInits = TestAds.count(banners, "init");
        int bannerLoads = TestAds.count(banners, "load");
        int fullscreenInits = TestAds.count(fullscreens, "init");
        int fullscreenLoads = TestAds.count(fullscreens, "load");

        AirBanner first = new AirBanner(activity);
        AirBanner second = new AirBanner(activity);
        AirFullscreen one = new AirFullscreen(activity);
        AirFullscreen two = new AirFullscreen(activity);
        // Loads run in reverse creation order, so the load queue lists second before first and
        // assertReferenceIds gets the inits swapped to match.
        second.loadAd(AirBanner.MREC);
        first.loadAd(AirBanner.MREC);
        two.loadAd();
        one.loadAd();

        // Inits follow creation order, and each carries its own banner object as "frame".
        ArrayList<IBundle> inits = twoQueuedSince(banners, "init", bannerInits);
        assertSame(first, inits.get(0).getObject("frame"));
        assertSame(second, inits.get(1).getObject("frame"));
        assertReferenceIds(twoQueuedSince(banners, "load", bannerLoads), inits.get(1), inits.get(0));
        inits = twoQueuedSince(fullscreens, "init", fullscreenInits);
        assertReferenceIds(twoQueuedSince(fullscreens, "load", fullscreenLoads), inits.get(1), inits.get(0));
    }

    @Test
    public void laterShowAndCloseReplaceTheEarlierId() {
        AirFullscreen one = new AirFullscreen(activity);
        AirFullscreen two = new AirFullscreen(activity);
        // two was built last, so the newest init holds its id.
        int twoId = TestAds.newest(fullscreens, "init").getInt("referenceId");

        // show and close are single ints, so two's calls, coming after one's, leave two's id in
        // place.
        one.showAd();
        two.showAd();
        one.closeAd();
        two.closeAd();

        assertEquals(twoId, fullscreens.getInt("show"));
        assertEquals(twoId, fullscreens.getInt("close"));
    }

    /** The two entries queued after the first {@code before} ones; fails if any other entry was queued. */
    private ArrayList<IBundle> twoQueuedSince(IBundle state, String key, int before) {
        ArrayList<IBundle> queue = state.getBundleArrayList(key);
        // For example, before = 3 requires size 5 and returns the entries at indices 3 and 4.
        assertEquals(before + 2, queue.size());
        // Copying detaches the result from the live queue, whose subList view becomes invalid once
        // the addon queues more.
        return new ArrayList<>(queue.subList(before, before + 2));
    }

    /**
     * Load i must carry the referenceId of the i-th init passed in.
     */
    private void assertReferenceIds(ArrayList<IBundle> loads, IBundle firstInit, IBundle secondInit) {
        assertEquals(firstInit.getInt("referenceId"), loads.get(0).getInt("referenceId"));
        assertEquals(secondInit.getInt("referenceId"), loads.get(1).getInt("referenceId"));
    }
}
