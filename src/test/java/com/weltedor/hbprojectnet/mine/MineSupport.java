package com.weltedor.hbprojectnet.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.TestSupport;

import org.robolectric.Shadows;

import stubserver.Store;

/** A fresh account for each test (the store lives for the whole run), toasts and the views of a tab. */
final class MineSupport {

    private MineSupport() {
    }

    /** Adds an account with these coins and withdrawable coins (as only a test may give) and logs it in. */
    static JsonObject user(int coins, int withdrawable) {
        Store store = TestSupport.server().store;
        JsonObject user = store.find("users", "userid", "2").deepCopy();
        String id = store.nextId("users", "userid");
        user.addProperty("userid", id);
        user.addProperty("mobile", "1370000" + (1000 + Integer.parseInt(id)));
        user.addProperty("score", coins);
        user.addProperty("app_tixian", withdrawable);
        user.remove("token");
        store.table("users").add(user);
        TestSupport.login(user.get("mobile").getAsString());
        return user;
    }

    /** The list once the server's answer has filled it with this many rows. */
    static RecyclerView list(View root, int id, int rows) throws Exception {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** The activity that a started, which must be of this type. */
    static Intent next(Activity a, Class<?> type) {
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the activity's n-th fragment (the pager's tabs share ids). */
    static View tab(FragmentActivity a, int n) throws Exception {
        TestSupport.waitUntil(() -> a.getSupportFragmentManager().getFragments().size() > n);
        Fragment f = a.getSupportFragmentManager().getFragments().get(n);
        TestSupport.waitUntil(() -> f.getView() != null);
        return f.getView();
    }
}
