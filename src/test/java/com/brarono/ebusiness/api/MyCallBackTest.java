/*
 * Runs ApiManager's login call through ApiAdapter against a MockWebServer and checks how
 * MyCallBack sorts each reply. A code "0" body reaches onSuc on the main looper. Any other code
 * reaches onFail with the server's own code and message. A body without a code, an HTTP 500 and a
 * refused connection each reach onFail with an ICode value. Each test queues its reply first; then
 * login() sends the request and loops until a callback has filled the fields below or ten seconds
 * pass.
 */
package com.brarono.ebusiness.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * MyCallBack on real Retrofit calls of ApiManager against a local HTTP endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCallBackTest {

    private MockWebServer server;

    /** What the callback was given: the body on success, or the code and message on failure. */
    private ObjModeBean<SignInfo> body;
    private Integer failCode;
    private String failMsg;
    /**
     * Set only in onSuc, so it stays false whenever the call failed.
     */
    private boolean onMainThread;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // login() builds its ApiManager after this, so every call goes to this test's server and
        // its freshly chosen port.
        HostConfig.HOST = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        Request request = new Request(RuntimeEnvironment.getApplication(), "k", params);
        ApiAdapter.create(ApiManager.class).login(request).enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<SignInfo>> response) {
                body = response.body();
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onFail(int code, String msg) {
                failCode = code;
                failMsg = msg;
            }
        });
        // Retrofit hands the result to the main thread.
        long end = System.currentTimeMillis() + 10000;
        // The loop stops at the first callback or at the 10000 ms deadline. idle() runs what
        // Retrofit posted to the main looper, which is the only way the callback runs here. If
        // nothing arrives, the asserts see null fields.
        while (body == null && failCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void codeZeroIsSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"uid\":\"U1\"}}"));
        login();
        assertNull(failCode);
        assertNotNull(body);
        assertEquals("U1", body.getData().getUid());
        assertTrue("results reach the screens on the main thread", onMainThread);
        // The path shows the relative login endpoint joined to the "/" base URL, sent as a POST.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/member/login", recorded.getPath());
        assertEquals("POST", recorded.getMethod());
    }

    @Test
    public void otherCodeFailsWithTheServersCodeAndMessage() {
        server.enqueue(new MockResponse().setBody("{\"code\":\"5\",\"msg\":\"密码错误\"}"));
        login();
        // The string code "5" arrives as the int 5, and the message is passed through unchanged.
        assertEquals(Integer.valueOf(5), failCode);
        assertEquals("密码错误", failMsg);
    }

    @Test
    public void bodyWithoutCodeIsAFormatError() {
        server.enqueue(new MockResponse().setBody("{\"msg\":\"ok\"}"));
        login();
        // Valid JSON without a code field counts as a parse failure, not as success.
        assertEquals(Integer.valueOf(ICode.GsonParserException), failCode);
    }

    @Test
    public void httpErrorStatusIsOther() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        login();
        // A non-2xx status is sorted as OtherException, whatever the body says.
        assertEquals(Integer.valueOf(ICode.OtherException), failCode);
    }

    @Test
    public void refusedConnectionIsAConnectError() throws Exception {
        // Shutting the server down before the call makes the port refuse the connection.
        server.shutdown();
        login();
        assertEquals(Integer.valueOf(ICode.ConnectException), failCode);
    }
}
