/*
 * Shows the reward screen: onCreate inflates the layout and binds its three views, and clicks on
 * back and add arrive in onViewClicked.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;

public class RewordActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_add_reward)
    ImageView ivAddReward;
    @Bind(R.id.rlv_reward_activity)
    RecyclerView rlvRewardActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reword);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.iv_add_reward})
    public void onViewClicked(View view) {
        // Both ids have a case but neither runs any code, and any other id falls through the
        // switch, so taps here change nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.iv_add_reward:
                break;
        }
    }
}
