/*
 * Checks app start through the launcher Activity. The splash ad is drawn into MainActivity's frame
 * and removed on dismiss, the CPL SDK is set up from config and opened for the user, and RegTime
 * is written on first launch only.
 */
package com.telmenia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.duoyou.task.openapi.DyAdApi;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends GameSide {
    @Test
    public void launcherShowsTheSplashOverItsFrameUntilDismissed() throws Exception {
        Activity activity = launch().setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is MainActivity's FrameLayout, and the splash
        // RelativeLayout is that frame's first child.
        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        RelativeLayout splash = (RelativeLayout) frame.getChildAt(0);
        assertNotNull(splash.findViewById(R.id.gdt_app_layout));
        // TTSplashAd.showAd adds its view to this layout, and the expected count of 2 relies on
        // that.
        assertEquals("the ad is shown in the splash layout", 2, splash.getChildCount());
        // Two splashShowed events are expected: one with params and ecpm, and one with empty
        // params.
        assertTrue(events.contains("ad.splashShowed 200 0##6##0##350.00"));
        assertTrue(events.contains("ad.splashShowed 200 "));

        // 5 s of looper time passes TTSplashAd's 3 s COUNTDOWN_MILLIS, so onAdDismiss runs and the
        // splash leaves the frame.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("removed on dismiss", 0, frame.getChildCount());
    }

    @Test
    public void cplSdkIsSetUpFromTheConfigAndOpensItsListForTheUser() throws Exception {
        Activity activity = launch().setup().get();
        assertTrue(ATAdUtil.getIsHasSdk("dyou"));
        assertTrue(ATAdUtil.getIsHasSdk("ttad"));
        DyAdApi cpl = DyAdApi.getDyAdApi();
        assertEquals("dy_59600001", cpl.appId);
        assertEquals("cpl_secret_placeholder", cpl.appSecret);
        assertEquals("1", cpl.channel);

        ATAdUtil.showCPLAdList();
        // The list opens with the launched Activity, not the application context.
        assertSame(activity, cpl.lastContext);
        assertEquals("game_userId", cpl.lastUserId);
        assertEquals(0, cpl.lastType);
    }

    @Test
    public void firstLaunchStoresRegTimeThatLaterLaunchesKeep() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Taken in seconds, as RegTime is stored, and read before launch so the stored value can't
        // be smaller.
        long before = System.currentTimeMillis() / 1000;
        launch().setup();
        String regTime = Util.getValueForKey(app, "RegTime", "");
        assertTrue(Long.parseLong(regTime) >= before);

        // A fixed earlier value; the second launch must keep it, since RegTime is no longer
        // missing.
        Util.setValueForKey(app, "RegTime", "1700000000");
        launch().setup();
        assertEquals("1700000000", Util.getValueForKey(app, "RegTime", ""));
    }
}
