/*
 * Shows one group member's profile. onCreate inflates the layout, binds the views, reads the
 * "userid" extra and requests the member-details endpoint with that id as a parameter. When the
 * JSON reply has status 1, it is parsed with Gson into GroupMemDetBean. The bean's fields fill the
 * name, operation, company, industry and about text views, and Glide loads the avatar from a URL
 * or falls back to a default drawable.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.GroupMemDetBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemAdminActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name_group_admin)
    TextView tvNameGroupAdmin;
    @Bind(R.id.tv_goods_group_admin)
    TextView tvGoodsGroupAdmin;
    @Bind(R.id.tv_company_group_admin)
    TextView tvCompanyGroupAdmin;
    @Bind(R.id.tv_area_group_admin)
    TextView tvAreaGroupAdmin;
    @Bind(R.id.tv_more_data)
    TextView tvMoreData;
    @Bind(R.id.ll_more_data_group_admin)
    LinearLayout llMoreDataGroupAdmin;
    @Bind(R.id.iv_admin_group_admin)
    CircleImageView ivAdminGroupAdmin;
    private String userid;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mem_admin);
        // Binding must follow setContentView so the ids resolve, and must precede initData because
        // the response callback writes into the bound views.
        ButterKnife.bind(this);
        // Kept so the anonymous callback below can pass the activity to Glide.
        mContext = this;
        // If the extra is absent this is null, and it is still sent as the "userid" parameter.
        userid = getIntent().getStringExtra("userid");
        initData();
    }

    private void initData() {
        // The anonymous subclass supplies the two callbacks; nothing is sent until clicent runs at
        // the end of initData.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_BUILD_GROUP_MEMBER_DETAILS) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply is read twice: once as a plain JSONObject to check status, then
                    // fully by Gson. A missing or non-integer "status" throws JSONException, which
                    // the catch below only logs.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        GroupMemDetBean groupMemDetBean = gson.fromJson(response, GroupMemDetBean.class);
                        // A null, empty or whitespace-only URL falls back to the default drawable;
                        // for example "  " trims to length 0 and takes the else branch.
                        if (groupMemDetBean.getMsg().getUserface() != null && groupMemDetBean.getMsg().getUserface().trim().length() != 0 && !groupMemDetBean.getMsg().getUserface().equals("")) {
                            Glide.with(mContext).
                                    load(groupMemDetBean.getMsg().getUserface()).
                                    crossFade().
                                    into(ivAdminGroupAdmin);
                        } else {
                            Glide.with(mContext).
                                    load(R.drawable.map_com_detail_header_pic).
                                    crossFade().
                                    into(ivAdminGroupAdmin);
                        }
                        tvNameGroupAdmin.setText(groupMemDetBean.getMsg().getRealname());
                        tvGoodsGroupAdmin.setText(groupMemDetBean.getMsg().getKs_operation());
                        tvCompanyGroupAdmin.setText(groupMemDetBean.getMsg().getCompanyname());
                        tvAreaGroupAdmin.setText(groupMemDetBean.getMsg().getKs_hangye());
                        tvMoreData.setText(groupMemDetBean.getMsg().getKs_about());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };

        // The parameter must be added before clicent sends the request.
        httpUtils.addParam("userid", userid);
        httpUtils.clicent();

    }

    /**
     * Both ids are routed here; only the back icon has a case, and it closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_more_data_group_admin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
