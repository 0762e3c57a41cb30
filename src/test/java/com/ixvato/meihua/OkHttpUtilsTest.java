/*
 * Tests GET requests made through OkHttpUtils against a local MockWebServer. They check that a
 * success, an HTTP error and a refused connection each reach the callback on the main looper's
 * thread, and that a null url is rejected. The server starts before each test and stops after it.
 * The get helper fills the shared got list with the result followed by the callback's thread, then
 * pumps the main looper until something arrives.
 */
package com.ixvato.meihua;

import static com.ixvato.meihua.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixvato.meihua.net.OkHttpUtils;
import com.ixvato.meihua.net.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Requests through the client that App sets up, answered by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and server.url later builds URLs that use it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Records what arrives and on which thread. */
    private void get(String url) throws InterruptedException {
        // One test calls get twice and reads indexes 0 and 1 each time, so old entries must go
        // first.
        got.clear();
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got.add(e);
                got.add(Thread.currentThread());
            }

            @Override
            public void onResponse(String response, int id) {
                got.add(response);
                got.add(Thread.currentThread());
            }
        });
        // Robolectric runs main-thread callbacks only while the looper is idled, so waitFor keeps
        // pumping it. Without this the list would stay empty and the assertions would fail.
        waitFor(() -> !got.isEmpty());
    }

    @Test
    public void answersArriveOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("charged"));
        get(server.url("/anims").toString());
        assertEquals(List.of("charged", Looper.getMainLooper().getThread()), got);
    }

    @Test
    public void errorStatusesAndFailedConnectionsGoToOnErrorOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        String url = server.url("/anims").toString();
        get(url);
        // The exception text doubles as the failure message, and that text must contain the status
        // code 404.
        assertTrue(got.get(0).toString(), got.get(0) instanceof IOException && got.get(0).toString().contains("404"));
        assertEquals(Looper.getMainLooper().getThread(), got.get(1));

        // With the server shut down, the same url now fails to connect, which covers the second
        // onError path.
        server.shutdown();
        get(url);
        assertTrue(got.get(0) instanceof IOException);
        assertEquals(Looper.getMainLooper().getThread(), got.get(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNullUrlIsRefused() {
        // The exception must come from url or build, so no request is ever sent.
        OkHttpUtils.get().url(null).build();
    }
}
