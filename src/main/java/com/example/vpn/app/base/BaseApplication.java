/*
 * Application entry point that, on start, publishes itself through a static field and AppGlobals,
 * builds one reusable Toast, and points the shared PreferenceHelper at a private SharedPreferences
 * file. onTerminate ends the process.
 */
package com.example.vpn.app.base;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import app.lifecycle.AppGlobals;

import com.example.vpn.app.util.PreferenceHelper;

import androidx.multidex.MultiDexApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public class BaseApplication extends MultiDexApplication {
   public static BaseApplication instance;

   @Override
   public void onCreate() {
      super.onCreate();
      // Assigned before the preference setup, which reads it back as its context.
      instance = this;
      AppGlobals.application = this;
      AppGlobals.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
      PreferenceHelper helper = PreferenceHelper.Holder.INSTANCE;
      Context context = instance;
      if (context != null) {
         Objects.requireNonNull(context, "context is null");
         // The helper keeps the application context, which lives as long as the process.
         helper.context = context.getApplicationContext();
         helper.name = null;
         // name was just cleared, so the preferences file is always named after the package. It
         // is private to the app.
         if (TextUtils.isEmpty(helper.name)) {
            helper.name = context.getPackageName();
         }

         helper.preferences = helper.context.getSharedPreferences(helper.name, MODE_PRIVATE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mApplication");
         throw null;
      }
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
      // Kills this process after the framework callback returns from super; System.exit follows
      // it.
      Process.killProcess(Process.myPid());
      System.exit(0);
   }
}
