/*
 * Base for the Robolectric tests. Before each test it starts a local HTTP server whose /log
 * handler queues every request body in logs, points JNI.gLogUrl at it, sets the version and user
 * id, and registers on the default EventBus so each posted EventItem lands in events. After each
 * test it unregisters and stops the server, so nothing carries into the next test.
 */
package com.telmenia.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game's side: its EventBus subscriber, the log server that JNI.gLogUrl points at, the app's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSide {
    protected final List<String> events = new ArrayList<>();
    /**
     * A blocking queue because the server thread adds bodies while the test thread polls with a
     * timeout.
     */
    protected final BlockingQueue<String> logs = new LinkedBlockingQueue<>();
    private HttpServer logServer;

    @Before
    public void startGameSide() throws Exception {
        // Port 0 makes the OS pick a free port, which is read back below for gLogUrl.
        logServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        logServer.createContext("/log", exchange -> {
            logs.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        logServer.start();
        JNI.gLogUrl = "http://127.0.0.1:" + logServer.getAddress().getPort() + "/log";
        JNI.gVersion = "2.1.0";
        JNI.gUserId = 80001;
        EventBus.getDefault().register(this);
    }

    @After
    public void stopGameSide() {
        EventBus.getDefault().unregister(this);
        logServer.stop(0);
    }

    /**
     * In EventBus's default POSTING mode this runs on the posting thread before post returns, so
     * events is already filled when post comes back.
     */
    @Subscribe
    public void onAdEvent(EventItem item) {
        // For example, ad.videoClosed, 200 and 1##1##0 give 'ad.videoClosed 200 1##1##0'; a null
        // params prints as null.
        String line = item.event + " " + item.code + " " + item.params;
        System.out.println("posted: " + line);
        events.add(line);
    }

    /** The events posted so far whose names start with prefix. */
    protected List<String> posted(String prefix) {
        return events.stream().filter(line -> line.startsWith(prefix)).toList();
    }

    /** The Activity of the launcher intent, as Android starts the app. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest, so the test starts whatever Activity is
        // declared there.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent);
    }

    protected static void idle() {
        // Robolectric's paused main looper runs posted tasks, such as the ad SDK's load and show
        // callbacks, only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
