// Stand-in for the yuanyuan commons library's SPUtils: reads and writes SharedPreferences (a default file or a named one).
package com.yuanyuan.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String DEFAULT_FILE = "sp_config";

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void savePreference(Context context, String key, String value) {
        savePreference(context, DEFAULT_FILE, key, value);
    }

    public static void savePreference(Context context, String key, boolean value) {
        sp(context, DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    public static void savePreference(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    public static void savePreference(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static String loadStringPreference(Context context, String key, String def) {
        return loadStringPreference(context, DEFAULT_FILE, key, def);
    }

    public static String loadStringPreference(Context context, String file, String key, String def) {
        return sp(context, file).getString(key, def);
    }

    public static int loadIntPreference(Context context, String file, String key, int def) {
        return sp(context, file).getInt(key, def);
    }

    public static boolean loadBooleanPreference(Context context, String key, boolean def) {
        return sp(context, DEFAULT_FILE).getBoolean(key, def);
    }

    public static void clearSpDatas(Context context, String file) {
        sp(context, file).edit().clear().apply();
    }
}
