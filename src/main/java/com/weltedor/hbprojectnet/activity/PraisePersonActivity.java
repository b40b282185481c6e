/*
 * Shows a screen holding a back button, a text view and a RecyclerView, bound through ButterKnife;
 * the back button finishes the activity.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;

public class PraisePersonActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_mine_register)
    TextView tvMineRegister;
    @Bind(R.id.rlv_group_person)
    RecyclerView rlvGroupPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_person);
        // bind must follow setContentView, because it looks the views up in the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
