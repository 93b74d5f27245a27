package com.example.vpn.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
   public final RelativeLayout contentLayout;
   public final LinearLayout rootLayout;
   public final WebView webView;

   /**
    * relativeLayout and textView are accepted but not kept. Only the root, content and web view
    * remain reachable.
    */
   public LayoutBinding(LinearLayout rootLayout, RelativeLayout contentLayout, RelativeLayout relativeLayout, TextView textView, WebView webView) {
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.webView = webView;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
