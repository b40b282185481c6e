/*
 * Shows one web page in a WebView with JavaScript turned on, loading the address in
 * Contants.MINE_MEMBERSERVICE, and closes the screen when the back image is tapped. All setup
 * happens in onCreate.
 */
package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.utils.Contants;

public class MemberServiceActivity extends AppCompatActivity {

    private WebView webViewMemberService;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_service);

        webViewMemberService = (WebView) findViewById(R.id.web_view);

        WebSettings webSettings = webViewMemberService.getSettings();
        // Set before loadUrl so the setting is already in place when the page starts loading.
        webSettings.setJavaScriptEnabled(true);

        webViewMemberService.loadUrl(Contants.MINE_MEMBERSERVICE);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
