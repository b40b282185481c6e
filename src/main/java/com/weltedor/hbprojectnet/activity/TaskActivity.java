/*
 * Shows two task lists as swipeable pages under a tab strip. onCreate inflates the layout, binds
 * the views and calls initView, which puts a daily-task fragment and a long-term-task fragment
 * into list and gives them to the pager through MyAdapter. MyAdapter reads list and titles from
 * the enclosing activity, and the tab strip takes its labels from getPageTitle. The back button
 * only finishes the activity.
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
import com.weltedor.hbprojectnet.fragment.DayTaskFragment;
import com.weltedor.hbprojectnet.fragment.LongTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tab_task_activity)
    TabLayout tabTaskActivity;
    @Bind(R.id.vp_task)
    ViewPager vpTask;
    private Context mContext;
    /**
     * Index-aligned with list: titles[i] labels the fragment at list position i, so a fragment
     * added without a matching title would make getPageTitle throw.
     */
    private String[] titles = {"每日任务","长期任务"};
    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        mContext = this;

        initView();

    }

    private void initView() {
        list = new ArrayList<>();
        list.add(new DayTaskFragment());
        list.add(new LongTaskFragment());

        adapter = new MyAdapter(getSupportFragmentManager());
        vpTask.setAdapter(adapter);
        // With two pages, a limit of one keeps the page that is not shown alive as well, so
        // neither fragment is torn down when the user swipes.
        vpTask.setOffscreenPageLimit(1);

        tabTaskActivity.setupWithViewPager(vpTask);
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position, so the instance from list is used only in that case.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
