package com.weltedor.hbprojectnet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

import com.weltedor.hbprojectnet.utils.Contants;

/**
 * A company's home page, for the company's "userid" extra.
 */
public class WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.webkit.WebView webView = new android.webkit.WebView(this);
        // Links open in this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Contants.HUB_COMPANY_HOME + "?userid=" + getIntent().getStringExtra("userid"));
    }
}
