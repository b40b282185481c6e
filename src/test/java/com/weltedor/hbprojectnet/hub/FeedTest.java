/*
 * Tests for ContactsDynamicActivity, the contacts feed, against posts seeded once per class into
 * the stub server's store. posts() adds one project, three posts on it (two by user 1, one by user
 * 2) and one like by user 2 on user 2's post. The pubdates are set so that newest-first order puts
 * own, other and gone at rows 0, 1 and 2. feed waits until at least two rows are loaded and lays
 * the list out tall, so every row is a child view. tap clicks a control in a row and waits for
 * both a toast and a new adapter, because each like, unlike or delete reloads the feed with a
 * fresh adapter. One test runs as user 1 and checks likes, links and delete; the other runs as a
 * guest and checks that the controls are hidden.
 */
package com.weltedor.hbprojectnet.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.ContactsDynamicActivity;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.view.PicShowDialog3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The contacts feed (人脉动态): the communion posts of all projects, newest first. */
public class FeedTest extends AppTest {

    /**
     * The rids of the three seeded posts, kept for the likers intent check and the deletion check.
     */
    private static String own;
    private static String other;
    private static String gone;

    @BeforeClass
    public static void posts() {
        Store store = TestSupport.server().store;
        JsonObject project = new JsonObject();
        project.addProperty("id", "80808");
        project.addProperty("title", "石家庄东站综合体");
        project.addProperty("fulltitle", "石家庄东站综合体");
        project.addProperty("adddate", "2024-06-01");
        store.table("projects").add(project);
        // The pubdates are chosen so that own sorts first, other second and gone last.
        own = post(store, "1", "2090-01-02 10:00", "钢结构已进场");
        other = post(store, "2", "2090-01-01 10:00", "桩基完成");
        gone = post(store, "1", "2089-12-31 10:00", "待删除");
        // One like, by user 2, on user 2's post, so that row shows a count of 1 and one liker
        // name.
        JsonObject like = new JsonObject();
        like.addProperty("rid", other);
        like.addProperty("userid", "2");
        store.table("communion_likes").add(like);
    }

    private static String post(Store store, String userid, String pubdate, String text) {
        JsonObject p = new JsonObject();
        // The rid comes from the store's nextId. Every post has the same project id, keyword and
        // single picture, so the rows differ only in author, date and text.
        p.addProperty("rid", store.nextId("communion_posts", "rid"));
        p.addProperty("pid", "80808");
        p.addProperty("userid", userid);
        p.addProperty("dcontent", text);
        JsonArray keywords = new JsonArray();
        keywords.add("钢结构");
        p.add("keywords", keywords);
        JsonArray pic = new JsonArray();
        pic.add("company_logo.png");
        p.add("pic", pic);
        p.addProperty("pubdate", pubdate);
        store.table("communion_posts").add(p);
        return p.get("rid").getAsString();
    }

    private static RecyclerView feed(ContactsDynamicActivity a) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rlv_contacts_dynamic);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // A height of 3000 leaves room to lay out all three seeded rows, so getChildAt(2) exists
        // for the delete tap.
        list.layout(0, 0, 480, 3000);
        return list;
    }

    /** Taps a control of a row and returns the toast, once the feed has reloaded. */
    private static String tap(ContactsDynamicActivity a, int row, int id) throws Exception {
        RecyclerView list = feed(a);
        // The reload replaces the adapter. Waiting for a different adapter ensures the next
        // feed(a) reads the reloaded rows, not the old ones.
        RecyclerView.Adapter before = list.getAdapter();
        // Clears earlier toasts so that an old toast cannot satisfy the wait.
        ShadowToast.reset();
        list.getChildAt(row).findViewById(id).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null && list.getAdapter() != before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedShowsPostsWithLikersAndOffersDeleteOnOwnPostsOnly() throws Exception {
        TestSupport.login("13800000001");
        ContactsDynamicActivity a = Robolectric.buildActivity(ContactsDynamicActivity.class).setup().get();
        RecyclerView list = feed(a);
        View mine = list.getChildAt(0);
        View theirs = list.getChildAt(1);
        assertEquals("张工", TestSupport.text(mine, R.id.tv_name_item_rlv));
        assertEquals("钢结构已进场", TestSupport.text(mine, R.id.tv_period_item_rlv));
        assertEquals("石家庄东站综合体", TestSupport.text(mine, R.id.tv_full_title_item_rlv));
        // Only the logged-in user's own post offers delete.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete_item_rlv).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_delete_item_rlv).getVisibility());
        assertEquals("李经理", TestSupport.text(theirs, R.id.tv_shot_praise_person_content));
        // The seeded like gives user 2's post a count of 1 and the liker's name.
        assertEquals("1", TestSupport.text(theirs, R.id.tv_shot_praise_item_rlv));
        //a row of one's own post, bound again to another's post, loses its delete
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(mine), 1);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_delete_item_rlv).getVisibility());

        // The project title opens ProjectDetailsActivity with the post's project id. The liker
        // names open GroupMemberActivity with the post's rid as disid.
        theirs.findViewById(R.id.tv_full_title_item_rlv).performClick();
        Intent project = shadowOf(a).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("80808", project.getStringExtra("id"));
        theirs.findViewById(R.id.tv_shot_praise_person_content).performClick();
        Intent likers = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), likers.getComponent().getClassName());
        assertEquals(other, likers.getStringExtra("disid"));
        GridView pictures = (GridView) theirs.findViewById(R.id.rlv_publish_image_item_rlv);
        // Tapping a picture in the row's grid shows a PicShowDialog3.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PicShowDialog3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        //like and take back another's post, delete one's own
        assertEquals("点赞成功", tap(a, 1, R.id.ll_praise));
        // Liking raises the count from 1 to 2, and the second tap takes the like back to 1.
        assertEquals("2", TestSupport.text(feed(a).getChildAt(1), R.id.tv_shot_praise_item_rlv));
        assertEquals("取消点赞", tap(a, 1, R.id.ll_praise));
        assertEquals("1", TestSupport.text(feed(a).getChildAt(1), R.id.tv_shot_praise_item_rlv));
        // Row 2 is user 1's oldest post. Deleting it removes it from the store.
        assertEquals("删除成功", tap(a, 2, R.id.tv_delete_item_rlv));
        assertNull(TestSupport.server().store.find("communion_posts", "rid", gone));
    }

    @Test
    public void aGuestSeesTheFeedWithoutItsControls() throws Exception {
        // No login here, so like and delete are both hidden, even on the post by user 1.
        ContactsDynamicActivity a = Robolectric.buildActivity(ContactsDynamicActivity.class).setup().get();
        View mine = feed(a).getChildAt(0);
        assertEquals("钢结构已进场", TestSupport.text(mine, R.id.tv_period_item_rlv));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_praise).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_delete_item_rlv).getVisibility());
    }
}
