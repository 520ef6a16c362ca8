/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

/** Shows a plain placeholder in the given group, then dismisses itself after a countdown. */
public class TTSplashAd extends TTBaseAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private TTSplashAdListener listener;

    public TTSplashAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    // The answer comes on the main looper's next turn, well within timeoutMillis.
    public void loadAd(AdSlot slot, Object unused, TTSplashAdLoadCallback callback, int timeoutMillis) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup group) {
        show(() -> {
            // A blue "AD" text view replaces the creative that the SDK would render.
            TextView placeholder = new TextView(group.getContext());
            placeholder.setText("AD");
            placeholder.setTextSize(48);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
            placeholder.setGravity(Gravity.CENTER);
            group.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            // Dismiss follows a fixed 3 s here, not the ad's own countdown or a skip.
            post(listener::onAdDismiss, COUNTDOWN_MILLIS);
        }, listener::onAdShowFail);
    }
}
