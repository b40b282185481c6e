/*
 * Collects a new visit record (company name, contact, contact mobile, company phone and address)
 * and posts it to the add-visit endpoint. A confirm click first checks for a login. initVisitData
 * then validates the five inputs in order and, if all pass, builds an HttpUtils request with the
 * user id and token from the stored login. A success status opens the visit list and closes this
 * screen.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class AddVisitActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_contacts_name)
    EditText etContactsName;
    @Bind(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @Bind(R.id.et_company_phone)
    EditText etCompanyPhone;
    @Bind(R.id.et_company_address)
    EditText etCompanyAddress;
    @Bind(R.id.tv_ok_add_visit)
    TextView tvOkAddVisit;
    /**
     * Taken once when the activity is created, so logging in elsewhere does not affect this open
     * screen. onViewClicked refuses to submit while it is null.
     */
    private Login login = MyApplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit_info);
        // Binds the annotated fields and the click handler. Nothing is sent until confirm is
        // clicked.
        ButterKnife.bind(this);
    }

    private void initVisitData() {
        // An input is rejected when it is empty or equal to its prompt text. The first failing
        // input shows its toast and stops the checks, so at most one message appears per click.
        if (etCompanyName.getText().toString() == null
                || etCompanyName.getText().toString().length() == 0
                || etCompanyName.getText().toString().equals("请输入公司名称")) {
            Toast.makeText(this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (etContactsName.getText().toString() == null
                || etContactsName.getText().toString().length() == 0
                || etContactsName.getText().toString().equals("请输入联系人")) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
        } else if (etContactsPhone.getText().toString() == null
                || etContactsPhone.getText().toString().length() == 0
                || etContactsPhone.getText().toString().equals("请输入联系手机")) {
            Toast.makeText(this, "联系手机不能为空", Toast.LENGTH_SHORT).show();
        } else if (etCompanyPhone.getText().toString() == null
                || etCompanyPhone.getText().toString().length() == 0
                || etCompanyPhone.getText().toString().equals("请输入公司电话")) {
            Toast.makeText(this, "公司电话不能为空", Toast.LENGTH_SHORT).show();
        } else if (etCompanyAddress.getText().toString() == null
                || etCompanyAddress.getText().toString().length() == 0
                || etCompanyAddress.getText().toString().equals("请输入公司地址")) {
            Toast.makeText(this, "公司地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Built only after every input has passed. The callbacks below run when the request
            // completes.
            HttpUtils utils = new HttpUtils(Contants.HUB_ADD_VISIT) {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Status is read as an int here. 1 opens the visit list and finishes this
                        // screen, 9 means the login expired, and anything else shows a failure
                        // toast. A non-JSON body or a missing or non-numeric status is only
                        // logged.
                        if (json.getInt("status") == 1) {
                            Toast.makeText(AddVisitActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(AddVisitActivity.this,VisitRecordActivity.class));
                            finish();
                        } else if (json.getInt("status") == 9) {
                            Toast.makeText(AddVisitActivity.this, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddVisitActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(AddVisitActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            };
            // Values are sent exactly as typed, with no trimming.
            utils.addParam("userid", login.UserId);
            utils.addParam("token", login.token);
            utils.addParam("company", etCompanyName.getText().toString());
            utils.addParam("linkman", etContactsName.getText().toString());
            utils.addParam("mobile", etContactsPhone.getText().toString());
            utils.addParam("phone", etCompanyPhone.getText().toString());
            utils.addParam("address", etCompanyAddress.getText().toString());
            // Starts the request. The outcome arrives in onResponse or onError above.
            utils.clicent();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_ok_add_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok_add_visit:
                // initVisitData reads UserId and token from login, so this check must come before
                // it.
                if (login == null) {
                    Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
                } else {
                    initVisitData();
                }

                break;
        }
    }
}
