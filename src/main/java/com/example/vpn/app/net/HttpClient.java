/*
 * Sends JSON POST requests through one OkHttp client and routes each outcome back to a typed
 * HttpCallback on the main thread. postJson serializes a string map with Gson, enqueues the call
 * and hands the response to OkCallback. OkCallback then posts a FailureNotifier or SuccessNotifier
 * through the shared handler, so callbacks do not run on OkHttp's worker threads. Cookies live
 * only in memory, in cookieStore, shared by every request this client sends.
 */
package com.example.vpn.app.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HttpClient {
   public static HttpClient instance;
   public OkHttpClient client;
   /**
    * Keyed by url.host(). Each save replaces the whole list for that key, and a lookup with nothing
    * stored gets a fresh empty list.
    */
   public final HashMap<String, List<Cookie>> cookieStore = new HashMap();
   public Handler handler;
   public Gson gson;

   public HttpClient() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Cookies are matched by host alone, so a cookie saved from one path or scheme is returned
      // for every URL on that host.
      CookieJar cookieJar = new CookieJar() {
         @Override
         public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = HttpClient.this.cookieStore.get(url.host());
            if (cookies == null) {
               cookies = new ArrayList();
            }

            return cookies;
         }

         @Override
         public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            HttpClient.this.cookieStore.put(url.host(), cookies);
         }
      };
      Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
      builder.cookieJar(cookieJar);
      this.client = builder.build();
      // Bound to the main looper, so every posted notifier runs on the main thread.
      this.handler = new Handler(Looper.getMainLooper());
      this.gson = new Gson();
   }

   /**
    * Queues the failure on the main thread rather than calling back directly.
    */
   public static void postFailure(HttpClient httpClient, Request request, Exception error, HttpCallback callback) {
      httpClient.handler.post(new FailureNotifier(httpClient, callback, request, error));
   }

   /**
    * Builds the client when instance is null, otherwise returns the stored one.
    */
   public static HttpClient getInstance() {
      if (instance == null) {
         synchronized (HttpClient.class) {
            instance = new HttpClient();
         }
      }

      return instance;
   }

   /**
    * Returns at once; the result reaches callback later, on the main thread.
    */
   public void postJson(String url, HttpCallback callback, Map<String, String> params) {
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      MediaType mediaType = MediaType.get("application/json; charset=utf-8");
      String json = (new Gson()).toJson(params);
      Intrinsics.checkNotNullParameter(json, "content");
      Intrinsics.checkNotNullParameter(json, "$this$toRequestBody");
      Charset charset = Charsets.UTF_8;
      // Worked case: the type above declares charset=utf-8, so declared is UTF-8, charset takes it
      // and mediaType is kept. A type without a charset would get "; charset=utf-8" appended.
      if (mediaType != null) {
         Charset declared = mediaType.charset(null);
         if (declared == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(mediaType);
            builder.append("; charset=utf-8");
            mediaType = MediaType.get(builder.toString());
         } else {
            charset = declared;
         }
      }

      byte[] bytes = json.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
      int length = bytes.length;
      Intrinsics.checkNotNullParameter(bytes, "$this$toRequestBody");
      requestBuilder.post(RequestBody.create(bytes, mediaType, 0, length));
      Request request = requestBuilder.build();
      Call call = this.client.newCall(request);
      OkCallback okCallback = new OkCallback(this, request, callback);
      call.enqueue(okCallback);
   }

   /**
    * Must be subclassed with a concrete type argument, usually as an anonymous class; dataType
    * records it for OkCallback. Example: new HttpCallback<String>() { ... } yields String.class,
    * so the raw body is delivered.
    */
   public abstract static class HttpCallback<T> {
      public Type dataType;

      public HttpCallback() {
         Type superclass = this.getClass().getGenericSuperclass();
         if (superclass instanceof Class) {
            // Reached when the direct superclass carries no type argument, as with a raw subclass.
            throw new RuntimeException("Missing type parameter.");
         } else {
            this.dataType = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
         }
      }

      public abstract void onFailure(Request request, Exception error);

      public abstract void onSuccess(T data);
   }
}
