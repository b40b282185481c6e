/*
 * Checks the daily share task on the task screen and the label of the long-term tab. The first
 * test opens two screens and waits until each shows the active share image. It shares once from
 * the second screen. A repeat tap on that screen is refused, and so is a tap on the first screen,
 * which still offers the share. The second test tears the screen down before the
 * MINE_JUDGE_DAY_TASK answer arrives and passes if nothing throws.
 */
package com.weltedor.hbprojectnet.mine;

import static com.weltedor.hbprojectnet.TestSupport.toast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.TaskActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Daily share tasks (MINE_JUDGE_DAY_TASK and MINE_SHARE_DAY_TASK are the Account area's) and the long-term tab. */
public class TaskTest extends AppTest {


    /**
     * Reads the resource id that Robolectric records for the friend-circle button's current
     * drawable. The tests treat per_share_button_sel as "sharing still offered".
     */
    private static boolean open(View day) {
        return shadowOf(((ImageView) day.findViewById(R.id.iv_friend_circle)).getDrawable()).getCreatedFromResId() == R.drawable.per_share_button_sel;
    }

    @Test
    public void eachShareTaskIsDoneOnceAndTheLongTasksAreListed() throws Exception {
        // Sets up the account through MineSupport before any screen is built.
        MineSupport.user(0, 0);
        // Built before the share happens, so this day-tab view keeps showing the share as
        // available after the second screen has used it.
        View stale = MineSupport.tab(Robolectric.buildActivity(TaskActivity.class).setup().get(), 0);
        waitUntil(() -> open(stale));
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View day = MineSupport.tab(a, 0);
        // Each screen loads its task state separately, so it has to be awaited again here.
        waitUntil(() -> open(day));

        assertEquals("分享成功", toast(() -> day.findViewById(R.id.iv_friend_circle).performClick()));
        // After a successful share, the button on the same screen leaves the active image.
        waitUntil(() -> !open(day));
        // The text here differs from the one the earlier screen gets below.
        assertEquals("您已分享过，不能重复分享", toast(() -> day.findViewById(R.id.iv_friend_circle).performClick()));
        //a screen opened before the share still offers it: the server refuses
        assertEquals("不能重复分享", toast(() -> stale.findViewById(R.id.iv_friend_circle).performClick()));

        // Tab 1's view is a TextView, and its text lists the long-term tasks.
        assertEquals("长期任务", ((TabLayout) a.findViewById(R.id.tab_task_activity)).getTabAt(1).getText().toString());
        assertTrue(((TextView) MineSupport.tab(a, 1)).getText().toString().contains("绑定银行卡"));
    }

    @Test
    public void leavingBeforeTheTasksAreCheckedIsNoCrash() throws Exception {
        MineSupport.user(0, 0);
        // Holds the controller so that the first lambda can store it and the second can tear it
        // down.
        AtomicReference<ActivityController<TaskActivity>> c = new AtomicReference<>();
        // Hands TestSupport the screen's start, its pause-stop-destroy teardown and the
        // MINE_JUDGE_DAY_TASK route.
        TestSupport.answeredAfterLeaving(() -> c.set(Robolectric.buildActivity(TaskActivity.class).setup()),
                () -> c.get().pause().stop().destroy(), Contants.MINE_JUDGE_DAY_TASK);
    }
}
