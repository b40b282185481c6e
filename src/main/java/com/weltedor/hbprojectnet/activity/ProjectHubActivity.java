package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;

import com.weltedor.hbprojectnet.fragment.HubFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 项目枢纽: the hub tab's content in a screen of its own.
 */
public class ProjectHubActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HubFragment()).commit();
        }
    }
}
