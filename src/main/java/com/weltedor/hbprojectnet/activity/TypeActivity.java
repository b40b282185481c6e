/*
 * Lets the user pick one entry from a string-array resource and returns it to the calling
 * activity. onCreate binds the views and fills the list with that array through Type2Adapter. An
 * item click puts the chosen string under the extra "type", sets RESULT_OK and finishes, while the
 * back button finishes with no result set.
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
import com.weltedor.hbprojectnet.adapter.Type2Adapter;

public class TypeActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_theme_type)
    TextView tvThemeType;
    @Bind(R.id.rlv_type)
    ListView rlvType;
    private Context mContext;
    private String[] arrType ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
        ButterKnife.bind(this);
        mContext = this;


        arrType = getResources().getStringArray(R.array.hangye);
        Type2Adapter adapter = new Type2Adapter(arrType, mContext);
        rlvType.setAdapter(adapter);
        rlvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, MyRewordActivity.class);
                // position indexes arrType directly, which relies on the adapter listing items in
                // array order.
                intent.putExtra("type",arrType[position]);
                // setResult only hands this intent back to the activity that started this one for
                // a result; the class named in the intent is not started here. Leaving by the back
                // button gives the caller RESULT_CANCELED.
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
