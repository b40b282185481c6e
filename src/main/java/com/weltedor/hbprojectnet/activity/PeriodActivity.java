/*
 * A picker that lists the strings of the jieduan array resource. Tapping one returns that string
 * to the caller as the "period" extra with RESULT_OK and closes the screen. Back closes it without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.PeriodAdapter;

public class PeriodActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_theme_period)
    TextView tvThemePeriod;
    @Bind(R.id.rlv_period)
    ListView rlvPeriod;

    private Context mContext;
    /**
     * Kept as a field so the click handler can look up the string at the tapped position in the
     * same array the adapter shows.
     */
    private String[] stringArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period);
        ButterKnife.bind(this);
        mContext = this;

        stringArray = getResources().getStringArray(R.array.jieduan);
        PeriodAdapter periodAdapter = new PeriodAdapter(stringArray, mContext);
        rlvPeriod.setAdapter(periodAdapter);
        rlvPeriod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This intent only carries the result back; the caller reads its "period" extra in
                // onActivityResult, and the named class is not opened.
                Intent intent = new Intent(mContext, MyRewordActivity.class);
                intent.putExtra("period", stringArray[position]);
                // The result has to be set before finish(), because Android hands it to the caller
                // when the activity finishes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
