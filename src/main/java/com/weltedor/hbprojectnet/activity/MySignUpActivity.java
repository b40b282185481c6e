/*
 * A sign-up form for the meeting whose id comes in the "mtid" extra. On creation it asks the
 * server for the logged-in user's saved details and fills the six inputs with them. On submit it
 * first requires a login, then requires all six fields and a well-formed email, and posts them
 * with the user id, token and mtid. On success a dialog appears, and its confirm image opens
 * BargainDetailsActivity for the same meeting and closes this form. The login is read again in
 * onResume, so the submit check sees the current session.
 */
package com.weltedor.hbprojectnet.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.MySignUpBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MySignUpActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_name_my_sign_up)
    EditText etNameMySignUp;
    @Bind(R.id.et_phone_my_sign_up)
    EditText etPhoneMySignUp;
    @Bind(R.id.et_company_my_sign_up)
    EditText etCompanyMySignUp;
    @Bind(R.id.et_goods_my_sign_up)
    EditText etGoodsMySignUp;
    @Bind(R.id.et_job_my_sign_up)
    EditText etJobMySignUp;
    @Bind(R.id.et_mailbox_my_sign_up)
    EditText etMailboxMySignUp;
    @Bind(R.id.tv_submit_my_sign_up)
    TextView tvSubmitMySignUp;

    /**
     * Null means no user is logged in. onViewClicked checks it before initHttp, which reads its
     * UserId and token without checking.
     */
    private Login login;
    private Context mContext;
    /**
     * getStringExtra gives null when the extra is absent. The value is sent unchanged with the
     * submission and passed on to the details screen.
     */
    private String mtid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign_up);
        ButterKnife.bind(this);
        mContext = this;
        mtid = getIntent().getStringExtra("mtid");

        initData();

    }

    /**
     * Prefill request for the logged-in user. Only non-empty server values overwrite a field, so
     * fields with missing values keep what they already hold.
     */
    private void initData() {
        // HttpUtils is subclassed inline to supply the callbacks; nothing is sent until clicent()
        // is called below. Network errors are ignored, so the form simply stays blank.
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_MY_SIGN_UP) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only status "1" fills the form; any other status leaves it as it is. A
                    // missing "status" key throws JSONException, which the catch below absorbs.
                    if (object.getString("status").equals("1")) {
                        MySignUpBean mySignUpBean = new Gson().fromJson(response, MySignUpBean.class);
                        if (mySignUpBean.getMsg().getRealname() != null && !mySignUpBean.getMsg().getRealname().equals("")) {
                            etNameMySignUp.setText(mySignUpBean.getMsg().getRealname());
                        }
                        if (mySignUpBean.getMsg().getMobile() != null && !mySignUpBean.getMsg().getMobile().equals("")) {
                            etPhoneMySignUp.setText(mySignUpBean.getMsg().getMobile());
                        }
                        if (mySignUpBean.getMsg().getCompanyname() != null && !mySignUpBean.getMsg().getCompanyname().equals("")) {
                            etCompanyMySignUp.setText(mySignUpBean.getMsg().getCompanyname());
                        }
                        if (mySignUpBean.getMsg().getMainproduct() != null && !mySignUpBean.getMsg().getMainproduct().equals("")) {
                            etGoodsMySignUp.setText(mySignUpBean.getMsg().getMainproduct());
                        }
                        if (mySignUpBean.getMsg().getJobname() != null && !mySignUpBean.getMsg().getJobname().equals("")) {
                            etJobMySignUp.setText(mySignUpBean.getMsg().getJobname());
                        }
                        if (mySignUpBean.getMsg().getEmail() != null && !mySignUpBean.getMsg().getEmail().equals("")) {
                            etMailboxMySignUp.setText(mySignUpBean.getMsg().getEmail());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        login = MyApplication.getLogin();
        // With no login the request still goes out, just without userid and token.
        if (login != null) {
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
        }
        httpUtils.clicent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login completed on another screen before returning here
        // lets submit through.
        login = MyApplication.getLogin();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit_my_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit_my_sign_up:
                // Submitting needs the user id and token, so without a login only a toast is shown
                // and nothing is sent.
                if (login == null) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                initHttp();
                break;
        }
    }

    private void initHttp() {
        // The checks stop at the first empty field, in the order name, phone, job, product,
        // company, email, so each tap shows at most one toast. Only an exactly empty string is
        // rejected; a field of spaces passes.
        if (etNameMySignUp.getText().toString() == null || etNameMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etPhoneMySignUp.getText().toString() == null || etPhoneMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etJobMySignUp.getText().toString() == null || etJobMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入职位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etGoodsMySignUp.getText().toString() == null || etGoodsMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入产品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etCompanyMySignUp.getText().toString() == null || etCompanyMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etMailboxMySignUp.getText().toString() == null || etMailboxMySignUp.getText().toString().equals("")) {
            Toast.makeText(mContext, "请输入邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        String mailbox = etMailboxMySignUp.getText().toString();
        // matches() needs the whole string to fit. For example, "a.b@c-d.com" passes: "a", ".b",
        // "@", "c", "-d", then ".com". "a@b" fails because the part after @ must end in a dot and
        // word characters.
        if (!mailbox.matches("\\w+([.+-]\\w+)*@\\w+([.-]\\w+)*\\.\\w+")) {
            Toast.makeText(mContext, "请输入正确的邮箱格式", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpUtils httpUtils = new HttpUtils(Contants.HOME_ASSIST_MY_SIGN_UP_NEXT) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // "1" means accepted and shows the confirmation dialog, and "9" means the
                    // login has expired. The stored login is not cleared on "9", so submit stays
                    // enabled. Any other status counts as a failure.
                    if (object.getString("status").equals("1")){
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                        showDialog();
                    }else if (object.getString("status").equals("9")){
                        Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // login is non-null here because onViewClicked, the only caller, returns early when it is
        // null.
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("mtid", mtid);
        httpUtils.addParam("realname", etNameMySignUp.getText().toString());
        httpUtils.addParam("mobile", etPhoneMySignUp.getText().toString());
        httpUtils.addParam("jobname", etJobMySignUp.getText().toString());
        httpUtils.addParam("mainproduct", etGoodsMySignUp.getText().toString());
        httpUtils.addParam("companyname", etCompanyMySignUp.getText().toString());
        // Sends the email value that passed the format check above.
        httpUtils.addParam("email", mailbox);
        httpUtils.clicent();
    }

    @SuppressLint("NewApi")
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog is created from an empty builder and gets its whole content from the inflated
        // layout, so the only way to confirm is the image inside it.
        final AlertDialog dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_my_sign_up, null);
        dialog.setView(view);
        ImageView image = (ImageView) view.findViewById(R.id.iv_ok_dialog);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the meeting again; finishing afterwards keeps Back from returning to the
                // submitted form.
                Intent intent = new Intent(mContext,BargainDetailsActivity.class);
                intent.putExtra("mtid", mtid);
                intent.putExtra("isMeeting", "1");
                startActivity(intent);
                finish();
            }
        });
        // Touching outside the dialog does not close it. The Back key can still cancel it, which
        // leaves the user on the submitted form.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
