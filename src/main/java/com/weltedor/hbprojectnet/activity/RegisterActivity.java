/*
 * Signs a user up in two stages: an SMS code round trip through SMSSDK, then a registration
 * request to the server. onCreate wires the views and registers one SMSSDK event handler. onClick
 * checks the input and asks SMSSDK either to send a code or to check the one entered. The
 * handler's success on code submission is the only caller of register(), so the server is asked to
 * create an account only after SMSSDK accepts the code. onDestroy tears down both the 60-second
 * timer on the code button and the handler.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.RegisterBean;
import com.weltedor.hbprojectnet.utils.CipherUtils;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.PhoneFormatCheckUtils;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 注册: phone, SMS code and password; the new account then completes its profile in
 * PrefectInfoActivity.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etRegisterPhone;
    private EditText etRegisterNumber;
    private EditText etRegisterPassword;
    private TextView tvRegisterConfirmNumber;
    /**
     * The single SMSSDK callback for this screen, kept in a field so onDestroy can unregister the
     * same instance.
     */
    private EventHandler eh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        etRegisterPhone = (EditText) findViewById(R.id.et_register_phone);
        etRegisterNumber = (EditText) findViewById(R.id.et_register_number);
        etRegisterPassword = (EditText) findViewById(R.id.et_register_password);
        tvRegisterConfirmNumber = (TextView) findViewById(R.id.tv_register_confirm_number);
        tvRegisterConfirmNumber.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_agreement_register).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.cb_register_password_look)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the password as typed, and
                // PasswordTransformationMethod masks it again when the box is unchecked.
                etRegisterPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
        eh = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // SMSSDK may call afterEvent off the main thread, so all handling, including the
                // Toasts and register(), is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any result other than complete counts as a failure for either event;
                        // data is then expected to be a Throwable whose message is a JSON object.
                        if (result != SMSSDK.RESULT_COMPLETE) {
                            try {
                                // If the message parses and has a non-empty "detail", that server
                                // text is shown; an empty or missing detail falls back to a
                                // generic wrong-code message. A message that is not JSON, or data
                                // that is not a Throwable, throws and lands in the catch below.
                                String des = new JSONObject(((Throwable) data).getMessage()).optString("detail");
                                Toast.makeText(RegisterActivity.this, TextUtils.isEmpty(des) ? "验证码错误" : des, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(RegisterActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            }
                        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            // A completed code submission means SMSSDK accepted the code, so the
                            // account can now be created on the server.
                            register();
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            Toast.makeText(RegisterActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    @Override
    public void onClick(View v) {
        // Both values are read on every click, even for back and agreement, though only the code
        // and register buttons use them; trimming means leading or trailing spaces never count.
        String phone = etRegisterPhone.getText().toString().trim();
        String pwd = etRegisterPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement_register:
                startActivity(new Intent(this, ArgeementActivity.class));
                break;
            case R.id.tv_register_confirm_number:
                if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The button stays disabled until the timer's onFinish, which blocks a second
                    // code request within 60 seconds.
                    tvRegisterConfirmNumber.setEnabled(false);
                    timer.start();
                    // "86" is the country code argument to SMSSDK; the outcome arrives later in eh
                    // as EVENT_GET_VERIFICATION_CODE.
                    SMSSDK.getVerificationCode("86", phone, null);
                }
                break;
            case R.id.tv_register:
                // The checks run in order (phone, password length, code present), and only the
                // first failure is reported. For example, a 5-character password is rejected,
                // while 6 or 16 characters pass.
                if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 6 || pwd.length() > 16) {
                    Toast.makeText(this, "密码应为6-16位", Toast.LENGTH_SHORT).show();
                } else if (etRegisterNumber.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // 提交验证码; a right code goes on to register() through the event handler
                    SMSSDK.submitVerificationCode("86", phone, etRegisterNumber.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps; it is created with the activity, so this one
     * instance serves every code request.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 42,600 ms left shows "42s".
            tvRegisterConfirmNumber.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvRegisterConfirmNumber.setEnabled(true);
            // Only after the countdown ends can the user ask for another code.
            tvRegisterConfirmNumber.setText("重新获取");
        }
    };

    private void register() {
        final String mobile = etRegisterPhone.getText().toString().trim();
        // The trimmed password goes through CipherUtils.md5 before it is sent; this value, not the
        // typed text, goes to the server and on to the next screen as "pwd".
        final String pwd = CipherUtils.md5(etRegisterPassword.getText().toString().trim());
        HttpUtils httpUtils = new HttpUtils(Contants.PERSON_REGISTER) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RegisterActivity.this, "网络连接错误，请检查网络设置", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Status 1 is success, 2 means the phone number is already registered, and any
                // other value shows a generic failure.
                RegisterBean registerBean = new Gson().fromJson(response, RegisterBean.class);
                if (registerBean.getStatus() == 1) {
                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(RegisterActivity.this, PrefectInfoActivity.class);
                    intent.putExtra("userid", registerBean.getUserid());
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("pwd", pwd);
                    startActivity(intent);
                    // finish() removes this screen, so pressing back on the profile screen does
                    // not return to registration.
                    finish();
                } else if (registerBean.getStatus() == 2) {
                    Toast.makeText(RegisterActivity.this, "该手机号码已注册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("mobile", mobile);
        httpUtils.addParam("pwd", pwd);
        httpUtils.clicent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed, and unregistering stops SMSSDK from calling back into it.
        timer.cancel();
        SMSSDK.unregisterEventHandler(eh);
    }
}
