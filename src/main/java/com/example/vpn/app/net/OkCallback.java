/*
 * Receives OkHttp's outcome for a request sent by HttpClient.postJson and turns it into an
 * onSuccess or onFailure call posted to the main thread. Transport errors, non-2xx statuses,
 * unparseable bodies and server codes other than 2000 become failures. A 2xx response whose JSON
 * code is 2000 becomes a success.
 */
package com.example.vpn.app.net;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class OkCallback implements Callback {
   public final HttpClient.HttpCallback callback;
   public final HttpClient parent;
   public final Request request;

   public OkCallback(HttpClient parent, Request request, HttpClient.HttpCallback callback) {
      this.parent = parent;
      this.request = request;
      this.callback = callback;
   }

   /**
    * Network-level errors are forwarded unchanged.
    */
   public void onFailure(Call call, IOException error) {
      HttpClient.postFailure(this.parent, this.request, error, this.callback);
   }

   public void onResponse(Call call, Response response) throws IOException {
      // Any status other than a successful one reaches onFailure.
      if (response.isSuccessful()) {
         try {
            // The body can be read only once; this one string feeds the log, the JSON check and
            // Gson.
            String body = response.body().string();
            StringBuilder logText = new StringBuilder();
            logText.append("onResponse: 响应结果 ");
            logText.append(body);
            // Logs the full body at error level under the tag aaa.
            Log.e("aaa", logText.toString());

            // If the body is not a JSON object or lacks code or message, a stack trace is printed
            // and onFailure gets the JSONException.
            try {
               JSONObject object = new JSONObject(body);
               // Only code 2000 is success; 5000 and any other value become an Exception holding
               // the server's message, so code 4001 with message "expired" reaches onFailure as
               // Exception("expired").
               int code = object.getInt("code");
               if (code == 5000) {
                  String message = object.getString("message");
                  HttpClient.postFailure(this.parent, this.request, new Exception(message), this.callback);
               } else {
                  String message = object.getString("message");
                  if (code == 2000) {
                     // The whole body is delivered, as the raw string when dataType is String,
                     // otherwise parsed by Gson into dataType; a mismatch throws
                     // JsonSyntaxException, caught below.
                     Type type = this.callback.dataType;
                     if (type == String.class) {
                        this.parent.handler.post(new SuccessNotifier(this.parent, this.callback, body));
                     } else {
                        Object data = this.parent.gson.fromJson(body, type);
                        this.parent.handler.post(new SuccessNotifier(this.parent, this.callback, data));
                     }
                  } else {
                     HttpClient.postFailure(this.parent, this.request, new Exception(message), this.callback);
                  }
               }
            } catch (JSONException jsonException) {
               jsonException.printStackTrace();
               HttpClient.postFailure(this.parent, this.request, jsonException, this.callback);
            }
         } catch (IOException ioException) {
            // These failures report response.request() rather than the stored request.
            HttpClient.postFailure(this.parent, response.request(), ioException, this.callback);
         } catch (JsonSyntaxException syntaxException) {
            HttpClient.postFailure(this.parent, response.request(), syntaxException, this.callback);
         }
      } else {
         // The unread body is closed, so the connection is let go.
         response.close();
         // A 404 response, for example, arrives as IOException("HTTP 404").
         HttpClient.postFailure(this.parent, this.request, new IOException("HTTP " + response.code()), this.callback);
      }

   }
}
