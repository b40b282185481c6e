/*
 * Hosts five tab fragments in fl_main and switches between them with hide and show, so each tab is
 * built once and keeps its state. Each child of ll_tab_main is wired to showTab with its index.
 * showTab hides the current fragment, adds or shows the chosen one under the tag "tab" plus its
 * index, recolors the labels and stores the index in current. While no one is logged in, the fifth
 * tab opens the login screen instead.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.fragment.AssistFragment;
import com.weltedor.hbprojectnet.fragment.BuildFragment2;
import com.weltedor.hbprojectnet.fragment.HubFragment;
import com.weltedor.hbprojectnet.fragment.MineFragment;
import com.weltedor.hbprojectnet.fragment.TenderFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The start: the five tabs (home, tender, hub, assist, mine) in fl_main. Mine needs a login.
 */
public class MainActivity extends SupportActivity {

    private LinearLayout llTab;
    /**
     * Indexed like the children of ll_tab_main; an entry stays null until its tab is first shown.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab has been shown yet, which lets showTab skip the hide step.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        llTab = (LinearLayout) findViewById(R.id.ll_tab_main);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            final int index = i;
            llTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        //a restored activity takes back the tab fragments that the fragment manager restored
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            // The one fragment left visible was the tab on screen before recreation, so its index
            // becomes current.
            if (fragments[i] != null && !fragments[i].isHidden()) {
                current = i;
            }
        }
        // For example, on a fresh start current is still -1, so tab 0 is shown; after a restore,
        // the previously visible tab is shown again.
        showTab(Math.max(current, 0));
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new BuildFragment2();
            case 1:
                return new TenderFragment();
            case 2:
                return new HubFragment();
            case 3:
                return new AssistFragment();
            default:
                return new MineFragment();
        }
    }

    private void showTab(int index) {
        // The check runs before current changes, so the old tab stays visible and highlighted.
        if (index == 4 && MyApplication.getLogin() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // The tag is what onCreate looks up to recover this fragment after recreation.
            transaction.add(R.id.fl_main, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // The cast assumes every child of ll_tab_main is a TextView; the chosen index is colored
        // blue and the rest get the normal text color.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            ((TextView) llTab.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorWordsBlue : R.color.colorText));
        }
        current = index;
    }
}
