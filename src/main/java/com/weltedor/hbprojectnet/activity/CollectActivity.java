/*
 * Shows the user's saved items as two swipeable pages, project favorites and tender favorites,
 * under a tab strip. onCreate inflates the layout and binds the views. initView then builds the
 * fragment list, hands it to the pager through MyAdapter and links the tabs to the pager. The back
 * button closes the screen.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.fragment.ProjectCollectFragment;
import com.weltedor.hbprojectnet.fragment.TenderCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class CollectActivity extends AppCompatActivity {

    private Context mContext;
    private List<Fragment> list;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tab_recharge_deposit_activity)
    TabLayout tabRechargeDepositActivity;
    @Bind(R.id.vp_recharge_deposit_activity)
    ViewPager vpRechargeDepositActivity;
    private MyAdapter adapter;

    /**
     * Tab titles are read by position, so they must keep the same order and count as the fragments
     * added in initView.
     */
    private String[] titles = {"项目收藏", "招标收藏"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        list.add(new ProjectCollectFragment());
        list.add(new TenderCollectFragment());

        adapter = new MyAdapter(getSupportFragmentManager());
        vpRechargeDepositActivity.setAdapter(adapter);

        // With two pages, a limit of one keeps the unseen page built while the other is shown.
        vpRechargeDepositActivity.setOffscreenPageLimit(1);//预加载
        // This runs after the adapter is set, so the tabs take their labels from getPageTitle.
        tabRechargeDepositActivity.setupWithViewPager(vpRechargeDepositActivity);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created once in initView, rather than building a new fragment
            // on each call.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
