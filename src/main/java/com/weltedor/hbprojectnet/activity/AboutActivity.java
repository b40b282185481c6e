/*
 * Shows the app's version, read from the package manager, and closes on the back icon.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.weltedor.hbprojectnet.R;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            // Flags 0 asks for no extra package data; only versionName is used.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version_about)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; if it fails, the version text keeps
            // whatever the layout holds.
            e.printStackTrace();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
