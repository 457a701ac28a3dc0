package com.sa.cookwithclover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sa.cookwithclover.activity.SplashScreenActivity;
import com.sa.cookwithclover.stub.CloverServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part in starting the app here (see README): the server stand-in at the address the app's
 * setting names, the launcher as the system starts it, then the screen the splash opens: its texts are printed
 * and a picture of it is saved to target/screenshots/start.png. Run with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Fixed port 8080, the address the app's setting names. The test fails if that port is
        // already taken.
        CloverServer server = new CloverServer(8080);
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
            Intent next = null;
            // Polls up to 1000 times, 10 ms of looper time and 5 ms of real time each. The real
            // sleep lets replies arrive from the server thread. If the splash never starts a
            // screen, next stays null and the line after fails.
            for (int i = 0; i < 1000 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(5);
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Whichever screen the splash chose is built, so this runs both signed in and signed
            // out.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = screen.getWindow().getDecorView();
            System.out.println("Screen: " + type.getSimpleName() + "\n" + AppTest.texts(decor));
            // Real pixels need the NATIVE graphics mode set on the class.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            new File("target/screenshots").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screenshots/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // Stopping in finally frees port 8080 even when the start fails.
            server.stop();
        }
    }
}
