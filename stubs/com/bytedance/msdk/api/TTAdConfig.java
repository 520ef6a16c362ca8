/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

public class TTAdConfig {
    /**
     * Setters ignore their arguments and build returns an empty config; the SDK's builder carries
     * them to initialize.
     */
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder openAdnTest(boolean open) { return this; }
        public Builder isPanglePaid(boolean paid) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder openDebugLog(boolean open) { return this; }
        public Builder usePangleTextureView(boolean use) { return this; }
        public Builder setPangleTitleBarTheme(int theme) { return this; }
        public Builder allowPangleShowNotify(boolean allow) { return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) { return this; }
        public Builder needPangleClearTaskReset() { return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment userInfo) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
