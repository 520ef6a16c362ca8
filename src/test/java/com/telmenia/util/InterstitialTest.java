/*
 * Drives interstitial and full-screen video ads through ATAdUtil and compares the EventItems
 * posted to the game. Each show spends a loaded ad because TTBaseAd.show clears ready, so a second
 * show that posts the same events proves that closing reloaded it. The offline cases clear
 * Robolectric's active NetworkInfo, which makes TTBaseAd loads fail with 40003, and then hand it
 * back.
 */
package com.telmenia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InterstitialTest extends GameSide {
    @Test
    public void interstitialIsShownWithItsEcpmAndReloadedOnClose() throws Exception {
        launch().setup();
        ATAdUtil.loadInterstitial(1);
        idle();
        ATAdUtil.showInterstitial(1, 2);
        idle();
        // Params are the two show arguments, then a 0, then, on showed only, the 350.00 ecpm from
        // TTBaseAd.getPreEcpm.
        List<String> shown = Arrays.asList(
                "ad.interstitialShowed 200 1##2##0##350.00",
                "ad.interstitialClosed 200 1##2##0");
        assertEquals(shown, posted("ad.interstitial"));

        // Cleared so that the next assertion sees only the second show's events.
        events.clear();
        ATAdUtil.showInterstitial(1, 2);
        idle();
        assertEquals(shown, posted("ad.interstitial"));
    }

    @Test
    public void fullVideoIsShownByItsNumberAndReloadedOnClose() throws Exception {
        launch().setup();
        ATAdUtil.loadFullVideo(3);
        idle();
        // Full video 3 is shown as showFullVideo(1, 3); its extra ad.interstitialPlayEnd comes
        // from TTFullVideoAd's onVideoComplete.
        ATAdUtil.showFullVideo(1, 3);
        idle();
        List<String> shown = Arrays.asList(
                "ad.interstitialShowed 200 1##3##0##350.00",
                "ad.interstitialPlayEnd 200 1##3##0",
                "ad.interstitialClosed 200 1##3##0");
        assertEquals(shown, posted("ad.interstitial"));

        events.clear();
        ATAdUtil.showFullVideo(1, 3);
        idle();
        assertEquals(shown, posted("ad.interstitial"));
    }

    @Test
    public void interstitialAskedBeforeTheConfigLoadsIsLoadedWithIt() throws Exception {
        NetworkInfo network = goOffline();
        // create alone leaves the config callback queued, so loadInterstitial(7) comes before the
        // config, and the load then fails offline during idle.
        launch().create();
        ATAdUtil.loadInterstitial(7);
        idle();
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // Failure params are empty, then ## and the SDK message with its code in brackets.
        assertEquals(Arrays.asList("ad.interstitialLoaded 500 ##network is unavailable(40003)"),
                posted("ad.interstitial"));
    }

    @Test
    public void adsWhoseLoadFailedAreLoadedAgainByTheNextShow() throws Exception {
        launch().setup();
        NetworkInfo network = goOffline();
        ATAdUtil.loadInterstitial(1);
        ATAdUtil.loadFullVideo(4);
        idle();
        // The network is back before any show, so reloads started by the shows can succeed.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The first show of each loads it again, the second shows it.
        for (int show = 0; show < 2; show++) {
            ATAdUtil.showInterstitial(1, 2);
            idle();
            ATAdUtil.showFullVideo(1, 4);
            idle();
        }
        // Filtering on showed ignores the failed loads; one entry per ad means each was shown
        // once, on the second pass.
        assertEquals(Arrays.asList(
                "ad.interstitialShowed 200 1##2##0##350.00",
                "ad.interstitialShowed 200 1##4##0##350.00"), posted("ad.interstitialShowed"));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the network away; the one returned is handed back to end it. */
    private static NetworkInfo goOffline() {
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // With no active network, TTBaseAd.online returns false.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        return network;
    }
}
