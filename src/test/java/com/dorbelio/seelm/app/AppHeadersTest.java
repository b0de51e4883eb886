/*
 * Points BaseApplication's Retrofit client at a local MockWebServer through a system property,
 * sends one request with a token in GlobalState, and checks the headers the client adds. Expected
 * values come from the app's string resources: md5 is the MD5 hex of channel followed by app name,
 * and appName lists the name's UTF-16 code units as decimal numbers joined by commas.
 */
package com.dorbelio.seelm.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dorbelio.seelm.R;

import java.math.BigInteger;
import java.net.InetAddress;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bootstrap.BaseApplication;
import app.common.GlobalState;

/**
 * App, as Robolectric creates it from the manifest, sends its description and the token with
 * every request of BaseApplication's client.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHeadersTest {
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // Port 0 picks a free port; the test relies on BaseApplication taking its base URL from
        // this property.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("seelm.api.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so later test classes do not aim at a stopped server.
        System.clearProperty("seelm.api.url");
        server.shutdown();
    }

    @Test
    public void requestCarriesAppHeadersAndToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlobalState.token = "token-1";
        server.enqueue(new MockResponse().setBody("{}"));
        OkHttpClient client = (OkHttpClient) BaseApplication.getRetrofit().callFactory();
        Request request = new Request.Builder()
                .url(BaseApplication.getRetrofit().baseUrl().resolve("about/config_v3")).build();
        // Closing releases the connection; only the recorded request is examined.
        client.newCall(request).execute().close();

        RecordedRequest recorded = server.takeRequest();
        String channel = context.getString(R.string.channel);
        String appName = context.getString(R.string.app_name);
        assertEquals(2131623975, R.string.app_name);
        byte[] digest = MessageDigest.getInstance("MD5").digest((channel + appName).getBytes("UTF-8"));
        // %032x pads with leading zeros to 32 hex digits, which BigInteger's own toString(16)
        // would drop.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), recorded.getHeader("md5"));
        StringBuilder codes = new StringBuilder();
        for (char c : appName.toCharArray()) {
            // For a name "Ab" this yields "65,98"; no comma goes before the first code.
            codes.append(codes.length() == 0 ? "" : ",").append((int) c);
        }
        assertEquals(codes.toString(), recorded.getHeader("appName"));
        assertEquals("token-1", recorded.getHeader("token"));
        assertEquals(channel, recorded.getHeader("channel"));
        assertEquals("com.dorbelio.seelm", recorded.getHeader("applicationId"));
        assertEquals("57", recorded.getHeader("versionCode"));
    }
}
