/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

public class BaiduExtraOptions {
    /**
     * Arguments are ignored here, unlike the SDK.
     */
    public static class Builder {
        public Builder setGDTExtraOption(int downloadType) { return this; }
        public Builder setCacheVideoOnlyWifi(boolean onlyWifi) { return this; }
        public BaiduExtraOptions build() { return new BaiduExtraOptions(); }
    }
}
