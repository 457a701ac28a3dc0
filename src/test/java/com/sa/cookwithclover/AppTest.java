package com.sa.cookwithclover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sa.cookwithclover.activity.HomeScreen_Activity;

import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.server.CloverRequestManager;
import com.sa.cookwithclover.stub.CloverServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Base of the screen tests: the server stand-in on a free port with the app pointed at it, and the steps a
 * user's device takes (idling the main looper, following started activities, drawing so animations end).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The user seeded in stubs/clover-data.json. */
    protected static final String EMAIL = "cook@clover.example", PASSWORD = "clover123";

    protected CloverServer server;

    /**
     * ButterKnife's click debounce is a static flag re-enabled by a post to the main looper; a test that ends right
     * after a click leaves it off for the next test, whose looper never runs that post.
     */
    @Before
    public void startServer() throws Exception {
        // ButterKnife keeps this flag in a private static field, so only reflection can set it
        // back on before each test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Port 0 takes any free port. The app is then pointed at whatever address the server
        // reports, so tests never depend on a fixed port.
        server = new CloverServer(0);
        CloverRequestManager.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        // Cancels the queued requests before the server goes away, so their replies and errors are
        // never delivered into the next test.
        CloverRequestManager.getInstance(RuntimeEnvironment.getApplication()).cancelAll();
        server.stop();
        // The base URL is static. Clearing it keeps the next test from inheriting this server's
        // address.
        CloverRequestManager.baseUrl = null;
    }

    /** The server stand-in's seed data, to change and hand to {@link #restartServer}. */
    protected static JsonObject seedData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CloverServer.dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Restarts the server stand-in seeded with the given data and points the app at it. */
    protected void restartServer(JsonObject data) throws Exception {
        File file = File.createTempFile("clover-data", ".json");
        // Each restart writes a new temp file; they are removed when the JVM exits, not when the
        // server stops.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        String seed = CloverServer.dataFile;
        // The old server stops first, so only one instance serves at a time.
        server.stop();
        // The data file path is static and is swapped only around the constructor. The finally
        // block restores it even if the start fails, so seedData and later tests still read the
        // seed file.
        CloverServer.dataFile = file.getPath();
        try {
            server = new CloverServer(0);
        } finally {
            CloverServer.dataFile = seed;
        }
        CloverRequestManager.baseUrl = server.getBaseUrl();
    }

    /** Runs the main looper (where Volley and the upload tasks deliver) until the condition holds, at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The timeout is checked on each pass, so a condition that never holds fails the test
        // after 10 s instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives real time to network threads, whose replies reach the main looper
            // only as posts.
            Thread.sleep(10);
        }
        // One more turn runs what the reply that met the condition posted behind it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by the given time (delayed posts, animations). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as the system would, through create, start, resume and its first layout. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that {@code from} started last, which must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        // The failure message is the class that was actually started.
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Saves the seeded user's session, as a sign-in does. */
    protected void saveSession() {
        // The picture URL follows the current server, so it stays valid after a restart.
        SessionManager.saveUserSession(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "pictures/user1.png", EMAIL, "Clover Cook", EMAIL,
                PASSWORD, 1, "0123456789", "Dublin", "No", "No", Consts.LOGIN_TYPE_EMAIL);
    }

    /** The server stand-in's reply to a plain request, to see what it holds. */
    protected JsonObject ask(String actionAndQuery) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + actionAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Opens a screen from the navigation drawer, as a user does. */
    protected static void clickDrawer(HomeScreen_Activity home, int position) {
        settle(home);
        ListView drawer = home.findViewById(R.id.drawer);
        // getChildAt only finds laid-out rows, hence the settle before the click.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        settle(home);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the app's error or confirmation dialog, while that is the dialog shown last; else null. */
    protected static String errorDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog is still the latest one, so it must also be showing to count.
        View title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.custom_error_dialog_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    /** Draws the window while the clock runs, so drawer and pager animations finish. */
    protected static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view may not be laid out yet and have width or height 0. createBitmap rejects
        // a zero size, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 20 turns of 50 ms run the clock on by 1 s in all, drawing after each turn.
        for (int i = 0; i < 20; i++) {
            idle(50);
            decor.draw(canvas);
        }
    }

    /** The texts of the shown text views under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not visible drops its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        // Empty text views add no line, so the result has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
