/*
 * Shows the post feed from HUB_CONTACTS_DYNAMIC in a RecyclerView and acts as the adapter's
 * ConnunionContentClick callback. The adapter calls setZan and setDelete with a post id, and both
 * funnel into send, which posts to the matching endpoint. On status 1, send calls initData again,
 * so the whole feed is rebuilt with a new adapter. The feed is also reloaded on every resume.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.ContactsDynamicAdapter;
import com.weltedor.hbprojectnet.bean.HubDetailsBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.ConnunionContentClick;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脉动态: the feed of posts, with like, unlike and delete of one's own posts.
 */
public class ContactsDynamicActivity extends AppCompatActivity implements ConnunionContentClick {

    private Context mContext;
    /**
     * Null for a guest; initData checks it, but send does not.
     */
    private Login login = MyApplication.getLogin();
    private RecyclerView rlvContactsDynamic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_dynamic);
        mContext = this;
        rlvContactsDynamic = (RecyclerView) findViewById(R.id.rlv_contacts_dynamic);
        rlvContactsDynamic.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes changes made elsewhere show when the user comes back.
        initData();
    }

    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_DYNAMIC) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // The response is read twice: once as a JSONObject for status, then by
                        // Gson into the bean the adapter renders.
                        HubDetailsBean bean = new Gson().fromJson(response, HubDetailsBean.class);
                        // The activity itself is passed as the click callback, so setZan and
                        // setDelete are called from the adapter's rows.
                        rlvContactsDynamic.setAdapter(new ContactsDynamicAdapter(mContext, bean, ContactsDynamicActivity.this));
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The hub opens this screen without a login; a guest sees the feed without its controls.
        if (login != null) {
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
        }
        utils.clicent();
    }

    /**
     * isagree "1" means the post is liked already, so the tap takes the like back.
     */
    @Override
    public void setZan(String rid, String isagree) {
        boolean cancel = "1".equals(isagree);
        // isagree "1" goes to the cancel endpoint with the toast 取消点赞; any other value, null
        // included, goes to the like endpoint with 点赞成功.
        send(cancel ? Contants.HOME_BUILD_COMMUNION_CANNEL_PRAISE : Contants.HOME_BUILD_COMMUNION_SHOT_PRAISE,
                rid, cancel ? "取消点赞" : "点赞成功", "失败");
    }

    @Override
    public void setDelete(String rid) {
        // Delete shares the send path; only the endpoint and the two toast texts differ.
        send(Contants.HOME_BUILD_COMMUNION_DETETE_COMMENT, rid, "删除成功", "删除失败");
    }

    /**
     * Posts the action for post rid, as the communion tab does, and reloads the feed on success.
     */
    private void send(final String url, String rid, final String ok, final String fail) {
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    int status = new JSONObject(response).getInt("status");
                    if (status == 1) {
                        Toast.makeText(mContext, ok, Toast.LENGTH_SHORT).show();
                        // A success reloads the whole feed, so the like state and counts come back
                        // from the server rather than being patched locally.
                        initData();
                    } else if (status == 2 && url.equals(Contants.HOME_BUILD_COMMUNION_SHOT_PRAISE)) {
                        Toast.makeText(mContext, "您已点赞,不能重复点赞", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // login is dereferenced here without a null check, so this path needs a logged-in user.
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // The post id is sent under the name disid.
        utils.addParam("disid", rid);
        utils.clicent();
    }
}
