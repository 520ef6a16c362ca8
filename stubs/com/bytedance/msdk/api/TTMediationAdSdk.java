/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/** The mediation config arrives on the main looper's next turn after initialize; until then none is loaded. */
public class TTMediationAdSdk {
    private static final Set<TTSettingConfigCallback> callbacks = new LinkedHashSet<>();
    private static boolean configLoaded = false;

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        // The config arrives on the next looper turn without any fetch, unlike the SDK's
        // server-loaded config.
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }
}
