/*
 * Shows the user's bound bank card and asks for a withdrawal. onCreate takes the bank name from
 * the login and the amount from the "deposit" intent extra, then initData fetches the card. On
 * status 1, initData shows a masked name and card number while keeping the full values in realname
 * and cardNumber. The confirm text opens a dialog whose positive button calls initDeposit, which
 * sends those full values with the amount. Until the card request has succeeded, realname and
 * cardNumber are still null.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.CardBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowCardActivity extends AppCompatActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_edit_bind)
    TextView tvEditBind;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_name_real)
    TextView tvNameReal;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_ok_show_card)
    TextView tvOkShowCard;
    /**
     * Holds the masked card number built in initData.
     */
    private StringBuffer stringBuffer;
    private String bankName;
    /**
     * The withdrawal amount from the launching intent, sent unchanged as "money".
     */
    private String deposit;


    private Context mContext;
    /**
     * Full name and card number from the server, unmasked, used by initDeposit.
     */
    private String realname;
    private String cardNumber;
    private StringBuffer buffer;
    private Login login = MyApplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_card);
        ButterKnife.bind(this);
        mContext = ShowCardActivity.this;
        // The bank name comes from the login object, not from the card response.
        bankName = login.getBankName();
        deposit = getIntent().getStringExtra("deposit");

        initData();
    }

    /**
     * 显示原始的银行卡信息
     */
    private void initData() {
        HttpUtils utils = new HttpUtils(Contants.MINE_CARD_INFO) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Here the status is read as an int; 1 means success and 9 an expired login.
                    if (obj.getInt("status") == 1) {
                        // The whole response is parsed a second time into CardBean to read the
                        // nested msg fields.
                        CardBean bean = new Gson().fromJson(response, CardBean.class);
                        tvBankName.setText("" + bankName);
                        realname = bean.getMsg().getRealname();
                        // Replaces the second character with "*", so "ABC" becomes "A*C" (and "A"
                        // becomes "A*").
                        String maskedName = realname.substring(0, 1) + "*" + realname.substring(Math.min(2, realname.length()));
                        tvNameReal.setText(maskedName);
                        cardNumber = bean.getMsg().getCard_number();
                        // Spaces are removed before counting, so "6222 0000 1234" becomes
                        // "622200001234", which is 12 characters.
                        String cardNum = cardNumber.replaceAll(" ", "");
                        int length = cardNum.length();
                        // A number of four characters or fewer is shown as it is.
                        stringBuffer = new StringBuffer(cardNum);
                        if (length > 4) {
                            // Everything but the last four characters is replaced by a fixed
                            // prefix, so "622200001234" becomes "**** **** **** **** 1234".
                            stringBuffer.delete(0, length - 4).insert(0, "**** **** **** **** ");
                        }
                        tvCardNum.setText("" + stringBuffer.toString());
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(ShowCardActivity.this, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShowCardActivity.this, "失败", Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.iv_back, R.id.tv_edit_bind, R.id.tv_ok_show_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit_bind:
                // Started without a result, so the card shown here stays as initData loaded it in
                // onCreate.
                Intent intent = new Intent(mContext, EditCardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ok_show_card:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("确认提现吗?");
                // The positive button sends the withdrawal and then dismisses the dialog; the
                // negative button has no listener and only closes it.
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        initDeposit();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消",null).create().show();


                break;
        }
    }

    /**
     * 提现操作接口
     */
    private void initDeposit() {
        // A network failure shows a toast. Statuses 1, 9, 2 and 3 each show their own toast, and
        // any other status shows nothing.
        HttpUtils httpUtils = new HttpUtils(Contants.MINE_GO_DEPOSIT) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("status") == 1) {
                        Toast.makeText(mContext, "提现成功", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 9) {
                        Toast.makeText(mContext, "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 2) {
                        Toast.makeText(mContext, "必须是数字", Toast.LENGTH_SHORT).show();
                    } else if (obj.getInt("status") == 3) {
                        Toast.makeText(mContext, "已超出可提现金额", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        httpUtils.addParam("userid", login.UserId);
        httpUtils.addParam("token", login.token);
        // The amount comes from the intent; the name and card number are the unmasked values from
        // initData.
        httpUtils.addParam("money", deposit);
        httpUtils.addParam("realname", realname);
        httpUtils.addParam("card_number", cardNumber);
        httpUtils.clicent();
    }
}
