/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTRewardAd extends TTBaseAd {
    public TTRewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        // Show, complete, reward and close fire in one turn with nothing displayed, and the reward
        // always comes.
        show(() -> {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        }, listener::onRewardedAdShowFail);
    }
}
