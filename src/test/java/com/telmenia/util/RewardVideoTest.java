/*
 * Checks rewarded videos both as EventItems posted to the game and as log lines POSTed to
 * GameSide's server. logLines takes POST bodies from logs, checks uid and ver against GameSide's
 * values and chn against 1, and keys each semicolon-separated event line by its etype field.
 */
package com.telmenia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RewardVideoTest extends GameSide {
    /** The logged lines of the next n POSTs, by event type. */
    private Map<String, String[]> logLines(int n) throws Exception {
        Map<String, String[]> lines = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // Waits up to 10 s per POST, since NetUtil sends from its own thread; a missing POST
            // fails the test and names its index.
            String post = logs.poll(10, TimeUnit.SECONDS);
            assertNotNull("log POST " + i, post);
            // Two parses are needed because the POST's body field holds the event JSON as a
            // string.
            JSONObject body = new JSONObject(new JSONObject(post).getString("body"));
            assertEquals(80001, body.getInt("uid"));
            assertEquals("2.1.0", body.getString("ver"));
            assertEquals(1, body.getInt("chn"));
            // Only events[0] is read, so each POST is expected to carry one line.
            String[] line = body.getJSONArray("events").getString(0).split(";");
            // Keyed by etype (index 6); a repeated etype would replace the earlier line.
            lines.put(line[6], line);
        }
        return lines;
    }

    @Test
    public void videoAskedBeforeTheConfigLoadsIsShownAndLogged() throws Exception {
        // RegTime is kept in seconds; this one is 2 × 86400 s back, and the expected actDay field
        // below is 3.
        long twoDaysAgo = System.currentTimeMillis() / 1000 - 2 * 86400;
        Util.setValueForKey(RuntimeEnvironment.getApplication(), "RegTime", "" + twoDaysAgo);
        ActivityController<? extends Activity> start = launch().create();
        ATAdUtil.setCustParams(7, 1);
        // Asked after create but before start and idle, so before the config callback has run.
        ATAdUtil.loadAndShowVideo(2);
        start.start().resume().visible();
        idle();

        assertEquals(Arrays.asList(
                "ad.videoLoaded 200 2##1##0",
                "ad.videoShowed 200 2##1##0##350.00##1##901001001",
                "ad.videoPlayEnd 200 2##1##0",
                "ad.videoRewarded 200 2##1##0",
                "ad.videoClosed 200 2##1##0"), posted("ad.video"));
        Map<String, String[]> lines = logLines(5);
        assertEquals(new HashSet<>(Arrays.asList("3", "4", "5", "6", "8")), lines.keySet());
        // time;sequence;165;pid;platform;sdk;etype;msg;ecpm;actDay;regDay;network;ritId
        List<String> show = Arrays.asList(lines.get("6"));
        // subList(2) skips the time and sequence fields; the 7 and 1 after actDay match
        // setCustParams(7, 1), 350.00 is the ecpm and 901001001 is the ritId.
        assertEquals(Arrays.asList("165", "2", "1", "12", "6", "null", "350.00", "3", "7", "1", "901001001"),
                show.subList(2, show.size()));
    }

    @Test
    public void closingPreloadsTheNextVideoWithoutShowingIt() throws Exception {
        launch().setup();
        ATAdUtil.loadAndShowVideo(1);
        idle();
        // Cleared after the first show. The second call's list has no ad.videoLoaded, so the close
        // already preloaded the video and this call only showed it.
        events.clear();

        ATAdUtil.loadAndShowVideo(1);
        idle();
        assertEquals(Arrays.asList(
                "ad.videoShowed 200 1##1##0##350.00##1##901001001",
                "ad.videoPlayEnd 200 1##1##0",
                "ad.videoRewarded 200 1##1##0",
                "ad.videoClosed 200 1##1##0"), posted("ad.video"));
    }

    @Test
    public void failureMessageJoinsTheParamsAndOnlyVideoEventsAreLogged() throws Exception {
        launch().setup();
        events.clear();
        // With empty params the message still follows ##, which gives ##no fill(20001).
        ATAdUtil.SendMsg("ad.interstitialLoaded", "", 500, "no fill(20001)");
        ATAdUtil.SendMsg("ad.videoLoaded", "3##1##0", 500, "no fill(20001)");
        assertEquals(Arrays.asList(
                "ad.interstitialLoaded 500 ##no fill(20001)",
                "ad.videoLoaded 500 3##1##0##no fill(20001)"), events);

        // Only the video failure is POSTed, as etype 5 with the message and nothing after it.
        String[] line = logLines(1).get("5");
        assertEquals(Arrays.asList("165", "3", "1", "12", "5", "no fill(20001)"),
                Arrays.asList(line).subList(2, line.length));
        // An empty 1 s poll shows that the interstitial failure sent no POST.
        assertNull(logs.poll(1, TimeUnit.SECONDS));
    }
}
