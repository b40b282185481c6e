package com.weltedor.hbprojectnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.bean.Login;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;

/** Starts the stand-in server before the app's first request, logs a seeded user in, waits for answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The server of this test sandbox; call it before anything touches Contants. */
    public static StubServer server() {
        return StubServer.get();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Logs the seeded user with this mobile in, as a successful PERSON_LOGIN would. */
    public static Login login(String mobile) {
        JsonObject user = server().store.find("users", "mobile", mobile);
        Login login = new Login(user.get("userid").getAsString(), server().store.newToken(user));
        login.setMd5Pwd(user.get("pwd").getAsString());
        MyApplication.saveLogin(login);
        return login;
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step while this endpoint answers through the handler (one that throws gives the app an
     * HTTP error, its onError), then serves the endpoint as before.
     */
    public static void serving(String url, StubServer.Handler handler, Step step) throws Exception {
        StubServer.Handler before = server().route(url);
        server().on(url, handler);
        try {
            step.run();
        } finally {
            server().on(url, before);
        }
    }

    /** A finger drawn down the view from one height to another (up when to is the smaller). */
    public static void drag(View v, float from, float to) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /**
     * Loads more, the clock moving on, until the condition holds: a load-more still ending, or one
     * that the list's scroll to its end began, is let finish first, and the next asks again.
     */
    public static void loadMoreUntil(BGARefreshLayout layout, Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            if (condition.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout.beginLoadingMore();
            return false;
        });
    }

    /** Runs the main looper for this long, so that answers still on their way arrive and are handled. */
    public static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Holds back the answers of these endpoints until leave has run: start asks them (each once, the
     * first before leave) and leave closes the screen; then they are answered and the main looper
     * runs while the app takes them.
     */
    public static void answeredAfterLeaving(Step start, Step leave, String... urls) throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        AtomicInteger answered = new AtomicInteger();
        Step step = () -> {
            start.run();
            waitUntil(() -> asked.get() > 0);
            leave.run();
            left.countDown();
            waitUntil(() -> answered.get() >= urls.length);
            idle(500);
        };
        for (String url : urls) {
            StubServer.Handler served = server().route(url);
            Step inner = step;
            step = () -> serving(url, r -> {
                asked.incrementAndGet();
                left.await(10, TimeUnit.SECONDS);
                Object answer = served.answer(r);
                answered.incrementAndGet();
                return answer;
            }, inner);
        }
        step.run();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Runs the action and returns the text of the toast that follows it. */
    public static String toast(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says this. */
    public static void waitToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
