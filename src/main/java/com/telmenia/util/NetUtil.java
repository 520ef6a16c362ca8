/*
 * Sends a JSON body by POST without blocking the caller: each call starts its own thread, which
 * connects, writes the body, logs the response code and disconnects. The caller gets no result,
 * and any failure, including a bad URL or a timeout, is only logged.
 */
package com.telmenia.util;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetUtil {
    private static final String TAG = "NetUtil";

    // POST JSON 文本；Android 不允许在主线程访问网络，所以在子线程中发送
    public static void httpPost(final String url, final String body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Closing the stream ends the body before getResponseCode, which then waits
                    // for the server's reply.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    Log.i(TAG, "httpPost " + url + " => " + conn.getResponseCode());
                } catch (Exception e) {
                    Log.e(TAG, "httpPost " + url + " failed", e);
                } finally {
                    // Runs on success and failure alike; conn stays null only if opening the URL
                    // itself threw.
                    if (conn != null) { conn.disconnect(); }
                }
            }
        }).start();
    }
}
