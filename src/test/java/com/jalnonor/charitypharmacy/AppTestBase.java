package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import server.Db;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on the address of service_host_address for each test class (a fresh seed) and stops
 * it after; helpers to wait for answers, click, and follow the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String STAFF = "13800000001";
    protected static final String MANAGER = "13900000000";

    protected static ApiServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiServer.start(URI.create(app().getString(R.string.service_host_address)).getPort());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Leaves the user signed in, as a successful login does. */
    protected static Db.User signIn(String tel) {
        Db.User user = server.db.userByTel(tel);
        // Registers a session token on the server and hands the app the same token, skipping the
        // login screen.
        server.db.sessions.put("test-" + tel, user.id);
        MyApplication.getInstance().setC("test-" + tel);
        return user;
    }

    /** Marks the item as read by the user on the server stand-in. */
    protected static void read(String kind, String id, int user) {
        Db.Read r = new Db.Read();
        r.kind = kind;
        r.itemId = id;
        r.userId = user;
        server.db.reads.add(r);
    }

    /** Runs the main looper (and its clock) until the condition holds: answers arrive from OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time. Each round also moves the looper's clock
        // 100 ms, so the app's timers fire while the test waits.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // A short real sleep lets OkHttp's threads deliver answers between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets a request the app may have sent come back. */
    protected static void settle() {
        // Always 30 rounds, which is 3 s of looper time and at least 0.9 s real. Use it where
        // nothing can be awaited, such as checking that a request brought no change.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Scrolls to the last row and comes to rest there, which asks for the next page. */
    protected static void loadMore(XRecyclerView rv) {
        // Reaching the last row alone loads nothing; the idle scroll state reported after it is
        // what asks for the next page.
        rv.scrollToPosition(rows(rv) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down from its top, which asks for a refresh. */
    protected static void pullDown(XRecyclerView rv) {
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A drag 140 pixels downward, from y=10 to y=150, starting at the top of the list.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 150, 0));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** Waits for the activity to start another screen, and starts that one as Android would. */
    protected static Activity follow(Activity from) {
        // The newest start comes first; one for a result (camera, album) names no screen.
        await(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        // Takes the intent off the queue, so the next follow waits for a newer start.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
