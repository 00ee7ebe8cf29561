/*
 * Reads and writes the last interstitial time as epoch milliseconds; getCurrentTimeStamp gives -1
 * until one has been stored.
 */
package com.evririo.kannadasongs;

import android.content.Context;

import com.evririo.kannadasongs.activity.HomeActivity;

/**
 * Keeps the time an interstitial was last shown, in the "KANNADA" preferences under "TIMESTAMP".
 */
public class PreferencesUtil {

    public static long getCurrentTimeStamp(Context context) {
        return context.getSharedPreferences(HomeActivity.APP_PREF, Context.MODE_PRIVATE).getLong(HomeActivity.KEY_PREF, -1);
    }

    public static void setCurrentTimeStamp(Context context, long timeStamp) {
        // apply writes to disk in the background, but later reads through the same preferences
        // already see the new value.
        context.getSharedPreferences(HomeActivity.APP_PREF, Context.MODE_PRIVATE).edit().putLong(HomeActivity.KEY_PREF, timeStamp).apply();
    }
}
