/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
