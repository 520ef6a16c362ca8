/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTFullVideoAd extends TTBaseAd {
    public TTFullVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadFullAd(AdSlot slot, TTFullVideoAdLoadCallback callback) {
        load(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        // Callbacks fire together in one looper turn, and nothing is displayed.
        show(() -> {
            listener.onFullVideoAdShow();
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        }, listener::onFullVideoAdShowFail);
    }
}
