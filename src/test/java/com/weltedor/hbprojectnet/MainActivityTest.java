package com.weltedor.hbprojectnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {


    @Test
    public void showsTheFiveTabsAndMineAsksAGuestToLogIn() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.ll_tab_main);
        assertEquals(5, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(4)).getText().toString());
        tabs.getChildAt(4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
