/*
 * Walks the publish flow from a list's publish icon into the project form (status 1) or the
 * product form (any other status). It fills fields, feeds pickers' results back through the
 * activity shadow, and submits to the stub server. The promise and intro screens are built from
 * the intent the form started, and their result intent is handed back to the form unchanged, as
 * the form would receive it. Submitted rows are read from server().store, whose tables are
 * appended to, so last() is the row just posted. Missing fields, an ended login and a product
 * still pending each keep a form from publishing.
 */
package com.weltedor.hbprojectnet.assist;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.assist.Assist.click;
import static com.weltedor.hbprojectnet.assist.Assist.count;
import static com.weltedor.hbprojectnet.assist.Assist.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.IntroActivity;
import com.weltedor.hbprojectnet.activity.MyPromiseActivity;
import com.weltedor.hbprojectnet.activity.MyPromiseDetailsActivity;
import com.weltedor.hbprojectnet.activity.MyRewordActivity;
import com.weltedor.hbprojectnet.activity.MyRewordActivity2;
import com.weltedor.hbprojectnet.activity.SaleActivity;
import com.weltedor.hbprojectnet.bean.Login;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a shared project and a product from the lists' publish icon. */
public class PublishTest extends AppTest {

    /** The form that the list of this status opens. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T form(int status) {
        // The list screen is built only to learn which form its icon starts; the form is then
        // built from that same intent, keeping any extras the list put on it.
        SaleActivity list = Robolectric.buildActivity(SaleActivity.class, new Intent().putExtra("status", status)).setup().get();
        click(list, R.id.iv_sale_goods_activity);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The cast is unchecked because the form class is chosen from status at run time; status 1
        // maps to MyRewordActivity and every other value to MyRewordActivity2.
        Class<T> screen = (Class<T>) (status == 1 ? MyRewordActivity.class : MyRewordActivity2.class);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void fill(Activity a, String title, String price) {
        // values and fields are parallel arrays: the i-th value goes into the i-th field, and the
        // loop bound of 4 matches both.
        String[] values = {title, "王工", "13800000001", price};
        int[] fields = {R.id.et_title_sale, R.id.tv_person_sale, R.id.tv_phone_sale, R.id.tv_coin_sale};
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** Clicks the entry and hands the picker's result back as the app's onActivityResult reads it. */
    private static void pick(Activity form, int entry, String key, String value) {
        // The picker screen is never built: its started intent is answered with RESULT_OK and one
        // extra, so key must be the extra name the form reads, e.g. city, type or period.
        click(form, entry);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    private static void submit(Activity form) throws Exception {
        // The wait ends on a new toast or on any dialog, so a dialog left from an earlier submit
        // would end it at once; see the ShadowDialog.reset() before the second product.
        int toasts = ShadowToast.shownToastCount();
        click(form, R.id.tv_sale_activity);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() != null);
    }

    private static JsonObject last(String table) {
        // Tables are appended to, so the last element is the newest row.
        List<JsonObject> rows = server().store.table(table);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void aSharedProjectWithPromisesAndPicturesIsPublishedAndListed() throws Exception {
        TestSupport.login("13800000001");
        MyRewordActivity form = form(1);
        fill(form, "邢台物流园共享", "30");
        pick(form, R.id.ll_area_sale, "city", "邢台");
        pick(form, R.id.ll_type_sale, "type", "工业");
        pick(form, R.id.ll_period_sale, "period", "施工");

        click(form, R.id.ll_promise_sale);
        Intent promiseIntent = shadowOf(form).getNextStartedActivity();
        // The promise screen is built from the form's own intent so that receiveResult can match
        // the request the form made; the details icon only starts MyPromiseDetailsActivity.
        MyPromiseActivity promise = Robolectric.buildActivity(MyPromiseActivity.class, promiseIntent).setup().get();
        click(promise, R.id.iv_details_promise_activity);
        assertEquals(MyPromiseDetailsActivity.class.getName(), shadowOf(promise).getNextStartedActivity().getComponent().getClassName());
        // The two checked boxes end up in promise_words joined by a comma, and the typed text
        // becomes promise, as the assertions on the posted row show.
        click(promise, R.id.cb_appoint_promise_activity);
        click(promise, R.id.cb_share_promise_activity);
        ((EditText) promise.findViewById(R.id.et_content_promise_activity)).setText("认识业主");
        click(promise, R.id.tv_save_promise_activity);
        shadowOf(form).receiveResult(promiseIntent, Activity.RESULT_OK, shadowOf(promise).getResultIntent());

        click(form, R.id.ll_intro_sale);
        Intent introIntent = shadowOf(form).getNextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, introIntent).setup().get();
        click(row(intro, R.id.rlv_pic_intro, 0).findViewById(R.id.iv_release_goods_pic));
        ArrayList<ImageItem> chosen = new ArrayList<>();
        // Three copies of one PNG are named a.png, b.gif and c.png; the .gif is refused with the
        // format toast.
        for (String name : new String[]{"a.png", "b.gif", "c.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Files.copy throws if the target already exists, so this relies on an empty cache
            // directory in each test.
            Files.copy(new File("stubs/server/files/sale1.png").toPath(), file.toPath());
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            chosen.add(item);
        }
        shadowOf(intro).receiveResult(shadowOf(intro).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
        assertEquals("文件格式不支持", ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(intro, R.id.rlv_pic_intro));
        // After row 0 is removed, one picture reaches the form and the posted pic array.
        click(row(intro, R.id.rlv_pic_intro, 0).findViewById(R.id.iv_release_remove));
        ((EditText) intro.findViewById(R.id.et_content_intro)).setText("占地两百亩");
        click(intro, R.id.tv_save_intro);
        shadowOf(form).receiveResult(introIntent, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        assertEquals(1, count(form, R.id.rlv_pic_details));

        submit(form);
        JsonObject post = last("sales");
        assertEquals("邢台物流园共享", post.get("title").getAsString());
        assertEquals("约见甲方,共享详情", post.get("promise_words").getAsString());
        // Five fields joined into one string, so one failure shows them all; the trailing 1 is the
        // size of the pic array.
        assertEquals("认识业主|占地两百亩|工业|施工|1", post.get("promise").getAsString() + "|" + post.get("detail").getAsString()
                + "|" + post.get("class_name").getAsString() + "|" + post.get("stage_name").getAsString() + "|" + post.getAsJsonArray("pic").size());
        // Confirming the success dialog opens the list with status 1, where a search finds exactly
        // the new row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok_dialog));
        Intent shown = shadowOf(form).getNextStartedActivity();
        assertEquals(1, shown.getIntExtra("status", 0));
        SaleActivity list = Robolectric.buildActivity(SaleActivity.class, shown).setup().get();
        SaleListTest.search(list, "邢台物流园");
        waitUntil(() -> count(list, R.id.rlv_content_sale_activity) == 1);

        MyRewordActivity2 next = Robolectric.buildActivity(MyRewordActivity2.class).setup().get();
        // A new product form starts with no adapter on its picture list, so nothing from the
        // earlier form is shown.
        assertNull(((android.support.v7.widget.RecyclerView) next.findViewById(R.id.rlv_pic_details)).getAdapter());
    }

    @Test
    public void aProductIsPublishedAndASecondWaitsForTheFirst() throws Exception {
        TestSupport.login("13800000002");
        // Clearing pending on user 2's products lets the first publish through; the second is then
        // refused while the first is pending.
        for (JsonObject own : server().store.all("rewords", "userid", "2")) {
            own.addProperty("pending", false);
        }
        MyRewordActivity2 form = form(2);
        fill(form, "二手搅拌机", "8");
        pick(form, R.id.ll_area_sale, "city", "廊坊");
        submit(form);
        assertEquals("二手搅拌机", last("rewords").get("title").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok_dialog));
        assertEquals(2, shadowOf(form).getNextStartedActivity().getIntExtra("status", 0));

        MyRewordActivity2 second = Robolectric.buildActivity(MyRewordActivity2.class).setup().get();
        fill(second, "二手发电机", "9");
        pick(second, R.id.ll_area_sale, "city", "廊坊");
        // Without this reset the success dialog still showing from the first submit would end
        // submit's wait immediately.
        ShadowDialog.reset();
        submit(second);
        assertEquals("请先处理上一条悬赏信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFormWithAFieldMissingOrAnEndedLoginPublishesNothing() throws Exception {
        // The count of sales is taken first so the end can prove that none of the attempts below
        // added a row.
        int sales = server().store.table("sales").size();
        MyRewordActivity form = Robolectric.buildActivity(MyRewordActivity.class).setup().get();
        click(form, R.id.tv_sale_activity);
        // Without a login the toast is raised during the click, so it is read with no wait.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        TestSupport.login("13800000001");
        ActivityController<MyRewordActivity> controller = Robolectric.buildActivity(MyRewordActivity.class).setup();
        form = controller.get();
        fill(form, "唐山港口项目", "12");
        pick(form, R.id.ll_area_sale, "city", "唐山");
        pick(form, R.id.ll_type_sale, "type", "交通");
        pick(form, R.id.ll_period_sale, "period", "立项");
        click(form, R.id.tv_sale_activity);
        // Every field but the intro is filled, so the check on the intro text is the one that
        // fires.
        assertEquals("请描述您对项目了解的深度", ShadowToast.getTextOfLatestToast());

        MyRewordActivity2 product = Robolectric.buildActivity(MyRewordActivity2.class).setup().get();
        fill(product, "", "5");
        click(product, R.id.tv_sale_activity);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        MyApplication.saveLogin(new Login("1", "ended"));
        // The promise pick and pause().resume() happen after the login is replaced, so the submit
        // runs with the ended login and gets the expired-login toast.
        pick(form, R.id.ll_promise_sale, "promise_words", "代理销售");
        controller.pause().resume();
        submit(form);
        assertEquals("登录过期。请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(sales, server().store.table("sales").size());
    }
}
