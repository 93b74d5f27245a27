/*
 * Runnable posted to HttpClient's main-thread handler that hands raw or parsed response data to
 * onSuccess, skipping a null callback.
 */
package com.example.vpn.app.net;

public class SuccessNotifier implements Runnable {
   public final HttpClient.HttpCallback callback;
   public final Object data;

   public SuccessNotifier(HttpClient httpClient, HttpClient.HttpCallback callback, Object data) {
      this.callback = callback;
      this.data = data;
   }

   @Override
   public void run() {
      if (this.callback != null) {
         this.callback.onSuccess(this.data);
      }

   }
}
