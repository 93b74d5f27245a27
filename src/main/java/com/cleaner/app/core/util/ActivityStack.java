package com.cleaner.app.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities opened so far; BaseActivity adds each one as it is created.
 */
public final class ActivityStack {
   public final List<Activity> activities = new ArrayList<>();

   private ActivityStack() {
   }

   public static final class Holder {
      public static final ActivityStack INSTANCE = new ActivityStack();
   }
}
