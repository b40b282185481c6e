/*
 * Form for binding a bank card with a real name and a card number. While the number is typed, the
 * card-number field's listener reports a bank name, which is shown on screen and saved into the
 * stored Login. Confirming checks both inputs and then sends userid, token, name and number. On
 * status 1 the screen opens ShowCardActivity with the displayed bank name and closes itself. Other
 * statuses show a matching toast.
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

import com.zalletix.library.BankNumEditText;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
绑定银行卡页面
 */
public class BindCardActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Read once when the activity is created. The same object gets the bank name and supplies
     * UserId and token for the request.
     */
    private Login login = MyApplication.getLogin();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_ok_bind_card)
    TextView tvOkBindCard;
    @Bind(R.id.et_name_real_bind_card)
    EditText etNameRealBindCard;
    @Bind(R.id.et_number_bind_card)
    BankNumEditText etNumberBindCard;
    @Bind(R.id.tv_bind_name_bind_card)
    TextView tvBindNameBindCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);
        mContext = this;
        // Registered after ButterKnife.bind, because etNumberBindCard is null before that call.
        etNumberBindCard.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String name) {
                tvBindNameBindCard.setText(name.toString());
                // On success the bank name is set on login and handed to MyApplication.saveLogin.
                login.setBankName(name.toString());
                MyApplication.saveLogin(login);
            }

            @Override
            public void failure() {
                // On failure only the label changes and login is left as it was. If binding then
                // succeeds, this label text becomes the "type" extra.
                tvBindNameBindCard.setText("暂未识别");
            }
        });
    }

    /**
     * Handles only back and confirm, and chooses by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_ok_bind_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok_bind_card:
                initData();
                break;
        }
    }

    //       提交绑定银行卡请求
    private void initData() {
        // A name that is empty or equal to the placeholder text "请输入真实姓名" stops here with a toast.
        // The number is checked only after the name passes.
        if (etNameRealBindCard.getText().toString() == null || etNameRealBindCard.getText().toString().length() == 0|| etNameRealBindCard.getText().toString().equals("请输入真实姓名")) {
            Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
        } else if (etNumberBindCard.getText().toString() == null || etNumberBindCard.getText().toString().length() == 0||etNumberBindCard.getText().toString().equals("请输入银行卡号")) {
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when both the name and the number passed the checks.
            HttpUtils httpUtils = new HttpUtils(Contants.MINE_BIND_CARD) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Here status is read as an int, and each code from 1 to 4 and 9 gets its
                        // own branch.
                        if (jsonObject.getInt("status") == 1) {
                            Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(mContext,ShowCardActivity.class);
                            // The extra carries the bank label as it is shown, which may be the
                            // recognised name or the "not recognised" text.
                            intent.putExtra("type",tvBindNameBindCard.getText().toString());
                            startActivity(intent);
                            // finish runs after startActivity, so back from ShowCardActivity skips
                            // this form.
                            finish();
                        }else if (jsonObject.getInt("status") == 9) {
                            Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getInt("status") == 2) {
                            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getInt("status") == 3) {
                            Toast.makeText(mContext, "卡号不能为空", Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getInt("status") == 4) {
                            Toast.makeText(mContext, "您已绑定，不能重复绑定", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The user id and token come from the stored login. The name and number are read again
            // from the fields at send time.
            httpUtils.addParam("userid", login.UserId);
            httpUtils.addParam("token", login.token);
            httpUtils.addParam("realname", etNameRealBindCard.getText().toString());
            httpUtils.addParam("card_number", etNumberBindCard.getText().toString());
            httpUtils.clicent();
        }
    }
}
