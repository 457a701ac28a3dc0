/*
 * Places requests through the CloverRequestManager singleton against a CloverServer started for
 * each test and checks what reaches the ServerCallback. Before each test the manager's static base
 * URL is pointed at that server, and afterwards it is cleared. Each request runs through place,
 * which idles the main looper until the callback has recorded a result. The tests cover a parsed
 * GET, a POST whose reply parses, and an unreachable port that arrives as an error.
 */
package com.sa.cookwithclover.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.interfaces.ServerCallback;
import com.sa.cookwithclover.modal.ForgotPassVO;
import com.sa.cookwithclover.modal.HomeRecipeVO;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.stub.CloverServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;

/**
 * Requests placed through CloverRequestManager reach the server stand-in and come back parsed, or as errors.
 */
@RunWith(RobolectricTestRunner.class)
public class CloverRequestManagerTest {

    /**
     * The callback fields are set by the callback and checked after place returns; action is also
     * the signal place waits on.
     */
    private CloverServer server;
    private Object parsed;
    private VolleyError error;
    private String action;

    private final ServerCallback callback = new ServerCallback() {
        @Override
        public void onAPIResponse(Object response, String url) {
            parsed = response;
            action = url;
        }

        @Override
        public void onErrorResponse(VolleyError e, String url) {
            error = e;
            action = url;
        }

        // Completion status plays no part in these checks, so it is ignored.
        @Override
        public void complete(int status) {
        }
    };

    @Before
    public void startServer() throws Exception {
        // Built with 0, and the manager is then pointed at whatever base URL the server reports.
        server = new CloverServer(0);
        CloverRequestManager.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        // baseUrl is static, so clearing it keeps a later test from reaching a stopped server.
        CloverRequestManager.baseUrl = null;
    }

    @Test
    public void getRequestComesBackParsed() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", "cook@clover.example");
        params.put("pwd", "clover123");
        // A GET sign-in whose reply is parsed into UserAccountVO, with user id 1 and the display
        // name Clover Cook.
        place("cloversignin", UserAccountVO.class, params, false);

        assertEquals("cloversignin", action);
        UserAccountVO account = (UserAccountVO) parsed;
        assertTrue(account.getStatus());
        assertEquals(1, account.getUserinfo().getUserid());
        assertEquals("Clover Cook", account.getUserinfo().getDisplayname());
    }

    @Test
    public void postRequestSendsFormValues() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", "nobody@clover.example");
        place("api/cloverreset", ForgotPassVO.class, params, true);

        assertEquals("api/cloverreset", action);
        // The POST reaches the reset action, and the reply for this unknown address parses with
        // status false.
        assertEquals(false, ((ForgotPassVO) parsed).getStatus());
    }

    @Test
    public void unreachableServerReachesOnErrorResponse() throws Exception {
        // Binding port 0 makes the system pick a free port; closing the socket at once leaves that
        // port with no listener.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        CloverRequestManager.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        place("cloverhome", HomeRecipeVO.class, new HashMap<String, String>(), false);

        // The error path still passes the action name, and a refused connection arrives as
        // NoConnectionError.
        assertEquals("cloverhome", action);
        assertTrue(String.valueOf(error), error instanceof NoConnectionError);
    }

    private void place(String act, Class<?> parser, HashMap<String, String> params, boolean isPost)
            throws InterruptedException {
        CloverRequestManager.getInstance(RuntimeEnvironment.getApplication())
                .placeRequest(act, parser, callback, params, isPost);
        // The callback runs only once the main looper is idled, so this polls up to 1000 times
        // with 10 ms sleeps; if nothing arrives, action stays null and the caller's assertions
        // fail.
        for (int i = 0; i < 1000 && action == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
