/*
 * Lets a logged-in user replace their bank card, reusing the bind-card layout. The BankNumEditText
 * reports a recognized bank name, which is shown and saved into the stored login at once. The
 * confirm button checks that both fields are non-empty, then posts them to MINE_BIND_CARD with
 * edit set. On success it brings ShowCardActivity back to the top and closes itself.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.zalletix.library.BankNumEditText;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
修改银行卡页面: the bind form again, for a new card.
 */
public class EditCardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once at creation and changed in place when a bank name is recognized.
     */
    private Login login = MyApplication.getLogin();
    private EditText etNameRealBindCard;
    private BankNumEditText etNumberBindCard;
    private TextView tvBindNameBindCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        etNameRealBindCard = (EditText) findViewById(R.id.et_name_real_bind_card);
        etNumberBindCard = (BankNumEditText) findViewById(R.id.et_number_bind_card);
        tvBindNameBindCard = (TextView) findViewById(R.id.tv_bind_name_bind_card);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_ok_bind_card).setOnClickListener(this);
        etNumberBindCard.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String name) {
                tvBindNameBindCard.setText(name);
                // The name is written to the saved login as soon as it is recognized, whether or
                // not the later request succeeds.
                login.setBankName(name);
                MyApplication.saveLogin(login);
            }

            @Override
            public void failure() {
                // On failure only the label changes; the bank name last saved in the login stays.
                tvBindNameBindCard.setText("暂未识别");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only back and confirm route here. Confirm checks the name first, then the number, and
        // stops at the first empty field.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (TextUtils.isEmpty(etNameRealBindCard.getText().toString())) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etNumberBindCard.getText().toString())) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
        } else {
            initData();
        }
    }

    //       提交修改银行卡请求
    private void initData() {
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_BIND_CARD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(EditCardActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Only the status field is read; any other body content is ignored.
                    int status = new JSONObject(response).getInt("status");
                    if (status == 1) {
                        Toast.makeText(EditCardActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // Replaces the card screen below with one showing the new card.
                        Intent intent = new Intent(EditCardActivity.this, ShowCardActivity.class);
                        // CLEAR_TOP removes the activities above an existing ShowCardActivity, so
                        // it comes back on top instead of a second copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // This screen is finished as well, which covers the case where no
                        // ShowCardActivity was below it.
                        finish();
                    } else if (status == 9) {
                        // Status 9 is an expired login; the screen stays open with its input.
                        Toast.makeText(EditCardActivity.this, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditCardActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        httpUtils.addParam("realname", etNameRealBindCard.getText().toString());
        // The card number is sent as the widget's text, as it stands.
        httpUtils.addParam("card_number", etNumberBindCard.getText().toString());
        // replaces the bound card (a bind without it is refused once a card is bound)
        httpUtils.addParam("edit", "1");
        httpUtils.clicent();
    }
}
