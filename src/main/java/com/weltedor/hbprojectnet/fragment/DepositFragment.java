/*
 * Lets the user ask to withdraw cash. Each resume, initData1 loads the balance and the
 * withdrawable limit into bean and the two labels. The confirm tap checks the typed amount against
 * that limit. It then opens the card binding screen when the login has no bank name, or otherwise
 * the card screen with the amount as an extra. The login read at construction and bean are shared
 * by these steps, and the tap only acts once bean has loaded.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.BindCardActivity;
import com.weltedor.hbprojectnet.activity.ShowCardActivity;
import com.weltedor.hbprojectnet.bean.DepositBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositFragment extends Fragment{


    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_most_money)
    TextView tvMostMoney;
    @Bind(R.id.tv_deposit)
    EditText tvDeposit;
    @Bind(R.id.tv_ok_deposit)
    TextView tvOkDeposit;
    /**
     * Read once when the fragment object is built; initData1 skips the request when it is null.
     */
    private Login login=MyApplication.getLogin();
    /**
     * Filled only by a status 1 answer and then kept; its cash_money is the limit the tap checks
     * against.
     */
    private DepositBean bean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_deposit,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume brings the figures up to date, for example after returning from
        // the card screen.
        initData1();
    }

    private void initData1() {
        HttpUtils utils=new HttpUtils(Contants.MINE_DEPOSIT) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The screen may have been left before the answer came.
                if (getView() == null) return;
                try {
                    JSONObject object=new JSONObject(response);
                    // Other statuses leave bean and the labels as they were.
                    if (object.getInt("status")==1){
                        bean = new Gson().fromJson(response, DepositBean.class);
                        // income is shown with a 项目币 suffix and cash_money with 元, so 120 and 50
                        // read "120 项目币" and "50 元".
                        tvBalance.setText(bean.getIncome()+" 项目币");
                        tvMostMoney.setText(bean.getCash_money()+" 元");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // With no login nothing is asked (the payment tab beside this one opens LoginActivity).
        if (login != null) {
            utils.addParam("userid",login.UserId);
            utils.addParam("token",login.token);
            utils.clicent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the answer handler checks getView() first.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_ok_deposit)
    public void onViewClicked() {
        // Checks run in order: empty, above the limit, not positive. The entry must parse as an
        // int. For example, with a limit of 100, "150" is refused by the limit check and "0" by
        // the next check. Until the limit has loaded, the tap does nothing.
        if (bean == null) return;
        if (tvDeposit.getText().toString()==null||tvDeposit.getText().toString().length()==0||tvDeposit.getText().toString().equals("")){
            Toast.makeText(getContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
        }else if (Integer.parseInt(tvDeposit.getText().toString())>bean.getCash_money()){
            Toast.makeText(getContext(), "超出可提现的金额", Toast.LENGTH_SHORT).show();
        }else if (Integer.parseInt(tvDeposit.getText().toString())<=0){
            Toast.makeText(getContext(), "输入金额有误，请重新输入", Toast.LENGTH_SHORT).show();
        }else {
            // Reached only for an amount from 1 up to the limit; for example, with a limit of 100,
            // "60" gets here.
            String bankName=login.getBankName();
            // A null or empty bank name sends the user to bind a card first, and the amount is not
            // passed along then.
            if (bankName ==null||bankName.equals("")){
                startActivity(new Intent(getContext(), BindCardActivity.class));

            }else {

                Intent intent=new Intent(getContext(), ShowCardActivity.class);
                // The amount goes to ShowCardActivity as the typed text under the "deposit" key,
                // for example "60".
                intent.putExtra("deposit",tvDeposit.getText().toString());
                getContext().startActivity(intent);
            }

        }
    }

    private void initData() {
        HttpUtils httpUtils =new HttpUtils(Contants.MINE_GO_DEPOSIT) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getInt("status")==1){
                        Toast.makeText(getContext(), "提现成功", Toast.LENGTH_SHORT).show();
                        initData1();
                    }else  if (object.getInt("status")==9){
                        Toast.makeText(getContext(), "登陆已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else if (object.getInt("status")==2){
                        Toast.makeText(getContext(), "必须是数字", Toast.LENGTH_SHORT).show();
                    }else if (object.getInt("status")==3){
                        Toast.makeText(getContext(), "已超出可提现金额", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        httpUtils.addParam("userid",login.UserId);
        httpUtils.addParam("token",login.token);
        httpUtils.addParam("money",tvDeposit.getText().toString());
        httpUtils.clicent();
    }
}
