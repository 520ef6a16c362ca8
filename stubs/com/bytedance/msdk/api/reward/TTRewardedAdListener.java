/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdListener {
    void onRewardedAdShow();
    void onRewardedAdClosed();
    void onVideoComplete();
    void onRewardClick();
    void onVideoError();
    void onRewardVerify(RewardItem rewardItem);
    void onRewardedAdShowFail(AdError adError);
    void onSkippedVideo();
}
