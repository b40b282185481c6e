/*
 * Two-page screen listing the user's items for sale: project shares on the first tab and product
 * sales on the second. initView builds both fragments once, hands them to a FragmentPagerAdapter
 * and links the tab strip to the pager, so swiping and tapping a tab stay in sync. Tab titles come
 * from the titles array by page index. The back icon only closes the screen.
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
import com.weltedor.hbprojectnet.fragment.MyProductSellFragment;
import com.weltedor.hbprojectnet.fragment.MyProjectSellFragment;

import java.util.ArrayList;
import java.util.List;

public class MySellActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tab_my_sell_activity)
    TabLayout tabMySellActivity;
    @Bind(R.id.vp_my_sell)
    ViewPager vpMySell;
    private Context mContext;
    /**
     * Entries must line up with the fragment order in list, because getPageTitle indexes this
     * array by the same position.
     */
    private String[] titles = {"项目共享","产品出售"};
    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sell);
        ButterKnife.bind(this);

        mContext = this;

        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        list.add(new MyProjectSellFragment());
        list.add(new MyProductSellFragment());

        adapter = new MyAdapter(getSupportFragmentManager());
        vpMySell.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the off-screen page alive while the other is
        // shown.
        vpMySell.setOffscreenPageLimit(1);

        // Called after setAdapter, so the tabs are created from the adapter's page count and
        // titles.
        tabMySellActivity.setupWithViewPager(vpMySell);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances built in initView instead of making new ones.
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
