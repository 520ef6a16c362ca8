/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdListener {
    void onAdClicked();
    void onAdShow();
    void onAdShowFail(AdError adError);
    void onAdSkip();
    void onAdDismiss();
}
