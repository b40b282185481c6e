/*
 * Shows two pages for the project whose id arrives as the String extra "id": its details and its
 * communion fragment, each given the id when constructed. A ViewPager with a FragmentPagerAdapter
 * over list drives the TabLayout, whose labels come from titles by position.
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

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.fragment.CommunionFragment;
import com.weltedor.hbprojectnet.fragment.ProjectDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情: the project's details and its communion group as two tabs, for the String extra id.
 */
public class ProjectDetailsActivity extends AppCompatActivity {

    private List<Fragment> list;
    private String[] titles = {"项目详情", "项目交流"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        String id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        list.add(new ProjectDetailsFragment(id));
        // list and titles are parallel: index 0 is the details page and index 1 is the communion
        // page.
        list.add(new CommunionFragment(id));

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_project_details_activity);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 1 keeps the neighboring page loaded, so with two pages both stay created.
        viewPager.setOffscreenPageLimit(1);
        ((TabLayout) findViewById(R.id.tab_project_details_activity)).setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Serves the fragments and tab titles by position from the activity's list and titles.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position yet, so after a restore the restored fragments are used, not
            // these.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by setupWithViewPager to label each tab.
            return titles[position];
        }
    }
}
