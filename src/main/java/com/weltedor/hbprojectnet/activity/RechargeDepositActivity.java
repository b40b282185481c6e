/*
 * Shows the payment records and the withdrawal form as a two-page ViewPager tied to a TabLayout,
 * and sets the screen title in code.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.fragment.DepositFragment;
import com.weltedor.hbprojectnet.fragment.PayFragment;

/**
 * 充值保证金: the payment records and the withdrawal, as two tabs.
 */
public class RechargeDepositActivity extends AppCompatActivity {

    private String[] titles = {"缴费记录", "提现"};
    /**
     * Created with the activity, in the same order as titles.
     */
    private Fragment[] fragments = {new PayFragment(), new DepositFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);
        ((TextView) findViewById(R.id.tv_title_recharge_deposit)).setText("我的账户");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_recharge_deposit_activity);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 1 keeps both of the two pages created while switching tabs.
        viewPager.setOffscreenPageLimit(1);
        ((TabLayout) findViewById(R.id.tab_recharge_deposit_activity)).setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager lacks a fragment for this position, so after a
            // restore the restored fragments are shown instead.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
