/*
 * Boots the app the way a launcher would. It starts ApiServer on the port of service_host_address,
 * takes the launcher activity from the package manager's launch intent, and runs it through full
 * setup. It then draws the window into a PNG. Native graphics mode makes the drawing produce real
 * pixels. The server is stopped in finally even if launching or saving throws.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: MyApplication, then the manifest's launcher activity found through the launch intent, against the
 * server stand-in; its first screen is saved to target/start-screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ApiServer server = ApiServer.start(URI.create(app.getString(R.string.service_host_address)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launch intent names the activity only as a class name, so the class is loaded
            // and narrowed to Activity so that Robolectric can build it with the same intent.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Idling runs the work posted during startup, so the first answers are on screen
            // before the draw.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size, which setup has already measured.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ", screen saved to target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
