package com.telmenia.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InterstitialTest extends GameSide {
    @Test
    public void interstitialIsShownWithItsEcpmAndReloadedOnClose() throws Exception {
        launch().setup();
        ATAdUtil.loadInterstitial(1);
        idle();
        ATAdUtil.showInterstitial(1, 2);
        idle();
        List<String> shown = Arrays.asList(
                "ad.interstitialShowed 200 1##2##0##350.00",
                "ad.interstitialClosed 200 1##2##0");
        assertEquals(shown, posted("ad.interstitial"));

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
    public void showingAnAdNotYetLoadedOnlyLoadsIt() throws Exception {
        launch().setup();
        ATAdUtil.showFullVideo(2, 5);
        idle();
        assertEquals(0, posted("ad.interstitial").size());

        ATAdUtil.showFullVideo(2, 5);
        idle();
        assertEquals("ad.interstitialShowed 200 2##5##0##350.00", posted("ad.interstitial").get(0));
    }
}
