package com.example.vpn.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
   public final RelativeLayout backLayout;
   public final LinearLayout rootLayout;
   public final WebView webView;

   /**
    * relativeLayout and textView are accepted but not kept. Only the root, back layout and web view
    * remain reachable.
    */
   public LayoutBinding(LinearLayout rootLayout, RelativeLayout backLayout, RelativeLayout relativeLayout, TextView textView, WebView webView) {
      this.rootLayout = rootLayout;
      this.backLayout = backLayout;
      this.webView = webView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
