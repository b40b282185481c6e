/*
 * Resets a password once the user proves they own a phone number with an SMS code. A code request
 * validates the phone, locks the request button behind a 60-second countdown and asks SMSSDK to
 * send a code. Submit validates phone, password length and code, then hands the code to SMSSDK for
 * checking. SMSSDK answers through a handler registered in onCreate and unregistered in onDestroy.
 * Only a confirmed check calls resetPassword, which posts the phone and hashed password to the
 * server.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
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

public class ResetPasswordActivity extends AppCompatActivity implements OnSendMessageHandler {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_mine_register)
    TextView tvMineRegister;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.et_register_number)
    EditText etRegisterNumber;
    @Bind(R.id.tv_register_confirm_number)
    TextView tvRegisterConfirmNumber;
    @Bind(R.id.et_register_password)
    EditText etRegisterPassword;
    @Bind(R.id.cb_register_password_look)
    CheckBox cbRegisterPasswordLook;
    @Bind(R.id.tv_register)
    TextView tvRegister;

    /**
     * Holds this activity, used for toasts from the inner callbacks.
     */
    private Context context;
    /**
     * Kept in a field so onDestroy can unregister the same instance that myEventHandler
     * registered.
     */
    private EventHandler eh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come before the field use below and before initListener, since the view
        // fields stay null until bound.
        ButterKnife.bind(this);
        context = this;
        // Starts masked, matching the checkbox's unchecked state.
        etRegisterPassword.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        //初始化监听器
        initListener();
        myEventHandler();
    }

    private void myEventHandler() {
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, final Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // Reached only after SMSSDK confirms the submitted code, so the password
                        // change is requested only for a verified phone.
                        resetPassword();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error's message is parsed as JSON, and its detail is shown only
                            // when status is above zero and detail is non-empty. For example, a
                            // message of {"status":3,"detail":"x"} shows "x". A message that isn't
                            // JSON lands in the catch and shows the generic failure toast.
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");
                                int status = object.optInt("status");
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(context, des, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    private void initListener() {
        cbRegisterPasswordLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    cbRegisterPasswordLook.setChecked(true);
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    cbRegisterPasswordLook.setChecked(false);
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
    }
    //为返回、获取验证码和确认按钮定义点击事件
    @OnClick({R.id.iv_back, R.id.tv_register_confirm_number, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back opens the login screen and finishes this one, so this screen is not left on
                // the back stack.
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
            case R.id.tv_register_confirm_number:
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(etRegisterPhone.getText().toString().trim())) {
                    Toast.makeText(ResetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The button stays disabled until the timer's onFinish, which blocks another
                    // code request for 60 seconds.
                    tvRegisterConfirmNumber.setEnabled(false);
                    timer.start();
                    initMssage();
                }
                break;
            case R.id.tv_register:
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etRegisterPassword.getText().toString().trim().length()<6||etRegisterPassword.getText().toString().trim().length()>16){
                    Toast.makeText(ResetPasswordActivity.this, "密码应为6-16位", Toast.LENGTH_SHORT).show();
                }else if (etRegisterNumber.getText().toString().trim().length()==0){
                    Toast.makeText(ResetPasswordActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // This only submits the code. The password is sent later, from the event
                    // handler, once SMSSDK confirms the code.
                    checkCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. onTick shows whole seconds by integer division, so
     * 45500 ms left displays "45s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvRegisterConfirmNumber.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvRegisterConfirmNumber.setEnabled(true);
            tvRegisterConfirmNumber.setText("重新获取");
        }
    };
    /**
     * Requests a code for the trimmed phone under country code "86". This activity is passed as
     * the OnSendMessageHandler, and its onSendMessage answers false.
     */
    private void initMssage() {
        // 获取验证码 ，输入电话号码
        SMSSDK.getVerificationCode("86", etRegisterPhone.getText()
                .toString().trim(), this);
    }
    /**
     * Uses the same country code and trimmed phone as the request, paired with the trimmed code.
     * The outcome arrives in eh as EVENT_SUBMIT_VERIFICATION_CODE.
     */
    private void checkCode() {
        // 提交验证码,验证的电话号码与验证码
        SMSSDK.submitVerificationCode("86", etRegisterPhone.getText().toString().trim(), etRegisterNumber.getText().toString().trim());
    }

    private void resetPassword() {
        // Statuses 1, 2 and 0 each show a toast and finish the activity. Any other status leaves
        // the screen open without a message.
        HttpUtils httpUtils = new HttpUtils(Contants.PERSON_SEARCH_PWD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "网络连接错误，请检查网络设置(验证码)", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                RegisterBean registerBean = gson.fromJson(response, RegisterBean.class);
                if (registerBean.getStatus()==1){
                    Toast.makeText(context, "修改密码成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else if (registerBean.getStatus()==2){
                    Toast.makeText(context, "该手机号码没有注册", Toast.LENGTH_SHORT).show();
                    finish();
                }
                else if (registerBean.getStatus()==0){
                    Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };
        httpUtils.addParam("mobile", etRegisterPhone.getText().toString().trim());
        // The password is trimmed, matching the length check, and then passed through
        // CipherUtils.md5 before it is added.
        httpUtils.addParam("pwd", CipherUtils.md5(etRegisterPassword.getText().toString().trim()));
        httpUtils.clicent();
    }

    @Override
    public boolean onSendMessage(String country, String phone) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from calling a handler that refers to this destroyed
        // activity.
        SMSSDK.unregisterEventHandler(eh);
    }
}
