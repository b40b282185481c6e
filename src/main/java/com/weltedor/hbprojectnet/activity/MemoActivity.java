/*
 * Lists the logged-in user's memo records, fetched from Contants.HUB_CLOCK_LIST, in a ListView,
 * and reloads them in every onResume. The parsed MemoBean is kept so the item listeners can read
 * the record at the tapped position. A tap opens AddMemoActivity2 with that record's fields, and a
 * long press deletes it through Contants.HUB_CLOCK_DELETE and then reloads. Both requests send the
 * userid and token from the shared Login. Status 1 means success, and status 9 shows a
 * login-expired toast.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.MemoAdapter2;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.MemoBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_add_memo_activity)
    TextView tvAddMemoActivity;
    @Bind(R.id.rlv_memo_activity)
    ListView rlvMemoActivity;
    private Context mContext;
    /**
     * Read once, when the activity instance is constructed.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Null until the first status 1 list response. The item listeners index its msg list by
     * position, which matches rows because the adapter is built from this same bean.
     */
    private MemoBean memoBean;
    /**
     * Written by a long press just before initDelete, which reads it when building the delete
     * request.
     */
    private String recid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo);
        ButterKnife.bind(this);
        mContext=this;
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // when the screen comes back.
        initData();
    }

    private void initListener() {
        rlvMemoActivity.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the ordinary item click is not fired
                // for the same touch.
                recid = memoBean.getMsg().get(position).getRecid();
                initDelete();
                return true;
            }
        });
        rlvMemoActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped record's fields travel as extras. This screen then finishes, so the
                // list is fetched anew when a fresh instance opens.
                Intent intent = new Intent(mContext, AddMemoActivity2.class);
                intent.putExtra("title", memoBean.getMsg().get(position).getRecord());
                String company_userid = memoBean.getMsg().get(position).getCompany_userid();
                String friend_id = memoBean.getMsg().get(position).getFriend_id();
                intent.putExtra("company_userid", company_userid);
                intent.putExtra("friend_id", friend_id);
                intent.putExtra("time", memoBean.getMsg().get(position).getRecord_time());
                intent.putExtra("name", memoBean.getMsg().get(position).getFriend());
                intent.putExtra("company", memoBean.getMsg().get(position).getCompany());
                intent.putExtra("recid", memoBean.getMsg().get(position).getRecid());
                mContext.startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        // onError is left empty, so a failed load keeps whatever list is already shown.
        HttpUtils utils = new HttpUtils(Contants.HUB_CLOCK_LIST) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // A new adapter is built for each successful response, replacing the
                        // previous one and its data.
                        memoBean = new Gson().fromJson(response, MemoBean.class);
                        MemoAdapter2 adapter2 = new MemoAdapter2(mContext, memoBean);
                        rlvMemoActivity.setAdapter(adapter2);
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e)

                {
                    e.printStackTrace();
                }
            }
        };
        // Parameters are added before clicent is called, and the anonymous callbacks above handle
        // the reply.
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();
    }

    private void initDelete() {
        HttpUtils utils = new HttpUtils(Contants.HUB_CLOCK_DELETE) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(mContext, "\u522a\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                        // Reloading after a successful delete refreshes memoBean and the adapter
                        // together, so positions stay aligned with the rows.
                        initData();
                    } else if(obj.getInt("status") == 9){
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else {
                        // Any status other than 1 or 9 is treated as a failed delete.
                        Toast.makeText(mContext, "\u522a\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        // Sends the recid captured by the most recent long press.
        utils.addParam("recid", recid);
        utils.clicent();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_memo_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_memo_activity:
                // This screen finishes after opening the add screen, so returning to the memo list
                // means starting a new instance.
                startActivity(new Intent(mContext, AddMemoActivity.class));
                finish();
                break;
        }
    }
}
