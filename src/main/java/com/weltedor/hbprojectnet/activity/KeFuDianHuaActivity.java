/*
 * Fetches two service numbers from GET_PHONE when the screen opens and shows each as area code,
 * hyphen and number. One click handler serves the back icon and both numbers. A tap on a number
 * passes its shown text to the dialer, so the dialed string is exactly what the label displays.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服电话: the two customer-service numbers from GET_PHONE; a tap on one opens the dialer with it.
 */
public class KeFuDianHuaActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvPhoneOne;
    private TextView tvPhoneTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu_dian_hua);
        tvPhoneOne = (TextView) findViewById(R.id.tv_phone_one_ke_fu);
        tvPhoneTwo = (TextView) findViewById(R.id.tv_phone_two_ke_fu);
        tvPhoneOne.setOnClickListener(this);
        tvPhoneTwo.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initPhone();
    }

    private void initPhone() {
        // No parameters are added, so the numbers are fetched without a login.
        HttpUtils utils = new HttpUtils(Contants.GET_PHONE) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(KeFuDianHuaActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject phone = new JSONObject(response).getJSONObject("phone");
                    // The code and number are joined by a hyphen, and this same text later becomes
                    // the tel: URI.
                    tvPhoneOne.setText(phone.getString("code_one") + "-" + phone.getString("phone_one"));
                    tvPhoneTwo.setText(phone.getString("code_two") + "-" + phone.getString("phone_two"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.clicent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (((TextView) v).length() > 0) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText())));
        }
    }
}
