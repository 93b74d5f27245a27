/*
 * Runnable that HttpClient.postFailure queues on the main-thread handler, so onFailure runs on the
 * main thread; a null callback is skipped.
 */
package com.example.vpn.app.net;

import okhttp3.Request;

public class FailureNotifier implements Runnable {
   public final HttpClient.HttpCallback callback;
   public final Request request;
   public final Exception error;

   public FailureNotifier(HttpClient httpClient, HttpClient.HttpCallback callback, Request request, Exception error) {
      this.callback = callback;
      this.request = request;
      this.error = error;
   }

   @Override
   public void run() {
      if (this.callback != null) {
         this.callback.onFailure(this.request, this.error);
      }

   }
}
