/*
 * Lists the logged-in user's customers fetched from HUB_CONTACTS_LIST. Two more tabs swap that
 * list out for a fragment in fl_contacts1. Each resume reloads the list: the response's msg array
 * becomes maps in list, which backs both the SimpleAdapter and the click handler, so a row
 * position indexes straight into list. A click either hands the customer back to a caller waiting
 * for a result or opens the details screen with its fid.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.fragment.AddContactsFragment;
import com.weltedor.hbprojectnet.fragment.ContactsFragment;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户: the user's customers from the server, with the phone's contacts and the add form as
 * further tabs. Opened for a result, a tapped customer is returned as fid and name; otherwise it
 * opens ContactsDetailsActivity.
 */
public class Contacts1Activity extends AppCompatActivity {

    private Context mContext;
    /**
     * Read once when the activity is built. initData dereferences it without a check, so this
     * screen needs a logged-in user.
     */
    private Login login = MyApplication.getLogin();
    private ListView lvContacts1;
    private FrameLayout flContacts1;
    /**
     * One map per customer, with the keys fid, fname and mobile.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    /**
     * Tab order matters: position 0 shows lvContacts1, 1 the phone contacts fragment and 2 the add
     * form.
     */
    private String[] titles = {"我的客户", "手机通讯录", "添加客户"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts1);
        mContext = this;
        lvContacts1 = (ListView) findViewById(R.id.lv_contacts1);
        flContacts1 = (FrameLayout) findViewById(R.id.fl_contacts1);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabContacts1 = (TabLayout) findViewById(R.id.tab_contacts1);
        for (String title : titles) {
            tabContacts1.addTab(tabContacts1.newTab().setText(title));
        }
        tabContacts1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab is the customer list; the others show their fragment instead.
                int position = tab.getPosition();
                lvContacts1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                flContacts1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position != 0) {
                    // A new fragment is made on each selection and replaces whatever was in the
                    // frame, so a tab's fragment state is not kept across switches.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_contacts1,
                            position == 1 ? new ContactsFragment() : new AddContactsFragment()).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        lvContacts1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index matches list because the adapter is built over that same list.
                Map<String, String> row = list.get(position);
                // A caller that waits for a result (the memo screens) gets the customer back.
                if (getCallingActivity() != null) {
                    Intent intent = new Intent();
                    // The result extras are fid and name, where name is taken from the row's fname
                    // key.
                    intent.putExtra("fid", row.get("fid"));
                    intent.putExtra("name", row.get("fname"));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, ContactsDetailsActivity.class);
                    intent.putExtra("fid", row.get("fid"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, so an edit made in the details screen shows on return.
        initData();
    }

    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.HUB_CONTACTS_LIST) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        // Cleared only on status 1, so a failed or expired reload leaves the
                        // previous rows on screen.
                        list.clear();
                        JSONArray msg = obj.getJSONArray("msg");
                        for (int i = 0; i < msg.length(); i++) {
                            Map<String, String> row = new HashMap<>();
                            row.put("fid", msg.getJSONObject(i).getString("fid"));
                            row.put("fname", msg.getJSONObject(i).getString("fname"));
                            // optString tolerates a missing mobile, while a missing fid or fname
                            // throws and ends the parse in the catch below.
                            row.put("mobile", msg.getJSONObject(i).optString("mobile"));
                            list.add(row);
                        }
                        // A fresh adapter on each load maps fname to text1 and mobile to text2 of
                        // the two-line row.
                        lvContacts1.setAdapter(new SimpleAdapter(mContext, list, android.R.layout.simple_list_item_2,
                                new String[]{"fname", "mobile"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    } else if (obj.getInt("status") == 9) {
                        // Status 9 marks an expired login; only a toast is shown, and the list
                        // stays as it was.
                        Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // userid and token identify the session to the server.
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();
    }
}
