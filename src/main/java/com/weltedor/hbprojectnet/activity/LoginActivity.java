/*
 * Logs a user in with their phone and the MD5 of their password, and links to the reset and
 * register screens. On status 1 it builds a Login from the returned user id and token and keeps
 * the hashed password on it. It then saves the Login through MyApplication, so other screens and
 * later starts see it, and opens MainActivity.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.LoginBean;
import com.weltedor.hbprojectnet.utils.CipherUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

/**
 * 登陆: phone and password.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_phone_login);
        etPwd = (EditText) findViewById(R.id.et_pwd_login);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd_login).setOnClickListener(this);
        findViewById(R.id.tv_register_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget_pwd_login:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.tv_register_login:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        // The password is trimmed, then hashed; only the hash is sent and stored by this screen.
        final String pwd = CipherUtils.md5(etPwd.getText().toString().trim());
        HttpUtils httpUtils = new HttpUtils(Contants.PERSON_LOGIN) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LoginBean info = new Gson().fromJson(response, LoginBean.class);
                // Any status other than 1 counts as failure and shows one message.
                if (info.getStatus() == 1) {
                    Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_LONG).show();
                    Login login = new Login(info.getUserid(), info.getToken());
                    login.setMd5Pwd(pwd);
                    // Saving here makes getLogin non-null for every screen from now on, including
                    // MainActivity's login-only tab.
                    MyApplication.saveLogin(login);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing keeps the back button from returning to the login form.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                }
            }
        };
        // The phone is trimmed, like the password.
        httpUtils.addParam("mobile", etPhone.getText().toString().trim());
        httpUtils.addParam("pwd", pwd);
        httpUtils.clicent();
    }
}
