/*
 * Wraps one SharedPreferences in a single process-wide instance reached through Holder.INSTANCE.
 * Until preferences is set, it is null and putBoolean throws NullPointerException.
 */
package com.example.vpn.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file. BaseApplication.onCreate sets context, name and preferences.
 */
public final class PreferenceHelper {
   public Context context;
   public String name;
   public SharedPreferences preferences;

   public SharedPreferences getPreferences() {
      return this.preferences;
   }

   public void putBoolean(String key, boolean value) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean(key, value);
      // commit writes synchronously, blocking the caller until the write ends.
      editor.commit();
   }

   public static final class Holder {
      public static final PreferenceHelper INSTANCE = new PreferenceHelper();
   }
}
