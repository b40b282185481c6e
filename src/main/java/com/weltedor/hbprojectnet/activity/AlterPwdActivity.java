/*
 * Lets a logged-in user change their password. On OK, the old and new inputs are trimmed and
 * MD5-hashed with CipherUtils. The old hash must equal the hash kept in the Login object, and the
 * new input must be non-empty and 6 to 16 characters after trimming. Only then are the user id,
 * token and both hashes posted to the server. A status of 1 sends the user to the login screen,
 * while 9 and any other status only show a message.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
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
import com.weltedor.hbprojectnet.utils.CipherUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名: AlterPwdActivity
 * @功能描述: 修改密码
 */

public class AlterPwdActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_old_pwd_alter)
    EditText etOldPwdAlter;
    @Bind(R.id.et_new_pwd_alter)
    EditText etNewPwdAlter;
    @Bind(R.id.tv_forget_pwd_alter)
    TextView tvForgetPwdAlter;
    @Bind(R.id.tv_ok_alter)
    TextView tvOkAlter;
    /**
     * Read when the activity instance is created, before onCreate, so it reflects whatever Login
     * the application held at that moment.
     */
    private Login login = MyApplication.getLogin();
    private Context mContext;
    /**
     * md5Pwd is the stored hash; md5 and newPwd are hashes of the old and new inputs, not plain
     * text.
     */
    private String md5Pwd;
    private String md5;
    private String newPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pwd);
        // Must follow setContentView, because binding looks up the ids in the layout that call
        // inflates.
        ButterKnife.bind(this);
        mContext = this;
    }

    /**
     * One handler serves all three clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_forget_pwd_alter, R.id.tv_ok_alter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd_alter:
                // The reset screen replaces this one, so going back from it does not return here.
                startActivity(new Intent(mContext, ResetPasswordActivity.class));
                finish();
                break;
            case R.id.tv_ok_alter:
                initData();

                break;
        }
    }

    private void initData() {
        md5Pwd = login.getMd5Pwd();
        // Input is trimmed before hashing, so leading or trailing spaces in either field do not
        // change the hash.
        md5 = CipherUtils.md5(etOldPwdAlter.getText().toString().trim());
        newPwd = CipherUtils.md5(etNewPwdAlter.getText().toString().trim());
        // The old password is checked first, so a wrong old password is reported even when the new
        // field is empty.
        if (!md5Pwd
                .equals(md5)) {
            Toast.makeText(mContext, "旧密码输入有误，请核对后再输", Toast.LENGTH_SHORT).show();
        } else if (etNewPwdAlter.getText().toString() == null || etNewPwdAlter.getText().toString()
                .length()==0 || etNewPwdAlter.getText().toString()
                .equals("")
                ) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (etNewPwdAlter.getText().toString().trim().length()<6 || etNewPwdAlter.getText().toString().trim()
                .length()>16) {
            Toast.makeText(this, "密码应为6-16位", Toast.LENGTH_SHORT).show();
        } else {
            // An anonymous HttpUtils subclass supplies the request's callbacks; onError below
            // shows nothing.
            HttpUtils httpUtils = new HttpUtils(Contants.MINE_ALTER_PWD) {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsObj = new JSONObject(response);
                        // Status 1 sends the user to the login screen to sign in with the new
                        // password, while 9 keeps them here with a login-expired message.
                        if (jsObj.getInt("status") == 1) {
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        } else if (jsObj.getInt("status") == 9) {
                            Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The server receives both passwords as MD5 hashes, never the typed text.
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("old_pwd", md5);
            httpUtils.addParam("new_pwd", newPwd);
            // Called last, after all four parameters are added.
            httpUtils.clicent();
        }
    }
}
