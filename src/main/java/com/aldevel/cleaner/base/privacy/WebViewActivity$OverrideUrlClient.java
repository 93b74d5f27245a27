package com.aldevel.cleaner.base.privacy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewActivity$OverrideUrlClient extends WebViewClient {
    /**
     * Returning true after loading keeps every navigation inside this WebView.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
