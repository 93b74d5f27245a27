package com.example.vpn.app.net;

import android.os.Handler;
import android.os.Looper;

import c.h.e.i_2;

import f.p.c.g_2;

import h.a0;
import h.c0;
import h.d0;
import h.m;
import h.o;
import h.p;
import h.x;
import h.z;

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
   public a0 client;
   /**
    * Keyed by url.e. Each save replaces the whole list for that key, and a lookup with nothing
    * stored gets a fresh empty list.
    */
   public final HashMap<String, List<m>> cookieStore = new HashMap();
   public Handler handler;
   public i_2 gson;

   public HttpClient() {
      new HashMap();
      a0.a builder = new a0.a();
      o cookieJar = new o() {
         @Override
         public List<m> a(x url) {
            List cookies = (List)HttpClient.this.cookieStore.get(url.e);
            Object result = cookies;
            if (cookies == null) {
               result = new ArrayList();
            }

            return (List)result;
         }

         @Override
         public void b(x url, List<m> cookies) {
            HttpClient.this.cookieStore.put(url.e, cookies);
         }
      };
      g_2.f(cookieJar, "cookieJar");
      builder.j = cookieJar;
      this.client = new a0(builder);
      // Every success and failure is posted to the main thread through this handler.
      this.handler = new Handler(Looper.getMainLooper());
      this.gson = new i_2();
   }

   /**
    * Delivers the error on the main thread. The notifier ignores a null callback.
    */
   public static void postFailure(HttpClient httpClient, c0 request, Exception error, HttpCallback callback) {
      httpClient.handler.post(new FailureNotifier(httpClient, callback, request, error));
   }

   /**
    * Lazily builds one shared client on first use.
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
    * Sends params as a JSON body on an asynchronous call. The callback then runs on the main
    * thread.
    */
   public void postJson(String url, HttpCallback callback, Map<String, String> params) {
      c0.a requestBuilder = new c0.a();
      requestBuilder.f(url);
      z.a companion = z.e;
      z mediaType = z.a.b("application/json; charset=utf-8");
      String json = (new i_2()).f(params);
      g_2.f(json, "content");
      g_2.f(json, "$this$toRequestBody");
      Charset charset = f.u.a.a;
      h.k0.g.e_2.a existingCall = null;
      // A declared charset wins. Otherwise "; charset=utf-8" is appended and the default charset
      // is used. The type above already declares utf-8, so the else branch runs.
      if (mediaType != null) {
         Charset declared = mediaType.a((Charset)null);
         if (declared == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(mediaType);
            builder.append("; charset=utf-8");
            mediaType = z.a.b(builder.toString());
         } else {
            charset = declared;
         }
      }

      byte[] bytes = json.getBytes(charset);
      g_2.b(bytes, "(this as java.lang.String).getBytes(charset)");
      int length = bytes.length;
      g_2.f(bytes, "$this$toRequestBody");
      h.k0.c_2.b(bytes.length, 0, length);
      requestBuilder.d(new d0(bytes, mediaType, length, 0));
      c0 request = requestBuilder.a();
      h.e_2 call = this.client.a(request);
      OkCallback okCallback = new OkCallback(this, request, callback);
      h.k0.g.e_2 realCall = (h.k0.g.e_2)call;
      g_2.f(okCallback, "responseCallback");
      // A call can be queued only once. A second enqueue throws IllegalStateException.
      synchronized (realCall) {
         if (realCall.o) {
            throw new IllegalStateException("Already Executed");
         }

         realCall.o = true;
      }

      realCall.c();
      p dispatcher = realCall.q.c_4;
      h.k0.g.e_2.a asyncCall = realCall.new a(okCallback);
      Objects.requireNonNull(dispatcher);
      g_2.f(asyncCall, "call");
      synchronized (dispatcher) {
         // Added before the search, so the scan of b can match this call itself. Copying c_4 onto
         // itself then changes nothing.
         dispatcher.b.add(asyncCall);
         if (!realCall.s) {
            // share the per-host state with a running call to the same host, else with a queued one
            String host = asyncCall.a();
            Iterator<h.k0.g.e_2.a> iterator = dispatcher.c.iterator();

            while (existingCall == null && iterator.hasNext()) {
               h.k0.g.e_2.a other = iterator.next();
               if (g_2.a(other.a(), host)) {
                  existingCall = other;
               }
            }

            if (existingCall == null) {
               iterator = dispatcher.b.iterator();

               while (existingCall == null && iterator.hasNext()) {
                  h.k0.g.e_2.a other = iterator.next();
                  if (g_2.a(other.a(), host)) {
                     existingCall = other;
                  }
               }
            }

            if (existingCall != null) {
               g_2.f(existingCall, "other");
               asyncCall.c_4 = existingCall.c_4;
            }
         }
      }

      // Starts ready calls after the dispatcher lock is released.
      dispatcher.c();
   }

   /**
    * Subclass with a concrete type argument, for example new HttpCallback<Foo>() {...}. That
    * argument becomes dataType, which decides how the body is parsed.
    */
   public abstract static class HttpCallback<T> {
      public Type dataType;

      public HttpCallback() {
         Type superclass = this.getClass().getGenericSuperclass();
         // A raw subclass has a Class, not a ParameterizedType, as its superclass and is rejected.
         if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
         } else {
            this.dataType = c.h.e.a0.a.a(((ParameterizedType)superclass).getActualTypeArguments()[0]);
         }
      }

      public abstract void onFailure(c0 request, Exception error);

      public abstract void onSuccess(T data);
   }
}
