/*
 * Drives the bargain screens under Robolectric against the shared stub server. Each test builds an
 * activity directly and clicks through it with Assist's helpers. It then reads the intent a click
 * started from the activity shadow and builds the next screen from that intent, so every screen is
 * set up as the app would open it. Server state lives in server().store and is edited before a
 * test to fix its starting point. TestSupport.login sets the session the screens send. Answers
 * arrive asynchronously, so waitUntil polls, and a toast count taken before a click tells a new
 * toast from an old one.
 */
package com.weltedor.hbprojectnet.assist;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.assist.Assist.click;
import static com.weltedor.hbprojectnet.assist.Assist.count;
import static com.weltedor.hbprojectnet.assist.Assist.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.BargainActivity;
import com.weltedor.hbprojectnet.activity.BargainDetailsActivity;
import com.weltedor.hbprojectnet.activity.MySignUpActivity;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Bargain meetings: the list, a meeting's details and hotline, and signing up. */
public class BargainTest extends AppTest {

    /**
     * Opens the sign-up form for a meeting and waits until the name field is filled, so later
     * reads of the company and job fields see loaded data rather than an empty form.
     */
    private static ActivityController<MySignUpActivity> signUp(String mtid) throws Exception {
        ActivityController<MySignUpActivity> c = Robolectric.buildActivity(MySignUpActivity.class, new Intent().putExtra("mtid", mtid)).setup();
        waitUntil(() -> !text(c.get(), R.id.et_name_my_sign_up).isEmpty());
        return c;
    }

    private static void submit(MySignUpActivity a, String job, String email) throws Exception {
        ((EditText) a.findViewById(R.id.et_job_my_sign_up)).setText(job);
        ((EditText) a.findViewById(R.id.et_mailbox_my_sign_up)).setText(email);
        // The count is taken before the click so the wait ends only on a toast raised by this
        // submit; the latest toast's text alone could be a stale one from an earlier click.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.tv_submit_my_sign_up);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void anOpenMeetingShowsItsDetailsAndHotlineAndTakesASignUp() throws Exception {
        // The removeIf below assumes this phone number logs in as userid 1.
        TestSupport.login("13800000001");
        // Drops user 1's earlier sign-ups, so the job read back at the end can only come from the
        // submit in this test.
        server().store.table("signups").removeIf(s -> s.get("userid").getAsString().equals("1"));
        BargainActivity list = Robolectric.buildActivity(BargainActivity.class).setup().get();
        // The stub data holds two meetings; row 1 is expected to be an open one, which the
        // isMeeting extra checked below confirms.
        waitUntil(() -> count(list, R.id.rlv_content_assist_fragment) == 2);
        // row() forces a measure and layout first, since view holders don't exist until the
        // RecyclerView has been laid out.
        click(row(list, R.id.rlv_content_assist_fragment, 1).findViewById(R.id.ll_rlv_assist));
        Intent open = shadowOf(list).getNextStartedActivity();
        // Both extras are joined into one string so a single assertion shows mtid and isMeeting
        // together when it fails.
        assertEquals("1|1", open.getStringExtra("mtid") + "|" + open.getStringExtra("isMeeting"));

        BargainDetailsActivity details = Robolectric.buildActivity(BargainDetailsActivity.class, open).setup().get();
        waitUntil(() -> !text(details, R.id.tv_title_details).isEmpty());
        assertEquals("河北石家庄中山路1号会展中心", text(details, R.id.tv_activity_location_details));
        assertEquals("上午签到\r\n下午洽谈", text(details, R.id.tv_activity_overview_details));
        // The click is retried inside the poll rather than made once, so the test passes on
        // whichever click first yields a dialog.
        waitUntil(() -> {
            click(details, R.id.tv_contacts_service);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("热线电话：031186001234", ((TextView) hotline.findViewById(R.id.tv_hot_phone_contacts_service)).getText().toString());
        click(hotline.findViewById(R.id.ll_call_contacts_service));
        // The call entry starts an intent whose data is the hotline number as a tel: URI.
        assertEquals("tel:031186001234", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.tv_my_sign_up);
        assertEquals("1", shadowOf(details).getNextStartedActivity().getStringExtra("mtid"));

        MySignUpActivity form = signUp("1").get();
        assertEquals("石家庄建设工程有限公司", text(form, R.id.et_company_my_sign_up));
        // The first address fails the app's email check and the second passes, so the same form
        // shows the format toast first and then the success toast.
        submit(form, "项目经理", "zhang.gong@example");
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        submit(form, "项目经理", "zhang.gong@mail.example.com.cn");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Confirming the success dialog leads back to the same meeting's details, carrying the
        // same mtid and isMeeting as the list did.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok_dialog));
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals("1|1", back.getStringExtra("mtid") + "|" + back.getStringExtra("isMeeting"));
        // A fresh form for the same meeting shows the saved job, which proves the sign-up was
        // stored by the server and is loaded back.
        assertEquals("项目经理", text(signUp("1").get(), R.id.et_job_my_sign_up));
    }

    @Test
    public void aClosedMeetingOrAnEndedLoginTakesNoSignUp() throws Exception {
        // With isMeeting 0 the sign-up button refuses at once; the toast is read with no wait, so
        // it must be raised during the click itself.
        BargainDetailsActivity details = Robolectric.buildActivity(BargainDetailsActivity.class,
                new Intent().putExtra("mtid", "2").putExtra("isMeeting", "0")).setup().get();
        click(details, R.id.tv_my_sign_up);
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());

        TestSupport.login("13800000002");
        // Meeting 2 is closed, so the stub server answers the submit with the failure toast.
        ActivityController<MySignUpActivity> closed = signUp("2");
        submit(closed.get(), "工长", "li@example.com");
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // The saved login is replaced with one carrying "ended"; pause().resume() on the same
        // controller runs the form's resume path before the identical submit, which now gets the
        // expired-login toast.
        MyApplication.saveLogin(new Login("2", "ended"));
        closed.pause().resume();
        submit(closed.get(), "工长", "li@example.com");
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMeetingListWaitsForItsFirstPageAndEndsItsIndicatorsOnEveryAnswer() throws Exception {
        // pages records page_num per request made through Assist: 1 from the failed first open,
        // whose load-more asks nothing, then 2 for the failing load-more and 2 again for the empty
        // one. That gives [1, 2, 2]; the refusals and the refresh at 225 aren't recorded.
        List<String> pages = new ArrayList<>();
        BargainActivity list = Assist.failedFirstPage(BargainActivity.class, new Intent(), R.id.bga_bargain_activity, Contants.HOME_ASSIST_BARGAIN, pages);
        BGARefreshLayout layout = (BGARefreshLayout) list.findViewById(R.id.bga_bargain_activity);
        layout.beginRefreshing();
        waitUntil(() -> count(list, R.id.rlv_content_assist_fragment) == 2);
        Assist.loadMoreFailingThenEmpty(layout, Contants.HOME_ASSIST_BARGAIN, pages);
        assertEquals("[1, 2, 2]", pages.toString());
    }

    @Test
    public void theHotlineDialogUndimsOnBackAndAnAnswerAfterLeavingIsDropped() throws Exception {
        Intent open = new Intent().putExtra("mtid", "1").putExtra("isMeeting", "1");
        BargainDetailsActivity details = Robolectric.buildActivity(BargainDetailsActivity.class, open).setup().get();
        waitUntil(() -> {
            click(details, R.id.tv_contacts_service);
            return ShadowDialog.getLatestDialog() != null;
        });
        assertEquals(0.6f, details.getWindow().getAttributes().alpha, 0f);
        // Back on the dialog restores the window's alpha from the 0.6 dim to 1; the looper is
        // idled so the dismiss handling runs before the check.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, details.getWindow().getAttributes().alpha, 0f);

        List<ActivityController<BargainDetailsActivity>> gone = new ArrayList<>();
        // A second details screen is opened and then torn down while its request is pending, so
        // the answer comes after destroy; the empty title shows it was not bound to the dead
        // screen.
        TestSupport.answeredAfterLeaving(() -> gone.add(Robolectric.buildActivity(BargainDetailsActivity.class, open).setup()),
                () -> gone.get(0).pause().stop().destroy(), Contants.HOME_ASSIST_BARGAIN_DETAILS);
        assertEquals("", text(gone.get(0).get(), R.id.tv_title_details));
    }
}
