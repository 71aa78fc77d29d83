/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it after. The server
 * answers every path with the request method, a space and the request body, using status 404 for
 * /missing and 200 for everything else. Each test calls Http, then polls until the shared callback
 * stores its result, running the main looper between checks. The tests cover success and error
 * routing, the encoding of form fields, the thread count across repeated calls, and isOnline.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.interfaces.RequestCallback;
import app.network.Http;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Http's calls against a server on loopback that answers with the method and body it received.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    // what the callback was handed: "success" or "error", the response or error, the url
    private String[] result;
    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String response, String url) {
            result = new String[] {"success", response, url};
        }

        @Override
        public void onError(String error, String url) {
            result = new String[] {"error", error, url};
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads the real port back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A GET with no body produces the response "GET ". A POST produces "POST " followed by
            // the encoded form.
            byte[] body = (exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // The response length is given up front as body.length, and only the path /missing
            // gets a 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void awaitCallback() throws InterruptedException {
        // Allows up to 10 seconds. Each pass runs the tasks queued on the main looper, where a
        // posted callback would run, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback within 10 s", result);
    }

    @Test
    public void fetchHandsTheBodyAndUrl() throws Exception {
        Http.fetch(context, url("/channels"), callback);
        awaitCallback();
        assertEquals("success", result[0]);
        // The body is empty, so only the method and its trailing space come back.
        assertEquals("GET ", result[1]);
        assertEquals(url("/channels"), result[2]);
    }

    @Test
    public void errorStatusHandsAnErrorAndUrl() throws Exception {
        Http.fetch(context, url("/missing"), callback);
        awaitCallback();
        assertEquals("error", result[0]);
        // Only the kind of result and the url are checked, not the error text.
        assertEquals(url("/missing"), result[2]);
    }

    @Test
    public void postSendsTheFormFields() throws Exception {
        // LinkedHashMap keeps insertion order, so the encoded body has a fixed field order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("satellite", "Astra");
        params.put("orbit", "19.2E");
        Http.post(context, url("/post"), params, callback);
        awaitCallback();
        assertEquals("success", result[0]);
        // Volley ends each encoded field with '&'
        assertEquals("POST satellite=Astra&orbit=19.2E&", result[1]);
        assertEquals(url("/post"), result[2]);
    }

    @Test
    public void furtherCallsStartNoMoreThreads() throws Exception {
        Http.fetch(context, url("/channels"), callback);
        awaitCallback();
        // Measured after the first call, so the count already includes any threads Http started.
        // The later fetch and post must not raise it.
        int threads = Thread.activeCount();
        result = null;
        Http.fetch(context, url("/channels"), callback);
        awaitCallback();
        result = null;
        Http.post(context, url("/post"), new LinkedHashMap<>(), callback);
        awaitCallback();
        assertTrue(Thread.activeCount() <= threads);
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        assertTrue(Http.isOnline(context));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isOnline must report false, so its answer depends on the
        // active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Http.isOnline(context));
    }
}
