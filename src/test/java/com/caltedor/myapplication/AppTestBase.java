package com.caltedor.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Starts the backend stand-in before the app's code reads Urls, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() {
        BackendStandIn.startForApp();
        BackendStandIn.reset();
    }

    @After
    public void runPendingMainLooperTasks() {
        // ButterKnife 8's DebouncingOnClickListener re-enables clicks with view.post(); answers still on their way
        // reach this test's screens now, not the next test's start (where they would lay out an old window), and so do
        // pictures Glide is still loading (its workers run while they fetch or decode) and what the last tasks ask for
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 200; i++) {
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && !glideLoading()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && !glideLoading()) break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private static boolean glideLoading() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("fifo-pool-thread-") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Keeps the session of a seed user (1001..1004 = user types 1..4, 1005 not yet typed) as LoginUtil does. */
    public static JsonObject loginAs(int id) {
        JsonObject u = BackendStandIn.find("users", "id", id);
        SharePrefUtil.saveString(app(), "token", u.get("token").getAsString());
        SharePrefUtil.saveInt(app(), "user_id", id);
        SharePrefUtil.saveInt(app(), "user_type", u.get("user_type").getAsInt());
        SharePrefUtil.saveInt(app(), "is_review", u.get("is_review").getAsInt());
        return u;
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        BackendStandIn.hold();
        T activity;
        try {
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); // first frames
        } finally {
            BackendStandIn.release();
        }
        settle();
        return activity;
    }

    /** Runs the main looper (2 s of its clock at least) until the app's requests are answered and delivered. */
    protected static void settle() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        for (int i = 0; i < 400 && (i < 40 || quiet < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() > 0 ? 0 : quiet + 1;
            try {
                Thread.sleep(quiet == 0 ? 10 : 2);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls a bridge of an X5 web view (on the system WebView it falls back to) as its page's script would. */
    public static Object js(com.tencent.smtt.sdk.WebView web, String bridge, String name, Object... args) throws Exception {
        Object o = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(bridge);
        for (Method m : o.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                Object out = m.invoke(o, args);
                settle();
                return out;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    protected static void click(View v) {
        v.performClick();
        settle();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown TextView whose text is t, or null. */
    protected static TextView shown(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = shown(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks the view with this id in the list row that shows t. */
    protected static void clickRow(Activity a, String t, int id) {
        View v = shown(a.getWindow().getDecorView(), t);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        click(v.findViewById(id));
    }

    /** Every shown text of a screen, in view order. */
    protected static String screenText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
