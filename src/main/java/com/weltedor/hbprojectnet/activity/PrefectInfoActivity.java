/*
 * Collects a user's name, company, main product, company type and introduction, and posts them
 * with the user id to the info endpoint. On success it logs in with the mobile number and password
 * from the launching intent. The extras userid, mobile and pwd are read once in onCreate and
 * reused for both requests. Each request is an HttpUtils subclass whose onResponse picks the next
 * step: status 1 from the info request triggers login. Status 1 from login stores the user id,
 * token and password and opens MainActivity. The back key is swallowed, so the screen finishes
 * itself only after a successful login.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.LoginBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefectInfoActivity extends AppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_product)
    EditText etProduct;
    @Bind(R.id.et_intro)
    EditText etIntro;
    @Bind(R.id.tv_ok_prefect_info)
    TextView tvOkPrefectInfo;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.et_type_company)
    EditText etTypeCompany;
    /**
     * mobile and pwd are sent to the login endpoint, and pwd is also stored unchanged through
     * setMd5Pwd.
     */
    private Context mContext;
    private String userid;
    private String mobile;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefect_info);
        ButterKnife.bind(this);
        mContext = PrefectInfoActivity.this;

        userid = getIntent().getStringExtra("userid");
        mobile = getIntent().getStringExtra("mobile");
        pwd = getIntent().getStringExtra("pwd");

    }

    /**
     * Only the confirm button is bound, so the switch has a single case.
     */
    @OnClick({ R.id.tv_ok_prefect_info })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok_prefect_info:
                initData();
                break;
        }
    }

    //完善信息
    private void initData() {
        // Fields are checked in the order name, company, product, company type, introduction. The
        // first one that is empty or only whitespace shows its own toast, and nothing is sent.
        if (etName.getText().toString()!=null&&etName.getText().toString().length()!=0&&!etName.getText().toString().trim().equals("")){
            if (etCompany.getText().toString()!=null&&etCompany.getText().toString().length()!=0&&!etCompany.getText().toString().trim().equals("")){
                if (etProduct.getText().toString()!=null&&etProduct.getText().toString().length()!=0&&!etProduct.getText().toString().trim().equals("")){
                    if (etTypeCompany.getText().toString()!=null&&etTypeCompany.getText().toString().length()!=0&&!etTypeCompany.getText().toString().trim().equals("")){
                        if (etIntro.getText().toString()!=null&&etIntro.getText().toString().length()!=0&&!etIntro.getText().toString().trim().equals("")){
                            // The anonymous subclass supplies the callbacks for this one request;
                            // onError is empty, so a network failure shows nothing and leaves the
                            // form as it is.
                            HttpUtils httpUtilsPrefectInfo = new HttpUtils(Contants.MINE_PREFECT_INFO) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Only status 1 counts as success. Any other value shows
                                        // the failure toast, and a body that is not JSON or lacks
                                        // status is only printed.
                                        if(jsonObject.getInt("status")==1){
                                            Toast.makeText(mContext, "信息完善成功", Toast.LENGTH_SHORT).show();
                                            //先登陆
                                            login();
                                        }else{
                                            Toast.makeText(mContext, "信息完善失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };

                            // The raw, untrimmed text is sent; trimming above serves only the
                            // emptiness check.
                            httpUtilsPrefectInfo.addParam("userid", userid);
                            httpUtilsPrefectInfo.addParam("realname", etName.getText().toString());
                            httpUtilsPrefectInfo.addParam("mainproduct", etProduct.getText().toString());
                            httpUtilsPrefectInfo.addParam("companyname", etCompany.getText().toString());
                            httpUtilsPrefectInfo.addParam("intro", etIntro.getText().toString());
                            httpUtilsPrefectInfo.addParam("company_type",etTypeCompany.getText().toString());
                            // The request is sent after all six parameters have been added.
                            httpUtilsPrefectInfo.clicent();
                        }else {
                            Toast.makeText(mContext, "请输入公司介绍", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "请输入主营业务", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext, "请输入主营产品", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mContext, "请输入公司名称", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
        }


    }

    //登陆
    private void login() {
        HttpUtils httpUtils = new HttpUtils(Contants.PERSON_LOGIN) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Gson maps the response onto LoginBean, and status 1 means the login succeeded.
                LoginBean info = new Gson().fromJson(response, LoginBean.class);
                if (info.getStatus() == 1) {
                    Toast.makeText(PrefectInfoActivity.this, "登陆成功", Toast.LENGTH_LONG).show();
                    String userid = info.getUserid();
                    String token = info.getToken();
                    // The login is saved, read back with getLogin, given the password through
                    // setMd5Pwd and saved a second time.
                    MyApplication.saveLogin(new Login(userid, token));
                    Log.e("login", MyApplication.getLogin().getUserId());
                    //保存密码
                    Login login= MyApplication.getLogin();
                    login.setMd5Pwd(pwd);
                    MyApplication.saveLogin(login);
                    // MainActivity is started and this screen finished, so back from the main
                    // screen does not return here.
                    startActivity(new Intent(mContext,MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(PrefectInfoActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                }
            }
        };
        httpUtils.addParam("mobile", mobile);
        httpUtils.addParam("pwd", pwd);
        httpUtils.clicent();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so pressing back never closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
