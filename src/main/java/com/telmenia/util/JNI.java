/*
 * Static globals that native code fills in and Java helpers read; device_getChannelId needs
 * gContext set first, which MainActivity.onCreate does.
 */
package com.telmenia.util;

import android.content.Context;

/** Values that the game's C++ side sets, and what it asks of the Java side. */
public class JNI {
    public static String gLogUrl = "";      // 日志服务器地址
    public static String gVersion = "";     // 游戏版本
    public static int gUserId = 0;          // 用户id
    public static Context gContext = null;  // 启动时传入的应用上下文

    // 渠道号
    public static int device_getChannelId() {
        return Util.getChannelID(gContext);
    }
}
