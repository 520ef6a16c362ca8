/*
 * Stand-in for the CPL (task-wall) ad SDK, which no registry serves. It keeps what init is given,
 * and where the real SDK opens its task-list screen, jumpAdList keeps the request and logs it.
 */
package com.duoyou.task.openapi;

import android.content.Context;
import android.util.Log;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();

    public String appId, appSecret, channel;
    public Context lastContext;
    public String lastUserId;
    public int lastType = -1;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, String channel) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.channel = channel;
    }

    public void jumpAdList(Context context, String userId, int type) {
        lastContext = context;
        lastUserId = userId;
        lastType = type;
        Log.i("DyAdApi", "jumpAdList appId=" + appId + " userId=" + userId + " type=" + type);
    }
}
