/*
 * Robolectric checks of MainActivity's bottom tab strip. The first test counts five tabs and shows
 * that clicking the fifth starts LoginActivity when this test has saved no login. The second
 * switches tab, recreates the activity, switches again, and checks that the content frame holds
 * one fragment per visited tab with only one of them visible.
 */
package com.weltedor.hbprojectnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {


    @Test
    public void showsTheFiveTabsAndMineAsksAGuestToLogIn() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.ll_tab_main);
        assertEquals(5, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(4)).getText().toString());
        tabs.getChildAt(4).performClick();
        // getNextStartedActivity hands back the intent the click started; its component names the
        // class that was launched.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRestoredStartTakesBackItsTabsAndShowsOneAtATime() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) c.get().findViewById(R.id.ll_tab_main)).getChildAt(1).performClick();
        MainActivity a = c.recreate().get();
        ((ViewGroup) a.findViewById(R.id.ll_tab_main)).getChildAt(2).performClick();
        // Runs the main looper so that any fragment transaction the click committed is carried out
        // before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int added = 0;
        int shown = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The manager's list may hold null slots, so they are skipped. Only fragments still
            // added and placed in fl_main are counted, which leaves out any other fragment the
            // manager holds.
            if (f != null && f.isAdded() && f.getId() == R.id.fl_main) {
                added++;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        // The home tab and tab 1 were added before the recreate and tab 2 after it, which makes
        // three. A restored tab that was built again instead of being reattached would raise this
        // count.
        assertEquals(3, added);
        assertEquals(1, shown);
    }
}
