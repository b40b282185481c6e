/*
 * A static explanation screen: it inflates its layout and only wires the back icon to close it.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.weltedor.hbprojectnet.R;

/**
 * 承诺说明: what each of the three promises (共享详情, 约见甲方, 代理销售) means.
 */
public class MyPromiseDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promise_details);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
