/*
 * Checks HttpClient against the stub API server and with hand-built responses. Callbacks must run
 * on the main thread. The body is parsed into the callback's type. A body code other than the
 * success one fails with the body's message, and an HTTP error fails with its status line. Cookies
 * are kept per host.
 */
package com.galtalor.vpn_seven.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldevel.cleaner.base.bean.BaseBean;
import com.example.vpn.app.net.HttpClient;
import com.example.vpn.app.net.OkCallback;
import com.galtalor.admodule.bean.ControlConfig;
import com.galtalor.vpn_seven.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private static final String API = "https://api.host.example/app/api/v1/";
    /**
     * The map is concurrent because answer may run on an HTTP worker thread as well as on the main
     * thread.
     */
    private final Map<String, Object> answers = new ConcurrentHashMap<>();

    /** Records what reached a callback, or that it came off the main thread. */
    private void answer(String name, Object value) {
        // A callback run off the main looper stores a marker string instead of its value, so the
        // equality checks that follow fail.
        answers.put(name, Looper.myLooper() == Looper.getMainLooper() ? value : "off the main thread");
    }

    @Test
    public void postJsonAnswersOnTheMainThreadByCode() throws Exception {
        Host.start();
        Map<String, String> params = Collections.singletonMap("package", "com.galtalor.vpn_seven");
        // The callback's type argument decides the parse: BaseBean<ControlConfig> receives the
        // parsed object, while String receives the raw body.
        HttpClient.getInstance().postJson(API + "c02/c0001", new HttpClient.HttpCallback<BaseBean<ControlConfig>>() {
            public void onSuccess(BaseBean<ControlConfig> data) { answer("config", data.result); }
            public void onFailure(Request request, Exception error) { answer("config", error); }
        }, params);
        HttpClient.getInstance().postJson(API + "c02/c0001", new HttpClient.HttpCallback<String>() {
            public void onSuccess(String data) { answer("raw", data); }
            public void onFailure(Request request, Exception error) { answer("raw", error); }
        }, params);
        // The stub answers a failure for this server id, and onFailure receives its message.
        HttpClient.getInstance().postJson(API + "c03/c0001/0", new HttpClient.HttpCallback<String>() {
            public void onSuccess(String data) { answer("details", data); }
            public void onFailure(Request request, Exception error) { answer("details", error.getMessage()); }
        }, params);
        // The stub does not serve this path, so the failure message is the HTTP status line.
        HttpClient.getInstance().postJson(API + "c09/c0001", new HttpClient.HttpCallback<String>() {
            public void onSuccess(String data) { answer("unknown", data); }
            public void onFailure(Request request, Exception error) { answer("unknown", error.getMessage()); }
        }, params);
        // The four requests finish on other threads, so the main loop is turned until all four
        // callbacks have recorded, for at most 20 s. After a timeout, the checks fail on the
        // missing keys.
        Host.runUntil(() -> answers.size() == 4, 20000);

        assertEquals(new ControlConfig(4, 7, 6, 2, 3, 8, 12), answers.get("config"));
        // The String callback gets the body unparsed, which begins with the success code 2000.
        assertTrue(answers.get("raw").toString(), answers.get("raw").toString().startsWith("{\"code\":2000,"));
        assertEquals("No server with this id", answers.get("details"));
        assertEquals("HTTP 404", answers.get("unknown"));
    }

    @Test
    public void anotherCodeFailsWithItsMessage() throws Exception {
        Request request = new Request.Builder().url(API + "c02/c0001").build();
        // This is a built 200 response whose body code is 4001. The transport succeeded, but the
        // body's code still leads to a failure that carries the body's message.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create("{\"code\":4001,\"message\":\"x\"}", null)).build();
        // onResponse is called directly with a null Call, so no network is involved. idle() then
        // runs anything it queued on the main looper before the check.
        new OkCallback(new HttpClient(), request, new HttpClient.HttpCallback<String>() {
            public void onSuccess(String data) { answer("answer", data); }
            public void onFailure(Request request, Exception error) { answer("answer", error.getMessage()); }
        }).onResponse(null, response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("x", answers.get("answer"));
    }

    @Test
    public void cookiesAreKeptPerHost() {
        // Uses a fresh HttpClient's cookie jar. A cookie saved from one path is sent to another
        // path on the same host, and nothing is sent to a different host.
        CookieJar jar = new HttpClient().client.cookieJar();
        HttpUrl host = HttpUrl.get(API + "c02/c0001");
        jar.saveFromResponse(host, Collections.singletonList(Cookie.parse(host, "sid=1")));
        List<Cookie> same = jar.loadForRequest(HttpUrl.get(API + "c01/c0001"));
        assertEquals("sid=1", same.get(0).name() + "=" + same.get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.get("https://api.vpnservice.example/app")).isEmpty());
    }
}
