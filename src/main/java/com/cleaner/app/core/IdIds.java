/*
 * Copies view ids from the generated R class into public int constants, so code in this package
 * can refer to them through one class.
 */
package com.cleaner.app.core;

import com.galtalor.vpn_seven.R;

/**
 * View ids, taken from the generated R.
 */
public final class IdIds {
   /**
    * Each constant takes the value of the R field with the same name, so a new id needs its R
    * field added here under that name.
    */
   public static final int agree = R.id.agree;
   public static final int btn_back = R.id.btn_back;
   public static final int cancel = R.id.cancel;
   public static final int container = R.id.container;
   public static final int icon_back = R.id.icon_back;
   public static final int layout = R.id.layout;
   public static final int left_back = R.id.left_back;
   public static final int refresh = R.id.refresh;
   public static final int right_tv = R.id.right_tv;
   public static final int title = R.id.title;
   public static final int tv1 = R.id.tv1;
   public static final int txt_privacy = R.id.txt_privacy;
   public static final int txt_privacy2 = R.id.txt_privacy2;
   public static final int webview = R.id.webview;

   private IdIds() {
   }
}
