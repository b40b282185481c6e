/*
 * Robolectric tests of a project's communion group: the group panel on the project details screen,
 * the follow-up editor, likes and deletion, the member and liker lists, and the picture viewer.
 * Each test first seeds the stub server's store with the static helpers post and member, plus
 * project from ProjectDetailsTest. It then opens activities and drives them with clicks. Server
 * answers arrive asynchronously, so results are polled with waitUntil. The rows helper advances
 * the main looper until a list has both its data and its laid-out rows, so lookups by adapter
 * position find a bound view. Tests that change the shared user record reset its score in a
 * finally block.
 */
package com.weltedor.hbprojectnet.details;

import static com.weltedor.hbprojectnet.TestSupport.server;
import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.waitToast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.details.ProjectDetailsTest.open;
import static com.weltedor.hbprojectnet.details.ProjectDetailsTest.project;
import static com.weltedor.hbprojectnet.details.ProjectDetailsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.EnterGroupActivity;
import com.weltedor.hbprojectnet.activity.GroupMemAdminActivity;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.view.PicShowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommunionTest extends AppTest {

    /**
     * Stores one post in the communion_posts table and returns its rid, which comes from the
     * store's nextId for that table and key. The keyword array always holds one fixed tag. The pic
     * array keeps the given order and is empty when no pictures are passed. Posts must be stored
     * before the details screen opens, because tests wait for the rows right after opening.
     */
    static String post(String pid, String userid, String text, String... pics) {
        JsonObject p = new JsonObject();
        String rid = server().store.nextId("communion_posts", "rid");
        p.addProperty("rid", rid);
        p.addProperty("pid", pid);
        p.addProperty("userid", userid);
        p.addProperty("dcontent", text);
        p.addProperty("pubdate", "2024-06-02 10:00");
        JsonArray keywords = new JsonArray();
        // This single keyword is why the first test expects exactly one child in the post's flow
        // layout.
        keywords.add("初步跟进");
        p.add("keywords", keywords);
        JsonArray pic = new JsonArray();
        for (String s : pics) {
            pic.add(s);
        }
        p.add("pic", pic);
        server().store.table("communion_posts").add(p);
        return rid;
    }

    /**
     * Stores one membership row; the member count on the details panel reflects these rows, so one
     * call before opening gives a count of 1.
     */
    static void member(String pid, String userid) {
        JsonObject m = new JsonObject();
        m.addProperty("pid", pid);
        m.addProperty("userid", userid);
        server().store.table("communion_members").add(m);
    }

    /** Waits until the list has laid out n rows (frames run as the clock moves on). */
    static RecyclerView rows(Activity a, int id, int n) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        waitUntil(() -> {
            // Each poll advances the main looper 50 ms so posted layout passes and callbacks run;
            // without it, the child count would never change between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Both the adapter's item count and the attached child count must equal n. A list
            // whose data has arrived but whose rows are not yet laid out keeps the wait going, and
            // so does a list that settles on a different count.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getChildCount() == n;
        });
        return list;
    }

    /**
     * Returns the item view at adapter position i of the details screen's post list, once that
     * list holds exactly n rows. findViewHolderForAdapterPosition only finds laid-out rows, which
     * rows has just ensured.
     */
    static View row(Activity a, int n, int i) throws Exception {
        return rows(a, R.id.rlv_item_content, n).findViewHolderForAdapterPosition(i).itemView;
    }


    /**
     * Taps the join button, then taps the option with the given id in the popup it opened. The
     * popup is read as the latest one the application shadow recorded, so the click must show it
     * synchronously.
     */
    static void join(Activity a, int option) {
        a.findViewById(R.id.tv_enter_group_communion).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
    }

    @Test
    public void communionShowsMembersAndPostsAndJoinsFreeOrByCoins() throws Exception {
        project("611");
        member("611", "2");
        post("611", "2", "基础已经开挖", "post_site.png", "post_crane.png");
        ProjectDetailsActivity guest = open("611");
        // Waiting for the post row makes sure the group data has loaded, so the guest's tap is
        // refused for the login and not because data is missing.
        rows(guest, R.id.rlv_item_content, 1);
        guest.findViewById(R.id.tv_enter_group_communion).performClick();
        assertEquals("您请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("611");
        View post = row(a, 1, 0);
        assertEquals("石家庄项目611全称", text(a, R.id.tv_title_communion));
        // One seeded member and one seeded post give counts of 1 in both labels.
        assertEquals("小组成员 1", text(a, R.id.tv_num_group_communion));
        assertEquals("跟进数 1", text(a, R.id.tv_num_follow_communion));
        assertEquals("李经理", TestSupport.text(post, R.id.tv_name_item_rlv));
        assertEquals("基础已经开挖", TestSupport.text(post, R.id.tv_period_item_rlv));
        // One keyword gives one tag view, and the two picture names give two grid entries.
        assertEquals(1, ((ViewGroup) post.findViewById(R.id.flowLayout)).getChildCount());
        assertEquals(2, ((GridView) post.findViewById(R.id.rlv_publish_image_item_rlv)).getAdapter().getCount());

        // The free option does not charge anything; it starts the follow-up editor with the
        // project id as the pid extra.
        join(a, R.id.tv_free_enter);
        Intent free = shadowOf(a).getNextStartedActivity();
        assertEquals(EnterGroupActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("611", free.getStringExtra("pid"));
        // With the account's starting score, the paid option is refused with the low-balance
        // toast.
        join(a, R.id.tv_pay_coin_enter);
        waitToast("您的余额不足，请充值");
        JsonObject user = user("1");
        try {
            // Ten coins are enough: after the join the score is 0, so this join took all ten.
            user.addProperty("score", 10);
            join(a, R.id.tv_pay_coin_enter);
            waitToast("加入成功");
            // A successful paid join adds the user to the group, so the count goes from 1 to 2 and
            // the button text changes.
            waitUntil(() -> "小组成员 2".equals(text(a, R.id.tv_num_group_communion)));
            assertEquals("我来跟进", text(a, R.id.tv_enter_group_communion));
            assertEquals(0, user.get("score").getAsInt());
        } finally {
            // Resets the score so later tests start from zero coins.
            user.addProperty("score", 0);
        }
        // Once the user is a member, the same button opens the follow-up editor directly, with no
        // popup.
        a.findViewById(R.id.tv_enter_group_communion).performClick();
        assertEquals("611", shadowOf(a).getNextStartedActivity().getStringExtra("pid"));
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the follow-up screen of the project and waits until its tags and stages are laid out. */
    static EnterGroupActivity enterGroup(String pid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterGroupActivity.class).putExtra("pid", pid);
        EnterGroupActivity a = Robolectric.buildActivity(EnterGroupActivity.class, intent).setup().get();
        RecyclerView tags = (RecyclerView) a.findViewById(R.id.rlv_tag_enter_group);
        RecyclerView stages = (RecyclerView) a.findViewById(R.id.rlv_period_enter_group);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // At least nine tag rows and two stage rows must be attached, because the tests tap
            // tag rows 4 and 8 and stage row 1.
            return tags.getChildCount() > 8 && stages.getChildCount() > 1;
        });
        return a;
    }

    @Test
    public void aFollowUpWithTagsStageAndPicturesShowsInTheCommunion() throws Exception {
        project("612");
        TestSupport.login("13800000001");
        EnterGroupActivity a = enterGroup("612");
        // Submitting with nothing chosen gets the tag prompt first, so tags are checked before the
        // stage.
        a.findViewById(R.id.tv_enter_group).performClick();
        assertEquals("请选择项目标签", ShadowToast.getTextOfLatestToast());
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tags = (RecyclerView) a.findViewById(R.id.rlv_tag_enter_group);
        RecyclerView stages = (RecyclerView) a.findViewById(R.id.rlv_period_enter_group);
        // Tag rows 4 and 8 are the two keywords asserted on the saved post below, in this order.
        tags.getChildAt(4).findViewById(R.id.tv_item_choose).performClick();
        tags.getChildAt(8).findViewById(R.id.tv_item_choose).performClick();
        a.findViewById(R.id.tv_enter_group).performClick();
        assertEquals("请选择项目阶段", ShadowToast.getTextOfLatestToast());
        // The chosen stage view is kept so its label can be compared with the saved proinfo field.
        View stage = stages.getChildAt(1).findViewById(R.id.tv_item_choose);
        stage.performClick();
        ((EditText) a.findViewById(R.id.et_content_group)).setText("主体已经封顶");

        // two pictures through the image picker
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Copies two fixture images into the public pictures directory so the image picker finds
        // and lists them.
        dir.mkdirs();
        for (String name : new String[]{"post_site.png", "post_crane.png"}) {
            Files.copy(new File("stubs/server/files", name).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The add-picture list starts with one row, the add tile; tapping its image launches the
        // picker.
        rows(a, R.id.rlv_add_pic_group, 1).getChildAt(0).findViewById(R.id.iv_release_goods_pic).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Robolectric only records started activities, so the picker is built by hand from the
        // recorded intent.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's views are reached by position: in the root layout, child 1 is the image
        // list and child 1 of child 0 is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        // Items 0 and 1 select the two copied images.
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result code and intent back to the editor as the answer to its pick
        // request.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two picked images plus the add tile give three rows.
        rows(a, R.id.rlv_add_pic_group, 3);

        a.findViewById(R.id.tv_enter_group).performClick();
        // The submit is asynchronous, so the test waits until a post for the project is stored.
        waitUntil(() -> !server().store.all("communion_posts", "pid", "612").isEmpty());
        JsonObject saved = server().store.find("communion_posts", "pid", "612");
        // The keywords are saved as a JSON array in the order the tags were tapped.
        assertEquals("[\"初步跟进\",\"找到关键人\"]", saved.get("keywords").toString());
        assertEquals(((TextView) stage).getText().toString(), saved.get("proinfo").getAsString());
        assertEquals(2, saved.getAsJsonArray("pic").size());

        ProjectDetailsActivity details = open("612");
        View post = row(details, 1, 0);
        assertEquals("主体已经封顶", TestSupport.text(post, R.id.tv_period_item_rlv));
        assertEquals(2, ((GridView) post.findViewById(R.id.rlv_publish_image_item_rlv)).getAdapter().getCount());
        // No member row was seeded for this project, yet after the follow-up the count reads 1.
        assertEquals("小组成员 1", text(details, R.id.tv_num_group_communion));
    }

    @Test
    public void likeUnlikeAndDeleteOnesOwnPost() throws Exception {
        project("613");
        String theirs = post("613", "2", "他人的跟进");
        String own = post("613", "1", "我的跟进");
        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("613");
        // A second screen opened now keeps a not-liked state, so its like tap later reaches the
        // server's duplicate check.
        ProjectDetailsActivity stale = open("613");
        // newest first: own post, then theirs
        assertEquals(View.VISIBLE, row(a, 2, 0).findViewById(R.id.tv_delete_item_rlv).getVisibility());
        assertEquals(View.GONE, row(a, 2, 1).findViewById(R.id.tv_delete_item_rlv).getVisibility());
        // Row 1 is the other user's post; only its own like is tested here.
        row(a, 2, 1).findViewById(R.id.ll_praise).performClick();
        waitToast("点赞成功");
        waitUntil(() -> "1".equals(TestSupport.text(row(a, 2, 1), R.id.tv_shot_praise_item_rlv)));
        assertEquals("张工", TestSupport.text(row(a, 2, 1), R.id.tv_shot_praise_person_content));
        row(stale, 2, 1).findViewById(R.id.ll_praise).performClick();
        waitToast("您已点赞,不能重复点赞");
        // A second tap on the up-to-date screen removes the like, and the count goes back to 0.
        row(a, 2, 1).findViewById(R.id.ll_praise).performClick();
        waitToast("取消点赞");
        waitUntil(() -> "0".equals(TestSupport.text(row(a, 2, 1), R.id.tv_shot_praise_item_rlv)));

        // another user cannot delete the post
        String[] status = {null};
        // Sends a delete request for the first user's post directly, signed as user 2 with a fresh
        // token for user 2. A status of 0 shows the server refuses to delete another user's post.
        new com.weltedor.hbprojectnet.utils.HttpUtils(Contants.HOME_BUILD_COMMUNION_DETETE_COMMENT) {
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            public void onResponse(String response, int id) {
                status[0] = response;
            }
        }.addParam("userid", "2").addParams("token", server().store.newToken(user("2"))).addParams("disid", own).clicent();
        waitUntil(() -> status[0] != null);
        assertEquals("{\"status\":0}", status[0]);

        // The owner's delete succeeds, and the list shrinks to the other post, which has no delete
        // control.
        row(a, 2, 0).findViewById(R.id.tv_delete_item_rlv).performClick();
        waitToast("删除成功");
        View left = row(a, 1, 0);
        assertEquals("他人的跟进", TestSupport.text(left, R.id.tv_period_item_rlv));
        assertEquals(View.GONE, left.findViewById(R.id.tv_delete_item_rlv).getVisibility());

        // Issuing a new token for user 1 replaces the one the app holds, so the next like is
        // answered with the expired-login toast.
        server().store.newToken(user("1"));
        left.findViewById(R.id.ll_praise).performClick();
        waitToast("登录过期，请重新登录");
        // Only the other user's post is left in the table after the delete.
        assertEquals(theirs, server().store.find("communion_posts", "pid", "613").get("rid").getAsString());
    }

    @Test
    public void membersLikersAndAMembersProfile() throws Exception {
        project("614");
        member("614", "1");
        member("614", "2");
        String rid = post("614", "2", "跟进");
        // Seeds a like by user 1 on the post, so the liker list has exactly one entry.
        JsonObject like = new JsonObject();
        like.addProperty("rid", rid);
        like.addProperty("userid", "1");
        server().store.table("communion_likes").add(like);
        TestSupport.login("13800000001");
        ProjectDetailsActivity a = open("614");
        View post = row(a, 1, 0);

        a.findViewById(R.id.ll_image_header_communion).performClick();
        // The member list comes from the intent the header tap recorded and is built by hand.
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = rows(members, R.id.rlv_group_member, 2);
        assertEquals("小组成员", text(members, R.id.tv_mine_register));
        assertEquals("张工", TestSupport.text(list.getChildAt(0), R.id.tv_name_group_person));
        // Row 1 is the second member; its profile intent carries userid 2.
        list.getChildAt(1).findViewById(R.id.ll_item_group_person).performClick();
        Intent profile = shadowOf(members).getNextStartedActivity();
        assertEquals("2", profile.getStringExtra("userid"));
        GroupMemAdminActivity admin = Robolectric.buildActivity(GroupMemAdminActivity.class, profile).setup().get();
        waitUntil(() -> "李经理".equals(text(admin, R.id.tv_name_group_admin)));
        assertEquals("保定市政工程有限公司", text(admin, R.id.tv_company_group_admin));
        assertEquals("市政道路", text(admin, R.id.tv_goods_group_admin));
        assertEquals("市政工程", text(admin, R.id.tv_area_group_admin));

        // Tapping the liker names opens the same list activity, but with the liker title and only
        // the users who liked the post.
        post.findViewById(R.id.tv_shot_praise_person_content).performClick();
        GroupMemberActivity likers = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        list = rows(likers, R.id.rlv_group_member, 1);
        assertEquals("点赞成员", text(likers, R.id.tv_mine_register));
        assertEquals("张工", TestSupport.text(list.getChildAt(0), R.id.tv_name_group_person));
    }

    @Test
    public void aTappedPictureOpensTheViewerAtThatPicture() throws Exception {
        project("615");
        post("615", "2", "三张图", "post_site.png", "post_crane.png", "post_site.png");
        ProjectDetailsActivity a = open("615");
        GridView grid = (GridView) row(a, 1, 0).findViewById(R.id.rlv_publish_image_item_rlv);
        // Tapping the grid item at position 1 must open the viewer with page 1 showing, not the
        // first page.
        grid.performItemClick(null, 1, 1);
        PicShowDialog dialog = (PicShowDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        assertEquals(1, ((ViewPager) content.getChildAt(0)).getCurrentItem());
    }

    @Test
    public void aLoginMadeWhileTheGroupIsAwayLikesOnReturn() throws Exception {
        project("616");
        post("616", "2", "他人的跟进");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", "616");
        ActivityController<ProjectDetailsActivity> c = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        // A guest sees no like control on the post.
        assertEquals(View.GONE, row(c.get(), 1, 0).findViewById(R.id.ll_praise).getVisibility());
        // Stops the screen while logged out; the login happens while it is away.
        c.pause().stop();
        TestSupport.login("13800000001");
        c.restart().start().resume();
        // Coming back after the login refreshes the rows, so the like control appears and works
        // without reopening the screen.
        waitUntil(() -> row(c.get(), 1, 0).findViewById(R.id.ll_praise).getVisibility() == View.VISIBLE);
        row(c.get(), 1, 0).findViewById(R.id.ll_praise).performClick();
        waitToast("点赞成功");
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsUploaded() throws Exception {
        // No project is seeded and no one is logged in; the tag and stage are chosen so the only
        // thing missing is the login.
        EnterGroupActivity a = enterGroup("617");
        ((RecyclerView) a.findViewById(R.id.rlv_tag_enter_group)).getChildAt(4).findViewById(R.id.tv_item_choose).performClick();
        ((RecyclerView) a.findViewById(R.id.rlv_period_enter_group)).getChildAt(1).findViewById(R.id.tv_item_choose).performClick();
        a.findViewById(R.id.tv_enter_group).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
