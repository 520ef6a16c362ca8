/*
 * Stores string settings in the app-private SharedPreferences file chess_config and reads the
 * channel number from manifest meta-data. Both settings methods go through prefs, so a saved value
 * survives to later launches.
 */
package com.telmenia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Util {
    private static final String PREFS_NAME = "chess_config";

    // 读取本地保存的值，没有时返回默认值
    public static String getValueForKey(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
    // 保存值，下次启动仍然可以读取
    public static void setValueForKey(Context context, String key, String value) {
        // apply updates the in-memory map at once and writes to disk later, so an immediate read
        // already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
    // 渠道号：打包时写在 AndroidManifest 的 meta-data CHANNEL_ID 中，读取失败为 0
    public static int getChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // If CHANNEL_ID is absent or is not stored as an integer, Bundle.getInt returns the
            // default 0.
            return info.metaData == null ? 0 : info.metaData.getInt("CHANNEL_ID", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Util", "getChannelID", e);
            return 0;
        }
    }
}
