/*
 * Drives the visit-customer and memo screens end to end, with each test seeding its own rows into
 * the shared server store and then reading screens and store back. The private helpers insert rows
 * under the store's lock, answer the date and time dialogs, find the scheduled reminder alarm and
 * read list rows through their adapters. The tests run in a fixed order of steps: a user is
 * created and logged in first, then rows are seeded, then an activity is built and set up, and
 * only then are views clicked and results checked. Requests the screens make are answered
 * asynchronously, so checks that depend on them poll with waitUntil or waitToast.
 */
package com.weltedor.hbprojectnet.memo;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitToast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.AddMemoActivity;
import com.weltedor.hbprojectnet.activity.AddMemoActivity2;
import com.weltedor.hbprojectnet.activity.AddVisitActivity;
import com.weltedor.hbprojectnet.activity.CompanyLibraryActivity;
import com.weltedor.hbprojectnet.activity.Contacts1Activity;
import com.weltedor.hbprojectnet.activity.MainActivity;
import com.weltedor.hbprojectnet.activity.MemoActivity;
import com.weltedor.hbprojectnet.activity.RingActivity;
import com.weltedor.hbprojectnet.activity.VisitDetailsActivity;
import com.weltedor.hbprojectnet.activity.VisitRecordActivity;
import com.weltedor.hbprojectnet.bean.EventBean;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Visit customers, their records, memos with the pickers, and the reminder, against the stand-in server. */
public class MemoTest extends AppTest {


    /** A user of this test alone, logged in; returns its userid. */
    private static String user() {
        // Taking the next id and inserting the row happen under one lock on the store, so no other
        // writer can get the same userid between the two steps. The mobile number is the fixed
        // prefix plus the id, so id 7 gives "13700007", and each user has its own login number;
        // login then returns that user's UserId.
        String id;
        synchronized (server().store) {
            id = server().store.nextId("users", "userid");
            row("users", "userid", id, "mobile", "1370000" + id, "pwd", "-");
        }
        return TestSupport.login("1370000" + id).UserId;
    }

    /**
     * Fields come as name/value pairs, so an odd count would make fields[i + 1] throw
     * ArrayIndexOutOfBoundsException. The row is returned so a test can read server-side changes
     * to it later.
     */
    private static JsonObject row(String table, String... fields) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            r.addProperty(fields[i], fields[i + 1]);
        }
        // Only the insert is locked; building the JsonObject above touches no shared state.
        synchronized (server().store) {
            server().store.table(table).add(r);
        }
        return r;
    }

    /**
     * The read takes the store's lock because the server may update the same JsonObject, for
     * example cnexttime or ctel. A missing member makes Gson's get return null, which then throws
     * NullPointerException here.
     */
    private static String field(JsonObject row, String name) {
        synchronized (server().store) {
            return row.get(name).getAsString();
        }
    }

    /**
     * An empty cnexttime seeds a customer with no next visit; the contact, phone and address
     * values are the same for every customer, and the tests assert on them.
     */
    private static JsonObject visit(String uid, String company, String cnexttime) {
        synchronized (server().store) {
            return row("visit_customers", "cid", server().store.nextId("visit_customers", "cid"), "userid", uid, "ccompany", company,
                    "clinkman", "张三", "cshouji", "13911112222", "ctel", "0311-1234567", "caddress", "槐安路1号", "cnexttime", cnexttime);
        }
    }

    /**
     * Every memo gets the same record_time "2030-1-2 9:5", which the list and editor tests later
     * expect to see unchanged.
     */
    private static JsonObject memo(String uid, String record, String friendId, String companyId) {
        synchronized (server().store) {
            return row("memos", "recid", server().store.nextId("memos", "recid"), "userid", uid, "record", record,
                    "record_time", "2030-1-2 9:5", "friend_id", friendId, "company_userid", companyId);
        }
    }

    /** A customer as issue 8's table "contacts" holds them; returns its fid. */
    private static String customer(String uid, String name) {
        // The company, product, job and picture fields are empty strings, so only fname and mobile
        // carry values.
        synchronized (server().store) {
            return field(row("contacts", "fid", server().store.nextId("contacts", "fid"), "userid", uid, "fname", name, "mobile", "13911113333",
                    "company", "", "product", "", "job_name", "", "head_pic", ""), "fid");
        }
    }

    /** A company as issue 8's table "companies" holds them; returns its userid. */
    private static String company(String name) {
        // Returns the userid rather than the row, since memos point to a company through
        // company_userid.
        synchronized (server().store) {
            return field(row("companies", "userid", server().store.nextId("companies", "userid"), "userface", "company_logo.png", "ks_companyname", name,
                    "ks_operation", "建材", "ks_hangye", "建材", "mainproduct", "建材", "business_area", "河北省", "intro", name), "userid");
        }
    }

    /** Clicks a view and lets the click finish (ButterKnife takes no second click before its post has run). */
    private static void click(Activity a, int id) {
        // Without idle() the click's posted work would not have run yet, and an immediate second
        // click on the same view would be dropped.
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper at this moment, including posts made by click
     * handlers and dialog callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the date dialog (shown on top) and then the time dialog, as a person would. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        // Both dialogs must already be shown when this runs; if either is missing, the null
        // variable throws on first use.
        DatePickerDialog date = null;
        TimePickerDialog time = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DatePickerDialog) {
                date = (DatePickerDialog) d;
            } else if (d instanceof TimePickerDialog) {
                time = (TimePickerDialog) d;
            }
        }
        // DatePicker months are zero-based, so pick(2030, 2, 5, 8, 7) is displayed as "2030-3-5
        // 8:7". Idling after each positive button lets that dialog's callback run before the next
        // value is set.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The scheduled Ring broadcast, checked to be due at the picked minute. */
    private static ShadowAlarmManager.ScheduledAlarm ring(int year, int month, int day, int hour, int minute) {
        // Calendar.set leaves the current seconds and milliseconds in place, so the trigger time
        // is compared by whole minutes. For example, 8:07:42 and 8:07:00 both divide by 60000 to
        // the same value.
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Only the first broadcast alarm is checked and returned; service alarms are skipped here,
        // and the addMemo test checks for one separately.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(a.operation).isBroadcast()) {
                assertEquals("com.example.zy_alarm_notification.Ring", shadowOf(a.operation).getSavedIntent().getAction());
                assertEquals(c.getTimeInMillis() / 60000, a.getTriggerAtMs() / 60000);
                return a;
            }
        }
        throw new AssertionError("no reminder scheduled");
    }

    /**
     * The adapter appears only after the asynchronous load returns, so the method waits for both a
     * non-null adapter and the exact row count.
     */
    private static ListView list(Activity a, int id, int count) throws Exception {
        ListView lv = (ListView) a.findViewById(id);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        return lv;
    }

    /**
     * Builds a fresh row view from the adapter instead of reading an on-screen child, so it works
     * before the list has been laid out.
     */
    private static View rowView(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see consecutive
     * starts. If nothing was started, it throws NullPointerException.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubMemoEntryListsTheVisitCustomersAndLeadsOn() throws Exception {
        String uid = user();
        JsonObject v = visit(uid, "甲建设公司", "2030-5-6 8:0");
        visit(uid, "己建材公司", "");
        // The third child of the bottom tab bar is clicked, and idle() lets that tab's view appear
        // before the memo hub entry is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_tab_main)).getChildAt(2).performClick();
        idle();
        click(main, R.id.ll_memo_hub);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VisitRecordActivity.class.getName(), intent.getComponent().getClassName());

        VisitRecordActivity a = Robolectric.buildActivity(VisitRecordActivity.class, intent).setup().get();
        // Both seeded customers are expected. The row with an empty cnexttime still shows its
        // company title.
        ListView lv = list(a, R.id.lv_visit_record, 2);
        View row = rowView(lv, 0);
        assertEquals("甲建设公司", text(row, R.id.tv_title_visit_list));
        assertEquals("联系人: 张三", text(row, R.id.tv_name_visit_list));
        assertEquals("2030-5-6 8:0", text(row, R.id.tv_time_visit_list));
        assertEquals("己建材公司", text(rowView(lv, 1), R.id.tv_title_visit_list));
        // Clicking row 0 must post the sticky EventBean for that row's company, even though row 1
        // was the last row built by rowView.
        lv.performItemClick(row, 0, 0);
        //the reminder is to tell of the customer opened, not of the row drawn last
        assertEquals("甲建设公司", EventBus.getDefault().getStickyEvent(EventBean.class).getMessage());
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(field(v, "cid"), details.getStringExtra("cid"));
        // The memo and add entries each start one activity; started() consumes each intent in
        // turn.
        click(a, R.id.tv_memo_visit_record);
        assertEquals(MemoActivity.class.getName(), started(a));
        click(a, R.id.tv_add_visit_record);
        assertEquals(AddVisitActivity.class.getName(), started(a));
    }

    @Test
    public void addVisitNeedsAllFiveFieldsThenListsTheCustomer() throws Exception {
        String uid = user();
        AddVisitActivity a = Robolectric.buildActivity(AddVisitActivity.class).setup().get();
        // The id and value arrays are parallel; only the first four are filled, so the address is
        // the empty field that triggers the first toast.
        int[] ids = {R.id.et_company_name, R.id.et_contacts_name, R.id.et_contacts_phone, R.id.et_company_phone, R.id.et_company_address};
        String[] values = {"乙材料公司", "李四", "13922223333", "0312-7654321", "朝阳大街2号"};
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        click(a, R.id.tv_ok_add_visit);
        assertEquals("公司地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(ids[4])).setText(values[4]);
        click(a, R.id.tv_ok_add_visit);
        waitToast("添加成功");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VisitRecordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        VisitRecordActivity list = Robolectric.buildActivity(VisitRecordActivity.class, next).setup().get();
        View row = rowView(list(list, R.id.lv_visit_record, 1), 0);
        assertEquals("乙材料公司", text(row, R.id.tv_title_visit_list));
        assertEquals("手机号码: 13922223333", text(row, R.id.tv_phone_visit_list));
        // The list shows only the company and the mobile, so ctel is read from the stored row to
        // prove that all five fields reached the server.
        assertEquals("0312-7654321", field(server().store.find("visit_customers", "userid", uid), "ctel"));
    }

    @Test
    public void visitDetailsEditsAndAddsARecordThatSetsTheNextVisitAndTheReminder() throws Exception {
        String uid = user();
        JsonObject v = visit(uid, "丙工程公司", "");
        // One existing record is seeded, so the added one becomes index 1 of the records for this
        // cid.
        row("visit_records", "cid", field(v, "cid"), "rdate", "2029-9-1 10:0", "rcontent", "初次拜访");
        VisitDetailsActivity a = Robolectric.buildActivity(VisitDetailsActivity.class,
                new Intent().putExtra("cid", field(v, "cid"))).setup().get();
        RecyclerView records = (RecyclerView) a.findViewById(R.id.rlv_item_visit);
        waitUntil(() -> records.getAdapter() != null);
        assertEquals("丙工程公司", text(a, R.id.tv_name_company_visit_details));
        assertEquals(1, records.getAdapter().getItemCount());

        // The edit button toggles between modes: the first click fills the editable fields from
        // the loaded values, and the second click saves them.
        click(a, R.id.tv_edit_visit_details);
        assertEquals("0311-1234567", text(a, R.id.et_phone_visit_details));
        ((EditText) a.findViewById(R.id.et_phone_visit_details)).setText("0311-7777777");
        click(a, R.id.tv_edit_visit_details);
        waitToast("保存成功");
        waitUntil(() -> "0311-7777777".equals(text(a, R.id.tv_phone_company_visit_details)));
        // After a successful save, ll_edit is visible again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());

        click(a, R.id.tv_time_visit_detials);
        // Month 2 here is March, so the label reads "2030-3-5 8:7", and the reminder alarm is due
        // at that same minute.
        pick(2030, 2, 5, 8, 7);
        assertEquals("2030-3-5 8:7", text(a, R.id.tv_time_visit_detials));
        ring(2030, 2, 5, 8, 7);
        ((Spinner) a.findViewById(R.id.sp_period_visit_details)).setSelection(1);
        idle();
        ((EditText) a.findViewById(R.id.et_content_visit_details)).setText("带样品上门");
        click(a, R.id.tv_add_visit_details);
        waitToast("添加成功");
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("2030-3-5 8:7", text(a, R.id.tv_time_visit_detials));
        // Adding the record also moves the customer's cnexttime to the picked time on the server
        // row.
        assertEquals("2030-3-5 8:7", field(v, "cnexttime"));
        JsonObject added = server().store.all("visit_records", "cid", field(v, "cid")).get(1);
        assertEquals("上门拜访", field(added, "rtype"));
        assertEquals("带样品上门", field(added, "rcontent"));
    }

    @Test
    public void anotherUsersCustomerIsRefusedAndAnExpiredLoginIsTold() throws Exception {
        user();
        // The customer belongs to userid "2", not to the user just logged in, so the details stay
        // empty and adding a record is refused.
        JsonObject other = visit("2", "丁公司", "");
        VisitDetailsActivity a = Robolectric.buildActivity(VisitDetailsActivity.class,
                new Intent().putExtra("cid", field(other, "cid"))).setup().get();
        click(a, R.id.tv_add_visit_details);
        waitToast("添加失败");
        assertEquals("", text(a, R.id.tv_name_company_visit_details));
        assertTrue(server().store.all("visit_records", "cid", field(other, "cid")).isEmpty());

        // A token the server does not accept makes both list screens report an expired login.
        // Three toasts are expected here: the earlier add failure plus one for each screen.
        MyApplication.getLogin().token = "stale";
        Robolectric.buildActivity(VisitRecordActivity.class).setup();
        waitToast("登录已过期，请重新登录");
        Robolectric.buildActivity(MemoActivity.class).setup();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitDetailsTakeNoEditBeforeLoadingAndKeepEditsAfterAFailedSave() throws Exception {
        String uid = user();
        JsonObject v = visit(uid, "戊公司", "");
        Intent open = new Intent().putExtra("cid", field(v, "cid"));
        // While the details request throws, the screen has no data, and an edit click must not
        // open the save bar.
        TestSupport.serving(Contants.HUB_VISIT_DETAILS, r -> {
            throw new IOException("down");
        }, () -> {
            VisitDetailsActivity early = Robolectric.buildActivity(VisitDetailsActivity.class, open).setup().get();
            click(early, R.id.tv_edit_visit_details);
            assertEquals(View.GONE, early.findViewById(R.id.ll_save).getVisibility());
        });

        VisitDetailsActivity a = Robolectric.buildActivity(VisitDetailsActivity.class, open).setup().get();
        waitUntil(() -> "戊公司".equals(text(a, R.id.tv_name_company_visit_details)));
        click(a, R.id.tv_edit_visit_details);
        ((EditText) a.findViewById(R.id.et_phone_visit_details)).setText("0311-8888888");
        // A status of 0 makes the save fail, and the typed phone must still be in the field so the
        // next click can resend it.
        TestSupport.serving(Contants.HUB_EDIT_VISIT_DETAILS, r -> StubServer.status(0), () -> {
            click(a, R.id.tv_edit_visit_details);
            waitToast("保存失败");
        });
        assertEquals("0311-8888888", text(a, R.id.et_phone_visit_details));
        // Outside serving the normal handler answers again, so the same click now saves and the
        // server row takes the new ctel.
        click(a, R.id.tv_edit_visit_details);
        waitToast("保存成功");
        assertEquals("0311-8888888", field(v, "ctel"));
    }

    @Test
    public void aVisitOrMemoEditThatCannotBeSentSaysSo() throws Exception {
        user();
        AddVisitActivity a = Robolectric.buildActivity(AddVisitActivity.class).setup().get();
        int[] ids = {R.id.et_company_name, R.id.et_contacts_name, R.id.et_contacts_phone, R.id.et_company_phone, R.id.et_company_address};
        // Every field gets a non-empty value, so validation passes and the request itself is what
        // fails.
        for (int id : ids) {
            ((EditText) a.findViewById(id)).setText("庚");
        }
        TestSupport.serving(Contants.HUB_ADD_VISIT, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", TestSupport.toast(() -> click(a, R.id.tv_ok_add_visit))));
        // A failed send leaves the screen open, so the entries are not lost.
        assertFalse(a.isFinishing());

        // The editor is opened with the same extras MemoActivity puts on the intent when an item
        // is clicked.
        AddMemoActivity2 edit = Robolectric.buildActivity(AddMemoActivity2.class, new Intent()
                .putExtra("recid", "1").putExtra("title", "改").putExtra("time", "2030-1-1 1:1")).setup().get();
        TestSupport.serving(Contants.HUB_CLOCK_EDIT, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", TestSupport.toast(() -> click(edit, R.id.tv_ok_add_memo))));
    }

    @Test
    public void memoListShowsNamesDeletesOnLongPressAndOpensTheEditor() throws Exception {
        String uid = user();
        String cid = company("宏达建设");
        JsonObject first = memo(uid, "送报价单", customer(uid, "赵六"), cid);
        JsonObject second = memo(uid, "回访", customer("2", "别人的客户"), "");
        MemoActivity a = Robolectric.buildActivity(MemoActivity.class).setup().get();
        // Two memos are listed. The first shows its company and customer names joined by a space.
        ListView lv = list(a, R.id.rlv_memo_activity, 2);
        assertEquals("宏达建设 赵六", text(rowView(lv, 0), R.id.tv_name_rlv_memo));
        // The second memo's customer belongs to userid "2" and it has no company, so both names
        // come out empty and only the joining space remains.
        assertEquals(" ", text(rowView(lv, 1), R.id.tv_name_rlv_memo));
        assertEquals("2030-1-2 9:5", text(rowView(lv, 0), R.id.tv_time_rlv_memo));

        // A long press on position 1 deletes that memo from the server, and the list reloads with
        // one row.
        lv.getOnItemLongClickListener().onItemLongClick(lv, rowView(lv, 1), 1, 1);
        waitToast("\u522a\u9664\u6210\u529f");
        list(a, R.id.rlv_memo_activity, 1);
        assertNull(server().store.find("memos", "recid", field(second, "recid")));

        // The item click passes the memo's recid and the resolved customer and company names to
        // the editor, and finishes the list screen.
        lv.performItemClick(rowView(lv, 0), 0, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMemoActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals(field(first, "recid"), edit.getStringExtra("recid"));
        assertEquals("赵六", edit.getStringExtra("name"));
        assertEquals("宏达建设", edit.getStringExtra("company"));
        assertEquals(cid, edit.getStringExtra("company_userid"));
        assertTrue(a.isFinishing());
        click(a, R.id.tv_add_memo_activity);
        assertEquals(AddMemoActivity.class.getName(), started(a));
    }

    @Test
    public void addMemoNeedsTimeAndTextAndTakesTheCustomerAndCompanyPicked() throws Exception {
        String uid = user();
        AddMemoActivity a = Robolectric.buildActivity(AddMemoActivity.class).setup().get();
        // With nothing entered, the time is checked first, so the content check is reached only
        // after a time is picked.
        click(a, R.id.tv_ok_add_memo);
        assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_time);
        // Zero-based month 5 is June, so the label reads "2031-6-1 7:5".
        pick(2031, 5, 1, 7, 5);
        assertEquals("2031-6-1 7:5", text(a, R.id.tv_time));
        ring(2031, 5, 1, 7, 5);
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // Besides the Ring broadcast, picking a time also schedules an alarm whose operation
        // starts a service.
        assertTrue(shadowOf(am).getScheduledAlarms().stream().anyMatch(al -> shadowOf(al.operation).isService()));
        click(a, R.id.tv_ok_add_memo);
        assertEquals("请输入提示内容", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_customer);
        Intent customer = shadowOf(a).getNextStartedActivity();
        assertEquals(Contacts1Activity.class.getName(), customer.getComponent().getClassName());
        // receiveResult feeds the picker's answer to the activity's result handling, as if the
        // contacts screen had returned fid and name.
        shadowOf(a).receiveResult(customer, Activity.RESULT_OK, new Intent().putExtra("fid", "f" + uid).putExtra("name", "钱七"));
        click(a, R.id.ll_company);
        Intent company = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyLibraryActivity.class.getName(), company.getComponent().getClassName());
        shadowOf(a).receiveResult(company, Activity.RESULT_OK, new Intent().putExtra("id", "c" + uid).putExtra("companyName", "恒信建材"));
        assertEquals("钱七", text(a, R.id.tv_customer));
        assertEquals("恒信建材", text(a, R.id.tv_company));
        ((EditText) a.findViewById(R.id.et_content_add_memo)).setText("签合同");
        click(a, R.id.tv_ok_add_memo);
        waitToast("添加成功");
        assertEquals(MemoActivity.class.getName(), started(a));
        // The stored memo keeps the ids from the pickers, not the names shown on screen.
        JsonObject m = server().store.find("memos", "userid", uid);
        assertEquals("签合同", field(m, "record"));
        assertEquals("2031-6-1 7:5", field(m, "record_time"));
        assertEquals("f" + uid, field(m, "friend_id"));
        assertEquals("c" + uid, field(m, "company_userid"));
    }

    @Test
    public void editMemoKeepsTheGivenCustomerAndTakesANewCompany() throws Exception {
        String uid = user();
        // The friend and company ids are made up for this user and do not refer to seeded contacts
        // or companies.
        JsonObject m = memo(uid, "送样品", "f" + uid, "c" + uid);
        MemoActivity list = Robolectric.buildActivity(MemoActivity.class).setup().get();
        ListView lv = list(list, R.id.rlv_memo_activity, 1);
        lv.performItemClick(rowView(lv, 0), 0, 0);
        // The editor is built from the intent the list started, so it receives the same extras a
        // real click sends.
        AddMemoActivity2 a = Robolectric.buildActivity(AddMemoActivity2.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("送样品", text(a, R.id.et_content_add_memo));
        assertEquals("2030-1-2 9:5", text(a, R.id.tv_time));
        ((EditText) a.findViewById(R.id.et_content_add_memo)).setText("送样品和报价");
        click(a, R.id.ll_company);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", "d" + uid).putExtra("companyName", "新公司"));
        click(a, R.id.tv_ok_add_memo);
        waitToast("修改成功");
        assertEquals(MemoActivity.class.getName(), started(a));
        assertEquals("送样品和报价", field(m, "record"));
        // Only the company is picked again; the customer id passed in must survive the save
        // unchanged.
        assertEquals("f" + uid, field(m, "friend_id"));
        assertEquals("d" + uid, field(m, "company_userid"));
    }

    @Test
    public void anotherUsersMemoCannotBeEdited() throws Exception {
        user();
        // The memo belongs to userid "2", so the save is refused with the add-failure toast and
        // the stored record is left as it was.
        JsonObject other = memo("2", "别人的备忘", "", "");
        AddMemoActivity2 a = Robolectric.buildActivity(AddMemoActivity2.class, new Intent()
                .putExtra("recid", field(other, "recid")).putExtra("title", "改掉").putExtra("time", "2030-1-1 1:1")).setup().get();
        click(a, R.id.tv_ok_add_memo);
        waitToast("添加失败");
        assertEquals("别人的备忘", field(other, "record"));
    }

    @Test
    public void theReminderFiresANotificationThatOpensTheRingScreen() throws Exception {
        String uid = user();
        String fid = customer(uid, "孙八");
        String cid = company("远大集团");
        AddMemoActivity add = Robolectric.buildActivity(AddMemoActivity.class).setup().get();
        click(add, R.id.ll_time);
        // Zero-based month 0 is January. The returned alarm is later fired by hand.
        pick(2032, 0, 20, 15, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = ring(2032, 0, 20, 15, 30);
        ((EditText) add.findViewById(R.id.et_content_add_memo)).setText("交标书");
        click(add, R.id.ll_customer);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("fid", fid).putExtra("name", "孙八"));
        click(add, R.id.ll_company);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", cid).putExtra("companyName", "远大集团"));
        click(add, R.id.tv_ok_add_memo);
        waitToast("添加成功");
        MemoActivity list = Robolectric.buildActivity(MemoActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ListView lv = list(list, R.id.rlv_memo_activity, 1);
        // Waits for the row to be laid out as a child, not only counted by the adapter.
        waitUntil(() -> lv.getChildCount() == 1);

        // Sending the saved PendingIntent delivers the Ring broadcast as the alarm would; idle()
        // lets the receiver post its notification.
        alarm.operation.send();
        idle();
        //a second reminder reaches the same receiver
        alarm.operation.send();
        idle();
        NotificationManager nm = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read by id 100, and its title joins the memo text, company and
        // customer as "text---company customer".
        Notification n = shadowOf(nm).getNotification(100);
        assertEquals("交标书---远大集团 孙八", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent starts RingActivity, and that start is recorded on the
        // application rather than on an activity.
        n.contentIntent.send();
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RingActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<RingActivity> screen = Robolectric.buildActivity(RingActivity.class, open).setup();
        RingActivity ring = screen.get();
        assertEquals("交标书---远大集团 孙八", text(ring, R.id.tv_remind));
        ViewGroup root = (ViewGroup) ring.findViewById(R.id.tv_remind).getParent();
        // The last child of the reminder text's parent is the button that starts MainActivity and
        // finishes the ring screen.
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(), started(ring));
        assertTrue(ring.isFinishing());
        // Taking the screen through pause, stop and destroy must leave it unregistered from
        // EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(ring));
    }
}
