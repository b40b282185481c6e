/*
 * Lists the members of a group in a vertical RecyclerView. The int extra "status" picks the mode:
 * 1 sets the group-member title and endpoint and sends the "proid" extra, while any other value
 * sets the praise title and endpoint and sends "disid"; this includes the default 0 when the extra
 * is absent. A reply with status 1 is parsed with Gson into GroupMemBean and handed to a new
 * GroupMemAdapter on the list.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.GroupMemAdapter;
import com.weltedor.hbprojectnet.bean.GroupMemBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_mine_register)
    TextView tvMineRegister;
    @Bind(R.id.rlv_group_member)
    RecyclerView rlvGroupMember;
    private Context context;
    /**
     * Holds the intent mode; the local "status" inside onResponse shadows it and holds the
     * server's reply code instead.
     */
    private int status;
    private String proid;
    private String disid;
    /**
     * Set only in initView and read by the HttpUtils constructor in initData.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        context = this;
        status = getIntent().getIntExtra("status", 0);
        proid = getIntent().getStringExtra("proid");
        disid = getIntent().getStringExtra("disid");
        // initView must run first because it assigns url; if the order were swapped, HttpUtils
        // would be built with a null url.
        initView();
        initData();
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        GroupMemBean groupMemBean = gson.fromJson(response, GroupMemBean.class);
                        // A new adapter is built for each successful reply and replaces whatever
                        // the list showed before.
                        GroupMemAdapter memAdapter = new GroupMemAdapter(context, groupMemBean);
                        rlvGroupMember.setAdapter(memAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The parameter choice mirrors the endpoint choice in initView, so each endpoint gets the
        // id it expects.
        if (status == 1) {
            httpUtils.addParam("proid", proid);
        } else {
            httpUtils.addParam("disid", disid);
        }

        httpUtils.clicent();
    }

    private void initView() {
        // The layout manager is set before any adapter arrives, so the list can lay out as soon as
        // the reply is applied.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvGroupMember.setLayoutManager(manager);
        if (status == 1) {
            tvMineRegister.setText("小组成员");
            url = Contants.HOME_BUILD_GROUP_MEMBER;
        } else {
            tvMineRegister.setText("点赞成员");
            url = Contants.HOME_BUILD_GROUP_MEMBER_PRAISE;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
