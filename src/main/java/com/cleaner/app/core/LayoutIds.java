package com.cleaner.app.core;

import com.galtalor.vpn_seven.R;

/**
 * Layout ids, taken from the generated R.
 */
public final class LayoutIds {
   public static final int activity_web_view = R.layout.activity_web_view;
   public static final int layout_privacy = R.layout.layout_privacy;
   public static final int title = R.layout.title;

   private LayoutIds() {
   }
}
