/*
 * Lets the user pick a city and hands it back to the screen that started this one for a result.
 * The current location from MyApplication is shown as text. Every entry of the arrCity string
 * array is copied into a list, and CityAdapter displays it. Tapping a row returns that city under
 * the extra "city" with RESULT_OK and closes the screen.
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

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: AreaActivity
 * @功能描述: 选择地区
 */

public class AreaActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_theme_sale)
    TextView tvThemeSale;
    @Bind(R.id.tv_location_area)
    TextView tvLocationArea;
    @Bind(R.id.rlv_area_activity)
    ListView rlvAreaActivity;
    private Context mContext ;
    private List<String> stringList = new ArrayList<>();
    private String[] arrCity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    private void initData() {
        // Concatenating with "" turns a null location into the text "null" instead of throwing.
        tvLocationArea.setText(""+MyApplication.mLocation);//定位数据
        arrCity = getResources().getStringArray(R.array.arrCity);
        //for循环添加listView的数据
        for (int i = 0; i < arrCity.length; i++) {
            // The list keeps the array order, so a row's position indexes the same city in
            // stringList.
            stringList.add(""+arrCity[i]);
        }
        CityAdapter cityAdapter = new CityAdapter(stringList, mContext);
        rlvAreaActivity.setAdapter(cityAdapter);
        rlvAreaActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setResult does not start MyRewordActivity; the caller reads only the "city"
                // extra from this intent in its result callback.
                Intent intent = new Intent(mContext, MyRewordActivity.class);
                intent.putExtra("city", stringList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
