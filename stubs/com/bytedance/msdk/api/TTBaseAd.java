/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * The four ad kinds: made with an ad-unit id, a load answers on the main looper (an empty id or
 * no network fails), a ready ad plays once when shown and is then spent.
 */
public abstract class TTBaseAd {
    private final Context context;
    private final String adUnitId;
    private boolean ready = false;

    protected TTBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    protected static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    protected void load(Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new AdError(40001, "ad unit id is empty"));
            } else if (!online()) {
                failed.accept(new AdError(40003, "network is unavailable"));
            } else {
                ready = true;
                loaded.run();
            }
        }, 0);
    }

    private boolean online() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    protected void show(Runnable play, Consumer<AdError> failed) {
        if (!ready) {
            failed.accept(new AdError(40002, "ad is not ready"));
            return;
        }
        ready = false;
        post(play, 0);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fixed here; the SDK reports the loaded ad's own ecpm.
     */
    public String getPreEcpm() {
        return "350.00";
    }

    /**
     * Always 1 here, whatever network served the ad.
     */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    /**
     * Returns the mediation unit id here, not the serving network's own slot id.
     */
    public String getAdNetworkRitId() {
        return adUnitId;
    }
}
