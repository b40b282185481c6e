/*
 * Lists the logged-in user's visit customers from the server and opens their details. initData
 * fetches the list on every onResume, so it is refreshed whenever the user comes back from another
 * screen, such as the add-customer screen. The parsed response is stored in bean, which both the
 * adapter and the row click handler read, so a row's position indexes straight into bean.getMsg().
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.VisitAdapter;
import com.weltedor.hbprojectnet.bean.EventBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.VisitListBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拜访记录: the user's visit customers. A row opens its details; the bar leads to the memos and to
 * adding a customer.
 */
public class VisitRecordActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Read once, when the activity object is created; its UserId and token are sent with every
     * list request from this screen.
     */
    private Login login = MyApplication.getLogin();
    private ListView lvVisitRecord;
    /**
     * Replaced by each successful response and null until the first one arrives.
     */
    private VisitListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record);
        mContext = this;
        lvVisitRecord = (ListView) findViewById(R.id.lv_visit_record);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_memo_visit_record).setOnClickListener(this);
        findViewById(R.id.tv_add_visit_record).setOnClickListener(this);
        lvVisitRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // EventBus keeps only the latest sticky event per class, so sticky subscribers get
                // the company, contact and phone of the customer opened last.
                EventBean eventBean = new EventBean(bean.getMsg().get(position).getCcompany(),bean.getMsg().get(position).getClinkman(),bean.getMsg().get(position).getCshouji());
                EventBus.getDefault().postSticky(eventBean);
                Intent intent = new Intent(mContext, VisitDetailsActivity.class);
                // Only the customer's cid travels in the intent; the other fields go in the sticky
                // event.
                intent.putExtra("cid", bean.getMsg().get(position).getCid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate sends the first load and every return to the screen
        // through the same request.
        initData();
    }

    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.HUB_VISIT_LIST) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status 1 fills the list, and 9 reports an expired login; any other
                    // status leaves the current list as it was.
                    if (obj.getInt("status") == 1) {
                        bean = new Gson().fromJson(response, VisitListBean.class);
                        // Each load sets a new adapter rather than updating the old one, because
                        // bean itself has been replaced.
                        lvVisitRecord.setAdapter(new VisitAdapter(mContext, bean));
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A response that is not JSON, or has no integer "status", ends here and
                    // changes nothing on screen.
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_memo_visit_record:
                startActivity(new Intent(mContext, MemoActivity.class));
                break;
            case R.id.tv_add_visit_record:
                startActivity(new Intent(mContext, AddVisitActivity.class));
                break;
        }
    }
}
