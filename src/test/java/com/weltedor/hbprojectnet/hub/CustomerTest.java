/*
 * Tests for the customers part of the hub: Contacts1Activity, whose tabs are the customer list,
 * the phone's contacts and an add form, then ContactsDetailsActivity with edit, photo and delete,
 * and PhotoTestActicity as the picture picker. Each test logs in a seeded user through TestSupport
 * and checks both the screens and the stub server's "contacts" table. Rows is registered with
 * Robolectric.setupContentProvider as the contacts or media provider, and answers from a static
 * map keyed by authority, so a test puts in a cursor before the screen queries it. contact() adds
 * a customer straight to the store, and customers() opens the list and waits until a given name
 * appears. TestSupport.answeredAfterLeaving and serving control when, and whether, an endpoint
 * answers.
 */
package com.weltedor.hbprojectnet.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.Contacts1Activity;
import com.weltedor.hbprojectnet.activity.ContactsDetailsActivity;
import com.weltedor.hbprojectnet.activity.PhotoTestActicity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hub's customers: the list, the phone's contacts, adding, details with edit and delete. */
public class CustomerTest extends AppTest {

    /** The device's contacts and pictures providers, answering with the rows a test puts in for their authority. */
    public static class Rows extends ContentProvider {
        /**
         * Static, so the map is shared by every registered instance and keeps its entries from one
         * test to the next. An authority with no entry answers null.
         */
        static final Map<String, MatrixCursor> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores projection, selection and order, and returns the one cursor stored for the
            // URI's authority, or null when there is none.
            return rows.get(uri.getAuthority());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not kept: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }


    /**
     * Builds each row through adapter.getView with no recycled view and reads android.R.id.text1
     * from it, so the check does not depend on layout. A null adapter gives an empty list, which
     * lets the waits poll before loading ends.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(TestSupport.text(list.getAdapter().getView(i, null, list), android.R.id.text1));
        }
        return out;
    }

    /**
     * One expected name in the list is taken as the sign that the server's answer has been shown.
     */
    private static Contacts1Activity customers(Intent intent, String shown) throws Exception {
        Contacts1Activity a = Robolectric.buildActivity(Contacts1Activity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_contacts1);
        TestSupport.waitUntil(() -> names(list).contains(shown));
        return a;
    }

    /**
     * The fid comes from the store's nextId for "contacts", so it does not clash with seeded rows.
     * head_pic starts empty. The object itself goes into the table, and
     * detailsEditWithANewPhotoThenDelete reads head_pic from it after the server's update, which
     * relies on the store holding this same object.
     */
    private static JsonObject contact(String userid, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("fid", TestSupport.server().store.nextId("contacts", "fid"));
        c.addProperty("userid", userid);
        c.addProperty("fname", name);
        c.addProperty("mobile", "13700000000");
        c.addProperty("company", "测试公司");
        c.addProperty("product", "水泥");
        c.addProperty("job_name", "经理");
        c.addProperty("head_pic", "");
        TestSupport.server().store.table("contacts").add(c);
        return c;
    }

    @Test
    public void listShowsOnlyTheUsersCustomersAndPicksOrOpensOne() throws Exception {
        TestSupport.login("13800000001");
        // Logged in as user 1 with status "1", the list must hold user 1's customers and leave out
        // the name that belongs to user 2.
        Contacts1Activity a = customers(new Intent().putExtra("status", "1"), "王建国");
        ListView list = (ListView) a.findViewById(R.id.lv_contacts1);
        assertFalse(names(list).contains("赵敏"));
        int row = names(list).indexOf("王建国");
        // Passes no view, and the same index as both position and id. A tap in this mode opens
        // details with the row's fid.
        list.performItemClick(null, row, row);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("fid"));

        Contacts1Activity picker = customers(new Intent(), "王建国");
        // Giving the picker a calling activity makes it act as started for a result. The same tap
        // then returns fid and name and opens nothing.
        shadowOf(picker).setCallingActivity(new ComponentName(picker, Activity.class));
        ((ListView) picker.findViewById(R.id.lv_contacts1)).performItemClick(null, row, row);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("fid"));
        assertEquals("王建国", shadowOf(picker).getResultIntent().getStringExtra("name"));

        // Issues a fresh token for user 1 on the server, so the token the app holds no longer
        // matches. The next list load must then show the 登录已过期 toast.
        TestSupport.server().store.newToken(TestSupport.server().store.find("users", "userid", "1"));
        Robolectric.buildActivity(Contacts1Activity.class).setup();
        TestSupport.waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addRefusesAnEmptyNameOrPhoneAndStoresTheCustomer() throws Exception {
        TestSupport.login("13800000002");
        Contacts1Activity a = customers(new Intent().putExtra("status", "1"), "赵敏");
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_contacts1);
        tabs.getTabAt(2).select();
        // Tab 2 is the add form. Its views exist only after the tab's content is attached, hence
        // the wait on tv_add_ok.
        TestSupport.waitUntil(() -> a.findViewById(R.id.tv_add_ok) != null);
        // Checks run in order: the name first, then the phone. The job field is optional and is
        // filled here only to check that it is stored.
        a.findViewById(R.id.tv_add_ok).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_name_add_contacts)).setText("钱多多");
        TestSupport.waitUntil(() -> true);
        a.findViewById(R.id.tv_add_ok).performClick();
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone_add_contacts)).setText("13655556666");
        ((EditText) a.findViewById(R.id.et_job_add_contacts)).setText("采购");
        TestSupport.waitUntil(() -> true);
        a.findViewById(R.id.tv_add_ok).performClick();
        TestSupport.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the form starts a fresh Contacts1Activity and finishes. The stored row
        // carries the logged-in user's id "2", not an id sent from the form.
        assertEquals(Contacts1Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject added = TestSupport.server().store.find("contacts", "mobile", "13655556666");
        assertEquals("2", added.get("userid").getAsString());
        assertEquals("采购", added.get("job_name").getAsString());
        customers(new Intent(), "钱多多");
    }

    @Test
    public void phoneContactsAreSortedByPinyinUnderLetterHeaders() throws Exception {
        // The phone tab reads DISPLAY_NAME and NUMBER through the contacts authority, which Rows
        // answers with the cursor below.
        Robolectric.setupContentProvider(Rows.class, ContactsContract.AUTHORITY);
        MatrixCursor phone = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
        Rows.rows.put(ContactsContract.AUTHORITY, phone);
        // The rows mix Chinese and Latin names and a number with a country code and spaces. The
        // row with an empty number must not appear, as the expected string below shows.
        for (String[] c : new String[][]{{"张三", "+86 139 0000 0001"}, {"Bob", "13900000002"}, {"李四", "13900000003"},
                {"阿明", "13900000004"}, {"安娜", "13900000005"}, {"无号码", ""}}) {
            phone.addRow(c);
        }
        TestSupport.login("13800000001");
        Contacts1Activity a = customers(new Intent(), "王建国");
        ((TabLayout) a.findViewById(R.id.tab_contacts1)).getTabAt(1).select();
        TestSupport.waitUntil(() -> a.findViewById(R.id.main_list) != null);
        ListView list = (ListView) a.findViewById(R.id.main_list);
        ListAdapter adapter = list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            View first = row.findViewById(R.id.item_first);
            // Collects each row's text, with its letter in brackets only where the header view is
            // visible. For example, 阿明 and 安娜 share one [A] header, so the second row shows no
            // letter.
            shown.append(first.getVisibility() == View.VISIBLE ? "[" + TestSupport.text(row, R.id.item_first) + "]" : "")
                    .append(TestSupport.text(row, R.id.item_text)).append(' ');
        }
        assertEquals("[A]阿明 安娜 [B]Bob [L]李四 [Z]张三 ", shown.toString());
        // Position 3 in the sorted list (阿明, 安娜, Bob, 李四) is 李四. Tapping it toasts that name.
        list.performItemClick(adapter.getView(3, null, list), 3, 3);
        assertEquals("李四", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsEditWithANewPhotoThenDelete() throws Exception {
        TestSupport.login("13800000001");
        JsonObject c = contact("1", "孙立");
        Intent open = new Intent().putExtra("fid", c.get("fid").getAsString());
        ActivityController<ContactsDetailsActivity> controller = Robolectric.buildActivity(ContactsDetailsActivity.class, open).setup();
        ContactsDetailsActivity a = controller.get();
        TestSupport.waitUntil(() -> "孙立".equals(TestSupport.text(a, R.id.tv_name_contacts_details)));
        assertEquals("经理", TestSupport.text(a, R.id.tv_job_contacts_details));
        // The edit button switches its text to 保存 and, as the later check on ll_edit shows, opens
        // the form.
        a.findViewById(R.id.tv_edit_details).performClick();
        assertEquals("保存", TestSupport.text(a, R.id.tv_edit_details));
        ((EditText) a.findViewById(R.id.et_name_contacts_details)).setText("孙立新");
        TestSupport.waitUntil(() -> true);

        a.findViewById(R.id.edit_iv_admin_contacts_details).performClick();
        // The avatar view starts PhotoTestActicity for a result. The request intent is kept so the
        // result can be delivered against it later.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PhotoTestActicity.class.getName(), pick.getComponent().getClassName());
        // The picture activity is built only once external storage reports itself mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhotoTestActicity photo = Robolectric.buildActivity(PhotoTestActicity.class, pick).setup().get();
        photo.findViewById(R.id.pick_photo_from_gallery).performClick();
        Intent gallery = shadowOf(photo).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40×30 PNG, so the path that the media row gives points to readable
            // image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Rows.class, MediaStore.AUTHORITY);
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        media.addRow(new Object[]{picture.getPath()});
        Rows.rows.put(MediaStore.AUTHORITY, media);
        // Answers the gallery request with a content URI under the media authority. Rows returns
        // the one DATA row with the file's path, and the picker finishes with its own result.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertTrue(photo.isFinishing());
        // Delivers the picker's result between pause and resume, the order in which Android hands
        // a result back to a stopped caller.
        controller.pause();
        shadowOf(a).receiveResult(pick, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        controller.resume();
        TestSupport.waitUntil(() -> true);
        // After the photo returns, the form is still open and keeps the typed name.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
        assertEquals("孙立新", ((EditText) a.findViewById(R.id.et_name_contacts_details)).getText().toString());

        // Saving uploads the picture. The stored head_pic now points under the stub server's
        // files/ path, and the form closes.
        a.findViewById(R.id.tv_edit_details).performClick();
        TestSupport.waitUntil(() -> "孙立新".equals(TestSupport.text(a, R.id.tv_name_contacts_details)));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_edit).getVisibility());
        assertTrue(c.get("head_pic").getAsString().startsWith(TestSupport.server().baseUrl + "files/"));

        TestSupport.waitUntil(() -> true);
        // Deleting shows 删除成功, returns to a fresh customer list and removes the row from the
        // store.
        a.findViewById(R.id.tv_delete_details).performClick();
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Contacts1Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestSupport.server().store.find("contacts", "fid", c.get("fid").getAsString()));
    }

    @Test
    public void anotherUsersCustomerIsRefused() throws Exception {
        TestSupport.login("13800000001");
        JsonObject c = contact("2", "周到");
        // User 1 opens a customer that belongs to user 2. The name stays empty, a delete fails
        // with 删除失败, and the row is still in the store.
        ContactsDetailsActivity a = Robolectric.buildActivity(ContactsDetailsActivity.class,
                new Intent().putExtra("fid", c.get("fid").getAsString())).setup().get();
        a.findViewById(R.id.tv_delete_details).performClick();
        TestSupport.waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", TestSupport.text(a, R.id.tv_name_contacts_details));
        assertNotNull(TestSupport.server().store.find("contacts", "fid", c.get("fid").getAsString()));
    }

    @Test
    public void detailsTakeNoTapBeforeLoadingKeepTheFormAfterAFailedCheckAndAPathlessPicture() throws Exception {
        TestSupport.login("13800000001");
        JsonObject c = contact("1", "吴用");
        Intent open = new Intent().putExtra("fid", c.get("fid").getAsString());
        // While the details endpoint throws, nothing is loaded. A tap on edit must not open the
        // form.
        TestSupport.serving(Contants.HUB_CONTACTS_DETAILS, r -> {
            throw new IOException("down");
        }, () -> {
            ContactsDetailsActivity early = Robolectric.buildActivity(ContactsDetailsActivity.class, open).setup().get();
            early.findViewById(R.id.tv_edit_details).performClick();
            assertEquals(View.GONE, early.findViewById(R.id.ll_edit).getVisibility());
        });

        ContactsDetailsActivity a = Robolectric.buildActivity(ContactsDetailsActivity.class, open).setup().get();
        TestSupport.waitUntil(() -> "吴用".equals(TestSupport.text(a, R.id.tv_name_contacts_details)));
        a.findViewById(R.id.tv_edit_details).performClick();
        TestSupport.waitUntil(() -> true);
        ((EditText) a.findViewById(R.id.et_name_contacts_details)).setText("吴学究");
        ((EditText) a.findViewById(R.id.et_phone_contacts_details)).setText("");
        // An empty phone is refused with 请输入电话.
        assertEquals("请输入电话", TestSupport.toast(() -> a.findViewById(R.id.tv_edit_details).performClick()));
        ((EditText) a.findViewById(R.id.et_phone_contacts_details)).setText("13700000009");
        // With the phone filled, the empty head_pic is refused with 请选择头像, and the typed name
        // survives both refusals.
        assertEquals("请选择头像", TestSupport.toast(() -> a.findViewById(R.id.tv_edit_details).performClick()));
        assertEquals("吴学究", ((EditText) a.findViewById(R.id.et_name_contacts_details)).getText().toString());

        //the gallery answers with no row for the picture
        PhotoTestActicity photo = Robolectric.buildActivity(PhotoTestActicity.class, new Intent().putExtra("doCrop", false)).setup().get();
        photo.findViewById(R.id.pick_photo_from_gallery).performClick();
        Robolectric.setupContentProvider(Rows.class, MediaStore.AUTHORITY);
        // Removes any cursor an earlier test left in the static map, so the media query answers
        // null and no path is found.
        Rows.rows.remove(MediaStore.AUTHORITY);
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Without a path the picker returns nothing and stays open.
        assertFalse(photo.isFinishing());
    }

    @Test
    public void withoutPhoneContactsTheLetterBarAndSelectDoNothingAndALateAddIsLeftAlone() throws Exception {
        TestSupport.login("13800000001");
        // No phone contacts are put in, so the phone tab toasts 通讯录为空！.
        ActivityController<Contacts1Activity> controller = Robolectric.buildActivity(Contacts1Activity.class).setup();
        Contacts1Activity a = controller.get();
        TestSupport.waitUntil(() -> names((ListView) a.findViewById(R.id.lv_contacts1)).contains("王建国"));
        ((TabLayout) a.findViewById(R.id.tab_contacts1)).getTabAt(1).select();
        TestSupport.waitToast("通讯录为空！");
        View bar = a.findViewById(R.id.sidrbar);
        // Lays out the letter bar so the touch at x=10, y=5 falls inside its top. The touch and
        // the select button must run on the empty contact list without throwing.
        bar.layout(0, 0, 20, 270);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        a.findViewById(R.id.tv_select).performClick();

        ((TabLayout) a.findViewById(R.id.tab_contacts1)).getTabAt(2).select();
        TestSupport.waitUntil(() -> a.findViewById(R.id.tv_add_ok) != null);
        ((EditText) a.findViewById(R.id.et_name_add_contacts)).setText("迟到");
        ((EditText) a.findViewById(R.id.et_phone_add_contacts)).setText("13611112222");
        // The add request is sent, then the activity is destroyed before Contants.HUB_CONTACTS_ADD
        // answers. The late answer must not throw, and the customer is still stored.
        TestSupport.answeredAfterLeaving(() -> a.findViewById(R.id.tv_add_ok).performClick(),
                () -> controller.pause().stop().destroy(), Contants.HUB_CONTACTS_ADD);
        assertNotNull(TestSupport.server().store.find("contacts", "mobile", "13611112222"));
    }
}
