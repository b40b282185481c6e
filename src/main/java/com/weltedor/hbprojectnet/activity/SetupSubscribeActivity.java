/*
 * Edits the logged-in user's subscription filter: region, project type, price interval and
 * keywords. onCreate binds the views and calls initData, which requests the saved settings with
 * the user's id and token and fills in each value that is not empty. Region and type come back
 * from AreaActivity and TypeActivity through onActivityResult, under request codes 1 and 2. The
 * save text runs initSaveData, which turns prompt and "any" values into empty strings, sends every
 * field, and finishes the screen when the reply's status is "1".
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetupSubscribeActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_setup_subscribe)
    TextView tvSetupSubscribe;
    @Bind(R.id.et_key_setup)
    EditText etKeySetup;
    @Bind(R.id.tv_area_setup)
    TextView tvAreaSetup;
    @Bind(R.id.tv_type_setup)
    TextView tvTypeSetup;
    @Bind(R.id.et_qujian_min)
    EditText etQujianMin;
    @Bind(R.id.et_qujian_max)
    EditText etQujianMax;

    /**
     * Set to the activity itself in onCreate, and used for intents and toasts.
     */
    private Context mContext;
    /**
     * Holds the last price interval built for a save, in the form "min-max".
     */
    private String section;
    /**
     * Read once, when the instance is built and before onCreate runs; its UserId and token go with
     * both requests.
     */
    Login login = MyApplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_subscribe);
        // Binding must come before initData, because the response callback writes into the bound
        // views.
        ButterKnife.bind(this);
        mContext = SetupSubscribeActivity.this;
        initData();
    }

    /**
     * The ids listed here must match the four views the binder wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_setup_subscribe, R.id.tv_area_setup, R.id.tv_type_setup})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setup_subscribe:

                initSaveData();

                break;
            case R.id.tv_area_setup:
                Intent areaIntent = new Intent(mContext, AreaActivity.class);
                // Request code 1 selects the area branch in onActivityResult.
                startActivityForResult(areaIntent, 1);
                break;
            case R.id.tv_type_setup:
                Intent typeIntent = new Intent(mContext, TypeActivity.class);
                // Request code 2 selects the type branch in onActivityResult.
                startActivityForResult(typeIntent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's data is only read when the result is RESULT_OK, so a cancelled picker
        // leaves the text unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            tvAreaSetup.setText(city);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            tvTypeSetup.setText(type);

        }
    }

    /**
     * “保存”操作
     */
    private void initSaveData() {
        // If only one price box is filled, the save stops with a toast; for example, a min of "10"
        // with an empty max. If both are empty or both are filled, the save goes on.
        if (!etQujianMax.getText().toString().equals("") && etQujianMin.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入价格区间", Toast.LENGTH_SHORT).show();
        } else if (etQujianMax.getText().toString().equals("") && !etQujianMin.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入价格区间", Toast.LENGTH_SHORT).show();
        } else {
            // Failures are ignored in onError. In onResponse the status is compared as the string
            // "1", and a match closes the screen.
            HttpUtils utils = new HttpUtils(Contants.SET_SUBSCRIBE) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("1")) {
                            finish();
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);

                // A view still showing its prompt or the "不限" choice is cleared, so an empty city
                // is sent and the view is emptied on screen.
                if (tvAreaSetup.getText().toString() == null || tvAreaSetup.getText().toString().length() == 0 || tvAreaSetup.getText().toString().equals("请选择项目所属地区") || tvAreaSetup.getText().toString().equals("不限")) {
                    tvAreaSetup.setText("");
                }
                utils.addParam("city", "" + tvAreaSetup.getText().toString());
                // Uses the same rule as the area: the type prompt or "不限" becomes an empty
                // class_name.
                if (tvTypeSetup.getText().toString() == null || tvTypeSetup.getText().toString().length() == 0 || tvTypeSetup.getText().toString().equals("请选择项目所属类型") || tvTypeSetup.getText().toString().equals("不限")) {
                    tvTypeSetup.setText("");
                }
                utils.addParam("class_name", "" + tvTypeSetup.getText().toString());
            // When both boxes are filled, a min of "10" and a max of "50" give "10-50", the form
            // that initData later splits on "-". When both are empty, an empty section is sent.
            if (!etQujianMax.getText().toString().equals("") && !etQujianMin.getText().toString().equals("")) {
                section = "" + etQujianMin.getText().toString() + "-" + etQujianMax.getText().toString();
                utils.addParam("section", section);
            } else if (etQujianMax.getText().toString().equals("") && etQujianMin.getText().toString().equals("")) {
                section = "" ;
                utils.addParam("section", section);
            } else {
                Toast.makeText(SetupSubscribeActivity.this, "请输入完整投资区间", Toast.LENGTH_SHORT).show();
            }
                // If the keyword box still holds its hint text, it is cleared so that empty
                // keywords are sent.
                if (etKeySetup.getText().toString() == null || etKeySetup.getText().toString().length() == 0 || etKeySetup.getText().toString().equals("多个关键词用英文的逗号隔开")) {
                    etKeySetup.setText("");
                }
                utils.addParam("keywords", "" + etKeySetup.getText().toString());
            // Called last, once every parameter has been added.
            utils.clicent();
        }


    }

    /**
     * 加载已保存的订阅设置
     */
    private void initData() {
        // Loads the saved settings into the views when the screen opens; the request reuses the
        // login's id and token.
        HttpUtils utils = new HttpUtils(Contants.GET_SUBSCRIBE) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("==========", response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // A status other than "1" shows a failure toast. A reply that is not valid
                    // JSON, or lacks one of the keys, only prints a stack trace.
                    if (obj.getString("status").equals("1")) {
                        JSONObject jsonObject = obj.getJSONObject("msg");

                        // Empty values leave the view's default text in place, so the save step
                        // still sees the prompt and clears it.
                        if (!jsonObject.getString("city").equals("")) {
                            tvAreaSetup.setText(jsonObject.getString("city"));
                        }

                        if (!jsonObject.getString("class_name").equals("")) {
                            tvTypeSetup.setText(jsonObject.getString("class_name"));
                        }
                        if (!jsonObject.getString("section").equals("")) {
                            // The value is split on "-": "10-50" fills min "10" and max "50". "10"
                            // alone gives one part and "1-2-3" gives three, so both boxes stay
                            // unchanged; "10-" also gives one part, because trailing empty parts
                            // are dropped.
                            String[] strArry = jsonObject.getString("section").split("\\-");
                            if (strArry.length == 2) {

                                etQujianMin.setText(strArry[0]);
                                etQujianMax.setText(strArry[1]);
                            }
                        }
                        if (!jsonObject.getString("keywords").equals("")) {
                            etKeySetup.setText(jsonObject.getString("keywords"));
                        }

                    } else {
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        utils.addParam("userid", login.UserId);
        utils.addParam("token", login.token);
        utils.clicent();
    }
}
