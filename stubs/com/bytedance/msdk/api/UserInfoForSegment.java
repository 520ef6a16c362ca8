/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api;

import java.util.Map;

/**
 * Setters here have empty bodies, unlike the SDK.
 */
public class UserInfoForSegment {
    public void setUserId(String userId) {}
    public void setGender(String gender) {}
    public void setChannel(String channel) {}
    public void setSubChannel(String subChannel) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String group) {}
    public void setCustomInfos(Map<String, String> infos) {}
}
