/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

public class TTVideoOption {
    /**
     * Arguments are ignored here, unlike the SDK's builder.
     */
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setAdmobAppVolume(float volume) { return this; }
        public Builder setGDTExtraOption(GDTExtraOption option) { return this; }
        public Builder setBaiduExtraOption(BaiduExtraOptions option) { return this; }
        public TTVideoOption build() { return new TTVideoOption(); }
    }
}
