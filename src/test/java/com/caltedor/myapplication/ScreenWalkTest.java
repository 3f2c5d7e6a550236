/*
 * Walks the app's first screens on a 360x740 dp phone with native graphics, touching controls as a
 * finger would and gathering every layout fault instead of stopping at the first. The walk opens
 * home as a guest, the city wheel, the price popup, sign-in and the buildings list, then signs in
 * as user 1004 and visits a building, the me tab and settings. touch scrolls a view into sight,
 * waits out the tap throttle and sends a down and an up at its centre. opened takes the matching
 * started intent and starts that screen. check recurses through each window's views and uses
 * scrolls, first and inside to judge every clickable control.
 */
package com.caltedor.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The screens from the start, followed by touch on a 360x740 dp phone: each control shown has room, lies on the screen and takes a touch. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void eachControlFromTheStartHasRoomAndTakesATouch() throws InterruptedException {
        // Faults from every screen collect here and are asserted empty only at the end, so one run
        // lists them all.
        List<String> faults = new ArrayList<>();
        // launch grants location, makes the geocoder answer this city and answers the first-run
        // dialog, so home opens already located.
        MainActivityThree main = StartTest.launch("北京市");
        check(main.getWindow().getDecorView(), "home", faults);
        touch(main.findViewById(R.id.tv_name_map)); // the city wheel
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel.isShowing());
        // The wheel lives in its own window, so its decor view is checked rather than main's. It
        // is dismissed afterwards so the next touch reaches main again.
        check(wheel.getWindow().getDecorView(), "city", faults);
        wheel.dismiss();
        touch(main.findViewById(R.id.rl_make_jiage)); // the price filter of the list below
        // Popups are tracked by the application's shadow, not the activity's, so the latest one is
        // read there.
        PopupWindow price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(price.isShowing());
        check(price.getContentView().getRootView(), "price", faults);
        price.dismiss();
        touch(main.findViewById(R.id.rb_main_four)); // a guest signs in
        // Robolectric only records the started intent, so opened starts the screen itself and
        // hands back its decor view.
        check(opened(main, LoginNewActivity.class), "sign-in", faults);
        touch(main.findViewById(R.id.rb_main_three));
        check(opened(main, ListAndMapContainnerActivityNew.class), "buildings", faults);

        // The second pass saves user 1004's session before a fresh launch, so home and the me tab
        // are drawn for a signed-in user.
        loginAs(1004);
        main = StartTest.launch("北京市");
        touch(main.findViewById(R.id.img_building1));
        check(opened(main, BuildingdetailsActivity.class), "building", faults);
        touch(main.findViewById(R.id.rb_main_four));
        check(main.getWindow().getDecorView(), "me", faults);
        touch(main.findViewById(R.id.iv_me_setting));
        check(opened(main, SettingActivity.class), "settings", faults);
        // Joining with newlines makes a failure list one fault per line.
        assertEquals("", String.join("\n", faults));
    }

    /** A touch at the view's centre, as a finger gives it, once its page is scrolled to show it. */
    private static void touch(View v) throws InterruptedException {
        // With immediate set to true, any scrolling parent jumps to show the whole view before its
        // position is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Thread.sleep(1000); // ClickUtil drops a tap within 1 s of the last; the scroll settles meanwhile
        settle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates match the root view that receives the events. For example, a 100x40
        // view at (20, 600) is touched at (70, 620).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so the view sees one short tap rather
        // than a drag.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static View opened(Activity from, Class<? extends Activity> screen) {
        // Each next call removes one started intent. Intents naming other screens are passed over
        // until one names the wanted class or none is left.
        Intent next = next(from);
        while (next != null && !next.getComponent().getClassName().equals(screen.getName())) next = next(from);
        assertNotNull(screen.getSimpleName() + " not opened", next);
        return start(screen, next).getWindow().getDecorView();
    }

    /** v's window lies on the screen; each shown control under v (on the shown page of a pager) is more than 0 px, within the screen's width (and height, outside a scroller) and the first to take a touch at its centre. */
    private static void check(View v, String screen, List<String> faults) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // A pager keeps neighbouring pages laid out beside the shown one. A page lying wholly
        // outside the scrolled range is skipped. For example, with a width of 1080 and scrollX of
        // 1080, a page spanning 0 to 1080 ends at 0 and is dropped.
        if (v.getParent() instanceof ViewPager) {
            int scroll = ((View) v.getParent()).getScrollX();
            if (v.getRight() - scroll <= 0 || v.getLeft() - scroll >= ((View) v.getParent()).getWidth()) return;
        }
        View root = v.getRootView();
        // Only the window's root is tested against the display height in pixels, once per window.
        if (v == root) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (at[1] < 0 || at[1] + root.getHeight() > root.getResources().getDisplayMetrics().heightPixels) faults.add(screen + " lies off the screen");
        }
        // Only clickable views with an id are judged, because the id names the fault. The root is
        // the window itself and is left out.
        if (v != root && v.isClickable() && v.getId() != View.NO_ID) {
            String name = screen + " " + v.getResources().getResourceEntryName(v.getId());
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Rect shown = new Rect();
            // The branches exclude each other, so a control gets at most one fault: size first,
            // then bounds, then reach.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolls(v, true) && (at[0] < 0 || at[0] + v.getWidth() > root.getWidth())
                    || !scrolls(v, false) && (at[1] < 0 || at[1] + v.getHeight() > root.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (v.getGlobalVisibleRect(shown)) {
                View first = first(root, shown.exactCenterX(), shown.exactCenterY());
                // A touch that lands on a descendant of v still counts as reaching v, since v's
                // own children may take touches first.
                if (first != v && !inside(first, v)) faults.add(name + " is not reached by a touch");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(g.getChildAt(i), screen, faults);
        }
    }

    /**
     * Walks up through the parents. Sideways, only horizontal scroll views and RecyclerViews whose
     * layout manager scrolls horizontally count. Up and down, any RecyclerView counts, as do
     * vertical scroll and list views.
     */
    private static boolean scrolls(View v, boolean sideways) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (sideways ? p instanceof HorizontalScrollView || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null && ((RecyclerView) p).getLayoutManager().canScrollHorizontally()
                    : p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView || p instanceof RecyclerView) return true;
        }
        return false;
    }

    /** The view that a touch at (x, y) goes to: a finger goes down there, and the window's touch targets are read before it is cancelled. */
    private static View first(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A real down event makes each ViewGroup on the way record, in its private
        // mFirstTouchTarget, the child that took it.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        View v = root;
        try {
            Field target = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            target.setAccessible(true);
            // Follows the first touch target from the root downward until a view records none;
            // that view is the deepest one that took the down.
            for (Object to; v instanceof ViewGroup && (to = target.get(v)) != null; ) {
                Field child = to.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(to);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The cancel ends the probing gesture so that nothing clicks, and it clears the recorded
        // targets before the next probe.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0));
        return v;
    }

    private static boolean inside(View a, View outer) {
        // This is true only for a strict ancestor; a view is never counted as inside itself.
        for (Object p = a.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == outer) return true;
        return false;
    }
}
