/*
 * Shows one page in a WebView, chosen by the intent extra "type". A value of 0 opens the bundled
 * terms asset, and any other value opens the remote privacy page. BaseActivity.onCreate calls
 * getViewBinding before initView, so the bound views already exist when initView wires them. Links
 * open inside the same WebView, and the back area finishes the activity.
 */
package com.aldevel.cleaner.base.privacy;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cleaner.app.core.IdIds;
import com.cleaner.app.core.LayoutIds;
import com.example.vpn.app.databinding.LayoutBinding;

import com.aldevel.cleaner.base.view.BaseActivity;

public final class WebViewActivity extends BaseActivity<LayoutBinding> implements View.OnClickListener {

   public void initData() {
   }
    public void initView() {
      String url;
      // A missing extra reads as 0 and loads the terms, while a null intent falls through to the
      // policy page.
      if (this.getIntent() != null && this.getIntent().getIntExtra("type", 0) == 0) {
         url = "file:///android_asset/terms.html";
      } else {
         url = "https://policy.example/privacy.html";
      }

      // backLayout is the view found under btn_back, so its clicks pass the id test in onClick and
      // finish the activity.
      this.mBinding.backLayout.setOnClickListener(this);
      this.mBinding.webView.loadUrl(url);
      WebView webView = this.mBinding.webView;
      // Without this client, tapped links would be handed to another app instead of staying in
      // this view.
      webView.setWebViewClient(new OverrideUrlClient());
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      settings.setLoadWithOverviewMode(true);
      // Zoom is turned off both by gesture and through the built-in controls.
      settings.setSupportZoom(false);
      settings.setUseWideViewPort(false);
      settings.setBuiltInZoomControls(false);
   }

   public void onClick(View v) {
      Integer viewId;
      // A null view gives a null id, and onClick then does nothing.
      if (v != null) {
         viewId = v.getId();
      } else {
         viewId = null;
      }

      if (viewId != null) {
         if (viewId == IdIds.btn_back) {
            this.finish();
         }
      }
   }

   public LayoutBinding getViewBinding() {
      View view = getLayoutInflater().inflate(LayoutIds.activity_web_view, null, false);
      // Each required view is looked up in turn; the id left here names the missing one.
      int missingId = IdIds.btn_back;
      RelativeLayout backLayout = (RelativeLayout) view.findViewById(missingId);
      if (backLayout != null) {
         missingId = IdIds.layout;
         RelativeLayout layout = (RelativeLayout) view.findViewById(missingId);
         if (layout != null) {
            missingId = IdIds.tv1;
            TextView textView = (TextView) view.findViewById(missingId);
            if (textView != null) {
               missingId = IdIds.webview;
               WebView webView = (WebView) view.findViewById(missingId);
               if (webView != null) {
                  // The layout root must be a LinearLayout, or this cast throws.
                  LayoutBinding inflate = new LayoutBinding((LinearLayout) view, backLayout, layout, textView, webView);
                  return inflate;
               }
            }
         }
      }
      // This is reached only when a lookup returned null, and missingId then holds that view's id.
      // For example, if webview is absent, the message names the webview resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final class OverrideUrlClient extends WebViewClient {
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         // Every requested URL loads in this same view, and returning true tells the WebView the
         // app has handled it.
         view.loadUrl(url);
         return true;
      }
   }
}
